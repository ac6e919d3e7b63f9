package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NewFundsModel;

import e.b.b.x.c_2;

/**
 * Field names are capitalized and match their c_2 strings exactly. Setters other than setIPAdress
 * assign without this. because their parameter names differ in case from the fields. A parameter
 * renamed to match its field would make the assignment hit the parameter instead.
 */
public class PasaResponseModel {
    @c_2("CustomerID")
    private String CustomerID;
    @c_2("Error")
    private String Error;
    /**
     * An int, so it reads 0 when never set, and 0 cannot be told apart from an explicit 0.
     * PennyDropResponseModel keeps errorCode as a String instead.
     */
    @c_2("ErrorCode")
    private int ErrorCode;
    @c_2("IPAdress")
    private String IPAdress;
    @c_2("Module")
    private String Module;
    @c_2("PolicyNo")
    private String PolicyNo;
    /**
     * ProposalData wraps a list of NewFundsModel, while ProposalRec holds a single NewFundsModel.
     */
    @c_2("ProposalData")
    private PassProposalDataResponseModel ProposalData;
    @c_2("ProposalRec")
    private NewFundsModel ProposalRec;
    @c_2("UserID")
    private String UserID;

    public String getCustomerID() {
        return CustomerID;
    }

    public String getError() {
        return Error;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getIPAdress() {
        return IPAdress;
    }

    public String getModule() {
        return Module;
    }

    public String getPolicyNo() {
        return PolicyNo;
    }

    public PassProposalDataResponseModel getProposalData() {
        return ProposalData;
    }

    public NewFundsModel getProposalRec() {
        return ProposalRec;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * Here the parameter shares the field's name, so this. is required. Without it the field is
     * never written.
     */
    public void setIPAdress(String IPAdress) {
        this.IPAdress = IPAdress;
    }

    public void setModule(String module) {
        Module = module;
    }

    public void setPolicyNo(String policyNo) {
        PolicyNo = policyNo;
    }

    public void setProposalData(PassProposalDataResponseModel proposalData) {
        ProposalData = proposalData;
    }

    public void setProposalRec(NewFundsModel proposalRec) {
        ProposalRec = proposalRec;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
