/*
 * Holds the payment list Gson reads from the p_pymnt_list key. The accessors are named
 * RenewalPaymentList instead, so a search for the key name finds only the field.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.OnlineRenewalModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineRenewalResponseModel extends BaseResponseModel{
	@SerializedName("p_pymnt_list")
	private ArrayList<OnlineRenewalModel> p_pymnt_list;

    public ArrayList<OnlineRenewalModel> getRenewalPaymentList() {
        return p_pymnt_list;
    }
    public void setRenewalPaymentList(ArrayList<OnlineRenewalModel> sbl) {
        this.p_pymnt_list = sbl;
    }
}
