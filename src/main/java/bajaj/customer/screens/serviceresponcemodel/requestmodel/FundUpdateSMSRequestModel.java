/*
 * Holds four string parameters (application, frequency, policy number and user id), each bound to
 * its JSON key by @SerializedName. All values are free text. The frequency is stored as whatever
 * string the caller sets, with no check against allowed values, and fields left unset stay null.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundUpdateSMSRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_freq")
    private String p_freq;

    @SerializedName("p_policy_no")
    private String p_policy_no;

    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_freq() {
        return p_freq;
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

    public void setP_freq(String p_freq) {
        this.p_freq = p_freq;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
