/*
 * Gson maps the addressType and addressDetails keys into untyped nullable fields, each null when
 * absent.
 */
package bajaj.customer.screens.myProfile.model

import com.google.gson.annotations.SerializedName

data class ProfileAddressModel(
        @SerializedName("addressType")
        val addressType: Any? = null,
        @SerializedName("addressDetails")
        val addressDetails: Any? = null
)
