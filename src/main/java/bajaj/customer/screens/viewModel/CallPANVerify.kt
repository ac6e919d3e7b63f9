/*
 * Validates a PAN request through PANAdhaarService with headers from MainActivity and delivers the
 * result to the caller's LiveData as a Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.PANAdhaarService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.PANValidateReq

import unnamed.ValidatePANRes

suspend fun callPANVerify(result: MutableLiveData<Resource<ValidatePANRes>>, req: PANValidateReq, myContext: Context) {
    try {
        val services = PANAdhaarService()
        val headers =(myContext as MainActivity).getAppHeaders()
        val dataOut: ValidatePANRes = services.validatePAN(req, headers)
        result.postValue( Resource.success((dataOut)))
    }
    catch (e: Exception) {

        // Any exception, whether from the headers lookup or the network call, becomes an error
        // Resource and is not rethrown.
        result.postValue( Resource.error(e.message ?: "", null))
    }
}
