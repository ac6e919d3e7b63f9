package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import java.math.BigDecimal

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {
    lateinit var binding: FragmentSystematicTransferPlanBinding

    lateinit var myContext: Context

    // Checks each input on the form and shows an error for the first field that is missing or invalid.
    private fun isValid(): Boolean {
        // Any exception here, such as BigDecimal rejecting a non-numeric amount text, makes the
        // form count as invalid without showing any error.
        try {
            // Errors from an earlier attempt are cleared first, so a field the user has since
            // fixed doesn't keep its old message.
            binding.newSTPLayout.frmFundType.error = null
            binding.newSTPLayout.selectFundType.error = null
            binding.newSTPLayout.frmSwitchOutMethod.error = null
            binding.newSTPLayout.selectSwitchOutFund.error = null
            binding.newSTPLayout.frmSwitchInMethod.error = null
            binding.newSTPLayout.selectSwitchInFund.error = null
            binding.newSTPLayout.tilTransferAmount.error = null
            binding.newSTPLayout.etTransferAmount.error = null
            binding.newSTPLayout.tilTransferAmount.error = null
            binding.newSTPLayout.etTransferFrequency.error = null
            binding.newSTPLayout.frmTransferFrequency.error = null
            binding.newSTPLayout.etTransferDay.error = null
            binding.newSTPLayout.frmTransferDay.error = null
            binding.newSTPLayout.etNoInstallments.error = null
            binding.newSTPLayout.tilNoInstallments.error = null
            binding.newSTPLayout.etStoppingDate.error = null
            binding.newSTPLayout.tilStoppingDate.error = null

            var grossSwitchOutAmount =
                Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.toString())
            // The rupee symbol is stripped only when it leads the text, and the trim then drops
            // the space after it. For example, "₹ 5000" becomes "5000".
            grossSwitchOutAmount =
                grossSwitchOutAmount.removePrefix(getString(R.string.rupees_symbol)).trim()
                    .toString()
            var grossSwitchInAmount =
                Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.toString())
            grossSwitchInAmount =
                grossSwitchInAmount.removePrefix(getString(R.string.rupees_symbol)).trim()
                    .toString()


            // The fund type is required only while its container is shown.
            if (binding.newSTPLayout.frmFundType.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.newSTPLayout.selectFundType.text.toString().trim()) || binding.newSTPLayout.selectFundType.text.toString()
                        .isBlank()
                ) {
                    binding.newSTPLayout.frmFundType.error =
                        getString(R.string.the_field_cannot_be_empty).removeSuffix("*")
                    binding.newSTPLayout.selectFundType.requestFocus()
                    return false
                }
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.selectSwitchOutFund.text.toString().trim())) {
                binding.newSTPLayout.frmSwitchOutMethod.error =
                    getString(R.string.please_select) + " the " + getString(R.string.switch_out_method).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.selectSwitchOutFund.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.selectSwitchInFund.text.toString().trim())) {
                binding.newSTPLayout.frmSwitchInMethod.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.selectSwitchInFund.requestFocus()
                return false
            }

            // The equality check runs only when the switch-out amount is non-blank and above zero.
            // A blank or zero switch-out amount skips it whatever the switch-in amount is.
            if (grossSwitchOutAmount.isNotBlank()) {
                // Amounts are compared as strings, ignoring case, not as numbers. So "1000" and
                // "1000.00" count as unequal and raise the dialog, even though their values match.
                if (BigDecimal(grossSwitchOutAmount) > BigDecimal.valueOf(0L) && !grossSwitchOutAmount.equals(
                        grossSwitchInAmount,
                        true
                    )
                ) {
                    // An amount mismatch is reported in a dialog rather than on a field, because
                    // it involves two values at once.
                    DialogUtility().showFailureAlertDialog(
                        myContext,
                        getString(R.string.alert),
                        getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                        resources.getString(R.string.ok),
                        IsValidOnDialogOptionSelected()
                    )
                    return false
                }
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.etTransferFrequency.text.toString().trim())) {
                binding.newSTPLayout.frmTransferFrequency.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.etTransferFrequency.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.etTransferDay.text.toString().trim())) {
                binding.newSTPLayout.frmTransferDay.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.etTransferDay.requestFocus()
                return false
            }

            // The installment count and the stopping date are alternatives, and one of them is
            // enough. Both fields get an error only when both are empty, and focus goes to the
            // stopping date.
            if (TextUtils.isEmpty(binding.newSTPLayout.etNoInstallments.text.toString().trim())) {
                if (TextUtils.isEmpty(binding.newSTPLayout.etStoppingDate.text.toString().trim())) {
                    binding.newSTPLayout.tilNoInstallments.error =
                        getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etStoppingDate.requestFocus()
                    binding.newSTPLayout.tilStoppingDate.error =
                        getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etStoppingDate.requestFocus()
                    return false
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
