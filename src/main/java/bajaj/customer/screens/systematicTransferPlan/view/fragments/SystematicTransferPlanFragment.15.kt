package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import models.FundDetailRes
import models.FundDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding : FragmentSystematicTransferPlanBinding
    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    var fundDetailRes: FundDetailRes?=null
    lateinit var myContext: Context

    private var displayFundTypeDropdown = false

    // Clears the selections affected by the given refresh flag and reloads the fund tables
    private fun refreshPageContent(refreshFlag: Int) {
        // Only flags 1 to 7 act. Any other value leaves the page unchanged.
        when (refreshFlag) {
            // Flag 1 clears all three selections and reloads both tables from scratch. Flags 2 and
            // 3 instead refilter the switch-out table by the current fund type, and flag 3 keeps
            // the chosen fund type.
            1 -> {
                binding.newSTPLayout.selectFundType.setText("")
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    // An empty or null fund list skips the reload, so the previous table contents
                    // stay on screen.
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        loadSwitchOutTable(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(fundDetailRes!!, false)
                    }
                }
                clearReadOnlyData()
            }
            2 -> {
                binding.newSTPLayout.selectFundType.setText("")
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(fundDetailRes!!)
                    }
                }
                clearReadOnlyData()
            }
            3 -> {
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(fundDetailRes!!)
                    }
                }
                clearReadOnlyData()
            }
            // Flags 4 and 5 only reset the switch-in choice. The fund type and switch-out choices
            // are kept.
            4 -> {
                binding.newSTPLayout.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }
            5 -> {
                binding.newSTPLayout.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }
            6 -> {
                clearReadOnlyData()
            }
            7 -> {
                clearReadOnlyData()
            }
        }
    }

    fun decideFundTypeVisibility() {
        if (fundDetailRes != null){
            // Needs fund_details to be non-null whenever fundDetailRes is set. A blank or "0"
            // top-up value counts as no top-up money.
            val topUpFundAvailableList               = fundDetailRes!!.fund_details!!.filter { it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" }
            displayFundTypeDropdown = topUpFundAvailableList.isNotEmpty()
            if (displayFundTypeDropdown)
            {
                binding.newSTPLayout.tvFundSwitch.visibility            = View.VISIBLE
                binding.newSTPLayout.frmFundType.visibility             = View.VISIBLE
                displayConfig(2)
            }
            else
            {
                binding.newSTPLayout.tvFundSwitch.visibility            = View.GONE
                binding.newSTPLayout.frmFundType.visibility             = View.GONE
                // With the dropdown hidden, the fund type is fixed to the regular-fund label, so
                // later filtering by fund type only keeps regular-premium funds.
                binding.newSTPLayout.selectFundType.setText(getString(R.string.regular_fund))
                displayConfig(3)
            }
        }
    }

    private fun changeSwitchOutTableData(fundDetailRes: FundDetailRes) {
        val selectedFundTypeNonTranslated               = binding.newSTPLayout.selectFundType.getText().toString().trim()
        Log.d("FS:selectedFundType:", selectedFundTypeNonTranslated)
        if (!fundDetailRes.fund_details.isNullOrEmpty()) {
            val filteredSwitchOutFundDetailsList                      = ArrayList<FundDetails>()
            filteredSwitchOutFundDetailsList.clear()
            fundDetailRes.fund_details!!.forEach() {
                // The fund type is matched case-insensitively against the current-locale string
                // resources. For example, regular values "1500.25" are kept, while "0", "00" and
                // blank are dropped.
                when (selectedFundTypeNonTranslated.equals(getString(R.string.regular_fund), true))
                {
                    true    -> {
                        if (it.regular_premium_fund_value.isNullOrBlank().not() && it.regular_premium_fund_value!="0" && it.regular_premium_fund_value!="00"){
                            filteredSwitchOutFundDetailsList.add(it)
                        }
                    }
                    false   -> {
                        when (selectedFundTypeNonTranslated.equals(getString(R.string.top_up_fund), true))
                        {
                            true -> {
                                if (it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" && it.topup_premium_fund_value!="00"){
                                    filteredSwitchOutFundDetailsList.add(it)
                                }
                            }
                            false ->{
                                when (selectedFundTypeNonTranslated.equals(getString(R.string.both), true))
                                {
                                    true -> {
                                        // "Both" keeps a fund only when its regular and top-up
                                        // values are both non-zero.
                                        if (it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" && it.topup_premium_fund_value!="00" &&
                                            it.regular_premium_fund_value.isNullOrBlank().not() && it.regular_premium_fund_value!="0" && it.regular_premium_fund_value!="00"){
                                            filteredSwitchOutFundDetailsList.add(it)
                                        }
                                    }
                                    // An empty or unrecognised fund type adds nothing, so the
                                    // switch-out table is shown empty.
                                    false -> {}
                                }
                            }
                        }
                    }
                }
            }
            // If loading or updating the adapter throws, the switch-out section is hidden and the
            // fund type is cleared, so the user has to choose it again.
            try {
                loadSwitchOutFunds(filteredSwitchOutFundDetailsList)
                currentFundsListAdapter.updateFundType(binding.newSTPLayout.selectFundType.getText().toString().trim())
                currentFundsListAdapter.updateDataList(
                    filteredSwitchOutFundDetailsList,
                    binding.newSTPLayout.selectFundType.getText().toString()
                )
                currentFundsListAdapter.notifyDataSetChanged()
            }catch (e:Exception){
                binding.newSTPLayout.tvSwitchOutFunds.visibility        = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility      = View.GONE
                Utility.displayError(myContext,"Unable to process your request, please retry after sometime.",false)
                // Passing false sets the text without running the dropdown filter, so no
                // suggestion list pops up.
                binding.newSTPLayout.selectFundType.setText("",false)
            }

        }
    }
}
