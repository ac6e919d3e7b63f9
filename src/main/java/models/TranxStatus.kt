/*
 * Carries a transaction status reply: error code and description, message, status and transaction
 * details.
 */
package models

import kotlinx.serialization.Serializable

 /**
  * Every field defaults to null, so decoding succeeds when any key is missing.
  */
 @Serializable
 data class TranxStatus(
     var error_Code: String? = null,
     var error_Description: String? = null,
     var message: String? = null,
     var status: String? = null,
     var tranxDetails: List<TranxDetail>? = null
 )
