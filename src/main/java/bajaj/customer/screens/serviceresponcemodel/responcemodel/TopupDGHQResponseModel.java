/*
 * Gson fills p_q_dtls with one StringVal20Model per question; a missing key leaves it null, and
 * BaseResponseModel holds the shared reply fields.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.StringVal20Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The health-declaration questions asked before a top-up.
 */
public class TopupDGHQResponseModel extends BaseResponseModel implements Serializable {
    @SerializedName("p_q_dtls")
    private ArrayList<StringVal20Model> p_q_dtls;

    public ArrayList<StringVal20Model> getP_q_dtls() {
        return p_q_dtls;
    }
}
