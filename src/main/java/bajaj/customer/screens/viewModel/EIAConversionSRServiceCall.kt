/*
 * Sends the EIA policy conversion request with headers from the hosting activity, then posts the
 * outcome to the given LiveData as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.EIAService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.EIAPolicyConversionReq

internal suspend fun callEIAConversionSRService(
    result: MutableLiveData<Resource<CommonGenericRes>>,
    req: EIAPolicyConversionReq?,
    context: Context?
) {
    try {
        val service = EIAService()
        // If the context is null or is not a MainActivity, this cast throws, and the catch below
        // reports it as an error.
        val appHeader = (context as MainActivity).getAppHeaders()
        val response = service.eiaPolicyConversionService(req, appHeader)
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
