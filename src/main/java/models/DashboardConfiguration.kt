/*
 * Holds twelve nullable String settings in a mutable data class that kotlinx.serialization can
 * encode and decode.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding treats each key as optional and leaves a missing
 * key's property null.
 */
@Serializable
data class DashboardConfiguration(
    var altNoOrEmailMissingFlag: String? = null,
    var appDownloadFlag: String? = null,
    var goGreenFlag: String? = null,
    var newProductLaunchFlag: String? = null,
    var preApprovalPolicyFlag: String? = null,
    var premiumPaidCertificateFlag: String? = null,
    var registerForAutopaymentFlag: String? = null,
    var reviveYourPolicyFlag: String? = null,
    var updateAddressDetailsFlag: String? = null,
    var updateBankDetailsFlag: String? = null,
    var updatePanAadhaarFlag: String? = null,
    var contactDetailsUpdate: String? = null
)
