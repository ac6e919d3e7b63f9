/*
 * Asks DashBoardService for policies matching the request and reports the outcome through the
 * caller's LiveData, either as the response wrapped as success or as an error carrying the
 * exception's message.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.DashBoardService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes

suspend fun fetchNewPoliciesListForMatchingCPID(
        result: MutableLiveData<Resource<MatchingCPIDPoliciesRes>>,
        req: MatchingCPIDPoliciesReq,
        myContext: Context
){
    try {
        val service = DashBoardService()
        val data = service.callMatchingPoliciesCheckServices(req,(myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(data))
    } catch (e: Exception) {
        // An exception without a message falls back to toString, so the error text is never null.
        result.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
