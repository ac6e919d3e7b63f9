/*
 * Holds two string values as a plain mutable bean; FeedbackSaveRequestModel carries a list of
 * these in its ques_list field.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

public class FeedbackSaveModel {

    private String stringval1;
    private String stringval2;

    public String getStringval1() {
        return stringval1;
    }

    public String getStringval2() {
        return stringval2;
    }

    public void setStringval1(String stringval1) {
        this.stringval1 = stringval1;
    }

    public void setStringval2(String stringval2) {
        this.stringval2 = stringval2;
    }
}
