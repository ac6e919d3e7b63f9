/*
 * Holds the old and new password with the application and user id for one password change. Both
 * passwords stay as plain Strings in the object until it is dropped, and they go into the JSON as
 * set.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePasswordRequestModel implements Serializable {

    @SerializedName("p_application")
    private String p_application;
    /**
     * Nothing here checks that the new password differs from the old one or meets any length, so
     * that is left to the caller or the service.
     */
    @SerializedName("p_new_pass")
    private String p_new_pass;
    @SerializedName("p_old_pass")
    private String p_old_pass;
    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public String getP_new_pass() {
        return p_new_pass;
    }

    public String getP_old_pass() {
        return p_old_pass;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_new_pass(String p_new_pass) {
        this.p_new_pass = p_new_pass;
    }

    public void setP_old_pass(String p_old_pass) {
        this.p_old_pass = p_old_pass;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
