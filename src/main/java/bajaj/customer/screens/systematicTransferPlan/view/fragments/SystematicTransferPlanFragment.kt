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

/**
 * Screen for systematic transfer plans. It lists the user's UL/ULIP policies and handles the stop,
 * modify and submit actions.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,
    OTPHandler, BackDataLossHandler {
    companion object {
        fun newInstance(): SystematicTransferPlanFragment {
            return SystematicTransferPlanFragment()
        }
    }

    private lateinit var viewModel: SystematicTransferPlanViewModel
    internal lateinit var myContext: Context
    private val laViewModel by viewModels<LAViewModel>()

    private var weeklySelected = false
    private var grossSwitchInAmountError = false
    private var grossSwitchOutAmountError = false
    private var displayFundTypeDropdown = false
    internal lateinit var binding: FragmentSystematicTransferPlanBinding
    internal var selectedPolicy: PolicyDetails? = null
    private var textWatcher: TextWatcher? = null
    private var textWatcherForStoppingDate: TextWatcher? = null
    internal var policyDropdownValues: ArrayList<String> = arrayListOf()
    private var allPolicies: ArrayList<PolicyDetails> = arrayListOf()
    private var textWatcherForInstallments: TextWatcher? = null
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    internal var transferFreList: ArrayList<String> = arrayListOf()
    internal var transferDayList: ArrayList<String> = arrayListOf()
    internal var transferWeekList: ArrayList<String> = arrayListOf()
    internal var fundTypeList: ArrayList<String> = arrayListOf()
    internal var switchInList: ArrayList<String> = arrayListOf()
    internal var switchOutList: ArrayList<String> = arrayListOf()
    private var selectedPolicyNumber = ""
    private var selectedFreqItem = ""
    private var amountCalFlagSwOut = ""
    private var amountCalFlagSwIn = ""
    internal var fundDetailRes: FundDetailRes? = null
    private var riderDetailsList: List<RiderDetails>? = null
    internal var getSTPRes: PreviousSTPRes? = null
    internal var stopSTPRes: CommonGenericRes? = null
    internal var fundDetailBackupStr: String? = null

    internal val gson = Gson()
    internal var fundTypeAllData = arrayListOf<MulLovObj>()
    internal var switchInAllData = arrayListOf<MulLovObj>()
    internal var switchOutAllData = arrayListOf<MulLovObj>()
    internal var transferFreqAllData = arrayListOf<MulLovObj>()
    internal var transferDayAllData = arrayListOf<MulLovObj>()
    internal var transferWeekAllData = arrayListOf<MulLovObj>()
    private var transferFundsListAdapter: TransferFundsListAdapter? = null
    private var riderDetailsResponse = RiderDetailsResponse()
    internal var feesGSTRes = FeesGSTRes()
    private var commonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystematicTransferPlanBinding.inflate(inflater, container, false)
        // Kept for later calls; requireContext throws if the fragment isn't attached when this
        // runs.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This ViewModel is scoped to this fragment, while laViewModel comes from the viewModels
        // delegate.
        viewModel = ViewModelProvider(this).get(SystematicTransferPlanViewModel::class.java)

        binding.includePolicyEntry.viewPolicyIcon.setOnClickListener(this)
        // Installment count entry is bound to the range 1 to 25 through InputFilterMinMax.
        binding.newSTPLayout.etNoInstallments.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "25"))

        binding.btnStopSTP.setOnClickListener(this)
        binding.btnModifySTP.setOnClickListener(this)
        // The card group, new STP form and stop/modify buttons start hidden.
        binding.cardGroup.visibility = View.GONE
        binding.newSTPLayout.newSTPPageLay.visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnStopSTP).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnModifySTP).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        // The shared label strings end in "*"; it is removed so these labels show without it.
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

        // Starts empty, so the list is never null before rider details are loaded.
        riderDetailsList = ArrayList()

        val policyList = TinyDB(myContext).policyList
        val inActivePolicies: ArrayList<PolicyDetails> = arrayListOf()

        try {
            val activePolicyStatus = Utility.getActivePolicyStatus(myContext)
            policyList.forEach {
                // A null policy_status throws here, and the catch below ends the whole scan, so
                // only policies matched before that entry are kept.
                if (activePolicyStatus.contains(it.policy_status!!.lowercase(Locale.getDefault()))) {
                    // Keeps one entry per policy_ref, even when the stored list repeats a
                    // reference.
                    if (!inActivePolicies.any { details -> details.policy_ref == it.policy_ref }) {
                        inActivePolicies.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var uniquePolicies: ArrayList<PolicyDetails> = arrayListOf()

        // With a null or empty stored list, uniquePolicies stays empty, allPolicies keeps its
        // empty start value and the dropdown gets no entries.
        if (!policyList.isNullOrEmpty()) {
            // Status names come from string resources and are matched without case, so they follow
            // the app's locale strings.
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
                    // Appends active-status policies that the resource filter missed; contains
                    // compares by PolicyDetails equality, not by policy_ref.
                    if (!uniquePolicies.contains(policy)) {
                        uniquePolicies.add(policy)
                    }
                }
            }
        }

        // allPolicies is replaced only when at least one policy passed the filters.
        if (uniquePolicies.isNotEmpty()) {
            allPolicies = uniquePolicies
            if (allPolicies.size > 0) {
                for (policy in allPolicies) {
                    if (policy.product_type.equals(
                            "UL",
                            true
                        ) || policy.product_type.equals("ULIP", true)
                    ) {
                        // Only UL and ULIP products, compared without case, reach the dropdown;
                        // the other policies stay in allPolicies but can't be picked.
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                }
            }
        }
        spinnerSelectListeners()
        addTextWatchers()
        requireView().findViewById<TextInputEditText>(R.id.etStoppingDate).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(this)

        // These shared constants outlive this fragment, so they are cleared on every creation,
        // which keeps amounts from an earlier visit out of this one.
        AppConstants.Constants.SWOUT_AMT_CAL_FLAG = ""
        AppConstants.Constants.SWIN_AMT_CAL_FLAG = ""
        AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = "0"
    }

}
