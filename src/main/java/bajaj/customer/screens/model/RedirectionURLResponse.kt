/*
 * Gson fills these five Any? fields with whatever JSON arrives under each serialized key (string,
 * Double, map or list), leaving null when a key is absent.
 */
package bajaj.customer.screens.model

import com.google.gson.annotations.SerializedName

class RedirectionURLResponse {
    @SerializedName("commonKey")
    var commonKey: Any? = null

    @SerializedName("urlKey")
    var urlKey: Any? = null

    @SerializedName("redirectionUrl")
    var redirectionUrl: Any? = null

    @SerializedName("thumbnail")
    var thumbnail: Any? = null

    @SerializedName("desc")
    var desc: Any? = null

    override fun toString(): String {
        // Each field is concatenated through its own toString, so an absent value appears as the
        // text null.
        return "RedirectionURLResponse(commonKey=" + commonKey + ", urlKey=" + urlKey + ", redirectionUrl=" + redirectionUrl + ", thumbnail=" + thumbnail + ", desc=" + desc + ")"
    }
}
