/*
 * Serializable mutable record of travel answers whose fields are all nullable and default to null
 * or false.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class MultiAnswers(
        var isMultiAnsQue:Boolean?=false,
        var travelType:String?=null,
        var country:String?=null,
        var city:String?=null,
        var arrivalDate: String?=null,
        var departureDate:String?=null
)
