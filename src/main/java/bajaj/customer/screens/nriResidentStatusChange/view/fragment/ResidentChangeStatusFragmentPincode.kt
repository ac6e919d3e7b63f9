/*
 * Validates a pincode and stores the response in the fragment's pincodeRes field, then calls
 * applyPincodeResult on the main dispatcher. That handler reads the field instead of taking an
 * argument, so the assignment has to come first.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResidentChangeStatusFragment.fetchAddressDetails(
    pincodeService: PincodeService,
    pincodeReq: PincodeReq,
) {
    pincodeRes = pincodeService.validatePincode(
        pincodeReq, (myContext as MainActivity).getAppHeaders()
    )
    withContext(Dispatchers.Main) {
        applyPincodeResult()
    }
}
