package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.PolicyDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {
    private lateinit var binding: FragmentSystematicTransferPlanBinding
    private lateinit var myContext: Context
    /**
     * Switch-in mode last picked; empty after a blank pick.
     */
    private var amountCalFlagSwIn: String? = null

    private lateinit var selectedPolicy: PolicyDetails

    private lateinit var transferFundsListAdapter: TransferFundsListAdapter

    // Runs when a switch-in method is picked: clears the switch-in totals, shows or hides the
    // switch-in columns for the chosen mode, and refreshes the transfer list.
    private fun onSwitchInSpinnerItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selValue = parent.getItemAtPosition(position).toString()
        // Errors on both switch-in fields are cleared because a new pick makes earlier validation
        // stale.
        binding.newSTPLayout.frmSwitchInMethod.error = null
        binding.newSTPLayout.selectSwitchInFund.error = null
        // Totals from the previous mode are cleared so they don't carry over into the new column
        // layout.
        binding.newSTPLayout.swInLay.totalSwitchInAmount.setText("")
        binding.newSTPLayout.swInLay.tvTotalAmountVal.setText("")
        binding.newSTPLayout.swInLay.totalCol5.setText("")
        binding.newSTPLayout.swInLay.totalCol6.setText("")
        binding.newSTPLayout.swInLay.totalCol5Amt.setText("")
        binding.newSTPLayout.swInLay.totalCol6Amt.setText("")
        Log.d("FS:selectedItem", parent.getItemAtPosition(position).toString())
        // Reset first so a blank pick leaves the field empty; the shared flag at the end is only
        // written for a non-blank pick, so it keeps its previous value.
        amountCalFlagSwIn = ""
        if (selValue.isNotBlank()) {
            // The switch-in table is reloaded from the backup before the new layout is applied;
            // with no backup object, the table is left as it is.
            getBackupObj()?.let {
                loadSwitchInTable(it, false)
            }
            amountCalFlagSwIn = selValue
            displayConfig(6)
            // Mode names are matched ignoring case. A value that is neither flat amount nor
            // percentage only gets displayConfig(6) and the flag update.
            if (selValue.equals(getString(R.string.flat_amount_), true)) {
                // Hide col5 Amt & col6 Amt
                val fundTypeSelected=binding.newSTPLayout.selectFundType.text.toString()
                // Separate regular/top-up columns only for "both" fund types on opus policies
                if (!(fundTypeSelected.equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true))){
                    binding.newSTPLayout.swInLay.column13.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.VISIBLE
                } else {
                    binding.newSTPLayout.swInLay.column13.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    // Re-set labels
                    binding.newSTPLayout.swInLay.column5.text = getString(R.string.regular_fund_amount)
                    binding.newSTPLayout.swInLay.column6.text = getString(R.string.topup_fund_amount)

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                }
                transferFundsListAdapter.notifyDataSetChanged()

            } else if(selValue.equals(getString(R.string.percentage), true)){
                val fundTypeSelected=binding.newSTPLayout.selectFundType.text.toString()
                // Same rule as the flat branch: the split regular/top-up columns only appear when
                // the fund type is "both" and the opus flag equals y, ignoring case. The flag is
                // compared as text, so a null would become "null" and match neither test.
                if (!(fundTypeSelected.equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true))){
                    binding.newSTPLayout.swInLay.column13.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column14.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.column5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE, so the hidden amount total still keeps its space
                    // in the row.
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.INVISIBLE
                } else {
                    binding.newSTPLayout.swInLay.column13.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6.visibility = View.VISIBLE

                    // The plain totals keep their space while hidden, and the Amt totals shown
                    // below take the visible spot.
                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.INVISIBLE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.INVISIBLE

                    // View Amt related Fields
                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.VISIBLE

                    // Re-set labels
                    binding.newSTPLayout.swInLay.column5.text = getString(R.string.regular_fund_percentage)
                    binding.newSTPLayout.swInLay.column6.text = getString(R.string.topup_fund_percentage)

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                }
                transferFundsListAdapter.notifyDataSetChanged()
            }
            AppConstants.Constants.SWIN_AMT_CAL_FLAG = amountCalFlagSwIn
            // Refreshes again once the shared flag holds the new mode. This also covers a mode
            // that matched neither branch.
            transferFundsListAdapter.notifyDataSetChanged()
        }
    }
}
