/*
 * Bundles a fund apportionment change: application and user identifiers, the policy number, an OTP
 * and two fund lists. Gson's @SerializedName fixes each JSON key, so Java field names can change
 * without altering the payload, but the annotation strings cannot. The class is Serializable, and
 * Java serialization of an instance also walks both lists, so their element types must be
 * serializable for it to succeed.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FundApportionmentChangeRequestModel implements Serializable {

    @SerializedName("p_application")
    String p_application;

    /**
     * The field is named p_mobile_otp but is written and read under the key p_otp, the same key
     * FundSwitchSaveRequest uses for its OTP.
     */
    @SerializedName("p_otp")
    String p_mobile_otp;

    @SerializedName("p_policy_no")
    String p_policy_no;

    @SerializedName("p_switch_in_list")
    ArrayList<ExistingFundModel> p_switch_in_list;

    @SerializedName("p_switch_out_list")
    ArrayList<NewFundsModel> p_switch_out_list;

    @SerializedName("p_user_id")
    String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_mobile_otp() {
        return p_mobile_otp;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public ArrayList<ExistingFundModel> getP_switch_in_list() {
        return p_switch_in_list;
    }

    public ArrayList<NewFundsModel> getP_switch_out_list() {
        return p_switch_out_list;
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

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_switch_in_list(ArrayList<ExistingFundModel> p_switch_in_list) {
        this.p_switch_in_list = p_switch_in_list;
    }

    public void setP_switch_out_list(ArrayList<NewFundsModel> p_switch_out_list) {
        this.p_switch_out_list = p_switch_out_list;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
