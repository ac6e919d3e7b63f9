/*
 * Runs the fees and GST request through FeesGSTService and posts the outcome to the caller's
 * LiveData as a success or error Resource; postValue lets this run off the main thread.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.FeesGSTService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes

suspend fun calculateFessGSTAPI(result: MutableLiveData<Resource<FeesGSTRes>>, req: FeesGSTReq, myContext:Context) {
    try {
        // The cast sits inside the try, so a context that is not a MainActivity is posted as an
        // error rather than crashing.
        val response = FeesGSTService().getFeesGST(req, (myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
