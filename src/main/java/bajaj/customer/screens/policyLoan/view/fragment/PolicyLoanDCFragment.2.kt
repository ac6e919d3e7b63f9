package bajaj.customer.screens.policyLoan.view.fragment

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.PolicyDetails

class PolicyLoanDCFragment(
    private val dataPassed: Any?,
    private val policySelected: Any?
) : Fragment(), View.OnClickListener,  DocCommunicatorDummy,BackDataLossHandler {
    private lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    private lateinit var myContext: Context
    private var isValidAmount = true
    private lateinit var dcListAdapter: DirectCreditListAdapter
    private var dcListData: ArrayList<BankDetailsParams>? = null

    /**
     * fun itemCreditClicked helps to place a check to an account as selected from the list
     * @param itemClicked the account that was clicked
     */
    private fun itemCreditClicked(itemClicked: BankDetailsParams, info: String, v: Boolean) {
        // Does nothing when no accounts are listed. Otherwise the clicked account must be in
        // dcListData, because the index from indexOf is force-unwrapped.
        if (!dcListData.isNullOrEmpty()) {
            val index = dcListData?.indexOf(itemClicked)
            itemClicked.setSetSelected(v)
            dcListData?.set(index!!, itemClicked)
            dcListAdapter.notifyDataSetChanged()

            if (dcListData?.size == 1) {
                dcListData?.set(index!!, itemClicked)
            } else {
                // The ticked account keeps its state. Every other account, matched by account
                // number, is unticked, so at most one stays selected.
                dcListData?.forEachIndexed { index, bankDetailsAdapter ->
                    if (bankDetailsAdapter.accountNumber != itemClicked.accountNumber) {
                        bankDetailsAdapter.setSetSelected(false)
                        dcListData?.set(index, bankDetailsAdapter)
                    }
                }
            }
            val data = dcListAdapter.getSelectedItems()
            // Bank details stay hidden in both branches. Registering a new account is disabled and
            // dimmed to half opacity while an existing account is ticked.
            if (!data.isNullOrEmpty()) {
                binding.groupBankDetails.visibility = View.GONE
                binding.registerNewAccountTV.isEnabled = false
                binding.registerNewAccountTV.alpha = 0.5F
            } else {
                binding.groupBankDetails.visibility = View.GONE
                binding.registerNewAccountTV.isEnabled = true
                binding.registerNewAccountTV.alpha = 1F
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                Utility.hideSoftKeyBoard(myContext, v)
                if (isValid() && isValidAmount) {
                    val selectedBanks = dcListAdapter.getSelectedItems()
                    // Condition is put because in case the user has existing direct credit details
                    // they have to select one, or else UI will return an error
                    if (selectedBanks.isEmpty() && binding.groupBankDetails.visibility != View.VISIBLE && !(dataPassed as ProfileDetailsRes).current_direct_credit_details_list.isNullOrEmpty()
                    ) {
                        binding.tvDocsError.visibility = View.VISIBLE
                    } else {
                        callPennyNameCheckAPI()
                    }
                }

            }
            R.id.registerNewAccountTV -> {
                try {
                    // Choosing a new account clears uploaded documents and every ticked account
                    // before the form is toggled, so only one payout source is ever active.
                    resetDocUpload()
                    if (!dcListData.isNullOrEmpty()) {
                        dcListData!!.forEach {
                            it.setSetSelected(false)
                        }
                        dcListAdapter.notifyDataSetChanged()
                    }
                    if (binding.groupBankDetails.visibility == View.VISIBLE) {
                        binding.groupBankDetails.visibility = View.GONE
                        // Checkboxes are locked while the new-account form is open and unlocked
                        // when it closes, but only when the direct credit list is shown.
                        if (binding.hsDirectCredit.visibility == View.VISIBLE) {
                            dcListAdapter.disableCheckBoxSelection(true)
                        }
                    } else {
                        binding.groupBankDetails.visibility = View.VISIBLE
                        if (binding.hsDirectCredit.visibility == View.VISIBLE) {
                            dcListAdapter.disableCheckBoxSelection(false)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                }
            }
        }
    }


    private fun showPennySuccessAlert(nameVeriRes: PennyDropAccCheckRes) {
        val dialog = Dialog(myContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The alert cannot be cancelled, so the user must press continue to reach the disclaimer.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.penny_drop_bank_success_alert)
        val width: Int = requireContext().resources.displayMetrics.widthPixels
        // The dialog spans the screen width less 128 pixels. On a 1080-pixel screen it is 952
        // wide.
        dialog.window!!.setLayout(width - 128, ViewGroup.LayoutParams.WRAP_CONTENT)

        val ok = dialog.findViewById<View>(R.id.btnContinue) as Button
        ok.setOnClickListener {
            dialog.dismiss()
            pennySuccessDisclaimer(nameVeriRes)
        }
        dialog.show()
    }

    private fun pennySuccessDisclaimer(nameVeriRes: PennyDropAccCheckRes) {

        val disclaimer = SpannableStringBuilder()
        disclaimer.append("Please note, your policy ")
        // policySelected must be a PolicyDetails, or the cast throws.
        disclaimer.append((policySelected as PolicyDetails).policy_ref)
        disclaimer.append(" will be assigned to Acme Assurance Company once the policy loan is approved. On assignment, policy document cannot be used for any other purpose.")
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            resources.getString(R.string.important_alert),
            disclaimer.toString(),
            resources.getString(R.string.ok),
            resources.getString(R.string.cancel),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    proceedWithDataMapping(nameVeriRes)

                }

                // Declining the disclaimer leaves the loan flow and returns to home.
                override fun onNo() {
                    NavUtil.navToHome(myContext)
                }
            }, "#0072BC"
        )
    }
}
