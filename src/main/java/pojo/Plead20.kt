package pojo

import kotlinx.serialization.Serializable

/**
 * One referral lead; the string slots carry lead type, policy, name, mobile and email.
 */
@Serializable
data class Plead20(
    var stringval2: String? = null,
    var stringval3: String? = null,
    var stringval4: String? = null,
    var stringval5: String? = null,
    var stringval10: String? = null,
    var stringval11: String? = null
)
