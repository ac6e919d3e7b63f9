package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import com.google.gson.Gson
import models.FundDetailRes
import models.FundDetails
import models.NewFundList
import models.PolicyDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {
    lateinit var binding: FragmentSystematicTransferPlanBinding
    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    val gson = Gson()
    var fundDetailBackupStr: String? = null
    lateinit var myContext: Context
    private var grossSwitchOutAmountError = false
    private var grossSwitchInAmountError = false

    lateinit var selectedPolicy: PolicyDetails
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter

    // Share of the entered amount in the total, rounded to one decimal place
    private fun calculatePercentage(enteredAmount: String?, totalAmount: String?): String {
        if (!enteredAmount.isNullOrBlank() && !totalAmount.isNullOrBlank()) {
            val value =
                ((enteredAmount.toDouble() / Utility.removeCommaFromString(totalAmount.toString())
                    .toDouble()) * 100)

            // Rounds via "%.1f" and then normalises through BigDecimal. For example, entered 250
            // against total "1,000" gives 25.0.
            return String.format("%.1f", value).toBigDecimal().toString()
        } else {
            return if (enteredAmount.isNullOrBlank()) {
                "0.0"
            } else {
                // With no usable total, the entered amount is returned unchanged rather than as a
                // percentage.
                enteredAmount
            }
        }
    }

    fun getBackupObj(): FundDetailRes? {

        // Each call parses the stored JSON into a new object. It returns null only when no backup
        // string has been stored.
        return if (fundDetailBackupStr != null) {
            gson.fromJson(fundDetailBackupStr, FundDetailRes::class.java)
        } else {
            null
        }
    }

    private fun displayAmountError() {
        // Both labels are hidden here and never shown by this method; it only recomputes the two
        // error flags.
        binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
        binding.newSTPLayout.tvGrossSwitchInAmountError.visibility = View.GONE

        // A hidden list leaves its error flag at the value from the last check.
        if (binding.newSTPLayout.hsFunds.visibility == View.VISIBLE) {
            // For "both" fund types on an opus policy, regular and top-up values are checked separately
            if (binding.newSTPLayout.selectFundType.text.toString().equals(
                    myContext.getString(
                        R.string.both
                    ), true
                ) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy
                    .toString()
                    .equals(getString(R.string.y), true)
            ) {
                grossSwitchOutAmountError =
                    !(currentFundsListAdapter.enteredRegularValuesAreCorrect() && currentFundsListAdapter.enteredTopUpValuesAreCorrect())
            } else {
                grossSwitchOutAmountError = !currentFundsListAdapter.enteredValuesAreCorrect()
            }
        }
        if (binding.newSTPLayout.hsSwitchInFunds.visibility == View.VISIBLE) {
            if (binding.newSTPLayout.selectFundType.text.toString().equals(
                    myContext.getString(
                        R.string.both
                    ), true
                ) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy
                    .toString()
                    .equals(getString(R.string.y), true)
            ) {
                grossSwitchInAmountError =
                    !(transferFundsListAdapter.enteredRegularValuesAreCorrect() && transferFundsListAdapter.enteredTopUpValuesAreCorrect())
            } else {
                grossSwitchInAmountError = !transferFundsListAdapter.enteredValuesAreCorrect()
            }
        }
    }

    /**
     * Returning true means the dialog now owns navigation: "Yes" goes back, and "No" keeps the
     * user on this screen.
     */
    override fun isDataLoss(): Boolean {
        // A typed policy number is the only input counted as unsaved data.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isNotBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }

                })
            return true
        } else {
            return false
        }
    }

    private fun itemSwitchOutClicked(itemClicked: FundDetails, itemAction: String) {
        // Action names are matched exactly and case-sensitively, and any other action is ignored.
        if (itemAction.equals("EDIT_CURRENT_AMT")) {
            calculateSwitchOutValues(itemClicked)
        } else if (itemAction.equals("VIEW")) {
            // A new FundDetails holding just code, name and unit value is passed to the dialog, so
            // the clicked list item is left unchanged.
            val fundDetails = FundDetails()
            fundDetails.sfin_code = itemClicked.sfin_code
            fundDetails.fund_name = itemClicked.fund_name
            fundDetails.nav_det = itemClicked.unit_value
            DialogUtility().displayFundDetails(myContext, fundDetails)
        }
    }

    private fun itemSwitchInClicked(itemClicked: NewFundList, itemAction: String) {
        if (itemAction.equals("EDIT_AMT")) {
            calculateSwitchInValues(itemClicked)
        } else if (itemAction.equals("VIEW")) {
            val fundDetails = FundDetails()
            fundDetails.sfin_code = itemClicked.sfin_code
            fundDetails.fund_name = itemClicked.fund_name
            // Switch-in funds supply their price from nav, while switch-out funds use unit_value.
            fundDetails.nav_det = itemClicked.nav
            DialogUtility().displayFundDetails(myContext, fundDetails)
        }
    }

}
