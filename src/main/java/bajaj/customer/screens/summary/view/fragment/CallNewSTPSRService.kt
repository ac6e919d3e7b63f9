/*
 * Submits a new STP service request and, on the main thread, turns the response into a dialog: a
 * success alert with the status message and SR number, or a failure alert. MainActivity's progress
 * indicator is hidden after either alert.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import pojo.NewSTPReq

 suspend fun callNewSTPSRService(service: STPService, reqObj: NewSTPReq, myFragment : SummaryFragment) {
    //Make API Call and get Response
    var newStpSrRes: CommonGenericRes? =
        service.newSTPService(reqObj, (myFragment?.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // Success needs both status_code 200 and status Success, each compared ignoring case; for
        // example, code 200 with status Failed still shows the failure alert.
        if("200".equals(newStpSrRes!!.status_code.toString(),ignoreCase = true)){
            if ("Success".equals(newStpSrRes.status.toString(),ignoreCase = true)){
                myFragment?.showMyAlert(newStpSrRes.status_msg.toString(),newStpSrRes.srn_no.toString())
            }else{
                myFragment.displayPolicyLoanFailureAlert(newStpSrRes.status_msg!!)
            }
        }else{
            // The !! on status_msg throws if the message is null.
            myFragment.displayPolicyLoanFailureAlert(newStpSrRes.status_msg!!)
        }
        (myFragment?.myContext as MainActivity).showHideProgress(false)
    }
}
