/*
 * Holds a kotlinx-serializable response with mutable nullable string fields, defaulting
 * status_code to "200", status_msg to empty, and the rest to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking a key decodes to that default instead of failing.
 */
@Serializable
data class EndorsementRes(
        var base64File: String? = null,
        var documentExtension: String? = null,
        var fieldName: String? = null,
        var fileName: String? = null,
        var status: String? = null,
        var status_code: String? = "200",
        var status_msg: String? = "",
        var uploadCount: String? = null,

        )
