package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import java.math.BigDecimal
import models.FundDetailRes
import models.FundDetails

// Fragment that handles partial withdrawal for Indian customers.
class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler{
    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    private var fundDetailRes: FundDetailRes? = null
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    /**
     * This holds the account number without masking, because etAccountNo shows the masked form
     * whenever it is not focused.
     */
    var accNo: String = ""

    /**
     * This switches the amount entry between flat amount and percentage. It clears old errors and
     * both amounts so that a value typed under the previous method is not kept.
     */
    private fun setWithdrawalItemValue(selectedItem: String) {
        binding.selectWithdrawalMethod.apply {
            setText(selectedItem.toString(), false)
        }
        binding.withdrawalMethod.error = null
        binding.selectWithdrawalMethod.error = null

        binding.flatAmountTIL.error = null
        binding.flatAmountET.error = null
        binding.withdrawalAmtTIL.error = null
        binding.withdrawalAmtET.error = null

        binding.flatAmountET.setText("")
        binding.withdrawalAmtET.setText("")

        // The match ignores case. Any other selection, including a blank one, is treated as a
        // percentage.
        if (!selectedItem.isNullOrBlank() && selectedItem.equals(
                getString(R.string.flat_amount_),
                ignoreCase = true
            )
        ) {
            binding.flatAmountTIL.hint = getString(R.string.flat_amount)
            binding.flatAmountET.filters = arrayOf(InputFilterDecimalDigits())
            binding.flatAmountET.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            binding.flatAmountTIL.hint = getString(R.string.percentage)
            // Five characters allow values such as "100.0" or "12.50".
            binding.flatAmountET.filters = arrayOf(
                InputFilterDecimalDigits(), InputFilter.LengthFilter(5)
            )
            binding.flatAmountET.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        // For updating fund list
        fundDetailRes?.let {
            if (!it.fund_details.isNullOrEmpty()) {
                // The adapter is only told the method when there are fund details to calculate
                // against.
                indianWithdrawalOptionListAdapter.methodForCalc(selectedValue = selectedItem.toString())

                if (!binding.withdrawalAmtET.text.toString().isBlank() && binding.withdrawalAmtET.text.toString()
                        .toDouble() > 0
                ) {
                    indianWithdrawalOptionListAdapter.amountForCalc(
                        BigDecimal(
                            Utility.removeCommaFromString(
                                strVal = binding.withdrawalAmtET.text.toString()
                            )
                        )
                    )

                    getBackupObj()?.let { it1 ->
                        if (!it1.fund_details.isNullOrEmpty()) {
                            indianWithdrawalOptionListAdapter.updateDataList(it1.fund_details as ArrayList<FundDetails>)
                            binding.tvNetPayableAmountVal.text =
                                "${getString(R.string.rupees_symbol)} 0"
                            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text =
                                ""
                        }
                    }
                }
            }
        }
    }

    /**
     * This wires input handling and per-field validation for the amount and bank detail fields.
     */
    private fun addTextWatchers() {
        // TextWatcher for FlatAmount
        binding.flatAmountET.addTextChangedListener(FlatAmountTextWatcher(this))

        binding.etIfscCode.addTextChangedListener(IfscCodeTextWatcher(this))

        val accNoTextWatcher = AccountNoTextWatcher(this)

        // Masks all but the last digits of the account number when the field loses focus
        binding.etAccountNo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && accNo.trim().toString().length > 3) {
                // The watcher is detached first so that setting the masked text is not handled by
                // accNoTextWatcher.
                binding.etAccountNo.removeTextChangedListener(accNoTextWatcher)
                // When the last four characters contain a space, five are kept so that four digits
                // stay visible. For example, "12345 678" keeps "5 678" and becomes "XXXX5 678",
                // while "1234 5678 9012" becomes "XXXX XXXX 9012".
                val selectorCount = if (accNo.trim().toString().substring(
                        accNo.trim().toString().length - 4
                    ).contains(" ")
                ) 5 else 4
                val newAccNo = accNo.trim().toString()
                    .substring(accNo.trim().toString().length - selectorCount)
                var newText = ""

                // Spaces in the hidden part are kept, so the masked text keeps the same grouping
                // and length as accNo.
                for (i in 0 until accNo.trim().toString().length - selectorCount) {
                    if (accNo[i].toString() == " ") {
                        newText = "$newText "
                    } else {
                        newText = "${newText}X"
                    }
                }

                newText = "$newText$newAccNo"
                binding.etAccountNo.setText(newText)
            } else {
                binding.etAccountNo.setText(accNo.trim().toString())
                binding.etAccountNo.setSelection(accNo.trim().toString().length)
                binding.etAccountNo.addTextChangedListener(accNoTextWatcher)
            }
        }

        binding.etConfirmAccountNo.addTextChangedListener(ConfirmAccountNoTextWatcher(this))

        binding.selectWithdrawalMethod.addTextChangedListener(
            TextValidator((binding.withdrawalMethod))
        )

        binding.etAccountHolderName.addTextChangedListener(
            TextValidator(binding.tilAccountHolderName)
        )

        binding.etAccountType.addTextChangedListener(
            TextValidator(binding.tilAccountType)
        )

        binding.etNameOfBank.addTextChangedListener(
            TextValidator(binding.tilNameOfBank)
        )

        binding.etBranchName.addTextChangedListener(
            TextValidator(binding.tilBranchName)
        )

        binding.etAccountNo.addTextChangedListener(
            TextValidator(binding.tilAccountNo, 20)
        )

        binding.etConfirmAccountNo.addTextChangedListener(
            TextValidator(binding.tilConfirmAccountNo, 20)
        )

        binding.etMicrCode.addTextChangedListener(
            TextValidator(binding.tilMicrCode)
        )
    }
}
