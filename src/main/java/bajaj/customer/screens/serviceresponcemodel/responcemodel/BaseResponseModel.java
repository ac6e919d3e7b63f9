/*
 * Shared base for responses that report an error code and a message. Subclasses add their own
 * payload fields and inherit these two, which the annotations pin to the keys p_error_code and
 * p_message.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponseModel implements Serializable {
    @SerializedName("p_error_code")
    private String p_error_code;
    @SerializedName("p_message")
    private String p_message;

    /**
     * The accessor names differ from the field names, but the annotated fields drive the JSON
     * mapping, so renaming these methods does not change parsing.
     */
    public String getErrorCode() {
        return p_error_code;
    }

    public String getMessage() {
        return p_message;
    }

    public void setErrorCode(String p_error_code) {
        this.p_error_code = p_error_code;
    }

    public void setMessage(String p_message) {
        this.p_message = p_message;
    }
}
