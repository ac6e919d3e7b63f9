package models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults, so an absent status_code reads as "200"
 * and an absent status_msg as empty.
 */
@Serializable
data class EIAPolicyConversionDetailsRes(
    var status : String? = null,
    var status_code : String? = "200",
    var status_msg : String? = "",
    var ir_name : String? = null,
    var pan_holder_name : String? = null,
    var eia_account_no : String? = null,
    var list_of_eia_policies : List<ListOfEIAPolicies>? = null
)
