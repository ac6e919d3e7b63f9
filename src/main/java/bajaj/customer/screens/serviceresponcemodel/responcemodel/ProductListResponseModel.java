package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.ProductModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Three lists of the same ProductModel type, told apart only by their SerializedName strings. The accessor
 * names match neither field nor string: p_prod_details (SerializedName "p_prod_list_100") is exposed as
 * ProductDetails, and p_in_list1 as FundNavHistory.
 */
public class ProductListResponseModel extends BaseResponseModel implements Serializable {

	@SerializedName("p_prod_list")
	private ArrayList<ProductModel> p_prod_list;

	@SerializedName("p_prod_list_100")
	private ArrayList<ProductModel> p_prod_details;

	@SerializedName("p_in_list1")
	private ArrayList<ProductModel> p_in_list1;

	/**
	 * Returns p_in_list1 and not a field named after this method.
	 */
	public ArrayList<ProductModel> getFundNavHistory() {
		return p_in_list1;
	}
	public ArrayList<ProductModel> getProductDetails() {
		return p_prod_details;
	}
	public ArrayList<ProductModel> getProductList() {
		return p_prod_list;
	}
	public void setFundNavHistory(ArrayList<ProductModel> p_in_list1) {
		this.p_in_list1 = p_in_list1;
	}
	public void setProductDetails(ArrayList<ProductModel> p_prod_details) {
		this.p_prod_details = p_prod_details;
	}
	public void setProductList(ArrayList<ProductModel> p_prod_list) {
		this.p_prod_list = p_prod_list;
	}
}
