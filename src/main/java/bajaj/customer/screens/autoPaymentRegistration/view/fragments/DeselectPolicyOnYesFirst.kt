/*
 * Handles a confirmed deselection of one policy that has no active mandate. On yes, it clears the
 * item's selected flag, writes the item back into the fragment's list and unchecks select-all. It
 * then refreshes the adapter and enables the register button only while the adapter still reports
 * selected items. On no, the selection stays as it was.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.model.AutoMandateListParams
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility

class DeselectPolicyOnYesFirst(
    private val itemClicked: AutoMandateListParams?,
    private val autoPaymentRegistrationFragment: AutoPaymentRegistrationFragment
) :
    OnDialogOptionSelected {
    override fun onYes() {
        // itemClicked must already be in notActiveMandatePolicies; otherwise indexOf returns -1
        // and set throws.
        val index: Int =
            autoPaymentRegistrationFragment.notActiveMandatePolicies.indexOf(itemClicked)
        autoPaymentRegistrationFragment.view!!.findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll)
            .isChecked = false
        itemClicked!!.set_selected = false
        autoPaymentRegistrationFragment.notActiveMandatePolicies
            .set(index, itemClicked)

        val autoPayNonRegPoliciesListAdapter = autoPaymentRegistrationFragment.autoPayNonRegPoliciesListAdapter
        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
        // Example: if one item was selected and is now cleared, size is 0 and register is
        // disabled.
        if (autoPayNonRegPoliciesListAdapter.selectedItems.size == 0) {
            Utility.makeButtonDisable(autoPaymentRegistrationFragment.view!!.findViewById<AppCompatButton>(R.id.buttonRegister))
        } else {
            Utility.makeButtonEnable(autoPaymentRegistrationFragment.view!!.findViewById<AppCompatButton>(R.id.buttonRegister))
        }
    }

    override fun onNo() {
        //DO NOTHING
    }
}
