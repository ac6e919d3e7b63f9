/*
 * Fetches version information from the given URL through LoginService.checkS3Version and posts it,
 * or an error, to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.UpdateVersionRes

internal suspend fun checkVersion(result: MutableLiveData<Resource<UpdateVersionRes>>, url: String) {
    try {

        val service = LoginService()
        // No app headers are sent with this call.
        val res = service.checkS3Version(url)
        result.postValue(Resource.success(res))

    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
