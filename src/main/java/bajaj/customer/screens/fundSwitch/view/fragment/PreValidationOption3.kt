package bajaj.customer.screens.fundSwitch.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

    class PreValidationOption3(private val context: FundSwitchFragment) : OnDialogOptionSelected {
        override fun onYes() {
            if (context.policyDropdownValues.isNotEmpty()) {
                // Goes back only when exactly one policy is listed; with none or several, nothing
                // happens.
                if (context.policyDropdownValues.size == 1) {
                    NavUtil.goBack(context.myContext)
                }
            }
        }

        /**
         * Declining leaves the screen unchanged.
         */
        override fun onNo() {
        }
    }
