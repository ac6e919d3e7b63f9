/*
 * Logs the stored profile response and hands it to profileAPISuccess.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import android.util.Log

fun DCActivationFragment.handleProfileDetailsResponse(){
    Log.d("profileServiceResponse:", profileServiceResponse.toString())
    profileAPISuccess(profileServiceResponse)
}
