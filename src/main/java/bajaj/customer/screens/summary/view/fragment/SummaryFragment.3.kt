package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import pojo.AddressChangeReq
import pojo.DCActivationReq
import pojo.DndReq
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.FATCADeclReq
import pojo.FundSwitchReq
import pojo.NewSTPReq
import pojo.PartialWithdrawalReq
import pojo.PolicyLoanReq
import pojo.PremiumRedirectionSrReq
import pojo.ResidentStatusReq
import pojo.SubmitRevivalDGHResponseReq
import pojo.TopUpPremiumSrReq
import pojo.UpdateKYCReq

/**
 * newList carries the single request object for the active flow. oldList is read only on the
 * pay-now path, as a list of PayPremiumPolicyList.
 */
class SummaryFragment(
    private val oldList: Any?,
    private val newList: Any?,
    private val makePaymentOnly: Boolean?
) : Fragment(), View.OnClickListener, OTPHandler, CallBackHandler {

    private lateinit var binding: FragmentSummaryBinding
    lateinit var myContext: Context
    /**
     * Of these request fields, only the one matching newList's type is ever assigned. Reading any
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var addressChangeReqObj: AddressChangeReq
    private lateinit var dndReqObj: DndReq
    private lateinit var autoMandateAlertObj: ModifyPrefDateReq
    lateinit var fatcaDeclReqObj: FATCADeclReq
    private lateinit var fundSwitchReqObj: FundSwitchReq
    private lateinit var premiumRedirectionSrReqObj: PremiumRedirectionSrReq
    lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq
    lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    lateinit var residentReqObj: ResidentStatusReq
    lateinit var dcActivationReqObj: DCActivationReq
    lateinit var kycReqObj: UpdateKYCReq
    private lateinit var newSTPReqObj: NewSTPReq
    private lateinit var partialWithdrawalReqObj: PartialWithdrawalReq
    private lateinit var eIAActivationReqObj: EIAActivationReq
    private lateinit var eIAPolicyConversionReqObj: EIAPolicyConversionReq
    lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq
    private lateinit var policyLoanReqObj: PolicyLoanReq


    /**
     * Sets exactly one request field, picked by the runtime type of newList. A null or unlisted
     * type leaves every field unset.
     */
    private fun dataFromPreviousFragment() {
        val gson = Gson()

        if (newList is AddressChangeReq) {
            addressChangeReqObj = newList as AddressChangeReq
        } else if (newList is FATCADeclReq) {
            fatcaDeclReqObj = newList as FATCADeclReq
        } else if (newList is DCActivationReq) {
            dcActivationReqObj = newList as DCActivationReq
        } else if (newList is UpdateKYCReq) {
            kycReqObj = newList as UpdateKYCReq
        } else if (newList is TopUpPremiumSrReq) {
            topUpPremiumSrReqObj = newList as TopUpPremiumSrReq
        } else if (newList is FundSwitchReq) {
            fundSwitchReqObj = newList as FundSwitchReq
        } else if (newList is PaymentFreqChangeReq) {
            paymentFreqChangeReqObj = newList as PaymentFreqChangeReq
        } else if (newList is ResidentStatusReq) {
            residentReqObj = newList as ResidentStatusReq
        } else if (newList is EIAActivationReq) {
            eIAActivationReqObj = newList as EIAActivationReq
        } else if (newList is EIAPolicyConversionReq) {
            eIAPolicyConversionReqObj = newList as EIAPolicyConversionReq
        }else if (newList is NewSTPReq) {
            newSTPReqObj = newList as NewSTPReq
        } else if (newList is PremiumRedirectionSrReq) {
            premiumRedirectionSrReqObj = newList as PremiumRedirectionSrReq
        } else if (newList is ModifyPrefDateReq) {
            autoMandateAlertObj = newList as ModifyPrefDateReq
        } else if (newList is PartialWithdrawalReq) {
            partialWithdrawalReqObj = newList as PartialWithdrawalReq
        } else if (newList is SubmitRevivalDGHResponseReq) {
            submitRevivalDGHResponseReqObj = newList as SubmitRevivalDGHResponseReq
        } else if (newList is PolicyLoanReq) {
            policyLoanReqObj = newList as PolicyLoanReq
        } else if(newList is DndReq){
            dndReqObj = newList as DndReq
        }
    }

    override fun onClick(v: View?) {
        val tinyDB = TinyDB(myContext)
        // Every click stores this flag before the view id is checked, including back and pay
        // clicks.
        tinyDB.putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
        // The confirm flow is chosen by the shared AppConstants.Constants.fragmentOnTransition
        // value, not by the type that arrived in newList. If the two disagree, the flow reads a
        // lateinit field that was never set. That throws UninitializedPropertyAccessException,
        // which the surrounding catch only logs.
        when (v?.id) {
            R.id.buttonConfirm -> {
                if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.premium_redirection)) {
                    try {
                        callPremiumRedirectionSr(premiumRedirectionSrReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.payment_frequency_change)) {
                    try {
                        val selectedPaymentModeFreProfile = paymentFreqChangeReqObj.new_mode_of_premium_payment
                            ?.replace(" ", "")
                        // Spaces are removed from both sides and case is ignored, so "Auto Pay"
                        // matches "autopay". A null payment mode never matches and falls through
                        // to the plain frequency-change request.
                        if (selectedPaymentModeFreProfile.equals(myContext.getString(R.string.auto_pay).replace(" ", ""), true)) {
                            getProfileDetails()
                            /*Auto mandate details service calling*/
                            val autoMandateDetailsReq = AutoMandateDetailsReq()
                            autoMandateDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                            autoMandateDetailsReq.user_id = AppConstants.Constants.USER_ID
                            callAutoMandateDetailsService(autoMandateDetailsReq, false)
                        } else {
                            callPaymentFreqSRService();
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.top_up_premium)) {
                    try {
                        callTopUPPremiumSRService()
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.address_change)) {
                    try {
                        callAddressSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                }else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.resident_status_change)) {
                    try {
                        callResidentStatusSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                    try {
                        callPANAdharKYCSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)) {
                    try {
                        // A blank Aadhaar number sends no OTP and shows nothing. The non-null
                        // assertion below relies on this check.
                        if (!kycReqObj.aadhaar_no.isNullOrBlank()) {
                            val gson = Gson()
                            val jsonUpdateKYCObj = gson.toJson(gson.toJson(kycReqObj))
                            callSendOTPForAadhaar(kycReqObj.aadhaar_no!!, jsonUpdateKYCObj);
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.fatca_update_fragment)) {
                    try {
                        callFATCASRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.dc_activation)) {
                    try {
                        callDCActSRService()
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_activation_text)) {
                    try {
                        callEIAActivationService(eIAActivationReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                }
                /*EIA conversion*/
                else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_policy_conversion)) {
                    try {
                        callEIAConversionSRService(eIAPolicyConversionReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.fund_switch)) {
                    try {
                        callFundSwitchService(fundSwitchReqObj)
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.systematic_transfer_plan)) {
                    try {
                        callNewSTPSRService(newSTPReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                }else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.auto_payment_registration)) {
                    try {
                        callModifyAutoPayDateService(autoMandateAlertObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.do_not_disturb)) {
                    try {
                        saveDndService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.partial_withdrawal)
                    || AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.loan_against_policy)) {
                    try {
                        if (binding.buttonConfirm.text == resources.getString(R.string.menu_home)) {
                            NavUtil.navToHomeRefresh(myContext)
                        } else {
                            callSendOTPForPartialFlow(AppConstants.Constants.MOBILE_NO)
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else {
                    // An unrecognised flow name leads only to an alert with empty title and
                    // message.
                    showMyAlert("", "")
                }
            }
            R.id.imageBack -> {
                activity?.onBackPressed()
            }
            // alert button
            2131362022 -> {
                showMyAlert("", "")
            }
            R.id.buttonBack -> {
                if(AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)
                ){
                    activity?.onBackPressed()
                }else{
                activity?.onBackPressed()
                }
            }
            R.id.buttonPayNow -> {
                try {
                    // A null makePaymentOnly throws here, and the catch below turns the tap into a
                    // logged no-op.
                    if (makePaymentOnly!!) {
                        if (oldList != null) {
                            // Generic types are erased at runtime, so this cast checks only for
                            // ArrayList. A wrong element type fails later, when an element is read
                            // inside the loop.
                            val oldListPayPremium = oldList as (ArrayList<PayPremiumPolicyList>)
                            val policyNumberList = arrayListOf<String>()
                            var totalAmount = 0.0

                            // An empty list generates no payment link and shows no message.
                            if (oldListPayPremium.isNotEmpty()) {
                                for (it in oldListPayPremium) {
                                    // A null policy_number throws here and cancels the whole
                                    // payment, not just that entry.
                                    policyNumberList.add(it.policy_number!!)
                                    if (!it.total_amount.isNullOrBlank()) {
                                        // Blank amounts add nothing. For example, totals
                                        // "1500.50", "" and "2000" sum to 3500.5. A non-numeric
                                        // amount throws NumberFormatException, so no link is
                                        // generated at all.
                                        totalAmount += it.total_amount!!.toDouble()
                                    }
                                }
                                // The total is sent as Double.toString text, so 3500.0 becomes
                                // "3500.0". Values of ten million or more come out in exponent
                                // form, such as "1.0E7".
                                generatePaymentLink(policyNumberList, totalAmount.toString(), true, null, oldListPayPremium)
                            }
                        }
                    } else {
                        // An opusFlag of "y", in any case, sends an OTP before submission. Any
                        // other value, including null, submits directly.
                        if(submitRevivalDGHResponseReqObj.opusFlag.equals(getString(R.string.y), true)){
                            callSendDGHOTP()
                        }else{
                            proceedToSubmitDGH()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
            }
        }
    }

}
