/*
 * Lets the user choose a fund product and a date range, fetches NAV details for that product and
 * opens a details screen with the result. When the activity is created, callFundProductList
 * fetches the product list through FundNAVDetailService on the IO dispatcher and fills the
 * dropdown with a placeholder followed by the product names. Choosing an entry stores its product
 * code in mCode. The radio presets or the two date pickers fill the from and to fields, and each
 * of these paths decides whether the submit button is enabled. Submit runs isDropdownSelected and
 * then callNAVDetailsAPI, which on success pushes FundPerformanceDetailsFragment with mCode, the
 * date texts, datePickerUsed, dateRange and the response.
 */
package bajaj.customer.screens.fundPerformance.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api_calls.FundNAVDetailService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundPerformanceBinding
import bajaj.customer.screens.fundPerformance.model.FilterDataModel
import bajaj.customer.screens.fundPerformance.model.FundNamesList
import bajaj.customer.screens.fundPerformance.viewModel.FundPerformanceViewModel
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.FundNAVDetailRes
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FindProductListRes
import models.PolicyDetails
import models.ProductList
import pojo.FindProductListReq
import pojo.FundNAVDetailsReq

/**
 * Handles its own clicks through onClick; onActivityCreated registers the submit button and both
 * date fields with this listener, and each date picker's callback runs back into this class.
 */
class FundPerformanceFragment : Fragment(), View.OnClickListener {

    private lateinit var fundPerformanceViewModel: FundPerformanceViewModel
    lateinit var myContext: Context
    lateinit var binding: FragmentFundPerformanceBinding
    /**
     * Filled by callFundProductList. After the placeholder, the order of its product_list matches
     * the dropdown entries, and spinnerSelectionSuccess relies on that order to look up a product
     * code.
     */
    var fundProductsResponse: FindProductListRes? = null
    var fundNAVDetailRes: FundNAVDetailRes? = null
    /**
     * Product code of the chosen fund. It is sent as product_id in the NAV request and passed on
     * to the details fragment, and it stays empty until a non-placeholder entry is chosen.
     */
    var mCode: String = ""
    /**
     * Set only by toDateSuccess and fromDateSuccess; nothing in this class resets it. Choosing a
     * radio preset fills the fields without touching either flag.
     */
    private var toDateSelected: Boolean = false
    private var fromDateSelected: Boolean = false
    /**
     * Months covered by the selected preset (3, 6 or 12). Both date-picker paths set it back to 3,
     * and it is handed to the details fragment with a non-null assertion.
     */
    var dateRange: Int? = 3
    /**
     * True after a manual date pick and false whenever the radio group's checked state changes.
     */
    var datePickerUsed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        fundPerformanceViewModel =
            ViewModelProvider(this).get(FundPerformanceViewModel::class.java)
        // Kept for later casts to MainActivity, which supplies the progress indicator, the request
        // headers and navigation.
        myContext = requireContext()
        // Uses attachToParent false because the fragment manager adds the returned root itself.
        binding = FragmentFundPerformanceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        callFundProductList()

        // On a new instance both flags are still false, so this branch disables the submit button
        // until dates are chosen.
        if (fromDateSelected && toDateSelected) {
            Utility.makeButtonEnable(binding.buttonFundSubmit)
        } else {
            Utility.makeButtonDisable(binding.buttonFundSubmit)
        }
        // Observe data
        fundPerformanceViewModel.text.observe(viewLifecycleOwner) {

        }
        binding.buttonFundSubmit.setOnClickListener(this)
        binding.fromDateTV.setOnClickListener(this)
        binding.toDateTV.setOnClickListener(this)

        // The branch is chosen from group.checkedRadioButtonId. After clearCheck that id is -1,
        // which matches no branch, so only datePickerUsed is reset and the date fields stay as
        // they are.
        binding.radioGroupPeriod.setOnCheckedChangeListener { group, i ->
            datePickerUsed = false
            when (group.checkedRadioButtonId) {
                R.id.threeMonthRD -> {
                    dateRange = 3
                    calculateDates(3)
                }
                R.id.oneYearRD -> {
                    dateRange = 12
                    calculateDates(12)
                }
                R.id.sixMonthRD -> {
                    dateRange = 6
                    calculateDates(6)
                }
            }
        }

        addTextWatchers()

    }

    /**
     * Wraps the names in an adapter. setText with false shows the first entry (the placeholder)
     * without filtering the suggestions, and the adapter is set afterwards.
     */
    fun setSpinner(fundNameList: List<String>) {
        // Create an ArrayAdapter
        val spinnerAdapter = ArrayAdapter(requireContext(),R.layout.item_spinner,
            fundNameList
        )

        binding.etFundName.setText(spinnerAdapter.getItem(0), false);
        binding.etFundName.setAdapter(spinnerAdapter);
        binding.etFundName.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            // indexOf returns the first match, so if two products share a name, both entries
            // resolve to the earlier product's index.
            spinnerSelectionSuccess(selectedItem, fundNameList.indexOf(selectedItem))
            }
        }

    /**
     * Position counts the "please select" entry that the product list prepends, so position maps to
     * product_list[position - 1]. For example, position 1 resolves to product_list[0]. Position 0 is
     * excluded by the placeholder check before indexing.
     */
    private fun spinnerSelectionSuccess(selectedItem: String, position: Int) {
        Log.d("p2:", position.toString())
        Log.d("p2 selectedItem:", selectedItem)
        // Choosing the placeholder clears nothing; it only disables submit, and mCode keeps any
        // earlier code.
        if (selectedItem!= getString(R.string.please_select)) {
            mCode =
                fundProductsResponse!!.product_list!![position - 1].product_code!!
            // The empty-string check adds nothing beyond the outer placeholder test when the value
            // comes from the list. Submit is enabled only if both date fields already hold text;
            // otherwise the button is left in its current state.
            if (selectedItem != "" && selectedItem != resources.getString(
                    R.string.please_select
                )) {
                if (binding.fromDateTV.text.toString().isNotEmpty()) {
                    if (binding.toDateTV.text.toString().isNotEmpty()) {
                        Utility.makeButtonEnable(binding.buttonFundSubmit)
                    }
                }
            } else {
                Utility.makeButtonDisable(binding.buttonFundSubmit)
            }
        } else {
            Utility.makeButtonDisable(binding.buttonFundSubmit)
        }
    }

    /**
     * Sets the to field to today and the from field to today minus period months. Calendar.add
     * keeps the day of month and clamps it when the target month is shorter, so going 3 months
     * back from the 31st of a month lands on the 30th when that month has 30 days.
     */
    private fun calculateDates(period: Int) {
        val cal = Calendar.getInstance()
        val toCalendar = Calendar.getInstance()
        // For 12 the code moves back one YEAR, which gives the same day as moving back twelve
        // months.
        if (period == 12) {
            cal.add(Calendar.YEAR, -1)
        } else {
            cal.add(Calendar.MONTH, -period)
        }

        // Enables submit from the dropdown text alone. This path sets neither fromDateSelected nor
        // toDateSelected.
        if(binding.etFundName.text.toString() != getString(R.string.please_select)) {
            Utility.makeButtonEnable(binding.buttonFundSubmit)
        }

        // Calendar.MONTH is zero-based, hence the +1 before formatting.
        binding.fromDateTV.setText(
            DatePickerDialogUtility.ddMMYYYYFormat(
                cal.get(Calendar.YEAR),
                (cal.get(Calendar.MONTH) + 1),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        )

        binding.toDateTV.setText(
            DatePickerDialogUtility.ddMMYYYYFormat(
                toCalendar.get(Calendar.YEAR),
                (toCalendar.get(Calendar.MONTH) + 1),
                toCalendar.get(Calendar.DAY_OF_MONTH)
            )
        )
    }

    override fun onClick(v: View?) {
        // A null view has a null id and matches no branch.
        when (v?.id) {
            R.id.buttonFundSubmit -> {
                // When nothing is selected, isDropdownSelected shows the field error and no
                // request is sent.
                if (isDropdownSelected()) {
                    callNAVDetailsAPI()
                }
            }
            R.id.fromDateTV -> {
                // The picker reports year, month and day, which fromDateSuccess hands to
                // ddMMYYYYFormat unchanged, with no +1 applied.
                DatePickerDialogUtility.showDatePicker(myContext, object: OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        fromDateSuccess(year, month, day)
                    }
                })
            }
            R.id.toDateTV -> {
                DatePickerDialogUtility.showDatePicker(myContext, object: OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {

                        toDateSuccess(year, month, day)
                    }
                })
            }
        }
    }

    private fun toDateSuccess(year: Int, month: Int, day: Int) {
        // Must run before datePickerUsed is set: clearing a checked radio fires the group
        // listener, which sets datePickerUsed to false, so reversing these two lines would leave
        // it false.
        binding.radioGroupPeriod.clearCheck()
        datePickerUsed = true
        // Custom dates still report a range of 3 to the details fragment.
        dateRange = 3
        binding.toDateTV.setText(
            DatePickerDialogUtility.ddMMYYYYFormat(
                year,
                month,
                day
            )
        )
        toDateSelected = true
        // Submit is enabled only when both dates were picked by hand and the dropdown is not on
        // the placeholder; in every other case it is disabled.
        if (fromDateSelected) {
            if (binding.etFundName.text.toString()
                != getString(R.string.please_select)
            ) {
                Utility.makeButtonEnable(binding.buttonFundSubmit)
            }else{
                Utility.makeButtonDisable(binding.buttonFundSubmit)
            }
        }else{
            Utility.makeButtonDisable(binding.buttonFundSubmit)
        }
    }

    /**
     * Mirrors toDateSuccess for the from field, with the same ordering of clearCheck before
     * datePickerUsed.
     */
    private fun fromDateSuccess(year: Int, month: Int, day: Int) {
        binding.radioGroupPeriod.clearCheck()
        datePickerUsed = true
        dateRange = 3
        binding.fromDateTV.setText(
            DatePickerDialogUtility.ddMMYYYYFormat(
                year,
                month,
                day
            )
        )
        fromDateSelected = true
        if (toDateSelected) {
            if (binding.etFundName.text.toString()
                != getString(R.string.please_select)
            ) {
                Utility.makeButtonEnable(binding.buttonFundSubmit)
            }else{
                Utility.makeButtonDisable(binding.buttonFundSubmit)
            }
        }else{
            Utility.makeButtonDisable(binding.buttonFundSubmit)
        }
    }

    /**
     * Returns true when the field text is non-empty and differs from the placeholder. Otherwise it
     * sets an error on the surrounding layout, built from the placeholder and product-name
     * strings, and moves focus to the field.
     */
    private fun isDropdownSelected(): Boolean {

        val selectedFundName = binding.etFundName.text

        return if (!TextUtils.isEmpty(selectedFundName) && binding.etFundName.text.toString()
            != resources.getString(
                R.string.please_select)){
            true
        }else{
            binding.fundNameDropdown.error = getString(R.string.please_select)+ " " + getString(R.string.product_name)
            binding.etFundName.requestFocus()
            false
        }
    }

    /* API Integration */
    private fun callFundProductList() {
        // Without a connection it shows a toast and returns before the progress indicator is
        // shown, so nothing needs hiding. When the activity is null this check is skipped.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                val errorMessage =
                    requireActivity().resources.getString(R.string.label_network_error)
                Utility.toast(requireActivity(), errorMessage)
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)

        val fundNAVDetailService = FundNAVDetailService()

        // This scope is not bound to the view lifecycle, unlike the scope in callNAVDetailsAPI.
        // The catch checks isAdded before toasting because requireActivity throws when the
        // fragment is detached.
        CoroutineScope(Dispatchers.Main).launch {
            try {

                withContext(Dispatchers.IO) {

                    val findProductListReq =
                        FindProductListReq(AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL)

                    val headers = (myContext as MainActivity).getAppHeaders()

                    // The network call runs on IO and its result is stored in the field, so the
                    // Main block below and later selections can read it.
                    fundProductsResponse =
                        fundNAVDetailService.callFundProductList(findProductListReq, headers)

                    withContext(Dispatchers.Main) {
                        // Both checks are case-insensitive string comparisons. A 200 with a
                        // non-Success status goes to validateServiceFailure, and any other code
                        // goes to validateServiceErrors.
                        if ("200".equals(fundProductsResponse!!.status_code.toString(), true)) {
                            if ("Success".equals(fundProductsResponse!!.status.toString(), true)) {
                                Log.d("fundProductsResponse", fundProductsResponse.toString())
                                //Set to Spinner
                                val fundNameList = ArrayList<String>()
                                // The placeholder takes index 0, so product i appears at index i +
                                // 1. This is the offset that spinnerSelectionSuccess undoes.
                                fundNameList.add(resources.getString(R.string.please_select))
                                for (productList in fundProductsResponse!!.product_list!!) {
                                    fundNameList.add(productList.product_name!!)
                                }
                                setSpinner(fundNameList)
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    fundProductsResponse!!.status_code.toString(),
                                    fundProductsResponse!!.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                fundProductsResponse!!.status_code.toString(),
                                fundProductsResponse!!.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                if (isAdded) {
                    Utility.toast(requireActivity(), getString(R.string.unable_to_complete_operation))
                }
            }
        }
    }

    private fun callNAVDetailsAPI() {
        (myContext as MainActivity).showHideProgress(true)
        val fundNAVDetailService = FundNAVDetailService()

        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val fundNAVDetailsRequest = FundNAVDetailsReq()
                    // Sends the stored mCode, which is empty if no product was ever resolved.
                    fundNAVDetailsRequest.product_id = mCode
                    fundNAVDetailsRequest.request_source =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

                    val headers = (myContext as MainActivity).getAppHeaders()
                    fundNAVDetailRes =
                        fundNAVDetailService.callFundNAVDetails(fundNAVDetailsRequest, headers)

                    withContext(Dispatchers.Main) {


                        // The screen navigates only when the first product detail has a non-empty
                        // benchmarkDetails list. A successful response without that data ends with
                        // the progress indicator hidden and nothing else shown.
                        if ("200".equals(fundNAVDetailRes!!.status_code.toString(), true)) {
                            if ("Success".equals(fundNAVDetailRes!!.status.toString(), true)) {
                                if (fundNAVDetailRes!!.productDetails != null && fundNAVDetailRes!!.productDetails!!.isNotEmpty()) {
                                    if (fundNAVDetailRes!!.productDetails!![0].benchmarkDetails != null &&
                                        fundNAVDetailRes!!.productDetails!![0].benchmarkDetails!!.isNotEmpty()
                                    ) {
                                        // The dates are passed exactly as the text fields show
                                        // them, already formatted by ddMMYYYYFormat.
                                        val fundPerformanceDetailsFragment =
                                            FundPerformanceDetailsFragment(
                                                mCode,
                                                fromDateVal = binding.fromDateTV.text.toString(),
                                                toDateVal = binding.toDateTV.text.toString(),
                                                datePickerUsed, dateRange!!,
                                                fundNAVDetailRes!!
                                            )

                                        // Added with a back stack entry, so going back returns to
                                        // this form with its selections intact.
                                        NavUtil.navWithBackStack(
                                            myContext as MainActivity,
                                            fundPerformanceDetailsFragment,
                                            resources.getString(R.string.fund_performance)
                                        )
                                    }
                                }
                            } else {
                                // Shows the server's message when it is not blank; otherwise shows
                                // the generic no-data string.
                                if(fundNAVDetailRes!!.status_msg!!.isNotBlank()){
                                    displayAlert(fundNAVDetailRes!!.status_msg!!)
                                } else{
                                    displayAlert(getString(R.string.no_data_found_for_this_product))
                                }
                            }
                        } else{
                            Utility.validateServiceErrors(
                                myContext,
                                fundNAVDetailRes!!.status_code.toString(),
                                fundNAVDetailRes!!.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                // Network and parsing failures both surface as the same generic alert; leaving the
                // screen cancels the request without one.
                if (isAdded && e !is CancellationException) {
                    displayAlert(getString(R.string.unable_to_complete_operation))
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /* Common methods */
    private fun addTextWatchers() {
        // Each field gets its own TextValidator bound to its enclosing layout, which is where
        // isDropdownSelected also places the error.
        binding.etFundName.addTextChangedListener(TextValidator(binding.fundNameDropdown))
        binding.fromDateTV.addTextChangedListener(TextValidator(binding.fromDateLayout))
        binding.toDateTV.addTextChangedListener(TextValidator(binding.toDateLayout))
    }

    /**
     * Both dialog callbacks are empty, so the alert only informs and triggers no follow-up action.
     */
    fun displayAlert(description: String) {
        val dialogUtility = DialogUtility()
        dialogUtility.showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            description,
            getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }
                override fun onNo() {
                }
            })
    }

    /**
     * This method is used to data initiation to help unit testing to be performed well
     * 1. setSpinner()
     * 2. calculateDates()
     * 3. onClickEvent()
     * 4. isDropdownSelected()
     * 5. callFundProductList()
     * 6. callNAVDetailsAPI()
     * 7. addTextWatchers()
     * 8. displayAlert()
     * 9. When from date and to date are only selected
     * 10. When spinner value is selected only
     * */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any? {
        // Seeds TinyDB with two policies and replaces fundProductsResponse with a two-product list
        // before running the action chosen by actionId.
        Firebase.initialize(myContext)
        val db = TinyDB(myContext)
        val policyList = ArrayList<PolicyDetails>()
        policyList.add(PolicyDetails(policy_ref = "123456789", is_opus_policy = "Y"))
        policyList.add(PolicyDetails(policy_ref = "982345677", is_opus_policy = "N"))
        db.setListOfObject(resources.getString(R.string.policyList), policyList)
        val documentsNameList = ArrayList<DocTypes>()
        documentsNameList.add(DocTypes("Address Change", "nameOfFile", true, null, false))
        val dbList = ArrayList<FundNamesList>()
        dbList.add(FundNamesList("EQUITY"))
        val filterDataList = java.util.ArrayList<FilterDataModel>()
        filterDataList.add(0, FilterDataModel("EQUITY", true))
        val fundList = ArrayList<String>()
        fundList.add("EQUITY")
        fundList.add("EQUITY II")
        // Each assignment fires the group listener. The last one leaves oneYearRD checked, so
        // dateRange ends at 12 and the fields hold a one-year span.
        binding.threeMonthRD.isChecked = true
        binding.sixMonthRD.isChecked = true
        binding.oneYearRD.isChecked = true

        fundProductsResponse = FindProductListRes()
        val productList = ArrayList<ProductList>()
        productList.add(ProductList("CODE23423", "TEST"))
        productList.add(ProductList("CODE23424", "TEST1"))
        fundProductsResponse!!.product_list = productList
        when (actionId) {
             1 -> setSpinner(fundList)
             2 -> calculateDates(12)
             // Submits once before and once after opening both date pickers, so both the empty and
             // the filled dropdown paths of isDropdownSelected can be exercised.
             3 -> {
                onClick(binding.buttonFundSubmit)
                onClick(binding.fromDateTV)
                onClick(binding.toDateTV)
                onClick(binding.buttonFundSubmit)
            }
             4 -> isDropdownSelected()
             5 -> callFundProductList()
             6 -> callNAVDetailsAPI()
             7 -> addTextWatchers()
             8 -> displayAlert(myContext.getString(R.string.dummy_text))
             // Calls from before to, so the second call sees fromDateSelected as true and enables
             // submit only if the dropdown is not on the placeholder.
             9 -> {
                fromDateSuccess(2020, 1, 1)
                toDateSuccess(2021, 1, 1)
            }
             // Position 1 resolves to product_list[0], so mCode becomes CODE23423.
             10 -> spinnerSelectionSuccess("DEMO", 1)
        }
        // Returns an empty string whatever action ran.
        return  ""
    }

}
