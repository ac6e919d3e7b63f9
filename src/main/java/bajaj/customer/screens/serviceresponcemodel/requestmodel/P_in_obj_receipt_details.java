/*
 * Holds three string values under the JSON keys stringval1, stringval2 and stringval6, the only
 * keys Gson reads or writes for this class; by default, other keys in an incoming object are
 * ignored. It is Serializable and has only String fields, so it can go through Java serialization
 * as it stands.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P_in_obj_receipt_details implements Serializable {

    @SerializedName("stringval1")
    private String stringval1;

    @SerializedName("stringval2")
    private String stringval2;

    @SerializedName("stringval6")
    private String stringval6;

    public String getStringval1() {
        return stringval1;
    }

    public String getStringval2() {
        return stringval2;
    }

    public String getStringval6() {
        return stringval6;
    }

    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }

    public void setStringval6(String stringval6) {
        this.stringval6 = stringval6;
    }
}
