/*
 * Runs a pre-validation request through LoginService using the activity's app headers, and posts
 * exactly one Resource to the given LiveData: success with the response or error with null data.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.LoginService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import models.CommonGenericRes

internal suspend fun getPreValidationDetails(result: MutableLiveData<Resource<CommonGenericRes>>,
                                           req:PreValidationReq,
                                           context: Context?) {
	try {
		val service = LoginService()
		val headers = (context as MainActivity).getAppHeaders()
		// If this call throws, the success post below is skipped and control goes straight to the
		// catch block.
		val response = service.preValidationService(req, headers)
		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
