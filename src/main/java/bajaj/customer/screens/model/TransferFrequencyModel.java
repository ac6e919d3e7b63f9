/*
 * Holds four positional strings that Gson maps from keys stringval1 to stringval4, reachable both
 * as public fields and through accessors over the same storage. Unlike the twenty-field models, it
 * is not Serializable.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

public class TransferFrequencyModel {
    /**
     * A key missing from the JSON leaves its field null, and the getters return that null
     * unchanged.
     */
    @SerializedName("stringval1")
    public String stringval1;
    @SerializedName("stringval2")
    public String stringval2;
    @SerializedName("stringval3")
    public String stringval3;
    @SerializedName("stringval4")
    public String stringval4;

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
}
