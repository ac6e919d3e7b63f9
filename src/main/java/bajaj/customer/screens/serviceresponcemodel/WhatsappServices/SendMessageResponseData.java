/*
 * Holds one package-private message string with no accessors.
 */
package bajaj.customer.screens.serviceresponcemodel.WhatsappServices;

public class SendMessageResponseData {

    String message;
}
