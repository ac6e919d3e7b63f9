/*
 * Serializable document record whose content, format and name strings are all nullable and default
 * to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class RevivalDocumentsRes (
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null
)
