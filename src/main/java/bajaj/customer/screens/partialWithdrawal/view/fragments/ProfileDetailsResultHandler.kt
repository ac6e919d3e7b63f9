/*
 * Updates the partial withdrawal screen from the profile response the fetcher stored on the
 * fragment. With a 200 code and Success status, a non-blank PAN fills and locks the PAN field,
 * marks it verified and enables Proceed; a 200 without Success marks it unverified and disables
 * Proceed. Every branch hides the progress indicator and then requests the status list.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import androidx.appcompat.widget.AppCompatButton
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

class ProfileDetailsResultHandler(private val fragment: PartialWithDrawalHomeFragment) {
    fun handle() {
        if (true == fragment.profileServiceResponse!!.status_code?.toString()?.equals("200", true)) {
            if (true == fragment.profileServiceResponse!!.status?.toString()?.equals("Success", true)) {
                // A blank or null PAN leaves the field, the verified flag and the button
                // untouched, so they keep whatever state they had.
                if (!fragment.profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()) {
                    fragment.binding.panCardTIL.error = ""
                    // The watcher is detached while the text is set so this programmatic change
                    // does not reach it, then reattached.
                    fragment.binding.panCardET.removeTextChangedListener(fragment.textWatcher)
                    fragment.binding.panCardET.setText(
                        fragment.profileServiceResponse!!.user_profile_details!!.pan_no.toString(),
                    )
                    fragment.binding.panCardET.addTextChangedListener(fragment.textWatcher)
                    fragment.mIsPanVerified = true
                    Utility.makeButtonEnable(
                        fragment.view!!.findViewById<AppCompatButton>(R.id.buttonProceed)
                    )

                    // Disabling the field stops the user editing a PAN that has already been
                    // verified.
                    fragment.binding.panCardET.isEnabled = false
                    fragment.binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
                }
                (fragment.myContext as MainActivity).showHideProgress(false)
                // A failing landing flow check must not stop the LOV request
                try {
                    fragment.landingFlowCheck()
                } catch (e: Exception) {
                }
                // The status list is requested only once the profile response has been handled.
                fragment.getLovList()
            } else {
                fragment.binding.panCardET.isEnabled = true
                fragment.binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_verified, 0)
                fragment.mIsPanVerified = false
                Utility.makeButtonDisable(
                    fragment.view!!.findViewById<AppCompatButton>(R.id.buttonProceed)
                )

                Utility.validateServiceFailure(fragment.myContext, fragment.profileServiceResponse!!.status_code.toString(),fragment.profileServiceResponse!!.status_msg!!)
                (fragment.myContext as MainActivity).showHideProgress(false)
                fragment.getLovList()
            }

        } else {
            // Non-200 codes go to the error handler, with an extra false argument, rather than the
            // failure handler.
            Utility.validateServiceErrors(fragment.myContext, fragment.profileServiceResponse!!.status_code.toString(),fragment.profileServiceResponse!!.status_msg!!, false)
            (fragment.myContext as MainActivity).showHideProgress(false)
            fragment.getLovList()
        }
    }
}
