/*
 * Gathers the app's shared string and int literals as public static final fields, plus one nested
 * interface whose fields are implicitly the same. Callers that write and read the same key, tag or
 * status value can then use one field. Nothing here runs code or holds mutable state. Any match
 * against these values is an exact, case-sensitive String comparison, so changing a literal
 * changes what both sides must agree on.
 */
package bajaj.customer.screens.utilities;

public class AppConstants {

    /**
     * N_KEY and Y_KEY are one-letter flag strings. They differ from TRUE and FALSE further down,
     * which hold T and F, so a flag stored with one pair will not equal either value of the other
     * pair.
     */
    public static final String N_KEY = "N";
    public static final String Y_KEY = "Y";
    public static final String KEY_URL = "url";

    /**
     * MONTHLY holds the same text as STRING_MONTHLY, so either one matches Monthly. WEEKLY and
     * DAILY have no counterpart in the STRING_ period group below.
     */
    public static final String MONTHLY = "Monthly";

    public static final String WEEKLY = "Weekly";
    public static final String DAILY = "Daily";

    public static final String NRIUSER = "NRIUSER";
    public static final String SURRENDERED = "Surrendered";
    public static final String TR = "TR";

    //Request Form
    public static final String REQUEST_FORM = "Request Form";
    public static final String IT_CERTIFICATE = "IT Certificate";

    public static final String UL = "UL";
    /**
     * These are upper-case words, while STATEMENT holds Statement in mixed case, so no single
     * casing rule matches the whole group.
     */
    public static final String POLICY = "POLICY";
    public static final String FUND = "FUND";
    public static final String RISK = "RISK";
    public static final String CONTACT = "CONTACT";
    public static final String EMAIL = "EMAIL";
    public static final String DOWNLOAD = "DOWNLOAD";
    public static final String STATEMENT = "Statement";

    /**
     * The value keeps its trailing question mark, so comparing it with Alert without the mark
     * fails.
     */
    public static final String ALERT = "Alert?";
    public static final String SERVICE_FORM = "Service Form";

    //DIALOG FRAG
    public static final String KEY_FRAG = "key_fragment";

    public static final String KEY_EXISTING_FUND_LIST = "key_EXISTING_fund_list";
    public static final String KEY_PROD_LIST = "key_prod_list";
    public static final String KEY_PERIOD = "key_PERIOD";

    /**
     * STRING_HALF_YEARLY ends in a space ("Half Yearly "), so it will not equal a trimmed label.
     * Each label lines up with the INT_ constant of the same period below.
     */
    public static final String STRING_ANNUAL = "Annual";
    public static final String STRING_HALF_YEARLY = "Half Yearly ";
    public static final String STRING_QUARTERLY = "Quarterly";
    public static final String STRING_MONTHLY = "Monthly";

    /**
     * Each INT_ value is how many of that period fit in a year: 1 year, 2 halves, 4 quarters, 12
     * months. For example, 1200 / INT_QUATERLY = 300 and 1200 / INT_MONTHLY = 100.
     */
    public static final int INT_ANNUAL = 1;
    public static final int INT_HALF_YEARLY = 2;
    public static final int INT_QUATERLY = 4;
    public static final int INT_MONTHLY = 12;

    //Fragment
    public static final String MY_PROFILE_FRAG = "MyProfileFragment";
    public static final String FUND_UPDATE_SMS_ALERT_FRAG = "fundupdateSMSalertFragment";
    public static final String FUND_APPORTIONMENT_FRAG = "FundApportionmentFragment";
    public static final String E_STATEMENT_FRAG = "EStatementFragment";
    public static final String FUND_PERFORMANCE_SEARCH_FRAG = "FundPerformanceSearchFragment";
    public static final String CONTACT_US_FRAG = "ContactUsFragment";
    public static final String IT_CERTIFICATE_FRAG = "ITCertificateFragment";
    public static final String NOMINEE_CHANGE_FRAG = "NomineeChangeFragment";
    public static final String ASPRE_LOGIN_FRAG = "ASPreLoginFragment";
    public static final String CHANGE_FREQUENCY_FRAG = "changefrequencyFragment";
    public static final String CONTACT_UPDATE_FRAG = "ContactUpdateFragment";
    public static final String ASPOST_LOGIN_FRAG = "ASPostLoginFragment";
    public static final String SIGN_UP_FIRST_FRAG = "SignUpFirstFragment";
    public static final String DISPLAY_DASHBOARD_FRAG = "DisplayDashboardFragment";
    public static final String VIEW_PREVIOUS_REQUEST_FRAG = "ViewPreviousRequestFragment";
    public static final String SERVICE_REQUEST_FRAG = "ServiceRequestFragment";
    public static final String RENEWAL_ONLINE_FRAG = "RenewalPaymentFragment";

    //SHAREDPREFERENCE
    public static final String SHARED_LOGIN_TOKEN_KEY = "SharedLoginTokenKey";
    public static final String SHARED_USER_ID = "SharedUserId";
    public static final String SHARED_LOGIN_DEFAULT_VALUE = "NoValue";

    /**
     * ERROR is upper-case while mERROR further down holds Error, so the two are not equal under
     * equals.
     */
    public static final String ERROR = "ERROR";
    public static final String KEY_DATA = "key_data";

    /**
     * Several values here differ from their field names: KEY_POLICY_NUMBER holds
     * key_policy_number_frag, and KEY_ADDRESS_DOUMENT_FILE keeps doument in its text. The literal,
     * not the field name, is what the writer and reader of a key must share.
     */
    public static final String KEY_USER_PROFILE = "key_user_profile";
    public static final String KEY_PROFILE_DIALOG_FRAG = "key_profile_dialog_frag";
    public static final String KEY_UPDATE_PERSONAL_FRAG = "key_update_personal_frag";
    public static final String KEY_UPDATE_CONTACT_FRAG = "key_update_contact_frag";
    public static final String KEY_UPDATE_AADHAAR_FRAG = "key_update_aadhaar_frag";
    public static final String KEY_UPDATE_BANK_FRAG = "key_update_bank_frag";
    public static final String KEY_UPDATE_ADDRESS_FRAG = "key_update_address_frag";
    public static final String KEY_POLICY_NUMBER = "key_policy_number_frag";
    public static final String KEY_UPDATE_FREQUENCY = "key_update_frequency_frag";
    public static final String KEY_FREQUENCY_NUMBER = "key_frequency_number_frag";
    public static final String KEY_E_BOUND = "key_e_bound";
    public static final String KEY_STATEMENT_TYPE = "key_statement_type";
    public static final String KEY_PRE_POST_FRAG = "key_pre_post_frag";
    public static final String KEY_PRE_FRAG = "key_pre_frag";
    public static final String KEY_POST_FRAG = "key_post_frag";

    //PROFILE
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";
    public static final String PD_FIRST_NAME = "pd_first_name";
    public static final String PD_USER_TITLE = "pd_user_title";
    public static final String PD_LAST_NAME = "pd_last_name";
    public static final String PD_MOBILE_NUMBER = "pd_mobile_number";
    public static final String PD_EMAIL_ID = "pd_email_id";
    public static final String PD_DOB = "pd_dob";
    public static final String KEY_PROFILE_NAME = "key_profile_name";
    public static final String KEY_ACCOUNT_HOLDER_NAME = "key_account_holder_name";
    public static final String KEY_BANK_NAME = "key_bank_name";
    public static final String KEY_ACCOUNT_NUMBER = "key_account_number";
    public static final String KEY_IFSC = "key_ifsc";
    public static final String KEY_RE_ACCOUNT_NUMBER = "key_re_account_number";
    public static final String KEY_FLAT_NUMBER = "key_flat_number";
    public static final String KEY_BUILDING_NAME = "key_building_name";
    public static final String KEY_STREET_NAME = "key_street_name";
    public static final String KEY_PLACE = "key_place";
    public static final String KEY_COUNTRY = "key_country";
    public static final String KEY_STATE = "key_state";
    public static final String KEY_CITY = "key_city";
    public static final String KEY_PINCODE = "key_pincode";
    public static final String KEY_MOBILE_NUMBER = "key_mobile_number";
    public static final String KEY_TELEPHONE_NUMBER = "key_telephone_number";
    public static final String KEY_EMAIL_ID = "key_email_id";
    public static final String KEY_AADHAAR_NUMBER = "key_aadhaar_number";
    public static final String KEY_PAN_DOC = "key_pan_doc";
    public static final String KEY_PAN_FILE_NAME = "key_pan_file_name";
    public static final String KEY_PAN_FILE_EXTENSION = "key_pan_file_extension";
    public static final String KEY_NOMINEE_RELATION = "key_nominee_relation";
    public static final String KEY_PAN_NUMBER = "key_pan_number";
    public static final String KEY_ADDRESS_DOUMENT_FILE = "key_address_doument_file";
    public static final String KEY_ID = "key_id";
    public static final String KEY_USERID = "key_userid";

    /**
     * The display name repeats the +91 held in COUNTRY_CODE_INDIA, so changing one also means
     * changing the text inside the other.
     */
    public static final String COUNTRY_CODE_INDIA = "+91";
    public static final String COUNTRY_CODE_NAME_INDIA = "India(+91)";

    //Login
    public static final String KEY_FUND_POLICY = "key_fund_policy";
    public static final String KEY_STATEMENT_POLICY = "key_statement_policy";
    //BUY ONLINE
    public static final String KEY_SUM_ASSURED = "key_sum_assured";
    //ASSIGNMENT
    public static final String ASSIGNMENT="Assignment";
    public static final String CPID="CPID";
    public static final String KEY_FREQUENCY_POLICY = "key_frequency_policy";


    //Push Notifications
    public static final String NOTIFICATION_FLAG = "notification_flag";
    public static final String NOTIFICATION_KEY = "notification_key";
    public static final String NOTIFICATION_STATUS = "notification_status";
    public static final String NOTIFICATION_TEXT = "notification_text";
    public static final String NOTIFICATION_DATE = "notification_date";
    public static final String NOTIFICATION_DETAILS = "notification_details";
    /**
     * PENDING is upper-case, LAPSE and DISCONTINUE are title-case, and PENDING_FOR_UNITIZATION and
     * PENDING_FOR_APPROVAL further down are upper-case phrases with spaces. Each must be matched
     * with its exact casing and spacing.
     */
    public static final String PENDING="PENDING";
    public static final String LAPSE="Lapse";
    public static final String DISCONTINUE="Discontinue";

    //vantage
    public static final String
            ACTIVE = "Active",OPIN_OTP="OPIN_OTP",AADHAR_ERROR="AADHAR_ERROR";
    //Language
    public static final String
            DEFAULT_LANG="English";

    public static final String mERROR = "Error";
    public static final String mNEWFUNDKEY = "NewFundKey";
    public static final String mVANTAGEURLKEY = "VantageUrlKey";
    public static final String P_LOGIN_VIA = "ANDROID";
    public static final String KEY_NEW_FUND_LIST = "key_new_fund_list";
    public static final String POLICY_DETAILS = "policy_details";
    public static final String POLICY_NO = "POLICY_NO";
    //fund switch
    public static final String FUND_SWITCH = "FUND SWITCH";
    public static final String PERSONAL_DETAILS = "personal_details";
    public static final String POLICY_STATUS = "policy_status";
    public static final String PENDING_FOR_UNITIZATION = "PENDING FOR UNITIZATION";
    public static final String PENDING_FOR_APPROVAL = "PENDING FOR APPROVAL";
    public static final String PAY = "pay";
    /**
     * TRUE and FALSE are the strings T and F, not booleans. Boolean.parseBoolean returns false for
     * both, because it accepts only the text true, ignoring case.
     */
    public static final String TRUE = "T";
    public static final String FALSE = "F";
    public static final String VIDEO = "video";
    public static final String PROFILE_FLAG = "PROFILE_OTP";
    public static final String SEND_LOGIN_OTP = "SEND_LOGIN_OTP";
    public static final String KEY_NEW_REG="NewRegResponse";
    public static final String SECOND_LANGUAGE="SECOND_LANGUAGE";
    public static final String FIRST_LANGUAGE="FIRST_LANGUAGE";
    /**
     * ENGLISH holds the same text as DEFAULT_LANG above, so a comparison against either gives the
     * same result.
     */
    public static final String ENGLISH="English";
    public static final String LOGOUT_FLAG="Logout_flag";
    public static final String FDSWITCH = "FDSWITCH";
    public static final String UNSUBSCRIBE = "Unsubscribe";

    /**
     * Interface fields are implicitly public static final, so StringMap works as a nested constant
     * group. Each value equals its own field name, for example NEXT holds NEXT.
     */
    public interface StringMap {
        String POLICY_TITLE = "POLICY_TITLE";
        String POLICY_HINT = "POLICY_HINT";
        String DO_VIDEO_CALL = "DO_VIDEO_CALL";
        String PAY_ONLINE = "PAY_ONLINE";
        String NEXT = "NEXT";
        String BACK = "BACK";
        String YOUR_LANGUAGE = "YOUR_LANGUAGE";
        String WHAT_DO = "WHAT_DO";
    }

    //MainMenu
    public static final String BUY_ONLINE_MENU = "buy_online_menu";
    public static final String E_STATE_MENU = "e_state_menu";
    public static final String MAIN_MENU = "main_menu";
    public static final String BUY_ONLINE_FRAG = "BuyOnlineFragment";
    public static final String DEFAULT_LOCALIZATION = "default_localization";

}
