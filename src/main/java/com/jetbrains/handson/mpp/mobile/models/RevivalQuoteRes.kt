/*
 * Holds a revival quote response as nullable text fields plus an optional list of
 * RevivalDocumentsRes entries, read and written through kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode without error: most become
 * null, while status_code falls back to "200" and status_msg to its own default.
 */
@Serializable
data class RevivalQuoteRes(
    var status : String? = null,
    var status_code: String? = "200",
    var status_msg : String? = "",
    var policyPeriod : String? = null,
    var instDueperiod : String? = null,
    var premiumAmountDue : String? = null,
    var revivalCharges : String? = null,
    var intrestAmount : String? = null,
    var gstInterestAmount : String? = null,
    var unClaimedAmount : String? = null,
    var cdaCharges : String? = null,
    var suspeseAmount : String? = null,
    var gst : String? = null,
    var totalAmountDueForRevival : String? = null,
    var listOfDocumnets : MutableList<RevivalDocumentsRes>? = null
)
