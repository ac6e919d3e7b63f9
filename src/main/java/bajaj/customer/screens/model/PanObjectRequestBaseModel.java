/*
 * Bundles an application string, a user id and a nested PanObjectRequestModel behind plain
 * accessors; with no annotations, a reflection-based JSON mapper takes its keys from the field
 * names, such as p_in_obj_pan.
 */
package bajaj.customer.screens.model;

public class PanObjectRequestBaseModel {
    private String p_application;
    private PanObjectRequestModel p_in_obj_pan;
    private String p_user_id;

    public String getP_application() {
        return p_application;
    }

    public PanObjectRequestModel getP_in_obj_pan() {
        return p_in_obj_pan;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_in_obj_pan(PanObjectRequestModel p_in_obj_pan) {
        this.p_in_obj_pan = p_in_obj_pan;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }
}
