/*
 * Serializable wrapper holding a single color code string, which stays null when missing from the
 * input.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class ColorCodesRes(
    var ColorCode: String? = null
)
