/*
 * Handles the Yes choice of a dialog shown when penny-drop account verification fails, picking an
 * action from the message key it was built with. Name-only mismatches go on to data mapping with
 * the verification result. Account-and-name mismatches bump the fragment's shared
 * pennyAPICallCounter and hand over to handlePennyFailure once it exceeds two. No is ignored.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.OnDialogOptionSelected
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes

class FailureDialogOptionListener(val actionToDo: String,
                                  val fragment: PolicyLoanDCFragment,
                                  val nameVerificationRes: PennyDropAccCheckRes) : OnDialogOptionSelected {

    override fun onYes() {
        // Matches are case-insensitive comparisons against localized strings, so actionToDo must
        // equal one of those four texts; any other value does nothing.
        when {
            actionToDo.equals(fragment.getString(R.string.new_account_name_not_matched),true) -> {
                fragment.proceedWithDataMapping(nameVerificationRes)
            }
            actionToDo.equals(fragment.getString(R.string.existing_account_name_not_matched),true) -> {
                fragment.proceedWithDataMapping(nameVerificationRes)
            }
            actionToDo.equals(fragment.getString(R.string.new_account_and_name_not_matched),true) -> {
                //"Check Again" case, count the attempt and give up after two
                fragment.pennyAPICallCounter++
                if (fragment.pennyAPICallCounter > 2) {
                    fragment.handlePennyFailure()
                }
            }
            actionToDo.equals(fragment.getString(R.string.existing_account_and_name_not_matched),true) -> {
                //"Account add again" case, count the attempt and give up after two
                fragment.pennyAPICallCounter++
                if (fragment.pennyAPICallCounter > 2) {
                    fragment.handlePennyFailure()
                }
            }
        }
    }

    override fun onNo() {
        //Do Nothing
    }
}
