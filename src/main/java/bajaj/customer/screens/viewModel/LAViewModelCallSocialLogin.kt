/*
 * Passes the access token and the isFacebookLogin flag to LoginService.callSocialLoginAPI and
 * posts a success or error Resource to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.LoginBasicRes

internal suspend fun callSocialLogin(
    result: MutableLiveData<Resource<LoginBasicRes>>, accessToken: String,
    isFacebookLogin: Boolean
) {
    try {
        val service = LoginService()
        val res = service.callSocialLoginAPI(accessToken, isFacebookLogin)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        // Failures are posted rather than thrown, with null data.
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
