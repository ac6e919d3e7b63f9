package unnamed

import kotlinx.serialization.Serializable

/**
 * Check flags of a PAN returned with the PAN validation.
 */
@Serializable
data class PancardList(
    var stringval2: String? = null,
    var stringval3: String? = null,
    var stringval5: String? = null,
    var stringval6: String? = null
)
