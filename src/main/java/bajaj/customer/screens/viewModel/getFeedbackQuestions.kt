/*
 * Requests feedback questions through LoginService with headers from MainActivity, and wraps the
 * reply or any thrown exception in a Resource posted to the given LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.FeedbackQueReq
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueRes

suspend fun getFeedbackQuestions(
    getFeedbackQuestions: MutableLiveData<Resource<FeedbackQueRes>>,
    data: FeedbackQueReq,
    context: Context?
) {
    try {
        val service = LoginService()
        val headersList = (context as MainActivity).getAppHeaders()
        getFeedbackQuestions.postValue(Resource.success(service.callGetFeedbackQue(data, headersList)))
    } catch (e: Exception) {
        // The error carries no data, so observers must handle a null payload.
        getFeedbackQuestions.postValue(Resource.error(e.message ?: "", null))
    }
}
