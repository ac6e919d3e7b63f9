/*
 * Dialog handler whose Yes and No choices both do nothing.
 */
package bajaj.customer.screens.utils

class NoEligiblePolicyAlertOption(private val goBack: Boolean) : OnDialogOptionSelected {

    override fun onYes() {
    }

    override fun onNo() {
    }

}
