/*
 * Data holder whose ten nullable string fields all default to null, so callers can set any subset
 * before serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer uses the constructor property names as written, snake_case included, for
 * the serialized keys.
 */
@Serializable
data class ModifySTPReq(

    var cp_id: String? = null,
    var number_of_installments: String? = null,
    var partner_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var stopping_date: String? = null,
    var transfer_amount: String? = null,
    var transfer_day: String? = null,
    var transfer_frequency: String? = null,

    )
