/*
 * Dialog callback with the same handling: Yes goes back only when exactly one policy value exists
 * in the dropdown, and any other count or choosing No does nothing.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

    class PreValidationOption3(private val fragment: FundSwitchFragment) : OnDialogOptionSelected {
        override fun onYes() {
            if (fragment.policyDropdownValues.isNotEmpty()) {
                if (fragment.policyDropdownValues.size == 1) {
                    NavUtil.goBack(fragment.myContext)
                }
            }
        }

        override fun onNo() {
        }
    }
