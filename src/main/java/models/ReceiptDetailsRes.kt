package models

import kotlinx.serialization.Serializable

/**
 * Receipts of a payment; missing keys take these defaults, so an absent status_code reads "200".
 */
@Serializable
data class ReceiptDetailsRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var transAmt: String? = null,
    var receiptDtls: List<ReceiptDtls>? = null
)
