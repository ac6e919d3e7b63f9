/*
 * Describes a form download request: application, user id, policy number, form name, language and
 * a flag, all strings under keys equal to their field names.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadFormRequestModel implements Serializable {
    @SerializedName("p_application")
    private String p_application;

    /**
     * The flag is an opaque string; which values it takes and what each one selects are decided
     * outside this class.
     */
    @SerializedName("p_flag")
    private String p_flag;

    /**
     * Form name and language are passed as given, so a misspelled name or unsupported language is
     * caught only by the server, if at all.
     */
    @SerializedName("p_form_name")
    private String p_form_name;

    @SerializedName("p_language")
    private String p_language;

    @SerializedName("p_policy_no")
    private String p_policy_no;

    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_flag() {
        return p_flag;
    }

    public String getP_form_name() {
        return p_form_name;
    }

    public String getP_language() {
        return p_language;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_flag(String p_flag) {
        this.p_flag = p_flag;
    }

    public void setP_form_name(String p_form_name) {
        this.p_form_name = p_form_name;
    }

    public void setP_language(String p_language) {
        this.p_language = p_language;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
