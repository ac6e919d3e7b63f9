/*
 * Reports the EIA conversion response held on the fragment and then hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

fun showEIAConversionResult(fragment: SummaryFragment) {
    // When the code is "200", showEIAAlert gets eia_response with false if the status is "Success"
    // and with true otherwise.
    if (fragment.eiaConversionSRRes.status_code.toString().equals("200", true)) {
        if (fragment.eiaConversionSRRes.status.toString().equals("Success", true)) {
            // A null or empty eia_response shows no alert, but the progress indicator is still
            // hidden.
            if (!fragment.eiaConversionSRRes.eia_response.isNullOrEmpty()) {
                fragment.showEIAAlert(
                    fragment.eiaConversionSRRes.eia_response,
                    false
                )
            }
        } else {
            if (!fragment.eiaConversionSRRes.eia_response.isNullOrEmpty()) {
                fragment.showEIAAlert(
                    fragment.eiaConversionSRRes.eia_response,
                    true
                )
            }
        }
    } else {
        // Codes other than "200" go to validateServiceErrors with the code and message, and
        // status_msg must be non-null.
        Utility.validateServiceErrors(
            fragment.myContext, fragment.eiaConversionSRRes.status_code.toString(),
            fragment.eiaConversionSRRes.status_msg!!, false
        )
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
