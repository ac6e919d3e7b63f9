package bajaj.customer.screens.fundSwitch.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import java.math.BigDecimal
import models.FundDetails
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    /**
     * Must be assigned before loadSwitchOutFunds runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myContext: Context

    private var currentFundsListAdapter: CurrentFundsListAdapter? = null

    /**
     * Like myContext, selectedPolicy and binding must be set before loadSwitchOutFunds reads them.
     */
    private lateinit var selectedPolicy: PolicyDetails
    private lateinit var binding: FragmentFundSwitchBinding

    /**
     * Resets which switch-out columns are visible, then sums the funds' string amounts into totals
     * and writes them to the footer views. The fragment view must exist, because requireView
     * throws IllegalStateException otherwise.
     */
    @SuppressLint("SetTextI18n")
    private fun loadSwitchOutFunds(fundDetails: List<FundDetails>?) {
        // This is the combined regular plus top-up value; the 2 and 3 totals keep regular and
        // top-up apart. BigDecimal keeps the decimal strings exact when summed.
        var totalSwitchOutAmount = BigDecimal.valueOf(0)
        var totalSwitchOutAmount2 = BigDecimal.valueOf(0)
        var totalSwitchOutAmount3 = BigDecimal.valueOf(0)
        var totalUnits = BigDecimal.valueOf(0)
        var totalCalculatedAmount = BigDecimal.valueOf(0)

        var capFundVal = BigDecimal.valueOf(0)
        var capFundUni = BigDecimal.valueOf(0)
        // OPUS policies with both fund types selected show the regular/top-up split columns
        binding.let { itb ->
            if (itb.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), ignoreCase = true)
                && selectedPolicy.is_opus_policy.toString().isNotBlank()
                && selectedPolicy.is_opus_policy.toString()
                    .equals(getString(R.string.y), ignoreCase = true)
            ) {
                itb.swOutLay.column2.visibility = GONE
                itb.swOutLay.column3.visibility = GONE
                itb.swOutLay.column4.visibility = GONE
                itb.swOutLay.column5.visibility = GONE
                itb.swOutLay.column6SwitchOut.visibility = GONE
                itb.swOutLay.tvTotalFV.visibility = GONE
                itb.swOutLay.tvTNoOfUnits.visibility = GONE
                itb.swOutLay.totalAmountValTV.visibility = GONE
                itb.swOutLay.column7.visibility = VISIBLE
                itb.swOutLay.column8.visibility = VISIBLE
                itb.swOutLay.column9.visibility = VISIBLE
                itb.swOutLay.column10.visibility = VISIBLE
                itb.swOutLay.column11.visibility = VISIBLE
                itb.swOutLay.column11Cal.visibility = VISIBLE
                itb.swOutLay.column12.visibility = VISIBLE
                itb.swOutLay.column12Cal.visibility = VISIBLE
                itb.swOutLay.tvTotalCol7.visibility = VISIBLE
                itb.swOutLay.tvTotalCol8.visibility = VISIBLE
                itb.swOutLay.tvTotalCol9.visibility = VISIBLE
                itb.swOutLay.tvTotalCol10.visibility = VISIBLE
                itb.swOutLay.tvTotalCol11.visibility = VISIBLE
                itb.swOutLay.tvTotalAmtCol11.visibility = VISIBLE
                itb.swOutLay.tvTotalCol12.visibility = VISIBLE
                itb.swOutLay.tvTotalAmtCol12.visibility = VISIBLE

                // Product "75" relabels columns 2 and 3 and shows capital columns 15 and 16 in
                // either layout.
                if (selectedPolicy.product_id.equals("75", true)) {
                    itb.swOutLay.column2.text =
                        getString(R.string.accumulated_funds_values)
                    itb.swOutLay.column3.text =
                        getString(R.string.accumulated_fund_units)
                    itb.swOutLay.column15.visibility = VISIBLE
                    itb.swOutLay.column16.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol15.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol16.visibility = VISIBLE
                }
            } else {
                itb.swOutLay.column2.visibility = VISIBLE
                itb.swOutLay.column3.visibility = VISIBLE
                itb.swOutLay.column4.visibility = VISIBLE
                itb.swOutLay.column5.visibility = VISIBLE
                itb.swOutLay.column6SwitchOut.visibility = VISIBLE
                itb.swOutLay.tvTotalFV.visibility = VISIBLE
                itb.swOutLay.tvTNoOfUnits.visibility = VISIBLE
                itb.swOutLay.totalAmountValTV.visibility = VISIBLE

                if (selectedPolicy.product_id.equals("75", true)) {
                    itb.swOutLay.column2.text =
                        getString(R.string.accumulated_funds_values)
                    itb.swOutLay.column3.text =
                        getString(R.string.accumulated_fund_units)
                    itb.swOutLay.column15.visibility = VISIBLE
                    itb.swOutLay.column16.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol15.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol16.visibility = VISIBLE
                }
                itb.swOutLay.column7.visibility = GONE
                itb.swOutLay.column8.visibility = GONE
                itb.swOutLay.column9.visibility = GONE
                itb.swOutLay.column10.visibility = GONE
                itb.swOutLay.column11.visibility = GONE
                itb.swOutLay.column11Cal.visibility = GONE
                itb.swOutLay.column12.visibility = GONE
                itb.swOutLay.column12Cal.visibility = GONE
                itb.swOutLay.tvTotalCol7.visibility = GONE
                itb.swOutLay.tvTotalCol8.visibility = GONE
                itb.swOutLay.tvTotalCol9.visibility = GONE
                itb.swOutLay.tvTotalCol10.visibility = GONE
                itb.swOutLay.tvTotalCol11.visibility = GONE
                itb.swOutLay.tvTotalAmtCol11.visibility = GONE
                itb.swOutLay.tvTotalCol12.visibility = GONE
                itb.swOutLay.tvTotalAmtCol12.visibility = GONE
            }
        }

        // A null or empty list leaves every total at zero, and the footers still show those zero
        // values.
        if (!fundDetails.isNullOrEmpty()) {
            fundDetails.forEach { fundDetail ->
                var subSwitchOutAmt = BigDecimal.valueOf(0)

                // Blank values are skipped. A non-blank value that is not a number throws
                // NumberFormatException out of this method, since only the capital fields sit
                // inside the try.
                if (!fundDetail.regular_premium_fund_value.isNullOrBlank()) {
                    subSwitchOutAmt =
                        subSwitchOutAmt.add(BigDecimal(fundDetail.regular_premium_fund_value.toString()))
                    totalSwitchOutAmount2 = totalSwitchOutAmount2.add(
                        BigDecimal(
                            fundDetail.regular_premium_fund_value.toString()
                        )
                    )
                }

                // Capital fund value and unit totals for OPUS funds
                try {
                    // A bad capital value is only logged. The fund value is added before the unit
                    // is parsed, so a bad unit still leaves that fund's value in capFundVal, while
                    // a bad value skips that fund's unit as well.
                    if (!fundDetail.capital_fund_value.isNullOrBlank()) {
                        capFundVal = capFundVal.add(
                            BigDecimal(
                                fundDetail.capital_fund_value.toString()
                            )
                        )
                    }

                    if (!fundDetail.capital_unit.isNullOrBlank()) {
                        capFundUni = capFundUni.add(
                            BigDecimal(
                                fundDetail.capital_unit.toString()
                            )
                        )
                    }
                } catch (e: Exception) {
                    Log.d("CUG ERROR: ", e.localizedMessage)
                }

                if (!fundDetail.topup_premium_fund_value.isNullOrBlank()) {
                    subSwitchOutAmt =
                        subSwitchOutAmt.add(BigDecimal(fundDetail.topup_premium_fund_value.toString()))
                    totalSwitchOutAmount3 = totalSwitchOutAmount3.add(
                        BigDecimal(
                            fundDetail.topup_premium_fund_value.toString()
                        )
                    )
                }
                // The fund value counts regular and top-up whatever fund type is selected. For
                // example, 1000.50 regular plus 250 top-up adds 1250.50.
                totalSwitchOutAmount = totalSwitchOutAmount.add(subSwitchOutAmt)


                // Units, unlike values, follow the selected fund type. Regular 10.5 and top-up
                // 2.25 give 12.75 for both, but 10.5 for regular only.
                if (!fundDetail.regular_premium_units.isNullOrBlank()) {

                    if (binding.selectFundType.text.toString()
                            .equals(
                                myContext.getString(R.string.regular_fund),
                                ignoreCase = true
                            ) || binding.selectFundType.text.toString()
                            .equals(myContext.getString(R.string.both), ignoreCase = true)
                    ) {
                        totalUnits =
                            totalUnits.add(BigDecimal(fundDetail.regular_premium_units.toString()))
                    }
                }

                if (!fundDetail.topup_premium_units.isNullOrBlank()) {
                    if (binding.selectFundType.text.toString()
                            .equals(
                                myContext.getString(R.string.top_up_fund),
                                ignoreCase = true
                            ) || binding.selectFundType.text.toString()
                            .equals(myContext.getString(R.string.both), ignoreCase = true)
                    ) {
                        totalUnits =
                            totalUnits.add(BigDecimal(fundDetail.topup_premium_units.toString()))
                    }
                }

                // The gross amount is summed for every fund, whatever fund type is selected.
                if (!fundDetail.calculated_amount.isNullOrBlank()) {
                    totalCalculatedAmount = totalCalculatedAmount.add(
                        BigDecimal(
                            fundDetail.calculated_amount.toString()
                        )
                    )
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalFV).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalSwitchOutAmount.toString()
                )
            }"
        // %.4f rounds the BigDecimal half-up and uses the default locale, so 12.34567 shows as
        // 12.3457.
        requireView().findViewById<AppCompatTextView>(R.id.tvTNoOfUnits).text = String.format(
            "%.4f",
            totalUnits
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalCalculatedAmount.toString()
                )
            }"
        // Same gross total as above, without the rupee symbol.
        requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).text =
            Utility.getFormattedAmount(totalCalculatedAmount.toString())
        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
            GONE

        // Runs after the visibility reset above, so this column ends hidden in both layouts.
        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol7).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalSwitchOutAmount2.toString()
                )
            }"
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol8).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalSwitchOutAmount3.toString()
                )
            }"
        // Column 9 repeats the unit total shown in tvTNoOfUnits.
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol9).text = String.format(
            "%.4f",
            totalUnits
        )

        // Capital fund value and unit totals for OPUS funds
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol15).text =
            Utility.getFormattedAmount(
                capFundVal.toString()
            )
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol16).text =
            Utility.getFormattedAmount(
                capFundUni.toString()
            )

        // Does nothing while no adapter has been set.
        currentFundsListAdapter?.notifyDataSetChanged()
    }

}
