/*
 * Carries one fund list that Gson reads from the p_fund_lst key, next to what BaseResponseModel
 * holds; it is null when the key is missing.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.FundDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FundDetailsResponseModel extends BaseResponseModel {
	@SuppressWarnings("CanBeFinal")
	@SerializedName("p_fund_lst")
	ArrayList<FundDetailsModel> p_fund_lst;

	public ArrayList<FundDetailsModel> getP_fund_lst() {return p_fund_lst;
	}

	public void setP_fund_lst(ArrayList<FundDetailsModel> p_fund_lst) {
		this.p_fund_lst = p_fund_lst;
	}
}
