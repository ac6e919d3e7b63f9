/*
 * Gson-mapped response carrying nullable message and status strings, both defaulting to null.
 */
package com.telbetec.instab.upload_document.networkResponse

import com.google.gson.annotations.SerializedName

data class UploadDocumentResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
