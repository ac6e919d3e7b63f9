package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import api_calls.BankDetailService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    private lateinit var binding: FragmentDcActivationBinding

    private var dcListAdapter: DcPoliciesListAdapter? = null

    /**
     * Gates the IFSC check in validateOtherItems.
     */
    internal var mIsIFSCVerified = false

    private lateinit var myContext: Context

    private var accNo = ""

    private var confirmAccNo = ""

    // This function finds if any editText left blank or not..
    private fun validateOtherItems(): Boolean {
        try {
            // validate account holder name
            if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                // removeSuffix drops a trailing required-field asterisk, so a label "Branch Name*"
                // gives a message ending "Branch Name".
                binding.tilAccountHolderName.error =
                    getString(R.string.please_enter) + " " + getString(R.string.account_holder_name).removeSuffix(
                        "*"
                    )
                binding.etAccountHolderName.requestFocus()
                return false
            } // validating account type
            else if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())
                ||
                binding.etAccountType.text.toString() == getString(R.string.select)
            ) {
                binding.tilAccountType.error = getString(R.string.dc_account_type_error)
                binding.etAccountType.requestFocus()
                return false
            } else if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                binding.tilIfscCode.error =
                    getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    )
                binding.etIfscCode.requestFocus()
                return false
            } else if (!TextUtils.isEmpty(binding.etIfscCode.text.toString().trim()) && !mIsIFSCVerified) {
                binding.tilIfscCode.error =
                    getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    )
                binding.etIfscCode.requestFocus()
                return false
            } else if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {
                binding.tilNameOfBank.error =
                    getString(R.string.please_enter) + " " + getString(R.string.name_of_bank).removeSuffix(
                        "*"
                    )
                binding.etNameOfBank.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                binding.tilBranchName.error =
                    getString(R.string.please_enter) + " " + getString(R.string.branch_name).removeSuffix(
                        "*"
                    )
                binding.etBranchName.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                binding.tilAccountNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                        "*"
                    )
                binding.etAccountNo.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                binding.tilConfirmAccountNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.confirm_account_number).removeSuffix(
                        "*"
                    )
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

            else if (accNo.replace(" ","") != confirmAccNo.replace(" ","")) {
                binding.tilConfirmAccountNo.error = "${getString(R.string.confirm_account_number_error)}"
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
        return true
    }

    /**
     * Deactivation hides select-all; every other mode shows it unchecked, with a delete-specific
     * label when isDelete is true.
     */
    fun setTvPoliciesLabel(isDeActivate: Boolean, isDelete:Boolean = false){
        if(isDeActivate) {
            binding.selectAllCbPolicy.visibility = View.GONE
            binding.tvPoliciesLabel.text = getString(R.string.the_account_you_wish_to_de_activate_is_linked_with_your_below_policies_same_will_be_delinked_from_these_policies)
            // dcListAdapter must be set before this is called, or the !! throws.
            dcListAdapter!!.setCheckedVisibility(false, false)
        } else {
            binding.selectAllCbPolicy.visibility = View.VISIBLE
            binding.selectAllCbPolicy.isChecked = false
            if(isDelete){
                binding.tvPoliciesLabel.text = getString(R.string.delete_delink_message_label)
            } else {
                binding.tvPoliciesLabel.text = getString(R.string.select_to_update_the_same_bank_for_below_policies)
            }
            dcListAdapter!!.setCheckedVisibility(false, false)
        }
    }

    /**
     * Greys the box and blocks typing; TYPE_NULL also keeps the soft keyboard from opening.
     */
    private fun setTilStyleToText(til: TextInputLayout) {
        til.run {
            setBoxBackgroundColor(
                ContextCompat.getColor(
                    myContext,
                    R.color.read_only
                )
            )
            // The layout must already hold an EditText, or editText!! throws.
            editText!!.isFocusable = false
            editText!!.inputType = android.text.InputType.TYPE_NULL
        }
    }

    /**
     * Reverses setTilStyleToText, restoring the white box, focus and the given input type.
     */
    private fun setTextStyleToTil(til: TextInputLayout, type: Int) {
        til.run {
            setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.white))
            editText!!.isFocusable = true
            editText!!.inputType = type
        }
    }

    // Api call
    private fun callBankDetailsService(ifscCode: String) {

        (myContext as MainActivity).showHideProgress(true)
        val service = BankDetailService()
        // Runs the fetch off the main thread, then returns to Main so the catch block can touch
        // the UI.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    service.fetchBankDetails(this@DCActivationFragment, ifscCode)
                }
            } catch (e: Exception) {
                // A failed lookup leaves the IFSC unverified, so validateOtherItems keeps
                // rejecting it until a later lookup sets the flag.
                mIsIFSCVerified = false
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
}
