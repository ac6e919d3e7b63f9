/*
 * Lets a customer pick one of their eligible unit-linked policies, enter a top-up premium, choose
 * a multiplier and split the amount across funds, then hands a filled TopUpPremiumSrReq to
 * SummaryFragment. Control runs from onActivityCreated, which builds the policy dropdown, to the
 * profile call, whose success installs the dropdown; picking a policy runs pre-validation and
 * rider lookups, and typing an amount of at least 5000 requests the sum assured, multipliers and
 * fund rows. The fund rows fill a new TopUpPremiumListAdapter, and the submit button checks its
 * percentage total before goToNextAction builds the request. selectedPolicy and
 * topUpPremiumListAdapter are lateinit and shared by most methods, so they must be set by
 * setItemValue and loadFundTableData before the buttons read them.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentTopUpPremiumBinding
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.topUpPremium.view.adapters.TopUpPremiumListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.PUserProfile
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import java.util.Locale
import models.CalculateSumAssuredRes
import models.CommonGenericRes
import models.FundDetails
import models.PolicyDetails
import models.PolicyDetailsList
import pojo.CalculateSumAssuredReq
import pojo.RiderDetailsRequest
import pojo.TopUpPremiumSrReq
import pojo.TopupDetailsList

/**
 * Implements BackDataLossHandler through isDataLoss, and View.OnClickListener for the submit
 * button and the policy info icon, both dispatched by view id in onClick.
 */
class TopUpPremiumFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    private lateinit var binding: FragmentTopUpPremiumBinding
    /**
     * Assigned only in loadFundTableData and unitTestInitiation, so pressing submit before a
     * sum-assured response has loaded the fund table reads it uninitialised and throws.
     */
    private lateinit var topUpPremiumListAdapter: TopUpPremiumListAdapter
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Captured in onCreateView; every progress call casts it to MainActivity, so the host activity
     * must be a MainActivity.
     */
    internal lateinit var myContext: Context
    /**
     * Set by setItemValue when a cached policy's policy_ref matches the chosen dropdown text. It
     * is read by the info dialog, the fund table, the VIEW row action and the request builder.
     */
    private lateinit var selectedPolicy: PolicyDetails
    /**
     * Starts empty in onActivityCreated so the policy info dialog has a list even before the rider
     * call answers.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    private var calculateSumAssuredRes: CalculateSumAssuredRes? = null
    /**
     * Holds the adapter's percentage total, written each time submit is pressed.
     */
    private var totalOfList: Long = 0
    private var selectedPolicyItem = ""
    private var multiplierSelectedItem = ""
    /**
     * Holds only policy_ref values that pass the status, product and assignee checks in
     * onActivityCreated. Its size also decides whether the policy was auto-filled (size 1) in
     * isDataAdded.
     */
    internal var policyDropdownValues = ArrayList<String>()
    /**
     * One request object per fragment, filled field by field in goToNextAction just before
     * navigation.
     */
    private var topUpPremiumSrReq = TopUpPremiumSrReq()
    /**
     * Holds the full cached list from TinyDB, not only the eligible ones; setItemValue searches it
     * by policy_ref.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    private var riderDetailsResponse = RiderDetailsResponse()
    private var commonGenericRes = CommonGenericRes()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // myContext must be set here, before onActivityCreated and the watchers use it.
        myContext = requireContext()
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentTopUpPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Records this screen's class name in the shared constant; goToNextAction later overwrites
        // it with the top_up_premium string before moving to the summary.
        AppConstants.Constants.fragmentOnTransition = javaClass.simpleName

        // Both listeners route to onClick, which branches on the view id.
        view?.findViewById<AppCompatButton>(R.id.buttonSubmit)?.setOnClickListener(this)
        view?.findViewById<AppCompatImageView>(R.id.viewPolicyIcon)?.setOnClickListener(this)
        riderDetailsList = arrayListOf()
        val alPolicyDetails = TinyDB(myContext).getPolicyList()
        val filteredPolicyList = ArrayList<PolicyDetails>()
        try {
            // The status is lowercased before the lookup, so only lowercase entries in this list
            // can match.
            val policyStatusList = Utility.getActivePolicyStatus(myContext)
            for (policyDetails in alPolicyDetails) {
                // policy_status!! throws on a null status. The catch below then ends the loop,
                // keeping only the policies gathered so far.
                if (policyStatusList.contains(policyDetails.policy_status!!.lowercase(Locale.getDefault()))) {
                    // Duplicate check is case-sensitive on policy_ref, and the first occurrence
                    // wins: two cached entries with ref "P1" leave one in the filtered list.
                    val duplicates = filteredPolicyList.filter { policy -> policy.policy_ref.equals(policyDetails.policy_ref, false) }
                    if(duplicates.isEmpty()) {
                        filteredPolicyList.add(policyDetails)
                    }
                }
            }
        }catch (ex:Exception){ex.printStackTrace()}
        // An empty cache skips all of this, leaving the dropdown values empty so the
        // no-eligible-policy alert shows.
        if (alPolicyDetails.isNotEmpty()) {
            if (filteredPolicyList.isNotEmpty()) {
                // Appends any filtered policy not already in the cached list, compared with
                // equals. The cast throws ClassCastException if the stored list is not an
                // ArrayList at runtime.
                for (policy in filteredPolicyList) if (!alPolicyDetails.contains(policy))(alPolicyDetails as ArrayList<PolicyDetails>).add(policy)
            }

            // allPolicies now refers to the same list object as alPolicyDetails, not a copy.
            allPolicies = alPolicyDetails as ArrayList<PolicyDetails>
            for (policy in allPolicies) {
                // A policy is offered only when its status matches the active, ri or issued string
                // (ignoring case), its product_type is UL or ULIP, and its assignee_flag matches
                // the n string. policy_ref!! then requires a ref on every such policy.
                if (((policy.policy_status!!.equals(myContext.getString(R.string.active), true)) || policy.policy_status!!.equals(
                        myContext.getString(R.string.ri), true
                    ) ||policy.policy_status!!.equals(myContext.getString(R.string.issued), true)

                            ) && (policy.product_type.equals("UL", true) || policy.product_type.equals("ULIP", true)) && policy.assignee_flag.equals(
                        getString(R.string.n),
                        true
                    )
                ) policyDropdownValues.add(policy.policy_ref!!)
            }
        }
        // The alert does not stop the flow; the profile call and watchers are still set up with an
        // empty dropdown.
        if (policyDropdownValues.isNullOrEmpty())Utility.noEligiblePolicyAlertAssignee(myContext, true)
        // The dropdown adapter is installed only from this call's success path, in processAPIRes.
        getProfileDetails()
        // Runs after the view exists, since the watchers are found through view and binding.
        addTextWatchers()

    }


    /**
     * Receives row actions from TopUpPremiumListAdapter. A VIEW action copies the row's code, name
     * and NAV into a FundDetails and opens a fund dialog.
     */
    private fun itemClicked(
        recordSelected: PolicyDetailsList,
        type: String,
    ) {
        if (type == "EDIT") {
            calculateAmountValues()
        } else if (type == "VIEW") {
            val fundDetails = FundDetails().apply {
                sfin_code = recordSelected.sfin_code
                fund_name = recordSelected.fund_name
                nav_det = recordSelected.nav
            }
            // Reads selectedPolicy, so a row click before any policy is chosen throws. An
            // is_opus_policy of Y picks the dialog variant without NAV; any other value, including
            // blank, shows NAV.
            if (!selectedPolicy.is_opus_policy.isNullOrEmpty() && selectedPolicy.is_opus_policy.equals(
                    getString(
                        R.string.y
                    ), true
                )
            ) {
                DialogUtility().displayFundDetailsNoNav(myContext, fundDetails)
            } else {
                DialogUtility().displayFundDetails(myContext, fundDetails)
            }
        }
    }

    // function to set data to the dropdown.
    private fun setSpinnerVal() {
        // Copies the values so the adapter holds its own list.
        val dropDownItems = policyDropdownValues.toList()
        val dropDownAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, dropDownItems)
        // With exactly one eligible policy it is filled in automatically. Passing false as the
        // filter flag keeps the suggestion list closed, and setItemValue starts pre-validation at
        // once.
        if (dropDownItems.size == 1) {
            binding.includePolicyEntry.etPolicyNo.setText(dropDownAdapter.getItem(0), false)
            setItemValue(dropDownAdapter.getItem(0)!!)
        }
        // Any text already present triggers the rider lookup. With one policy this is the
        // auto-filled ref; with several the field starts empty, so no call is made until the user
        // picks.
        if (binding.includePolicyEntry.etPolicyNo.text.toString()
                .isNotEmpty()
        ) callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())

        binding.includePolicyEntry.etPolicyNo.setAdapter(dropDownAdapter)
        // Each pick re-runs setItemValue and then the rider lookup. The condition holds whenever
        // the picked text is non-empty.
        binding.includePolicyEntry.etPolicyNo.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setItemValue(selectedItem)
            if (binding.includePolicyEntry.etPolicyNo.text.toString().isNotEmpty() || selectedItem.isNotEmpty()) callRiderDetailsAPI(
                selectedItem
            )
        }
    }

    /**
     * multiplier!! throws on null, and getItem(0) throws on an empty list. The only caller in
     * processSumAssuredRes passes a non-empty list.
     */
    private fun setMultiplierSpinnerVal(multiplier: List<String>?) {

        val dropDownItems = multiplier!!.toList()
        val dropDownAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, dropDownItems)
        // Preselecting the first option keeps etMultiplier non-empty, so the multiplier check in
        // isValid passes without a user pick.
        binding.etMultiplier.setText(dropDownAdapter.getItem(0), false)
        binding.etMultiplier.setAdapter(dropDownAdapter)
        // A later pick changes both the field text and this variable. goToNextAction reads the
        // field text.
        binding.etMultiplier.setOnItemClickListener { parent, _, position, _ ->
            multiplierSelectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }
    }

    /**
     * Resets the amount whenever the policy changes, so any amount and fund split from the
     * previous policy cannot carry over.
     */
    private fun setItemValue(selectedItem: String) {
        selectedPolicyItem = selectedItem
        // Clearing the text fires the amount watcher, whose empty branch sets a required-value
        // error. The next two lines clear that error again, so their order matters.
        binding.topUpAmountTV.setText("")
        binding.tilTopupAmount.error = null
        binding.topUpAmountTV.error = null
        try {
            // Linear search with exact, case-sensitive match; the first matching policy is taken
            // and the loop stops.
            for (policy in allPolicies) {
                if (policy.policy_ref == selectedItem) {
                    Log.d("policyNumSelected", selectedItem)
                    selectedPolicy = policy
                    // A non-opus policy must pass pre-validation before the top-up group is shown.
                    // An opus policy shows it straight away, while groupDetails (the fund table)
                    // stays hidden until a sum-assured response arrives.
                    if (!policy.is_opus_policy.equals(getString(R.string.y), true)) {
                        callPreValidationAPI(selectedItem, "top-up-premium")
                    } else {
                        binding.groupTopUpDetails.visibility = View.VISIBLE
                        binding.groupDetails.visibility = View.GONE
                    }
                    break
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * Fetches riders for the given policy number. The observer is registered with the activity as
     * lifecycle owner, and every call adds another observer.
     */
    private fun callRiderDetailsAPI(policyNum: String) {
        try {
            val policyDetailsRequest = RiderDetailsRequest()
            policyDetailsRequest.policy_no = policyNum
            policyDetailsRequest.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            laViewModel.getPolicyRiderDetails(policyDetailsRequest, myContext)
                .observe(myContext as MainActivity) { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            // Status 200 replaces riderDetailsList with the response list;
                            // rider_details_list!! throws if that list is null. Any other status
                            // keeps the response but empties the list, so the info dialog shows no
                            // riders.
                            val riderDetailsResponse = res.data as RiderDetailsResponse
                            // The rider list is replaced on status 200. Otherwise the
                            // response is kept and the rider list is emptied.
                            if("200".equals(riderDetailsResponse.status_code.toString(),true)) {
                                this.riderDetailsResponse = riderDetailsResponse
                                riderDetailsList = riderDetailsResponse.rider_details_list!!
                            }
                            else{
                                this.riderDetailsResponse = riderDetailsResponse
                                riderDetailsList = ArrayList()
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
                }
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message ?: "")
        }
    }

    /**
     * The info icon needs a policy in the field and uses selectedPolicy and riderDetailsList as
     * they stand.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.viewPolicyIcon -> {
                if (isValidPolicyInput()) {
                    val utility = DialogUtility()
                    utility.policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }
            R.id.buttonSubmit -> {
                // The fund percentages must total exactly 100. For example 60 + 40 passes, while
                // 60 + 30 or 70 + 40 shows the alert and returns before any field validation.
                totalOfList = topUpPremiumListAdapter.getTotalPercentAmount()
                if (totalOfList>100 || totalOfList<100){
                    DialogUtility().showFailureAlertDialog(
                        myContext,
                        getString(R.string.alert),
                        getString(R.string.percent_for_top_up_premium_error),
                        resources.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            // Both dialog callbacks are empty; the dialog only informs.
                            override fun onYes() {}

                            override fun onNo() {}
                        }
                    )
                    return
                }
                // Checks the policy field first, then the amount and multiplier, stopping at the
                // first failure.
                if (isValidPolicyInput() && isValid()) {
                    goToNextAction()
                }
            }
        }
    }

    /**
     * Copies the form into topUpPremiumSrReq and navigates to the summary. Any exception is logged
     * and navigation is skipped.
     */
    private fun goToNextAction() {
        try {
            // Opus policies are sent with USER_ID as cp_id; all others use CUSTOMER_ID.
            topUpPremiumSrReq.cp_id = if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) AppConstants.Constants.USER_ID else AppConstants.Constants.CUSTOMER_ID
            // The policy number comes from the field text, not from selectedPolicy.
            topUpPremiumSrReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            topUpPremiumSrReq.is_opus_policy = if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) getString(
                    R.string.y
                ) else getString(R.string.n)
            topUpPremiumSrReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            topUpPremiumSrReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            // The displayed values are formatted, so each is passed through removeCommaFromString
            // before it goes into the request.
            topUpPremiumSrReq.sum_assured =
                Utility.removeCommaFromString(binding.etTopUpSumAssured.text.toString().trim())
            topUpPremiumSrReq.premium_amount = Utility.removeCommaFromString(binding.topUpAmountTV.text.toString().trim())
            topUpPremiumSrReq.multiplier = binding.etMultiplier.text.toString().trim()
            val questionsList = mutableListOf<String>()
            // The question list is sent with a single empty string rather than empty.
            questionsList.add("")
            topUpPremiumSrReq.dynamic_questions_list = questionsList
            val fundData = mutableListOf<TopupDetailsList>()
            val updatedList = topUpPremiumListAdapter.getUpdatedItem()
            if (!updatedList.isNullOrEmpty()) {
                for (item in updatedList) {
                    // Rows with no percentage are skipped, so only funds given a share are sent.
                    if (item.percentage.isNullOrBlank()) {
                        continue
                    }
                    val topupDetailsCheck = TopupDetailsList()
                    topupDetailsCheck.sfin_code = item.sfin_code
                    topupDetailsCheck.fund_name = item.fund_name
                    topupDetailsCheck.fund_id = item.fund_id
                    // fund_code is filled with the same value as fund_id.
                    topupDetailsCheck.fund_code = item.fund_id
                    topupDetailsCheck.allocation_amount = Utility.removeCommaFromString(item.amount.toString())
                    topupDetailsCheck.allocation_percentage = item.percentage
                    topupDetailsCheck.fund_allocation_method = getString(R.string.percentage)
                    // A blank rate becomes "98"; otherwise the value is subtracted from 100, so a
                    // rate of "5" becomes "95". A non-integer rate throws NumberFormatException,
                    // which the catch turns into no navigation.
                    topupDetailsCheck.allocation_rate =
                        if (item.allocation_rate.isNullOrBlank()) "98" else (100 - item.allocation_rate.toString().toInt()).toString()
                    fundData.add(topupDetailsCheck)
                }
            }
            topUpPremiumSrReq.topup_details_list = fundData
            // No existing SR is flagged: the n string is uppercased, and srNo and receipt_Number
            // are empty.
            topUpPremiumSrReq.isSRAvailable = getString(R.string.n).uppercase(Locale.getDefault())
            topUpPremiumSrReq.srNo = ""
            topUpPremiumSrReq.receipt_Number = ""
            AppConstants.Constants.fragmentOnTransition = getString(R.string.top_up_premium)
            // The summary screen gets the finished request object and is added to the back stack
            // under the summary title, so going back returns here.
            NavUtil.navWithBackStack(
                myContext, SummaryFragment(null, topUpPremiumSrReq),
                resources.getString(R.string.summary)
            )
        }catch(e:Exception){
            Log.d("Topup Fragment", "Topup Fragment Exception")
        }
    }

    /**
     * Passes only when the policy field is neither blank nor the please_select placeholder. The
     * local selectedPolicyItem shadows the field, which is left unchanged.
     */
    private fun isValidPolicyInput(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        val selectedPolicyItem = binding.includePolicyEntry.etPolicyNo.text.toString()
        if (selectedPolicyItem==resources.getString(R.string.please_select) || selectedPolicyItem.isBlank()){
            binding.includePolicyEntry.tilPolicyNo.error = getString(R.string.please_select) + " " + getString(R.string.policy_number)
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

    /**
     * When attached and offline, shows a toast and returns. In that case the dropdown is never
     * installed, because setSpinnerVal runs only from the success path.
     */
    private fun getProfileDetails() {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }
        val profileReq = ProfileDetailsReq()
        profileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileReq.user_id = AppConstants.Constants.USER_ID
        profileReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        (myContext as MainActivity).showHideProgress(true)
        // As with the other calls, this observer is tied to the activity lifecycle.
        laViewModel.getProfileDetails(profileReq, myContext)
            .observe(myContext as MainActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        processAPIRes(res.data as ProfileDetailsRes?)
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
    }

    /**
     * Needs status_code 200 and status Success to reach setSpinnerVal. A null response or null
     * user_profile_details throws, and the catch only hides the progress.
     */
    private fun processAPIRes(profileServiceResponse: ProfileDetailsRes?) {
        try {
            if ("200".equals(profileServiceResponse!!.status_code.toString(), true)) {
                if ("Success".equals(profileServiceResponse.status.toString(), ignoreCase = true)) {
                    /* pan Number not available */
                    if (profileServiceResponse.user_profile_details!!.pan_no.isNullOrBlank()) {
                        DialogUtility().topUpPremiumAlert(myContext)
                    }
                    (myContext as MainActivity).showHideProgress(false)

                    setSpinnerVal()
                } else {
                    // A 200 with a non-Success status goes to validateServiceFailure, while any
                    // other code goes to validateServiceErrors. status_msg!! throws on null, which
                    // lands in the catch.
                    Utility.validateServiceFailure(
                        myContext, profileServiceResponse.status_code.toString(),
                        profileServiceResponse.status_msg!!
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            } else {
                Utility.validateServiceErrors(
                    myContext, profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!
                )
                (myContext as MainActivity).showHideProgress(false)
            }
        }
        catch(ex:Exception){(myContext as MainActivity).showHideProgress(false)
            Log.d("Topup Fragment", "Topup Fragment Exception")
        }
    }

    /**
     * Called on every amount change that reaches 5000 and on focus loss, so typing can send
     * several requests in a row. Offline and attached, it toasts and returns without a request.
     */
    private fun callCalculateSumAssured(premiumAmount: String) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val calculateSumAssuredReq = CalculateSumAssuredReq()
        calculateSumAssuredReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
        // Callers pass a Double rendered as text: an entry "20,002" becomes 20002.0, so "20002.0"
        // is sent here.
        calculateSumAssuredReq.premium_amount = Utility.removeCommaFromString(premiumAmount)
        calculateSumAssuredReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        calculateSumAssuredReq.user_id = AppConstants.Constants.USER_ID
        laViewModel.callCalculateSumAssured(calculateSumAssuredReq, myContext)
            .observe(myContext as MainActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The response is kept in the field as well as processed.
                        calculateSumAssuredRes = it.data as CalculateSumAssuredRes?
                        processSumAssuredRes(calculateSumAssuredRes)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> {(myContext as MainActivity).showHideProgress(true)
                    }
                    Status.ERROR -> {(myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
    }

    /**
     * On status 200 and Success, fills the multiplier dropdown, the sum assured field and the fund
     * table. On any other result it hides groupDetails and hands the code and message to the
     * matching Utility handler.
     */
    private fun processSumAssuredRes(
        calculateSumAssuredRes: CalculateSumAssuredRes?,
    ) {
        try {
            if ("200".equals(calculateSumAssuredRes!!.status_code.toString(), true)) {
                if ("Success".equals(
                        calculateSumAssuredRes.status.toString(),
                        ignoreCase = true
                    )
                ) {
                    val multiplier = calculateSumAssuredRes.multiplier
                    // A null or empty multiplier list leaves the previous multiplier text in
                    // place.
                    if (!multiplier.isNullOrEmpty()) setMultiplierSpinnerVal(multiplier)
                    binding.etTopUpSumAssured.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rupee_symbol,
                        0,
                        0,
                        0
                    )
                    // The rupee icon is set before the formatted sum assured is written.
                    binding.etTopUpSumAssured.setText(Utility.getFormattedAmount(calculateSumAssuredRes.sum_assured.toString().trim()))
                    this.loadFundTableData(calculateSumAssuredRes.policy_details_list)

                } else {
                    view?.findViewById<Group>(R.id.groupDetails)?.visibility = View.GONE
                    Utility.validateServiceFailure(
                        myContext,
                        calculateSumAssuredRes.status_code.toString(),
                        calculateSumAssuredRes.status_msg!!
                    )
                }
            } else {
                view?.findViewById<Group>(R.id.groupDetails)?.visibility = View.GONE
                Utility.validateServiceErrors(
                    myContext,
                    calculateSumAssuredRes.status_code.toString(),
                    calculateSumAssuredRes.status_msg!!
                )
            }
        }
        catch (ex:Exception){
            Log.d("Topup Fragment", "Topup Fragment Exception")
        }
    }

    /**
     * Builds a fresh adapter each time, so percentages typed for an earlier response are
     * discarded. A null list, or a null is_opus_policy, throws inside the try; the exception is
     * swallowed and groupDetails stays as it was.
     */
    private fun loadFundTableData(
        chosenFundDetails: List<PolicyDetailsList>?,
    ) {
        try {
            view?.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val topUpAmount = binding.topUpAmountTV.text.toString().trim()
            // The current amount goes to the adapter without commas, or "0" when the field is
            // blank.
            val validAmount = if (topUpAmount.isNotBlank()) Utility.removeCommaFromString(
                topUpAmount
            ) else "0"
            if (!selectedPolicy.is_opus_policy!!.isBlank() && selectedPolicy.is_opus_policy!!.equals(
                    getString(R.string.y), true
                )
            ) {
                // For opus policies the third table column is hidden. The same flag is passed to
                // the adapter.
                binding.includeTable.column3.visibility = View.GONE
            } else {
                binding.includeTable.column3.visibility = View.VISIBLE
            }
            topUpPremiumListAdapter = TopUpPremiumListAdapter(
                chosenFundDetails as ArrayList<PolicyDetailsList>,
                myContext,
                validAmount,
                selectedPolicy.is_opus_policy!!
            ) { modelItem, optionSelected ->
                itemClicked(
                    modelItem,
                    optionSelected
                )
            }
            view?.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)?.adapter = topUpPremiumListAdapter
            // The fund table group becomes visible only after its adapter is attached.
            view?.findViewById<Group>(R.id.groupDetails)?.visibility = View.VISIBLE
        }
        catch (ex:Exception){
        }

    }

    /**
     * Adds the amount watcher, the focus-loss check and the TextValidator watchers. Each call adds
     * another set, so calling it twice doubles every callback.
     */
    private fun addTextWatchers() {
        view?.findViewById<TextInputEditText>(R.id.topUpAmountTV)?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clears the rupee icon once the field is empty again.
                if (TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).text.toString())) {
                    view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.v(
                    "tag",
                    "on text " + view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).text.toString().length
                )
                // Shows the rupee icon as soon as any change happens; afterTextChanged removes it
                // again if the field ends up empty.
                view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rupee_symbol,
                        0,
                        0,
                        0
                    )
                if (!TextUtils.isEmpty(s.toString())) {
                    Log.v("tag", "initial length: ${s.toString().length}")
                    // Keeps at most the first 12 characters, then drops commas. A 15-character
                    // entry is cut to 12 before formatting.
                    val plainAmount = (if (((view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).text.toString().length > 12) || (s.toString().length > 12)))
                        s.toString().take(12)
                    else
                        s.toString()).replace(",", "")
                    // The watcher removes itself before rewriting the text and re-adds itself
                    // after, so its own setText does not call back into it.
                    view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).removeTextChangedListener(this)
                    var value: String = ""
                    if (plainAmount != "") {
                        value = Utility.getFormattedAmount(plainAmount)
                    }
                    // The formatted text is cut to 12 characters. The cursor is moved to the end
                    // only when the formatted value fits.
                    view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).setText(value.take(12))
                    Log.v(
                        "tag",
                        "processed: $value, pro length: ${value.length}"
                    )
                    if (value.length <= 12) {
                        view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).setSelection(value.length)
                    }
                    view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).addTextChangedListener(this)
                    try {
                        // Re-reads the rewritten field: "4,999" gives 4999.0 and shows the minimum
                        // error, while "5,000" clears errors and requests the sum assured. Text
                        // that does not parse is only logged.
                        val validAmount = Utility.removeCommaFromString(binding.topUpAmountTV.text.toString()).trim()
                        val amountDouble = validAmount.toDouble()
                        if (amountDouble >= 5000.0) {
                            binding.tilTopupAmount.error = null
                            binding.topUpAmountTV.error = null
                            callCalculateSumAssured("$amountDouble")
                        } else {
                            binding.tilTopupAmount.error =
                                getString(R.string.topup_amount_cannot_be_less_than_five_thousand)
                            binding.topUpAmountTV.requestFocus()
                        }
                    } catch (e: NumberFormatException) {
                        Log.d("Topup Fragment", "Topup Fragment Exception")
                    }
                } else {
                    // A now-empty field shows the required-value error and keeps focus on the
                    // amount.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        binding.tilTopupAmount.error =
                            getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                                "*"
                            )
                        binding.topUpAmountTV.requestFocus()
                    }
                }
            }
        })
        // On losing focus with a non-blank amount, repeats the 5000 check and may send the
        // sum-assured request again.
        view?.findViewById<TextInputEditText>(R.id.topUpAmountTV)?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val topUpPremium = binding.topUpAmountTV.text.toString().trim()
                if (topUpPremium.isNotBlank()) {
                    val validAmount = Utility.removeCommaFromString(binding.topUpAmountTV.text.toString()).trim()
                    val amountDouble = validAmount.toDouble()
                    if (amountDouble >= 5000.0) {
                        binding.tilTopupAmount.error = null
                        binding.topUpAmountTV.error = null
                        callCalculateSumAssured("$amountDouble")
                    } else {
                        binding.tilTopupAmount.error =
                            getString(R.string.topup_amount_cannot_be_less_than_five_thousand)
                        binding.topUpAmountTV.requestFocus()
                    }
                }
            }
        }
        // Each TextValidator is paired with its own input layout.
        binding.includePolicyEntry.etPolicyNo.addTextChangedListener(
            TextValidator(
                binding.includePolicyEntry.tilPolicyNo
            )
        )
        binding.etMultiplier.addTextChangedListener(TextValidator(binding.tilMultiplier))
        binding.etTopUpSumAssured.addTextChangedListener(TextValidator(binding.tilTopupSumAssured))
    }

    /**
     * Checks in order: amount present, multiplier present, then amount of at least 5000, returning
     * at the first failure. For example "4,000" with multiplier "3" fails the last check.
     */
    private fun isValid(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.topUpAmountTV.error = null
        binding.tilTopupAmount.error = null
        if (TextUtils.isEmpty(binding.topUpAmountTV.text.toString().trim())) {
            binding.tilTopupAmount.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.topUpAmountTV.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etMultiplier.text.toString().trim())) {
            binding.tilMultiplier.error =
                getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etMultiplier.requestFocus()

            return false
        } else if ((Utility.removeCommaFromString(binding.topUpAmountTV.text.toString())
                .trim().toInt()) < 5000
        ) {
            binding.tilTopupAmount.error =
                getString(R.string.topup_amount_cannot_be_less_than_five_thousand)
            binding.topUpAmountTV.requestFocus()
            return false
        }
        return true
    }

    /**
     * Returns true and shows a confirmation when isDataAdded reports input; choosing Yes navigates
     * back through NavUtil. Returns false when nothing counts as entered.
     */
    override fun isDataLoss(): Boolean {
        if (isDataAdded()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {}

                })
            return true
        }
        return false
    }

    /**
     * With one eligible policy (auto-filled), any amount entered counts as data. With several,
     * both a non-empty amount and more than one dropdown value are required, so with none the
     * result is always false.
     */
    private fun isDataAdded(): Boolean {
        if (policyDropdownValues.size == 1) {
            if (binding.topUpAmountTV.length() > 0) {
                // When the amount has length above zero this branch returns true in practice: a
                // blank policy field falls back to the non-blank amount check, and otherwise it
                // returns true.
                return if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank()) {
                    binding.topUpAmountTV.text.toString().trim().isNotBlank()
                } else
                    true
            }
        }
        return (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isNotBlank() ||
                binding.topUpAmountTV.text.toString().trim().isNotBlank()) &&
                policyDropdownValues.size > 1 && binding.topUpAmountTV.length() > 0
  }
    /**
     * Checks whether the policy may use the module named moduleName. Success shows the top-up
     * group and hides the fund table; any other result shows a failure dialog.
     */
    private fun callPreValidationAPI(policyNumber : String, moduleName: String) {
        // requireActivity throws if the fragment is detached; there is no activity check here.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val req = PreValidationReq()
        req.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        req.policyNo= policyNumber
        req.moduleName = moduleName
        laViewModel.getPreValidationDetails(req, myContext).observe(myContext as MainActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    commonGenericRes = it.data as CommonGenericRes
                    if ("200".equals(commonGenericRes.status_code.toString(), true) && "Success".equals(commonGenericRes.status.toString(), ignoreCase = true)) {
                        binding.groupTopUpDetails.visibility = View.VISIBLE
                        binding.groupDetails.visibility = View.GONE
                        (myContext as MainActivity).showHideProgress(false)
                    } else {
                        // Uses status_msg when it is not blank, else a fixed retry message.
                        // status_msg!! throws if it is null. In both dialog variants, OK hides the
                        // top-up group.
                        DialogUtility().showFailureAlertDialog(myContext,
                            myContext.getString(R.string.alert),
                            if(commonGenericRes.status_msg!!.isNotBlank()) commonGenericRes.status_msg!! else "Unable to process your request, please retry after sometime.",
                            myContext.getString(R.string.ok),
                            if("200".equals(commonGenericRes.status_code.toString(), true)) object : OnDialogOptionSelected {
                                override fun onYes() {
                                    binding.groupTopUpDetails.visibility = View.GONE
                                }

                                override fun onNo() {}
                            } else object : OnDialogOptionSelected {
                                override fun onYes() {
                                    binding.groupTopUpDetails.visibility = View.GONE
                                }

                                override fun onNo() {}
                            }
                        )
                        (myContext as MainActivity).showHideProgress(false) }
                }
                Status.LOADING -> { (myContext as MainActivity).showHideProgress(true) }
                Status.ERROR -> { (myContext as MainActivity).showHideProgress(false) }
            }
        }
    }
    /**
     * Sets up fixture state and then runs one path chosen by actionId. It overwrites the stored
     * policy list in TinyDB with two refs and builds an adapter with amount "12000" and one fund
     * row. Ids 1, 2, 7 and 11 return a Boolean, while the other ids return an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        val tinyDb = TinyDB(myContext)
        val filteredPolicyList = ArrayList<PolicyDetails>()
        filteredPolicyList.add(PolicyDetails(policy_ref = "123456789"))
        filteredPolicyList.add(PolicyDetails(policy_ref = "982345677"))
        tinyDb.setListOfObject(resources.getString(R.string.policyList), filteredPolicyList)
        allPolicies = filteredPolicyList
        val chosenFundDetails = ArrayList<PolicyDetailsList>()
        chosenFundDetails.add(PolicyDetailsList("SCBL0036004", null, "Example Pension Fund V02", null, null, "0"))
        // The first fixture policy is selected, so is_opus_policy!! below depends on that
        // property's default.
        selectedPolicy = filteredPolicyList[0]
        view?.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        topUpPremiumListAdapter = TopUpPremiumListAdapter(
            chosenFundDetails,
            myContext,
            "12000",
            selectedPolicy.is_opus_policy!!
        ) { modelItem, optionSelected ->
            itemClicked(
                modelItem,
                optionSelected
            )
        }
        view?.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)?.adapter = topUpPremiumListAdapter
        val mutableList : MutableList<String> = ArrayList()
        mutableList.add("3")
        mutableList.add("13")
        mutableList.add("35")
       var response : Any = ""
       when (actionId) {
            1 -> {isDataAdded()
                response = isDataLoss()}
            // Checks validation in three steps: the current form, then "3000" with no multiplier
            // (multiplier error), then "3000" with "3" (below 5000), so the returned value is
            // false.
            2 -> {isValid()
                binding.topUpAmountTV.setText("3000")
                binding.etMultiplier.setText("")
                isValid()
                binding.topUpAmountTV.setText("3000")
                binding.etMultiplier.setText("3")
                response = isValid()}
            // Setting the amount before attaching the watchers means only later edits reach them.
            3 -> {view!!.findViewById<TextInputEditText>(R.id.topUpAmountTV).setText("20002")
                addTextWatchers()}
            4 -> {
                this.loadFundTableData(chosenFundDetails)
            }
            5 -> {
                callCalculateSumAssured("20002")
            }
            6 -> {
                getProfileDetails()
            }
            7 -> {
                response = isValidPolicyInput()
            }
            8 -> {
                setItemValue("123456789")
            }
            9 -> {
                setSpinnerVal()
            }
            10 -> {
                val modelItem = PolicyDetailsList(sfin_code = "SCBL0036004",fund_name = "Example Pension Fund V02")
                selectedPolicy = PolicyDetails()
                selectedPolicy.is_opus_policy = "N"
                itemClicked(modelItem, "VIEW")
                selectedPolicy.is_opus_policy = "Y"
                itemClicked(modelItem, "VIEW")
                // Runs both fund dialog variants by flipping is_opus_policy, then runs the EDIT
                // path.
                itemClicked(modelItem, "EDIT")
            }
            11 -> {
                isValidPolicyInput()
                onClick(view!!.findViewById<AppCompatImageView>(R.id.viewPolicyIcon))
                response = isValid()
                onClick(view!!.findViewById<AppCompatButton>(R.id.buttonSubmit))
            }
            12 -> {
                binding.includePolicyEntry.etPolicyNo.setText("test")
                isDataLoss()
            }
            13 -> {
                setMultiplierSpinnerVal(mutableList)
            }
            14 -> {
                val profileDetails = ProfileDetailsRes()
                profileDetails.status_code = "200"
                profileDetails.status = "Success"
                profileDetails.user_profile_details = PUserProfile(pan_no = "ABCDE1234F")
                // Runs the success path (PAN present, so setSpinnerVal) and then the
                // 200-with-Failure path.
                processAPIRes(profileDetails)
                profileDetails.status_code = "200"
                profileDetails.status = "Failure"
                processAPIRes(profileDetails)
            }
            15 -> {
                val calculateSumAssuredRes = CalculateSumAssuredRes()
                calculateSumAssuredRes.status = "Success"
                calculateSumAssuredRes.status_code = "200"
                calculateSumAssuredRes.multiplier = mutableList
                calculateSumAssuredRes.sum_assured = "100000"
                calculateSumAssuredRes.policy_details_list = chosenFundDetails
                // Runs the sum-assured success path with three multipliers and one fund, then the
                // failure path on the same object.
                processSumAssuredRes(calculateSumAssuredRes)
                calculateSumAssuredRes.status = "Failure"
                calculateSumAssuredRes.status_code = "200"
                processSumAssuredRes(calculateSumAssuredRes)
            }
            16 -> {
                // Changes the shared REQUEST_SUBMITTED_BY constant for the whole app before
                // building a request with a 5000 amount and multiplier 3.
                AppConstants.Constants.REQUEST_SUBMITTED_BY = "PH"
                binding.etTopUpSumAssured.setText("50000")
                binding.topUpAmountTV.setText("5000")
                binding.etMultiplier.setText("3")
                goToNextAction()
                callPreValidationAPI("73264267432234", "Test")
            }

            else -> {}
        }
        return response
    }

    private fun calculateAmountValues() {}
}
