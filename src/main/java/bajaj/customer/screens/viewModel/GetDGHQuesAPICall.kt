/*
 * Requests the DGH questions from RevivalServices using MainActivity's app headers, then posts
 * either the response or the failure message to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsReq
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes

/**
 * Unlike the other header-based calls, req is non-null here, but context may still be null; in
 * that case the cast inside the try throws and takes the error branch.
 */
internal suspend fun callGetDGHQuesAPI(result: MutableLiveData<Resource<DGHQuestionsRes>>, req: DGHQuestionsReq, context: Context?) {
    try {
        val service = RevivalServices()
        val appHeader = (context as MainActivity).getAppHeaders()
        val response = service.getDGHQuestions(req,appHeader)
        result.postValue(Resource.success(response))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
