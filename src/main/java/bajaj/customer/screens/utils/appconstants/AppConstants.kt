package bajaj.customer.screens.utils.appconstants

import android.util.Patterns
import java.math.BigDecimal

/**
 * App-wide constants and the session state shared between screens. Keys carry their own names;
 * the session values start empty and are filled at login, from the dashboard and from Remote
 * Config.
 */
object AppConstants {

    object Constants {
        // Request sources and module names sent to the services
        const val APPLICATION_SOURCE_ANDROID = "ANDROID"
        const val APPLICATION_SOURCE_CRM = "CRM"
        const val APPLICATION_SOURCE_CUSTOMER_PORTAL = "CUSTOMER_PORTAL"
        const val APPLICATION_SOURCE_LIFE_ASSIST = "LifeAssist"
        const val APPLICATION_SOURCE_WEB = "WEB"
        const val APPLICATION_REQUEST_LIFE_ASSIST = "LifeAssist"
        const val APPLICATION_LIFE_ASSIST_FOR_FEEDBACK = "LifeAssist"
        const val APPLICATION_LIFE_ASSIST_FOR_FEEDBACK_REVIVAL = "LifeAssistRevival"

        // Keys used by Utility.encryptOrDecrypt; the payload key's characters are an AES key for
        // Utility.decrypt, so it is 16 long
        const val ENCRYPTION_SECRETE_KEY = "ENCRYPTION_SECRETE_KEY"
        const val DECRYPTION_SECRETE_KEY = "PayloadKey-16chr"
        const val FORGOT_PASSWORD_ENCRYPTION_KEY = "FORGOT_PASSWORD_ENCRYPTION_KEY"

        // Intent extra keys
        const val OTPScreenScenarios = "OTPScreenScenarios"
        // Both names are one key: LoginActivity writes the first, the password and customer-id
        // screens read the second.
        const val PswScreenScenarios = "pswScreenScenarios"
        const val pswScreenScenarios = "pswScreenScenarios"

        // Customer types
        const val OPUS_CUSTOMER = "OPUS_CUSTOMER"
        var OPUS_ONLY_CUSTOMER = "OPUS_ONLY_CUSTOMER"
        const val NGIN_CUSTOMER = "NGIN_CUSTOMER"
        const val NGIN_ONLY_CUSTOMER = "NGIN_ONLY_CUSTOMER"

        // Payment types and flags
        const val RENEWAL_FLAG = "RENEWAL"
        const val MULTI_RENEWAL_FLAG = "MULTI_RENEWAL"
        const val COMBO_RENEWAL_FLAG = "COMBO_RENEWAL"
        const val TOPUP_FLAG = "TOPUP"
        const val RENEWAL_PAYMENT_FLAG = "RENEWAL_PAYMENT"
        const val MULTI_RN_POL_FLAG = "MULTI_RN_POL"
        const val COMBO_RENEWAL_RECIEPT_FLAG = "COMBO_RENEWAL_RECIEPT"
        const val TOPUP_PAYMENT_FLAG = "TOPUP_PAYMENT"
        const val NATIVE_FLAG = "NATIVE"

        // Feature names for fees and GST
        const val FDAPPR = "FDAPPR"
        const val FSW = "FSW"
        const val PARTWDRW = "PARTWDRW"

        const val INTERNATIONAL = "Y"
        const val NATIONAL = "N"
        const val NEW = "New"
        const val UNSUBSCRIBE = "UNSUBSCRIBE"
        const val DELETE_CODE = -1
        const val DOC_PATH = "LifeAssist/"
        const val FB_KEY_APP_VERSION = "app_version"
        const val DOC_CATEGORY_NEW = "New"
        const val DOC_CATEGORY_OLD_PASSPORT = "Passport"
        const val DOC_CATEGORY_OLD_DL = "Driving License"
        const val DOC_CATEGORY_BANK_FORM = "Bank Form"
        const val DOC_CATEGORY_BANK_PDF = "Bank Statement"

        // Session: user and customer
        var USER_ID = ""
        var CUSTOMER_ID = ""
        var PARTY_ID = ""
        var VAL_TOK = ""
        var USER_NAME = ""
        var EMAIL_ID = ""
        var MOBILE_NO = ""
        var ISD_CODE = ""
        var USER_ID_ENTERED_BY_USER = ""
        var CUSTOMER_TYPE = ""
        var USER_RESIDENT_STATUS = ""
        var USER_CURRENT_RESIDENT_STATUS = ""
        var isLogin = false

        // Session: policies and dashboard
        var POLICY_FOR_APPLICATION = ""
        var POLICY_TYPE = ""
        var IP_NAME = ""
        var ASSIGNEE_FLAG = ""
        var SUBMIT_COE_FLAG = ""
        var REQUEST_SUBMITTED_BY = ""
        var TODAY_SERVER_DATE = ""
        var ALL_EIA_ACTIVATED_POLICIES = false
        var EIA_ACCOUNT_NO = ""
        var EIA_IR_NUM = ""
        var SHOW_PASA_OPTION = false
        var PASA_BASE_URL = ""
        var PASA_URL = ""
        var IS_DND_VISIBLE = false

        // Session: payments, funds and loans
        var PAYMENT_LINK_ID = ""
        var MULTI_POLICY_SELECTED = false
        var TOPUP_SR_NO = ""
        var FUND_SWITCH_AMOUNT_LIMIT: BigDecimal = BigDecimal.ZERO
        var SWIN_AMT_CAL_FLAG = ""
        var SWOUT_AMT_CAL_FLAG = ""
        var STP_SWITCH_OUT_AMOUNT = "0"
        var REGULAR_SWITCH_OUT_AMOUNT = "0"
        var TOPUP_SWITCH_OUT_AMOUNT = "0"
        var ERROR_AMOUNT = false
        var ELIGIBLE_LOAN_AMOUNT: String? = ""
        var OUTSTANDING_LOAN_AMOUNT: String? = ""
        var LOAN_INTEREST_PERC: String? = ""

        // Session: OTP and password
        var OTP_TIMER_FOR_LOGIN = 120000
        var OTP_TIMER_FOR_PSW = 120000
        var OTP_VERIFIED_PASS = false
        var OTP_VERIFIED_TIMESTAMP = ""
        var CHANGE_PASS_MESSAGE = ""

        // Session: documents and downloads
        var FILE_PATH_TO_DOWNLOAD = ""
        var OCR_CONF_SCORE = 0
        var INPUT_TEXT_DEFAULT_MAX_LENGTH = 100
        var PREVIEW_NOT_APPLICABLE = false
        var DOC_CAT = ""
        var PROFILE_IMG: Any? = null
        var IDENTITY_PROOF_DOC: Any? = null

        // Feedback
        var YES_REFERRAL = false
        var YES_REFERRAL_ADDITIONAL = false

        // Screen routing state, written before a screen opens and read by it
        @JvmField var fragmentOnTransition = ""
        @JvmField var homePageTransition = ""
        @JvmField var multiColumnScreenMode = ""
        @JvmField var nominationChangeEditFunction = false
        var nominationChangeCancellationFunction = false
        var myServicesSubModules = ""
        var myStatementsSubModules = ""

        fun setFragmentOnTransition(value: String) { fragmentOnTransition = value }
        fun setHomePageTransition(value: String) { homePageTransition = value }
        fun setMultiColumnScreenMode(value: String) { multiColumnScreenMode = value }
        fun setNominationChangeEditFunction(value: Boolean) { nominationChangeEditFunction = value }
    }

    object ActionConstants {
        const val BOI_PASSPORT_CAMELCASE = "Passport"
        const val IDENTITYTYPE = "IDENTITY"
        const val TINTYPE = "TIN"
        const val PAN_PHOTOS = "PAN"
        var DocTypes = ""
        var DOC_CATEGORY = ""
        var DOC_NAME = ""
        var DOC_FORMAT = ""
        var NO_OCR = false
        var UPLOADED = false
    }

    /**
     * Sizes in KB, as Utility.getFileSize gives them; Remote Config sets the limit in MB.
     */
    object FileSizes {
        const val FIREBASE_MB_MULTIPLIER = 5
        var MAX_ALLOWED_FILE_SIZE = FIREBASE_MB_MULTIPLIER * 1024.0
        var MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO = 2 * 1024.0
        var ACCEPTED_MIME_TYPES = ".pdf,.jpg,.jpeg,.png"
    }

    object URLConstants {
        // The extra WebViewActivity reads its page from.
        const val KEY_URL = "URL"
    }

    object YoutubeLinks {
        var YT_URL_PLAY = ""
    }

    object EmailValidation {
        fun isValidEmail(email: CharSequence?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
