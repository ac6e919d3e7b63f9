/*
 * Serializable holder for one nullable srn_no value, which stays null when the input omits it.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class SrData(
    var srn_no: String? = null
)
