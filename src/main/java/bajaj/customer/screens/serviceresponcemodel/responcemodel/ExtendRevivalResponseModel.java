/*
 * Holds a customer id, an error code and a message. The fields are public, so direct writes and
 * the setters reach the same storage, and no accessor checks a value.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

public class ExtendRevivalResponseModel {
    public String p_customer_id;
    public String p_error_code;
    public String p_message;

    public String getP_customer_id() {
        return p_customer_id;
    }

    public String getP_error_code() {
        return p_error_code;
    }

    public String getP_message() {
        return p_message;
    }

    public void setP_customer_id(String p_customer_id) {
        this.p_customer_id = p_customer_id;
    }

    public void setP_error_code(String p_error_code) {
        this.p_error_code = p_error_code;
    }

    public void setP_message(String p_message) {
        this.p_message = p_message;
    }
}
