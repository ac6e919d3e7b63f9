/*
 * Holds one row of ten String values under JSON keys product_id, product_desc, PasaEligibleAmount
 * and stringval4 to stringval10. Every field starts as an empty string. Gson builds the object
 * with the implicit no-arg constructor, so keys missing from the JSON stay "", while an explicit
 * JSON null overwrites the field with null. On output, fields left at "" are written as empty
 * strings rather than dropped.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

public class WeoRecStrings10User {

    @SerializedName("product_id")
    private String product_id = "";
    @SerializedName("product_desc")
    private String product_desc = "";
    /**
     * The key begins with a capital P, unlike its neighbours. It is kept as a String, so an amount
     * such as "25000.00" is never parsed here.
     */
    @SerializedName("PasaEligibleAmount")
    private String PasaEligibleAmount = "";
    /**
     * Unlike the named fields, stringval4 to stringval10 carry no meaning in this class and are
     * only passed through.
     */
    @SerializedName("stringval4")
    private String stringval4 = "";
    @SerializedName("stringval5")
    private String stringval5 = "";
    @SerializedName("stringval6")
    private String stringval6 = "";
    @SerializedName("stringval7")
    private String stringval7 = "";
    @SerializedName("stringval8")
    private String stringval8 = "";
    @SerializedName("stringval9")
    private String stringval9 = "";
    @SerializedName("stringval10")
    private String stringval10 = "";

    public String getPasaEligibleAmount() {
        return PasaEligibleAmount;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStringval10() {
        return stringval10;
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
     * The parameter differs from the field only in its first letter, so the assignment without
     * this still targets the field.
     */
    public void setPasaEligibleAmount(String pasaEligibleAmount) {
        PasaEligibleAmount = pasaEligibleAmount;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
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
