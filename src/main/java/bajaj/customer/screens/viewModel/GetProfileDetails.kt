/*
 * Loads profile details through ProfileDetailsService, signed with the headers MainActivity
 * supplies, and hands the caller either a success Resource or an error Resource through the shared
 * LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

internal suspend fun getProfileDetails(result: MutableLiveData<Resource<ProfileDetailsRes>>,
                                   req:ProfileDetailsReq,
                                   context: Context?) {
	try {
		val service = ProfileDetailsService(  )
		val headers = (context as MainActivity).getAppHeaders()
		val response = service.fetchProfileDetails(req, headers)

		// postValue is used because this suspend function may run off the main thread; observers
		// get the value later on the main thread.
		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
