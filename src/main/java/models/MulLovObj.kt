/*
 * Serializable key/value entry; every field is nullable, and active defaults to false.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class MulLovObj(
    var key: String? = null,
    var value: String? = null,
    var active: Boolean? = false
)
