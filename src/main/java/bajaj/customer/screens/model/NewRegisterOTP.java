/*
 * Holds the values Gson exchanges under p_-prefixed JSON keys: an application value, an email id
 * and a mobile number, a flag and an OTP value for each of those two channels, and a user id. Each
 * getter returns its field as stored, and each setter replaces it, with no checks.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models in this package, this class does not implement Serializable. It cannot
 * be passed where java.io.Serializable is required, although Gson works without it.
 */
public class NewRegisterOTP {

    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_email_id")
    private String p_email_id;

    @SerializedName("p_mobile_no")
    private String p_mobile_no;

    @SerializedName("p_email_flag")
    private String p_email_flag;

    @SerializedName("p_mobile_flag")
    private String p_mobile_flag;

    @SerializedName("p_user_id")
    private String p_user_id;

    @SerializedName("p_email_otp")
    private String p_email_otp;

    @SerializedName("p_mobile_otp")
    private String p_mobile_otp;

    public String getApplication() {
        return p_application;
    }

    public String getEmailFlag() {
        return p_email_flag;
    }

    public String getEmailId() {
        return p_email_id;
    }

    public String getEmailOtp() { return p_email_otp; }

    public String getMobileFlag() {
        return p_mobile_flag;
    }

    public String getMobileNo() {
        return p_mobile_no;
    }

    public String getMobileOtp() { return p_mobile_otp;     }

    public String getUserId() {
        return p_user_id;
    }

    public void setApplication(String p_application) {
        this.p_application = p_application;
    }

    /**
     * The setter is named setEmaiId while the getter is getEmailId, and both act on p_email_id.
     * Callers must use these exact names.
     */
    public void setEmaiId(String p_email_id) {
        this.p_email_id =p_email_id;
    }

    public void setEmailFlag(String p_email_flag) {
        this.p_email_flag = p_email_flag;
    }

    public void setEmailOtp(String p_email_otp) {
        this.p_email_otp = p_email_otp;
    }

    public void setMobileFlag(String p_mobile_flag) {
        this.p_mobile_flag = p_mobile_flag;
    }

    public void setMobileNo(String p_mobile_no) {
        this.p_mobile_no = p_mobile_no;
    }

    public void setMobileOtp(String p_mobile_otp) {
        this.p_mobile_otp = p_mobile_otp;
    }

    public void setUserId(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
