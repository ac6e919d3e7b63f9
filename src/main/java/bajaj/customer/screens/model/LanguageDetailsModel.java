package bajaj.customer.screens.model;

import e.b.b.x.c_2;

import java.io.Serializable;

/**
 * Holds ten string values, stringval1 through stringval10, with no checks. Every field starts
 * null, and each setter stores whatever it is given, null or empty included. Because the class is
 * Serializable, all ten fields are written with the object.
 */
public class LanguageDetailsModel implements Serializable {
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
     * Accessors run in text order (1, 10, 2, …, 9), so stringval10 sits between stringval1 and
     * stringval2.
     */
    public String getStringval1() {
        return stringval1;
    }

    public String getStringval10() {
        return stringval10;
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

    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval10(String stringval10) {
        this.stringval10 = stringval10;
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
}
