package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.StringVal20Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a saved top-up or declaration; stringval1 of p_payment_data is the payment page.
 */
public class TopupSaveResponseModel extends BaseResponseModel implements Serializable {
    @SerializedName("p_payment_data")
    private StringVal20Model p_payment_data;

    public StringVal20Model getP_payment_data() {
        return p_payment_data;
    }
}
