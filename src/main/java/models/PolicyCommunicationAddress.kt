package models

import kotlinx.serialization.Serializable

/**
 * A policy's communication address; every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class PolicyCommunicationAddress(
    var address_1: String? = null,
    var address_2: String? = null,
    var flat_floor_door_no: String? = null,
    var name_of_premises: String? = null,
    var landmark: String? = null,
    var post_area_nagar: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var country: String? = null,
    var pincode: String? = null
)
