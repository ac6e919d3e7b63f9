/*
 * Wraps an address-proof upload: application and policy number plus an AddressProofObjectModel
 * nested under p_upload_address_proof_obj. Unlike the nested model, this class is not
 * Serializable, so it cannot go into a Bundle as a Serializable extra.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

public class DigiDocUploadRequest {
    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_policy_no")
    private String p_policy_no;

    /**
     * The nested model's fifteen slots appear as one JSON object under this key.
     */
    @SerializedName("p_upload_address_proof_obj")
    private AddressProofObjectModel p_upload_address_proof_obj;

    public String getP_application() {
        return p_application;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public AddressProofObjectModel getP_upload_address_proof_obj() {
        return p_upload_address_proof_obj;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_upload_address_proof_obj(AddressProofObjectModel p_upload_address_proof_obj) {
        this.p_upload_address_proof_obj = p_upload_address_proof_obj;
    }
}
