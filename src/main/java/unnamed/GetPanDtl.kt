/*
 * Serializable holder for a validity flag and full name, registered under the serial name
 * GetPanDtl instead of its package-qualified name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GetPanDtl")
data class GetPanDtl(
    var valid_flag: String? = null,
    var pan_full_name: String? = null
)
