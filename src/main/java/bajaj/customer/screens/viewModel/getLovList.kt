/*
 * Calls LovService with the given string and app headers from MainActivity, then posts the
 * response or an error as a Resource into the given LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LovService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.LovRes

suspend fun getLovList(
    lovList: MutableLiveData<Resource<LovRes>>,
    data: String,
    context: Context?
) {
    try {
        val service = LovService()
        val headersList = (context as MainActivity).getAppHeaders()
        // If several calls post before the main thread runs, observers see only the last value.
        lovList.postValue(Resource.success(service.callLOVDetailsService(data, headersList)))
    } catch (e: Exception) {
        lovList.postValue(Resource.error(e.message ?: "", null))
    }
}
