/*
 * Carries a response made of five strings plus a list of PPymntList entries, set and read through
 * plain accessors with no validation.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import java.util.ArrayList;

public class CSSIResponseModel
{
    /**
     * These fields are package-private and unannotated. Under a name-based mapper such as Gson,
     * each JSON key must match the field name exactly, and code in the same package can bypass the
     * accessors.
     */
    String p_customer_id;

    String p_digi_doc_name;

    String p_error_code;

    String p_file_extn;

    ArrayList<PPymntList> p_pymnt_list;

    String p_message;

    public String getP_customer_id ()
    {
        return p_customer_id;
    }

    public String getP_digi_doc_name ()
    {
        return p_digi_doc_name;
    }

    public String getP_error_code ()
    {
        return p_error_code;
    }

    public String getP_file_extn ()
    {
        return p_file_extn;
    }

    public String getP_message ()
    {
        return p_message;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by every other holder. It is
     * null unless a setter or mapper assigns it.
     */
    public ArrayList<PPymntList> getP_pymnt_list() {
        return p_pymnt_list;
    }

    public void setP_customer_id (String p_customer_id)
    {
        this.p_customer_id = p_customer_id;
    }

    public void setP_digi_doc_name (String p_digi_doc_name)
    {
        this.p_digi_doc_name = p_digi_doc_name;
    }

    public void setP_error_code (String p_error_code)
    {
        this.p_error_code = p_error_code;
    }

    public void setP_file_extn (String p_file_extn)
    {
        this.p_file_extn = p_file_extn;
    }

    public void setP_message (String p_message)
    {
        this.p_message = p_message;
    }

    public void setP_pymnt_list(ArrayList<PPymntList> p_pymnt_list) {
        this.p_pymnt_list = p_pymnt_list;
    }
}
