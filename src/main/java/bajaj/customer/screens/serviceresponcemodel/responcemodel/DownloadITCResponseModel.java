/*
 * Extends the shared error response with two strings taken from the keys p_dwn_link and
 * p_lob_data.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadITCResponseModel extends BaseResponseModel implements Serializable {

    @SerializedName("p_dwn_link")
    private String p_dwn_link;

    @SerializedName("p_lob_data")
    private String p_lob_data;

    /**
     * The accessor names differ from the field names, but the mapping comes from the field
     * annotations.
     */
    public String getDWnLink() {
        return p_dwn_link;
    }

    public String getLobData() {
        return p_lob_data;
    }

    public void setDwnLink(String p_dwn_link) {
        this.p_dwn_link = p_dwn_link;
    }

    public void setLobData(String p_lob_data) {
        this.p_lob_data = p_lob_data;
    }
}
