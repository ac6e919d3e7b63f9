/*
 * Serializable pair of a fund code and its new allocation percentage, which defaults to zero.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PremiumRedirectionFundDetails(
    var fundCode:String? =null,
    var newAllocationPercentage:Int?=0
)
