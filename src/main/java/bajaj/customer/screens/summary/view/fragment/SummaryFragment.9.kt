package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.PolicyDetails
import pojo.NewSTPReq
import pojo.TopUpPremiumSrReq

class SummaryFragment : Fragment(), View.OnClickListener, OTPHandler, CallBackHandler {

    lateinit var myContext: Context
    var profileDone: Boolean = false

    private fun callNewSTPSRService(newSTPReqObj: NewSTPReq) {
        //Call STP Service
        (myContext as MainActivity).showHideProgress(true)
        // Without a policy number, or when no active policy matches it, cp_id is left as the
        // caller set it.
        if (!newSTPReqObj.policy_no.isNullOrBlank()){
            val encryptedPolicyList: List<PolicyDetails> = TinyDB(myContext).getActivePolicyList()
            if (encryptedPolicyList.isNotEmpty()){
                val filteredPolicyList =
                    encryptedPolicyList.filter { it.policy_ref.equals(newSTPReqObj.policy_no, true) }
                if (filteredPolicyList.isNotEmpty()) {
                    when {
                        // A "y" flag on the matched policy sends USER_ID as cp_id; any other
                        // value, null included, sends CUSTOMER_ID.
                        filteredPolicyList[0].is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) -> newSTPReqObj.cp_id = AppConstants.Constants.USER_ID
                        else -> newSTPReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
                    }
                }

            }
        }
        val mvpClient = STPService()
        // The scope runs on Main, so the catch block below can touch the activity directly while
        // the call itself runs on IO.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                // Any exception thrown inside the IO block is rethrown here and lands in the catch
                // on Main.
                withContext(Dispatchers.IO) {
                    submitNewSTPSR(mvpClient, newSTPReqObj)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext, "500", "Unable to process your request, please retry after sometime.", false)
            }
        }
    }

    lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq

    private fun handleTopUpPremiumSrResult(resource: Resource<CommonGenericRes>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A SUCCESS result is assumed to carry data; a null payload throws here.
                val message = resource.data!!
                when {
                    "200".equals(message.status_code.toString(), true) -> {
                        when {
                            "Success".equals(message.status.toString(), true) -> {
                                when {
                                    // This check runs before the Opus one, so a document-upload
                                    // request wins even for Opus policies.
                                    message.status_msg!!.contains(
                                        "Please upload below documents",
                                        true
                                    ) -> {
                                        //Upload docs
                                        uploadDocsFragment()
                                    }
                                    topUpPremiumSrReqObj.is_opus_policy.equals(
                                        getString(R.string.y),
                                        true
                                    ) -> {
                                        //Generate Payment Link Service for Opus
                                        (myContext as MainActivity).showHideProgress(false)
                                        // The list stays empty when the request has no policy
                                        // number, and it is still passed on.
                                        val myPolicyList = ArrayList<String>()
                                        if (!topUpPremiumSrReqObj.policy_no.isNullOrBlank())
                                            myPolicyList.add(topUpPremiumSrReqObj.policy_no!!)

                                        // A blank transaction id on an Opus policy shows an alert
                                        // instead of building a payment link.
                                        if (message.topUpTransId!!.isNullOrBlank() && (topUpPremiumSrReqObj.is_opus_policy.equals(myContext.getString(R.string.y),true))){
                                            DialogUtility().showFailureAlertDialog(myContext,myContext.getString(R.string.alert),myContext.getString(R.string.invalid_transaction_id_top_up_alert),myContext.getString(R.string.ok),TopUpPremiumSrListener(this))
                                        }else{
                                            generatePaymentLink(
                                                myPolicyList,
                                                topUpPremiumSrReqObj.premium_amount!!,
                                                transID = message.topUpTransId!!
                                            )
                                        }
                                    }
                                    else -> {
                                        // The SR number is stored globally only on this branch, a
                                        // success that needs neither documents nor a payment link.
                                        AppConstants.Constants.TOPUP_SR_NO = message.srn_no.toString()
                                        displayPolicyLoanFailureAlert(message.status_msg!!)
                                        (myContext as MainActivity).showHideProgress(false)
                                    }
                                }
                            }
                            else -> {
                                displayPolicyLoanFailureAlert(message.status_msg!!)
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                    }
                    else -> {
                        displayPolicyLoanFailureAlert(message.status_msg!!)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
            // LOADING only turns the progress indicator on; the SUCCESS and ERROR branches turn it
            // off.
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    private fun getProfileDetails(){
        // With no connection this returns before the progress indicator is shown, so there is
        // nothing to hide.
        if (!Utility.isInternetAvailable(myContext)){
            val errMsg=getString(R.string.label_network_error)
            Utility.toast(myContext, errMsg)
            return
        }
        val serviceObj = ProfileDetailsService()
        val profileReq = ProfileDetailsReq()
        profileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        // The request is built from global constants, so they must already be set when this runs.
        profileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileReq.user_id = AppConstants.Constants.USER_ID
        profileReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        (myContext as MainActivity).showHideProgress(true)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfileDetails(serviceObj, profileReq)
                }
            } catch (e: Exception) {
                // A failed profile call still marks the profile step done, so the flow does not
                // wait on it.
                profileDone = true
                dismissMandateProgress()
            }
        }
    }
}
