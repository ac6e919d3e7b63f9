package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.AddressChangeService
import api_calls.UpdateResidentStatusService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {

    /**
     * Must be set, and be a MainActivity, before either service call, or the casts throw.
     */
    private lateinit var myContext : Context

    /**
     * Method to call address SR service.
     */
    private fun callAddressSRService() {
        (myContext as MainActivity).showHideProgress(true)
        val addressChangeService = AddressChangeService()
        // Main dispatcher so the catch block can update the progress indicator and show errors;
        // only the service call runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The fragment is passed as the callback receiver. This method hides the
                    // progress indicator only when an exception is thrown.
                    addressChangeService.sendAddressChange(this@SummaryFragment)
                }
            } catch (e: Exception) {
                // Hide the progress and show a generic server error
                (myContext as MainActivity).showHideProgress(false)
                // "500" stands for any exception, not only HTTP failures.
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    /**
     * Method to call resident status SR service after loading the country codes.
     */
    private fun callResidentStatusSRService() {
        (myContext as MainActivity).showHideProgress(true)
        val residentStatusService = UpdateResidentStatusService()
        // Runs before the coroutine is launched, on the calling thread.
        getCountryCodes()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    residentStatusService.sendResidentStatus(this@SummaryFragment)
                }
            } catch (e: Exception) {
                // Hide the progress and show a generic server error
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }
}
