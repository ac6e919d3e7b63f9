package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import java.math.BigDecimal
import java.util.Calendar
import models.PolicyDetails

class SystematicTransferPlanFragment :
    Fragment(),
    View.OnClickListener,
    OTPHandler,
    BackDataLossHandler {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ctvStp -> {
                // The policy entry is checked first, so form errors are not raised for an invalid
                // policy.
                if (isValidPolicyInput() && isValid()) {
                    val switchOutAmt =
                        Utility.removeCommaFromString(
                            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.toString(),
                        ).removePrefix(getString(R.string.rupees_symbol)).trim()
                    val switchInAmt =
                        Utility.removeCommaFromString(
                            binding.newSTPLayout.tvGrossSwitchInAmountVal.text.toString(),
                        ).removePrefix(getString(R.string.rupees_symbol)).trim()
                    // The amounts are compared as text after stripping commas and the rupee
                    // symbol, so both fields must use the same number format. A blank or zero
                    // switch-out amount skips the check. Non-numeric text makes BigDecimal throw
                    // NumberFormatException.
                    if (switchOutAmt.isNotBlank() &&
                        BigDecimal(switchOutAmt) > BigDecimal.valueOf(0) &&
                        !switchOutAmt.equals(switchInAmt, true)
                    ) {
                        // validate gross switch out == gross switch In
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                            resources.getString(R.string.ok),
                            GrossMismatchListener(),
                        )
                    } else {
                        proceedToNext()
                    }
                }
            }

            R.id.olmPay -> {
                // Stopping a plan needs only a valid policy entry, not the full form check.
                if (isValidPolicyInput()) {
                    confirmStop()
                }
            }

            R.id.iVDetails -> {
                if (isValidPolicyInput()) {
                    // Clears any earlier policy-number error before the details dialog opens.
                    binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
                    DialogUtility().policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }

            R.id.etStoppingDate -> {
                val minDate: Calendar = Calendar.getInstance()
                val dayOfMonth = minDate.get(Calendar.DAY_OF_MONTH)
                val weekOfMonth = minDate.get(Calendar.DAY_OF_WEEK_IN_MONTH)
                val dayOfWeek = minDate.get(Calendar.DAY_OF_WEEK)
                val dayOfYear = minDate.get(Calendar.DAY_OF_YEAR)
                var milli = 0L
                val actualmaxDaysInTheMonth = minDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                Log.d("dayOfWeekInMonth>>", weekOfMonth.toString())
                Log.d("dayOfWeek>>", dayOfWeek.toString())
                Log.d("dayOfYear>>", dayOfYear.toString())
                // Earliest selectable stop date, derived from the chosen transfer day
                if (!weeklySelected) {
                    val getTransferDayIntValStr =
                        binding.newSTPLayout.etTransferDay.text
                            .toString()
                    // The transfer day must be numeric, or toLong throws. Example: today is the
                    // 20th of a 30-day month and the transfer day is 5, so the offset is 30 - (20
                    // - 5) = 15 days, which lands on the 5th of next month.
                    if (getTransferDayIntValStr.toLong() < dayOfMonth) {
                        val offset =
                            toMilliSeconds(
                                actualmaxDaysInTheMonth -
                                    (dayOfMonth - getTransferDayIntValStr.toLong()),
                            )
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntValStr.toLong() > dayOfMonth) {
                        val offset = toMilliSeconds(getTransferDayIntValStr.toLong() - dayOfMonth)
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntValStr == dayOfMonth.toString()) {
                        milli = System.currentTimeMillis()
                    }
                } else {
                    // Starts at now so the weekly path always passes a real minimum date.
                    milli = System.currentTimeMillis()
                    val getTransferWeekDateSelected =
                        getTransferWeekKey(
                            binding.newSTPLayout.etTransferDay.text
                                .toString()
                                .trim(),
                        )
                    // The result is compared with Calendar.DAY_OF_WEEK, which runs from Sunday = 1
                    // to Saturday = 7.
                    val getTransferDayIntVal = getTransferWeekDateSelected.toLong().plus(1)
                    Log.d("getTransferDayIntVal>>", getTransferDayIntVal.toString())
                    if (getTransferDayIntVal.toString().toLong() < dayOfWeek) {
                        val offset = toMilliSeconds(dayOfWeek - getTransferDayIntVal)
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntVal.toString().toLong() > dayOfWeek) {
                        val offset = toMilliSeconds(getTransferDayIntVal - dayOfWeek)
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntVal.toString() == dayOfWeek.toString()) {
                        milli = System.currentTimeMillis()
                    }
                }
                // The picker's earliest date is milli, and no upper bound is passed.
                DatePickerDialogUtility.showDatePickerWithDateRange(
                    myContext,
                    milli,
                    null,
                    object : OnDateSelectListener {
                        override fun onSuccess(
                            year: Int,
                            month: Int,
                            day: Int,
                        ) {
                            // requireView throws if the fragment's view is gone when the date is
                            // picked.
                            requireView()
                                .findViewById<TextInputEditText>(
                                    R.id.etStoppingDate,
                                ).setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, day))
                        }
                    },
                )
            }

            R.id.btnSubmit -> {
                if (isValidPolicyInput()) {
                    // For these policies the alert replaces navigation. The return keeps the
                    // modify screen from opening.
                    if (!selectedPolicy.is_opus_policy.isNullOrBlank() &&
                        selectedPolicy.is_opus_policy!!.equals(
                            getString(R.string.y),
                            true,
                        )
                    ) {
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.opus_modify_stp_msg),
                            resources.getString(R.string.ok),
                            OpusModifyListener(),
                        )
                        return
                    }
                }

                // The screen mode and transition tag are set before navigating so the next
                // fragment sees them.
                if (isValidPolicyInput()) {
                    AppConstants.Constants.setMultiColumnScreenMode(resources.getString(R.string.systematic_transfer_plan))
                    AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.systematic_transfer_plan))
                    // Throws if no previous STP response has been loaded.
                    NavUtil.navWithBackStack(
                        myContext,
                        ModifyStpFragment(
                            getSTPRes!!,
                            binding.includePolicyEntry.etPolicyNo.text.toString(),
                        ),
                        resources.getString(R.string.systematic_transfer_plan),
                    )
                }
            }
        }
    }

    /**
     * Both buttons do nothing, so the user stays on this screen after the alert.
     */
    class OpusModifyListener : OnDialogOptionSelected {
        override fun onPositiveButtonClick(clickType: String?) {}

        override fun onNegativeButtonClick() {}
    }

    class GrossMismatchListener : OnDialogOptionSelected {
        override fun onPositiveButtonClick(clickType: String?) {}

        override fun onNegativeButtonClick() {}
    }

    companion object {
        fun newInstance() = SystematicTransferPlanFragment()
    }

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentSystematicTransferPlanBinding
    internal var getSTPRes: PreviousSTPRes? = null
    internal lateinit var myContext: Context
    private lateinit var riderDetailsList: List<RiderDetails>
    internal lateinit var selectedPolicy: PolicyDetails

    /**
     * false selects the monthly stop-date calculation, and true selects the weekly one.
     */
    private var weeklySelected = false
}
