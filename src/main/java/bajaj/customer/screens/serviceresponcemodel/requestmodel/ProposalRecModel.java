package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single PasaStringVal20Model under the same SerializedName string that ProposalDataItem uses for a
 * list.
 */
public class ProposalRecModel {
    @SerializedName("WeoRecStrings10User")
    private PasaStringVal20Model WeoRecStrings10User;

    public PasaStringVal20Model getWeoRecStrings10User() {
        return WeoRecStrings10User;
    }

    public void setWeoRecStrings10User(PasaStringVal20Model WeoRecStrings10User) {
        this.WeoRecStrings10User = WeoRecStrings10User;
    }
}
