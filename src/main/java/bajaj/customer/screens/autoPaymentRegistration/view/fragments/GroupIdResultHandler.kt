/*
 * Turns a group id response into a browser step. A 200 Success response stores the group id,
 * builds the registration URL from it and opens that URL in a custom tab, recording which policies
 * were selected. Other statuses are reported through Utility. For example, a 200 with a
 * non-Success status goes to validateServiceFailure, and any other code goes to
 * validateServiceErrors. The progress indicator is hidden at the end in every case.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import android.net.Uri
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import com.jetbrains.handson.mpp.mobile.app_constants.Constants
import com.jetbrains.handson.mpp.mobile.models.MandateGroupIdRes

internal fun AutoPaymentRegistrationFragment.handleGroupIdResult(
    groupIDRes: MandateGroupIdRes,
    polNum: ArrayList<String>
) {
    if ("200".equals(groupIDRes.status_code.toString(), true)) {
        if ("Success".equals(groupIDRes.status.toString(), true)) {
            // The !! throws NullPointerException on a null group_id, before the stored value or
            // the tab changes.
            groupIDReceived = groupIDRes.group_id!!
            // The id is appended directly, with no separator, so a group id "G1" gives
            // MANDATE_GROUP_ID_URL followed by "G1".
            val urlEndPoint =
                Constants.MANDATE_GROUP_ID_URL + groupIDRes.group_id!!
            try {
                // Opens the mandate registration page in a Chrome custom tab
                val intentBuilder = CustomTabsIntent.Builder().addDefaultShareMenuItem()
                intentBuilder.setToolbarColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.white
                    )
                )
                intentBuilder.setShowTitle(true)
                val customTabsIntent = intentBuilder.enableUrlBarHiding().build()
                customTabsIntent.intent.data = Uri.parse(urlEndPoint)
                // This stores the list's string form, so ["P1", "P2"] is saved as "[P1, P2]".
                selectedpolicy = polNum.toString()
                // When the tab closes, the outcome comes back through the fragment's activity
                // result under CHROME_CUSTOM_TAB_REQUEST_CODE.
                startActivityForResult(
                    customTabsIntent.intent,
                    CHROME_CUSTOM_TAB_REQUEST_CODE
                )
            } catch (e: Exception) {
                // A launch failure is only logged, and the progress still hides below.
                Log.d("Auto Payment Fragment", "Auto Payment Exception")
            }
        } else {
            // A null status_msg here throws through !!, which skips the progress reset.
            Utility.validateServiceFailure(
                myContext,
                groupIDRes.status_code.toString(),
                groupIDRes.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            myContext,
            groupIDRes.status_code.toString(),
            groupIDRes.status_msg!!, false
        )
    }


    (myContext as MainActivity).showHideProgress(false)
}
