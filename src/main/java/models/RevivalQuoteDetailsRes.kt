/*
 * Serializable response carrying DghQuestion and RevivalQuote lists; status_code defaults to 200
 * and status_msg to empty.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class RevivalQuoteDetailsRes(

    var dghQuestions: List<DghQuestion>? = null,

    var policies: List<RevivalQuote>? = null,

    var status: String? = null,

    var status_code: Int? = 200,

    var status_msg: String? = ""
)
