/*
 * Holds a request's settings and document list in a mutable data class, with strings defaulting to
 * empty, the flag to false and the list to null.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * By default, kotlinx Json leaves out properties still at these defaults unless encodeDefaults is
 * enabled.
 */
@Serializable
data class OCRReq(
    var appName: String? = "",
    var consumerId: String? = "",
    var docSubType: String? = "",
    var enableDashboard: String? = "",
    var endpoint: String? = "",
    var maskAadhaarComplete: String? = "",
    var module: String? = "",
    var outputImageUrl: String? = "",
    var y: String? = "",
    var maskAadhar: String? = "",
    var ocrFlag: Boolean? = false,
    var documentDetails: List<DocumentDetails>? = null)
