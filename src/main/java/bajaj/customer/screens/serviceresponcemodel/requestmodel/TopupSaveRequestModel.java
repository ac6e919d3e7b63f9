/*
 * Gathers the values of a top-up save request: policy number, premium and sum assured, a
 * multiplier, an OTP and the user id, plus two lists. One list holds StringVal20Model entries and
 * the other holds NewFundsModel fund entries. All amounts travel as Strings, so no number is
 * parsed, rounded or range-checked here, and a value such as "1500.50" goes out exactly as typed.
 * Each field stays null until set, and with Gson's default settings a null field is left out of
 * the JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.model.StringVal20Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields are package-private, so classes in this package can read and write them without the
 * setters. Each SerializedName string equals its field name, including the spelling p_mutiplier, and a rename
 * on one side only breaks that match.
 */
public class TopupSaveRequestModel implements Serializable {

    @SerializedName("p_application")
    String p_application;
    /**
     * Serializes as a JSON array of StringVal20Model objects. A null list drops the key, while an
     * empty list sends [].
     */
    @SerializedName("p_dghq_in_list")
    ArrayList<StringVal20Model> p_dghq_in_list;
    /**
     * The fund list is sent in list order, and Gson writes each NewFundsModel as a nested object.
     */
    @SerializedName("p_fund_appo_in_list")
    ArrayList<NewFundsModel> p_fund_appo_in_list;
    /**
     * Kept as text, so a multiplier such as "2" is not checked against the amounts.
     */
    @SerializedName("p_mutiplier")
    String p_mutiplier;
    @SerializedName("p_otp")
    String p_otp;
    @SerializedName("p_policy_no")
    String p_policy_no;
    /**
     * Premium and sum assured are separate strings, and nothing here checks that they agree with
     * each other or with p_mutiplier.
     */
    @SerializedName("p_prem_amount")
    String p_prem_amount;
    @SerializedName("p_sum_assured")
    String p_sum_assured;
    @SerializedName("p_user_id")
    String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public ArrayList<StringVal20Model> getP_dghq_in_list() {
        return p_dghq_in_list;
    }

    public ArrayList<NewFundsModel> getP_fund_appo_in_list() {
        return p_fund_appo_in_list;
    }

    public String getP_mutiplier() {
        return p_mutiplier;
    }

    public String getP_otp() {
        return p_otp;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_prem_amount() {
        return p_prem_amount;
    }

    public String getP_sum_assured() {
        return p_sum_assured;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before
     * serialization appear in the request.
     */
    public void setP_dghq_in_list(ArrayList<StringVal20Model> p_dghq_in_list) {
        this.p_dghq_in_list = p_dghq_in_list;
    }

    public void setP_fund_appo_in_list(ArrayList<NewFundsModel> p_fund_appo_in_list) {
        this.p_fund_appo_in_list = p_fund_appo_in_list;
    }

    public void setP_mutiplier(String p_mutiplier) {
        this.p_mutiplier = p_mutiplier;
    }

    public void setP_otp(String p_otp) {
        this.p_otp = p_otp;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_prem_amount(String p_prem_amount) {
        this.p_prem_amount = p_prem_amount;
    }

    public void setP_sum_assured(String p_sum_assured) {
        this.p_sum_assured = p_sum_assured;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
