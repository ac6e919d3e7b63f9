/*
 * Serializable pair of a nullable text value and a nullable Int conf.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Decoded input may omit either field, which then gets its default.
 */
@Serializable
data class OCRPan (
    var value: String? = null,
    var conf: Int? = 0
)
