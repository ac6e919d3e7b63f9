/*
 * Holds a parsed request reply with three lists that Gson fills from the keys p_req_dtls,
 * weo_p_error and p_search_list_20, next to what BaseResponseModel holds. Any key missing from the
 * reply leaves its list null. Each getter returns the stored list, not a copy.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.FundUpdateSMSBaseModel;
import bajaj.customer.screens.model.RequestSearchListModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * weo_p_error has the same element type and SerializedName string as in FundUpdateSMSResponseModel.
 * p_req_dtls and p_search_list_20 both hold RequestSearchListModel, so only the field chosen tells
 * their contents apart.
 */
public class RequestResponseModel extends BaseResponseModel implements Serializable {
    /**
     * The CanBeFinal suppression only silences an inspection; the field stays non-final so the
     * setter below can assign it.
     */
    @SerializedName("p_req_dtls")
    @SuppressWarnings("CanBeFinal")
    private ArrayList<RequestSearchListModel> p_req_dtls;

    @SerializedName("weo_p_error")
    @SuppressWarnings("CanBeFinal")
    private ArrayList<FundUpdateSMSBaseModel> weo_p_error;

    /**
     * The 20 is part of the JSON key Gson matches; nothing in this class limits the list to twenty
     * entries.
     */
    @SerializedName("p_search_list_20")
    @SuppressWarnings("CanBeFinal")
    private ArrayList<RequestSearchListModel> p_search_list_20;

    public ArrayList<RequestSearchListModel> getP_req_dtls() {
        return p_req_dtls;
    }

    public ArrayList<RequestSearchListModel> getP_search_list_20() {
        return p_search_list_20;
    }

    public ArrayList<FundUpdateSMSBaseModel> getWeo_p_error() {
        return weo_p_error;
    }

    public void setP_req_dtls(ArrayList<RequestSearchListModel> p_req_dtls) {
        this.p_req_dtls = p_req_dtls;
    }

    public void setP_search_list_20(ArrayList<RequestSearchListModel> p_search_list_20) {
        this.p_search_list_20 = p_search_list_20;
    }

    public void setWeo_p_error(ArrayList<FundUpdateSMSBaseModel> weo_p_error) {
        this.weo_p_error = weo_p_error;
    }
}
