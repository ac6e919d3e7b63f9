/*
 * Sends the WhatsApp support request on the IO dispatcher and turns any exception from sending or
 * handling it into a generic "500" error message.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import android.content.Context
import api_calls.LoginService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.WhatsAppReq

internal suspend fun ListViewHomePageFragment.callWhatsAppService(activity: Context, fragment: ListViewHomePageFragment, loginService: LoginService, whatsAppReq : WhatsAppReq) {
    try {
        // Response handling switches back to Main inside this block, so exceptions it throws also
        // reach the catch below.
        withContext(Dispatchers.IO) {
            sendWhatsAppRequest(
                loginService,
                whatsAppReq,
                fragment,
                activity
            )
        }
    } catch (e: Exception) {
        (activity as MainActivity).showHideProgress(false)
        // The progress indicator is hidden first, because the normal path that clears it did not
        // finish.
        Utility.validateServiceErrors(
            this@callWhatsAppService.myContext,
            "500",
            "Unable to process your request, please retry after sometime.",
            false
        )
    }
}
