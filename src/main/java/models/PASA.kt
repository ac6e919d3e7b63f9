package models

import kotlinx.serialization.Serializable

/**
 * Pre-approved offer details of a policy; absent keys decode as null.
 */
@Serializable
data class PASA(
    var pasa_eligible_flag: String? = null
)
