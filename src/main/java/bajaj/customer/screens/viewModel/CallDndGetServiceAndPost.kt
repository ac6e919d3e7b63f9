/*
 * Requests DND details through the SMS alert service, passing MainActivity's headers, and posts
 * the reply or an error to the LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.FundUpdateSMSAlertService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.DndRes

import pojo.DndReq

internal suspend fun callDndGetServiceAndPost(
    result: MutableLiveData<Resource<DndRes>>,
    req: DndReq,
    context: Context?
)
{
    try {
        // A new service instance is built on every call, so nothing is kept between calls.
        val dndService = FundUpdateSMSAlertService()
        result.postValue(Resource.success(
            dndService.getDndService(
                req, (context as MainActivity).getAppHeaders()
            )
        ))
    } catch(ex: Exception) {
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
