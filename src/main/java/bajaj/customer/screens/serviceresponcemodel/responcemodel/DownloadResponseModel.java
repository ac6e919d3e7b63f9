/*
 * Holds six strings from a response: a download link alongside a customer id, document name, file
 * extension, error code and message, each with a plain getter and setter.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

public class DownloadResponseModel
{
    /**
     * These fields are package-private and unannotated. Classes in the same package can write them
     * directly, and a name-based mapper links each one to the JSON key of the same name. Every
     * field stays null until assigned.
     */
    String p_customer_id;

    String p_digi_doc_name;

    String p_download_link;

    String p_error_code;

    String p_file_extn;

    String p_message;

    public String getP_customer_id ()
    {
        return p_customer_id;
    }

    public String getP_digi_doc_name ()
    {
        return p_digi_doc_name;
    }

    public String getP_download_link ()
    {
        return p_download_link;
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

    public void setP_customer_id (String p_customer_id)
    {
        this.p_customer_id = p_customer_id;
    }

    public void setP_digi_doc_name (String p_digi_doc_name)
    {
        this.p_digi_doc_name = p_digi_doc_name;
    }

    public void setP_download_link (String p_download_link)
    {
        this.p_download_link = p_download_link;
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
}
