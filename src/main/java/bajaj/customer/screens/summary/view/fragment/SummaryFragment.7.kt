package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.DCActivationService
import api_calls.FATCADeclService
import api_calls.PaymentFreqChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import pojo.DCActivationReq
import pojo.FATCADeclReq

class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {

    /**
     * myContext must be set before any call and must be a MainActivity, or the casts throw.
     */
    private lateinit var myContext: Context
    private lateinit var fatcaDeclReqObj: FATCADeclReq
    private lateinit var dcActivationReqObj: DCActivationReq
    private lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    private val lovs: Any? = ArrayList<MulLovObj>()

    private fun callPaymentFreqSRService() {
        (myContext as MainActivity).showHideProgress(true)

        // These four fields are cleared so the request carries null for them.
        paymentFreqChangeReqObj.new_annuity_frequency = null
        paymentFreqChangeReqObj.old_mod_prem = null
        paymentFreqChangeReqObj.old_pay_mtd = null
        paymentFreqChangeReqObj.old_frequency = null

        val paymentFreqChangeService = PaymentFreqChangeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // On success the progress indicator stays shown after this call returns; only
                    // the catch path hides it here.
                    paymentFreqChangeService.sendPaymentFreqChange(paymentFreqChangeReqObj, this@SummaryFragment)
                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Every exception reports the fixed code "500" and the same message, whatever the
                // cause.
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    private fun callFATCASRService() {
        (myContext as MainActivity).showHideProgress(true)

        fatcaDeclReqObj.user_id = AppConstants.Constants.USER_ID

        // The four *_for_front_end fields are cleared so they go out as null.
        fatcaDeclReqObj.country_for_front_end = null
        fatcaDeclReqObj.country_of_birth_for_front_end = null
        fatcaDeclReqObj.country_of_citizenship_for_front_end = null
        fatcaDeclReqObj.tax_assesee_in_resident_country_for_front_end = null

        val fatcaDeclService = FATCADeclService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fatcaDeclService.sendFatcaDecl(fatcaDeclReqObj, this@SummaryFragment)
                }
            } catch (ex: Exception) {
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

    private fun callDCActSRService() {
        (myContext as MainActivity).showHideProgress(true)

        // Sender, policy, customer and source always come from the app constants, overwriting
        // earlier values.
        dcActivationReqObj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        dcActivationReqObj.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        dcActivationReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
        dcActivationReqObj.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

        Log.v("requesttype Before>>>>", "" + dcActivationReqObj.request_type)

        // The request type is mapped only when lovs has entries; with an empty list it is sent
        // unchanged.
        if (!(lovs as ArrayList<MulLovObj>).isEmpty()) {
            if (dcActivationReqObj.request_type!!.equals(
                    getString(R.string.activate_deactivate_account),
                    true
                )
            ) {
                // The combined activate/deactivate label becomes the deactivate label only when
                // new_status is "Deactive" (any case). Otherwise it keeps the combined label and
                // is matched as-is below.
                if (dcActivationReqObj.new_status.equals("Deactive", true)) {
                    dcActivationReqObj.request_type = getString(R.string.deactivate_account)
                }
            }

            // Replace the display value of the request type with its matching key
            for (lov in lovs) {
                // The first entry whose value matches, ignoring case, wins. If none matches, the
                // display text is sent. request_type must be non-null here or `!!` throws.
                if (dcActivationReqObj.request_type!!.equals(
                        lov.value,
                        true
                    )
                ) {
                    dcActivationReqObj.request_type = lov.key
                    break
                }
            }
        }

        Log.v("requesttype after>>>>", "" + dcActivationReqObj.request_type)
        Log.v("new_status>>>>", "" + dcActivationReqObj.new_status)


        val dcActivationService = DCActivationService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    dcActivationService.sendDcActivation(dcActivationReqObj, this@SummaryFragment)
                }
            } catch (ex: Exception) {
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

}
