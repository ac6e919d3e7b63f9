/*
 * On Yes, navigates back from the fragment's screen only when its policy dropdown holds exactly
 * one entry; No does nothing.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationFirstDialogListener(private val fragment: PremiumRedirectionFragment):
    OnDialogOptionSelected {
    override fun onYes() {
        if(fragment.policyDropdownValues.isNotEmpty() && fragment.policyDropdownValues.size == 1)
        NavUtil.goBack(fragment.myContext)
    }

    override fun onNo() {

    }
}
