/*
 * Carries a request payload as a serializable data class in which every property is a nullable var
 * defaulting to null, so callers can fill in any subset of fields.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates the serializer, using the property names as keys.
 * Fields still at their null default are left out of Json output unless encodeDefaults is enabled.
 * The nested element types must also be serializable.
 */
@Serializable
data class EditProfileReq(
    var office_contact_list: List<OfficeContact>? = null,
    var office_number_and_extension_with_std_isd_code_list: List<OfficeNumberAndExtensionWithStdIsdCode>? = null,
    var policy_no: String? = null,
    var primary_contact: PrimaryContact? = null,
    var primary_email: PrimaryEmail? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var secondary_contact_list: List<SecondaryContact>? = null,
    var social_media_handles_facebook_id: String? = null,
    var social_media_handles_instagram_id: String? = null,
    var social_media_handles_linkedIn_id: String? = null,
    var social_media_handles_twitter_id: String? = null,
    var telephone_number_with_stp_isd_code_list: List<TelephoneNumberWithStpIsdCode>? = null,
    var user_id: String? = null
)
