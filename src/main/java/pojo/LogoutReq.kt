/*
 * Serializable open class of three nullable strings, each null unless set, for a logout request.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
open class LogoutReq(
    var login_id: String? = null,
    var token: String? = null,
    var application: String? = null
)
