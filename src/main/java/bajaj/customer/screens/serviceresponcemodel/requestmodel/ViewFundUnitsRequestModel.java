/*
 * Identifies one service request to fetch fund units for, by request id and service type, along
 * with the application and user id. All four values are Strings, null until set.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewFundUnitsRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;
    /**
     * The request id is held as a String, so an id such as "000123" keeps its leading zeros.
     */
    @SerializedName("p_service_reqid")
    private String p_service_reqid;
    /**
     * The service type is a free String. No set of allowed values is enforced here.
     */
    @SerializedName("p_service_type")
    private String p_service_type;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_service_reqid() {
        return p_service_reqid;
    }

    public String getP_service_type() {
        return p_service_type;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_service_reqid(String p_service_reqid) {
        this.p_service_reqid = p_service_reqid;
    }

    public void setP_service_type(String p_service_type) {
        this.p_service_type = p_service_type;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
