/*
 * Routes a WhatsApp service response. A 200 code with a "Success" status opens a fixed support
 * URL, and other outcomes show a failure or error message. The progress indicator is hidden on
 * every path that returns normally.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import models.WhatsAppRes

internal fun handleWhatsAppResponse(
    whatsAppRes: WhatsAppRes,
    fragment: ListViewHomePageFragment,
    activity: Context
) {
    // Codes and statuses are compared as strings, ignoring case. A null field therefore becomes
    // "null" and falls through to the error branches.
    if ("200".equals(
            whatsAppRes.status_code.toString(),
            ignoreCase = true)) {
        if ("Success".equals(whatsAppRes.status.toString(), ignoreCase = true)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://short-link.example/support-whatsapp")
            fragment.startActivity(intent)
        } else if ("Error".equals(
                whatsAppRes.status.toString(),
                ignoreCase = true)) {
            Log.d(
                "whatsAppRes NA:",
                whatsAppRes.toString()
            )
            // An explicit "Error" status is reported as a service failure rather than an error. As
            // in the other branches, status_msg must be non-null here.
            Utility.validateServiceFailure(
                fragment.myContext,
                whatsAppRes.status_code.toString(),
                whatsAppRes.status_msg!!
            )
        } else {
            Utility.validateServiceErrors(
                fragment.myContext,
                whatsAppRes.status_code.toString(),
                whatsAppRes.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            fragment.myContext,
            whatsAppRes.status_code.toString(),
            whatsAppRes.status_msg!!
        )
    }
    (activity as MainActivity).showHideProgress(false)

}
