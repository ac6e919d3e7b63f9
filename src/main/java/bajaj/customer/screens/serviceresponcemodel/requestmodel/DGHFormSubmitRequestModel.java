/*
 * Bundles a form submission of application, policy number, OTP and a list of StringVal20Model
 * entries. The JSON keys are taken from the field names because no annotations are present.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.StringVal20Model;

import java.util.ArrayList;

public class DGHFormSubmitRequestModel {

    private String p_application;

    /**
     * Starts as an empty list, so it serializes as [] rather than being left out; the getter hands
     * back the live list, so callers can add entries to it directly.
     */
    ArrayList<StringVal20Model> p_input_list = new ArrayList<>();

    ArrayList<Object> p_req_input_list = new ArrayList<>();

    private String p_otp;

    private String p_policy_no;

    public String getP_application() {
        return p_application;
    }

    public ArrayList<StringVal20Model> getP_input_list() {
        return p_input_list;
    }

    public String getP_otp() {
        return p_otp;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_input_list(ArrayList<StringVal20Model> p_input_list) {
        this.p_input_list = p_input_list;
    }

    public void setP_otp(String p_otp) {
        this.p_otp = p_otp;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }
}
