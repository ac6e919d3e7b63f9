/*
 * Wraps one ProposalDataItem under the key ProposalDataItem, which puts the row list one level
 * deeper in the JSON.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

public class ProposalDataRequestModel {

    @SerializedName("ProposalDataItem")
    private ProposalDataItem ProposalDataItem;

    public bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataItem getProposalDataItem() {
        return ProposalDataItem;
    }

    /**
     * The parameter is lowercase, so the assignment without this targets the field, not the
     * parameter.
     */
    public void setProposalDataItem(bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataItem proposalDataItem) {
        ProposalDataItem = proposalDataItem;
    }
}
