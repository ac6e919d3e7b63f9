/*
 * Fetches claim status for the request, without app headers, and posts the reply as success to the
 * LiveData.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.ClaimServices

import bajaj.customer.screens.utils.Resource

import models.ClaimStatusRes

import pojo.ClaimStatusReq

internal suspend fun callClaimHistoryAndPost(
    result: MutableLiveData<Resource<ClaimStatusRes>>,
    req: ClaimStatusReq
)
{
    try {
        val claimService = ClaimServices()
        result.postValue(Resource.success(
            claimService.getClaimStatus(req)
        ))
    } catch (ex: Exception) {
        // Failures post an error with null data, and a missing exception message becomes empty
        // text.
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
