package models

import kotlinx.serialization.Serializable

/**
 * One insured person of a policy in a revival quote; absent keys decode as null.
 */
@Serializable
data class Insured(
    var firstName: String? = null,
    var dateOfBirth: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var gender: String? = null,
    var salutation: String? = null,
    var partyReferenceId: String? = null
)
