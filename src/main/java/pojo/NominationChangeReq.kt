/*
 * Holds a nomination change request for kotlinx.serialization. Every property is a nullable var
 * that defaults to null, so an instance can be built empty and filled one field at a time, with
 * nested lists for beneficiary, non-person nominee and supporting-document entries.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class NominationChangeReq(
    var add_new_nominee: String? = null,
    var new_ben_details_list: List<NewBenDetailsList>? = null,
    var non_person_noominee_details: List<NonPersonNomineeDetails>? = null,
    var policy_no: String? = null,
    var productId: String? = null,
    var quoteId: String? = null,
    var request_source: String? = null,
    var strategy: String? = null,
    var supportingDocumentList: List<SupportDocument>? = null,
    var type_of_nomination_request: String? = null,
    var user_id: String? = null,
    var request_submitted_by: String? = null,
    var application_no: String? = null,
    var cp_id: String? = null,
    var is_opus_policy: String? = null,
    var partner_id: String? = null,
    var sub_category: String? = null,
    var sub_sub_category: String? = null,
    var subject: String? = null,
    var auto_close: String? = null,
)
