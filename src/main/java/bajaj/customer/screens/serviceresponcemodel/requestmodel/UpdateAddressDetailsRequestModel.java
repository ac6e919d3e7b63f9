/*
 * Pairs an application value with one nested AddressProofObjectModel. Gson writes that model as a
 * JSON object inside this one.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAddressDetailsRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;
    /**
     * A null proof object drops this key under Gson's default settings, so the request then
     * carries only p_application.
     */
    @SerializedName("p_upload_address_proof_obj")
    private AddressProofObjectModel p_upload_address_proof_obj;

    public String getP_application() {
        return p_application;
    }

    public AddressProofObjectModel getP_upload_address_proof_obj() {
        return p_upload_address_proof_obj;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_upload_address_proof_obj(AddressProofObjectModel p_upload_address_proof_obj) {
        this.p_upload_address_proof_obj = p_upload_address_proof_obj;
    }
}
