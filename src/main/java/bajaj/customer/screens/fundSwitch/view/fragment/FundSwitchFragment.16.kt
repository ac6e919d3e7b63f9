package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import com.google.gson.Gson
import java.math.BigDecimal
import models.FundDetailRes
import models.FundDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    private lateinit var binding: FragmentFundSwitchBinding
    internal lateinit var myContext: Context
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private var displayFundTypeDropdown = false

    internal var fundDetailRes: FundDetailRes? = null
    internal val gson = Gson()
    internal var fundDetailBackupStr: String? = null

    /**
     * Lower flags reset more state. 1 also clears the policy number and rebuilds both tables, 2
     * keeps the policy, 3 keeps the fund type, 4 and 5 clear only the switch-in choice, and 6 and
     * 7 clear only read-only data. Unknown flags do nothing.
     */
    private fun refreshPageContent(refreshFlag: Int) {
        when (refreshFlag) {
            1 -> {
                binding.includePolicyEntry.etPolicyNo.setText("")
                binding.selectFundType.setText("")
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        loadSwitchOutTable(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response, false)
                    }
                }
                clearReadOnlyData()
            }

            2 -> {
                binding.selectFundType.setText("")
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        // The switch-out rows are filtered by whatever text the fund type field
                        // holds at this point.
                        changeSwitchOutTableData(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response)
                    }
                }
                clearReadOnlyData()
            }

            3 -> {
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response)
                    }
                }
                clearReadOnlyData()
            }

            4 -> {
                binding.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }

            5 -> {
                binding.selectSwitchInFund.setText("")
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

    internal fun decideFundTypeVisibility() {
        fundDetailRes?.let { fundDetailRes ->
            // The fund type dropdown is only shown when some fund holds a top-up value
            if (fundDetailRes.fund_details!!.filter {
                    !it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0"
                }.isNotEmpty()) {
                displayFundTypeDropdown = true
            } else {
                displayFundTypeDropdown = false
            }

            if (displayFundTypeDropdown) {
                binding.tvFundSwitch.visibility = View.VISIBLE
                binding.frmFundType.visibility = View.VISIBLE
                displayConfig(2)
            } else {
                binding.tvFundSwitch.visibility = View.GONE
                binding.frmFundType.visibility = View.GONE
                // With the dropdown hidden, the fund type is set to regular so that switch-out
                // filtering still has a type to match.
                binding.selectFundType.setText(getString(R.string.regular_fund))
                displayConfig(3)
            }
        }
    }

    private fun changeSwitchOutTableData(fundDetailRes: FundDetailRes) {
        val selectedFundType = binding.selectFundType.text.toString().trim()
        Log.d("FS:selectedFundType:", selectedFundType)

        if (!fundDetailRes.fund_details.isNullOrEmpty()) {
            val filteredList = arrayListOf<FundDetails>()
            filteredList.clear()
            fundDetailRes.fund_details!!.forEach {
                // Types are matched to string resources ignoring case, and a value of "0" or "00"
                // counts as no holding. Any other type text leaves the filtered list empty.
                if (selectedFundType.equals(getString(R.string.regular_fund), true)) {
                    if (!it.regular_premium_fund_value.isNullOrBlank() && it.regular_premium_fund_value != "0" && it.regular_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                } else if (selectedFundType.equals(getString(R.string.top_up_fund), true)) {
                    if (!it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0" && it.topup_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                } else if (selectedFundType.equals(getString(R.string.both), true)) {
                    // "Both" keeps only funds that hold both a regular and a top-up value.
                    if (!it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0" && it.topup_premium_fund_value != "00" && !it.regular_premium_fund_value.isNullOrBlank() && it.regular_premium_fund_value != "0" && it.regular_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                }
            }

            //Populate filtered list
            try {
                loadSwitchOutFunds(filteredList)
                currentFundsListAdapter?.updateFundType(binding.selectFundType.text.toString().trim())
                currentFundsListAdapter?.updateDataList(
                    filteredList, binding.selectFundType.text.toString()
                )
                currentFundsListAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // On failure the switch-out section is hidden and the fund type is cleared, so a
                // type must be chosen again.
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                Utility.displayError(
                    myContext,
                    "Unable to process your request, please retry after sometime.",
                    false
                )
                binding.selectFundType.setText("", false)
            }
        }
    }

    /**
     * Example: entered "2500", total "10,000" gives 2500 / 10000 * 100 = 25.0, formatted as
     * "25.00". The total may hold commas but the entered amount may not, and a non-numeric value
     * throws NumberFormatException. A zero total gives Infinity, which BigDecimal cannot parse.
     */
    private fun calculatePercentage(enteredAmount: String?, totalAmount: String?): String {
        // A non-blank amount without a total is returned unchanged
        var percentage = enteredAmount.orEmpty()
        if (!enteredAmount.isNullOrBlank() && !totalAmount.isNullOrBlank()) {
            val calculatedVal =
                (enteredAmount.toDouble() / Utility.removeCommaFromString(totalAmount.toString()).toDouble()) * 100.0
            val formattedVal = String.format("%.2f", calculatedVal)
            percentage = BigDecimal(formattedVal).toString()
        } else if (enteredAmount.isNullOrBlank()) {
            // A blank amount gives "0.0" even when a total is present.
            percentage = "0.0"
        }
        return percentage
    }

    private fun getBackupObj(): FundDetailRes? {
        // Returns null when no backup is stored. Otherwise each call parses a new object from the
        // stored JSON.
        return fundDetailBackupStr?.let { gson.fromJson(it, FundDetailRes::class.java) }
    }
}
