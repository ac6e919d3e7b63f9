/*
 * Wraps one string kept under the JSON key default; because default is a Java keyword, the field
 * takes another name and the annotation supplies the key.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

public class LocalizableParams {

    @SerializedName("default")
    String default1;

    public String getDefault1() {
        return default1;
    }

    public void setDefault1(String default1) {
        this.default1 = default1;
    }
}
