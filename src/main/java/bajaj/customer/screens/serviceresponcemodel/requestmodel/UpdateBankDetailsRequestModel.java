/*
 * Collects the values for a bank-details update: holder name, account number, bank, city and IFSC
 * code. It also carries one attached document, given as name, extension and file content, plus an
 * OTP, the application and the user id. Each field is a private String reached only through its
 * getter or setter. The class declares no serialVersionUID, so Java derives one from its shape,
 * and adding or renaming a field changes it.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBankDetailsRequestModel implements Serializable {
    @SerializedName("p_accnt_holder_name")
    private String p_accnt_holder_name;
    /**
     * Kept as a String, so leading zeros in an account number such as "0012345" are kept and it
     * can never overflow.
     */
    @SerializedName("p_account_number")
    private String p_account_number;
    @SerializedName("p_application")
    private String p_application;
    @SerializedName("p_bank_name")
    private String p_bank_name;
    @SerializedName("p_city_name")
    private String p_city_name;
    /**
     * The same three document fields, with identical SerializedName strings, appear in
     * UpdatePersonalDetailsRequestModel.
     */
    @SerializedName("p_doc_extn")
    private String p_doc_extn;
    /**
     * The whole document content is a single String. Nothing here encodes or limits it, so the
     * caller supplies it already in the form the service expects.
     */
    @SerializedName("p_doc_file")
    private String p_doc_file;
    @SerializedName("p_doc_name")
    private String p_doc_name;
    /**
     * The IFSC code is neither checked nor normalized here, so its case and spacing are sent as
     * given.
     */
    @SerializedName("p_ifsc_code")
    private String p_ifsc_code;
    /**
     * This is p_otp_mobile here but p_mobile_otp in UpdateContactRequestModel and
     * UpdateAadhaarDetailsRequestModel. Each SerializedName string matches its own field.
     */
    @SerializedName("p_otp_mobile")
    private String p_otp_mobile;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_accnt_holder_name() {
        return p_accnt_holder_name;
    }

    public String getP_account_number() {
        return p_account_number;
    }

    public String getP_application() {
        return p_application;
    }

    public String getP_bank_name() {
        return p_bank_name;
    }

    public String getP_city_name() {
        return p_city_name;
    }

    public String getP_doc_extn() {
        return p_doc_extn;
    }

    public String getP_doc_file() {
        return p_doc_file;
    }

    public String getP_doc_name() {
        return p_doc_name;
    }

    public String getP_ifsc_code() {
        return p_ifsc_code;
    }

    public String getP_otp_mobile() {
        return p_otp_mobile;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    /**
     * Each setter only stores its argument, so null values and empty strings are both accepted.
     */
    public void setP_accnt_holder_name(String p_accnt_holder_name) {
        this.p_accnt_holder_name = p_accnt_holder_name;
    }

    public void setP_account_number(String p_account_number) {
        this.p_account_number = p_account_number;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_bank_name(String p_bank_name) {
        this.p_bank_name = p_bank_name;
    }

    public void setP_city_name(String p_city_name) {
        this.p_city_name = p_city_name;
    }

    public void setP_doc_extn(String p_doc_extn) {
        this.p_doc_extn = p_doc_extn;
    }

    public void setP_doc_file(String p_doc_file) {
        this.p_doc_file = p_doc_file;
    }

    public void setP_doc_name(String p_doc_name) {
        this.p_doc_name = p_doc_name;
    }

    public void setP_ifsc_code(String p_ifsc_code) {
        this.p_ifsc_code = p_ifsc_code;
    }

    /**
     * Only this setter fills the p_otp_mobile key in this class.
     */
    public void setP_otp_mobile(String p_otp_mobile) {
        this.p_otp_mobile = p_otp_mobile;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
