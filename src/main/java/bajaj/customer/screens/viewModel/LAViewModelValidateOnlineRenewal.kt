/*
 * Asks RevivalServices to validate an online renewal request using the hosting MainActivity's
 * headers. It posts the response to the LiveData as a success Resource or, when any step throws,
 * as an error carrying the exception message.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalRes

suspend fun validateOnlineRenewalRequest(
    result: MutableLiveData<Resource<ValidateOnlineRenewalRes>>,
    req: ValidateOnlineRenewalReq,
    myContext: Context?
) {
    try {
        val services = RevivalServices()
        val headers = (myContext as MainActivity).getAppHeaders()
        val revivalValidate: ValidateOnlineRenewalRes? = services.validateOnlineRenewal(req,headers)
        // The service result is nullable, so a success Resource here may carry null data, and
        // observers cannot assume a response body.
        result.postValue(Resource.success(revivalValidate))
    } catch (exc: Exception) {
        result.postValue(Resource.error(exc.message ?: "", null))
    }
}
