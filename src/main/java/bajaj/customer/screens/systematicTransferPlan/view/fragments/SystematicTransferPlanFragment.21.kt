package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPReqDetails
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import com.jetbrains.handson.mpp.mobile.models.TransferFromList
import com.jetbrains.handson.mpp.mobile.models.TransferToList
import models.CommonGenericRes
import models.FundDetailRes
import models.FundDetails
import models.MulLovObj
import models.NewFundList
import models.PolicyDetails
import models.SendOTPResNew
import pojo.StopSTPReq

/**
 * The fragment serves as its own click, OTP and back-data-loss handler. It also passes itself to
 * CurrentFundsListAdapter.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding

    lateinit var myContext: Context
    /**
     * selectedFreqItem stays null until a frequency is chosen.
     */
    private var selectedFreqItem: String? = null

    lateinit var selectedPolicy: PolicyDetails
    lateinit var getSTPRes: PreviousSTPRes
    /**
     * The ...AllData lists hold MulLovObj text/key pairs, while the ...List lists below hold plain
     * strings.
     */
    var fundTypeAllData = ArrayList<MulLovObj>()
    var switchInAllData = ArrayList<MulLovObj>()
    var switchOutAllData = ArrayList<MulLovObj>()
    var transferFreqAllData = ArrayList<MulLovObj>()
    var transferDayAllData = ArrayList<MulLovObj>()
    var transferWeekAllData = ArrayList<MulLovObj>()
    var switchInList = ArrayList<String>()
    var switchOutList = ArrayList<String>()
    var transferDayList = ArrayList<String>()
    var transferWeekList = ArrayList<String>()

    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    private lateinit var transferFundsListAdapter: TransferFundsListAdapter

    // Sets up sample data and runs the screen through the test scenario selected by actionId.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // Firebase must be initialized before any handler below touches it. myContext is lateinit
        // and must already be assigned, or this throws UninitializedPropertyAccessException.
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
        // Indexing with [0] needs at least one stored policy. selectedPolicy is lateinit and gets
        // its value here, before the adapters and the flow below read it.
        selectedPolicy = TinyDB(myContext).getPolicyList()[0]
        // requireView() throws IllegalStateException when the fragment has no view yet, so this
        // method can only run after the view is created.
        val currentFundsRecycler: RecyclerView =
            requireView().findViewById(R.id.currentFundsRecycler)
        currentFundsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,
            false)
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


        // These lookup lists hold MulLovObj pairs, display text first and key second. The
        // get...Key functions search them.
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

        // getSTPRes is lateinit, so it must be assigned here before any action that reads it.
        getSTPRes = res as PreviousSTPRes

        // Flow
        when (actionId) {
            1 -> {
                setSpinners()

            }
            2 -> {
                addTextWatchers()
                installmentTextWatchers()
                stoppingDateTextWatchers()
                binding.newSTPLayout.etTransferAmount.setText("1312312")
            }
            3 -> {
                setItemValue("123456789")
            }
            4 -> {
                // onClick is called directly with each view, so every branch of the click
                // dispatcher runs without real touches.
                onClick(binding.btnStopSTP)
                onClick(binding.btnModifySTP)
                onClick(binding.includePolicyEntry.viewPolicyIcon)
                onClick(binding.newSTPLayout.etStoppingDate)
                onClick(binding.newSTPLayout.buttonSubmit)
            }
            5 -> {
                spinnerSelectListeners()
            }
            // Each block below fills one more field than the block before and blanks the next one,
            // so each isValid call sees a different set of empty fields. The last block blanks the
            // policy number before isValidPolicyInput.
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
            7 -> {
                // proceedToNext runs twice: first with the flags as they stand, then with the
                // flat-amount flag and the opus flag set.
                proceedToNext()
                // SWOUT_AMT_CAL_FLAG lives in shared constants and keeps this value after the
                // method returns, so later actions and later runs see it too.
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
            // These lookup lists were already seeded above, so each now holds its entry twice
            // before the key lookups run.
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
            // changeSwitchOutTableData runs under three fund-type texts: the regular fund set
            // earlier, then top-up, then both.
            17 -> {
                changeSwitchOutTableData(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.top_up_fund))
                changeSwitchOutTableData(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                changeSwitchOutTableData(currentFundsRes)

                decideFundTypeVisibility()
                fund.regular_premium_fund_value = "0"
                // This adds the same FundDetails object a second time, so listFund holds two
                // references to one instance, and the "0" set just above applies to both entries.
                listFund.add(fund)
                currentFundsRes.fund_details = listFund
                decideFundTypeVisibility()
            }
            // The !! calls are sound here because fund_details and new_funds_list were assigned
            // non-null lists above, each with at least one entry.
            18->{
                calculateSwitchInValues(currentFundsRes.new_funds_list!!.get(0))
                calculateSwitchOutValues(currentFundsRes.fund_details!!.get(0))
                // The switch-out, and later switch-in, calculations are repeated after the
                // flat-amount flag, fund type "both" and the opus flag are set, so each runs under
                // more than one state.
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
            // setOtherSpinners runs once with selectedFreqItem null and once with it set. The
            // switch-out and switch-in loaders also run before and after their lists gain an
            // entry.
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
            // displayConfig covers ids 2 to 7, and refreshPageContent covers ids 1 to 7.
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
            23 -> {
                loadSwitchOutTable(currentFundsRes)
                binding.newSTPLayout.selectFundType.setText(getString(R.string.both))
                selectedPolicy.is_opus_policy = getString(R.string.y)
                loadSwitchOutTable(currentFundsRes)
                currentFundsRes.fund_details = listFund
                decideFundTypeVisibility()

                // calculatePercentage gets both empty strings and numeric strings.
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

    /**
     * There are 24 * 60 * 60 * 1000 = 86,400,000 ms in a day, so 2 days gives 172,800,000. The
     * product is computed in Long because day is Long. It overflows only past about 1.07e11 days.
     */
    private fun toMilliSeconds(day: Long): Long {
        return day * 24 * 60 * 60 * 1000
    }

    companion object {
        @JvmStatic
        fun newInstance() = SystematicTransferPlanFragment()
    }


}
