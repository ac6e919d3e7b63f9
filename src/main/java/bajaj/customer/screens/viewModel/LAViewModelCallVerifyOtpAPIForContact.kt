/*
 * Sends the OTP request to LoginService.verifyOTP with MainActivity's app headers and posts the
 * response or an error to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.VerifyOTPResNew

import pojo.VerifyOTPReqNew

internal suspend fun callVerifyOtpAPIForContact(
    result: MutableLiveData<Resource<VerifyOTPResNew>>, votprn: VerifyOTPReqNew,
    context: Context
) {
    try {
        val service = LoginService()
        // A context that is not a MainActivity throws here, before verifyOTP runs, and the catch
        // below posts it as an error.
        val headers = (context as MainActivity).getAppHeaders()
        val res = service.verifyOTP(votprn, headers)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
