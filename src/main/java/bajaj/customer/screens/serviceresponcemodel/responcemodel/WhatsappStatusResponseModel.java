package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import java.io.Serializable;

/**
 * The WhatsApp opt-in status of a mobile number.
 */
public class WhatsappStatusResponseModel implements Serializable {
    private String statusCode;
    private String mobileNo;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
