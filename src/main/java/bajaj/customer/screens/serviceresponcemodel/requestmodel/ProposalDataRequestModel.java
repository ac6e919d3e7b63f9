package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import e.b.b.x.c_2;

public class ProposalDataRequestModel {

    @c_2("ProposalDataItem")
    private ProposalDataItem ProposalDataItem;

    /**
     * The fully qualified return type names the class, because the field has the same simple name.
     */
    public bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataItem getProposalDataItem() {
        return ProposalDataItem;
    }

    public void setProposalDataItem(bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataItem proposalDataItem) {
        ProposalDataItem = proposalDataItem;
    }
}
