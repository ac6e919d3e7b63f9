/*
 * Carries eight string values under snake_case JSON keys prefixed p_, read and written by Gson and
 * by camelCase accessors. The fields are private, yet Gson still fills them through reflection, so
 * the accessors are the only way other code reaches them.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

public class SendOTPModel {
    /**
     * Accessor names do not affect the JSON, because Gson uses only these annotation keys;
     * getLoginID and setLoginId, despite their different casing, both reach p_login_id.
     */
    @SerializedName("p_login_id")
    private String p_login_id;
    @SerializedName("p_reg_flag")
    private String p_reg_flag;
    @SerializedName("p_reg_module")
    private String p_reg_module;
    @SerializedName("p_mobile_no")
    private String p_mobile_no;
    @SerializedName("p_email_id")
    private String p_email_id;
    /**
     * The mobile and email OTP values are separate fields, so setting one leaves the other
     * unchanged.
     */
    @SerializedName("p_otp_mobile")
    private String p_otp_mobile;
    @SerializedName("p_otp_email")
    private String p_otp_email;
    @SerializedName("p_application")
    private String p_application;

    public String getLoginID() {
        return p_login_id;
    }

    public void setLoginId(String p_login_id) {
        this.p_login_id = p_login_id;
    }

    public String getRegFlag() {
        return p_reg_flag;
    }

    public void setRegFlag(String p_reg_flag) {
        this.p_reg_flag = p_reg_flag;
    }

    public String getRegModule() {
        return p_reg_module;
    }

    public void setRegModule(String p_reg_module) {
        this.p_reg_module = p_reg_module;
    }

    public String getMobileNo() {
        return p_mobile_no;
    }

    public void setMobileNo(String p_mobile_no) {
        this.p_mobile_no = p_mobile_no;
    }

    public String getEmailId() {
        return p_email_id;
    }

    public void setEmailId(String p_email_id) {
        this.p_email_id = p_email_id;
    }

    public String getOTPMobile() {
        return p_otp_mobile;
    }

    public void setOTPMobile(String p_otp_mobile) {
        this.p_otp_mobile = p_otp_mobile;
    }

    public String getOTPEmail() {
        return p_otp_email;
    }

    public void setOTPEmail(String p_otp_email) {
        this.p_otp_email = p_otp_email;
    }

    public String getApplication() {
        return p_application;
    }

    public void setApplication(String p_application) {
        this.p_application = p_application;
    }


}
