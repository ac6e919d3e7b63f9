/*
 * Dialog callback that, on Yes, unticks the clicked policy, clears Select All, redraws the list
 * and re-evaluates the Proceed button through the fragment. No leaves everything unchanged.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationOptionOne(
    private val fragment: PayURPremiumOrRevivalFragment,
    private val itemClicked: PayPremiumPolicyList
) : OnDialogOptionSelected {
    override fun onYes() {
        // itemClicked must be in revivalList: indexOf returns -1 otherwise and the indexed set
        // below throws.
        val position = fragment.revivalList.indexOf(itemClicked)
        fragment.binding.checkboxSelectAll.isChecked = false
        itemClicked.set_selected = false
        fragment.revivalList[position] = itemClicked
        fragment.revivalPoliciesListAdapter.notifyDataSetChanged()
        fragment.decideProceedButton()
    }

    override fun onNo() {
    }
}
