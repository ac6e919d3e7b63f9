/*
 * Fetches the country LOV and then, on the main thread, rebuilds the fragment's three country
 * lists and refreshes the spinner. The service call runs in the caller's coroutine context; only
 * the list and UI work switches to Dispatchers.Main. myContext must be a MainActivity, which
 * supplies the headers and hides the progress indicator.
 */
package bajaj.customer.screens.fatcaUpdate.view.fragment

import api_calls.LovService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import models.LovResObj

suspend fun FATCAUpdateFragment.loadLovList(lovService: LovService)
{
    val lovRes= lovService.callLOVDetailsService(LovConstants.COUNTRY,(myContext as MainActivity).getAppHeaders())

    withContext(Dispatchers.Main) {
        // Both checks ignore case: a non-200 code goes to validateServiceErrors, and a 200 without
        // Success goes to validateServiceFailure.
        if ("200".equals(lovRes!!.status_code.toString(),true)) {
            if ("Success".equals(lovRes.status.toString(),true)) {
                // Clearing first keeps repeated loads from duplicating entries.
                countryList.clear()
                countryListNewCountry.clear()
                countryListTaxPurpose.clear()
                countries = lovRes.LovResObj as ArrayList<LovResObj>
                // India is always placed first in the country list
                for (countries in countries){
                    countryListNewCountry.add((countries.lovValue!!))
                    countryListTaxPurpose.add((countries.lovValue!!))
                    // For values [A, India, B], countryList becomes [India, A, B], while the other
                    // two lists keep the service order.
                    if (countries.lovValue!!.equals("India", true)) countryList.add(0,countries.lovValue!!)
                    else countryList.add((countries.lovValue!!))
                }

                setSpinner()
            } else Utility.validateServiceFailure(myContext,lovRes.status_code.toString(),lovRes.status_msg!!)
        } else Utility.validateServiceErrors(myContext, lovRes.status_code.toString(),lovRes.status_msg!!)
        (myContext as MainActivity).showHideProgress(false)
    }
}
