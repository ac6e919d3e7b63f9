/*
 * Sends a forgot-password request through LoginService with the caller's encryption key, then
 * posts either the response or the exception message to the given LiveData.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordReq
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordRes

internal suspend fun callForgotPassword(
    result: MutableLiveData<Resource<ForgotPasswordRes>>,
    req: ForgotPasswordReq,
    encryptKey: String,
) {
    try {
        val service = LoginService()
        val response = service.callForgotPassword(req,encryptKey)
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        // postValue lets this run off the main thread; an exception with no message gives an empty
        // error string with null data.
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
