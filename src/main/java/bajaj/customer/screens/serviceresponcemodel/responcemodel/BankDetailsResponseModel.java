/*
 * Adds a bank list, whose rows reuse CityListModel, to the inherited error code and message. The
 * annotation keeps the JSON key p_bank_lst fixed even if the field is renamed.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.CityListModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BankDetailsResponseModel extends BaseResponseModel implements Serializable{
    @SerializedName("p_bank_lst")
     ArrayList<CityListModel> p_bank_lst;

    public ArrayList<CityListModel> getP_bank_lst() {
        return p_bank_lst;
    }

    public void setP_bank_lst(ArrayList<CityListModel> p_bank_lst) {
        this.p_bank_lst = p_bank_lst;
    }
}
