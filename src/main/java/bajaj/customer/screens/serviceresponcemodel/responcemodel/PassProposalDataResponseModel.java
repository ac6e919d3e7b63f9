package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NewFundsModel;

import e.b.b.x.c_2;

import java.util.ArrayList;

/**
 * Wrapper around one list. The getter and setter pass the list by reference, and it is null until
 * set.
 */
public class PassProposalDataResponseModel {
    @c_2("ProposalDataItem")
    private ArrayList<NewFundsModel> ProposalDataItem;

    public ArrayList<NewFundsModel> getProposalDataItem() {
        return ProposalDataItem;
    }

    public void setProposalDataItem(ArrayList<NewFundsModel> proposalDataItem) {
        ProposalDataItem = proposalDataItem;
    }
}
