/*
 * Lets the user pick one of their stored policies, request a new premium payment frequency, and
 * pass a filled request on to SummaryFragment. onActivityCreated reads policies from TinyDB, keeps
 * the eligible ones and fills the policy dropdown. Picking a policy runs setItemValue, which
 * either calls pre-validation or shows an alert; after that, getNewFrequencyDetails loads the
 * frequency options. callRiderDetailsAPI fills riderDetailsList, which the info icon shows.
 * Picking a frequency calls callModalPremiumService; apiSuccessHandle shows a ModalPremiumRes, and
 * submit runs proceedToNext, which builds paymentFreqChangeReq from selectedPolicy,
 * modalPremiumRes and the form. Every progress toggle and most calls cast myContext to
 * MainActivity, so the host must be that activity.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.LovService
import api_calls.PaymentFreqChangeService
import app_constants.PreValidationConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentBillingMethodFreqChangeBinding
import bajaj.customer.screens.paymentFrequencyChange.view.adapter.PayFreqListAdapter
import bajaj.customer.screens.paymentFrequencyChange.viewModel.PaymentFreqChangeViewModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.Frequency
import com.jetbrains.handson.mpp.mobile.models.ModalPremiumRes
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.LovResObj
import models.PolicyDetails
import pojo.RiderDetailsRequest

class PaymentFreqChangeFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    /**
     * Created in onCreateView with this fragment as its owner; onActivityCreated only observes its
     * text.
     */
    private lateinit var paymentFreqChangeViewModel: PaymentFreqChangeViewModel
    lateinit var binding: FragmentBillingMethodFreqChangeBinding
    /**
     * proceedToNext reads this with !!, so it must hold a response before submit; apiSuccessHandle
     * works on its own parameter of the same name.
     */
    var modalPremiumRes: ModalPremiumRes? = null
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Set in onCreateView and cast to MainActivity wherever progress is shown, so the fragment
     * only works inside that activity.
     */
    lateinit var myContext: Context
    /**
     * Set in setItemValue when a policy_ref matches the picked item; the info icon and
     * proceedToNext read it and fail if it was never set.
     */
    lateinit var selectedPolicy: PolicyDetails
    var paymentMethod = "Direct Payment"
    /**
     * Empty means no policy is chosen yet; isValidPolicy and the info icon test it, and
     * setItemValue uses it to ignore a repeated pick of the same ref.
     */
    private var selectedPolicyItem = ""
    /**
     * Built in the same order as allPolicies, so an index found here addresses the matching
     * PolicyDetails in allPolicies.
     */
    var policyDropdownValues = arrayListOf<String>()
    private var allPolicies = arrayListOf<PolicyDetails>()
    /**
     * Display labels for the frequency dropdown; setFrequencySpinner builds its adapter from this
     * list.
     */
    var newFrequencyList = arrayListOf<String>()
    /**
     * Raw frequency values that getOriginalValue searches to turn a label back into the value sent
     * in the request.
     */
    var newFrequencyOriginalList = arrayListOf<String>()
    private var payFreqListAdapter: PayFreqListAdapter? = null
    /**
     * lateinit, first set by setFrequencySpinner; isValidFrequency reads it, so it is only reached
     * once that spinner is set up.
     */
    private lateinit var selectedFrequencyItem: String
    /**
     * Passed unchanged to SummaryFragment.
     */
    var lovResObjList = ArrayList<LovResObj>()
    /**
     * One instance is reused, and proceedToNext overwrites its fields on every submit.
     */
    private var paymentFreqChangeReq = PaymentFreqChangeReq()
    /**
     * Holds the lowercased yes or no string resource, worked out from the picked policy's
     * is_opus_policy flag.
     */
    var isOpuspolicy = "no"
    /**
     * Shown by the info icon dialog; onActivityCreated starts it empty so the dialog can open
     * before rider details arrive.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    private var riderDetailsResponse = RiderDetailsResponse()
    /**
     * Reset to "0" before each modal premium call and replaced by calculateFee.gst on success, so
     * a failed call never carries an older GST amount.
     */
    var gstAmount: String = "0"
    private var commonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) ties the view model to this fragment, not to the activity.
        paymentFreqChangeViewModel =
            ViewModelProvider(this)[PaymentFreqChangeViewModel::class.java]
        myContext = requireContext()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBillingMethodFreqChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to viewLifecycleOwner and its body is empty, so nothing reacts to
        // text.
        paymentFreqChangeViewModel.text.observe(viewLifecycleOwner) {

        }
        riderDetailsList = arrayListOf()
        // Sets the title of the current screen to the payment frequency change label.
        AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.payment_frequency_change))
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.submitPaymentFreqButton).setOnClickListener(this)
        // These are the policies stored on the device; both selection passes below start from this
        // list.
        val policyList = TinyDB(myContext).getPolicyList()
        var activePolicyList = arrayListOf<PolicyDetails>()
        val cancelledPolicyList = arrayListOf<PolicyDetails>()
        // The first pass keeps policies whose lowercased status is in
        // Utility.getActivePolicyStatus, and keeps only the first policy for each policy_ref. A
        // null policy_status throws at the !!, and the catch then ends the loop, so no later
        // policies are added.
        try {
            val activePolicyStatus: ArrayList<String> =
                Utility.getActivePolicyStatus(myContext)
            for (policy in policyList) {
                // The status is lowercased before the contains check, so the status list is
                // matched in lowercase.
                if (activePolicyStatus.contains(policy.policy_status!!.lowercase())) {
                    val matchingStrings =
                        cancelledPolicyList.filter { it.policy_ref.equals(policy.policy_ref) } // skip duplicate policy refs
                    if (matchingStrings.isEmpty()) {
                        cancelledPolicyList.add(policy)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The second pass keeps policies whose status equals active, either reduced paid up string
        // or maturity settlement, ignoring case, and whose frequency is not single.
        if (!policyList.isNullOrEmpty()) {
            activePolicyList = ArrayList(policyList.filter { policy ->
                ((policy.policy_status.equals(
                    myContext.getString(R.string.active),
                    ignoreCase = true
                ) ||
                        policy.policy_status.equals(
                            myContext.getString(R.string.reduced_paid_up),
                            ignoreCase = true
                        ) ||
                        policy.policy_status.equals(
                            myContext.getString(R.string.reduced_paid_up_),
                            ignoreCase = true
                        ) ||
                        policy.policy_status.equals(
                            myContext.getString(R.string.maturity_settlement),
                            ignoreCase = true
                        )) && !policy.frequency.equals(
                    myContext.getString(R.string.single),
                    ignoreCase = true
                ))
            })
            // The first pass did not look at frequency, so single-frequency policies are dropped
            // from it here.
            val cancelledFinal =
                cancelledPolicyList.filter { policy ->
                    !policy.frequency.equals(myContext.getString(R.string.single), ignoreCase = true)
                }
            if (cancelledFinal.isNotEmpty()) {
                for (cFinal in cancelledFinal) {
                    // Both lists hold instances taken from policyList, so a policy that the status
                    // filter already kept is found by contains and is not added twice.
                    if (!activePolicyList.contains(cFinal)) {
                        activePolicyList.add(cFinal)
                    }
                }
            }
        }
        // With nothing eligible, allPolicies and the dropdown stay empty, and setSpinner shows an
        // empty list.
        if (activePolicyList.isNotEmpty()) {
            allPolicies = activePolicyList
            for (i in activePolicyList) {
                // Adding refs in this loop keeps each dropdown entry at the same index as its
                // PolicyDetails in allPolicies.
                policyDropdownValues.add(i.policy_ref!!)
            }
        }
        // This must run after allPolicies is filled, because with a single policy setSpinner picks
        // it at once through setItemValue.
        setSpinner()
        requireView().findViewById<AppCompatTextView>(R.id.column1).text =
            resources.getString(R.string.current_payment_method)
        requireView().findViewById<AppCompatTextView>(R.id.column2).text =
            resources.getString(R.string.current_frequency)
        requireView().findViewById<AppCompatTextView>(R.id.column3).text =
            resources.getString(R.string.premium_amount)
        requireView().findViewById<AppCompatTextView>(R.id.column4).text =
            resources.getString(R.string.next_premium_due_date)
        // Both groups stay hidden until a policy and then a new frequency have been picked.
        requireView().findViewById<Group>(R.id.freshPageDataView).visibility = View.GONE
        requireView().findViewById<Group>(R.id.frequencyDataView).visibility = View.GONE
        // Loads the payment method list on a background dispatcher as the screen opens.
        getPaymentMethodList()
    }

    /**
     * Used as the row click callback of PayFreqListAdapter; it only logs the policy.
     */
    internal fun itemClicked(itemClicked: PolicyDetails) {
        Log.d("itemClicked", itemClicked.toString())
    }

    /**
     * Builds the policy dropdown, picks and locks a lone policy, and fetches rider details for any
     * policy that is picked.
     */
    private fun setSpinner() {
        val policyList = policyDropdownValues.toList()
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, policyList)
        // A single policy is picked automatically and the field is locked. setText with filter
        // false stops the dropdown list from popping open.
        if (policyList.size == 1) {
            binding.includePolicyEntry.etPolicyNo.setText(adapter.getItem(0), false)
            setItemValue(adapter.getItem(0)!!)
            binding.includePolicyEntry.etPolicyNo.isEnabled = false
            binding.includePolicyEntry.etPolicyNo.isClickable = false
        }
        // The field only has text at this point if the single-policy branch filled it, so rider
        // details are fetched only in that case.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().isNotEmpty()) {
            callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())
        }
        binding.includePolicyEntry.etPolicyNo.setAdapter(adapter)
        // A pick from the list first runs setItemValue for validation and display, then fetches
        // rider details. This happens even when setItemValue returned early because the same
        // policy was picked again.
        binding.includePolicyEntry.etPolicyNo.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                setItemValue(selectedItem)
                if (binding.includePolicyEntry.etPolicyNo.text.toString()
                        .isNotEmpty() || selectedItem.isNotEmpty()
                ) {
                    callRiderDetailsAPI(selectedItem)
                }
            }
    }

    /**
     * Binds the frequency dropdown to newFrequencyList and hides the new-frequency details until a
     * premium is loaded.
     */
    internal fun setFrequencySpinner() {
        val frequencyOptions = newFrequencyList.toList()
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, frequencyOptions)
        binding.selectFrequency.setAdapter(adapter)
        binding.frequencyDataView.visibility = View.GONE
        // Starts from the field's current text, which can be empty or the select placeholder;
        // isValidFrequency only rejects the placeholder.
        selectedFrequencyItem = binding.selectFrequency.text.toString()
        binding.selectFrequency.setOnItemClickListener { parent, _, position, _ ->
            selectedFrequencyItem = parent?.getItemAtPosition(position).toString()
            // Clears the validation errors from an earlier submit, because a frequency has now
            // been picked.
            binding.selectFrequency.error = null
            binding.frmNewFrequency.error = null
            binding.frequencyDataView.visibility = View.GONE
            // Each pick, even of the same frequency, starts a new modal premium request.
            callModalPremiumService()
        }
    }

    /**
     * Reacts to a picked policy: sets isOpuspolicy, resets the form, and then takes one of three
     * paths. Active, non-opus policies go to pre-validation, opus policies load frequencies
     * directly, and fully paid or single policies get an alert.
     */
    private fun setItemValue(selectedItem: String) {
        // Picking the same ref again, ignoring case, does nothing. This avoids a second
        // pre-validation call for the same policy.
        if (selectedPolicyItem.equals(other = selectedItem, ignoreCase = true)) {
            return
        }
        // code specific for isOpusPolicy - starts
        isOpuspolicy = getString(R.string.no).lowercase()
        // Looks up the flag by index, which relies on allPolicies and policyDropdownValues being
        // in the same order.
        val opusPolicyFlag =
            allPolicies[policyDropdownValues.indexOf(selectedItem)].is_opus_policy
        // A null flag keeps the lowercased no string.
        if (opusPolicyFlag != null) {
            isOpuspolicy = if (opusPolicyFlag.equals(getString(R.string.y), ignoreCase = true)) {
                getString(R.string.yes).lowercase()
            } else {
                getString(R.string.no).lowercase()
            }
        }
        // code specific for isOpusPolicy - ends
        selectedPolicyItem = selectedItem
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.etPolicyNo.error = null
        binding.tvCurrentPaymentFrqSummary.visibility = View.VISIBLE
        binding.hsSummary.visibility = View.VISIBLE
        binding.freshPageDataView.visibility = View.GONE
        // Clears the chosen frequency without opening the dropdown, because frequency options
        // depend on the policy.
        binding.selectFrequency.setText("",false)
        binding.tvPaymentFrequencyNote.visibility = View.GONE
        binding.submitPaymentFreqButton.visibility = View.GONE
        for (i in allPolicies) {
            if (i.policy_ref == selectedItem) {
                selectedPolicy = i
                try {
                    // Nullable equals treats null as unequal. A policy with a null is_opus_policy
                    // and a due date other than fully paid therefore takes this pre-validation
                    // branch.
                    if (!selectedPolicy.next_due_date.equals(
                            getString(R.string.fully_paid),
                            ignoreCase = true
                        ) && !selectedPolicy.frequency.equals(
                            getString(R.string.single),
                            ignoreCase = true
                        )
                        && !selectedPolicy.is_opus_policy.equals(
                            getString(R.string.y),
                            ignoreCase = true
                        )
                    ) {
                        // The view model call is asynchronous; the policy table and the frequency
                        // lookup happen later, in its success observer.
                        callPreValidationAPI(selectedItem, PreValidationConstants.FREQUENCY_CHANGE, i)
                    } else if (!selectedPolicy.next_due_date.equals(
                            getString(R.string.fully_paid),
                            ignoreCase = true
                        ) && !selectedPolicy.frequency.equals(
                            getString(R.string.single),
                            ignoreCase = true
                        )
                        && selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
                    ) {
                        // Opus policies skip pre-validation: the one-row policy table is built
                        // here right away and the new frequencies are loaded.
                        requireView().findViewById<RecyclerView>(R.id.multiColumnRecycler)
                            .apply {
                                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            }
                        val data = arrayListOf<PolicyDetails>()
                        data.add(selectedPolicy)
                        payFreqListAdapter =
                            PayFreqListAdapter(data) { policyItem ->
                                itemClicked(policyItem)
                            }
                        requireView().findViewById<RecyclerView>(R.id.multiColumnRecycler)
                            .adapter = payFreqListAdapter
                        payFreqListAdapter!!.notifyDataSetChanged()
                        if (!i.frequency.equals(getString(R.string.single), ignoreCase = true)) {
                            getNewFrequencyDetails(
                                selectedPolicy.policy_ref.toString(),
                                selectedPolicy.frequency.toString(),
                                selectedPolicy.product_id.toString()
                            )
                        }
                    } else {
                        // Reached when the due date equals the fully paid string or the frequency
                        // is single. For example, next_due_date "Fully Paid", matching the
                        // resource, shows this alert.
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            myContext.getString(R.string.alert),
                            myContext.getString(R.string.payment_frequency_fully_paid_alert),
                            myContext.getString(R.string.ok), object :OnDialogOptionSelected{
                                override fun onYes() {
                                    // With exactly one policy there is nothing else to pick, so OK
                                    // leaves the screen; with more, the dialog just closes.
                                    if(policyDropdownValues.isNotEmpty() && policyDropdownValues.size == 1) {
                                        NavUtil.goBack(myContext)
                                    }
                                }

                                override fun onNo() {

                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Fetches rider details for the info icon dialog. Any result other than a 200 leaves
     * riderDetailsList empty.
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            // The observer's lifecycle owner is the activity, not viewLifecycleOwner, so it stays
            // attached after this fragment's view is destroyed.
            laViewModel.getPolicyRiderDetails(
                RiderDetailsRequest().apply {
                    policy_no = policyNo
                    request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                },
                myContext
            ).observe(myContext as MainActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response: RiderDetailsResponse = it.data as RiderDetailsResponse
                        // The status code is compared as a string; a null code becomes "null" and
                        // takes the else branch.
                        if ("200".equals(response.status_code.toString(), ignoreCase = true)
                        ) {
                            riderDetailsResponse = response
                            riderDetailsList = response.rider_details_list!!
                        } else {
                            // The response is still stored, but the dialog shows no riders.
                            riderDetailsResponse = response
                            riderDetailsList = ArrayList()
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("HomeFragment", e.message ?: "")
        }
    }

    /**
     * Submit moves on only when both checks pass. Because && stops early, the frequency is only
     * checked once a policy is chosen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.submitPaymentFreqButton -> {
                if (isValidPolicy() && isValidFrequency()) {
                    proceedToNext()
                }

            }
            R.id.viewPolicyIcon -> {
                // With no policy picked, this shows the policy-number error instead of the info
                // dialog.
                if (selectedPolicyItem.isBlank()) {
                    isValidPolicy()
                } else {
                    DialogUtility().policyInfoAlert(this.myContext, selectedPolicy, riderDetailsList)
                }
            }
        }
    }

    /**
     * Copies the picked policy, the first modal premium entry and the form fields into
     * paymentFreqChangeReq, then opens SummaryFragment on the back stack.
     */
    private fun proceedToNext() {
        try {
            paymentFreqChangeReq.policy_no = selectedPolicyItem
            paymentFreqChangeReq.new_annuity_frequency =
                getOriginalValue(binding.selectFrequency.text.toString())
            paymentFreqChangeReq.old_mod_prem =
                selectedPolicy.premium.toString().replace(",", "")
            // A blank or null auto_status counts as direct payment; any other value counts as auto
            // pay.
            paymentFreqChangeReq.old_pay_mtd = if (selectedPolicy.auto_status.isNullOrBlank()) {
                myContext.getString(R.string.direct_payment)
            } else {
                myContext.getString(R.string.auto_pay)
            }
            paymentFreqChangeReq.old_frequency = selectedPolicy.frequency.toString()
            // A null modalPremiumRes or frequency_list throws here. The catch below logs it and no
            // navigation happens.
            if (modalPremiumRes!!.frequency_list!!.isNotEmpty()) {
                paymentFreqChangeReq.new_modal_premium =
                    modalPremiumRes!!.frequency_list!![0].modal_premium.toString()
            }
            // apiSuccessHandle shows autoPaymentMethodTV for every frequency except yearly. A
            // yearly request therefore takes its method from selectAutopaymentMethod, and any
            // other from etAutopaymentmethod.
            if (binding.autoPaymentMethodTV.visibility == View.VISIBLE) {
                paymentFreqChangeReq.new_mode_of_premium_payment =
                    binding.etAutopaymentmethod.text.toString()
            } else {
                paymentFreqChangeReq.new_mode_of_premium_payment =
                    binding.selectAutopaymentMethod.text.toString()
            }
            // This field is filled by apiSuccessHandle from the first frequency_list entry.
            paymentFreqChangeReq.next_premium_due_date =
                binding.newNxtPreDueDateET.text.toString()
            // frequency, booking_frequency and new_annuity_frequency all get the same raw value.
            paymentFreqChangeReq.frequency =
                getOriginalValue(binding.selectFrequency.text.toString())
            paymentFreqChangeReq.booking_frequency =
                getOriginalValue(binding.selectFrequency.text.toString())
            paymentFreqChangeReq.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            paymentFreqChangeReq.request_submitted_by =
                AppConstants.Constants.REQUEST_SUBMITTED_BY
            paymentFreqChangeReq.user_id =
                AppConstants.Constants.USER_ID
            paymentFreqChangeReq.event_date =
                Utility.getCurrentDate()
            paymentFreqChangeReq.request_date =
                Utility.getCurrentDate()
            // Worked out again from selectedPolicy, separately from isOpuspolicy, and passed to
            // the summary screen.
            val opusFlag =
                if (selectedPolicy.is_opus_policy.equals(
                        getString(R.string.y),
                        ignoreCase = true
                    )
                ) {
                    getString(R.string.yes).lowercase()
                } else {
                    getString(R.string.no).lowercase()
                }
            AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.payment_frequency_change))
            NavUtil.navWithBackStack(
                this.myContext,
                SummaryFragment(
                    lovResObjList, paymentFreqChangeReq, gstAmount, opusFlag
                ),
                resources.getString(R.string.summary)
            )
        } catch (e: java.lang.Exception) {
            Log.d("Payment frequency", "Payment frequency Exception")
        }
    }

    /**
     * Maps a display label back to the raw frequency value the API uses. Each raw value has
     * underscores turned into spaces and must equal the label, ignoring case. For example, "Half
     * yearly" finds "HALF_YEARLY", and "Yearly" finds only "YEARLY". With no match, the label is
     * returned unchanged.
     */
    private fun getOriginalValue(displayVal: String): String {
        var finalVal = displayVal
        try {
            val temp = newFrequencyOriginalList.filter {
                it.replace("_", " ").equals(displayVal, ignoreCase = true)
            }
            if (temp.isNotEmpty()) {
                finalVal = temp[0]
            }
        } catch (e: Exception) {
        }
        return finalVal
    }

    /**
     * Shows an error and focuses the policy field when no policy is chosen.
     */
    private fun isValidPolicy(): Boolean {
        if (selectedPolicyItem.isBlank()) {
            // Method calls bind tighter than +, so removeSuffix("*") trims only the policy number
            // label.
            binding.includePolicyEntry.tilPolicyNo.error =
                myContext.getString(R.string.please_select) + " " + myContext.getString(R.string.policy_number)
                    .removeSuffix("*")
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

    /**
     * Rejects the select placeholder as a frequency, and an empty modal premium field. An empty
     * selectedFrequencyItem is not the placeholder, so it moves on to the premium check.
     */
    private fun isValidFrequency(): Boolean {
        if (selectedFrequencyItem.equals(resources.getString(R.string.select))) {
            binding.frmNewFrequency.error =
                myContext.getString(R.string.please_select) + " " + myContext.getString(R.string.new_frequency)
                    .removeSuffix("*")
            binding.selectFrequency.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.modalPremAmtET.text.toString().trim())) {
            binding.tilNewModalPremium.error = myContext.getString(R.string.field_cannot_be_empty)
            binding.modalPremAmtET.requestFocus()
            return false
        }
        return true
    }

    /**
     * Requests the modal premium for the chosen frequency on the IO dispatcher. The progress
     * indicator is hidden here only if loadModalPremium throws.
     */
    private fun callModalPremiumService() {
        //reset gst amount
        gstAmount = "0"
        (myContext as MainActivity).showHideProgress(true)
        val service = PaymentFreqChangeService()
        // This CoroutineScope is not tied to the fragment's lifecycle, so the job keeps running if
        // the fragment is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadModalPremium(service)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Shows a modal premium response. On 200 with Success it reveals submit, sets the layout for
     * yearly or other frequencies, and fills the premium, due date and GST. It alerts on a premium
     * that is blank or not above zero, and sends other results to Utility's failure or error
     * handlers.
     */
    internal fun apiSuccessHandle(modalPremiumRes: ModalPremiumRes?) {
        try {
            // A null argument throws here; the catch logs it and leaves the progress indicator
            // showing.
            if ("200".equals(modalPremiumRes!!.status_code.toString(), ignoreCase = true)
            ) {
                if ("Success".equals(modalPremiumRes.status.toString(), ignoreCase = true)
                ) {
                    binding.submitPaymentFreqButton.visibility = View.VISIBLE
                    binding.tvPaymentFrequencyNote.visibility = View.GONE
                    val selectedFrequency = binding.selectFrequency.text.toString()
                        .trim()
                    // An exact match after trim: "Yearly" takes the yearly branch, while "Half
                    // yearly" or "YeArLy" take the else branch.
                    if (selectedFrequency in listOf(
                            "YEARLY",
                            "Yearly",
                            "annual",
                            "yearly",
                            "ANNUAL",
                            "Annual"
                        )
                    ) {
                        // Yearly shows the selectable payment method. Other frequencies show a
                        // fixed method text and the frequency note instead.
                        binding.frequencyDataView.visibility = View.VISIBLE
                        binding.autoPaymentMethodTV.visibility = View.GONE
                        binding.autoPaymentMethodFL.visibility = View.VISIBLE

                    } else {
                        binding.tvPaymentFrequencyNote.visibility = View.VISIBLE
                        binding.frequencyDataView.visibility = View.VISIBLE
                        binding.autoPaymentMethodTV.visibility = View.VISIBLE
                        binding.autoPaymentMethodFL.visibility = View.GONE
                    }
                    if (modalPremiumRes.frequency_list!!.isNotEmpty()) {
                        binding.tilNewModalPremium.error = null
                        binding.tilNewModalPremium.isErrorEnabled = false
                        // The text is the rupees_symbol string, a space, then the amount formatted
                        // by Utility.getFormattedAmount.
                        binding.modalPremAmtET.setText(
                            "${resources.getString(R.string.rupees_symbol)} ${
                                Utility.getFormattedAmount(
                                    modalPremiumRes.frequency_list!![0].modal_premium!!, ""
                                )
                            }"
                        )
                        binding.newNxtPreDueDateET.setText(
                            modalPremiumRes.frequency_list!![0].next_premium_due_date.toString()
                        )
                        // A null calculateFee or gst throws here, and the catch skips the rest of
                        // the method, including hiding the progress indicator.
                        gstAmount = modalPremiumRes.calculateFee!!.gst!!
                        // || binds looser than &&, so a blank premium or one not above zero
                        // alerts. For example, "0" and "-5" alert and "10000" does not. A
                        // non-numeric premium throws in BigDecimal and is caught below.
                        if (modalPremiumRes.frequency_list!![0].modal_premium!!.isBlank() || modalPremiumRes.frequency_list!![0].modal_premium!!.isNotBlank() && BigDecimal(
                                modalPremiumRes.frequency_list!![0].modal_premium!!
                            ) <= BigDecimal.valueOf(0)
                        ) {
                            DialogUtility().showFailureAlertDialog(
                                myContext, myContext.getString(R.string.alert),
                                myContext.getString(R.string.payment_frequency_zero_modal_premium_alert),
                                myContext.getString(R.string.ok), object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        // With one policy OK leaves the screen. Otherwise the form
                                        // is reset as in setItemValue, hiding the submit button
                                        // that was shown above.
                                        if (policyDropdownValues.isNotEmpty() && policyDropdownValues.size == 1) {
                                            NavUtil.goBack(myContext)
                                        } else {
                                            binding.includePolicyEntry.tilPolicyNo.error = null
                                            binding.includePolicyEntry.tilPolicyNo.isErrorEnabled =
                                                false
                                            binding.includePolicyEntry.etPolicyNo.error = null
                                            binding.tvCurrentPaymentFrqSummary.visibility =
                                                View.VISIBLE
                                            binding.hsSummary.visibility = View.VISIBLE
                                            binding.freshPageDataView.visibility =
                                                View.GONE
                                            binding.frequencyDataView.visibility = View.GONE
                                            binding.selectFrequency.setText("", false)
                                            binding.tvPaymentFrequencyNote.visibility =
                                                View.GONE
                                            binding.submitPaymentFreqButton.visibility =
                                                View.GONE
                                        }
                                    }

                                    override fun onNo() {

                                    }
                                }
                            )
                        }
                    }
                } else {
                    // The code is 200 but the status is not Success.
                    Utility.validateServiceFailure(
                        myContext,
                        modalPremiumRes.status_code.toString(),
                        modalPremiumRes.status_msg!!
                    )
                }
            } else {
                // Any status code other than 200, including a null one.
                Utility.validateServiceErrors(
                    myContext,
                    modalPremiumRes.status_code.toString(),
                    modalPremiumRes.status_msg!!
                )
            }
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: java.lang.Exception) {
            Log.d("Payment frequency", "Payment frequency Exception")
        }

    }

    /**
     * Loads the frequency options for a policy on the IO dispatcher, with the same progress
     * handling as callModalPremiumService.
     */
    private fun getNewFrequencyDetails(policyNo: String, currentFreq: String, productCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        val service = PaymentFreqChangeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // loadNewFrequencyDetails takes the current frequency before the policy
                    // number, so the arguments are reordered here.
                    loadNewFrequencyDetails(
                        service,
                        currentFreq,
                        policyNo, productCode
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Turns a raw value into a label. For example, "HALF_YEARLY" becomes "HALF YEARLY" and is then
     * passed to Utility.getCapsSentences. getOriginalValue compares ignoring case, so the result
     * maps back to the raw value; blank input is returned unchanged.
     */
    internal fun getProperValue(itemsInList: String): String {
        var data = itemsInList
        try {
            if (itemsInList.isNotBlank()) {
                data =
                    Utility.getCapsSentences(itemsInList.replace("_", " "))
            }
        } catch (e: Exception) {
            Log.d("Payment frequency", "Payment frequency Exception")
        }
        return data
    }

    /**
     * Loads the LovService payment method list on the IO dispatcher; the progress indicator is
     * hidden here only if loadPaymentMethodList throws.
     */
    private fun getPaymentMethodList() {
        (myContext as MainActivity).showHideProgress(true)
        val service = LovService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadPaymentMethodList(service)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Returns true after showing a leave-or-stay dialog when the policy field has text, where Yes
     * goes back and No keeps the screen. Returns false, with no dialog, when the field is blank.
     */
    override fun isDataLoss(): Boolean {
        if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isNotBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {

                    }
                }
            )
            return true
        }
        return false
    }

    /**
     * Asks the server whether this policy may change frequency. Success builds the policy row and
     * loads new frequencies; any other result alerts and goes back on OK.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String, items: PolicyDetails) {
        // Without a network connection it only shows a toast and returns, before the progress
        // indicator is shown.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext, requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // dropped.
        laViewModel.getPreValidationDetails(
            PreValidationReq().apply {
                requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
                policyNo = policyNumber
                this.moduleName = moduleName
            },
            myContext
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A 200 status with "Success" shows the policy and fetches new frequencies.
                    // Any other result shows the server message, or the fixed fallback when it is
                    // null or blank, and goes back on OK.
                    commonGenericRes = it.data as CommonGenericRes
                    if ("200".equals(commonGenericRes.status_code.toString(), ignoreCase = true)
                    ) {
                        if ("Success".equals(commonGenericRes.status.toString(), ignoreCase = true)
                        ) {
                            requireView().findViewById<RecyclerView>(R.id.multiColumnRecycler)
                                .apply {
                                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                }
                            val data = arrayListOf<PolicyDetails>()
                            data.add(selectedPolicy)
                            payFreqListAdapter =
                                PayFreqListAdapter(data) { policyItem ->
                                    itemClicked(policyItem)
                                }
                            requireView().findViewById<RecyclerView>(R.id.multiColumnRecycler)
                                .adapter = payFreqListAdapter
                            payFreqListAdapter!!.notifyDataSetChanged()
                            // items is the same PolicyDetails that setItemValue matched and stored
                            // in selectedPolicy.
                            if (!items.frequency.equals(
                                    getString(R.string.single),
                                    ignoreCase = true
                                )
                            ) {
                                getNewFrequencyDetails(
                                    selectedPolicy.policy_ref.toString(),
                                    selectedPolicy.frequency.toString(),
                                    selectedPolicy.product_id.toString()
                                )
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        } else {
                            DialogUtility().showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                if (!commonGenericRes.status_msg.isNullOrBlank()
                                ) commonGenericRes.status_msg!! else "Unable to process your request, please retry after sometime.",
                                myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        NavUtil.goBack(myContext)
                                    }

                                    override fun onNo() {

                                    }
                                }
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            myContext.getString(R.string.alert),
                            if (!commonGenericRes.status_msg.isNullOrBlank()
                            ) commonGenericRes.status_msg!! else "Unable to process your request, please retry after sometime.",
                            myContext.getString(R.string.ok), object : OnDialogOptionSelected {
                                override fun onYes() {
                                    NavUtil.goBack(myContext)
                                }

                                override fun onNo() {

                                }
                            })
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
                // On error the indicator is hidden and no message is shown.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        }
    }

    /**
     * Drives single methods by a numeric action id. First it sets selectedPolicy from the first
     * stored policy, which throws if none are stored, and sets a canned modalPremiumRes. Ids 1, 5,
     * 6 and 11 return a Boolean, 7 returns Unit, and the others return an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any? {
        TinyDB(myContext).getPolicyList()[0].apply {
            premium = "12312"
            paymentMethod = "Direct"
            frequency = "yearly"
            selectedPolicy = this
        }
        modalPremiumRes = ModalPremiumRes().apply {
            status_code = "200"
            status = "Success"
            frequency_list = arrayListOf(
                Frequency("yearly", "Direct", "10000", "23/09/2027", "3000")
            )
        }
        var result: Any? = ""
        when (actionId) {
            1 -> {
                binding.includePolicyEntry.etPolicyNo.setText("0324201873")
                result = isDataLoss()
            }
            // Calls apiSuccessHandle three times: with the current frequency text, then with
            // "yearly", then with status Failure so that Utility.validateServiceFailure runs.
            12 -> {
                val res1 = ModalPremiumRes().apply {
                    status_code = "200"
                    status = "Success"
                    frequency_list = arrayListOf(
                        Frequency("yearly", "Direct", "10000", "23/09/2027", "3000")
                    )
                }
                apiSuccessHandle(res1)
                binding.selectFrequency.setText("yearly")
                apiSuccessHandle(res1)
                res1.apply {
                    status_code = "200"
                    status = "Failure"
                }
                apiSuccessHandle(res1)
            }
            2 -> getPaymentMethodList()
            7 -> result = setFrequencySpinner()
            3 -> getNewFrequencyDetails("0324201873", "Y", "xyz")
            4 -> {
                binding.selectFrequency.setText("Monthly")
                binding.includePolicyEntry.etPolicyNo.setText("0324201873")
                callModalPremiumService()
            }
            // Checks both validation paths: the placeholder sets the frequency error, then an
            // empty item falls through to the modal premium check.
            5 -> {
                selectedFrequencyItem = getString(R.string.select)
                isValidFrequency()
                selectedFrequencyItem = ""
                result = isValidFrequency()
            }
            6 -> result = isValidPolicy()
            8 -> setSpinner()
            9 -> itemClicked(
                PolicyDetails(
                    policy_status = "Active",
                    next_due_date = "ABC121212121212",
                    is_opus_policy = "Y",
                    product_name = "Wheel Of Life"
                )
            )
            10 -> {
                setItemValue("0324201873")
                callPreValidationAPI("58765834753", "Test", PolicyDetails())
            }
            11 -> {
                onClick(requireView().findViewById(R.id.viewPolicyIcon))
                result = isValidPolicy()
                onClick(requireView().findViewById(R.id.submitPaymentFreqButton))
            }
            13 -> {
                proceedToNext()
                getProperValue("TEST")
            }
        }
        return result
    }
}
