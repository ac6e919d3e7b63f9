/*
 * Serializable record of three optional strings; absent fields decode as null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PolicyInputDetailDGH(
    var policy_number: String? = null,
    var product_code: String? = null,
    var status: String? = null,
)
