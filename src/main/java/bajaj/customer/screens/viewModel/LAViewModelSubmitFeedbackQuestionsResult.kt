/*
 * Submits feedback answers through LoginService.callSubmitFeedbackQue with MainActivity's app
 * headers. It wraps the CommonGenericRes reply, or the thrown exception, in a Resource posted to
 * the supplied LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.SubmitFeedbackQueReq

import models.CommonGenericRes

suspend fun LAViewModel.submitFeedbackQuestionsResult(
    result: MutableLiveData<Resource<CommonGenericRes>>,
    req: SubmitFeedbackQueReq,
    context: Context?
) {

    try {
        val loginService = LoginService()
        val headers = (context as MainActivity).getAppHeaders()
        val res = loginService.callSubmitFeedbackQue(req, headers)
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        // Only the exception message is kept, and the error Resource carries no data.
        result.postValue(Resource.error(e.message ?: "", null))
    }

}
