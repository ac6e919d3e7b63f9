package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * The customer's personal details in a profile response; absent keys decode as null.
 */
@Serializable
data class PUserProfile(
    var mem_no: String? = null,
    var dob: String? = null,
    var pan_no: String? = null,
    var aadhar_no: String? = null,
    var mobile_no: String? = null,
    var secondary_contact_no: String? = null,
    var tel_no: String? = null,
    var email_id: String? = null,
    var social_media_handles_facebook_id: String? = null,
    var social_media_handles_instagram_id: String? = null,
    var social_media_handles_linkedIn_id: String? = null,
    var social_media_handles_twitter_id: String? = null
)
