/*
 * Checks a policy for online renewal and stores its payment details. On the IO dispatcher it
 * builds the app headers and calls validateOnlineRenewal, then switches to the main thread. Only a
 * 200 code with status "Success" and a non-empty payment list writes that list to TinyDB. Every
 * other reply, and any exception, leaves storage unchanged and gives the caller no signal.
 */
package bajaj.customer.screens

import api_calls.RevivalServices
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import bajaj.customer.screens.utils.TinyDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateOnlineRenewalCall(
    revivalServices: RevivalServices,
    validateOnlineRenewalReq: ValidateOnlineRenewalReq,
    activity: MainActivity
) {
    // The catch covers header building, the network call and the storage write alike; nothing is
    // logged or rethrown.
    try {
        withContext(Dispatchers.IO) {
            val headersList =
                activity.getAppHeaders()
            val validateOnlineRenewalRes =
                revivalServices.validateOnlineRenewal(validateOnlineRenewalReq, headersList)
            withContext(Dispatchers.Main) {
                // A null status_code makes this false, so the reply is ignored.
                if ("200".equals(
                        validateOnlineRenewalRes.status_code,
                        ignoreCase = true
                    )
                ) {
                    if ("Success".equals(
                            validateOnlineRenewalRes.status,
                            ignoreCase = true
                        )
                    ) {
                        // A null or empty list leaves any list stored earlier under the same key
                        // in place.
                        if (validateOnlineRenewalRes.payment_details_list != null &&
                                validateOnlineRenewalRes.payment_details_list!!.isNotEmpty()
                        ) {
                            // The storage key is the text of the validate_online_renewal_req
                            // string resource, so code that reads the list must use the same
                            // resource.
                            TinyDB(activity.myContext)
                                .setListOfObject(
                                    activity.resources.getString(R.string.validate_online_renewal_req)
                                    , validateOnlineRenewalRes.payment_details_list
                                )
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // errors are ignored
    }
}
