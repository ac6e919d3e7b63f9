/*
 * Fetches service-request history using headers from the hosting activity and posts either a
 * success or an error Resource into the given LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.ServiceRequestHistoryService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.ServiceRequestHistoryRes

import pojo.SRHistoryReq

suspend fun getAuditTrailAPI(
getAuditTrailAPI:MutableLiveData<Resource<ServiceRequestHistoryRes>>,
data: SRHistoryReq,
context: Context?
) {
    try {
        val service = ServiceRequestHistoryService()
        val headersList = (context as MainActivity).getAppHeaders()
        getAuditTrailAPI.postValue(Resource.success(service.getSRHistory(data, headersList)))
    } catch (e: Exception) {
        // Any failure, including a failed cast of a null or non-MainActivity context, posts an
        // error, and an exception without a message yields an empty one.
        getAuditTrailAPI.postValue(Resource.error(e.message ?: "", null))
    }
}
