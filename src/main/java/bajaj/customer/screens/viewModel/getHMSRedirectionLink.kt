/*
 * Asks DashBoardService for the health-management-services response and posts it, or an error, as
 * a Resource into the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.DashBoardService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.HmsReq

import models.CommonGenericRes

suspend fun getHMSRedirectionLink(
    updateHms: MutableLiveData<Resource<CommonGenericRes>>,
    data: HmsReq,
    context: Context?
) {
    try {
        val service = DashBoardService()
        // The context must be MainActivity, or the cast throws and an error Resource is posted.
        val headersList = (context as MainActivity).getAppHeaders()
        updateHms.postValue(Resource.success(service.callHealthManagementServices(data, headersList)))
    } catch (e: Exception) {
        updateHms.postValue(Resource.error(e.message ?: "", null))
    }
}
