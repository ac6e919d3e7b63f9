package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import java.math.BigDecimal
import models.FundDetails
import models.PolicyDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,
    OTPHandler, BackDataLossHandler {
    /**
     * binding, myContext and selectedPolicy must all be set before loadSwitchOutFunds runs,
     * because it reads each of them.
     */
    lateinit var binding: FragmentSystematicTransferPlanBinding
    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    lateinit var myContext: Context
    lateinit var selectedPolicy: PolicyDetails

    // Shows the switch-out columns matching the selected fund type and fills in the fund totals.
    private fun loadSwitchOutFunds(fundDetailsList: List<FundDetails>?) {
        var totalFundValue: BigDecimal = BigDecimal.valueOf(0L)
        var totalSwitchOut: BigDecimal = BigDecimal.valueOf(0L)
        var overallAmount: BigDecimal = BigDecimal.valueOf(0L)
        var totalFundValueRP: BigDecimal = BigDecimal.valueOf(0L)
        var totalFundValueTP: BigDecimal = BigDecimal.valueOf(0L)

        // Columns 7 to 12 show regular and top-up values separately and replace columns 2 to 6.
        // This only happens when the fund type is "both" and the policy's opus flag equals "y",
        // ignoring case. Any other combination shows the standard columns.
        if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),ignoreCase = true)
            && selectedPolicy.is_opus_policy().toString().isNotBlank()
            && selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y),ignoreCase = true)
        ) {
            binding.newSTPLayout.swOutLay.column2.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column3.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column4.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column5.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column6SwitchOut.visibility = View.GONE

            binding.newSTPLayout.swOutLay.tvTotalFV.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTNoOfUnits.visibility = View.GONE
            binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column7.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column8.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column9.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column10.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column11Cal.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column12.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column12Cal.visibility = View.VISIBLE

            binding.newSTPLayout.swOutLay.tvTotalCol7.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol8.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol9.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol10.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol12.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE

        } else {
            binding.newSTPLayout.swOutLay.column2.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column3.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column4.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column5.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column6SwitchOut.visibility = View.VISIBLE

            binding.newSTPLayout.swOutLay.tvTotalFV.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTNoOfUnits.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column7.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column8.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column9.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column10.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column11Cal.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column12.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column12Cal.visibility = View.GONE

            binding.newSTPLayout.swOutLay.tvTotalCol7.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol8.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol9.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol10.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol12.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.GONE

        }

        // A null or empty list leaves every total at zero, and the labels below still get written
        // with zero values.
        if (fundDetailsList?.isNotEmpty() == true) {
            for(item in fundDetailsList) {
                // A blank or null value adds nothing to the total. For example, a regular value of
                // "1000.50" with a blank top-up gives a fundValue of 1000.50.
                var fundValue = BigDecimal.valueOf(0L)

                if (!item.regular_premium_fund_value.isNullOrBlank()) {
                    // BigDecimal(String) throws NumberFormatException on non-numeric text, which
                    // stops the whole refresh.
                    fundValue = fundValue.plus(BigDecimal(item.regular_premium_fund_value.toString()))
                    totalFundValueRP = totalFundValueRP.plus(
                        BigDecimal(item.regular_premium_fund_value.toString()))
                }

                if (!item.topup_premium_fund_value.isNullOrBlank()) {
                    fundValue = fundValue.plus(BigDecimal(item.topup_premium_fund_value.toString()))
                    totalFundValueTP = totalFundValueTP.plus(BigDecimal(item.topup_premium_fund_value.toString()))
                }

                // Unlike the unit total, the fund value total always includes both regular and
                // top-up values, whatever fund type is selected.
                totalFundValue = totalFundValue.plus(fundValue)
                // The switch-out total counts units, not money, and depends on the selected fund
                // type. For example, with regular 10.5 and top-up 2.25, "both" gives 12.75, the
                // regular type gives 10.5 and the top-up type gives 2.25.
                if (!item.regular_premium_units.isNullOrBlank() && (binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.regular_fund), ignoreCase = true)
                    || binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true))) {
                    totalSwitchOut = totalSwitchOut.plus(BigDecimal(item.regular_premium_units.toString()))
                }

                if (!item.topup_premium_units.isNullOrBlank() && (binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.top_up_fund), ignoreCase = true)
                    || binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true))) {
                    totalSwitchOut = totalSwitchOut.plus(BigDecimal(item.topup_premium_units.toString()))
                }

                if (!item.calculated_amount.isNullOrBlank()) {
                    overallAmount = overallAmount.plus(BigDecimal(item.calculated_amount.toString()))
                }
            }
        }



        // view!! throws if this runs before the fragment's view exists or after it has been
        // destroyed. findViewById returns the first view with the matching id.
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalFV).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValue.toString())
        // Formatting a BigDecimal with "%.4f" rounds half up to four decimals in the default
        // locale. For example, 12.75 becomes "12.7500".
        view!!.findViewById<AppCompatTextView>(R.id.tvTNoOfUnits).text = String.format("%.4f", totalSwitchOut)
        binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(overallAmount.toString())
        // Unlike the gross amount above, this label has no rupee symbol in front.
        view!!.findViewById<AppCompatTextView>(R.id.totalAmountValTV).text = Utility.getFormattedAmount(overallAmount.toString())
        view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
        // This runs after the branch above, so column6SwitchOut always ends up hidden, even though
        // the else branch made it visible.
        view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol7).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValueRP.toString())
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol8).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValueTP.toString())
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol9).text = String.format("%.4f", totalSwitchOut)


        // The adapter must already be initialised, because a lateinit property that was never set
        // throws when read.
        currentFundsListAdapter.notifyDataSetChanged()
    }


}
