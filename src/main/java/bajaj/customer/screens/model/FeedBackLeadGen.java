/*
 * Plain bean holding three strings and a list of String20Model entries. It has no SerializedName
 * annotations, so Gson would use the field names pempNo, pflag, pmodule and plead20List as keys.
 */
package bajaj.customer.screens.model;

import java.util.ArrayList;

public class FeedBackLeadGen {

    private String pempNo;

    private String pflag;

    private String pmodule;

    /**
     * The setter keeps the caller's ArrayList and the getter returns that same list, so edits on
     * either side are shared.
     */
    private ArrayList<String20Model> plead20List;

    public String getPempNo() {
        return pempNo;
    }

    public String getPflag() {
        return pflag;
    }

    public ArrayList<String20Model> getPlead20List() {
        return plead20List;
    }

    public String getPmodule() {
        return pmodule;
    }

    public void setPempNo(String pempNo) {
        this.pempNo = pempNo;
    }

    public void setPflag(String pflag) {
        this.pflag = pflag;
    }

    public void setPlead20List(ArrayList<String20Model> plead20List) {
        this.plead20List = plead20List;
    }

    public void setPmodule(String pmodule) {
        this.pmodule = pmodule;
    }

}
