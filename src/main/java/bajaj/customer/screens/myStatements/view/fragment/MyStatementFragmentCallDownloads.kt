/*
 * Fetches download data using the activity's app headers on the calling coroutine, logs it, then
 * passes the non-null response to downloadAPIResHandle on the main thread.
 */
package bajaj.customer.screens.myStatements.view.fragment

import android.util.Log
import api_calls.DownloadsService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.DownloadsReq

internal suspend fun MyStatementFragment.callDownloads(service: DownloadsService, req: DownloadsReq) {
    val headers = (myContext as MainActivity).getAppHeaders()
    val res = service.callDownloads(req, headers)
    Log.d("downloadsRes:", "$res")

    withContext(Dispatchers.Main) {
        downloadAPIResHandle(res!!)
    }

}
