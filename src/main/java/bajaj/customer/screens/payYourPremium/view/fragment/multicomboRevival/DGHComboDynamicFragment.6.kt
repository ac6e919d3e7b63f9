package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicStepProgressAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.GeneratePaymentLinkRes
import pojo.GeneratePaymentLinkReq

class DGHComboDynamicFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    BackDataLossHandler, CallBackHandler {

    private lateinit var binding: DghDynamicFragmentBinding
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
    private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter
    lateinit var myContext: Context

    // Chrome custom tab result RequestCode
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL = 0


    private fun generatePaymentLink(
        myPolicyList: ArrayList<String>,
        amount: String,
        isRevival: Boolean?,
        transactionID: String
    ) {
        if (!Utility.isInternetAvailable(requireActivity())) {
           Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(bajaj.customer.screens.R.string.label_network_error)
            )
            return
        }

        val generatePaymentLinkReq = GeneratePaymentLinkReq()
        generatePaymentLinkReq.amount = amount

        // isRevival must be non-null; null throws here. A revival with more than one policy is a
        // multi-renewal, and one policy or none is a single renewal.
        if (isRevival!!) {
            if (myPolicyList.isNotEmpty() && myPolicyList.size > 1) {
                generatePaymentLinkReq.paymentType = Constants.MULTI_RENEWAL_FLAG
            } else {
                generatePaymentLinkReq.paymentType = Constants.RENEWAL_FLAG
            }

        } else {
            generatePaymentLinkReq.paymentType = Constants.TOPUP_FLAG
            // Only top-up requests carry a transaction ID.
            generatePaymentLinkReq.topUpTransId = transactionID

        }


        generatePaymentLinkReq.policyNo = myPolicyList
        generatePaymentLinkReq.mode = Constants.NATIVE_FLAG
        generatePaymentLinkReq.requestSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST

        (myContext as MainActivity).showHideProgress(true)

        // The request is observed with the activity as lifecycle owner, and each status toggles
        // the shared progress indicator.
        getLaViewModel().generatePaymentLink(generatePaymentLinkReq, myContext)
            .observe(myContext as MainActivity, { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // On SUCCESS the data must be a GeneratePaymentLinkRes; any other value
                        // makes this cast throw.
                        val generatePaymentLinkRes = response.data as GeneratePaymentLinkRes
                        // A missing response or status code becomes the text "null", which fails
                        // this check and takes the error path.
                        if ("200".equals(
                                generatePaymentLinkRes?.status_code.toString(),
                                ignoreCase = true
                            )
                        ) {
                            generatePaymentLinkRes?.let {
                                // saving the payment link ID
                                Constants.PAYMENT_LINK_ID = generatePaymentLinkRes.linkId

                                // creating an intent to launch the View Payment Link Screen
                                val url = generatePaymentLinkRes.url
                                // A failure while building or launching the tab is only logged,
                                // and the progress indicator is still hidden afterwards.
                                try {
                                    val intentBuilder = CustomTabsIntent.Builder()
                                    intentBuilder.addDefaultShareMenuItem()
                                    intentBuilder.setToolbarColor(
                                        ContextCompat.getColor(
                                            myContext,
                                            bajaj.customer.screens.R.color.white
                                        )
                                    )
                                    intentBuilder.setShowTitle(true)
                                    intentBuilder.enableUrlBarHiding()
                                    val customTabsIntent: CustomTabsIntent = intentBuilder.build()
                                    customTabsIntent.intent.setData(Uri.parse(url))
                                    // Started from the fragment, so the result comes back to this
                                    // fragment's onActivityResult under request code 0.
                                    startActivityForResult(
                                        customTabsIntent.intent,
                                        CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL
                                    )
                                } catch (e: Exception) {
                                    Log.d("Summary", "Summary Exception")
                                }
                            }

                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                generatePaymentLinkRes?.status_code.toString(),
                                generatePaymentLinkRes.status_msg!!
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
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked, so receipt details are fetched whenever the tab
        // returns here, whatever the result code, and always on the revival path.
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL) {
            callReceiptDetailsAPI(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun callReceiptDetailsAPI(isRevival: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val revivalServices = RevivalServices()
        var isMultiPolicySelected: String = Constants.TOPUP_PAYMENT_FLAG
        // The default is false, so a call without an argument sends the top-up flag. A null
        // argument throws.
        if (isRevival!!) {
            isMultiPolicySelected = if (Constants.MULTI_POLICY_SELECTED)
                Constants.MULTI_RN_POL_FLAG
            else
                Constants.RENEWAL_PAYMENT_FLAG

        }

        // The request runs on IO while the scope stays on Main, so the catch can hide the progress
        // indicator on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    receiptDetailsRequest(
                        revivalServices,
                        isMultiPolicySelected,
                        this@DGHComboDynamicFragment,
                        isRevival
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }


    /**
     * Enables Proceed to Pay only when the answers counted for the focused step equal the
     * adapter's item count. For example, a step listing two question IDs with 2 + 1 answers
     * counted against a 3-item adapter enables it, and 2 of 3 disables it.
     */
    private fun proceedToValidate() {

        try {
            val ansGiven = dghDynamicQuestionAdapter.allAnswers

            val stepperPos = dynamicStepProgressAdapter.focusedPos
            var totalAnswers = 0
            var ansGivenLength = 0

            val stepperData = getCurrentStepperData()
            if (!stepperData.isNullOrEmpty()) {
                val applicablePersonId = stepperData[0].insuredPerson
                // The policy always comes from the first stepper entry, whichever step has focus.
                val applicablePolicy = stepperData[0].policyNumber
                if (!ansGiven.isNullOrEmpty()) {
                    val ansAvailable = stepperData[stepperPos].itemsInStepper

                    if (!ansAvailable.isNullOrEmpty()) {
                        totalAnswers = dghDynamicQuestionAdapter.itemCount
                        val ansExpected = ansAvailable
                        ansExpected.forEach { questionId ->
                            val ansGivenAgainstPolicy =
                                ansGiven.filter {
                                    // Question or group ID and policy number are both compared
                                    // ignoring case.
                                    it.queIdOrGroupId.equals(questionId, true)
                                        .and(it.policyNum.equals(applicablePolicy, true))
                                }
                            val ansLength = getAnsCount(ansGivenAgainstPolicy)
                            ansGivenLength += ansLength
                        }

                    }
                }
            }
            // If nothing is expected or nothing is answered, the counts stay zero and the button
            // stays disabled.
            if (totalAnswers > 0 && ansGivenLength > 0 && ansGivenLength == totalAnswers) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
        } catch (e: Exception) {
            // Any exception, such as a focused position outside the stepper data, leaves the
            // button state unchanged.
            Log.d("DGH Frag", "DGH Frag Exception")

        }


    }
}
