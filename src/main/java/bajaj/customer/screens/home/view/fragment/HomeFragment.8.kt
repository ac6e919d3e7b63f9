package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.RecommendedListAdapter
import bajaj.customer.screens.model.ImageIconModel
import bajaj.customer.screens.myPolicies.view.fragment.MyPoliciesFragment
import bajaj.customer.screens.myPolicies.view.fragment.MyPolicyDetailsFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import models.DashboardRes
import models.PolicyDetails

/**
 * Dashboard fragment that builds three horizontal icon lists and routes policy selections to
 * detail screens, the policy list or an information dialog.
 */
class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var downloadsListAdapter: RecommendedListAdapter
    private lateinit var expressServicesListAdapter: RecommendedListAdapter
    private lateinit var mainServicesListAdapter: RecommendedListAdapter
    /**
     * Must be assigned before any list builder or policySelected runs, since all of them read it.
     */
    lateinit var myContext: Context
    private lateinit var dashboardDataModel: DashboardRes
    private lateinit var policiesList: ArrayList<PolicyDetails>

    private fun policySelected(policyDetails: PolicyDetails, actionToDO: String) {
        // The detail screen takes a list, so the single selected policy is wrapped in a
        // one-element list.
        val singlePolicyData: ArrayList<PolicyDetails> = ArrayList()
        singlePolicyData.add(policyDetails)
        // Any action string other than the three below does nothing.
        when(actionToDO) {
            "SINGLE" -> {
                //show single policy details screen
                val myPolicyDetailsFragment = MyPolicyDetailsFragment(singlePolicyData)
                NavUtil.navWithBackStack(
                    myContext, myPolicyDetailsFragment,
                    myContext.resources.getString(R.string.my_policies)
                )
            }
            "MORE" -> {
                // This passes the whole policiesList, not the selected policy, so policiesList
                // must already be initialized.
                val myPoliciesFragment = MyPoliciesFragment(policiesList)
                NavUtil.navWithBackStack(
                    myContext, myPoliciesFragment,
                    myContext.resources.getString(R.string.my_policies)
                )
            }
            "CP_ID" -> {
                var alertStr = myContext.getString(R.string.cp_id_merger)
                // A non-blank notify_msg on the policy replaces the default merger message. Null
                // or blank keeps the default.
                if (policyDetails.notify_msg.isNullOrBlank().not()) {
                    alertStr = policyDetails.notify_msg.toString()
                }
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    getString(R.string.information),
                    alertStr,
                    resources.getString(R.string.ok),
                    PolicySelectedOptionListener()
                )
            }
        }
    }

    /**
     * No action follows any button choice in the information dialog.
     */
    private inner class PolicySelectedOptionListener : OnDialogOptionSelected {
        override fun selectedOption(btnType: Int) {
        }
    }

    private fun downloadsList() {
        binding.downloadsListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()
        listRows.add(ImageIconModel(resources.getString(R.string.premium_receipt),
            R.drawable.ic_premium_receipts_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.fund_value_statement),
            R.drawable.ic_fund_value_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.account_statement),
            R.drawable.ic_acc_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.e_policy_bond),
            R.drawable.ic_policy_bond_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.account_summary),
            R.drawable.ic_acc_summary_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.premium_paid_certificate),
            R.drawable.ic_premium_paid_certificates_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.bonus_statement),
            R.drawable.ic_bonus_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.service_request_form),
            R.drawable.ic_service_req_forms_new,
            true))
        // All three adapters send clicks to the same itemClicked, so a handler can only tell items
        // apart by their content.
        downloadsListAdapter = RecommendedListAdapter(myContext, listRows, itemClicked = { item ->
            itemClicked(item)
        })
        binding.downloadsListRecycler.adapter = downloadsListAdapter
        // The builders chain, so calling downloadsList alone fills all three lists in order:
        // downloads, express services, main services. dashboardDataModel and myContext must be set
        // first, or the lateinit access throws.
        loadExpressServices()
    }

    private fun loadExpressServices() {
        binding.includeInsuranceProfile.expressServicesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()
        // Only used to read the stored enable_hms flag for the health entry check.
        val dataStore = TinyDB(myContext)
        listRows.add(ImageIconModel(resources.getString(R.string.pay_your_premium),
            R.drawable.ic_pay_premium_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.fund_performance),
            R.drawable.ic_fund_performance_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.premium_paid_certificate),
            R.drawable.ic_premium_paid_certificates_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.service_request_history),
            R.drawable.ic_service_req_history_new,
            true))
        // The health management services entry is only offered when the user holds policies and the feature is enabled
        if (dashboardDataModel.policy_details_list!!.isNotEmpty()) {
            // Both the policy list and the stored enable_hms value are force-unwrapped, so a null
            // in either throws here instead of just hiding the entry.
            if (isHMSAllowed() && Utility.isFeatureAvailable(
                    myContext,
                    resources.getString(R.string.health_management_services),
                    dataStore.getString(resources.getString(R.string.enable_hms))!!)){
                listRows.add(ImageIconModel(resources.getString(R.string.health_management_services),
                    R.drawable.ic_hms_express,
                    true))
            }
        }
        expressServicesListAdapter = RecommendedListAdapter(myContext, listRows, itemClicked = { item ->
            itemClicked(item)
        })
        // This value is in pixels.
        binding.includeInsuranceProfile.expressServicesListRecycler.scrollBarSize = 10
        // The scrollbar shows only for more than three rows. This list has four fixed rows plus
        // the optional health entry, so it is enabled either way.
        binding.includeInsuranceProfile.expressServicesListRecycler.isHorizontalScrollBarEnabled = listRows.size > 3
        binding.includeInsuranceProfile.expressServicesListRecycler.adapter = expressServicesListAdapter
        loadMainServices()
    }

    private fun loadMainServices() {
        binding.includeServices.dashboardMainServicesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()

        listRows.add(ImageIconModel(resources.getString(R.string.service_request),
            R.drawable.ic_all_services_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.update_personal_details),
            R.drawable.ic_personal_details_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.favorites),
            R.drawable.ic_payment_related_dash_new_,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.manage_policy_finances),
            R.drawable.ic_fund_related_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.insurance_profile),
            R.drawable.ic_my_profile_new,
            true))
        mainServicesListAdapter = RecommendedListAdapter(myContext, listRows, itemClicked = {item ->
            itemClicked(item)
        })
        binding.includeServices.dashboardMainServicesListRecycler.scrollBarSize = 10
        // Five fixed rows, so the scrollbar is enabled here too.
        binding.includeServices.dashboardMainServicesListRecycler.isHorizontalScrollBarEnabled = listRows.size > 3
        binding.includeServices.dashboardMainServicesListRecycler.adapter = mainServicesListAdapter
    }
}
