/*
 * Fetches the frequencies available for a policy, passing the fragment's isOpuspolicy flag and the
 * app headers. The response is handed to applyNewFrequencyResult on the main thread.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api_calls.PaymentFreqChangeService

internal suspend fun PaymentFreqChangeFragment.loadNewFrequencyDetails(
    service: PaymentFreqChangeService,
    currentFreq: String,
    policyNo: String,
    productCode: String
) {
    val newFreqRes = service.fetchNewFrequencyDetails(
        currentFreq, policyNo,
        (myContext as MainActivity).getAppHeaders(), isOpuspolicy, productCode
    )
    withContext(Dispatchers.Main) {
        applyNewFrequencyResult(newFreqRes)
    }
}
