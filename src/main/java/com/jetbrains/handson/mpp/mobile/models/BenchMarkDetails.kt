package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Returns of one fund against its benchmark.
 */
@Serializable
data class BenchMarkDetails(
    var sfinCode: String? = null,
    var fundsName: String? = null,
    var riskProfile: String? = null,
    var actualDate: String? = null,
    var absOneYearMonthReturn: String? = null,
    var absSixMonthReturn: String? = null,
    var absThreeMonthReturn: String? = null,
    var ret3m: String? = null,
    var sinceInception: String? = null,
    var sinceInceptionDate: String? = null,
    var selected_period: String? = null
)
