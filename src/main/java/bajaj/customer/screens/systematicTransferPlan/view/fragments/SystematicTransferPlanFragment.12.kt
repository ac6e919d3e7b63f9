package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import java.math.BigDecimal
import models.FundDetailRes
import models.FundDetails
import models.NewFundList
import models.PolicyDetails

// This file shows part of the SystematicTransferPlanFragment class. This part loads and refreshes
// the switch-out table, the switch-in table, the switch-in totals and the switch-in spinners.
// Members used here but declared in other parts of the class:
//   private fun loadSwitchInSpinnersLambda26(fragment: SystematicTransferPlanFragment, view: AdapterView<*>, view1: View, i: Int, l: Long)
//   internal fun displayConfig(displayFlag: Int)
//   private fun changeSwitchOutTableData(fundDetailRes: FundDetailRes)
//   private fun itemSwitchOutClicked(itemClicked: FundDetails, str: String)
//   private fun itemSwitchInClicked(itemClicked: NewFundList, str: String)
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var selectedPolicy: PolicyDetails
    var switchInList: ArrayList<String>? = null

    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter

    lateinit var myContext: Context

    internal fun loadSwitchOutTable(fundDetails: FundDetailRes) {
        try {
            if (fundDetails.fund_details.isNullOrEmpty()) return

            requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            currentFundsListAdapter = CurrentFundsListAdapter(
                fundDetails.fund_details as ArrayList<FundDetails>, myContext,
                selectedPolicy.is_opus_policy.isNullOrBlank() == false && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y), true
                ),
                true, this
            ) { itemClicked, tag -> itemSwitchOutClicked(itemClicked, tag) }

            requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).adapter =
                currentFundsListAdapter

            changeSwitchOutTableData(fundDetails)

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    /**
     * Update Recycler View when item is added to the recycler in Switch in table
     */
    private fun loadSwitchInTable(fundDetailsReceived: FundDetailRes, updateFlag: Boolean = false) {
        try {

            // The switch-in rows are built from the adapter's current list rather than
            // fundDetailsReceived.fund_details, so amounts edited in the switch-out table count
            // here. This needs loadSwitchOutTable to have created the adapter first; otherwise the
            // exception lands in the catch below.
            val currentFundDetails = currentFundsListAdapter.getUpdatedList()
            val finalNewFundList = ArrayList<NewFundList>()
            finalNewFundList.clear()

            // Returns only when both lists are empty. If either has entries, the table is still
            // built.
            if (fundDetailsReceived.new_funds_list.isNullOrEmpty().and(
                    currentFundDetails.isNullOrEmpty()
                )
            ) return


                // New funds are offered only while the policy holds funds, and only when no held
                // fund has the same sfin_code. With no held funds, this block adds nothing.
                if (!fundDetailsReceived.new_funds_list.isNullOrEmpty()) {
                    for (item in fundDetailsReceived.new_funds_list!!) {
                        if (!currentFundDetails.isNullOrEmpty()) {
                            val findFund =
                                currentFundDetails.filter { item.sfin_code == it.sfin_code }
                            if (findFund.isNullOrEmpty()) {
                                finalNewFundList.add(item)
                            }
                        }
                    }
                }

                // A held fund whose calculated_amount is blank or exactly "0" becomes a switch-in
                // candidate, while funds with an amount stay switch-out sources. For example, held
                // A "500" and B "0" with new funds B and C gives [C, B].
                if (!currentFundDetails.isNullOrEmpty()) {
                    for (item in currentFundDetails) {
                        if (item.calculated_amount.isNullOrBlank() || item.calculated_amount == "0") {
                            val newFundList = NewFundList()
                            newFundList.allocation_amount_percentage =
                                item.net_allocation
                            newFundList.fund_id = item.fund_id
                            newFundList.fund_name = item.fund_name
                            newFundList.nav = item.unit_value
                            newFundList.sfin_code = item.sfin_code

                            val findFund =
                                finalNewFundList.filter { item.sfin_code == it.sfin_code }
                            if (findFund.isNullOrEmpty()) {
                                finalNewFundList.add(newFundList)
                            }
                        }
                    }
                } else {
                    // Reached with finalNewFundList empty, so the switch-in table is shown with no
                    // rows.
                    displayConfig(5)
                }

                // The update path reuses the existing adapter, so an earlier call must have run
                // with updateFlag false.
                if (updateFlag) {
                    transferFundsListAdapter.updateDataList(finalNewFundList, binding.newSTPLayout.selectFundType.text.toString())
                } else {

                    requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                    transferFundsListAdapter = TransferFundsListAdapter(
                        finalNewFundList, myContext,
                        selectedPolicy.is_opus_policy.isNullOrBlank() == false &&
                                selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
                    ) { itemClicked, tag -> itemSwitchInClicked(itemClicked, tag) }

                    requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter =
                        transferFundsListAdapter
                }

            // The fund type is trimmed here, while the updateDataList call above passes it
            // untrimmed.
            transferFundsListAdapter.updateFundType(binding.newSTPLayout.selectFundType.text.toString().trim())

            loadSwitchInFunds(finalNewFundList)

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    /**
     * Load inputted values in Total Amount and Total Switch In Amount
     */
    private fun loadSwitchInFunds(fundDetails: List<NewFundList>) {
        // BigDecimal keeps the sums exact. For example, "1000" and "250.50" give 1250.50, with no
        // binary rounding.
        var tempTotalSwitchInAmount = BigDecimal.valueOf(0)
        var tempTotalAmount = BigDecimal.valueOf(0)

        if (fundDetails.isNotEmpty()) {
            for (fundDetail in fundDetails) {
                // A non-numeric amount makes BigDecimal throw. When called from loadSwitchInTable,
                // that ends in its catch before any total is written.
                if (fundDetail.calculated_amount.toString().isNotBlank()) {
                    tempTotalAmount =
                        tempTotalAmount.add(BigDecimal(fundDetail.calculated_amount.toString()))
                    tempTotalSwitchInAmount =
                        tempTotalSwitchInAmount.add(BigDecimal(fundDetail.calculated_amount.toString()))
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).text =
            Utility.getFormattedAmount(tempTotalAmount.toString())
        requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).text =
            Utility.getFormattedAmount(tempTotalSwitchInAmount.toString())

        // Shows the same sum as totalSwitchInAmount, prefixed with the rupee symbol and a space,
        // e.g. "₹ 1,250.50" depending on getFormattedAmount.
        binding.newSTPLayout.tvGrossSwitchInAmountVal.text =
            resources.getString(R.string.rupees_symbol).plus(" ")
                .plus(Utility.getFormattedAmount(tempTotalSwitchInAmount.toString()))

        // tvTotalAmountVal is still set above but kept hidden along with its column header.
        requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).visibility = View.GONE
        // Redraws the rows after updateDataList and updateFundType have changed the adapter's
        // data.
        transferFundsListAdapter.notifyDataSetChanged()
    }

    /**
     * Load switch in Spinners with the funds allocated in the Switch Out Funds
     */
    private fun loadSwitchInSpinners() {
        try {

            var list: ArrayList<String>? = ArrayList()

            // The list narrows only for a non-blank, non-"y" is_opus_policy with a switch-out fund
            // chosen. Blank or "y" policies get the whole list.
            if (!switchInList.isNullOrEmpty() && !selectedPolicy.is_opus_policy.isNullOrBlank() &&
                !selectedPolicy.is_opus_policy.equals(
                    getString(
                        R.string.y
                    ), true
                ) && !binding.newSTPLayout.selectSwitchOutFund.text.toString().isNullOrBlank()
            ) {
                // Keeps only entries equal, ignoring case, to the chosen switch-out fund name.
                list = switchInList!!.filter {
                    it.equals(
                        binding.newSTPLayout.selectSwitchOutFund.text.toString(),
                        true
                    )
                } as ArrayList<String>
            } else {
                list = switchInList
            }

            val spinnerAdapter = ArrayAdapter(
                requireContext(), R.layout.item_spinner, list
            )
            binding.newSTPLayout.selectSwitchInFund.setAdapter(spinnerAdapter)
            binding.newSTPLayout.selectSwitchInFund.setOnItemClickListener { parent, view, position, id ->
                loadSwitchInSpinnersLambda26(this, parent, view, position, id)
            }

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

}
