/*
 * Adds one string, read from the JSON key p_url, to the inherited error code and message. It stays
 * null unless set.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadFormResponseModel extends BaseResponseModel implements Serializable {

    @SerializedName("p_url")
    private String p_url;

    public String getP_url() {
        return p_url;
    }

    public void setP_url(String p_url) {
        this.p_url = p_url;
    }
}
