/*
 * Asks LoginService for an OTP using an integer request value, then posts the returned string as a
 * success or the exception message as an error.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

internal suspend fun callGetOtpAPI(
    result: MutableLiveData<Resource<String>>,
    req: Int
) {
    try {
        val service = LoginService()
        val response = service.getOTP(req)
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
