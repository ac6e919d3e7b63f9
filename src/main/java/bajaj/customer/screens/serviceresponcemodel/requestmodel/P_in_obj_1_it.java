/*
 * Holds one row of ten positional string values, stringval1 through stringval10, and serves as the
 * element type of GetFeedbackModel's question list. The fields are public and are also exposed
 * through getters and setters, so code may read or write them either way, and a setter adds
 * nothing beyond the assignment. Each @SerializedName repeats its field name, so the JSON keys
 * match the fields exactly, and renaming a field alone leaves its key unchanged.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds rows through the implicit no-argument constructor,
 * and any key missing from the JSON leaves that field null.
 */
public class P_in_obj_1_it
{
    @SerializedName("stringval1")
    public String stringval1;

    @SerializedName("stringval10")
    public String stringval10;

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
     * Each getter returns the public field directly, so a value assigned to the field without a
     * setter is still what the getter reports.
     */
    public String getStringval1 ()
    {
        return stringval1;
    }

    public String getStringval10 ()
    {
        return stringval10;
    }

    public String getStringval2 ()
    {
        return stringval2;
    }

    public String getStringval3 ()
    {
        return stringval3;
    }

    public String getStringval4 ()
    {
        return stringval4;
    }

    public String getStringval5 ()
    {
        return stringval5;
    }

    public String getStringval6 ()
    {
        return stringval6;
    }

    public String getStringval7 ()
    {
        return stringval7;
    }

    public String getStringval8 ()
    {
        return stringval8;
    }

    public String getStringval9 ()
    {
        return stringval9;
    }

    public void setStringval1 (String stringval1)
    {
        this.stringval1 = stringval1;
    }

    public void setStringval10 (String stringval10)
    {
        this.stringval10 = stringval10;
    }

    public void setStringval2 (String stringval2)
    {
        this.stringval2 = stringval2;
    }

    public void setStringval3 (String stringval3)
    {
        this.stringval3 = stringval3;
    }

    public void setStringval4 (String stringval4)
    {
        this.stringval4 = stringval4;
    }

    public void setStringval5 (String stringval5)
    {
        this.stringval5 = stringval5;
    }

    public void setStringval6 (String stringval6)
    {
        this.stringval6 = stringval6;
    }

    public void setStringval7 (String stringval7)
    {
        this.stringval7 = stringval7;
    }

    public void setStringval8 (String stringval8)
    {
        this.stringval8 = stringval8;
    }

    public void setStringval9 (String stringval9)
    {
        this.stringval9 = stringval9;
    }

}
