package models

import kotlinx.serialization.Serializable

/**
 * The customer's profile as the dashboard returns it; every field defaults to null.
 */
@Serializable
data class ProfileDetailsList(
    var username: String? = null,
    var first_name: String? = null,
    var middle_name: String? = null,
    var surname: String? = null,
    var gender: String? = null,
    var dob: String? = null,
    var email: String? = null,
    var mobile_no: String? = null,
    var city: String? = null,
    var current_resident_status: String? = null,
    var current_nationality: String? = null,
    var current_country: String? = null,
    var country_of_permanent_residence: String? = null
)
