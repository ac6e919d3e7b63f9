/*
 * Carries the application and a P_in_obj_1_it object for a certificate request; with no
 * annotations, Gson uses the field names as the JSON keys.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

/**
 * The accessor names match the field p_in_obj_1_it.
 */
public class DownloadITCertificateRequestModel {

    private String p_application;

    /**
     * This field is package-private, so same-package code can also set it directly.
     */
    P_in_obj_1_it p_in_obj_1_it;

    public String getP_application() {
        return p_application;
    }

    public P_in_obj_1_it getP_in_obj_1_it() {
        return p_in_obj_1_it;
    }

    public void setP_application(String p_application) {
        this.p_application = p_application;
    }

    public void setP_in_obj_1_it(P_in_obj_1_it p_in_obj_1_it) {
        this.p_in_obj_1_it = p_in_obj_1_it;
    }
}
