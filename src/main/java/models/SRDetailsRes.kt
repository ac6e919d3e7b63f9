/*
 * Serializable response model with status fields, where status_code defaults to "200", plus
 * optional SRDetailsList rows.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
public data class SRDetailsRes (
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var listOfTable1: List<SRDetailsList>? = null
)
