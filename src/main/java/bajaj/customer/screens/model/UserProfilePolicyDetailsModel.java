/*
 * Carries up to one hundred string values of a policy record, each public field tied by
 * @SerializedName to the matching JSON key, so Gson maps "stringval1" through "stringval100" one
 * to one. The fields are public and many also have getter and setter methods, so callers can read
 * or write a value either way and both touch the same field. A key absent from the JSON leaves its
 * field null. The class and every field type are Serializable, so the object can be passed through
 * Java serialization as a whole.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfilePolicyDetailsModel implements Serializable {

    /*
     * Profile policy details model
     */

    @SerializedName("stringval1")
    public String stringval1;

    /**
     * Because the fields are public, code outside the class can change a value without calling a
     * setter, so no setter can be relied on to see every change.
     */
    @SerializedName("stringval2")
    public String stringval2;

    @SerializedName("stringval3")
    public String stringval3;

    @SerializedName("stringval4")
    public String stringval4;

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

    /**
     * Gson matches keys exactly and case-sensitively, so "stringval10" and "stringval1" are
     * distinct keys, and a key spelled with different case is not read into these fields.
     */
    @SerializedName("stringval10")
    public String stringval10;

    @SerializedName("stringval11")
    public String stringval11;

    @SerializedName("stringval12")
    public String stringval12;

    @SerializedName("stringval13")
    public String stringval13;

    @SerializedName("stringval14")
    public String stringval14;

    @SerializedName("stringval15")
    public String stringval15;

    @SerializedName("stringval16")
    public String stringval16;

    @SerializedName("stringval17")
    public String stringval17;

    @SerializedName("stringval18")
    public String stringval18;

    @SerializedName("stringval19")
    public String stringval19;

    /**
     * Unlike the profile model, this key has no alternate spelling, so JSON carrying "stringva20"
     * leaves this field null.
     */
    @SerializedName("stringval20")
    public String stringval20;

    @SerializedName("stringval21")
    public String stringval21;

    @SerializedName("stringval22")
    public String stringval22;

    @SerializedName("stringval23")
    public String stringval23;

    @SerializedName("stringval24")
    public String stringval24;

    @SerializedName("stringval25")
    public String stringval25;

    @SerializedName("stringval26")
    public String stringval26;

    @SerializedName("stringval27")
    public String stringval27;

    @SerializedName("stringval28")
    public String stringval28;

    @SerializedName("stringval29")
    public String stringval29;

    @SerializedName("stringval30")
    public String stringval30;

    /**
     * Gson skips JSON keys that match no field here, so a response carrying extra keys still
     * parses and the extra values are dropped.
     */
    @SerializedName("stringval31")
    public String stringval31;

    @SerializedName("stringval32")
    public String stringval32;

    @SerializedName("stringval33")
    public String stringval33;

    @SerializedName("stringval34")
    public String stringval34;

    @SerializedName("stringval35")
    public String stringval35;

    @SerializedName("stringval36")
    public String stringval36;

    @SerializedName("stringval37")
    public String stringval37;

    @SerializedName("stringval38")
    public String stringval38;

    @SerializedName("stringval39")
    public String stringval39;

    @SerializedName("stringval40")
    public String stringval40;

    @SerializedName("stringval41")
    public String stringval41;

    @SerializedName("stringval42")
    public String stringval42;

    @SerializedName("stringval43")
    public String stringval43;

    @SerializedName("stringval44")
    public String stringval44;

    @SerializedName("stringval45")
    public String stringval45;

    @SerializedName("stringval46")
    public String stringval46;

    @SerializedName("stringval47")
    public String stringval47;

    @SerializedName("stringval48")
    public String stringval48;

    @SerializedName("stringval49")
    public String stringval49;

    /**
     * The class declares no constructor, so the implicit no-argument one is what callers get, and
     * every field starts as null until it is set.
     */
    @SerializedName("stringval50")
    public String stringval50;

    @SerializedName("stringval51")
    public String stringval51;

    @SerializedName("stringval52")
    public String stringval52;

    @SerializedName("stringval53")
    public String stringval53;

    @SerializedName("stringval54")
    public String stringval54;

    @SerializedName("stringval55")
    public String stringval55;

    @SerializedName("stringval56")
    public String stringval56;

    @SerializedName("stringval57")
    public String stringval57;

    @SerializedName("stringval58")
    public String stringval58;

    @SerializedName("stringval59")
    public String stringval59;

    /**
     * A JSON number or boolean under one of these keys is stored as its text by Gson's string
     * handling, so "stringval60": 5 yields "5".
     */
    @SerializedName("stringval60")
    public String stringval60;

    @SerializedName("stringval61")
    public String stringval61;

    @SerializedName("stringval62")
    public String stringval62;

    @SerializedName("stringval63")
    public String stringval63;

    @SerializedName("stringval64")
    public String stringval64;

    @SerializedName("stringval65")
    public String stringval65;

    @SerializedName("stringval66")
    public String stringval66;

    @SerializedName("stringval67")
    public String stringval67;

    @SerializedName("stringval68")
    public String stringval68;

    @SerializedName("stringval69")
    public String stringval69;

    /**
     * A JSON null for any key leaves the field null, the same as an absent key, so callers cannot
     * tell the two apart from this object.
     */
    @SerializedName("stringval70")
    public String stringval70;

    @SerializedName("stringval71")
    public String stringval71;

    @SerializedName("stringval72")
    public String stringval72;

    @SerializedName("stringval73")
    public String stringval73;

    @SerializedName("stringval74")
    public String stringval74;

    @SerializedName("stringval75")
    public String stringval75;

    @SerializedName("stringval76")
    public String stringval76;

    @SerializedName("stringval77")
    public String stringval77;

    @SerializedName("stringval78")
    public String stringval78;

    @SerializedName("stringval79")
    public String stringval79;

    /**
     * A nested object or array under one of these keys cannot be read into a String field, and
     * Gson then throws a JsonSyntaxException for the whole parse.
     */
    @SerializedName("stringval80")
    public String stringval80;

    @SerializedName("stringval81")
    public String stringval81;

    @SerializedName("stringval82")
    public String stringval82;

    @SerializedName("stringval83")
    public String stringval83;

    @SerializedName("stringval84")
    public String stringval84;

    @SerializedName("stringval85")
    public String stringval85;

    @SerializedName("stringval86")
    public String stringval86;

    @SerializedName("stringval87")
    public String stringval87;

    @SerializedName("stringval88")
    public String stringval88;

    @SerializedName("stringval89")
    public String stringval89;

    /**
     * Under Gson's default settings, null fields are left out when the object is written back to
     * JSON, so a record with only a few values set yields a short object.
     */
    @SerializedName("stringval90")
    public String stringval90;

    @SerializedName("stringval91")
    public String stringval91;

    @SerializedName("stringval92")
    public String stringval92;

    @SerializedName("stringval93")
    public String stringval93;

    @SerializedName("stringval94")
    public String stringval94;

    @SerializedName("stringval95")
    public String stringval95;

    @SerializedName("stringval96")
    public String stringval96;

    @SerializedName("stringval97")
    public String stringval97;

    @SerializedName("stringval98")
    public String stringval98;

    @SerializedName("stringval99")
    public String stringval99;

    @SerializedName("stringval100")
    public String stringval100;


    /**
     * The accessors below read and write the public field of the same number directly, so
     * getStringval1 and the field stringval1 always hold the same value.
     */
    public String getStringval1() {
        return stringval1;
    }

    /**
     * Setters keep the passed reference as is, including null, with no trimming or validation.
     */
    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public String getStringval2() {
        return stringval2;
    }

    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }

    public String getStringval3() {
        return stringval3;
    }

    public void setStringval3(String stringval3) {
        this.stringval3 = stringval3;
    }

    public String getStringval4() {
        return stringval4;
    }

    public void setStringval4(String stringval4) {
        this.stringval4 = stringval4;
    }

    public String getStringval5() {
        return stringval5;
    }

    public void setStringval5(String stringval5) {
        this.stringval5 = stringval5;
    }

    public String getStringval6() {
        return stringval6;
    }

    public void setStringval6(String stringval6) {
        this.stringval6 = stringval6;
    }

    public String getStringval7() {
        return stringval7;
    }

    public void setStringval7(String stringval7) {
        this.stringval7 = stringval7;
    }

    public String getStringval8() {
        return stringval8;
    }

    public void setStringval8(String stringval8) {
        this.stringval8 = stringval8;
    }

    public String getStringval9() {
        return stringval9;
    }

    public void setStringval9(String stringval9) {
        this.stringval9 = stringval9;
    }

    public String getStringval10() {
        return stringval10;
    }

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
    }

    public String getStringval11() {
        return stringval11;
    }

    public void setStringval11(String stringval11) {
        this.stringval11 = stringval11;
    }

    /**
     * The methods play no part in JSON mapping; Gson reads and writes the fields themselves.
     */
    public String getStringval12() {
        return stringval12;
    }

    public void setStringval12(String stringval12) {
        this.stringval12 = stringval12;
    }

    public String getStringval13() {
        return stringval13;
    }

    public void setStringval13(String stringval13) {
        this.stringval13 = stringval13;
    }

    public String getStringval14() {
        return stringval14;
    }

    public void setStringval14(String stringval14) {
        this.stringval14 = stringval14;
    }

    public String getStringval15() {
        return stringval15;
    }

    public void setStringval15(String stringval15) {
        this.stringval15 = stringval15;
    }

    /**
     * A setter call replaces the previous value entirely, so setting null after parsing discards
     * what Gson read.
     */
    public String getStringval16() {
        return stringval16;
    }

    public void setStringval16(String stringval16) {
        this.stringval16 = stringval16;
    }

    public String getStringval17() {
        return stringval17;
    }

    public void setStringval17(String stringval17) {
        this.stringval17 = stringval17;
    }

    public String getStringval18() {
        return stringval18;
    }

    public void setStringval18(String stringval18) {
        this.stringval18 = stringval18;
    }

    public String getStringval19() {
        return stringval19;
    }

    public void setStringval19(String stringval19) {
        this.stringval19 = stringval19;
    }

    /**
     * Returns the value Gson read from "stringval20", or whatever a later setStringval20 call or a
     * direct field write stored, since all three share one field.
     */
    public String getStringval20() {
        return stringval20;
    }

    public void setStringval20(String stringval20) {
        this.stringval20 = stringval20;
    }

    public String getStringval21() {
        return stringval21;
    }

    public void setStringval21(String stringval21) {
        this.stringval21 = stringval21;
    }

    public String getStringval22() {
        return stringval22;
    }

    public void setStringval22(String stringval22) {
        this.stringval22 = stringval22;
    }

    public String getStringval23() {
        return stringval23;
    }

    public void setStringval23(String stringval23) {
        this.stringval23 = stringval23;
    }

    public String getStringval24() {
        return stringval24;
    }

    public void setStringval24(String stringval24) {
        this.stringval24 = stringval24;
    }

    /**
     * Returns null when the JSON lacked "stringval26", so calling String methods on the result
     * needs a null check first.
     */
    public String getStringval26() {
        return stringval26;
    }

    public void setStringval26(String stringval26) {
        this.stringval26 = stringval26;
    }

    public String getStringval27() {
        return stringval27;
    }

    public void setStringval27(String stringval27) {
        this.stringval27 = stringval27;
    }

    public String getStringval28() {
        return stringval28;
    }

    public void setStringval28(String stringval28) {
        this.stringval28 = stringval28;
    }

    public String getStringval29() {
        return stringval29;
    }

    public void setStringval29(String stringval29) {
        this.stringval29 = stringval29;
    }

    public String getStringval30() {
        return stringval30;
    }

    public void setStringval30(String stringval30) {
        this.stringval30 = stringval30;
    }

    public String getStringval31() {
        return stringval31;
    }

    public void setStringval31(String stringval31) {
        this.stringval31 = stringval31;
    }

    /**
     * Each getter is a plain field read, so calling it repeatedly costs nothing and never changes
     * the object.
     */
    public String getStringval32() {
        return stringval32;
    }

    public void setStringval32(String stringval32) {
        this.stringval32 = stringval32;
    }

    public String getStringval33() {
        return stringval33;
    }

    public void setStringval33(String stringval33) {
        this.stringval33 = stringval33;
    }

    public String getStringval34() {
        return stringval34;
    }

    public void setStringval34(String stringval34) {
        this.stringval34 = stringval34;
    }

    public String getStringval35() {
        return stringval35;
    }

    public void setStringval35(String stringval35) {
        this.stringval35 = stringval35;
    }

    /**
     * Since every field is a String, an instance written with ObjectOutputStream and read back
     * carries all one hundred values.
     */
    public String getStringval36() {
        return stringval36;
    }

    public void setStringval36(String stringval36) {
        this.stringval36 = stringval36;
    }

    public String getStringval37() {
        return stringval37;
    }

    public void setStringval37(String stringval37) {
        this.stringval37 = stringval37;
    }

    public String getStringval39() {
        return stringval39;
    }

    public void setStringval39(String stringval39) {
        this.stringval39 = stringval39;
    }

    public String getStringval40() {
        return stringval40;
    }

    public void setStringval40(String stringval40) {
        this.stringval40 = stringval40;
    }

    /**
     * The fields are neither volatile nor guarded, so when one thread sets a value while another
     * reads it, the reader is not guaranteed to see the change.
     */
    public String getStringval41() {
        return stringval41;
    }

    public void setStringval41(String stringval41) {
        this.stringval41 = stringval41;
    }

    public String getStringval42() {
        return stringval42;
    }

    public void setStringval42(String stringval42) {
        this.stringval42 = stringval42;
    }

    /**
     * getStringval47 and getStringval48 are placed before getStringval43, but method order has no
     * effect on the JSON, which Gson builds from the fields.
     */
    public String getStringval47() {
        return stringval47;
    }

    public void setStringval47(String stringval47) {
        this.stringval47 = stringval47;
    }

    public String getStringval48() {
        return stringval48;
    }

    public void setStringval48(String stringval48) {
        this.stringval48 = stringval48;
    }

    /**
     * Reads the value Gson stored from the "stringval43" key, and code that assigns the public
     * field stringval43 changes what this returns.
     */
    public String getStringval43() {
        return stringval43;
    }
}
