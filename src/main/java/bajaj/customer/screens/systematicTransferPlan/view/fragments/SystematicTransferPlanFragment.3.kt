package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import java.math.BigDecimal
import java.util.Locale
import models.FundDetails
import models.NewFundList
import models.PolicyDetails
import pojo.ExistingFundList
import pojo.FrequencyObject
import pojo.NewSTPReq
import pojo.STPFundList

// proceedToNext builds the new systematic transfer plan request from the screen inputs and
// opens the summary screen.
// Members used here but declared elsewhere in the class:
//   private fun getTotalAmount(): String
//   private fun getFundTypeKey(fundTypeStr: String): String
//   private fun getSwitchInKey(amountCalFlagSwIn: String): String
//   private fun getSwitchOutKey(amountCalFlagSwOut: String): String
//   private fun getTransferDayKey(transDay: String): String
//   private fun getTransferWeekKey(transWeek: String): String
//   private fun calculatePercentage(enteredAmount: String, totalAmount: String): String
class SystematicTransferPlanFragment() : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {


    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var myContext: Context
    lateinit var selectedPolicy: PolicyDetails


    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter


    private var weeklySelected: Boolean = false

















    /**
     * Builds a NewSTPReq from the screen and opens SummaryFragment with it; nothing is sent from
     * here.
     */
    private fun proceedToNext() {
        try {
            val obj = NewSTPReq()
            obj.cp_id = AppConstants.Constants.CUSTOMER_ID
            obj.action_type = getString(R.string.add).uppercase(Locale.getDefault())
            obj.partner_id = AppConstants.Constants.PARTY_ID
            obj.currency = getString(R.string.inr)
            // The fee label shows a rupee symbol and grouping commas. Both are removed so only the
            // number is sent.
            obj.fees_charges =
                Utility.removeCommaFromString(
                    binding.newSTPLayout.tvFees.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            obj.gst =
                Utility.removeCommaFromString(
                    binding.newSTPLayout.tvGst.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            obj.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            obj.otp = ""

            // The header fund is the first fund with a non-blank calculated amount. A "0" still
            // qualifies here, unlike the stricter positive check used for existing_fund_list
            // below.
            if (!currentFundsListAdapter.updatedList.isNullOrEmpty()) {
                val selectedFunds = currentFundsListAdapter.updatedList!!
                    .filter { !it.calculated_amount.isNullOrBlank() }

                if (selectedFunds.isNotEmpty()) {
                    obj.fund_name = selectedFunds[0].fund_name
                    obj.fund_id = selectedFunds[0].fund_id
                }
            }



            // When the fund type picker is hidden, the regular fund type is assumed. In both cases
            // spaces are stripped from the resolved key.
            if (binding.newSTPLayout.frmFundType.visibility == View.VISIBLE) {
                obj.fund_type =
                    getFundTypeKey(binding.newSTPLayout.selectFundType.text.toString().trim()).replace(
                        " ",
                        ""
                    )
            } else {
                obj.fund_type = getFundTypeKey(
                    getString(R.string.regular_fund)
                ).replace(
                    " ",
                    ""
                )
            }

            obj.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST


            obj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY


            obj.switch_in_method =
                getSwitchInKey(binding.newSTPLayout.selectSwitchInFund.text.toString().trim())


            obj.switch_out_method =
                getSwitchOutKey(binding.newSTPLayout.selectSwitchOutFund.text.toString().trim())

            // Total Amount
            obj.total_amount = getTotalAmount()

            // Transfer Amount
            if (!binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank()) {
                // This is set only when the gross switch-in label shows a value. The total comes
                // from the transfer adapter, not from that label.
                obj.transfer_amount =
                    Utility.removeCommaFromString(
                        transferFundsListAdapter.getTotalAmount(true).toString()
                    )
            }


            val frequencyObj = FrequencyObject()
            frequencyObj.installments =
                binding.newSTPLayout.etNoInstallments.text.toString().trim()
            frequencyObj.stopping_date =
                binding.newSTPLayout.etStoppingDate.text.toString().trim()

            // Frequency Transfer Day
            if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                // OPUS policies send the transfer day exactly as typed for both weekly and
                // monthly. Other policies map it through the week or day key lookup.
                if (weeklySelected) {
                    frequencyObj.trans_days =
                        binding.newSTPLayout.etTransferDay.text.toString().trim()
                } else {
                    frequencyObj.trans_days =
                        binding.newSTPLayout.etTransferDay.text.toString().trim()
                }
            } else {
                if (weeklySelected) {
                    frequencyObj.trans_days =
                        getTransferWeekKey(binding.newSTPLayout.etTransferDay.text.toString().trim())
                } else {
                    frequencyObj.trans_days =
                        getTransferDayKey(binding.newSTPLayout.etTransferDay.text.toString().trim())
                }
            }

            // Frequency Transfer Day UI
            frequencyObj.trans_day_for_ui =
                binding.newSTPLayout.etTransferDay.text.toString().trim()

            // Frequency Transfer Freq
            if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                // The frequency casing depends on the policy type. OPUS policies use sentence
                // case; others use full upper case.
                frequencyObj.trans_freq = Utility.getCapsSentences(
                    binding.newSTPLayout.etTransferFrequency.text.toString().trim()
                )
            } else {
                frequencyObj.trans_freq =
                    binding.newSTPLayout.etTransferFrequency.text.toString().trim()
                        .uppercase(Locale.getDefault())
            }
            obj.frequency = frequencyObj

            // existing_fund_list is always assigned, even if it is empty.
            val currentFundsToSend = ArrayList<ExistingFundList>()
            if (!currentFundsListAdapter.updatedList.isNullOrEmpty()) {
                for (currentFund in currentFundsListAdapter.updatedList!!) {
                    // Only funds with a calculated amount above zero are sent. Blank and zero
                    // amounts are skipped.
                    if (!currentFund.calculated_amount.isNullOrBlank() && currentFund.calculated_amount!!.toBigDecimal()
                            .compareTo(BigDecimal.valueOf(0)) > 0
                    ) {
                        val existingFund =
                            ExistingFundList()
                        existingFund.fund_name = currentFund.fund_name
                        existingFund.sfin_code = currentFund.sfin_code
                        existingFund.fund_id = currentFund.fund_id

                        if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                                getString(R.string.y),
                                ignoreCase = true
                            )
                        ) {
                            // OPUS funds are flagged as amount-based ("A") with a blank
                            // percentage. Non-OPUS funds leave both flags blank and send the
                            // percentage, defaulting to "0".
                            existingFund.total_amount_flag =
                                getString(R.string.y).uppercase(Locale.getDefault())
                            existingFund.amount_percentage_flag = "A"
                            existingFund.exist_main_fund_percentage = ""
                        } else {
                            existingFund.total_amount_flag = ""
                            existingFund.amount_percentage_flag = ""
                            existingFund.exist_main_fund_percentage =
                                if (currentFund.percentage.isNullOrBlank()) "0" else currentFund.percentage
                        }
                        // Top-up values are always sent as "0" from this screen.
                        existingFund.exist_topup_fund_value = "0"
                        existingFund.exist_topup_fund_percentage = "0"

                        /** With a flat switch-out amount, the value held in the percentage field
                         * is the amount to switch out */
                        if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(
                                getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            // With a flat switch-out amount, OPUS policies send a blank
                            // percentage. Other policies send the entered amount with commas
                            // removed. Here percentage is read with !!, unlike the blank check on
                            // the next assignment.
                            existingFund.exist_main_fund_percentage =
                                if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                                        getString(R.string.y),
                                        ignoreCase = true
                                    )
                                ) {
                                    ""
                                } else {

                                    Utility.removeCommaFromString(currentFund.percentage!!)
                                }

                            // In flat mode the switch-out amount comes from the percentage field,
                            // because that field holds the amount. Otherwise it comes from the
                            // calculated amount. A blank value becomes "0".
                            existingFund.switch_out_amount_main_fund =
                                if (currentFund.percentage.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    currentFund.percentage!!
                                )
                        } else {
                            existingFund.switch_out_amount_main_fund =
                                if (currentFund.calculated_amount.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    currentFund.calculated_amount!!
                                )
                        }
                        currentFundsToSend.add(existingFund)
                    }
                }
            }
            obj.existing_fund_list = currentFundsToSend
            val selectedFundsToSend = ArrayList<STPFundList>()
            if (!transferFundsListAdapter.updatedList.isNullOrEmpty()) {
                for (transferFund in transferFundsListAdapter.updatedList!!) {

                    if (!transferFund.calculated_amount.isNullOrBlank() && transferFund.calculated_amount!!.toBigDecimal()
                            .compareTo(BigDecimal.valueOf(0)) > 0
                    ) {
                        val newFundList =
                            STPFundList()
                        newFundList.fund_name = transferFund.fund_name
                        newFundList.fund_id = transferFund.fund_id

                        // This is the default percentage. It is replaced below when the switch-in
                        // mode is flat amount.
                        newFundList.fund_percentage =
                            if (transferFund.allocation_amount_percentage.isNullOrBlank()) {
                                "0"
                            } else {
                                transferFund.allocation_amount_percentage
                            }


                        if (AppConstants.Constants.SWIN_AMT_CAL_FLAG.equals(
                                getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            // In flat-amount switch-in mode, the allocation field holds a rupee
                            // amount, so it is turned into a percentage of the transfer amount.
                            // This needs transfer_amount to have been set above. That only happens
                            // when the gross switch-in label is not blank; otherwise the !!
                            // throws.
                            newFundList.fund_percentage =
                                calculatePercentage(
                                    Utility.removeCommaFromString(transferFund.allocation_amount_percentage!!),
                                    Utility.removeCommaFromString(obj.transfer_amount!!)
                                )
                            newFundList.switchin_amount =
                                if (transferFund.allocation_amount_percentage.isNullOrBlank()) {
                                    "0"
                                } else {
                                    Utility.removeCommaFromString(transferFund.allocation_amount_percentage!!)
                                }
                        } else {
                            newFundList.switchin_amount =
                                if (transferFund.calculated_amount.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    transferFund.calculated_amount!!
                                )
                        }
                        // Top-up and secondary switch-in fields are always "0" for each new fund.
                        newFundList.top_fund_percentage = "0"
                        newFundList.switchin_amount_1 = "0"
                        newFundList.switchin_amount_2 = "0"
                        newFundList.top_fund_percentage_1 = "0"


                        selectedFundsToSend.add(newFundList)
                    }
                }
            }
            obj.new_fund_list = selectedFundsToSend


            // The request date and the event date are both set to the current date.
            obj.request_date = Utility.getCurrentDate()
            obj.event_date = Utility.getCurrentDate()
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.systematic_transfer_plan))
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(
                    null,
                    obj
                ),
                resources.getString(R.string.summary)
            )
        } catch (e: Exception) {
            // Any exception while building the request ends here, and the summary screen is not
            // opened. Examples are a calculated amount that toBigDecimal cannot parse, or a null
            // hit by one of the !! reads.
            Log.d("New STP", "New STP Exception")
        }
    }


}
