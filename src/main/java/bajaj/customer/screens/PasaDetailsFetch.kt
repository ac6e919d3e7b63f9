/*
 * Requests PASA details with the app headers, then switches to the main thread to display the
 * response.
 */
package bajaj.customer.screens

import api_calls.PASAService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.PASAReq

suspend fun MainActivity.fetchPasaDetails(pasaService: PASAService, pasaReq: PASAReq) {
    val res = pasaService.getPASADetails(pasaReq, getAppHeaders())
    withContext(Dispatchers.Main) {
        showPasaDetails(res, this@fetchPasaDetails)
    }
}
