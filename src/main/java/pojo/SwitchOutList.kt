/*
 * Serializable record of an outgoing fund name and its premium redirection percentage, both
 * nullable strings defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SwitchOutList(
    var out_fund_name: String? = null,
    var out_premium_redirection_percentage: String? = null
)
