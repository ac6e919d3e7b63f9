/*
 * Request wrapper that Gson turns into an object with p_application and p_user_id strings and a
 * nested p_in_obj_click object built from IserveClickToCallModel's stringval keys.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IserveClickToCallRequestModel implements Serializable {
    @SerializedName("p_application")
    private String p_application;

    @SerializedName("p_in_obj_click")
    private IserveClickToCallModel p_in_obj_click;

    @SerializedName("p_user_id")
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public IserveClickToCallModel getP_in_obj_click() {
        return p_in_obj_click;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    /**
     * Stores the caller's model by reference, so edits made to it after this call still appear
     * when the request is serialized. With default Gson settings, a null here omits the key.
     */
    public void setP_in_obj_click(IserveClickToCallModel p_in_obj_click) {
        this.p_in_obj_click = p_in_obj_click;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
