package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FundDetailRes
import models.FundDetails
import models.NewFundList
import models.PolicyDetails
import pojo.FundDetailsReq

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    lateinit var myContext: Context
    private lateinit var binding: FragmentFundSwitchBinding
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private var transferFundsListAdapter: TransferFundsListAdapter? = null
    private var displayFundTypeDropdown = false
    private lateinit var selectedPolicy: PolicyDetails

    private fun showAmountAlert(msgToDisplay: String) {
        DialogUtility().showFailureAlertDialog(
            myContext,
            (getString(R.string.alert)),
            msgToDisplay,
            (resources.getString(R.string.ok)),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    try {
                        // Reruns the switch-out selection with the currently chosen fund; any
                        // exception is ignored.
                        switchOutSpinnerSuccess(binding.selectSwitchOutFund.text.toString())
                    } catch (e: Exception) {

                    }
                }

                override fun onNo() {
                }
            }
        )
    }

    private fun callFundDetailsService(loadSpinners: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val fundDetailsService = FundDetailsService()
        // Reset before every request so the fund type dropdown only reflects the latest response.
        displayFundTypeDropdown = false

        val fundReq = FundDetailsReq()
        fundReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
        fundReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        fundReq.user_id = AppConstants.Constants.USER_ID
        // The fetch runs on the IO dispatcher; any exception it throws hides the progress
        // indicator here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchFundDetails(fundDetailsService, fundReq, loadSpinners)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun loadSwitchOutTable(fundDetails: FundDetailRes) {
        try {
            // With no fund details the previous switch-out table and adapter are left unchanged.
            if (!fundDetails.fund_details.isNullOrEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                currentFundsListAdapter = CurrentFundsListAdapter(
                    fundDetails.fund_details!! as ArrayList<FundDetails>,
                    myContext,
                    selectedPolicy.is_opus_policy.isNullOrBlank().not() && selectedPolicy.is_opus_policy.equals(getString(R.string.y), true),
                    false,
                    this,
                    selectedPolicy
                ) { itemClicked: FundDetails, str: String -> itemSwitchOutClicked(itemClicked, str) }
                view!!.findViewById<RecyclerView>(R.id.currentFundsRecycler).adapter =
                    currentFundsListAdapter

                changeSwitchOutTableData(fundDetails)
            }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    private fun loadSwitchInTable(
        fundDetailsReceived: FundDetailRes,
        updateFlag: Boolean = false
    ) {
        try {
            // Needs loadSwitchOutTable to have built the switch-out adapter first; otherwise the
            // exception is caught and logged and no switch-in table is built.
            val oldCurrentFundList = currentFundsListAdapter!!.updatedList
            val newFundsList = ArrayList<NewFundList>()
            newFundsList.clear()

            // Stops only when there are no new funds and no current holdings; a non-empty list on
            // either side still builds or refreshes the switch-in table.
            if (fundDetailsReceived.new_funds_list.isNullOrEmpty() && oldCurrentFundList.isNullOrEmpty()) {
                return
            }

            if(fundDetailsReceived.new_funds_list.isNullOrEmpty().not()){
                for (list in fundDetailsReceived.new_funds_list!!) {
                    // New funds are offered only when the policy has current holdings, and only
                    // those whose sfin_code is not already held.
                    if (oldCurrentFundList.isNullOrEmpty().not()) {
                        if (oldCurrentFundList!!.filter { it.sfin_code == list.sfin_code }
                                .isNullOrEmpty()) {
                            newFundsList.add(list)
                        }
                    }
                }
            }

            if (oldCurrentFundList.isNullOrEmpty().not()) {
                for (details in oldCurrentFundList!!) {
                    // A held fund with a blank or "0" switch-out amount is also offered as a
                    // switch-in target, using its net allocation as the percentage. Example:
                    // holdings A (500) and B ("0") with new funds A and C give [C, B].
                    if (details.calculated_amount.isNullOrBlank() || details.calculated_amount == "0") {
                        val newList = NewFundList().apply {
                            allocation_amount_percentage = details.net_allocation
                            fund_id = details.fund_id
                            fund_name = details.fund_name
                            nav = details.unit_value
                            sfin_code = details.sfin_code
                        }

                        // Skips a holding whose sfin_code is already in the list, so each fund
                        // appears once.
                        if (newFundsList.filter { it.sfin_code == details.sfin_code }
                                .isNullOrEmpty()) {
                            newFundsList.add(newList)
                        }
                    }
                }
            } else {
                displayConfig(5)
            }

            // With updateFlag the existing adapter is refreshed in place; if none exists yet, the
            // non-null assertion below throws and the exception is logged.
            if (updateFlag) {
                transferFundsListAdapter?.updateDataList(newFundsList, binding.selectFundType.text.toString())
            } else {
                view!!.findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                transferFundsListAdapter = TransferFundsListAdapter(
                    newFundsList,
                    myContext,
                    selectedPolicy.is_opus_policy.isNullOrBlank().not() && selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
                ) { itemClicked: NewFundList, str: String -> itemSwitchInClicked(itemClicked, str) }

                view!!.findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter =
                    transferFundsListAdapter
            }
            // The fund type is passed to the adapter on both the refresh and the create path.
            transferFundsListAdapter!!.updateFundType(binding.selectFundType.text.toString().trim())

            loadSwitchInFunds(newFundsList)
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

}
