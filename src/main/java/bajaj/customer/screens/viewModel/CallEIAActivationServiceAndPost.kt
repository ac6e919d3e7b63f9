/*
 * Sends an EIA activation request with MainActivity's headers and posts the generic reply as
 * success, or an exception's message as an error, to the LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.EIAService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.EIAActivationReq

internal suspend fun callEIAActivationServiceAndPost(
    result: MutableLiveData<Resource<CommonGenericRes>>,
    req: EIAActivationReq,
    context: Context?
) {
    try {
        val eiaService = EIAService()
        result.postValue(Resource.success(
            eiaService.eiaActivationService(
                req, (context as MainActivity).getAppHeaders()
            )
        ))
    } catch (ex: Exception) {
        // When the exception has no message, the error text is empty and no data is attached.
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
