package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import api_calls.EIAService
import api_calls.FundDetailsService
import api_calls.PremiumRedirectionService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.FundSwitchReq
import pojo.PremiumRedirectionSrReq
import pojo.TopUpPremiumSrReq

class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {
    /**
     * This must be assigned before any call and must be a MainActivity. Every cast below throws
     * otherwise.
     */
    lateinit var myContext: Context

    lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq
    private fun callEIAActivationService(eiaActivationReq: EIAActivationReq) {
        // When the fragment is detached, the network check is skipped and the request still goes
        // ahead.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = EIAService()
        // This scope is created per call and is not tied to the fragment's lifecycle, so the
        // request keeps running after the fragment is destroyed.
        val scope = CoroutineScope(Dispatchers.Main)
        // Only the failure path hides the progress indicator here.
        scope.launch {
            try {
                // The call runs on the IO dispatcher. Anything it throws is rethrown on Main, so
                // the catch below can update the UI safely.
                withContext(Dispatchers.IO) {
                    sendEIAActivation(this@SummaryFragment, service, eiaActivationReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                // Every exception is reported as code "500" with the same message, whatever
                // actually failed.
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }


    private fun callEIAConversionSRService(eiaActivationReq: EIAPolicyConversionReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = EIAService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    sendEIAConversion(this@SummaryFragment, service, eiaActivationReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }
    private fun callFundSwitchService(fundSwitchReq: FundSwitchReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = FundDetailsService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    sendFundSwitch(this@SummaryFragment, service, fundSwitchReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }

    private fun callPremiumRedirectionSr(premiumRedirectionSrReq: PremiumRedirectionSrReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = PremiumRedirectionService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    sendPremiumRedirection(service, premiumRedirectionSrReq, this@SummaryFragment)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }

    private fun callTopUPPremiumSRService() {
        // The value is cleared before the request starts, so any earlier value is lost even if
        // this call fails.
        AppConstants.Constants.TOPUP_SR_NO = ""
        (myContext as MainActivity).showHideProgress(true)
        val laViewModel : LAViewModel = getLaViewModel()
        // topUpPremiumSrReqObj must be set first, or reading the lateinit property throws.
        val data : LiveData<Resource> = laViewModel.callTopUPPremiumSRService(topUpPremiumSrReqObj,myContext)
        // Observation is bound to the activity's lifecycle, not the fragment's, so results are
        // still delivered after this fragment goes away.
        data.observe(myContext as MainActivity, Observer<Resource> { resource ->
            handleTopUpPremiumSrResult(resource)
        })
    }
}
