/*
 * Applies the server's answer to the flat amount field: a 200 Success clears the field's errors, a
 * 200 with another status shows the message and empties and refocuses the field, and other codes
 * go to the general error handler; the progress indicator is hidden afterwards.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import models.CommonGenericRes

internal suspend fun PartialWithdrawalIndianFragment.applyValidationResult(
    resObj: CommonGenericRes,
) {
    if ("200".equals(resObj.status_code.toString(), true)) {
        if ("Success".equals(resObj.status.toString(), true)) {
            binding.flatAmountTIL.error = null
            binding.flatAmountET.error = null
        } else {
            binding.flatAmountTIL.error = resObj.status_msg
            binding.flatAmountET.requestFocus()
            // Clearing the rejected amount makes the user enter it again.
            binding.flatAmountET.setText("")
            Utility.validateServiceFailure(
                myContext,
                resObj.status_code.toString(),
                resObj.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            myContext,
            resObj.status_code.toString(),
            resObj.status_msg!!,
            false
        )
    }
    (myContext as MainActivity).showHideProgress(false)
}
