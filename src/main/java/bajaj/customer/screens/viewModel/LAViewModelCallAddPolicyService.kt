/*
 * Sends an add-policy request through AddPolicyService's getPolicyDetails call and hands the
 * result to observers of the passed LiveData as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.AddPolicyService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.AddPolicyRequestModel
import models.AddPolicyResponseModel

suspend fun callAddPolicyService(result: MutableLiveData<Resource<AddPolicyResponseModel>>, req: AddPolicyRequestModel, myContext:Context) {
    try {
        // Headers come from MainActivity; any other context fails the cast, which is caught and
        // posted as an error.
        val response = AddPolicyService().getPolicyDetails(req, (myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
