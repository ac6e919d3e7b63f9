/*
 * Models a response holding an optional DghPopulate list together with error and status fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any of these keys.
 */
@Serializable
data class MedicalDGHGridRes(
    var dgh_populate_list: List<DghPopulate>? = null,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
