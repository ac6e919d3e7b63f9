package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.BankDetailsDashboard
import models.PolicyDetails

/**
 * Screen that lists policies with their linked bank accounts for the Activate, DeActivate, Delete
 * and Add actions. It shows only the rows that fit the chosen action and account.
 */
class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var binding: FragmentDcActivationBinding

    private var dcListAdapter: DcPoliciesListAdapter? = null
    private lateinit var myContext: Context

    private var dcListData: ArrayList<DCTableListParams> = java.util.ArrayList()
    private var allPolicies = arrayListOf<PolicyDetails>()

    var accNo = ""
    var confirmAccNo = ""

    // Fills the policy table with the bank accounts that fit the selected action.
    // bankAccountsSelected is either false or the selected BankDetailsDashboard.
    private fun loadHorizontalTable(
        type: Any,
        bankAccountsSelected: Any?
    ) {
        // Each call starts a fresh list, so rows from an earlier action are not carried over.
        dcListData =  java.util.ArrayList()
        if (allPolicies.size > 0) {
            allPolicies.forEach {
                var bankDetailsParams = DCTableListParams()
                if (!it.bank_details_list!!.isNullOrEmpty()) {
                    // Any value other than false is cast to BankDetailsDashboard on the next line,
                    // so callers may pass only false or a BankDetailsDashboard.
                    if (bankAccountsSelected != false) {
                        val selectedAccount = bankAccountsSelected as BankDetailsDashboard
                        when {
                            type.toString().equals("DeActivate", true) -> {
                                // The policy typed into etPolicyNUmber is left out. The comparison
                                // is case-sensitive.
                                if (!it.policy_ref.equals(binding.etPolicyNUmber.text.toString())) {
                                    // Non-OPUS customers see only active accounts whose number
                                    // exactly matches the selected one. OPUS customer types see
                                    // all of the policy's accounts, whatever their status.
                                    val bankAccountsList: List<BankDetailsDashboard> = if (
                                        AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_CUSTOMER && AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                    ) {
                                        it.bank_details_list!!.filter { bankAc->
                                            bankAc.account_no.equals(selectedAccount.account_no, false)
                                                    && bankAc.account_status.equals(getString(R.string.active), true)
                                        }
                                    } else {
                                        it.bank_details_list!!
                                    }
                                    if (bankAccountsList.isNotEmpty()) {
                                        // Every match writes into the same row, so the policy gets
                                        // one row, filled from the last matching account.
                                        bankAccountsList.forEach { bankDetailsDashboard ->
                                            bankDetailsParams.policyNumber = it.policy_ref
                                            bankDetailsParams.relasionship = it.assignee_flag
                                            bankDetailsParams.accountNumber =
                                                bankDetailsDashboard.account_no
                                            bankDetailsParams.bankName =
                                                bankDetailsDashboard.bank_name
                                            bankDetailsParams.accountHolderName =
                                                bankDetailsDashboard.account_holder_name
                                            bankDetailsParams.branchName =
                                                bankDetailsDashboard.branch_name
                                            bankDetailsParams.dcStatus =
                                                bankDetailsDashboard.account_status
                                            // OPUS customer types get the row preselected; other
                                            // types start unselected.
                                            if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
                                                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                            ) {
                                                bankDetailsParams.setSelected = true
                                            } else {
                                                bankDetailsParams.setSelected = false
                                            }
                                            bankDetailsParams.lapsed = false
                                        }
                                    }
                                }
                            }
                            type.toString().equals("Activate", true) -> {
                                if (!it.policy_ref.equals(binding.etPolicyNUmber.text.toString())) {
                                    // Activate lists only accounts that match the selected number
                                    // and are not active.
                                    val bankAccountsList =
                                        it.bank_details_list!!.filter { bankAc->
                                            bankAc.account_no.equals(selectedAccount.account_no, false) &&
                                                    !bankAc.account_status.equals(getString(R.string.active), true)
                                        }
                                    if (bankAccountsList.isNotEmpty()) {
                                        bankDetailsParams = dcListParams(bankAccountsList as ArrayList<BankDetailsDashboard>, it)
                                    }
                                }
                            }
                            type.toString().equals("Delete", true) -> {
                                // OPUS_CUSTOMER matches every account. OPUS_ONLY_CUSTOMER also
                                // matches on the last four digits, so "001234" matches a selected
                                // "XX1234". Other customer types need the exact account number.
                                var deleteBankAccount = it.bank_details_list!!.filter { bankAc ->
                                    bankAc.account_no.equals(selectedAccount.account_no, false)
                                            || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                            && bankAc.account_no!!.takeLast(4) == selectedAccount.account_no!!.takeLast(4))
                                }
                                if (deleteBankAccount.isNotEmpty()) {
                                    bankDetailsParams = dcListParams(deleteBankAccount as ArrayList<BankDetailsDashboard>, it)
                                }
                            }
                            type.toString().equals("Add", true) -> {
                                if (!it.bank_details_list.isNullOrEmpty()) {
                                    bankDetailsParams = dcListParams(it.bank_details_list as ArrayList<BankDetailsDashboard>, it)
                                }
                            }
                        }
                    }else if(type.toString().equals("Add", true)){
                        if (!it.bank_details_list.isNullOrEmpty()){
                            bankDetailsParams = dcListParams(it.bank_details_list as ArrayList<BankDetailsDashboard>, it)
                        }
                    }
                } else {
                    // For Add, a policy with no bank details still gets a row, with "---"
                    // placeholders and a not-available status.
                    if(type.toString().equals("Add", true)){
                        bankDetailsParams.policyNumber = it.policy_ref
                        bankDetailsParams.relasionship = it.assignee_flag
                        bankDetailsParams.accountNumber = "---"
                        bankDetailsParams.bankName = "---"
                        bankDetailsParams.accountHolderName = "---"
                        bankDetailsParams.branchName = "---"
                        bankDetailsParams.dcStatus = getString(R.string.dc_details_not_available)
                        bankDetailsParams.setSelected = false
                        bankDetailsParams.lapsed = false
                    }
                }
                // Policies that no branch filled keep their default policy number. Only rows with
                // a non-blank policy number are listed.
                if (bankDetailsParams.policyNumber.isNullOrBlank().not()) {
                    dcListData.add(bankDetailsParams)
                }
            }

            // An empty filtered result only hides the table. The no-eligible alert is shown only
            // when there are no policies at all.
            if(dcListData.isEmpty()){
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
            }else{
                binding.tvPoliciesLabel.visibility = View.VISIBLE
                binding.hzTable.visibility = View.VISIBLE
                // A new adapter is built on every load, so row clicks reach itemClicked with the
                // current list.
                dcListAdapter = DcPoliciesListAdapter(dcListData) { item, info, isChecked ->
                    itemClicked(item, info, isChecked)
                }
                binding.rvPoliciesList.layoutManager = LinearLayoutManager(
                    activity, RecyclerView.VERTICAL, false)
                binding.rvPoliciesList.adapter = dcListAdapter
                dcListAdapter!!.notifyDataSetChanged()
            }

            // For OPUS customer types the checkboxes and select-all are hidden, and for DeActivate
            // the label is hidden too. The adapter call is null-safe because no adapter is built
            // when the list is empty.
            if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){
                dcListAdapter?.setCheckedVisibility(false, true)
                binding.selectAllCbPolicy.visibility = View.GONE
                if(type.toString().equals("DeActivate", true)){
                    binding.tvPoliciesLabel.visibility = View.GONE
                }
            }
        } else {
            binding.tvPoliciesLabel.visibility = View.GONE
            binding.hzTable.visibility = View.GONE
            // With no policies the submit button stays visible but is disabled and dimmed to half
            // opacity.
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.alpha = 0.5f
            noEligiblePolicyAlert(myContext)
        }

    }

    fun noEligiblePolicyAlert(mContext: Context) {
        val noEligiblePolicyAlert = mContext.getString(R.string.no_eligible_policies_found)
        DialogUtility().showFailureAlertDialog(
            mContext,
            mContext.getString(R.string.alert),
            noEligiblePolicyAlert,
            mContext.getString(R.string.ok),
            NoEligiblePolicyAlertListener(mContext)
        )
    }
    private fun dcListParams(
        bankAccountsLinked: ArrayList<BankDetailsDashboard>,
        policyItem: PolicyDetails
    ): DCTableListParams {
        val bankDetailsParams = DCTableListParams()
        try {
            // Each account overwrites the same object, so the row holds the last account in the
            // list. An empty list returns a row with only its defaults. On an exception the row is
            // returned as far as it was filled.
            bankAccountsLinked.forEach {
                bankDetailsParams.policyNumber = policyItem.policy_ref
                bankDetailsParams.relasionship = policyItem.assignee_flag
                bankDetailsParams.accountNumber =
                    it.account_no
                bankDetailsParams.bankName =
                    it.bank_name
                bankDetailsParams.accountHolderName =
                    it.account_holder_name
                bankDetailsParams.branchName =
                    it.branch_name
                bankDetailsParams.dcStatus =
                    it.account_status
                bankDetailsParams.setSelected = false
                bankDetailsParams.lapsed = false
            }
            return bankDetailsParams
        } catch (exception: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
            return bankDetailsParams
        }
    }

    /**
     * Strips a trailing "*" from these labels, so "Account Number*" becomes "Account Number".
     * Labels without it stay unchanged.
     */
    private fun removeAllStars() {
        binding.tvAccNo.text = resources.getString(R.string.account_number).removeSuffix("*")
        binding.tvAccHolderName.text =
            resources.getString(R.string.account_holder_name).removeSuffix("*")
        binding.tvBranchName.text = resources.getString(R.string.branch_name).removeSuffix("*")
    }
}
