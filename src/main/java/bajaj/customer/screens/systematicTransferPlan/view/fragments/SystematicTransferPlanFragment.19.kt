package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import java.math.BigDecimal
import models.NewFundList
import models.PolicyDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,OTPHandler,
    BackDataLossHandler {
    lateinit var binding:FragmentSystematicTransferPlanBinding

    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter
    lateinit var selectedPolicy: PolicyDetails
    lateinit var myContext: Context

    /**
     * Recomputes the switch-in totals, refreshes the switch-in labels and errors, and requests
     * the fee and GST calculation once the gross switch-out and switch-in amounts match.
     */
    private fun calculateSwitchInValues(itemClicked: NewFundList?) {
        var totalSwitchInPercent = 0.toBigDecimal()
        var totalSwitchInAmount = 0.toBigDecimal()
        val regularSwitchInPercent = transferFundsListAdapter.totalRegularPercent
        // Built from the string form of the adapter total, so the sum carries the same decimal
        // digits that the adapter prints.
        val regularSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalRegularAmount(true).toString())
        val totalTopupSwitchInPercent = transferFundsListAdapter.totalTopupPercent
        val totalTopupSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalTopupAmount(true).toString())

        // The split regular and top-up totals apply only when the fund type is "both" and the
        // policy's opus flag equals the "y" string, ignoring case. Every other case uses the
        // adapter's combined totals.
        if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy().toString().isNullOrBlank()) && selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y),true)) {
            totalSwitchInPercent =
                regularSwitchInPercent.add(totalTopupSwitchInPercent)

            totalSwitchInAmount =
                regularSwitchInAmount.add(totalTopupSwitchInAmount)
        }else {
            totalSwitchInPercent = transferFundsListAdapter.totalPercent
            totalSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalAmount(true).toString())
        }
        if (AppConstants.Constants.SWIN_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), true)) {
            // The per-column totals are switched on only in the split case. In other cases the
            // visibility is left as it was.
            if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy().toString().isNullOrBlank()) && selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y),true)) {
                binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE

                binding.newSTPLayout.swInLay.totalCol5.visibility = View.VISIBLE
                binding.newSTPLayout.swInLay.totalCol6.visibility = View.VISIBLE

                binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE
            }
            binding.newSTPLayout.swInLay.totalSwitchInAmount.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )
            binding.newSTPLayout.swInLay.tvTotalAmountVal.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )

            binding.newSTPLayout.swInLay.totalCol5.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(regularSwitchInPercent.toString()))
            )

            binding.newSTPLayout.swInLay.totalCol6.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalTopupSwitchInPercent.toString()))
            )

            binding.newSTPLayout.tvGrossSwitchInAmountVal.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )
        } else {
            if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy().toString().isNullOrBlank()) && selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y),true)) {
                binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE

                // The flat-amount columns are hidden with INVISIBLE rather than GONE, so they
                // still take up their space in the row.
                binding.newSTPLayout.swInLay.totalCol5.visibility = View.INVISIBLE
                binding.newSTPLayout.swInLay.totalCol6.visibility = View.INVISIBLE

                binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.VISIBLE
                binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.VISIBLE
            }
            binding.newSTPLayout.swInLay.totalSwitchInAmount.setText(Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            binding.newSTPLayout.swInLay.tvTotalAmountVal.setText(getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal(totalSwitchInAmount.toString())))

            binding.newSTPLayout.swInLay.totalCol5Amt.setText(
                getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(regularSwitchInAmount.toString()))

            binding.newSTPLayout.swInLay.totalCol6Amt.setText(
                getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalTopupSwitchInAmount.toString()))

            binding.newSTPLayout.tvGrossSwitchInAmountVal.setText(getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal(totalSwitchInAmount.toString())))
        }

        // An empty flag means no switch-in method has been chosen yet. The field shows the prompt
        // without the trailing asterisk from its label, and focus moves to the fund picker.
        if(AppConstants.Constants.SWIN_AMT_CAL_FLAG=="" ){
            binding.newSTPLayout.frmSwitchInMethod.error =getString(R.string.please_select) +" "+ getString(R.string.switch_in_method).removeSuffix("*")
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).requestFocus()
        }
        else {
            binding.newSTPLayout.frmSwitchInMethod.error =null
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error=null
        }


        // The amount errors are refreshed before the gross labels are compared, so they reflect
        // the totals just written.
        displayAmountError()
        // The fee and GST request goes out only when both gross labels are filled, the switch-out
        // total is above zero, and the two labels hold exactly the same text. Because the check
        // compares formatted strings, both labels must go through the same formatting, or equal
        // amounts will not match.
        if (binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.isNullOrBlank() ||
            binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank() ||
            currentFundsListAdapter.getTotalAmount(true)<=BigDecimal.valueOf(0)||
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text!=
            binding.newSTPLayout.tvGrossSwitchInAmountVal.text) {
            // Any mismatch or missing total clears the data shown from an earlier fee calculation.
            clearReadOnlyData()
        }else{
            displayConfig(7)
            val feesGSTReq =
                FeesGSTReq().apply {
                    // The amount is read back from the displayed switch-in label: the currency
                    // symbol prefix is removed, the text is trimmed and commas are stripped, so
                    // "1,250.50" is sent as "1250.50".
                    amount =
                        Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.removePrefix(
                                getString(R.string.rupees_symbol)).trim().toString())
                    feature_name = AppConstants.Constants.FSW
                    policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                    request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    user_id = AppConstants.Constants.USER_ID
                }
            calculateFessGSTAPI(feesGSTReq)
        }
    }
}
