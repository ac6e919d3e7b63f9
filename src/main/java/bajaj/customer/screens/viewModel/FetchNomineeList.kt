/*
 * Gets nominee details from NomineeChangeService for the request, using MainActivity's headers,
 * then posts a success with the response or an error with null data to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import models.NomineesListRes
import pojo.NomineesListReq

suspend fun fetchNomineeList(
        result: MutableLiveData<Resource<NomineesListRes>>,
        req: NomineesListReq,
        myContext: Context
){
    try {
        val service = NomineeChangeService()
        // The service call suspends here, and nothing is posted until it returns or throws.
        val res = service.getNomineeDetails(req,(myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
