/*
 * Sends a GetReferralLeadsReq through LoginService.callGetReferralLeads with MainActivity headers
 * and posts the CommonGenericRes, or an error, into the supplied LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.GetReferralLeadsReq

suspend fun LAViewModel.submitReferralLeadsResult(
    result: MutableLiveData<Resource<CommonGenericRes>>,
    req: GetReferralLeadsReq,
    context : Context?
) {

    try {
        val loginService = LoginService()
        // Reading the headers inside the try means a wrong or null context is reported as an error
        // rather than a crash.
        val headers = (context as MainActivity).getAppHeaders()
        val res = loginService.callGetReferralLeads(req, headers)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
