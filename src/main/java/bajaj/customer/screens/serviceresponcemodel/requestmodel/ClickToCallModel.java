/*
 * Holds a click-to-call request: application, user id and a nested P_in_obj_click object. With no
 * SerializedName annotations, Gson takes the JSON keys from the field names, so renaming a field
 * changes the wire format.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

public class ClickToCallModel {
    private String p_application;

    private P_in_obj_click p_in_obj_click;

    private String p_user_id;

    public String getP_application ()
    {
        return p_application;
    }

    public void setP_application (String p_application)
    {
        this.p_application = p_application;
    }

    public P_in_obj_click getP_in_obj_click ()
    {
        return p_in_obj_click;
    }

    public void setP_in_obj_click (P_in_obj_click p_in_obj_click)
    {
        this.p_in_obj_click = p_in_obj_click;
    }

    public String getP_user_id ()
    {
        return p_user_id;
    }

    public void setP_user_id (String p_user_id)
    {
        this.p_user_id = p_user_id;
    }

    /**
     * The string embeds the nested object's own toString, or null if it is unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [p_application = "+p_application+", p_in_obj_click = "+p_in_obj_click+", p_user_id = "+p_user_id+"]";
    }
}
