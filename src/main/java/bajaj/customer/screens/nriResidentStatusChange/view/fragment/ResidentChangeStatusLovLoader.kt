/*
 * Fetches the country list of values from LovService, sending the activity's app headers. On the
 * main dispatcher it then either refills the fragment's three country lists or reports a service
 * failure. After a refill it refreshes the country spinner and the read-only fields. The method
 * must be called from a coroutine, and the network call runs on the caller's dispatcher.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.LovRes
import models.LovResObj

class ResidentChangeStatusLovLoader(
    private val lovService: LovService,
    private val fragment: ResidentChangeStatusFragment
) {

    suspend fun loadLovList() {
        val response: LovRes? = lovService.callLOVDetailsService(
            LovConstants.COUNTRY, (fragment.myContext as MainActivity).getAppHeaders()
        )
        withContext(Dispatchers.Main) {
            // Success needs both status_code "200" and status "Success", compared ignoring case. A
            // 200 with any other status goes to validateServiceFailure, and any other code goes to
            // validateServiceErrors.
            if ("200".equals(response!!.status_code.toString(), ignoreCase = true)) {
                if ("Success".equals(response.status.toString(), ignoreCase = true)) {
                    // The lists are cleared before refilling so that a reload does not append
                    // duplicate countries.
                    fragment.countries.clear()
                    fragment.countryList.clear()
                    fragment.countryListNewCountry.clear()
                    fragment.countryListTaxPurpose.clear()
                    fragment.countries = response.LovResObj as ArrayList<LovResObj>
                    for (country in fragment.countries) {
                        fragment.countryListNewCountry.add(country.lovValue!!)
                        fragment.countryListTaxPurpose.add(country.lovValue!!)
                        // India is kept at the top of the country list
                        if (country.lovValue!!.equals("India", ignoreCase = true)) {
                            // For example, values Brazil, India, Japan give countryList India,
                            // Brazil, Japan. The other two lists keep the response order.
                            fragment.countryList.add(0, country.lovValue!!)
                        } else {
                            fragment.countryList.add(country.lovValue!!)
                        }
                    }
                    fragment.setCountrySpinner()
                    fragment.displayReadOnlyData()
                } else {
                    Utility.validateServiceFailure(
                        fragment.myContext, response.status_code.toString(), response.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    fragment.myContext, response.status_code.toString(), response.status_msg!!
                )
            }
            (fragment.myContext as MainActivity).showHideProgress(false)
        }
    }
}
