/*
 * Gson fills both fields from reply keys that match the field names; a missing key leaves false or
 * null.
 */
package bajaj.customer.screens.serviceresponcemodel.WhatsappServices;

/**
 * Reply to a WhatsApp send-message call.
 */
public class WhatsappSendMessageResponseModel {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
