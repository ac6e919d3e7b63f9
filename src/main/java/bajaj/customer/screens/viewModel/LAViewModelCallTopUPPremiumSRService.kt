/*
 * Submits a top-up premium request through TopupService with MainActivity's app headers and posts
 * success or failure to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.TopupService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.TopUpPremiumSrReq

internal suspend fun callTopUPPremiumSRService(
    result: MutableLiveData<Resource<CommonGenericRes>>, req: TopUpPremiumSrReq,
    context: Context
) {
    try {
        val services = TopupService()
        // The context must be a MainActivity, or the cast throws and the catch below posts an
        // error.
        val headers = (context as MainActivity).getAppHeaders()
        val res = services.callTopUpPremiumSr(req, headers)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
