package models

import kotlinx.serialization.Serializable

/**
 * One insured person with the life cover in the insurance profile.
 */
@Serializable
data class InsuredPersonDetails(
    var name: String? = null,
    var total_life_coverage: String? = null
)
