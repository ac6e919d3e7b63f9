/*
 * Implements the dialog callback with empty yes and no handlers, so neither choice does anything.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class NomineeChangeFragmentUpdateNomineeOption : OnDialogOptionSelected {
    override fun onYes() {
        // NO IMPLEMENTATION
    }

    override fun onNo() {
        // NO IMPLEMENTATION
    }
}
