/*
 * Holds the four string values sent to ask for a profile OTP: email, mobile number, a flag and the
 * user id. Each one is null until set. With Gson's default settings, null fields are left out of
 * the JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendProfileOTPModel implements Serializable {

    @SerializedName("p_email_id")
    private String p_email_id;
    /**
     * The flag is a free String with no check on it here, so any value set is sent exactly as
     * given.
     */
    @SerializedName("p_flag")
    private String p_flag;
    @SerializedName("p_mobile_no")
    private String p_mobile_no;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_email_id() {
        return p_email_id;
    }

    public String getP_flag() {
        return p_flag;
    }

    public String getP_mobile_no() {
        return p_mobile_no;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_email_id(String p_email_id) {
        this.p_email_id = p_email_id;
    }

    public void setP_flag(String p_flag) {
        this.p_flag = p_flag;
    }

    public void setP_mobile_no(String p_mobile_no) {
        this.p_mobile_no = p_mobile_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
