/*
 * Sends a nominee-change request through NomineeChangeService with the host activity's headers,
 * and reports the outcome to the caller's LiveData as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.NomineeChangeService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.NominationChangeRes

import pojo.NominationChangeReq

suspend fun callNomineeSr(result: MutableLiveData<Resource<NominationChangeRes>>, req: NominationChangeReq, myContext: Context) {

    try {
        var service = NomineeChangeService()
        // The cast sits inside the try block, so a context that is not MainActivity ends in an
        // error Resource instead of a crash.
        val headers =(myContext as MainActivity).getAppHeaders()

        val dataOut : NominationChangeRes = service.updateNomineeDetails(req, headers)
        result.postValue( Resource.success((dataOut)))
    } catch (e: Exception) {

        result.postValue( Resource.error(e.message ?: "", null))
    }

}
