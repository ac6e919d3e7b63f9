/*
 * Requests a sum-assured calculation with MainActivity's headers and posts the reply as success,
 * or any exception as an error, to the LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.TopupService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CalculateSumAssuredRes

import pojo.CalculateSumAssuredReq

internal suspend fun callCalculateSumAssuredAndPost(
    result: MutableLiveData<Resource<CalculateSumAssuredRes>>,
    req: CalculateSumAssuredReq,
    context: Context?
) {
    try {
        val topupService = TopupService()
        // A null or non-MainActivity context makes the cast throw, which ends in the error branch.
        result.postValue(Resource.success(
            topupService.callCalculateSumAssured(
                req, (context as MainActivity).getAppHeaders()
            )
        ))
    } catch(ex: Exception) {
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
