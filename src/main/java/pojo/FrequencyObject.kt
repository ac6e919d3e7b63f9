/*
 * Serializable recurring-transaction schedule whose fields are all nullable strings that default
 * to null when omitted.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class FrequencyObject(
    var installments:String?=null,
    var stopping_date:String?=null,
    var trans_days:String?=null,
    var trans_freq:String?=null,
    var trans_day_for_ui: String? = null
)
