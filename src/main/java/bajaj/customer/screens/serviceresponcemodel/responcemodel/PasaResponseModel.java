/*
 * Mirrors a reply with capitalized keys. It carries identifying strings, an error text and code,
 * and two nested parts: a proposal data wrapper holding a list of NewFundsModel entries, and a
 * single NewFundsModel record. Unlike most siblings it does not extend BaseResponseModel, so its
 * error fields are its own. Gson fills each field from the key with the identical name.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.NewFundsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Field names are capitalized and match their SerializedName strings exactly. Setters other than setIPAdress
 * assign without this. because their parameter names differ in case from the fields. A parameter
 * renamed to match its field would make the assignment hit the parameter instead.
 */
public class PasaResponseModel {
    @SerializedName("CustomerID")
    private String CustomerID;
    @SerializedName("Error")
    private String Error;
    /**
     * This field is an int, so a reply without an ErrorCode key leaves it at 0 rather than null,
     * and a zero code cannot be told apart from a missing one.
     */
    @SerializedName("ErrorCode")
    private int ErrorCode;
    /**
     * The SerializedName string uses the spelling IPAdress; a reply keyed any other way leaves
     * this field null.
     */
    @SerializedName("IPAdress")
    private String IPAdress;
    @SerializedName("Module")
    private String Module;
    @SerializedName("PolicyNo")
    private String PolicyNo;
    /**
     * The nested object is parsed as PassProposalDataResponseModel, whose only field is the
     * ProposalDataItem list.
     */
    @SerializedName("ProposalData")
    private PassProposalDataResponseModel ProposalData;
    @SerializedName("ProposalRec")
    private NewFundsModel ProposalRec;
    @SerializedName("UserID")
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
