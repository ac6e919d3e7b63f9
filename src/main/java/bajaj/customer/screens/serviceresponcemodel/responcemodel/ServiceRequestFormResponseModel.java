/*
 * Gson fills the two lists from the reply keys named in SerializedName, and BaseResponseModel
 * supplies the shared reply fields. A key missing from the reply leaves its list null, so callers
 * must check the getters for null before looping.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.FormDetailsModel;
import bajaj.customer.screens.model.LanguageDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The service request forms offered for a policy and the languages they come in.
 */
public class ServiceRequestFormResponseModel extends BaseResponseModel implements Serializable {
    /**
     * Because the JSON key is named here, the Java field can be renamed without breaking parsing.
     */
    @SerializedName("p_forms_dtls")
    private ArrayList<FormDetailsModel> p_forms_dtls;
    @SerializedName("p_lang_dtls")
    private ArrayList<LanguageDetailsModel> p_lang_dtls;

    public ArrayList<FormDetailsModel> getP_forms_dtls() {
        return p_forms_dtls;
    }

    public ArrayList<LanguageDetailsModel> getP_lang_dtls() {
        return p_lang_dtls;
    }
}
