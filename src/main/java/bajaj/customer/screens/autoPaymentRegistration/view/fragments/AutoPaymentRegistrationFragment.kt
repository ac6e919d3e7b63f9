/*
 * Lets a customer register policies for automatic premium payment and manage the mandates they
 * already have. onActivityCreated turns the policies stored in TinyDB into a candidate list and
 * requests mandate details. displayNonRegistered splits a mandate list into two parts: registered
 * policies, and a selectable list of candidates that have no mandate entry. Registering one
 * selected policy requests a mandate link that opens in a custom tab, two or more request a group
 * ID, and replacing a mandate first saves its JSON in oldMandateDetails. When the tab returns,
 * onActionCompleted requests the details again, and validateMandateProcess checks the reply
 * against selectedPoliciesList or oldMandateDetails. onCreateView must run first, because binding
 * and myContext are set there.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.MandateRegistrationService
import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.model.AutoMandateListParams
import bajaj.customer.screens.autoPaymentRegistration.view.adapters.AutoPayNonRegPoliciesListAdapter
import bajaj.customer.screens.autoPaymentRegistration.view.adapters.AutoPayPoliciesListAdapter
import bajaj.customer.screens.databinding.FragmentAutoPaymentRegistrationBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.Utility.Companion.getIsEligibleForAutoMandate
import bajaj.customer.screens.utils.Utility.Companion.isInternetAvailable
import bajaj.customer.screens.utils.Utility.Companion.toast
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.NGIN_ONLY_CUSTOMER
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.OPUS_ONLY_CUSTOMER
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import com.jetbrains.handson.mpp.mobile.models.MandateGroupIdReq
import com.jetbrains.handson.mpp.mobile.models.MandateRegList
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.AutoPaymentLinkRes
import models.CommonGenericRes
import models.PolicyDetails

/**
 * Serves as the click listener for the register button and the select-all checkbox. As the
 * CallBackHandler it receives onActionCompleted, which requests mandate details again after a
 * mandate flow.
 */
class AutoPaymentRegistrationFragment : Fragment(), View.OnClickListener, CallBackHandler {
    /**
     * Adapter for policies that already have a mandate. It is created in loadActivePolicyData and
     * sends row actions to activeItemClicked.
     */
    private lateinit var autoPayPoliciesListAdapter: AutoPayPoliciesListAdapter
    /**
     * Adapter for candidates with no mandate. It is assigned only in displayNonRegistered, so
     * itemClicked, onClick and callPreValidationAPI need that method to have run first; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var autoPayNonRegPoliciesListAdapter: AutoPayNonRegPoliciesListAdapter
    private lateinit var binding: FragmentAutoPaymentRegistrationBinding
    /**
     * Every policy read from TinyDB. prepareCallPrefDateApi looks up a policy here by policy_ref
     * to find its is_opus_policy flag.
     */
    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    /**
     * Every policy that passes the eligibility filter in onActivityCreated, whether or not it
     * already has a mandate. The selection flags changed by itemClicked are kept on these items.
     */
    var notActiveMandatePolicies: ArrayList<AutoMandateListParams> = ArrayList()
    /**
     * The list shown by the non-registered adapter. When no mandates are passed in, it is the same
     * object as notActiveMandatePolicies. Otherwise it holds the same item objects, so a
     * set_selected change on one list shows in the other.
     */
    private var notActiveMandatePoliciesDummyList: ArrayList<AutoMandateListParams> = ArrayList()
    /**
     * The same list object that was passed to loadActivePolicyData, not a copy.
     */
    private var activeMandatePolicies: ArrayList<MandateRegList> = ArrayList()
    /**
     * Mandates whose policy_no is not blank, after their due date and frequency have been filled
     * in from the matching candidates.
     */
    private var nonEmptyPolicies: ArrayList<MandateRegList> = ArrayList()
    private var prefDateList: ArrayList<String> = ArrayList()
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Set in onCreateView. Several methods cast it to MainActivity, so the fragment must be hosted
     * by MainActivity.
     */
    lateinit var myContext: Context
    var groupIDReceived = ""
    /**
     * Raw string flag from TinyDB. It is compared case-insensitively with R.string.y to show
     * select-all and with R.string.n to force single selection.
     */
    private var allowMultiSelection = ""
    /**
     * Passed to startActivityForResult in appendRevivalResponse. onActivityResult reacts only to
     * this code.
     */
    val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * JSON of the mandate being replaced. An empty value makes validateMandateProcess treat the
     * flow as a new registration. activeItemClicked sets it for "NewMandate", and
     * selectedDataAction clears it before a new registration.
     */
    var oldMandateDetails = ""
    /**
     * Policy number whose mandate link was most recently opened in a custom tab.
     */
    var selectedpolicy = ""
    /**
     * Policy numbers submitted in the current registration. validateMandateProcess requires each
     * of them to come back with a mandate type.
     */
    var selectedPoliciesList: ArrayList<String> = ArrayList()
    /**
     * Holds the last pre-validation reply read by the observer in callPreValidationAPI.
     */
    private var commonGenericRes = CommonGenericRes()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentAutoPaymentRegistrationBinding.inflate(inflater, container, false)
        // Captured here, so every method that uses myContext must run after onCreateView.
        myContext = requireContext()

        return binding.root
    }

    /**
     * Keeps a policy as a candidate only when all four checks pass: its next due date is neither
     * the R.string.single text nor "Fully Paid", its frequency is not R.string.single, and
     * getIsEligibleForAutoMandate accepts its status. If no candidate remains, the go-back error
     * is shown; otherwise mandate details are requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shared global marker of the current screen. activeItemClicked and onClick set it again
        // before acting.
        AppConstants.Constants.fragmentOnTransition =
            getString(R.string.auto_payment_registration)
        // The register button starts disabled and is enabled only once a candidate is selected.
        val buttonDisable = requireView().findViewById(R.id.buttonRegister) as AppCompatButton
        Utility.makeButtonDisable(buttonDisable)
        binding.buttonRegister.setOnClickListener(this)
        binding.checkboxSelectAll.setOnClickListener(this)

        val tinyDb = TinyDB(myContext)
        // Unchecked cast: the stored list must really be an ArrayList of PolicyDetails.
        allPolicies = tinyDb.getPolicyList() as ArrayList<PolicyDetails>
        allowMultiSelection =
            tinyDb.getString(myContext.getString(R.string.is_allow_for_multi_selection_mandate))
                .toString()

        // The particular list contains only the policies eligible/allowed for auto Payment registration policies
        if (allPolicies.isNotEmpty()) {
            // Each `!!` below requires that field on every stored policy; a null throws
            // NullPointerException and stops this method.
            for (details in allPolicies) {
                if (!details.next_due_date.equals(
                        myContext.getString(R.string.single),
                        true
                    ) &&
                    !details.next_due_date.equals("Fully Paid", true) &&
                    !details.frequency.equals(myContext.getString(R.string.single), true) &&
                    getIsEligibleForAutoMandate(myContext, details.policy_status!!)
                ) {
                    // The candidate's preferred_date is taken from last_premium_date, not from a
                    // preferred date. The account number comes only from the first bank details
                    // entry and keeps its default when that list is empty.
                    val params = AutoMandateListParams().apply {
                        policy_number = details.policy_ref!!
                        mandate_status = details.auto_status!!
                        preferred_date = details.last_premium_date!!
                        premium_frequency = details.frequency!!
                        premium_due_date = details.next_due_date!!
                        premium_amount = details.premium!!
                        if (details.bank_details_list!!.isNotEmpty()) {
                            account_number = details.bank_details_list!![0].account_no!!
                        }
                        set_selected = false
                        // is_lapsed is only ever set to true here. Any other status leaves the
                        // default from AutoMandateListParams.
                        if (details.policy_status!!.equals("Lapsed", true)) {
                            is_lapsed = true
                        }
                    }
                    notActiveMandatePolicies.add(params)
                }
            }
            // Policies exist but none passed the filter, so the same error as an empty store is
            // shown with the go-back code.
            if (notActiveMandatePolicies.isEmpty()) {
                val errorCode: String = getString(R.string.go_back_code)
                val errorMessage: String = getString(R.string.no_valid_policies_available)
                Utility.validateServiceErrors(myContext, errorCode, errorMessage, true)
            } else {
                // Builds the request from the portal source and the global USER_ID. isPostMandate
                // stays false because this is the first load, not a check after registration.
                val request = AutoMandateDetailsReq()
                request.request_source = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                request.user_id = Constants.USER_ID
                callAutoMandateDetailsService(request)
            }
            // Select-all is offered only to NGIN_ONLY_CUSTOMER and OPUS_ONLY_CUSTOMER customers
            // whose multi-selection flag equals R.string.y, ignoring case. Every other customer
            // type hides it.
            if (Constants.CUSTOMER_TYPE == NGIN_ONLY_CUSTOMER
                || Constants.CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER
            ) {
                if (allowMultiSelection.equals(getString(R.string.y), true)) {
                    binding.checkboxSelectAll.visibility = View.VISIBLE
                } else {
                    binding.checkboxSelectAll.visibility = View.GONE
                }
            } else {
                binding.checkboxSelectAll.visibility = View.GONE
            }
        } else {
            // Nothing was stored in TinyDB, so the user gets the same go-back error as when no
            // policy is eligible.
            val errorCode: String = getString(R.string.go_back_code)
            val errorMessage: String = getString(R.string.no_valid_policies_available)
            Utility.validateServiceErrors(myContext, errorCode, errorMessage, true)
        }
    }

    // This function will display policies which are not registered for AutoPay
    fun displayNonRegistered(autoMandateRes: ArrayList<MandateRegList>? = null) {
        // Empties the previous list object first. The filter below then replaces the reference
        // with a new ArrayList.
        nonEmptyPolicies.clear()
        if (autoMandateRes != null && autoMandateRes.isNotEmpty()) {
            // Wrapping the result in ArrayList matters: loadActivePolicyData casts its argument to
            // ArrayList.
            nonEmptyPolicies =
                ArrayList(autoMandateRes.filter { !it.policy_no.isNullOrBlank() })
            if (nonEmptyPolicies.isNotEmpty()) {
                for (list in nonEmptyPolicies) {
                    try {

                        // Matching here is exact, while the grouping below ignores case. If no
                        // candidate matches, [0] throws IndexOutOfBoundsException; the catch logs
                        // it and the mandate is kept without these fields.
                        list.premium_due_date =
                            notActiveMandatePolicies.filter { it.policy_number == list.policy_no }[0].premium_due_date
                        // Both mandate_frequency and premium_frequency receive the candidate's
                        // premium_frequency.
                        list.mandate_frequency =
                            notActiveMandatePolicies.filter { it.policy_number == list.policy_no }[0].premium_frequency
                        list.premium_frequency =
                            notActiveMandatePolicies.filter { it.policy_number == list.policy_no }[0].premium_frequency
                    } catch (e: Exception) {
                        Log.d(
                            "Auto Payment Fragment",
                            "Auto Payment Exception"
                        )
                    }
                }
                loadActivePolicyData(nonEmptyPolicies)



                // A candidate counts as registered when any mandate's policy_no matches it,
                // ignoring case. Only unmatched candidates go to the selectable list.
                if (notActiveMandatePolicies.isNotEmpty()) {
                    for (params in notActiveMandatePolicies) {
                        val filter =
                            nonEmptyPolicies.filter {
                                it.policy_no.equals(
                                    params.policy_number,
                                    true
                                )
                            }
                        if (filter.isEmpty()) {
                            notActiveMandatePoliciesDummyList.add(params)
                        }
                    }
                }
            } else {
                // Every mandate had a blank policy number. The selectable list becomes the same
                // object as notActiveMandatePolicies, so every candidate is shown.
                notActiveMandatePoliciesDummyList = notActiveMandatePolicies
            }
        } else {
            // No mandates were passed, so every candidate is selectable through a shared reference
            // to notActiveMandatePolicies.
            notActiveMandatePoliciesDummyList = notActiveMandatePolicies
        }
        // The heading's singular or plural form follows the number of selectable policies. For
        // example, two selectable policies give R.string.my_policies and one gives
        // R.string.my_policy.
        if (notActiveMandatePoliciesDummyList.isNotEmpty()) {
            binding.buttonRegister.visibility = View.VISIBLE
            if (notActiveMandatePoliciesDummyList.size > 1) {
                binding.tvMyPolicyHead.text =
                    getString(R.string.my_policies)
                // Select all is shown only for these customer types when multi selection is allowed

                if (Constants.CUSTOMER_TYPE == NGIN_ONLY_CUSTOMER
                    || Constants.CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER
                ) {
                    if (allowMultiSelection.equals(getString(R.string.y), true)) {
                        binding.checkboxSelectAll.visibility = View.VISIBLE
                    } else {
                        binding.checkboxSelectAll.visibility = View.GONE
                    }
                }


            } else {
                binding.tvMyPolicyHead.text = getString(R.string.my_policy)
                binding.checkboxSelectAll.visibility = View.GONE
            }
        } else {
            binding.checkboxSelectAll.visibility = View.GONE
            binding.buttonRegister.visibility = View.GONE
            // With nothing left to register, the register button is hidden. The heading's number
            // form then follows the count of registered policies instead.
            if (nonEmptyPolicies.isNotEmpty() && nonEmptyPolicies.size > 1) {
                binding.tvMyPolicyHead.text = getString(R.string.my_policies)
            } else {
                binding.tvMyPolicyHead.text = getString(R.string.my_policy)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.nonRegisteredPoliciesRecycler).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built on every call. Its callback passes the row's item, the action
        // name and the checkbox state to itemClicked.
        autoPayNonRegPoliciesListAdapter =
            AutoPayNonRegPoliciesListAdapter(notActiveMandatePoliciesDummyList) { item, info, isEnabled ->
                itemClicked(item, info, isEnabled)
            }
        requireView().findViewById<RecyclerView>(R.id.nonRegisteredPoliciesRecycler).adapter =
            autoPayNonRegPoliciesListAdapter
        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows progress and runs requestAutoMandateDetails on the IO dispatcher inside a coroutine
     * started on Main. This method hides progress only when an exception escapes that call.
     * isPostMandate is true only when called from onActionCompleted, after a mandate flow.
     */
    private fun callAutoMandateDetailsService(
        autoMandateReq: AutoMandateDetailsReq,
        isPostMandate: Boolean = false
    ) {
        (myContext as MainActivity).showHideProgress(true)
        val apiHandler = MandateRegistrationService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    requestAutoMandateDetails(
                        apiHandler,
                        autoMandateReq,
                        isPostMandate
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Has two modes. With oldMandateDetails empty, every number in selectedPoliciesList must
     * appear in the reply with a non-empty mandate_type. For example, if P1 comes back with
     * "eNACH" but P2 with no type, the check fails. Otherwise the stored old mandate is compared
     * with its counterpart in the reply, and an unchanged mandate counts as failure.
     */
    fun validateMandateProcess(autoMandateRes: AutoMandateDetailsRes) {
        if (oldMandateDetails.isEmpty()) {
            // A null or empty mandate list fails at once. A non-empty list with an empty
            // selectedPoliciesList shows no dialog at all.
            if (autoMandateRes.mandate_reg_list != null && (autoMandateRes.mandate_reg_list as List<MandateRegList>).isNotEmpty()) {
                var isSuccess = true

                if (selectedPoliciesList.size > 0) {
                    for (j in 0 until selectedPoliciesList.size) {
                        val filteredRes = (autoMandateRes.mandate_reg_list as List<MandateRegList>).filter {
                            it.policy_no == selectedPoliciesList[j]
                        }
                        // A match with a mandate type counts as registered, and the loop moves on
                        // to the next selected policy.
                        if (filteredRes.isNotEmpty() && !filteredRes.get(0).mandate_type.isNullOrEmpty()) {

                        } else {
                            // The first policy that is missing or has no type decides failure. The
                            // rest are not checked.
                            isSuccess = false
                            break
                        }
                    }

                    if (isSuccess) {
                        mandateStatusDisplaySuccess(getString(R.string.mandate_success))
                    } else {
                        mandateStatusDisplayFailure(getString(R.string.mandate_failure))
                    }
                }
            } else {
                mandateStatusDisplayFailure(getString(R.string.mandate_failure))
            }
        } else {
            try {
                // Invalid JSON, or a null mandate_reg_list in the cast below, throws into the
                // catch at the end. The failure is only logged and no dialog appears.
                val element = Gson().fromJson(oldMandateDetails, MandateRegList::class.java)
                val filteredRes =
                    (autoMandateRes.mandate_reg_list as List<MandateRegList>).filter {
                        it.policy_no == element.policy_no
                    }
                // Unchanged mandate details mean the new mandate was not registered
                if (filteredRes.isNotEmpty() && !filteredRes.get(0).mandate_type.isNullOrEmpty()) {
                    // Seven fields are compared ignoring case, with nulls treated as empty
                    // strings. If all of them still equal the old values, nothing was replaced, so
                    // the failure dialog is shown; any difference shows success.
                    if ((element.account_no ?: "").equals(
                            filteredRes.get(0).account_no ?: "",
                            true
                        ) &&
                        (element.preferred_date ?: "").equals(
                            filteredRes.get(0).preferred_date ?: "",
                            true
                        ) &&
                        element.bank_name.equals(filteredRes.get(0).bank_name, true) &&
                        (element.branch_name ?: "").equals(
                            filteredRes.get(0).branch_name ?: "",
                            true
                        ) &&
                        (element.umrn ?: "").equals(filteredRes.get(0).umrn ?: "", true) &&
                        (element.ifsccode ?: "").equals(
                            filteredRes.get(0).ifsccode ?: "",
                            true
                        ) &&
                        (element.mandate_status ?: "").equals(
                            filteredRes.get(0).mandate_status ?: "",
                            true
                        )
                    ) {
                        mandateStatusDisplayFailure(getString(R.string.mandate_failure))
                    } else {
                        mandateStatusDisplaySuccess(getString(R.string.mandate_success))
                    }
                } else {
                    // The policy is missing from the reply, or has no mandate type, so the
                    // replacement counts as failed.
                    mandateStatusDisplayFailure(getString(R.string.mandate_failure))
                }

            } catch (e: Exception) {
                Log.d(
                    "Auto Payment Fragment",
                    "Auto Payment Exception"
                )
            }
        }
    }

    /**
     * The cast requires an ArrayList. The list passed in becomes activeMandatePolicies without
     * being copied. Row actions are sent to activeItemClicked.
     */
    private fun loadActivePolicyData(autoMandateRes: List<MandateRegList>) {
        activeMandatePolicies = autoMandateRes as ArrayList<MandateRegList>
        requireView().findViewById<RecyclerView>(R.id.registeredPoliciesRecycler).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        autoPayPoliciesListAdapter =
            AutoPayPoliciesListAdapter(activeMandatePolicies) { item, info ->
                activeItemClicked(item, info)
            }
        requireView().findViewById<RecyclerView>(R.id.registeredPoliciesRecycler).adapter =
            autoPayPoliciesListAdapter
    }

    // Click actions on the policies which are active in AutoMandate
    private fun activeItemClicked(itemClicked: MandateRegList, info: String) {
        AppConstants.Constants.fragmentOnTransition =
            getString(R.string.auto_payment_registration)
        when (info) {
            "Info" -> {
                DialogUtility().customAlertInfo(myContext, itemClicked)
            }
            "NewMandate" -> {
                // Saves the current mandate as JSON before requesting the link. That way
                // validateMandateProcess can later tell whether the mandate was replaced.
                oldMandateDetails = Gson().toJson(itemClicked)
                callGetMandateLinkAPI(itemClicked.policy_no!!)
            }
            "Modify" -> {
                prepareCallPrefDateApi(itemClicked)
            }
        }
    }

    /**
     * Turns a registered mandate into a ModifyPrefDateReq. It also derives the frequency and the
     * preferred day that getPrefDateService expects.
     */
    private fun prepareCallPrefDateApi(itemClicked: MandateRegList) {
        // Lowercases the frequency using the device locale. "yearly" and "year" become "annual"
        // and "half-yearly" becomes "half_yearly". Other values such as "monthly" pass through
        // unchanged.
        var frequency = itemClicked.premium_frequency!!.lowercase(Locale.getDefault())
        when (frequency) {
            "yearly" -> {
                frequency = "annual"
            }
            "year" -> {
                frequency = "annual"
            }
            "half-yearly" -> {
                frequency = "half_yearly"
            }
        }
        // Takes the text before the first "/" of the due date as the preferred day. For example,
        // "20/02/2023" gives "20", and a blank or null due date gives "1".
        val preferredDateVal = if (!itemClicked.premium_due_date.isNullOrBlank()) {
            itemClicked.premium_due_date!!.split("/")[0].trim()
        } else {
            "1"
        }
        val reqMpp = ModifyPrefDateReq()
        // is_opus_policy becomes Y when the stored policy's flag equals R.string.y, ignoring case.
        // It becomes N when the policy is stored without that flag, and Y when the policy is not
        // stored locally at all.
        val filteredListOpus = allPolicies.filter {
            it.policy_ref == itemClicked.policy_no!!
        }
        if (filteredListOpus.isNotEmpty()) {
            if (!filteredListOpus[0].is_opus_policy.isNullOrBlank() && filteredListOpus[0].is_opus_policy.equals(
                    getString(R.string.y), true
                )
            ) {
                reqMpp.is_opus_policy = getString(R.string.y)
            } else {
                reqMpp.is_opus_policy = getString(R.string.n)
            }
        } else {
            reqMpp.is_opus_policy = getString(R.string.y)
        }
        reqMpp.mandate_type = itemClicked.mandate_type
        reqMpp.policy_no = itemClicked.policy_no!!
        reqMpp.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        reqMpp.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        reqMpp.user_id = AppConstants.Constants.USER_ID
        reqMpp.old_PreferredDt = itemClicked.preferred_date!!.toString()
        reqMpp.premium_due_date = itemClicked.premium_due_date!!.toString()
        getPrefDateService(itemClicked.policy_no!!, reqMpp, frequency, preferredDateVal)
    }

    /**
     * Shows progress and runs callGetMandateLinkApi on IO, passing this fragment to it. If that
     * call throws, progress is hidden and a generic error is shown with code "500".
     */
    private fun callGetMandateLinkAPI(polNum: String) {
        (myContext as MainActivity).showHideProgress(true)
        val apiHandler = RevivalServices()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callGetMandateLinkApi(apiHandler, polNum, this@AutoPaymentRegistrationFragment)
                }

            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }


    // Opens the mandate registration link in a custom tab
    fun appendRevivalResponse(mandateLinkRes: AutoPaymentLinkRes, polNum: String) {
        try {
            val intentBuilder: CustomTabsIntent.Builder =
                CustomTabsIntent.Builder().addDefaultShareMenuItem()
            val customTabsIntent: CustomTabsIntent =
                intentBuilder.setToolbarColor(ContextCompat.getColor(myContext, R.color.white))
                    .setShowTitle(true).enableUrlBarHiding().build()
            customTabsIntent.intent.data = Uri.parse(
                mandateLinkRes.url!!
            )
            // Recorded before the launch, so the number is stored even if startActivityForResult
            // throws.
            selectedpolicy = polNum
            startActivityForResult(
                customTabsIntent.intent,
                CHROME_CUSTOM_TAB_REQUEST_CODE
            )
        } catch (e: Exception) {
            try {
                Log.d("Auto Payment Fragment", "Auto Payment Exception")
            } catch (e: Exception) {
                Log.d("Auto Payment Fragment", "Auto Payment Exception")
            }
        }
    }

    /**
     * Used when two or more policies are registered together. The policy list and the life-assist
     * source go into MandateGroupIdReq, and requestGroupId also receives the list itself. If the
     * call throws, it is handled like the mandate link call, with progress hidden and a generic
     * "500" error.
     */
    private fun callGetGroupIDAPI(polNum: ArrayList<String>) {
        (myContext as MainActivity).showHideProgress(true)
        val apiHandler = MandateRegistrationService()
        val groupIDReq = MandateGroupIdReq()
        groupIDReq.policy_list = polNum
        groupIDReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    requestGroupId(
                        apiHandler,
                        groupIDReq,
                        polNum
                    )
                }

            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    // Selection of non registered policies; other selections are cleared unless multi selection is allowed
    private fun itemClicked(itemClicked: AutoMandateListParams, info: String, checked: Boolean) {
        when (info) {
            "CheckBox" -> {
                try {
                    val indexCheck = notActiveMandatePolicies.indexOf(itemClicked)
                    // When select-all is unchecked, the tapped item takes the new state. Customers
                    // of other types, and the two listed types when the flag equals R.string.n,
                    // get single selection: every other candidate is cleared. For example, with A
                    // selected, tapping B clears A.
                    if (!requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked) {
                        itemClicked.set_selected = checked
                        if (Constants.CUSTOMER_TYPE == NGIN_ONLY_CUSTOMER
                            || Constants.CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER
                        ) {
                            if (allowMultiSelection.equals(
                                    getString(R.string.n),
                                    true
                                )
                            ) {
                                if (notActiveMandatePolicies.size == 1) {
                                    notActiveMandatePolicies[indexCheck] = itemClicked
                                } else {
                                    var index = 0
                                    for (item in notActiveMandatePolicies) {
                                        if (item.policy_number != itemClicked.policy_number) {
                                            item.set_selected = false
                                            notActiveMandatePolicies[index] = item
                                        }
                                        index++
                                    }
                                }
                            } else {
                                // Multi-selection is allowed here, so only the tapped item changes
                                // and earlier selections stay.
                                notActiveMandatePolicies[indexCheck] = itemClicked
                            }
                        } else {
                            if (notActiveMandatePolicies.size == 1) {
                                notActiveMandatePolicies[indexCheck] = itemClicked
                            } else {
                                var index = 0
                                for (item in notActiveMandatePolicies) {
                                    if (item.policy_number != itemClicked.policy_number) {
                                        item.set_selected = false
                                        notActiveMandatePolicies[index] = item
                                    }
                                    index++
                                }
                            }
                        }
                        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                    } else {
                        // A tap while select-all is checked unchecks that box. Only the tapped
                        // item changes, so the other items keep their selected flags.
                        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked =
                            false
                        itemClicked.set_selected = checked
                        notActiveMandatePolicies[indexCheck] = itemClicked
                        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                    }
                    // The button state follows the adapter's count of selected items. It is
                    // disabled at zero and enabled otherwise.
                    if (autoPayNonRegPoliciesListAdapter.selectedItems.size == 0) {
                        Utility.makeButtonDisable(
                            requireView().findViewById(R.id.buttonRegister) as AppCompatButton
                        )
                    } else {
                        Utility.makeButtonEnable(
                            requireView().findViewById(R.id.buttonRegister) as AppCompatButton
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * CompoundButton toggles its checked state before it calls this listener. The select-all
     * branch therefore reads the new state.
     */
    override fun onClick(v: View?) {
        AppConstants.Constants.fragmentOnTransition =
            getString(R.string.auto_payment_registration)
        when (v?.id) {
            R.id.buttonRegister -> {
                try {
                    // Selection is read from the adapter, not from notActiveMandatePolicies. An
                    // empty selection does nothing.
                    val selectedData: ArrayList<AutoMandateListParams> =
                        autoPayNonRegPoliciesListAdapter.selectedItems
                    if (selectedData.isNotEmpty()) {
                        selectedDataAction(selectedData)
                    }
                } catch (e: Exception) {
                    Log.d(
                        "Auto Payment Fragment",
                        "Auto Payment Exception"
                    )
                }
            }
            R.id.checkboxSelectAll -> {
                // Selects or clears every row through the adapter. The register button is enabled
                // or disabled to match, without counting the items.
                if (requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked) {
                    autoPayNonRegPoliciesListAdapter.selectAllItem(true)
                    val button = requireView().findViewById(R.id.buttonRegister) as
                            AppCompatButton
                    Utility.makeButtonEnable(button)
                    autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                } else {
                    autoPayNonRegPoliciesListAdapter.selectAllItem(false)
                    val button = requireView().findViewById(R.id.buttonRegister) as
                            AppCompatButton
                    Utility.makeButtonDisable(button)
                    autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Adds up the premiums of the selected policies after removing commas; for example, "12,120"
     * and "1,000" sum to 13120.0. Blank amounts are skipped. A total of zero or less shows an
     * alert, and a non-numeric amount throws and is only logged. Otherwise one policy goes
     * straight to the mandate link and two or more go through the group ID.
     */
    private fun selectedDataAction(selectedData: ArrayList<AutoMandateListParams>) {
        try {
            var premiumAmount: Double = 0.0
            if (selectedData.isNotEmpty()) {
                for (params in selectedData) {
                    if (!params.premium_amount.isNullOrBlank()) {
                        premiumAmount += Utility.removeCommaFromString(params.premium_amount.toString())
                            .toDouble()
                    }
                }
            }
            if (premiumAmount <= 0.0) {
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    getString(R.string.alert),
                    getString(R.string.zero_premium_amount_error_msg),
                    resources.getString(R.string.ok),
                    SelectedDataActionListener()
                )
            } else {
                // Clearing this makes validateMandateProcess use the new-registration check for
                // this flow.
                oldMandateDetails = ""
                // selectedPoliciesList is replaced, not appended to, so only this submission is
                // checked afterwards.
                if (selectedData.size == 1) {
                    selectedPoliciesList = ArrayList()
                    selectedPoliciesList.add(selectedData[0].policy_number!!)
                    callGetMandateLinkAPI(selectedData[0].policy_number!!)
                }
                if (selectedData.size >= 2
                ) {
                    selectedPoliciesList = ArrayList()
                    for (params in selectedData) {
                        selectedPoliciesList.add(params.policy_number!!)
                    }
                    callGetGroupIDAPI(selectedPoliciesList)
                }
            }
        } catch (e: Exception) {
            Log.d(
                "Auto Payment Fragment",
                "Auto Payment Exception"
            )
        }
    }

    /**
     * Runs callGetPrefDateService on IO with the derived frequency and day, passing this fragment
     * to it. If that call throws, progress is hidden but no error dialog is shown, unlike the link
     * and group ID calls.
     */
    private fun getPrefDateService(
        policyNo: String,
        req: ModifyPrefDateReq,
        frequency: String,
        preferredDate: String
    ) {
        (myContext as MainActivity).showHideProgress(true)
        val apiHandler = MandateRegistrationService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callGetPrefDateService(
                        apiHandler,
                        frequency,
                        preferredDate,
                        this@AutoPaymentRegistrationFragment,
                        req
                    )
                }

            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Pressing OK sends the user home through NavUtil with a refresh. onNo does nothing.
     */
    private fun mandateStatusDisplaySuccess(message: String) {
        DialogUtility().showSuccessAlertDialog(
            myContext,
            getString(R.string.success),
            message,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {

                }

            }
        )
    }

    private fun mandateStatusDisplayFailure(message: String) {
        DialogUtility().showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            message,
            getString(R.string.ok),
            MandateStatusDisplayFailureListener()
        )
    }

    /**
     * Ignores all three arguments and always requests mandate details again with isPostMandate set
     * to true.
     */
    override fun onActionCompleted(
        isSuccess: Any,
        objectToPass: Any?,
        anotherObjToPass: Any?
    ) {
        val request = AutoMandateDetailsReq()
        request.request_source = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        request.user_id = Constants.USER_ID
        callAutoMandateDetailsService(request, true)
    }

    /**
     * Only the custom tab's request code matters here. resultCode and data are ignored, so any
     * return from the tab, including backing out, triggers the follow-up request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            onActionCompleted(true, null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Offline, the method only shows a toast. Online, it observes the view model's LiveData with
     * the hosting activity as the lifecycle owner, so the observer stays registered while that
     * activity lives. The selection is applied only when the reply has status_code "200" and
     * status "Success", ignoring case.
     */
    private fun callPreValidationAPI(
        policyNumber: String, moduleName: String, itemClicked:
        AutoMandateListParams, info: String, checked: Boolean
    ) {
        val internetAvailable = isInternetAvailable(requireActivity())
        if (!internetAvailable) {
            val error = requireActivity().resources.getString(R.string.label_network_error)
            toast(myContext, error)
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val req = PreValidationReq()
            req.requestSource = Constants.APPLICATION_SOURCE_CRM
            req.policyNo = policyNumber
            req.moduleName = moduleName
            val response = laViewModel.getPreValidationDetails(req, myContext)
            response.observe(
                myContext as MainActivity,
                Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            commonGenericRes = it.data as CommonGenericRes
                            // status_code is compared as text, so a numeric 200 still matches once
                            // converted with toString.
                            if ("200".equals(commonGenericRes?.status_code.toString(), true)) {
                                if ("Success".equals(
                                        commonGenericRes?.status.toString(),
                                        true
                                    )
                                ) {

                                    val indexCheck = notActiveMandatePolicies.indexOf(itemClicked)
                                    if (!requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked) {
                                        itemClicked.set_selected = checked
                                        // Unlike itemClicked, the two listed customer types change
                                        // only the tapped item here, whatever the multi-selection
                                        // flag says. Every other customer type still gets single
                                        // selection.
                                        if (Constants.CUSTOMER_TYPE == NGIN_ONLY_CUSTOMER
                                            || Constants.CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER
                                        ) {
                                            notActiveMandatePolicies[indexCheck] = itemClicked
                                        } else {
                                            if (notActiveMandatePolicies.size == 1) {
                                                notActiveMandatePolicies[indexCheck] = itemClicked
                                            } else {
                                                var index = 0
                                                for (item in notActiveMandatePolicies) {
                                                    if (item.policy_number != itemClicked.policy_number) {
                                                        item.set_selected = false
                                                        notActiveMandatePolicies[index] = item
                                                    }
                                                    index++
                                                }
                                            }
                                        }
                                        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                                    } else {
                                        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked =
                                            false
                                        itemClicked.set_selected = checked
                                        notActiveMandatePolicies[indexCheck] = itemClicked
                                        autoPayNonRegPoliciesListAdapter.notifyDataSetChanged()
                                    }
                                    if (autoPayNonRegPoliciesListAdapter.selectedItems.size == 0) {
                                        Utility.makeButtonDisable(
                                            requireView().findViewById(R.id.buttonRegister) as
                                                    AppCompatButton
                                        )
                                    } else {
                                        Utility.makeButtonEnable(
                                            requireView().findViewById(R.id.buttonRegister) as
                                                    AppCompatButton
                                        )
                                    }
                                    (myContext as MainActivity).showHideProgress(false)
                                } else {
                                    // Shows the server's status_msg, or generic text when it is
                                    // blank. The dialog's listener receives the item and this
                                    // observer.
                                    DialogUtility().showFailureAlertDialog(
                                        myContext,
                                        myContext.getString(R.string.alert),
                                        if (!commonGenericRes?.status_msg!!.isBlank()) {
                                            commonGenericRes?.status_msg!!
                                        } else {
                                            "Unable to process your request, please retry after sometime."
                                        },
                                        myContext.getString(R.string.ok),
                                        DeselectPolicyOnYesFirst(itemClicked, this)
                                    )
                                    (myContext as MainActivity).showHideProgress(false)
                                }

                            } else {
                                // A status code other than "200" gives the same dialog but with a
                                // different listener class.
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    myContext.getString(R.string.alert),
                                    if (!commonGenericRes?.status_msg!!.isBlank()) {
                                        commonGenericRes?.status_msg!!
                                    } else {
                                        "Unable to process your request, please retry after sometime."
                                    },
                                    myContext.getString(R.string.ok),
                                    DeselectPolicyOnYesSecond(itemClicked, this)
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                        // LOADING and ERROR only show or hide progress. No dialog is shown for
                        // ERROR.
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                }
            )

        }
    }

    /**
     * Stores three policies in TinyDB, builds mandate fixtures and adds one candidate. It then
     * runs the branch of the flow chosen by actionId from 1 to 16 and returns an empty string.
     * Each call appends the same three numbers to selectedPoliciesList again.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        val tinyDb = TinyDB(myContext)
        val policyData: ArrayList<PolicyDetails> = ArrayList()
        policyData.add(
            PolicyDetails(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, "0005643847", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, "Y"
            )
        )
        policyData.add(
            PolicyDetails(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, "0329790473", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, "N"
            )
        )
        policyData.add(
            PolicyDetails(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, "0324201873", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, "N"
            )
        )
        // Stores the fixtures under the R.string.policyList key.
        tinyDb.setListOfObject(
            resources.getString(R.string.policyList),
            policyData
        )
        val mandateDetails: ArrayList<MandateRegList> = ArrayList()
        mandateDetails.add(
            MandateRegList(
                policy_no = "0005643847"
            )
        )
        mandateDetails.add(
            MandateRegList(
                policy_no = "0329790473"
            )
        )
        mandateDetails.add(
            MandateRegList(
                policy_no = "0324201873"
            )
        )
        val reqPost = AutoMandateDetailsReq().apply {
            policy_no = "0329790473"
        }
        val postMandateRes = AutoMandateDetailsRes()
        postMandateRes.mandate_reg_list = ArrayList<MandateRegList>().apply {
            add(
                MandateRegList(
                    mandate_type = "eNACH", policy_no = "0005643847"
                )
            )
            add(
                MandateRegList(
                    mandate_type = "CCSI", policy_no = "0329790473"
                )
            )
            add(
                MandateRegList(
                    mandate_type = "CCSI", policy_no = "0324201873"
                )
            )
        }
        selectedPoliciesList.add("0005643847")
        selectedPoliciesList.add("0329790473")
        selectedPoliciesList.add("0324201873")
        val reqMPP = ModifyPrefDateReq().apply {
            policy_no = "0329790473"
        }
        val params = AutoMandateListParams().apply {
            policy_number = "0329790473"
        }
        notActiveMandatePolicies.add(params)
        val listMandate = MandateRegList(
            mandate_type = "eNACH", policy_no = "0329790473", preferred_date = "1", premium_due_date = "20/02/2023", premium_frequency = "yearly"
        )
        val listMandate2 = MandateRegList(
            mandate_type = "eNACH", policy_no = "0329790473", preferred_date = "11", premium_due_date = "20/02/2023", premium_frequency = "half-yearly"
        )
        val gson = Gson()
        // Runs before the switch so that the non-registered adapter exists. Cases 9 and 10 depend
        // on it through itemClicked and onClick.
        displayNonRegistered(mandateDetails)
        when (actionId) {
            1 -> {
                // For Displaying the NON active mandate policies
                displayNonRegistered(mandateDetails)
            }

            2 -> {
                // To check the mandate details api (success and failure block)
                callAutoMandateDetailsService(reqPost)
                callAutoMandateDetailsService(reqPost, true)
            }

            3 -> {
                // Mandate Success and Failure block
                oldMandateDetails = ""
                // The three numbers added above all appear in postMandateRes with a mandate type.
                // The new-registration check therefore passes each of them.
                validateMandateProcess(postMandateRes)
                val mandateDetailsVal = MandateRegList().apply {
                    policy_no = "0329790473"
                }
                // A mandate holding only a policy number is stored as JSON. The second call
                // therefore takes the replacement comparison path.
                oldMandateDetails = gson.toJson(mandateDetailsVal)
                validateMandateProcess(postMandateRes)
            }

            4 -> {
                // Active Mandate Policies
                loadActivePolicyData(postMandateRes.mandate_reg_list!!)
            }

            5 -> {
                // Active Mandate Click section API
                activeItemClicked(
                    MandateRegList(
                        mandate_type = "eNACH", policy_no = "0005643847"
                    ),
                    "Info"
                )
                activeItemClicked(
                    MandateRegList(
                        mandate_type = "eNACH", policy_no = "0324201873"
                    ),
                    "NewMandate"
                )
                activeItemClicked(
                    MandateRegList(
                        mandate_type = "eNACH", policy_no = "0329790473"
                    ),
                    "Modify"
                )
            }

            6 -> {
                // Mandate preferred date request for yearly and half-yearly frequencies
                prepareCallPrefDateApi(
                    listMandate
                )
                // The first request sends "annual" with day "20". This second request sends
                // "half_yearly", also with day "20", since both fixtures have the due date
                // "20/02/2023".
                prepareCallPrefDateApi(
                    listMandate2
                )
            }
            7 -> {
                // Get Mandate Link
                callGetMandateLinkAPI("0329790473")
            }

            8 -> {
                // Get Mandate GroupId
                val policyList = ArrayList<String>()
                policyList.add("0005643847")
                policyList.add("0329790473")
                policyList.add("0324201873")
                callGetGroupIDAPI(policyList)
            }

            9 -> {
                // Checkbox on click section
                itemClicked(
                    params, "CheckBox", true
                )
                itemClicked(
                    params, "CheckBox", false
                )
            }

            10 -> {
                // Button click and Select All section
                onClick(binding.buttonRegister)
                // The checkbox state is set by hand before each onClick, because the select-all
                // branch reads isChecked instead of a toggle.
                requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked =
                    true
                onClick(binding.checkboxSelectAll)
                requireView().findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).isChecked =
                    false
                onClick(binding.checkboxSelectAll)
            }

            11 -> {
                // Call preferred date api directly
                getPrefDateService(
                    "0329790473",
                    reqMPP,
                    "Monthly",
                    "2"
                )
            }

            12 -> {
                // Success and failure block with mock values
                mandateStatusDisplaySuccess(getString(R.string.text))
                mandateStatusDisplayFailure(getString(R.string.text))
            }

            13 -> {
                // on Action completed section
                onActionCompleted(true, params, params)
            }

            14 -> {
                // on Activity Result Result Code 100
                onActivityResult(CHROME_CUSTOM_TAB_REQUEST_CODE, 100, null)
            }

            15 -> {
                val listDataSelectedValidation: ArrayList<AutoMandateListParams> = ArrayList()
                listDataSelectedValidation.add(
                    AutoMandateListParams(
                        null,
                        null,
                        null,
                        null,
                        null,
                        "0"
                    )
                )
                // The same list is submitted twice, the second time with one more entry. This
                // exercises both the amount check and the choice between one policy and several.
                selectedDataAction(listDataSelectedValidation)
                listDataSelectedValidation.add(
                    AutoMandateListParams(
                        null,
                        null,
                        null,
                        null,
                        null,
                        "12120"
                    )
                )
                selectedDataAction(listDataSelectedValidation)
            }

            16 -> {
                // Runs the pre-validation request, then opens a custom tab for the fixture link.
                callPreValidationAPI("58765834753", "Test", AutoMandateListParams(), "test", true)
                val appendRes = AutoPaymentLinkRes().apply {
                    url = "www.test.com"
                }
                appendRevivalResponse(appendRes, "0329790473")
            }
        }

        return ""
    }
}
