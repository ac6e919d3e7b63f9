/*
 * Serializable response holder whose fields are all nullable and default to null.
 */
package models

import kotlinx.serialization.Serializable
import pojo.DndReq

/**
 * Property names, including the snake_case ones, are used as serialized keys.
 */
@Serializable
data class DndRes(
    var status: String? = null,
    var response: DndReq? = null,
    var message: String? = null,
    var status_code: String? = null,
    var sr_no: String? = null,
    var status_msg: String? = null
)
