/*
 * Holds a video call response as a kotlinx.serialization model; every field has a default, so
 * absent JSON keys still decode.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Unless set, status_code reads "200" while statusCode stays null.
 */
@Serializable
data class VideoCallRes(var status_code: String? = "200",
                        var status: String? = "",
                        var status_msg: String? = null,
                        var balicUserId: String? = null,
                        var policyPageUrl: String? = null,
                        var statusCode: String? =  null)
