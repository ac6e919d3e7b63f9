/*
 * Holds one service request's details as mutable nullable strings that default to null, so
 * decoding succeeds when any key is absent.
 */
package models

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name as its key, so renaming a property changes the
 * expected field name.
 */
@Serializable
data class SRDetailsList(
    var SRAssisgnedDate: String? = null,
    var assignedToTeam: String? = null,
    var category: String? = null,
    var customerName: String? = null,
    var lastModifiedDate: String? = null,
    var logHistory: String? = null,
    var policyNo: String? = null,
    var requestName: String? = null,
    var requestSubmittedBy: String? = null,
    var serviceRequestNumber: String? = null,
    var source: String? = null,
    var status: String? = null,
    var subCategory: String? = null,
)
