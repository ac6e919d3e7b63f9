/*
 * Serializable response holding preferred date-day strings for this month and next, plus status
 * fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing fields.
 */
@Serializable
data class GetPrefDateRes (
    var currentMonth_preferred_date_day: MutableList<String>? = null,
    var nextMonth_preferred_date_day: MutableList<String>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
)
