/*
 * Validates a PAN through the service, keeps the reply in the fragment's validatePANRes field, and
 * updates the form on the main thread. On a 200 reply with status Success, the PAN is marked
 * verified and four matching flags are copied from the first PAN card entry. An alert is then
 * shown and submit is enabled. Any other reply clears the verified flag, disables submit and shows
 * the status message in a dialog. The progress indicator is hidden at the end of every path.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

import android.util.Log
import api_calls.PANAdhaarService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PANAadharUpdateFragment.panVerifyServiceCall(
    panAdhaarService: PANAdhaarService,
    panValidateReq: PANValidateReq
) {
    val appHeaders = (myContext as MainActivity).getAppHeaders()
    // This runs before switching to Main, and the reply stays in the field so later fragment code
    // can read it.
    validatePANRes = panAdhaarService.validatePAN(panValidateReq, appHeaders)
    withContext(Dispatchers.Main) {
        if ("200".equals(validatePANRes!!.status_code.toString(), ignoreCase = true)) {

            if ("Success".equals(validatePANRes!!.status.toString(), ignoreCase = true)) {
                Log.d("validatePANRes", validatePANRes.toString())
                // Clearing the text and then disabling the error removes any message left from an
                // earlier failed attempt.
                binding.tilNewPan.error = ""
                binding.tilNewPan.isErrorEnabled = false
                mIsPanVerified = true
                // Only index 0 of pancard_list is read, and the stringval2, 3, 5 and 6 values are
                // stored as received.
                cas_nsdl_pan_validation_status =
                    validatePANRes!!.pancard_list!!.get(0).stringval2!!
                cas_name_matching_flag =
                    validatePANRes!!.pancard_list!!.get(0).stringval3!!
                cas_dob_matching_flag =
                    validatePANRes!!.pancard_list!!.get(0).stringval5!!
                cas_aadhar_seeding_flag =
                    validatePANRes!!.pancard_list!!.get(0).stringval6!!

                // Both the alert and the enabled submit button come only after the verified flag
                // and the cas values are set.
                displayPANValidationAlert()
                Utility.makeButtonEnable(binding.btnPanSubmit)
            } else {
                mIsPanVerified = false
                Utility.makeButtonDisable(binding.btnPanSubmit)
                // A 200 reply without Success shows status_msg both as the field's inline error
                // and in the dialog below.
                binding.tilNewPan.error = validatePANRes!!.status_msg!!
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    getString(R.string.alert),
                    validatePANRes!!.status_msg.toString(),
                    resources.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        // Both callbacks are empty, so either choice only closes the dialog.
                        override fun onYes() {
                        }

                        override fun onNo() {
                        }
                    })
            }

        } else {
            // A non-200 code sets no inline error on the PAN field, unlike the branch above.
            mIsPanVerified = false
            Utility.makeButtonDisable(binding.btnPanSubmit)
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                validatePANRes!!.status_msg.toString(),
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {
                    }
                })
            // Called after the dialog, with the raw status code and the technical error text.
            Utility.validateServiceFailure(
                myContext,
                validatePANRes!!.status_code.toString(),
                getString(R.string.pan_error_technical_msg)
            )
        }
        (myContext as MainActivity).showHideProgress(false)
    }

}
