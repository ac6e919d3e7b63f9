/*
 * Passes the request string and MainActivity's headers to LovService, then posts the response as a
 * success Resource, or any thrown exception as an error Resource, to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import models.MultipleLovRes

suspend fun fetchMultipleLov(
        result: MutableLiveData<Resource<MultipleLovRes>>,
        req: String,
        myContext: Context
){
    try {
        val service = LovService()
        val data = service.getMutlipleLOVs(req,(myContext as MainActivity).getAppHeaders())
        // postValue can be called off the main thread, and LiveData delivers the value on the main
        // thread.
        result.postValue(Resource.success(data))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
