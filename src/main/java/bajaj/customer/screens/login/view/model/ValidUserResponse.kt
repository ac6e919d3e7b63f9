/*
 * Models a Gson-parsed reply holding an error code and a message under their p_-prefixed JSON
 * keys; each field stays null when its key is absent.
 */
package bajaj.customer.screens.login.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidUserResponse {
    @SerializedName("p_error_code")
    @Expose
    var p_error_code: String? = null

    @SerializedName("p_message")
    @Expose
    var p_message: String? = null

    /**
     * Each with-method sets its field and returns this same object, so calls can be chained.
     */
    fun withPErrorCode(p_error_code: String?): ValidUserResponse {
        this.p_error_code = p_error_code
        return this
    }

    fun withPMessage(p_message: String?): ValidUserResponse {
        this.p_message = p_message
        return this
    }
}
