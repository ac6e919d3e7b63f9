/*
 * Serializable holder for document content and format; status_code defaults to "200" unless set.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class SupportingDocument(
    var docContent: String? = null,
    var docFormat: String? = null,
    var status_code: String? = "200"
)
