package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * One address of the customer's profile (Indian or international); absent keys decode as null.
 */
@Serializable
data class AddressDetails(
    var address_type: String? = null,
    var same_as: String? = null,
    var international_address_flag: String? = null,
    var address_1: String? = null,
    var address_2: String? = null,
    var flat_floor_door_no: String? = null,
    var name_of_premises: String? = null,
    var road_street_lane: String? = null,
    var landmark: String? = null,
    var post_area_nagar: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var country: String? = null,
    var pincode: String? = null,
    var house_number: String? = null,
    var building_floor_apartment: String? = null,
    var street_type_street_direction: String? = null,
    var street_name: String? = null,
    var locality_province: String? = null,
    var po_box_no: String? = null,
    var fathers_name_husbands_name: String? = null
)
