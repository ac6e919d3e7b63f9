/*
 * Gson holder for one errText string, public so it can be read directly or through the getter.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

public class GetPremiumErrorModel {
    @SerializedName("errText")
    public String errText;

    public String getErrText() {
        return errText;
    }

    public void setErrText(String errText) {
        this.errText = errText;
    }
}
