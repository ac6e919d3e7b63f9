/*
 * Extends the shared error response with a list of NomineeDetailsModel entries, a policy number
 * and a list of RelationDetailsModel entries, each bound to its annotated JSON key.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NomineeDetailsModel;
import bajaj.customer.screens.model.RelationDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * It does not declare Serializable itself but inherits it from BaseResponseModel. Instances can
 * therefore go through Java serialization only if the list element types are serializable too.
 */
public class ExistingNomineeResponseModel extends BaseResponseModel
{
    @SerializedName("p_ben_dtls")
    ArrayList<NomineeDetailsModel> p_ben_dtls;

    @SerializedName("p_policy_no")
    String p_policy_no;

    @SerializedName("p_relation_dtls")
    ArrayList<RelationDetailsModel> p_relation_dtls;

    public ArrayList<NomineeDetailsModel> getP_ben_dtls() {
        return p_ben_dtls;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public ArrayList<RelationDetailsModel> getP_relation_dtls() {
        return p_relation_dtls;
    }

    public void setP_ben_dtls(ArrayList<NomineeDetailsModel> p_ben_dtls) {
        this.p_ben_dtls = p_ben_dtls;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_relation_dtls(ArrayList<RelationDetailsModel> p_relation_dtls) {
        this.p_relation_dtls = p_relation_dtls;
    }
}
