/*
 * Serializable Gson model with twenty string fields for keys stringval1 through stringval20, each
 * with a getter and setter that only read or assign. The twentieth field is the only one with two
 * accepted JSON names; each of the others matches exactly one. Nothing is computed, so gaps in the
 * reply show up as null fields.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundDetailsModel  implements Serializable {
    /**
     * Field order is the string sort of the keys (1, 10 to 19, 2, 20, 3 to 9), which Gson ignores
     * when matching.
     */
    @SerializedName("stringval1")
    private String stringval1;

    @SerializedName("stringval10")
    private String stringval10;

    @SerializedName("stringval11")
    private String stringval11;

    @SerializedName("stringval12")
    private String stringval12;

    @SerializedName("stringval13")
    private String stringval13;

    @SerializedName("stringval14")
    private String stringval14;

    @SerializedName("stringval15")
    private String stringval15;

    @SerializedName("stringval16")
    private String stringval16;

    @SerializedName("stringval17")
    private String stringval17;

    @SerializedName("stringval18")
    private String stringval18;

    @SerializedName("stringval19")
    private String stringval19;

    /**
     * stringval2 sits after stringval19 only because of that sort; it has a single exact key.
     */
    @SerializedName("stringval2")
    private String stringval2;

    /**
     * Parsed from either stringva20 or stringval20; when both are present, the later one in the
     * JSON text overwrites the earlier. Serialization uses only stringva20, so a value read from
     * stringval20 is written back as stringva20.
     */
    @SerializedName(value = "stringva20", alternate = {"stringval20"})
    private String stringval20;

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
     * Getters apply no default or trimming. Check for null before use, since Gson leaves unmatched
     * fields null.
     */
    public String getStringval1() {
        return stringval1;
    }

    public String getStringval10() {
        return stringval10;
    }

    public String getStringval11() {
        return stringval11;
    }

    public String getStringval12() {
        return stringval12;
    }

    public String getStringval13() {
        return stringval13;
    }

    public String getStringval14() {
        return stringval14;
    }

    public String getStringval15() {
        return stringval15;
    }

    public String getStringval16() {
        return stringval16;
    }

    public String getStringval17() {
        return stringval17;
    }

    public String getStringval18() {
        return stringval18;
    }

    public String getStringval19() {
        return stringval19;
    }

    public String getStringval2() {
        return stringval2;
    }

    /**
     * Returns the twentieth slot however its key was spelled in the reply; a caller cannot learn
     * from this method which key was used.
     */
    public String getStringval20() {
        return stringval20;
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
     * Setters accept any value, null included. Gson sets fields by reflection, so these are not
     * invoked during parsing, and any check added to them would only cover hand-built instances.
     */
    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
    }

    public void setStringval11(String stringval11) {
        this.stringval11 = stringval11;
    }

    public void setStringval12(String stringval12) {
        this.stringval12 = stringval12;
    }

    public void setStringval13(String stringval13) {
        this.stringval13 = stringval13;
    }

    public void setStringval14(String stringval14) {
        this.stringval14 = stringval14;
    }

    public void setStringval15(String stringval15) {
        this.stringval15 = stringval15;
    }

    public void setStringval16(String stringval16) {
        this.stringval16 = stringval16;
    }

    public void setStringval17(String stringval17) {
        this.stringval17 = stringval17;
    }

    public void setStringval18(String stringval18) {
        this.stringval18 = stringval18;
    }

    public void setStringval19(String stringval19) {
        this.stringval19 = stringval19;
    }

    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }

    /**
     * Whatever is stored here serializes under stringva20; null values are omitted under Gson's
     * default settings.
     */
    public void setStringval20(String stringval20) {
        this.stringval20 = stringval20;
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
