/*
 * Carries a list of WeoRecStrings10User rows under one JSON key, and is the object that
 * ProposalDataRequestModel wraps.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProposalDataItem {

    /**
     * The key and the field both spell WeoRecStrings10User, and here the value is a JSON array;
     * ProposalRecModel puts a single object under that key.
     */
    @SerializedName("WeoRecStrings10User")
    private ArrayList<WeoRecStrings10User> WeoRecStrings10User;

    public ArrayList<WeoRecStrings10User> getWeoRecStrings10User() {
        return WeoRecStrings10User;
    }

    public void setWeoRecStrings10User(ArrayList<WeoRecStrings10User> WeoRecStrings10User) {
        this.WeoRecStrings10User = WeoRecStrings10User;
    }
}
