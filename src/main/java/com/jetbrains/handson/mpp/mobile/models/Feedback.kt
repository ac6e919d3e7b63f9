/*
 * Holds one feedback record as text fields, which kotlinx.serialization can encode or decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes, and the property names
 * serve as the keys.
 */
@Serializable
data class Feedback(
    var module: String? = null,
    var question_active: String? = null,
    var question_date: String? = null,
    var question_details: String? = null,
    var question_id: String? = null,
    var question_type: String? = null,
    var rating: String? = null
)
