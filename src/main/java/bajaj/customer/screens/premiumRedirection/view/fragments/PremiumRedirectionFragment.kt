/*
 * Lets the user pick a unit-linked policy, shows its current and available funds in a list where
 * new allocation percentages are entered, fetches fees and GST once the entered total reaches 100,
 * and on submit builds a premium redirection service request and opens the summary screen.
 * onActivityCreated filters the stored policies into allPolicies and the dropdown values, then
 * initSpinner wires the dropdown so that each pick runs setItemValue and callRiderDetailsAPI.
 * setItemValue either sends the policy through callPreValidationAPI first or goes straight to
 * callPremiumRedirection, whose background work runs through fetchPremiumRedirection;
 * loadScreenTableData fills switchInList and creates the adapter. Submit, the data-loss check and
 * percentage recalculation all read the adapter, so they need loadScreenTableData (or
 * unitTestInitiation) to have run first. Every network path drives the progress indicator on the
 * hosting MainActivity.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.FeesGSTService
import api_calls.PremiumRedirectionService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.PremiumRedirectionFragmentBinding
import bajaj.customer.screens.premiumRedirection.view.adapters.FundDetailsAdapter
import bajaj.customer.screens.premiumRedirection.viewModel.PremiumRedirectionViewModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.jetbrains.handson.mpp.mobile.models.ExistingFundsRes
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.NewFundsRes
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.PremiumRedirectionReq
import com.jetbrains.handson.mpp.mobile.models.PremiumRedirectionRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.CommonGenericRes
import models.FundDetails
import models.PolicyDetails

import pojo.PremiumRedirectionFundDetails
import pojo.PremiumRedirectionSrReq
import pojo.RiderDetailsRequest
import pojo.SwitchInList
import pojo.SwitchOutList

class PremiumRedirectionFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    private lateinit var viewModel: PremiumRedirectionViewModel
    /**
     * Taken from requireContext in onCreateView and cast to MainActivity wherever progress is
     * shown or LiveData is observed, so the fragment has to be hosted by MainActivity.
     */
    internal lateinit var myContext: Context
    /**
     * Scoped to this fragment; it supplies the LiveData for the rider details and prevalidation
     * calls.
     */
    private  val laViewModel: LAViewModel by viewModels()
    private lateinit var binding: PremiumRedirectionFragmentBinding
    /**
     * Policy refs shown in the dropdown. They are only UL or ULIP policies, and a list of exactly
     * one entry is auto-selected by initSpinner.
     */
    var policyDropdownValues = ArrayList<String>()
    /**
     * Every merged policy, including those not offered in the dropdown. setItemValue and
     * proceedElseAction look policies up here by policy_ref.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    var premiumRedirectionRes: PremiumRedirectionRes = PremiumRedirectionRes()
    /**
     * Current fund apportionments plus zero-percent rows for new funds, rebuilt by
     * loadScreenTableData. The same list object is passed as switch_in_list on submit, and
     * clearReadPageData empties it.
     */
    private val switchInList: ArrayList<SwitchInList> = ArrayList()
    /**
     * Holds the fund rows and entered percentages; assigned in loadScreenTableData and in
     * unitTestInitiation.
     */
    lateinit var adapter: FundDetailsAdapter
    /**
     * Passed to the policy info dialog. It starts empty, is replaced on a 200 rider response, and
     * is emptied on any other status.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    private var riderDetailsResponse = RiderDetailsResponse()
    var feesGSTRes: FeesGSTRes = FeesGSTRes()
    /**
     * Last total read from the adapter by calculatePercentageValues.
     */
    private var totalOfList = 0
    private var commonGenericRes = CommonGenericRes()
    /**
     * Set in setItemValue only for a policy that passes the wheel-of-life check; the view-policy
     * icon reads it.
     */
    private  lateinit var selectedPolicy:PolicyDetails

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(PremiumRedirectionViewModel::class.java)
        myContext = requireContext()
        // The binding is kept so that later methods can reach the policy field, the fee rows and
        // the buttons.
        val root = PremiumRedirectionFragmentBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)

        binding.buttonSubmit.setOnClickListener(this)

        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)

        // Gives the policy info dialog an empty list until a rider response arrives.
        riderDetailsList = arrayListOf()

        var filteredPolicyList: List<PolicyDetails>?
        filteredPolicyList = TinyDB(myContext).getPolicyList()
        val mergedPolicyList: ArrayList<PolicyDetails> = ArrayList()

        val duplicatedPolicyList: ArrayList<PolicyDetails> = ArrayList()
        // First pass: keeps policies whose lowercased status is found in the active-status value
        // from Utility, and keeps only the first entry per policy_ref (compared case-sensitively).
        // A null policy_status throws at the !! and ends the pass, but entries already collected
        // are kept.
        try {
            var strActivePolicies = Utility.getActivePolicyStatus(myContext)

            for (item in filteredPolicyList) {
                if (strActivePolicies.contains(item.policy_status!!.lowercase())) {
                    if (duplicatedPolicyList.filter {
                            it.policy_ref.equals(item.policy_ref, false)
                        }.isEmpty()) {
                        duplicatedPolicyList.add(item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Second pass: policies whose status matches one of seven status strings, ignoring case.
        // These go first, and first-pass entries not already present (by equals) are appended
        // after them. If the stored list is empty, nothing is merged from either pass.
        if (!filteredPolicyList.isNullOrEmpty()) {
            var statusFilteredPolicies = filteredPolicyList
                .filter {
                    it.policy_status.equals(myContext.getString(R.string.active), true) ||
                            it.policy_status.equals(myContext.getString(R.string.reduced_paid_up), true) ||
                            it.policy_status.equals(myContext.getString(R.string.reduced_paid_up_), true) ||
                            it.policy_status.equals(myContext.getString(R.string.maturity_settlement), true) ||
                            it.policy_status.equals(myContext.getString(R.string.ri), true) ||
                            it.policy_status.equals(myContext.getString(R.string.paid_up), true) ||
                            it.policy_status.equals(myContext.getString(R.string.issued), true)
                }
            mergedPolicyList.addAll(statusFilteredPolicies)

            if (duplicatedPolicyList.isNotEmpty()) {
                for (data in duplicatedPolicyList) {
                    if (!mergedPolicyList.contains(data)) {
                        mergedPolicyList.add(data)
                    }
                }
            }
        }

        if(mergedPolicyList.isNotEmpty()  ) {
            // allPolicies gets every merged policy, while only UL/ULIP policies that are OPUS or
            // not single-premium reach the dropdown. For example, a ULIP policy with a single
            // frequency and is_opus_policy "N" stays in allPolicies but is not listed.
            allPolicies = mergedPolicyList
            for (spnPolicyNo in mergedPolicyList) {
                if (spnPolicyNo.product_type.equals(
                        "UL", true
                    ) || spnPolicyNo.product_type.equals("ULIP", true)
                ) {
                    // Single-premium policies are only listed when they are OPUS policies
                    if ((!spnPolicyNo.frequency.equals(myContext.getString(R.string.single), true) &&
                                !spnPolicyNo.is_opus_policy.equals(myContext.getString(R.string.y), true)) ||
                        spnPolicyNo.is_opus_policy.equals(myContext.getString(R.string.y), true)
                    ) {
                        policyDropdownValues.add(spnPolicyNo.policy_ref!!)
                    }
                }
            }
        }

        initSpinner()
    }

    /**
     * Clears earlier errors, then treats the field as valid when it is not blank and is not the
     * "please select" text. Otherwise it sets the error on the input layout and moves focus to the
     * field.
     */
    private fun isValidPolicyInput(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null

        val policyNumber = binding.includePolicyEntry.etPolicyNo.text.toString()

        var isValid = true

        // Check if the input is not equal to "Please select" and is not empty
        if (policyNumber != resources.getString(R.string.please_select) && policyNumber.isNotBlank()) {
            return isValid
        } else {
            isValid = false
            binding.includePolicyEntry.tilPolicyNo.error =
                "${getString(R.string.please_select)} ${getString(R.string.policy_number)}"
            binding.includePolicyEntry.etPolicyNo.requestFocus()
        }

        return isValid
    }

    /**
     * Callback from the adapter rows. "EDIT" recomputes the total without the submit alert. "VIEW"
     * copies name, NAV and sfin_code into a FundDetails for the fund dialog. Any other string does
     * nothing.
     */
    private fun itemClicked(itemClicked: ExistingFundsRes, str: String) {
        if (str == "EDIT") {
            calculatePercentageValues(false)
        } else if (str == "VIEW") {
            val dialogUtility = DialogUtility()
            val fundDetails= FundDetails()
            fundDetails.fund_name=itemClicked.fund_name
            fundDetails.nav_det=itemClicked.nav
            fundDetails.sfin_code=itemClicked.sfin_code
            dialogUtility.displayFundDetails(
                myContext,
                fundDetails
            )
        }
    }

    /**
     * Builds the dropdown from a copy of policyDropdownValues. With exactly one policy, its ref is
     * written into the field and loaded at once. Passing false as the second argument of setText
     * stops the text from filtering or opening the dropdown.
     */
    private fun initSpinner() {
        val list = policyDropdownValues.toList()
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), R.layout.item_spinner, list)

        if (list.size == 1) {
            binding.includePolicyEntry.etPolicyNo.setText(adapter.getItem(0), false)
            setItemValue(adapter.getItem(0).toString())

        }

        // Non-empty here covers the auto-selected single policy, so its rider details are fetched
        // without a user pick.
        var strPolicyNo = binding.includePolicyEntry.etPolicyNo.text.toString()
        if (strPolicyNo.isNotEmpty()) {
            callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .setAdapter(adapter)
        // Each pick first loads the funds through setItemValue and then requests rider details for
        // the same ref. When both the field and the picked value are empty, the handler returns
        // without the rider call.
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, _: View?, position: Int, _: Long ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                setItemValue(selectedItem)
                val strPolicyNo = binding.includePolicyEntry.etPolicyNo.text.toString()
                if (strPolicyNo.isEmpty() && selectedItem.isEmpty()) {
                    return@OnItemClickListener
                }

                callRiderDetailsAPI(selectedItem)
            }
    }

    /**
     * Shown for wheel-of-life strategy policies. The dialog cannot be cancelled, and both buttons
     * dismiss it and navigate home with a refresh, so the user cannot stay on this screen for such
     * a policy.
     */
    private fun premiumRedirectionAlert() {
        val view =
            LayoutInflater.from(myContext)
                .inflate(
                    R.layout.alert_premium_redirection,
                    null
                )
        val textDialog =
            AlertDialog.Builder(myContext)
                .setView(view)

        val alertDialog = textDialog?.show()
        alertDialog!!.setCancelable(false)

        view.findViewById<AppCompatTextView>(R.id.dialogNoButton).setOnClickListener {
            alertDialog?.dismiss()
            NavUtil.navToHomeRefresh(myContext)
        }
        view.findViewById<AppCompatTextView>(R.id.dialogYesButton).setOnClickListener {
            alertDialog?.dismiss()
            NavUtil.navToHomeRefresh(myContext)
        }
    }

    /**
     * Clears errors and fee amounts, then acts on the policy in allPolicies whose policy_ref
     * exactly equals the selection; if none matches, nothing further happens. Wheel-of-life
     * strategies (the resource string, "WL" or "MaturityBasedStrategy", ignoring case) get the
     * blocking alert. Any other policy becomes selectedPolicy and has its funds fetched.
     */
    private fun setItemValue(selectedItem: String) {
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        clearReadOnlyData()
        for (spnPolicyNo in allPolicies) {
            if (spnPolicyNo.policy_ref == selectedItem) {
                if (spnPolicyNo.wheel_of_life.equals(
                        getString(R.string.wheel_of_life),
                        true
                    ) || spnPolicyNo.wheel_of_life.equals("WL", true) || spnPolicyNo.wheel_of_life.equals("MaturityBasedStrategy", true)
                ) {
                    premiumRedirectionAlert()
                } else {
                    selectedPolicy=spnPolicyNo

                    try {

                        // Any is_opus_policy other than "Y", including null, goes through
                        // prevalidation with module name "premium-redirection" before funds are
                        // fetched. OPUS policies skip it. Exceptions from either call are
                        // swallowed.
                        if (!spnPolicyNo.is_opus_policy.equals(
                                getString(R.string.y),
                                true
                            )
                        ) {

                            callPreValidationAPI(selectedItem, "premium-redirection");
                        } else {
                            val premiumRedirectionReq = PremiumRedirectionReq()

                            premiumRedirectionReq.cp_id = AppConstants.Constants.USER_ID
                            premiumRedirectionReq.policy_no = selectedItem
                            premiumRedirectionReq.request_source =
                                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

                            callPremiumRedirection(premiumRedirectionReq)
                        }
                    } catch (ex: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Shows the adapter total, and only at exactly 100 requests fees and GST; any other total
     * clears the amount fields. For example, rows of 60 and 30 give 90 %, so the fields are
     * cleared, and when this runs from submit the must-equal-100 alert appears.
     */
    private fun calculatePercentageValues(isSubmitClicked: Boolean) {
        totalOfList = adapter.getTotalPercentage()
        requireView().findViewById<AppCompatTextView>(R.id.totalAllocationTVVal).text =
            "$totalOfList %"

        if (totalOfList == 100) {
            val feesGSTReq = FeesGSTReq()
            // The amount sent is the percentage total, so on this branch it is always "100".
            feesGSTReq.amount = adapter.getTotalPercentage().toString()
            feesGSTReq.feature_name = AppConstants.Constants.FDAPPR
            feesGSTReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
            feesGSTReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            feesGSTReq.user_id = AppConstants.Constants.USER_ID

            calculateFessGSTAPI(feesGSTReq)
        } else {
            clearReadOnlyData()
        }

        if (isSubmitClicked) {

            if (totalOfList > 100 || totalOfList < 100) {
                val dialogUtility = DialogUtility()

                dialogUtility.showFailureAlertDialog(
                    myContext,
                    getString(R.string.alert),
                    getString(
                        R.string.total_allocation_percentage_must_be_equal_to_hundred_percent
                    ),
                    resources.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                            return
                        }

                        override fun onNo() {
                            return
                        }
                    }
                )
            }
        }
    }

    /**
     * Each call adds a new observer to the LiveData returned by the view model. It uses
     * MainActivity as lifecycle owner, so delivery follows the activity rather than this
     * fragment's view. LOADING shows progress, and SUCCESS and ERROR hide it. Exceptions thrown
     * while setting up are only logged.
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            var riderDetailsRequest = RiderDetailsRequest()
            riderDetailsRequest.policy_no = policyNo
            riderDetailsRequest.request_source=AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            val riderDetails = laViewModel.getPolicyRiderDetails(riderDetailsRequest, myContext)
            riderDetails.observe(myContext as MainActivity, Observer { response: Resource<*> ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val riderDetailsRes = response.data as RiderDetailsResponse
                        // The status code is compared as the string "200". Only then is
                        // riderDetailsList replaced; on any other code the list is emptied.
                        if ("200".equals(riderDetailsRes.status_code.toString(), true)) {
                            riderDetailsResponse=riderDetailsRes
                            riderDetailsList=riderDetailsRes.rider_details_list!!
                        } else {
                            riderDetailsResponse=riderDetailsRes
                            riderDetailsList=ArrayList()
                        }

                        (myContext as MainActivity).showHideProgress(false)
                    }

                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }

                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message ?: "")
        }
    }

    /**
     * Submit runs only with a valid policy field. At exactly 100 % it checks, in order, the
     * adapter's range condition and then isAmountMatched, each with its own alert, before
     * proceedElseAction. Any other total goes to calculatePercentageValues(true) for the alert.
     * The view icon opens the policy info dialog, which needs selectedPolicy to have been set by
     * setItemValue.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.buttonSubmit -> {
                if(isValidPolicyInput()) {
                    var totalPercentage = adapter.getTotalPercentage()
                    if(totalPercentage==100) {
                        if (!adapter.isAmountSatisfiedCondition()) {
                            displayCommonAlert(getString(R.string.please_enter_the_value_ranging_between_5_to_100))
                        } else {
                            if (!adapter.isAmountMatched()) {
                                displayCommonAlert(getString(R.string.new_allocation_percentage_and_current_allocation_percentage_cannot_be_same))
                            } else {
                                proceedElseAction()
                            }
                        }
                    }
                    else {
                        calculatePercentageValues(true)
                    }
                }
            }
            R.id.viewPolicyIcon -> {
                if (isValidPolicyInput()) {
                    val dialogUtility = DialogUtility()
                    dialogUtility.policyInfoAlert(
                        myContext,
                        selectedPolicy,
                        riderDetailsList
                    )
                }
            }
        }
    }

    /**
     * Builds the service request for the summary screen. is_opus_policy comes from the first
     * policy whose ref matches the trimmed field, ignoring case. When allPolicies has entries but
     * none match, index 0 throws, the catch only logs, and no navigation happens.
     */
    private fun proceedElseAction() {
        try{
            var premiumRedirectionSrReq = PremiumRedirectionSrReq()
            premiumRedirectionSrReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            premiumRedirectionSrReq.user_id = AppConstants.Constants.USER_ID
            if(allPolicies.isNotEmpty()) {
                var filteredPolicies=allPolicies.filter { it.policy_ref.equals(binding.includePolicyEntry.etPolicyNo.text.toString().trim(),true)  }
                premiumRedirectionSrReq.is_opus_policy = filteredPolicies[0].is_opus_policy
            }
            premiumRedirectionSrReq.request_submitted_by =
                AppConstants.Constants.REQUEST_SUBMITTED_BY

            premiumRedirectionSrReq.partner_id =
                AppConstants.Constants.PARTY_ID

            premiumRedirectionSrReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            premiumRedirectionSrReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            premiumRedirectionSrReq.switch_in_list = switchInList
            val switchOutList = ArrayList<SwitchOutList>()
            val fundList = ArrayList<PremiumRedirectionFundDetails>()
            // Only rows with a non-blank new allocation are sent. For example, rows A=70, B=30 and
            // C blank give two switch-out entries, plus two fund-detail entries with integer
            // allocations when the policy is not OPUS ("N" or blank).
            for(items in adapter.getList()){
                if(!items.new_allocation.isNullOrBlank()) {
                    switchOutList.add((SwitchOutList(items.fund_name, items.new_allocation)))
                    if(premiumRedirectionSrReq.is_opus_policy.isNullOrBlank() || premiumRedirectionSrReq.is_opus_policy.equals(getString(R.string.n),true)){
                        // toInt throws on text such as "12.5", which ends the method in the catch
                        // without navigating.
                        fundList.add(PremiumRedirectionFundDetails(items.fund_id, if(items.new_allocation.isNullOrBlank()) 0 else items.new_allocation.toString().toInt()))
                    }
                }
            }

            if(premiumRedirectionSrReq.is_opus_policy.isNullOrBlank() || premiumRedirectionSrReq.is_opus_policy.equals(getString(R.string.n),true) ) {
                premiumRedirectionSrReq.premiumRedirectionFundDetails = fundList
            }
            premiumRedirectionSrReq.switch_out_list = switchOutList
            // Records the current feature in a shared constant before SummaryFragment is pushed
            // onto the back stack with the request.
            AppConstants.Constants.fragmentOnTransition = resources.getString(R.string.premium_redirection)
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(req=premiumRedirectionSrReq),
                resources.getString(R.string.summary)
            )

        } catch (ex: Exception) {
            Log.d(
                "PremiumRedirection Frag",
                "PremiumRedirection Frag Exception"
            )
        }
    }
    /**
     * Single-button failure dialog. Both callbacks are empty, so dismissing it just leaves the
     * form as it was.
     */
    private fun displayCommonAlert(stringMsg: String) {
        try {
            val dialogUtility = DialogUtility()

            dialogUtility.showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                stringMsg,
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        return
                    }

                    override fun onNo() {
                        return
                    }
                }
            )

        } catch (ex: Exception) {
            Log.d(
                "PremiumRedirection Frag",
                "PremiumRedirection Frag Exception"
            )
        }
    }


    /**
     * With no network it shows a toast and returns before any progress is shown. Otherwise the
     * progress indicator is shown and fetchPremiumRedirection runs on the IO dispatcher, from a
     * scope created per call that is not tied to the fragment's lifecycle. Here progress is hidden
     * only when an exception is caught.
     */
    private fun callPremiumRedirection(premiumRedirectionReq: PremiumRedirectionReq) {

        val networkAvailable = Utility.isInternetAvailable(requireActivity())

        if (!networkAvailable) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        val premiumRedirectionService = PremiumRedirectionService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchPremiumRedirection(premiumRedirectionService, premiumRedirectionReq)
                }
            } catch (exception: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Does nothing unless both the existing and new fund lists are non-empty. It then rebuilds
     * switchInList and the table from the existing funds; a null apportionment_value or fund_name
     * throws at the !!.
     */
    @SuppressLint("SetTextI18n")
    fun loadScreenTableData(premiumRedirectionRes: PremiumRedirectionRes) {
        if(!premiumRedirectionRes.existing_fund_list.isNullOrEmpty()) {
            if(!premiumRedirectionRes.new_funds_list.isNullOrEmpty()) {
                requireView().findViewById<Group>(R.id.groupDetails).visibility = View.VISIBLE
                switchInList.clear()

                var existingFundList = ArrayList<ExistingFundsRes>()
                for (items in premiumRedirectionRes.existing_fund_list!!) {
                    switchInList.add(
                        SwitchInList(
                            items.apportionment_value!!,
                            items.fund_name!!
                        )
                    )
                    existingFundList.add(items)
                }

                // Each new fund gets a zero-percent table row unless its sfin_code is already in
                // the table, and a zero-percent switch-in entry unless its fund name is already in
                // switchInList, both compared case-sensitively. For example, existing [A 40%] with
                // new [A, B] gives rows A(40) and B(0).
                for (items in premiumRedirectionRes.new_funds_list!!) {
                    val existingFundsRes = ExistingFundsRes()
                    existingFundsRes.apportionment_value = "0"
                    existingFundsRes.fund_name = items.fund_name
                    existingFundsRes.sfin_code = items.sfin_code
                    existingFundsRes.fund_id = items.fund_id
                    existingFundsRes.nav = items.nav
                    // This local shadows the field, so the field is reached through
                    // this.switchInList in the lines below.
                    val switchInList = SwitchInList()
                    switchInList.in_premium_redirection_percentage = "0"
                    switchInList.infund_name = items.fund_name
                    if (existingFundList.isNotEmpty() && this.switchInList.isNotEmpty()) {
                        val isExisting = existingFundList.filter { it.sfin_code.equals(items.sfin_code, false) }
                        val isTransactionExisting = this.switchInList.filter { it.infund_name.equals(items.fund_name, false) }
                        if (isExisting.isEmpty()) {
                            existingFundList.add(existingFundsRes)
                        }
                        if (isTransactionExisting.isEmpty()) {
                            this.switchInList.add(switchInList)
                        }
                    }
                }

                val linearLayoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.rvFundDetails).layoutManager =
                    linearLayoutManager
                // A new adapter replaces any earlier one on each load, so percentages entered
                // before a reload are not carried over.
                adapter = FundDetailsAdapter(
                    existingFundList
                ) { items, str ->
                    itemClicked(items, str) }
                requireView().findViewById<RecyclerView>(R.id.rvFundDetails).adapter =
                    adapter

                requireView().findViewById<AppCompatTextView>(R.id.totalAllocationTVVal).text =
                    "${adapter.getTotalPercentage()} %"
            }
        }
    }

    /**
     * A null response, fees or gst throws at the !!. Each amount that is non-blank and not the
     * text "0" shows its row and adds to the total after commas are removed, parsed as a double
     * and truncated. For example, fees "1,000.50" and gst "180.09" give a total of 1180.
     */
    @SuppressLint("SetTextI18n")
    fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        var totalAmount = 0L

        if (feesGSTRes!!.fees!!.isNotBlank() && !feesGSTRes.fees!!.equals("0", true)) {
            binding.tilFeeCharges.visibility = View.VISIBLE

            totalAmount += Utility.removeCommaFromString(feesGSTRes.fees!!.trim()).toDouble().toLong()

            binding.tvFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(
                        feesGSTRes.fees!!.trim()
                    )
                )
            )
        } else {
            binding.tilFeeCharges.visibility = View.GONE

            binding.tvFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount("0")
            )
        }

        if (feesGSTRes.gst!!.isNotBlank() && !feesGSTRes.gst!!.equals("0", true)) {
            binding.tilGst.visibility = View.VISIBLE

            totalAmount += Utility.removeCommaFromString(feesGSTRes.gst!!.trim()).toDouble().toLong()

            binding.tvGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.gst!!.trim())
                )
            )
        } else {
            binding.tilGst.visibility = View.GONE

            binding.tvGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    "0"
                )
            )
        }

        // A positive total shows the total row; otherwise it is made INVISIBLE, which keeps its
        // space in the layout, and shows a formatted zero.
        if (totalAmount > 0) {
            binding.totalAmountTV.visibility = View.VISIBLE

            binding.tvTotalAmt.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(totalAmount.toString())
                )
            )
        } else {
            binding.totalAmountTV.visibility = View.INVISIBLE

            binding.tvTotalAmt.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    "0"
                )
            )
        }

        // When the total row is visible, the fee and GST rows are forced visible even if one was
        // hidden above. For example, fees "100" with gst "0" still shows the GST row with a zero
        // amount.
        if (binding.totalAmountTV.isVisible) {
            binding.serviceRequestTV.visibility = View.VISIBLE
            binding.tilGst.visibility = View.VISIBLE
            binding.tilFeeCharges.visibility = View.VISIBLE
        } else {
            binding.serviceRequestTV.visibility = View.INVISIBLE
        }
    }

    /**
     * Empties only the three amount fields and leaves row visibility unchanged. Exceptions, for
     * example from an uninitialised binding, are swallowed.
     */
    private fun clearReadOnlyData() {
        try {
            binding.tvFees.setText("")
            binding.tvGst.setText("")
            binding.tvTotalAmt.setText("")
        } catch (ex: Exception) {

        }
    }

    /**
     * Besides the amounts, it hides the fund details group and empties switchInList. The adapter
     * keeps its rows.
     */
    private fun clearReadPageData() {
        try {
            binding.tvFees.setText("")
            binding.tvGst.setText("")
            binding.tvTotalAmt.setText("")
            requireView().findViewById<Group>(R.id.groupDetails).visibility = View.GONE
            switchInList.clear()
        } catch (ex: Exception) {

        }
    }

    /**
     * Same network check, progress and coroutine pattern as callPremiumRedirection, with
     * fetchFeesGst doing the IO work.
     */
    private fun calculateFessGSTAPI(feesGSTReq : FeesGSTReq) {
        val networkAvailable = Utility.isInternetAvailable(requireActivity())

        if (!networkAvailable) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        val feesGSTService = FeesGSTService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchFeesGst(feesGSTService, feesGSTReq)
                }
            } catch (exception: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * When isDataAdded reports entered data, it shows a Yes/No confirmation and returns true; Yes
     * navigates back through NavUtil and No leaves the screen as it is. Otherwise it returns false
     * without any dialog.
     */
    override fun isDataLoss(): Boolean {
        if (isDataAdded()) {
            val dialogUtility = DialogUtility()

            dialogUtility.showAlertDialogWithTwoControls(myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                        return
                    }
                })
            return true
        } else {
            return false
        }
    }

    /**
     * Both branches apply the same test: data counts as added only when the policy field is
     * non-blank and adapter.getNewPercentage() is true. The adapter is read only when the field
     * has text, so it must be assigned by then.
     */
    private fun isDataAdded(): Boolean {
        if (policyDropdownValues.size == 1) {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank() || !adapter.getNewPercentage()) {
                return false
            }
        } else {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank() || !adapter.getNewPercentage()) {
                return false
            }
        }
        return true
    }

    /**
     * With no network it shows a toast and returns. Otherwise it observes the prevalidation
     * LiveData with MainActivity as owner, adding a new observer on each call. Only status_code
     * "200" together with status "Success" (ignoring case) moves on to the fund request. Any other
     * result clears the page data and shows status_msg, or a default message when it is blank; a
     * null status_msg throws at the !!.
     */
    private fun callPreValidationAPI(
        policyNumber: String,
        strModule: String
    ) {
        val networkAvailable = Utility.isInternetAvailable(requireActivity())

        if (!networkAvailable) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        var preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = strModule

        val preValidationDetails =
            laViewModel.getPreValidationDetails(preValidationReq, myContext)

        preValidationDetails.observe(myContext as MainActivity,
            { response: Resource<*> ->
                when (response.status) {
                    Status.SUCCESS -> {
                        commonGenericRes = response.data as CommonGenericRes

                        if ("200".equals(commonGenericRes.status_code.toString(), true) &&
                            "Success".equals(commonGenericRes.status.toString(), true)
                        ) {


                            (myContext as MainActivity).showHideProgress(false)

                            val premiumRedirectionReq = PremiumRedirectionReq()

                            premiumRedirectionReq.cp_id = AppConstants.Constants.USER_ID
                            premiumRedirectionReq.policy_no = policyNumber
                            premiumRedirectionReq.request_source =
                                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

                            callPremiumRedirection(premiumRedirectionReq)

                        } else {
                            clearReadPageData()
                            val dialogUtility = DialogUtility()

                            dialogUtility.showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                if(commonGenericRes.status_msg!!.isNotBlank()) commonGenericRes.status_msg!! else "Unable to process your request, please retry after sometime.",
                                myContext.getString(R.string.ok),
                                if ("200".equals(commonGenericRes.status_code.toString(), true)) object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        return
                                    }

                                    override fun onNo() {
                                        return
                                    }
                                } else object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        return
                                    }

                                    override fun onNo() {
                                        return
                                    }
                                }
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }

                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)

                    }

                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })
    }

    /**
     * Test entry point. It overwrites the stored policy list with two sample policies, installs a
     * one-row sample adapter, and then runs the path chosen by actionId: 1 selection, 2 button
     * clicks, 3 fee call and data-loss check, 4 and 5 fee display, 6 fund table, 7 and 8 row
     * callbacks, 9 alert, 10 clearing, submit and prevalidation. It returns true for any id, and
     * an unknown id performs only the setup.
     */
    fun unitTestInitiation(actionId: Int, data1: Any? = null, data2: Any? = null): Any {

        var tinyDB = TinyDB(myContext)
        var list1 = ArrayList<PolicyDetails>()
        list1.add(
            PolicyDetails(
                policy_ref = "123456789",
                is_opus_policy = "Y"
            )
        )
        list1.add(
            PolicyDetails(
                policy_ref = "982345677",
                is_opus_policy = "N"
            )
        )
        tinyDB.setListOfObject(
            resources.getString(R.string.policyList),
            list1
        )

        var items = ExistingFundsRes()
        items.apportionment_value = "0"
        items.fund_name = "items.fund_name"
        items.sfin_code=""
        items.fund_id = "items.fund_id"
        items.nav =""

        var list = ArrayList<ExistingFundsRes>()
        list.add(0, items)
        adapter = FundDetailsAdapter(
            list
        ) { item, str ->
            itemClicked(
                item, str
            )
        }

        var items1 = NewFundsRes()
        items1.apportionment_value = "1"
        var list1_ = ArrayList<NewFundsRes>()
        list1_.add(0, items1)


        when (actionId) {

            1 ->
            {
                // Unchecked casts: data1 must be a String and data2 an ArrayList of PolicyDetails,
                // or a ClassCastException is thrown.
                allPolicies = data2 as ArrayList<PolicyDetails>
                setItemValue(data1 as String)
            }

            2 ->
            {
                isValidPolicyInput()
                onClick(binding.buttonSubmit)

                isValidPolicyInput()
                onClick(requireView().findViewById<AppCompatImageView>(bajaj.customer.screens.R.id.viewPolicyIcon))
            }
            3 -> {
                calculateFessGSTAPI(FeesGSTReq())
                binding.includePolicyEntry.etPolicyNo.setText("213213")
                isDataLoss()
            }

            4 -> {
                val feesGSTReq = FeesGSTReq()
                feesGSTReq.amount = "100"
                feesGSTReq.feature_name = "Premium Redirection"
                feesGSTReq.policy_no = "ABC121212121212"
                feesGSTReq.request_source = "LIFE ASSIST"
                feesGSTReq.user_id = "TEST0001"

                feesGSTRes.gst =
                    "34425667"
                loadFeesGSTData(feesGSTRes)
            }

            5 -> {
                val feesGSTReq = FeesGSTReq()
                feesGSTReq.amount = "100"
                feesGSTReq.feature_name = "Premium Redirection"
                feesGSTReq.policy_no = "ABC121212121212"
                feesGSTReq.request_source = "LIFE ASSIST"
                feesGSTReq.user_id = "TEST0001"

                // Fees and GST of 100 each give a total of 200. The later GST "0" call hides the
                // GST row, then forces it back on because the fee alone keeps the total at 100.
                feesGSTRes.fees =
                    "100"
                feesGSTRes.gst =
                    "100"
                binding.totalAmountTV.visibility = View.VISIBLE
                loadFeesGSTData(feesGSTRes)
                feesGSTRes.gst =
                    "100"
                loadFeesGSTData(feesGSTRes)

                feesGSTRes.gst =
                    "0"
                loadFeesGSTData(feesGSTRes)
            }

            6 -> {
                // The sample lists are loaded into the table directly by loadScreenTableData,
                // independent of what the network call started just before returns.
                premiumRedirectionRes.existing_fund_list= list
                premiumRedirectionRes.new_funds_list= list1_
                val premiumRedirectionReq = PremiumRedirectionReq()

                premiumRedirectionReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                premiumRedirectionReq.policy_no = "0093320344"
                premiumRedirectionReq.request_source =
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

                callPremiumRedirection(premiumRedirectionReq)
                requireView().findViewById<Group>(R.id.groupDetails).visibility = View.VISIBLE
                switchInList.clear()

                premiumRedirectionAlert()

                loadScreenTableData(premiumRedirectionRes)

            }
            7->{
                itemClicked(items,"VIEW")
            }
            8->{
                itemClicked(items,"EDIT")
                calculatePercentageValues(false)
            }
            9->{
                displayCommonAlert("Test")

            }
            10->{
                clearReadPageData()
                proceedElseAction()
                callPreValidationAPI("34534534523","Test")
            }
        }


        return true
    }
}
