/*
 * Holds one product record that Gson fills from a JSON object keyed stringval1 to stringval42, and
 * gives screens descriptive accessors for a subset of those positions. Some accessor names are
 * aliases for one field. Product ID and fund name both use stringval1, and SFIN and product both
 * use stringval2, so a write through either name changes what the other returns. The fields are
 * public, so direct field access and the accessors always see the same value. A key missing from
 * the JSON leaves its field null.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Forty-two positional string fields, each carrying a SerializedName key equal to its own name. Only some
 * have named accessors. The rest (stringval6 to stringval34, stringval39 and stringval40) are
 * reachable only through the public fields. Every value stays a string, including the NAV, return
 * and CAGR figures, so callers parse them.
 */
public class ProductModel implements Serializable {

    /**
     * Read by both getProductID and getFundName, so after setFundName("X") getProductID() also
     * returns "X".
     */
    @SerializedName("stringval1")
    public String stringval1;

    /**
     * Shared by getSFIN and getProduct and written by both setSFIN and setProduct, so whichever of
     * those two setters runs last decides the value.
     */
    @SerializedName("stringval2")
    public String stringval2;

    /**
     * Returned by getDate as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("stringval3")
    public String stringval3;

    /**
     * Backs the selling NAV accessors and sits one position before the purchase NAV in stringval5.
     */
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

    @SerializedName("stringval20")
    public String stringval20;

    /**
     * Positions 35 to 37 have getters and setters but no descriptive names, so the meaning of each
     * is not stated in this class.
     */
    public String getStringval35() {
        return stringval35;
    }

    public String getStringval36() {
        return stringval36;
    }

    public String getStringval37() {
        return stringval37;
    }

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

    /**
     * Exposed as the absolute return through getAbsolutReturn and setAbsolutReturn.
     */
    @SerializedName("stringval38")
    public String stringval38;

    @SerializedName("stringval39")
    public String stringval39;

    @SerializedName("stringval40")
    public String stringval40;

    /**
     * Positions 41 and 42 back the inception date and CAGR accessors declared further down.
     */
    @SerializedName("stringval41")
    public String stringval41;

    @SerializedName("stringval42")
    public String stringval42;

    public String getAbsolutReturn() {
        return stringval38;
    }

    public String getProductID() {
        return stringval1;
    }

    public String getFundName() {
        return stringval1;
    }

    public void setStringval35(String stringval35) {
        this.stringval35 = stringval35;
    }

    public void setStringval36(String stringval36) {
        this.stringval36 = stringval36;
    }

    public void setStringval37(String stringval37) {
        this.stringval37 = stringval37;
    }

    /**
     * Writes the same field that setFundName writes, so setting a product ID replaces any fund
     * name already stored.
     */
    public void setProductID(String productID) {
        this.stringval1 = productID;
    }

    public void setFundName(String fundName) {
        this.stringval1 = fundName;
    }

    public String getSFIN() {
        return stringval2;
    }

    public String getCagr() {
        return stringval42;
    }

    public String getInceptionDate() {
        return stringval41;
    }

    public void setInceptionDate(String inceptionDate) {
        this.stringval41 = inceptionDate;
    }

    public void setCagr(String cagr) {
        this.stringval42 = cagr;
    }

    public String getProduct() {
        return stringval2;
    }


    public void setSFIN(String SFIN) {
        this.stringval2 = SFIN;
    }

    public void setProduct(String product) {
        this.stringval2 = product;
    }

    /**
     * Purchase NAV comes from stringval5 and selling NAV comes from stringval4. For example, JSON
     * with "stringval4":"10.5" and "stringval5":"11.2" gives getSallingNAV() "10.5" and
     * getPurchaceNAV() "11.2".
     */
    public String getPurchaceNAV() {
        return stringval5;
    }

    public void setPurchaceNAV(String purchaceNAV) {
        this.stringval5 = purchaceNAV;
    }

    public String getSallingNAV() {
        return stringval4;
    }

    public void setSallingNAV(String sallingNAV) {
        this.stringval4 = sallingNAV;
    }

    public String getDate() {
        return stringval3;
    }

    public void setDate(String date) {
        this.stringval3 = date;
    }

    public void setAbsolutReturn(String absolutReturn) {
        this.stringval38 = absolutReturn;
    }


}
