/*
 * Holds Gson-mapped name fields and a reference number; each is untyped and stays null when
 * absent.
 */
package bajaj.customer.screens.panAadharUpdate.model

import com.google.gson.annotations.SerializedName

data class AadharNamesModel(
    @SerializedName("nameOnAadhaar")
    var nameOnAadhaar: Any? = null,
    @SerializedName("nameInSystem")
    var nameInSystem: Any? = null,
    @SerializedName("refNumber")
    var refNumber: Any? = null,
    )
