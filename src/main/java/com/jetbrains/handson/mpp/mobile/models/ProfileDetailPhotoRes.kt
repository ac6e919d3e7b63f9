/*
 * Holds a serializable profile-photo response in which every field is an optional string.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing status_code becomes "200", a missing status_msg becomes empty, and
 * other missing fields stay null.
 */
@Serializable
data class ProfileDetailPhotoRes(
    var status: String? = null,
    var status_code: String?= "200",
    var status_msg: String? ="",
    var userId: String? = null,
    var regNo: String? = null,
    var policyNo: String? = null,
    var profilePhoto: String? = null,
    var total_score: String? = null

)
