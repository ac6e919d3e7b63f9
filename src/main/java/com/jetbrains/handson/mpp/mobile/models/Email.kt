/*
 * Serializable email record with verification flag and type, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class Email(
    var email: String? = null,
    var is_verified: String? = null,
    var email_type: String? = null
)
