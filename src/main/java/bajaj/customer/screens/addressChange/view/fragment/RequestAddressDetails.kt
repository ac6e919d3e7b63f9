/*
 * Validates a pincode through the service and stores the response on the fragment, then on the
 * main thread either fills the state, district, city and country fields or reports the failure.
 */
package bajaj.customer.screens.addressChange.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddressChangeFragment.requestAddressDetails(
    service: PincodeService,
    req: PincodeReq
) {
    // The network call runs on the caller's dispatcher; only the UI updates below switch to Main.
    pincodeRes = service.validatePincode(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // The status code is compared as text, ignoring case, so a numeric or string 200 both
        // match.
        if ("200".equals("${pincodeRes!!.status_code}", true)) {
            if ("Success".equals("${pincodeRes!!.status}", true)) {
                binding.etState.setText(pincodeRes!!.state)
                binding.etDistrict.setText(pincodeRes!!.district)
                // When areas come back, the city is picked from a spinner; otherwise the single
                // city is written into the field, and emptySpinner records that no list was
                // loaded.
                if (pincodeRes!!.area_list != null && pincodeRes!!.area_list!!.isNotEmpty()) {
                    loadCitySpinner(pincodeRes!!.area_list)
                } else {
                    binding.etCityVillage.setText(pincodeRes!!.city)
                    emptySpinner = true
                }
                //Country is letter mapped
                if (pincodeRes!!.country != null) {
                    // A non-blank code other than IN is looked up as given, and IN is looked up as
                    // IND; a blank code leaves the country field unchanged.
                    if (pincodeRes!!.country!!.isNotBlank() && !pincodeRes!!.country!!.equals("IN", true)) {
                        binding.etCountry.setText(
                            Utility.getCountryData(pincodeRes!!.country!!, false, countries))
                    } else if (pincodeRes!!.country!!.equals("IN", true))
                        binding.etCountry.setText(
                            Utility.getCountryData("IND", false, countries))
                }
                if (!doNotMakeReadOnly)
                    makeTil()
            } else {
                emptySpinner = true
                Utility.validateServiceFailure(
                    myContext, "${pincodeRes!!.status_code}", pincodeRes!!.status_msg!!)
            }
        } else {
            emptySpinner = true
            Utility.validateServiceErrors(
                myContext, "${pincodeRes!!.status_code}", pincodeRes!!.status_msg!!, false)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
