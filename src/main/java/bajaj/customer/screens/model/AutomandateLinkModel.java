/*
 * Gson-mapped holder for one string, read from and written to the JSON key p_download_link.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

public class AutomandateLinkModel {

    @SerializedName("p_download_link")
    private String p_download_link;

    public String getP_download_link() {
        return p_download_link;
    }

    public void setP_download_link(String p_download_link) {
        this.p_download_link = p_download_link;
    }

}
