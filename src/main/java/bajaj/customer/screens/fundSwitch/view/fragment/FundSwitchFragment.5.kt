package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.FundDetailRes
import models.PolicyDetails
import pojo.RiderDetailsRequest

/**
 * Implements BackDataLossHandler and View.OnClickListener; binding and selectedPolicy must be set
 * before the spinner loaders run.
 */
class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    /*
        Declare Variables
     */
    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context
    private var transferFundsListAdapter: TransferFundsListAdapter? = null
    private lateinit var selectedPolicy: PolicyDetails
    private var amountCalFlagSwIn: String = ""

    var fundTypeList = ArrayList<String>()
    var switchInList = ArrayList<String>()
    private lateinit var riderDetailsList: List<RiderDetails>
    private lateinit var riderDetailsResponse: RiderDetailsResponse

    internal fun loadOtherSpinners() {

        //Fund Type Spinner

        val fundType = fundTypeList.toList<String>()

        var fundTypeAdapter =ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner,
            fundType
        )

        binding.selectFundType.setAdapter(fundTypeAdapter)

        binding.selectFundType.setOnItemClickListener { adapterView, view, i, l ->

            requireView().findViewById<TextInputLayout>(R.id.frmFundType).error = null
            requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).error = null
            displayConfig(3)
            Log.d("FS:fundTypeSelected", adapterView.getItemAtPosition(i).toString())
        }

        //Load Swtich Out Spinner
        loadSwitchOutSpinners()

        loadSwitchInSpinners()

    }

    internal fun loadSwitchInSpinners() {

        try {
            // Starts as the full list, which is kept when the list is empty, is_opus_policy is
            // null or blank, or no switch-out fund is chosen yet.
            var filtered: List<String> = switchInList
            if (switchInList.isNotEmpty()) {
                // If not an Opus Policy, lock Switch-In to the same Fund chosen in Switch-Out
                val isOpusPolicy = selectedPolicy.is_opus_policy
                if (!isOpusPolicy.isNullOrBlank()
                    && !isOpusPolicy.equals(getString(R.string.y), ignoreCase = true)
                ) {
                    if (binding.selectSwitchOutFund.text.toString().isNotBlank()) {
                        // A case-insensitive exact match, so this leaves zero or more entries
                        // equal to the switch-out fund.
                        filtered = switchInList.filter { switchVal ->
                            switchVal.equals(
                                binding.selectSwitchOutFund.text.toString(),
                                ignoreCase = true
                            )
                        }
                    }
                }
            }
            // Switch-In List for only spinner
            var switchInListForSpinner = ArrayAdapter<String>(
                requireContext(),
                R.layout.item_spinner,
                filtered
            )

            //Switch- In list for only spinner
            requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .setAdapter(switchInListForSpinner)

            requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .setOnItemClickListener { adapterView, view, i, l ->

                    switchInSpinnerSuccess(adapterView.getItemAtPosition(i).toString())
                }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    private fun callRiderDetailsAPI(policyNum: String) {
        try {


            val riderDetailsRequest = RiderDetailsRequest()
            riderDetailsRequest.policy_no = policyNum
            riderDetailsRequest.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            val viewModel = laViewModel
            val riderLiveData = viewModel.getPolicyRiderDetails(riderDetailsRequest, myContext)

            // The activity is the lifecycle owner, so myContext must be a MainActivity, and
            // updates follow the activity, not this fragment.
            riderLiveData.observe(myContext as MainActivity,
                Observer<Resource> { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {
                            //Parse response obj
                            val riderResponse: RiderDetailsResponse =
                                resource.data as RiderDetailsResponse

                            // Only a 200 status code replaces riderDetailsList; any other code
                            // stores the response but leaves the list as it was.
                            if ("200".equals(riderResponse.status_code.toString(), ignoreCase = true)
                            ) {
                                riderDetailsResponse = riderResponse
                                riderDetailsList = riderResponse.rider_details_list!!
                            } else {
                                riderDetailsResponse = riderResponse
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        }

                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }

                        Status.ERROR -> {
                            // Handle the error
                            (myContext as MainActivity).showHideProgress(false)
                        }

                    }
                }
            )
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message!!)
        }
    }

    private fun switchInSpinnerSuccess(selectedSwitchInValue: String) {
        //Clear the spinner error
        val switchInError =
            requireView().findViewById<TextInputLayout>(R.id.frmSwitchInMethod)
        switchInError.error = null
        requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error =
            null
        //Reset Total Values
        binding.swInLay.totalSwitchInAmount.setText("")
        binding.swInLay.tvTotalAmountVal.setText("")
        binding.swInLay.totalCol5.setText("")
        binding.swInLay.totalCol6.setText("")
        binding.swInLay.totalCol5Amt.setText("")
        binding.swInLay.totalCol6Amt.setText("")
        // Cleared first so a blank selection leaves the flag empty; the global SWIN_AMT_CAL_FLAG
        // is updated only for a non-blank choice.
        amountCalFlagSwIn = ""
        if (selectedSwitchInValue.isNotBlank()) {
            val backupObj = getBackupObj()
            if (backupObj != null) {
                loadSwitchInTable(backupObj, false)
            }
            amountCalFlagSwIn = selectedSwitchInValue
            displayConfig(6)
            switchInSpinnerSuccessItemSelected(selectedSwitchInValue)
            //Update Global Constant
            AppConstants.Constants.SWIN_AMT_CAL_FLAG = amountCalFlagSwIn
            // transferFundsListAdapter must already be set here, or the non-null assertion throws.
            transferFundsListAdapter!!.notifyDataSetChanged()
        }
    }
}
