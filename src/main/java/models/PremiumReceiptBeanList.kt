/*
 * A serializable record of one receipt's fields, each a nullable string, plus a nullable selection
 * flag.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of them.
 */
@Serializable
data class PremiumReceiptBeanList(
    var installAmt: String? = null,
    var payDate: String? = null,
    var receiptNo: String? = null,
    var transStatus: String? = null,
    var transcId: String? = null,
    var isSelectedFrontEnd : Boolean? = false
)
