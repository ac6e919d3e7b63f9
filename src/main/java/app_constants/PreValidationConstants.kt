/*
 * Maps request names to lowercase string slugs as compile-time constants, and several names share
 * one slug, so the value alone cannot tell them apart.
 */
package app_constants

class PreValidationConstants {
    companion object {
        const val DIRECT_CREDIT = "dc-activation-deactivation"
        const val DIRECT_CREDIT_DEACTIVATION = "dc-activation-deactivation"
        /**
         * Six constants from here through UPDATE_PREFERRED_DATE equal "auto-payment-registration";
         * in a when over these values only the first matching branch runs.
         */
        const val EMANDATE_ACTIVATION = "auto-payment-registration"
        const val EMANDATE_DEACTIVATION = "auto-payment-registration"
        const val NACH_ACTIVATION = "auto-payment-registration"
        const val NACH_DEACTIVATION = "auto-payment-registration"
        const val CCSI_ACTIVATION = "auto-payment-registration"
        const val UPDATE_PREFERRED_DATE = "auto-payment-registration"
        const val RESIDENTIAL_STATUS_CHANGE = "resident-status-change"
        const val NOMINATION_CHANGE = "nominee-update"
        /**
         * Same name as FirebaseConstants.REVIVAL but a different value, so callers must qualify it
         * with the class they mean.
         */
        const val REVIVAL = "pay-your-premium-new"
        const val ADDRESS_CHANGE = "change-of-address"
        const val EMAIL_MOBILE_REGISTRATION = "contact-details-update"
        const val FATCA_FORM = "fatca"
        /**
         * PAN_UPDATION and AADHAAR_UPDATION hold the same slug, so both compare equal.
         */
        const val PAN_UPDATION = "pan-aadhar-updation"
        const val AADHAAR_UPDATION = "pan-aadhar-updation"
        const val FUND_VALUE_SMS_SUBSCRIPTION = "fund-sms-alert"
        const val FUND_APPORTIONMENT_CHANGE = "premium-redirection"
        const val UL_TOP_UP = "top-up-premium"
        const val FREQUENCY_CHANGE = "payment-frequency-change"
        const val UL_FUND_SWITCH = "fund-switch"
        const val STP_FUND_SWITCH = "stp"
        const val UL_PARTIAL_WITHDRAWAL = "partial-withdrawal"
        const val EIA_ACTIVATION = "e-insurance-account"
        /**
         * The only camelCase value here; every other value is lowercase, with hyphens between
         * words.
         */
        const val CALL_BACK = "callBack"
        const val ANNUITY_COE_UPDATION = "submit-coe"

    }
}
