/*
 * Holds a reply made of an error code, a message and a list of question rows, each row a
 * P_in_obj_1_it with up to ten string values. No @SerializedName is used, so under Gson the field
 * names are the JSON keys.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import java.util.ArrayList;

public class GetFeedbackModel {

    private String p_error_code;

    private String p_message;

    private ArrayList<P_in_obj_1_it> ques_list;

    public String getP_error_code() {
        return p_error_code;
    }

    public String getP_message() {
        return p_message;
    }

    public ArrayList<P_in_obj_1_it> getQues_list() {
        return ques_list;
    }

    public void setP_error_code(String p_error_code) {
        this.p_error_code = p_error_code;
    }

    public void setP_message(String p_message) {
        this.p_message = p_message;
    }

    public void setQues_list(ArrayList<P_in_obj_1_it> ques_list) {
        this.ques_list = ques_list;
    }
}
