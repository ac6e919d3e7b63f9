/*
 * Dialog callback for SummaryFragment: yes navigates back from the fragment's context, and no
 * leaves the screen as it is.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class TopUpPremiumDialogListener(private val summaryFragment: SummaryFragment) : OnDialogOptionSelected {
    override fun onYes() {
        NavUtil.goBack(summaryFragment.myContext)
    }

    override fun onNo() {}
}
