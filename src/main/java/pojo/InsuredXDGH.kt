package pojo

import kotlinx.serialization.Serializable

/**
 * One insured person of a policy in a revival DGH response.
 */
@Serializable
data class InsuredXDGH(
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var salutation: String? = null
)
