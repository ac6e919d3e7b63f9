/*
 * Carries a nominee update: application, policy and user identifiers, a mobile OTP, and a list of
 * new beneficiary entries as NomineeDetailsModel. Each field maps to a JSON key through
 * @SerializedName. Here the OTP key is p_mobile_otp, while FundApportionmentChangeRequestModel
 * sends its identically named field as p_otp, so sharing code between the two needs a check of the
 * key.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.NomineeDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NomineeSaveRequestModel implements Serializable {

    @SerializedName("p_application")
    String p_application;

    @SerializedName("p_mobile_otp")
    String p_mobile_otp;

    @SerializedName("p_new_ben_dtls")
    ArrayList<NomineeDetailsModel> p_new_ben_dtls;

    @SerializedName("p_policy_no")
    String p_policy_no;

    @SerializedName("p_user_id")
    String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_mobile_otp() {
        return p_mobile_otp;
    }

    public ArrayList<NomineeDetailsModel> getP_new_ben_dtls() {
        return p_new_ben_dtls;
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

    public void setP_mobile_otp(String p_mobile_otp) {
        this.p_mobile_otp = p_mobile_otp;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * request.
     */
    public void setP_new_ben_dtls(ArrayList<NomineeDetailsModel> p_new_ben_dtls) {
        this.p_new_ben_dtls = p_new_ben_dtls;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
