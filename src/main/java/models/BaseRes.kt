/*
 * Abstract serializable base whose four status and error strings all default to empty.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseRes(
    var status : String = "",
    var status_msg : String = "",
    var status_code : String = "",
    var error : String = ""
)
