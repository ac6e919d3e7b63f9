/*
 * Holds a response of five strings and one StringVal20Model object, read and written through plain
 * accessors.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.StringVal20Model;

public class EnachResponseModel
{
    /**
     * These fields are unannotated, so under a name-based mapper each JSON key must equal the
     * field name.
     */
    private String p_customer_id;

    private String p_digi_doc_name;

    private String p_error_code;

    private String p_file_extn;

    private String p_message;

    /**
     * This is a single object, not a list as in the other StringVal20Model responses in this
     * package. It is package-private, has no initializer and stays null until set, so callers of
     * getP_pol_details must handle null.
     */
    StringVal20Model p_pol_details;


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

    public StringVal20Model getP_pol_details() {
        return p_pol_details;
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

    public void setP_pol_details(StringVal20Model p_pol_details) {
        this.p_pol_details = p_pol_details;
    }
}
