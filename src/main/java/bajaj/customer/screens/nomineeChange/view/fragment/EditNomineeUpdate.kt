/*
 * Sends a nominee change request and reports the outcome on the main thread. The service call runs
 * on whatever dispatcher the caller uses, and then the response is checked in two stages. A
 * status_code of "200" with status "Success" shows a success dialog quoting the generated srn_no.
 * A 200 with any other status goes to validateServiceFailure, and any other code goes to
 * validateServiceErrors. Once the chosen branch returns, the progress indicator is hidden.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.NominationChangeReq

suspend fun EditNomineeFragment.updateNominee(service: NomineeChangeService,
                                              mNomineeChangeReq: NominationChangeReq) {
    val nomineeChangeRes = service.updateNomineeDetails(
        mNomineeChangeReq,
        (myContext as MainActivity).getAppHeaders())
    // Dialogs, navigation and the progress indicator touch Android views, which must be updated on
    // the main thread.
    withContext(Dispatchers.Main) {
        // Both checks ignore case, so "success" or "SUCCESS" pass just as "Success" does.
        if ("200".equals(nomineeChangeRes!!.status_code.toString(), true)) {
            if ("Success".equals(nomineeChangeRes.status.toString(), true)) {
                DialogUtility().showSuccessAlertDialog(
                    myContext,
                    "Success",
                    "Sr.No." + nomineeChangeRes.srn_no + " has been generated and nominee details updated successfully.",
                    resources.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                            // Only the dialog's OK path clears EditData and leaves the screen.
                            // onNo does nothing.
                            NomineeChangeFragment.EditData.clear()
                            activity?.onBackPressed()
                        }

                        override fun onNo() {
                        }
                    }
                )
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    nomineeChangeRes.status_code.toString(),
                    nomineeChangeRes.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                myContext,
                nomineeChangeRes.status_code.toString(),
                nomineeChangeRes.status_msg!!
            )
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
