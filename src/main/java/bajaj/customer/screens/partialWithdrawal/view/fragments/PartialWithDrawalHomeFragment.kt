/*
 * Runs the first screen of the partial-withdrawal flow. It lists the eligible policies, checks the
 * chosen one against back-end services and then opens the next fragment. onActivityCreated fills
 * the resident-status label from stored profile data and starts getProfileDetails.
 * landingFlowCheck turns the stored policy list into policyDropdownValues, and setSpinner builds
 * the dropdown from those values. Picking a policy runs setItemValue, which calls pre-validation
 * (non-OPUS) or fund details directly (OPUS); a positive eligible fund value leads to
 * doNextAction, which either locks the PAN field or shows the resident-status choice. Most methods
 * read selectedPolicy and profileServiceResponse with no null guard, so a policy must be selected
 * and the profile stored before they run.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import api_calls.LovService
import api_calls.PANAdhaarService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalHomeBinding
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.partialWithdrawal.model.CommonDataParams
import bajaj.customer.screens.partialWithdrawal.viewModel.PartialWithdrawalViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.CommonGenericRes
import models.FundDetailRes
import models.PolicyDetails

import pojo.FundDetailsReq
import pojo.RiderDetailsRequest

import unnamed.ValidatePANRes

/**
 * The fragment is its own click listener. onClick branches on view id, and onActivityCreated
 * registers only the policy-info icon and the proceed button with it.
 */
class PartialWithDrawalHomeFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Every view access goes through it or requireView(), so no method
     * here may run before the view exists.
     */
    internal lateinit var binding: FragmentPartialWithdrawalHomeBinding
    private var residentSelected = false
    /**
     * Status that navigateToNextPage compares with the recorded one. It holds the dropdown choice
     * stored by setResidentItemValue, or the resident_indian text that landingFlowCheck and
     * verifyOPUSResident write before their checks.
     */
    private var residentValue = ""
    /**
     * Last fund-details response. callFundDetailsService reads its status code, status and
     * eligible fund value from it.
     */
    private var fundDetailRes: FundDetailRes? = null
    /**
     * Single watcher instance for the PAN field. resetAllInputs, setResidentItemValue and
     * doNextAction detach it around programmatic changes, so filling the field neither starts
     * verification nor clears mIsPanVerified.
     */
    internal lateinit var textWatcher: TextWatcher
    internal lateinit var myContext: Context
    /**
     * policy_ref values offered in the policy dropdown. landingFlowCheck appends to it without
     * clearing it first, setSpinner builds its adapter from a copy, and showFailureAlert checks
     * its size.
     */
    internal var policyDropdownValues: ArrayList<String> = ArrayList()
    /**
     * Active policies with duplicate policy_ref removed, taken before the product and assignee
     * filters. setItemValue looks up the chosen ref here, so a dropdown value only becomes
     * selectedPolicy if it is present in this list.
     */
    private var allPolicies: java.util.ArrayList<PolicyDetails> = java.util.ArrayList()
    /**
     * Options for the resident-status dropdown built in loadResidentSpinner; no method of this
     * class adds to it.
     */
    internal var statusList: java.util.ArrayList<String> = java.util.ArrayList()
    /**
     * Assigned by setItemValue when a dropdown value matches an entry in allPolicies, and replaced
     * directly in unitTestInitiation. Reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedPolicy: PolicyDetails
    /**
     * Assigned in this class only by unitTestInitiation. Even so, landingFlowCheck,
     * verifyOPUSResident, resetAllInputs, setResidentItemValue and doNextAction dereference it
     * with !!, so it must hold a profile before any of them runs.
     */
    internal var profileServiceResponse: ProfileDetailsRes? = null
    /**
     * Riders passed to the policy-info dialog. It starts as an empty list in onActivityCreated and
     * is replaced whenever callRiderDetailsAPI receives a SUCCESS.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Fragment-scoped view model for rider-details, fund-details and pre-validation requests; each
     * returns an observable Resource with SUCCESS, LOADING or ERROR status.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * True while the PAN in the field counts as verified. Every change to the field's text resets
     * it through the watcher; setResidentItemValue and doNextAction set it true when the profile
     * PAN is used.
     */
    internal var mIsPanVerified = false
    internal var validatePANRes: ValidatePANRes? = null
    private lateinit var partialWithdrawalViewModel: PartialWithdrawalViewModel
    /**
     * Latest rider-details response, overwritten on each SUCCESS whatever its status code.
     */
    private var riderDetailsResponse: RiderDetailsResponse = RiderDetailsResponse()
    /**
     * Latest pre-validation response; callPreValidationAPI reads its status_code, status and
     * status_msg.
     */
    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    companion object {
        // Returns a new fragment with no arguments; all state is loaded after the view exists.
        fun newInstance(): PartialWithDrawalHomeFragment {
            return PartialWithDrawalHomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes this view model to the fragment instance.
        partialWithdrawalViewModel =
            ViewModelProvider(this).get(PartialWithdrawalViewModel::class.java)
        binding = FragmentPartialWithdrawalHomeBinding.inflate(inflater, container, false)
        // Cached because later calls cast it to MainActivity for the progress indicator, so the
        // host must be a MainActivity.
        myContext = requireContext()
        return binding.root
    }

    /**
     * Order matters here: the watcher is built before it is attached, and the proceed button
     * starts disabled until a later step enables it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTextChangeListener()
        binding.panCardET.addTextChangedListener(textWatcher)

        (requireView().findViewById<TextInputLayout>(R.id.residentStatusTV)).hint =
            getString(R.string.resident_status).removeSuffix("*")

        requireView().findViewById<AppCompatButton>(R.id.buttonProceed).setOnClickListener(this)

        Utility.makeButtonDisable(requireView().findViewById<AppCompatButton>(R.id.buttonProceed))

        binding.includePolicyEntry.viewPolicyIcon.setOnClickListener(this)

        riderDetailsList = ArrayList<RiderDetails>()
        // !! makes a missing stored profile throw here, before the resident label is filled and
        // before profile loading starts.
        val policyProfileResponse = TinyDB(myContext).getPolicyProfileData()!!
        val residentStatus = policyProfileResponse.current_resident_status

        // A null or blank status leaves the label as laid out. Any of the three NRI spellings,
        // compared without case, becomes the nonresident_indian text; every other value becomes
        // resident_indian. Later checks therefore normally meet one of those two texts.
        if (!residentStatus.isNullOrBlank()) {
            if (residentStatus.equals(getString(R.string.nri), true) ||
                residentStatus.equals(getString(R.string.nonresident_indian), true) ||
                residentStatus.equals(getString(R.string.non_resident_indian), true)) {

                requireView().findViewById<TextInputEditText>(R.id.tvResidentStatus).setText(
                    resources.getString(
                        R.string.nonresident_indian
                    )
                )
            } else {
                requireView().findViewById<TextInputEditText>(R.id.tvResidentStatus).setText(
                    resources.getString(
                        R.string.resident_indian
                    )
                )
            }
        }

        // Profile loading starts last, after the listeners and the resident label are in place.
        getProfileDetails()
    }

    /**
     * Rebuilds the textWatcher field. It must run before the first addTextChangedListener, because
     * textWatcher is lateinit.
     */
    private fun initTextChangeListener() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Any keystroke cancels an earlier verification, even before the new text is
                // checked.
                mIsPanVerified = false
            }

            override fun afterTextChanged(editable: Editable) {
                mIsPanVerified = false

                // For an empty field only the flag is cleared, so erasing the PAN shows no error
                // and leaves the proceed button as it was.
                if (!TextUtils.isEmpty(binding.panCardET.text)) {
                    // Checking starts at exactly 10 characters after trimming. For example, 9 or
                    // 11 characters take the else branch, which shows the error and disables
                    // proceed. The pattern check and the verify call use the untrimmed text.
                    if (binding.panCardET.text?.trim().toString().length == 10) {
                        if (!Utility.isValidPan(binding.panCardET.text.toString())) {
                            binding.panCardTIL.setError(getString(R.string.error_enter_valid_pan))
                            Utility.makeButtonDisable(requireView().findViewById<AppCompatButton>(R.id.buttonProceed))
                        } else {
                            binding.panCardTIL.setError(null)
                            binding.panCardET.setError(null)
                            // A well-formed PAN is sent for server verification; this branch does
                            // not enable the proceed button itself.
                            callPANVerify(binding.panCardET.text.toString())
                        }
                    } else {
                        mIsPanVerified = false
                        // Removes any verified icon left from an earlier PAN.
                        binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        (requireView().findViewById<TextInputLayout>(R.id.panCardTIL)).setError(
                            getString(
                                R.string.error_enter_valid_pan
                            )
                        )
                        Utility.makeButtonDisable(requireView().findViewById<AppCompatButton>(R.id.buttonProceed))
                    }
                }
            }
        }

    }

    /**
     * Shows the progress indicator and runs LovListFetcher on the IO dispatcher. Only the
     * exception path hides the indicator in this method.
     */
    internal fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    LovListFetcher(lovService, this@PartialWithDrawalHomeFragment).fetch()
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewPolicyIcon -> {
                // The info icon needs only a non-blank policy field. The dialog shows
                // selectedPolicy with whatever riderDetailsList holds at that moment, which is the
                // empty list if no rider call has succeeded yet.
                if (validateDropdown()) {
                    val util = DialogUtility()
                    util.policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }
            R.id.buttonProceed -> {
                // The checks short-circuit in order: a policy is entered, required visible fields
                // are filled, then the resident, PAN and bank checks run. Any of these can show an
                // error or alert instead of navigating.
                if (validateDropdown() && isValid()) {
                    if (verifyOPUSResident()) {
                        navigateToNextPage()
                    }
                }
            }
        }
    }

    /**
     * Routes on two values: tvResidentStatus, the status on record, and residentValue, the chosen
     * or forced status. A record that matches neither the RI texts nor the NRI texts does nothing.
     */
    private fun navigateToNextPage() {
        try {
            // The literal "RI" is accepted as a record alongside the resident_indian text.
            if (binding.tvResidentStatus.text.toString().trim().equals("RI", true) ||
                binding.tvResidentStatus.text.toString().trim().equals(
                    resources.getString(
                        R.string.resident_indian
                    ), true
                )
            ) {

                // Example: record resident_indian, choice nonresident_indian, non-OPUS policy.
                // This test fails, the OPUS test below fails, and the record matches
                // resident_indian, so the RI/NRI change fragment opens. An OPUS policy with the
                // same values gets displayAlert instead.
                if (residentValue.equals(resources.getString(R.string.resident_indian), true)) {
                    navigateToIndianScenario()
                } else {
                    // Blocks an OPUS policy unless the record is the literal "RI"; return stops
                    // before any navigation.
                    if (selectedPolicy.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && !binding.tvResidentStatus.text.toString()
                            .trim().equals("RI", true)
                    ) {

                        displayAlert()
                        return
                    } else if (binding.tvResidentStatus.text.toString().trim().equals(
                            (resources.getString(R.string.resident_indian)), true
                        )
                    ) {
                        navigateToNRIorRIScenario()
                    } else {
                        displayAlert()
                    }
                }

            } else if (binding.tvResidentStatus.text.toString().trim().equals(
                    getString(R.string.nri),
                    true
                )
                || binding.tvResidentStatus.text.toString().trim().equals(
                    resources.getString(
                        R.string.non_resident_indian
                    ), true
                )
                || binding.tvResidentStatus.text.toString().trim().equals(
                    resources.getString(
                        R.string.nonresident_indian
                    ), true
                )
            ) {

                // Example: record NRI with choice nonresident_indian opens the RI/NRI fragment. A
                // resident_indian choice on an OPUS policy gets the alert.
                if (residentValue.equals(resources.getString(R.string.nonresident_indian), true)) {

                    navigateToNRIorRIScenario()
                } else {
                    if (selectedPolicy.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && !binding.tvResidentStatus.text.toString()
                            .trim().equals("RI", true)
                    ) {

                        displayAlert()
                        return
                    } else if (binding.tvResidentStatus.text.toString().trim().equals(
                            (resources.getString(R.string.resident_indian)), true
                        )
                    ) {

                        navigateToNRIorRIScenario()
                    } else {

                        displayAlert()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged and the user stays on this screen; an unset
            // selectedPolicy is one example.
            Log.d("PW Home Frag", "PW Home Frag Exception")
        }
    }

    /**
     * Alert with no action on either button; navigateToNextPage shows it when the chosen status
     * change is not allowed.
     */
    private fun displayAlert() {
        val util = DialogUtility()
        util.showFailureRetryAlertDialog(
            myContext,
            getString(R.string.alert),
            getString(R.string.log_the_resident_request_alert_msg),
            getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }

                override fun onNo() {
                }
            },
            null,
            false
        )
    }

    /**
     * Does nothing while profileServiceResponse is null. It packs the policy ref, recorded status,
     * chosen status and trimmed PAN into CommonDataParams and pushes the next fragment on the back
     * stack; the third constructor argument is null.
     */
    private fun navigateToIndianScenario() {
        if (profileServiceResponse != null) {
            val dp = CommonDataParams()
            dp.policyNum = selectedPolicy.policy_ref
            dp.currentResidentStatus = binding.tvResidentStatus.text.toString().trim()
            dp.newResidentStatus = binding.selectResident.text.toString().trim()
            dp.pan = binding.panCardET.text.toString().trim()

            NavUtil.navWithBackStack(
                myContext, PartialWithdrawalIndianFragment(
                    profileServiceResponse!!,
                    selectedPolicy,
                    null,
                    dp
                ), resources.getString(R.string.partial_withdrawal)
            )
        }
    }

    /**
     * Packs the same CommonDataParams as navigateToIndianScenario but opens the RI/NRI change
     * fragment, passing the profile, policy and params.
     */
    private fun navigateToNRIorRIScenario() {
        if (profileServiceResponse != null) {
            val dp = CommonDataParams()
            dp.policyNum = selectedPolicy.policy_ref
            dp.currentResidentStatus = binding.tvResidentStatus.text.toString().trim()
            dp.newResidentStatus = binding.selectResident.text.toString().trim()
            dp.pan = binding.panCardET.text.toString().trim()

            NavUtil.navWithBackStack(
                myContext, RItoNRIAndNRItoRIFragment(
                    profileServiceResponse!!,
                    selectedPolicy,
                    dp
                ), resources.getString(R.string.partial_withdrawal)
            )
        }
    }

    /**
     * Clears old errors first, so a field that is now filled shows none. It checks only that the
     * text is non-blank, not that it matches a listed policy.
     */
    private fun validateDropdown(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.setError(null)
        binding.includePolicyEntry.etPolicyNo.setError(null)

        if (binding.includePolicyEntry.etPolicyNo.text.isNullOrBlank()) {
            binding.includePolicyEntry.tilPolicyNo.setError(
                getString(R.string.please_select) + " " +
                        getString(R.string.policy_number)
            )
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

    /**
     * Each field is required only while its layout is visible, so hiding the PAN layout or the
     * resident dropdown drops that rule. The first failure sets its error, moves focus there and
     * returns false.
     */
    private fun isValid(): Boolean {
        binding.panCardTIL.setError(null)
        binding.panCardET.setError(null)
        binding.selectResident.setError(null)
        binding.residentDropdown.setError(null)

        if (TextUtils.isEmpty(binding.panCardET.text.toString().trim())
            && binding.panCardTIL.visibility == View.VISIBLE
        ) {
            // The message joins the please_enter text with the PAN label after removing a leading
            // "*" from the label.
            binding.panCardTIL.setError(
                "${getString(R.string.please_enter)} ${
                    getString(
                        R.string.pan_card_number
                    ).removePrefix("*")
                }"
            )
            binding.panCardET.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.selectResident.text.toString().trim())
            && binding.residentDropdown.visibility == View.VISIBLE
        ) {
            // The resident label is lowercased before removing a leading "*".
            binding.residentDropdown.setError(
                "${getString(R.string.please_select)} ${
                    getString(
                        R.string.current_resident_status
                    ).lowercase(Locale.getDefault()).removePrefix("*")
                }"
            )
            binding.selectResident.requestFocus()
            return false
        }
        return true
    }

    /**
     * Before any policy is listed: the record must equal resident_indian; the profile must have a
     * PAN; and, unless the customer type is NGIN_ONLY_CUSTOMER, direct-credit details must exist.
     * The first failing check opens its alert and returns with the dropdown values untouched.
     */
    internal fun landingFlowCheck() {
        // Forced before the checks, so a later navigateToNextPage with a resident_indian record
        // takes the Indian route unless a dropdown choice overwrites this value.
        residentValue = resources.getString(R.string.resident_indian)
        if (!binding.tvResidentStatus.text!!.toString()
                .equals(getString(R.string.resident_indian), true)
        ) {
            checkResidentAlert()
            return
        }
        if (profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()) {
            checkPANAlert()
            return
        }
        if (profileServiceResponse!!.current_direct_credit_details_list.isNullOrEmpty()
            && Constants.CUSTOMER_TYPE != Constants.NGIN_ONLY_CUSTOMER
        ) {
            checkBankAlert()
            return
        }

        // Keeps a policy whose lowercased policy_status appears in Utility.getActivePolicyStatus.
        // A policy_ref already kept is skipped, so the first occurrence wins. A null policy_status
        // throws; the catch prints it and keeps the policies gathered so far.
        val policyList = TinyDB(myContext).getPolicyList()

        val policies: MutableList<PolicyDetails> = ArrayList()
        try {
            val statusList = Utility.getActivePolicyStatus(myContext)
            for (policy in policyList) {
                if (statusList.contains(policy.policy_status!!.lowercase(Locale.getDefault()))) {
                    val result = policies.filter { it.policy_ref.equals(policy.policy_ref) }
                    if (result.isEmpty()) {
                        policies.add(policy)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (policies.isNotEmpty()) {
            // allPolicies receives the full active list, not just the eligible ones, and
            // setItemValue searches it.
            allPolicies = policies as ArrayList<PolicyDetails>
            // Eligible means product_type UL or ULIP in any case, and assignee_flag equal to the n
            // string.
            var eligiblePolicies = policies.filter {
                (it.product_type.toString()
                    .equals("UL", true) || it.product_type.toString().equals("ULIP", true))
                    .and(it.assignee_flag.equals(getString(R.string.n), true))
            }
            if (eligiblePolicies.isNotEmpty()) {

                //Group by OPUS & Non OPUS policies
                val opusPolicies = eligiblePolicies
                    .filter { it.is_opus_policy.equals(getString(R.string.y), true) }
                val nonOpusPolicies = eligiblePolicies
                    .filter { !it.is_opus_policy.equals(getString(R.string.y), true) }

                // OPUS policies take priority: if any eligible policy is OPUS, non-OPUS ones are
                // never listed. Example: one OPUS policy with an unlisted product_id plus one
                // non-OPUS policy gives an empty dropdown and the no-eligible alert.
                if (opusPolicies.isNotEmpty()) {
                    // Keep only OPUS policies of the supported product ids
                    var notDuePolicies = opusPolicies.filter {
                        // product_id is compared case-sensitively against the four fixed ids; an
                        // OPUS policy with any other id is left out.
                        it.product_id.equals(
                            "301",
                            false
                        )
                            .or(
                                it.product_id.equals(
                                    "265",
                                    false
                                )
                            )
                            .or(it.product_id.equals("316", false))
                            .or(it.product_id.equals("307", false))
                    }

                    // List the matching OPUS policies in dropdown
                    if (notDuePolicies.isNotEmpty()) {
                        notDuePolicies.forEach {
                            // !! makes a listed policy with a null policy_ref throw here, with no
                            // catch around it.
                            policyDropdownValues.add(it.policy_ref!!)
                        }
                    }
                } else if (nonOpusPolicies.isNotEmpty()) {
                    // List all NON-OPUS policies in dropdown
                    nonOpusPolicies.forEach {
                        policyDropdownValues.add(it.policy_ref!!)
                    }
                }
            }
        }

        // Reached on every path that passes the three checks, including an empty active list; an
        // empty dropdown always ends in this alert.
        if (policyDropdownValues.isEmpty())
            Utility.noEligiblePolicyAlertAssignee(myContext, true)
    }

    /**
     * OPUS policies need a resident_indian record, a profile PAN and direct-credit details; unlike
     * landingFlowCheck, NGIN_ONLY_CUSTOMER gets no exemption. Non-OPUS policies need only the
     * profile PAN. A failure opens the matching alert and returns false, which stops onClick
     * before navigation.
     */
    private fun verifyOPUSResident(): Boolean {
        if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
            // Forcing resident_indian here makes navigateToNextPage choose the Indian route for an
            // OPUS policy with an RI record.
            residentValue = resources.getString(R.string.resident_indian)
            if (!binding.tvResidentStatus.text!!.toString()
                    .equals(getString(R.string.resident_indian), true)
            ) {
                checkResidentAlert()
                return false
            }

            if (profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()) {
                checkPANAlert()
                return false
            }

            if (profileServiceResponse!!.current_direct_credit_details_list.isNullOrEmpty()) {
                checkBankAlert()
                return false
            }
        } else {
            if (profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()
                && !selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
            ) {
                checkPANAlert()
                return false
            }
        }
        return true
    }

    /**
     * Fills the policy dropdown from policyDropdownValues. With exactly one value it selects it at
     * once, first through setItemValue and then by setting the text. With several values the item
     * listener does the selection when the user picks one.
     */
    internal fun setSpinner() {
        try {
            val policies = policyDropdownValues.toList()
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, policies)
            if (policies.size == 1) {
                setItemValue(adapter.getItem(0).toString())
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
                    .setText(adapter.getItem(0).toString())
                // For a single OPUS policy the resident dropdown is hidden and the PAN field
                // shown, as doNextAction does for OPUS.
                if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                    binding.residentDropdown.visibility = View.GONE
                    binding.panCardTIL.visibility = View.VISIBLE
                }
            }
            // Rider details are requested for a pre-filled policy. With several policies this runs
            // only if the field already held text.
            if (binding.includePolicyEntry.etPolicyNo.text.toString().isNotEmpty()) {
                callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())
            }
            // Apply the adapter to the spinner
            requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setAdapter(adapter)
            requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
                .setOnItemClickListener { parent, view, position, id ->
                    val selectedItem = parent.getItemAtPosition(position).toString()
                    Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                    setItemValue(selectedItem)
                    // The rider call is skipped only when both the field and the chosen item are
                    // empty.
                    if (binding.includePolicyEntry.etPolicyNo.text.toString().isEmpty() &&
                        selectedItem.isEmpty()
                    ) {

                    } else {
                        callRiderDetailsAPI(selectedItem)
                    }
                }
        } catch (e: Exception) {
            // Failures are only logged. For example, selectedPolicy stays unset when the single
            // value matches nothing in allPolicies.
            Log.d("PW Home Frag", "PW Home Frag Exception")
        }
    }

    /**
     * Builds the adapter from a copy of statusList and shows the PAN field for OPUS policies only.
     * Choosing a status hands off to setResidentItemValue.
     */
    private fun loadResidentSpinner() {
        val policies = statusList.toList()
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, policies)
        binding.selectResident.setAdapter(adapter)
        if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
            binding.panCardTIL.visibility = View.VISIBLE
        } else {
            binding.panCardTIL.visibility = View.GONE
        }
        binding.selectResident.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setResidentItemValue(selectedItem)
        }
    }


    /**
     * Finds the chosen ref in allPolicies, makes it selectedPolicy and resets the inputs.
     * allPolicies holds one entry per ref, so at most one match runs. No match leaves
     * selectedPolicy as it was and makes no call.
     */
    private fun setItemValue(selectedItem: String) {
        binding.includePolicyEntry.tilPolicyNo.setError(null)
        binding.includePolicyEntry.etPolicyNo.setError(null)

        for (policy in allPolicies) {
            if (policy.policy_ref == selectedItem) {
                selectedPolicy = policy
                resetAllInputs()
                try {
                    if (!selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                        // Non-OPUS policies go through pre-validation for module
                        // "partial-withdrawal". Its success leads to the same fund-details call
                        // that OPUS policies make directly below.
                        callPreValidationAPI(selectedItem, "partial-withdrawal")
                    } else {
                        if (!selectedPolicy.policy_ref.isNullOrBlank()) {
                            val request = FundDetailsReq().apply {
                                policy_no = selectedPolicy.policy_ref
                                request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                                user_id = Constants.USER_ID
                            }
                            (myContext as MainActivity).showHideProgress(true)
                            callFundDetailsService(request)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Two-button alert. The positive button records the resident-status transition and checks
     * Utility.isFeatureAvailable with the enable_resident_status value stored in TinyDB. If
     * allowed it opens ResidentChangeStatusFragment; otherwise it shows the restriction message.
     * Cancel returns home with a refresh.
     */
    private fun checkResidentAlert() {
        val util = DialogUtility()
        util.showAlertDialogWithTwoControls(
            myContext,
            getString(R.string.alert),
            getString(R.string.resident_msg_for_opus_pw_flow),
            resources.getString(R.string.update_resident_status),
            getString(R.string.cancel),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    Constants.setFragmentOnTransition(getString(R.string.resident_status_change))
                    if (!Utility.isFeatureAvailable(
                            myContext, resources.getString(R.string.resident_status_change),
                            TinyDB(myContext).getString(resources.getString(R.string.enable_resident_status))!!
                        )
                    ) {
                        Utility.noEligiblePolicyAlert(
                            myContext,
                            false,
                            myContext.getString(R.string.resident_module_restriction_msg)
                        )
                    } else {
                        NavUtil.navWithBackStack(
                            myContext,
                            ResidentChangeStatusFragment(),
                            resources.getString(R.string.resident_status_change)
                        )
                    }
                }

                override fun onNo() {
                    NavUtil.navToHomeRefresh(myContext)
                }

            },
            getString(R.string.y)
        )
    }


    /**
     * The positive button records the PAN-update transition and opens PANAadharUpdateFragment on
     * the back stack; cancel returns home with a refresh.
     */
    private fun checkPANAlert() {
        val util = DialogUtility()
        util.showAlertDialogWithTwoControls(
            myContext,
            getString(R.string.alert),
            getString(R.string.pan_msg_for_opus_pw_flow),
            resources.getString(R.string.update_pan_only),
            getString(R.string.cancel),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    Constants.setFragmentOnTransition(getString(R.string.pan_update))
                    NavUtil.navWithBackStack(
                        myContext,
                        PANAadharUpdateFragment(),
                        resources.getString(R.string.pan_aadhar_updation)
                    )
                }

                override fun onNo() {
                    NavUtil.navToHomeRefresh(myContext)
                }
            }
            , getString(R.string.y)
        )
    }


    /**
     * The positive button opens DCActivationFragment only if Utility.isThereEligiblePolicy allows
     * bank updates; otherwise it shows the no-eligible alert. Cancel returns home with a refresh.
     */
    private fun checkBankAlert() {
        val util = DialogUtility()
        util.showAlertDialogWithTwoControls(
            myContext,
            getString(R.string.alert),
            getString(R.string.bank_msg_for_opus_pw_flow),
            resources.getString(R.string.update_bank_details),
            getString(R.string.cancel),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    if (Utility.isThereEligiblePolicy(
                            myContext,
                            getString(R.string.update_bank_details)
                        )
                    ) {
                        NavUtil.navWithBackStack(
                            myContext,
                            DCActivationFragment(),
                            resources.getString(R.string.update_bank_details)
                        )
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                }

                override fun onNo() {
                    NavUtil.navToHomeRefresh(myContext)
                }

            }
            , getString(R.string.y)
        )
    }

    /**
     * Observes with the activity as lifecycle owner, so the observer follows the activity rather
     * than this fragment's view, and each call registers another observer. Only SUCCESS changes
     * state; LOADING and ERROR only toggle progress.
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val request = RiderDetailsRequest()
            request.policy_no = policyNo
            request.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            laViewModel.getPolicyRiderDetails(request, myContext)
                .observe(myContext as MainActivity, object : Observer<Resource<*>?> {
                    override fun onChanged(resource: Resource<*>?) {
                        when (resource!!.status) {
                            Status.SUCCESS -> {
                                val data = resource.data as RiderDetailsResponse
                                // A "200" response replaces the rider list; otherwise it is
                                // emptied.
                                if ("200".equals(data.status_code.toString(), true)) {
                                    riderDetailsResponse = data
                                    riderDetailsList = data.rider_details_list!!
                                } else {
                                    riderDetailsResponse = data
                                    riderDetailsList = ArrayList()
                                }
                                (myContext as MainActivity).showHideProgress(false)
                            }

                            Status.LOADING -> (myContext as MainActivity).showHideProgress(true)

                            Status.ERROR -> (myContext as MainActivity).showHideProgress(false)

                        }
                    }
                })
        } catch (ex: Exception) {
            Log.d("HomeFragment", ex.message ?: "")
        }
    }

    /**
     * Puts the form back to its state for a newly chosen policy. It clears the resident choice,
     * disables proceed, shows the PAN field for OPUS only, and fills the PAN from the profile with
     * the watcher detached.
     */
    private fun resetAllInputs() {
        try {
            binding.selectResident.setError(null)
            binding.residentDropdown.setError(null)
            binding.selectResident.setText("")
            Utility.makeButtonDisable(binding.buttonProceed)
            if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                binding.panCardTIL.visibility = View.VISIBLE
            } else {
                binding.panCardTIL.visibility = View.GONE
            }
            binding.panCardET.removeTextChangedListener(textWatcher)
            binding.panCardET.setText(profileServiceResponse!!.user_profile_details!!.pan_no.toString())
            // A stored profile PAN gets the verified icon without any server call; otherwise the
            // icon is cleared.
            if (!profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrEmpty()) {
                binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_verified,
                    0
                )
            } else {
                binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.panCardET.addTextChangedListener(textWatcher)
        } catch (e: Exception) {
            Log.d("PW Home Frag", "PW Home Frag Exception")
        }
    }


    /**
     * Stores the chosen status in residentValue and refills the PAN with the watcher detached. A
     * profile PAN is shown locked, with the verified icon and mIsPanVerified true. Without one,
     * the field is cleared and left editable.
     */
    private fun setResidentItemValue(selectedItem: String) {
        try {
            binding.selectResident.setError(null)
            binding.residentDropdown.setError(null)
            Utility.makeButtonDisable(binding.buttonProceed)
            residentSelected = true
            residentValue = selectedItem
            binding.panCardET.removeTextChangedListener(textWatcher)
            // Clearing first removes any PAN typed for an earlier choice, without running the
            // watcher.
            binding.panCardET.setText("")
            binding.panCardET.addTextChangedListener(textWatcher)
            if (!profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()) {
                binding.panCardTIL.setError("")
                binding.panCardET.removeTextChangedListener(textWatcher)
                binding.panCardET.setText(profileServiceResponse!!.user_profile_details!!.pan_no.toString())
                binding.panCardET.addTextChangedListener(textWatcher)
                mIsPanVerified = true
                Utility.makeButtonEnable(requireView().findViewById<AppCompatButton>(R.id.buttonProceed))
                binding.panCardET.setEnabled(false)
                binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_verified,
                    0
                )
            } else {
                binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mIsPanVerified = false
                binding.panCardET.setEnabled(true)
            }

            // Proceed is enabled after any resident choice, whether or not a PAN is present;
            // isValid then decides on click.
            Utility.makeButtonEnable(binding.buttonProceed)
            // Example: record nonresident_indian and no profile PAN. mIsPanVerified is false, so
            // the PAN field is hidden and isValid does not require it.
            if (binding.tvResidentStatus.text!!.toString()
                    .equals(getString(R.string.resident_indian), true)
            ) {
                if (binding.tvResidentStatus.text!!.toString()
                        .equals(getString(R.string.resident_indian), true)
                ) {
                    binding.panCardTIL.visibility = View.VISIBLE
                } else {
                    if (mIsPanVerified)
                        binding.panCardTIL.visibility = View.VISIBLE
                    else
                        binding.panCardTIL.visibility = View.GONE
                }
            } else {
                if (mIsPanVerified)
                    binding.panCardTIL.visibility = View.VISIBLE
                else
                    binding.panCardTIL.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.d("PW Home Frag", "PW Home Frag Exception")
        }
    }

    /**
     * Shows progress and runs panVerifyRequest in a coroutine on the main dispatcher; nothing in
     * this method hides the indicator.
     */
    private fun callPANVerify(panNo: String) {
        (myContext as MainActivity).showHideProgress(true)
        val laService = PANAdhaarService()
        CoroutineScope(Dispatchers.Main).launch {
            panVerifyRequest(panNo, laService)
        }
    }

    /**
     * The offline check runs only while attached to an activity. When offline it shows a toast and
     * returns without a request. The request takes its source, policy, user and customer ids from
     * Constants.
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
        val profService = ProfileDetailsService()
        val profileDetailsReq = ProfileDetailsReq()
        profileDetailsReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = Constants.USER_ID
        profileDetailsReq.customer_id = Constants.CUSTOMER_ID
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // ProfileDetailsFetcher runs on the IO dispatcher while the main coroutine
                    // waits.
                    ProfileDetailsFetcher(
                        this@PartialWithDrawalHomeFragment,
                        profService,
                        profileDetailsReq
                    ).fetch()
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // On an exception the user sees a generic 500 error; getLovList still runs
                // afterwards.
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
                getLovList()
            }
        }
    }

    /**
     * Success needs status_code 200 and status Success, both compared without case. A 200 response
     * with any other status goes to validateServiceFailure, and any other code goes to
     * validateServiceErrors.
     */
    private fun callFundDetailsService(fundDetailsReq: FundDetailsReq) {
        (myContext as MainActivity).showHideProgress(true)
        laViewModel.callFundDetailsService(fundDetailsReq, myContext)
            .observe(myContext as MainActivity, object : Observer<Resource<*>?> {
                override fun onChanged(resource: Resource<*>?) {
                    when (resource!!.status) {
                        Status.SUCCESS -> {
                            val data = resource.data as FundDetailRes?
                            (myContext as MainActivity).showHideProgress(false)
                            fundDetailRes = data
                            if ("200".equals(fundDetailRes!!.status_code, true)) {
                                if ("Success".equals(
                                        fundDetailRes!!.status,
                                        true
                                    )
                                ) {
                                    // OPUS policies use the first fund_details entry's
                                    // regular_premium_eligible_fund_value; others use
                                    // total_eligible_fund_value. The OPUS test here is
                                    // case-sensitive, unlike the other checks in this class. A
                                    // missing or blank value becomes an empty string.
                                    val premiumFundValue =
                                        if (selectedPolicy.is_opus_policy.equals(
                                                myContext.getString(R.string.y),
                                                false
                                            )
                                        ) {
                                            if (!fundDetailRes!!.fund_details.isNullOrEmpty()
                                                && !fundDetailRes!!.fund_details!![0].regular_premium_eligible_fund_value.isNullOrBlank()

                                            ) {
                                                fundDetailRes!!.fund_details!![0].regular_premium_eligible_fund_value
                                                    ?: ""
                                            } else {
                                                ""
                                            }
                                        } else {
                                            if (!fundDetailRes!!.total_eligible_fund_value.isNullOrBlank()
                                            ) {
                                                fundDetailRes!!.total_eligible_fund_value ?: ""
                                            } else {
                                                ""
                                            }
                                        }
                                    // Example: a value that reads 0.00 after
                                    // Utility.removeCommaFromString parses to 0.0. That disables
                                    // proceed and shows the failure alert. A positive value
                                    // enables proceed and continues in doNextAction.
                                    if (premiumFundValue.isNotBlank()) {
                                        if (Utility.removeCommaFromString(premiumFundValue).toDouble() > 0.0) {
                                            Utility.makeButtonEnable(binding.buttonProceed!!)
                                            doNextAction()
                                        } else {
                                            Utility.makeButtonDisable(binding.buttonProceed!!)
                                            showFailureAlert(
                                                myContext.getString(R.string.service_unavailable_as_total_eligible_fund_value_is_not_valid)
                                            )
                                        }
                                    } else {
                                        showFailureAlert(
                                            myContext.getString(R.string.service_unavailable_as_total_eligible_fund_value_is_not_valid)
                                        )
                                    }
                                    (myContext as MainActivity).showHideProgress(false)
                                } else {
                                    Utility.validateServiceFailure(
                                        myContext,
                                        fundDetailRes!!.status_code.toString(),
                                        fundDetailRes!!.status_msg!!
                                    )
                                    (myContext as MainActivity).showHideProgress(false)
                                }
                            } else {
                                Utility.validateServiceErrors(
                                    myContext,
                                    fundDetailRes!!.status_code.toString(),
                                    fundDetailRes!!.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                        Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                        Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })

    }

    /**
     * For OPUS, the PAN field becomes read-only and counts as verified, proceed is enabled, then
     * the resident, PAN and bank checks run in that order. A failing check opens its alert and
     * returns before loadResidentSpinner. Non-OPUS shows the resident dropdown, hides the PAN
     * field and keeps proceed disabled until a status is chosen.
     */
    private fun doNextAction() {
        try {
            if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                binding.residentDropdown.visibility = View.GONE
                binding.panCardTIL.visibility = View.VISIBLE
                binding.panCardTIL.setError("")
                // The watcher stays detached in this branch until resetAllInputs attaches it
                // again, so mIsPanVerified is not reset meanwhile.
                binding.panCardET.removeTextChangedListener(textWatcher)
                mIsPanVerified = true
                binding.panCardET.setEnabled(false)
                binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                Utility.makeButtonEnable(binding.buttonProceed)
                binding.panCardTIL!!.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.read_only
                    )
                )
                // TYPE_NULL stops keyboard entry; with the read_only background this makes the
                // PAN show as display-only for OPUS policies.
                binding.panCardTIL!!.editText!!.inputType = InputType.TYPE_NULL
                if (!binding.tvResidentStatus.text!!.toString()
                        .equals(getString(R.string.resident_indian), true)
                ) {
                    checkResidentAlert()
                    return
                }
                if (profileServiceResponse!!.user_profile_details!!.pan_no.isNullOrBlank()) {
                    checkPANAlert()
                    return
                }
                if (profileServiceResponse!!.current_direct_credit_details_list.isNullOrEmpty()) {
                    checkBankAlert()
                    return
                }
            } else {
                binding.residentDropdown.visibility = View.VISIBLE
                binding.panCardTIL.visibility = View.GONE
                // Proceed stays off until setResidentItemValue enables it after a resident choice.
                Utility.makeButtonDisable(binding.buttonProceed)
                binding.panCardTIL!!.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.white
                    )
                )
                binding.panCardET.setFocusableInTouchMode(true)
                binding.panCardET.setFocusable(true)
            }
            loadResidentSpinner()
        } catch (e: Exception) {
        }
    }

    /**
     * Failure alert whose OK button depends on the number of listed policies.
     */
    private fun showFailureAlert(errorMsg: String) {
        DialogUtility().showFailureAlertDialog(
            myContext,
            myContext.getString(R.string.alert),
            errorMsg,
            myContext.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // With a single listed policy, which setSpinner selects at once, OK returns to
                    // the previous screen. With several, OK stays here so another policy can be
                    // picked.
                    if (policyDropdownValues.isNotEmpty() && policyDropdownValues.size == 1) {
                        NavUtil.goBack(myContext)
                    }
                }

                override fun onNo() {

                }
            }
        )
    }

    /**
     * When offline it shows a toast and stops before any progress indicator. This request uses
     * APPLICATION_SOURCE_CRM as its source, unlike the other requests here.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val preValidationReq = PreValidationReq().apply {
            requestSource = Constants.APPLICATION_SOURCE_CRM
            this.policyNo = policyNumber
            this.moduleName = moduleName
        }
        laViewModel.getPreValidationDetails(preValidationReq, myContext)
            .observe(myContext as MainActivity, object : Observer<Resource<*>?> {
                override fun onChanged(resource: Resource<*>?) {
                    when (resource!!.status) {
                        Status.SUCCESS -> {
                            commonGenericRes = resource.data as CommonGenericRes
                            // Status 200 with Success continues to fund details when policy_ref is
                            // non-blank. Any other result shows status_msg, or a default text if
                            // it is blank, and OK returns home with a refresh.
                            if ("200".equals(commonGenericRes!!.status_code.toString(), true)) {
                                if ("Success".equals(
                                        commonGenericRes!!.status.toString(),
                                        true
                                    )
                                ) {
                                    if (!selectedPolicy.policy_ref.isNullOrBlank()) {
                                        val request = FundDetailsReq().apply {
                                            policy_no = selectedPolicy.policy_ref
                                            request_source =
                                                Constants.APPLICATION_SOURCE_LIFE_ASSIST
                                            user_id = Constants.USER_ID
                                        }
                                        (myContext as MainActivity).showHideProgress(true)
                                        callFundDetailsService(request)
                                    }
                                    (myContext as MainActivity).showHideProgress(false)
                                } else {
                                    DialogUtility().showFailureAlertDialog(myContext,
                                        myContext.getString(R.string.alert),
                                        if (commonGenericRes!!.status_msg!!.isNotBlank()) commonGenericRes!!.status_msg!! else "Unable to process your request, please retry after sometime.",
                                        myContext.getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {
                                                NavUtil.navToHomeRefresh(myContext)
                                            }

                                            override fun onNo() {
                                            }

                                        })
                                    (myContext as MainActivity).showHideProgress(false)
                                }
                            } else {
                                DialogUtility().showFailureAlertDialog(myContext,
                                    myContext.getString(R.string.alert),
                                    if (commonGenericRes!!.status_msg!!.isNotBlank()) commonGenericRes!!.status_msg!! else "Unable to process your request, please retry after sometime.",
                                    myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                            NavUtil.navToHomeRefresh(myContext)
                                        }

                                        override fun onNo() {
                                        }

                                    })
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                        Status.LOADING -> (myContext as MainActivity).showHideProgress(true)

                        Status.ERROR -> (myContext as MainActivity).showHideProgress(false)

                    }
                }
            })
    }

    /**
     * Runs private paths by actionId. It first sets selectedPolicy to the first active policy from
     * TinyDB, which throws on an empty list, and casts dataIfRequired to ProfileDetailsRes, which
     * throws for null. Action 2 returns validateDropdown's result; every other action returns an
     * empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        selectedPolicy = TinyDB(myContext).getActivePolicyList()[0]
        profileServiceResponse = dataIfRequired as ProfileDetailsRes
        when (actionId) {
            // setResidentItemValue sets mIsPanVerified itself from the profile PAN, so the flag
            // values assigned before each call are overwritten. The calls differ only in the
            // recorded status: first as laid out, then the nri text.
            1 -> {
                mIsPanVerified = true
                setResidentItemValue("0")
                mIsPanVerified = true
                binding.tvResidentStatus.setText(getString(R.string.nri))
                setResidentItemValue("0")
                mIsPanVerified = false
                binding.tvResidentStatus.setText(getString(R.string.nri))
                setResidentItemValue("0")
            }
            2 -> {
                // A fresh PolicyDetails with only is_opus_policy set to Y sends verifyOPUSResident
                // and both onClick branches down the OPUS checks.
                selectedPolicy = PolicyDetails()
                selectedPolicy.is_opus_policy = "Y"

                verifyOPUSResident()

                val validate1 = validateDropdown()

                isValid()

                onClick(binding.buttonProceed)

                onClick(binding.includePolicyEntry.viewPolicyIcon)

                return validate1
            }
            3 -> setSpinner()
            4 -> {
                displayAlert()
                showFailureAlert("Test")
            }
            5 -> {
                getLovList()
            }
            6 -> {
                loadResidentSpinner()
            }
            7 -> {
                setItemValue("0329790473")
                // Changes the OPUS flag on the current selectedPolicy object before selecting the
                // same ref again. If the ref matches, setItemValue replaces selectedPolicy with
                // the allPolicies entry.
                selectedPolicy.is_opus_policy = "N"
                setItemValue("0329790473")
            }
            8 -> {
                checkResidentAlert()
            }
            9 -> {
                checkPANAlert()
            }
            10 -> {
                checkBankAlert()
            }
            11 -> {
                resetAllInputs()
            }
            12 -> {
                callPANVerify("ABAX148312")
            }
            13 -> {
                // A non-null profile with only errorCode set still passes the null check in
                // navigateToIndianScenario, so the Indian fragment is opened.
                profileServiceResponse = ProfileDetailsRes().apply {
                    errorCode = "Error"
                }
                navigateToIndianScenario()
            }
            14 -> {
                initTextChangeListener()
                // setText runs the attached watcher. A 10-character value takes its pattern-check
                // path.
                binding.panCardET.setText("ABCDE2131D")
            }
            15 -> {
                validateDropdown()

                // The first validateDropdown sees an empty field and fails; after setText the
                // second passes.
                binding.includePolicyEntry.etPolicyNo.setText("0329790473")

                validateDropdown()

                isValid()

                binding.panCardET.setText("ABCDE2131D")

                isValid()

                verifyOPUSResident()

                selectedPolicy.is_opus_policy = "N"
                verifyOPUSResident()
            }
            16 -> {
                // Runs navigateToNextPage once with the literal RI record and once with NRI. NRI
                // takes the NRI branch only if it equals one of the three NRI resource texts.
                binding.tvResidentStatus.setText("RI")
                navigateToNextPage()
                binding.tvResidentStatus.setText("NRI")
                navigateToNextPage()
            }
            17 -> {
                navigateToNRIorRIScenario()
                doNextAction()
                // Pre-validation is called here with a different module name from the one
                // setItemValue uses.
                callPreValidationAPI("PNR3249826348923", "Address_Change")
            }
            else -> {}
        }
        return ""
    }
}
