/*
 * Serializable response model holding a document's content, format and name with status fields,
 * all nullable and mutable.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Properties missing from decoded input keep their defaults, so status_code becomes "200" and the
 * others empty or null.
 */
@Serializable
data class AcknowledgementRes(
var documentContent:String?=null,
var documentFormat:String?=null,
var documentName:String?=null,
var status: String? = null,
var status_code: String? = "200",
var status_msg: String? = ""
)
