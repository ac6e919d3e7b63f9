package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * One document returned with a loan submission.
 */
@Serializable
data class LoanDocumentDetails(
    var docName: String? = null,
    var docContent: String? = null
)
