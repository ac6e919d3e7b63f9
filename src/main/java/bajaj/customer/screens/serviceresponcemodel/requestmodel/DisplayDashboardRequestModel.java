/*
 * Carries only the application and user id for a dashboard request, each serialized under a key
 * equal to its field name; being Serializable lets it be put in Intent extras.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayDashboardRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_user_id")
    private String p_user_id;


    public String getP_application() {
        return p_application;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
