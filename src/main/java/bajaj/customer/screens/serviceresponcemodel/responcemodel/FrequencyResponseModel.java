/*
 * Adds one FrequencyDetailModel object, read from the JSON key p_freq_dts, to the inherited error
 * code and message. The field stays null until assigned.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.FrequencyDetailModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrequencyResponseModel extends BaseResponseModel implements Serializable {

    @SerializedName("p_freq_dts")
    private FrequencyDetailModel p_freq_dts;

    public FrequencyDetailModel getP_freq_dts() {
        return p_freq_dts;
    }

    public void setP_freq_dts(FrequencyDetailModel p_freq_dts) {
        this.p_freq_dts = p_freq_dts;
    }

}
