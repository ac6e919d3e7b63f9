/*
 * Decides what follows an auto-mandate details response, based on whether the check comes after a
 * mandate submission. When isPostMandate is true, validateMandateProcess gets the response
 * whatever its status. Otherwise displayNonRegistered gets entries only from a 200 Success
 * response with a non-empty list; every other case calls it with no list.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import bajaj.customer.screens.MainActivity

import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import com.jetbrains.handson.mpp.mobile.models.MandateRegList

internal fun AutoPaymentRegistrationFragment.handleAutoMandateDetailsResult(
    autoMandateRes: AutoMandateDetailsRes,
    isPostMandate: Boolean
) {
    // Both checks compare string forms without case, so a null status_code becomes "null" and
    // falls to the final else.
    if ("200".equals(autoMandateRes.status_code.toString(), true)) {
        if ("Success".equals(autoMandateRes.status.toString(), true)) {
            if (isPostMandate) {
                validateMandateProcess(autoMandateRes)
            } else {
                val mandateRegList = autoMandateRes.mandate_reg_list
                // Only entries that carry a mandate type are shown
                if (mandateRegList.isNullOrEmpty()) displayNonRegistered() else displayNonRegistered(
                    mandateRegList.filterNot { it.mandate_type.isNullOrEmpty() } as ArrayList<MandateRegList>
                )
            }
        } else {
            if (isPostMandate) {
                validateMandateProcess(autoMandateRes)
            } else {
                displayNonRegistered()
            }
        }
    } else {
        if (isPostMandate) {
            validateMandateProcess(autoMandateRes)
        } else {
            displayNonRegistered()
        }
    }

    (myContext as MainActivity).showHideProgress(false)
}
