/*
 * Gson fills the multiplier, sum assured and fund list from the reply keys named in
 * SerializedName. Both amounts arrive as text, so callers parse them themselves, and a missing key
 * leaves its field null.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NewFundsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The top-up multiplier and sum assured, with the funds the top-up can go to.
 */
public class TopupMultiResponseModel extends BaseResponseModel implements Serializable {
    /**
     * The key is spelled "p_multipier" and must match the reply exactly, or the field stays null.
     */
    @SerializedName("p_multipier")
    private String p_multipier;
    @SerializedName("p_sum_assured")
    private String p_sum_assured;
    @SerializedName("p_req_dtls")
    private ArrayList<NewFundsModel> p_req_dtls;

    public String getP_multipier() {
        return p_multipier;
    }

    public String getP_sum_assured() {
        return p_sum_assured;
    }

    public ArrayList<NewFundsModel> getP_req_dtls() {
        return p_req_dtls;
    }
}
