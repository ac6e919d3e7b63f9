/*
 * Submits a new STP request with the activity's app headers and reports the reply on the main
 * thread. A 200 code with "Success" status (case ignored) goes to displaySuccess, another status
 * to the Utility failure handler and another code to the error handler. The progress indicator is
 * hidden afterwards in each case.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.NewSTPReq

internal suspend fun newSTPSRServiceCall(
    service: STPService,
    newSTPObject: NewSTPReq,
    fragment: ModifyStpFragment
) {

    val headerList = (fragment.myContext as MainActivity).getAppHeaders()
    val response = service.newSTPService(newSTPObject, headerList)

    // displaySuccess, the Utility handlers and showHideProgress are all called on the main thread.
    withContext(Dispatchers.Main) {
        if ("200".equals(response!!.status_code.toString(), true)
        ) {

            if ("Success".equals(response!!.status.toString(), true)) {
                fragment.displaySuccess(response!!)
            } else {
                Utility.validateServiceFailure(
                    fragment.myContext,
                    response!!.status_code.toString(),
                    response!!.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                fragment.myContext,
                response!!.status_code.toString(),
                response!!.status_msg!!
            )
        }
        (fragment.myContext as MainActivity).showHideProgress(false)
    }

}
