/*
 * Serializable holder of an optional list of life-insured details and a string flag, both null by
 * default.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceProfileRes (
    var lifeInsuredDetails : List<LifeInsuredDetail>? = null,
    var isPreApproveOfferFlag : String? = null
)
