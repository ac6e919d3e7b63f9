/*
 * Carries a fund switch: application, user and policy identifiers, a chosen fund by id and name, a
 * transfer frequency object, the existing and new fund lists, and an OTP. Each field is private
 * and bound to a JSON key by @SerializedName. Every setter stores the given reference directly, so
 * the lists and the frequency object stay shared with the caller rather than copied. Nothing is
 * validated here, and fields left unset stay null, which Gson omits from its output by default.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.model.TransferFrequencyModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FundSwitchSaveRequest implements Serializable {

    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_existing_funds_list")
    private ArrayList<ExistingFundModel> p_existing_funds_list;

    /**
     * Unlike the other fields, the frequency is a nested TransferFrequencyModel object, so by
     * default Gson writes it as a JSON object rather than a string.
     */
    @SerializedName("p_frequency")
    private TransferFrequencyModel p_frequency;

    @SerializedName("p_fund_id")
    private String p_fund_id;

    @SerializedName("p_fund_name")
    private String p_fund_name;

    @SerializedName("p_new_funds_list")
    private ArrayList<NewFundsModel> p_new_funds_list;

    @SerializedName("p_otp")
    private String p_otp;

    @SerializedName("p_policy_no")
    private String p_policy_no;

     @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public ArrayList<ExistingFundModel> getP_existing_funds_list() {
        return p_existing_funds_list;
    }

    public TransferFrequencyModel getP_frequency() {
        return p_frequency;
    }

    public String getP_fund_id() {
        return p_fund_id;
    }

    public String getP_fund_name() {
        return p_fund_name;
    }

    public ArrayList<NewFundsModel> getP_new_funds_list() {
        return p_new_funds_list;
    }

    public String getP_otp() {
        return p_otp;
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

    /**
     * Passing null clears the list, and Gson then omits the p_existing_funds_list key unless
     * serializeNulls is enabled.
     */
    public void setP_existing_funds_list(ArrayList<ExistingFundModel> p_existing_funds_list) {
        this.p_existing_funds_list = p_existing_funds_list;
    }

    public void setP_frequency(TransferFrequencyModel p_frequency) {
        this.p_frequency = p_frequency;
    }

    public void setP_fund_id(String p_fund_id) {
        this.p_fund_id = p_fund_id;
    }

    public void setP_fund_name(String p_fund_name) {
        this.p_fund_name = p_fund_name;
    }

    public void setP_new_funds_list(ArrayList<NewFundsModel> p_new_funds_list) {
        this.p_new_funds_list = p_new_funds_list;
    }

    public void setP_otp(String p_otp) {
        this.p_otp = p_otp;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
