package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import e.b.b.x.c_2;

/**
 * Holds a single PasaStringVal20Model under the same c_2 string that ProposalDataItem uses for a
 * list.
 */
public class ProposalRecModel {
    @c_2("WeoRecStrings10User")
    private PasaStringVal20Model WeoRecStrings10User;

    public PasaStringVal20Model getWeoRecStrings10User() {
        return WeoRecStrings10User;
    }

    public void setWeoRecStrings10User(PasaStringVal20Model WeoRecStrings10User) {
        this.WeoRecStrings10User = WeoRecStrings10User;
    }
}
