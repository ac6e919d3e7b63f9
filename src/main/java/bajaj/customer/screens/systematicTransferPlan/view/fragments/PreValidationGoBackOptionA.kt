package bajaj.customer.screens.systematicTransferPlan.view.fragments

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

/**
 * Dialog callback for the fragment. On Yes, it navigates back only when the policy dropdown holds
 * exactly one value, so a list of two or more stays on screen. No does nothing.
 */
class PreValidationGoBackOptionA(private val fragment: SystematicTransferPlanFragment) :
    OnDialogOptionSelected {

    override fun onYes() {
        if(fragment.policyDropdownValues.isNotEmpty() && fragment.policyDropdownValues.size == 1)
            NavUtil.goBack(fragment.myContext)
    }

    override fun onNo() {
        //No Operation
    }

}
