/*
 * Handles a dialog's Yes/No choice: Yes calls NavUtil.goBack with the fragment's context, and No
 * does nothing.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class CallPreValidationOptionListener2(private val fragment: TopUpPremiumFragment) :
    OnDialogOptionSelected {

    override fun onYes() {
        // Only when the policy dropdown holds exactly one entry; with two or more entries, Yes
        // does nothing.
        if (fragment.policyDropdownValues.isNotEmpty() && fragment.policyDropdownValues.size == 1)
            NavUtil.goBack(fragment.myContext)
    }

    override fun onNo() {
    }
}
