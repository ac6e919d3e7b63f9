/*
 * Turns a nominee-change response into feedback on the fragment's context. It shows a success
 * dialog with the generated serial number, or a failure or error message, and then hides the
 * progress indicator.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import models.NominationChangeRes

internal class ShowNomineeUpdateResult(
    private val fragment: NomineeChangeFragment,
    private val res: NominationChangeRes?
) {
    fun show(){
        val context = fragment.myContext
        // The response is asserted non-null, so a null result throws before any feedback is shown;
        // the status code is compared as text.
        if ("200".equals(res!!.status_code.toString(), ignoreCase = true)) {
            if ("Success".equals(res.status.toString(), ignoreCase = true)) {
                DialogUtility().showSuccessAlertDialog(
                    context,
                    "Success",
                    "Sr.No." + res.srn_no + " has been generated and nominee details updated successfully.",
                    fragment.resources.getString(R.string.ok),
                    NomineeChangeFragmentUpdateNomineeOption()
                )
            } else {
                // A 200 code whose status is not Success counts as a service failure; a null
                // status_msg throws here.
                Utility.validateServiceFailure(
                    context,
                    res.status_code.toString(),
                    res.status_msg!!
                )
            }
        } else {
            // Any other code takes the error path; the context must be a MainActivity for the
            // progress call below.
            Utility.validateServiceErrors(
                context,
                res.status_code.toString(),
                res.status_msg!!
            )
        }
        (context as MainActivity).showHideProgress(false)
    }
}
