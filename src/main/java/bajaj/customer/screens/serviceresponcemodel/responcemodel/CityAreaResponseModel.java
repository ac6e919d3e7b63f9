/*
 * Adds a list of CityListModel entries, under the JSON key p_city_lst, to the inherited error code
 * and message. The list is null until assigned and is returned without copying.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.CityListModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CityAreaResponseModel extends BaseResponseModel implements Serializable {

    @SerializedName("p_city_lst")
    ArrayList<CityListModel> p_city_lst;

    public ArrayList<CityListModel> getP_city_lst() {
        return p_city_lst;
    }

    public void setP_city_lst(ArrayList<CityListModel> p_city_lst) {
        this.p_city_lst = p_city_lst;
    }
}
