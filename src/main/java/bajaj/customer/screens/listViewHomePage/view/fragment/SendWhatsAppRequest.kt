/*
 * Gets the app headers from the hosting MainActivity and makes the WhatsApp service call on the
 * caller's dispatcher. It then passes the response to handleWhatsAppResponse on the Main
 * dispatcher.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import android.content.Context
import api_calls.LoginService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.WhatsAppRes
import pojo.WhatsAppReq

internal suspend fun sendWhatsAppRequest(
    loginService: LoginService,
    whatsAppReq: WhatsAppReq,
    fragment: ListViewHomePageFragment,
    activity: Context
) {
    val header =
        (fragment.myContext as MainActivity).getAppHeaders()

    val responseModelRes: WhatsAppRes = loginService.callWhatsAppService(whatsAppReq, header)
    // The response handling starts an activity and updates the UI, so it must run on the main
    // thread.
    withContext(Dispatchers.Main) {
        handleWhatsAppResponse(responseModelRes, fragment, activity)
    }
}
