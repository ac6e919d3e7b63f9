/*
 * Fetches fund details using the activity's app headers and posts the result as a success
 * Resource. Any exception from the cast, the header lookup or the service call becomes an error
 * Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.FundDetailsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.FundDetailRes

import pojo.FundDetailsReq

internal suspend fun callFundDetailsService(
    result: MutableLiveData<Resource<FundDetailRes>>,
    req: FundDetailsReq?,
    context: Context?
) {
    try {
        val service = FundDetailsService()
        val appHeader = (context as MainActivity).getAppHeaders()
        val response = service.callFundDetails(req,appHeader)
        // postValue can be called from background dispatchers; if several posts arrive before the
        // main thread runs, observers see only the latest one.
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
