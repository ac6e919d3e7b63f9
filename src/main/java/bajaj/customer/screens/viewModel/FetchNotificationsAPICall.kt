/*
 * Loads notifications from NotificationsService, then posts the outcome to the caller's LiveData
 * as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.NotificationsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.NotificationReq
import models.NotificationsRes

suspend fun fetchNotificationsAPICall(
        result: MutableLiveData<Resource<NotificationsRes>>,
        notificationReq: NotificationReq?,
        policyNo: String?,
        dueDate: String?,
        myContext: Context
){
    try {
        val service = NotificationsService()
        // A null notificationReq throws at !! and is reported as an error Resource, while policyNo
        // and dueDate are passed on even if null.
        val data = service.getNotificationsDetails(notificationReq!!,policyNo, dueDate,(myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(data))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
