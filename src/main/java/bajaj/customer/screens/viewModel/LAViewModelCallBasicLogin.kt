/*
 * Performs a basic login through LoginService, passing the caller's encryption key, and posts the
 * outcome as a success or error Resource to the given LiveData.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.LoginBasicRes

import pojo.LoginBasicReq

suspend fun callBasicLogin(result: MutableLiveData<Resource<LoginBasicRes>>, req: LoginBasicReq, encryptKey:String) {
    try {
        val response = LoginService().callBasicLogin(req, encryptKey)
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
