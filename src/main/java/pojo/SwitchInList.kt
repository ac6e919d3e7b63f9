/*
 * Serializable record of an incoming fund name and its premium redirection percentage, both
 * nullable strings defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SwitchInList(
    var in_premium_redirection_percentage: String? = null,
    var infund_name: String? = null
)
