/*
 * Holds a response of five strings and a list of StringVal20Model entries, read and written
 * through plain accessors.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.StringVal20Model;

import java.util.ArrayList;

/*************************
 *   p_customer_id
 p_digi_doc_name
 p_error_code
 p_file_extn
 p_message
 p_q_dtls
 ****************************/
public class DGHResponseModel
{
    /**
     * These fields are unannotated, so a name-based mapper matches JSON keys to these exact names.
     */
    private String p_customer_id;
    private String p_digi_doc_name;
    private String p_error_code;
    private String p_file_extn;
    private String p_message;
    /**
     * Starts as an empty list, so a freshly constructed object can be iterated without a null
     * check. setP_q_dtls may replace it with any list, null included, and the getter hands back
     * that same list rather than a copy.
     */
    ArrayList<StringVal20Model> p_q_dtls = new ArrayList<>();

    public String getP_customer_id() {
        return p_customer_id;
    }

    public String getP_digi_doc_name() {
        return p_digi_doc_name;
    }

    public String getP_error_code() {
        return p_error_code;
    }

    public String getP_file_extn() {
        return p_file_extn;
    }

    public String getP_message() {
        return p_message;
    }

    public ArrayList<StringVal20Model> getP_q_dtls() {
        return p_q_dtls;
    }

    public void setP_customer_id(String p_customer_id) {
        this.p_customer_id = p_customer_id;
    }

    public void setP_digi_doc_name(String p_digi_doc_name) {
        this.p_digi_doc_name = p_digi_doc_name;
    }

    public void setP_error_code(String p_error_code) {
        this.p_error_code = p_error_code;
    }

    public void setP_file_extn(String p_file_extn) {
        this.p_file_extn = p_file_extn;
    }

    public void setP_message(String p_message) {
        this.p_message = p_message;
    }

    public void setP_q_dtls(ArrayList<StringVal20Model> p_q_dtls) {
        this.p_q_dtls = p_q_dtls;
    }
}
