/*
 * Turns a downloads service response into UI action on the fragment. A 200 code with a Success
 * status passes a non-empty PDF list to performDownloadFileAction, while any other status or code
 * goes to Utility's failure or error handler. Every path that returns normally ends by hiding the
 * MainActivity progress indicator.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import models.DownloadsRes

fun PaySuccessOrFailureFragment.applyDownloadsResult(downloadsRes: DownloadsRes?) {
    /* Check Status Code */
    if ("200".equals(downloadsRes!!.status_code.toString(), ignoreCase = true)) {
        /* Check Status */
        if ("Success".equals(downloadsRes.status.toString(), ignoreCase = true)) {
            // A null or empty list on success triggers no download and only hides progress.
            downloadsRes.pdfdataList?.let {
                if (it.isNotEmpty()) {
                    performDownloadFileAction(it)
                }
            }
        } /* Status Code is there but in "Failure" cases */ else {
            Utility.validateServiceFailure(
                myContext,
                downloadsRes.status_code.toString(),
                downloadsRes.status_msg!!
            )
        }
    } /* When status code is not "200" */ else {
        Utility.validateServiceErrors(
            myContext,
            downloadsRes.status_code.toString(),
            downloadsRes.status_msg!!
        )
    }

    (myContext as MainActivity).showHideProgress(false)
}
