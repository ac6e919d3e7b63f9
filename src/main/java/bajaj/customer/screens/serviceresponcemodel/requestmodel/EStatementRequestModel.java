/*
 * Gathers the inputs of a statement request: application, policy number, user id, statement type,
 * year and a flag. Each is a string serialized under its field name. The fields are
 * package-private, so same-package code may skip the setters.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EStatementRequestModel implements Serializable{

     @SerializedName("p_application")
    String p_application;

     @SerializedName("p_flag")
    String p_flag;

     @SerializedName("p_policy_no")
    String p_policy_no;

     /**
      * Statement type and flag are free-form strings whose accepted values are set outside this
      * class.
      */
     @SerializedName("p_stmt_type")
    String p_stmt_type;

      @SerializedName("p_user_id")
    String p_user_id;

    /**
     * The year is a string too, so it is sent as JSON text, not a number, and nothing here checks
     * it.
     */
    @SerializedName("p_year")
    String p_year;

    public String getP_application() {
        return p_application;
    }

    public String getP_flag() {
        return p_flag;
    }

    public String getP_policy_no() {
        return p_policy_no;
    }

    public String getP_stmt_type() {
        return p_stmt_type;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public String getP_year() {
        return p_year;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_flag(String p_flag) {
        this.p_flag = p_flag;
    }

    public void setP_policy_no(String p_policy_no) {
        this.p_policy_no = p_policy_no;
    }

    public void setP_stmt_type(String p_stmt_type) {
        this.p_stmt_type = p_stmt_type;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    public void setP_year(String p_year) {
        this.p_year = p_year;
    }
}
