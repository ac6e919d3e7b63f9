/*
 * Serializable holder for optional lists of contact numbers and emails.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Null defaults make both fields optional when decoding.
 */
@Serializable
data class ContactDetails(
    var contact_number_list: List<ContactNumber>? = null,
    var email_list: List<Email>? = null,
)
