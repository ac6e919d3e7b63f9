package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import java.math.BigDecimal
import models.NewFundList
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context
    private lateinit var selectedPolicy: PolicyDetails
    private var transferFundsListAdapter: TransferFundsListAdapter? = null


    /**
     * Works out the switch-in totals from the transfer fund list, shows them in the
     * total labels, validates the switch-in method and, when the gross switch-in amount
     * matches the gross switch-out amount, requests the fees and GST.
     */
    private fun calculateSwitchInValues(itemClicked: NewFundList) {

        // The adapter must be set before this runs, or these calls throw.
        val totalRegularSwOutAmount = transferFundsListAdapter!!.getTotalRegularAmount(true)
        // Building the BigDecimal from the printed value keeps that exact decimal text.
        val totalRegularAmount = BigDecimal(totalRegularSwOutAmount.toString())

        val totalRegularTopUpAmount = transferFundsListAdapter!!.getTotalTopupAmount(true)
        val totalTopupAmount = BigDecimal(totalRegularTopUpAmount.toString())

        val totalRegularPercent = transferFundsListAdapter!!.getTotalRegularPercent()
        val totalTopupPercent = transferFundsListAdapter!!.getTotalTopupPercent()
        var totalPercentageValue: BigDecimal
        var totalAmountValue: BigDecimal
        when {

            // Only a "Both" fund type on a policy whose opus flag reads "Y" adds the regular and
            // top-up totals. Every other case takes the adapter's overall totals.
            binding.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), true) &&
                    !selectedPolicy.is_opus_policy().toString().isNullOrBlank() &&
                    selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y), true) -> {
                totalPercentageValue = totalRegularPercent.add(totalTopupPercent)
                totalAmountValue = totalRegularAmount.add(totalTopupAmount)

            }

            else -> {
                totalPercentageValue = transferFundsListAdapter!!.getTotalPercent()


                totalAmountValue =
                    BigDecimal(transferFundsListAdapter?.getTotalAmount(true).toString())
            }
        }

        // In flat-amount mode every label is filled from the percent totals, though each is shown
        // with the rupee symbol.
        if (Constants.SWIN_AMT_CAL_FLAG.equals(
                getString(R.string.flat_amount_),
                true
            )
        ) {
            // The combined case hides the single total labels and shows the separate regular and
            // top-up columns instead.
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy().toString().isNullOrBlank() && selectedPolicy.is_opus_policy().toString()
                    .equals(getString(R.string.y), true)
            ) {
                binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                binding.swInLay.totalCol5.visibility = View.VISIBLE
                binding.swInLay.totalCol6.visibility = View.VISIBLE
                binding.swInLay.totalCol5Amt.visibility = View.GONE
                binding.swInLay.totalCol6Amt.visibility = View.GONE
            }
            binding.swInLay.totalSwitchInAmount.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.tvTotalAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.totalCol5.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalRegularPercent.toString())
            )
            binding.swInLay.totalCol6.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalTopupPercent.toString()
                )
            )
            binding.tvGrossSwitchInAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )


        } else {
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy().toString().isNullOrBlank() && selectedPolicy.is_opus_policy().toString()
                    .equals(getString(R.string.y), true)
            ) {
                binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                // INVISIBLE, unlike GONE, keeps the space of these columns in the layout.
                binding.swInLay.totalCol5.visibility = View.INVISIBLE
                binding.swInLay.totalCol6.visibility = View.INVISIBLE
                binding.swInLay.totalCol5Amt.visibility = View.VISIBLE
                binding.swInLay.totalCol6Amt.visibility = View.VISIBLE
            }
           // This label shows the percent total with no rupee symbol.
           binding.swInLay.totalSwitchInAmount.setText(
                Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.tvTotalAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        totalAmountValue.toString()
                    )
                )
            )
            binding.swInLay.totalCol5Amt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalRegularAmount.toString()
                )
            )
            binding.swInLay.totalCol6Amt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalTopupAmount.toString()
                )
            )
            // This text is later compared with the switch-out label and parsed into the fee
            // request.
            binding.tvGrossSwitchInAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        totalAmountValue.toString()
                    )
                )
            )
        }

        // An empty flag means no switch-in method has been chosen. The error is shown and focus
        // moves to the fund selector, with a trailing "*" dropped from the label text.
        if (Constants.SWIN_AMT_CAL_FLAG == "") {
            binding.frmSwitchInMethod.error =
                getString(R.string.please_select) + " " + getString(R.string.switch_in_method).removeSuffix(
                    "*"
                )
            // view!! throws if this runs after the fragment's view is gone.
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .requestFocus()
        } else {
            binding.frmSwitchInMethod.error = null
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error = null
        }

        // The amount error check runs whether or not a method is selected.
        displayAmountError()


        // The match is on label text, not numbers, so both labels must use the same symbol,
        // grouping and decimals or equal amounts will not count as matching. When they differ,
        // clearReadOnlyData runs and no fee request is made.
        if (binding.tvGrossSwitchOutAmountVal.text == binding.tvGrossSwitchInAmountVal.text) {
            displayConfig(7)

            var feesGSTReq = FeesGSTReq()
            // The fee amount is read back from the displayed label by stripping the rupee symbol
            // and commas, so it carries whatever rounding that label shows.
            feesGSTReq.amount =
                Utility.removeCommaFromString(
                    binding.tvGrossSwitchInAmountVal.text.removePrefix(
                        getString(
                            R.string.rupees_symbol
                        )
                    ).trim().toString() )

            feesGSTReq.feature_name = Constants.FSW
            feesGSTReq.policy_no =
                binding.includePolicyEntry.etPolicyNo.text.toString()
            feesGSTReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            feesGSTReq.user_id = Constants.USER_ID
            calculateFessGSTAPI(feesGSTReq)
        } else {
            clearReadOnlyData()
        }

    }

}
