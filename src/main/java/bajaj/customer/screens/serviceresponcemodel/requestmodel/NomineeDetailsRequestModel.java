/*
 * Carries three identifiers (application, policy number and user id), each bound to a JSON key by
 * @SerializedName. The fields are package-private and unvalidated, so values set directly or left
 * null are sent as they stand.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NomineeDetailsRequestModel implements Serializable {

    @SerializedName("p_application")
    String p_application;

    @SerializedName("p_policy_no")
    String p_policy_no;

    @SerializedName("p_user_id")
    String p_user_id;

    public String getP_application() {
        return p_application;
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

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
