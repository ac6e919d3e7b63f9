/*
 * Holds the user details object that Gson reads from the p_details_obj key, reached through
 * getUserData and setUserData; it is null when the key is absent.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.UserDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewRegResponseModel extends BaseResponseModel implements Serializable {

	@SerializedName("p_details_obj")
	private UserDetailsModel p_details_obj;

	public UserDetailsModel getUserData() {
		return p_details_obj;
	}
	public void setUserData(UserDetailsModel udm) {
		this.p_details_obj = udm;
	}
}
