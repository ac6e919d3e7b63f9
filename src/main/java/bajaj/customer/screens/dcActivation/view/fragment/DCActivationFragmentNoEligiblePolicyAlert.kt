/*
 * Dialog callback: onYes calls NavUtil.navToHomeRefresh with the stored context, and onNo does
 * nothing.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class DCActivationFragmentNoEligiblePolicyAlert(private val mContext: Context) : OnDialogOptionSelected {
    override fun onYes() { NavUtil.navToHomeRefresh(mContext) }
    override fun onNo() { }
}
