package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the account holder name plus an error code and message from a reply. It extends only
 * Object, so these three fields are all that Gson fills.
 */
public class PennyDropResponseModel{
    @SerializedName("accHolderName")
    private String accHolderName;
    /**
     * The error code is a String, not an int, so an absent key gives null and callers compare
     * codes as text.
     */
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getAccHolderName() {
        return accHolderName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAccHolderName(String accHolderName) {
        this.accHolderName = accHolderName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
