/*
 * Holds a nominee-list response for kotlinx.serialization: status fields plus three optional
 * detail lists, each typed by a pojo class.
 */
package models

import kotlinx.serialization.Serializable
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NonPersonNomineeDetails

/**
 * Every property has a default, so keys missing from the input keep it; a response without
 * status_code still reads "200".
 */
@Serializable
data class NomineesListRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var appointee_details_list: List<AppointeeDetailsList>? = null,
    var new_ben_details_list: List<NewBenDetailsList>? = null,
    var non_person_nominee_details: List<NonPersonNomineeDetails>? = null
)
