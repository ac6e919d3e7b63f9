/*
 * Serializable service request form body whose four nullable fields each default to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequestFormReq(
    var communicationName: String? = null,
    var data: FormData? = null,
    var referenceId: String? = null,
    var referenceType: String? = null
)
