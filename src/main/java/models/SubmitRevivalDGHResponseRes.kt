/*
 * Models a serializable submission response of nullable fields; status_code defaults to "200" and
 * status_msg to empty when absent.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class SubmitRevivalDGHResponseRes(

    var child_sr_requests: List<ChildSrRequest>? = null,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var errorSubCode: String? = null,
    var errorType: String? = null,
    var srn_no: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var tranxStatus: TranxStatus? = null,

) {
    /**
     * The serialization plugin places serializer() on this companion, which also lets extensions
     * be declared on it.
     */
    companion object
}
