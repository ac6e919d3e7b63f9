/*
 * Fetches the profile photo and percentage data through ProfileDetailsService and posts a success
 * or error Resource into the caller's LiveData, so observers learn of the result without a return
 * value.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailPhotoRes
import com.jetbrains.handson.mpp.mobile.models.ProfilePhotoAndPercentageReq

internal suspend fun getProfilePhotoAndPercentage(result: MutableLiveData<Resource<ProfileDetailPhotoRes>>,
                                   req:ProfilePhotoAndPercentageReq,
                                   context: Context?) {
	try {
		val service = ProfileDetailsService(  )
		val headers = (context as MainActivity).getAppHeaders()
		val response = service.fetchProfilePhotoAndPercentage(req, headers)

		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		// A thrown exception with no message still yields an error Resource, with an empty string
		// as its message and null as its data.
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
