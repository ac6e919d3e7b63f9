/*
 * Mutable kotlinx-serializable record of four nullable strings; status_code defaults to "200" when
 * omitted.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class NominationChangeRes(
	var srn_no: String? = null,
	var status: String? = null,
	var status_code: String? = "200",
	var status_msg: String? = ""
)
