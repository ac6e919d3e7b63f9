/*
 * Loads dashboard display data with the activity's app headers and reports it through the supplied
 * LiveData as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.DashBoardService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.DashboardRes

import pojo.DashboardReq

suspend fun getDashboardDetails(
    dashboardDetails: MutableLiveData<Resource<DashboardRes>>,
    data: DashboardReq,
    context: Context?
) {
    try {
        val service = DashBoardService()
        val headersList = (context as MainActivity).getAppHeaders()
        // postValue lets this run off the main thread, and observers receive the value later on
        // the main thread.
        dashboardDetails.postValue(Resource.success(service.getDashboardDisplayData(data, headersList)))
    } catch (e: Exception) {
        dashboardDetails.postValue(Resource.error(e.message ?: "", null))
    }
}
