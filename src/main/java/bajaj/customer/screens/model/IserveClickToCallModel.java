/*
 * Serializable Gson model with five string slots, keys stringval1 to stringval5, which
 * IserveClickToCallRequestModel nests under p_in_obj_click. Each accessor only reads or assigns
 * its field.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IserveClickToCallModel implements Serializable {

    /**
     * Unlike in the larger models, field order here matches numeric key order; either way Gson
     * maps by the annotation names.
     */
    @SerializedName("stringval1")
    private String stringval1;

    @SerializedName("stringval2")
    private String stringval2;

    @SerializedName("stringval3")
    private String stringval3;

    @SerializedName("stringval4")
    private String stringval4;

    @SerializedName("stringval5")
    private String stringval5;

    public String getStringval1() {
        return stringval1;
    }

    public String getStringval2() {
        return stringval2;
    }

    public String getStringval3() {
        return stringval3;
    }

    public String getStringval4() {
        return stringval4;
    }

    public String getStringval5() {
        return stringval5;
    }

    /**
     * When an instance is built for a request, any slot left unset stays null. Under default Gson
     * settings it is dropped from the JSON rather than sent as null.
     */
    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }

    public void setStringval3(String stringval3) {
        this.stringval3 = stringval3;
    }

    public void setStringval4(String stringval4) {
        this.stringval4 = stringval4;
    }

    public void setStringval5(String stringval5) {
        this.stringval5 = stringval5;
    }
}
