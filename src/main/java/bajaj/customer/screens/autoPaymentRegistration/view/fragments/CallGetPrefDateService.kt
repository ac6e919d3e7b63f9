/*
 * Fetches preferred-date options for the lowercased frequency and the option, then reports the
 * result on the main thread. A status_code of 200 with status Success opens a modify dialog with
 * the request, the frequency and the response. A 200 with any other status goes to service-failure
 * handling, and any other code goes to error handling.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import api_calls.MandateRegistrationService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AutoPaymentRegistrationFragment.callGetPrefDateService(
    mandateRegistrationService: MandateRegistrationService,
    frequency: String, option: String,
    autoPaymentRegistrationFragment: AutoPaymentRegistrationFragment,
    modifyPrefDateReq: ModifyPrefDateReq
) {
    val response = mandateRegistrationService.getPrefDateService(frequency.lowercase(),
        option, (myContext as MainActivity).getAppHeaders()
    )

    // Switches to Main because dialogs are shown here. The progress indicator is hidden after
    // whichever branch runs, unless a null status_msg makes !! throw first.
    withContext(Dispatchers.Main) {
        if ("200".equals(response.status_code.toString(), ignoreCase = true)) {
            // Checking service status,code,message
            if ("Success".equals(response.status.toString(), ignoreCase = true)) {
                val utility = DialogUtility()
                utility.customAlertModify(
                    myContext,modifyPrefDateReq,frequency,response)
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    response.status_code.toString(), response.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(myContext,
                response.status_code.toString(),
                response.status_msg!!, false)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
