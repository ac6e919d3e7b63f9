/*
 * Requests loan details from PolicyLoanService with MainActivity's headers, then posts the
 * response as a success Resource, or an error Resource with null data, to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.PolicyLoanService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsReq
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsRes

suspend fun fetchPolicyLoanDetails(
        result: MutableLiveData<Resource<LoanDetailsRes>>,
        req: LoanDetailsReq,
        myContext: Context
){
    try {
        val service = PolicyLoanService()
        val res = service.getLoanDetails(req,(myContext as MainActivity).getAppHeaders())
        // If several values are posted before the main thread runs, only the latest one is sure to
        // reach observers.
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
                result.postValue(Resource.error(e.message ?: e.toString(), null))
            }
}
