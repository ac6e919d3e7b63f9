package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener,
    BackDataLossHandler{
    private lateinit var binding: FragmentFundSwitchBinding

    lateinit var myContext: Context

    private lateinit var selectedPolicy : PolicyDetails

    private var transferFundsListAdapter: TransferFundsListAdapter? = null

    // Shows or hides the switch-in columns and amount fields according to the selected item,
    // the selected fund type and the policy's opus flag.
    private fun switchInSpinnerSuccessItemSelected(selectedItem: String) {

        // Any exception here is only logged, so the visibility changes made before it stay in
        // place.
        try {

            // Both matches ignore case. Any item other than flat amount or percentage leaves every
            // view unchanged.
            if (selectedItem.equals(
                    getString(R.string.flat_amount_),
                    ignoreCase = true
                )) {
                // The split layout needs two things: the fund type is "both" and the opus flag
                // reads as "y". Otherwise one combined column is used.
                if (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), ignoreCase = true
                    ) && selectedPolicy.is_opus_policy().toString().isNotBlank() &&
                    selectedPolicy.is_opus_policy().toString()
                        .equals(getString(R.string.y), ignoreCase = true)
                ) {
                    binding.swInLay.column13.visibility = View.GONE
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.VISIBLE
                    binding.swInLay.column6.visibility = View.VISIBLE

                    binding.swInLay.totalCol5.visibility = View.VISIBLE
                    binding.swInLay.totalCol6.visibility = View.VISIBLE

                    // In flat-amount mode the per-fund amount columns stay hidden. Only the
                    // relabelled column5/column6 headers and their totals are shown.
                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.column5.text = getString(R.string.regular_fund_amount)
                    binding.swInLay.column6.text = getString(R.string.topup_fund_amount)

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                } else {

                    binding.swInLay.column13.visibility = View.VISIBLE
                    // Flat amount shows only column13, while percentage shows both column13 and
                    // column14.
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.GONE
                    binding.swInLay.column6.visibility = View.GONE

                    binding.swInLay.totalCol5.visibility = View.GONE
                    binding.swInLay.totalCol6.visibility = View.GONE

                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.VISIBLE
                }
                // Redraws every row so it is rebound after the column set changes. The !! throws
                // if the adapter is unset, and the catch below absorbs that.
                transferFundsListAdapter!!.notifyDataSetChanged()
            } else if (selectedItem.equals(
                    getString(R.string.percentage),
                    ignoreCase = true
                )
            ) {

                if (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), ignoreCase = true
                    ) && selectedPolicy.is_opus_policy().toString().isNotBlank() &&
                    selectedPolicy.is_opus_policy().toString()
                        .equals(getString(R.string.y), ignoreCase = true)
                ) {
                    binding.swInLay.column13.visibility = View.GONE
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.VISIBLE
                    binding.swInLay.column6.visibility = View.VISIBLE

                    // INVISIBLE keeps the space of these totals in the layout, unlike GONE, while
                    // the amount totals beside them are shown.
                    binding.swInLay.totalCol5.visibility = View.INVISIBLE
                    binding.swInLay.totalCol6.visibility = View.INVISIBLE

                    binding.swInLay.column5Amt.visibility = View.VISIBLE
                    binding.swInLay.column6Amt.visibility = View.VISIBLE

                    binding.swInLay.totalCol5Amt.visibility = View.VISIBLE
                    binding.swInLay.totalCol6Amt.visibility = View.VISIBLE

                    binding.swInLay.column5.text = getString(R.string.regular_fund_percentage)
                    binding.swInLay.column6.text = getString(R.string.topup_fund_percentage)

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                } else {
                    binding.swInLay.column13.visibility = View.VISIBLE
                    binding.swInLay.column14.visibility = View.VISIBLE

                    binding.swInLay.column5.visibility = View.GONE
                    binding.swInLay.column6.visibility = View.GONE

                    binding.swInLay.totalCol5.visibility = View.GONE
                    binding.swInLay.totalCol6.visibility = View.GONE

                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.tvTotalAmountVal.visibility = View.VISIBLE
                    // INVISIBLE keeps this view's space in the layout, unlike GONE, while
                    // tvTotalAmountVal is shown.
                    binding.swInLay.totalSwitchInAmount.visibility = View.INVISIBLE
                }
                transferFundsListAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }

    }
}
