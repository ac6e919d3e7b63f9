/*
 * Serializable pairing of a lovName with its MulLovObj entries, both defaulting to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class MultipleLovResObj(
    var lovName: String?=null,
    var lovData: List<MulLovObj>?=null,

)
