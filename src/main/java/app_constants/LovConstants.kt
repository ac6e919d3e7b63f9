/*
 * Holds list keys as plain vals in a companion object, where each single value equals its own
 * property name and two combined values join several of them with ampersands. Unlike const values,
 * these are read through getters at run time and are set once, in declaration order, when the
 * companion initializes.
 */
package app_constants

class LovConstants {
    companion object {
        val COUNTRY = "COUNTRY"
        val SMS_FREQUENCY = "SMS_FREQUENCY"
        val PREFERRED_LANGUAGES = "PREFERRED_LANGUAGES"
        val SERVICE_REQUEST_FORM = "SERVICE_REQUEST_FORM"
        val NEW_FREQUENCY = "NEW_FREQUENCY"
        val TRANSFER_FREQUENCY = "TRANSFER_FREQUENCY"
        val CURRENT_RESIDENT_STATUS = "CURRENT_RESIDENT_STATUS"
        val NEW_RESIDENT_STATUS = "NEW_RESIDENT_STATUS"
        val PARTIAL_WITHDRAWL_RESIDENT_STATUS = "PARTIAL_WITHDRAWL_RESIDENT_STATUS"
        val GENDER = "GENDER"
        val TYPE_ACCOUNT = "TYPE_ACCOUNT"
        val IR_NAME ="IR_NAME"
        val SALUTATION = "SALUTATION"
        val RELATIONSHIP_NOMINEE = "RELATIONSHIP_NOMINEE"
        val RELATIONSHIP_INSURED = "RELATIONSHIP_INSURED"
        val TYPE_COMPANY = "TYPE_COMPANY"
        val IDENTIFICATION_NUMBER = "IDENTIFICATION_NUMBER"
        val ISD = "ISD"
        val ISD_CODE = "ISD_CODE"
        val PAYMENT_METHOD = "PAYMENT_METHOD"
        val TRANSFER_WEEK = "TRANSFER_WEEK"
        val TRANSFER_DAY = "TRANSFER_DAY"
        val FUND_SWITCH_FUND_TYPE = "FUND_SWITCH_FUND_TYPE"
        val STP_FUND_TYPE = "STP_FUND_TYPE"
        val FUND_SWITCH_IN = "FUND_SWITCH_IN"
        val FUND_SWITCH_OUT = "FUND_SWITCH_OUT"
        val ACCOUNT_TYPE_PARTIAL_WITHDRAWL = "ACCOUNT_TYPE_PARTIAL_WITHDRAWL"
        /**
         * Differs from ACCOUNT_TYPE_PARTIAL_WITHDRAWL above in word order and in the spelling
         * WITHDRAWAL, so the two are separate keys and not interchangeable.
         */
        val TYPE_ACCOUNT_PARTIAL_WITHDRAWAL = "TYPE_ACCOUNT_PARTIAL_WITHDRAWAL"

        /// Direct credit
        val ACCOUNT_TYPE_DC ="ACCOUNT_TYPE_DC"
        val TYPE_ACCOUNT_RESIDENT_CHANGE = "TYPE_ACCOUNT_RESIDENT_CHANGE"
        val TYPE_REQUEST_DC = "TYPE_REQUEST_DC"
        /**
         * Evaluates to "TYPE_REQUEST_DC&ACCOUNT_TYPE_DC" with no trailing separator; both parts
         * are declared above this line, as initialization order requires.
         */
        val MULTIPLE_DC_LOVS = TYPE_REQUEST_DC + "&" + ACCOUNT_TYPE_DC

        /// Nomination
        val NOMINEE_TYPE = "NOMINEE_TYPE"
        val NOMINATION_CHANGE_ID_PROOF = "NOMINATION_CHANGE_ID_PROOF"
        val TYPE_REQUEST_NOMINATION = "TYPE_REQUEST_NOMINATION"
        /**
         * Joins seven keys in this order:
         * RELATIONSHIP_INSURED&NOMINEE_TYPE&RELATIONSHIP_NOMINEE&TYPE_REQUEST_NOMINATION&NOMINATION_CHANGE_ID_PROOF&SALUTATION&COUNTRY,
         * with SALUTATION and COUNTRY taken from earlier in the list.
         */
        val MULTIPLE_NOMINEE_LOVS =
            RELATIONSHIP_INSURED + "&" + NOMINEE_TYPE + "&" + RELATIONSHIP_NOMINEE + "&" + TYPE_REQUEST_NOMINATION + "&" + NOMINATION_CHANGE_ID_PROOF + "&" + SALUTATION + "&" + COUNTRY

    }
}
