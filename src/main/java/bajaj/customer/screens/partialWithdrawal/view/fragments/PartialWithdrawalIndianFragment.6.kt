package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.gson.Gson
import models.FundDetailRes
import models.PolicyDetails
import java.util.Locale

/**
 * Validation is fail-fast: each check in isValid shows one error, moves focus to that field and
 * stops, so only the first problem is reported.
 */
class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    lateinit var myContext: Context
    private var fundDetailBackupStr: String? = null
    private var residentData: Any? = null

    private lateinit var dcListAdapter: DirectCreditListAdapter

    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    private var policySelected: Any? = null
    private val gson: Gson = Gson()
    lateinit var accNo: String
    lateinit var confirmAccNo: String

    /**
     * Parses the saved JSON again on every call, so each caller gets a fresh FundDetailRes.
     * Returns null when no backup string was stored.
     */
    fun getBackupObj(): FundDetailRes? {
        if (fundDetailBackupStr != null) {
            return gson.fromJson(fundDetailBackupStr, FundDetailRes::class.java)
        }
        return null
    }

    /**
     * Errors are cleared first so that a message from an earlier attempt does not stay on a field
     * that is now filled.
     */
    private fun isValid(): Boolean {
        binding.etAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null

        binding.flatAmountTIL.error = null

        // Withdrawal method and amount are checked before anything else, whatever the policy type
        // or which sections are visible.
        if (TextUtils.isEmpty(binding.selectWithdrawalMethod.text.toString().trim())) {
            binding.withdrawalMethod.error =
                getString(R.string.please_select) + " " + getString(R.string.withdrawal_method).lowercase(
                    Locale.ROOT
                ).removeSuffix(
                    "*"
                )
            binding.selectWithdrawalMethod.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.flatAmountET.text.toString().trim())) {
            binding.flatAmountTIL.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).lowercase(
                    Locale.ROOT
                ).removeSuffix(
                    "*"
                )
            binding.flatAmountET.requestFocus()
            return false
        }

        // bank details section
        if (binding.groupBankDetails.visibility == View.VISIBLE) {
            // policySelected must hold a PolicyDetails here, or the cast throws. When
            // is_opus_policy equals the y string in any case, the bank fields are not checked.
            if ((policySelected as PolicyDetails).is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {

            } else {
                if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                    binding.tilAccountHolderName.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_holder_name).removeSuffix(
                            "*"
                        )
                    binding.etAccountHolderName.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())) {
                    binding.tilAccountType.error = getString(R.string.please_select) + " " + getString(
                        R.string.the_required_account_type_for_which_change_is_required
                    ).removeSuffix("*")
                    binding.etAccountType.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {

                    binding.tilIfscCode.error =
                        getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                            "*"
                        )
                    binding.etIfscCode.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {

                    binding.tilNameOfBank.error =
                        getString(R.string.please_enter) + " " + getString(R.string.bank_name_or_institution_name)
                    binding.etNameOfBank.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                    binding.tilBranchName.error =
                        getString(R.string.please_enter) + " " + getString(R.string.branch_name).removeSuffix(
                            "*"
                        )
                    binding.etBranchName.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                    binding.tilAccountNo.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                            "*"
                        )
                    binding.etAccountNo.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                    binding.tilConfirmAccountNo.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                            "*"
                        )
                    binding.etConfirmAccountNo.requestFocus()
                    return false
                } else if (accNo.replace(" ", "") != confirmAccNo.replace(" ", "")) {
                    binding.tilConfirmAccountNo.error =
                        getString(R.string.confirm_account_number_error)
                    binding.etConfirmAccountNo.requestFocus()
                    return false
                } else {

                    if ((binding.rvPANDocs.isVisible)) {
                        // A non-empty result means a mandatory document is still missing. With no
                        // adapter, the "No Docs" fallback makes this check fail.
                        val docsType = docsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
                        if (!TextUtils.isEmpty(docsType)) {
                            Toast.makeText(
                                myContext as MainActivity,
                                getString(R.string.please_upload) + " required document",
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return false
                        }
                    }


                }
            }
        }
        // A null residentData means PAN documents are required, except for opus policies.
        if (residentData == null) {
            if ((policySelected as PolicyDetails).is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {

            } else {
                // As above, a missing adapter counts as a missing document.
                val docsType = panDocsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
                if (!TextUtils.isEmpty(docsType)) {
                    Toast.makeText(
                        myContext as MainActivity,
                        getString(R.string.please_upload) + " required document",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    return false
                }
            }

        }
        // For non-opus policies, direct credit is the alternative to bank details. When the bank
        // group is visible, the direct credit list is not checked.
        if (!(policySelected as PolicyDetails).is_opus_policy.equals(
                getString(R.string.y),
                ignoreCase = true
            )
        ) {
            if (binding.groupBankDetails.visibility == View.VISIBLE) {
            } else {
                var directCredit = dcListAdapter.getSelectedItems()
                // Both a null list and an empty list mean that no direct credit entry was chosen.
                if (directCredit == null || directCredit.isEmpty()) {
                    Toast.makeText(
                        myContext,
                        getString(R.string.please_enter) + " " + getString(R.string.direct_credit_details),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
        }
        // Reached only when every check that applies has passed.
        return true
    }
}
