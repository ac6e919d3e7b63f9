/*
 * Serializable document record of content, format, name and user id, each optional.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class Doc(
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null,
    var user_id: String? = null
)
