/*
 * Fetches the acknowledgement letter for a service request number through DownloadsService and
 * posts the response, or the failure message, into the given LiveData as a Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.DownloadsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.AcknowledgementRes

suspend fun callAcknowledgementLetter(result: MutableLiveData<Resource<AcknowledgementRes>>, srNum:String, myContext:Context) {
    try {
        val response = DownloadsService().callAcknowledgementLetter(srNum, (myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        // An exception with no message is posted as an empty error text with no data.
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
