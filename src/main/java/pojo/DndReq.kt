package pojo

import kotlinx.serialization.Serializable

/**
 * Do-not-disturb preferences of a customer: read, changed and sent back; every field defaults to null.
 */
@Serializable
data class DndReq(
    var cp_Id: String? = null,
    var user_id: String? = null,
    var module: String? = null,
    var policy_no: String? = null,
    var request_type: String? = null,
    var call: String? = null,
    var sms: String? = null,
    var email: String? = null,
    var letter: String? = null,
    var whatsApp: String? = null,
    var old_dnd_preference: String? = null,
    var new_dnd_preference: String? = null
)
