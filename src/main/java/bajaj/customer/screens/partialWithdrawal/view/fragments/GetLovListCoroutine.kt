/*
 * Loads the country and new-resident-status value lists in one LOV request and fills the
 * fragment's lists from them. invoke builds the query, takes headers from the host MainActivity
 * and calls the service on the caller's dispatcher. It then switches to the main thread to read
 * the response. On success it refills fragment.countryList, fragment.newResidentList and
 * fragment.countries, then refreshes the spinner and the read-only view. Failures go to the
 * Utility handlers instead.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import api_calls.LovService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import models.MulLovObj
import models.MultipleLovResObj

internal class GetLovListCoroutine(
    private val lovService: LovService,
    private val fragment: RItoNRIAndNRItoRIFragment
) {

    suspend operator fun invoke() {
        // Both LOV keys are joined by "&" so one request returns both lists; for keys A and B the
        // string is "A&B".
        val lovs: String =
            LovConstants.COUNTRY.plus("&").plus(LovConstants.NEW_RESIDENT_STATUS)
        // fragment.myContext must be a MainActivity, or this cast throws ClassCastException.
        val listApiHeaders =
            (fragment.myContext as MainActivity).getAppHeaders()
        val response = lovService.getMutlipleLOVs(lovs, listApiHeaders)
        withContext(Dispatchers.Main) {
            // Status code and status are compared as strings, ignoring case. A null response makes
            // the !! throw here.
            if ("200".equals(response!!.status_code.toString(), true)) {
                if ("Success".equals(response.status.toString(), true)) {
                    val lovTypeList = (response.lovData as ArrayList<MultipleLovResObj>?)!!
                    // The lists are cleared before refilling so that a repeated call does not
                    // duplicate entries.
                    fragment.countryList.clear()
                    fragment.newResidentList.clear()
                    fragment.countries.clear()
                    for (lovObj in lovTypeList) {
                        if (lovObj.lovName.equals(
                                LovConstants.COUNTRY,
                                true
                            )
                        ) {
                            val countryData: ArrayList<MulLovObj> =
                                lovObj.lovData as ArrayList<MulLovObj>
                            // countries keeps the full LOV objects, while countryList holds only
                            // their display strings.
                            fragment.countries = lovObj.lovData as ArrayList<MulLovObj>
                            // India is always listed first
                            for (country in countryData) {
                                if (country.value!!.equals(
                                        "India",
                                        true
                                    )
                                ) {
                                    // For values [Nepal, India, Oman], countryList becomes [India,
                                    // Nepal, Oman].
                                    fragment.countryList.add(0, country.value!!)
                                } else {
                                    fragment.countryList.add(country.value!!)
                                }
                            }
                        }
                        if (lovObj.lovName.equals(
                                LovConstants.NEW_RESIDENT_STATUS,
                                true
                            )
                        ) {
                            val residentData: ArrayList<MulLovObj> =
                                lovObj.lovData as ArrayList<MulLovObj>
                            for (lovValue in residentData) {
                                // The resident-Indian string comes from resources and is matched
                                // ignoring case. If several values match, the last one ends up at
                                // index 0.
                                if (lovValue.value!!.equals(fragment.getString(R.string.resident_indian), true)) {
                                    fragment.newResidentList.add(0, lovValue.value!!)
                                } else {
                                    fragment.newResidentList.add(lovValue.value!!)
                                }
                            }
                        }
                    }
                    // These run only on a "200" with "Success", after both lists are filled.
                    fragment.setCountrySpinner()
                    fragment.displayReadOnlyData()
                } else {
                    // A 200 response without "Success" goes to the failure handler, and any other
                    // code goes to validateServiceErrors below.
                    Utility.validateServiceFailure(
                        fragment.myContext,
                        response.status_code.toString(),
                        response.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    fragment.myContext,
                    response.status_code.toString(),
                    response.status_msg!!
                )
            }
            (fragment.myContext as MainActivity).showHideProgress(false)
        }

    }
}
