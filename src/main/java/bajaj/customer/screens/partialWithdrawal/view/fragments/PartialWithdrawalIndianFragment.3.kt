package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.AggregateWaiver
import com.jetbrains.handson.mpp.mobile.models.ChargeDetails
import com.jetbrains.handson.mpp.mobile.models.DisbursementAmount
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.GrossWithdrawalAmount
import com.jetbrains.handson.mpp.mobile.models.GstAmount
import com.jetbrains.handson.mpp.mobile.models.PartialWithdrawalData
import com.jetbrains.handson.mpp.mobile.models.RequestedAmount
import com.jetbrains.handson.mpp.mobile.models.TdsAmount
import com.jetbrains.handson.mpp.mobile.models.TransactionAmount
import com.jetbrains.handson.mpp.mobile.models.WaiverDetails
import com.jetbrains.handson.mpp.mobile.models.WithdrawalDetails
import com.jetbrains.handson.mpp.mobile.models.WithdrawalDistributionDetail
import com.jetbrains.handson.mpp.mobile.models.WithdrawalFee
import java.math.BigDecimal
import models.MulLovObj
import models.PolicyDetails

/**
 * policySelected is read only as PolicyDetails, and only inside the try below; any other type ends
 * in the catch, so no fee request is sent.
 */
class PartialWithdrawalIndianFragment(private val policySelected: Any?) : Fragment(),
    View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    lateinit var myContext: Context
    private var withdrawalMethods: ArrayList<MulLovObj>? = null

    // Recalculates the amounts shown on screen and, once the fund table is valid,
    // requests the fee and GST details for the withdrawal.
    private fun calculateCurrentAmountValues() {
        val totalValue = indianWithdrawalOptionListAdapter.totalAmount
        // A negative total skips everything below and resets the screen: net payable shows zero
        // and the total fund text is cleared.
        if (totalValue >= BigDecimal.valueOf(0)) {
            var totalValueStr: BigDecimal
            // Blank GST, TDS and fee fields add nothing. Filled ones have the rupee symbol and
            // commas removed before parsing. For example, GST 18, TDS 0 and fee 100 give 118.
            var totalOfTransaction: BigDecimal = BigDecimal(0.0.toString())
            if (binding.tvGst.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.tvGst.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            if (binding.tvTdsAmt.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.tvTdsAmt.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            if (binding.withdrawalFeesET.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.withdrawalFeesET.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            // Net payable is the fund total less all deductions, e.g. 10000 - 118 = 9882.
            val netPayableAmt = totalValue.toString().trim()
                .toBigDecimal() - totalOfTransaction
            val currFormattedNetPayableAmt = getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(netPayableAmt.toString())

            // view!! requires the fragment's view to exist, so this method may run only while the
            // view is created.
            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text =
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalValue.toString().trim().toString()
                )
            // If the fund table fails validation, the read-only figures are cleared and no request
            // is made.
            if (validationDoneForTable()) {
                val totAmt = Utility.removeCommaFromString(totalValue.toString())
                val withdrawalAmt =
                    Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                // The fee request goes out only when the total is at least 5000 and the entered
                // withdrawal amount equals it. Both sides go through Double before becoming
                // BigDecimal. This makes "5000" and "5000.00" compare equal, which BigDecimal's
                // scale-sensitive equals would not.
                if (BigDecimal(Utility.removeCommaFromString(totalValue.toString())) >= BigDecimal.valueOf(
                        5000
                    )
                    && BigDecimal("${totAmt.toDouble()}") == BigDecimal("${withdrawalAmt.toDouble()}")
                ) {
                    // Any exception while building the request, such as a failed cast or parse,
                    // ends in the catch below. Nothing is sent and the error is only logged.
                    try {
                        val feeGstRequest = FeesGSTReq()
                        feeGstRequest.user_id = AppConstants.Constants.USER_ID
                        feeGstRequest.request_source =
                            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                        feeGstRequest.feature_name = AppConstants.Constants.PARTWDRW
                        feeGstRequest.amount = totalValue.toString()
                        // policy_no is left unset when policy_ref is null or blank.
                        if (!(policySelected as PolicyDetails).policy_ref.isNullOrBlank())
                            feeGstRequest.policy_no = policySelected.policy_ref
                        feeGstRequest.serviceRefId = ""
                        feeGstRequest.backDateReason = "CORRECTION"
                        // Request, effective and event dates all use the same current date.
                        feeGstRequest.requestDate = Utility.getCurrentDate()
                        feeGstRequest.effectiveDate = Utility.getCurrentDate()
                        feeGstRequest.eventDate = Utility.getCurrentDate()

                        val data = PartialWithdrawalData()

                        val withdrawalDetails = WithdrawalDetails()
                        withdrawalDetails.withdrawalType = "ONE_TIME_PARTIAL_WITHDRAWAL"
                        if (!(policySelected as PolicyDetails).wheel_of_life.isNullOrBlank())
                            withdrawalDetails.investmentOptionType = policySelected.wheel_of_life
                        // The displayed method label is mapped back to its key by a
                        // case-insensitive match on value. The first match wins. With no label, no
                        // list or no match, withdrawalMethodType stays unset.
                        if (binding.selectWithdrawalMethod.text.toString().trim().isNotBlank()) {
                            if (!withdrawalMethods.isNullOrEmpty()) {
                                val list: ArrayList<MulLovObj> = ArrayList()
                                for (pos in withdrawalMethods!!) {
                                    val value = pos.value
                                    if (value.equals(
                                            binding.selectWithdrawalMethod.text.toString(),
                                            true
                                        )
                                    ) {
                                        list.add(pos)
                                    }
                                }
                                if (list.isNotEmpty())
                                    withdrawalDetails.withdrawalMethodType = list.get(0).key
                            }
                        }
                        if (getString(R.string.percentage).equals(
                                withdrawalDetails.withdrawalMethodType,
                                true
                            )
                        )
                            withdrawalDetails.withdrawalValue =
                                Utility.removeCommaFromString(binding.flatAmountET.text.toString())
                                    .toDouble()
                        else
                            withdrawalDetails.withdrawalValue =
                                Utility.removeCommaFromString(binding.flatAmountET.text.toString())
                                    .toDouble()

                        val requestedAmount = RequestedAmount()
                        requestedAmount.amount = totalValue.toDouble()
                        requestedAmount.currency = getString(R.string.inr)
                        withdrawalDetails.requestedAmount = requestedAmount

                        // These amounts all go out as 0.0 INR. Only requestedAmount carries the
                        // user's total.
                        val tdsAmt = TdsAmount()
                        tdsAmt.amount = 0.0
                        tdsAmt.currency = getString(R.string.inr)
                        withdrawalDetails.tdsAmount = tdsAmt

                        val gstAmt = GstAmount()
                        gstAmt.amount = 0.0
                        gstAmt.currency = getString(R.string.inr)
                        withdrawalDetails.gstAmount = gstAmt

                        val disbAmt = DisbursementAmount()
                        disbAmt.amount = 0.0
                        disbAmt.currency = getString(R.string.inr)
                        withdrawalDetails.disbursementAmount = disbAmt

                        val grossWithdrawalAmt = GrossWithdrawalAmount()
                        grossWithdrawalAmt.amount = 0.0
                        grossWithdrawalAmt.currency = getString(R.string.inr)
                        withdrawalDetails.grossWithdrawalAmount = grossWithdrawalAmt

                        val withdrawalFee = WithdrawalFee()
                        withdrawalFee.amount = 0.0
                        withdrawalFee.currency = getString(R.string.inr)
                        withdrawalDetails.withdrawalFee = withdrawalFee

                        // GROSS is sent as a fixed strategy, whatever is on screen.
                        withdrawalDetails.strategy = "GROSS"
                        withdrawalDetails.maxWithdrawalSelected = binding.cbMaxWithdrawal.isChecked

                        val fundDetailsList = ArrayList<WithdrawalDistributionDetail>()
                        // A per-fund breakdown is built only when an investment option is shown
                        // and it is not Wheel of Life (case-insensitive). Otherwise an empty list
                        // is sent.
                        if (!binding.investmentOptValTV.text.isNullOrBlank() &&
                            !binding.investmentOptValTV.text.toString().equals(
                                myContext.getString(R.string.wheel_of_life),
                                true
                            )
                        ) {
                            val updatedItems = indianWithdrawalOptionListAdapter.updatedItems
                            if (!updatedItems.isNullOrEmpty()) {
                                for (item in updatedItems) {
                                    val fundDetails = WithdrawalDistributionDetail()
                                    fundDetails.fundId = item.fund_id
                                    fundDetails.fundName = item.fund_name
                                    // The method key is resolved again per fund, with the same
                                    // first-match rule as for withdrawalMethodType.
                                    if (binding.selectWithdrawalMethod.text.toString().trim()
                                            .isNotBlank()
                                    ) {
                                        if (!withdrawalMethods.isNullOrEmpty()) {
                                            val list: ArrayList<MulLovObj> = ArrayList()
                                            for (pos in withdrawalMethods!!) {
                                                val value = pos.value
                                                if (value.equals(
                                                        binding.selectWithdrawalMethod.text.toString(),
                                                        true
                                                    )
                                                ) {
                                                    list.add(pos)
                                                }
                                            }
                                            if (list.isNotEmpty())
                                                fundDetails.fundTransactionMethod = list.get(0).key
                                        }
                                    }
                                    // A fund with a blank calculated_amount gets neither a
                                    // transaction value nor a transaction amount, but is still
                                    // added to the list.
                                    if (!item.calculated_amount.isNullOrBlank()) {
                                        // For the percentage method the value is the fund's
                                        // percentage, and transactionAmount still carries the
                                        // calculated amount. A null percentage throws here and
                                        // ends in the catch.
                                        if (binding.selectWithdrawalMethod.text.toString().equals(
                                                getString(R.string.percentage), true
                                            )
                                        )
                                            fundDetails.fundTransactionValue =
                                                item.percentage!!.toDouble()
                                        else
                                            fundDetails.fundTransactionValue =
                                                item.calculated_amount!!.toDouble()
                                        val transactionAmount = TransactionAmount()
                                        transactionAmount.amount =
                                            item.calculated_amount!!.toDouble()
                                        transactionAmount.currency = getString(R.string.inr)
                                        fundDetails.transactionAmount = transactionAmount
                                    }
                                    // Each fund value is set only when its source string is
                                    // non-blank. Otherwise that field is left unset.
                                    if (!item.regular_premium_fund_value.isNullOrBlank())
                                        fundDetails.regularFundValue =
                                            item.regular_premium_fund_value.toString().toDouble()
                                    if (!item.topup_premium_eligible_fund_value.isNullOrBlank())
                                        fundDetails.topUpEligibleFundValue =
                                            item.topup_premium_eligible_fund_value.toString()
                                                .toDouble()
                                    if (!item.topup_premium_fund_value.isNullOrBlank())
                                        fundDetails.topUpFundValue =
                                            item.topup_premium_fund_value.toString().toDouble()
                                    fundDetailsList.add(fundDetails)
                                }
                            }
                        }
                        withdrawalDetails.withdrawalDistributionDetails = fundDetailsList


                        val chargesDetails = ChargeDetails()
                        // The same GstAmount object is used in both withdrawalDetails and
                        // chargeDetails, so a change to one is seen in the other.
                        chargesDetails.gstAmount = gstAmt

                        val waiverDetails = WaiverDetails()

                        val aggregateWaiver = AggregateWaiver()
                        // No waiver is requested: nothing is marked waived and the reason is
                        // empty.
                        aggregateWaiver.completelyWaived = false
                        waiverDetails.aggregateWaiver = aggregateWaiver
                        waiverDetails.chargeWaived = false
                        waiverDetails.waiveOffReason = ""

                        chargesDetails.waiverDetails = waiverDetails


                        data.chargeDetails = chargesDetails
                        data.withdrawalDetails = withdrawalDetails
                        feeGstRequest.partialWithdrawalData = data

                        // The request is handed off only after chargeDetails and withdrawalDetails
                        // are both attached.
                        calculateFessGSTAPI(feeGstRequest)
                    } catch (ex: Exception) {
                        Log.d("PW Indian Frag", "PW Indian Frag Exception")
                    }
                }
            } else {
                clearReadOnlyData()
            }
        } else {
            binding.tvNetPayableAmountVal.text = getString(R.string.rupees_symbol) + " 0"
            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text = ""
            clearReadOnlyData()
        }
    }

}
