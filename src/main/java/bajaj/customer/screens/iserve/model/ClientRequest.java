/*
 * Holds six fields that callers fill one by one through the setters. There are no getters, so
 * nothing in this class reads the values back.
 */
package bajaj.customer.screens.iserve.model;

/**
 * Body of the iServ authenticate call.
 */
public class ClientRequest {
    /**
     * appId is a primitive int, so it stays 0 if setAppId is never called, while the String fields
     * stay null.
     */
    private int appId;
    private String clientId;
    private String clientNumber;
    private String details;
    private String policyNumber;
    private String appType;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
