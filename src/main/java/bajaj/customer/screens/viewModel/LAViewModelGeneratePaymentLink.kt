/*
 * Asks RevivalServices to generate a payment link for the request, using MainActivity's app
 * headers, and posts the GeneratePaymentLinkRes or an error to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.GeneratePaymentLinkRes

import pojo.GeneratePaymentLinkReq

internal suspend fun generatePaymentLink(
    result: MutableLiveData<Resource<GeneratePaymentLinkRes>>, req: GeneratePaymentLinkReq,
    context: Context
) {
    try {
        val services = RevivalServices()
        // The context must be a MainActivity, or the cast throws and the catch below posts an
        // error.
        val headers = (context as MainActivity).getAppHeaders()
        val res = services.generatePaymentLink(req, headers)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
