/*
 * Serializable holder for an optional DghPayload list plus policy number and sr_no.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SubmitDGH(
    var dghPayload:MutableList<DghPayload>? = null,
    var policyNumber:String? = null,
    var sr_no:String? = null,
)
