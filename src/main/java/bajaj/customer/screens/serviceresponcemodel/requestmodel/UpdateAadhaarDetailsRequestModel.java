/*
 * Holds an Aadhaar number with the mobile OTP, application and user id for one update call. Every
 * value is a String passed through unchanged. Serializable lets the object travel whole, for
 * example through an Android Intent, and Gson writes it as flat JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are package-private and null until set. The SerializedName string p_aadhar_no matches the key of the
 * same name in UpdatePersonalDetailsRequestModel.
 */
public class UpdateAadhaarDetailsRequestModel implements Serializable {

    /**
     * Stored as text, so the number keeps any spaces or leading zeros the caller puts in, and no
     * length check is made.
     */
    @SerializedName("p_aadhar_no")
    String p_aadhar_no;
    @SerializedName("p_application")
    String p_application;
    /**
     * No length or digit check happens here, so whatever OTP text is set is sent as given.
     */
    @SerializedName("p_mobile_otp")
    String p_mobile_otp;
    @SerializedName("p_user_id")
    String p_user_id;

    public String getP_aadhar_no() {
        return p_aadhar_no;
    }

    public String getP_application() {
        return p_application;
    }

    public String getP_mobile_otp() {
        return p_mobile_otp;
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

    public void setP_mobile_otp(String p_mobile_otp) {
        this.p_mobile_otp = p_mobile_otp;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
