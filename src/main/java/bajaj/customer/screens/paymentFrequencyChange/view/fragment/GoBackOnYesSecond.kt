/*
 * Dialog callback: choosing Yes navigates back only if the policy dropdown has exactly one value.
 * Choosing No leaves the screen unchanged.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class GoBackOnYesSecond(private val fragment: PaymentFreqChangeFragment) :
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
