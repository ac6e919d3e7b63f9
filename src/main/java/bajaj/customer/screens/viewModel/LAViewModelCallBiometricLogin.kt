/*
 * Performs a biometric login through LoginService and posts the outcome as a Resource to the given
 * LiveData; unlike the basic login it takes no encryption key or context.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.LoginBasicRes

import pojo.LoginBasicReq

suspend fun callBiometricLogin(result: MutableLiveData<Resource<LoginBasicRes>>, req: LoginBasicReq) {
    try {
        val response = LoginService().callBiometricLogin(req)
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
