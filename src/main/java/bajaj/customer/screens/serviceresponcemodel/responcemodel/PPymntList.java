package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Forty String slots, stringval1 to stringval40, each with a SerializedName string equal to its field name
 * plus Expose. No slot has a default, so any may be null. Only String fields and no superclass
 * besides Object, so Java serialization of it needs nothing from other classes.
 */
public class PPymntList implements Serializable {

    /**
     * Keep each SerializedName string equal to its field name, as all forty are now. Adding a slot means a
     * field, both annotations, and a matching getter and setter.
     */
    @SerializedName("stringval1")
    @Expose
    private String stringval1;
    @SerializedName("stringval2")
    @Expose
    private String stringval2;
    @SerializedName("stringval3")
    @Expose
    private String stringval3;
    @SerializedName("stringval4")
    @Expose
    private String stringval4;
    @SerializedName("stringval5")
    @Expose
    private String stringval5;
    @SerializedName("stringval6")
    @Expose
    private String stringval6;
    @SerializedName("stringval7")
    @Expose
    private String stringval7;
    @SerializedName("stringval8")
    @Expose
    private String stringval8;
    @SerializedName("stringval9")
    @Expose
    private String stringval9;
    @SerializedName("stringval10")
    @Expose
    private String stringval10;
    @SerializedName("stringval11")
    @Expose
    private String stringval11;
    @SerializedName("stringval12")
    @Expose
    private String stringval12;
    @SerializedName("stringval13")
    @Expose
    private String stringval13;
    @SerializedName("stringval14")
    @Expose
    private String stringval14;
    @SerializedName("stringval15")
    @Expose
    private String stringval15;
    @SerializedName("stringval16")
    @Expose
    private String stringval16;
    @SerializedName("stringval17")
    @Expose
    private String stringval17;
    @SerializedName("stringval18")
    @Expose
    private String stringval18;
    @SerializedName("stringval19")
    @Expose
    private String stringval19;
    @SerializedName("stringval20")
    @Expose
    private String stringval20;
    @SerializedName("stringval21")
    @Expose
    private String stringval21;
    @SerializedName("stringval22")
    @Expose
    private String stringval22;
    @SerializedName("stringval23")
    @Expose
    private String stringval23;
    @SerializedName("stringval24")
    @Expose
    private String stringval24;
    @SerializedName("stringval25")
    @Expose
    private String stringval25;
    @SerializedName("stringval26")
    @Expose
    private String stringval26;
    @SerializedName("stringval27")
    @Expose
    private String stringval27;
    @SerializedName("stringval28")
    @Expose
    private String stringval28;
    @SerializedName("stringval29")
    @Expose
    private String stringval29;
    @SerializedName("stringval30")
    @Expose
    private String stringval30;
    @SerializedName("stringval31")
    @Expose
    private String stringval31;
    @SerializedName("stringval32")
    @Expose
    private String stringval32;
    @SerializedName("stringval33")
    @Expose
    private String stringval33;
    @SerializedName("stringval34")
    @Expose
    private String stringval34;
    @SerializedName("stringval35")
    @Expose
    private String stringval35;
    @SerializedName("stringval36")
    @Expose
    private String stringval36;
    @SerializedName("stringval37")
    @Expose
    private String stringval37;
    @SerializedName("stringval38")
    @Expose
    private String stringval38;
    @SerializedName("stringval39")
    @Expose
    private String stringval39;
    @SerializedName("stringval40")
    @Expose
    private String stringval40;

    /**
     *
     * @return
     * The stringval1
     */
    public String getStringval1() {
        // Returns null when the slot was never set or was set to null, as every getter here does.
        // Callers converting the text to a number or date must check first.
        return stringval1;
    }

    /**
     *
     * @param stringval1
     * The stringval1
     */
    public void setStringval1(String stringval1) {
        // Stores the value exactly as given, with no validation or trimming, including null and
        // empty strings. All other setters in this class behave the same way.
        this.stringval1 = stringval1;
    }

    /**
     *
     * @return
     * The stringval2
     */
    public String getStringval2() {
        return stringval2;
    }

    /**
     *
     * @param stringval2
     * The stringval2
     */
    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }

    /**
     *
     * @return
     * The stringval3
     */
    public String getStringval3() {
        return stringval3;
    }

    /**
     *
     * @param stringval3
     * The stringval3
     */
    public void setStringval3(String stringval3) {
        this.stringval3 = stringval3;
    }

    /**
     *
     * @return
     * The stringval4
     */
    public String getStringval4() {
        return stringval4;
    }

    /**
     *
     * @param stringval4
     * The stringval4
     */
    public void setStringval4(String stringval4) {
        this.stringval4 = stringval4;
    }

    /**
     *
     * @return
     * The stringval5
     */
    public String getStringval5() {
        return stringval5;
    }

    /**
     *
     * @param stringval5
     * The stringval5
     */
    public void setStringval5(String stringval5) {
        this.stringval5 = stringval5;
    }

    /**
     *
     * @return
     * The stringval6
     */
    public String getStringval6() {
        return stringval6;
    }

    /**
     *
     * @param stringval6
     * The stringval6
     */
    public void setStringval6(String stringval6) {
        this.stringval6 = stringval6;
    }

    /**
     *
     * @return
     * The stringval7
     */
    public String getStringval7() {
        return stringval7;
    }

    /**
     *
     * @param stringval7
     * The stringval7
     */
    public void setStringval7(String stringval7) {
        this.stringval7 = stringval7;
    }

    /**
     *
     * @return
     * The stringval8
     */
    public String getStringval8() {
        return stringval8;
    }

    /**
     *
     * @param stringval8
     * The stringval8
     */
    public void setStringval8(String stringval8) {
        this.stringval8 = stringval8;
    }

    /**
     *
     * @return
     * The stringval9
     */
    public String getStringval9() {
        return stringval9;
    }

    /**
     *
     * @param stringval9
     * The stringval9
     */
    public void setStringval9(String stringval9) {
        this.stringval9 = stringval9;
    }

    /**
     *
     * @return
     * The stringval10
     */
    public String getStringval10() {
        return stringval10;
    }

    /**
     *
     * @param stringval10
     * The stringval10
     */
    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
    }

    /**
     *
     * @return
     * The stringval11
     */
    public String getStringval11() {
        return stringval11;
    }

    /**
     *
     * @param stringval11
     * The stringval11
     */
    public void setStringval11(String stringval11) {
        this.stringval11 = stringval11;
    }

    /**
     *
     * @return
     * The stringval12
     */
    public String getStringval12() {
        return stringval12;
    }

    /**
     *
     * @param stringval12
     * The stringval12
     */
    public void setStringval12(String stringval12) {
        this.stringval12 = stringval12;
    }

    /**
     *
     * @return
     * The stringval13
     */
    public String getStringval13() {
        return stringval13;
    }

    /**
     *
     * @param stringval13
     * The stringval13
     */
    public void setStringval13(String stringval13) {
        this.stringval13 = stringval13;
    }

    /**
     *
     * @return
     * The stringval14
     */
    public String getStringval14() {
        return stringval14;
    }

    /**
     *
     * @param stringval14
     * The stringval14
     */
    public void setStringval14(String stringval14) {
        this.stringval14 = stringval14;
    }

    /**
     *
     * @return
     * The stringval15
     */
    public String getStringval15() {
        return stringval15;
    }

    /**
     *
     * @param stringval15
     * The stringval15
     */
    public void setStringval15(String stringval15) {
        this.stringval15 = stringval15;
    }

    /**
     *
     * @return
     * The stringval16
     */
    public String getStringval16() {
        return stringval16;
    }

    /**
     *
     * @param stringval16
     * The stringval16
     */
    public void setStringval16(String stringval16) {
        this.stringval16 = stringval16;
    }

    /**
     *
     * @return
     * The stringval17
     */
    public String getStringval17() {
        return stringval17;
    }

    /**
     *
     * @param stringval17
     * The stringval17
     */
    public void setStringval17(String stringval17) {
        this.stringval17 = stringval17;
    }

    /**
     *
     * @return
     * The stringval18
     */
    public String getStringval18() {
        return stringval18;
    }

    /**
     *
     * @param stringval18
     * The stringval18
     */
    public void setStringval18(String stringval18) {
        this.stringval18 = stringval18;
    }

    /**
     *
     * @return
     * The stringval19
     */
    public String getStringval19() {
        return stringval19;
    }

    /**
     *
     * @param stringval19
     * The stringval19
     */
    public void setStringval19(String stringval19) {
        this.stringval19 = stringval19;
    }

    /**
     *
     * @return
     * The stringval20
     */
    public String getStringval20() {
        return stringval20;
    }

    /**
     *
     * @param stringval20
     * The stringval20
     */
    public void setStringval20(String stringval20) {
        this.stringval20 = stringval20;
    }

    /**
     * @return The stringval21
     */
    public String getStringval21() {
        return stringval21;
    }

    /**
     * @param stringval21 The stringval21
     */
    public void setStringval21(String stringval21) {
        this.stringval21 = stringval21;
    }

    /**
     * @return The stringval22
     */
    public String getStringval22() {
        return stringval22;
    }

    /**
     * @param stringval22 The stringval22
     */
    public void setStringval22(String stringval22) {
        this.stringval22 = stringval22;
    }

    /**
     * @return The stringval23
     */
    public String getStringval23() {
        return stringval23;
    }

    /**
     * @param stringval23 The stringval23
     */
    public void setStringval23(String stringval23) {
        this.stringval23 = stringval23;
    }

    /**
     * @return The stringval24
     */
    public String getStringval24() {
        return stringval24;
    }

    /**
     * @param stringval24 The stringval24
     */
    public void setStringval24(String stringval24) {
        this.stringval24 = stringval24;
    }

    /**
     * @return The stringval25
     */
    public String getStringval25() {
        return stringval25;
    }

    /**
     * @param stringval25 The stringval25
     */
    public void setStringval25(String stringval25) {
        this.stringval25 = stringval25;
    }

    /**
     * @return The stringval26
     */
    public String getStringval26() {
        return stringval26;
    }

    /**
     * @param stringval26 The stringval26
     */
    public void setStringval26(String stringval26) {
        this.stringval26 = stringval26;
    }

    /**
     * @return The stringval27
     */
    public String getStringval27() {
        return stringval27;
    }

    /**
     * @param stringval27 The stringval27
     */
    public void setStringval27(String stringval27) {
        this.stringval27 = stringval27;
    }

    /**
     * @return The stringval28
     */
    public String getStringval28() {
        return stringval28;
    }

    /**
     * @param stringval28 The stringval28
     */
    public void setStringval28(String stringval28) {
        this.stringval28 = stringval28;
    }

    /**
     * @return The stringval29
     */
    public String getStringval29() {
        return stringval29;
    }

    /**
     * @param stringval29 The stringval29
     */
    public void setStringval29(String stringval29) {
        this.stringval29 = stringval29;
    }

    /**
     * @return The stringval30
     */
    public String getStringval30() {
        return stringval30;
    }

    /**
     * @param stringval30 The stringval30
     */
    public void setStringval30(String stringval30) {
        this.stringval30 = stringval30;
    }

    /**
     * @return The stringval31
     */
    public String getStringval31() {
        return stringval31;
    }

    /**
     * @param stringval31 The stringval31
     */
    public void setStringval31(String stringval31) {
        this.stringval31 = stringval31;
    }

    /**
     * @return The stringval32
     */
    public String getStringval32() {
        return stringval32;
    }

    /**
     * @param stringval32 The stringval32
     */
    public void setStringval32(String stringval32) {
        this.stringval32 = stringval32;
    }

    /**
     * @return The stringval33
     */
    public String getStringval33() {
        return stringval33;
    }

    /**
     * @param stringval33 The stringval33
     */
    public void setStringval33(String stringval33) {
        this.stringval33 = stringval33;
    }

    /**
     * @return The stringval34
     */
    public String getStringval34() {
        return stringval34;
    }

    /**
     * @param stringval34 The stringval34
     */
    public void setStringval34(String stringval34) {
        this.stringval34 = stringval34;
    }

    /**
     * @return The stringval35
     */
    public String getStringval35() {
        return stringval35;
    }

    /**
     * @param stringval35 The stringval35
     */
    public void setStringval35(String stringval35) {
        this.stringval35 = stringval35;
    }

    /**
     * @return The stringval36
     */
    public String getStringval36() {
        return stringval36;
    }

    /**
     * @param stringval36 The stringval36
     */
    public void setStringval36(String stringval36) {
        this.stringval36 = stringval36;
    }

    /**
     * @return The stringval37
     */
    public String getStringval37() {
        return stringval37;
    }

    /**
     * @param stringval37 The stringval37
     */
    public void setStringval37(String stringval37) {
        this.stringval37 = stringval37;
    }

    /**
     * @return The stringval38
     */
    public String getStringval38() {
        return stringval38;
    }

    /**
     * @param stringval38 The stringval38
     */
    public void setStringval38(String stringval38) {
        this.stringval38 = stringval38;
    }

    /**
     * @return The stringval39
     */
    public String getStringval39() {
        return stringval39;
    }

    /**
     * @param stringval39 The stringval39
     */
    public void setStringval39(String stringval39) {
        this.stringval39 = stringval39;
    }

    /**
     * @return The stringval40
     */
    public String getStringval40() {
        return stringval40;
    }

    /**
     * @param stringval40 The stringval40
     */
    public void setStringval40(String stringval40) {
        this.stringval40 = stringval40;
    }
}
