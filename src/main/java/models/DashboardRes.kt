/*
 * Holds a dashboard response as a serializable data class whose fields are all nullable and
 * default to null, except the status code and status message.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Property names serve as the JSON keys exactly as written, so the snake_case and camelCase names
 * must stay as they are; a missing status_code key decodes as "200".
 */
@Serializable
data class DashboardRes(
    var address_list: List<Address>? = null,
    var dashboard_configuration: DashboardConfiguration? = null,
    var insurance_profile_details: List<RetrieveInsuranceProfileDetails>? = null,
    var fund_performance: FundPerformance? = null,
    var policy_details_list: List<PolicyDetails>? = null,
    var profile_details_list: ProfileDetailsList? = null,
    var fund_risk_details: List<RememberDetails>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var todaysDate: String? = null,
    var extraAccounts : List<String>? = null
)
