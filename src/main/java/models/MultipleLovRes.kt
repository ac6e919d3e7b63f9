/*
 * Serializable response holding an optional lovData list and status fields, with status_code
 * defaulting to "200".
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class MultipleLovRes(
    var lovData: MutableList<MultipleLovResObj>? = null,
    var status : String? = null,
    var status_code : String? = "200",
    var status_msg : String? = "",
)
