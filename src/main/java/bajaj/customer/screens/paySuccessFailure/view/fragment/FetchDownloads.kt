/*
 * Calls the downloads service with the activity's app headers on the calling coroutine and logs
 * the response. It then switches to the main dispatcher so that applyDownloadsResult can update
 * the UI.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import android.util.Log
import api_calls.DownloadsService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.DownloadsReq

suspend fun PaySuccessOrFailureFragment.fetchDownloads(
    endpoints: DownloadsService,
    pReq: DownloadsReq,
) {
    val downloadsRes = endpoints.callDownloads(
        pReq,
        (myContext as MainActivity).getAppHeaders()
    )

    Log.d("downloadsRes:", "$downloadsRes")

    withContext(Dispatchers.Main) {
        applyDownloadsResult(downloadsRes)
    }
}
