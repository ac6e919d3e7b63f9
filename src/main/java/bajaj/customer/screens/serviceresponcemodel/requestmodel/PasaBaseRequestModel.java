/*
 * Builds a top-level request from customer, user and policy identifiers, the client IP, a module
 * name, start and end times, and two nested objects, a ProposalDataRequestModel and a
 * ProposalRecModel. The @SerializedName keys are capitalized and used exactly as written,
 * including IPAdress, so changing an annotation string changes the key that is sent. Times are
 * held as strings, so their format is whatever the caller sets.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import com.google.gson.annotations.SerializedName;

public class PasaBaseRequestModel {

    @SerializedName("CustomerID")
    private String CustomerID;

    @SerializedName("EndTime")
    private String EndTime;

    @SerializedName("IPAdress")
    private String IPAdress;

    @SerializedName("Module")
    private String Module;

    @SerializedName("PolicyNo")
    private String PolicyNo;

    @SerializedName("ProposalData")
    private ProposalDataRequestModel ProposalData;

    @SerializedName("ProposalRec")
    private ProposalRecModel ProposalRec;

    @SerializedName("StartTime")
    private String StartTime;

    @SerializedName("UserID")
    private String UserID;

    public String getCustomerID() {
        return CustomerID;
    }

    public String getEndTime() {
        return EndTime;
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

    public ProposalDataRequestModel getProposalData() {
        return ProposalData;
    }

    public ProposalRecModel getProposalRec() {
        return ProposalRec;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this. setIPAdress needs this because its parameter has exactly the field's name.
     */
    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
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

    public void setProposalData(ProposalDataRequestModel proposalData) {
        ProposalData = proposalData;
    }

    public void setProposalRec(ProposalRecModel proposalRec) {
        ProposalRec = proposalRec;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
