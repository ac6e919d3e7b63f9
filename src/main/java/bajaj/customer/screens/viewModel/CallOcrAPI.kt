/*
 * Runs an OCR request with the activity's headers and posts the OCRRes, or the failure message, to
 * the supplied LiveData, wrapped in a Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.OCRService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.OCRRes

import pojo.OCRReq

suspend fun callOcrAPI(result: MutableLiveData<Resource<OCRRes>>, req: OCRReq, myContext: Context) {
    try {
        val services = OCRService()
        val headers =(myContext as MainActivity).getAppHeaders()
        val dataOut: OCRRes = services.callOcr(req, headers)
        result.postValue( Resource.success((dataOut)))
    }
    catch (e: Exception) {

        // A null exception message becomes an empty error string, and the data is null.
        result.postValue( Resource.error(e.message ?: "", null))
    }
}
