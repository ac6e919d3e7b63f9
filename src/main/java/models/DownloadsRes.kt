/*
 * Serializable response model carrying status fields, request identifiers, PDF data, and optional
 * fund statement and premium receipt details.
 */
package models

import kotlinx.serialization.Serializable

/**
 * When a key is missing during decoding, status_code becomes "200", status_msg becomes empty, and
 * every other field stays null.
 */
@Serializable
data class DownloadsRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var timestamp: String? = null,
    var srNo: String? = null,
    var requestid: String? = null,
    var pdfdata: String? = null,
    var fund_statement_details: FundStatementDetails? = null,
    var premiumReceiptBeanList: List<PremiumReceiptBeanList>? = null,
var pdfdataList: List<PDFDataList>? = null

)
