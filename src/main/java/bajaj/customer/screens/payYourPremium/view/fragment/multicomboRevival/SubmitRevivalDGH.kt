/*
 * Submits the revival request and stores the response on the fragment, then on the main thread
 * either starts payment link generation or reports the failure. With code 200 and status Success,
 * it records the selected policies on the request object. When at least one policy is selected and
 * policyList is non-empty, it gathers every policy number and total, then calls
 * generatePaymentLink. Other statuses go to validateServiceFailure, other codes to
 * validateServiceErrors, and the progress indicator is hidden afterwards.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import api_calls.RevivalServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.SubmitRevivalDGHResponseReq

suspend fun submitRevivalDGH(
    fragment: DGHComboDynamicFragment,
    revivalServices: RevivalServices,
    request: SubmitRevivalDGHResponseReq
) {
    // Kept on the fragment so fetchReceiptDetails can later hand it to the success screen.
    fragment.submitRevivalDGHResponse =
        revivalServices.callSubmitRevivalDGHResponse(
            request,
            (fragment.myContext as MainActivity).getAppHeaders()
        )

    withContext(Dispatchers.Main) {

        if ("200".equals(fragment.submitRevivalDGHResponse!!.status_code.toString(), true)) {
            if ("Success".equals(fragment.submitRevivalDGHResponse!!.status.toString(), true)) {
                fragment.submitRevivalDGHResponseReqObj.dgh_submitted_ui_reference = fragment.policyListSelected
                if (fragment.policyListSelected.size >= 1 && fragment.policyList != null) {

                    val policyList = fragment.policyList!!
                    val policyNoList= arrayListOf<String>()
                    var totalAmount = 0.0
                    if (policyList.isNotEmpty()) {
                        // A single policy resets this to false.
                        AppConstants.Constants.MULTI_POLICY_SELECTED = policyList.size > 1
                        for (result in policyList) {
                            policyNoList.add(result.policy_number!!)
                            // Null or blank amounts are skipped, e.g. 500, blank and 250.5 sum to
                            // 750.5; a missing policy_number throws instead.
                            if (!result.total_amount.isNullOrBlank())
                                totalAmount += result.total_amount!!.toDouble()
                        }
                        fragment.generatePaymentLink(policyNoList,totalAmount.toString(),true)
                    }
                }
            } else {
                Utility.validateServiceFailure(
                    fragment.myContext as MainActivity,
                    fragment.submitRevivalDGHResponse!!.status_code.toString(),
                    fragment.submitRevivalDGHResponse!!.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                fragment.myContext as MainActivity,
                fragment.submitRevivalDGHResponse!!.status_code.toString(),
                fragment.submitRevivalDGHResponse!!.status_msg!!
            )
        }

        (fragment.myContext as MainActivity).showHideProgress(false)
    }
}
