package bajaj.customer.screens.notifications.view.fragments

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.NotificationDetails

// Calls the renewal validation, then hands the result to the fragment and hides the progress on the main thread.
internal suspend fun NotificationsFragment.validateOnlineRenewalAndNotify(
    services: RevivalServices,
    req: ValidateOnlineRenewalReq,
    isRevival: Boolean,
    objectToPass: NotificationDetails
) {
    // Runs on the caller's dispatcher. myContext must be a MainActivity, or the cast throws before
    // any request is made.
    val res = services.validateOnlineRenewal(
        req,
        (myContext as MainActivity).getAppHeaders()
    )


    // The response handler runs before the progress is hidden, both on the main thread because
    // they touch views.
    withContext(Dispatchers.Main) {
        validateOnlineSuccessResponseAPI(res, isRevival, objectToPass)
        (myContext as MainActivity).showHideProgress(false)

    }
}
