package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import java.io.Serializable;

/**
 * Reply to the iServ authenticate call: "SUCCESS" and a token, or a status message.
 */
public class IServResponseModel implements Serializable {
    private String message;
    private String token;
    private String statusMessage;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
