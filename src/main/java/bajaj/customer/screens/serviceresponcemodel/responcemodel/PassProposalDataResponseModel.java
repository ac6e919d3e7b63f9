/*
 * Wraps the NewFundsModel list that Gson reads from the ProposalDataItem key; PasaResponseModel
 * uses this class as the type of its ProposalData field.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NewFundsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassProposalDataResponseModel {
    @SerializedName("ProposalDataItem")
    private ArrayList<NewFundsModel> ProposalDataItem;

    public ArrayList<NewFundsModel> getProposalDataItem() {
        return ProposalDataItem;
    }

    public void setProposalDataItem(ArrayList<NewFundsModel> proposalDataItem) {
        ProposalDataItem = proposalDataItem;
    }
}
