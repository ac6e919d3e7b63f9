package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

/**
 * Both choices are ignored, so picking either has no effect.
 */
class NomineeChangeFragmentDisplayErrorOption : OnDialogOptionSelected {
    override fun onYes() {
        /* Not in Use*/
    }

    override fun onNo() {
        /* Not in Use*/
    }
}
