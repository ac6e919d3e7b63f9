/*
 * Carries a policy number, status and role type as nullable strings for serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Because each field defaults to null, decoding succeeds when that field is absent.
 */
@Serializable
data class EIADetails(
        var policy_no: String? = null,
        var policy_status: String? = null,
        var role_type: String? = null
)
