/*
 * Runs a penny drop account check through PolicyLoanService and posts the outcome to the caller's
 * LiveData, so the screen observing it can tell whether the check succeeded or failed.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.PolicyLoanService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes

internal suspend fun pennyDropAccountCheck(result: MutableLiveData<Resource<PennyDropAccCheckRes>>,
                                         req: PennyDropAccCheckReq,
                                         context: Context?) {
	// Every exception in this block, whether from the context cast or the service call, turns into
	// an error Resource instead of reaching the caller.
	try {
		val service = PolicyLoanService()
		val headers = (context as MainActivity).getAppHeaders()
		val response = service.pennyDropAccountCheck(req, headers)

		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
