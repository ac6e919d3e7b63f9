/*
 * Serializable Gson model with ten string fields bound to keys stringval1 through stringval10,
 * each with a plain getter and setter. Values pass through untouched: missing keys leave null,
 * extra keys are skipped and nothing is trimmed or converted. Serializable allows an instance to
 * be handed between components through Java serialization.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FormDetailsModel  implements Serializable {
    /**
     * The ten keys are declared in text sort order, which places stringval10 second. Field order
     * plays no part in how Gson matches keys.
     */
    @SerializedName("stringval1")
    private String stringval1;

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

    /**
     * Each getter returns its field directly. Callers must handle null, since no default is
     * applied when the reply omits a key.
     */
    public String getStringval1() {
        return stringval1;
    }

    public String getStringval10() {
        return stringval10;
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

    public String getStringval6() {
        return stringval6;
    }

    public String getStringval7() {
        return stringval7;
    }

    public String getStringval8() {
        return stringval8;
    }

    public String getStringval9() {
        return stringval9;
    }

    /**
     * Setters replace the field unconditionally. A later Gson serialization writes the non-null
     * values under their annotated keys.
     */
    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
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

    public void setStringval6(String stringval6) {
        this.stringval6 = stringval6;
    }

    public void setStringval7(String stringval7) {
        this.stringval7 = stringval7;
    }

    public void setStringval8(String stringval8) {
        this.stringval8 = stringval8;
    }

    public void setStringval9(String stringval9) {
        this.stringval9 = stringval9;
    }

}
