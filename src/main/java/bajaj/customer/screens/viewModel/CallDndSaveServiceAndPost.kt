/*
 * Saves the DND request through the SMS alert service with MainActivity's headers, then posts the
 * reply or an error to the LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.FundUpdateSMSAlertService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.DndRes

import pojo.DndReq

internal suspend fun callDndSaveServiceAndPost(
    result: MutableLiveData<Resource<DndRes>>,
    req: DndReq,
    context: Context?
) {
    try {
        val dndService = FundUpdateSMSAlertService()
        // postValue hands the value over to the main thread, so this function may run on a
        // background dispatcher.
        result.postValue(Resource.success(
            dndService.saveDndService(
                req, (context as MainActivity).getAppHeaders()
            )
        ))
    } catch(ex: Exception) {
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
