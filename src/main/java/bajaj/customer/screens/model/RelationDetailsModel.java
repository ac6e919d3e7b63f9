/*
 * Holds ten positional string values that Gson maps from JSON keys stringval1 to stringval10, with
 * a getter and setter per field over the same public fields. The class is Serializable, so an
 * instance can be passed whole through Java serialization. Any key missing from the JSON leaves
 * its field null.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * member changes it, and instances serialized before that change can no longer be read back.
 */
public class RelationDetailsModel implements Serializable
{
    @SerializedName("stringval1")
    public String stringval1;
    @SerializedName("stringval2")
    public String stringval2;
    @SerializedName("stringval3")
    public String stringval3;
    @SerializedName("stringval4")
    public String  stringval4;
    @SerializedName("stringval5")
    public String stringval5;
    @SerializedName("stringval6")
    public String stringval6;
    @SerializedName("stringval7")
    public String stringval7;
    @SerializedName("stringval8")
    public String stringval8;
    @SerializedName("stringval9")
    public String stringval9;
    @SerializedName("stringval10")
    public String stringval10;

    /**
     * Getters return the stored reference untouched, so null or an empty string comes back as is.
     */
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

    public String getStringval10() {
        return stringval10;
    }

    /**
     * Setters do no checking and accept null.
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

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
    }
}
