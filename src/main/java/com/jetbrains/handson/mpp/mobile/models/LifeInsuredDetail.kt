package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Cover totals of one life insured in the insurance profile.
 */
@Serializable
data class LifeInsuredDetail(
    var lifeInsuredPersonName: String? = null,
    var totalLifeCoverage: String? = null,
    var totalRightinsureAmount: String? = null,
    var totalDeviationAmount: String? = null
)
