package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import java.math.BigDecimal
import models.FundDetailRes
import models.FundDetails
import models.MulLovObj
import models.NewFundList
import models.PolicyDetails
import pojo.FundSwitchReq

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    lateinit var myContext: Context

    private lateinit var binding: FragmentFundSwitchBinding

    /**
     * Must be assigned before unitTestInitiation, which appends to it.
     */
    lateinit var switchInList: ArrayList<String>

    /**
     * Set directly by action 2 before each submit click.
     */
    private var grossSwitchOutAmountError = false
    private var grossSwitchInAmountError = false


    private var currentFundsListAdapter: CurrentFundsListAdapter? = null

    lateinit var fundTypeList: ArrayList<String>

    /**
     * Must hold a value before it is read; action 34 assigns an empty string for that.
     */
    lateinit var fundDetailBackupStr: String

    private var transferFundsListAdapter: TransferFundsListAdapter? = null

    lateinit var switchInAllData: ArrayList<MulLovObj>
    lateinit var switchOutAllData: ArrayList<MulLovObj>
    lateinit var fundTypeAllData: ArrayList<MulLovObj>

    private lateinit var fundDetailRes: FundDetailRes

    /**
     * Test actions below overwrite is_opus_policy on this object, and the change stays on it after
     * the method returns.
     */
    private lateinit var selectedPolicy: PolicyDetails


    // Sets up sample fund data and runs the screen logic selected by actionId, for unit tests.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {

        // myContext is lateinit and must be set before this call, otherwise this line throws.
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

        // Sample fund: calculated amount equals the regular premium value of 1000 at a percentage
        // of 100.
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

        // Replaces the screen's fund data with the sample response, so later calls in this method
        // work on it.
        fundDetailRes = fundDetailResTest

        // Indexes the first stored policy, so at least one policy must already be stored or this
        // line throws before any action runs.
        selectedPolicy = tinyDB.policyList[0]

        // requireView() throws IllegalStateException unless the fragment's view exists, so this
        // method may only run between view creation and destruction.
        requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler).layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )

        // The opus flag is true only when is_opus_policy is non-blank and matches R.string.y
        // ignoring case; a null value yields false through the == true check.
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

        // These lists are appended to, never cleared, so each call adds one more copy of every
        // entry, and all five lists must be assigned before the call.
        switchInAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        switchOutAllData.add(MulLovObj("FLAT AMOUNT","FLAT_AMOUNT"))
        fundTypeAllData.add(MulLovObj("BOTH","BOTH"))
        fundTypeList.add("Regular Fund")
        fundTypeList.add("Topup Fund")
        fundTypeList.add("Both")

        // Each actionId selects one routine to exercise; an id not listed runs only the setup
        // above.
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
                decideFundTypeVisibility()
                // This changes the same object held in fundDetailsList, so the second call sees a
                // top-up value and a calculated amount of 1220 instead of 1000.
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
                calculatePercentage("1000","1000")
            }
            /* --- getBackupObj(34) --- */
            34 ->{
                // Gives the lateinit backup string a value first, since reading it unset throws
                // UninitializedPropertyAccessException.
                fundDetailBackupStr = ""
                getBackupObj()
            }
            /* --- onClick(2) --- */
            2 ->{
                // The first click runs with empty gross amounts and both error flags as they were;
                // the flags are never reset here, so the third click runs with both set to true.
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
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                proceedToSummary()
                binding.selectFundType.setText(getString(R.string.regular_fund))
                proceedToSummary()
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                proceedToSummary()
                selectedPolicy.is_opus_policy = getString(R.string.y)
                // Assumes the adapter's updatedList is non-null and has a first item; either
                // failing throws here.
                currentFundsListAdapter!!.updatedList!![0].calculated_amount = "100"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                proceedToSummary()
            }
            /* --- isDataLoss(38) --- */
            38 ->{
                // A policy number is entered first so the data-loss check runs with the form
                // holding input.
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
                // One request instance goes to all four calls, so each later call sees whatever
                // earlier calls left in it.
                val fundSwitchReqTest = FundSwitchReq()
                transferFundsListAdapter!!.updatedList!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                proceedToSummaryForFunds(fundSwitchReqTest)
                transferFundsListAdapter!!.updatedList!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.both))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                proceedToSummaryForFunds(fundSwitchReqTest)
                transferFundsListAdapter!!.updatedList!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.both))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("123")
                proceedToSummaryForFunds(fundSwitchReqTest)
                // Blanks the single calculated amount and fills the regular and top-up split
                // fields instead, so this last pass runs with only the split values present.
                transferFundsListAdapter!!.updatedList!![0].calculated_amount = ""
                transferFundsListAdapter!!.updatedList!![0].regular_calculated_amount = "1234"
                transferFundsListAdapter!!.updatedList!![0].top_up_percentage = "1234"
                transferFundsListAdapter!!.updatedList!![0].top_up_calculated_amount = "1234"
                transferFundsListAdapter!!.updatedList!![0].regular_percentage = "1234"
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                proceedToSummaryForFunds(fundSwitchReqTest)
            }
            /* --- calculateSwitchInValues(17) --- */
            17 ->{
                binding.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                calculateSwitchInValues(switchInListData[0])
                // This writes a shared constant holder, so the flag stays set after this method
                // returns and is seen by any later call or test in the same process.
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
                // The same policy number goes into the input field and setItemValue so both hold
                // matching values before the switch-out calculation.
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
                // Built from the Double's string form so the value is exactly 11.1;
                // BigDecimal(11.1) would hold the binary expansion
                // 11.0999999999999996447286321199499070644378662109375 and skew later comparisons
                // and rounding.
                val amt = BigDecimal(11.1.toString())
                val percentage = BigDecimal(123.1.toString())
                val chrg = BigDecimal(1233.2.toString())
                val fund_value = BigDecimal(1233.1.toString())
                val calculatedAmount = BigDecimal(1122.1.toString())
                val sumAssured = BigDecimal(2221.2.toString())
                calculateSwitchOutValuesAdd(amt, percentage,chrg,fund_value,calculatedAmount,sumAssured)
                transferFundsListAdapter!!.updatedList!![0].calculated_amount = "1000"
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                binding.selectSwitchOutFund.setText(getString(R.string.flat_amount_))
                binding.selectSwitchInFund.setText(getString(R.string.flat_amount_))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                // Like the switch-in flag, this shared value outlives the call and carries into
                // later test actions.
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
                // Setting the first current fund's amount to "0" makes the second load run with a
                // zero switch-out amount.
                currentFundsListAdapter!!.updatedList!![0].calculated_amount = "0"
                loadSwitchInTable(fundDetailResTest)
            }
            /* --- callFundDetailsService(28) --- */
            28 ->{
                callFundDetailsService()
            }
            /* --- loadSwitchOutFunds(8) --- */
            8 ->{
                // Runs the switch-out load once for BOTH and once for the regular fund against the
                // same list.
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
                val data = FeesGSTRes()
                data.fees = "100"
                data.gst = "10"
                data.tds = "1"
                data.total = "111"
                loadFeesGSTData(data)
                // Second call passes an empty total while fees, GST and TDS keep their values.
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
                // The second call runs after is_opus_policy is changed to R.string.n, giving a
                // non-opus pass.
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
                // fundTypeAllData only gains a BOTH entry in this method, so the other two labels
                // are looked up without a matching entry added here.
                getFundTypeKey("REGULAR FUND")
                getFundTypeKey("TOPUP FUND")
                getFundTypeKey("BOTH")
            }
            /* --- getSwitchInKey(19) --- */
            19 ->{
                // This method adds only a FLAT AMOUNT entry to switchInAllData, none for
                // PERCENTAGE.
                getSwitchInKey("FLAT AMOUNT")
                getSwitchInKey("PERCENTAGE")
            }
            /* --- getSwitchOutKey(18) --- */
            18 ->{
                // Likewise switchOutAllData gains only a FLAT AMOUNT entry here.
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
                binding.selectFundType.setText(getString(R.string.regular_fund))
                changeSwitchOutTableData(fundDetailResTest)
                binding.selectFundType.setText(getString(R.string.top_up_fund))
                // The top-up value is set only before the TOP UP and BOTH passes, so the
                // regular-fund pass uses the original sample values.
                fundDetailResTest.fund_details!![0].topup_premium_fund_value = "10"
                changeSwitchOutTableData(fundDetailResTest)
                binding.selectFundType.setText(getString(R.string.both))
                fundDetailResTest.fund_details!![0].topup_premium_fund_value = "10"
                fundDetailResTest.fund_details!![0].regular_premium_fund_value = "10"
                changeSwitchOutTableData(fundDetailResTest)
            }
            /* --- getBidPriceValue(25) --- */
            25 ->{
                // One gross switch-out amount of 100 is shared by all three fund-type calls.
                binding.tvGrossSwitchOutAmountVal.setText("100")
                getBidPriceValue("100","100",getString(R.string.regular_fund))
                getBidPriceValue("100","100",getString(R.string.top_up_fund))
                getBidPriceValue("100","100",getString(R.string.both))
            }
            /* --- isValid(26) --- */
            26 ->{
                // The view keeps its state between calls, so each step re-enters the earlier
                // fields and fills one more, moving validation one check further each time.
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
                // Same inputs as the previous step except the gross switch-in amount, now 123
                // instead of 321, so both gross amounts match.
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
                // Runs the adapter's own check before validating so this pass follows the
                // opus-policy setting made just above.
                currentFundsListAdapter!!.isAmountCalculatedForFund()
                isValid()
                // Ends by clearing both gross amounts to run validation with them empty.
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).setText("")
                requireView().findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).setText("")
                isValid()
            }
            /* --- isValidPolicyInput(6) --- */
            6 ->{
                // Read-only data is cleared first; the second check then runs with a blank policy
                // number.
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

        // The result is always an empty string, whatever actionId was given.
        return ""
    }

}
