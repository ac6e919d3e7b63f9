/*
 * Dialog callback: on Yes, it navigates back only when the fragment's policy dropdown holds
 * exactly one entry. On No, it does nothing.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class GoBackOnYesFirst(private val fragment: PaymentFreqChangeFragment) :
    OnDialogOptionSelected {
    override fun onYes() {
        if (fragment.policyDropdownValues.isNotEmpty() && fragment.policyDropdownValues.size == 1) {
            NavUtil.goBack(fragment.myContext)
        }
    }

    override fun onNo() {
        //NA
    }
}
