/*
 * Pairs a user id with a PincodeModel, which Gson writes as a nested JSON object under
 * p_in_obj_in.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.PincodeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityAreaRequestModel implements Serializable {

    /**
     * If this is left null, Gson's default settings omit the whole nested object.
     */
    @SerializedName("p_in_obj_in")
    private PincodeModel p_in_obj_in;

    @SerializedName("p_user_id")
    private String p_user_id;

    public PincodeModel getP_in_obj_in() {
        return p_in_obj_in;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_in_obj_in(PincodeModel p_in_obj_in) {
        this.p_in_obj_in = p_in_obj_in;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
