/*
 * Carries the fields of a login request for kotlinx.serialization, each nullable and null unless
 * set.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class LoginBasicReq (
    var login_id: String ?= null,
    var password: String ?= null,
    var application: String ?= null,
    var biometric_secret: String ?= null,
    var isd_code: String ?= null,
    var login_method: String ?= null,
    var sid: String ?= null,
    var ans: String ?= null
)
