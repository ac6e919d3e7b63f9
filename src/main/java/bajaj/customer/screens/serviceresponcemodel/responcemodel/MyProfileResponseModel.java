/*
 * Holds a parsed profile reply: a list of country-code entries and one profile-details object.
 * Gson fills each from the key in its SerializedName, next to what BaseResponseModel holds.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.CountryCodeModel;
import bajaj.customer.screens.model.MyProfileDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Field names differ from the strings given to SerializedName (countryCodeModel against p_country_code), so
 * each must be changed separately.
 */
public class MyProfileResponseModel extends BaseResponseModel implements Serializable{
	/**
	 * This list is null, not empty, when the reply has no p_country_code key, so code that
	 * iterates it must check for null first.
	 */
	@SerializedName("p_country_code")
	private ArrayList<CountryCodeModel> countryCodeModel;
	@SerializedName("p_user_profile")
	private MyProfileDetailsModel myProfileDetailsModel;

	public ArrayList<CountryCodeModel> getCountryCodeModel() {
		return countryCodeModel;
	}

	public MyProfileDetailsModel getMyProfileDetailsModel() {
		return myProfileDetailsModel;
	}

	public void setCountryCodeModel(ArrayList<CountryCodeModel> countryCodeModel) {
		this.countryCodeModel = countryCodeModel;
	}

	public void setMyProfileDetailsModel(MyProfileDetailsModel myProfileDetailsModel) {
		this.myProfileDetailsModel = myProfileDetailsModel;
	}
}
