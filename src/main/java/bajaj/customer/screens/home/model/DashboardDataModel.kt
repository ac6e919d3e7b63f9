/*
 * Holds a response parsed by Gson, with SerializedName keys mapping JSON fields onto immutable
 * properties. Every parameter has a default, so Kotlin generates a no-argument constructor and
 * keys absent from the JSON stay null.
 */
package bajaj.customer.screens.home.model

import com.google.gson.annotations.SerializedName

/**
 * The flags are strings, not booleans, so callers compare text. The lists and profile typed Any
 * come back as Gson's generic maps, lists, strings or doubles.
 */
data class DashboardDataModel(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("statusMsg")
    val statusMsg: String? = null,
    @SerializedName("policyDetailsList")
    val policyDetailsList: List<PoliciesDataModel>? = null,
    @SerializedName("insuranceDetailsList")
    val insuranceDetailsList: List<Any>? = null,
    @SerializedName("rememberDetailsList")
    val rememberDetailsList: List<Any>? = null,
    @SerializedName("profileDetailsList")
    val profileDetailsList: Any? = null,
    @SerializedName("altNoOrEmailMissingFlag")
    val altNoOrEmailMissingFlag: String? = null,
    @SerializedName("bonousPayoutflag")
    val bonousPayoutflag: String? = null,
    @SerializedName("goGreenFlag")
    val goGreenFlag: String? = null,
    @SerializedName("newProductLaunchFlag")
    val newProductLaunchFlag: String? = null,
    @SerializedName("appDownloadFalg")
    val appDownloadFalg: String? = null
)
