package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.SendOTPResNew
import pojo.PreviousSTPReq
import pojo.STPOtpData
import pojo.SendOTPForSTPReq
import pojo.StopSTPReq

/**
 * Shows the customer's existing transfer plan, or the new-plan form when there is none, and sends
 * and verifies an OTP.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding

    private var getSTPRes: PreviousSTPRes? = null

    lateinit var myContext: Context

    private fun getPreviousSTPService(previousSTPReq: PreviousSTPReq) {
        (myContext as MainActivity).showHideProgress(true)
        val service = STPService()
        // Launched on Main so the progress indicator and views are updated on the UI thread; only
        // the network call runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                //Send the request in the background and update the UI on the Main thread
                withContext(Dispatchers.IO) {
                    val result = service.loadPreviousSTP(previousSTPReq)
                    withContext(Dispatchers.Main) {
                        val statusCode = result.statusCode
                        // Stored before the status check, so successFlow can rely on it being
                        // non-null; on a non-200 status it holds whatever the body carried.
                        getSTPRes = result.data

                        if (statusCode == 200) {
                            successFlow()
                        } else {
                            showFailure()
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    // Shows the details of the existing plan
    internal fun successFlow() {
        //Set Details to UI
        displayConfig(0)
        binding.cardGroup.visibility = View.VISIBLE
        binding.newSTPLayout.newSTPPageLay.visibility = View.GONE
        view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.VISIBLE

        getSTPRes!!.apply {
            val requestDetails = request_details
            // With a null or empty list, the card is shown but its values are left as they were.
            if (!requestDetails.isNullOrEmpty()) {
                var totalTransferAmount = BigDecimal.valueOf(0)
                // The total is reset for every plan, so the amount of the last one is shown
                for (details in requestDetails) {
                    totalTransferAmount = BigDecimal.valueOf(0)
                    if (!details.transfer_from_list.isNullOrEmpty()) {
                        for (singleAmt in details.transfer_from_list!!) {
                            val singleTransferAmount = singleAmt.transfer_amount
                            // Blank amounts are skipped since BigDecimal("") throws
                            // NumberFormatException.
                            if(!singleTransferAmount.isNullOrBlank()){
                                // Grouping commas are stripped first because the BigDecimal string
                                // constructor rejects them, e.g. "1,500.50" becomes 1500.50.
                                totalTransferAmount = totalTransferAmount.add(
                                        BigDecimal(Utility.removeCommaFromString(singleAmt.transfer_amount!!.toString()))
                                )
                            }
                        }
                    }
                }
                binding.transferAmtVal.text = "${resources.getString(R.string.rupees_symbol)} ${
                    Utility.getFormattedAmount(
                            totalTransferAmount.toString().trim()
                    )
                }"
                // Frequency, start date and end condition come from the first plan only.
                binding.transferFreqVal.text = requestDetails[0].transfer_frequency
                binding.tvDateVal.text = requestDetails[0].start_date
                // A plan with no end date runs for a fixed number of installments, so the label
                // and value switch to the installment count. The trailing asterisk is dropped from
                // the shared label strings.
                if (requestDetails[0].end_date.isNullOrBlank()) {
                    view!!.findViewById<AppCompatTextView>(R.id.endDateTV).text =
                        resources.getString(R.string.number_of_installments).removeSuffix("*")
                    binding.endDateVal.text = requestDetails[0].installment
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.endDateTV).text =
                        resources.getString(
                            R.string.end_date
                        ).removeSuffix("*")
                    binding.endDateVal.text = requestDetails[0].end_date
                }
            }
        }
    }

    internal fun showFailure() {
        val header = resources.getString(R.string.systematic_transfer_plan)
        AppConstants.Constants.setMultiColumnScreenMode(header)
        binding.cardGroup.visibility = View.GONE
        binding.newSTPLayout.newSTPPageLay.visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.GONE
        view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.GONE
        clearAllFields()
        callFundDetailsService(true)
    }

    private fun stopSTPService(stopSTPReq: StopSTPReq) {
        (myContext as MainActivity).showHideProgress(true)
        val service = STPService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                //Send the request in the background and update the UI on the Main thread
                withContext(Dispatchers.IO) {
                    service.stopSTPRequest(stopSTPReq)
                    withContext(Dispatchers.Main) {
                        // The stop response is not inspected; any call that completes without
                        // throwing switches the screen to the new-plan form.
                        showFailure()
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun callSendOTP() {
        // Without a connection no request is sent; only a toast is shown.
        Utility.isInternetAvailable(myContext).let {
            if (it) {
                val service = STPService()
                (myContext as MainActivity).showHideProgress(true)
                val req = SendOTPForSTPReq()
                val otpData = STPOtpData()
                otpData.mobile_no = AppConstants.Constants.MOBILE_NO
                req.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                req.data = otpData
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val result = withContext(Dispatchers.IO) {
                            service.sendOTPForSTP(req)
                        }
                        (myContext as MainActivity).showHideProgress(false)
                        // A null mobile number is passed on as an empty string.
                        veryOtpFlow(AppConstants.Constants.MOBILE_NO ?: "", result)
                    } catch (e: Exception) {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } else {
                Utility.toast(
                    myContext,
                    resources.getString(R.string.label_network_error)
                )
            }
        }
    }

    internal fun veryOtpFlow(mobileNoToSendOTP: String, sendOTPResNew: SendOTPResNew) {
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.otp_text_arg),
            sendOTPResNew.status_msg
        )  // Key, value
        bundle.putString(
            getString(R.string.mobile_no_for_otp),
            mobileNoToSendOTP
        )  // Key, value
        bundle.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.systematic_transfer_plan)
        )  // Key, value
        bundle.putString(
            getString(R.string.STATUS_MSG),
            sendOTPResNew.status_msg
        )
        bundle.putInt(
            getString(R.string.REQUEST_ID_CONTACT),
            sendOTPResNew.requestId!!
        )
        val frag =
            OtpFragment(
                this,
                null,
                sendOTPResNew.expiryTime!!,
                sendOTPResNew.resendEnableTime!!
            )
        frag.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            frag,
            getString(R.string.otp_verification)
        )
    }
}
