/*
 * Holds a kotlinx.serialization profile response: nullable address, contact and bank lists, user
 * profile, and error and status fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input keep their defaults, so status_code is "200" unless the
 * payload sets it.
 */
@Serializable
data class ProfileDetailsRes(
    var address_list: List<AddressDetails>? = null,
    var contact_details_list: List<ContactDetails>? = null,
    var current_direct_credit_details_list: List<BankDetails>? = null,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var errorSubCode: String? = null,
    var errorType: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var user_profile_details: PUserProfile? = null
)
