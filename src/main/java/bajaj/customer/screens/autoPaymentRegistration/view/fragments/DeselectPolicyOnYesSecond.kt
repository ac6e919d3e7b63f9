/*
 * Runs when the user confirms a prompt to drop one policy from the non-registered selection. onYes
 * unselects that item in the fragment's list and clears select-all. It then calls
 * notifyDataSetChanged and toggles the register button on the adapter's remaining selected count.
 * onNo leaves everything untouched.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.model.AutoMandateListParams
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility

class DeselectPolicyOnYesSecond(
    private val itemClicked: AutoMandateListParams?,
    private val autoPaymentRegistrationFragment: AutoPaymentRegistrationFragment
) :
    OnDialogOptionSelected {
    override fun onYes() {
        // Lookup uses equality; an item missing from the list gives -1, and the set below then
        // throws.
        val index: Int = autoPaymentRegistrationFragment.notActiveMandatePolicies.indexOf(itemClicked)
        autoPaymentRegistrationFragment.view!!.findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll)
            .isChecked = false
        itemClicked!!.set_selected = false

        autoPaymentRegistrationFragment.notActiveMandatePolicies
            .set(index, itemClicked)


        val autoPayNonRegPoliciesListAdapter = autoPaymentRegistrationFragment.autoPayNonRegPoliciesListAdapter
        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
        // Example: with two selected and one cleared, size is 1, so register stays enabled.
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
