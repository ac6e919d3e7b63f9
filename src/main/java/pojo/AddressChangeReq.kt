package pojo

import kotlinx.serialization.Serializable

/**
 * Address change request; every field defaults to null. The screen passes the first 36 by
 * position, with the two Int fields 34th and 35th.
 */
@Serializable
data class AddressChangeReq(
    var cp_id: String? = null,
    var user_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var address_change_type: String? = null,
    var same_as: String? = null,
    var confirmation_address_type_same_as: String? = null,
    var policy_numbers_comma_separated: String? = null,
    var old_address: String? = null,
    var international_address: String? = null,
    var address_1: String? = null,
    var address_2: String? = null,
    var flat_or_door_no: String? = null,
    var name_of_premises: String? = null,
    var road_or_street_or_lane: String? = null,
    var landmark: String? = null,
    var pos_or_nagar: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var country: String? = null,
    var pincode: String? = null,
    var po_box_number: String? = null,
    var locality_or_province: String? = null,
    var building_or_floor: String? = null,
    var street_type_or_street_direction: String? = null,
    var street_name: String? = null,
    var house_number: String? = null,
    var mobile_number: String? = null,
    var email: String? = null,
    var telephone_number_with_stp_isd_code: String? = null,
    var supportingDocumentList: List<SupportingDocumentList>? = null,
    var selected_position: Int? = null,
    var page_count: Int? = null,
    var fathers_name_or_husbands_name: String? = null
)
