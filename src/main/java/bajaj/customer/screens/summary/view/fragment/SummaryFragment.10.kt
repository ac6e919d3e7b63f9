package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.app_constants.Constants
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.GeneratePaymentLinkRes
import pojo.GeneratePaymentLinkReq

/**
 * Fragment that takes the user from a policy summary to browser-based payment and mandate pages.
 * It passes itself to RevivalServices as the callback target.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {

    lateinit var myContext: Context
    private val CHROME_CUSTOM_TAB_REQUEST_CODE: Int
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP: Int
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL: Int
    var getmandateLinkDone = false
    var getMandateDetailsDone = false
    var profileDone = false
    var profileServiceResponse: ProfileDetailsRes? = null
    var mandateURL: String
    lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    var getMandateDetailsBeforeMR: String
    private val lovs: Any?

    private fun generatePaymentLink(
        myPolicyList: ArrayList<String>,
        amount: String,
        isRevival: Boolean?,
        transID: String,
        paymentPolList: ArrayList<PayPremiumPolicyList>?
    ) {
        // With no connection it returns before showing progress or building a request, so nothing
        // needs undoing.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        val GeneratePaymentLinkReq = GeneratePaymentLinkReq()
        GeneratePaymentLinkReq.amount = amount
        // A null isRevival throws here. A revival of more than one policy is sent as a multi
        // renewal unless the combo check below upgrades it.
        if (isRevival!!) {
            if (myPolicyList.isNotEmpty() && myPolicyList.count() > 1) {
                if (myPolicyList.isNotEmpty() && myPolicyList.count() > 1) {
                    GeneratePaymentLinkReq.paymentType =
                        AppConstants.Constants.MULTI_RENEWAL_FLAG
                } else {
                    GeneratePaymentLinkReq.paymentType =
                        AppConstants.Constants.RENEWAL_FLAG
                }
                // If the combo check throws, the multi renewal type set above stays in place.
                try {
                    if (!paymentPolList.isNullOrEmpty() && paymentPolList.count() > 1) {
                        // several policies of the same solution are paid as a combo renewal
                        val filterMyPolList =
                            paymentPolList.filter { it.solution_id.equals(paymentPolList[0].solution_id, ignoreCase = true) }
                        // Only policies sharing the first entry's solution_id are counted. For
                        // solution ids A, A, B, two match, so the payment becomes a combo renewal.
                        if (filterMyPolList.isNotEmpty() && filterMyPolList.count() > 1) {
                            GeneratePaymentLinkReq.paymentType =
                                AppConstants.Constants.COMBO_RENEWAL_FLAG
                        }
                    }

                } catch (e: Exception) {
                }
            } else {
                GeneratePaymentLinkReq.paymentType =
                    AppConstants.Constants.RENEWAL_FLAG
            }
        } else {
            // Only top-ups carry the transaction id. Revival requests leave topUpTransId unset.
            GeneratePaymentLinkReq.paymentType =
                AppConstants.Constants.TOPUP_FLAG
            GeneratePaymentLinkReq.topUpTransId = transID
        }

        GeneratePaymentLinkReq.policyNo = myPolicyList
        GeneratePaymentLinkReq.mode = AppConstants.Constants.NATIVE_FLAG
        GeneratePaymentLinkReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        (myContext as MainActivity).showHideProgress(true)
        val laViewModel: LAViewModel = getLaViewModel()
        val generatePaymentLinkData = laViewModel.generatePaymentLink(
            GeneratePaymentLinkReq,
            myContext as Context
        )
        // The observer is bound to the activity's lifecycle, not the fragment's view.
        generatePaymentLinkData.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null payload throws here. The code is compared as text, so any status
                    // other than "200" goes to the service error handler.
                    var generatePaymentLinkResponseData = it.data as GeneratePaymentLinkRes?
                    if ("200".equals(
                            generatePaymentLinkResponseData!!.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {
                        // The link id is stored in shared constants before the browser opens, so
                        // it is available after the tab returns.
                        AppConstants.Constants.PAYMENT_LINK_ID =
                            generatePaymentLinkResponseData.linkId
                        val paymentLinkSendMessage = generatePaymentLinkResponseData.url
                        // If the tab cannot be launched, only a log entry is written. The progress
                        // indicator is still hidden after this block.
                        try {
                            val builder = CustomTabsIntent.Builder()
                            val customTabsIntent = builder.addDefaultShareMenuItem()
                                .setToolbarColor(
                                    ContextCompat.getColor(
                                        myContext,
                                        R.color.white
                                    )
                                )
                                .setShowTitle(true)
                                .enableUrlBarHiding()
                                .build()
                            customTabsIntent.intent.data = Uri.parse(paymentLinkSendMessage)

                            // Separate request codes let the activity result tell a revival
                            // payment from a top-up.
                            if (isRevival!!) {
                                startActivityForResult(
                                    customTabsIntent.intent,
                                    CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL
                                )
                            } else {
                                startActivityForResult(
                                    customTabsIntent.intent,
                                    CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP
                                )
                            }
                        } catch (e: Exception) {
                            Log.d("Summary", "Summary Exception")
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            generatePaymentLinkResponseData.status_code.toString(),
                            generatePaymentLinkResponseData.status_msg!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }

                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }

                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }

                else -> {

                }
            }

        })

    }

    private fun callAutoPaymentLinkReq() {
        (myContext as MainActivity).showHideProgress(true)
        val revivalServices = RevivalServices()
        // The coroutine runs on Main so the catch block can touch the UI. Only the fetch itself
        // moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    revivalServices.fetchAutoPaymentLink(this@SummaryFragment)
                }
            } catch (e: Exception) {
                // dismissMandateProgress checks only getMandateDetailsDone and profileDone, so
                // setting this flag does not close the progress by itself.
                getmandateLinkDone = true
                dismissMandateProgress()
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }



    /**
     * This is the join point for the mandate-details and profile responses. It acts only once both
     * flags are set, and clears them first, so a repeated call does nothing until both arrive
     * again.
     */
    fun dismissMandateProgress() {
        var firstDueDate = ""
        var lastDueDate = ""
        if (getMandateDetailsDone && profileDone) {
            profileDone = false
            getMandateDetailsDone = false
            (myContext as MainActivity).showHideProgress(false)
            // For an already registered mandate, a false result from goForMandate sends the change
            // through the service request instead of opening the mandate page.
            if (isMRegistered()) {
                val goForMandateFlag = goForMandate(
                    paymentFreqChangeReqObj.old_frequency!!,
                    paymentFreqChangeReqObj.frequency!!
                )
                if (!goForMandateFlag) {
                    callPaymentFreqSRService()
                    return
                }
            }
            // Without profile details no page opens, although the progress is already hidden.
            if (profileServiceResponse != null && profileServiceResponse!!.user_profile_details != null) {
                val policyListObj = TinyDB(myContext).policyList.find { policy ->
                    policy.policy_ref.equals(
                        paymentFreqChangeReqObj.policy_no,
                        ignoreCase = true
                    )
                }
                // Any failure here leaves both dates empty, and the URL is still built with empty
                // dates.
                try {
                    // Pads to two digits: a day of 5 becomes "05", while a four-digit year is
                    // unchanged. Calendar months are zero-based, hence the +1.
                    val mFormat =
                        DecimalFormat("00")
                    val formatter =
                         SimpleDateFormat("dd/MM/yyyy")
                    val date =
                        formatter.parse(policyListObj!!.inception_date)
                    val c: Calendar = Calendar.getInstance()
                    // The debit start date is the current date, not the inception date.
                    firstDueDate =
                        mFormat.format(c.get(Calendar.DAY_OF_MONTH)) + "-" + mFormat.format(
                            c.get(
                                Calendar.MONTH
                            ) + 1
                        ) + "-" + mFormat.format(c.get(Calendar.YEAR))
                    // debit end date: end of the premium term plus 180 days
                    c.time = date
                    // A non-numeric or null prem_term throws and is caught below. A term of 20
                    // moves the inception date forward 20 years.
                    c.add(Calendar.YEAR, policyListObj.prem_term!!.toInt())
                    var timeInMillis = c.time.time
                    // Long literals keep the product from overflowing Int, since 180 days is
                    // 15,552,000,000 ms.
                    timeInMillis = timeInMillis + (180L * 24L * 60L * 60L * 1000L)
                    c.time = Date(timeInMillis)
                    lastDueDate =
                        mFormat.format(c.get(Calendar.DAY_OF_MONTH)) + "-" + mFormat.format(
                            c.get(
                                Calendar.MONTH
                            ) + 1
                        ) + "-" + mFormat.format(c.get(Calendar.YEAR))
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
                val url =
                    Constants.MANDATE_FREQUENCY_CHANGE_URL + "&new_modal_premium=" + paymentFreqChangeReqObj.new_modal_premium + "&consumerId=" + paymentFreqChangeReqObj.policy_no + "&policyHolderName=" + AppConstants.Constants.USER_NAME + "&debitStartDate=" + firstDueDate + "&debitEndDate=" + lastDueDate + "&consumerMobileNo=" + AppConstants.Constants.MOBILE_NO + "&consumerEmailId=" + AppConstants.Constants.EMAIL_ID + "&gst_amount=" + (lovs.toString() ?: "0") + "&new_frequency=" + paymentFreqChangeReqObj.frequency
                mandateURL = url
                try {
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.addDefaultShareMenuItem()
                        .setToolbarColor(
                            ContextCompat.getColor(
                                myContext,
                                R.color.white
                            )
                        )
                        .setShowTitle(true)
                        .enableUrlBarHiding()
                        .build()
                    // Only spaces are percent-encoded. All other characters in the concatenated
                    // values reach Uri.parse unchanged.
                    customTabsIntent.intent.data =
                        Uri.parse(mandateURL.replace(" ", "%20"))
                    startActivityForResult(
                        customTabsIntent.intent,
                        CHROME_CUSTOM_TAB_REQUEST_CODE
                    )
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
            }
        }
    }

    // "180" when the policy already has a mandate registration, otherwise "0"
    private fun getGSTAmount(): String {
        // An empty stored response returns "0" without parsing.
        if (getMandateDetailsBeforeMR.isNotEmpty()) {
            try {
                val mandateDetailsObj = Gson().fromJson(
                    getMandateDetailsBeforeMR,
                    AutoMandateDetailsRes::class.java
                )
                if (mandateDetailsObj != null &&
                    mandateDetailsObj.mandate_reg_list != null &&
                    mandateDetailsObj.mandate_reg_list!!.isNotEmpty()
                ) {
                    // Policy numbers are matched exactly here, including case, unlike the
                    // case-insensitive lookup in dismissMandateProgress.
                    val mandatePolicyListObj =
                        mandateDetailsObj.mandate_reg_list!!.filter { mandatePolicyList -> mandatePolicyList.policy_no == paymentFreqChangeReqObj.policy_no }
                    if (mandatePolicyListObj.isNotEmpty()) {
                        return "180"
                    } else {
                        return "0"
                    }

                } else {
                    return "0"
                }

            } catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
                return "0"
            }
        } else {
            return "0"
        }

    }
       
}
