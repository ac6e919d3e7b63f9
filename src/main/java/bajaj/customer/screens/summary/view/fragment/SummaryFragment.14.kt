package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.policyLoan.view.adapter.LoanDocsListAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes
import java.util.ArrayList
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj
import pojo.PolicyLoanReq
import pojo.SendDGHOTPReq
import pojo.SubmitRevivalDGHResponseReq

/**
 * Summary screen for a policy loan: loads country lists, sends the OTP and submits the loan
 * request. Every call casts myContext to MainActivity, so it must be attached to that activity
 * before any of these run.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener,
    CallBackHandler {

    lateinit var myContext: Context // variable created to hold and carry activity context

    lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq

    private lateinit var policyLoanReqObj: PolicyLoanReq


    private var countryList: ArrayList<String> = ArrayList()
    private var countryListAllData: ArrayList<MulLovObj> = ArrayList()

    lateinit var loanDocsAdapter: LoanDocsListAdapter


    /**
     * Outside LOADING, every branch ends by calling loadAllPageDetails() and hiding progress, so
     * the page still renders when the list call fails. In that case countryList stays as it was or
     * ends up empty.
     */
    private fun handleLovListResult(resource: Resource) {
        when (resource.status) {
            Status.SUCCESS -> {
                val shortLoanObj = resource.data as MultipleLovRes
                // The response counts as success only when status_code reads "200" and status
                // reads "Success", ignoring case. Any other code goes to validateServiceErrors,
                // and a 200 with another status goes to validateServiceFailure.
                if ("200".equals(shortLoanObj.status_code.toString(), true)) {
                    if ("Success".equals(shortLoanObj.status.toString(), true)) {
                        val lovDataMultiple = shortLoanObj.lovData as ArrayList<MultipleLovResObj>
                        // Both lists are cleared first, so a repeated response replaces the
                        // entries instead of adding to them.
                        countryList.clear()
                        countryListAllData.clear()
                        for (multiObj in lovDataMultiple) {
                            if (multiObj.lovName.equals(LovConstants.COUNTRY, true)) {
                                val tempData = multiObj.lovData as ArrayList<MulLovObj>
                                // The cast does not copy, so this field holds the response's own
                                // list. Clearing it on a later call empties that same list object.
                                countryListAllData = multiObj.lovData as ArrayList<MulLovObj>
                                for (lovData in tempData) {
                                    // A null value in any entry throws here, before the page is
                                    // loaded.
                                    countryList.add(lovData.value!!)
                                }
                            }
                        }
                        loadAllPageDetails()
                        (myContext as MainActivity).showHideProgress(false)
                    } else {
                        // service has some failure
                        Utility.validateServiceFailure(
                            myContext,
                            shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                        )
                        loadAllPageDetails()
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    // service has some error
                    Utility.validateServiceErrors(
                        myContext,
                        shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                    )
                    loadAllPageDetails()
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                loadAllPageDetails()
                (myContext as MainActivity).showHideProgress(false)
            }

        }
    }


    private fun callSendDGHOTP() {

        // Without network only a toast is shown. No progress is shown and no request is sent.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext, myContext!!.resources
                    .getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        // call send otp service

        val dghOTPObj = SendDGHOTPReq()
        dghOTPObj.p_application = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        dghOTPObj.p_mobile_no = AppConstants.Constants.MOBILE_NO
        dghOTPObj.p_reg_flag = "DGH_OTP"
        // The OTP is tied to the policy number of the revival request, so
        // submitRevivalDGHResponseReqObj must be set before this call.
        dghOTPObj.p_login_id = submitRevivalDGHResponseReqObj.policy_no

        // call the service
        val serviceTokenGenResObj: LiveData<Resource> =
            laViewModel.sendDghOTP(dghOTPObj, myContext)

        // The activity is the lifecycle owner here, so updates keep arriving while the activity is
        // started, independent of this fragment's view.
        serviceTokenGenResObj.observe((myContext as MainActivity)) {
            when (it.status) {

                Status.SUCCESS -> {
                    // data is available, navigate to DGH OTP verification

                    val shortLoanObj = it.data as DghOTPRes

                    if ("200".equals(shortLoanObj.status_code.toString(), true)) {
                        if ("Success".equals(shortLoanObj.status.toString(), true)) {
                            // Navigation happens before progress is hidden. The OTP response and
                            // the revival request are both passed on.
                            navigateToVerifyDGHOTP(
                                shortLoanObj,
                                submitRevivalDGHResponseReqObj
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        } else {
                            // service has some failure
                            Utility.validateServiceFailure(
                                myContext,
                                shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        // service has some error
                        Utility.validateServiceErrors(
                            myContext,
                            shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }


                }
                Status.LOADING -> {
                    // show loading indicator
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    // data is not available
                    (myContext as MainActivity).showHideProgress(false)
                }

            }
        }

    }


    private fun callLoanSR() {
        (myContext as MainActivity).showHideProgress(true)

        // Must be non-null. The !! below throws before any request is made.
        val loanSubmissionReq = policyLoanReqObj.loanSubmissionReq


        // These values come from app-wide constants and overwrite the fields just before
        // submission.
        loanSubmissionReq!!.verified_timestamp = AppConstants.Constants.OTP_VERIFIED_TIMESTAMP
        loanSubmissionReq.otp_verified_time = AppConstants.Constants.OTP_VERIFIED_TIMESTAMP
        loanSubmissionReq.eligible_loan_amount = AppConstants.Constants.ELIGIBLE_LOAN_AMOUNT
        loanSubmissionReq.loan_interest_perc = AppConstants.Constants.LOAN_INTEREST_PERC
        loanSubmissionReq.outstanding_loan_amount = AppConstants.Constants.OUTSTANDING_LOAN_AMOUNT

        // call the service -------------------------------------------------------------------------

        val serviceLoanSRResObj: LiveData<Resource> = laViewModel.submitLoanData(
            loanSubmissionReq,
            myContext
        )

        serviceLoanSRResObj.observe((myContext as MainActivity)) {
            when (it.status) {

                Status.SUCCESS -> {
                    // Null data, or a null status_msg or sr_no, throws inside the try and ends in
                    // the generic message in the catch.
                    val shortLoanSRRes = it.data as LoanSubmissionRes?
                    try {
                        if ("200".equals(shortLoanSRRes!!.status_code.toString(), true)) {
                            if ("Success".equals(shortLoanSRRes.status.toString(), true)) {
                                (myContext as MainActivity).showHideProgress(
                                    false
                                )
                                // Progress is hidden before the success dialog opens, so the
                                // dialog is not covered by it.
                                displayPolicyLoanAlert(
                                    shortLoanSRRes.sr_no!!,
                                    shortLoanSRRes.status_msg!!, shortLoanSRRes
                                )
                            } else {
                                // service has some failure
                                displayPolicyLoanFailureAlert(
                                    shortLoanSRRes.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(
                                    false
                                )
                            }
                        } else {
                            // service has some error
                            displayPolicyLoanFailureAlert(
                                shortLoanSRRes.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(
                                false
                            )
                        }
                    } catch (e: Exception) {
                        // The code "200" is passed with a fixed retry message, whatever the
                        // exception was.
                        Utility.validateServiceFailure(
                            myContext,
                            "200",
                            "Unable to process your request, please retry after sometime."
                        )
                        (myContext as MainActivity).showHideProgress(
                            false
                        )
                    }
                }
                Status.LOADING -> {
                    // show loading indicator
                    (myContext as MainActivity).showHideProgress(
                        true
                    )
                }
                Status.ERROR -> {
                    // data is not available, show error msg.
                    (myContext as MainActivity).showHideProgress(
                        false
                    )
                    // A transport-level error is reported as "500" with the same retry message.
                    // The final false goes to validateServiceErrors.
                    Utility.validateServiceErrors(
                        myContext, "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }

            }
        }

    }

    /**
     * On OK the user goes to the home page. onNo does nothing.
     */
    fun displayPolicyLoanFailureAlert(statusMsg: String) {
        //show failure dialog. On click of ok, it will move to home page

        DialogUtility().showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            statusMsg.toString(),
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // navigate to home page

                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }

            })
    }

    /**
     * On OK the loan documents for this response are shown. The last argument becomes the dialog's
     * extra text, e.g. srn "12345" gives "Sr No.12345".
     */
    private fun displayPolicyLoanAlert(
        srn: String,
        statusMsg: String,
        submitLoanServiceRes: LoanSubmissionRes
    ) {
        //show success dialog. On click of ok, it will display the loan documents
        DialogUtility().showSuccessAlertDialog(
            myContext,
            getString(
                R.string.success
            ),
            statusMsg.toString(),
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    displayLoanDocs(submitLoanServiceRes = submitLoanServiceRes)
                }

                override fun onNo() {
                }

            },
            "Sr No." + srn
        )
    }
}
