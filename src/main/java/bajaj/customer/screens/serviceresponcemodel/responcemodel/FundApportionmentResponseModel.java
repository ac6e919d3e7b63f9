/*
 * Holds a parsed reply listing existing and new fund entries for one policy and product. Gson
 * fills the four annotated fields, along with those BaseResponseModel declares, from JSON keys
 * named in each SerializedName. Any key absent from the reply leaves its field null.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FundApportionmentResponseModel extends BaseResponseModel implements Serializable{
	@SerializedName("p_exist_funds")
	private ArrayList<ExistingFundModel> p_exist_funds;
	/**
	 * Gson fills this only from a JSON key spelled exactly p_new_fuds; a key spelled any other way
	 * leaves it null.
	 */
	@SerializedName("p_new_fuds")
	private ArrayList<NewFundsModel> p_new_fuds;
	@SerializedName("p_policy_no")
	private String p_policy_no;
	@SerializedName("p_prod_id")
	private String p_prod_id;

	/**
	 * Returns the stored list itself, so changes a caller makes show up in this model.
	 */
	public ArrayList<ExistingFundModel> getP_exist_funds() {
		return p_exist_funds;
	}

	public ArrayList<NewFundsModel> getP_new_fuds() {
		return p_new_fuds;
	}

	public String getP_policy_no() {
		return p_policy_no;
	}

	public String getP_prod_id() {
		return p_prod_id;
	}

	public void setP_exist_funds(ArrayList<ExistingFundModel> p_exist_funds) {
		this.p_exist_funds = p_exist_funds;
	}

	public void setP_new_fuds(ArrayList<NewFundsModel> p_new_fuds) {
		this.p_new_fuds = p_new_fuds;
	}

	public void setP_policy_no(String p_policy_no) {
		this.p_policy_no = p_policy_no;
	}

	public void setP_prod_id(String p_prod_id) {
		this.p_prod_id = p_prod_id;
	}
}
