package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.textfield.TextInputEditText

import java.math.BigDecimal
import java.util.ArrayList
import models.PolicyDetails

import pojo.ExistingFundData
import pojo.FundSwitchReq

/**
 * Screen for switching units between funds on the selected policy. It builds a FundSwitchReq from
 * the form and the current-funds list, then opens the summary screen.
 */
class FundSwitchFragment : Fragment(), View.OnClickListener,
    BackDataLossHandler {
    private lateinit var binding: FragmentFundSwitchBinding
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private lateinit var myContext: Context

    private lateinit var selectedPolicy: PolicyDetails

    /**
     * Builds the request and navigates only when the adapter list has items. Any exception is
     * logged and swallowed, so the user stays on this screen. This covers a non-numeric amount in
     * BigDecimal, a null adapter hit by !!, or a call before the view exists.
     */
    private fun proceedToSummary() {
        try {

            //Preparing FundSwitchReq for Summary screen
            //Create common object required for summary screen
            val fundSwitchReq = FundSwitchReq()
            fundSwitchReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            fundSwitchReq.policy_no = requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString()
            fundSwitchReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            // A blank field is sent as "0". Otherwise commas and the leading rupee symbol are
            // stripped, so "₹1,250.00" becomes "1250.00".
            fundSwitchReq.fees_or_charges = if (requireView().findViewById<TextInputEditText>(R.id.etFees).text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(requireView().findViewById<TextInputEditText>(R.id.etFees).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
            fundSwitchReq.gst = if (requireView().findViewById<TextInputEditText>(R.id.etGst).text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(requireView().findViewById<TextInputEditText>(R.id.etGst).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
            fundSwitchReq.total_amount = if (requireView().findViewById<TextInputEditText>(R.id.etTotalAmt).text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(requireView().findViewById<TextInputEditText>(R.id.etTotalAmt).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()

            // When the fund type selector is hidden, the request is treated as a regular fund
            // switch.
            if (binding.frmFundType.visibility == View.VISIBLE) {
                fundSwitchReq.fund_type = getFundTypeKey(binding.selectFundType.text.toString().trim())
            } else {
                fundSwitchReq.fund_type = getFundTypeKey(getString(R.string.regular_fund))
            }

            var totalGrossAmount: BigDecimal? = null

            // The gross amount is the regular total plus the top-up total only when the type is
            // "both" and the policy's is_opus_policy is y. For example, 1000.50 + 250 gives
            // 1250.50. Switch-in and switch-out always carry the same gross value.
            if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)) {
                //Sum of Regular and Top Up
                totalGrossAmount = BigDecimal(currentFundsListAdapter!!.getTotalRegularAmount(true).toString()).add(BigDecimal(currentFundsListAdapter!!.getTotalTopupAmount(true).toString()))
                fundSwitchReq.gross_switch_in_amount = totalGrossAmount.toString()
                fundSwitchReq.gross_switch_out_amount = totalGrossAmount.toString()

            } else {
                fundSwitchReq.gross_switch_in_amount = currentFundsListAdapter!!.getTotalAmount(true).toString()
                fundSwitchReq.gross_switch_out_amount = currentFundsListAdapter!!.getTotalAmount(true).toString()
            }

            val existingFundDataList = ArrayList<ExistingFundData>()

            val currentAdapterList = currentFundsListAdapter!!.getUpdatedList()
            // A null or empty list skips both the request completion and the navigation below.
            if (currentAdapterList != null && currentAdapterList.isNotEmpty()) {

                // A row with a single calculated_amount uses the per-type path. A row with only
                // split regular/top-up amounts is kept only in the "both" + is_opus_policy y case.
                // Any other row is left out.
                currentAdapterList.forEach { i ->
                    if (!i.calculated_amount.isNullOrBlank()) {
                        val selectedItem = ExistingFundData()
                        selectedItem.fund_name = i.fund_name
                        selectedItem.sfin_id = i.sfin_code
                        selectedItem.fund_id = i.fund_id
                        selectedItem.bid_price = getBidPriceValue(i.topup_premium_fund_value.toString(), i.regular_premium_fund_value.toString(), requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).text.toString())

                        // The top-up branch is the only one that fills topup_balance for
                        // single-amount rows. "Both" falls into the regular branch below, so its
                        // single amount is sent as unit_balance.
                        if (binding.selectFundType.text.toString().equals(getString(R.string.top_up_fund), true)) {
                            selectedItem.topup_balance = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            selectedItem.calculate_amount_frontend = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            //Top up percentage
                            selectedItem.topup_precentage = i.percentage.toString()
                            // In flat-amount mode, the list's percentage is replaced by
                            // calculated_amount relative to calculated_fund_value.
                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    val calculatedAmount = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                    val fundTotalAmount = Utility.removeCommaFromString(i.calculated_fund_value.toString()).trim()
                                    val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                    selectedItem.topup_precentage = percentageValue
                                }
                            }
                        }
                        // Blank amounts become "0" here so unit_balance and
                        // calculate_amount_frontend are never left empty on this path.
                        if (binding.selectFundType.text.toString().equals(getString(R.string.regular_fund), true) || binding.selectFundType.text.toString().equals(getString(R.string.both), true)) {
                            //Regular fund
                            if (i.calculated_amount.toString().isNullOrBlank()) selectedItem.unit_balance = "0"
                            else selectedItem.unit_balance = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            if (i.calculated_amount.toString().isNullOrBlank()) selectedItem.calculate_amount_frontend = "0"
                            else selectedItem.calculate_amount_frontend = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            selectedItem.regular_percentage = i.percentage.toString()
                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    val calculatedAmount = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                    val fundTotalAmount = Utility.removeCommaFromString(i.calculated_fund_value.toString()).trim()
                                    val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                    selectedItem.regular_percentage = percentageValue
                                }
                            }
                        }
                        existingFundDataList.add(selectedItem)
                    } else if (!i.regular_calculated_amount.isNullOrBlank() || !i.top_up_calculated_amount.isNullOrBlank()) {
                        if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)) {
                            val selectedItem = ExistingFundData()
                            selectedItem.fund_name = i.fund_name
                            selectedItem.sfin_id = i.sfin_code
                            selectedItem.fund_id = i.fund_id
                            selectedItem.bid_price = getBidPriceValue(i.topup_premium_fund_value.toString(), i.regular_premium_fund_value.toString(), requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).text.toString())
                            if (!i.regular_calculated_amount.toString().isNullOrBlank())
                                selectedItem.unit_balance = Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            if (!i.top_up_calculated_amount.toString().isNullOrBlank())
                                selectedItem.topup_balance = Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()

                            //regular & top up sum both field total added
                            var totalGrossAmounts: BigDecimal? = null
                            // The sum starts at zero so a blank side adds nothing. Because "0.0"
                            // has scale 1, a regular amount of 500 with a blank top-up is stored
                            // as "500.0".
                            totalGrossAmounts = BigDecimal(0.0.toString())
                            if (!i.regular_calculated_amount.toString().isNullOrBlank())
                                totalGrossAmounts = totalGrossAmounts.add(BigDecimal(Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()))

                            if (!i.top_up_calculated_amount.toString().isNullOrBlank())
                                totalGrossAmounts = totalGrossAmounts.add(BigDecimal(Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()))
                            selectedItem.calculate_amount_frontend = totalGrossAmounts.toString()

                            //pass calculate percentage value
                            if (!i.regular_percentage.toString().isNullOrBlank()) {
                                selectedItem.regular_percentage = i.regular_percentage.toString()
                            }
                            if (!i.top_up_percentage.toString().isNullOrBlank()) {
                                selectedItem.topup_precentage = i.top_up_percentage.toString()
                            }

                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {

                                    // Combined mode measures each side against its own premium
                                    // fund value, not calculated_fund_value. Each side is
                                    // recomputed only when both its amount and its fund value are
                                    // present.
                                    if (!i.regular_calculated_amount.toString().isNullOrBlank() && !i.regular_premium_fund_value.toString().isNullOrBlank()) {
                                        val calculatedAmount = Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                        val fundTotalAmount = Utility.removeCommaFromString(i.regular_premium_fund_value.toString()).trim()
                                        val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                        selectedItem.regular_percentage = percentageValue
                                    }
                                    if (!i.top_up_calculated_amount.toString().isNullOrBlank() && !i.topup_premium_fund_value.toString().isNullOrBlank()) {
                                        val calculatedAmount = Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                        val fundTotalAmount = Utility.removeCommaFromString(i.topup_premium_fund_value.toString()).trim()
                                        val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                        selectedItem.topup_precentage = percentageValue
                                    }
                                }
                            }
                            existingFundDataList.add(selectedItem)
                        }
                    }
                }
                fundSwitchReq.existing_fund_list = existingFundDataList
                // This call receives the request before fund_id, fund_name, user_id and
                // is_opus_policy are filled in below.
                proceedToSummaryForFunds(fundSwitchReq)

                if (existingFundDataList.isNotEmpty()) {

                    // The first row with a front-end amount supplies the request-level fund_id and
                    // fund_name. When no row qualifies, both stay unset.
                    val existingFundDataFilter = existingFundDataList.filter { it.calculate_amount_frontend.isNullOrBlank() == false }

                    if (existingFundDataFilter.isNotEmpty()) {
                        fundSwitchReq.fund_id = existingFundDataFilter[0].fund_id
                        fundSwitchReq.fund_name = existingFundDataFilter[0].fund_name
                    }
                }
                fundSwitchReq.user_id = AppConstants.Constants.USER_ID

                // is_opus_policy is normalised to the y/n strings, so blank or any other value is
                // sent as n.
                if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                   if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), ignoreCase = true))
                       fundSwitchReq.is_opus_policy = getString(R.string.y)
                     else fundSwitchReq.is_opus_policy = getString(R.string.n)
                } else fundSwitchReq.is_opus_policy = getString(R.string.n)

                // The transition marker is set before the summary fragment is pushed onto the back
                // stack.
                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                NavUtil.navWithBackStack(myContext, SummaryFragment(null, fundSwitchReq), resources.getString(R.string.summary))
            }

        } catch (ex: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

}
