/*
 * Holds five string values that Gson reads from and writes to JSON, each field tied by
 * @SerializedName to the key of the same name, and the whole object can also pass through Java
 * serialization. Four values are reached through accessors named for what they carry, and the
 * fifth keeps its raw name.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailsModel implements Serializable {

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

    //stringval 1
    public String getMobileNo() {
        // Reads the "stringval1" JSON value, so renaming this method or the field leaves the JSON
        // key unchanged.
        return stringval1;
    }

    public void setMobileNo(String stringval1) {
        this.stringval1 = stringval1;
    }

    //stringval 2
    public String getEmailID() {
        return stringval2;
    }

    public void setEmailID(String stringval2) {
        this.stringval2 = stringval2;
    }

    //stringval 3
    public String getPolicyNo() {
        return stringval3;
    }

    public void setPolicyNo(String stringval3) {
        this.stringval3 = stringval3;
    }

    //stringval 4
    public String getUserID() {
        return stringval4;
    }

    public void setUserID(String stringval4) {
        this.stringval4 = stringval4;
    }

    public String getStringval5() {
        return stringval5;
    }

    public void setStringval5(String stringval5) {
        this.stringval5 = stringval5;
    }
}
