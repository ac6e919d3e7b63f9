/*
 * Serializable wrapper around a nullable list of PolicyDGH entries, which defaults to null when
 * not given.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class RevivalPolicyDetailsGH(
    var policies: List<PolicyDGH>?=null
)
