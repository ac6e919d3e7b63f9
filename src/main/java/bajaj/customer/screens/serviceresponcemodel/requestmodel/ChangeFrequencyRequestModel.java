/*
 * Carries a change-of-frequency request with application, policy number, user id, a mobile OTP and
 * the new frequency, all strings serialized under keys equal to their field names.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeFrequencyRequestModel implements Serializable {
    @SerializedName("p_application")
    private String p_application;

    /**
     * The OTP is stored and sent as entered; no format or length check happens here.
     */
    @SerializedName("p_mobile_otp")
    private String p_mobile_otp;

    /**
     * The new frequency is free text, so the accepted values are set by the server, not by this
     * class.
     */
    @SerializedName("p_new_freq")
    private String p_new_freq;

    @SerializedName("p_policy_no")
    private String p_policy_no;

    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_mobile_otp() {
        return p_mobile_otp;
    }

    public String getP_new_freq() {
        return p_new_freq;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_mobile_otp(String p_mobile_otp) {
        this.p_mobile_otp = p_mobile_otp;
    }

    public void setP_new_freq(String p_new_freq) {
        this.p_new_freq = p_new_freq;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
