/*
 * Fetches medical grid details from RevivalServices with MainActivity's headers, then posts either
 * a success Resource with the response or an error Resource to the caller's LiveData.
 */
package bajaj.customer.screens.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes

suspend fun fetchMedicalGridDetails(
        result: MutableLiveData<Resource<MedicalDGHGridRes>>,
        req: MedicalDGHGridReq,
        myContext: Context
){
    try {
        val service = RevivalServices()
        // A context that is not a MainActivity throws here, and the catch below turns that into an
        // error as well.
        val res = service.getMedicalGridDetails(req,(myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
