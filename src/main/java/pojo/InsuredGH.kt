package pojo

import kotlinx.serialization.Serializable

/**
 * One insured person of a revival DGH request.
 */
@Serializable
data class InsuredGH(
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var salutation: String? = null
)
