/*
 * Decides from the stored fund response whether the fund section shows, and every path hides the
 * activity's progress indicator. Only status code 200 with status Success (case-insensitive) and a
 * non-empty fund list show the header and card and fill the pager. Any other outcome hides both.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import android.util.Log
import android.view.View
import bajaj.customer.screens.MainActivity

internal fun MyPolicyDetailsFragment.updateFundDetailsUi() {
    // Status code is compared as text, so a numeric 200 and the string "200" both match.
    // fundDetailRes must already be set.
    if ("200".equals(fundDetailRes!!.status_code.toString(), true)) {
        if ("Success".equals(fundDetailRes!!.status.toString(), true)) {
            (myContext as MainActivity).showHideProgress(false)
            Log.d("fundDetailRes!!", fundDetailRes.toString())
            // A null list counts as empty.
            if (fundDetailRes!!.fund_details.isNullOrEmpty()) {
                binding.tvFundDetailsHead.visibility = View.GONE
                binding.cvFundDetails.visibility = View.GONE
            } else {
                binding.tvFundDetailsHead.visibility = View.VISIBLE
                binding.cvFundDetails.visibility = View.VISIBLE
                loadFundDetailsViewPager(fundDetailRes!!.fund_details)
            }
        } else {
            (myContext as MainActivity).showHideProgress(false)
            binding.tvFundDetailsHead.visibility = View.GONE
            binding.cvFundDetails.visibility = View.GONE
        }
    } else {
        (myContext as MainActivity).showHideProgress(false)
        binding.tvFundDetailsHead.visibility = View.GONE
        binding.cvFundDetails.visibility = View.GONE
    }
}
