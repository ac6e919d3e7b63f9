/*
 * Carries one string that Gson reads from the p_url key, next to what BaseResponseModel holds; it
 * is null if absent.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundSwitchResponseModel extends BaseResponseModel implements Serializable {
	@SerializedName("p_url")
	String p_url;

	public String getP_url() {
		return p_url;
	}

	public void setP_url(String p_url) {
		this.p_url = p_url;
	}
}
