/*
 * Carries a premium string and a list of GetPremiumErrorModel entries under the keys p_premium and
 * weo_p_error. It does not extend BaseResponseModel, so errors arrive as this list instead of as a
 * code and message.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.GetPremiumErrorModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ETouchPremiumResponseModel {
    @SerializedName("p_premium")
    private String p_premium;
    @SerializedName("weo_p_error")
    private ArrayList<GetPremiumErrorModel> weo_p_error;

    public ArrayList<GetPremiumErrorModel> getError() {
        return weo_p_error;
    }

    public String getPremium() {
        return p_premium;
    }

    public void setError(ArrayList<GetPremiumErrorModel> weo_p_error) {
        this.weo_p_error = weo_p_error;
    }

    public void setPremium(String p_premium) {
        this.p_premium = p_premium;
    }
}
