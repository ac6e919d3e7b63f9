/*
 * Collects a tax-residency declaration for a policy: customer and nationality details, a US-person
 * answer, country and TIN data, up to three attached documents and an OTP. No field carries a
 * SerializedName annotation, so with Gson every JSON key is the exact field name, including
 * mixed-case ones such as p_US_person and p_nameOf_country, and renaming a field silently changes
 * the request. Gson's default settings omit null fields, so only the parts a caller fills in are
 * sent.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import bajaj.customer.screens.model.StringVal20Model;

import java.io.Serializable;

public class FatcaRequestModel implements Serializable {
    /**
     * The US-person answer is a string, so its accepted values are set by the caller and the
     * server, not checked here.
     */
    private String p_US_person;

    private String p_address;

    private String p_application;

    private String p_country_of_birth;

    private String p_country_outside;

    private String p_cust_name;

    /**
     * Each attached document is described by three strings: a name, a file and an extension; this
     * first set of three is the general document.
     */
    private String p_doc_extn;

    /**
     * The file content travels as a string inside the request body, so a large file makes the
     * whole request large.
     */
    private String p_doc_file;

    private String p_doc_name;

    /**
     * The second set of three is for the passport document and follows the same name, file and
     * extension pattern.
     */
    private String p_doc_passport_extn;

    private String p_doc_passport_file;

    private String p_doc_passport_name;

    /**
     * The third set of three is for the TIN document; the TIN number itself is kept separately in
     * p_doc_tin_no.
     */
    private String p_doc_tin_extn;

    private String p_doc_tin_file;

    private String p_doc_tin_name;

    private String p_doc_tin_no;

    /**
     * The tagging flag is an opaque string whose values are decided outside this class.
     */
    private String p_fatca_tagging_flag;

    /**
     * This nested StringVal20Model is written as a JSON object; for Java serialization of this
     * class to succeed when the field is set, StringVal20Model must itself be Serializable.
     */
    private StringVal20Model p_foregin_obj;

    private String p_nameOf_country;

    private String p_nationality;

    /**
     * The OTP is held as entered; no length or format check happens here.
     */
    private String p_otp_mobile;

    private String p_policy_no;

    private String p_tax_residence;

    /**
     * TIN country and tax residence are separate fields, so they can differ for the same customer.
     */
    private String p_tin_country;

    private String p_user_id;

    public String getP_US_person() {
        return p_US_person;
    }

    public String getP_address() {
        return p_address;
    }

    public String getP_application() {
        return p_application;
    }

    public String getP_country_of_birth() {
        return p_country_of_birth;
    }

    public String getP_country_outside() {
        return p_country_outside;
    }

    public String getP_cust_name() {
        return p_cust_name;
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

    public String getP_doc_passport_extn() {
        return p_doc_passport_extn;
    }

    public String getP_doc_passport_file() {
        return p_doc_passport_file;
    }

    public String getP_doc_passport_name() {
        return p_doc_passport_name;
    }

    public String getP_doc_tin_extn() {
        return p_doc_tin_extn;
    }

    public String getP_doc_tin_file() {
        return p_doc_tin_file;
    }

    public String getP_doc_tin_name() {
        return p_doc_tin_name;
    }

    public String getP_doc_tin_no() {
        return p_doc_tin_no;
    }

    public String getP_fatca_tagging_flag() {
        return p_fatca_tagging_flag;
    }

    public StringVal20Model getP_foregin_obj() {
        return p_foregin_obj;
    }

    public String getP_nameOf_country() {
        return p_nameOf_country;
    }

    public String getP_nationality() {
        return p_nationality;
    }

    public String getP_otp_mobile() {
        return p_otp_mobile;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_tax_residence() {
        return p_tax_residence;
    }

    public String getP_tin_country() {
        return p_tin_country;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    /**
     * Setters only assign, so a caller must set every field the server expects before sending;
     * anything left unset stays null.
     */
    public void setP_US_person(String p_US_person) {
        this.p_US_person = p_US_person;
    }

    public void setP_address(String p_address) {
        this.p_address = p_address;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_country_of_birth(String p_country_of_birth) {
        this.p_country_of_birth = p_country_of_birth;
    }

    public void setP_country_outside(String p_country_outside) {
        this.p_country_outside = p_country_outside;
    }

    public void setP_cust_name(String p_cust_name) {
        this.p_cust_name = p_cust_name;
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

    public void setP_doc_passport_extn(String p_doc_passport_extn) {
        this.p_doc_passport_extn = p_doc_passport_extn;
    }

    public void setP_doc_passport_file(String p_doc_passport_file) {
        this.p_doc_passport_file = p_doc_passport_file;
    }

    public void setP_doc_passport_name(String p_doc_passport_name) {
        this.p_doc_passport_name = p_doc_passport_name;
    }

    public void setP_doc_tin_extn(String p_doc_tin_extn) {
        this.p_doc_tin_extn = p_doc_tin_extn;
    }

    public void setP_doc_tin_file(String p_doc_tin_file) {
        this.p_doc_tin_file = p_doc_tin_file;
    }

    public void setP_doc_tin_name(String p_doc_tin_name) {
        this.p_doc_tin_name = p_doc_tin_name;
    }

    public void setP_doc_tin_no(String p_doc_tin_no) {
        this.p_doc_tin_no = p_doc_tin_no;
    }

    public void setP_fatca_tagging_flag(String p_fatca_tagging_flag) {
        this.p_fatca_tagging_flag = p_fatca_tagging_flag;
    }

    public void setP_foregin_obj(StringVal20Model p_foregin_obj) {
        this.p_foregin_obj = p_foregin_obj;
    }

    public void setP_nameOf_country(String p_nameOf_country) {
        this.p_nameOf_country = p_nameOf_country;
    }

    public void setP_nationality(String p_nationality) {
        this.p_nationality = p_nationality;
    }

    public void setP_otp_mobile(String p_otp_mobile) {
        this.p_otp_mobile = p_otp_mobile;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_tax_residence(String p_tax_residence) {
        this.p_tax_residence = p_tax_residence;
    }

    public void setP_tin_country(String p_tin_country) {
        this.p_tin_country = p_tin_country;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
