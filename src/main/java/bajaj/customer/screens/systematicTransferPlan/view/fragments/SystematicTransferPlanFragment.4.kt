package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.CommonGenericRes
import models.PolicyDetails
import pojo.PreviousSTPReq
import pojo.RiderDetailsRequest

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var myContext: Context
    lateinit var policyDropdownValues: ArrayList<String>
    private lateinit var riderDetailsList: List<RiderDetails>
    private var riderDetailsResponse: RiderDetailsResponse? = null

    private var allPolicies: ArrayList<PolicyDetails>? = null
    lateinit var selectedPolicy: PolicyDetails
    private var selectedPolicyNumber: String? = null

    /**
     *  Set the Stop STP Request status
     */
    internal fun setStopFrequencyStatus(stopSTPResObj: CommonGenericRes) {
        // status_msg and srn_no must be non-null or this throws. OK on the success dialog
        // navigates home.
        DialogUtility().showSuccessAlertDialog(myContext, getString(R.string.success), stopSTPResObj.status_msg!!, resources.getString(R.string.ok), object : OnDialogOptionSelected{
            override fun onYes() {
                NavUtil.navToHome(myContext)
            }

            override fun onNo() {
            }

        }, getString(R.string.sr_no_generated)+stopSTPResObj.srn_no!!)
    }

    /**
     *  Set Item Click Listener for Policy No. selection
     */
    private fun spinnerSelectListeners() {

        val strList = policyDropdownValues.toList()

        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner,
            strList
        )

        // A single policy is filled in and applied at once so the user has no choice to make.
        // Passing false leaves the dropdown closed.
        if (strList.size == 1) {
            binding.includePolicyEntry.etPolicyNo.setText(adapter.getItem(0)!!, false)
            setItemValue(adapter.getItem(0)!!)
        }

        // Rider details are fetched for whatever the field holds at setup, including the
        // auto-filled single policy.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().isNotEmpty())
            callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())

        // Both lookups need the fragment's view to exist, so this must run after onCreateView.
        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setAdapter(adapter)

        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setOnItemClickListener { adapterView, view, position, l ->
            val selectedItem = adapterView.getItemAtPosition(position).toString()

            if (selectedItem != resources.getString(R.string.please_select))
                setItemValue(selectedItem)
            else {

                if (selectedItem.isNotBlank())
                    setItemValue(selectedItem)
            }

            // Rider details are requested for every selection unless both the field text and the
            // selected item are empty.
            if (binding.includePolicyEntry.etPolicyNo.text.toString().isEmpty() && selectedItem.isEmpty())
                return@setOnItemClickListener
            else
                callRiderDetailsAPI(selectedItem)

        }
    }

    /**
     * Applies the policy number selected in the AutoCompleteTextView
     */
    private fun setItemValue(selectedItem: String) {

        selectedPolicyNumber = selectedItem

        // Errors are cleared and cards hidden first so results from a previously selected policy
        // never remain while the new one is checked.
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        binding.cardGroup.visibility = View.GONE
        displayConfig(1)

        allPolicies?.let { policies ->
            val selectedPolicyObj: List<PolicyDetails> = if (policies.isNotEmpty())
                // Policies are matched by policy_ref. If several share a ref, only the first is
                // used.
                policies.filter {
                    it.policy_ref == selectedItem
                }
            else emptyList()

            if (selectedPolicyObj.isNotEmpty()) {
                selectedPolicy = selectedPolicyObj[0]
                Log.d("policyNumSelected", selectedItem)
                // Any exception from the checks below is discarded. The selected policy and
                // cleared UI state set above remain.
                try {

                    // Non-OPUS policies go through pre-validation; OPUS policies need an IS wheel-of-life strategy
                    if (!selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                        callPreValidationAPI(selectedItem, "fund-switch", selectedPolicyObj)
                    } else if (selectedPolicy.wheel_of_life == "InvestorSelectableStrategy" || selectedPolicy.wheel_of_life == "IS") {

                        val previousSTPReq = PreviousSTPReq()
                        previousSTPReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                        previousSTPReq.policy_no = selectedPolicyObj[0].policy_ref
                        previousSTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                        // In this branch is_opus_policy already matched y case-insensitively, so
                        // the flag is always y.
                        previousSTPReq.opusFlag = if (selectedPolicyObj[0].is_opus_policy.equals(getString(R.string.y), true)) getString(R.string.y) else getString(R.string.n)

                        getPreviousSTPService(previousSTPReq)
                    } else {
                        displayConfig(1)
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.wheel_of_life_policy_alert_msg),
                            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                                override fun onYes() {

                                }

                                override fun onNo() {

                                }
                            })
                    }
                } catch (e: Exception) {

                }
            }

        }

    }

    /**
     * Stop STP prompt
     */
    private fun confirmStop() {

        // Yes only starts OTP sending. No closes the dialog with no further action.
        DialogUtility().showAlertDialogWithTwoControls(myContext, resources.getString(R.string.confirmation), getString(R.string.do_you_really_wish_to_STOP_the_running_stp), resources.getString(R.string.yes), resources.getString(R.string.no), object : OnDialogOptionSelected{
            override fun onYes() {

                callSendOTP()
            }

            override fun onNo() {

            }

        })

    }

    /**
     * Call Rider Details API
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {

            val riderDetailsRes = RiderDetailsRequest()
            riderDetailsRes.policy_no  = policyNo
            riderDetailsRes.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            val viewModel = getLaViewModel()
            viewModel.getPolicyRiderDetails(riderDetailsRes, myContext)
                .observe(myContext as MainActivity, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response = it.data as RiderDetailsResponse

                        // status_code is compared as text, ignoring case. For any other code the
                        // response is kept but riderDetailsList is left unchanged.
                        if ("200".equals(response.status_code.toString(), true)) {
                            riderDetailsResponse = response
                            // A 200 response must carry a non-null rider_details_list.
                            riderDetailsList = response.rider_details_list!!
                        }
                        else
                            riderDetailsResponse = response

                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)

                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }
                }
            })

        } catch (re: Exception) {
            Log.d("HomeFragment", re.message!!)
        }
    }

}
