package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

class PolicyLoanDCFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    lateinit var myContext: Context
    private var switchOutList: ArrayList<String> = ArrayList()
    private var accountTypeList: ArrayList<String> = ArrayList()
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    var accNo: String = ""

    private fun setAccSpinner() {
        try {
            val itemSwitchOutList: List<String> = accountTypeList.toList()

            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, itemSwitchOutList)
            binding.etAccountType.setAdapter(adapter)
            // Picking an entry clears the error on both the field and its layout.
            binding.etAccountType.setOnItemClickListener { adapterView, view, i, l ->
                Log.d("selectedItem", adapterView.getItemAtPosition(i).toString())
                setItemValue(adapterView.getItemAtPosition(i).toString())
            }
        } catch (e: Exception) {
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")

        }
    }

    private fun setItemValue(selectedAccount: String) {

        binding.etAccountType.error = null
        binding.tilAccountType.error = null
    }

    private fun handleLovList(it: Resource<Any>?) {
        // A null resource throws here; LOADING and ERROR only toggle the progress indicator.
        when (it!!.status) {
            Status.SUCCESS -> {
                val responseData = it.data as MultipleLovRes
                // The status code is compared as text, so it must render exactly as "200".
                if ("200".equals(responseData.status_code.toString(), ignoreCase = true)) {
                    if ("Success".equals(
                            responseData.status.toString(),
                            ignoreCase = true
                        )
                    ) {
                        val lovData: ArrayList<MultipleLovResObj> =
                            responseData.lovData as ArrayList<MultipleLovResObj>


                        // Both lists are emptied before refilling so a repeated response does not
                        // duplicate entries.
                        switchOutList.clear()
                        accountTypeList.clear()


                        for (i in lovData) {
                            if (i.lovName.equals(
                                    LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL,
                                    ignoreCase = true
                                )
                            ) {

                                val bankList: ArrayList<MulLovObj> = i.lovData as ArrayList<MulLovObj>

                                for (j in bankList) {
                                    // Each value is inserted at index 0, so the dropdown lists
                                    // them in reverse order of the response; values A, B, C appear
                                    // as C, B, A. A null value throws.
                                    accountTypeList.add(0, j.value!!)
                                }
                            }
                        }

                        setAccSpinner()

                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            responseData.status_code.toString(),
                            responseData.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext,
                        responseData.status_code.toString(),
                        responseData.status_msg!!
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }

                // Runs for every SUCCESS response, including those whose status code or status
                // reports a failure.
                loadBankDetails()
            }

            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun addTextWatchers() {
        binding.etIfscCode.addTextChangedListener(
            IfscCodeTextWatcher(
                this
            )
        )

        val accountNoTextWatcher = AccNoTextWatcher(this)
        // On losing focus, mask every character except the last four digits (and a space among them)
        binding.etAccountNo.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && accNo.trim().length > 3) {
                    // Detached before setText so the masked text does not reach this watcher; it
                    // is reattached when focus returns.
                    binding.etAccountNo.removeTextChangedListener(accountNoTextWatcher)
                    var last4char: String
                    var maskedPrefix = ""
                    // If a space falls within the last four characters, five are kept visible so
                    // four digits still show. "123456 789" becomes "XXXXX6 789"; "1234 5678 9012"
                    // becomes "XXXX XXXX 9012", with spaces in the prefix kept.
                    if (accNo.trim().substring(accNo.trim().length - 4)
                            .contains(" ")
                    ) {
                        last4char =
                            accNo.trim().substring(accNo.trim().length - 5)
                        for (i in 0 until accNo.trim().length - 5) {
                            maskedPrefix =
                                if (accNo[i].toString() == " ") "$maskedPrefix " else "${maskedPrefix}X"
                        }
                    } else {
                        last4char =
                            accNo.trim().substring(accNo.trim().length - 4)
                        for (i in 0 until accNo.trim().length - 4) {
                            maskedPrefix =
                                if (accNo[i].toString() == " ") "$maskedPrefix " else "${maskedPrefix}X"
                        }
                    }
                    binding.etAccountNo.setText(maskedPrefix + last4char)
                } else {
                    // Also reached on losing focus when the trimmed number has three or fewer
                    // characters, so short input is never masked.
                    binding.etAccountNo.setText(accNo.trim())
                    binding.etAccountNo.setSelection(accNo.trim().length)
                    binding.etAccountNo.addTextChangedListener(accountNoTextWatcher)
                }
            }

        binding.etConfirmAccountNo.addTextChangedListener(
            ConfirmAccountNoTextWatcher(
                this
            )
        )

        binding.etAccountHolderName.addTextChangedListener(
            TextValidator(
                binding.tilAccountHolderName
            )
        )

        binding.etAccountType.addTextChangedListener(TextValidator(binding.tilAccountType))
        binding.etNameOfBank.addTextChangedListener(TextValidator(binding.tilNameOfBank))
        binding.etBranchName.addTextChangedListener(TextValidator(binding.tilBranchName))
        binding.etAccountNo.addTextChangedListener(
            TextValidator(
                binding.tilAccountNo,
                20
            )
        )
        binding.etConfirmAccountNo.addTextChangedListener(
            TextValidator(
                binding.tilConfirmAccountNo,
                20
            )
        )
        binding.etMicrCode.addTextChangedListener(TextValidator(binding.tilMicrCode))
        binding.etLoanAmount.addTextChangedListener(LoanAmountTextWatcher(this))
    }
}
