/*
 * Serializable record of five nullable string fields describing a response.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input fall back to their null defaults.
 */
@Serializable
data class Response(
    var pdfdata: String? = null,
    var requestid: String? = null,
    var result: String? = null,
    var status: String? = null,
    var statuscode: String? = null
)
