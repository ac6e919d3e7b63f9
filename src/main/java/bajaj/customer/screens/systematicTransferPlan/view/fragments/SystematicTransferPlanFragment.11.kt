package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.FundDetailRes
import models.PolicyDetails

// Fills and reacts to the switch-out and switch-in spinners and toggles the switch-out
// amount columns.
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    internal var switchOutList: ArrayList<String>? = null

    private var amountCalFlagSwOut: String? = null

    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter


    internal var fundDetailRes: FundDetailRes? = null

    internal lateinit var binding: FragmentSystematicTransferPlanBinding

    internal lateinit var myContext: Context

    internal lateinit var selectedPolicy: PolicyDetails

    private fun loadSwitchOutSpinners() {

        // Opus policies only offer the flat amount method
        val spinnerData = when {
            // Only a non-empty list with a non-blank opus flag is narrowed; when the flag equals
            // y, ignoring case, just the flat amount entries remain.
            !switchOutList.isNullOrEmpty() && !selectedPolicy.is_opus_policy()
                .isNullOrBlank() -> {
                if (selectedPolicy.is_opus_policy()
                        .equals(getString(R.string.y), true)
                ) {
                    switchOutList?.filter { it.equals(getString(R.string.flat_amount_), true) }
                } else {
                    switchOutList
                }
            }
            else -> {
                // A null list falls through to the elvis below and gives the spinner an empty
                // list.
                switchOutList
            }
        } ?: ArrayList()

        // toList() hands the adapter a copy, so later edits to switchOutList show only after this
        // method runs again.
        spinnerData.apply {

            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                toList()
            ).apply {
                binding.newSTPLayout.selectSwitchOutFund.setAdapter(this)
                // The handler gets the shown text of the tapped row, not its position.
                binding.newSTPLayout.selectSwitchOutFund.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        switchOutSpinnerSuccess(parent.getItemAtPosition(position).toString())
                    }

            }


        }
    }


    /**
     * Resets the switch-out totals, then sets the amount columns for the chosen method: flat
     * amount or percentage. The columns also depend on whether the fund type is Both and whether
     * the policy is opus. Any exception, including a null fundDetailRes or a missing fragment
     * view, ends the method silently and skips reloading the switch-in spinner.
     */
    private fun switchOutSpinnerSuccess(selectedItem: String) {

        try {
            binding.newSTPLayout.frmSwitchOutMethod.setError(null)
            binding.newSTPLayout.selectSwitchOutFund.setError(null)


            // Cleared first so a blank selection or empty fund details leaves no method recorded
            // here.
            amountCalFlagSwOut = ""

            binding.newSTPLayout.swOutLay.totalAmountValTV.text = ""

            binding.newSTPLayout.swOutLay.totalFinalAmountValTV.text = ""

            binding.newSTPLayout.swOutLay.tvTotalCol11.text = ""

            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.text = ""

            binding.newSTPLayout.swOutLay.tvTotalCol12.text = ""

            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.text = ""

            if (selectedItem.isNotBlank()) {

                // With no fund details the columns and the shared flag are left as they were.
                if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {


                    val selectedObj = getBackupObj()

                    selectedObj?.apply {
                        loadSwitchOutTable(this)
                    }

                    displayConfig(4)

                    //Flat Amount
                    amountCalFlagSwOut = selectedItem

                    if (selectedItem.equals(getString(R.string.flat_amount_), true)) {


                        if (binding.newSTPLayout.selectFundType.text.toString()
                                .equals(myContext.getString(R.string.both), true)
                        ) {

                            // A null flag renders as "null", so it is never blank here. It reaches
                            // the inner else, which matches the outer else, so only y changes the
                            // layout.
                            if (!"${selectedPolicy.is_opus_policy()}".isNullOrBlank()) {

                                if (("${selectedPolicy.is_opus_policy()}".equals(
                                        getString(R.string.y),
                                        true
                                    ))
                                ) {
                                    // Opus with Both under flat amount shows columns 11 and 12 as
                                    // plain regular and top-up amounts, without the calculated
                                    // columns or their totals.
                                    view!!.findViewById<AppCompatTextView>(R.id.column11Cal).visibility =
                                        GONE
                                    view!!.findViewById<AppCompatTextView>(R.id.column12Cal).visibility =
                                        GONE

                                    binding.newSTPLayout.swOutLay.column11.text =
                                        getString(R.string.regular_fund_amount)
                                    binding.newSTPLayout.swOutLay.column12.text =
                                        getString(R.string.topup_fund_amount)

                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = GONE
                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = GONE
                                } else {
                                    // Every non-opus or non-Both flat amount case hides the
                                    // column6 switch-out column and the final total.
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        GONE

                                    view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                        GONE
                                }
                            } else {

                                view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                    GONE

                                view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                    GONE
                            }
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                GONE

                            view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                GONE
                        }


                        currentFundsListAdapter.notifyDataSetChanged()


                    } else if (selectedItem.equals(getString(R.string.percentage), true)) {

                        // Percentage mirrors the flat amount branches, showing what flat amount
                        // hides.
                        if (binding.newSTPLayout.selectFundType.text.toString()
                                .equals(myContext.getString(R.string.both), true)
                        ) {


                            if (!"${selectedPolicy.is_opus_policy()}".isNullOrBlank()) {

                                if (("${selectedPolicy.is_opus_policy()}".equals(
                                        getString(R.string.y),
                                        true
                                    ))
                                ) {
                                    // For opus with Both, column6 stays hidden, while the
                                    // calculated columns and per-column totals are shown as
                                    // percentages.
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        GONE

                                    view!!.findViewById<AppCompatTextView>(R.id.column11Cal).visibility =
                                        VISIBLE
                                    view!!.findViewById<AppCompatTextView>(R.id.column12Cal).visibility =
                                        VISIBLE

                                    binding.newSTPLayout.swOutLay.column11.text =
                                        getString(R.string.regular_fund_percentage)
                                    binding.newSTPLayout.swOutLay.column12.text =
                                        getString(R.string.topup_fund_percentage)

                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility =
                                        VISIBLE
                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility =
                                        VISIBLE
                                } else {
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        VISIBLE

                                    view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                        VISIBLE
                                }
                            } else {
                                view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                    VISIBLE

                                view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                    VISIBLE
                            }
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                VISIBLE

                            view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                VISIBLE
                        }

                        ///for update UI

                        currentFundsListAdapter.notifyDataSetChanged()
                    }


                    // Written only when fund details exist. A method other than flat amount or
                    // percentage is still stored, but it changes no columns.
                    AppConstants.Constants.SWOUT_AMT_CAL_FLAG = amountCalFlagSwOut

                    currentFundsListAdapter.notifyDataSetChanged()
                }

            }
            // Runs even for a blank selection, so the switch-in choices follow every switch-out
            // pick.
            loadSwitchInSpinners()

        } catch (_: Exception) {

        }
    }

    /**
     * Any selection clears the transfer-day errors; the item is only logged.
     */
    private fun onOtherSpinnerItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {

        binding.newSTPLayout.etTransferDay.error = null
        binding.newSTPLayout.frmTransferDay.error = null

        Log.d("selectedItem", parent.getItemAtPosition(position).toString())

    }

    /**
     * Switch-out loads first, and a switch-out pick reloads switch-in again.
     */
    internal fun loadOtherSpinners() {
        //switch Out
        loadSwitchOutSpinners()

        //switch In
        loadSwitchInSpinners()
    }

}
