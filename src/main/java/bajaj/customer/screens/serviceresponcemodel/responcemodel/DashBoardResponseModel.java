/*
 * On top of the inherited error code and message, it carries notification rows, remember rows, one
 * profile object and a list of policy rows. Each field is filled from its annotated JSON key and
 * read back through a getter. Nothing is derived or validated here.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NotificationDetailsModel;
import bajaj.customer.screens.model.PieChartDetailsModel;
import bajaj.customer.screens.model.UserProfileDetailsModel;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardResponseModel extends BaseResponseModel implements Serializable {

    @SerializedName("p_ins_dtls")
    private ArrayList<NotificationDetailsModel> p_ins_dtls;

    @SerializedName("p_remember_detls")
    private ArrayList<PieChartDetailsModel> p_remember_detls;

    /**
     * The JSON key p_profile_detls differs from the field name, so this annotation is what links
     * them. Without it, Gson would leave the profile null.
     */
    @SerializedName("p_profile_detls")
    private UserProfileDetailsModel userProfileDetailsModel;

    /**
     * Same case here: the key p_pol_dtls maps to a field with a different name.
     */
    @SerializedName("p_pol_dtls")
    private ArrayList<UserProfilePolicyDetailsModel> user_profile_policy_dtls_m;

    public ArrayList<NotificationDetailsModel> getP_ins_dtls() {
        return p_ins_dtls;
    }

    public ArrayList<PieChartDetailsModel> getP_remember_detls() {
        return p_remember_detls;
    }

    public UserProfileDetailsModel getUserProfileDetailsModel() {
        return userProfileDetailsModel;
    }

    public ArrayList<UserProfilePolicyDetailsModel> getUser_profile_policy_dtls_m() {
        return user_profile_policy_dtls_m;
    }

    public void setP_ins_dtls(ArrayList<NotificationDetailsModel> p_ins_dtls) {
        this.p_ins_dtls = p_ins_dtls;
    }

    public void setP_remember_detls(ArrayList<PieChartDetailsModel> p_remember_detls) {
        this.p_remember_detls = p_remember_detls;
    }

    public void setUserProfileDetailsModel(UserProfileDetailsModel userProfileDetailsModel) {
        this.userProfileDetailsModel = userProfileDetailsModel;
    }

    public void setUser_profile_policy_dtls_m(ArrayList<UserProfilePolicyDetailsModel> user_profile_policy_dtls_m) {
        this.user_profile_policy_dtls_m = user_profile_policy_dtls_m;
    }
}
