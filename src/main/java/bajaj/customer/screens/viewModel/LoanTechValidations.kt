/*
 * Sends loan technical validation data to PolicyLoanService with the activity's headers and
 * reports the service's generic response, or any exception's message, through the caller's
 * LiveData as a Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.PolicyLoanService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.LoanTechValidationReq
import models.CommonGenericRes

internal suspend fun loanTechValidations(result: MutableLiveData<Resource<CommonGenericRes>>,
                                         req: LoanTechValidationReq,
                                           context: Context?) {
	try {
		val service = PolicyLoanService()
		// The headers come from the live MainActivity, so this needs that activity as context.
		val headers = (context as MainActivity).getAppHeaders()
		val response = service.loanTechValidations(req, headers)

		result.postValue(Resource.success(response))
	} catch (e: Exception) {
		result.postValue(Resource.error(e.message ?: "", null))
	}
}
