/*
 * Runs the fund switch screen for unit-linked policies. It builds a policy dropdown from the
 * cached policy list, checks the chosen policy with a pre-validation request and then loads that
 * policy's fund details. The user then picks a fund type, a switch-out method and a switch-in
 * method. Amounts are typed into two lists, CurrentFundsListAdapter for switch-out and
 * TransferFundsListAdapter for switch-in, and each edit recomputes BigDecimal totals into labels.
 * The gross switch-out and switch-in labels are the shared state that decides the visible stage
 * (displayConfig 1 to 7), whether fees and GST are requested and whether submit may go on to
 * SummaryFragment with a FundSwitchReq. Method flags and some totals are also written to
 * AppConstants.Constants fields that later steps read back, so the spinner handlers must run
 * before amounts are calculated.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.FundDetailRes
import models.MulLovObj
import models.PolicyDetails
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.FeesGSTService
import api_calls.FundDetailsService
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import java.math.BigDecimal
import java.util.ArrayList
import models.FundDetails
import models.NewFundList
import pojo.ExistingFundData
import pojo.FundDetailsReq
import pojo.FundSwitchReq
import pojo.NewFundData
import pojo.RiderDetailsRequest






/**
 * Hosts the whole fund switch flow. policySelectedFromOtherScreen, when given, is matched by
 * policy_ref to preselect a dropdown entry. The fragment is also the click listener for the submit
 * button and the policy info icon, and it answers back presses through isDataLoss. Many methods
 * cast myContext to MainActivity, so the host activity must be a MainActivity.
 */
class FundSwitchFragment(private val policySelectedFromOtherScreen: PolicyDetails? = null) : Fragment(),
    View.OnClickListener, BackDataLossHandler {

    /**
     * Assigned in onCreateView; every method that reads it must run after the view has been
     * created.
     */
    private lateinit var binding: FragmentFundSwitchBinding
    /**
     * Set from requireContext in onCreateView. It is cast to MainActivity wherever the progress
     * indicator is shown or hidden, so any other host activity would make those casts throw
     * ClassCastException.
     */
    lateinit var myContext: Context
    /**
     * Fragment-scoped view model whose live data calls supply the rider details and the
     * pre-validation result.
     */
    private val laViewModel by viewModels<LAViewModel>()
    /**
     * Copy of the constructor policy; setSpinnerVal uses its policy_ref to choose the initial
     * dropdown entry.
     */
    private var currentPolicy: PolicyDetails? = null
    /**
     * policy_ref values of the UL and ULIP policies only, in allPolicies order. It is the dropdown
     * content; when it is empty setSpinnerVal never runs, and isDataAdded also reads its size.
     */
    var policyDropdownValues = arrayListOf<String>()
    /**
     * Eligible policies after status filtering; setItemValue searches it by policy_ref to set
     * selectedPolicy.
     */
    private var allPolicies = arrayListOf<PolicyDetails>()
    /**
     * Shared Gson instance that getBackupObj uses to parse fundDetailBackupStr.
     */
    internal val gson = Gson()
    /**
     * Assigned in setItemValue and in unitTestInitiation. Reading it before a policy has been
     * matched throws UninitializedPropertyAccessException, which several callers catch and log.
     */
    private lateinit var selectedPolicy: PolicyDetails
    /**
     * Display text of the chosen switch-out method. switchOutSpinnerSuccess resets it to empty,
     * and getSwitchOutKey turns it into a key when the request is built.
     */
    private var amountCalFlagSwOut = ""
    /**
     * Display text of the chosen switch-in method. It stays empty until a non-blank value passes
     * switchInSpinnerSuccess, and getSwitchInKey later maps it to a key.
     */
    private var amountCalFlagSwIn = ""
    /**
     * Fund type display strings for the fund type dropdown. fundTypeAllData holds the matching
     * MulLovObj entries that getFundTypeKey searches by value.
     */
    var fundTypeList = arrayListOf<String>()
    var fundTypeAllData = arrayListOf<MulLovObj>()
    /**
     * Switch-in method strings. loadSwitchInSpinners may narrow them to the switch-out choice, and
     * switchInAllData backs getSwitchInKey.
     */
    var switchInList = arrayListOf<String>()
    var switchInAllData = arrayListOf<MulLovObj>()
    /**
     * Switch-out method strings. loadSwitchOutSpinners picks its first usable entry automatically,
     * and switchOutAllData backs getSwitchOutKey.
     */
    var switchOutList = arrayListOf<String>()
    var switchOutAllData = arrayListOf<MulLovObj>()

    /**
     * Public holder for a fees response; loadFeesGSTData works from its own argument, not from
     * this field.
     */
    var feesGSTRes = FeesGSTRes()
    /**
     * Last rider response. The observer in callRiderDetailsAPI stores it whatever its status code.
     */
    private var riderDetailsResponse = RiderDetailsResponse()
    /**
     * Rider list handed to the policy info dialog. onActivityCreated sets it to an empty list, so
     * the dialog has a value before any rider response arrives.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Result of the latest pre-validation. handlePreValidationResult reads status_code, status and
     * status_msg from it, including inside dialog callbacks that run later.
     */
    private var commonGenericRes = CommonGenericRes()

    /**
     * Created by loadSwitchOutTable and replaced on every reload. Most readers use !!, so any path
     * that reaches them before a fund details table is built throws NullPointerException.
     */
    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    /**
     * Created by loadSwitchInTable. switchInSpinnerSuccess, calculateSwitchInValues and
     * displayAmountError all need it to exist.
     */
    private var transferFundsListAdapter: TransferFundsListAdapter? = null

    /**
     * Written by displayAmountError from the adapters' validity checks and read by
     * calculateSwitchOutValues and onClick. A flag keeps its last value while its section is
     * hidden.
     */
    private var grossSwitchOutAmountError: Boolean = false
    private var grossSwitchInAmountError: Boolean = false
    /**
     * Tells whether some fund carries a non-zero top-up value. decideFundTypeVisibility sets it,
     * and callFundDetailsService resets it before each request.
     */
    private var displayFundTypeDropdown: Boolean = false
    /**
     * JSON copy of the fund details response. getBackupObj parses a fresh FundDetailRes from it,
     * so reloaded tables start from unedited values.
     */
    var fundDetailBackupStr: String? = null
    /**
     * Latest fund details response. refreshPageContent and decideFundTypeVisibility read it, and a
     * null value makes them skip all table work.
     */
    var fundDetailRes: FundDetailRes? = null


    /**
     * Inflates the view binding and keeps the context that the rest of the class casts to
     * MainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myContext = requireContext()
        binding = FragmentFundSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the click listeners and note texts, builds the eligible policy list from two status
     * checks over the cached policies, fills the dropdown from the UL and ULIP entries and
     * requests the list-of-values data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.buttonSubmit.setOnClickListener(this)
        // The two notes and the swipe hint are filled once here; displayConfig decides when they
        // are visible.
        binding.tvSwitchOutFundsNote.text = getString(R.string.switch_out_cal_note)
        binding.tvSwitchInFundsNote.text = getString(R.string.switch_in_cal_note)
        binding.swipeMessage.text = getString(R.string.swipe_for_more_details)
        // Stage 1 hides every section before any data arrives. With fundDetailRes still null, its
        // refresh only clears the policy, fund type, switch-in and fee fields.
        displayConfig(1)


        // The view exists at this point because onCreateView has returned, so the !! holds in the
        // normal lifecycle.
        view!!.findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        try {
            currentPolicy = policySelectedFromOtherScreen
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }

        riderDetailsList = arrayListOf()
        // Reads the cached policy list. The filter below keeps each policy whose status matches
        // any of seven string resources, ignoring case.
        val policyListFromCache = TinyDB(myContext).getPolicyList()
        var allPolicies = ArrayList<PolicyDetails>()
        if (!policyListFromCache.isNullOrEmpty()) {
            allPolicies = policyListFromCache.filter {
                it.policy_status.equals(myContext.getString(R.string.active), true)
                        || it.policy_status.equals(myContext.getString(R.string.reduced_paid_up), true)
                        || it.policy_status.equals(myContext.getString(R.string.reduced_paid_up_), true)
                        || it.policy_status.equals(myContext.getString(R.string.maturity_settlement), true)
                        || it.policy_status.equals(myContext.getString(R.string.ri), true)
                        || it.policy_status.equals(myContext.getString(R.string.paid_up), true)
                        || it.policy_status.equals(myContext.getString(R.string.issued), true)
            } as ArrayList<PolicyDetails>
        }

        // A second pass over the cache: a policy qualifies when its lower-cased status is in
        // Utility.getActivePolicyStatus, and only the first policy per policy_ref is kept. For
        // example, two cached entries with the same policy_ref and an active status give one
        // entry. A null status throws at the !!, and the catch stops the loop with the entries
        // added so far.
        val tempPolicyList: java.util.ArrayList<PolicyDetails> = ArrayList()
        try {
            val activePolicyStatus = Utility.getActivePolicyStatus(myContext)
            for (policyDetails in policyListFromCache) {
                if (activePolicyStatus.contains(policyDetails.policy_status!!.toLowerCase())) {
                    val tempList: List<PolicyDetails> = tempPolicyList.filter {
                        (it.policy_ref.equals(policyDetails.policy_ref, false))
                    }
                    if (tempList.isEmpty()) {
                        tempPolicyList.add(policyDetails)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Merges the second pass into the first and skips policies already present by equals, so a
        // policy that passes both checks appears only once.
        if (tempPolicyList.isNotEmpty()) {
            for (policyDetails in tempPolicyList) {
                if (!allPolicies.contains(policyDetails)) {
                    allPolicies.add(policyDetails)
                }
            }
        }


        // The field is replaced only when some policy qualified; otherwise it stays empty and no
        // dropdown values are added.
        if (allPolicies.isNotEmpty()) {
            this.allPolicies = allPolicies
            if (this.allPolicies.size > 0) {
                // Only unit-linked policies can switch funds
                for (policy in this.allPolicies) {
                    if (policy.product_type.equals("UL", true) ||
                        policy.product_type.equals("ULIP", true)
                    ) {
                        // A null policy_ref on a UL or ULIP policy throws here.
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                }
            }
        }

        // With no UL or ULIP policy the dropdown gets no adapter and the screen stays at stage 1.
        if (policyDropdownValues.size >= 1) {
            setSpinnerVal()
        }

        // Runs whether or not any policy was found.
        getLovList()
    }

    /**
     * Builds a fresh LovService for each call. The coroutine is launched from a scope created for
     * this call only, and this method hides the progress indicator only in its catch branch.
     */
    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // fetchLovList runs off the main thread; anything it throws comes back to the Main
                // coroutine, where the progress indicator is hidden.
                withContext(Dispatchers.IO) {
                    fetchLovList(lovService)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Fills the fee, GST and total rows from a fees response and hides rows with nothing to show.
     * fees, gst and total are unwrapped with !!, so a null in any of them throws, and fees.toInt()
     * needs a plain integer string. Example: fees "100", gst "10" and total "111" show all three
     * rows with a total of 111. The same data with total "" shows a total of 110, built from fees
     * plus GST.
     */
    internal fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        val fees = feesGSTRes!!.fees!!
        var totalFees = 0L
        if (fees.isNotBlank() && fees.toInt() > 0) {
            binding.tilFeeCharges.visibility = View.VISIBLE
            // The amount passes through comma removal and BigDecimal before toLong, so a fee of
            // "100.75" counts as 100 in the fallback total.
            totalFees = Utility.removeCommaFromString(fees.trim()).toBigDecimal().toLong()
            binding.etFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(
                        fees.trim()
                    )
                )
            )
        } else {
            binding.tilFeeCharges.visibility = View.GONE
        }
        val gst = feesGSTRes.gst!!
        var totalGst = 0L
        // The GST row depends on the fee being positive, so with fees "0" the GST row stays hidden
        // whatever gst holds.
        if (gst.isNotBlank() && fees.toInt() > 0) {
            binding.tilGst.visibility = View.VISIBLE
            totalGst = Utility.removeCommaFromString(gst.trim()).toBigDecimal().toLong()
            binding.etGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(
                        gst.trim()
                    )
                )
            )
        } else {
            binding.tilGst.visibility = View.GONE
        }
        val total = feesGSTRes.total!!
        // A total of "0" is treated like a missing total and falls through to the fees plus GST
        // sum.
        if (total.isNotBlank() && !total.equals("0", true)) {
            binding.tvTotalAmount.visibility = View.VISIBLE
            binding.etTotalAmt.setText(getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(Utility.removeCommaFromString(total.trim())))
        } else if (totalFees + totalGst > 0) {
            // No total from the service: show the sum of fees and GST instead
            binding.tvTotalAmount.visibility = View.VISIBLE
            val totalAmount = (totalFees + totalGst).toString()
            binding.etTotalAmt.setText(getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(Utility.removeCommaFromString(totalAmount)))
        } else {
            binding.tvTotalAmount.visibility = View.GONE
        }
        // The note follows the total row. INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (binding.tvTotalAmount.visibility == View.VISIBLE) {
            binding.tvFundSwitchNote.visibility = View.VISIBLE
        } else {
            binding.tvFundSwitchNote.visibility = View.INVISIBLE
        }
    }

    /**
     * Empties the fee, GST and total texts without changing their visibility. proceedToSummary
     * sends "0" for any of them left blank.
     */
    private fun clearReadOnlyData() {
        binding.etFees.setText("")
        binding.etGst.setText("")
        binding.etTotalAmt.setText("")
    }

    /**
     * Requests fees and GST for the given amount when a network is available and only shows a
     * toast otherwise. The call runs on the IO dispatcher from a Main-dispatcher coroutine, and
     * the catch hides the progress indicator when fetchFeesGst throws.
     */
    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, requireActivity().resources.getString(R.string.label_network_error))
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val feesGSTService = FeesGSTService()
            val parentJob = CoroutineScope(Dispatchers.Main)
            parentJob.launch {
                try {
                    withContext(Dispatchers.IO) {
                        fetchFeesGst(
                            feesGSTService,
                            feesGSTReq
                        )
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }
    /**
     * Configures the switch-out table columns for the fund type and the opus flag. It then sums
     * the fund values, units, calculated amounts and capital values of the given funds into the
     * total labels. Callers pass a list already filtered by fund type, so the totals cover only
     * the funds shown.
     */
    @SuppressLint("SetTextI18n")
    private fun loadSwitchOutFunds(fundDetails: List<FundDetails>?) {
        // This is the combined regular plus top-up value; the regular and top-up totals keep
        // them apart. BigDecimal keeps the decimal strings exact when summed.
        var totalSwitchOutAmount = BigDecimal.valueOf(0)
        // Regular and top-up values are also summed apart, for the split total columns 7 and 8.
        var totalRegularSwitchOutAmount = BigDecimal.valueOf(0)
        var totalTopupSwitchOutAmount = BigDecimal.valueOf(0)
        // Units are summed only for the fund type in use; see the unit checks in the loop.
        var totalUnits = BigDecimal.valueOf(0)
        // Sum of each fund's calculated_amount, shown as the gross switch-out amount.
        var totalCalculatedAmount = BigDecimal.valueOf(0)

        var capFundVal = BigDecimal.valueOf(0)
        var capFundUni = BigDecimal.valueOf(0)
        // OPUS policies with both fund types selected show the regular/top-up split columns
        binding.let { itb ->
            if (itb.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), ignoreCase = true)
                && selectedPolicy.is_opus_policy.toString().isNotBlank()
                && selectedPolicy.is_opus_policy.toString()
                    .equals(getString(R.string.y), ignoreCase = true)
            ) {
                // Split layout: the combined value, units and amount columns and their totals are
                // hidden, and the regular and top-up columns 7 to 12 with their totals are shown.
                itb.swOutLay.column2.visibility = GONE
                itb.swOutLay.column3.visibility = GONE
                itb.swOutLay.column4.visibility = GONE
                itb.swOutLay.column5.visibility = GONE
                itb.swOutLay.column6SwitchOut.visibility = GONE
                itb.swOutLay.tvTotalFV.visibility = GONE
                itb.swOutLay.tvTNoOfUnits.visibility = GONE
                itb.swOutLay.totalAmountValTV.visibility = GONE
                itb.swOutLay.column7.visibility = VISIBLE
                itb.swOutLay.column8.visibility = VISIBLE
                itb.swOutLay.column9.visibility = VISIBLE
                itb.swOutLay.column10.visibility = VISIBLE
                itb.swOutLay.column11.visibility = VISIBLE
                itb.swOutLay.column11Cal.visibility = VISIBLE
                itb.swOutLay.column12.visibility = VISIBLE
                itb.swOutLay.column12Cal.visibility = VISIBLE
                itb.swOutLay.tvTotalCol7.visibility = VISIBLE
                itb.swOutLay.tvTotalCol8.visibility = VISIBLE
                itb.swOutLay.tvTotalCol9.visibility = VISIBLE
                itb.swOutLay.tvTotalCol10.visibility = VISIBLE
                itb.swOutLay.tvTotalCol11.visibility = VISIBLE
                itb.swOutLay.tvTotalAmtCol11.visibility = VISIBLE
                itb.swOutLay.tvTotalCol12.visibility = VISIBLE
                itb.swOutLay.tvTotalAmtCol12.visibility = VISIBLE

                // For product_id "75" the value and unit headers take the accumulated strings and
                // the capital columns 15 and 16 are shown. The same step is repeated in the
                // combined branch, so it applies in either layout.
                if (selectedPolicy.product_id.equals("75", true)) {
                    itb.swOutLay.column2.text =
                        getString(R.string.accumulated_funds_values)
                    itb.swOutLay.column3.text =
                        getString(R.string.accumulated_fund_units)
                    itb.swOutLay.column15.visibility = VISIBLE
                    itb.swOutLay.column16.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol15.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol16.visibility = VISIBLE
                }
            } else {
                // Combined layout for every other case, including a blank or non-Y opus flag: the
                // combined columns show and columns 7 to 12 are hidden.
                itb.swOutLay.column2.visibility = VISIBLE
                itb.swOutLay.column3.visibility = VISIBLE
                itb.swOutLay.column4.visibility = VISIBLE
                itb.swOutLay.column5.visibility = VISIBLE
                itb.swOutLay.column6SwitchOut.visibility = VISIBLE
                itb.swOutLay.tvTotalFV.visibility = VISIBLE
                itb.swOutLay.tvTNoOfUnits.visibility = VISIBLE
                itb.swOutLay.totalAmountValTV.visibility = VISIBLE

                if (selectedPolicy.product_id.equals("75", true)) {
                    itb.swOutLay.column2.text =
                        getString(R.string.accumulated_funds_values)
                    itb.swOutLay.column3.text =
                        getString(R.string.accumulated_fund_units)
                    itb.swOutLay.column15.visibility = VISIBLE
                    itb.swOutLay.column16.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol15.visibility = VISIBLE
                    itb.swOutLay.tvTotalCol16.visibility = VISIBLE
                }
                itb.swOutLay.column7.visibility = GONE
                itb.swOutLay.column8.visibility = GONE
                itb.swOutLay.column9.visibility = GONE
                itb.swOutLay.column10.visibility = GONE
                itb.swOutLay.column11.visibility = GONE
                itb.swOutLay.column11Cal.visibility = GONE
                itb.swOutLay.column12.visibility = GONE
                itb.swOutLay.column12Cal.visibility = GONE
                itb.swOutLay.tvTotalCol7.visibility = GONE
                itb.swOutLay.tvTotalCol8.visibility = GONE
                itb.swOutLay.tvTotalCol9.visibility = GONE
                itb.swOutLay.tvTotalCol10.visibility = GONE
                itb.swOutLay.tvTotalCol11.visibility = GONE
                itb.swOutLay.tvTotalAmtCol11.visibility = GONE
                itb.swOutLay.tvTotalCol12.visibility = GONE
                itb.swOutLay.tvTotalAmtCol12.visibility = GONE
            }
        }

        // A null or empty list skips the loop, so every total label below shows zero.
        if (!fundDetails.isNullOrEmpty()) {
            fundDetails.forEach { fundDetail ->
                var subSwitchOutAmt = BigDecimal.valueOf(0)

                // Each fund's regular value goes into its subtotal and the regular total. A
                // non-numeric value makes the BigDecimal constructor throw NumberFormatException,
                // which this method does not catch.
                if (!fundDetail.regular_premium_fund_value.isNullOrBlank()) {
                    subSwitchOutAmt =
                        subSwitchOutAmt.add(BigDecimal(fundDetail.regular_premium_fund_value.toString()))
                    totalRegularSwitchOutAmount = totalRegularSwitchOutAmount.add(
                        BigDecimal(
                            fundDetail.regular_premium_fund_value.toString()
                        )
                    )
                }

                // Capital fund value and unit totals for OPUS funds
                try {
                    if (!fundDetail.capital_fund_value.isNullOrBlank()) {
                        capFundVal = capFundVal.add(
                            BigDecimal(
                                fundDetail.capital_fund_value.toString()
                            )
                        )
                    }

                    if (!fundDetail.capital_unit.isNullOrBlank()) {
                        capFundUni = capFundUni.add(
                            BigDecimal(
                                fundDetail.capital_unit.toString()
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A non-numeric capital value throws inside the try. The catch logs it and the
                    // loop goes on, keeping whatever was added before the failure.
                    Log.d("CUG ERROR: ", e.localizedMessage)
                }

                if (!fundDetail.topup_premium_fund_value.isNullOrBlank()) {
                    subSwitchOutAmt =
                        subSwitchOutAmt.add(BigDecimal(fundDetail.topup_premium_fund_value.toString()))
                    totalTopupSwitchOutAmount = totalTopupSwitchOutAmount.add(
                        BigDecimal(
                            fundDetail.topup_premium_fund_value.toString()
                        )
                    )
                }
                // Example: regular "1000" and top-up "500" give a fund subtotal of 1500. The 1500
                // is added to the combined total, while 1000 goes to the regular total and 500 to
                // the top-up total.
                totalSwitchOutAmount = totalSwitchOutAmount.add(subSwitchOutAmt)


                // With Regular selected only regular units count, with Top-up only top-up units
                // count, and with Both each fund adds both. Any other fund type text adds no
                // units.
                if (!fundDetail.regular_premium_units.isNullOrBlank()) {

                    if (binding.selectFundType.text.toString()
                            .equals(
                                myContext.getString(R.string.regular_fund),
                                ignoreCase = true
                            ) || binding.selectFundType.text.toString()
                            .equals(myContext.getString(R.string.both), ignoreCase = true)
                    ) {
                        totalUnits =
                            totalUnits.add(BigDecimal(fundDetail.regular_premium_units.toString()))
                    }
                }

                if (!fundDetail.topup_premium_units.isNullOrBlank()) {
                    if (binding.selectFundType.text.toString()
                            .equals(
                                myContext.getString(R.string.top_up_fund),
                                ignoreCase = true
                            ) || binding.selectFundType.text.toString()
                            .equals(myContext.getString(R.string.both), ignoreCase = true)
                    ) {
                        totalUnits =
                            totalUnits.add(BigDecimal(fundDetail.topup_premium_units.toString()))
                    }
                }

                // Calculated amounts are summed whatever the fund type.
                if (!fundDetail.calculated_amount.isNullOrBlank()) {
                    totalCalculatedAmount = totalCalculatedAmount.add(
                        BigDecimal(
                            fundDetail.calculated_amount.toString()
                        )
                    )
                }
            }
        }

        // The rupee symbol and the formatted combined value go to the total fund value label.
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalFV).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalSwitchOutAmount.toString()
                )
            }"
        // Formatted with four decimals in the default locale, so 12.5 shows as 12.5000.
        requireView().findViewById<AppCompatTextView>(R.id.tvTNoOfUnits).text = String.format(
            "%.4f",
            totalUnits
        )

        // Sets the gross switch-out label from the calculated amounts. grossAmountsEqual and
        // getBidPriceValue later parse this label back into a number.
        requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalCalculatedAmount.toString()
                )
            }"
        // The same sum without the rupee prefix, for the table's total row.
        requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).text =
            Utility.getFormattedAmount(totalCalculatedAmount.toString())
        // The final amount row starts hidden; switchOutSpinnerSuccessItemSelected shows it again
        // for a percentage method.
        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility =
            GONE

        // Hidden even after the combined branch above made it visible; only the percentage path
        // shows it again.
        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol7).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalRegularSwitchOutAmount.toString()
                )
            }"
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol8).text =
            "${resources.getString(R.string.rupees_symbol)} ${
                Utility.getFormattedAmount(
                    totalTopupSwitchOutAmount.toString()
                )
            }"
        // Split column 9 repeats the unit total shown in the combined layout.
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol9).text = String.format(
            "%.4f",
            totalUnits
        )

        // Capital fund value and unit totals for OPUS funds
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol15).text =
            Utility.getFormattedAmount(
                capFundVal.toString()
            )
        // Capital unit total, using the same formatter as the capital value total above.
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalCol16).text =
            Utility.getFormattedAmount(
                capFundUni.toString()
            )

        // Lets the adapter redraw after the column visibility changes.
        currentFundsListAdapter?.notifyDataSetChanged()
    }

    /**
     * Sums calculated_amount over the switch-in funds into three labels. Both sums add the same
     * values, so the total and the gross switch-in labels match. A null calculated_amount becomes
     * the string "null", which passes the blank check and makes BigDecimal throw
     * NumberFormatException; loadSwitchInTable catches it.
     */
    private fun loadSwitchInFunds(fundDetails: List<NewFundList>?) {
        var calculated_amount_sum_amount = BigDecimal.valueOf(0)
        var calculated_current_amount_sum_amount = BigDecimal.valueOf(0)
        if (!fundDetails.isNullOrEmpty()) {
            for (details in fundDetails) {
                if ("${details.calculated_amount}".isNotBlank()) {
                    calculated_amount_sum_amount =
                        calculated_amount_sum_amount.add(BigDecimal("${details.calculated_amount}"))

                    calculated_current_amount_sum_amount =
                        calculated_current_amount_sum_amount.add(BigDecimal("${details.calculated_amount}"))

                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).text = Utility
            .getFormattedAmount(calculated_amount_sum_amount.toString())
        requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).text =
            Utility
                .getFormattedAmount(
                    calculated_current_amount_sum_amount.toString()
                )
        requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text =
            resources.getString(R.string.rupees_symbol) + " " + Utility
                .getFormattedAmount(
                    calculated_current_amount_sum_amount.toString()
                )
        // Column 14 and the per-row amount total start hidden; switchInSpinnerSuccessItemSelected
        // decides whether to show them.
        requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).visibility =
            View.GONE
        // Requires transferFundsListAdapter to exist; loadSwitchInTable assigns it before calling
        // here.
        transferFundsListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Fills the policy dropdown and selects the initial policy. With a policy passed in, the last
     * entry equal to its policy_ref is chosen. Without one, a single entry is chosen automatically
     * and several entries leave nothing chosen. Example: entries ["P1","P2"] and no policy passed
     * in give index -1, so setItemValue(null) runs, finds the field blank and keeps stage 1.
     */
    private fun setSpinnerVal() {
        val items: List<String> = policyDropdownValues.toList()
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireContext(), R.layout.item_spinner, items)

        val index = if (currentPolicy != null) {
            items.indexOfLast {
                it == "${currentPolicy!!.policy_ref}"
            }
        } else {
            if (items.size == 1) {
                0
            } else {
                -1
            }
        }

        if (index != -1) {
            // The false argument sets the text without running the dropdown filter.
            requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
                .setText(adapter.getItem(index), false)
            // Selecting a policy starts pre-validation or fund details loading through
            // setItemValue.
            setItemValue(adapter.getItem(index)!!)
        } else {
            setItemValue(null)
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .setAdapter(adapter)
        // A later pick from the dropdown goes through the same setItemValue path.
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            .setOnItemClickListener { arg0, _, arg2, _ ->
                val selectedItem = arg0.getItemAtPosition(arg2).toString()
                Log.d("FS:selectedItem", arg0.getItemAtPosition(arg2).toString())
                setItemValue(selectedItem)
            }
    }

    /**
     * Chooses the switch-out methods for the policy and selects the first one straight away, which
     * runs the full switch-out setup through switchOutSpinnerSuccess. For an opus flag of Y only
     * entries equal to the flat amount string are kept; otherwise the whole list is used.
     */
    fun loadSwitchOutSpinners() {
        val items: List<String> =
            if (!switchOutList.isNullOrEmpty()) {
                if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                    // Opus policies only offer the flat amount switch-out method
                    if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                        val itemsHolder: ArrayList<String> = ArrayList()
                        switchOutList!!.forEach { item ->
                            if (item.equals(getString(R.string.flat_amount_), true)) {
                                itemsHolder.add(item)
                            }
                        }
                        itemsHolder
                    } else {
                        switchOutList!!
                    }
                } else {
                    switchOutList!!
                }
            } else {
                ArrayList()
            }

        val itemsVal: List<String> = items.toList()
        ArrayAdapter<String>(requireContext(), R.layout.item_spinner, itemsVal)

        // The first remaining item is selected automatically. An empty list, or an opus list with
        // no flat amount entry, makes this index throw IndexOutOfBoundsException.
        val selectedItem = itemsVal[0]
        // The field text is set directly, so the method is not picked by the user here.
        requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund)
            .setText(selectedItem)
        switchOutSpinnerSuccess(selectedItem)
        Log.d("TAG", "loadSwitchOutSpinners: selectedItem2 "+selectedItem)
    }

    /**
     * Applies a switch-out method. It clears the method errors, the stored method and the
     * switch-out total labels. For a non-blank method with fund details on hand, it rebuilds the
     * table from the unedited backup, moves to stage 4 and adjusts the columns for the method. The
     * switch-in methods are reloaded last so their filter follows the new switch-out method.
     * fundDetailRes is read with !!, so it must be set first.
     */
    private fun switchOutSpinnerSuccess(selectedItem: String?) {
        requireView().findViewById<TextInputLayout>(R.id.frmSwitchOutMethod).error = null
        requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).error = null

        amountCalFlagSwOut = ""
        binding.swOutLay.totalAmountValTV.text = ""
        binding.swOutLay.totalFinalAmountValTV.text = ""
        binding.swOutLay.tvTotalCol11.text = ""
        binding.swOutLay.tvTotalAmtCol11.text = ""
        binding.swOutLay.tvTotalCol12.text = ""
        binding.swOutLay.tvTotalAmtCol12.text = ""

        if (!selectedItem.isNullOrBlank() && !fundDetailRes!!.fund_details.isNullOrEmpty()) {
            // Building from getBackupObj drops any amounts already typed into the table.
            getBackupObj()?.let {
                loadSwitchOutTable(it)
            }
            // Stage 4 shows the gross switch-out amount and, through refreshPageContent(4), clears
            // the switch-in method text and the fee fields.
            displayConfig(4)

            switchOutSpinnerSuccessItemSelected(selectedItem)
            currentFundsListAdapter?.notifyDataSetChanged()
        }
        // Runs for blank methods too, so the switch-in choices are always refreshed.
        loadSwitchInSpinners()
    }

    /**
     * Stores the method, changes the switch-out columns to suit it and copies it into the global
     * SWOUT_AMT_CAL_FLAG that calculateSwitchOutValuesAdd reads. Flat amount hides the
     * percentage-specific columns and percentage shows them. Opus Y with Both uses the split
     * columns 11 and 12; every other case uses the single column6 and the final total. Any other
     * method text changes no views but is still stored.
     */
    private fun switchOutSpinnerSuccessItemSelected(selectedItem: String){
        try {
            amountCalFlagSwOut = selectedItem
            when {
                selectedItem.equals(getString(R.string.flat_amount_), true) -> {
                    // String templates turn a null opus flag into "null", which is not blank, so
                    // the Y comparison below decides the branch.
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) &&
                        !"${selectedPolicy.is_opus_policy}".isNullOrBlank()
                    ) {
                        if ("${selectedPolicy.is_opus_policy}".equals(
                                getString(
                                    R.string.y
                                ), true
                            )
                        ) {
                            // Split flat amount: the calculation subcolumns and amount totals are
                            // hidden, and the headers read as regular and top-up amounts.
                            requireView().findViewById<AppCompatTextView>(R.id.column11Cal).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.column12Cal).visibility = View.GONE
                            binding.swOutLay.column11.setText(getString(R.string.regular_fund_amount))
                            binding.swOutLay.column12.setText(getString(R.string.topup_fund_amount))
                            binding.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                            binding.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.GONE
                    }
                    currentFundsListAdapter?.notifyDataSetChanged()
                }
                selectedItem.equals(getString(R.string.percentage), true) -> {
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) &&
                        !"${selectedPolicy.is_opus_policy}".isNullOrBlank()
                    ) {
                        if ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), true)) {
                            // Split percentage: the calculation subcolumns and amount totals are
                            // shown under percentage headers.
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.column11Cal).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.column12Cal).visibility = View.VISIBLE
                            binding.swOutLay.column11.setText(getString(R.string.regular_fund_percentage))
                            binding.swOutLay.column12.setText(getString(R.string.topup_fund_percentage))
                            binding.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                            binding.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).visibility = View.VISIBLE
                    }
                    currentFundsListAdapter?.notifyDataSetChanged()
                }
            }
            // Global state read by calculateSwitchOutValuesAdd; an exception earlier in the block
            // skips this write.
            AppConstants.Constants.SWOUT_AMT_CAL_FLAG = amountCalFlagSwOut
        }catch (e: Exception){
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }
    /**
     * Binds the fund type dropdown and then loads the switch-out and switch-in methods.
     * loadSwitchOutSpinners ends in switchOutSpinnerSuccess, which already calls
     * loadSwitchInSpinners, so the switch-in adapter is built twice.
     */
    internal fun loadOtherSpinners() {

        //Fund Type Spinner

        val fundType = fundTypeList.toList<String>()

        var fundTypeAdapter =ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner,
            fundType
        )

        binding.selectFundType.setAdapter(fundTypeAdapter)

        // Picking a fund type clears its errors and moves to stage 3. The new text is already set
        // when the listener fires, so refreshPageContent(3) filters the switch-out table by it.
        binding.selectFundType.setOnItemClickListener { adapterView, view, i, l ->

            requireView().findViewById<TextInputLayout>(R.id.frmFundType).error = null
            requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).error = null
            displayConfig(3)
            Log.d("FS:fundTypeSelected", adapterView.getItemAtPosition(i).toString())
        }

        //Load Swtich Out Spinner
        loadSwitchOutSpinners()

        loadSwitchInSpinners()

    }

    /**
     * Binds the switch-in dropdown. When the opus flag is present and not Y, only entries equal to
     * the current switch-out method are offered; an opus Y policy or a blank flag gets the whole
     * list. Example: switch-out "Flat Amount" with switch-in list ["Flat Amount","Percentage"]
     * gives ["Flat Amount"] for a non-opus policy. Any exception, such as selectedPolicy not yet
     * set, is logged and leaves the previous adapter in place.
     */
    internal fun loadSwitchInSpinners() {

        try {
            var filtered: List<String> = switchInList
            if (switchInList.isNotEmpty()) {
                // If not an Opus Policy, lock Switch-In to the same Fund chosen in Switch-Out
                val isOpusPolicy = selectedPolicy.is_opus_policy
                if (!isOpusPolicy.isNullOrBlank()
                    && !isOpusPolicy.equals(getString(R.string.y), ignoreCase = true)
                ) {
                    // With no switch-out method yet, the full list is kept even for non-opus
                    // policies.
                    if (binding.selectSwitchOutFund.text.toString().isNotBlank()) {
                        filtered = switchInList.filter { switchVal ->
                            switchVal.equals(
                                binding.selectSwitchOutFund.text.toString(),
                                ignoreCase = true
                            )
                        }
                    }
                }
            }
            // Switch-In List for only spinner
            var switchInListForSpinner = ArrayAdapter<String>(
                requireContext(),
                R.layout.item_spinner,
                filtered
            )

            //Switch- In list for only spinner
            requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .setAdapter(switchInListForSpinner)

            // A pick runs switchInSpinnerSuccess with the chosen text.
            requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .setOnItemClickListener { adapterView, view, i, l ->

                    switchInSpinnerSuccess(adapterView.getItemAtPosition(i).toString())
                }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    /**
     * Requests rider details for the policy and updates riderDetailsResponse and riderDetailsList
     * when the live data reports success. The observer is registered on the MainActivity
     * lifecycle. onClick opens the policy info dialog right after this returns, passing whatever
     * riderDetailsList holds at that moment.
     */
    private fun callRiderDetailsAPI(policyNum: String) {
        try {


            val riderDetailsRequest = RiderDetailsRequest()
            riderDetailsRequest.policy_no = policyNum
            riderDetailsRequest.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            val viewModel = laViewModel
            val riderLiveData = viewModel.getPolicyRiderDetails(riderDetailsRequest, myContext)

            riderLiveData.observe(myContext as MainActivity,
                Observer { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {
                            //Parse response obj
                            val riderResponse: RiderDetailsResponse =
                                resource.data as RiderDetailsResponse

                            // A 200 status code replaces riderDetailsList; any other code
                            // stores the response and empties the list.
                            if ("200".equals(riderResponse.status_code.toString(), ignoreCase = true)
                            ) {
                                riderDetailsResponse = riderResponse
                                // A 200 response with a null rider_details_list throws at the !!
                                // inside the observer, outside this method's try.
                                riderDetailsList = riderResponse.rider_details_list!!
                            } else {
                                riderDetailsResponse = riderResponse
                                riderDetailsList = ArrayList()
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        }

                        // The loading and error states only toggle the progress indicator.
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }

                        Status.ERROR -> {
                            // Handle the error
                            (myContext as MainActivity).showHideProgress(false)
                        }

                    }
                }
            )
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message ?: "")
        }
    }

    /**
     * Applies a switch-in method. It clears the switch-in errors, the total labels and the stored
     * method. For a non-blank value it rebuilds the switch-in table, moves to stage 6, adjusts the
     * columns and copies the method into the global SWIN_AMT_CAL_FLAG read by
     * calculateSwitchInValues. A blank value only clears.
     */
    private fun switchInSpinnerSuccess(selectedSwitchInValue: String) {
        //Clear the spinner error
        val switchInError =
            requireView().findViewById<TextInputLayout>(R.id.frmSwitchInMethod)
        switchInError.error = null
        requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error =
            null
        //Reset Total Values
        binding.swInLay.totalSwitchInAmount.setText("")
        binding.swInLay.tvTotalAmountVal.setText("")
        binding.swInLay.totalCol5.setText("")
        binding.swInLay.totalCol6.setText("")
        binding.swInLay.totalCol5Amt.setText("")
        binding.swInLay.totalCol6Amt.setText("")
        amountCalFlagSwIn = ""
        if (selectedSwitchInValue.isNotBlank()) {
            val backupObj = getBackupObj()
            if (backupObj != null) {
                // The table must be rebuilt before displayConfig(6), because stage 6 calls
                // displayAmountError, which reads transferFundsListAdapter with !!. With no backup
                // and no earlier adapter, that read throws out of this method.
                loadSwitchInTable(backupObj, false)
            }
            amountCalFlagSwIn = selectedSwitchInValue
            // Stage 6 shows every section, including the submit button.
            displayConfig(6)
            switchInSpinnerSuccessItemSelected(selectedSwitchInValue)
            //Update Global Constant
            AppConstants.Constants.SWIN_AMT_CAL_FLAG = amountCalFlagSwIn
            transferFundsListAdapter!!.notifyDataSetChanged()
        }
    }
    // Shows or hides the switch-in columns and amount fields according to the selected item,
    // the selected fund type and the policy's opus flag.
    private fun switchInSpinnerSuccessItemSelected(selectedItem: String) {

        try {

            if (selectedItem.equals(
                    getString(R.string.flat_amount_),
                    ignoreCase = true
                )) {
                // Opus Y with Both: the regular and top-up columns 5 and 6 replace columns 13 and
                // 14, with amount headers and amount totals, and both combined totals are hidden.
                if (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), ignoreCase = true
                    ) && selectedPolicy.is_opus_policy.toString().isNotBlank() &&
                    selectedPolicy.is_opus_policy.toString()
                        .equals(getString(R.string.y), ignoreCase = true)
                ) {
                    binding.swInLay.column13.visibility = View.GONE
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.VISIBLE
                    binding.swInLay.column6.visibility = View.VISIBLE

                    binding.swInLay.totalCol5.visibility = View.VISIBLE
                    binding.swInLay.totalCol6.visibility = View.VISIBLE

                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.column5.text = getString(R.string.regular_fund_amount)
                    binding.swInLay.column6.text = getString(R.string.topup_fund_amount)

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                } else {

                    // Any other flat amount case uses a single column 13 with the combined
                    // switch-in amount total.
                    binding.swInLay.column13.visibility = View.VISIBLE
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.GONE
                    binding.swInLay.column6.visibility = View.GONE

                    binding.swInLay.totalCol5.visibility = View.GONE
                    binding.swInLay.totalCol6.visibility = View.GONE

                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.VISIBLE
                }
                transferFundsListAdapter!!.notifyDataSetChanged()
            } else if (selectedItem.equals(
                    getString(R.string.percentage),
                    ignoreCase = true
                )
            ) {

                // Opus Y with Both in percentage mode shows percentage headers plus amount
                // subcolumns. The percentage totals are INVISIBLE so they keep their width.
                if (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), ignoreCase = true
                    ) && selectedPolicy.is_opus_policy.toString().isNotBlank() &&
                    selectedPolicy.is_opus_policy.toString()
                        .equals(getString(R.string.y), ignoreCase = true)
                ) {
                    binding.swInLay.column13.visibility = View.GONE
                    binding.swInLay.column14.visibility = View.GONE

                    binding.swInLay.column5.visibility = View.VISIBLE
                    binding.swInLay.column6.visibility = View.VISIBLE

                    binding.swInLay.totalCol5.visibility = View.INVISIBLE
                    binding.swInLay.totalCol6.visibility = View.INVISIBLE

                    binding.swInLay.column5Amt.visibility = View.VISIBLE
                    binding.swInLay.column6Amt.visibility = View.VISIBLE

                    binding.swInLay.totalCol5Amt.visibility = View.VISIBLE
                    binding.swInLay.totalCol6Amt.visibility = View.VISIBLE

                    binding.swInLay.column5.text = getString(R.string.regular_fund_percentage)
                    binding.swInLay.column6.text = getString(R.string.topup_fund_percentage)

                    binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                    binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                } else {
                    // Any other percentage case shows columns 13 and 14 with the amount total,
                    // while the percentage total keeps its space as INVISIBLE.
                    binding.swInLay.column13.visibility = View.VISIBLE
                    binding.swInLay.column14.visibility = View.VISIBLE

                    binding.swInLay.column5.visibility = View.GONE
                    binding.swInLay.column6.visibility = View.GONE

                    binding.swInLay.totalCol5.visibility = View.GONE
                    binding.swInLay.totalCol6.visibility = View.GONE

                    binding.swInLay.column5Amt.visibility = View.GONE
                    binding.swInLay.column6Amt.visibility = View.GONE

                    binding.swInLay.totalCol5Amt.visibility = View.GONE
                    binding.swInLay.totalCol6Amt.visibility = View.GONE

                    binding.swInLay.tvTotalAmountVal.visibility = View.VISIBLE
                    binding.swInLay.totalSwitchInAmount.visibility = View.INVISIBLE
                }
                transferFundsListAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Exceptions, such as selectedPolicy not yet set, are logged and leave the columns as
            // they were.
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }

    }
    /**
     * Resolves the chosen policy and starts loading its funds. When the policy field is filled,
     * the last policy in allPolicies whose policy_ref equals the item becomes selectedPolicy.
     * Policies whose opus flag is not Y go through pre-validation first. Opus Y policies skip it
     * and go straight to the wheel-of-life check and fund details. A blank field returns the
     * screen to stage 1.
     */
    private fun setItemValue(selectedItem: String?)
    {
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        requireView().findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null

        if(requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString().isNotBlank()) {
            allPolicies.forEach { policy ->
                if (policy.policy_ref == selectedItem!!) {
                    selectedPolicy = policy
                }
            }
            // When no policy matched, selectedPolicy keeps its earlier value, so the previous
            // policy is used. When it was never set, reading it throws and the empty catch ends
            // the method.
            try {
                if (!selectedPolicy.is_opus_policy.equals(getString(R.string.y),true)) {
                    // The module name "fund-switch" is sent with the pre-validation request.
                    callPreValidationAPI(selectedItem!!, "fund-switch")
                } else {

                    // Wheel of life policies cannot switch funds, so only an alert is shown
                    if (selectedPolicy.wheel_of_life.equals(getString(R.string.wheel_of_life),true) ||
                        selectedPolicy.wheel_of_life.equals("WL",true) ||
                        selectedPolicy.wheel_of_life.equals("WOL",true) ||
                        selectedPolicy.wheel_of_life.equals("MaturityBasedStrategy",true)
                    )
                    {
                        displayConfig(1)
                        val utility = DialogUtility()
                        utility.showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.wheel_of_life_policy_alert_msg),
                            resources.getString(R.string.ok),
                            object : OnDialogOptionSelected {
                                override fun onYes() {}
                                override fun onNo() {}
                            }
                        )
                    }else{
                        // Passing true makes the fund details request load the spinners as well.
                        callFundDetailsService(true)
                    }
                }
            } catch (e: Exception) {
            }
        }else{
            // Stage 1 also clears the policy field through refreshPageContent(1).
            displayConfig(1)
        }

    }
    /**
     * Click callback from TransferFundsListAdapter. "EDIT_AMT" recomputes the switch-in totals and
     * "VIEW" opens the fund detail dialog with the fund's nav as its price; other titles are
     * ignored.
     */
    private fun itemSwitchInClicked(itemClicked: NewFundList, btnTitle: String) {
        when (btnTitle) {
            "EDIT_AMT" -> {
                calculateSwitchInValues(itemClicked)
            }
            "VIEW" -> {
                val fundDetails = FundDetails()
                fundDetails.sfin_code = itemClicked.sfin_code
                fundDetails.fund_name = itemClicked.fund_name
                fundDetails.nav_det = itemClicked.nav
                val utility = DialogUtility()
                utility.displayFundDetails(myContext, fundDetails)
            }
        }
    }
    /**
     * Click callback from CurrentFundsListAdapter. "EDIT_CURRENT_AMT" recomputes the switch-out
     * totals and "VIEW" opens the fund detail dialog, here using unit_value as the price.
     */
    private fun itemSwitchOutClicked(itemClicked: FundDetails, btnTitle: String) {
        when (btnTitle) {
            "EDIT_CURRENT_AMT" -> {
                calculateSwitchOutValues(itemClicked)
            }
            "VIEW" -> {
                val fundDetails = FundDetails()
                fundDetails.sfin_code = itemClicked.sfin_code
                fundDetails.fund_name = itemClicked.fund_name
                fundDetails.nav_det = itemClicked.unit_value
                val utility = DialogUtility()
                utility.displayFundDetails(myContext, fundDetails)
            }
        }
    }

    // Works out the switch-out totals from the current funds list
    private fun calculateSwitchOutValues(itemClicked: FundDetails) {
        // The clicked item is only logged; the totals come from the adapter as a whole.
        Log.d("FS:SwOut itemClicked", itemClicked.toString())
        var totalPercent = 0.toBigDecimal()
        var totalRemainingAmount = 0.toBigDecimal()
        val totalRegularPercent = currentFundsListAdapter?.getTotalRegularPercent()
        // The regular and top-up totals are read for every policy. A null adapter turns into the
        // string "null", and BigDecimal then throws NumberFormatException.
        val regRemainingAmount = BigDecimal(currentFundsListAdapter?.getTotalRegularAmount(true).toString())
        val totalTopupPercent = currentFundsListAdapter?.getTotalTopupPercent()
        val topUpRemainingAmount = BigDecimal(currentFundsListAdapter?.getTotalTopupAmount(true).toString())
        var selectedType = binding.selectFundType.text.toString()
        // Opus policies switching both fund types add up the regular and top-up totals
        if (selectedType.equals(myContext.getString(R.string.both),true) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),true))
        {
            // For both fund types on an opus policy, the percent and amount totals are the regular
            // plus top-up sums. The two amounts also go to global fields that isValid later
            // compares with the switch-in totals.
            totalPercent = totalRegularPercent!!.plus(totalTopupPercent!!)
            totalRemainingAmount = regRemainingAmount.plus(topUpRemainingAmount)

            AppConstants.Constants.REGULAR_SWITCH_OUT_AMOUNT = regRemainingAmount.toString()
            AppConstants.Constants.TOPUP_SWITCH_OUT_AMOUNT = topUpRemainingAmount.toString()
        }else{
            // Every other case uses the adapter's combined totals.
            totalPercent = currentFundsListAdapter!!.getTotalPercent()
            totalRemainingAmount = BigDecimal(currentFundsListAdapter!!.getTotalAmount(true).toString())
        }
        // Any positive amount or percentage re-checks the entries. Stage 4 keeps the switch-in
        // section hidden while switch-out entries are flagged, and stage 5 reveals the switch-in
        // method. Example: 500 entered with no flagged entry moves to stage 5.
        if (
            totalRemainingAmount > 0.toBigDecimal() ||
            totalPercent > 0.toBigDecimal()
        )
        {
            displayAmountError()
            if (grossSwitchOutAmountError) {
                displayConfig(4)
            }else{
                displayConfig(5)
            }
            calculateSwitchOutValuesAdd(
                totalPercent,
                totalRegularPercent,
                totalTopupPercent,
                regRemainingAmount,
                topUpRemainingAmount,
                totalRemainingAmount
            )
        } else
        {
            // With nothing entered the screen stays at stage 4, and the labels are still refreshed
            // with the zero totals.
            displayConfig(4)
            calculateSwitchOutValuesAdd(
                totalPercent,
                totalRegularPercent,
                totalTopupPercent,
                regRemainingAmount,
                topUpRemainingAmount,
                totalRemainingAmount
            )
        }
    }

    /** The gross switch-out and switch-in amounts compared as numbers (one shows ₹ 1,000, the other ₹ 1,000.00). */
    private fun grossAmountsEqual(): Boolean {
        // Reads both labels, strips commas, the rupee prefix and spaces, and parses them; text
        // that does not parse becomes null.
        val (out, into) = listOf(binding.tvGrossSwitchOutAmountVal, binding.tvGrossSwitchInAmountVal).map {
            Utility.removeCommaFromString(it.text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toBigDecimalOrNull()
        }
        // compareTo ignores scale, unlike equals. Two unparseable or blank labels count as equal,
        // which is why isValid has a separate zero check.
        return if (out == null || into == null) out == into else out.compareTo(into) == 0
    }

    /**
     * Refreshes the switch-out totals, the gross amount and its errors. When the gross switch-out
     * amount equals the switch-in amount, it also requests processing fee and GST.
     */
    private fun calculateSwitchOutValuesAdd(
        totalPerOfList: BigDecimal,
        totalRegularPerOfList: BigDecimal?,
        totalTopupPerOfList: BigDecimal?,
        totalRegularAmtOfList: BigDecimal,
        totalTopupAmtOfList: BigDecimal,
        totalAmtOfList: BigDecimal
    ) {
        try {
            // Adapter flags telling whether a combined, regular, top-up or regular-and-top-up
            // calculated amount is present; they decide whether an opus policy may go on.
            val isCalculatedRepresent = currentFundsListAdapter!!.isAmountCalculatedForFund()
            val isRegularCalculatedRepresent = currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
            val isTopupCalculatedRepresent = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
            val isRegularTopupCalculatedRepresent = currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()


            //check opus plan is selected or not
            if ((selectedPolicy.is_opus_policy.isNullOrBlank() || !(selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) || !isCalculatedRepresent) &&
                //an opus plan with both fund types must not have calculated amounts
                (selectedPolicy.is_opus_policy.isNullOrBlank() || !(selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) || !(binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && (isRegularTopupCalculatedRepresent || isRegularCalculatedRepresent || isTopupCalculatedRepresent)))
            ) {
                // The switch-out method comes from the global flag written by
                // switchOutSpinnerSuccessItemSelected, not from the field text.
                if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), true)) {
                    // The condition reduces to opus Y with Both, for which only the split flat
                    // amount totals 11 and 12 are shown.
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !(selectedPolicy.is_opus_policy.toString().isNullOrBlank() || !(selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)))
                    ) {
                        binding.swOutLay.totalAmountValTV.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                        binding.swOutLay.tvTotalCol11.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalCol12.visibility = View.VISIBLE
                    } else {
                        binding.swOutLay.totalAmountValTV.visibility = View.VISIBLE
                    }
                    // In flat amount mode the rupee labels, including the gross switch-out amount,
                    // are filled from the ...PerOfList arguments.
                    binding.swOutLay.totalAmountValTV.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(totalPerOfList.toString())
                    binding.swOutLay.tvTotalCol11.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalRegularPerOfList.toString()
                        )
                    binding.swOutLay.tvTotalCol12.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalTopupPerOfList.toString()
                        )
                    binding.tvGrossSwitchOutAmountVal.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalPerOfList.toString()
                        )
                } else {
                    // Percentage mode on opus Y with Both: the amount totals replace the
                    // percentage totals, which stay INVISIBLE to hold their space.
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !(selectedPolicy.is_opus_policy.toString().isNullOrBlank() || !(selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)))
                    ) {
                        binding.swOutLay.totalAmountValTV.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalCol11.visibility = View.INVISIBLE
                        binding.swOutLay.tvTotalCol12.visibility = View.INVISIBLE
                    } else {
                        binding.swOutLay.totalAmountValTV.visibility = View.INVISIBLE
                    }
                    // The percentage sum appears without a rupee prefix, while the gross amount
                    // uses the amount total with two decimals.
                    binding.swOutLay.totalAmountValTV.text =
                        Utility.getFormattedAmount(totalPerOfList.toString())
                    binding.swOutLay.tvTotalAmtCol11.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalRegularAmtOfList.toString()
                        )
                    binding.swOutLay.tvTotalAmtCol12.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalTopupAmtOfList.toString()
                        )
                    binding.tvGrossSwitchOutAmountVal.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            Utility.getFormattedAmountWithTwoDecimal(
                                totalAmtOfList.toString()
                            )
                        )
                }

                // Kept in a global field as the raw total, without formatting.
                AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = totalAmtOfList.toString()
                binding.swOutLay.totalFinalAmountValTV.text =
                    getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        Utility.getFormattedAmountWithTwoDecimal(totalAmtOfList.toString())
                    )
                // An empty method flag is shown as a missing switch-out method, and focus moves to
                // its field.
                if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG == "") {
                    binding.frmSwitchOutMethod.error =
                        "${getString(R.string.please_select)} ${getString(R.string.switch_out_method).removeSuffix("*")}"
                    binding.selectSwitchOutFund.requestFocus()
                } else {
                    binding.frmSwitchOutMethod.error = null
                    binding.selectSwitchOutFund.error = null
                }

                // Re-evaluates the error flags after the labels have changed.
                displayAmountError()

                // Only matching gross amounts move to stage 7 and request fees, and the switch-in
                // label supplies the amount.
                if (grossAmountsEqual()) {
                    displayConfig(7)

                    /*Calculate Processing Fee and GST with SWITCH IN AMOUNT*/
                    val feesGSTReq = FeesGSTReq()
                    // The fee amount is the switch-in label with the rupee prefix, spaces and
                    // commas removed.
                    feesGSTReq.amount =
                        Utility.removeCommaFromString(binding.tvGrossSwitchInAmountVal.text.removePrefix(getString(R.string.rupees_symbol)).trim().toString())
                    feesGSTReq.feature_name = AppConstants.Constants.FSW
                    feesGSTReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                    feesGSTReq.request_source =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    feesGSTReq.user_id = AppConstants.Constants.USER_ID
                    calculateFessGSTAPI(feesGSTReq)
                } else {
                    // A mismatch empties the fee fields, so proceedToSummary would send 0 rather
                    // than fees worked out for earlier amounts.
                    clearReadOnlyData()
                }
            } else {
                // The alert's OK reruns switchOutSpinnerSuccess, which rebuilds the switch-out
                // table from the backup.
                showAmountAlert(getString(R.string.opus_switch_out_selection_error))
            }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    /**
     * Works out the switch-in totals from the transfer fund list, shows them in the
     * total labels, validates the switch-in method and, when the gross switch-in amount
     * matches the gross switch-out amount, requests the fees and GST.
     */
    private fun calculateSwitchInValues(itemClicked: NewFundList) {

        // The transfer adapter gives the switch-in regular and top-up amounts and percentages; the
        // clicked item itself is not read.
        val totalRegularSwOutAmount = transferFundsListAdapter!!.getTotalRegularAmount(true)
        val totalRegularAmount = BigDecimal(totalRegularSwOutAmount.toString())

        val totalRegularTopUpAmount = transferFundsListAdapter!!.getTotalTopupAmount(true)
        val totalTopupAmount = BigDecimal(totalRegularTopUpAmount.toString())

        val totalRegularPercent = transferFundsListAdapter!!.getTotalRegularPercent()
        val totalTopupPercent = transferFundsListAdapter!!.getTotalTopupPercent()
        var totalPercentageValue: BigDecimal
        var totalAmountValue: BigDecimal
        when {

            // Opus Y with Both adds the regular and top-up values; every other case takes the
            // adapter's combined totals.
            binding.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), true) &&
                    !selectedPolicy.is_opus_policy.toString().isNullOrBlank() &&
                    selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true) -> {
                totalPercentageValue = totalRegularPercent.add(totalTopupPercent)
                totalAmountValue = totalRegularAmount.add(totalTopupAmount)

            }

            else -> {
                totalPercentageValue = transferFundsListAdapter!!.getTotalPercent()


                totalAmountValue =
                    BigDecimal(transferFundsListAdapter?.getTotalAmount(true).toString())
            }
        }

        // The method comes from the global flag written in switchInSpinnerSuccess.
        if (Constants.SWIN_AMT_CAL_FLAG.equals(
                getString(R.string.flat_amount_),
                true
            )
        ) {
            // Opus Y with Both in flat amount mode shows only the split totals 5 and 6.
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString()
                    .equals(getString(R.string.y), true)
            ) {
                binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                binding.swInLay.totalCol5.visibility = View.VISIBLE
                binding.swInLay.totalCol6.visibility = View.VISIBLE
                binding.swInLay.totalCol5Amt.visibility = View.GONE
                binding.swInLay.totalCol6Amt.visibility = View.GONE
            }
            // In flat amount mode every total label, including the gross switch-in amount, is
            // filled from the percentage-named totals, each with the rupee prefix.
            binding.swInLay.totalSwitchInAmount.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.tvTotalAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.totalCol5.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalRegularPercent.toString())
            )
            binding.swInLay.totalCol6.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalTopupPercent.toString()
                )
            )
            binding.tvGrossSwitchInAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )


        } else {
            // Opus Y with Both in percentage mode shows the split amount totals, while the split
            // percentage totals keep their space.
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString()
                    .equals(getString(R.string.y), true)
            ) {
                binding.swInLay.totalSwitchInAmount.visibility = View.GONE
                binding.swInLay.tvTotalAmountVal.visibility = View.GONE
                binding.swInLay.totalCol5.visibility = View.INVISIBLE
                binding.swInLay.totalCol6.visibility = View.INVISIBLE
                binding.swInLay.totalCol5Amt.visibility = View.VISIBLE
                binding.swInLay.totalCol6Amt.visibility = View.VISIBLE
            }
           // The percentage sum has no rupee prefix. The amount totals and the gross switch-in
           // amount use the amount sums, the gross one with two decimals.
           binding.swInLay.totalSwitchInAmount.setText(
                Utility.getFormattedAmount(
                    totalPercentageValue.toString()
                )
            )
            binding.swInLay.tvTotalAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        totalAmountValue.toString()
                    )
                )
            )
            binding.swInLay.totalCol5Amt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalRegularAmount.toString()
                )
            )
            binding.swInLay.totalCol6Amt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalTopupAmount.toString()
                )
            )
            binding.tvGrossSwitchInAmountVal.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        totalAmountValue.toString()
                    )
                )
            )
        }

        // An empty method flag marks the switch-in method field and moves focus to it.
        if (Constants.SWIN_AMT_CAL_FLAG == "") {
            binding.frmSwitchInMethod.error =
                getString(R.string.please_select) + " " + getString(R.string.switch_in_method).removeSuffix(
                    "*"
                )
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund)
                .requestFocus()
        } else {
            binding.frmSwitchInMethod.error = null
            view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).error = null
        }

        // Refreshes the error flags before the gross amounts are compared.
        displayAmountError()


        // When the amounts differ, clearReadOnlyData runs and no fee request is made.
        if (grossAmountsEqual()) {
            // Stage 7 keeps every section shown, and the fee request below uses the switch-in
            // amount.
            displayConfig(7)

            var feesGSTReq = FeesGSTReq()
            feesGSTReq.amount =
                Utility.removeCommaFromString(
                    binding.tvGrossSwitchInAmountVal.text.removePrefix(
                        getString(
                            R.string.rupees_symbol
                        )
                    ).trim().toString() )

            feesGSTReq.feature_name = Constants.FSW
            feesGSTReq.policy_no =
                binding.includePolicyEntry.etPolicyNo.text.toString()
            feesGSTReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            feesGSTReq.user_id = Constants.USER_ID
            calculateFessGSTAPI(feesGSTReq)
        } else {
            clearReadOnlyData()
        }

    }

    /**
     * Handles the submit button and the policy info icon. Submit first scrolls to the switch-out
     * note when switch-out entries are flagged, or else to the switch-in note. With no flags,
     * unequal gross amounts show an alert, and equal ones must pass both validations before the
     * summary is built.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmit -> {
                // Records the current feature in a global before any check, so it is set even when
                // submission is refused.
                AppConstants.Constants.setFragmentOnTransition(getString(R.string.fund_switch))
                if (grossSwitchOutAmountError || grossSwitchInAmountError) {
                    if (grossSwitchOutAmountError)
                        // Scrolls to the note's y coordinate; switch-out errors take priority over
                        // switch-in errors.
                        binding.scrollViewLayout.scrollTo(0, binding.tvSwitchOutFundsNote.y.toInt())
                    else if (grossSwitchInAmountError)
                        binding.scrollViewLayout.scrollTo(0, binding.tvSwitchInFundsNote.y.toInt())
                }
                else {
                    // Checked here and again inside isValid.
                    if (!grossAmountsEqual()) {
                        DialogUtility().showFailureAlertDialog(
                            myContext, getString(R.string.alert),
                            getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                            resources.getString(R.string.ok),
                            FundSwitchOnClickListener()
                        )
                    } else {
                        if (isValidPolicyInput() && isValid()) {
                            proceedToSummary()
                        }
                    }
                }
            }
            R.id.viewPolicyIcon -> {
                // The rider request starts and the dialog below opens at once, with the rider list
                // held at that moment.
                callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())
                // The dialog needs a policy number; a blank field shows an error and resets the
                // screen to stage 1 instead.
                if (isValidPolicyInput()) {
                    DialogUtility().policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }
        }
    }
    /**
     * Builds the FundSwitchReq for the summary screen from the visible fields and the switch-out
     * adapter, adds the switch-in funds through proceedToSummaryForFunds and navigates to
     * SummaryFragment. Navigation happens only when the switch-out adapter's list is non-empty.
     * Any exception is logged and the user stays on this screen.
     */
    private fun proceedToSummary() {
        try {

            //Preparing FundSwitchReq for Summary screen
            //Create common object required for summary screen
            val fundSwitchReq = FundSwitchReq()
            // The customer id and the portal request source come from global constants.
            fundSwitchReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            fundSwitchReq.policy_no = requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString()
            fundSwitchReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            // Blank fee, GST or total fields are sent as "0". Filled ones go through
            // Utility.removeCommaFromString and lose the rupee prefix and surrounding spaces.
            fundSwitchReq.fees_or_charges = if (binding.etFees.text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(binding.etFees.text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
            fundSwitchReq.gst = if (binding.etGst.text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(binding.etGst.text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
            fundSwitchReq.total_amount = if (binding.etTotalAmt.text.toString().isNullOrBlank()) "0"
            else Utility.removeCommaFromString(binding.etTotalAmt.text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()

            // When the fund type field is hidden, the key for Regular is sent;
            // decideFundTypeVisibility fills in Regular whenever it hides the field.
            if (binding.frmFundType.visibility == View.VISIBLE) {
                fundSwitchReq.fund_type = getFundTypeKey(binding.selectFundType.text.toString().trim())
            } else {
                fundSwitchReq.fund_type = getFundTypeKey(getString(R.string.regular_fund))
            }

            var totalGrossAmount: BigDecimal? = null

            // Both gross amounts come from the switch-out adapter, since submission already
            // required them to equal the switch-in amount. For opus Y with Both the value is the
            // regular plus top-up sum.
            if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)) {
                //Sum of Regular and Top Up
                totalGrossAmount = BigDecimal(currentFundsListAdapter!!.getTotalRegularAmount(true).toString()).add(BigDecimal(currentFundsListAdapter!!.getTotalTopupAmount(true).toString()))
                fundSwitchReq.gross_switch_in_amount = totalGrossAmount.toString()
                fundSwitchReq.gross_switch_out_amount = totalGrossAmount.toString()

            } else {
                fundSwitchReq.gross_switch_in_amount = currentFundsListAdapter!!.getTotalAmount(true).toString()
                fundSwitchReq.gross_switch_out_amount = currentFundsListAdapter!!.getTotalAmount(true).toString()
            }

            val existingFundDataList = ArrayList<ExistingFundData>()

            // The adapter's current rows, including the amounts typed into them.
            val currentAdapterList = currentFundsListAdapter!!.getUpdatedList()
            if (currentAdapterList != null && currentAdapterList.isNotEmpty()) {

                // Funds with a combined calculated amount are handled first; funds with only split
                // amounts are added only for opus Y with Both.
                currentAdapterList.forEach { i ->
                    if (!i.calculated_amount.isNullOrBlank()) {
                        val selectedItem = ExistingFundData()
                        selectedItem.fund_name = i.fund_name
                        selectedItem.sfin_id = i.sfin_code
                        selectedItem.fund_id = i.fund_id
                        // getBidPriceValue returns Y when the gross switch-out amount equals the
                        // fund's full value for the selected type, and N otherwise.
                        selectedItem.bid_price = getBidPriceValue(i.topup_premium_fund_value.toString(), i.regular_premium_fund_value.toString(), requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).text.toString())

                        // Top-up only: the calculated amount fills topup_balance, and the row's
                        // percentage fills topup_precentage.
                        if (binding.selectFundType.text.toString().equals(getString(R.string.top_up_fund), true)) {
                            selectedItem.topup_balance = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            selectedItem.calculate_amount_frontend = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            //Top up percentage
                            selectedItem.topup_precentage = i.percentage.toString()
                            // For a flat amount switch-out, the percentage is recomputed from the
                            // amount and the fund's calculated value. Example: an amount of 250 of
                            // a fund value of 1000 gives "25.00".
                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    val calculatedAmount = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                    val fundTotalAmount = Utility.removeCommaFromString(i.calculated_fund_value.toString()).trim()
                                    val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                    selectedItem.topup_precentage = percentageValue
                                }
                            }
                        }
                        // Regular and Both both fill the regular fields from the same calculated
                        // amount.
                        if (binding.selectFundType.text.toString().equals(getString(R.string.regular_fund), true) || binding.selectFundType.text.toString().equals(getString(R.string.both), true)) {
                            //Regular fund
                            if (i.calculated_amount.toString().isNullOrBlank()) selectedItem.unit_balance = "0"
                            else selectedItem.unit_balance = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            if (i.calculated_amount.toString().isNullOrBlank()) selectedItem.calculate_amount_frontend = "0"
                            else selectedItem.calculate_amount_frontend = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            selectedItem.regular_percentage = i.percentage.toString()
                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    val calculatedAmount = Utility.removeCommaFromString(i.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                    val fundTotalAmount = Utility.removeCommaFromString(i.calculated_fund_value.toString()).trim()
                                    val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                    selectedItem.regular_percentage = percentageValue
                                }
                            }
                        }
                        existingFundDataList.add(selectedItem)
                    } else if (!i.regular_calculated_amount.isNullOrBlank() || !i.top_up_calculated_amount.isNullOrBlank()) {
                        // Split amounts with no combined amount; for any other fund type or opus
                        // flag such a fund adds nothing.
                        if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !selectedPolicy.is_opus_policy.toString().isNullOrBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y), true)) {
                            val selectedItem = ExistingFundData()
                            selectedItem.fund_name = i.fund_name
                            selectedItem.sfin_id = i.sfin_code
                            selectedItem.fund_id = i.fund_id
                            selectedItem.bid_price = getBidPriceValue(i.topup_premium_fund_value.toString(), i.regular_premium_fund_value.toString(), requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).text.toString())
                            if (!i.regular_calculated_amount.toString().isNullOrBlank())
                                selectedItem.unit_balance = Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                            if (!i.top_up_calculated_amount.toString().isNullOrBlank())
                                selectedItem.topup_balance = Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()

                            //regular & top up sum both field total added
                            var totalGrossAmounts: BigDecimal? = null
                            // The frontend amount is regular plus top-up, starting from
                            // BigDecimal("0.0"). Example: 300 and 200 give "500.0".
                            totalGrossAmounts = BigDecimal(0.0.toString())
                            if (!i.regular_calculated_amount.toString().isNullOrBlank())
                                totalGrossAmounts = totalGrossAmounts.add(BigDecimal(Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()))

                            if (!i.top_up_calculated_amount.toString().isNullOrBlank())
                                totalGrossAmounts = totalGrossAmounts!!.add(BigDecimal(Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim().toString()))
                            selectedItem.calculate_amount_frontend = totalGrossAmounts.toString()

                            //pass calculate percentage value
                            if (!i.regular_percentage.toString().isNullOrBlank()) {
                                // The row's own percentages are used unless the flat amount
                                // switch-out below replaces them.
                                selectedItem.regular_percentage = i.regular_percentage.toString()
                            }
                            if (!i.top_up_percentage.toString().isNullOrBlank()) {
                                selectedItem.topup_precentage = i.top_up_percentage.toString()
                            }

                            if (!binding.selectSwitchOutFund.text.toString().isNullOrBlank()) {
                                if (binding.selectSwitchOutFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {

                                    // Each split percentage is recomputed against that part's
                                    // premium fund value, and only when both numbers are present.
                                    if (!i.regular_calculated_amount.toString().isNullOrBlank() && !i.regular_premium_fund_value.toString().isNullOrBlank()) {
                                        val calculatedAmount = Utility.removeCommaFromString(i.regular_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                        val fundTotalAmount = Utility.removeCommaFromString(i.regular_premium_fund_value.toString()).trim()
                                        val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                        selectedItem.regular_percentage = percentageValue
                                    }
                                    if (!i.top_up_calculated_amount.toString().isNullOrBlank() && !i.topup_premium_fund_value.toString().isNullOrBlank()) {
                                        val calculatedAmount = Utility.removeCommaFromString(i.top_up_calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                                        val fundTotalAmount = Utility.removeCommaFromString(i.topup_premium_fund_value.toString()).trim()
                                        val percentageValue = calculatePercentage(calculatedAmount.toString(), fundTotalAmount.toString())
                                        selectedItem.topup_precentage = percentageValue
                                    }
                                }
                            }
                            existingFundDataList.add(selectedItem)
                        }
                    }
                }
                fundSwitchReq.existing_fund_list = existingFundDataList
                // Fills new_fund_list and the method keys on the same request before the fund id
                // is chosen and navigation runs.
                proceedToSummaryForFunds(fundSwitchReq)

                if (existingFundDataList.isNotEmpty()) {

                    // The first entry with a frontend amount supplies the request's fund id and
                    // name.
                    val existingFundDataFilter = existingFundDataList.filter { it.calculate_amount_frontend.isNullOrBlank() == false }

                    if (existingFundDataFilter.isNotEmpty()) {
                        fundSwitchReq.fund_id = existingFundDataFilter[0].fund_id
                        fundSwitchReq.fund_name = existingFundDataFilter[0].fund_name
                    }
                }
                fundSwitchReq.user_id = AppConstants.Constants.USER_ID

                // Any opus value other than Y, including a blank or null one, is sent as N.
                if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                   if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), ignoreCase = true))
                       fundSwitchReq.is_opus_policy = getString(R.string.y)
                     else fundSwitchReq.is_opus_policy = getString(R.string.n)
                } else fundSwitchReq.is_opus_policy = getString(R.string.n)

                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                // Navigates with a back stack entry named after the summary string.
                NavUtil.navWithBackStack(myContext, SummaryFragment(null, fundSwitchReq), resources.getString(R.string.summary))
            }

        } catch (ex: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    /**
     * Adds the switch-in side to the request. Each transfer fund with a calculated amount becomes
     * a NewFundData entry, with top-up fields for Top-up and regular fields for Regular or Both. A
     * flat amount switch-in replaces the allocation percentage with the fund's share of the gross
     * switch-out amount. Funds with only split amounts are added for opus Y with Both. Errors are
     * logged here, so proceedToSummary still navigates with whatever was set.
     */
    private fun proceedToSummaryForFunds( fundSwitchReq:FundSwitchReq) {
        try {
            val newFundData = ArrayList<NewFundData>()
            for(fundList in transferFundsListAdapter!!.getUpdatedList().orEmpty())
            {
                if(!fundList.calculated_amount.isNullOrBlank())
                {
                    val data = NewFundData()
                    data.fund_name=fundList.fund_name
                    data.fund_id = fundList.fund_id
                    //for top_up newFundData
                    if(binding.selectFundType.text.toString().equals(getString(R.string.top_up_fund),ignoreCase = true)){
                        data.topup_amount = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                        // A blank allocation percentage is sent as "0".
                        data.topup_apportionment_percentage = if(!fundList.allocation_amount_percentage.isNullOrBlank()) fundList.allocation_amount_percentage else "0"
                        if(binding.selectSwitchInFund.text.isNotBlank())
                        {
                            if(binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_),ignoreCase = true)) {
                                // Example: 400 switched into a fund against a gross switch-out
                                // amount of 1600 gives "25.00".
                                data.topup_apportionment_percentage=calculatePercentage(Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim(),Utility.removeCommaFromString(view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim())
                            }
                        }
                    }
                    if(binding.selectFundType.text.toString().equals(getString(R.string.regular_fund),ignoreCase = true) || binding.selectFundType.text.toString().equals(getString(R.string.both),ignoreCase = true))
                    {
                        data.switch_in_amount = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                        data.apportionment_percentage = if(!fundList.allocation_amount_percentage.isNullOrBlank()) fundList.allocation_amount_percentage else "0"
                        if(binding.selectSwitchInFund.text.isNotBlank())
                        {
                            if(binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_),ignoreCase = true)) {
                                data.apportionment_percentage=calculatePercentage(Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim(),Utility.removeCommaFromString(view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()).removePrefix(getString(R.string.rupees_symbol)).trim())
                            }
                        }
                    }
                    data.calculate_amount_frontend = Utility.removeCommaFromString(fundList.calculated_amount.toString()).removePrefix(getString(R.string.rupees_symbol)).trim()
                    newFundData.add(data)
                }
                else if(!fundList.regular_calculated_amount.isNullOrBlank() || !fundList.top_up_calculated_amount.isNullOrBlank()){
                    // Opus policies switching into both fund types carry separate regular and top-up amounts
                    if(binding.selectFundType.text.toString().equals(myContext.getString(R.string.both),ignoreCase = true) && selectedPolicy.is_opus_policy.toString().isNotBlank()) {
                        if (selectedPolicy.is_opus_policy.toString()
                                .equals(getString(R.string.y), true)
                        ) {
                            val data = NewFundData()
                            data.fund_name = fundList.fund_name
                            data.fund_id = fundList.fund_id

                            // The top-up amount and percentage are copied only when present; the
                            // flat amount block below can overwrite the percentages.
                            if (!fundList.top_up_calculated_amount.isNullOrBlank()) {
                                data.topup_amount =
                                    Utility.removeCommaFromString(fundList.top_up_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            if (!fundList.top_up_percentage.isNullOrBlank()) {
                                data.topup_apportionment_percentage =
                                    fundList.top_up_percentage
                            }

                            if (fundList.regular_calculated_amount.toString().isNotBlank()) {
                                data.switch_in_amount =
                                    Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            if (fundList.regular_percentage.toString().isNotBlank()) {
                                data.apportionment_percentage = fundList.regular_percentage
                            }

                            // Flat amount switch-in: each split percentage becomes that part's
                            // share of the gross switch-out amount.
                            if (binding.selectSwitchInFund.text.isNotBlank()) {
                                if (binding.selectSwitchInFund.text.toString().equals(getString(R.string.flat_amount_), ignoreCase = true)) {
                                    if (fundList.top_up_calculated_amount.toString().isNotBlank() && view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString().isNotBlank()) {
                                        data.topup_apportionment_percentage = calculatePercentage(
                                            Utility.removeCommaFromString(fundList.top_up_calculated_amount.toString())
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim(),
                                            Utility.removeCommaFromString(
                                                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
                                            )
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim()
                                        )
                                    }

                                    if (fundList.regular_calculated_amount.toString().isNotBlank() && view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString().isNotBlank()){
                                        data.apportionment_percentage = calculatePercentage(
                                            Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim(),
                                            Utility.removeCommaFromString(
                                                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
                                            )
                                                .removePrefix(getString(R.string.rupees_symbol))
                                                .trim()
                                        )
                                    }
                                }
                            }

                            // In this branch the frontend amount is the regular part only.
                            if (fundList.regular_calculated_amount.toString().isNotBlank()) {
                                data.calculate_amount_frontend =
                                    Utility.removeCommaFromString(fundList.regular_calculated_amount.toString())
                                        .removePrefix(getString(R.string.rupees_symbol))
                                        .trim()
                            }

                            newFundData.add(data)
                        }
                    }
                }
            }
            fundSwitchReq.new_fund_list=newFundData
            // The submitter value comes from a global constant.
            fundSwitchReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            // The method keys come from the stored display values, not the field texts, so they
            // match what the spinner handlers last applied.
            fundSwitchReq.switch_in_method = getSwitchInKey(amountCalFlagSwIn)
            fundSwitchReq.switch_out_method = getSwitchOutKey(amountCalFlagSwOut)
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    // Maps the selected switch-in value to its key, keeping the value when no entry matches
    private fun getSwitchInKey(amountCalFlagSwIn: String): String {
        var key = amountCalFlagSwIn
        if (switchInAllData.isNullOrEmpty()) return key

        // The comparison ignores case; the first matching entry wins, and a null key there throws
        // at the !!.
        val filteredAmount = switchInAllData!!.filter { isMatchWithAmountFlag ->
            isMatchWithAmountFlag.value.equals(amountCalFlagSwIn, ignoreCase = true)
        }
        if (filteredAmount.isNotEmpty()) {
            key = filteredAmount[0].key!!
        }
        return key
    }
    // Maps a displayed switch-out value to its key; falls back to the given value.
    private fun getSwitchOutKey(fundTypeStr: String): String {
        // This local shadows the field of the same name, so the field is not changed.
        var amountCalFlagSwOut = ""
        if (!switchOutAllData.isNullOrEmpty()) {
            // Case-insensitive match on value; with duplicates, the first entry's key is returned.
            val filteredData = switchOutAllData!!.filter {
                it.value.equals(fundTypeStr, true)
            }
            if (filteredData.isNotEmpty()) {
                amountCalFlagSwOut = filteredData[0].key!!
            } else {
                amountCalFlagSwOut = fundTypeStr
            }
        } else {
            amountCalFlagSwOut = fundTypeStr
        }
        return amountCalFlagSwOut
    }

    // Maps a displayed fund type to its key; falls back to the given value.
    private fun getFundTypeKey(fundTypeStr: String): String {
        // The local name is reused here for the fund type key and does not touch the field.
        var amountCalFlagSwOut = ""
        if (!fundTypeAllData.isNullOrEmpty()) {
            val filteredData = fundTypeAllData!!.filter {
                it.value.equals(fundTypeStr, true)
            }
            if (filteredData.isNotEmpty()) {
                amountCalFlagSwOut = filteredData[0].key!!
            } else {
                amountCalFlagSwOut = fundTypeStr
            }
        } else {
            amountCalFlagSwOut = fundTypeStr
        }
        return amountCalFlagSwOut
    }

    // Y when the gross switch-out amount equals the whole value of the selected fund type, else N.
    private fun getBidPriceValue(
        topUpPremiumFundValue: String,
        regularPremiumFundValue: String,
        selectedFundType: String
    ): String {
        // The gross switch-out label is parsed after comma and rupee removal. Blank text makes
        // BigDecimal throw NumberFormatException, which proceedToSummary catches.
        val grossSwitchOutAmountVal =
            Utility.removeCommaFromString(
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
            )
                .removePrefix(
                    getString(R.string.rupees_symbol)
                )
                .trim()
        // toLong drops decimals, so 1000.75 and 1000 compare as equal.
        val grossSwitchOutAmount = BigDecimal(grossSwitchOutAmountVal).toLong()
        val topUpAmount = BigDecimal(topUpPremiumFundValue.trim()).toLong()
        val regularAmount = BigDecimal(regularPremiumFundValue.trim()).toLong()
        // bothAmount stays 0 unless both parts are positive, so a fund with no top-up value never
        // matches under Both.
        var bothAmount = 0L
        if (topUpAmount > 0 && regularAmount > 0) {
            bothAmount = topUpAmount + regularAmount
        }
        if (selectedFundType.equals(getString(R.string.regular_fund), true)) {
            return if (grossSwitchOutAmount == regularAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        } else if (selectedFundType.equals(getString(R.string.top_up_fund), true)) {
            return if (grossSwitchOutAmount == topUpAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        } else {
            // Example: a gross of 1500 with regular 1000 and top-up 500 under Both gives Y; a
            // gross of 1000 gives N.
            return if (grossSwitchOutAmount == bothAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        }
    }

    /**
     * Checks only that a policy number is entered. A blank field gets the error and focus and
     * moves to stage 1, which also clears the dependent fields through refreshPageContent(1).
     */
    private fun isValidPolicyInput(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null

        if (binding.includePolicyEntry.etPolicyNo.text.toString().isBlank()) {
            binding.includePolicyEntry.tilPolicyNo.error =
                getString(R.string.please_select) + " " + getString(R.string.policy_number)
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            displayConfig(1)
            return false
        }

        return true
    }


    /**
     * Runs the submit checks in order and stops at the first failure. The policy must be present
     * and not the placeholder, the fund type filled when its field shows, and both methods chosen.
     * The gross amounts must be equal and non-zero, the opus calculated-amount rules must hold
     * and, for opus Y with Both, the stored switch-out amounts must match the switch-in totals.
     * Most failures set a field error or an alert before returning false.
     */
    private fun isValid(): Boolean {
        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        view!!.findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null
        view!!.findViewById<TextInputLayout>(R.id.frmFundType).error = null
        view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).error = null
        if (!TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text) &&
            view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString() != resources.getString(
                R.string.please_select
            )
        ) {
            if (view!!.findViewById<TextInputLayout>(R.id.frmFundType).visibility == View.VISIBLE &&
                TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).text)
            ) {
                view!!.findViewById<TextInputLayout>(R.id.frmFundType).error =
                    getString(R.string.field_cannot_be_empty)
                view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).requestFocus()
                return false
            } else if (TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text)) {
                view!!.findViewById<TextInputLayout>(R.id.frmSwitchOutMethod).error =
                    getString(R.string.please_select) + " " + getString(
                        R.string.switch_out_method
                    ).removeSuffix("*")
                view!!.findViewById<TextInputEditText>(R.id.selectSwitchOutFund).requestFocus()
                return false
            } else if (TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).text)) {
                view!!.findViewById<TextInputLayout>(R.id.frmSwitchInMethod).error =
                    getString(R.string.please_select) + " " + getString(
                        R.string.switch_in_method
                    ).removeSuffix("*")
                view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).requestFocus()
                return false
            } else if (!grossAmountsEqual()) {
                val alertMsg = getString(R.string.gross_amounts_error)
                showAmountAlert(alertMsg)
                return false
            } else if (grossAmountsEqual() &&
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text.toString()
                    .removePrefix("₹").trim()
                    .toBigDecimalOrNull()?.signum() == 0
            ) {
                // Reached for equal amounts whose switch-in label parses to zero. Equal blank
                // labels parse to null and pass this check. The rupee symbol here is a literal,
                // not the string resource.
                val alertMsg = "Gross switch in and gross switch out amount cannot be zero"
                showAmountAlert(alertMsg)
                return false
            }
            // The same adapter flags as in calculateSwitchOutValuesAdd, so the opus rules are
            // checked again at submit.
            val isMaturedAmtCalculated = currentFundsListAdapter!!.isAmountCalculatedForFund()
            val isRegularAmtCalculated =
                currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
            val isTopupAmtCalculated = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
            val isBothAmtCalculated =
                currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()
            if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                if (selectedPolicy.is_opus_policy
                        .equals(getString(R.string.y), true) && isMaturedAmtCalculated
                ) {
                    val alertMsg = getString(R.string.opus_switch_out_selection_error)
                    showAmountAlert(alertMsg)
                    return false
                }
            }

            if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
                if (selectedPolicy.is_opus_policy.equals(
                        getString(R.string.y), true
                    ) && (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), true
                    )) && (isBothAmtCalculated || isRegularAmtCalculated || isTopupAmtCalculated)
                ) {
                    val alertMsg = getString(R.string.opus_switch_out_selection_error)
                    showAmountAlert(alertMsg)
                    return false
                }
            }

            // Invalid only when neither the regular nor the top-up total matches its switch-out amount
            if (!selectedPolicy.is_opus_policy
                    .isNullOrBlank() && selectedPolicy.is_opus_policy
                    .equals(getString(R.string.y), true) && binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && (BigDecimal(
                    Constants.REGULAR_SWITCH_OUT_AMOUNT.toString()
                ) != transferFundsListAdapter?.getTotalRegularAmount(true) && BigDecimal(
                    Constants.TOPUP_SWITCH_OUT_AMOUNT
                ) != transferFundsListAdapter?.getTotalTopupAmount(true))
            ) {
                // Fails without an alert or a field error.
                return false
            }

            return true
        }
        // Reached when the policy field is blank or holds the placeholder text.
        view!!.findViewById<TextInputLayout>(R.id.tilPolicyNo).error =
            getString(R.string.please_select) + " " + getString(R.string.policy_number)
        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).requestFocus()
        displayConfig(1)
        return false
    }


    /**
     * Shows a failure alert. Pressing OK reruns switchOutSpinnerSuccess with the current method,
     * which rebuilds the switch-out table from the backup and so discards entered amounts.
     * Exceptions from that reset are swallowed.
     */
    private fun showAmountAlert(msgToDisplay: String) {
        DialogUtility().showFailureAlertDialog(
            myContext,
            (getString(R.string.alert)),
            msgToDisplay,
            (resources.getString(R.string.ok)),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    try {
                        switchOutSpinnerSuccess(binding.selectSwitchOutFund.text.toString())
                    } catch (e: Exception) {

                    }
                }

                override fun onNo() {
                }
            }
        )
    }

    /**
     * Requests the fund details for the trimmed policy number on the IO dispatcher. loadSpinners
     * is passed through to fetchFundDetails, and the catch only hides the progress indicator.
     */
    private fun callFundDetailsService(loadSpinners: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val fundDetailsService = FundDetailsService()
        displayFundTypeDropdown = false

        val fundReq = FundDetailsReq()
        fundReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
        fundReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        fundReq.user_id = AppConstants.Constants.USER_ID
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchFundDetails(fundDetailsService, fundReq, loadSpinners)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Builds a new CurrentFundsListAdapter over the response's fund list, passing the opus flag,
     * the fragment and selectedPolicy. It then filters the rows by fund type and fills the totals
     * through changeSwitchOutTableData. An empty fund list leaves the old adapter in place; errors
     * are logged.
     */
    private fun loadSwitchOutTable(fundDetails: FundDetailRes) {
        try {
            if (!fundDetails.fund_details.isNullOrEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                currentFundsListAdapter = CurrentFundsListAdapter(
                    fundDetails.fund_details!! as ArrayList<FundDetails>,
                    myContext,
                    selectedPolicy.is_opus_policy.isNullOrBlank().not() && selectedPolicy.is_opus_policy.equals(getString(R.string.y), true),
                    false,
                    this,
                    selectedPolicy
                ) { itemClicked: FundDetails, str: String -> itemSwitchOutClicked(itemClicked, str) }
                view!!.findViewById<RecyclerView>(R.id.currentFundsRecycler).adapter =
                    currentFundsListAdapter

                changeSwitchOutTableData(fundDetails)
            }
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    /**
     * Builds the switch-in rows. New funds whose sfin_code is not already held are added only when
     * the switch-out list exists. Held funds with a blank or "0" calculated amount are added next,
     * skipping sfin_codes already listed. Example: held A (500 entered) and B (blank) with new
     * funds A and C give [C, B]. The adapter is then replaced or updated and the totals refreshed.
     */
    private fun loadSwitchInTable(
        fundDetailsReceived: FundDetailRes,
        updateFlag: Boolean = false
    ) {
        try {
            // Reads currentFundsListAdapter with !!, so the switch-out table must be built first;
            // a missing adapter is caught and logged.
            val oldCurrentFundList = currentFundsListAdapter!!.getUpdatedList()
            val newFundsList = ArrayList<NewFundList>()
            newFundsList.clear()

            // With nothing to offer, the previous switch-in adapter and totals stay.
            if (fundDetailsReceived.new_funds_list.isNullOrEmpty() && oldCurrentFundList.isNullOrEmpty()) {
                return
            }

            if(fundDetailsReceived.new_funds_list.isNullOrEmpty().not()){
                for (list in fundDetailsReceived.new_funds_list!!) {
                    if (oldCurrentFundList.isNullOrEmpty().not()) {
                        if (oldCurrentFundList!!.filter { it.sfin_code == list.sfin_code }
                                .isNullOrEmpty()) {
                            newFundsList.add(list)
                        }
                    }
                }
            }

            if (oldCurrentFundList.isNullOrEmpty().not()) {
                for (details in oldCurrentFundList!!) {
                    // A held fund counts as not being switched out when its calculated amount is
                    // blank or exactly "0".
                    if (details.calculated_amount.isNullOrBlank() || details.calculated_amount == "0") {
                        // The held fund's net allocation becomes its switch-in allocation
                        // percentage.
                        val newList = NewFundList().apply {
                            allocation_amount_percentage = details.net_allocation
                            fund_id = details.fund_id
                            fund_name = details.fund_name
                            nav = details.unit_value
                            sfin_code = details.sfin_code
                        }

                        if (newFundsList.filter { it.sfin_code == details.sfin_code }
                                .isNullOrEmpty()) {
                            newFundsList.add(newList)
                        }
                    }
                }
            } else {
                // Without held funds no rows are added and the screen drops to stage 5.
                displayConfig(5)
            }

            if (updateFlag) {
                // A true updateFlag keeps the existing adapter and swaps its data; false builds a
                // new adapter and layout manager.
                transferFundsListAdapter?.updateDataList(newFundsList, binding.selectFundType.text.toString())
            } else {
                view!!.findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                transferFundsListAdapter = TransferFundsListAdapter(
                    newFundsList,
                    myContext,
                    selectedPolicy.is_opus_policy.isNullOrBlank().not() && selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)
                ) { itemClicked: NewFundList, str: String -> itemSwitchInClicked(itemClicked, str) }

                view!!.findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter =
                    transferFundsListAdapter
            }
            // The adapter learns the fund type before the totals for the new list are summed.
            transferFundsListAdapter!!.updateFundType(binding.selectFundType.text.toString().trim())

            loadSwitchInFunds(newFundsList)
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

    // Shows or hides the fund switch screen's views for the given display state, then refreshes the page.
    private fun displayConfig(displayFlag: Int) {
        // Stages build on each other. Stage 1 hides everything, 2 shows only the fund table, 3
        // adds the switch-out method, 4 adds the gross switch-out amount and note, 5 adds the
        // switch-in method, and 6 and 7 show all sections with submit. Each stage then runs
        // refreshPageContent with the same number.
        when (displayFlag) {
            1 -> {
                // Only stage 1 changes the fund type header and field; later stages leave them to
                // decideFundTypeVisibility.
                binding.tvFundSwitch.visibility = View.GONE
                binding.frmFundType.visibility = View.GONE
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                binding.hsFunds.visibility = View.GONE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.GONE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(1)
            }

            2 -> {
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(2)
            }

            3 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(3)
            }

            4 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(4)
            }

            5 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                // Stage 5 shows the switch-in method but not its table or gross amount.
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(5)

            }

            6 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                binding.hsSwitchInFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.buttonSubmit.visibility = View.VISIBLE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.VISIBLE

                // Runs after the visibility changes, because displayAmountError checks whether
                // each fund table is visible.
                displayAmountError()
                refreshPageContent(6)
            }

            7 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                binding.hsSwitchInFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.buttonSubmit.visibility = View.VISIBLE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.VISIBLE
                displayAmountError()
                // Stage 7 is entered just before a fee request, so its refresh clears any older
                // fee figures first.
                refreshPageContent(7)
            }

            else -> {}
        }
    }

    /**
     * Clears the fields that depend on the new stage and reloads tables from fundDetailRes. Stage
     * 1 clears the policy, fund type and switch-in method and rebuilds both tables. Stage 2 clears
     * the fund type and switch-in method and refilters. Stage 3 clears the switch-in method and
     * refilters. Stages 4 and 5 clear the switch-in method, and every stage clears the fee fields.
     */
    private fun refreshPageContent(refreshFlag: Int) {
        when (refreshFlag) {
            1 -> {
                // Clearing the policy number means any return to stage 1 also forgets the typed or
                // selected policy.
                binding.includePolicyEntry.etPolicyNo.setText("")
                binding.selectFundType.setText("")
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        // The switch-out table is rebuilt before the switch-in table because
                        // loadSwitchInTable reads the switch-out adapter.
                        loadSwitchOutTable(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response, false)
                    }
                }
                clearReadOnlyData()
            }

            2 -> {
                binding.selectFundType.setText("")
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        // Refilters by the fund type just cleared; an empty type text matches no
                        // filter branch, so the switch-out table gets no rows.
                        changeSwitchOutTableData(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response)
                    }
                }
                clearReadOnlyData()
            }

            3 -> {
                binding.selectSwitchInFund.setText("")
                fundDetailRes?.let { response ->
                    if (!response.fund_details.isNullOrEmpty()) {
                        changeSwitchOutTableData(response)
                    }
                    if (!response.new_funds_list.isNullOrEmpty()) {
                        loadSwitchInTable(response)
                    }
                }
                clearReadOnlyData()
            }

            4 -> {
                binding.selectSwitchInFund.setText("")
                clearReadOnlyData()
            }

            5 -> {
                binding.selectSwitchInFund.setText("")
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
     * Chooses between the fund type step and a fixed Regular type. When the dropdown shows, stage
     * 2 waits for the user's choice. When it is hidden, the type is set to Regular and stage 3
     * filters the table by it. fund_details is read with !!, so a response without a fund list
     * throws. Example: all top-up values blank or "0" give Regular and stage 3.
     */
    internal fun decideFundTypeVisibility() {
        fundDetailRes?.let { fundDetailRes ->
            // The fund type dropdown is only shown when some fund holds a top-up value
            if (fundDetailRes.fund_details!!.filter {
                    !it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0"
                }.isNotEmpty()) {
                displayFundTypeDropdown = true
            } else {
                displayFundTypeDropdown = false
            }

            if (displayFundTypeDropdown) {
                binding.tvFundSwitch.visibility = View.VISIBLE
                binding.frmFundType.visibility = View.VISIBLE
                displayConfig(2)
            } else {
                binding.tvFundSwitch.visibility = View.GONE
                binding.frmFundType.visibility = View.GONE
                // The text is set before displayConfig(3) so that the refresh filters by Regular.
                binding.selectFundType.setText(getString(R.string.regular_fund))
                displayConfig(3)
            }
        }
    }

    /**
     * Filters the held funds by the selected fund type and refreshes the table and its totals.
     * Regular keeps funds with a regular value, Top-up those with a top-up value, and Both those
     * with both. The strings "0" and "00" count as no value, and any other type text keeps no
     * fund. Example: regular "1000" with top-up "0" stays under Regular and is dropped under Both.
     */
    private fun changeSwitchOutTableData(fundDetailRes: FundDetailRes) {
        val selectedFundType = binding.selectFundType.text.toString().trim()
        Log.d("FS:selectedFundType:", selectedFundType)

        if (!fundDetailRes.fund_details.isNullOrEmpty()) {
            val filteredList = arrayListOf<FundDetails>()
            filteredList.clear()
            fundDetailRes.fund_details!!.forEach {
                if (selectedFundType.equals(getString(R.string.regular_fund), true)) {
                    if (!it.regular_premium_fund_value.isNullOrBlank() && it.regular_premium_fund_value != "0" && it.regular_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                } else if (selectedFundType.equals(getString(R.string.top_up_fund), true)) {
                    if (!it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0" && it.topup_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                } else if (selectedFundType.equals(getString(R.string.both), true)) {
                    if (!it.topup_premium_fund_value.isNullOrBlank() && it.topup_premium_fund_value != "0" && it.topup_premium_fund_value != "00" && !it.regular_premium_fund_value.isNullOrBlank() && it.regular_premium_fund_value != "0" && it.regular_premium_fund_value != "00") {
                        filteredList.add(it)
                    }
                }
            }

            //Populate filtered list
            try {
                // Totals are computed from the filtered list before the adapter receives it.
                loadSwitchOutFunds(filteredList)
                currentFundsListAdapter?.updateFundType(binding.selectFundType.text.toString().trim())
                currentFundsListAdapter?.updateDataList(
                    filteredList, binding.selectFundType.text.toString()
                )
                currentFundsListAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // On failure the switch-out method is hidden, an error is shown and the fund type
                // is cleared without filtering, so the user picks again.
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                Utility.displayError(
                    myContext,
                    "Unable to process your request, please retry after sometime.",
                    false
                )
                binding.selectFundType.setText("", false)
            }
        }
    }

    /**
     * Returns enteredAmount as a percentage of totalAmount, rounded to two decimals by
     * String.format in the default locale. Example: "250" of "1000" gives 25.0 and then "25.00". A
     * blank entered amount gives "0.0". A total of zero yields Infinity, which BigDecimal cannot
     * parse, so NumberFormatException reaches the caller. Only the total goes through comma
     * removal.
     */
    private fun calculatePercentage(enteredAmount: String?, totalAmount: String?): String {
        // A non-blank amount without a total is returned unchanged
        var percentage = enteredAmount.orEmpty()
        if (!enteredAmount.isNullOrBlank() && !totalAmount.isNullOrBlank()) {
            val calculatedVal =
                (enteredAmount.toDouble() / Utility.removeCommaFromString(totalAmount.toString()).toDouble()) * 100.0
            val formattedVal = String.format("%.2f", calculatedVal)
            percentage = BigDecimal(formattedVal).toString()
        } else if (enteredAmount.isNullOrBlank()) {
            percentage = "0.0"
        }
        return percentage
    }

    /**
     * Parses the backup JSON into a new FundDetailRes on each call, so edits to a returned copy
     * never reach the backup. A null string gives null, and Gson also returns null for an empty
     * string.
     */
    private fun getBackupObj(): FundDetailRes? {
        return fundDetailBackupStr?.let { gson.fromJson(it, FundDetailRes::class.java) }
    }
    /**
     * Recomputes the two error flags from the adapters' validity checks for each visible table.
     * Opus Y with Both needs both the regular and the top-up entries to be correct; every other
     * case uses the combined check. A hidden table leaves its flag unchanged. The error views are
     * only hidden here, and onClick acts on the flags.
     */
    private fun displayAmountError() {
        binding.tvGrossSwitchOutAmountError.visibility = View.GONE
        binding.tvGrossSwitchInAmountError.visibility = View.GONE
        if (binding.hsFunds.visibility == View.VISIBLE) {
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true)
            ) {
                if (selectedPolicy.is_opus_policy.toString().isNotBlank()) {
                    if (selectedPolicy.is_opus_policy.toString()
                            .equals(getString(R.string.y), true)
                    ) {
                        grossSwitchOutAmountError =
                            (!currentFundsListAdapter!!.enteredRegularValuesAreCorrect() ||
                                    !currentFundsListAdapter!!.enteredTopUpValuesAreCorrect()
                                    )

                    } else
                        grossSwitchOutAmountError =
                            !currentFundsListAdapter!!.enteredValuesAreCorrect()
                } else {
                    grossSwitchOutAmountError =
                        !currentFundsListAdapter!!.enteredValuesAreCorrect()
                }
            } else {
                grossSwitchOutAmountError =
                    !currentFundsListAdapter!!.enteredValuesAreCorrect()
            }

        }

        if (binding.hsSwitchInFunds.visibility == View.VISIBLE) {
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true)
            ) {
                if (selectedPolicy.is_opus_policy.toString().isNotBlank()) {
                    if (selectedPolicy.is_opus_policy.toString()
                            .equals(getString(R.string.y), true)
                    ) {
                        grossSwitchInAmountError =
                            (!transferFundsListAdapter!!.enteredRegularValuesAreCorrect() ||
                                    !transferFundsListAdapter!!.enteredTopUpValuesAreCorrect()
                                    )
                    } else
                        grossSwitchInAmountError =
                            !transferFundsListAdapter!!.enteredValuesAreCorrect()
                } else {
                    grossSwitchInAmountError =
                        !transferFundsListAdapter!!.enteredValuesAreCorrect()
                }
            } else {
                grossSwitchInAmountError =
                    !transferFundsListAdapter!!.enteredValuesAreCorrect()
            }
        }
    }

    /**
     * Back-press check. When a policy and a switch-out method are filled, it shows a yes/no
     * confirmation whose Yes goes back, and returns true. Otherwise it returns false without
     * showing a dialog.
     */
    override fun isDataLoss(): Boolean {
        if (isDataAdded()) {
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                getString(R.string.yes),
                getString(R.string.no),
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
     * Either branch returns true only when both the policy number and the switch-out method are
     * non-blank after trimming. Once loadSwitchOutSpinners has filled the method, a selected
     * policy is enough to count as entered data.
     */
    private fun isDataAdded(): Boolean {
        return if (policyDropdownValues.size == 1) {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank()) {
                false
            } else if (requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text.toString().trim().isBlank()) {
                false
            } else true
        } else {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank()) {
                false
            } else if (requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text.toString().trim().isBlank()) {
                false
            } else true
        }
    }

    /**
     * Reports whether the current switch-out entries break the opus rules. It returns true for an
     * opus Y policy when the adapter has a combined calculated amount or, with Both selected, a
     * regular, top-up or regular-and-top-up one. These are the same rules that isValid and
     * calculateSwitchOutValuesAdd apply.
     */
    fun isnotAllowed(switchOutFundsList: FundDetails): Boolean {

        val isAmountCalculated = currentFundsListAdapter!!.isAmountCalculatedForFund()
        val isRegularAmountCalculated = currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
        val isTopupAmountCalculated = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
        val isTopupRegularAmount = currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()
        if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
            if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), true)) {
                if (isAmountCalculated) {
                    return true
                }
            }
        }
        if (!selectedPolicy.is_opus_policy.isNullOrBlank()) {
            if (selectedPolicy.is_opus_policy
                    .equals(getString(R.string.y), true)
            ) {
                if (binding.selectFundType.text.toString()
                        .equals(myContext.getString(R.string.both), true)
                ) {
                    if (isTopupRegularAmount || isRegularAmountCalculated || isTopupAmountCalculated) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Sends the pre-validation request after a network check and hands each live data result to
     * handlePreValidationResult. The request source is the CRM constant, moduleName is passed as
     * given, and the observer is bound to the MainActivity lifecycle.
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
        val req = PreValidationReq()
        req.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        req.policyNo = policyNumber
        req.moduleName = moduleName

        val preValidationDetails = laViewModel.getPreValidationDetails(req, myContext)
        preValidationDetails.observe(myContext as MainActivity, Observer { resource ->
            handlePreValidationResult(this, resource)
        })


    }
    /**
     * Holds the pre-validation handler, which receives the fragment explicitly instead of using
     * this.
     */
    companion object {

        // Handles the result of the pre-validation request, choosing between the fund details
        // flow and the failure dialogs.
        private fun handlePreValidationResult(selectedFrag: FundSwitchFragment, response: Resource<CommonGenericRes>) {
            // Success stores the response and then branches. A status_code of 200 with status
            // "Success" checks wheel of life and otherwise loads fund details with spinners. A 200
            // with another status, and any other code, show a failure dialog with the service
            // message or a fallback text. The progress indicator is hidden once success handling
            // ends.
            when (response.status) {
                Status.SUCCESS -> {
                    // data is unwrapped with !!, so a success result without data throws.
                    selectedFrag.commonGenericRes = response.data!!
                    if ("200".equals(selectedFrag.commonGenericRes.status_code.toString(), true)) {
                        selectedFrag.commonGenericRes.let { it ->
                            if ("Success".equals(it.status.toString(), true)) {

                                // Wheel of life policies only get an alert, all others load their fund details
                                if (selectedFrag.selectedPolicy.wheel_of_life.equals(selectedFrag.getString(R.string.wheel_of_life), true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("WL", true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("WOL", true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("MaturityBasedStrategy", true)) {
                                    selectedFrag.displayConfig(1)
                                    DialogUtility().showFailureAlertDialog(
                                            selectedFrag.myContext,
                                            selectedFrag.getString(R.string.alert),
                                            selectedFrag.getString(R.string.wheel_of_life_policy_alert_msg),
                                            selectedFrag.resources.getString(R.string.ok),
                                            object : OnDialogOptionSelected {
                                                override fun onYes() {

                                                }

                                                override fun onNo() {

                                                }
                                            })
                                } else {
                                    // Passing true makes the fund details request load the
                                    // spinners as well.
                                    selectedFrag.callFundDetailsService(true)
                                }

                            } else {
                                DialogUtility().showFailureAlertDialog(selectedFrag.myContext,
                                        selectedFrag.myContext.getString(R.string.alert),
                                        if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                            selectedFrag.commonGenericRes.status_msg!!
                                        else
                                            "Unable to process your request, please retry after sometime.",
                                        selectedFrag.myContext.getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {
                                                when {
                                                    // An exact, case-sensitive match here; the non-200
                                                    // branch below ignores case.
                                                    selectedFrag.commonGenericRes.status_msg.equals(
                                                            "Invalid Authentication", false) -> {

                                                        // A second dialog confirms, and its OK logs the user
                                                        // out.
                                                        if (selectedFrag.requireActivity() is MainActivity) {

                                                            DialogUtility().showSuccessAlertDialog(selectedFrag.myContext,
                                                                    selectedFrag.myContext.getString(R.string.alert),
                                                                    if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                                                        selectedFrag.commonGenericRes.status_msg!!
                                                                    else
                                                                        "Unable to process your request, please retry after sometime.",
                                                                    selectedFrag.myContext.getString(R.string.ok),
                                                                    object : OnDialogOptionSelected {
                                                                        override fun onYes() {
                                                                            (selectedFrag.requireActivity() as MainActivity).doLogout()
                                                                        }

                                                                        override fun onNo() {

                                                                        }

                                                                    })
                                                        }
                                                    }
                                                }

                                            }

                                            override fun onNo() {

                                            }
                                        })
                            }
                        }

                    } else {
                        DialogUtility().showFailureAlertDialog(selectedFrag.myContext,
                                selectedFrag.myContext.getString(R.string.alert),
                                if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                    selectedFrag.commonGenericRes.status_msg!!
                                else
                                    "Unable to process your request, please retry after sometime.",
                                selectedFrag.myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        when {
                                            // In the non-200 branch the failure dialog's OK logs
                                            // out directly for an authentication failure.
                                            selectedFrag.commonGenericRes.status_msg.equals("Invalid Authentication", true) -> {
                                                (selectedFrag.activity as MainActivity).doLogout()
                                            }
                                        }


                                    }

                                    override fun onNo() {

                                    }

                                })
                    }
                    (selectedFrag.myContext as MainActivity).showHideProgress(false)

                }
                // The error and loading states only toggle the progress indicator.
                Status.ERROR -> (selectedFrag.myContext as MainActivity).showHideProgress(false)
                Status.LOADING -> (selectedFrag.myContext as MainActivity).showHideProgress(true)
                else -> {}
            }
        }
    }

    // Sets up sample fund data and runs the screen logic selected by actionId, for unit tests.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {

        // The cached policy list feeds selectedPolicy below.
        val tinyDB = TinyDB(myContext)

        val policyListTest: ArrayList<DocTypes> = ArrayList()
        policyListTest.add(
            DocTypes(
                "Address Change",
                "nameOfFile",
                true,
                null,
                false
            )
        )

        val fundDetailResTest = FundDetailRes()
        val fundDetailTest = FundDetails()
        val fundDetailsList = ArrayList<FundDetails>()
        val switchInListData = ArrayList<NewFundList>()

        // Sample held fund: a regular value of 1000 with 1000 calculated, 100 percent and a unit
        // value of 10.
        fundDetailTest.regular_premium_fund_value = "1000"
        fundDetailTest.calculated_amount = "1000"
        fundDetailTest.percentage = "100"
        fundDetailTest.unit_value = "10"
        fundDetailTest.fund_name = "UNIT GAIN"
        fundDetailTest.fund_value = "345"
        fundDetailTest.fund_id = "FDI23742983"
        fundDetailsList.add(fundDetailTest)

        /*Test Data*/
        switchInListData.add(NewFundList(null,null,null,"","RISE",null,null,"100",null,null))

        fundDetailResTest.fund_details = fundDetailsList
        fundDetailResTest.new_funds_list = switchInListData

        fundDetailRes = fundDetailResTest

        // Takes the first cached policy, so an empty cache throws IndexOutOfBoundsException.
        selectedPolicy = tinyDB.getPolicyList()[0]

        requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )

        // Builds both adapters directly over the sample lists, so the cases below can run without
        // a fund details request.
        currentFundsListAdapter = CurrentFundsListAdapter(
            fundDetailResTest.fund_details!! as ArrayList<FundDetails>,
            myContext,
            selectedPolicy.is_opus_policy?.isNotBlank() == true && selectedPolicy.is_opus_policy.equals(
                getString(R.string.y), true
            ),
            false
        ,this, selectedPolicy) { fundDetails: FundDetails, s ->
            itemSwitchOutClicked(fundDetails,s)
        }

        requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).adapter =
            currentFundsListAdapter

        requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )

        transferFundsListAdapter = TransferFundsListAdapter(
            fundDetailResTest.new_funds_list!! as ArrayList<NewFundList>,
            myContext,
            selectedPolicy.is_opus_policy?.isNotBlank() == true && selectedPolicy.is_opus_policy.equals(
                getString(R.string.y), true
            )
        ) { newFundList: NewFundList, s ->
            itemSwitchInClicked(newFundList, s)
        }

        requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter =
            transferFundsListAdapter

        // Adds one entry to each key map and three fund type names, so the key lookups and the
        // fund type dropdown have data.
        switchInAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        switchOutAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        fundTypeAllData.add(MulLovObj("BOTH","BOTH"))
        fundTypeList.add("Regular Fund")
        fundTypeList.add("Topup Fund")
        fundTypeList.add("Both")

        // Each actionId runs one method or a short sequence; unknown ids do nothing, and the
        // method always returns "".
        when(actionId){
            /* --- itemSwitchInClicked(21) --- */
            21 ->{
                itemSwitchInClicked(switchInListData[0],"VIEW")
            }
            /* --- itemSwitchInClicked(14) --- */
            14 ->{
                itemSwitchInClicked(switchInListData[0],"EDIT_AMT")
            }
            /* --- itemSwitchOutClicked(24) --- */
            24 ->{
                itemSwitchOutClicked(fundDetailsList[0],"VIEW")
            }
            /* --- itemSwitchOutClicked(15) --- */
            15 ->{
                itemSwitchOutClicked(fundDetailsList[0],"EDIT_CURRENT_AMT")
            }

            /* --- decideFundTypeVisibility(31) --- */
            31 ->{
                // Runs before and after a top-up value is set, so both visibility branches are
                // reached.
                decideFundTypeVisibility()
                fundDetailTest.topup_premium_fund_value = "1000"
                fundDetailTest.calculated_amount = "1220"
                decideFundTypeVisibility()
            }
            /* --- isnotAllowed(1) --- */
            1 ->{
                isnotAllowed(fundDetailTest)
            }
            /* --- displayConfig(22) --- */
            22 ->{
                displayConfig(1)
                displayConfig(2)
                displayConfig(3)
                displayConfig(4)
                displayConfig(5)
                displayConfig(6)
                displayConfig(7)
            }
            /* --- refreshPageContent(23) --- */
            23 ->{
                refreshPageContent(1)
                refreshPageContent(2)
                refreshPageContent(3)
                refreshPageContent(4)
                refreshPageContent(5)
                refreshPageContent(6)
                refreshPageContent(7)
            }
            /* --- calculatePercentage(33) --- */
            33 ->{
                // 1000 of 1000 returns "100.00".
                calculatePercentage("1000","1000")
            }
            /* --- getBackupObj(34) --- */
            34 ->{
                // An empty string makes getBackupObj return null.
                fundDetailBackupStr = ""
                getBackupObj()
            }
            /* --- onClick(2) --- */
            2 ->{
                // Submit first runs with the current state, then with gross labels 123 and 23 and
                // each error flag set in turn, reaching both scroll branches.
                binding.buttonSubmit.let{ onClick(it)}
                binding.tvGrossSwitchOutAmountVal.setText("123")
                binding.tvGrossSwitchInAmountVal.setText("23")
                grossSwitchOutAmountError = true
                onClick(binding.buttonSubmit)
                grossSwitchInAmountError = true
                onClick(binding.buttonSubmit)
            }
            /* --- switchOutSpinnerSuccess(35) --- */
            35 ->{
                switchOutSpinnerSuccess(getString(R.string.flat_amount_))
            }
            /* --- switchInSpinnerSuccess(36) --- */
            36 ->{
                switchInSpinnerSuccess(getString(R.string.flat_amount_))
            }
            /* --- proceedToSummary(37) --- */
            37 ->{
                // Runs the summary builder under each fund type and with the opus flag set,
                // reaching the top-up, regular and split paths.
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                proceedToSummary()
                binding.selectFundType.setText(getString(R.string.regular_fund))
                proceedToSummary()
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                proceedToSummary()
                selectedPolicy.is_opus_policy = getString(R.string.y)
                currentFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "100"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                proceedToSummary()
            }
            /* --- isDataLoss(38) --- */
            38 ->{
                binding.includePolicyEntry.etPolicyNo.setText("372544372")
                isDataLoss()
            }
            /* --- switchOutSpinnerSuccessItemSelected(39) --- */
            39 ->{
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                switchOutSpinnerSuccessItemSelected(getString(R.string.flat_amount_))
                switchOutSpinnerSuccessItemSelected(getString(R.string.percentage))
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                switchOutSpinnerSuccessItemSelected(getString(R.string.percentage))
            }
            /* --- switchInSpinnerSuccessItemSelected(40) --- */
            40 ->{
                switchInSpinnerSuccessItemSelected(getString(R.string.flat_amount_))
                switchInSpinnerSuccessItemSelected(getString(R.string.percentage))
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                switchInSpinnerSuccessItemSelected(getString(R.string.flat_amount_))
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                switchInSpinnerSuccessItemSelected(getString(R.string.percentage))
            }
            /* --- proceedToSummaryForFunds(41) --- */
            41 ->{
                // Sets amounts and method texts on the sample switch-in fund and runs the builder
                // for top-up, both, opus both with a gross of 123, and split-only amounts.
                val fundSwitchReqTest = FundSwitchReq()
                transferFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                proceedToSummaryForFunds(fundSwitchReqTest)
                transferFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.both))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                proceedToSummaryForFunds(fundSwitchReqTest)
                transferFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.both))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("123")
                proceedToSummaryForFunds(fundSwitchReqTest)
                transferFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = ""
                transferFundsListAdapter!!.getUpdatedList()!![0].regular_calculated_amount = "1234"
                transferFundsListAdapter!!.getUpdatedList()!![0].top_up_percentage = "1234"
                transferFundsListAdapter!!.getUpdatedList()!![0].top_up_calculated_amount = "1234"
                transferFundsListAdapter!!.getUpdatedList()!![0].regular_percentage = "1234"
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                proceedToSummaryForFunds(fundSwitchReqTest)
            }
            /* --- calculateSwitchInValues(17) --- */
            17 ->{
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                calculateSwitchInValues(switchInListData[0])
                AppConstants.Constants.SWIN_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                calculateSwitchInValues(switchInListData[0])
                AppConstants.Constants.SWIN_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                binding.tvGrossSwitchOutAmountVal.setText("123")
                binding.tvGrossSwitchInAmountVal.setText("123")
                calculateSwitchInValues(switchInListData[0])
            }
            /* --- calculateSwitchOutValues(13) --- */
            13 ->{
                // Selects a policy through setItemValue before calculating with opus Both.
                binding.includePolicyEntry.etPolicyNo.setText("0324201873")
                setItemValue("0324201873")
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                calculateSwitchOutValues(fundDetailsList[0])
            }
            /* --- calculateSwitchOutValues(16) --- */
            16 ->{
                calculateSwitchOutValues(fundDetailsList[0])
            }
            /* --- calculateSwitchOutValuesAdd(42) --- */
            42 ->{
                // Fixed BigDecimal arguments feed calculateSwitchOutValuesAdd directly, first as
                // they are and then with a flat amount flag, matching gross labels and an opus
                // flag; a pre-validation request follows.
                val amt = BigDecimal(11.1.toString())
                val percentage = BigDecimal(123.1.toString())
                val chrg = BigDecimal(1233.2.toString())
                val fund_value = BigDecimal(1233.1.toString())
                val calculatedAmount = BigDecimal(1122.1.toString())
                val sumAssured = BigDecimal(2221.2.toString())
                calculateSwitchOutValuesAdd(amt, percentage,chrg,fund_value,calculatedAmount,sumAssured)
                transferFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                AppConstants.Constants.SWOUT_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                binding.tvGrossSwitchOutAmountVal.setText("123")
                binding.tvGrossSwitchInAmountVal.setText("123")
                val amt2 = BigDecimal(11.1.toString())
                val percentage2 = BigDecimal(123.1.toString())
                val chrg2 = BigDecimal(1233.2.toString())
                val fund_value2 = BigDecimal(1233.1.toString())
                val calculatedAmount2 = BigDecimal(1122.1.toString())
                val sumAssured2 = BigDecimal(2221.2.toString())
                calculateSwitchOutValuesAdd(amt2, percentage2,chrg2,fund_value2,calculatedAmount2,sumAssured2)
                callPreValidationAPI("46598346534875","Test")
            }
            /* --- loadSwitchOutTable(29) --- */
            29 ->{
                loadSwitchOutTable(fundDetailResTest)
            }
            /* --- loadSwitchInTable(30) --- */
            30 ->{
                loadSwitchInTable(fundDetailResTest)
                // The second call marks the held fund's calculated amount as "0", so that fund is
                // offered again on the switch-in side.
                currentFundsListAdapter!!.getUpdatedList()!![0].calculated_amount = "0"
                loadSwitchInTable(fundDetailResTest)
            }
            /* --- callFundDetailsService(28) --- */
            28 ->{
                callFundDetailsService()
            }
            /* --- loadSwitchOutFunds(8) --- */
            8 ->{
                binding.selectFundType.setText(myContext.getString(R.string.both))
                loadSwitchOutFunds(fundDetailsList)
                binding.selectFundType.setText(myContext.getString(R.string.regular_fund))
                loadSwitchOutFunds(fundDetailsList)
            }
            /* --- loadSwitchInFunds(9) --- */
            9 ->{
                loadSwitchInFunds(switchInListData)
            }
            /* --- loadFeesGSTData(5) --- */
            5 ->{
                // A total of "111" shows as given; the second call with a blank total shows fees
                // plus GST, 110.
                val data = FeesGSTRes()
                data.fees = "100"
                data.gst = "10"
                data.tds = "1"
                data.total = "111"
                loadFeesGSTData(data)
                data.total = ""
                loadFeesGSTData(data)
            }
            /* --- setSpinnerVal(10) --- */
            10 ->{
                setSpinnerVal()
            }
            /* --- loadSwitchOutSpinners(11) --- */
            11 ->{
                loadSwitchOutSpinners()
            }
            /* --- loadSwitchInSpinners(12) --- */
            12 ->{
                loadSwitchInSpinners()
                binding.selectSwitchOutFund.setText("text")
                switchInList.add(binding.selectSwitchOutFund.toString())
                selectedPolicy.is_opus_policy = getString(R.string.n)
                loadSwitchInSpinners()
            }
            /* --- getLovList(3) --- */
            3 ->{
                getLovList()
            }
            /* --- loadOtherSpinners(4) --- */
            4 ->{
                loadOtherSpinners()
            }
            /* --- getFundTypeKey(20) --- */
            20 ->{
                getFundTypeKey("REGULAR FUND")
                getFundTypeKey("TOPUP FUND")
                getFundTypeKey("BOTH")
            }
            /* --- getSwitchInKey(19) --- */
            19 ->{
                getSwitchInKey("FLAT AMOUNT")
                getSwitchInKey("PERCENTAGE")
            }
            /* --- getSwitchOutKey(18) --- */
            18 ->{
                getSwitchOutKey("FLAT AMOUNT")
                getSwitchOutKey("PERCENTAGE")
            }
            /* --- calculateFessGSTAPI(7) --- */
            7 ->{
                val feesGSTReq = FeesGSTReq()
                feesGSTReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                feesGSTReq.amount = "12121"
                calculateFessGSTAPI(feesGSTReq)
            }
            /* --- changeSwitchOutTableData(32) --- */
            32 ->{
                // Runs the filter for Regular, then for Top-up and Both with non-zero top-up and
                // regular values.
                binding.selectFundType.setText(getString(R.string.regular_fund))
                changeSwitchOutTableData(fundDetailResTest)
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                fundDetailResTest.fund_details!![0].topup_premium_fund_value = "10"
                changeSwitchOutTableData(fundDetailResTest)
                binding.selectFundType.setText(getString(R.string.both))
                fundDetailResTest.fund_details!![0].topup_premium_fund_value = "10"
                fundDetailResTest.fund_details!![0].regular_premium_fund_value = "10"
                changeSwitchOutTableData(fundDetailResTest)
            }
            /* --- getBidPriceValue(25) --- */
            25 ->{
                // With a gross switch-out of 100 and both parts at 100, Regular gives Y, Top-up
                // gives Y, and Both compares 200 with 100 and gives N.
                binding.tvGrossSwitchOutAmountVal.setText("100")
                getBidPriceValue("100","100",getString(R.string.regular_fund))
                getBidPriceValue("100","100",getString(R.string.top_up_fund))
                getBidPriceValue("100","100",getString(R.string.both))
            }
            /* --- isValid(26) --- */
            26 ->{
                // Walks isValid through each check in order: blank policy, empty fund type, empty
                // switch-out method, empty switch-in method, unequal gross amounts, equal amounts,
                // the opus rule and blank gross labels.
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("Monthly")
                requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).setText("")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("Monthly")
                requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).setText("Out fund")
                requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).setText("")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("Monthly")
                requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).setText("Out fund")
                requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).setText("In fund")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).setText("321")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("123")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("Monthly")
                requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).setText("Out fund")
                requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).setText("In fund")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).setText("123")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("123")
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).setText("1245672")
                requireView().findViewById<TextInputLayout>(R.id.frmFundType).visibility = View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.selectFundType).setText("Monthly")
                requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).setText("Out fund")
                requireView().findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).setText("In fund")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).setText("123")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("123")
                selectedPolicy.is_opus_policy = getString(R.string.y)
                currentFundsListAdapter!!.isAmountCalculatedForFund()
                isValid()
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).setText("")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("")
                isValid()
            }
            /* --- isValidPolicyInput(6) --- */
            6 ->{
                // Checks the policy field as it is and then again after clearing it.
                clearReadOnlyData()
                isValidPolicyInput()
                binding.includePolicyEntry.etPolicyNo.setText("")
                isValidPolicyInput()
            }
            /* --- showAmountAlert(27) --- */
            27 ->{
                showAmountAlert(myContext.getString(R.string.dummy_text))
            }
        }

        return ""
    }

}
