package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.MulLovObj
import models.NewFundList
import models.PolicyDetails
import pojo.FundSwitchReq
import pojo.NewFundData

class FundSwitchFragment : Fragment() , View.OnClickListener, BackDataLossHandler {
    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext : Context
    private lateinit var selectedPolicy: PolicyDetails
    private var transferFundsListAdapter : TransferFundsListAdapter? = null
    private var amountCalFlagSwOut : String = ""
    private var amountCalFlagSwIn: String = ""

    var switchInAllData: ArrayList<MulLovObj>? = null

    private fun proceedToSummaryForFunds( fundSwitchReq:FundSwitchReq) {
        try {
            val newFundData = ArrayList<NewFundData>()
            // If the adapter's updatedList is null, it is treated as empty, which gives an empty
            // new_fund_list. A null adapter throws and lands in the catch.
            for(fundList in transferFundsListAdapter!!.updatedList.orEmpty())
            {
                if(!fundList.calculated_amount.isNullOrBlank())
                {
                    val data = NewFundData()
                    data.fund_name=fundList.fund_name
                    data.fund_id = fundList.fund_id
                    //for top_up newFundData
                    if(binding.selectFundType.text.toString().equals(getString(R.string.top_up_fund),ignoreCase = true)){
                        // removePrefix strips the rupee symbol only when the cleaned string starts
                        // with it. trim then removes any space left after the symbol.
                        data.topup_amount = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                        // A blank allocation percentage is sent as "0" rather than left empty.
                        data.topup_apportionment_percentage = if(!fundList.allocation_amount_percentage.isNullOrBlank()) fundList.allocation_amount_percentage else "0"
                        if(binding.selectSwitchInFund.text.isNotBlank())
                        {
                            // In flat-amount mode, the row's own allocation percentage is replaced
                            // by one computed from this fund's amount and the gross switch-out
                            // amount shown on screen. Unlike the Opus branch, this path does not
                            // check that the gross amount text is non-blank.
                            if(binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_),ignoreCase = true)) {
                                data.topup_apportionment_percentage=calculatePercentage(Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim(),Utility.removeCommaFromString(view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim())
                            }
                        }
                    }
                    // When "both" is selected, only this regular branch runs for these rows. The
                    // amount goes to switch_in_amount, and the top-up fields are left unset.
                    if(binding.selectFundType.text.toString().equals(getString(R.string.regular_fund),ignoreCase = true) || binding.selectFundType.text.toString().equals(getString(R.string.both),ignoreCase = true))
                    {
                        data.switch_in_amount = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                        data.apportionment_percentage = if(!fundList.allocation_amount_percentage.isNullOrBlank()) fundList.allocation_amount_percentage else "0"
                        if(binding.selectSwitchInFund.text.isNotBlank())
                        {
                            if(binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_),ignoreCase = true)) {
                                data.apportionment_percentage=calculatePercentage(Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim(),Utility.removeCommaFromString(view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim())
                            }
                        }
                    }
                    // This is set for every row that has calculated_amount, whatever fund type is
                    // selected.
                    data.calculate_amount_frontend = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                    newFundData.add(data)
                }
                else if(!fundList.regular_calculated_amount.isNullOrBlank() || !fundList.top_up_calculated_amount.isNullOrBlank()){
                    // Opus policies switching into both fund types carry separate regular and top-up amounts
                    if(binding.selectFundType.text.toString().equals(myContext.getString(R.string.both),ignoreCase = true) && selectedPolicy.is_opus_policy.toString().isNotBlank()) {
                        if (selectedPolicy.is_opus_policy.toString()
                                .equals(getString(R.string.y), true)
                        ) {
                            val data = NewFundData()
                            data.fund_name = fundList.fund_name
                            data.fund_id = fundList.fund_id

                            if (!fundList.top_up_calculated_amount.isNullOrBlank()) {
                                data.topup_amount =
                                    Utility.removeCommaFromString(fundList.top_up_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            if (!fundList.top_up_percentage.isNullOrBlank()) {
                                data.topup_apportionment_percentage =
                                    fundList.top_up_percentage
                            }

                            if (fundList.regular_calculated_amount.toString().isNotBlank()) {
                                data.switch_in_amount =
                                    Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            if (fundList.regular_percentage.toString().isNotBlank()) {
                                data.apportionment_percentage = fundList.regular_percentage
                            }

                            if (binding.selectSwitchInFund.text.isNotBlank()) {
                                if (binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    // Each percentage is recomputed only when its own amount and
                                    // the gross switch-out text are both non-blank. Otherwise the
                                    // row's supplied percentage stays.
                                    if (fundList.top_up_calculated_amount.toString().isNotBlank() && view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString().isNotBlank()) {
                                        data.topup_apportionment_percentage = calculatePercentage(
                                            Utility.removeCommaFromString(fundList.top_up_calculated_amount.toString())
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim(),
                                            Utility.removeCommaFromString(
                                                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
                                            )
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim()
                                        )
                                    }

                                    if (fundList.regular_calculated_amount.toString().isNotBlank() && view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString().isNotBlank()){
                                        data.apportionment_percentage = calculatePercentage(
                                            Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim(),
                                            Utility.removeCommaFromString(
                                                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
                                            )
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim()
                                        )
                                    }
                                }
                            }

                            // For these split rows, calculate_amount_frontend carries only the
                            // regular amount. The top-up amount is not added in.
                            if (fundList.regular_calculated_amount.toString().isNotBlank()) {
                                data.calculate_amount_frontend =
                                    Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            newFundData.add(data)
                        }
                    }
                }
            }
            // The request fields are set only after the whole loop finishes. If any row throws,
            // for example through the `!!` on the adapter or on `view`, new_fund_list and both
            // methods stay as they were before the call.
            fundSwitchReq.new_fund_list=newFundData
            fundSwitchReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            // The stored display values are converted to request keys here. If no match is found,
            // the display value itself is sent.
            fundSwitchReq.switch_in_method = getSwitchInKey(amountCalFlagSwIn)
            fundSwitchReq.switch_out_method = getSwitchOutKey(amountCalFlagSwOut)
        } catch (e: Exception) {
            // Every exception is logged and swallowed, so the caller gets no signal that the
            // request is incomplete.
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    // Maps the selected switch-in value to its key, keeping the value when no entry matches
    private fun getSwitchInKey(amountCalFlagSwIn: String): String {
        var key = amountCalFlagSwIn
        if (switchInAllData.isNullOrEmpty()) return key

        // Matching on value ignores case, and the first matching entry wins when values repeat.
        val filteredAmount = switchInAllData!!.filter { isMatchWithAmountFlag ->
            isMatchWithAmountFlag.value.equals(amountCalFlagSwIn, ignoreCase = true)
        }
        if (filteredAmount.isNotEmpty()) {
            // A matching entry with a null key throws here instead of falling back to the value.
            key = filteredAmount[0].key!!
        }
        return key
    }
}
