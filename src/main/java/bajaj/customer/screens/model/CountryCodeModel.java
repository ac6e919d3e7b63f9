package bajaj.customer.screens.model;

import e.b.b.x.c_2;

import java.io.Serializable;

public class CountryCodeModel implements Serializable {

    @c_2("stringval1")
    private String stringval1;

    @c_2("stringval10")
    private String stringval10;

    @c_2("stringval2")
    private String stringval2;

    @c_2("stringval3")
    private String stringval3;

    @c_2("stringval4")
    private String stringval4;

    @c_2("stringval5")
    private String stringval5;

    @c_2("stringval6")
    private String stringval6;

    @c_2("stringval7")
    private String stringval7;

    @c_2("stringval8")
    private String stringval8;

    @c_2("stringval9")
    private String stringval9;

    /**
     * Only two slots are exposed: getCodeNumber reads stringval1 and getContryWithCode reads
     * stringval2. The other eight fields have no accessors in this class.
     */
    public String getCodeNumber() {
        return stringval1;
    }

    public String getContryWithCode() {
        return stringval2;
    }

    public void setCodeNumber(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setContryWithCode(String stringval2) {
        this.stringval2 = stringval2;
    }

}
