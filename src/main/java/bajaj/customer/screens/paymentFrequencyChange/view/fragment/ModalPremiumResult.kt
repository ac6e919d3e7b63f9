/*
 * Logs the stored modal premium response and passes it to apiSuccessHandle only when it is
 * non-null.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import android.util.Log

internal fun PaymentFreqChangeFragment.showModalPremiumResult() {
    Log.d("modalPremiumRes:", "$modalPremiumRes")
    if (modalPremiumRes != null) {
        apiSuccessHandle(modalPremiumRes!!)
    }
}
