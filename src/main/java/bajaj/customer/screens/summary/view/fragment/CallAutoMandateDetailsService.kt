/*
 * Fetches auto mandate details and handles them on the main thread in one of two modes chosen by
 * isPostMandate. Before registration (false), a successful response is saved as JSON in
 * getMandateDetailsBeforeMR as a baseline, and getMandateDetailsDone plus dismissMandateProgress
 * mark the fetch finished. After registration (true), the policy's current mandate is compared
 * with that baseline to decide between callPaymentFreqSRService and displayMandateFailureAlert.
 * The comparison happens only if the pre-registration call ran first and left a non-empty
 * baseline.
 */
package bajaj.customer.screens.summary.view.fragment

import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes

import api_calls.MandateRegistrationService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SummaryFragment.callAutoMandateDetailsService(
    service: MandateRegistrationService,
    req: AutoMandateDetailsReq,
    isPostMandate: Boolean
) {
    val serviceResult = service.autoMandateDetailsService(req, (myContext as MainActivity).getAppHeaders())

    withContext(Dispatchers.Main) {
        if (serviceResult.status_code.toString().equals("200", true)) {
            if (serviceResult.status.toString().equals("Success", true)) {
                if (isPostMandate) {
                    (myContext as MainActivity).showHideProgress(false)
                    // Keeps only entries for the policy in paymentFreqChangeReqObj;
                    // mandate_reg_list must be non-null here, because !! throws otherwise.
                    val mandateRegList = serviceResult.mandate_reg_list!!.filter { it.policy_no == paymentFreqChangeReqObj.policy_no }
                    if (!mandateRegList.isNullOrEmpty()) {
                        // A first matching entry with no mandate_type counts as no registered
                        // mandate.
                        if (mandateRegList.get(0).mandate_type.isNullOrEmpty()) {
                            displayMandateFailureAlert()
                        } else {
                            // With no baseline (the pre-registration fetch failed or never ran),
                            // the request proceeds without any comparison.
                            if (getMandateDetailsBeforeMR.isNullOrEmpty()) {
                                callPaymentFreqSRService()
                            } else {
                                try {
                                    // If parsing throws, only a log line is written: there is no
                                    // alert and no request call, and the progress indicator has
                                    // already been hidden.
                                    val mandateRegDetailsBeforeMR = Gson().fromJson(getMandateDetailsBeforeMR, AutoMandateDetailsRes::class.java)
                                    if (mandateRegDetailsBeforeMR != null && !mandateRegDetailsBeforeMR.mandate_reg_list.isNullOrEmpty()) {
                                        val mandateRegListBeforeMR = mandateRegDetailsBeforeMR.mandate_reg_list!!.filter { it.policy_no == paymentFreqChangeReqObj.policy_no }
                                        // If the baseline has no entry for this policy, any
                                        // current mandate counts as new and the request proceeds.
                                        if (!mandateRegListBeforeMR.isNullOrEmpty()) {
                                            // Unchanged mandate details mean the registration did not go through
                                            if (mandateRegListBeforeMR.get(0).account_no.equals(mandateRegList.get(0).account_no, true)
                                                && mandateRegListBeforeMR.get(0).preferred_date.equals(mandateRegList.get(0).preferred_date, true)
                                                && mandateRegListBeforeMR.get(0).bank_name.equals(mandateRegList.get(0).bank_name, true)
                                                && mandateRegListBeforeMR.get(0).branch_name.equals(mandateRegList.get(0).branch_name, true)
                                                && mandateRegListBeforeMR.get(0).umrn.equals(mandateRegList.get(0).umrn, true)
                                                && mandateRegListBeforeMR.get(0).ifsccode.equals(mandateRegList.get(0).ifsccode, true)
                                                && mandateRegListBeforeMR.get(0).mandate_status.equals(mandateRegList.get(0).mandate_status, true)
                                            ) {
                                                displayMandateFailureAlert()
                                            } else {
                                                // A difference in any single field is enough; for
                                                // example, a new umrn with every other field equal
                                                // still proceeds.
                                                callPaymentFreqSRService()
                                            }
                                        } else {
                                            callPaymentFreqSRService()
                                        }
                                    } else {
                                        callPaymentFreqSRService()
                                    }
                                } catch (ex: Exception) {
                                    Log.d("Summary", "Summary Exception")
                                }
                            }
                        }
                    } else {
                        displayMandateFailureAlert()
                    }
                } else {
                    // The whole response is serialised as it is, so the post-registration step
                    // must filter it by policy again.
                    getMandateDetailsBeforeMR = Gson().toJson(serviceResult)
                    getMandateDetailsDone = true
                    dismissMandateProgress()
                }
            } else {
                // Clearing the baseline makes a later post-registration call skip the comparison;
                // only that call reports the error.
                getMandateDetailsBeforeMR = ""
                if (isPostMandate) {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(myContext, serviceResult.status_code.toString(), serviceResult.status_msg!!, false)
                }
            }
        } else {
            // A code other than 200 clears the baseline and shows the failure alert in both modes.
            getMandateDetailsBeforeMR = ""
            displayMandateFailureAlert()
            if (isPostMandate) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
        // In the pre-registration mode the fetch is marked finished whatever the outcome, so a
        // failed fetch still ends with an empty baseline.
        if (!isPostMandate) {
            getMandateDetailsDone = true
            dismissMandateProgress()
        }
    }
}
