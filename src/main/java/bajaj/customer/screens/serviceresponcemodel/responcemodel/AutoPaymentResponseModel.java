/*
 * Holds one response made of a customer id, a document name, a file extension, an error code, a
 * message and a list of RequestSearchListModel rows. Values come in through a JSON mapper or the
 * setters and go out through the matching getters. No method checks or transforms a value.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.RequestSearchListModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutoPaymentResponseModel {

    private String p_customer_id;

    /**
     * Only this field carries a SerializedName annotation, which fixes its JSON key. The other
     * fields rely on their own names, so renaming one of them changes the key it maps to under a
     * name-based mapper such as Gson.
     */
    @SerializedName("p_data_dtls")
    private ArrayList<RequestSearchListModel> p_data_dtls;

    private String p_digi_doc_name;

    private String p_error_code;

    private String p_file_extn;

    private String p_message;

    public String getP_customer_id ()
    {
        return p_customer_id;
    }

    public ArrayList<RequestSearchListModel> getP_data_dtls ()
    {
        return p_data_dtls;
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

    public void setP_customer_id (String p_customer_id)
    {
        this.p_customer_id = p_customer_id;
    }

    public void setP_data_dtls (ArrayList<RequestSearchListModel> p_data_dtls)
    {
        this.p_data_dtls = p_data_dtls;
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

}
