/*
 * Holds forty string values bound by Gson to numbered JSON keys, and gives twelve of them
 * descriptive accessor names such as mobile number, email, addresses, bank details and identity
 * numbers. Each named getter and setter reads or writes exactly one numbered field directly, so
 * the only link between a name and a number is the body of these methods. The twentieth and
 * fortieth keys accept a second spelling when JSON is read. Any key missing from the payload
 * leaves its field null.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JVM computes a serialVersionUID from this class's structure because none is declared.
 * Changing the set or names of fields alters that id and breaks reading objects stored under the
 * earlier shape.
 */
public class MyProfileDetailsModel implements Serializable {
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
    @SerializedName("stringval6")
    private String stringval6;
    @SerializedName("stringval7")
    private String stringval7;
    @SerializedName("stringval8")
    private String stringval8;
    @SerializedName("stringval9")
    private String stringval9;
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
     * Gson reads this value from either "stringva20" or "stringval20" but always writes it as
     * "stringva20". If one JSON object carries both keys, whichever appears later overwrites the
     * earlier one.
     */
    @SerializedName(value = "stringva20", alternate = {"stringval20"})
    private String stringval20;
    @SerializedName("stringval21")
    private String stringval21;
    @SerializedName("stringval22")
    private String stringval22;
    @SerializedName("stringval23")
    private String stringval23;
    @SerializedName("stringval24")
    private String stringval24;
    @SerializedName("stringval25")
    private String stringval25;
    @SerializedName("stringval26")
    private String stringval26;
    @SerializedName("stringval27")
    private String stringval27;
    @SerializedName("stringval28")
    private String stringval28;
    @SerializedName("stringval29")
    private String stringval29;
    @SerializedName("stringval30")
    private String stringval30;
    @SerializedName("stringval31")
    private String stringval31;
    @SerializedName("stringval32")
    private String stringval32;
    @SerializedName("stringval33")
    private String stringval33;
    @SerializedName("stringval34")
    private String stringval34;
    @SerializedName("stringval35")
    private String stringval35;
    @SerializedName("stringval36")
    private String stringval36;
    @SerializedName("stringval37")
    private String stringval37;
    @SerializedName("stringval38")
    private String stringval38;
    @SerializedName("stringval39")
    private String stringval39;
    /**
     * This follows the same rule as the twentieth value: it is read from "stringva40" or
     * "stringval40" and written back only as "stringva40".
     */
    @SerializedName(value = "stringva40", alternate = {"stringval40"})
    private String stringval40;

    /**
     * Each named getter returns one numbered field untouched. For example, getAadhaarCardNumber
     * returns whatever arrived under key stringval7, or null if that key was absent.
     */
    public String getAadhaarCardNumber() {
        return stringval7;
    }

    public String getAccountNumber() {
        return stringval11;
    }

    public String getAddressOne() {
        return stringval3;
    }

    public String getAddressTwo() {
        return stringval4;
    }

    public String getBankName() {
        return stringval9;
    }

    public String getBranchCity() {
        return stringval10;
    }

    public String getDOB() {
        return stringval5;
    }

    public String getEmailId() {
        return stringval2;
    }

    public String getIFSCCode() {
        return stringval8;
    }

    public String getMobileNumber() {
        return stringval1;
    }

    public String getPandCardNumber() {
        return stringval6;
    }

    /**
     * The telephone number is stored in stringval13, and stringval12 sits between it and the
     * account number in stringval11 with no named accessor of its own.
     */
    public String getTelephoneNumber() {
        return stringval13;
    }

    /**
     * Each setter writes the same numbered field its matching getter reads; setAadhaarCardNumber,
     * for instance, writes stringval7. If one half of a pair is changed to another number, a value
     * set under one name will read back under another.
     */
    public void setAadhaarCardNumber(String stringval7) {
        this.stringval7 = stringval7;
    }

    public void setAccountNumber(String stringval11) {
        this.stringval11 = stringval11;
    }

    public void setAddressOne(String stringval3) {
        this.stringval3 = stringval3;
    }

    public void setAddressTwo(String stringval4) {
        this.stringval4 = stringval4;
    }

    public void setBankName(String stringval9) {
        this.stringval9 = stringval9;
    }

    public void setBranchCity(String stringval10) {
        this.stringval10 = stringval10;
    }

    public void setDOB(String stringval5) {
        this.stringval5 = stringval5;
    }

    public void setEmailId(String stringval2) {
        this.stringval2 = stringval2;
    }

    public void setIFSCCode(String stringval8) {
        this.stringval8 = stringval8;
    }

    /**
     * The mobile number is the first numbered value. Like every setter here, this one stores the
     * argument without validation or formatting.
     */
    public void setMobileNumber(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setPandCardNumber(String stringval6) {
        this.stringval6 = stringval6;
    }

    public void setTelephoneNumber(String stringval13) {
        this.stringval13 = stringval13;
    }
}
