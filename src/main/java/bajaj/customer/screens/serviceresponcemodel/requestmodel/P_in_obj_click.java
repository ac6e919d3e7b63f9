/*
 * Holds five positional string values as a mutable bean with private fields and no serialization
 * annotations; its only behaviour is a readable toString.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

public class P_in_obj_click {

    private String stringval1;

    private String stringval2;

    private String stringval3;

    private String stringval4;

    private String stringval5;

    public String getStringval1() {
        return stringval1;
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

    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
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

    /**
     * Builds a debug string labelled ClassPojo that lists the fields in the order 4, 5, 1, 2, 3,
     * not numeric order, and prints a null field as the text null. For example, with only
     * stringval1 set to a, it gives ClassPojo [stringval4 = null, stringval5 = null, stringval1 =
     * a, stringval2 = null, stringval3 = null].
     */
    @Override
    public String toString() {
        return "ClassPojo [stringval4 = " + stringval4 + ", stringval5 = " + stringval5 + ", stringval1 = " + stringval1 + ", stringval2 = " + stringval2 + ", stringval3 = " + stringval3 + "]";
    }
}
