/*
 * Declares the callback through which network tasks report a finished, failed or cancelled
 * request, together with integer codes that name each request kind. The int parameter on each
 * method lets one implementer serve several requests and branch on which one ended, comparing it
 * against these codes.
 */
package bajaj.customer.screens.net;

public interface ServiceCallBack {
    /**
     * Interface fields are implicitly public static final. The codes run from 1 to 85 without gaps
     * or repeats, and a new code needs an unused value because implementers tell requests apart
     * only by this number.
     */
    int API_LOGIN = 1;

    int API_SEND_OTP = 2;
    int API_FORGET_PASSWORD = 3;
    int API_VALIDATE_NEW_REG = 4;
    int API_PROCEED_TO_VALIDATE = 5;
    int API_VALIDATE_NEW_REG_OTP = 6;
    int API_SET_USERNAME_PASSWORD = 7;
    int API_ACCOUNT_STATEMENT_MAIL = 8;
    int API_GET_PRODUCT_lIST = 9;
    int API_GET_PRODUCT_DETAILS = 10;
    int API_DOWNLOAD_IT_CERTIFICATE = 11;
    int API_EMAIL_IT_CERTIFICATE = 12;
    int API_VALIDATE_ONLINE_RENEWAL = 13;
    int API_SOCIAL_MEDIA_LOGIN = 14;
    int API_NAV_HISTORY = 15;
    int API_GET_PREMIUM = 16;
    int API_GET_FEATUREGAIN = 17;
    int API_GET_DISPLAY_DASHBOARD = 18;
    int API_GET_MY_PROFILE = 19;
    int API_SEND_PROFILE_OTP = 20;
    int API_UPDATE_CONTACT_DETAILS = 21;
    int API_UPDATE_PASSWORD = 22;
    int API_ADD_POLICY = 23;
    int API_PERSONAL_DETAILS = 24;
    int API_ADDRESS_DETAILS = 25;
    int API_LOGOUT = 26;
    int API_PRE_FREQUENCY = 27;
    int API_SAVE_PRE_FREQUENCY = 28;
    int API_FUND_UPDATE_SMS = 29;
    int API_SERVICE_REQUEST_FORM = 30;
    int API_SERVICE_DOWNLOAD_FORM = 31;
    int API_SEARCH_REQUEST = 32;

    int API_VIEW_FUND_UNIT = 33;
    int API_CANCEL_FUND_UNIT = 34;
    int API_NOMINEE_DETAILS = 35;
    int API_E_STATEMENT = 36;
     int API_FUND_APPORTIONMENT = 37;
    int API_CHANGE_FUND_APPORTIONMENT = 38;
    int API_BANK_DETAILS = 39;
    int API_AADHAAR_DETAILS = 40;
    int API_GET_EXE_FUND_SWITCH= 41;
    int API_GET_SAVE_FUND_SWITCH= 42;
    int API_SAVE_NOMINEE_DETAILS= 43;
    int API_NOTIFICATION_CANCEL_DETAILS= 44;
    int API_CITY_AREA_DETAILS= 45;
    int API_IFSC_BANK_DETAILS= 46;
    int API_FUND_DETAILS= 47;
    int API_TOPUP_CAL_SUM_ASSURED = 48;
    int API_TOPUP_DGHQ_GET = 49;
    int API_TOPUP_SAVE = 50;
    int API_UPLOAD_COE_DOC = 51;
    int API_VALIDATE_COE = 52;
    int API_CLICK_TO_CALL = 53;
    int API_CALL_AUTOPAYMENT = 54;
    int API_EXTEND_REVIVAL_PERIOD= 55;
    int API_AUTOPAY_CSSI= 56;
    int API_DOWNLOAD_RECEIPT= 57;
    int API_AUTOPAY_ENACH= 58;
    int API_DGH_FORM= 59;
    int API_DGH_SUBMIT_FORM= 60;
    int API_DIGI_VCALID= 61;
    int API_DIGILOCKER_DOC_UPLOAD= 62;
    int API_ISERVE_AUTH= 63;
    int API_ISERVE_CLICK_TO_CALL= 64;
    int API_ISERV_LOAD_CONFIG= 65;
    int API_FATCA_FORM_UPLOAD= 66;
    int API_NRI_CHECK= 67;
    int API_ISERV_LOG= 68;
    int API_INSTAPAY_DETAILS = 69;
    int API_INSTAPAY_CHEQUE_UPLOAD = 70;
    int API_INSTAPAY_SAVE = 71;
    int API_INSTAPAY_VALIDATE = 72;
    int API_AUTOPAY_REG= 73;
    int API_GET_WHATSAPP_STATUS= 74;
    int API_WHATSAPP= 75;
    int API_WHATSAPP_SEND_MESSAGE= 76;

    int API_UPDATE_PAN= 77;

    int API_VALIDATE_SETTLEMENT= 78;
    int API_SAVE_SETTLEMENT= 79;
    int API_GET_PASA_VALUES = 80;
    int API_GET_FEEDBACK_DATA = 81;
    int API_SAVE_FEEDBACK_DATA = 82;
    int API_LEAD_GEN_DATA = 83;
    int API_CALL_AUTOPAYMENT_TO_LINK = 84;
    int API_PENNY_DROP = 85;
    /**
     * result is typed as Object, so the implementer must cast it to whatever type the completed
     * request produces, chosen by request_type.
     */
    void onRequestComplete(Object result,int request_type);
    /**
     * Reports a failed request with a message instead of a result. request_code carries the same
     * kind of identifier that request_type carries on success.
     */
    void onError(String error,int request_code);
    /**
     * Reports a request stopped before completion, giving a reason string and the request's
     * identifier.
     */
    void onRequestCancel(String reason,int request_code);

}
