/*
 * Wraps a list read from the weo_p_error key. Unlike most sibling models it does not extend
 * BaseResponseModel, so this list is the only thing Gson fills here.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.FundUpdateSMSBaseModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FundUpdateSMSResponseModel implements Serializable{
    @SerializedName("weo_p_error")
    private ArrayList<FundUpdateSMSBaseModel> weo_p_error;

    public ArrayList<FundUpdateSMSBaseModel> getWeo_p_error() {
        return weo_p_error;
    }

    public void setWeo_p_error(ArrayList<FundUpdateSMSBaseModel> weo_p_error) {
        this.weo_p_error = weo_p_error;
    }
}
