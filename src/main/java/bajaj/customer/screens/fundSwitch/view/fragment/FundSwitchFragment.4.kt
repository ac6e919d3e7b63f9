package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import models.FundDetailRes
import models.NewFundList
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    private lateinit var selectedPolicy: PolicyDetails
    private var currentPolicy: PolicyDetails? = null

    lateinit var policyDropdownValues: ArrayList<String>

    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context
    var fundDetailRes: FundDetailRes? = null
    var switchOutList: ArrayList<String>? = null
    private lateinit var amountCalFlagSwOut : String

    private var transferFundsListAdapter: TransferFundsListAdapter? = null
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null

    private fun loadSwitchInFunds(fundDetails: List<NewFundList>?) {
        // Both sums start at zero, so a null or empty list shows a total of 0.
        var calculated_amount_sum_amount = BigDecimal.valueOf(0)
        var calculated_current_amount_sum_amount = BigDecimal.valueOf(0)
        if (!fundDetails.isNullOrEmpty()) {
            for (details in fundDetails) {
                // Blank amounts are skipped so BigDecimal never parses an empty string; decimal
                // addition keeps the sum exact, e.g. "100.50" plus "200.25" gives 300.75.
                if ("${details.calculated_amount}".isNotBlank()) {
                    calculated_amount_sum_amount =
                        calculated_amount_sum_amount.add(BigDecimal("${details.calculated_amount}"))

                    // This sum adds the same amount as the one above, so all three labels show the
                    // same total.
                    calculated_current_amount_sum_amount =
                        calculated_current_amount_sum_amount.add(BigDecimal("${details.calculated_amount}"))

                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).text = Utility
            .getFormattedAmount(calculated_amount_sum_amount.toString())
        requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).text =
            Utility
                .getFormattedAmount(
                    calculated_current_amount_sum_amount.toString()
                )
        requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text =
            resources.getString(R.string.rupees_symbol) + " " + Utility
                .getFormattedAmount(
                    calculated_current_amount_sum_amount.toString()
                )
        requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).visibility =
            View.GONE
        // The adapter must already exist before this runs.
        transferFundsListAdapter!!.notifyDataSetChanged()
    }

    private fun setSpinnerVal() {
        val items: List<String> = policyDropdownValues.toList()
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireContext(), R.layout.item_spinner, items)

        // The match on policy_ref is exact and the last match wins; with no current policy, a
        // single entry is picked automatically, otherwise nothing is.
        val index = if (currentPolicy != null) {
            items.indexOfLast {
                it == "${currentPolicy!!.policy_ref}"
            }
        } else {
            if (items.size == 1) {
                0
            } else {
                -1
            }
        }

        // Passing false to setText fills the field without filtering the dropdown; with no match,
        // setItemValue(null) leaves no policy selected.
        if (index != -1) {
            requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
                .setText(adapter.getItem(index), false)
            setItemValue(adapter.getItem(index)!!)
        } else {
            setItemValue(null)
        }

        // The adapter is attached after preselection; picking from the list passes the chosen text
        // to setItemValue.
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .setAdapter(adapter)
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .setOnItemClickListener { arg0, _, arg2, _ ->
                val selectedItem = arg0.getItemAtPosition(arg2).toString()
                Log.d("FS:selectedItem", arg0.getItemAtPosition(arg2).toString())
                setItemValue(selectedItem)
            }
    }

    fun loadSwitchOutSpinners() {
        val items: List<String> =
            if (!switchOutList.isNullOrEmpty()) {
                // A null or blank Opus flag counts as non-Opus; for "Y" (any case) only
                // flat-amount entries survive, in list order.
                if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                    // Opus policies only offer the flat amount switch-out method
                    if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                        val itemsHolder: ArrayList<String> = ArrayList()
                        switchOutList!!.forEach { item ->
                            if (item.equals(getString(R.string.flat_amount_), true)) {
                                itemsHolder.add(item)
                            }
                        }
                        itemsHolder
                    } else {
                        switchOutList!!
                    }
                } else {
                    switchOutList!!
                }
            } else {
                ArrayList()
            }

        val itemsVal: List<String> = items.toList()
        ArrayAdapter<String>(requireContext(), R.layout.item_spinner, itemsVal)

        // The first method is auto-selected and applied at once, so this expects at least one
        // entry.
        val selectedItem = itemsVal[0]
        requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund)
            .setText(selectedItem)
        switchOutSpinnerSuccess(selectedItem)
        Log.d("TAG", "loadSwitchOutSpinners: selectedItem2 "+selectedItem)
    }

    private fun switchOutSpinnerSuccess(selectedItem: String?) {
        requireView().findViewById<TextInputLayout>(R.id.frmSwitchOutMethod).error = null
        requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).error = null

        amountCalFlagSwOut = ""
        binding.swOutLay.totalAmountValTV.text = ""
        binding.swOutLay.totalFinalAmountValTV.text = ""
        binding.swOutLay.tvTotalCol11.text = ""
        binding.swOutLay.tvTotalAmtCol11.text = ""
        binding.swOutLay.tvTotalCol12.text = ""
        binding.swOutLay.tvTotalAmtCol12.text = ""

        // Errors and old totals are cleared first so nothing stale survives a method change; the
        // table is rebuilt only for a non-blank method with fund details, and fundDetailRes must
        // already be set.
        if (!selectedItem.isNullOrBlank() && !fundDetailRes!!.fund_details.isNullOrEmpty()) {
            getBackupObj()?.let {
                loadSwitchOutTable(it)
            }
            displayConfig(4)

            switchOutSpinnerSuccessItemSelected(selectedItem)
            currentFundsListAdapter?.notifyDataSetChanged()
        }
        // Switch-in choices are reloaded even when the switch-out table was not rebuilt.
        loadSwitchInSpinners()
    }

    /**
     * Applies column layout for the chosen switch-out method and records it as the calculation
     * flag.
     */
    private fun switchOutSpinnerSuccessItemSelected(selectedItem: String){
        try {
            amountCalFlagSwOut = selectedItem
            when {
                // For a flat amount, Opus policies with fund type "both" hide the calculated
                // columns and label columns 11 and 12 as regular and top-up amounts; other
                // policies hide the final-amount column.
                selectedItem.equals(getString(R.string.flat_amount_), true) -> {
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) &&
                        !"${selectedPolicy.is_opus_policy}".isNullOrBlank()
                    ) {
                        if ("${selectedPolicy.is_opus_policy}".equals(
                                getString(
                                    R.string.y
                                ), true
                            )
                        ) {
                            requireView().findViewById<AppCompatTextView>(R.id.column11Cal).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.column12Cal).visibility = View.GONE
                            binding.swOutLay.column11.setText(getString(R.string.regular_fund_amount))
                            binding.swOutLay.column12.setText(getString(R.string.topup_fund_amount))
                            binding.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                            binding.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
                    }
                    currentFundsListAdapter?.notifyDataSetChanged()
                }
                // For a percentage, Opus policies with fund type "both" show per-fund percentage
                // columns; other policies show the final-amount column.
                selectedItem.equals(getString(R.string.percentage), true) -> {
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) &&
                        !"${selectedPolicy.is_opus_policy}".isNullOrBlank()
                    ) {
                        if ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), true)) {
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.column11Cal).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.column12Cal).visibility = View.VISIBLE
                            binding.swOutLay.column11.setText(getString(R.string.regular_fund_percentage))
                            binding.swOutLay.column12.setText(getString(R.string.topup_fund_percentage))
                            binding.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                            binding.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.VISIBLE
                    }
                    currentFundsListAdapter?.notifyDataSetChanged()
                }
            }
            // The chosen method is published to the shared SWOUT_AMT_CAL_FLAG; text matching
            // neither branch is still stored, and a thrown exception skips this line and is only
            // logged.
            AppConstants.Constants.SWOUT_AMT_CAL_FLAG = amountCalFlagSwOut
        }catch (e: Exception){
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }
}
