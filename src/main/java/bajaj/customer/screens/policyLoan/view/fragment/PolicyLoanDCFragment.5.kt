package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

/**
 * Loan disbursal step: either manual bank details or a choice from the profile's direct-credit
 * list.
 */
class PolicyLoanDCFragment(private val dataPassed: Any?) : Fragment(), View.OnClickListener,
    DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    private lateinit var dcListAdapter: DirectCreditListAdapter
    lateinit var myContext: Context
    var accNo = ""
    var confirmAccNo = ""

    /**
     * Checks fields top to bottom and stops at the first failure, which gets the error and focus.
     * Returns true only when every applicable check passes.
     */
    private fun isValid(): Boolean {
        // Clear all earlier errors first, so only the field that fails this run shows one.
        binding.tilAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null
        binding.tilLoanAmount.error = null
        binding.tvDocsError.visibility = View.GONE

        // The loan amount is required whether or not the bank form is shown.
        if (TextUtils.isEmpty(binding.etLoanAmount.text.toString().trim())) {
            binding.tilLoanAmount.error = getString(R.string.field_cannot_be_empty)
            binding.etLoanAmount.requestFocus()
            return false
        }
        // Bank fields are checked only while that form is visible.
        if (binding.groupBankDetails.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                // removeSuffix("*") drops a trailing required-field marker from the label so it
                // reads naturally inside the message.
                binding.tilAccountHolderName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_holder_name).removeSuffix("*")
                    }"
                binding.etAccountHolderName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())) {
                binding.tilAccountType.error =
                    "${getString(R.string.please_select)} ${
                        getString(R.string.the_required_account_type_for_which_change_is_required)
                            .removeSuffix("*")
                    }"
                binding.etAccountType.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                binding.tilIfscCode.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.ifsc_code).removeSuffix("*")
                    }"
                binding.etIfscCode.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {
                binding.tilNameOfBank.error =
                    getString(R.string.please_enter) + " " + getString(R.string.bank_name_or_institution_name)
                binding.etNameOfBank.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                binding.tilBranchName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.branch_name).removeSuffix("*")
                    }"
                binding.etBranchName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                binding.tilAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_number).removeSuffix("*")
                    }"
                binding.etAccountNo.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                binding.tilConfirmAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_number).removeSuffix("*")
                    }"
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

            // Spaces are stripped before comparing, so "1234 5678" and "12345678" count as the
            // same account number. The check uses accNo and confirmAccNo, not the field text.
            if ((accNo.replace(" ", ""))
                != (confirmAccNo.replace(" ", ""))
            ) {
                binding.tilConfirmAccountNo.error =
                    getString(R.string.confirm_account_number_error)
                binding.etConfirmAccountNo.requestFocus()
                return false
            }
        }
        // With the bank form hidden, the user has to pick an existing direct-credit entry. That
        // applies only when the profile has entries; a null or empty list passes.
        if (binding.groupBankDetails.visibility != View.VISIBLE) {
            var listOfSelected = dcListAdapter.getSelectedItems()
            if (listOfSelected == null || listOfSelected?.size == 0) {
                var listOfData =
                    (dataPassed as ProfileDetailsRes).current_direct_credit_details_list
                if (listOfData != null && listOfData?.isNotEmpty()) {
                    binding.tvDocsError.visibility = View.VISIBLE
                    return false
                }
            }
        }

        return true
    }

    private fun validationErrorAlert(msg: String) {
        val dialogUtility = DialogUtility()
        dialogUtility.showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            msg,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                // OK needs no follow-up action.
                override fun onButtonClick() {
                }
            }
        )
    }

    private fun getLovList() {
        (myContext as MainActivity).showHideProgress(true)
        // Two LOV keys joined with "&" are fetched in one request.
        val lovKey =
            LovConstants.FUND_SWITCH_OUT + "&" + LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL
        laViewModel.getMultipleLov(lovKey, myContext)
            .observe(myContext as MainActivity) {
                handleLovList(it)
            }
    }
}
