package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.FundDetailRes
import models.FundDetails
import models.PolicyDetails

class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    private lateinit var dcListAdapter: DirectCreditListAdapter

    var fundDetailRes: FundDetailRes? = null
    lateinit var myContext: Context
    private val policySelected: Any? = null
    private var dcListData: ArrayList<BankDetailsParams>? = null

    /**
     * Calculate Total Eligible Fund value based on total_eligible_fund_value.
     * If total_eligible_fund_value is blank, the regular premium value of the first fund is used
     * for Opus policies, otherwise the regular and top-up premium values of all funds are added up.
     */
    fun calculateTotalFundValue(): String {
        var totalEligibleFundAmount = 0.0
        try {
            fundDetailRes?.let { fundDetailRes ->

                if (!fundDetailRes.total_eligible_fund_value.isNullOrBlank()) {
                    // Only a positive total counts; a zero or negative total leaves the result at
                    // 0.0.
                    if (Utility.removeCommaFromString(fundDetailRes.total_eligible_fund_value.toString()).toDouble() > 0) {
                        totalEligibleFundAmount += Utility.removeCommaFromString(
                            fundDetailRes.total_eligible_fund_value.toString()
                                .removePrefix(getString(R.string.rupees_symbol).trim())
                        ).toDouble()
                    }
                } else {
                    if (!fundDetailRes.fund_details.isNullOrEmpty()) {
                        // Partial Withdrawal - Opus product
                        if ((policySelected as PolicyDetails).is_opus_policy().equals(getString(R.string.y), true)) {
                            // Opus policies take only the first fund's regular premium value and
                            // ignore top-up values. This is an assignment, not a running sum.
                            if (!fundDetailRes.fund_details!![0].regular_premium_eligible_fund_value.isNullOrBlank()) {
                                totalEligibleFundAmount = Utility.removeCommaFromString(
                                    fundDetailRes.fund_details!![0].regular_premium_eligible_fund_value.toString()
                                        .removePrefix(getString(R.string.rupees_symbol).trim())
                                ).toDouble()
                            }
                        } else {
                            // Partial Withdrawal - Other product
                            (fundDetailRes.fund_details as ArrayList<FundDetails>).forEach { fundDetail ->
                                if (!fundDetail.regular_premium_eligible_fund_value.isNullOrBlank()) {
                                    // Other products add regular and top-up values across every
                                    // fund. For example, funds (1,000 / 200) and (500 / blank)
                                    // give 1700.0. A blank value is skipped rather than counted as
                                    // zero.
                                    totalEligibleFundAmount += Utility.removeCommaFromString(
                                        fundDetail.regular_premium_eligible_fund_value.toString()
                                            .removePrefix(getString(R.string.rupees_symbol).trim())
                                    ).toDouble()
                                }
                                if (!fundDetail.topup_premium_eligible_fund_value.isNullOrBlank()) {
                                    totalEligibleFundAmount += Utility.removeCommaFromString(
                                        fundDetail.topup_premium_eligible_fund_value.toString()
                                            .removePrefix(getString(R.string.rupees_symbol).trim())
                                    ).toDouble()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // the amount summed up so far is returned
        }
        // Double.toString yields plain text such as "1700.0", with no grouping commas or rupee
        // symbol.
        return totalEligibleFundAmount.toString()
    }

    override fun onClick(mView: View?) {
        when (mView?.id) {
            R.id.saveAndNextBT -> {
                if (!isValid()) {
                    return
                }
                // This clears any earlier table error, so a message from a previous attempt
                // doesn't stay on screen when this one passes.
                showTableError(getString(R.string.dummy_text), false)
                // The total is read back from the on-screen text, not from
                // calculateTotalFundValue. It is trimmed before the rupee prefix is removed, so
                // leading spaces can't block the prefix match.
                val totalfundValue =
                    Utility.removeCommaFromString(
                        view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text.toString().trim()
                    )
                        .removePrefix(getString(R.string.rupees_symbol))

                // Check if Gross fund value is empty or Zero.
                if (totalfundValue.isNullOrBlank()) {
                    showTableError(
                        getString(R.string.partial_withdrawal_table_amount_error),
                        true
                    )
                } else if (totalfundValue.trim().equals("0", true)) {
                    // Only the exact text "0" is treated as zero here. A value like "0.0" goes on
                    // to the numeric comparisons below.
                    showTableError(
                        getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )

                } else if (!totalfundValue.trim().equals("0", true)) {
                    // max withdrawal not selected and no amount entered
                    when {
                        !binding.cbMaxWithdrawal.isChecked && binding.withdrawalAmtET.text.toString().isNullOrBlank() -> {
                            when {
                                // (Amount) Total eligibility > total withdrawal
                                (totalfundValue.trim().toDouble() > Utility.removeCommaFromString(
                                    binding.withdrawalAmtET.text.toString()
                                ).toDouble()) -> {
                                    validationErrorAlert(
                                        getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                                    )
                                }
                                else -> {
                                    proceedWithDataMapping()
                                }
                            }
                        }
                        (totalfundValue.trim().toDouble() < Utility.removeCommaFromString(
                            (binding.withdrawalAmtET.text.toString())
                        ).toDouble() || totalfundValue.trim()
                            .toDouble() > Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                            .toDouble()) -> {
                            // (Amount) Total eligibility differs from total withdrawal
                            if (binding.selectWithdrawalMethod.text.toString()
                                    .equals(getString(R.string.percentage), true)
                            ) {
                                // Percentage and amount methods show the same message. Either way,
                                // the withdrawal must equal the total eligible value.
                                showTableError(
                                    getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                                    true
                                )

                            } else {
                                showTableError(
                                    getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                                    true
                                )
                            }

                        }
                        else -> {
                            // Reached only when the entered amount equals the total numerically,
                            // e.g. total "1700.0" against entry "1,700".
                            proceedWithDataMapping()
                        }

                    }
                }


            }
            R.id.registerNewAccountTV -> {
                try {
                    // Documents uploaded for an earlier account choice are cleared before the bank
                    // selection changes.
                    resetDocUpload()
                    if (!dcListData.isNullOrEmpty()) {
                        // Every listed direct-credit account is deselected, so a listed account is
                        // never left selected alongside a new registration.
                        for (params in dcListData!!) {
                            params.setSetSelected(false)
                        }
                        dcListAdapter.notifyDataSetChanged()
                    }
                    // Opus policies register a new account through the DC activation screen, not
                    // the inline bank form.
                    if ((policySelected as PolicyDetails).is_opus_policy().equals(getString(R.string.y), true)) {
                        binding.groupBankDetails.visibility = View.GONE
                        // List checkboxes are disabled while the new-account path is in use.
                        dcListAdapter.disableCheckBoxSelection(true)
                        // The screen opens only if some policy is eligible for updating bank
                        // details. Otherwise the no-eligible-policy alert is shown.
                        if (Utility.isThereEligiblePolicy(
                                myContext,
                                getString(R.string.update_bank_details)
                            )
                        ) {
                            NavUtil.navWithBackStack(
                                myContext,
                                DCActivationFragment(),
                                resources.getString(R.string.update_bank_details)
                            )
                        } else {
                            Utility.noEligiblePolicyAlert(myContext, true)
                        }
                    } else {
                        // For other policies the link toggles the inline bank form. List
                        // checkboxes are enabled only while that form is hidden.
                        if (binding.groupBankDetails.visibility == View.VISIBLE) {
                            binding.groupBankDetails.visibility = View.GONE
                            dcListAdapter.disableCheckBoxSelection(true)
                        } else {
                            binding.groupBankDetails.visibility = View.VISIBLE
                            dcListAdapter.disableCheckBoxSelection(false)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
            }
        }
    }

}
