/*
 * Runs as a coroutine block that sends a WhatsApp request with the activity's app headers, then
 * switches to the main thread to act on the reply: it either opens an external view intent or
 * reports the failure, and then hides the progress indicator. Both status checks ignore case, so a
 * status of "success" also matches.
 */
package bajaj.customer.screens.home.view.fragment

import android.content.Intent
import android.net.Uri
import api_calls.LoginService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.WhatsAppReq

internal class HomeFragmentCallWhatsAppService(
    private val loginService: LoginService,
    private val whatsAppReq: WhatsAppReq,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assumes the fragment's context is a MainActivity; any other context makes this cast
        // throw before the service is called.
        val list = (fragment.myContext as MainActivity).getAppHeaders()
        val res = loginService.callWhatsAppService(
            whatsAppReq, list
        )
        // The response is handled on the main thread
        withContext(Dispatchers.Main)
        {
            // A status code that is not "200" goes to validateServiceErrors, while a "200" reply
            // without a "Success" status goes to validateServiceFailure.
            if ("200".equals(res.status_code.toString(), ignoreCase = true)) {
                if ("Success".equals(
                        res.status.toString(),
                        ignoreCase = true
                    )
                ) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://chat-link.example/")
                    )
                    fragment.startActivity(intent)
                }
                else {
                        Utility.validateServiceFailure(
                            fragment.myContext,
                            res.status_code.toString(),
                            res.status_msg!!
                        )
                    }
            } else {
                Utility.validateServiceErrors(
                    fragment.myContext, res.status_code.toString(),
                    res.status_msg!!
                )
            }
            (fragment.myContext as MainActivity).showHideProgress(
                false
            )
        }
    }

}
