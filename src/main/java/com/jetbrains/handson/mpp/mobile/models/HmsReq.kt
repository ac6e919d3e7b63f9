/*
 * Holds a request record of fifteen nullable, mutable string fields, each defaulting to null, so
 * callers can fill only the fields they have before kotlinx.serialization encodes it.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names are used as serialized keys as written, so request_source keeps its snake_case
 * key; with default Json settings, fields still at their null default are left out of the output.
 */
@Serializable
data class HmsReq (
    var city: String?=  null,
    var dob: String?=  null,
    var firstName: String?=  null,
    var gender: String?=  null,
    var lastName: String?=  null,
    var mobileNumber: String?=  null,
    var partnerCustomerId: String?=  null,
    var policyEndDate: String?=  null,
    var policyRenewalDate: String?=  null,
    var policyStartDate: String?=  null,
    var request_source: String?=  null,
    var relationshipName: String?=  null,
    var policyNo: String?=  null,
    var productCode: String?=  null,
    var productDetail: String?=  null
)
