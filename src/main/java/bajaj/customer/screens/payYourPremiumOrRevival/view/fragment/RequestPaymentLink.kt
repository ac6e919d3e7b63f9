/*
 * Asks the backend for a payment link and opens the returned URL in a Chrome Custom Tab. The tab's
 * result comes back to the fragment under CHROME_CUSTOM_TAB_REQUEST_CODE. Any status other than
 * "200" is passed to Utility.validateServiceErrors.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.GeneratePaymentLinkRes
import pojo.GeneratePaymentLinkReq

internal suspend fun PayURPremiumOrRevivalFragment.requestPaymentLink(apiInterface: RevivalServices, req: GeneratePaymentLinkReq) {
    val headers = (myContext as MainActivity).getAppHeaders()
    val res: GeneratePaymentLinkRes = apiInterface.generatePaymentLink(req, headers)
    withContext(Dispatchers.Main) {
        if (true == ("200".equals(res.status_code.toString(), ignoreCase = true))) {
            // The link id is saved globally before the tab opens, because fetchReceiptDetails
            // later reads PAYMENT_LINK_ID to request the receipt.
            AppConstants.Constants.PAYMENT_LINK_ID = res.linkId
            val url = res.url
            try {
                // The tab has a white toolbar, shows the page title, hides the URL bar on scroll,
                // and offers the default share item.
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().addDefaultShareMenuItem()
                    .setToolbarColor(ContextCompat.getColor(myContext, R.color.white))
                    .setShowTitle(true)
                    .enableUrlBarHiding()
                    .build()
                customTabsIntent.intent.data =
                    (Uri.parse(url))
                startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)
            } catch (e: Exception) {
                Log.d("Pay Ur Premium Frag", "Pay Ur Premium Frag Exception")
            }
        } else Utility.validateServiceErrors(myContext, res.status_code.toString(), res.status_msg!!)
        (myContext as MainActivity).showHideProgress(false)
    }
}
