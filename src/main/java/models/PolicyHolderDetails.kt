/*
 * Serializable record of a name and a total life coverage, both nullable strings defaulting to
 * null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class PolicyHolderDetails(var name: String? = null, var total_life_coverage: String? = null)
