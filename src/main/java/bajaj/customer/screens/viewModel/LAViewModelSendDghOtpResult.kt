/*
 * Sends a SendDGHOTPReq through LoginService with headers from the hosting MainActivity. It then
 * posts Resource.success with the reply, or Resource.error, into the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.DghOTPRes

import pojo.SendDGHOTPReq

suspend fun LAViewModel.sendDghOtpResult(
    result: MutableLiveData<Resource<DghOTPRes>>,
    req: SendDGHOTPReq,
    context: Context?
) {

    try {
        val loginService = LoginService()
        // A null context, or one that is not a MainActivity, throws here, so the result becomes an
        // error.
        val headers = (context as MainActivity).getAppHeaders()
        result.postValue(Resource.success(loginService.callSendDGHOTP(req, headers)))
    } catch (e: Exception) {

        result.postValue(Resource.error(e.message ?: "", null))
    }

}
