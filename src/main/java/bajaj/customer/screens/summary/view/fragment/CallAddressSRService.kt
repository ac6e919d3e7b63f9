/*
 * Posts the fragment's address change request with the activity's app headers, then on the main
 * thread shows either the success alert or a failure alert, and hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.AddressChangeService

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SummaryFragment.callAddressSRService(service: AddressChangeService) {
    val serviceResult = service.postAddressChangeService(addressChangeReqObj, (myContext as MainActivity).getAppHeaders())

    withContext(Dispatchers.Main) {

        // Success needs both status_code "200" and status "Success", each compared ignoring case;
        // any other combination shows status_msg as a failure alert.
        if (serviceResult!!.status_code.toString().equals("200", true)) {
            if (serviceResult.status.toString().equals("Success", true)) {
                showMyAlert(serviceResult.status_msg.toString(), serviceResult.srn_no.toString())
            } else {
                displayPolicyLoanFailureAlert(serviceResult.status_msg!!)
            }
        } else {
            displayPolicyLoanFailureAlert(serviceResult.status_msg!!)
        }

        (myContext as MainActivity).showHideProgress(false)
    }
}
