/*
 * Declares string constants as compile-time const vals in a companion object, so code reads them
 * as FirebaseConstants.NAME with no instance, and the compiler copies each value into every call
 * site. Blank lines split them into groups: lowercase snake_case keys first, then a group with
 * enable, hide, display and allow prefixes, and last title-case phrases with spaces. Because
 * values are inlined, a changed value only reaches code that is recompiled.
 */
package app_constants

/**
 * The class body holds nothing but the companion object, so an instance of it gives access to no
 * constants.
 */
class FirebaseConstants {
    companion object {
        const val DOCS_CHECKLIST = "docs_checklist"
        const val DIGI_LOCKER = "digi_locker_url"
        const val DOWNTIME = "downtime"
        const val DOWNTIME_MASSAGE = "downtime_message"
        const val APP_VERSION_MSG_CONTENT = "app_version_msg_content"
        const val CALCULATOR_AND_TOOLS = "calculator_and_tools"
        /**
         * Callers use the constant name, so this stored value can carry a _v2 suffix the name
         * lacks, and changing the value moves every caller at once.
         */
        const val RECOMMENDED_FOR_YOU = "recommended_for_you_v2"
        const val LIFE_INSURANCE_GUIDE = "life_insurance_guide"
        const val VIDEOS = "videos"
        const val DGH_CONFIG = "dgh_questions_grouping"
        const val FEATURE_DISPLAY_CONFIG = "features_display_configuration"
        /**
         * Unlike its lowercase neighbours this value is camelCase, and Kotlin string equality is
         * case-sensitive, so it must be matched exactly as written.
         */
        const val NO_ELIGIBLE_PREMIUM_FRE_ALERT = "noEligiblePolicyAlert"
        const val COLOR_CODES = "color_codes"
        const val APP_REDIRECTION = "app_redirection"
        const val REDIRECTION_URLS = "redirection_urls"
        const val CONTACT_US = "contact_us"
        const val TOP_BANNERS = "top_banners"
        const val BOTTOM_BANNERS = "bottom_banners"
        const val NRI_FAQ = "nri_faq"
        /**
         * This value is FATCA's value with " New" appended, so the two compare unequal, while a
         * startsWith check against FATCA also matches this one.
         */
        const val FATCA_NEW = "FATCA Declaration New"
        const val FEATURE_ENABLE_DISABLE = "feature_enable_disable"

        const val SR_NAME = "srname"
        const val PASA_URL = "pasa_url"
        const val PROD_MY_PROFILE_URL = "production_my_profile_cp_url"
        const val INPUT_TEXT_DEFAULT_MAX_LENGTH = "input_text_default_max_length"
        const val NEW_APP_REDIRECTION_ALERT_MESSAGE = "new_app_redirection_alert_message"
        const val SRH_PAGE_COUNT = "srh_page_count"
        const val PLAY_STORE_URL = "play_store_url"
        const val HMS_RIDER_CODES = "hms_rider_code"
        const val HMS_CODES = "hms_code"
        const val SMS_SUPPORT = "sms_support"
        const val HMS_PRODUCT_COVER_CODES = "hms_product_cover_code"
        const val BONUS_STATEMENT_PRODUCT_CODES = "bonus_statement_eligible_products"
        const val FILE_EXTENSIONS = "file_extensions"
        const val FILE_SIZE = "file_size_mb"
        const val OCR_CONF_SCORE = "ocr_conf_score"

        const val ENABLE_HMS = "enable_hms"
        const val HIDE_NEXT_MONTH_DATE_OPTION = "hide_next_month_prefer_date_option"
        const val ENABLE_TOP_UP = "enable_top_up_premium"
        const val ENABLE_PARTIAL_WITHDRAWAL = "enable_partial_withdrawal"
        const val ENABLE_PAY_FREQ = "enable_payment_freq_change"
        const val ENABLE_SMS_SERVICES = "enable_sms_services"
        const val ENABLE_RESIDENT_STATUS = "enable_resident_status"
        const val DISPLAY_PROFILE_FOR_NGIN = "display_profile_for_ngin"
        const val ALLOW_MULTI_SELECT_MANDATE_POLICIES = "is_allow_for_multi_selection_mandate"
        const val ALLOW_MULTI_SELECT_REVIVAL_POLICIES = "is_allow_for_multi_selection_revival"
        const val ACTIVE_POLICIES_STATUS = "active_policy_status"
        const val MANDATE_ELIGIBLE_POLICIES = "applicable_mandate_policies"
        const val FUND_SWITCH_OUT_MIN_LIMIT = "fund_switch_out_min_limit"

        /**
         * Values from here down are phrases with spaces and capitals; the three resident status
         * values share the prefix "Resident Status Change", so a startsWith test on
         * RESIDENT_STATUS matches all three while equality matches only one.
         */
        const val REVIVAL = "Revival"
        const val RESIDENT_STATUS = "Resident Status Change"
        const val RESIDENT_STATUS_NRI = "Resident Status Change NRI"
        const val RESIDENT_STATUS_RI = "Resident Status Change RI"
        const val PARTIAL_WITHDRAWAL = "Partial Withdrawal"
        const val PARTIAL_WITHDRAWAL_NRI = "Partial Withdrawal Non-Resident"
        const val FATCA = "FATCA Declaration"
        const val DC_ACTIVATION = "Direct Credit Activation"
        const val CHANGE_NOMINEE = "Change Of Nominatione"
        const val ADDRESS_CHANGE = "Address Change"
        const val PAN_UPDATE = "PAN Update"
    }
}
