/*
 * Holds the p_user_id value from a login reply, reached through getUserID and setUserID.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

public class LoginResponseModel extends BaseResponseModel {

	@SerializedName("p_user_id")
	private String p_user_id;

	public String getUserID() {
		return p_user_id;
	}
	public void setUserID(String uid) {
		this.p_user_id = uid;
	}
}
