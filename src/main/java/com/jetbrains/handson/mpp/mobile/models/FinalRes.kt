/*
 * Carries a result's required status, code and description, plus a nullable list of redirection
 * entries.
 */
package com.jetbrains.handson.mpp.mobile.models

data class FinalRes(
    var status: String,
    var statusCode: Int,
    var desc: String,
    var listOfRedirections: List<RedirectionUrlsRes>?
)
