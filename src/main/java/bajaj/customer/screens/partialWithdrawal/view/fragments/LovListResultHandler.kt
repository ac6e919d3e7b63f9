/*
 * Applies a multiple-list response to the fragment on the main thread. With a 200 code and Success
 * status it refills the fragment's status list from the matching entry and rebuilds the spinner;
 * otherwise it reports the failure or error. All three branches hide the progress indicator.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

class LovListResultHandler(private val lovRes: MultipleLovRes, private val fragment: PartialWithDrawalHomeFragment) {
    fun handle() {
        // A null code or status yields null, which is not true, so it takes the else branch; both
        // matches ignore case.
        if (true == lovRes.status_code?.toString()?.equals("200", true)) {
            if (true == lovRes.status?.toString()?.equals("Success", true)) {
                (fragment.myContext as MainActivity).showHideProgress(false)
                val lovList = lovRes.lovData as ArrayList<MultipleLovResObj>
                // Cleared first so a repeated response does not duplicate entries.
                fragment.statusList.clear()
                lovList.forEach {
                    if (it.lovName.equals(LovConstants.PARTIAL_WITHDRAWL_RESIDENT_STATUS, true)) {
                        (it.lovData as ArrayList<MulLovObj>).forEach {
                            fragment.statusList.add(it.value!!)
                        }
                    }
                }
                fragment.setSpinner()
            } else {
                Utility.validateServiceFailure(fragment.myContext, lovRes.status_code.toString(),lovRes.status_msg!!)
                (fragment.myContext as MainActivity).showHideProgress(false)
            }
        } else {
            (fragment.myContext as MainActivity).showHideProgress(false)
            Utility.validateServiceErrors(fragment.myContext, lovRes.status_code.toString(),lovRes.status_msg!!)
        }
    }
}
