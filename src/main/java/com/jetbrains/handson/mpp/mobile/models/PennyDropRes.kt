/*
 * Serializable model whose fields all default to null, so kotlinx.serialization accepts input
 * missing any key.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names serve directly as serialized keys, both camelCase and snake_case.
 */
@Serializable
data class PennyDropRes(
    var accHolderName: String? = null,
    var errorCode: String? = null,
    var errorMessage: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
