package bajaj.customer.screens.dcActivation.view.fragment

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.view.adapters.DcListDetailsPagerAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.BankDetailsDashboard
import models.PolicyDetails

class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    private lateinit var myFragInstance: DCActivationFragment

    private lateinit var binding: FragmentDcActivationBinding
    private var adapterAccountType: ArrayAdapter<String>? = null
    private var dcListDetails: ArrayList<BankDetailsDashboard> = ArrayList()
    private var typeOfAction: String = "Add New Account"
    private var allPolicies = ArrayList<PolicyDetails>()
    private var policyDropdownValues = ArrayList<String>()
    private var isOpusFlow = false
    private fun doSpinnerClickAction(
        typeOfReq: String, addOnlyOption: Boolean,
        itemsRequestType: ArrayList<String>, position: Int
    ) {
        try {
            if (!addOnlyOption) {
                setTvPoliciesLabel(false)
                binding.tvCurrentDirectCreditDetails.visibility = View.VISIBLE
                binding.cardViewPager.visibility = View.VISIBLE
            }
            // Every branch starts from this shared reset, which hides the table, Save and policy
            // field and shows Submit. Each branch below then re-shows only what it needs, so new
            // views should be reset here first.
            binding.tvPoliciesLabel.visibility = View.GONE
            binding.hzTable.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.etAccountType.setAdapter(adapterAccountType)
            setTextStyleToTil(binding.tilAccountType, 1)
            setTextStyleToTil(binding.tilNameOfBank, 1)
            binding.tilPolicyNumber.visibility = View.GONE

            // typeOfReq is compared with localized string resources, so callers must pass text
            // from the same resources. Otherwise no branch matches and only the reset applies.
            if (typeOfReq == resources.getString(R.string.add_new_account)) {
                // typeOfAction changes only in the add branch.
                typeOfAction = itemsRequestType[position]
                if (addOnlyOption) {
                    binding.cardViewPager.visibility = View.GONE
                    binding.tvCurrentDirectCreditDetails.visibility = View.GONE
                } else {
                    // The mode strings differ in casing ("add", "update", "activate-DeActivate",
                    // "Delete") and are passed to the adapter exactly as written.
                    binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                        activity!!,
                        dcListDetails, "add",
                        myFragInstance, isOpusFlow
                    ) { item, actionStr ->
                        bankItemClicked(item, actionStr)
                    }
                    // With autoRefresh set to true, the tabs re-sync whenever the pager's adapter
                    // changes.
                    binding.tabChartGraphsLayout.setupWithViewPager(
                        binding.viewPagerForChartGraphs,
                        true
                    )
                }
                binding.tvPoliciesLabel.visibility = View.VISIBLE
                binding.hzTable.visibility = View.VISIBLE
                binding.groupDetails.visibility = View.VISIBLE
                loadHorizontalTable("Add", false)
            } else if (typeOfReq == resources.getString(R.string.update_account)) {
                binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                    activity!!,
                    dcListDetails, "update",
                    myFragInstance, isOpusFlow
                ) { item, actionStr ->
                    bankItemClicked(item, actionStr)
                }
                binding.tabChartGraphsLayout.setupWithViewPager(
                    binding.viewPagerForChartGraphs,
                    true
                )
                binding.groupDetails.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            } else if (typeOfReq == resources.getString(R.string.activate_deactivate_account) ||
                typeOfReq == resources.getString(R.string.deactivate_account)
            ) {
                // Only these two customer types get the bank pager. Others pick a policy number
                // instead.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER ||
                    AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                ) {
                    binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                        activity!!,
                        dcListDetails, "activate-DeActivate",
                        myFragInstance, isOpusFlow
                    ) { item, actionStr ->
                        bankItemClicked(item, actionStr)
                    }
                    binding.tabChartGraphsLayout.setupWithViewPager(
                        binding.viewPagerForChartGraphs,
                        true
                    )
                } else {
                    binding.tilPolicyNumber.visibility = View.VISIBLE
                    // We need to set it to drop down and load values of policy number
                    if (policyDropdownValues.isNotEmpty())
                        setSpinnerVal()
                }
                binding.groupDetails.visibility = View.GONE
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            } else if (typeOfReq == resources.getString(R.string.delete_account)) {
                binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                    activity!!,
                    dcListDetails, "Delete",
                    myFragInstance, isOpusFlow
                ) { item, actionStr ->
                    bankItemClicked(item, actionStr)
                }
                binding.tabChartGraphsLayout.setupWithViewPager(
                    binding.viewPagerForChartGraphs,
                    true
                )
                binding.groupDetails.visibility = View.GONE
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            }

        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
    }

    private fun loadPolicyLevelBanks() {
        // A blank policy number returns before the clear, so banks from the previously selected
        // policy stay in the list.
        if (binding.etPolicyNUmber.text.isNullOrBlank()) {
            return
        }
        bankDetailsList.clear()
        // Policy refs match case-insensitively, and only the first match is used.
        val p = allPolicies.filter {
            it.policy_ref.equals(binding.etPolicyNUmber.text.toString(), true)
        }
        if (p.isNotEmpty()) {
            // A matching policy must have a non-null bank list, or !! throws here.
            if (p[0].bank_details_list!!.isNotEmpty()) {
                p[0].bank_details_list!!.forEach {
                    val bd = BankDetailsDashboard()
                    bd.branch_name = it.branch_name
                    bd.bank_name = it.bank_name
                    bd.bank_micr = it.bank_micr
                    bd.bank_ifsc = it.bank_ifsc
                    bd.bank_city = it.bank_city
                    bd.account_type = it.account_type
                    bd.account_status = it.account_status
                    bd.account_no = it.account_no
                    bd.account_holder_name = it.account_holder_name
                    bankDetailsList.add(bd)
                }
                // The loader runs only for a non-empty bank list. A policy with no banks leaves
                // the list cleared without a reload.
                loadBankDetailsForPolicy(bankDetailsList)
            }
        }
    }

    private var bankDetailsList = ArrayList<BankDetailsDashboard>()
    /**
     * Returns the live list, so callers see later clears and additions.
     */
    fun getBankDetailsList(): ArrayList<BankDetailsDashboard> {
        return bankDetailsList
    }

}
