/*
 * Collects a feedback submission (device, rating, remarks, a module flag, user, policy and
 * application identifiers) together with a list of FeedbackSaveModel entries, as a mutable bean.
 * It has no @SerializedName annotations, so under Gson the field names themselves are the JSON
 * keys and renaming a field changes the payload. Every value except the list is a String, and
 * nothing is validated or defaulted, so unset fields stay null.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import java.util.ArrayList;

public class FeedbackSaveRequestModel {

    private String device;

    /**
     * The rating is held as text rather than a number, so any range or format check has to happen
     * before it is set.
     */
    private String rating;

    private String cust_cp;

    private String p_application;

    private String remarks;

    private String module_flag;

    private String p_user_id;

    private String p_policy_no;

    private ArrayList<FeedbackSaveModel> ques_list;

    public String getCust_cp() {
        return cust_cp;
    }

    public String getDevice() {
        return device;
    }

    public String getModule_flag() {
        return module_flag;
    }

    public String getP_application() {
        return p_application;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public ArrayList<FeedbackSaveModel> getQues_list() {
        return ques_list;
    }

    public String getRating() {
        return rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCust_cp(String cust_cp) {
        this.cust_cp = cust_cp;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setModule_flag(String module_flag) {
        this.module_flag = module_flag;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    /**
     * Stores the caller's list reference itself, so entries added to that list after this call
     * still appear in the request; null is accepted and kept.
     */
    public void setQues_list(ArrayList<FeedbackSaveModel> ques_list) {
        this.ques_list = ques_list;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
