/*
 * Sends a logout request through LoginService without app headers, then reports either the
 * LogoutRes or the failure message through the supplied LiveData as a Resource.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.LogoutRes

import pojo.LogoutReq

internal suspend fun callLogoutFromApp(
    result: MutableLiveData<Resource<LogoutRes>>,
    req: LogoutReq
) {
    try {
        val service = LoginService()
        val response = service.callLogout(req)
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        // Data is null on failure, so observers must read the message instead of the response.
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
