package models

import kotlinx.serialization.Serializable

/**
 * One address of the customer as the dashboard lists it; absent keys decode as null.
 */
@Serializable
data class Address(
    var address_type: String? = null,
    var address_1: String? = null,
    var address_2: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var country: String? = null,
    var pincode: String? = null
)
