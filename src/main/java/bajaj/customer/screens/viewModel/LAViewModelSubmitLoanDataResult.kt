/*
 * Sends loan submission data through PolicyLoanService and posts the LoanSubmissionRes to the
 * caller's LiveData. The headers come from the Context, which must be the MainActivity.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.PolicyLoanService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes

suspend fun LAViewModel.submitLoanDataResult(
    result: MutableLiveData<Resource<LoanSubmissionRes>>,
    req: LoanSubmissionReq,
    context: Context?
) {
    try {
        val policyLoanService = PolicyLoanService()
        val headers = (context as MainActivity).getAppHeaders()
        val res = policyLoanService.submitLoanData(req, headers)
        // If several values are posted before the main thread runs, LiveData delivers only the
        // last one.
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
