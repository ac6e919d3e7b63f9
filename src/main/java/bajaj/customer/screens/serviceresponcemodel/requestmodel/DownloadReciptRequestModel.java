/*
 * Carries the application and a P_in_obj_receipt_details object for a receipt request; its JSON
 * keys start with a capital P.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadReciptRequestModel implements Serializable {
    @SerializedName("P_application")
    private String P_application;

    /**
     * The Java field name ends in Object, but the annotation keeps the JSON key as
     * P_in_obj_receipt_details, and the accessors are named after that key too.
     */
    @SerializedName("P_in_obj_receipt_details")
    private P_in_obj_receipt_details P_in_obj_receipt_detailsObject;

    public String getP_application() {
        return P_application;
    }

    public P_in_obj_receipt_details getP_in_obj_receipt_details() {
        return P_in_obj_receipt_detailsObject;
    }

    public void setP_application(String p_application) {
        P_application = p_application;
    }

    public void setP_in_obj_receipt_details(P_in_obj_receipt_details p_in_obj_receipt_details) {
        P_in_obj_receipt_detailsObject = p_in_obj_receipt_details;
    }
}
