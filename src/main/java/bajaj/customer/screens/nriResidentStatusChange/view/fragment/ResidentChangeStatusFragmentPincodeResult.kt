/*
 * Applies the stored pincodeRes to the Indian address form. A 200 Success response fills in state,
 * district, city and country and marks the pincode as verified. Any other response clears the flag
 * and reports the code and message. The progress indicator is hidden afterwards in every case.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

internal fun ResidentChangeStatusFragment.applyPincodeResult() {
    if ("200".equals(pincodeRes!!.status_code.toString(), ignoreCase = true)) {
        if ("Success".equals(pincodeRes!!.status.toString(), ignoreCase = true)) {

            binding.layoutForIndianAddress.etIndianState.setText(pincodeRes!!.state)
            binding.layoutForIndianAddress.etIndianDistrict.setText(pincodeRes!!.district)

            // A non-empty area list fills the city spinner. A null or empty list falls back to
            // putting the single city value in the text field.
            if (pincodeRes!!.area_list != null&&pincodeRes!!.area_list!!.isNotEmpty()) {
                loadCitySpinner(pincodeRes!!.area_list!!)
            } else {
                binding.layoutForIndianAddress.etIndianCityVillage.setText(pincodeRes!!.city)
            }

            // Country is written only when it is present and not blank. Otherwise the field keeps
            // its earlier value.
            if (pincodeRes!!.country != null && pincodeRes!!.country!!.isNotBlank()) {
                binding.layoutForIndianAddress.etIndianCountry.setText(
                    getCountryName(pincodeRes!!.country!!)
                )
            }
            mIsPincodeVerified = true
        }
        else {
            Utility.validateServiceFailure(myContext, pincodeRes!!.status_code.toString(), pincodeRes!!.status_msg!!)
            mIsPincodeVerified = false
        }
    }
    else
    {
        Utility.validateServiceErrors(myContext, pincodeRes!!.status_code.toString(), pincodeRes!!.status_msg!!, false)
        mIsPincodeVerified = false
    }
    (myContext as MainActivity).showHideProgress(false)
}
