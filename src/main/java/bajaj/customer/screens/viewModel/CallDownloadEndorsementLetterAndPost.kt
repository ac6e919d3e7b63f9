/*
 * Asks the downloads service for the endorsement letter identified by polNum and srNo, using
 * MainActivity's headers, and posts the reply or an error.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.DownloadsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.EndorsementRes

internal suspend fun callDownloadEndorsementLetterAndPost(
    result: MutableLiveData<Resource<EndorsementRes>>,
    polNum: String,
    srNo: String,
    context: Context?
)
{
    try {
        val downloadsService = DownloadsService()
        // Both IDs go to the service unchanged, since no blank check happens here.
        result.postValue(Resource.success(
            downloadsService.callDownloadEndorsementLetter(
                polNum, srNo, (context as MainActivity).getAppHeaders()
            )
        ))
    } catch (ex: Exception) {
        // Any thrown exception, including a failed cast, lands here.
        result.postValue(Resource.error(ex.message ?: "", null))
    }
}
