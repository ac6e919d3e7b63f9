/*
 * Holds a serializable response with status fields, optional PAN details, a service type and a
 * list of PAN cards.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, any field missing from the input keeps its default, so status_code becomes "200"
 * and status_msg becomes empty.
 */
@Serializable
@SerialName("ValidatePANRes")
data class ValidatePANRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var get_pan_details: GetPanDtl? = null,
    var srType: String? = null,
    var pancard_list: List<PancardList>? = null,
)
