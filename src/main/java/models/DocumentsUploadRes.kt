/*
 * Serializable result holding a status, count, message and status code.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys.
 */
@Serializable
data class DocumentsUploadRes(
    var status: String? = null,
    var uploadCount: Int = 0,
    var status_msg: String? = "",
    var status_code: String? = "200"
)
