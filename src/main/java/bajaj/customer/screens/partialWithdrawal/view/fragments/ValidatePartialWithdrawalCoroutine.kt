/*
 * Sends the partial-withdrawal validation request with the host activity's headers, then hands the
 * response to the fragment on the main thread.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.MainActivity

import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.ValidatePartialWithdrawalReq

internal class ValidatePartialWithdrawalCoroutine(
    private val service: PartialWithdrawalService,
    private val req: ValidatePartialWithdrawalReq,
    private val fragment: PartialWithdrawalIndianFragment
) {

    suspend operator fun invoke() {
        // Throws ClassCastException unless myContext is a MainActivity.
        val listApiHeaders = (fragment.myContext as MainActivity).getAppHeaders()
        val response = service.validatePartialWithdrawal(req,listApiHeaders)
        withContext(Dispatchers.Main){
            // The response is passed through unchanged, so applyValidationResult must handle any
            // status, including a null response.
            fragment.applyValidationResult(response)
        }
    }
}
