/*
 * Drives the screen for viewing, stopping and creating a systematic transfer plan on a policy.
 * Stored policies are filtered by status and narrowed to UL or ULIP products for the policy
 * dropdown. Picking a policy runs pre-validation or a previous-plan lookup, after which either the
 * existing plan is shown with stop and modify buttons or the new-plan form is opened. The form
 * moves through the visibility states of displayConfig as the user picks fund type, switch-out
 * method and switch-in method and edits amounts in two list adapters; once the gross switch-out
 * and switch-in amounts agree, fees and GST are requested. Submit builds a NewSTPReq for the
 * summary screen, stopping goes through an OTP screen that calls back onOtpCompleted, and the
 * chosen switch methods are also kept in shared AppConstants.Constants flags that later steps
 * read.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.systematicTransferPlan.viewModel.SystematicTransferPlanViewModel
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import java.util.Locale
import models.CommonGenericRes
import models.FundDetailRes
import models.MulLovObj
import models.PolicyDetails
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.FeesGSTService
import api_calls.FundDetailsService
import api_calls.LovService
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPReqDetails
import com.jetbrains.handson.mpp.mobile.models.TransferFromList
import com.jetbrains.handson.mpp.mobile.models.TransferToList
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FundDetails
import models.NewFundList
import models.SendOTPResNew
import pojo.ExistingFundList
import pojo.FrequencyObject
import pojo.FundDetailsReq
import pojo.NewSTPReq
import pojo.PreviousSTPReq
import pojo.RiderDetailsRequest
import pojo.STPFundList
import pojo.STPOtpData
import pojo.SendOTPForSTPReq
import pojo.StopSTPReq


/**
 * Implements View.OnClickListener for the stop, modify, submit, stopping-date and policy-info
 * views, OTPHandler so OtpFragment can report back through onOtpCompleted, and BackDataLossHandler
 * so isDataLoss can intercept back navigation once a policy number has been entered.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,
    OTPHandler, BackDataLossHandler {
    companion object {
        /**
         * Returns a fresh fragment with no arguments; policies, fund data and plan details are all
         * loaded after the view is created, so nothing has to be passed in here.
         */
        fun newInstance(): SystematicTransferPlanFragment {
            return SystematicTransferPlanFragment()
        }
    }

    /**
     * Obtained in onActivityCreated through ViewModelProvider with this fragment as the owner, so
     * it is cleared together with the fragment.
     */
    private lateinit var viewModel: SystematicTransferPlanViewModel
    /**
     * Set in onCreateView from requireContext; most network paths cast it to MainActivity to
     * toggle the progress indicator, so the fragment must be hosted by that activity or those
     * casts throw.
     */
    internal lateinit var myContext: Context
    /**
     * Fragment-scoped view model that returns LiveData for the rider-details and pre-validation
     * requests; both observers are registered against viewLifecycleOwner.
     */
    private val laViewModel by viewModels<LAViewModel>()

    /**
     * True for any frequency other than Monthly, as set by setOtherSpinners; it decides whether
     * the transfer day is read as a weekday or as a day of the month, both in the stopping-date
     * picker and in proceedToNext.
     */
    private var weeklySelected = false
    /**
     * Written by displayAmountError from the adapters' own entry checks; grossSwitchOutAmountError
     * decides whether calculateSwitchOutValues stays at display state 4 or moves on to state 5.
     */
    private var grossSwitchInAmountError = false
    private var grossSwitchOutAmountError = false
    /**
     * Set by decideFundTypeVisibility to whether any fund holds a non-zero top-up value, which is
     * also when the fund type dropdown is shown.
     */
    private var displayFundTypeDropdown = false
    /**
     * Inflated in onCreateView; every view access in this class goes through it or through
     * requireView, so none of the methods may run before the view exists.
     */
    internal lateinit var binding: FragmentSystematicTransferPlanBinding
    /**
     * Set by setItemValue when the chosen policy reference matches a stored policy; most form
     * logic reads its opus flag and wheel_of_life, so those methods fail with an
     * uninitialised-property error if called before a policy has been chosen.
     */
    internal lateinit var selectedPolicy: PolicyDetails
    /**
     * Amount formatter attached to the transfer amount field; it is created in addTextWatchers and
     * exposed through getTextWatcher and setTextWatcher.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Watcher created by stoppingDateTextWatchers that empties and locks the installments field
     * whenever a stopping date is present.
     */
    var textWatcherForStoppingDate: TextWatcher? = null
    /**
     * References of UL or ULIP policies, built once in onActivityCreated; spinnerSelectListeners
     * builds the policy dropdown from a copy of this list.
     */
    internal var policyDropdownValues: ArrayList<String> = arrayListOf()
    /**
     * Deduplicated policies kept from local storage, of any product type; setItemValue looks the
     * chosen reference up here.
     */
    private var allPolicies: ArrayList<PolicyDetails> = arrayListOf()
    /**
     * Watcher created by installmentTextWatchers that empties and locks the stopping date whenever
     * an installment count is entered.
     */
    private var textWatcherForInstallments: TextWatcher? = null
    /**
     * Adapter for the switch-out table, recreated by loadSwitchOutTable; the switch-in build, the
     * calculations and proceedToNext all read its totals or updated list, so it must exist before
     * any of those steps run.
     */
    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    /**
     * Display strings for the frequency, day, week, fund type, switch-in and switch-out dropdowns;
     * setSpinners, setOtherSpinners and the switch spinner loaders build their adapters from them.
     */
    internal var transferFreList: ArrayList<String> = arrayListOf()
    internal var transferDayList: ArrayList<String> = arrayListOf()
    internal var transferWeekList: ArrayList<String> = arrayListOf()
    internal var fundTypeList: ArrayList<String> = arrayListOf()
    internal var switchInList: ArrayList<String> = arrayListOf()
    internal var switchOutList: ArrayList<String> = arrayListOf()
    /**
     * Policy reference last passed to setItemValue; callFundDetailsService sends it as the policy
     * number, so fund details always belong to the most recently chosen policy.
     */
    private var selectedPolicyNumber = ""
    /**
     * Frequency text from the last frequency pick; setOtherSpinners compares it with Monthly to
     * choose between the day and week lists.
     */
    private var selectedFreqItem = ""
    /**
     * Switch-out and switch-in methods picked in the spinners; each is copied into the matching
     * AppConstants.Constants flag, and it is the shared flag that the calculation and submit code
     * read.
     */
    private var amountCalFlagSwOut = ""
    private var amountCalFlagSwIn = ""
    /**
     * Fund response that refreshPageContent and decideFundTypeVisibility rebuild the tables from;
     * null until fund details arrive, and both methods check for that before using it.
     */
    internal var fundDetailRes: FundDetailRes? = null
    /**
     * Riders shown in the policy info dialog; starts empty and is replaced whenever the rider
     * details call succeeds.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Existing plan details; successFlow, the modify button and onOtpCompleted read it with !!, so
     * it must be set before any of them runs.
     */
    internal var getSTPRes: PreviousSTPRes? = null
    internal var stopSTPRes: CommonGenericRes? = null
    /**
     * JSON copy of the fund response; getBackupObj parses it again on every call, so each table
     * reload starts from the values as received rather than from edited rows.
     */
    internal var fundDetailBackupStr: String? = null

    /**
     * Single Gson instance used by getBackupObj to parse the backup text.
     */
    internal val gson = Gson()
    /**
     * LOV entries used by the get...Key helpers to turn a displayed dropdown value into the key
     * sent in requests; an empty list makes those helpers return the displayed text unchanged.
     */
    internal var fundTypeAllData = arrayListOf<MulLovObj>()
    internal var switchInAllData = arrayListOf<MulLovObj>()
    internal var switchOutAllData = arrayListOf<MulLovObj>()
    internal var transferFreqAllData = arrayListOf<MulLovObj>()
    internal var transferDayAllData = arrayListOf<MulLovObj>()
    internal var transferWeekAllData = arrayListOf<MulLovObj>()
    /**
     * Adapter for the switch-in table, created in loadSwitchInTable unless an update of the
     * existing one is requested.
     */
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter
    /**
     * Last rider details response, kept whatever its status code turned out to be.
     */
    private var riderDetailsResponse = RiderDetailsResponse()
    /**
     * Fee and GST response holder; being internal, it can be reached by code outside this class in
     * the same module.
     */
    internal var feesGSTRes = FeesGSTRes()
    /**
     * Last pre-validation response, replaced on each successful emission of the observed LiveData.
     */
    private var commonGenericRes = CommonGenericRes()

    /**
     * Inflates the binding and captures the context; onActivityCreated does the rest of the setup
     * and relies on both having been set here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystematicTransferPlanBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Wires listeners, hides the plan card, the new-plan form and both plan buttons, filters the
     * stored policies into the dropdown, attaches the spinners and watchers, and clears the shared
     * switch flags. The order matters: policyDropdownValues must be filled before
     * spinnerSelectListeners builds its adapter, because that method copies the list at the time
     * it runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SystematicTransferPlanViewModel::class.java)

        binding.includePolicyEntry.viewPolicyIcon.setOnClickListener(this)
        // InputFilterMinMax receives the bounds "1" and "25" for the installments field.
        binding.newSTPLayout.etNoInstallments.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "25"))

        binding.btnStopSTP.setOnClickListener(this)
        binding.btnModifySTP.setOnClickListener(this)
        // The plan card and the new-plan form both start hidden; successFlow or showFailure
        // reveals one of them once the chosen policy has been processed.
        binding.cardGroup.visibility = View.GONE
        binding.newSTPLayout.newSTPPageLay.visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        // The plan card labels reuse the form's strings with their trailing '*' removed, so the
        // read-only card shows plain labels.
        requireView().findViewById<AppCompatTextView>(R.id.transferAmtTV).text =
            resources.getString(R.string.transfer_amount)
                .removeSuffix("*")
        requireView().findViewById<AppCompatTextView>(R.id.transferFreqTV).text =
            resources.getString(R.string.transfer_frequency)
                .removeSuffix("*")
        requireView().findViewById<AppCompatTextView>(R.id.startDateTV).text =
            resources.getString(R.string.start_date).removeSuffix("*")
        requireView().findViewById<AppCompatTextView>(R.id.endDateTV).text =
            resources.getString(R.string.end_date).removeSuffix("*")

        // Starts empty so the policy info dialog can be opened before any rider details have
        // arrived.
        riderDetailsList = ArrayList()

        // Policies saved in local storage through TinyDB; the list is read once per view creation,
        // so later changes to storage do not reach an open screen.
        val policyList = TinyDB(myContext).getPolicyList()
        val inActivePolicies: ArrayList<PolicyDetails> = arrayListOf()

        // Collects into inActivePolicies each policy whose lower-cased status appears in the
        // active-status list, keeping only the first policy per policy_ref. A null policy_status
        // throws at the !!, which ends the loop early; the catch prints the trace and the screen
        // goes on with whatever was collected up to that point.
        try {
            val activePolicyStatus = Utility.getActivePolicyStatus(myContext)
            policyList.forEach {
                if (activePolicyStatus.contains(it.policy_status!!.lowercase(Locale.getDefault()))) {
                    if (!inActivePolicies.any { details -> details.policy_ref == it.policy_ref }) {
                        inActivePolicies.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stays empty when storage holds no policies, which leaves allPolicies and the dropdown
        // empty as well.
        var uniquePolicies: ArrayList<PolicyDetails> = arrayListOf()

        if (!policyList.isNullOrEmpty()) {
            // Keeps a policy if its status matches any of the seven status strings, ignoring case;
            // a null status matches none of them and is dropped here.
            uniquePolicies = ArrayList(policyList.filter {
                listOf(
                    it.policy_status.equals(myContext.getString(R.string.active), true),
                    it.policy_status.equals(myContext.getString(R.string.reduced_paid_up), true),
                    it.policy_status.equals(myContext.getString(R.string.reduced_paid_up_), true),
                    it.policy_status.equals(
                        myContext.getString(R.string.maturity_settlement),
                        true
                    ),
                    it.policy_status.equals(myContext.getString(R.string.ri), true),
                    it.policy_status.equals(myContext.getString(R.string.paid_up), true),
                    it.policy_status.equals(myContext.getString(R.string.issued), true)
                ).any { condition -> condition }
            })

            // Add the policies with an active status that the filter above left out
            if (inActivePolicies.isNotEmpty()) {
                for (policy in inActivePolicies) {
                    // contains relies on the policy's equals, so a policy already kept by the
                    // status filter above is not added a second time.
                    if (!uniquePolicies.contains(policy)) {
                        uniquePolicies.add(policy)
                    }
                }
            }
        }

        if (uniquePolicies.isNotEmpty()) {
            allPolicies = uniquePolicies
            if (allPolicies.size > 0) {
                // Only UL or ULIP products, compared ignoring case, reach the dropdown: a policy
                // with product_type "ulip" is listed, while any other product stays in allPolicies
                // but is never offered. policy_ref is read with !!, so a listed policy must have a
                // reference.
                for (policy in allPolicies) {
                    if (policy.product_type.equals(
                            "UL",
                            true
                        ) || policy.product_type.equals("ULIP", true)
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                }
            }
        }
        // Needs the dropdown values built above; with exactly one policy it also selects it and
        // starts loading without a tap from the user.
        spinnerSelectListeners()
        addTextWatchers()
        requireView().findViewById<TextInputEditText>(R.id.etStoppingDate).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(this)

        // These flags live in a shared constants object that outlives this fragment, so they are
        // cleared here before any calculation or submit step can read values left from an earlier
        // visit.
        AppConstants.Constants.SWOUT_AMT_CAL_FLAG = ""
        AppConstants.Constants.SWIN_AMT_CAL_FLAG = ""
        AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = "0"
    }

    /**
     * Dispatches by view id; every branch except the stopping date first checks that a policy
     * number has been chosen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmit -> {
                if (isValidPolicyInput() && isValid()) {
                    // Both amounts are read from the displayed gross totals with commas and the
                    // rupee symbol removed, so the comparison below is on text: "5000" and
                    // "5000.00" count as different.
                    val switchOutAmt =
                        Utility.removeCommaFromString(
                            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.toString(),
                        ).removePrefix(getString(R.string.rupees_symbol)).trim()
                    val switchInAmt =
                        Utility.removeCommaFromString(
                            binding.newSTPLayout.tvGrossSwitchInAmountVal.text.toString(),
                        ).removePrefix(getString(R.string.rupees_symbol)).trim()
                    // A blank or zero switch-out total skips the mismatch check and goes straight
                    // to proceedToNext; a positive one must match the switch-in text exactly.
                    if (switchOutAmt.isNotBlank() &&
                        BigDecimal(switchOutAmt) > BigDecimal.valueOf(0) &&
                        !switchOutAmt.equals(switchInAmt, true)
                    ) {
                        // validate gross switch out == gross switch In
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                            resources.getString(R.string.ok),
                            GrossMismatchListener(),
                        )
                    } else {
                        proceedToNext()
                    }
                }
            }

            // Stopping first asks for confirmation and then sends an OTP; the stop request itself
            // is only built once onOtpCompleted reports success.
            R.id.btnStopSTP -> {
                if (isValidPolicyInput()) {
                    confirmStop()
                }
            }

            // Shows the selected policy together with whatever riders callRiderDetailsAPI has
            // stored so far, which may still be the initial empty list.
            R.id.iVDetails, R.id.viewPolicyIcon -> {
                if (isValidPolicyInput()) {
                    binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
                    DialogUtility().policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }

            // Computes the earliest selectable stopping date as now plus the days until the next
            // transfer day. Monthly example: today the 20th of a 30-day month and transfer day 5
            // gives 30 - (20 - 5) = 15 days ahead; transfer day 25 gives 25 - 20 = 5 days ahead;
            // transfer day 20 gives today.
            R.id.etStoppingDate -> {
                val minDate: Calendar = Calendar.getInstance()
                val dayOfMonth = minDate.get(Calendar.DAY_OF_MONTH)
                val weekOfMonth = minDate.get(Calendar.DAY_OF_WEEK_IN_MONTH)
                val dayOfWeek = minDate.get(Calendar.DAY_OF_WEEK)
                val dayOfYear = minDate.get(Calendar.DAY_OF_YEAR)
                var milli = 0L
                // Days in the current month, used to wrap a transfer day that has already passed
                // into the following month.
                val actualmaxDaysInTheMonth = minDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                Log.d("dayOfWeekInMonth>>", weekOfMonth.toString())
                Log.d("dayOfWeek>>", dayOfWeek.toString())
                Log.d("dayOfYear>>", dayOfYear.toString())
                // Earliest selectable stop date, derived from the chosen transfer day
                if (!weeklySelected) {
                    val getTransferDayIntValStr =
                        binding.newSTPLayout.etTransferDay.text
                            .toString()
                    if (getTransferDayIntValStr.isBlank()) {
                        milli = System.currentTimeMillis()
                    } else if (getTransferDayIntValStr.toLong() < dayOfMonth) {
                        val offset =
                            toMilliSeconds(
                                actualmaxDaysInTheMonth -
                                    (dayOfMonth - getTransferDayIntValStr.toLong()),
                            )
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntValStr.toLong() > dayOfMonth) {
                        val offset = toMilliSeconds(getTransferDayIntValStr.toLong() - dayOfMonth)
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntValStr == dayOfMonth.toString()) {
                        milli = System.currentTimeMillis()
                    }
                } else {
                    milli = System.currentTimeMillis()
                    // Weekly example: today Thursday (DAY_OF_WEEK 5) and a week key of "1" gives
                    // 2, so the offset is 7 - (5 - 2) = 4 days; a key of "5" gives 6, one day
                    // ahead; a key of "4" gives 5, today.
                    val getTransferWeekDateSelected =
                        getTransferWeekKey(
                            binding.newSTPLayout.etTransferDay.text
                                .toString()
                                .trim(),
                        )
                    // The result is compared with Calendar.DAY_OF_WEEK, which runs from Sunday = 1
                    // to Saturday = 7. An empty transfer day counts as today.
                    val getTransferDayIntVal = getTransferWeekDateSelected.toLongOrNull()?.plus(1) ?: dayOfWeek.toLong()
                    Log.d("getTransferDayIntVal>>", getTransferDayIntVal.toString())
                    if (getTransferDayIntVal.toString().toLong() < dayOfWeek) {
                        val offset = toMilliSeconds(7 - (dayOfWeek - getTransferDayIntVal))
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntVal.toString().toLong() > dayOfWeek) {
                        val offset = toMilliSeconds(getTransferDayIntVal - dayOfWeek)
                        milli = System.currentTimeMillis() + offset
                    } else if (getTransferDayIntVal.toString() == dayOfWeek.toString()) {
                        milli = System.currentTimeMillis()
                    }
                }
                // The picker's earliest date is milli; 0 leaves the upper bound unset (the helper reads both with !!).
                DatePickerDialogUtility.showDatePickerWithDateRange(
                    myContext,
                    milli,
                    0,
                    object : OnDateSelectListener {
                        // Writes the picked date in the helper's day-month-year format; that
                        // change runs the stopping-date watcher, which empties and locks the
                        // installments field.
                        override fun onSuccess(
                            year: Int,
                            month: Int,
                            day: Int,
                        ) {
                            requireView()
                                .findViewById<TextInputEditText>(
                                    R.id.etStoppingDate,
                                ).setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, day))
                        }
                    },
                )
            }

            // OPUS policies only get an alert and stay on this screen; other policies open
            // ModifyStpFragment with the loaded plan and the typed policy number. getSTPRes is
            // read with !!, and this button is only made visible by successFlow, which reads the
            // same field.
            R.id.btnModifySTP -> {
                if (isValidPolicyInput()) {
                    if (!selectedPolicy.is_opus_policy.isNullOrBlank() &&
                        selectedPolicy.is_opus_policy!!.equals(
                            getString(R.string.y),
                            true,
                        )
                    ) {
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.opus_modify_stp_msg),
                            resources.getString(R.string.ok),
                            OpusModifyListener(),
                        )
                        return
                    }
                }

                if (isValidPolicyInput()) {
                    // The multi-column mode and transition constants are set to this screen's
                    // title before navigating, so the next screen sees them.
                    AppConstants.Constants.setMultiColumnScreenMode(resources.getString(R.string.systematic_transfer_plan))
                    AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.systematic_transfer_plan))
                    NavUtil.navWithBackStack(
                        myContext,
                        ModifyStpFragment(
                            getSTPRes!!,
                            binding.includePolicyEntry.etPolicyNo.text.toString(),
                        ),
                        resources.getString(R.string.systematic_transfer_plan),
                    )
                }
            }
        }
    }

    /**
     * Callbacks for the OPUS modify alert; both answers do nothing, so the user stays on this
     * screen.
     */
    class OpusModifyListener : OnDialogOptionSelected {
        override fun onYes() {}

        override fun onNo() {}
    }

    /**
     * Callbacks for the gross mismatch alert; both answers do nothing and leave the form open for
     * the amounts to be corrected.
     */
    class GrossMismatchListener : OnDialogOptionSelected {
        override fun onYes() {}

        override fun onNo() {}
    }

    /**
     * Builds a NewSTPReq from the on-screen form and both fund tables and opens SummaryFragment
     * with it; nothing is sent from here. Amounts are read from displayed text with the rupee
     * symbol and commas removed, and OPUS policies differ in how the transfer day, frequency and
     * fund flags are filled. Any exception, such as an amount that fails to parse, ends in a
     * generic error message and keeps the user on the form.
     */
    private fun proceedToNext() {
        try {
            val obj = NewSTPReq()
            obj.cp_id = AppConstants.Constants.CUSTOMER_ID
            // The action type is the add string upper-cased with the default locale.
            obj.action_type = getString(R.string.add).uppercase(Locale.getDefault())
            obj.partner_id = AppConstants.Constants.PARTY_ID
            obj.currency = getString(R.string.inr)
            // Fees and GST come from the read-only fields filled by loadFeesGSTData; when
            // clearReadOnlyData has emptied them, these values are built from empty text.
            obj.fees_charges =
                Utility.removeCommaFromString(
                    binding.newSTPLayout.tvFees.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            obj.gst =
                Utility.removeCommaFromString(
                    binding.newSTPLayout.tvGst.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            obj.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            // The OTP is left empty at this stage of the flow.
            obj.otp = ""

            // The plan's main fund is the first switch-out row with any calculated amount, zero
            // included, while the fund lists further down keep only amounts above zero.
            if (!currentFundsListAdapter.getUpdatedList().isNullOrEmpty()) {
                val selectedFunds = currentFundsListAdapter.getUpdatedList()!!
                    .filter { !it.calculated_amount.isNullOrBlank() }

                if (selectedFunds.isNotEmpty()) {
                    obj.fund_name = selectedFunds[0].fund_name
                    obj.fund_id = selectedFunds[0].fund_id
                }
            }



            // When the fund type dropdown is hidden, the regular fund is assumed, matching what
            // decideFundTypeVisibility writes into the field. Spaces are removed from the
            // resulting key, so even a value with no LOV match is sent without spaces.
            if (binding.newSTPLayout.frmFundType.visibility == View.VISIBLE) {
                obj.fund_type =
                    getFundTypeKey(binding.newSTPLayout.selectFundType.text.toString().trim()).replace(
                        " ",
                        ""
                    )
            } else {
                obj.fund_type = getFundTypeKey(
                    getString(R.string.regular_fund)
                ).replace(
                    " ",
                    ""
                )
            }

            obj.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST


            obj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY


            // The switch methods are sent as LOV keys; a displayed value with no matching entry is
            // sent as shown.
            obj.switch_in_method =
                getSwitchInKey(binding.newSTPLayout.selectSwitchInFund.text.toString().trim())


            obj.switch_out_method =
                getSwitchOutKey(binding.newSTPLayout.selectSwitchOutFund.text.toString().trim())

            // Total Amount
            obj.total_amount = getTotalAmount()

            // Transfer Amount
            if (!binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank()) {
                // total_amount above is the fees-and-GST total from getTotalAmount, or "0" when it
                // is not shown. transfer_amount is only set when a gross switch-in total is
                // displayed; the flat switch-in branch below reads it with !!, so without it that
                // branch throws and the catch reports the generic error.
                obj.transfer_amount =
                    Utility.removeCommaFromString(
                        transferFundsListAdapter.getTotalAmount(true).toString()
                    )
            }


            val frequencyObj = FrequencyObject()
            frequencyObj.installments =
                binding.newSTPLayout.etNoInstallments.text.toString().trim()
            // Installments and stopping date are sent as typed; the two watchers keep at most one
            // of them filled.
            frequencyObj.stopping_date =
                binding.newSTPLayout.etStoppingDate.text.toString().trim()

            // Frequency Transfer Day
            if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                // For OPUS policies both branches send the transfer day exactly as displayed,
                // whatever the frequency.
                if (weeklySelected) {
                    frequencyObj.trans_days =
                        binding.newSTPLayout.etTransferDay.text.toString().trim()
                } else {
                    frequencyObj.trans_days =
                        binding.newSTPLayout.etTransferDay.text.toString().trim()
                }
            } else {
                // Other policies send the LOV key of the transfer day, looked up in the week list
                // when weeklySelected is true and in the day list otherwise.
                if (weeklySelected) {
                    frequencyObj.trans_days =
                        getTransferWeekKey(binding.newSTPLayout.etTransferDay.text.toString().trim())
                } else {
                    frequencyObj.trans_days =
                        getTransferDayKey(binding.newSTPLayout.etTransferDay.text.toString().trim())
                }
            }

            // Frequency Transfer Day UI
            frequencyObj.trans_day_for_ui =
                binding.newSTPLayout.etTransferDay.text.toString().trim()

            // Frequency Transfer Freq
            if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                // OPUS policies send the frequency through Utility.getCapsSentences; other
                // policies upper-case it with the default locale, so "Monthly" becomes "MONTHLY".
                frequencyObj.trans_freq = Utility.getCapsSentences(
                    binding.newSTPLayout.etTransferFrequency.text.toString().trim()
                )
            } else {
                frequencyObj.trans_freq =
                    binding.newSTPLayout.etTransferFrequency.text.toString().trim()
                        .uppercase(Locale.getDefault())
            }
            obj.frequency = frequencyObj

            // Only switch-out rows with a calculated amount above zero are sent; blank or zero
            // rows are skipped entirely.
            val currentFundsToSend = ArrayList<ExistingFundList>()
            if (!currentFundsListAdapter.getUpdatedList().isNullOrEmpty()) {
                for (currentFund in currentFundsListAdapter.getUpdatedList()!!) {
                    if (!currentFund.calculated_amount.isNullOrBlank() && currentFund.calculated_amount!!.toBigDecimal()
                            .compareTo(BigDecimal.valueOf(0)) > 0
                    ) {
                        val existingFund =
                            ExistingFundList()
                        existingFund.fund_name = currentFund.fund_name
                        existingFund.sfin_code = currentFund.sfin_code
                        existingFund.fund_id = currentFund.fund_id

                        // OPUS rows carry total_amount_flag Y, amount_percentage_flag "A" and no
                        // percentage; other rows carry the entered percentage, or "0" when it is
                        // blank.
                        if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                                getString(R.string.y),
                                ignoreCase = true
                            )
                        ) {
                            existingFund.total_amount_flag =
                                getString(R.string.y).uppercase(Locale.getDefault())
                            existingFund.amount_percentage_flag = "A"
                            existingFund.exist_main_fund_percentage = ""
                        } else {
                            existingFund.total_amount_flag = ""
                            existingFund.amount_percentage_flag = ""
                            existingFund.exist_main_fund_percentage =
                                if (currentFund.percentage.isNullOrBlank()) "0" else currentFund.percentage
                        }
                        // Top-up values are always sent as "0" in this request, whatever the fund
                        // type.
                        existingFund.exist_topup_fund_value = "0"
                        existingFund.exist_topup_fund_percentage = "0"

                        /** With a flat switch-out amount, the value held in the percentage field
                         * is the amount to switch out */
                        if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(
                                getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            // For OPUS the percentage stays empty even in flat mode; otherwise the
                            // commas are removed from the entered value, which is read with !! and
                            // must be present here.
                            existingFund.exist_main_fund_percentage =
                                if (!selectedPolicy.is_opus_policy.isNullOrBlank() && selectedPolicy.is_opus_policy.equals(
                                        getString(R.string.y),
                                        ignoreCase = true
                                    )
                                ) {
                                    ""
                                } else {

                                    Utility.removeCommaFromString(currentFund.percentage!!)
                                }

                            // Flat example: a row whose percentage field holds "2,500" sends
                            // switch_out_amount_main_fund "2500"; a blank field sends "0".
                            existingFund.switch_out_amount_main_fund =
                                if (currentFund.percentage.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    currentFund.percentage!!
                                )
                        } else {
                            // In percentage mode the amount sent is the calculated amount shown in
                            // the row, with commas removed.
                            existingFund.switch_out_amount_main_fund =
                                if (currentFund.calculated_amount.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    currentFund.calculated_amount!!
                                )
                        }
                        currentFundsToSend.add(existingFund)
                    }
                }
            }
            obj.existing_fund_list = currentFundsToSend
            // Only switch-in rows with a calculated amount above zero are sent.
            val selectedFundsToSend = ArrayList<STPFundList>()
            if (!transferFundsListAdapter.getUpdatedList().isNullOrEmpty()) {
                for (transferFund in transferFundsListAdapter.getUpdatedList()!!) {

                    if (!transferFund.calculated_amount.isNullOrBlank() && transferFund.calculated_amount!!.toBigDecimal()
                            .compareTo(BigDecimal.valueOf(0)) > 0
                    ) {
                        val newFundList =
                            STPFundList()
                        newFundList.fund_name = transferFund.fund_name
                        newFundList.fund_id = transferFund.fund_id

                        // The allocation value is sent as the fund percentage, or "0" when blank;
                        // the flat branch below replaces it.
                        newFundList.fund_percentage =
                            if (transferFund.allocation_amount_percentage.isNullOrBlank()) {
                                "0"
                            } else {
                                transferFund.allocation_amount_percentage
                            }


                        // In flat switch-in mode the allocation field holds an amount: the
                        // percentage is derived from it and the transfer amount, and the amount
                        // itself is sent as switchin_amount. Example: allocation "2,000" of a
                        // transfer amount of "10,000" gives fund_percentage "20.0" and
                        // switchin_amount "2000".
                        if (AppConstants.Constants.SWIN_AMT_CAL_FLAG.equals(
                                getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            newFundList.fund_percentage =
                                calculatePercentage(
                                    Utility.removeCommaFromString(transferFund.allocation_amount_percentage!!),
                                    Utility.removeCommaFromString(obj.transfer_amount!!)
                                )
                            newFundList.switchin_amount =
                                if (transferFund.allocation_amount_percentage.isNullOrBlank()) {
                                    "0"
                                } else {
                                    Utility.removeCommaFromString(transferFund.allocation_amount_percentage!!)
                                }
                        } else {
                            // Otherwise the entered allocation is already a percentage, and the
                            // row's calculated amount is sent as the switch-in amount.
                            newFundList.switchin_amount =
                                if (transferFund.calculated_amount.isNullOrBlank()) "0" else Utility.removeCommaFromString(
                                    transferFund.calculated_amount!!
                                )
                        }
                        // Top-up fields are always "0" for switch-in funds.
                        newFundList.top_fund_percentage = "0"
                        newFundList.switchin_amount_1 = "0"
                        newFundList.switchin_amount_2 = "0"
                        newFundList.top_fund_percentage_1 = "0"


                        selectedFundsToSend.add(newFundList)
                    }
                }
            }
            obj.new_fund_list = selectedFundsToSend


            // Request and event dates are both taken from Utility.getCurrentDate at the moment of
            // submission.
            obj.request_date = Utility.getCurrentDate()
            obj.event_date = Utility.getCurrentDate()
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.systematic_transfer_plan))
            // SummaryFragment receives the request as its second argument with null as the first,
            // and is pushed onto the back stack so the user can return to this form.
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(
                    null,
                    obj
                ),
                resources.getString(R.string.summary)
            )
        } catch (e: Exception) {
            Log.d("New STP", "New STP Exception")
            Utility.displayError(myContext, "Unable to process your request, please retry after sometime.", false)
        }
    }


    /**
     *  Set the Stop STP Request status
     */
    internal fun setStopFrequencyStatus(stopSTPResObj: CommonGenericRes) {
        // Shows the stop result with the service reference number appended to the sr_no_generated
        // label; OK returns to the home screen. status_msg and srn_no are read with !!, so a
        // response missing either throws before any dialog appears.
        DialogUtility().showSuccessAlertDialog(myContext, getString(R.string.success), stopSTPResObj.status_msg!!, resources.getString(R.string.ok), object : OnDialogOptionSelected{
            override fun onYes() {
                NavUtil.navToHome(myContext)
            }

            override fun onNo() {
            }

        }, getString(R.string.sr_no_generated)+stopSTPResObj.srn_no!!)
    }

    /**
     *  Set Item Click Listener for Policy No. selection
     */
    private fun spinnerSelectListeners() {

        // A snapshot of the dropdown values is taken, so later changes to policyDropdownValues do
        // not reach this adapter.
        val strList = policyDropdownValues.toList()

        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner,
            strList
        )

        // With exactly one policy it is filled in and processed at once; the false argument keeps
        // the dropdown from filtering and opening on that text.
        if (strList.size == 1) {
            binding.includePolicyEntry.etPolicyNo.setText(adapter.getItem(0)!!, false)
            setItemValue(adapter.getItem(0)!!)
        }

        // Rider details are requested whenever a policy number is present at setup, so the info
        // dialog has data even without a tap.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().isNotEmpty())
            callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())

        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setAdapter(adapter)

        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setOnItemClickListener { adapterView, view, position, l ->
            val selectedItem = adapterView.getItemAtPosition(position).toString()

            // Any picked entry that is not blank is processed; the rider request then follows for
            // the same entry unless both the field and the entry are empty.
            if (selectedItem != resources.getString(R.string.please_select))
                setItemValue(selectedItem)
            else {

                if (selectedItem.isNotBlank())
                    setItemValue(selectedItem)
            }

            if (binding.includePolicyEntry.etPolicyNo.text.toString().isEmpty() && selectedItem.isEmpty())
                return@setOnItemClickListener
            else
                callRiderDetailsAPI(selectedItem)

        }
    }

    /**
     * Applies the policy number selected in the AutoCompleteTextView
     */
    private fun setItemValue(selectedItem: String) {

        // Kept for the fund details request that showFailure issues later through
        // callFundDetailsService.
        selectedPolicyNumber = selectedItem

        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        binding.cardGroup.visibility = View.GONE
        // State 1 hides the form sections and clears the fund type and both switch selections, so
        // a newly chosen policy starts from an empty form.
        displayConfig(1)

        // allPolicies has a non-null type, so the let always runs; the first policy with a
        // matching reference becomes selectedPolicy, and an unmatched reference leaves the
        // previous one in place.
        allPolicies?.let { policies ->
            val selectedPolicyObj: List<PolicyDetails> = if (policies.isNotEmpty())
                policies.filter {
                    it.policy_ref == selectedItem
                }
            else emptyList()

            if (selectedPolicyObj.isNotEmpty()) {
                selectedPolicy = selectedPolicyObj[0]
                Log.d("policyNumSelected", selectedItem)
                try {

                    // Non-OPUS policies go through pre-validation; OPUS policies need an IS wheel-of-life strategy
                    if (!selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                        // equals with ignoreCase on a nullable string is false when the flag is
                        // null, so a policy with no opus flag counts as non-OPUS and goes through
                        // pre-validation with the module name "fund-switch".
                        callPreValidationAPI(selectedItem, "fund-switch", selectedPolicyObj)
                    } else if (selectedPolicy.wheel_of_life == "InvestorSelectableStrategy" || selectedPolicy.wheel_of_life == "IS") {

                        // Reached only for OPUS policies whose strategy is exactly
                        // "InvestorSelectableStrategy" or "IS"; the previous-plan request carries
                        // the Y or N resource string according to the opus flag and uses the
                        // customer-portal source.
                        val previousSTPReq = PreviousSTPReq()
                        previousSTPReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                        previousSTPReq.policy_no = selectedPolicyObj[0].policy_ref
                        previousSTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                        previousSTPReq.opusFlag = if (selectedPolicyObj[0].is_opus_policy.equals(getString(R.string.y), true)) getString(R.string.y) else getString(R.string.n)

                        getPreviousSTPService(previousSTPReq)
                    } else {
                        // Any other strategy on an OPUS policy gets an alert and the form stays in
                        // state 1.
                        displayConfig(1)
                        DialogUtility().showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.wheel_of_life_policy_alert_msg),
                            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                                override fun onYes() {

                                }

                                override fun onNo() {

                                }
                            })
                    }
                } catch (e: Exception) {

                }
            }

        }

    }

    /**
     * Stop STP prompt
     */
    private fun confirmStop() {

        // Yes sends the OTP that leads to the stop request; No leaves the running plan untouched.
        DialogUtility().showAlertDialogWithTwoControls(myContext, resources.getString(R.string.confirmation), getString(R.string.do_you_really_wish_to_STOP_the_running_stp), resources.getString(R.string.yes), resources.getString(R.string.no), object : OnDialogOptionSelected{
            override fun onYes() {

                callSendOTP()
            }

            override fun onNo() {

            }

        })

    }

    /**
     * Call Rider Details API
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        // Observes the LiveData returned by laViewModel for this policy and toggles the progress
        // indicator on LOADING, SUCCESS and ERROR. The observer is tied to viewLifecycleOwner, so
        // it stops with the view; on ERROR the previous rider list is kept.
        try {

            val riderDetailsRes = RiderDetailsRequest()
            riderDetailsRes.policy_no  = policyNo
            riderDetailsRes.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            val viewModel = laViewModel
            viewModel.getPolicyRiderDetails(riderDetailsRes, myContext)
                .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response = it.data as RiderDetailsResponse

                        // status_code is compared as text, ignoring case. For any other code the
                        // response is kept and riderDetailsList is emptied.
                        if ("200".equals(response.status_code.toString(), true)) {
                            riderDetailsResponse = response
                            // A 200 response must carry rider_details_list, which is read here
                            // with !!.
                            riderDetailsList = response.rider_details_list!!
                        }
                        else {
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
            })

        } catch (re: Exception) {
            Log.d("HomeFragment", re.message ?: "")
        }
    }

    /**
     * Shows progress and runs loadPreviousStp on the IO dispatcher from a coroutine started on
     * Main, handing it this fragment; the catch here is the only place in this method that hides
     * the progress.
     */
    private fun getPreviousSTPService(previousSTPReq: PreviousSTPReq) {
        (myContext as MainActivity).showHideProgress(true)
        val service = STPService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                //Send the request in the background and update the UI on the Main thread
                withContext(Dispatchers.IO) {
                    loadPreviousStp(this@SystematicTransferPlanFragment, service, previousSTPReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    // Shows the details of the existing plan
    internal fun successFlow() {
        //Set Details to UI
        displayConfig(0)
        // State 0 hides every form section without calling refreshPageContent, so selections
        // survive; then the plan card and the stop and modify buttons take the place of the
        // new-plan form.
        binding.cardGroup.visibility = View.VISIBLE
        binding.newSTPLayout.newSTPPageLay.visibility = View.GONE
        view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.VISIBLE

        // getSTPRes must be set; a null or empty request_details leaves the card's values as they
        // were.
        getSTPRes!!.apply {
            val requestDetails = request_details
            if (!requestDetails.isNullOrEmpty()) {
                var totalTransferAmount = BigDecimal.valueOf(0)
                // The total is reset for every plan, so the amount of the last one is shown
                for (details in requestDetails) {
                    totalTransferAmount = BigDecimal.valueOf(0)
                    if (!details.transfer_from_list.isNullOrEmpty()) {
                        for (singleAmt in details.transfer_from_list!!) {
                            val singleTransferAmount = singleAmt.transfer_amount
                            if(!singleTransferAmount.isNullOrBlank()){
                                totalTransferAmount = totalTransferAmount.add(
                                        BigDecimal(Utility.removeCommaFromString(singleAmt.transfer_amount!!.toString()))
                                )
                            }
                        }
                    }
                }
                // Example: transfer_from_list amounts "1,000" and "2,500" sum to 3500, which is
                // shown after the rupee symbol in Utility.getFormattedAmount's format.
                binding.transferAmtVal.text = "${resources.getString(R.string.rupees_symbol)} ${
                    Utility.getFormattedAmount(
                            totalTransferAmount.toString().trim()
                    )
                }"
                // Frequency, start date and end date are read from the first plan only.
                binding.transferFreqVal.text = requestDetails[0].transfer_frequency
                binding.tvDateVal.text = requestDetails[0].start_date
                // A blank end date means the plan runs by installments, so the label switches to
                // the installments text and the installment count is shown instead of a date.
                if (requestDetails[0].end_date.isNullOrBlank()) {
                    view!!.findViewById<AppCompatTextView>(R.id.endDateTV).text =
                        resources.getString(R.string.number_of_installments).removeSuffix("*")
                    binding.endDateVal.text = requestDetails[0].installment
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.endDateTV).text =
                        resources.getString(
                            R.string.end_date
                        ).removeSuffix("*")
                    binding.endDateVal.text = requestDetails[0].end_date
                }
            }
        }
    }

    /**
     * Opens the new-plan form: hides the card and both buttons, clears the inputs and their
     * errors, and requests the policy's fund details. The multi-column mode is set to the screen
     * title before the form appears.
     */
    internal fun showFailure() {
        val header = resources.getString(R.string.systematic_transfer_plan)
        AppConstants.Constants.setMultiColumnScreenMode(header)
        binding.cardGroup.visibility = View.GONE
        binding.newSTPLayout.newSTPPageLay.visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.GONE
        view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.GONE
        clearAllFields()
        callFundDetailsService(true)
    }

    /**
     * Shows progress and runs stopStpServiceCoroutine on the IO dispatcher with this fragment;
     * only the catch here hides the progress.
     */
    private fun stopSTPService(stopSTPReq: StopSTPReq) {
        (myContext as MainActivity).showHideProgress(true)
        val service = STPService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                //Send the request in the background and update the UI on the Main thread
                withContext(Dispatchers.IO) {
                    stopStpServiceCoroutine(this@SystematicTransferPlanFragment, service, stopSTPReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Without a connection only a network toast appears. Otherwise the OTP request carries the
     * stored mobile number and the customer-portal reference type, and sendOtpInBackground is
     * launched on the Main dispatcher without switching dispatchers in this method.
     */
    private fun callSendOTP() {
        Utility.isInternetAvailable(myContext).let {
            if (it) {
                val service = STPService()
                (myContext as MainActivity).showHideProgress(true)
                val req = SendOTPForSTPReq()
                val otpData = STPOtpData()
                otpData.mobile_no = AppConstants.Constants.MOBILE_NO
                req.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                req.data = otpData
                CoroutineScope(Dispatchers.Main).launch {
                    sendOtpInBackground(myContext, service, req)
                }
            } else {
                Utility.toast(
                    myContext,
                    resources.getString(R.string.label_network_error)
                )
            }
        }
    }

    /**
     * Opens OtpFragment with this fragment as its OTPHandler, passing the status message, mobile
     * number, screen title and request id in the bundle. requestId, expiryTime and
     * resendEnableTime are read with !!, so the send-OTP response must contain all three.
     */
    internal fun veryOtpFlow(mobileNoToSendOTP: String, sendOTPResNew: SendOTPResNew) {
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.otp_text_arg),
            sendOTPResNew.status_msg
        )  // Key, value
        bundle.putString(
            getString(R.string.mobile_no_for_otp),
            mobileNoToSendOTP
        )  // Key, value
        bundle.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.systematic_transfer_plan)
        )  // Key, value
        bundle.putString(
            getString(R.string.STATUS_MSG),
            sendOTPResNew.status_msg
        )
        bundle.putInt(
            getString(R.string.REQUEST_ID_CONTACT),
            sendOTPResNew.requestId!!
        )
        val frag =
            OtpFragment(
                this,
                null,
                sendOTPResNew.expiryTime!!,
                sendOTPResNew.resendEnableTime!!
            )
        frag.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            frag,
            getString(R.string.otp_verification)
        )
    }
    /**
     * Only a Boolean true starts the stop request; any other value, false or non-Boolean, is
     * ignored and nothing is sent.
     */
    override fun onOtpCompleted(isSuccess: Any) {
        if (isSuccess is Boolean && isSuccess) {
            val stopSTPReq = StopSTPReq()
            stopSTPReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            stopSTPReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            // The query number comes from the first plan in getSTPRes, which must be set; an empty
            // request_details yields a null query number.
            stopSTPReq.query_no = getSTPRes!!.request_details?.get(0)?.query_number
            stopSTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            stopSTPReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            stopSTPReq.partner_id = AppConstants.Constants.PARTY_ID
            // The OPUS flag is sent as upper-case Y only when the policy's flag equals Y ignoring
            // case; a null, blank or other value sends N.
            stopSTPReq.isOpusFlag =
                if (selectedPolicy.is_opus_policy.isNullOrBlank() || !selectedPolicy.is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                )
                    getString(R.string.n).uppercase()
                else getString(R.string.y).uppercase()
            stopSTPService(stopSTPReq)
        }
    }

    /**
     * Accessors for the amount watcher; replacing it through the setter does not detach the
     * watcher already attached to the field.
     */
    fun getTextWatcher(): TextWatcher? {
        return textWatcher
    }

    fun setTextWatcher(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }

    /**
     * Builds the installment and stopping-date watchers first, because they are attached below by
     * field reference; the amount formatter is then created and attached, and each dropdown field
     * gets a TextValidator bound to its own layout.
     */
    private fun addTextWatchers() {
        installmentTextWatchers()
        stoppingDateTextWatchers()

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Log.v(
                    "tag",
                    "on text " + binding.newSTPLayout.etTransferAmount.text.toString().length
                )
                // The rupee icon is shown while typing and removed in afterTextChanged once the
                // field is empty.
                binding.newSTPLayout.etTransferAmount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_rupee_symbol,
                    0,
                    0,
                    0
                )
                var value = s.toString()
                // An emptied field is left alone here; afterTextChanged then shows the
                // missing-amount error.
                if (TextUtils.isEmpty(binding.newSTPLayout.etTransferAmount.text.toString()))
                    return

                if (!TextUtils.isEmpty(value)) {
                    var amountPredicate1 = s.toString()
                    Log.v("tag", "initial length: " + amountPredicate1.length)

                    // Input is cut to 12 characters before commas are removed, and the formatted
                    // text is cut to 12 again when set. Example: typing "123456" is replaced by
                    // Utility.getFormattedAmount("123456") with the cursor at its end.
                    if (binding.newSTPLayout.etTransferAmount.text.toString().length > 12 || amountPredicate1.length > 12)
                        amountPredicate1 = amountPredicate1.take(12)

                    amountPredicate1 = amountPredicate1.replace(",", "")
                    var formatted = ""
                    // Detach while reformatting so setText does not re-enter this watcher.
                    binding.newSTPLayout.etTransferAmount.removeTextChangedListener(this)
                    if (amountPredicate1.isNotBlank()) {
                        Utility.removeCommaFromString(amountPredicate1.trim())
                        value = Utility.getFormattedAmount(amountPredicate1)
                        formatted = value
                    }

                    binding.newSTPLayout.etTransferAmount.setText(
                        formatted.take(12)
                    )
                    Log.v("tag", "processed: $formatted, pro length: ${formatted.length}")
                    // The cursor is moved to the end only when the formatted text fits in 12
                    // characters.
                    if (formatted.length <= 12)
                        binding.newSTPLayout.etTransferAmount.setSelection(formatted.length)
                    // Reattached after setText so later keystrokes are formatted again.
                    binding.newSTPLayout.etTransferAmount.addTextChangedListener(this)
                }
            }

            // Clears the old error, then flags an empty amount or one below 5000. The value is
            // converted to BigDecimal and then to Long, dropping decimals, so "4,999.99" is
            // flagged while "5,000" passes.
            override fun afterTextChanged(editable: Editable) {
                view!!.findViewById<TextInputLayout>(R.id.tilTransferAmount).error = null
                view!!.findViewById<TextInputLayout>(R.id.tilTransferAmount).isErrorEnabled =
                    false
                if (TextUtils.isEmpty(binding.newSTPLayout.etTransferAmount.text.toString())) {
                    binding.newSTPLayout.etTransferAmount.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                val value = Utility.removeCommaFromString(editable.toString().trim())
                if (TextUtils.isEmpty(value)) {
                    binding.newSTPLayout.tilTransferAmount.error =
                        getString(R.string.please_enter) + " " + getString(R.string.transfer_amount).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etTransferAmount.requestFocus()
                } else if (BigDecimal(value).toLong() < 5000) {
                    binding.newSTPLayout.tilTransferAmount.error =
                        getString(R.string.transfer_amount_cannot_be_less_than_five_thousand).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etTransferAmount.requestFocus()
                }
            }
        }
        binding.newSTPLayout.etTransferAmount.
            addTextChangedListener(textWatcher)
        // Each dropdown field gets a TextValidator bound to its own TextInputLayout.
        binding.newSTPLayout.etTransferFrequency.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmTransferFrequency))
        binding.newSTPLayout.etTransferDay.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmTransferDay))
        binding.newSTPLayout.etNoInstallments.
            addTextChangedListener(textWatcherForInstallments)
        binding.newSTPLayout.etStoppingDate.
            addTextChangedListener(textWatcherForStoppingDate)
        binding.newSTPLayout.selectSwitchOutFund.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmSwitchOutMethod))
        binding.newSTPLayout.selectSwitchInFund.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmSwitchInMethod))
        binding.newSTPLayout.selectFundType.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmFundType))
    }

    /**
     * Accessors for the installments watcher; the setter only replaces the stored reference, not
     * the watcher attached to the field.
     */
    fun getTextWatcherForInstallments(): TextWatcher? {
        return textWatcherForInstallments
    }

    fun setTextWatcherForInstallments(textWatcherForInstallments: TextWatcher?) {
        this.textWatcherForInstallments = textWatcherForInstallments
    }

    /**
     * Creates the installments watcher: it clears errors on both fields, empties the stopping
     * date, and disables and dims the stopping date while installments are present, restoring it
     * when they are cleared. The stopping-date watcher mirrors this, so a plan carries
     * installments or a stopping date, not both.
     */
    private fun installmentTextWatchers() {
        textWatcherForInstallments = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(myText: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    /**
                     * Stopping date should be reflected when installment date is added
                     * If NoOfInst is 0 (blank) then Stopping Date will be enabled.
                     * */
                    binding.newSTPLayout.tilStoppingDate.error = null
                    binding.newSTPLayout.etStoppingDate.error = null
                    binding.newSTPLayout.tilNoInstallments.error = null
                    binding.newSTPLayout.etNoInstallments.error = null

                    binding.newSTPLayout.etStoppingDate.text!!.clear()

                    if (myText.toString().isNotEmpty()) {
                        binding.newSTPLayout.tilStoppingDate.isEnabled = false
                        binding.newSTPLayout.tilStoppingDate.isClickable = false
                        // Alpha 0.5 dims the locked field; 1 restores it when the installments
                        // field is empty again.
                        binding.newSTPLayout.tilStoppingDate.alpha = 0.5f
                    } else {
                        binding.newSTPLayout.tilStoppingDate.isEnabled = true
                        binding.newSTPLayout.tilStoppingDate.isClickable = true
                        binding.newSTPLayout.tilStoppingDate.alpha = 1f
                    }


                } catch (e: java.lang.Exception) {
                    Log.d("New STP", "New STP Exception")
                }

            }

            override fun afterTextChanged(editable: Editable) {
            }
        }
    }

    /**
     * Mirror of installmentTextWatchers: a picked stopping date empties the installment count and
     * locks that field until the date is cleared.
     */
    private fun stoppingDateTextWatchers() {
        textWatcherForStoppingDate = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(myText: CharSequence, start: Int, before: Int, count: Int) {
                try {

                    /**
                     * Installment date should be reflected when Stopping Date is added
                     * If StoppingDate is 0 (blank) then installment date will be enabled.
                     * */

                    binding.newSTPLayout.tilNoInstallments.error = null
                    binding.newSTPLayout.etNoInstallments.error = null
                    binding.newSTPLayout.tilStoppingDate.error = null
                    binding.newSTPLayout.etStoppingDate.error = null
                    binding.newSTPLayout.etNoInstallments.text!!.clear()

                    if (myText.toString().isNotEmpty()) {
                        binding.newSTPLayout.tilNoInstallments.isEnabled = false
                        binding.newSTPLayout.tilNoInstallments.isClickable = false
                        binding.newSTPLayout.tilNoInstallments.alpha = 0.5f
                    } else {
                        binding.newSTPLayout.tilNoInstallments.isEnabled = true
                        binding.newSTPLayout.tilNoInstallments.isClickable = true
                        binding.newSTPLayout.tilNoInstallments.alpha = 1f
                    }

                } catch (e: java.lang.Exception) {
                    Log.d("New STP", "New STP Exception")
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
    }

    /**
     * This function is responsible to set up data to dynamic text views
     */
    internal fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        // Fills fees, GST and total from the response. fees, gst and total are read with !!, so
        // each must be present, even if blank. A blank server total falls back to the sum of the
        // shown fees and GST: fees "100" and gst "18" with total "" show 118. The fund switch note
        // follows the total's visibility.
        var totalSum: BigDecimal = BigDecimal.valueOf(0)
        if (feesGSTRes!!.fees!!.isNotBlank()) {
            binding.newSTPLayout.tilFeeCharges.visibility = View.VISIBLE
            val feesValue = BigDecimal(
                Utility.removeCommaFromString(feesGSTRes.fees!!)
            )
            totalSum = totalSum.add(feesValue)

            binding.newSTPLayout.tvFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.fees!!.trim())
                )
            )
        } else {
            binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
        }

        if (feesGSTRes.gst!!.isNotBlank()) {
            binding.newSTPLayout.tilGst.visibility = View.VISIBLE
            val gstValue = BigDecimal(
                Utility.removeCommaFromString(feesGSTRes.gst!!)
            )
            totalSum = totalSum.add(gstValue)


            binding.newSTPLayout.tvGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.gst!!.trim())
                )
            )
        } else {
            binding.newSTPLayout.tilGst.visibility = View.GONE
        }

        if (feesGSTRes.total!!.isNotBlank()) {
            binding.newSTPLayout.tvTotalAmount.visibility = View.VISIBLE
            binding.newSTPLayout.tvTotalAmt.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.total!!.trim())
                )
            )
        } else {
            // Any sum above -1 is shown, which covers every non-negative fees and GST sum, zero
            // included.
            if (totalSum.compareTo(BigDecimal.valueOf(-1)) > 0) {
                binding.newSTPLayout.tvTotalAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvTotalAmt.setText(
                    getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        Utility.removeCommaFromString(totalSum.toString().trim())
                    )
                )
            } else {
                binding.newSTPLayout.tvTotalAmount.visibility = View.GONE
            }
        }

        // Fund switch default note
        if (binding.newSTPLayout.tvTotalAmount.visibility == View.VISIBLE) {
            binding.newSTPLayout.tvFundSwitchNote.visibility = View.VISIBLE
        } else binding.newSTPLayout.tvFundSwitchNote.visibility = View.GONE
    }

    /**
     * This function is responsible to reset components.
     */
    private fun clearReadOnlyData() {
        // Empties the fees, GST and total texts; getTotalAmount then returns "0" until
        // loadFeesGSTData fills them again.
        binding.newSTPLayout.tvFees.setText("")
        binding.newSTPLayout.tvGst.setText("")
        binding.newSTPLayout.tvTotalAmt.setText("")
    }


    /**
     * Clears error messages on every form field and empties installments and stopping date;
     * dropdown selections are left for refreshPageContent to reset.
     */
    private fun clearAllFields() {
        //reset all views in case of error
        binding.newSTPLayout.frmFundType.error = null
        binding.newSTPLayout.selectFundType.error = null

        binding.newSTPLayout.frmSwitchOutMethod.error = null
        binding.newSTPLayout.selectSwitchOutFund.error = null

        binding.newSTPLayout.frmSwitchInMethod.error = null
        binding.newSTPLayout.selectSwitchInFund.error = null

        binding.newSTPLayout.tilTransferAmount.error = null
        binding.newSTPLayout.etTransferAmount.error = null
        binding.newSTPLayout.tilTransferAmount.error = null
        binding.newSTPLayout.etTransferFrequency.error = null
        binding.newSTPLayout.frmTransferFrequency.error = null
        binding.newSTPLayout.etTransferDay.error = null
        binding.newSTPLayout.frmTransferDay.error = null

        binding.newSTPLayout.etNoInstallments.error = null
        binding.newSTPLayout.tilNoInstallments.error = null

        binding.newSTPLayout.etStoppingDate.error = null
        binding.newSTPLayout.tilStoppingDate.error = null

        binding.newSTPLayout.etNoInstallments.setText("")
        binding.newSTPLayout.etStoppingDate.setText("")
    }

    /**
     * Get LOV List
     */
    fun getLovList() {
        // Shows progress and runs loadLovList on the IO dispatcher, handing it this fragment.
        val service = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadLovList(service, this@SystematicTransferPlanFragment)
                }
            } catch (ex: Exception) {
                // the progress is only hidden here when loading fails
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Validate policy input field
     */
    private fun isValidPolicyInput(): Boolean {
        // Clears earlier errors, then rejects a blank field or the please-select placeholder with
        // an error and focus on the policy field.
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        val policyNumber = binding.includePolicyEntry.etPolicyNo.text.toString()

        if (policyNumber == getString(R.string.please_select) || policyNumber.isBlank()) {
            binding.includePolicyEntry.tilPolicyNo.error =
                getString(R.string.please_select) + " " + getString(R.string.policy_number)
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

    // Checks each input on the form and shows an error for the first field that is missing or invalid.
    private fun isValid(): Boolean {
        // Any exception inside, such as a gross amount that is not a number, makes the form
        // invalid without any message being shown.
        try {
            binding.newSTPLayout.frmFundType.error = null
            binding.newSTPLayout.selectFundType.error = null
            binding.newSTPLayout.frmSwitchOutMethod.error = null
            binding.newSTPLayout.selectSwitchOutFund.error = null
            binding.newSTPLayout.frmSwitchInMethod.error = null
            binding.newSTPLayout.selectSwitchInFund.error = null
            binding.newSTPLayout.tilTransferAmount.error = null
            binding.newSTPLayout.etTransferAmount.error = null
            binding.newSTPLayout.tilTransferAmount.error = null
            binding.newSTPLayout.etTransferFrequency.error = null
            binding.newSTPLayout.frmTransferFrequency.error = null
            binding.newSTPLayout.etTransferDay.error = null
            binding.newSTPLayout.frmTransferDay.error = null
            binding.newSTPLayout.etNoInstallments.error = null
            binding.newSTPLayout.tilNoInstallments.error = null
            binding.newSTPLayout.etStoppingDate.error = null
            binding.newSTPLayout.tilStoppingDate.error = null

            // Gross totals are read as displayed text with commas and the rupee symbol removed.
            var grossSwitchOutAmount =
                Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.toString())
            grossSwitchOutAmount =
                grossSwitchOutAmount.removePrefix(getString(R.string.rupees_symbol)).trim()
                    .toString()
            var grossSwitchInAmount =
                Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.toString())
            grossSwitchInAmount =
                grossSwitchInAmount.removePrefix(getString(R.string.rupees_symbol)).trim()
                    .toString()


            // Fund type is only required while its dropdown is visible, which is when some fund
            // holds a top-up value.
            if (binding.newSTPLayout.frmFundType.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.newSTPLayout.selectFundType.text.toString().trim()) || binding.newSTPLayout.selectFundType.text.toString()
                        .isBlank()
                ) {
                    binding.newSTPLayout.frmFundType.error =
                        getString(R.string.the_field_cannot_be_empty).removeSuffix("*")
                    binding.newSTPLayout.selectFundType.requestFocus()
                    return false
                }
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.selectSwitchOutFund.text.toString().trim())) {
                binding.newSTPLayout.frmSwitchOutMethod.error =
                    getString(R.string.please_select) + " the " + getString(R.string.switch_out_method).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.selectSwitchOutFund.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.selectSwitchInFund.text.toString().trim())) {
                binding.newSTPLayout.frmSwitchInMethod.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.selectSwitchInFund.requestFocus()
                return false
            }

            // A positive switch-out total must equal the switch-in total as text, or the mismatch
            // dialog is shown and validation stops here.
            if (grossSwitchOutAmount.isNotBlank()) {
                if (BigDecimal(grossSwitchOutAmount) > BigDecimal.valueOf(0L) && !grossSwitchOutAmount.equals(
                        grossSwitchInAmount,
                        true
                    )
                ) {
                    DialogUtility().showFailureAlertDialog(
                        myContext,
                        getString(R.string.alert),
                        getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                        resources.getString(R.string.ok),
                        IsValidDialogListener()
                    )
                    return false
                }
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.etTransferFrequency.text.toString().trim())) {
                binding.newSTPLayout.frmTransferFrequency.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.etTransferFrequency.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(binding.newSTPLayout.etTransferDay.text.toString().trim())) {
                binding.newSTPLayout.frmTransferDay.error =
                    getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.newSTPLayout.etTransferDay.requestFocus()
                return false
            }

            // Installments and stopping date are needed one at a time; only both empty is an
            // error, shown on both fields with focus on the stopping date.
            if (TextUtils.isEmpty(binding.newSTPLayout.etNoInstallments.text.toString().trim())) {
                if (TextUtils.isEmpty(binding.newSTPLayout.etStoppingDate.text.toString().trim())) {
                    binding.newSTPLayout.tilNoInstallments.error =
                        getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etStoppingDate.requestFocus()
                    binding.newSTPLayout.tilStoppingDate.error =
                        getString(R.string.please_select) + " the " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etStoppingDate.requestFocus()
                    return false
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
    /**
     * Parses the displayed total after removing the rupee symbol and commas; a blank field gives
     * "0". Example: a total shown as the symbol followed by "1,180" returns "1180".
     */
    private fun getTotalAmount(): String {
        var totalAmt = 0.toBigDecimal()
        val amt = binding.newSTPLayout.tvTotalAmt.text.toString().removePrefix(
            getString(R.string.rupees_symbol)
        )
        val formatedAmt = Utility.removeCommaFromString(amt).trim()

        if (formatedAmt.isNotBlank()) {
            totalAmt = totalAmt.add(formatedAmt.toBigDecimal())
        }
        return totalAmt.toString()
    }

    // The key lookups below map a displayed value to its LOV key and fall back to the given value.
    private fun getFundTypeKey(fundTypeStr: String): String {
        // The first entry whose value matches, ignoring case, supplies the key, which is read with
        // !!. With no LOV data or no match, the input comes back unchanged and a request carries
        // the displayed text.
        if (!fundTypeAllData.isNullOrEmpty()) {
            val matches = fundTypeAllData!!.filter { it.value.equals(fundTypeStr, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return fundTypeStr
            }
        } else {
            return fundTypeStr
        }
    }

    /**
     * Same lookup over the switch-in LOV entries; proceedToNext sends its result as
     * switch_in_method.
     */
    private fun getSwitchInKey(amountCalFlagSwIn: String): String {
        if (!switchInAllData.isNullOrEmpty()) {
            val matches = switchInAllData!!.filter { it.value.equals(amountCalFlagSwIn, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return amountCalFlagSwIn
            }
        } else {
            return amountCalFlagSwIn
        }
    }

    /**
     * Same lookup over the switch-out LOV entries; proceedToNext sends its result as
     * switch_out_method.
     */
    private fun getSwitchOutKey(amountCalFlagSwOut: String): String {
        if (!switchOutAllData.isNullOrEmpty()) {
            val matches = switchOutAllData!!.filter { it.value.equals(amountCalFlagSwOut, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return amountCalFlagSwOut
            }
        } else {
            return amountCalFlagSwOut
        }
    }

    /**
     * Same lookup over the transfer frequency LOV entries.
     */
    private fun getTransferFreqKey(transFreq: String): String {
        if (!transferFreqAllData.isNullOrEmpty()) {
            val matches = transferFreqAllData!!.filter { it.value.equals(transFreq, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return transFreq
            }
        } else {
            return transFreq
        }
    }

    /**
     * Day lookup used by proceedToNext for non-OPUS monthly plans.
     */
    private fun getTransferDayKey(transDay: String): String {
        if (!transferDayAllData.isNullOrEmpty()) {
            val matches = transferDayAllData!!.filter { it.value.equals(transDay, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return transDay
            }
        } else {
            return transDay
        }
    }

    /**
     * Week lookup used by proceedToNext for non-OPUS weekly plans; its result is also read as a
     * number in the stopping-date picker, where a non-numeric key falls back to today's weekday.
     */
    private fun getTransferWeekKey(transWeek: String): String {
        if (!transferWeekAllData.isNullOrEmpty()) {
            val matches = transferWeekAllData!!.filter { it.value.equals(transWeek, true) }
            if (matches.isNotEmpty()) {
                return matches[0].key!!
            } else {
                return transWeek
            }
        } else {
            return transWeek
        }
    }

    /**
     * Requests fund details for selectedPolicyNumber, so setItemValue must have run first;
     * fetchFundDetails runs on the IO dispatcher, and only the catch here hides the progress.
     */
    private fun callFundDetailsService(loadSpinners: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val fundDetails = FundDetailsService()
        val fundDetailsReq = FundDetailsReq()
        fundDetailsReq.policy_no = selectedPolicyNumber
        fundDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        fundDetailsReq.user_id = AppConstants.Constants.USER_ID

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchFundDetails(fundDetails, fundDetailsReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Attaches the frequency and fund type adapters built from copies of the current lists, so it
     * must run again after those lists change.
     */
    fun setSpinners() {
        try {
            // Transfer Frequency (Frequency)
            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, transferFreList.toList())
            with(binding.newSTPLayout.etTransferFrequency) {
                setAdapter(adapter)
                onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
                    onFrequencySelected(parent!!, itemView, position, id)
                }
            }

            //Fund Type
            val fundTypeAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, fundTypeList.toList())
            with(binding.newSTPLayout.selectFundType) {
                setAdapter(fundTypeAdapter)
                onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
                    onFundTypeSelected(parent!!, itemView, position, id)
                }
            }
        } catch (e: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    /**
     * Remembers the frequency and rebuilds the transfer day dropdown to match it.
     */
    private fun onFrequencySelected(adapterView: AdapterView<*>, itemView: View?, position: Int, id: Long) {
        val selectedItem = adapterView.getItemAtPosition(position).toString()
        selectedFreqItem = selectedItem
        binding.newSTPLayout.etTransferFrequency.setError(null)
        binding.newSTPLayout.frmTransferFrequency.setError(null)
        Log.d("selectedItem", adapterView.getItemAtPosition(position).toString())
        setOtherSpinners()
    }

    /**
     * Moves to state 3, which clears both switch selections and reloads the switch-out table
     * filtered by the newly chosen fund type.
     */
    private fun onFundTypeSelected(adapterView: AdapterView<*>, itemView: View?, position: Int, id: Long) {
        view!!.findViewById<TextInputLayout>(R.id.frmFundType).setError(null)
        view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).setError(null)
        displayConfig(3)
        Log.d("FS:fundTypeSelected", adapterView.getItemAtPosition(position).toString())
    }

    private fun setOtherSpinners() {
        // Picks the day or week list, sets weeklySelected, preselects an entry and attaches the
        // adapter; an empty frequency counts as weekly.
        var transferDayListToUse: ArrayList<String> = ArrayList()

        // Monthly uses the day list, every other frequency the week list
        if(selectedFreqItem != "" && selectedFreqItem.equals("Monthly", true) ){
            transferDayListToUse = transferDayList
            weeklySelected = false
        }else{
            transferDayListToUse = transferWeekList
            weeklySelected = true
        }

        var transferDayIndex = -1
        // Looks for an entry equal to the frequency name itself, ignoring case; when none matches,
        // the first entry is preselected. Example: frequency Weekly with week list [Monday,
        // Tuesday] preselects Monday.
        transferDayListToUse.forEachIndexed { index, s ->
            if (s.equals(selectedFreqItem, true)) {
                transferDayIndex = index
            }
        }

        val transferDayAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, transferDayListToUse)
        if (transferDayIndex != -1) {
            // The false argument keeps the dropdown from filtering and opening on this
            // programmatic text.
            binding.newSTPLayout.etTransferDay.setText(transferDayAdapter.getItem(transferDayIndex), false)
        } else if (transferDayIndex == -1) {
            binding.newSTPLayout.etTransferDay.setText(transferDayAdapter.getItem(0), false)
        }
        binding.newSTPLayout.etTransferDay.apply {
            setAdapter(transferDayAdapter)
            onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onOtherSpinnerItemSelected(parent!!, itemView, position, id)
            }
        }
    }
    /**
     * For an OPUS policy only entries equal to the flat amount string are offered; a missing flag
     * or a non-OPUS policy gets the whole list. Picking an entry calls switchOutSpinnerSuccess.
     */
    private fun loadSwitchOutSpinners() {

        // Opus policies only offer the flat amount method
        val spinnerData = when {
            !switchOutList.isNullOrEmpty() && !selectedPolicy.is_opus_policy
                .isNullOrBlank() -> {
                if (selectedPolicy.is_opus_policy
                        .equals(getString(R.string.y), true)
                ) {
                    switchOutList?.filter { it.equals(getString(R.string.flat_amount_), true) }
                } else {
                    switchOutList
                }
            }
            else -> {
                switchOutList
            }
        } ?: ArrayList()

        spinnerData.apply {

            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                toList()
            ).apply {
                binding.newSTPLayout.selectSwitchOutFund.setAdapter(this)
                binding.newSTPLayout.selectSwitchOutFund.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        switchOutSpinnerSuccess(parent.getItemAtPosition(position).toString())
                    }

            }


        }
    }


    /**
     * Resets the switch-out totals, rebuilds the switch-out table from a fresh copy of the backup
     * so earlier edits are dropped, moves to state 4 and shows the columns for the chosen method.
     * It then reloads the switch-in dropdown, whose choices depend on this selection. Exceptions,
     * such as fundDetailRes being null, are swallowed and leave the screen as far as it got.
     */
    private fun switchOutSpinnerSuccess(selectedItem: String) {

        try {
            binding.newSTPLayout.frmSwitchOutMethod.setError(null)
            binding.newSTPLayout.selectSwitchOutFund.setError(null)


            // The local flag is cleared first; a blank selection or missing fund details leaves it
            // empty and the shared flag unchanged.
            amountCalFlagSwOut = ""

            binding.newSTPLayout.swOutLay.totalAmountValTV.text = ""

            binding.newSTPLayout.swOutLay.totalFinalAmountValTV.text = ""

            binding.newSTPLayout.swOutLay.tvTotalCol11.text = ""

            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.text = ""

            binding.newSTPLayout.swOutLay.tvTotalCol12.text = ""

            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.text = ""

            if (selectedItem.isNotBlank()) {

                if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {


                    val selectedObj = getBackupObj()

                    selectedObj?.apply {
                        loadSwitchOutTable(this)
                    }

                    // State 4 also clears the switch-in selection through refreshPageContent(4).
                    displayConfig(4)

                    //Flat Amount
                    amountCalFlagSwOut = selectedItem

                    if (selectedItem.equals(getString(R.string.flat_amount_), true)) {


                        if (binding.newSTPLayout.selectFundType.text.toString()
                                .equals(myContext.getString(R.string.both), true)
                        ) {

                            // The template turns a null flag into the text "null", which is not
                            // blank and not Y, so such a policy takes the non-OPUS layout.
                            if (!"${selectedPolicy.is_opus_policy}".isNullOrBlank()) {

                                if (("${selectedPolicy.is_opus_policy}".equals(
                                        getString(R.string.y),
                                        true
                                    ))
                                ) {
                                    // OPUS policies with both fund types hide the calculation
                                    // columns in flat mode and relabel the two columns as regular
                                    // and top-up amounts.
                                    view!!.findViewById<AppCompatTextView>(R.id.column11Cal).visibility =
                                        GONE
                                    view!!.findViewById<AppCompatTextView>(R.id.column12Cal).visibility =
                                        GONE

                                    binding.newSTPLayout.swOutLay.column11.text =
                                        getString(R.string.regular_fund_amount)
                                    binding.newSTPLayout.swOutLay.column12.text =
                                        getString(R.string.topup_fund_amount)

                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = GONE
                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = GONE
                                } else {
                                    // Every other flat-mode case hides the switch-out column and
                                    // the final amount total.
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        GONE

                                    view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                        GONE
                                }
                            } else {

                                view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                    GONE

                                view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                    GONE
                            }
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                GONE

                            view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                GONE
                        }


                        currentFundsListAdapter.notifyDataSetChanged()


                    } else if (selectedItem.equals(getString(R.string.percentage), true)) {

                        // Percentage mode shows the calculation columns for OPUS policies with
                        // both fund types, and the switch-out column with the final amount in
                        // every other case.
                        if (binding.newSTPLayout.selectFundType.text.toString()
                                .equals(myContext.getString(R.string.both), true)
                        ) {


                            if (!"${selectedPolicy.is_opus_policy}".isNullOrBlank()) {

                                if (("${selectedPolicy.is_opus_policy}".equals(
                                        getString(R.string.y),
                                        true
                                    ))
                                ) {
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        GONE

                                    view!!.findViewById<AppCompatTextView>(R.id.column11Cal).visibility =
                                        VISIBLE
                                    view!!.findViewById<AppCompatTextView>(R.id.column12Cal).visibility =
                                        VISIBLE

                                    binding.newSTPLayout.swOutLay.column11.text =
                                        getString(R.string.regular_fund_percentage)
                                    binding.newSTPLayout.swOutLay.column12.text =
                                        getString(R.string.topup_fund_percentage)

                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility =
                                        VISIBLE
                                    binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility =
                                        VISIBLE
                                } else {
                                    view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                        VISIBLE

                                    view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                        VISIBLE
                                }
                            } else {
                                view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                    VISIBLE

                                view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                    VISIBLE
                            }
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility =
                                VISIBLE

                            view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
                                VISIBLE
                        }

                        ///for update UI

                        currentFundsListAdapter.notifyDataSetChanged()
                    }


                    // Shared flag read by calculateSwitchOutValues and proceedToNext; it holds the
                    // displayed method text, which they compare with the flat amount string.
                    AppConstants.Constants.SWOUT_AMT_CAL_FLAG = amountCalFlagSwOut

                    currentFundsListAdapter.notifyDataSetChanged()
                }

            }
            // Runs even for a blank selection or missing fund details, so the switch-in choices
            // always follow the current switch-out text.
            loadSwitchInSpinners()

        } catch (_: Exception) {

        }
    }

    /**
     * Only clears the transfer day errors; the chosen text is read later from the field itself.
     */
    private fun onOtherSpinnerItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {

        binding.newSTPLayout.etTransferDay.error = null
        binding.newSTPLayout.frmTransferDay.error = null

        Log.d("selectedItem", parent.getItemAtPosition(position).toString())

    }

    /**
     * Rebuilds both switch-method dropdowns from the current lists and the selected policy.
     */
    internal fun loadOtherSpinners() {
        //switch Out
        loadSwitchOutSpinners()

        //switch In
        loadSwitchInSpinners()
    }

    /**
     * Installs a new CurrentFundsListAdapter for the fund list, flagged OPUS when the policy's
     * flag equals Y, with row actions routed to itemSwitchOutClicked, then filters it by fund type
     * through changeSwitchOutTableData. The list is cast to ArrayList, and any failure is only
     * logged.
     */
    internal fun loadSwitchOutTable(fundDetails: FundDetailRes) {
        try {
            if (fundDetails.fund_details.isNullOrEmpty()) return

            requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            currentFundsListAdapter = CurrentFundsListAdapter(
                fundDetails.fund_details as ArrayList<FundDetails>, myContext,
                selectedPolicy.is_opus_policy.isNullOrBlank() == false && selectedPolicy.is_opus_policy.equals(
                    getString(R.string.y), true
                ),
                true, this
            ) { itemClicked, tag -> itemSwitchOutClicked(itemClicked, tag) }

            requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).adapter =
                currentFundsListAdapter

            changeSwitchOutTableData(fundDetails)

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    /**
     * Update Recycler View when item is added to the recycler in Switch in table
     */
    private fun loadSwitchInTable(fundDetailsReceived: FundDetailRes, updateFlag: Boolean = false) {
        // Builds the switch-in candidates from the received new funds and the current switch-out
        // rows, then updates the existing adapter when updateFlag is true or installs a new one.
        // It needs currentFundsListAdapter; when that is not yet created, the error is logged and
        // nothing changes.
        try {

            val currentFundDetails = currentFundsListAdapter.getUpdatedList()
            val finalNewFundList = ArrayList<NewFundList>()
            finalNewFundList.clear()

            // Nothing is built when both the new funds and the switch-out rows are empty.
            if (fundDetailsReceived.new_funds_list.isNullOrEmpty().and(
                    currentFundDetails.isNullOrEmpty()
                )
            ) return


                // New funds are added only when the switch-out list is non-empty and holds no fund
                // with the same sfin_code. Example: switch-out rows A with amount 500 and B blank,
                // new funds A and C: C comes from here, B from the loop below, giving [C, B].
                if (!fundDetailsReceived.new_funds_list.isNullOrEmpty()) {
                    for (item in fundDetailsReceived.new_funds_list!!) {
                        if (!currentFundDetails.isNullOrEmpty()) {
                            val findFund =
                                currentFundDetails.filter { item.sfin_code == it.sfin_code }
                            if (findFund.isNullOrEmpty()) {
                                finalNewFundList.add(item)
                            }
                        }
                    }
                }

                if (!currentFundDetails.isNullOrEmpty()) {
                    for (item in currentFundDetails) {
                        // A switch-out row with no amount, or exactly "0", can also receive money;
                        // its net allocation becomes the allocation and its unit value the NAV,
                        // unless a candidate with that sfin_code already exists.
                        if (item.calculated_amount.isNullOrBlank() || item.calculated_amount == "0") {
                            val newFundList = NewFundList()
                            newFundList.allocation_amount_percentage =
                                item.net_allocation
                            newFundList.fund_id = item.fund_id
                            newFundList.fund_name = item.fund_name
                            newFundList.nav = item.unit_value
                            newFundList.sfin_code = item.sfin_code

                            val findFund =
                                finalNewFundList.filter { item.sfin_code == it.sfin_code }
                            if (findFund.isNullOrEmpty()) {
                                finalNewFundList.add(newFundList)
                            }
                        }
                    }
                } else {
                    // Without switch-out rows the form drops to state 5, which clears the
                    // switch-in selection.
                    displayConfig(5)
                }

                if (updateFlag) {
                    transferFundsListAdapter.updateDataList(finalNewFundList, binding.newSTPLayout.selectFundType.text.toString())
                } else {

                    requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                    transferFundsListAdapter = TransferFundsListAdapter(
                        finalNewFundList, myContext,
                        selectedPolicy.is_opus_policy.isNullOrBlank() == false &&
                                selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
                    ) { itemClicked, tag -> itemSwitchInClicked(itemClicked, tag) }

                    requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter =
                        transferFundsListAdapter
                }

            // The fund type is passed to the adapter after either path, so its columns follow the
            // current selection.
            transferFundsListAdapter.updateFundType(binding.newSTPLayout.selectFundType.text.toString().trim())

            loadSwitchInFunds(finalNewFundList)

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    /**
     * Load inputted values in Total Amount and Total Switch In Amount
     */
    private fun loadSwitchInFunds(fundDetails: List<NewFundList>) {
        // Sums calculated_amount over the given funds into both totals and writes them to the
        // switch-in total views and to the gross switch-in text, which the calculations and
        // onClick compare with the gross switch-out text. Example: amounts 1000 and 500 give 1500
        // in each.
        var tempTotalSwitchInAmount = BigDecimal.valueOf(0)
        var tempTotalAmount = BigDecimal.valueOf(0)

        if (fundDetails.isNotEmpty()) {
            for (fundDetail in fundDetails) {
                if (fundDetail.calculated_amount.toString().isNotBlank()) {
                    tempTotalAmount =
                        tempTotalAmount.add(BigDecimal(fundDetail.calculated_amount.toString()))
                    tempTotalSwitchInAmount =
                        tempTotalSwitchInAmount.add(BigDecimal(fundDetail.calculated_amount.toString()))
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).text =
            Utility.getFormattedAmount(tempTotalAmount.toString())
        requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).text =
            Utility.getFormattedAmount(tempTotalSwitchInAmount.toString())

        binding.newSTPLayout.tvGrossSwitchInAmountVal.text =
            resources.getString(R.string.rupees_symbol).plus(" ")
                .plus(Utility.getFormattedAmount(tempTotalSwitchInAmount.toString()))

        // column14 and the total amount value stay hidden until a switch-in method chooses its
        // layout.
        requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).visibility = View.GONE
        transferFundsListAdapter.notifyDataSetChanged()
    }

    /**
     * Load switch in Spinners with the funds allocated in the Switch Out Funds
     */
    private fun loadSwitchInSpinners() {
        try {

            // For a non-OPUS policy with a switch-out method chosen, only the matching switch-in
            // method is offered, so both sides use the same method; OPUS policies, a missing flag
            // or no switch-out choice get the full list.
            var list: ArrayList<String>? = ArrayList()

            if (!switchInList.isNullOrEmpty() && !selectedPolicy.is_opus_policy.isNullOrBlank() &&
                !selectedPolicy.is_opus_policy.equals(
                    getString(
                        R.string.y
                    ), true
                ) && !binding.newSTPLayout.selectSwitchOutFund.text.toString().isNullOrBlank()
            ) {
                list = switchInList!!.filter {
                    it.equals(
                        binding.newSTPLayout.selectSwitchOutFund.text.toString(),
                        true
                    )
                } as ArrayList<String>
            } else {
                list = switchInList
            }

            val spinnerAdapter = ArrayAdapter(
                requireContext(), R.layout.item_spinner, list
            )
            binding.newSTPLayout.selectSwitchInFund.setAdapter(spinnerAdapter)
            // Picks are handled by onSwitchInSpinnerItemSelected.
            binding.newSTPLayout.selectSwitchInFund.setOnItemClickListener { parent, view, position, id ->
                onSwitchInSpinnerItemSelected(parent, view, position, id)
            }

        } catch (ex: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    // Runs when a switch-in method is picked: clears the switch-in totals, shows or hides the
    // switch-in columns for the chosen mode, and refreshes the transfer list.
    private fun onSwitchInSpinnerItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selValue = parent.getItemAtPosition(position).toString()
        binding.newSTPLayout.frmSwitchInMethod.error = null
        binding.newSTPLayout.selectSwitchInFund.error = null
        // Totals are cleared first so figures from a previous method are not shown until
        // calculateSwitchInValues runs again.
        binding.newSTPLayout.swInLay.totalSwitchInAmount.setText("")
        binding.newSTPLayout.swInLay.tvTotalAmountVal.setText("")
        binding.newSTPLayout.swInLay.totalCol5.setText("")
        binding.newSTPLayout.swInLay.totalCol6.setText("")
        binding.newSTPLayout.swInLay.totalCol5Amt.setText("")
        binding.newSTPLayout.swInLay.totalCol6Amt.setText("")
        Log.d("FS:selectedItem", parent.getItemAtPosition(position).toString())
        // As with switch-out, a blank pick clears only the local flag and leaves the shared flag
        // unchanged.
        amountCalFlagSwIn = ""
        if (selValue.isNotBlank()) {
            // The switch-in table is rebuilt with a new adapter from a fresh copy of the backup,
            // so entries made under the previous method are dropped; the switch-out adapter must
            // already hold its rows.
            getBackupObj()?.let {
                loadSwitchInTable(it, false)
            }
            amountCalFlagSwIn = selValue
            // State 6 shows the switch-in table and submit button and refreshes the error flags.
            displayConfig(6)
            if (selValue.equals(getString(R.string.flat_amount_), true)) {
                // Hide col5 Amt & col6 Amt
                val fundTypeSelected=binding.newSTPLayout.selectFundType.text.toString()
                // Separate regular/top-up columns only for "both" fund types on opus policies
                if (!(fundTypeSelected.equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true))){
                    // Single-total flat layout: column13 and the switch-in total are shown, while
                    // the regular and top-up columns and their totals are hidden.
                    binding.newSTPLayout.swInLay.column13.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.VISIBLE
                } else {
                    // Split flat layout for OPUS policies with both fund types: regular and top-up
                    // amount columns with their totals, labelled as amounts.
                    binding.newSTPLayout.swInLay.column13.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    // Re-set labels
                    binding.newSTPLayout.swInLay.column5.text = getString(R.string.regular_fund_amount)
                    binding.newSTPLayout.swInLay.column6.text = getString(R.string.topup_fund_amount)

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                }
                transferFundsListAdapter.notifyDataSetChanged()

            } else if(selValue.equals(getString(R.string.percentage), true)){
                val fundTypeSelected=binding.newSTPLayout.selectFundType.text.toString()
                if (!(fundTypeSelected.equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true))){
                    // Single percentage layout: column13, column14 and the amount total are shown;
                    // the switch-in total keeps its space but is invisible.
                    binding.newSTPLayout.swInLay.column13.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column14.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.column5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.INVISIBLE
                } else {
                    // Split percentage layout: the percent totals keep their space while the
                    // amount columns and totals beside them are shown.
                    binding.newSTPLayout.swInLay.column13.visibility = View.GONE
                    binding.newSTPLayout.swInLay.column14.visibility = View.GONE

                    binding.newSTPLayout.swInLay.column5.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.totalCol5.visibility = View.INVISIBLE
                    binding.newSTPLayout.swInLay.totalCol6.visibility = View.INVISIBLE

                    // View Amt related Fields
                    binding.newSTPLayout.swInLay.column5Amt.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.column6Amt.visibility = View.VISIBLE

                    binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.VISIBLE
                    binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.VISIBLE

                    // Re-set labels
                    binding.newSTPLayout.swInLay.column5.text = getString(R.string.regular_fund_percentage)
                    binding.newSTPLayout.swInLay.column6.text = getString(R.string.topup_fund_percentage)

                    binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                }
                transferFundsListAdapter.notifyDataSetChanged()
            }
            // Shared flag read by calculateSwitchInValues and proceedToNext.
            AppConstants.Constants.SWIN_AMT_CAL_FLAG = amountCalFlagSwIn
            transferFundsListAdapter.notifyDataSetChanged()
        }
    }
    // Shows or hides the STP form views for the given page state, then refreshes the page content.
    fun displayConfig(displayFlag: Int) {
        // States run from 0 to 7 and each shows more of the form: 0 and 1 hide all sections, 2
        // leaves the fund type as decideFundTypeVisibility set it, 3 adds the switch-out method, 4
        // the switch-out table and totals, 5 the switch-in method, 6 the switch-in table and
        // submit button, 7 the fee fields. Other values do nothing.
        when (displayFlag) {
            // State 0 is used beneath the existing plan card and, unlike the others, does not call
            // refreshPageContent, so the form's selections survive.
            0 -> {
                binding.newSTPLayout.tvFundSwitch.visibility = View.GONE
                binding.newSTPLayout.frmFundType.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE
            }
            // State 1 also hides the fund type heading and field, which states 2 to 7 leave as
            // they were.
            1 -> {
                binding.newSTPLayout.tvFundSwitch.visibility = View.GONE
                binding.newSTPLayout.frmFundType.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(1)
            }
            2 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(2)
            }
            3 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(3)
            }
            4 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(4)
            }
            // State 5 leaves groupOfFeesData and the switch-out error text as they were.
            5 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(5)
            }
            6 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.buttonSubmit.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.VISIBLE

                // displayAmountError runs after the visibilities are set, because it only checks a
                // table whose section is visible.
                displayAmountError()

                refreshPageContent(6)
            }
            7 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.buttonSubmit.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.VISIBLE
                // Fee and GST fields appear only in state 7, which the calculation methods enter
                // once the gross amounts match.
                binding.newSTPLayout.tilFeeCharges.visibility = View.VISIBLE
                binding.newSTPLayout.tilGst.visibility = View.VISIBLE
                binding.newSTPLayout.groupOfFeesData.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.VISIBLE

                displayAmountError()

                refreshPageContent(7)
            }
        }
    }

    // Clears the selections affected by the given refresh flag and reloads the fund tables
    private fun refreshPageContent(refreshFlag: Int) {
        // Lower flags undo more: 1 clears all three selections and installs new table adapters, 2
        // and 3 reuse the switch-out adapter, 3 keeps the fund type, 4 and 5 clear only the
        // switch-in method, and 6 and 7 clear only the fee texts. Every case clears the fees, GST
        // and total.
        when (refreshFlag) {
            1 -> {
                // With the fund type cleared, changeSwitchOutTableData matches no type and the
                // switch-out table is filtered to nothing.
                binding.newSTPLayout.selectFundType.setText("")
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        loadSwitchOutTable(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(fundDetailRes!!, false)
                    }
                }
                clearReadOnlyData()
            }
            2 -> {
                binding.newSTPLayout.selectFundType.setText("")
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        // The default updateFlag is false, so a new switch-in adapter is installed
                        // here as well.
                        loadSwitchInTable(fundDetailRes!!)
                    }
                }
                clearReadOnlyData()
            }
            3 -> {
                binding.newSTPLayout.selectSwitchOutFund.setText("")
                binding.newSTPLayout.selectSwitchInFund.setText("")
                if (fundDetailRes != null) {
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(fundDetailRes!!)
                    }
                    if (!fundDetailRes!!.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(fundDetailRes!!)
                    }
                }
                clearReadOnlyData()
            }
            4 -> {
                binding.newSTPLayout.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }
            5 -> {
                binding.newSTPLayout.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }
            6 -> {
                clearReadOnlyData()
            }
            7 -> {
                clearReadOnlyData()
            }
        }
    }

    /**
     * A fund counts as holding top-up money when topup_premium_fund_value is non-blank and not
     * "0". With any such fund the fund type dropdown is shown and the form enters state 2;
     * otherwise the field is set to the regular fund and state 3 follows. Nothing happens while
     * fundDetailRes is null, and fund_details is read with !!.
     */
    fun decideFundTypeVisibility() {
        if (fundDetailRes != null){
            val topUpFundAvailableList               = fundDetailRes!!.fund_details!!.filter { it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" }
            displayFundTypeDropdown = topUpFundAvailableList.isNotEmpty()
            if (displayFundTypeDropdown)
            {
                binding.newSTPLayout.tvFundSwitch.visibility            = View.VISIBLE
                binding.newSTPLayout.frmFundType.visibility             = View.VISIBLE
                displayConfig(2)
            }
            else
            {
                binding.newSTPLayout.tvFundSwitch.visibility            = View.GONE
                binding.newSTPLayout.frmFundType.visibility             = View.GONE
                // The text is set before state 3 because refreshPageContent(3) filters the
                // switch-out table by this value.
                binding.newSTPLayout.selectFundType.setText(getString(R.string.regular_fund))
                displayConfig(3)
            }
        }
    }

    /**
     * Filters funds by the selected fund type: regular keeps funds whose regular value is
     * non-blank and neither "0" nor "00", top-up does the same on the top-up value, and both needs
     * the two. Any other text, empty included, keeps nothing. On failure the switch-out section is
     * hidden, an error is shown and the fund type is cleared.
     */
    private fun changeSwitchOutTableData(fundDetailRes: FundDetailRes) {
        val selectedFundTypeNonTranslated               = binding.newSTPLayout.selectFundType.getText().toString().trim()
        Log.d("FS:selectedFundType:", selectedFundTypeNonTranslated)
        if (!fundDetailRes.fund_details.isNullOrEmpty()) {
            val filteredSwitchOutFundDetailsList                      = ArrayList<FundDetails>()
            filteredSwitchOutFundDetailsList.clear()
            fundDetailRes.fund_details!!.forEach() {
                when (selectedFundTypeNonTranslated.equals(getString(R.string.regular_fund), true))
                {
                    true    -> {
                        if (it.regular_premium_fund_value.isNullOrBlank().not() && it.regular_premium_fund_value!="0" && it.regular_premium_fund_value!="00"){
                            filteredSwitchOutFundDetailsList.add(it)
                        }
                    }
                    false   -> {
                        when (selectedFundTypeNonTranslated.equals(getString(R.string.top_up_fund), true))
                        {
                            true -> {
                                if (it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" && it.topup_premium_fund_value!="00"){
                                    filteredSwitchOutFundDetailsList.add(it)
                                }
                            }
                            false ->{
                                when (selectedFundTypeNonTranslated.equals(getString(R.string.both), true))
                                {
                                    true -> {
                                        if (it.topup_premium_fund_value.isNullOrBlank().not() && it.topup_premium_fund_value!="0" && it.topup_premium_fund_value!="00" &&
                                            it.regular_premium_fund_value.isNullOrBlank().not() && it.regular_premium_fund_value!="0" && it.regular_premium_fund_value!="00"){
                                            filteredSwitchOutFundDetailsList.add(it)
                                        }
                                    }
                                    false -> {}
                                }
                            }
                        }
                    }
                }
            }
            try {
                // Totals are computed before the adapter receives the filtered data and fund type.
                loadSwitchOutFunds(filteredSwitchOutFundDetailsList)
                currentFundsListAdapter.updateFundType(binding.newSTPLayout.selectFundType.getText().toString().trim())
                currentFundsListAdapter.updateDataList(
                    filteredSwitchOutFundDetailsList,
                    binding.newSTPLayout.selectFundType.getText().toString()
                )
                currentFundsListAdapter.notifyDataSetChanged()
            }catch (e:Exception){
                binding.newSTPLayout.tvSwitchOutFunds.visibility        = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility      = View.GONE
                Utility.displayError(myContext,"Unable to process your request, please retry after sometime.",false)
                binding.newSTPLayout.selectFundType.setText("",false)
            }

        }
    }
    // Shows the switch-out columns matching the selected fund type and fills in the fund totals.
    private fun loadSwitchOutFunds(fundDetailsList: List<FundDetails>?) {
        var totalFundValue: BigDecimal = BigDecimal.valueOf(0L)
        var totalSwitchOut: BigDecimal = BigDecimal.valueOf(0L)
        var overallAmount: BigDecimal = BigDecimal.valueOf(0L)
        var totalFundValueRP: BigDecimal = BigDecimal.valueOf(0L)
        var totalFundValueTP: BigDecimal = BigDecimal.valueOf(0L)

        // OPUS policies with both fund types use the split columns 7 to 12; every other case uses
        // columns 2 to 6 with the single totals.
        if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),ignoreCase = true)
            && selectedPolicy.is_opus_policy.toString().isNotBlank()
            && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),ignoreCase = true)
        ) {
            binding.newSTPLayout.swOutLay.column2.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column3.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column4.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column5.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column6SwitchOut.visibility = View.GONE

            binding.newSTPLayout.swOutLay.tvTotalFV.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTNoOfUnits.visibility = View.GONE
            binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column7.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column8.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column9.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column10.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column11Cal.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column12.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column12Cal.visibility = View.VISIBLE

            binding.newSTPLayout.swOutLay.tvTotalCol7.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol8.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol9.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol10.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalCol12.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE

        } else {
            binding.newSTPLayout.swOutLay.column2.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column3.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column4.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column5.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column6SwitchOut.visibility = View.VISIBLE

            binding.newSTPLayout.swOutLay.tvTotalFV.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.tvTNoOfUnits.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.VISIBLE
            binding.newSTPLayout.swOutLay.column7.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column8.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column9.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column10.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column11Cal.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column12.visibility = View.GONE
            binding.newSTPLayout.swOutLay.column12Cal.visibility = View.GONE

            binding.newSTPLayout.swOutLay.tvTotalCol7.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol8.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol9.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol10.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalCol12.visibility = View.GONE
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.GONE

        }

        // Fund value adds regular and top-up values whatever the fund type, while units count only
        // the chosen type. Example: regular value 1000, top-up 500, regular units 10.5, type
        // regular: total value 1500, units 10.5000.
        if (fundDetailsList?.isNotEmpty() == true) {
            for(item in fundDetailsList) {
                var fundValue = BigDecimal.valueOf(0L)

                if (!item.regular_premium_fund_value.isNullOrBlank()) {
                    fundValue = fundValue.plus(BigDecimal(item.regular_premium_fund_value.toString()))
                    totalFundValueRP = totalFundValueRP.plus(
                        BigDecimal(item.regular_premium_fund_value.toString()))
                }

                if (!item.topup_premium_fund_value.isNullOrBlank()) {
                    fundValue = fundValue.plus(BigDecimal(item.topup_premium_fund_value.toString()))
                    totalFundValueTP = totalFundValueTP.plus(BigDecimal(item.topup_premium_fund_value.toString()))
                }

                totalFundValue = totalFundValue.plus(fundValue)
                if (!item.regular_premium_units.isNullOrBlank() && (binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.regular_fund), ignoreCase = true)
                    || binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true))) {
                    totalSwitchOut = totalSwitchOut.plus(BigDecimal(item.regular_premium_units.toString()))
                }

                if (!item.topup_premium_units.isNullOrBlank() && (binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.top_up_fund), ignoreCase = true)
                    || binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true))) {
                    totalSwitchOut = totalSwitchOut.plus(BigDecimal(item.topup_premium_units.toString()))
                }

                // overallAmount is the sum of calculated amounts and becomes the gross switch-out
                // text and the table total.
                if (!item.calculated_amount.isNullOrBlank()) {
                    overallAmount = overallAmount.plus(BigDecimal(item.calculated_amount.toString()))
                }
            }
        }



        view!!.findViewById<AppCompatTextView>(R.id.tvTotalFV).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValue.toString())
        // Units are formatted to four decimals with String.format and the default locale.
        view!!.findViewById<AppCompatTextView>(R.id.tvTNoOfUnits).text = String.format("%.4f", totalSwitchOut)
        binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(overallAmount.toString())
        view!!.findViewById<AppCompatTextView>(R.id.totalAmountValTV).text = Utility.getFormattedAmount(overallAmount.toString())
        // The final amount and switch-out column start hidden; switchOutSpinnerSuccess shows them
        // for percentage mode.
        view!!.findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol7).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValueRP.toString())
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol8).text = resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(totalFundValueTP.toString())
        view!!.findViewById<AppCompatTextView>(R.id.tvTotalCol9).text = String.format("%.4f", totalSwitchOut)


        currentFundsListAdapter.notifyDataSetChanged()
    }


    // Share of the entered amount in the total, rounded to one decimal place
    private fun calculatePercentage(enteredAmount: String?, totalAmount: String?): String {
        // Example: "2000" of "10,000" gives "20.0", and "1" of "3" gives "33.3". A blank entry
        // gives "0.0", and a blank total with an entry returns the entry unchanged.
        if (!enteredAmount.isNullOrBlank() && !totalAmount.isNullOrBlank()) {
            val value =
                ((enteredAmount.toDouble() / Utility.removeCommaFromString(totalAmount.toString())
                    .toDouble()) * 100)

            return String.format("%.1f", value).toBigDecimal().toString()
        } else {
            return if (enteredAmount.isNullOrBlank()) {
                "0.0"
            } else {
                enteredAmount
            }
        }
    }

    fun getBackupObj(): FundDetailRes? {

        // Returns a new object parsed from fundDetailBackupStr, or null when no backup is stored;
        // edits to the returned funds never touch the backup text.
        return if (fundDetailBackupStr != null) {
            gson.fromJson(fundDetailBackupStr, FundDetailRes::class.java)
        } else {
            null
        }
    }

    private fun displayAmountError() {
        // Hides both amount error texts, then sets each error flag from its adapter's checks, but
        // only while that table is visible; a hidden table keeps its previous flag.
        binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
        binding.newSTPLayout.tvGrossSwitchInAmountError.visibility = View.GONE

        // OPUS policies with both fund types need both the regular and the top-up checks to pass;
        // other cases use the adapter's single check.
        if (binding.newSTPLayout.hsFunds.visibility == View.VISIBLE) {
            // For "both" fund types on an opus policy, regular and top-up values are checked separately
            if (binding.newSTPLayout.selectFundType.text.toString().equals(
                    myContext.getString(
                        R.string.both
                    ), true
                ) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy
                    .toString()
                    .equals(getString(R.string.y), true)
            ) {
                grossSwitchOutAmountError =
                    !(currentFundsListAdapter.enteredRegularValuesAreCorrect() && currentFundsListAdapter.enteredTopUpValuesAreCorrect())
            } else {
                grossSwitchOutAmountError = !currentFundsListAdapter.enteredValuesAreCorrect()
            }
        }
        if (binding.newSTPLayout.hsSwitchInFunds.visibility == View.VISIBLE) {
            if (binding.newSTPLayout.selectFundType.text.toString().equals(
                    myContext.getString(
                        R.string.both
                    ), true
                ) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy
                    .toString()
                    .equals(getString(R.string.y), true)
            ) {
                grossSwitchInAmountError =
                    !(transferFundsListAdapter.enteredRegularValuesAreCorrect() && transferFundsListAdapter.enteredTopUpValuesAreCorrect())
            } else {
                grossSwitchInAmountError = !transferFundsListAdapter.enteredValuesAreCorrect()
            }
        }
    }

    override fun isDataLoss(): Boolean {
        // Returns true, after showing a confirmation, whenever a policy number is entered, so the
        // back press is handled here; Yes navigates back through NavUtil. An empty field returns
        // false and leaves back handling to the caller.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isNotBlank()) {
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

                    override fun onNo() {
                    }

                })
            return true
        } else {
            return false
        }
    }

    /**
     * Row callback from the switch-out adapter: "EDIT_CURRENT_AMT" recalculates totals and "VIEW"
     * shows fund details with the unit value as NAV; other tags are ignored.
     */
    private fun itemSwitchOutClicked(itemClicked: FundDetails, itemAction: String) {
        if (itemAction.equals("EDIT_CURRENT_AMT")) {
            calculateSwitchOutValues(itemClicked)
        } else if (itemAction.equals("VIEW")) {
            val fundDetails = FundDetails()
            fundDetails.sfin_code = itemClicked.sfin_code
            fundDetails.fund_name = itemClicked.fund_name
            fundDetails.nav_det = itemClicked.unit_value
            DialogUtility().displayFundDetails(myContext, fundDetails)
        }
    }

    /**
     * Row callback from the switch-in adapter: "EDIT_AMT" recalculates totals and "VIEW" shows the
     * fund with its NAV; other tags are ignored.
     */
    private fun itemSwitchInClicked(itemClicked: NewFundList, itemAction: String) {
        if (itemAction.equals("EDIT_AMT")) {
            calculateSwitchInValues(itemClicked)
        } else if (itemAction.equals("VIEW")) {
            val fundDetails = FundDetails()
            fundDetails.sfin_code = itemClicked.sfin_code
            fundDetails.fund_name = itemClicked.fund_name
            fundDetails.nav_det = itemClicked.nav
            DialogUtility().displayFundDetails(myContext, fundDetails)
        }
    }

    // Works out the switch-out totals from the fund list and the selected policy,
    // pushes them to the screen and the constants, and then validates them.
    private fun calculateSwitchOutValues(itemClicked: FundDetails) {
        Log.d("FS:SwOut itemClicked", "${itemClicked}")
        // Regular and top-up totals are always read; for OPUS policies with both fund types their
        // sum replaces the adapter's overall totals and the two amounts are stored in the shared
        // constants.
        val totalRegularPercent = currentFundsListAdapter.getTotalRegularPercent()
        val totalRegularAmount= BigDecimal("${currentFundsListAdapter.getTotalRegularAmount(true)}")
        val totalTopupPercent = currentFundsListAdapter.getTotalTopupPercent()
        val totalTopupAmount= BigDecimal("${currentFundsListAdapter.getTotalTopupAmount(true)}")
        val totalPercentVal: BigDecimal

        val grossSwitchOutAmount=if (binding.newSTPLayout.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(
                getString(R.string.y), ignoreCase = true))) {
            // The percent totals are read with !! in this branch only.
            totalPercentVal = totalRegularPercent!!.add(totalTopupPercent!!)
            val totalAmount = totalRegularAmount.add(totalTopupAmount)
            AppConstants.Constants.REGULAR_SWITCH_OUT_AMOUNT = "${totalRegularAmount}"
            AppConstants.Constants.TOPUP_SWITCH_OUT_AMOUNT = "${totalTopupAmount}"

            totalAmount
        } else {
            totalPercentVal = currentFundsListAdapter.getTotalPercent()
            val totalAmountString=currentFundsListAdapter.getTotalAmount(true).toString()
            BigDecimal(totalAmountString)
        }

        when{
            // Nothing entered keeps state 4; otherwise a failing entry check keeps state 4 and a
            // passing one opens the switch-in method at state 5.
            grossSwitchOutAmount<=BigDecimal.ZERO && totalPercentVal<=BigDecimal.ZERO->{
                displayConfig(4)
            }else->{
            displayAmountError()
            if (grossSwitchOutAmountError){
                displayConfig(4)
            }else{
                displayConfig(5)
            }
        }
            }

        // OPUS policies reject some selections: any fund with a calculated amount, or with both
        // fund types any fund with regular, top-up or both amounts calculated. The alert's OK
        // reruns switchOutSpinnerSuccess, which rebuilds the table from the backup, and the rest
        // of this method is skipped.
        val amountCalculatedForFund = currentFundsListAdapter.isAmountCalculatedForFund()
        val regularAmountCalculatedForFund = currentFundsListAdapter.isRegularAmountCalculatedForFund()
        val topupAmountCalculatedForFund = currentFundsListAdapter.isTopupAmountCalculatedForFund()
        val topupAndRegularAmountCalculatedForFund = currentFundsListAdapter.isTopupAndRegularAmountCalculatedForFund()

        when {
            !selectedPolicy.is_opus_policy.isNullOrBlank() && (selectedPolicy.is_opus_policy.equals(getString(R.string.y),ignoreCase = true)) && amountCalculatedForFund->{
                val errorText = getString(R.string.opus_switch_out_selection_error)
                showAmountAlert(errorText)
                return
            }
            !selectedPolicy.is_opus_policy.isNullOrBlank() && (selectedPolicy.is_opus_policy.equals(getString(R.string.y),ignoreCase = true) && (((binding.newSTPLayout.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), ignoreCase = true)) && ((topupAndRegularAmountCalculatedForFund) || (regularAmountCalculatedForFund) || ((topupAmountCalculatedForFund))))))->{
                val errorText = getString(R.string.opus_switch_out_selection_error)
                showAmountAlert(errorText)
                return
            }
        }
        // In flat mode the percentage totals hold amounts, so they are shown with the rupee symbol
        // and become the gross switch-out text. Example: flat entries 2000 and 3000 show a gross
        // switch-out of 5000 in Utility.getFormattedAmount's format.
        if(AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), ignoreCase = true)) {
            if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), ignoreCase = true))) {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalCol11.visibility=View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol12.visibility=View.VISIBLE

            } else {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.VISIBLE
            }
            binding.newSTPLayout.swOutLay.totalAmountValTV.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalPercentVal.toString())}"
            binding.newSTPLayout.swOutLay.tvTotalCol11.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalRegularPercent.toString())}"
            binding.newSTPLayout.swOutLay.tvTotalCol12.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalTopupPercent.toString())}"
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text="${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalPercentVal.toString())}"
        } else {
            // In percentage mode the percentage total is shown without a symbol and the gross
            // switch-out text is the calculated amount passed through
            // getFormattedAmountWithTwoDecimal.
            if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), ignoreCase = true))) {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol11.visibility=View.INVISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol12.visibility=View.INVISIBLE
            } else {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.INVISIBLE

            }
            binding.newSTPLayout.swOutLay.totalAmountValTV.text =
              Utility.getFormattedAmount(totalPercentVal.toString())

            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount("${totalRegularAmount}")}"
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount("${totalTopupAmount}")}"
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal("${grossSwitchOutAmount}"))}"

        }

        // The shared switch-out amount is the calculated total in both modes.
        AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = "${grossSwitchOutAmount}"
        binding.newSTPLayout.swOutLay.totalFinalAmountValTV.text =
            "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal("${grossSwitchOutAmount}"))}"
        // An empty shared flag means no method was picked, so the method field shows an error and
        // takes focus.
        if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG == "") {
            binding.newSTPLayout.frmSwitchOutMethod.error =
                "${getString(R.string.please_select)} ${getString(R.string.switch_out_method).removeSuffix("*")}"
            binding.newSTPLayout.selectSwitchOutFund.requestFocus()
        } else {
            binding.newSTPLayout.frmSwitchOutMethod.error = null
            binding.newSTPLayout.selectSwitchOutFund.error = null
        }
        displayAmountError()
        // Fees and GST are requested only when both gross texts are present and equal and the
        // switch-out adapter's amount is above zero; the form then moves to state 7. Otherwise the
        // fee texts are cleared, so getTotalAmount falls back to "0".
        if (!binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.isNullOrBlank() && !binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank()&&currentFundsListAdapter.getTotalAmount(true)>BigDecimal.ZERO&&binding.newSTPLayout.tvGrossSwitchOutAmountVal.text==binding.newSTPLayout.tvGrossSwitchInAmountVal.text){
            displayConfig(7)
            calculateFessGSTAPI(feesGSTReq = FeesGSTReq().apply {
                // The fee request amount is the gross switch-in text without the symbol or commas.
                amount = Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.removePrefix(
                    getString(
                        R.string.rupees_symbol
                    )
                ).trim().toString())
                feature_name = AppConstants.Constants.FSW
                policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                user_id = AppConstants.Constants.USER_ID
            })
        }else{
            clearReadOnlyData()
        }
    }

    /**
     * Recomputes the switch-in totals, refreshes the switch-in labels and errors, and requests
     * the fee and GST calculation once the gross switch-out and switch-in amounts match.
     */
    private fun calculateSwitchInValues(itemClicked: NewFundList?) {
        var totalSwitchInPercent = 0.toBigDecimal()
        var totalSwitchInAmount = 0.toBigDecimal()
        val regularSwitchInPercent = transferFundsListAdapter.getTotalRegularPercent()
        val regularSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalRegularAmount(true).toString())
        val totalTopupSwitchInPercent = transferFundsListAdapter.getTotalTopupPercent()
        val totalTopupSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalTopupAmount(true).toString())

        // OPUS policies with both fund types sum the regular and top-up totals; otherwise the
        // adapter's overall totals are used.
        if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank()) && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),true)) {
            totalSwitchInPercent =
                regularSwitchInPercent.add(totalTopupSwitchInPercent)

            totalSwitchInAmount =
                regularSwitchInAmount.add(totalTopupSwitchInAmount)
        }else {
            totalSwitchInPercent = transferFundsListAdapter.getTotalPercent()
            totalSwitchInAmount = BigDecimal(transferFundsListAdapter.getTotalAmount(true).toString())
        }
        // In flat mode the percent totals hold amounts and are shown with the symbol; the gross
        // switch-in text uses the same figure, matching how the switch-out text is built in flat
        // mode.
        if (AppConstants.Constants.SWIN_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), true)) {
            if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank()) && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),true)) {
                binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE

                binding.newSTPLayout.swInLay.totalCol5.visibility = View.VISIBLE
                binding.newSTPLayout.swInLay.totalCol6.visibility = View.VISIBLE

                binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.GONE
                binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.GONE
            }
            binding.newSTPLayout.swInLay.totalSwitchInAmount.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )
            binding.newSTPLayout.swInLay.tvTotalAmountVal.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )

            binding.newSTPLayout.swInLay.totalCol5.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(regularSwitchInPercent.toString()))
            )

            binding.newSTPLayout.swInLay.totalCol6.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalTopupSwitchInPercent.toString()))
            )

            binding.newSTPLayout.tvGrossSwitchInAmountVal.setText(
                (getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            )
        } else {
            // In percentage mode the gross switch-in text is the calculated amount passed through
            // getFormattedAmountWithTwoDecimal, as calculateSwitchOutValues does for the
            // switch-out text.
            if((binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both),true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank()) && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),true)) {
                binding.newSTPLayout.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.swInLay.tvTotalAmountVal.visibility = View.GONE

                binding.newSTPLayout.swInLay.totalCol5.visibility = View.INVISIBLE
                binding.newSTPLayout.swInLay.totalCol6.visibility = View.INVISIBLE

                binding.newSTPLayout.swInLay.totalCol5Amt.visibility = View.VISIBLE
                binding.newSTPLayout.swInLay.totalCol6Amt.visibility = View.VISIBLE
            }
            binding.newSTPLayout.swInLay.totalSwitchInAmount.setText(Utility.getFormattedAmount(totalSwitchInPercent.toString()))
            binding.newSTPLayout.swInLay.tvTotalAmountVal.setText(getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal(totalSwitchInAmount.toString())))

            binding.newSTPLayout.swInLay.totalCol5Amt.setText(
                getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(regularSwitchInAmount.toString()))

            binding.newSTPLayout.swInLay.totalCol6Amt.setText(
                getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(totalTopupSwitchInAmount.toString()))

            binding.newSTPLayout.tvGrossSwitchInAmountVal.setText(getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal(totalSwitchInAmount.toString())))
        }

        // An empty shared flag marks the method field with an error and moves focus there.
        if(AppConstants.Constants.SWIN_AMT_CAL_FLAG=="" ){
            binding.newSTPLayout.frmSwitchInMethod.error =getString(R.string.please_select) +" "+ getString(R.string.switch_in_method).removeSuffix("*")
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).requestFocus()
        }
        else {
            binding.newSTPLayout.frmSwitchInMethod.error =null
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error=null
        }


        displayAmountError()
        // The condition in calculateSwitchOutValues, inverted: any missing, zero or unequal figure
        // clears the fee texts; otherwise state 7 and a fee request follow.
        if (binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.isNullOrBlank() ||
            binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank() ||
            currentFundsListAdapter.getTotalAmount(true)<=BigDecimal.valueOf(0)||
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text!=
            binding.newSTPLayout.tvGrossSwitchInAmountVal.text) {
            clearReadOnlyData()
        }else{
            displayConfig(7)
            val feesGSTReq =
                FeesGSTReq().apply {
                    amount =
                        Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.removePrefix(
                                getString(R.string.rupees_symbol)).trim().toString())
                    feature_name = AppConstants.Constants.FSW
                    policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                    request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    user_id = AppConstants.Constants.USER_ID
                }
            calculateFessGSTAPI(feesGSTReq)
        }
    }
    private fun showAmountAlert(msgToDisplay: String) {
        // OK reruns switchOutSpinnerSuccess with the current switch-out method, so the table is
        // rebuilt from the backup and the rejected entries disappear; errors there are ignored.
        DialogUtility().showFailureAlertDialog(
            myContext, getString(R.string.alert), msgToDisplay,
            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                override fun onYes() {
                    try {
                        switchOutSpinnerSuccess(binding.newSTPLayout.selectSwitchOutFund.text.toString())
                    }
                    catch (e: Exception){}
                }

                override fun onNo() {
                }
            }
        )
    }


    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        // Without a connection only a toast is shown. Otherwise fetchFeesGst runs on the IO
        // dispatcher, and only the catch here hides the progress.
        val isInternetAvailable = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable == false) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val feesGSTService = FeesGSTService()
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        fetchFeesGst(feesGSTService, feesGSTReq)
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    private fun callPreValidationAPI(
        policyNumber: String,
        moduleName: String,
        selectedPolicyObj: List<PolicyDetails>
    ) {
        // Checks the policy for the given module, then continues like setItemValue's OPUS branch:
        // a Success status with status code 200 and a wheel_of_life of exactly
        // "InvestorSelectableStrategy" or "IS" loads the previous plan, while other strategies get
        // an alert and state 1. Any other code or status shows status_msg, or the fallback text
        // when it is null or blank.
        val isInternetAvailable = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable == false) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val req = PreValidationReq()
            req.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
            req.policyNo = policyNumber
            req.moduleName = moduleName
            val preValidation = laViewModel.getPreValidationDetails(req, myContext)
            // The fragment's view is the lifecycle owner here, so this observer ends with the
            // view.
            preValidation.observe(viewLifecycleOwner) { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        // status_code and status are compared as text, so "200" and "Success"
                        // match whatever type the fields hold; status matches ignoring case.
                        commonGenericRes = it.data as CommonGenericRes
                        if ("200".equals(
                                commonGenericRes.status_code.toString(),
                                true
                            )
                        ) {
                            if ("Success".equals(
                                    commonGenericRes.status.toString(),
                                    true
                                )
                            ) {
                                (myContext as MainActivity).showHideProgress(false)
                                if (selectedPolicy.wheel_of_life.equals(
                                        "InvestorSelectableStrategy",
                                        ignoreCase = false
                                    )
                                    || selectedPolicy.wheel_of_life.equals("IS", ignoreCase = false)
                                ) {
                                    val previousSTPReq = PreviousSTPReq()
                                    previousSTPReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                                    // selectedPolicyObj must be non-empty here; setItemValue
                                    // passes the filtered list it has already checked.
                                    previousSTPReq.policy_no = selectedPolicyObj[0].policy_ref
                                    previousSTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                                    previousSTPReq.opusFlag = if (selectedPolicyObj[0].is_opus_policy.equals(
                                                getString(R.string.y),
                                                ignoreCase = true
                                            )
                                        ) getString(R.string.y) else getString(R.string.n)
                                    getPreviousSTPService(previousSTPReq)
                                } else {
                                    displayConfig(1)
                                    DialogUtility().showFailureAlertDialog(myContext,
                                        getString(R.string.alert),
                                        getString(R.string.wheel_of_life_policy_alert_msg),
                                        resources.getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {

                                            }

                                            override fun onNo() {
                                            }
                                        })
                                }
                            } else {
                                DialogUtility().showFailureAlertDialog(
                                    myContext, myContext.getString(R.string.alert),
                                    commonGenericRes.status_msg?.ifBlank { "Unable to process your request, please retry after sometime." }
                                        ?: "Unable to process your request, please retry after sometime.", myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                        }

                                        override fun onNo() {
                                        }
                                    }
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        } else {
                            DialogUtility().showFailureAlertDialog(
                                myContext, myContext.getString(R.string.alert),
                                commonGenericRes.status_msg?.ifBlank { "Unable to process your request, please retry after sometime." }
                                    ?: "Unable to process your request, please retry after sometime.", myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                    }

                                    override fun onNo() {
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
            }
        }
    }
    // Sets up sample data and runs the screen through the test scenario selected by actionId.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // Firebase is initialised with the stored context before the sample data is built.
        Firebase.initialize(myContext)
        val transferFromList = arrayListOf<TransferFromList>()
        val currentFundsRes = FundDetailRes()
        val fund = FundDetails()
        val listFund = ArrayList<FundDetails>()
        val listNewFund = ArrayList<NewFundList>()
        fund.regular_premium_fund_value = "1000"
        fund.calculated_amount = "1000"
        fund.percentage = "100"
        fund.unit_value = "10"
        fund.fund_name = "UNIT GAIN"
        fund.fund_value = "345"
        fund.fund_id = "FDI23742983"
        listFund.add(fund)
        listNewFund.add(NewFundList(null, null, null, "", "RISE", null, null, "100"))
        currentFundsRes.fund_details = listFund
        currentFundsRes.new_funds_list = listNewFund
        // Needs at least one policy in local storage; the first one becomes the selected policy.
        selectedPolicy = TinyDB(myContext).getPolicyList()[0]
        val currentFundsRecycler: RecyclerView =
            requireView().findViewById(R.id.currentFundsRecycler)
        currentFundsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,
            false)
        // Both adapters are created here from the sample lists so that the cases below have tables
        // to read.
        currentFundsListAdapter =
            CurrentFundsListAdapter(
                currentFundsRes.fund_details as ArrayList<FundDetails>,
                myContext,
                selectedPolicy?.is_opus_policy?.run { this.isNotBlank() && this.equals(getString(R.string.y),
                    true)} ?: false, true,
                this@SystematicTransferPlanFragment
            ) { fd, str -> itemSwitchOutClicked(fd, str)}
        currentFundsRecycler.adapter = currentFundsListAdapter

        val transferFundsRecycler: RecyclerView =
            requireView().findViewById(R.id.transferFundsRecycler)
        transferFundsRecycler.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        transferFundsListAdapter =
            TransferFundsListAdapter(
                currentFundsRes.new_funds_list as ArrayList<NewFundList>,
                myContext, selectedPolicy?.is_opus_policy?.run { this.isNotBlank() && this.equals(getString(R.string.y),
                    true)} ?: false, 
            ) { fd, str -> itemSwitchInClicked(fd, str)}
        transferFundsRecycler.adapter = transferFundsListAdapter


        // Sample LOV entries give the key lookups something to match.
        switchInAllData.add(MulLovObj("FLAT AMOUNT", "FLAT_AMOUNT"))
        switchOutAllData.add(MulLovObj("FLAT AMOUNT", "FLAT_AMOUNT"))
        fundTypeAllData.add(MulLovObj("BOTH", "BOTH"))
        transferWeekAllData.add(MulLovObj("MONDAY", "MONDAY"))
        transferFreqAllData.add(MulLovObj("WEEKLY", "WEEKLY"))
        transferFromList.add(
            TransferFromList(
                "FUN23479827",
                "EQUITY",
                "1231231",
                "100",
                "NEFT",
                "FAV237482534723549723",
                "231",
                "12312312",
                "534534534",
                "2341"
            )
        )

        transferDayList.add("2")
        transferWeekList.add("monday")
        binding.newSTPLayout.tvTotalAmt.setText("20000")

        val fundType = binding.newSTPLayout.selectFundType
        fundType.setText(myContext.getString(R.string.regular_fund))

        // Set Previous STP data
        val prev = ArrayList<PreviousSTPReqDetails>()
        val transferFromList1 = arrayListOf<TransferFromList>()
        val transferToList1 = arrayListOf<TransferToList>()
        transferFromList1.add(TransferFromList(null,
            null, "10000", "30", null, null, null, "12", null, "10000"))
        transferToList1.add(TransferToList(null,
            null, "10000", "10000", "30", null, null, null, "12", null))
        prev.add(PreviousSTPReqDetails(
            "12/12/2012", "5", null, null, null,
            null, null, null, null, null, "FLAT AMOUNT",
            "FLAT AMOUNT", transferFromList1, transferToList1))
        val res = PreviousSTPRes()
        res.request_details = prev

        // The sample plan has one request with one amount on each side, so successFlow and
        // onOtpCompleted can read it.
        getSTPRes = res as PreviousSTPRes

        // Flow
        when (actionId) {
            // Each actionId drives one group of methods; unknown ids do nothing, and the result is
            // always the empty string.
            1 -> {
                setSpinners()

            }
            2 -> {
                addTextWatchers()
                installmentTextWatchers()
                stoppingDateTextWatchers()
                binding.newSTPLayout.etTransferAmount.setText("1312312")
            }
            // Case 3 selects a fixed reference; when no stored policy matches it, only the reset
            // at the start of setItemValue happens.
            3 -> {
                setItemValue("123456789")
            }
            4 -> {
                onClick(binding.btnStopSTP)
                onClick(binding.btnModifySTP)
                onClick(binding.includePolicyEntry.viewPolicyIcon)
                onClick(binding.newSTPLayout.etStoppingDate)
                onClick(binding.newSTPLayout.buttonSubmit)
            }
            5 -> {
                spinnerSelectListeners()
            }
            // Case 6 fills the form one more field at a time between calls to isValid, so each
            // call stops at a later check.
            6 -> {
                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("")
                binding.newSTPLayout.selectFundType.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("Monthly")
                binding.newSTPLayout.selectSwitchInFund.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("Monthly")
                binding.newSTPLayout.selectSwitchInFund.setText("Monthly")
                binding.newSTPLayout.etTransferFrequency.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("Monthly")
                binding.newSTPLayout.selectSwitchInFund.setText("Monthly")
                binding.newSTPLayout.etTransferFrequency.setText("Monthly")
                binding.newSTPLayout.etTransferDay.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("Monthly")
                binding.newSTPLayout.selectSwitchInFund.setText("Monthly")
                binding.newSTPLayout.etTransferFrequency.setText("Monthly")
                binding.newSTPLayout.etTransferDay.setText("Monthly")
                binding.newSTPLayout.etNoInstallments.setText("Monthly")
                binding.newSTPLayout.etStoppingDate.setText("")

                isValid()
                binding.newSTPLayout.frmFundType.visibility = View.VISIBLE
                binding.newSTPLayout.selectFundType.setText("Monthly")
                binding.newSTPLayout.selectSwitchOutFund.setText("Monthly")
                binding.newSTPLayout.selectSwitchInFund.setText("Monthly")
                binding.newSTPLayout.etTransferFrequency.setText("Monthly")
                binding.newSTPLayout.etTransferDay.setText("Monthly")
                binding.newSTPLayout.etNoInstallments.setText("NoInstallment")
                binding.newSTPLayout.etStoppingDate.setText("01/12/2021")

                isValid()
                binding.includePolicyEntry.etPolicyNo.setText("")
                isValidPolicyInput()
            }
            // Case 7 builds the request in the current mode, then again as an OPUS policy in flat
            // switch-out mode.
            7 -> {
                proceedToNext()
                AppConstants.Constants.SWOUT_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                selectedPolicy?.is_opus_policy = getString(R.string.y)
                proceedToNext()
            }
            8 -> {
                val commonGenericRes = CommonGenericRes()
                commonGenericRes.status_msg = "Success"
                commonGenericRes.srn_no = "121321"

                setStopFrequencyStatus(commonGenericRes)
            }
            9 -> {
                successFlow()
            }
            10 -> {
                showFailure()
            }
            11 -> {
                stopSTPService(StopSTPReq())
            }
            // Case 12 adds second copies of the LOV entries; the lookups still use the first
            // match.
            12 -> {
                switchInAllData.add(MulLovObj("FLAT AMOUNT", "FLAT_AMOUNT"))
                switchOutAllData.add(MulLovObj("FLAT AMOUNT", "FLAT_AMOUNT"))
                fundTypeAllData.add(MulLovObj("BOTH", "BOTH"))
                transferWeekAllData.add(MulLovObj("MONDAY", "MONDAY"))
                transferFreqAllData.add(MulLovObj("WEEKLY", "WEEKLY"))
                getFundTypeKey("BOTH")
                getTransferFreqKey("FLAT AMOUNT")
                transferDayAllData.add(MulLovObj("BOTH", "BOTH"))
                getTransferDayKey("MONDAY")
                getTransferWeekKey("MONDAY")
                getTransferFreqKey("WEEKLY")
            }
            // Case 13 sends an OTP and then reports a successful OTP at once, which starts a stop
            // request.
            13 -> {
                callSendOTP()
                onOtpCompleted(true)
            }
            14 -> {
                val res = SendOTPResNew("200","success","4",112312,"3000","success","200")
                veryOtpFlow("8989898989",res)
            }
            15 -> {
                calculateFessGSTAPI(FeesGSTReq("10000",
                    "NA","21/12/2022","21/12/2022","LifeAssist"))
                val res = FeesGSTRes()
                res.tds = "10"
                res.gst = "10"
                res.fees = "10"
                res.total = "30"
                loadFeesGSTData(res)
            }
            16 -> {
                getTotalAmount()
                loadSwitchOutFunds(listFund)
            }
            17 -> {
                changeSwitchOutTableData(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.top_up_fund))
                changeSwitchOutTableData(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                changeSwitchOutTableData(currentFundsRes)

                decideFundTypeVisibility()
                fund.regular_premium_fund_value = "0"
                listFund.add(fund)
                currentFundsRes.fund_details = listFund
                decideFundTypeVisibility()
            }
            // Case 18 runs both calculations under several flag and fund type combinations,
            // covering the flat, OPUS and both-type branches.
            18->{
                calculateSwitchInValues(currentFundsRes.new_funds_list!!.get(0))
                calculateSwitchOutValues(currentFundsRes.fund_details!!.get(0))
                AppConstants.Constants.SWOUT_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = "100"
                binding.newSTPLayout.tvGrossSwitchInAmountVal.text = "100"
                currentFundsListAdapter.getTotalAmount(true)
                calculateSwitchOutValues(currentFundsRes.fund_details!!.get(0))
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                calculateSwitchOutValues(currentFundsRes.fund_details!!.get(0))

                AppConstants.Constants.SWIN_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = "100"
                binding.newSTPLayout.tvGrossSwitchInAmountVal.text = "100"
                currentFundsListAdapter.getTotalAmount(true)
                calculateSwitchInValues(currentFundsRes.new_funds_list!!.get(0))
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                calculateSwitchInValues(currentFundsRes.new_funds_list!!.get(0))
            }
            19 ->{
                showAmountAlert("Success")
            }
            20 ->{
                setOtherSpinners()
                selectedFreqItem = "Monthly"
                setOtherSpinners()
                loadOtherSpinners()

                loadSwitchOutSpinners()
                switchOutList.add("Monthly")
                selectedPolicy?.is_opus_policy = getString(R.string.y)
                loadSwitchOutSpinners()
                switchInList.add("List1")
                selectedPolicy?.is_opus_policy = getString(R.string.n)
                loadSwitchInSpinners()
                binding.newSTPLayout.selectSwitchOutFund.setText("selected")
                loadSwitchInSpinners()

            }
            21->{
                loadSwitchInTable(currentFundsRes, true)
                loadSwitchInTable(currentFundsRes, false)
                loadSwitchInFunds(listNewFund)
            }
            // Case 22 walks every display state from 2 to 7 and every refresh flag from 1 to 7.
            22 ->{
                displayConfig(2)
                displayConfig(3)
                displayConfig(4)
                displayConfig(5)
                displayConfig(6)
                displayConfig(7)
                refreshPageContent(1)
                refreshPageContent(2)
                refreshPageContent(3)
                refreshPageContent(4)
                refreshPageContent(5)
                refreshPageContent(6)
                refreshPageContent(7)
            }
            // Case 23 rebuilds the switch-out table for a regular and then an OPUS both-type
            // selection, checks fund type visibility and percentage edge cases, and ends with the
            // data-loss prompt for a typed policy number.
            23 -> {
                loadSwitchOutTable(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                loadSwitchOutTable(currentFundsRes)
                currentFundsRes.fund_details = listFund
                decideFundTypeVisibility()

                calculatePercentage("", "")
                calculatePercentage("2000","10000")

                getBackupObj()
                binding.includePolicyEntry.etPolicyNo.setText("Ocp93012")
                isDataLoss()
            }
            24 -> {
                itemSwitchOutClicked(fund, "EDIT_CURRENT_AMT")
                itemSwitchOutClicked(fund, "VIEW")
                itemSwitchInClicked(NewFundList(
                    null,
                    null,
                    null,
                    "",
                    "RISE",
                    null,
                    null,
                    "100"), "EDIT_AMT")
                itemSwitchInClicked(NewFundList(
                    null,
                    null,
                    null,
                    "",
                    "RISE",
                    null,
                    null,
                    "100"), "VIEW")
            }
            25 -> {
                setStopFrequencyStatus(CommonGenericRes())
                callPreValidationAPI("8753845738432","Test", arrayListOf())
            }
            else -> {}
        }
        return ""
    }

    private fun toMilliSeconds(day: Long): Long {
        // Converts whole days to milliseconds: 1 day is 24 × 60 × 60 × 1000 = 86,400,000, so the
        // 15-day offset in the stopping-date example is 1,296,000,000.
        return day * 24 * 60 * 60 * 1000
    }

}
