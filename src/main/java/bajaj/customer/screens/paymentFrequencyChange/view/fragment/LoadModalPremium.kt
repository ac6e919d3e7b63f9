/*
 * Builds a modal premium request from the chosen frequency and the entered policy number, calls
 * the service off the main thread, then shows the result on the main thread.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api_calls.PaymentFreqChangeService
import pojo.ModelPremiumReq

internal suspend fun PaymentFreqChangeFragment.loadModalPremium(service: PaymentFreqChangeService) {
    // The frequency label is uppercased with spaces turned into underscores, for example "Half
    // Yearly" becomes "HALF_YEARLY".
    val modalPremiumReq = ModelPremiumReq(
        binding.selectFrequency.text.toString().uppercase().replace(" ", "_"),
        binding.includePolicyEntry.etPolicyNo.text.toString(),AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

    )

    modalPremiumRes =
        service.callModalPremium(modalPremiumReq, (myContext as MainActivity).getAppHeaders())
    // modalPremiumRes is set before the switch, because showModalPremiumResult reads that field.
    withContext(Dispatchers.Main) {
        showModalPremiumResult()
    }
}
