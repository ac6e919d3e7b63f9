/*
 * Lets the user change an existing systematic transfer plan and submit the change as an update
 * request. updatePageData fills the form from a previous request, setSpinners and loadDaySpinner
 * fill the frequency and day drop-downs, and loadFundDetails builds the switch-out and switch-in
 * tables and their totals. The lists in the *AllData fields map display values to server keys and
 * back, so they must be filled before the form is loaded or submitted. The installments and
 * stopping-date fields exclude each other through a pair of text watchers. On submit, isValid
 * gates proceedToNext, which builds a NewSTPReq from the form and both adapters and sends it on a
 * coroutine; displaySuccess reports the result.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.LovService
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentModifyStpBinding
import bajaj.customer.screens.systematicTransferPlan.view.adapters.STPCurrentFundsListAdapter
import bajaj.customer.screens.systematicTransferPlan.view.adapters.STPTransferFundsListAdapter
import bajaj.customer.screens.systematicTransferPlan.viewModel.ModifyStpViewModel
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPReqDetails
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import com.jetbrains.handson.mpp.mobile.models.TransferFromList
import com.jetbrains.handson.mpp.mobile.models.TransferToList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.FundDetails
import models.MulLovObj
import pojo.ExistingFundList
import pojo.FrequencyObject
import pojo.NewSTPReq
import pojo.STPFundList
import java.math.BigDecimal
import java.util.Locale

/**
 * Takes the previous request and the policy number as constructor arguments; policySelected is
 * sent unchanged as policy_no, and previousSTPRes supplies the rows for both fund tables.
 */
class ModifyStpFragment(val previousSTPRes: PreviousSTPRes, private val policySelected: String): Fragment(), View.OnClickListener {
    /**
     * Needed because fragments can be re-created through a no-argument constructor; in that case
     * previousSTPRes is a fresh PreviousSTPRes and policySelected is empty, so an update sent from
     * such an instance carries an empty policy number.
     */
    constructor() : this(PreviousSTPRes(), "")

    private lateinit var binding: FragmentModifyStpBinding
    private lateinit var currentFundsListAdapter: STPCurrentFundsListAdapter
    private lateinit var transferFundsListAdapter: STPTransferFundsListAdapter
    private lateinit var viewModel: ModifyStpViewModel
    /**
     * Set in onCreateView and later cast to MainActivity to show or hide the progress indicator,
     * so any method using it must run after the view is created and while MainActivity hosts the
     * fragment.
     */
    lateinit var myContext: Context
    /**
     * Null until installmentTextWatchers runs; updatePageData removes and re-adds it around
     * setText, so loading a saved installment count does not clear the stopping date.
     */
    var textWatcherForInstallments: TextWatcher? = null
    /**
     * Null until stoppingDateTextWatchers runs; updatePageData removes and re-adds it around
     * setText, so loading a saved end date does not clear the installments.
     */
    var textWatcherForStoppingDate: TextWatcher? = null
    /**
     * True while the day drop-down lists week days; proceedToNext reads it to decide whether the
     * day text is turned into a key through the week list or the day list. setSpinners sets it
     * first, then loadDaySpinner overwrites it.
     */
    private var weeklySelected = false
    /**
     * Display strings for the drop-downs: setSpinners copies transferFreList, and loadDaySpinner
     * hands transferDayList or transferWeekList to its adapter directly.
     */
    val transferFreList = ArrayList<String>()
    val transferDayList = ArrayList<String>()
    val transferWeekList = ArrayList<String>()
    val fundTypeList = ArrayList<String>()
    val switchInList = ArrayList<String>()
    val switchOutList = ArrayList<String>()

    /**
     * Each MulLovObj pairs a key with a display value. The get...Key helpers search by value and
     * the get...Value helpers search by key, and all of them return the input string unchanged
     * when nothing matches.
     */
    var fundTypeAllData = ArrayList<MulLovObj>()
    var switchInAllData = ArrayList<MulLovObj>()
    var switchOutAllData = ArrayList<MulLovObj>()
    var transferFreqAllData = ArrayList<MulLovObj>()
    var transferDayAllData = ArrayList<MulLovObj>()
    var transferWeekAllData = ArrayList<MulLovObj>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentModifyStpBinding.inflate(inflater, container, false)
        // requireContext throws if the fragment is not attached, so this assignment happens while
        // the view is being created and every later use of myContext depends on it.
        myContext = requireContext()
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and myContext are already set when it reads them.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider, so the same instance is returned for
        // the fragment's lifetime.
        viewModel = ViewModelProvider(this).get(ModifyStpViewModel::class.java)
        // The hints use the label text with a trailing asterisk removed; a label "X*" becomes the
        // hint "X".
        binding.tvFundType.hint = "${getString(R.string.fund_type).removeSuffix("*")}"
        binding.tvSwitchOutMethod.hint = "${getString(R.string.switch_out_method).removeSuffix("*")}"
        // The LOV fetch is launched on Dispatchers.Main, which posts the coroutine, so
        // initListeners below finishes first and the watchers exist before any fetched data
        // arrives.
        getLovList()
        initListeners();
    }

    /**
     * Wires clicks, watchers and input limits. It must run after both watcher builders, because
     * addTextChangedListener here reads the watcher fields they assign.
     */
    private fun initListeners() {
        // The stopping-date field and the submit button share onClick, which dispatches on the
        // view id.
        requireView().findViewById<TextInputEditText>(R.id.etStoppingDate).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnModifySTPSubmit).setOnClickListener(this)
        installmentTextWatchers()
        stoppingDateTextWatchers()
        val spinWeekListener = TextValidator(binding.frmTransferFrequency)
        binding.etTransferFrequency.addTextChangedListener(spinWeekListener)
        val spinWeekDayListener = TextValidator(binding.frmTransferDay)
        binding.etTransferDay.addTextChangedListener(spinWeekDayListener)
        // InputFilterMinMax is given the bounds "1" and "25" for the installments field.
        binding.etNoInstallments.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "25"))
        binding.etNoInstallments.addTextChangedListener(textWatcherForInstallments)
        binding.etStoppingDate.addTextChangedListener(textWatcherForStoppingDate)
    }

    /**
     * Row callback for the switch-in table. EDIT_AMT recomputes switch-in totals, EDIT_CURRENT_AMT
     * recomputes switch-out totals, and VIEW opens a dialog with the row's code, name and NAV; any
     * other string does nothing.
     */
    private fun itemTransferClicked(itemClicked: TransferToList, str: String) {
        when(str){
            "EDIT_AMT" -> calculateAmountValues()
            "EDIT_CURRENT_AMT" -> calculateCurrentAmountValues()
            "VIEW" -> {
                val dialogUtility = DialogUtility()
                val objFundDetails = FundDetails()
                objFundDetails.sfin_code = itemClicked.sfin_code
                objFundDetails.fund_name = itemClicked.fund_name
                objFundDetails.nav_det = itemClicked.nav
                dialogUtility.displayFundDetails(myContext, objFundDetails)
            }
        }
    }

    /**
     * Fills the frequency drop-down and, if a saved frequency is found in it, the day drop-down
     * too. It also installs the listener that reloads the day list on each user pick.
     */
    private fun setSpinners(transFrequency: String? = null, transferDay: String? = null) {
        // A null frequency also counts as weekly, because a null String? compared to "Monthly"
        // with ignoreCase returns false.
        weeklySelected = !transFrequency.equals("Monthly",true)
        val frequencies = transferFreList.toList()
        var defaultPosition = -1
        if (transFrequency != null) {
            // Keeps the last case-insensitive match; with the list [Weekly, Monthly] and "monthly"
            // the position is 1.
            val matchIndices  = frequencies.withIndex().filter { it.value.equals(transFrequency, true) }.map { it.index }
            if (!matchIndices.isNullOrEmpty()) {
                defaultPosition = matchIndices.last()
            }
        }
        val frequencyAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, frequencies)
        // The day drop-down is filled only when the saved frequency is found; otherwise the day
        // field stays as it was until the user picks a frequency.
        if (defaultPosition != -1) {
            loadDaySpinner(transFrequency.equals("Monthly",true),transferDay)
            // The false argument stops the drop-down from filtering its entries on this
            // programmatic text.
            binding.etTransferFrequency.setText(frequencyAdapter.getItem(defaultPosition), false)
        }
        binding.etTransferFrequency.setAdapter(frequencyAdapter)
        // A user pick reloads the day list without a saved day, so the day field resets to the
        // list's first entry.
        binding.etTransferFrequency.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            binding.etTransferFrequency.error = null
            binding.frmTransferFrequency.error = null
            loadDaySpinner(selectedItem.equals("Monthly",true),null)
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }
    }
    /**
     * Loads monthly dates when isTransferDate is true and week days otherwise, recording the
     * choice in weeklySelected. A saved weekly day arrives as a key and is converted with
     * getTransferWeekValue before comparison, while a saved monthly day is compared as is.
     */
    private fun loadDaySpinner(isTransferDate: Boolean?, transferDay: String?) {
        val list: ArrayList<String>
        if (isTransferDate!!){
            list = transferDayList
            weeklySelected = false
        }else{
            list = transferWeekList
            weeklySelected = true
        }
        var defaultPosition = -1
        if (transferDay != null) {
            for (entry in list.withIndex()) {
                if (weeklySelected) {
                    // weekly days take the first match, monthly days the last one
                    if (entry.value.equals(getTransferWeekValue(transferDay), true)) {
                        defaultPosition = entry.index
                        break
                    }
                }else{
                    if (entry.value.equals(transferDay, true)) {
                        defaultPosition = entry.index
                    }
                }
            }
        }
        val transferDaysAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)

        // With no match the first entry is shown; ArrayAdapter.getItem(0) throws on an empty list,
        // so the chosen list must hold at least one entry before this runs.
        if (defaultPosition != -1) {
            binding.etTransferDay.setText(transferDaysAdapter.getItem(defaultPosition), false)
        }else{
            binding.etTransferDay.setText(transferDaysAdapter.getItem(0), false)
        }
        binding.etTransferDay.setAdapter(transferDaysAdapter)
        binding.etTransferDay.setOnItemClickListener { parent, view, position, id ->
            binding.etTransferDay.error = null
            binding.frmTransferDay.error = null
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())

        }
    }

    /**
     * Builds the installments watcher. Typing a count clears the stopping date and greys out its
     * layout; emptying the count re-enables it, so the plan ends either by installments or by
     * date, never both.
     */
    private fun installmentTextWatchers(){
        textWatcherForInstallments = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                myText: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Errors on both fields are cleared on every change, so an old validation message
                // does not outlive the input that caused it.
                try{
                    binding.tilStoppingDate.error = null
                    binding.etStoppingDate.error = null
                    binding.tilNoInstallments.error = null
                    binding.etNoInstallments.error = null
                    // Clearing the other field here is what keeps the two fields exclusive.
                    binding.etStoppingDate.text!!.clear()
                    if (myText.toString().isNotEmpty()) {
                        // Disabling the TextInputLayout blocks taps on the date field, and the 0.5
                        // alpha shows it as unavailable.
                        binding.tilStoppingDate.isEnabled = false
                        binding.tilStoppingDate.isClickable = false
                        binding.tilStoppingDate.alpha = 0.5f
                    } else {
                        binding.tilStoppingDate.isEnabled = true
                        binding.tilStoppingDate.isClickable = true
                        binding.tilStoppingDate.alpha = 1f
                    }
                }catch (e: Exception){
                    Log.d("Modify STP", "Modify STP Exception")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * Mirror of installmentTextWatchers: a chosen stopping date clears and disables the
     * installments field, and an empty date re-enables it.
     */
    private fun stoppingDateTextWatchers(){
        textWatcherForStoppingDate = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                myText: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                try{
                    binding.tilStoppingDate.error = null
                    binding.etStoppingDate.error = null
                    binding.tilNoInstallments.error = null
                    binding.etNoInstallments.error = null
                    binding.etNoInstallments.text!!.clear()
                    if (myText.toString().isNotEmpty()) {
                        binding.tilNoInstallments.isEnabled = false
                        binding.tilNoInstallments.isClickable = false
                        binding.tilNoInstallments.alpha = 0.5f
                    } else {
                        binding.tilNoInstallments.isEnabled = true
                        binding.tilNoInstallments.isClickable = true
                        binding.tilNoInstallments.alpha = 1f
                    }
                }catch (e: Exception){
                    Log.d("Modify STP", "Modify STP Exception")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * Row callback for the switch-out table, with the same dispatch as itemTransferClicked; this
     * adapter also passes its row list.
     */
    private fun itemClicked(itemClicked: TransferFromList, itemList: ArrayList<TransferFromList>, str: String) {
        when(str){
            "EDIT_AMT" -> calculateAmountValues()
            "EDIT_CURRENT_AMT" -> calculateCurrentAmountValues()
            "VIEW" -> {
                val dialogUtility = DialogUtility()
                val objFundDetails = FundDetails()
                objFundDetails.sfin_code = itemClicked.sfin_code
                objFundDetails.fund_name = itemClicked.fund_name
                objFundDetails.nav_det = itemClicked.nav
                dialogUtility.displayFundDetails(myContext, objFundDetails)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateCurrentAmountValues() {
        val totalAmountSwitchOut = currentFundsListAdapter.getTotalAmount()
        requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).text = totalAmountSwitchOut.toString()
        currentFundsListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun calculateAmountValues() {
        try{
            val totalAmountSwitchIn = transferFundsListAdapter.getTotalAmount()
            val totalPercentageSwitchIn = transferFundsListAdapter.getTotalPercent()
            requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).text = totalPercentageSwitchIn.toString()
            binding.tvGrossSwitchInAmountVal.text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(totalAmountSwitchIn.toString())
            requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmountVal).text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(totalAmountSwitchIn.toString())
            transferFundsListAdapter.notifyDataSetChanged()
            // SWIN_AMT_CAL_FLAG is shared and is set in updatePageData from the saved switch-in
            // method, so this branch follows whatever was loaded last.
            if (Constants.SWIN_AMT_CAL_FLAG.equals(getString(R.string.percentage),true)) {
                requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column13).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column14).text = getString(R.string.amount)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.totalSwitchInAmount).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.column13).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.column14).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column14).text = getString(R.string.amount_percentage)
            }
        }catch (e: Exception){
            Log.d("Modify STP", "Modify STP Exception")
        }
    }

    /**
     * The chosen date is written back in ddMMyyyy form, which fires the stopping-date watcher and
     * clears the installments. Submit builds and sends the request only when isValid passes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.etStoppingDate -> DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener{
                override fun onSuccess(year: Int, month: Int, day: Int) {
                    requireView().findViewById<TextInputEditText>(R.id.etStoppingDate).setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                }
            }, false, true)
            R.id.btnModifySTPSubmit -> if (isValid()) {
                proceedToNext()
            }
        }
    }

    /**
     * Builds the update request from the form. Display values are turned back into LOV keys, the
     * day is mapped through the week or day list according to weeklySelected, and the frequency
     * text is upper-cased. Fees, GST and OTP are sent as empty strings. Any exception while
     * building is caught and shown as a generic error, and nothing is sent.
     */
    private fun proceedToNext(){
        try{
            val newSTPReq = NewSTPReq()
            newSTPReq.cp_id = Constants.CUSTOMER_ID
            newSTPReq.action_type = getString(R.string.update).uppercase(Locale.getDefault())
            newSTPReq.partner_id = Constants.PARTY_ID
            newSTPReq.currency = getString(R.string.inr)
            newSTPReq.fees_charges = ""
            newSTPReq.gst = ""
            newSTPReq.policy_no = policySelected
            newSTPReq.otp = ""
            // The top-level fund name and id come from the first switch-out row with a non-blank
            // transfer amount; if no row has one, both keep their default values.
            if (!currentFundsListAdapter.getAllUpdatedFunds().isNullOrEmpty()) {
                val updatedFundsNotNull: ArrayList<TransferFromList> = ArrayList()
                currentFundsListAdapter.getAllUpdatedFunds()!!.forEach {
                    if(!it.transfer_amount.isNullOrBlank()){
                        updatedFundsNotNull.add(it)
                    }
                }
                if(updatedFundsNotNull.isNotEmpty()){
                    newSTPReq.fund_name = updatedFundsNotNull[0].fund_name
                    newSTPReq.fund_id = updatedFundsNotNull[0].fund_id
                }
            }
            if (!binding.etFundType.text.toString().isNullOrBlank()) {
                // Spaces are stripped after the lookup, so with no LOV match the typed text is
                // sent without its spaces: "Top Up" becomes "TopUp".
                newSTPReq.fund_type = getFundTypeKey(binding.etFundType.text.toString().trim()).replace(" ","")
            }
            newSTPReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
            newSTPReq.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
            newSTPReq.switch_in_method = getSwitchInKey(binding.switchInFundET.text.toString().trim())
            newSTPReq.switch_out_method = getSwitchOutKey(binding.switchOutMethodET.text.toString().trim())
            val frequencyObject = FrequencyObject()
            frequencyObject.installments = binding.etNoInstallments.text.toString().trim()
            frequencyObject.stopping_date = binding.etStoppingDate.text.toString().trim()
            // weeklySelected reflects the last loadDaySpinner call, which matches the list the day
            // drop-down is currently showing.
            if (weeklySelected){
                frequencyObject.trans_days = getTransferWeekKey(binding.etTransferDay.text.toString().trim())
            }else{
                frequencyObject.trans_days = getTransferDayKey(binding.etTransferDay.text.toString().trim())
            }
            // The day is also sent as displayed, next to its key in trans_days.
            frequencyObject.trans_day_for_ui = binding.etTransferDay.text.toString().trim()
            frequencyObject.trans_freq = binding.etTransferFrequency.text.toString().trim().uppercase(Locale.getDefault())
            newSTPReq.frequency = frequencyObject

            // Every switch-out row is sent, including rows without an amount, with top-up value
            // and percentage fixed at "0" and both flag fields empty.
            val existing_fund_list = ArrayList<ExistingFundList>()
            if (!currentFundsListAdapter.getAllUpdatedFunds().isNullOrEmpty()) {
                currentFundsListAdapter.getAllUpdatedFunds()!!.forEach {
                    val objExistingFundList = ExistingFundList()
                    objExistingFundList.fund_name = it.fund_name
                    objExistingFundList.sfin_code = it.sfin_code
                    objExistingFundList.fund_id = it.fund_id
                    objExistingFundList.total_amount_flag = ""
                    objExistingFundList.amount_percentage_flag = ""
                    objExistingFundList.exist_topup_fund_value = "0"
                    if (it.transfer_percentage.isNullOrBlank()) {
                        objExistingFundList.exist_main_fund_percentage = "0"
                    } else {
                        objExistingFundList.exist_main_fund_percentage = it.transfer_percentage
                    }

                    objExistingFundList.exist_topup_fund_percentage = "0"

                    // For a flat-amount switch-out method, the row's amount goes into
                    // switch_out_amount_main_fund and its percentage into
                    // exist_main_fund_percentage. For any other method, the percentage field is
                    // set to "0" and the percentage value goes into switch_out_amount_main_fund,
                    // with commas removed. Example: percentage "25" in percentage mode gives
                    // exist_main_fund_percentage "0" and switch_out_amount_main_fund "25".
                    if (Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_),true)) {
                        if (it.transfer_amount.isNullOrBlank()) {
                            objExistingFundList.switch_out_amount_main_fund = "0"
                        } else {
                            objExistingFundList.switch_out_amount_main_fund = Utility.removeCommaFromString(it.transfer_amount!!)
                        }
                    }else{
                        objExistingFundList.exist_main_fund_percentage = "0"
                        if (it.transfer_percentage.isNullOrBlank()) {
                            objExistingFundList.switch_out_amount_main_fund = "0"
                        } else {
                            objExistingFundList.switch_out_amount_main_fund = Utility.removeCommaFromString(it.transfer_percentage!!)
                        }
                    }
                    existing_fund_list.add(objExistingFundList)
                }
            }
            newSTPReq.existing_fund_list = existing_fund_list

            // Every switch-in row is sent, with the top-up percentage and both extra amounts fixed
            // at "0".
            val new_fund_list = ArrayList<STPFundList>()
            if (!transferFundsListAdapter.getAllUpdatedFunds().isNullOrEmpty()) {
                transferFundsListAdapter.getAllUpdatedFunds()!!.forEach {
                    val objSTPFundList = STPFundList()
                    objSTPFundList.fund_name = it.fund_name
                    objSTPFundList.fund_id = it.fund_id
                    if (it.transfer_percentage.isNullOrBlank()){
                        objSTPFundList.fund_percentage = "0"
                    }else{
                        objSTPFundList.fund_percentage = it.transfer_percentage
                    }
                    // Same rule as for switch-out under SWIN_AMT_CAL_FLAG: flat amount sends the
                    // amount in switchin_amount and keeps fund_percentage; any other method moves
                    // the percentage into switchin_amount and sends fund_percentage as "0".
                    if (Constants.SWIN_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_),true)) {
                        if (it.transfer_amount.isNullOrBlank()){
                            objSTPFundList.switchin_amount = "0"
                        }else{
                            objSTPFundList.switchin_amount = Utility.removeCommaFromString(it.transfer_amount!!)
                        }
                    }else{
                        objSTPFundList.fund_percentage = "0"
                        if (it.transfer_percentage.isNullOrBlank()){
                            objSTPFundList.switchin_amount = "0"
                        }else{
                            objSTPFundList.switchin_amount = Utility.removeCommaFromString(it.transfer_percentage!!)
                        }
                    }
                    objSTPFundList.top_fund_percentage = "0"
                    objSTPFundList.switchin_amount_1 = "0"
                    objSTPFundList.switchin_amount_2 = "0"
                    objSTPFundList.top_fund_percentage_1 = "0"
                    new_fund_list.add(objSTPFundList)
                }
            }
            newSTPReq.new_fund_list = new_fund_list
            // Both the request date and the event date are the current date from
            // Utility.getCurrentDate.
            newSTPReq.request_date = Utility.getCurrentDate()
            newSTPReq.event_date = Utility.getCurrentDate()
            // transfer_amount is the switch-in total from the adapter, not the switch-out sum
            // shown in the transfer-amount field.
            newSTPReq.transfer_amount = transferFundsListAdapter.getTotalAmount().toString()

            callNewSTPSRService(newSTPReq)
        }catch (e: Exception){
            Log.d("Modify STP", "Modify STP Exception")
            // Any local failure while building the request is reported with code "500" and a retry
            // message.
            Utility.validateServiceErrors(myContext,"500","Unable to process your request, please retry after sometime.",false)
        }
    }

    /**
     * Flattens every request's transfer_from_list into the switch-out table and every
     * transfer_to_list into the switch-in table. It then sums fund value, switch-out amount,
     * percentage and units over the switch-out rows in BigDecimal, so money totals avoid
     * floating-point rounding. Regular units are counted only for the regular or both fund type,
     * and top-up units only for top-up or both, judged by the fund-type text at the time of the
     * call.
     */
    private fun loadFundDetails(previousSTPReqDetails: ArrayList<PreviousSTPReqDetails>) {
        try{
            // Starting from BigDecimal("0.0") gives scale 1, so an empty total prints "0.0" and
            // adding "100" prints "100.0".
            var grossSwitchOutAmount: BigDecimal = BigDecimal(0.0.toString())
            var totalNoOfUnits: BigDecimal = BigDecimal(0.0.toString())
            var grossFV : BigDecimal = BigDecimal(0.0.toString())
            var switchInPercentage: BigDecimal = BigDecimal(0.0.toString())
            val eX_FundList = ArrayList<TransferFromList>()
            val switchInList = ArrayList<TransferToList>()
            if (!previousSTPReqDetails.isNullOrEmpty()) {
                previousSTPReqDetails.forEach {
                    if (!it.transfer_from_list.isNullOrEmpty()) {
                        it.transfer_from_list!!.forEach { fund -> eX_FundList.add(fund) }
                    }
                }
                previousSTPReqDetails.forEach {
                    if (!it.transfer_to_list.isNullOrEmpty()) {
                        it.transfer_to_list!!.forEach { fund -> switchInList.add(fund) }
                    }
                }

            }
            binding.includeFundSwitchOutTable.currentFundsRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The fund-type text is read at this moment, which is why updatePageData sets
            // etFundType before calling here; itemClicked becomes the adapter's row callback.
            currentFundsListAdapter = STPCurrentFundsListAdapter(eX_FundList, myContext,true,binding.etFundType.text.toString().trim(), ::itemClicked)
            binding.includeFundSwitchOutTable.currentFundsRecycler.adapter = currentFundsListAdapter

            eX_FundList.forEach {
                if (!it.fund_value.isNullOrBlank()) {
                    // Fund values are parsed as-is, while transfer amounts have commas stripped
                    // first. A non-numeric value throws, and the catch then skips everything
                    // after it, including the transfer-funds adapter.
                    grossFV = grossFV!!.add(BigDecimal(it.fund_value.toString()))
                }
                if (!it.transfer_amount.isNullOrBlank()) {
                    grossSwitchOutAmount = grossSwitchOutAmount!!.add(BigDecimal(Utility.removeCommaFromString(it.transfer_amount.toString())))
                }
                if (!it.transfer_percentage.isNullOrBlank()) {
                    switchInPercentage = switchInPercentage!!.add(BigDecimal(it.transfer_percentage.toString()))
                }
                if (!it.regular_premium_units.isNullOrBlank()) {
                    val selectedFundType = binding.etFundType.text.toString()
                    // With fund type "Both", a row with 12 regular and 3 top-up units adds 15;
                    // with the regular label only the 12 are added.
                    if (selectedFundType.equals(myContext.getString(R.string.regular_fund),ignoreCase = true) || selectedFundType.equals(myContext.getString(R.string.both),ignoreCase = true)){
                        totalNoOfUnits = totalNoOfUnits!!.add(BigDecimal(it.regular_premium_units.toString()))
                    }
                }
                if (!it.topup_premium_units.isNullOrBlank()) {
                    val selectedFundType = binding.etFundType.text.toString()
                    if (selectedFundType.equals(myContext.getString(R.string.top_up_fund),ignoreCase = true) || selectedFundType.equals(myContext.getString(R.string.both),ignoreCase = true)){
                        totalNoOfUnits = totalNoOfUnits!!.add(BigDecimal(it.topup_premium_units.toString()))
                    }
                }
            }
            // The switch-out gross amount is shown here and again in totalFinalAmountValTV below.
            requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(grossSwitchOutAmount.toString())

            requireView().findViewById<AppCompatTextView>(R.id.tvTNoOfUnits).text = totalNoOfUnits.toString()
            requireView().findViewById<AppCompatTextView>(R.id.tvTotalFV).text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(grossFV.toString())
            // This mirrors calculateAmountValues for the switch-out table, keyed on the switch-out
            // flag.
            if (Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.percentage),true)) {
                requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column5).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).text = getString(R.string.amount)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.column5).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.column6SwitchOut).text = getString(R.string.amount_percentage)
            }

            // The percentage sum goes into totalAmountValTV; calculateCurrentAmountValues later
            // overwrites the same view with the adapter's amount total.
            requireView().findViewById<AppCompatTextView>(R.id.totalAmountValTV).text = switchInPercentage.toString()
            requireView().findViewById<AppCompatTextView>(R.id.totalFinalAmountValTV).text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(grossSwitchOutAmount.toString())

            requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // calculateAmountValues reads transferFundsListAdapter, so it can only run after this
            // assignment.
            transferFundsListAdapter = STPTransferFundsListAdapter(switchInList, myContext,true, ::itemTransferClicked)
            requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler).adapter = transferFundsListAdapter
            calculateAmountValues()
        }catch (e: Exception){
            Log.d("Modify STP", "Modify STP Exception")
        }
    }
    /**
     * Shows the progress indicator, then runs newSTPSRServiceCall on the IO dispatcher inside a
     * coroutine that starts on the main thread. This method hides the indicator and shows the
     * generic error only when an exception reaches it. The scope is created here and is not tied
     * to the fragment's lifecycle.
     */
    private fun callNewSTPSRService(newSTPReqObj: NewSTPReq) {
        (myContext as MainActivity).showHideProgress(true)
        val service = STPService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    newSTPSRServiceCall(service, newSTPReqObj, this@ModifyStpFragment)
                }
            }catch (e: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500","Unable to process your request, please retry after sometime.",false)
            }
        }
    }

    /**
     * Shows the server's status_msg with the service-request number appended to its label. OK
     * navigates home with a refresh, and the other option does nothing; a response whose
     * status_msg is null throws at the !!.
     */
    internal fun displaySuccess(modifySTPRes: CommonGenericRes) {
        val dialogUtility = DialogUtility()
        dialogUtility.showSuccessAlertDialog(myContext, resources.getString(R.string.success), modifySTPRes.status_msg!!, resources.getString(R.string.ok), object : OnDialogOptionSelected {
            override fun onYes() {
                NavUtil.navToHomeRefresh(myContext)
            }
            override fun onNo() {
            }

        },getString(R.string.sr_no_generated) + modifySTPRes.srn_no)
    }

    /**
     * Fetches the LOV lists through lovListCall on the IO dispatcher; on an exception it only
     * hides the progress indicator and shows no message.
     */
    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    lovListCall(lovService, this@ModifyStpFragment)
                }
            }catch (e: Exception){
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
    /**
     * Fills the form from the first request detail, but sums the transfer amount over the
     * switch-out rows of every request. Watchers are detached around the installments and
     * stopping-date setText calls, so loading saved values neither clears nor greys out the other
     * field. Any exception is only logged, leaving the form partly filled.
     */
    internal fun updatePageData(stpRes: PreviousSTPRes) {
        try{
            if (!stpRes.request_details.isNullOrEmpty()) {
                val previousSTPReqDetailsList: List<PreviousSTPReqDetails> = stpRes.request_details!!
                val reqDetails = previousSTPReqDetailsList[0]
                binding.etNoInstallments.removeTextChangedListener(textWatcherForInstallments)
                binding.etNoInstallments.setText(reqDetails.installment.toString().trim())
                binding.etNoInstallments.addTextChangedListener(textWatcherForInstallments)

                binding.switchInFundET.setText(reqDetails.switch_in_method?.let { getSwitchInValue(it) })
                // These shared flags hold display values and drive the column layout and the
                // choice between amount and percentage in loadFundDetails, calculateAmountValues
                // and proceedToNext, so they are set here before either table is built.
                Constants.SWOUT_AMT_CAL_FLAG = getSwitchOutValue(reqDetails.switch_out_method.toString())
                Constants.SWIN_AMT_CAL_FLAG = getSwitchInValue(reqDetails.switch_in_method.toString())

                binding.switchOutMethodET.setText(reqDetails.switch_out_method?.let { getSwitchOutValue(it) })

                binding.etStoppingDate.removeTextChangedListener(textWatcherForStoppingDate)
                binding.etStoppingDate.setText(reqDetails.end_date)
                binding.etStoppingDate.addTextChangedListener(textWatcherForStoppingDate)
                if (!reqDetails.transfer_from_list.isNullOrEmpty()) {
                    // The fund type shown is the type of the first switch-out row of the first
                    // request.
                    binding.etFundType.setText(reqDetails.transfer_from_list!![0].type)
                }

                // Commas are stripped before parsing; rows "1,000" and "500" give 1500.0, shown
                // with the rupee symbol.
                var transferAmount = BigDecimal(0.0.toString())
                stpRes.request_details!!.forEach{
                    if (!it.transfer_from_list.isNullOrEmpty()) {
                        it.transfer_from_list!!.forEach { transferFromItem ->
                            if (!transferFromItem.transfer_amount.isNullOrBlank()) {
                                val transferAmountVal = Utility.removeCommaFromString(transferFromItem.transfer_amount!!.toString())
                                transferAmount = transferAmount.add(BigDecimal(transferAmountVal))
                            }
                        }
                    }
                }
                val formattedTransferAmount = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(transferAmount.toString())
                binding.etTransferAmount.setText(formattedTransferAmount)
                // If either field is null, toString gives the text "null", which then matches no
                // entry in the list.
                setSpinners(reqDetails.transfer_frequency.toString().trim(),reqDetails.transfer_day.toString().trim())
                // The tables are built from the constructor's previousSTPRes, not from stpRes, and
                // the cast needs its request_details to be an ArrayList at run time.
                if (!previousSTPRes.request_details.isNullOrEmpty()) {
                    loadFundDetails(previousSTPRes.request_details!! as ArrayList<PreviousSTPReqDetails>)
                }
            }
        }catch (e: Exception){
            Log.d("Modify STP", "Modify STP Exception")
        }
    }

    /**
     * Clears old errors, then checks frequency, day, and the installments-or-stopping-date pair in
     * that order, stopping at the first failure. The last check fails only when both fields are
     * empty and puts an error on both layouts. Values are checked only for being empty.
     */
    private fun isValid(): Boolean {
        binding.frmSwitchInMethod.error = null
        binding.tilTransferAmount.error = null
        binding.etTransferAmount.error = null
        binding.tilTransferAmount.error = null
        binding.etTransferFrequency.error = null
        binding.frmTransferFrequency.error = null
        binding.etTransferDay.error = null
        binding.frmTransferDay.error = null
        binding.etNoInstallments.error = null
        binding.tilNoInstallments.error = null
        binding.etStoppingDate.error = null
        binding.tilStoppingDate.error = null

        if (TextUtils.isEmpty(binding.etTransferFrequency.text.toString().trim())) {
            binding.frmTransferFrequency.error = "${getString(R.string.please_select)} the ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etTransferFrequency.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etTransferDay.text.toString().trim())) {
            binding.frmTransferDay.error = "${getString(R.string.please_select)} the ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etTransferDay.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etNoInstallments.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.etStoppingDate.text.toString().trim())) {
                binding.tilNoInstallments.error = "${getString(R.string.please_select)} the ${getString(R.string.required_value).removeSuffix("*")}"
                binding.etStoppingDate.requestFocus()
                binding.tilStoppingDate.error = "${getString(R.string.please_select)} the ${getString(R.string.required_value).removeSuffix("*")}"
                binding.etStoppingDate.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Maps a display value to its key by case-insensitive match on value, taking the first match;
     * with no match, or before the list is filled, the input is returned unchanged.
     */
    private fun getSwitchInKey(amountCalFlagSwIn: String): String {
        var result = amountCalFlagSwIn
        val filteredMulLovList = switchInAllData.filter { mulLovObj ->
            mulLovObj.value.equals(amountCalFlagSwIn,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Inverse of getSwitchInKey: matches on key and returns that entry's value, or the input
     * itself.
     */
    private fun getSwitchInValue(amountCalFlagSwInKey: String): String {
        var result = amountCalFlagSwInKey
        val filteredMulLovList = switchInAllData.filter { mulLovObj ->
            mulLovObj.key.equals(amountCalFlagSwInKey,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].value!!
        }
        return result
    }

    /**
     * Same value-to-key lookup as getSwitchInKey, over the switch-out list.
     */
    private fun getSwitchOutKey(amountCalFlagSwOut: String): String {
        var result = amountCalFlagSwOut
        val filteredMulLovList = switchOutAllData.filter { mulLovObj ->
            mulLovObj.value.equals(amountCalFlagSwOut,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Key-to-value lookup over the switch-out list; updatePageData uses it both for the field text
     * and for SWOUT_AMT_CAL_FLAG.
     */
    private fun getSwitchOutValue(amountCalFlagSwOutKey: String): String {
        var result = amountCalFlagSwOutKey
        val filteredMulLovList = switchOutAllData.filter { mulLovObj ->
            mulLovObj.key.equals(amountCalFlagSwOutKey,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].value!!
        }
        return result
    }

    /**
     * Value-to-key lookup over the fund-type list, falling back to the input.
     */
    private fun getFundTypeKey(fundTypeStr: String): String {
        var result = fundTypeStr
        val filteredMulLovList = fundTypeAllData.filter { mulLovObj ->
            mulLovObj.value.equals(fundTypeStr,ignoreCase = true)
        }

        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Value-to-key lookup over the frequency list, falling back to the input.
     */
    private fun getTransferFreqKey(transFreq: String): String {
        var result = transFreq
        val filteredMulLovList = transferFreqAllData.filter { mulLovObj ->
            mulLovObj.value.equals(transFreq,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Value-to-key lookup over the monthly day list; proceedToNext uses it when weeklySelected is
     * false.
     */
    private fun getTransferDayKey(transDay: String): String {
        var result = transDay
        val filteredMulLovList = transferDayAllData.filter { mulLovObj ->
            mulLovObj.value.equals(transDay,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Value-to-key lookup over the week-day list; proceedToNext uses it when weeklySelected is
     * true.
     */
    private fun getTransferWeekKey(transWeek: String): String {
        var result = transWeek
        val filteredMulLovList = transferWeekAllData.filter { mulLovObj ->
            mulLovObj.value.equals(transWeek,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].key!!
        }
        return result
    }

    /**
     * Key-to-value lookup over the week-day list, which lets loadDaySpinner compare a saved
     * week-day key with the displayed names.
     */
    private fun getTransferWeekValue(transWeek: String): String {
        var result = transWeek
        val filteredMulLovList = transferWeekAllData.filter { mulLovObj ->
            mulLovObj.key.equals(transWeek,ignoreCase = true)
        }
        if(filteredMulLovList.isNotEmpty()){
            result = filteredMulLovList[0].value!!
        }
        return result
    }

    /////////////////////////////////////////////////////////////// UNIT TEST //////////////////////////////////////////////////////////////////////
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Test entry point: initialises Firebase, adds fixed entries to the LOV and day lists,
        // sets the fund type and builds both tables from sample details, then runs the action
        // picked by actionId from 1 to 12. Any other id does only this setup, and every path
        // returns an empty string. Each call appends the same entries to the shared lists again.
        Firebase.initialize(myContext)
        val eX_FundList = ArrayList<TransferFromList>()
        switchInAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        switchOutAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        fundTypeAllData.add(MulLovObj("BOTH","BOTH"))
        transferWeekAllData.add(MulLovObj("MONDAY","MONDAY"))
        transferFreqAllData.add(MulLovObj("WEEKLY","WEEKLY"))
        eX_FundList.add(TransferFromList("FUN23479827","EQUITY","1231231","100","NEFT","FAV237482534723549723","231","12312312","534534534","2341"))
        // Seeding both day lists gives loadDaySpinner an entry for its default search and for
        // getItem(0).
        transferDayList.add("2")
        transferWeekList.add("monday")
        binding.etFundType.setText(myContext.getString(R.string.regular_fund))
        val previousSTPReqDetails = ArrayList<PreviousSTPReqDetails>()
        val dummyFundList = ArrayList<TransferFromList>()
        val dummySwitchInList = ArrayList<TransferToList>()
        dummyFundList.add(TransferFromList(null, null,"10000","30",null,null,null,"12",null,"10000"))
        dummySwitchInList.add(TransferToList(null, null,"10000","10000","30",null,null,null,"12",null))
        previousSTPReqDetails.add(PreviousSTPReqDetails(
            "12/12/2012",installment = "5",
            switch_in_method = "FLAT AMOUNT", switch_out_method = "FLAT AMOUNT",
            transfer_from_list = dummyFundList,transfer_to_list = dummySwitchInList))
        loadFundDetails(previousSTPReqDetails)
        when(actionId){
            1->{
                setSpinners("Monthly","2")
            }
            2->{
                initListeners()
                installmentTextWatchers()
                stoppingDateTextWatchers()
                binding.etTransferFrequency.setText("Monthly")
                binding.etTransferDay.setText("2")
                binding.etNoInstallments.setText("5")
                binding.etStoppingDate.setText("24/04/1989")
                binding.etTransferFrequency.setText("")
                binding.etTransferDay.setText("")
                binding.etNoInstallments.setText("")
                binding.etStoppingDate.setText("")
            }
            3->{
                val trfList = TransferFromList("FUN23479827","EQUITY","1231231","100","NEFT","FAV237482534723549723","231","12312312","534534534","2341")
                itemClicked(trfList,eX_FundList,"VIEW")
                itemClicked(trfList,eX_FundList,"EDIT_CURRENT_AMT")
                itemClicked(trfList,eX_FundList,"EDIT_AMT")
            }
            4->{
                onClick(binding.etStoppingDate)
                onClick(binding.btnModifySTPSubmit)
            }
            5->{
                loadDaySpinner(true,"2")
                loadDaySpinner(false,"2")
            }
            6->{
                // Fields are filled one at a time between isValid calls, so each check in turn is
                // reached with its field still empty.
                isValid()
                binding.etTransferFrequency.setText(getString(R.string.dummy_text))
                isValid()
                binding.etTransferDay.setText(getString(R.string.dummy_text))
                isValid()
                binding.etNoInstallments.setText(getString(R.string.dummy_text))
                isValid()
            }
            7->{
                proceedToNext()
            }
            8->{
                val trfList = TransferToList(null, "TEST", null, null, null, null, "SFI25746216341", "123", null, null)
                itemTransferClicked(trfList,"EDIT_AMT")
                itemTransferClicked(trfList,"EDIT_CURRENT_AMT")
                itemTransferClicked(trfList,"VIEW")
            }
            9->{
                val response = CommonGenericRes().apply {
                    status_msg = "Success"
                    srn_no = "12345"
                }
                displaySuccess(response)
            }
            10->{
                val response = PreviousSTPRes()
                response.apply {
                    request_details = previousSTPReqDetails
                }
                updatePageData(response)
            }
            11->{
                // calculateAmountValues runs under both flag values so both header layouts are
                // exercised; afterwards the flag is left at the percentage label.
                Constants.SWIN_AMT_CAL_FLAG = getString(R.string.flat_amount_)
                calculateAmountValues()
                Constants.SWIN_AMT_CAL_FLAG = getString(R.string.percentage)
                calculateAmountValues()
            }
            12->{
                switchInAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
                switchOutAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
                fundTypeAllData.add(MulLovObj("BOTH","BOTH"))
                transferWeekAllData.add(MulLovObj("MONDAY","MONDAY"))
                transferFreqAllData.add(MulLovObj("WEEKLY","WEEKLY"))
                getFundTypeKey("BOTH")
                getTransferFreqKey("FLAT AMOUNT")
                getTransferDayKey("MONDAY")
                getTransferWeekKey("MONDAY")
                getTransferWeekValue("MONDAY")
                getTransferFreqKey("WEEKLY")
            }
        }
        return ""
    }

}
