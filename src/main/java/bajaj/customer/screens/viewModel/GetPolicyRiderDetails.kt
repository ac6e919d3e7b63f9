/*
 * Asks DashBoardService for a policy's rider details and reports the outcome to the caller's
 * LiveData as either a success Resource holding the response or an error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.DashBoardService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import pojo.RiderDetailsRequest

internal suspend fun getPolicyRiderDetails(result: MutableLiveData<Resource<RiderDetailsResponse>>,
                                   request: RiderDetailsRequest,
                                   context: Context?) {
	try {
		val service = DashBoardService()
		// A null context, or one that is not MainActivity, makes this cast throw, so the call ends
		// as an error Resource without reaching the service.
		val headers = (context as MainActivity).getAppHeaders()
		val response = service.getPolicyRiderDetails(request, headers)
		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
