/*
 * Sends an UpdateNotificationsReq through NotificationsService with the hosting MainActivity's
 * headers and posts the returned String, or the exception message, into the LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.NotificationsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import pojo.UpdateNotificationsReq

suspend fun updateNotificationsAPICallRequest(
    result: MutableLiveData<Resource<String>>,
    req: UpdateNotificationsReq,
    myContext: Context?
):Unit{
    try {
        val service = NotificationsService()
        val headers = (myContext as MainActivity).getAppHeaders()
        val updActRes: String = service.updateNotificationsDetails(req,headers)
        result.postValue(Resource.success(updActRes))
    } catch (exc: Exception) {
        // postValue can be called off the main thread, and observers receive the value later on
        // the main thread. If several values are posted before that, only the latest is delivered.
        result.postValue(Resource.error(exc.message ?: "", null))
    }
}
