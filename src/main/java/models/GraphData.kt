/*
 * Holds eight nullable integer fields, each defaulting to zero, in a mutable data class for
 * kotlinx.serialization.
 */
package models

import kotlinx.serialization.Serializable

/**
 * With defaults on every field, input that omits a key decodes it as zero, while an explicit null
 * stays null.
 */
@Serializable
data class GraphData(
    var mActualTotalPT: Int? = 0,
    var mCurrentPaidYear: Int? = 0,
    var mEndYear: Int? = 0,
    var mLastPaidYear: Int? = 0,
    var mMinAxisValue: Int? = 0,
    var mPPTCurrentPaidYear: Int? = 0,
    var mTotalBenefitTerm: Int? = 0,
    var mTotalPremiumPayingTerm: Int? = 0
)
