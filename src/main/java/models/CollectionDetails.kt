/*
 * Serializable record of a collection method and its supported frequency strings; absent fields
 * decode to their defaults.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class CollectionDetails(
    var collectionMethod: String? = "",
    var supportedFrequencies: List<String>? = null
)
