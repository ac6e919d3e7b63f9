/*
 * Submits a service request form through DownloadsService and handles the reply on the main
 * thread. On success, an email action shows a confirmation dialog; otherwise each returned PDF
 * entry goes to performDownloadFileAction. The only success path is status code 200 with status
 * Success. Other outcomes go to the Utility failure or error handlers, and the progress indicator
 * is hidden after whichever branch runs.
 */
package bajaj.customer.screens.myStatements.view.fragment

import android.util.Log
import api_calls.DownloadsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.ServiceRequestFormReq

internal suspend fun MyStatementFragment.callServiceRequestForm(service: DownloadsService, req: ServiceRequestFormReq) {
    val headers = (myContext as MainActivity).getAppHeaders()
    val res = service.callServiceRequestForm(req, headers)
    Log.d("serviceRequestFormRes:", "$res")

    withContext(Dispatchers.Main) {
        // Both checks compare the string forms case-insensitively, so a numeric 200 passes once it
        // is turned into text.
        if ("200".equals(res!!.status_code.toString(), true)) {

            if ("Success".equals(res.status.toString(), true)) {

                // When the message is blank, apiStatusMsg keeps its previous value.
                if (res.status_msg!!.isNotBlank()) {
                    apiStatusMsg = res.status_msg!!
                }

                // isEmailAction must be set before this runs, because a null value throws here.
                if (isEmailAction!!) {
                    val utility = DialogUtility()
                    utility.serviceRequestFormAlert(myContext, res.status_msg!!)
                } else {
                    val resArray = res.response
                    if (!resArray.isNullOrEmpty()) {
                        for (resData in resArray) {
                            performDownloadFileAction(null, resData.pdfdata, false)
                        }
                    }
                }
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    res.status_code.toString(),
                    res.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                myContext,
                res.status_code.toString(),
                res.status_msg!!
            )
        }

        (myContext as MainActivity).showHideProgress(false)
    }

}
