/*
 * Carries three identifiers (application, notification id and user id), each bound to a JSON key
 * by @SerializedName. The notification id is held as a string, so a caller with a numeric id must
 * convert it first. A null id is kept and, under default Gson settings, left out of the JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationCancelRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_notify_id")
    private String p_notify_id;

    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_notify_id() {
        return p_notify_id;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_notify_id(String p_notify_id) {
        this.p_notify_id = p_notify_id;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
