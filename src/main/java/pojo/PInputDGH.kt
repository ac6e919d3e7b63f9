/*
 * Holds one answer record, with policy, module and question identifiers as nullable strings, for
 * kotlinx.serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names as written, and because every field defaults to null,
 * missing keys decode to null.
 */
@Serializable
data class PInputDGH(
    var answer_description: String? = null,
    var answer_type: String? = null,
    var dgh_flag: String? = null,
    var module_name1: String? = null,
    var module_name2: String? = null,
    var policy_no: String? = null,
    var question_id: String? = null,
    var question_sub_id: String? = null


)
