/*
 * Holds one transaction record's policy, application and workflow fields as a mutable data class.
 * Every property defaults to null, so any field may be absent.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode input that lacks any of
 * these keys.
 */
@Serializable
data class TranxDetail(
    var applicationNo: String? = null,
    var cdawaived: String? = null,
    var currentStatus: String? = null,
    var dghwaived: Boolean? = null,
    var id: String? = null,
    var igowaived: Boolean? = null,
    var policyNumber: String? = null,
    var policyStatus: String? = null,
    var processInstanceId: String? = null,
    var productCode: String? = null,
    var reinstatementDate: String? = null,
    var serviceRefId: String? = null
)
