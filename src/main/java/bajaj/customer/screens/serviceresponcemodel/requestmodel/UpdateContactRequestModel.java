/*
 * Holds a contact update: email, mobile and landline numbers, with separate OTPs for email and
 * mobile, a flag, the application and the user id. It shares the p_email_id, p_mobile_no and
 * p_flag keys with SendProfileOTPModel. All fields are private Strings with a plain getter and
 * setter, null until set. With Gson's default settings, a null field is left out of the JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateContactRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;
    @SerializedName("p_email_id")
    private String p_email_id;
    /**
     * The email and mobile OTPs are separate fields, so each can be sent or left null on its own.
     */
    @SerializedName("p_email_otp")
    private String p_email_otp;
    /**
     * The flag is a free String, unchecked here, and is sent under the same key that
     * SendProfileOTPModel uses.
     */
    @SerializedName("p_flag")
    private String p_flag;
    @SerializedName("p_mobile_no")
    private String p_mobile_no;
    @SerializedName("p_mobile_otp")
    private String p_mobile_otp;
    /**
     * The landline number has no OTP field of its own in this model.
     */
    @SerializedName("p_tele_phone")
    private String p_tele_phone;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_email_id() {
        return p_email_id;
    }

    public String getP_email_otp() {
        return p_email_otp;
    }

    public String getP_flag() {
        return p_flag;
    }

    public String getP_mobile_no() {
        return p_mobile_no;
    }

    public String getP_mobile_otp() {
        return p_mobile_otp;
    }

    public String getP_tele_phone() {
        return p_tele_phone;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_email_id(String p_email_id) {
        this.p_email_id = p_email_id;
    }

    public void setP_email_otp(String p_email_otp) {
        this.p_email_otp = p_email_otp;
    }

    public void setP_flag(String p_flag) {
        this.p_flag = p_flag;
    }

    public void setP_mobile_no(String p_mobile_no) {
        this.p_mobile_no = p_mobile_no;
    }

    public void setP_mobile_otp(String p_mobile_otp) {
        this.p_mobile_otp = p_mobile_otp;
    }

    public void setP_tele_phone(String p_tele_phone) {
        this.p_tele_phone = p_tele_phone;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
