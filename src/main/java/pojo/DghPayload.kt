/*
 * A serializable data holder for one policy question record: its text, group, type, answer
 * options, chosen answer, and the related party and policy identifiers.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that lacks any key, and dgh_flag becomes
 * "Y" when absent.
 */
@Serializable
data class DghPayload(

    var answer: String? = null,
    var description:String? = null,
    var partyRefId:String? = null,
    var policyNumber:String? = null,
    var possibleAnswer:MutableList<String>? = null,
    var question: String? = null,
    var questionGroup: String? = null,
    var questionId: String? = null,
    var questionType: String? = null,
    var dgh_flag:String ? = "Y",


    )
