/*
 * Starts a video call through IServeService and posts the reply to the caller's LiveData as
 * Resource.success, or as Resource.error if any step throws.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.IServeService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.VideoCallRes

import pojo.VideoCallReq

suspend fun LAViewModel.startVideoCallResult(
    result: MutableLiveData<Resource<VideoCallRes>>,
    req: VideoCallReq,
    context : Context?
) {

    try {
        val iServService = IServeService()
        val headers = (context as MainActivity).getAppHeaders()
        val res = iServService.callIServVideoCall(req, headers)
        // postValue can be called off the main thread, and observers receive the value on the main
        // thread.
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }

}
