/*
 * Holds just an error code and a message in package-private, unannotated fields, so a name-based
 * mapper reads the keys p_error_code and p_message.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

public class FatcaResponseModel
{
    String p_error_code;
    String p_message;

    public String getP_error_code() {
        return p_error_code;
    }

    public String getP_message() {
        return p_message;
    }

    public void setP_error_code(String p_error_code) {
        this.p_error_code = p_error_code;
    }

    public void setP_message(String p_message) {
        this.p_message = p_message;
    }
}
