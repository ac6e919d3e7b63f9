/*
 * Describes a query for one policy over a date range, with an optional request id plus the
 * application and user id. Both dates are Strings, so this class applies no date format and does
 * not check that from comes before to. A null field is left out of the JSON under Gson's default
 * settings.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;
    /**
     * The date text is sent exactly as set, so the caller must match whatever format the service
     * parses.
     */
    @SerializedName("p_from_date")
    private String p_from_date;
    @SerializedName("p_policy_no")
    private String p_policy_no;
    /**
     * This is p_req_id here but p_service_reqid in ViewFundUnitsRequestModel. Each SerializedName string
     * matches its own field.
     */
    @SerializedName("p_req_id")
    private String p_req_id;
    /**
     * Nothing here rejects a to-date that is earlier than p_from_date.
     */
    @SerializedName("p_to_date")
    private String p_to_date;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_from_date() {
        return p_from_date;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_req_id() {
        return p_req_id;
    }

    public String getP_to_date() {
        return p_to_date;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_from_date(String p_from_date) {
        this.p_from_date = p_from_date;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_req_id(String p_req_id) {
        this.p_req_id = p_req_id;
    }

    public void setP_to_date(String p_to_date) {
        this.p_to_date = p_to_date;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
