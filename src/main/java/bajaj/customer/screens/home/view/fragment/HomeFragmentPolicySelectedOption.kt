/*
 * Dialog answer handler that ignores both the yes and the no choice.
 */
package bajaj.customer.screens.home.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class HomeFragmentPolicySelectedOption : OnDialogOptionSelected {
    override fun onYes() {}
    override fun onNo() {}
}
