/*
 * Kotlinx-serializable data holder with nullable policy_no, coe_date and coe_format fields;
 * coe_format defaults to "jpg".
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class SubmitCOERes(
    var policy_no: String? = null,
    var coe_date: String? = null,
    var coe_format: String? = "jpg",
)
