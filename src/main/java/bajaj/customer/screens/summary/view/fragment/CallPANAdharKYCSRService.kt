/*
 * Posts the fragment's kycReqObj through the KYC update service and shows the outcome on the main
 * thread. A success alert gets the message and SR number; any other outcome gets the failure
 * alert. The progress indicator is then hidden.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.UpdateKYCService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CommonGenericRes

 suspend fun callPANAdharKYCSRService(service: UpdateKYCService, myFragment : SummaryFragment) {
    //Make API Call and get Response
    var kycSrRes: CommonGenericRes? =
        service.postUpdateKYCService(myFragment.kycReqObj, (myFragment?.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // The !! throws if the service returns a null response.
        if("200".equals(kycSrRes!!.status_code.toString(),ignoreCase = true)){
            if ("Success".equals(kycSrRes.status.toString(),ignoreCase = true)){
                myFragment?.showMyAlert(kycSrRes.status_msg.toString(),kycSrRes.srn_no.toString())
            }else{
                myFragment.displayPolicyLoanFailureAlert(kycSrRes.status_msg!!)
            }
        }else{
            myFragment.displayPolicyLoanFailureAlert(kycSrRes.status_msg!!)
        }
        (myFragment?.myContext as MainActivity).showHideProgress(false)
    }
}
