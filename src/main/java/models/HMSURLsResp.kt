/*
 * Serializable pair of an optional url and type, each null when absent.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class HMSURLsResp(
    var url: String? = null,
    var type: String? = null
)
