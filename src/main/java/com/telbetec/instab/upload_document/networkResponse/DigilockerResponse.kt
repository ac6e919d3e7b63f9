package com.telbetec.instab.upload_document.networkResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped reply carrying the DigiLocker URL from the JSON key digiLockerUrl.
 */
data class DigilockerResponse(
    @SerializedName("digiLockerUrl")
    val digiLockerUrl: String?=null)
