/*
 * Holds a personal-details update: Aadhaar and PAN numbers, one attached document given as name,
 * extension and content, an OTP, the application and the user id. The document keys and
 * p_otp_mobile are the same strings that UpdateBankDetailsRequestModel uses, so JSON from the two
 * classes shares those keys. Every value is a private String, passed through unchanged and null
 * until set.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePersonalDetailsRequestModel implements Serializable {
    @SerializedName("p_aadhar_no")
    private String p_aadhar_no;
    @SerializedName("p_application")
    private String p_application;
    @SerializedName("p_doc_extn")
    private String p_doc_extn;
    /**
     * The document content is a single String with no encoding or size limit applied here.
     */
    @SerializedName("p_doc_file")
    private String p_doc_file;
    @SerializedName("p_doc_name")
    private String p_doc_name;
    /**
     * The key p_otp_mobile matches the one in UpdateBankDetailsRequestModel, not the p_mobile_otp
     * used by the Aadhaar and contact models.
     */
    @SerializedName("p_otp_mobile")
    private String p_otp_mobile;
    /**
     * The PAN number is stored as given, with no format or case check.
     */
    @SerializedName("p_pan_no")
    private String p_pan_no;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_aadhar_no() {
        return p_aadhar_no;
    }

    public String getP_application() {
        return p_application;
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

    public String getP_otp_mobile() {
        return p_otp_mobile;
    }

    public String getP_pan_no() {
        return p_pan_no;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_aadhar_no(String p_aadhar_no) {
        this.p_aadhar_no = p_aadhar_no;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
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

    public void setP_otp_mobile(String p_otp_mobile) {
        this.p_otp_mobile = p_otp_mobile;
    }

    public void setP_pan_no(String p_pan_no) {
        this.p_pan_no = p_pan_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
