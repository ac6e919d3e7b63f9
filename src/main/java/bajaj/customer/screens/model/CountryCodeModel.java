/*
 * Gson model carrying the same ten stringval keys as the other list models but exposing only two:
 * stringval1 as the code number and stringval2 as the country-with-code text.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryCodeModel implements Serializable {

    @SerializedName("stringval1")
    private String stringval1;

    /**
     * Gson fills stringval3 to stringval10 from JSON, yet no accessor here reads or writes them.
     */
    @SerializedName("stringval10")
    private String stringval10;

    @SerializedName("stringval2")
    private String stringval2;

    @SerializedName("stringval3")
    private String stringval3;

    @SerializedName("stringval4")
    private String stringval4;

    @SerializedName("stringval5")
    private String stringval5;

    @SerializedName("stringval6")
    private String stringval6;

    @SerializedName("stringval7")
    private String stringval7;

    @SerializedName("stringval8")
    private String stringval8;

    @SerializedName("stringval9")
    private String stringval9;

    public String getCodeNumber() {
        return stringval1;
    }

    public String getContryWithCode() {
        return stringval2;
    }

    /**
     * The setter writes stringval1, so it feeds getCodeNumber even though its name differs from
     * the key.
     */
    public void setCodeNumber(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setContryWithCode(String stringval2) {
        this.stringval2 = stringval2;
    }

}
