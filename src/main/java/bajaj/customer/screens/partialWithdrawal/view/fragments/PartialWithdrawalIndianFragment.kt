/*
 * Runs a partial withdrawal form: it loads a document checklist, then the withdrawal-method and
 * account-type lists, the customer's existing direct-credit accounts and the policy's fund table,
 * each load starting the next. The user splits a withdrawal across funds by flat amount or
 * percentage. Every edit in the fund table recomputes the totals, and once the table matches an
 * entered amount of at least 5000, the fee service returns fee, GST and TDS figures that produce
 * the net payable amount. On submit the inputs are checked, mapped into a PartialWithdrawalReq
 * with resident data, bank choice and uploaded documents, and passed to the summary screen.
 * Policies whose is_opus_policy matches the y string follow their own path in layout, validation
 * and bank selection.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.partialWithdrawal.viewModel.PartialWithdrawalViewModel
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import models.FundDetailRes
import models.MulLovObj
import models.PolicyDetails
import pojo.SupportingDocumentList
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.model.CommonDataParams
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService
import com.jetbrains.handson.mpp.mobile.models.AggregateWaiver
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ChargeDetails
import com.jetbrains.handson.mpp.mobile.models.DisbursementAmount
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.GrossWithdrawalAmount
import com.jetbrains.handson.mpp.mobile.models.GstAmount
import com.jetbrains.handson.mpp.mobile.models.PartialWithdrawalData
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.RequestedAmount
import com.jetbrains.handson.mpp.mobile.models.TdsAmount
import com.jetbrains.handson.mpp.mobile.models.TransactionAmount
import com.jetbrains.handson.mpp.mobile.models.WaiverDetails
import com.jetbrains.handson.mpp.mobile.models.WithdrawalDetails
import com.jetbrains.handson.mpp.mobile.models.WithdrawalDistributionDetail
import com.jetbrains.handson.mpp.mobile.models.WithdrawalFee
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FundDetails
import models.MultipleLovRes
import models.MultipleLovResObj
import models.NewFundList
import models.OCRResult
import pojo.DirectCreditDetails
import pojo.FundDetailsReq
import pojo.FundWithdrawal
import pojo.PWSupportingDocument
import pojo.PartialWithdrawalReq
import pojo.ResidentStatusReq
import pojo.ValidatePartialWithdrawalReq
import pojo.WFundList


/**
 * Every constructor argument is typed Any and cast where it is used. policySelected is cast with
 * as to PolicyDetails in almost every method, so it must be one. dataPassed is read only when it
 * is a ProfileDetailsRes. residentData is cast to ResidentStatusReq and otherObject to
 * CommonDataParams when they are non-null. The fragment is also the click listener for submit and
 * register-new-account, receives upload results through setStatusWithDocument, and answers back
 * presses through isDataLoss.
 */
@Suppress("DEPRECATION")
class PartialWithdrawalIndianFragment(
    val dataPassed: Any,
    val policySelected: Any,
    val residentData: Any? = null,
    val otherObject: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Fragment-scoped view model that runs the LOV, fund details, IFSC bank lookup and fee/GST
     * service calls. Each call returns LiveData, which this class observes with the activity as
     * lifecycle owner.
     */
    private val laViewModel: LAViewModel by viewModels()
    private lateinit var partialWithdrawalViewModel: PartialWithdrawalViewModel
    lateinit var binding: FragmentPartialWithdrawalIndianBinding

    /**
     * Display texts of the FUND_SWITCH_OUT LOV, used as the withdrawal-method dropdown items;
     * index 0 is the method preselected when the choice is locked.
     */
    private var switchOutList = ArrayList<String>()
    /**
     * Key/value pairs behind the method dropdown. The key sent to the server is found by matching
     * the shown text against value, ignoring case, and taking the first match.
     */
    private var withdrawalMethods = ArrayList<MulLovObj>()
    /**
     * Account-type dropdown items, filled in reverse of the LOV order by getLovList.
     */
    private var accountTypeList = ArrayList<String>()
    /**
     * Last IFSC lookup response; only the first entry of its bank_details_list is copied into the
     * form.
     */
    private var bankDetailRes: BankDetailRes? = null
    /**
     * Last fund details response, stored before its status is checked, so it may hold a failed
     * response. Several methods dereference it with !!, so using them before the fund call returns
     * ends in their catch blocks.
     */
    var fundDetailRes: FundDetailRes? = null

    /**
     * Backing list shared by reference with DirectCreditListAdapter. Selection flags are changed
     * in place here, followed by notifyDataSetChanged.
     */
    private var dcListData =ArrayList<BankDetailsParams>()
    /**
     * Sent as maximum_withdrawal; it becomes the y or n string each time the max-withdrawal
     * checkbox is clicked.
     */
    private var maxWithdrawalOption = "N"
    /**
     * Unmasked account number with spaces every four digits. It is kept here because etAccountNo
     * may show X-masked text. isValid compares it to confirmAccNo after removing the spaces.
     */
    var accNo = ""
    var confirmAccNo = ""
    /**
     * Records which grid, bank or PAN, opened the last document dialog. Both flags are reset on
     * every tile tap, and setStatusWithDocument reads them to pick the adapter to mark as
     * uploaded.
     */
    var isBankDocs = false
    var isPANDocs = false
    /**
     * mIsIFSCVerified becomes true only after a successful IFSC lookup and false on a lookup
     * error. doVerifyIFSC must be true for verifyIfsc to call the service at all.
     */
    internal var mIsIFSCVerified = false
    internal var doVerifyIFSC = false
    private var validFlatAmount = false
    private lateinit var dcListAdapter: DirectCreditListAdapter
    /**
     * JSON snapshot of the filtered fund list, taken when the funds load. Parsing it again gives
     * an untouched copy whenever the table is rebuilt.
     */
    private var fundDetailBackupStr: String? = null
    /**
     * Created only when the filtered fund list is non-empty. Until then, any access throws because
     * the property is lateinit, and the surrounding catch blocks log the exception.
     */
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    lateinit var myContext: Context
    /**
     * Local copy of the checklist entry named Partial Withdrawal; it stays null when no such entry
     * exists, which stops the whole load chain.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Uploaded bank documents, appended to the request's supportingDocumentList after the resident
     * documents; each entry needs non-null docContent, docFormat and docName.
     */
    var imageVal = ArrayList<SupportingDocumentList>()
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Uploaded PAN documents, appended after imageVal in the request.
     */
    var imageValPAN = ArrayList<SupportingDocumentList>()
    /**
     * Latest fee/GST response; loadFeesGSTData reads fees with !!, so a response reaching it needs
     * a non-null fees field.
     */
    private var feesGSTRes = FeesGSTRes()
    private val gson = Gson()
    /**
     * Adapter positions of the last tapped bank and PAN tiles; both stay -1 until a tile is tapped
     * and are passed to updateUploadStatus after a successful upload.
     */
    var uplodedPosition = -1
    var uplodedPANPosition = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built from ViewModelProvider with the fragment as owner, so it lives as long as this
        // fragment.
        partialWithdrawalViewModel =
            ViewModelProvider(this).get(PartialWithdrawalViewModel::class.java)
        myContext = requireContext()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPartialWithdrawalIndianBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. Text watchers are attached first. getFirebaseDetails then starts the chain
     * checklist, LOV lists, bank accounts, fund table, and finally the read-only amounts are reset
     * to empty fields and a zero net amount. Submit stays disabled until a fee response with
     * non-blank fees enables it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addTextWatchers()
        getFirebaseDetails()
        clearReadOnlyData()

        binding.buttonSubmit.setOnClickListener(this)
        Utility.makeButtonDisable(binding.buttonSubmit)
        binding.registerNewAccountTV.setOnClickListener(this)

        binding.groupBankDetails.visibility = View.GONE
        binding.cbMaxWithdrawal.alpha = 0.5F

        // Layout depends on the policy type. A failed cast is caught and logged, leaving the
        // default visibility.
        try {
            val policy = this.policySelected as PolicyDetails
            // For opus policies the max-withdrawal and select-all controls and the
            // supporting-document section are hidden, and the list header reads as existing bank
            // details.
            if (policy.is_opus_policy
                    .equals(getString(R.string.y), ignoreCase = true)
            ) {
                binding.cbMaxWithdrawal.visibility = View.GONE
                binding.selectAllCbPolicy.visibility = View.GONE
                binding.directCreditTV.text = getString(R.string.existing_bank_details)
                binding.tvSupportingDocuments.visibility = View.GONE
                binding.rvPANDocs.visibility = View.GONE

                // Product type 75 relabels the fund table's column2 and shows column15; every
                // other opus product hides column15.
                if (policy.product_type.equals("75", ignoreCase = true)) {
                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column2)
                        .text = getString(R.string.accumulated_funds_values)

                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column15).visibility =
                        View.VISIBLE
                } else {
                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column15).visibility =
                        View.GONE
                }
            } else {
                // Non-opus policies can register a new account and must upload supporting
                // documents, so those controls are shown.
                binding.cbMaxWithdrawal.visibility = View.GONE
                binding.registerNewAccountTV.visibility = View.VISIBLE
                binding.selectAllCbPolicy.visibility = View.VISIBLE
                binding.directCreditTV.text = getString(R.string.direct_credit_details)
                binding.tvSupportingDocuments.visibility = View.VISIBLE
                binding.rvPANDocs.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }

        // When residentData is present the PAN section is always hidden, overriding the branch
        // above. When it is absent, non-opus policies show it again outside the try block.
        if(residentData!=null){
            binding.rvPANDocs.visibility = View.GONE
            binding.tvSupportingDocuments.visibility = View.GONE
        }  else{
            val policy = this.policySelected as PolicyDetails
            if (!policy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                binding.rvPANDocs.visibility = View.VISIBLE
                binding.tvSupportingDocuments.visibility = View.VISIBLE
            }
        }


        // A click toggles max withdrawal. Checked locks the method dropdown to its first item and
        // tells the fund adapter to select every row; unchecked clears the amount errors and
        // unlocks the dropdown. fundDetailRes!! or an uninitialised adapter throws before the
        // table loads, and the catch only logs it.
        binding.cbMaxWithdrawal.setOnClickListener {

            try {
                if (binding.cbMaxWithdrawal.isChecked) {
                    maxWithdrawalOption = getString(R.string.y)
                    setSpinner(true)
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(true)
                    }
                } else {
                    binding.flatAmountTIL.error = null
                    binding.flatAmountET.error = null
                    maxWithdrawalOption = getString(R.string.n)
                    setSpinner(false)
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(false)
                    }
                }
            } catch (e: Exception) {
                Log.d("PW Indian Frag", "PW Indian Frag Exception")
            }
        }
    }

    /**
     * Keeps at most one direct-credit account selected. itemClicked must be an element of
     * dcListData, because its index is looked up with indexOf. Example: accounts A, B, C and B is
     * checked, so B becomes selected and A and C are cleared in the loop. While any account stays
     * selected, the register-new-account link is disabled and dimmed.
     */
    private fun itemCreditClicked(itemClicked: BankDetailsParams, eventType: String,
                                  selectedState: Boolean) {
        if(dcListData!=null && dcListData!!.isNotEmpty()) {
            val selectedItemPosition = dcListData!!.indexOf(itemClicked)
            itemClicked.setSelected = selectedState
            dcListData!![selectedItemPosition] = itemClicked
            dcListAdapter.notifyDataSetChanged()

            // With a single account there is nothing else to clear, so only that entry is written
            // back.
            if (dcListData?.size == 1)
                dcListData!![selectedItemPosition] = itemClicked
            else{
                    // Only one direct credit account can stay selected
                    var i = 0
                    // Entries are matched by accountNumber, so other entries sharing the clicked
                    // number keep their flag.
                    for (params in dcListData!!.iterator()) {
                        if (params.accountNumber != itemClicked.accountNumber) {
                            params.setSelected = false
                            dcListData!![i] = params
                        }
                        i++
                    }
            }

            when {
                else -> {
                    // The new-account form stays hidden either way; only the register link's
                    // enabled state follows whether any account is selected.
                    val selectList = dcListAdapter.getSelectedItems()
                    if (selectList != null && selectList.isNotEmpty() && selectList.size != 0) {
                        binding.groupBankDetails.visibility = View.GONE
                        binding.registerNewAccountTV.isEnabled = false
                        binding.registerNewAccountTV.alpha = 0.5f
                    } else {
                        binding.groupBankDetails.visibility = View.GONE
                        binding.registerNewAccountTV.isEnabled = true
                        binding.registerNewAccountTV.alpha = 1.0f
                    }
                }
            }
        }
    }

    /**
     * Callback from the fund table adapter. ERROR means the user acted on a row before choosing a
     * method, VIEW opens the fund's detail dialog, and EDIT_CURRENT_AMT recomputes the totals. Any
     * other event string is ignored.
     */
    private fun itemClicked(itemClicked: FundDetails, eventType: String) {
        when (eventType) {
            "ERROR" -> {
                // Flags the method dropdown only while it is blank; the message drops the trailing
                // asterisk from the label.
                if(binding.selectWithdrawalMethod.text.toString().isBlank()){
                    binding.withdrawalMethod.error = "${getString(R.string.please_select)} ${getString(R.string.withdrawal_method).removeSuffix("*")}"
                    binding.selectWithdrawalMethod.requestFocus()
                }
            }
            "VIEW" -> {
                if(itemClicked.fund_name?.isNotBlank()==true) {
                    // The dialog receives a fresh FundDetails with the row's unit_value placed in
                    // nav_det, so the row item itself is not changed.
                    val itemDetails = FundDetails().apply {
                        fund_name = itemClicked.fund_name
                        nav_det = itemClicked.unit_value
                        sfin_code = itemClicked.sfin_code
                    }
                    val du = DialogUtility()
                    du.displayFundDetails(myContext, itemDetails)
                }
            }
            "EDIT_CURRENT_AMT" -> calculateCurrentAmountValues()
        }
    }


    // Recalculates the amounts shown on screen and, once the fund table is valid,
    // requests the fee and GST details for the withdrawal.
    private fun calculateCurrentAmountValues() {
        // The adapter's totalAmount, a BigDecimal; a negative value takes the final else branch,
        // which blanks the total and resets all fee figures.
        val totalValue = indianWithdrawalOptionListAdapter.totalAmount
        if (totalValue >= BigDecimal.valueOf(0)) {
            var totalValueStr: BigDecimal
            var totalOfTransaction: BigDecimal = BigDecimal(0.0.toString())
            // Each deduction field shows text like "₹ 250"; the rupee symbol and commas are
            // removed before parsing, and a blank field adds nothing.
            if (binding.tvGst.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.tvGst.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            if (binding.tvTdsAmt.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.tvTdsAmt.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            if (binding.withdrawalFeesET.text.toString().isNotBlank()) {
                totalValueStr = BigDecimal(
                    Utility.removeCommaFromString(
                        binding.withdrawalFeesET.text.toString().removePrefix(
                            getString(R.string.rupees_symbol).trim()
                        )
                    )
                )
                totalOfTransaction += totalValueStr
            }
            val netPayableAmt = totalValue.toString().trim()
                .toBigDecimal() - totalOfTransaction
            val currFormattedNetPayableAmt = getString(R.string.rupees_symbol) + " " +
                    Utility.getFormattedAmount(netPayableAmt.toString())

            // The formatted total is written to totalFundValTV, and onClick later reads it back
            // from this view for the submit checks.
            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text =
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    totalValue.toString().trim().toString()
                )
            // The fee service is asked only when the table passes validationDoneForTable;
            // otherwise the old fee, GST and TDS figures are cleared so they cannot belong to a
            // different split.
            if (validationDoneForTable()) {
                val totAmt = Utility.removeCommaFromString(totalValue.toString())
                val withdrawalAmt =
                    Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                if (BigDecimal(Utility.removeCommaFromString(totalValue.toString())) >= BigDecimal.valueOf(
                        5000
                    )
                    && BigDecimal("${totAmt.toDouble()}") == BigDecimal("${withdrawalAmt.toDouble()}")
                ) {
                    try {
                        // Builds the fee request from constants for user, source and feature name,
                        // with the table total as amount.
                        val feeGstRequest = FeesGSTReq()
                        feeGstRequest.user_id = AppConstants.Constants.USER_ID
                        feeGstRequest.request_source =
                            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                        feeGstRequest.feature_name = AppConstants.Constants.PARTWDRW
                        feeGstRequest.amount = totalValue.toString()
                        // policy_no is set only when policy_ref is non-blank.
                        if (!(policySelected as PolicyDetails).policy_ref.isNullOrBlank())
                            feeGstRequest.policy_no = policySelected.policy_ref
                        feeGstRequest.serviceRefId = ""
                        // The back-date reason is the fixed text CORRECTION, and the request,
                        // effective and event dates are all today's date.
                        feeGstRequest.backDateReason = "CORRECTION"
                        feeGstRequest.requestDate = Utility.getCurrentDate()
                        feeGstRequest.effectiveDate = Utility.getCurrentDate()
                        feeGstRequest.eventDate = Utility.getCurrentDate()

                        val data = PartialWithdrawalData()

                        val withdrawalDetails = WithdrawalDetails()
                        // The withdrawal is always sent as a one-time partial withdrawal;
                        // investmentOptionType carries wheel_of_life only when it is non-blank.
                        withdrawalDetails.withdrawalType = "ONE_TIME_PARTIAL_WITHDRAWAL"
                        if (!(policySelected as PolicyDetails).wheel_of_life.isNullOrBlank())
                            withdrawalDetails.investmentOptionType = policySelected.wheel_of_life
                        // Finds the LOV key for the shown method text, ignoring case and keeping
                        // the first match. With no match or a blank dropdown, withdrawalMethodType
                        // stays unset.
                        if (binding.selectWithdrawalMethod.text.toString().trim().isNotBlank()) {
                            if (!withdrawalMethods.isNullOrEmpty()) {
                                val list: ArrayList<MulLovObj> = ArrayList()
                                for (pos in withdrawalMethods!!) {
                                    val value = pos.value
                                    if (value.equals(
                                            binding.selectWithdrawalMethod.text.toString(),
                                            true
                                        )
                                    ) {
                                        list.add(pos)
                                    }
                                }
                                if (list.isNotEmpty())
                                    withdrawalDetails.withdrawalMethodType = list.get(0).key
                            }
                        }
                        if (getString(R.string.percentage).equals(
                                withdrawalDetails.withdrawalMethodType,
                                true
                            )
                        )
                            withdrawalDetails.withdrawalValue =
                                Utility.removeCommaFromString(binding.flatAmountET.text.toString())
                                    .toDouble()
                        else
                            withdrawalDetails.withdrawalValue =
                                Utility.removeCommaFromString(binding.flatAmountET.text.toString())
                                    .toDouble()

                        // requestedAmount carries the table total in INR; the TDS, GST,
                        // disbursement, gross and fee amounts are sent as 0.0.
                        val requestedAmount = RequestedAmount()
                        requestedAmount.amount = totalValue.toDouble()
                        requestedAmount.currency = getString(R.string.inr)
                        withdrawalDetails.requestedAmount = requestedAmount

                        val tdsAmt = TdsAmount()
                        tdsAmt.amount = 0.0
                        tdsAmt.currency = getString(R.string.inr)
                        withdrawalDetails.tdsAmount = tdsAmt

                        val gstAmt = GstAmount()
                        gstAmt.amount = 0.0
                        gstAmt.currency = getString(R.string.inr)
                        withdrawalDetails.gstAmount = gstAmt

                        val disbAmt = DisbursementAmount()
                        disbAmt.amount = 0.0
                        disbAmt.currency = getString(R.string.inr)
                        withdrawalDetails.disbursementAmount = disbAmt

                        val grossWithdrawalAmt = GrossWithdrawalAmount()
                        grossWithdrawalAmt.amount = 0.0
                        grossWithdrawalAmt.currency = getString(R.string.inr)
                        withdrawalDetails.grossWithdrawalAmount = grossWithdrawalAmt

                        val withdrawalFee = WithdrawalFee()
                        withdrawalFee.amount = 0.0
                        withdrawalFee.currency = getString(R.string.inr)
                        withdrawalDetails.withdrawalFee = withdrawalFee

                        // Strategy is GROSS, and maxWithdrawalSelected mirrors the checkbox at the
                        // moment of the request.
                        withdrawalDetails.strategy = "GROSS"
                        withdrawalDetails.maxWithdrawalSelected = binding.cbMaxWithdrawal.isChecked

                        val fundDetailsList = ArrayList<WithdrawalDistributionDetail>()
                        // Per-fund distribution is sent only when an investment option is shown
                        // and it is not the wheel-of-life option; otherwise the distribution list
                        // goes out empty.
                        if (!binding.investmentOptValTV.text.isNullOrBlank() &&
                            !binding.investmentOptValTV.text.toString().equals(
                                myContext.getString(R.string.wheel_of_life),
                                true
                            )
                        ) {
                            // Each updated row becomes one WithdrawalDistributionDetail carrying
                            // its fund id, name and the same method key as the header.
                            val updatedItems = indianWithdrawalOptionListAdapter.getUpdatedItems()
                            if (!updatedItems.isNullOrEmpty()) {
                                for (item in updatedItems) {
                                    val fundDetails = WithdrawalDistributionDetail()
                                    fundDetails.fundId = item.fund_id
                                    fundDetails.fundName = item.fund_name
                                    if (binding.selectWithdrawalMethod.text.toString().trim()
                                            .isNotBlank()
                                    ) {
                                        if (!withdrawalMethods.isNullOrEmpty()) {
                                            val list: ArrayList<MulLovObj> = ArrayList()
                                            for (pos in withdrawalMethods!!) {
                                                val value = pos.value
                                                if (value.equals(
                                                        binding.selectWithdrawalMethod.text.toString(),
                                                        true
                                                    )
                                                ) {
                                                    list.add(pos)
                                                }
                                            }
                                            if (list.isNotEmpty())
                                                fundDetails.fundTransactionMethod = list.get(0).key
                                        }
                                    }
                                    // Rows without calculated_amount send no value. With the
                                    // percentage method, fundTransactionValue is the row's
                                    // percentage; otherwise it is the amount. transactionAmount is
                                    // always the calculated amount.
                                    if (!item.calculated_amount.isNullOrBlank()) {
                                        if (binding.selectWithdrawalMethod.text.toString().equals(
                                                getString(R.string.percentage), true
                                            )
                                        )
                                            fundDetails.fundTransactionValue =
                                                item.percentage!!.toDouble()
                                        else
                                            fundDetails.fundTransactionValue =
                                                item.calculated_amount!!.toDouble()
                                        val transactionAmount = TransactionAmount()
                                        transactionAmount.amount =
                                            item.calculated_amount!!.toDouble()
                                        transactionAmount.currency = getString(R.string.inr)
                                        fundDetails.transactionAmount = transactionAmount
                                    }
                                    // Fund values are copied only when non-blank and must parse as
                                    // plain numbers.
                                    if (!item.regular_premium_fund_value.isNullOrBlank())
                                        fundDetails.regularFundValue =
                                            item.regular_premium_fund_value.toString().toDouble()
                                    if (!item.topup_premium_eligible_fund_value.isNullOrBlank())
                                        fundDetails.topUpEligibleFundValue =
                                            item.topup_premium_eligible_fund_value.toString()
                                                .toDouble()
                                    if (!item.topup_premium_fund_value.isNullOrBlank())
                                        fundDetails.topUpFundValue =
                                            item.topup_premium_fund_value.toString().toDouble()
                                    fundDetailsList.add(fundDetails)
                                }
                            }
                        }
                        withdrawalDetails.withdrawalDistributionDetails = fundDetailsList


                        // ChargeDetails reuses the same gstAmt object as withdrawalDetails, and
                        // the waiver block states that nothing is waived.
                        val chargesDetails = ChargeDetails()
                        chargesDetails.gstAmount = gstAmt

                        val waiverDetails = WaiverDetails()

                        val aggregateWaiver = AggregateWaiver()
                        aggregateWaiver.completelyWaived = false
                        waiverDetails.aggregateWaiver = aggregateWaiver
                        waiverDetails.chargeWaived = false
                        waiverDetails.waiveOffReason = ""

                        chargesDetails.waiverDetails = waiverDetails


                        data.chargeDetails = chargesDetails
                        data.withdrawalDetails = withdrawalDetails
                        feeGstRequest.partialWithdrawalData = data

                        // The response is handled asynchronously in calculateFessGSTAPI, which
                        // fills the fee, GST, TDS and net payable fields.
                        calculateFessGSTAPI(feeGstRequest)
                    } catch (ex: Exception) {
                        Log.d("PW Indian Frag", "PW Indian Frag Exception")
                    }
                }
            } else {
                // The table is not valid yet, so earlier fee figures are removed and the net
                // amount is reset to zero.
                clearReadOnlyData()
            }
        } else {
            // A negative total also blanks totalFundValTV, which onClick treats as a missing table
            // amount.
            binding.tvNetPayableAmountVal.text = getString(R.string.rupees_symbol) + " 0"
            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text = ""
            clearReadOnlyData()
        }
    }

    /**
     * Calculate Total Eligible Fund value based on total_eligible_fund_value.
     * If total_eligible_fund_value is blank, the regular premium value of the first fund is used
     * for Opus policies, otherwise the regular and top-up premium values of all funds are added up.
     */
    fun calculateTotalFundValue(): String {
        // Accumulates a Double and returns its toString, for example "0.0" when nothing is usable;
        // if parsing fails midway, the sum so far is returned.
        var totalEligibleFundAmount = 0.0
        try {
            fundDetailRes?.let { fundDetailRes ->

                if (!fundDetailRes.total_eligible_fund_value.isNullOrBlank()) {
                    // Uses the response's own total only when it is positive. Example: "12,500.50"
                    // becomes 12500.5 and is returned as "12500.5"; zero or a negative total falls
                    // through to return "0.0".
                    if (Utility.removeCommaFromString(fundDetailRes.total_eligible_fund_value.toString()).toDouble() > 0) {
                        totalEligibleFundAmount += Utility.removeCommaFromString(
                            fundDetailRes.total_eligible_fund_value.toString()
                                .removePrefix(getString(R.string.rupees_symbol).trim())
                        ).toDouble()
                    }
                } else {
                    if (!fundDetailRes.fund_details.isNullOrEmpty()) {
                        // Partial Withdrawal - Opus product
                        if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
                            // Opus policies take only the first fund's regular eligible value.
                            if (!fundDetailRes.fund_details!![0].regular_premium_eligible_fund_value.isNullOrBlank()) {
                                totalEligibleFundAmount = Utility.removeCommaFromString(
                                    fundDetailRes.fund_details!![0].regular_premium_eligible_fund_value.toString()
                                        .removePrefix(getString(R.string.rupees_symbol).trim())
                                ).toDouble()
                            }
                        } else {
                            // Partial Withdrawal - Other product
                            (fundDetailRes.fund_details as ArrayList<FundDetails>).forEach { fundDetail ->
                                if (!fundDetail.regular_premium_eligible_fund_value.isNullOrBlank()) {
                                    // Other policies add each fund's regular and top-up eligible
                                    // values, skipping blanks. Example: funds (1,000 ; 200) and
                                    // (500 ; blank) give 1700.0.
                                    totalEligibleFundAmount += Utility.removeCommaFromString(
                                        fundDetail.regular_premium_eligible_fund_value.toString()
                                            .removePrefix(getString(R.string.rupees_symbol).trim())
                                    ).toDouble()
                                }
                                if (!fundDetail.topup_premium_eligible_fund_value.isNullOrBlank()) {
                                    totalEligibleFundAmount += Utility.removeCommaFromString(
                                        fundDetail.topup_premium_eligible_fund_value.toString()
                                            .removePrefix(getString(R.string.rupees_symbol).trim())
                                    ).toDouble()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // the amount summed up so far is returned
        }
        // loadFundDetails parses this string again and treats zero or less as an unusable policy.
        return totalEligibleFundAmount.toString()
    }

    /**
     * Handles the submit button and the register-new-account link; other views are ignored.
     */
    override fun onClick(mView: View?) {
        when (mView?.id) {
            R.id.buttonSubmit -> {
                if (!isValid()) {
                    return
                }
                // Hides any earlier table error before the new checks run.
                showTableError(getString(R.string.dummy_text), false)
                // Reads back the total written by calculateCurrentAmountValues, dropping commas
                // and the symbol. Leading spaces may remain, so every comparison below trims
                // first.
                val totalfundValue =
                    Utility.removeCommaFromString(
                        view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text.toString().trim()
                    )
                        .removePrefix(getString(R.string.rupees_symbol))

                // Check if Gross fund value is empty or Zero.
                if (totalfundValue.isNullOrBlank()) {
                    // A blank total means the table never produced a valid total.
                    showTableError(
                        getString(R.string.partial_withdrawal_table_amount_error),
                        true
                    )
                } else if (totalfundValue.trim().equals("0", true)) {
                    // Only the exact text "0" matches this branch.
                    showTableError(
                        getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )

                } else if (!totalfundValue.trim().equals("0", true)) {
                    // max withdrawal not selected and no amount entered
                    when {
                        // Max withdrawal is off and no amount is entered. The blank amount counts
                        // as 0.0, so any positive total raises the alert and the request is not
                        // built.
                        !binding.cbMaxWithdrawal.isChecked && binding.withdrawalAmtET.text.toString().isNullOrBlank() -> {
                            // Proceeds only when the total is not above zero; otherwise the alert
                            // is shown.
                            when {
                                // (Amount) Total eligibility > total withdrawal
                                (totalfundValue.trim().toDouble() > Utility.removeCommaFromString(
                                    binding.withdrawalAmtET.text.toString()
                                ).toDoubleOrNull() ?: 0.0) -> {
                                    // The dialog's OK scrolls back to the withdrawal options.
                                    validationErrorAlert(
                                        getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                                    )
                                }
                                else -> {
                                    proceedWithDataMapping()
                                }
                            }
                        }
                        (totalfundValue.trim().toDouble() < Utility.removeCommaFromString(
                            (binding.withdrawalAmtET.text.toString())
                        ).toDouble() || totalfundValue.trim()
                            .toDouble() > Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                            .toDouble()) -> {
                            // (Amount) Total eligibility differs from total withdrawal
                            if (binding.selectWithdrawalMethod.text.toString()
                                    .equals(getString(R.string.percentage), true)
                            ) {
                                // Both methods show the same message when the total differs from
                                // the entered withdrawal amount.
                                showTableError(
                                    getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                                    true
                                )

                            } else {
                                showTableError(
                                    getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                                    true
                                )
                            }

                        }
                        else -> {
                            // The total equals the entered amount, so the request is built and the
                            // summary screen opens.
                            proceedWithDataMapping()
                        }

                    }
                }


            }
            // Switches to a new bank account. The uploaded bank document is discarded and every
            // listed account is unselected first.
            R.id.registerNewAccountTV -> {
                try {
                    resetDocUpload()
                    if (!dcListData.isNullOrEmpty()) {
                        for (params in dcListData!!) {
                            params.setSelected = false
                        }
                        dcListAdapter.notifyDataSetChanged()
                    }
                    // Opus policies cannot add an account inline: the list is locked and the user
                    // goes to the bank update screen if the policy is eligible, or sees an alert.
                    if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
                        binding.groupBankDetails.visibility = View.GONE
                        dcListAdapter.disableCheckBoxSelection(true)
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
                    } else {
                        // For other policies each tap toggles the inline form. While the form is
                        // shown, list checkboxes are disabled, so exactly one source of bank
                        // details is active.
                        if (binding.groupBankDetails.visibility == View.VISIBLE) {
                            binding.groupBankDetails.visibility = View.GONE
                            dcListAdapter.disableCheckBoxSelection(true)
                        } else {
                            binding.groupBankDetails.visibility = View.VISIBLE
                            dcListAdapter.disableCheckBoxSelection(false)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
            }
        }
    }

    // Builds the partial withdrawal request from the screen fields and the stored lists,
    // then opens the summary screen with that request.
    private fun proceedWithDataMapping() {
        // The request is filled in three passes: screen fields and otherObject, then residentData,
        // then fund rows, documents and bank details.
        val partialWithdrawalReq = PartialWithdrawalReq()

        partialWithdrawalReq.apply {
            // policy details
            policy_no = (policySelected as PolicyDetails).policy_ref.toString().trim()
            // is_opus_policy is normalised to the app's y or n string.
            is_opus_policy = run {
                if ((policySelected as PolicyDetails).is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                ) getString(
                    R.string.y
                ) else getString(R.string.n)
            }
            // Net payable and total amount are both taken from the net payable label with the
            // symbol and commas removed.
            net_amount_payable =
                Utility.removeCommaFromString(
                    binding.tvNetPayableAmountVal.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            total_amount =
                Utility.removeCommaFromString(
                    binding.tvNetPayableAmountVal.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            // Fee, GST and TDS come from their read-only fields, or "0" when a field is blank.
            withdrawal_fee = run {
                if (!binding.withdrawalFeesET.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.withdrawalFeesET.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                ) else "0"
            }
            gst = run {
                if (!binding.tvGst.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.tvGst.text.toString()
                        .removePrefix(
                            getString(R.string.rupees_symbol)
                        ).trim().toString()
                ) else "0"
            }
            tds = run {
                if (!binding.tvTdsAmt.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.tvTdsAmt.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                ) else "0"
            }
            request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
            user_id = AppConstants.Constants.USER_ID
            cp_id = AppConstants.Constants.CUSTOMER_ID

            // pan comes from otherObject when present and is blank otherwise; it is set again
            // below from the same source.
            pan = run {
                if (otherObject != null) {
                    (otherObject as CommonDataParams).pan
                } else ""

            }
            // flat_amount holds the raw value field for both methods, so it is a percentage when
            // the percentage method is chosen.
            flat_amount =
                Utility.removeCommaFromString(
                    binding.flatAmountET.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )

            investment_option = binding.investmentOptValTV.text.toString().trim()

            maximum_withdrawal = maxWithdrawalOption

            request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY

            // withdrawal_method is the key of the first LOV entry whose value matches the shown
            // method; with no match it stays unset.
            if (!binding.selectWithdrawalMethod.text.toString().trim().isNullOrBlank()
                && !withdrawalMethods.isNullOrEmpty()
            ) {
                withdrawalMethods?.filter {
                    (it.value.equals(binding.selectWithdrawalMethod.text.toString(), true))
                }?.also {
                    if (it.isNotEmpty()) {
                        withdrawal_method = it[0].key
                    }
                }
            }

            // otherObject sets resident_status and current_resident_status to the current status.
            // If residentData is also present, its values overwrite these below.
            if (otherObject != null) {
                resident_status = (otherObject as CommonDataParams).currentResidentStatus
                current_resident_status = (otherObject as CommonDataParams).currentResidentStatus
                new_resident_status = (otherObject as CommonDataParams).newResidentStatus
                pan = (otherObject as CommonDataParams).pan
            }
        }

        val listPWSupportDoc = arrayListOf<PWSupportingDocument>()
        // Copies every resident field trimmed. A null field becomes the text "null", because
        // toString on null returns that in Kotlin.
        if (residentData != null) {
            (residentData as ResidentStatusReq).also { data ->
                partialWithdrawalReq.run {
                    building_floor_apartment = data.building_floor_apartment.toString().trim()
                    citizenship = data.citizenship.toString().trim()
                    current_nationality = data.currentNationality.toString().trim()
                    current_resident_status = data.current_resident_status.toString().trim()
                    new_resident_status = data.newResidentStatus.toString().trim()
                    // Several source fields fill two request fields each: citizenship, locality,
                    // street type, tax residence country and building/floor.
                    country_of_citizenship = data.citizenship.toString().trim()
                    country = data.country.toString().trim()
                    country_of_birth = data.country_of_birth.toString().trim()
                    country_of_residence = data.country_of_Residence.toString().trim()
                    country_of_issue = data.country_of_issue.toString().trim()
                    date_entry_india = data.date_entry_india.toString().trim()
                    date_exit_india = data.date_exit_india.toString().trim()
                    date_of_expiry = data.date_of_expiry.toString().trim()
                    date_of_issue = data.date_of_issue.toString().trim()
                    date_since_permanent_resident = data.date_since_permanent_resident.toString().trim()
                    house_number = data.house_number.toString().trim()
                    issued_by = data.issued_by.toString().trim()
                    landmark = data.landmark.toString().trim()
                    locality_province = data.locality_or_province.toString().trim()
                    locality_or_province = data.locality_or_province.toString().trim()
                    new_bank_account_no = data.new_bank_account_no.toString().trim()
                    new_bank_account_type = data.new_bank_account_type.toString().trim()
                    new_bank_name = data.new_bank_name.toString().trim()
                    new_branch_name = data.new_branch_name.toString().trim()
                    new_ifsc_code = data.new_ifsc_code.toString().trim()
                    new_payee_relationship_with_ip = data.new_payee_relationship_with_ip.toString()
                        .trim()
                    othertext = data.otherText.toString().trim()
                    passport_no = data.passport_no.toString().trim()
                    payer_change = data.premiumPayerChange.toString().trim()
                    new_premium_payer_name = data.new_premium_payer_name.toString().trim()
                    place_of_issue = data.place_of_issue.toString().trim()
                    po_box_number = data.po_box_number.toString().trim()
                    resident_status = data.resident_status.toString().trim()
                    state = data.state.toString().trim()
                    street_name = data.street_name.toString().trim()
                    street_type_street_direction =
                        data.road_or_street_or_lane.toString().trim()
                    street_type_or_street_direction =
                        data.road_or_street_or_lane.toString().trim()
                    tax_assesee_in_resident_country =
                        data.tax_assesee_in_resident_country.toString().trim()
                    country_of_residence_for_tax_purpose =
                        data.tax_assesee_in_resident_country.toString().trim()
                    tin_no = data.tin_no.toString().trim()
                    us_citizen = data.us_citizen.toString().trim()
                    valid_passport = data.valid_passport.toString().trim()
                    ei_account_number = data.ei_account_number.toString().trim()
                    identification_number = data.identification_number.toString().trim()
                    country_of_permanent_residence =
                        data.countryOfPermanentResident.toString().trim()
                    new_country = data.newCountry.toString().trim()
                    building_floor_apartment = data.building_floor_apartment.toString().trim()
                    building_or_floor = data.building_floor_apartment.toString().trim()
                }

                // Resident documents are added first; each needs non-null content, format and
                // name.
                if (!data.supportingDocumentList.isNullOrEmpty()) {
                    for (it in data.supportingDocumentList!!) {
                        val item = PWSupportingDocument()
                        item.apply {
                            docContent = it.docContent!!
                            docFormat = it.docFormat!!
                            docName = it.docName!!
                            user_id = AppConstants.Constants.USER_ID
                        }
                        listPWSupportDoc.add(item)
                    }
                }
            }
        }

        val listfundWithdrawal = arrayListOf<FundWithdrawal>()
        val listWFundList = arrayListOf<WFundList>()

        // Every updated fund row becomes a FundWithdrawal, with blank amount or percentage sent as
        // "0".
        indianWithdrawalOptionListAdapter.getUpdatedItems().also { updatedItems ->
            if (!updatedItems.isNullOrEmpty()) {
                updatedItems.forEach { dto ->

                    FundWithdrawal().apply {
                        amount = run {
                            if (dto.calculated_amount.isNullOrBlank()) "0" else dto.calculated_amount
                        }
                        fund_allocation_percentage = dto.premium_redirection
                        percentage = run {
                            if (dto.percentage.isNullOrBlank()) "0" else dto.percentage
                        }
                        fund_id = dto.fund_id
                        fund_name = dto.fund_name
                        nav = dto.unit_value
                        regular_eligible_fund_value = dto.regular_premium_eligible_fund_value
                        regular_fund_value = dto.regular_premium_fund_value
                        top_up_eligile_fund_value = dto.topup_premium_eligible_fund_value
                        top_up_fund_value = dto.topup_premium_fund_value

                    }.also {
                        listfundWithdrawal.add(it)
                    }

                    // Opus policies also get a WFundList entry per row, carrying the same values
                    // plus the policy number.
                    if ((policySelected as PolicyDetails).is_opus_policy.equals(
                            getString(R.string.y), true
                        )
                    ) {
                        WFundList().apply {
                            amount = run {
                                if (dto.calculated_amount.isNullOrBlank()) "0"
                                else dto.calculated_amount
                            }
                            fund_allocation_percentage = dto.premium_redirection
                            fund_id = dto.fund_id
                            fund_name = dto.fund_name
                            nav = dto.unit_value
                            percentage = run {
                                if (dto.percentage.isNullOrBlank()) "0"
                                else dto.percentage
                            }
                            policy_no = (policySelected as PolicyDetails).policy_ref
                                .toString().trim()
                            regular_eligible_fund_value = dto.regular_premium_eligible_fund_value
                            regular_fund_value = dto.regular_premium_fund_value
                            top_up_eligile_fund_value = dto.topup_premium_eligible_fund_value
                            top_up_fund_value = dto.topup_premium_fund_value
                        }.also {
                            listWFundList.add(it)
                        }
                    }
                }
            }
        }

        partialWithdrawalReq.apply {
            fund_withdrawal_list = listfundWithdrawal
            w_fund_list = listWFundList
        }

        // Bank documents are appended after the resident documents, then PAN documents, and all of
        // them end up in one supportingDocumentList.
        if (!imageVal.isNullOrEmpty()) {
            for (it in imageVal!!) {
                val item = PWSupportingDocument()
                item.apply {
                    docContent = it.docContent!!
                    docFormat = it.docFormat!!
                    docName = it.docName!!
                    user_id = AppConstants.Constants.USER_ID

                }
                listPWSupportDoc.add(item)
            }
        }

        if (!imageValPAN.isNullOrEmpty()) {
            for (it in imageValPAN!!) {
                val item = PWSupportingDocument()
                item.apply {

                    docContent = it.docContent!!
                    docFormat = it.docFormat!!
                    docName = it.docName!!
                    user_id = AppConstants.Constants.USER_ID

                }
                listPWSupportDoc.add(item)
            }
        }

        partialWithdrawalReq.supportingDocumentList = listPWSupportDoc

        // Local helper that picks the bank account to pay into. For opus policies every listed
        // account is marked selected first, so the first listed account is used. It returns an
        // empty DirectCreditDetails when nothing applies.
        fun prepareDirectCreditRequest(): DirectCreditDetails {
            val directCreditDetails = DirectCreditDetails()

            if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)
                && !dcListData.isNullOrEmpty()
            ) {
                for (directCredit in dcListData!!) directCredit.setSelected = true

                dcListAdapter.notifyDataSetChanged()
            }

            // Only the first selected account is used, even if the adapter reports several.
            val list = dcListAdapter.getSelectedItems()

            if (!(policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
                // A selected existing account is sent with addAccount set to the upper-case no
                // string.
                if (!list.isNullOrEmpty()) {
                    directCreditDetails.apply {
                        addAccount = getString(R.string.no).uppercase(Locale.ROOT)
                        account_holder_name = list[0].accountHolderName
                        bank_account_no = list[0].accountNumber
                        bank_name = list[0].bankName
                        ifsc_code = list[0].ifscCode
                    }
                }

                else if (binding.groupBankDetails.visibility == View.VISIBLE) {
                    // The new-account form is used only when it is visible and no existing account
                    // is selected.
                    directCreditDetails.apply {
                        addAccount = getString(R.string.yes).uppercase(Locale.ROOT)
                        account_holder_name = binding.etAccountHolderName.text.toString().trim()
                        // The account number comes from the confirm field, because etAccountNo may
                        // show X-masked digits after losing focus.
                        bank_account_no = binding.etConfirmAccountNo.text.toString().trim()
                        bank_account_type = binding.etAccountType.text.toString().trim()
                        ifsc_code = binding.etIfscCode.text.toString().trim()
                        bank_branch = binding.etBranchName.text.toString().trim()
                        micr_code = binding.etMicrCode.text.toString().trim()
                        bank_name = binding.etNameOfBank.text.toString().trim()
                    }
                }
            }
            else {
                if (!list.isNullOrEmpty()) {

                    directCreditDetails.apply {
                        addAccount = getString(R.string.no).uppercase(Locale.ROOT)
                        account_holder_name = list[0].accountHolderName
                        bank_account_no = list[0].accountNumber
                        bank_name = list[0].bankName
                        ifsc_code = list[0].ifscCode
                    }
                }

            }
            return directCreditDetails
        }

        // The request carries a one-element direct credit list.
        partialWithdrawalReq.direct_credit_details_list = arrayListOf(prepareDirectCreditRequest())

        // withdrawal_value is set only when the value field is non-blank.
        if (!binding.flatAmountET.text.isNullOrBlank()) {
            partialWithdrawalReq.withdrawal_value = Utility.removeCommaFromString(
                binding.flatAmountET.text.toString()
            )
        }

        // Sets a global transition marker before navigating to the summary screen.
        AppConstants.Constants.fragmentOnTransition =
            resources.getString(R.string.partial_withdrawal)

        NavUtil.navWithBackStack(
            myContext,
            SummaryFragment(partialWithdrawalReq = partialWithdrawalReq),
            myContext.resources.getString(
                R.string.summary
            )
        )


    }

    /**
     * Returns a new object parsed from the snapshot on every call, so callers may change it
     * without touching the stored copy; null before any funds load.
     */
    fun getBackupObj(): FundDetailRes? {
        if (fundDetailBackupStr != null) {
            return gson.fromJson(fundDetailBackupStr, FundDetailRes::class.java)
        }
        return null
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing that field: method,
     * value, then the inline bank form and its documents, then PAN documents, and finally a
     * selected direct-credit account when the form is hidden.
     */
    private fun isValid(): Boolean {
        // Old errors are cleared first so only the current failure is shown.
        binding.etAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null

        binding.flatAmountTIL.error = null

        // The method and value checks apply to every policy.
        if (TextUtils.isEmpty(binding.selectWithdrawalMethod.text.toString().trim())) {
            binding.withdrawalMethod.error =
                getString(R.string.please_select) + " " + getString(R.string.withdrawal_method).lowercase(
                    Locale.ROOT
                ).removeSuffix(
                    "*"
                )
            binding.selectWithdrawalMethod.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.flatAmountET.text.toString().trim())) {
            binding.flatAmountTIL.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).lowercase(
                    Locale.ROOT
                ).removeSuffix(
                    "*"
                )
            binding.flatAmountET.requestFocus()
            return false
        }

        // bank details section
        if (binding.groupBankDetails.visibility == View.VISIBLE) {
            // For opus policies a visible bank form adds no checks.
            if ((policySelected as PolicyDetails).is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {

            } else {
                // Every field of the new-account form is required, in the order the user fills it.
                if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                    binding.tilAccountHolderName.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_holder_name).removeSuffix(
                            "*"
                        )
                    binding.etAccountHolderName.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())) {
                    binding.tilAccountType.error = getString(R.string.please_select) + " " + getString(
                        R.string.the_required_account_type_for_which_change_is_required
                    ).removeSuffix("*")
                    binding.etAccountType.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {

                    binding.tilIfscCode.error =
                        getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                            "*"
                        )
                    binding.etIfscCode.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {

                    binding.tilNameOfBank.error =
                        getString(R.string.please_enter) + " " + getString(R.string.bank_name_or_institution_name)
                    binding.etNameOfBank.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                    binding.tilBranchName.error =
                        getString(R.string.please_enter) + " " + getString(R.string.branch_name).removeSuffix(
                            "*"
                        )
                    binding.etBranchName.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                    binding.tilAccountNo.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                            "*"
                        )
                    binding.etAccountNo.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                    binding.tilConfirmAccountNo.error =
                        getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                            "*"
                        )
                    binding.etConfirmAccountNo.requestFocus()
                    return false
                } else if (accNo.replace(" ", "") != confirmAccNo.replace(" ", "")) {
                    binding.tilConfirmAccountNo.error =
                        getString(R.string.confirm_account_number_error)
                    binding.etConfirmAccountNo.requestFocus()
                    return false
                } else {

                    // Bank documents are required only while the PAN grid is visible.
                    // isMandatoryDocsUploaded returns an empty string when everything is uploaded,
                    // and a missing adapter counts as "No Docs", which fails.
                    if ((binding.rvPANDocs.isVisible)) {
                        val docsType = docsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
                        if (!TextUtils.isEmpty(docsType)) {
                            Toast.makeText(
                                myContext as MainActivity,
                                getString(R.string.please_upload) + " required document",
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return false
                        }
                    }


                }
            }
        }
        // PAN documents are required only for non-opus policies without residentData, using the
        // same empty-string rule.
        if (residentData == null) {
            if ((policySelected as PolicyDetails).is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {

            } else {
                val docsType = panDocsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
                if (!TextUtils.isEmpty(docsType)) {
                    Toast.makeText(
                        myContext as MainActivity,
                        getString(R.string.please_upload) + " required document",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    return false
                }
            }

        }
        if (!(policySelected as PolicyDetails).is_opus_policy.equals(
                getString(R.string.y),
                ignoreCase = true
            )
        ) {
            // With the inline form hidden, a non-opus policy must have an existing account
            // selected.
            if (binding.groupBankDetails.visibility == View.VISIBLE) {
            } else {
                var directCredit = dcListAdapter.getSelectedItems()
                if (directCredit == null || directCredit.isEmpty()) {
                    Toast.makeText(
                        myContext,
                        getString(R.string.please_enter) + " " + getString(R.string.direct_credit_details),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
        }
        return true
    }
    /**
     * Shows a failure dialog; only OK has an action, scrolling to the withdrawal options so they
     * can be corrected.
     */
    private fun validationErrorAlert(msg: String){

        // On OK, scroll back to the withdrawal options so the user can correct the input
        DialogUtility().showFailureAlertDialog(myContext, getString(R.string.alert), msg, resources.getString(R.string.ok), object :
            OnDialogOptionSelected {
            override fun onYes() {
                binding!!.scrollViewLayout.scrollTo(0, binding!!.hsWOptions.y.toInt())
            }
            override fun onNo() {

            }
        })
    }

    /**
     * Fetches the FUND_SWITCH_OUT and partial-withdrawal account-type LOVs in one call, with their
     * names joined by "&".
     */
    private fun getLovList(){

        (myContext as MainActivity).showHideProgress(true)

        var lov = LovConstants.FUND_SWITCH_OUT+"&"+ LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL

        // Observed with the activity as lifecycle owner, so the observer is removed only when the
        // activity is destroyed.
        laViewModel.getMultipleLov(lov,myContext).observe(myContext as MainActivity, {
            when(it!!.status){

                // Any SUCCESS status, even one carrying an error code, goes on to loadBankDetails.
                Status.SUCCESS->{
                    val response = it.data as MultipleLovRes
                    if("200".equals(response.status_code.toString(),true)){

                        if ("Success".equals(response.status.toString(), true)) {

                            var switchOut = response.lovData as ArrayList<MultipleLovResObj>

                            // The lists are cleared before refilling, so repeated responses do not
                            // duplicate items.
                            switchOutList.clear()
                            accountTypeList.clear()
                            withdrawalMethods.clear()

                            for (data in switchOut) {

                                if (data.lovName.equals(LovConstants.FUND_SWITCH_OUT, true)) {
                                    var lovData = data.lovData as ArrayList<MulLovObj>
                                    // withdrawalMethods becomes the response's own list object,
                                    // not a copy.
                                    withdrawalMethods = data.lovData as ArrayList<MulLovObj>
                                    lovData.forEach {
                                        switchOutList.add(it.value!!)
                                    }
                                }

                                if (data.lovName.equals(LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL, true)) {
                                    // Example: values Savings, Current arrive and the dropdown
                                    // shows Current, Savings.
                                    var lovData = data.lovData as ArrayList<MulLovObj>
                                    // Each value is inserted at the front, so the list ends up in reverse order
                                    lovData.forEach {
                                        accountTypeList.add(0, it.value!!)
                                    }
                                }

                            }

                            // Both dropdowns are rebuilt with the method left unlocked.
                            setSpinner()
                            setAccSpinner()

                        }
                        else {
                            // Status code 200 with a non-Success status is reported as a service
                            // failure.
                            Utility.validateServiceFailure(myContext, response.status_code.toString(), response.status_msg!!)
                            (myContext as MainActivity).showHideProgress(false)
                        }

                    }
                    else {
                        // Any other status code is reported as a service error.
                        Utility.validateServiceErrors(myContext, response.status_code.toString(), response.status_msg!!)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    // The bank accounts load next, and that step starts the fund details request.
                    loadBankDetails()
                }

                Status.LOADING->{
                    (myContext as MainActivity).showHideProgress(true)
                }

                Status.ERROR->{
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        })
    }

    /**
     * Rebuilds the method dropdown from switchOutList. setDefaultValue picks item 0, which needs a
     * non-empty list; an empty list throws, the exception is logged and no adapter is set.
     */
    private fun setSpinner(setDefaultValue : Boolean = false){
        try {

            // The adapter gets a snapshot, so later changes to switchOutList need another call
            // here.
            var list: List<String> = switchOutList.toList()
            var adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)

            // With a default value the first method is preselected and the choice is locked
            if(setDefaultValue){
                // Selecting through setWithdrawalItemValue also clears the amounts and
                // reconfigures the value field.
                setWithdrawalItemValue(adapter.getItem(0).toString())
                binding.withdrawalMethod.isEnabled = false
                binding.withdrawalMethod.isClickable = false
            } else{
                binding.withdrawalMethod.isEnabled = true
                binding.withdrawalMethod.isClickable = true
            }

            binding.selectWithdrawalMethod.setAdapter(adapter)

            // A manual choice goes through the same path as the default selection.
            binding.selectWithdrawalMethod.setOnItemClickListener { parent, view, position, id ->
                var selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem",parent.getItemAtPosition(position).toString())
                setWithdrawalItemValue(selectedItem)
            }
            
        } catch (e : Exception) {
            Log.d("PW Indian Frag","PW Indian Frag Exception")
        }
    }

    /**
     * Rebuilds the account-type dropdown from a snapshot of accountTypeList.
     */
    private fun setAccSpinner(){
        try {

            var list: List<String> = accountTypeList.toList()
            var adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)

            binding.etAccountType.setAdapter(adapter)

            // Picking a type only clears the account-type errors.
            binding.etAccountType.setOnItemClickListener { parent, view, position, id ->
                var selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem",parent.getItemAtPosition(position).toString())
                setItemValue(selectedItem)
            }

        } catch (e : Exception) {
            Log.d("PW Indian Frag","PW Indian Frag Exception")
        }
    }

    /**
     * Clears the account-type errors on both the field and its layout.
     */
    private fun setItemValue(selectedItem: String) {
        binding.etAccountType.error = null
        binding.tilAccountType.error = null
    }
    
    
    /**
     * Applies a new withdrawal method. Earlier amounts are discarded, the value field is set up
     * for flat or percentage entry, and the fund adapter is told the method.
     */
    private fun setWithdrawalItemValue(selectedItem: String) {
        binding.selectWithdrawalMethod.apply {
            // The second argument false keeps the dropdown from filtering its list on this text.
            setText(selectedItem.toString(), false)
        }
        binding.withdrawalMethod.error = null
        binding.selectWithdrawalMethod.error = null

        // Amounts entered for the old method are cleared with their errors, so a value never
        // carries over between methods.
        binding.flatAmountTIL.error = null
        binding.flatAmountET.error = null
        binding.withdrawalAmtTIL.error = null
        binding.withdrawalAmtET.error = null

        binding.flatAmountET.setText("")
        binding.withdrawalAmtET.setText("")

        if (!selectedItem.isNullOrBlank() && selectedItem.equals(
                getString(R.string.flat_amount_),
                ignoreCase = true
            )
        ) {
            binding.flatAmountTIL.hint = getString(R.string.flat_amount_)
            // A flat amount has a decimal-digit filter only.
            binding.flatAmountET.filters = arrayOf(InputFilterDecimalDigits())
            binding.flatAmountET.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            binding.flatAmountTIL.hint = getString(R.string.percentage)
            // A percentage is also limited to five characters, enough for "100.0" or "12.55".
            binding.flatAmountET.filters = arrayOf(
                InputFilterDecimalDigits(), InputFilter.LengthFilter(5)
            )
            binding.flatAmountET.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        // For updating fund list
        fundDetailRes?.let {
            if (!it.fund_details.isNullOrEmpty()) {
                // The fund adapter recalculates its rows with the new method text.
                indianWithdrawalOptionListAdapter.methodForCalc(methodVal = selectedItem.toString())

                if (!binding.withdrawalAmtET.text.toString().isBlank() && binding.withdrawalAmtET.text.toString()
                        .toDouble() > 0
                ) {
                    indianWithdrawalOptionListAdapter.amountForCalc(
                        BigDecimal(
                            Utility.removeCommaFromString(
                                stringToConvert = binding.withdrawalAmtET.text.toString()
                            )
                        )
                    )

                    getBackupObj()?.let { backup ->
                        if (!backup.fund_details.isNullOrEmpty()) {
                            indianWithdrawalOptionListAdapter.updateDataList(backup.fund_details as ArrayList<FundDetails>)
                            binding.tvNetPayableAmountVal.text =
                                "${getString(R.string.rupees_symbol)} 0"
                            view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).text =
                                ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the field watchers once per call; each call adds another set of listeners.
     */
    private fun addTextWatchers() {
        // TextWatcher for FlatAmount
        binding.flatAmountET.addTextChangedListener(PartialWithdrawalTextWatcher(this))

        // The IFSC watcher works with verifyIfsc through doVerifyIFSC.
        binding.etIfscCode.addTextChangedListener(IfscTextWatcher(this))

        // A single watcher instance is kept so it can be removed while masked text is written and
        // added back later.
        val accNoTextWatcher = AccountNoTextWatcher(this)

        // Masks all but the last digits of the account number when the field loses focus
        binding.etAccountNo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && accNo.trim().toString().length > 3) {
                // Masking keeps the last four characters, or five when they hold a grouping space,
                // and replaces digits before them with X. Example: "1234 5678 9012" shows as "XXXX
                // XXXX 9012"; "1234 567" keeps "4 567" and shows "XXX4 567".
                binding.etAccountNo.removeTextChangedListener(accNoTextWatcher)
                val selectorCount = if (accNo.trim().toString().substring(
                        accNo.trim().toString().length - 4
                    ).contains(" ")
                ) 5 else 4
                val newAccNo = accNo.trim().toString()
                    .substring(accNo.trim().toString().length - selectorCount)
                var newText = ""

                for (i in 0 until accNo.trim().toString().length - selectorCount) {
                    if (accNo[i].toString() == " ") {
                        newText = "$newText "
                    } else {
                        newText = "${newText}X"
                    }
                }

                newText = "$newText$newAccNo"
                binding.etAccountNo.setText(newText)
            } else {
                // On focus, or with four or fewer characters, the unmasked accNo is restored with
                // the cursor at the end and the watcher reattached.
                binding.etAccountNo.setText(accNo.trim().toString())
                binding.etAccountNo.setSelection(accNo.trim().toString().length)
                binding.etAccountNo.addTextChangedListener(accNoTextWatcher)
            }
        }

        // The confirm field has its own watcher; the value isValid compares is confirmAccNo.
        binding.etConfirmAccountNo.addTextChangedListener(ConfirmAccountNoTextWatcher(this))

        // TextValidator clears or sets the given layout's error as the text changes; the account
        // number fields also pass 20.
        binding.selectWithdrawalMethod.addTextChangedListener(
            TextValidator((binding.withdrawalMethod))
        )

        binding.etAccountHolderName.addTextChangedListener(
            TextValidator(binding.tilAccountHolderName)
        )

        binding.etAccountType.addTextChangedListener(
            TextValidator(binding.tilAccountType)
        )

        binding.etNameOfBank.addTextChangedListener(
            TextValidator(binding.tilNameOfBank)
        )

        binding.etBranchName.addTextChangedListener(
            TextValidator(binding.tilBranchName)
        )

        binding.etAccountNo.addTextChangedListener(
            TextValidator(binding.tilAccountNo, 20)
        )

        binding.etConfirmAccountNo.addTextChangedListener(
            TextValidator(binding.tilConfirmAccountNo, 20)
        )

        binding.etMicrCode.addTextChangedListener(
            TextValidator(binding.tilMicrCode)
        )
    }
    /**
     * Returns percentToCal percent of fundValueAmount as a Double string. Example: ("10",
     * "120,000") gives 0.1 × 120000 = "12000.0". A blank or null fund value returns the percentage
     * unchanged, and blank input overall gives "0.0".
     */
    fun calculateAmount(percentToCal: String?, fundValueAmount: String?): String? {
        var calculatedValue = percentToCal
        fundValueAmount?.let { fundValue ->
            if (fundValue.isNotBlank()) {
                percentToCal?.let { percentToCalAmt ->
                    if (percentToCalAmt.isNotBlank()) {
                        val percentToWithdrawl = percentToCalAmt.toDouble()
                        calculatedValue =
                            (percentToWithdrawl.div(100.0) * Utility.removeCommaFromString(
                                fundValue.toString()
                            )?.toDouble()!!).toString()

                    }
                }
            }
        }
        return if (calculatedValue.isNullOrBlank()) "0.0" else calculatedValue
    }

    /**
     * Fills the direct-credit list from the profile's current accounts, then requests the fund
     * details. dcListData is appended to, not cleared.
     */
    private fun loadBankDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            // Column headings reuse the field labels without their trailing asterisk.
            view!!.findViewById<MaterialTextView>(R.id.tvAccountNo).text =
                resources.getString(R.string.account_number).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvBankName).text =
                resources.getString(R.string.bank_name).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvAccHolderName).text =
                resources.getString(R.string.account_holder_name).removeSuffix("*")

            // Accounts are read only when dataPassed is a ProfileDetailsRes with a non-empty list;
            // otherwise the list stays empty.
            val credits = if (dataPassed is ProfileDetailsRes && !(dataPassed as ProfileDetailsRes).current_direct_credit_details_list.isNullOrEmpty()) {
                (dataPassed as ProfileDetailsRes).current_direct_credit_details_list as ArrayList<BankDetails>
            } else {
                arrayListOf<BankDetails>()
            }
            if (credits.isNotEmpty()) {
                credits.forEach {
                    val bankDetailParam = BankDetailsParams()
                    bankDetailParam.apply {
                        bankName = it.bank_name
                        accountNumber = it.account_number
                        branchName = it.branch_name
                        accountHolderName = it.account_holder_name
                        bankAddress = it.bank_city
                        ifscCode = it.ifsc_code
                        // Opus policies start with every account selected.
                        setSelected = (policySelected as PolicyDetails).is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        )
                        isLapsed = false
                    }
                    dcListData.add(bankDetailParam)
                }
            }
            // The adapter receives the opus flag and reports clicks to itemCreditClicked.
            dcListAdapter =
                if ((policySelected as PolicyDetails).is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                ) {
                    DirectCreditListAdapter(dcListData, true) { item, info, checked ->
                        itemCreditClicked(
                            item,
                            info,
                            checked
                        )
                    }
                } else {
                    DirectCreditListAdapter(dcListData, false) { item, info, checked ->
                        itemCreditClicked(
                            item,
                            info,
                            checked
                        )
                    }
                }

            binding.directCreditListRC.layoutManager =
                LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            binding.directCreditListRC.adapter = dcListAdapter

            (myContext as MainActivity).showHideProgress(false)

            // Without a policy_ref the fund table is never requested and the screen stays without
            // funds.
            if (!(policySelected as PolicyDetails).policy_ref.isNullOrBlank()) {
                FundDetailsReq().apply {
                    policy_no = (policySelected as PolicyDetails).policy_ref
                    request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    user_id = AppConstants.Constants.USER_ID
                    (myContext as MainActivity).showHideProgress(true)
                    // Inside apply, this is the FundDetailsReq being built.
                    callFundDetailsService(this)
                }
            }

        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }

    }

    /**
     * Requests the policy's funds and loads the table only on status code 200 with a Success
     * status.
     */
    private fun callFundDetailsService(fundDetailsReq: FundDetailsReq) {
        (myContext as MainActivity).showHideProgress(true)
        laViewModel.callFundDetailsService(fundDetailsReq, myContext)
            .observe(myContext as MainActivity, {

                when (it.status) {

                    Status.SUCCESS -> {
                        val fundDetail = it.data as FundDetailRes?
                        (myContext as MainActivity).showHideProgress(false)
                        // The response is stored before its status is checked, so a failed
                        // response still replaces fundDetailRes.
                        fundDetailRes = fundDetail
                        // A null response would throw here because of !!.
                        if ("200".equals(fundDetail!!.status_code, true)) {
                            if ("Success".equals(fundDetailRes!!.status, true))
                                loadFundDetails()
                            else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    fundDetailRes!!.status_code.toString(),
                                    fundDetailRes!!.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        } else {
                            // Non-200 codes go to validateServiceErrors; 200 without Success goes
                            // to validateServiceFailure.
                            Utility.validateServiceErrors(
                                myContext,
                                fundDetailRes!!.status_code.toString(),
                                fundDetailRes!!.status_msg!!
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
            })

    }




    /**
     * Filters the funds, saves a JSON snapshot, builds the table adapter, shows the total eligible
     * value, and switches to wheel-of-life mode when the policy has that option.
     */
    private fun loadFundDetails() {
        try {
            (myContext as MainActivity).showHideProgress(false)
            // A fund is kept when its regular value is anything but "0" (null included), or when
            // both values are present and top-up is not "0". Example: regular "0", top-up "500" is
            // kept; "0" and "0" is dropped; "0" and null is dropped.
            val list: ArrayList<FundDetails>?
            if (fundDetailRes != null) {
                // Keep only the funds that carry a usable fund value
                val filteredList = (fundDetailRes!!.fund_details as ArrayList<FundDetails>).filter { fundDetails ->
                    ((!fundDetails.topup_premium_fund_value.isNullOrBlank() && !fundDetails.regular_premium_fund_value.isNullOrBlank()) && !fundDetails.topup_premium_fund_value.equals("0")) || !fundDetails.regular_premium_fund_value.equals("0")
                } as ArrayList<FundDetails>
                list = filteredList
                //Adding data in backup Object
                val tempObj = FundDetailRes()
                // The snapshot lists filtered funds in the order of the full response, matched by
                // sfin_code, which must be non-null on kept funds.
                val tempFDList = ArrayList<FundDetails>()
                if ((fundDetailRes!!.fund_details as ArrayList<FundDetails>).isNotEmpty() && filteredList.isNotEmpty()) {
                    (fundDetailRes!!.fund_details as ArrayList<FundDetails>).forEach {
                        val temp = filteredList.filter { fundDetails1 ->
                            (fundDetails1.sfin_code!! == it.sfin_code)
                        }
                        if (temp.isNotEmpty()) {
                            tempFDList.add(temp[0])
                        }
                    }
                }
                tempObj.fund_details = tempFDList
                // Serialised now, so later edits to the shared row objects do not reach the
                // snapshot.
                fundDetailBackupStr = gson.toJson(tempObj)
            } else {
                list = null
            }
            if (!list.isNullOrEmpty()) {
                // The adapter shares the filtered list and reports row events to
                // itemClicked(FundDetails, String).
                indianWithdrawalOptionListAdapter = IndianWithdrawalOptionListAdapter(
                    list, myContext, policySelected as PolicyDetails
                ) { item: FundDetails, str: String -> itemClicked(item, str) }
                view!!.findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                view!!.findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).adapter = indianWithdrawalOptionListAdapter
            }
            /*.. Total Eligible Fund Value ..*/
            binding.eligibleFundValET.setText(Utility.getFormattedAmount(calculateTotalFundValue()))
            binding.eligibleFundValET.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_symbol, 0, 0, 0)

            // A total of zero or less shows an alert whose OK returns the user to home.
            if (calculateTotalFundValue().toDouble() <= 0.0) {
                showFailureAlert(myContext.getString(R.string.service_unavailable_as_total_eligible_fund_value_is_not_valid))
            }
            // Switch the UI to the wheel-of-life flow when the policy uses that investment option
            if (!(policySelected as PolicyDetails).wheel_of_life.isNullOrBlank()) {
                try {
                    // The stored wheel_of_life code is mapped to its display text; if that text is
                    // the wheel-of-life option, the method is locked to the first item and every
                    // fund row is selected.
                    binding.investmentOptValTV.setText((policySelected as PolicyDetails).wheel_of_life?.let {
                        Utility.getInvestmentOption(myContext, it)
                    })
                    if (!binding.investmentOptValTV.text.isNullOrBlank()) {
                        if (binding.investmentOptValTV.text.toString().equals(myContext.getString(R.string.wheel_of_life), ignoreCase = true)) {
                            setSpinner(true)
                            if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                                indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
            }
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    /**
     * Failure dialog whose OK leaves this flow for the home screen.
     */
    private fun showFailureAlert(errorMsg: String?) {
        DialogUtility().showFailureAlertDialog(myContext, myContext.getString(R.string.alert), errorMsg.toString(), myContext.getString(R.string.ok),object : OnDialogOptionSelected{
            override fun onYes() {
                NavUtil.navToHome(myContext)
            }

            override fun onNo() {
            }


        })
    }

    /**
     * Rebuilds the table for the wheel-of-life option. Each fund's premium_redirection becomes its
     * percentage, and its amount is that share of the entered withdrawal amount.
     */
    internal fun wheelOfLifeFlow() {

        try {
            if (fundDetailRes != null && !fundDetailRes!!.fund_details.isNullOrEmpty()) {

                // An empty method text tells the adapter that no flat or percentage method
                // applies.
                indianWithdrawalOptionListAdapter.methodForCalc("")
                if(binding.withdrawalAmtET.text.toString().isNullOrBlank().not()){
                    indianWithdrawalOptionListAdapter.amountForCalc(BigDecimal(Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())))
                }

                // A fresh copy from the snapshot, so earlier row edits are discarded.
                val fundDetailResTemp = getBackupObj()

                if (fundDetailResTemp != null && !fundDetailResTemp.fund_details.isNullOrEmpty()) {

                    val temp = FundDetails()
                    val newFDList = ArrayList<FundDetails>()
                    (fundDetailResTemp.fund_details as ArrayList<FundDetails>).forEach {
                        if (it.premium_redirection.isNullOrBlank().not()) {
                            it.percentage = it.premium_redirection
                        }
                        if (it.premium_redirection.isNullOrBlank().not()) {
                            // Example: premium_redirection "40" and amount "50,000" give
                            // calculated_amount "20000.0". With a blank amount, calculateAmount
                            // returns "40" itself.
                            it.calculated_amount = calculateAmount(it.premium_redirection!!,Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString()))
                        }
                        newFDList.add(it)
                    }
                    // The recalculated rows replace the adapter data, and the totals and fee
                    // request follow.
                    indianWithdrawalOptionListAdapter.updateDataList(newFDList)
                    calculateCurrentAmountValues()
                }

            }
        } catch (exception: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    /**
     * The network check runs only while the fragment is attached; without a connection a toast is
     * shown and no lookup happens.
     */
    internal fun verifyIfsc(ifscCode: String) {
        if (activity != null) {
            if(!Utility.isInternetAvailable(requireActivity())){
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }

        // The lookup needs a non-empty code and doVerifyIFSC set to true.
        if (ifscCode != "" && doVerifyIFSC) {
            callBankDetailsService(ifscCode)
        }
    }


    /**============================================================
     *  ifsc details
     * ============================================================
     * */

    private fun callBankDetailsService(sIFSCCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        // Looks up the IFSC and, on success, fills bank name, branch and MICR from the first
        // result.
        val bankDetailReq =
            BankDetailReq(sIFSCCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST)
        val taskResponse = laViewModel.callBankDetailsService(bankDetailReq, myContext)
        taskResponse.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    bankDetailRes = it.data as BankDetailRes
                    // A non-200 code or a non-Success status leaves mIsIFSCVerified as it was.
                    if (!bankDetailRes!!.status_code.toString()
                            .equals("200", ignoreCase = true)
                    ) {
                        Utility.validateServiceErrors(
                            myContext,
                            bankDetailRes!!.status_code.toString(),
                            bankDetailRes!!.status_msg!!,
                            false
                        )
                    } else if (!bankDetailRes!!.status.toString()
                            .equals("Success", ignoreCase = true)
                    ) {

                        Utility.validateServiceFailure(
                            myContext,
                            bankDetailRes!!.status_code.toString(),
                            bankDetailRes!!.status_msg!!
                        )
                    } else {

                        // The code counts as verified even when the result list is empty; the
                        // fields are filled only when it has entries.
                        mIsIFSCVerified = true
                        val bankDetailsList = bankDetailRes!!.bank_details_list
                        if (bankDetailsList != null) {
                            if (bankDetailsList.isNotEmpty()) {
                                binding.etNameOfBank.setText(bankDetailsList[0].bank_name)
                                binding.etBranchName.setText(bankDetailsList[0].branch_name)
                                binding.etMicrCode.setText(bankDetailsList[0].bank_micr)
                            }
                        }
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                // A transport error marks the code as not verified.
                Status.ERROR -> {
                    mIsIFSCVerified = false
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                    // do nothing

                }
            }
        })
    }

    /**
     * Shows the fee, GST and TDS figures and computes net payable as the table total minus their
     * sum. Example: total 10000 with fees "250", GST "45" and TDS "0" gives ₹ 9,705. Fee values
     * are parsed before comma removal, so they must be plain numbers.
     */
    private fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        var sumOfDeductions = 0.0.toString().toBigDecimal()
        var netPayableAmt = 0.0.toString().toBigDecimal()

        // Submit is enabled only when the response carries a non-blank fee.
        if (feesGSTRes!!.fees!!.isNotBlank()) {
            Utility.makeButtonEnable(binding.buttonSubmit)
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.fees!!.toBigDecimal())
            binding.withdrawalFeesTIL.visibility = View.VISIBLE
            binding.withdrawalFeesET.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.fees!!.trim())
                )
            )
        } else {
            // All three fields stay visible even when a value is blank.
            Utility.makeButtonDisable(binding.buttonSubmit)
            binding.withdrawalFeesTIL.visibility = View.VISIBLE
        }
        if (!feesGSTRes.gst.isNullOrBlank()) {
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.gst!!.toBigDecimal())
            binding.tilGst.visibility = View.VISIBLE
            binding.tvGst.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.gst!!.trim())
                )
            )
        } else {
            binding.tilGst.visibility = View.VISIBLE
        }

        if (!feesGSTRes.tds.isNullOrBlank()) {
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.tds!!.toBigDecimal())
            binding.tdsTIL.visibility = View.VISIBLE
            binding.tvTdsAmt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.tds!!.trim())
                )
            )

        } else {
            binding.tdsTIL.visibility = View.VISIBLE
        }
        try {
            if (feesGSTRes.fees!!.isNotBlank()) {
                // The net amount is shown only when a fee is present; otherwise it reads ₹ 0.
                netPayableAmt = indianWithdrawalOptionListAdapter.totalAmount.subtract(
                    sumOfDeductions
                )
                val netAmt = resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(netPayableAmt.toString())
                binding.tvNetPayableAmountVal.setText(netAmt)
            } else {
                binding.tvNetPayableAmountVal.setText(resources.getString(R.string.rupees_symbol) + " " + (0).toString())
            }
        } catch (ex: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    /**
     * Empties the fee, GST and TDS fields and sets the net payable label to ₹ 0.
     */
    private fun clearReadOnlyData() {
        binding.withdrawalFeesET.setText("")
        binding.tvGst.setText("")
        binding.tvTdsAmt.setText("")
        val netAmt = resources.getString(R.string.rupees_symbol) + " " + (0).toString()
        binding.tvNetPayableAmountVal.setText(netAmt)
    }

    /**
     * Sends the fee request after a network check. Old figures are cleared first, so a failed call
     * leaves no stale deductions.
     */
    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        clearReadOnlyData()
        val serviceResponse =
            laViewModel.calculateFessGSTAPI(feesGSTReq, myContext)
        // Each call adds an observer on a new LiveData with the activity as owner.
        serviceResponse.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    feesGSTRes = it.data as FeesGSTRes
                    // The checks run in this order: code 200, then a Success status, then the
                    // success flag; only all three lead to loadFeesGSTData.
                    if (!feesGSTRes!!.status_code.equals("200", ignoreCase = true)) {
                        Utility.validateServiceErrors(
                            myContext,
                            feesGSTRes!!.status_code!!,
                            feesGSTRes!!.status_msg!!,
                            false
                        )
                    } else if (!feesGSTRes!!.status.equals("Success", ignoreCase = true)) {

                        Utility.validateServiceFailure(
                            myContext,
                            feesGSTRes!!.status_code!!,
                            feesGSTRes!!.status_msg!!
                        )
                    } else {

                        // equals(true) is also false when success is null, which sends that case
                        // to the error branch.
                        if (feesGSTRes!!.success.equals(true)) {
                            loadFeesGSTData(feesGSTRes)
                        } else {

                            Utility.validateServiceErrors(
                                myContext,
                                feesGSTRes!!.status_code!!,
                                feesGSTRes!!.status_msg!!,
                                false
                            )

                        }

                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                }
            }
        })
    }


    private fun calculateFessGSTAPIObserver(
        feesGSTRes: Resource<FeesGSTRes>?
    ) {
        when (feesGSTRes!!.status) {
            Status.SUCCESS -> {
                val result = feesGSTRes.data as FeesGSTRes
                this.feesGSTRes = result
                if (this.feesGSTRes!!.status_code.toString().equals("200", true)) {
                    if (this.feesGSTRes!!.status.toString().equals("Success", true)) {
                        loadFeesGSTData(this.feesGSTRes!!)
                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            this.feesGSTRes!!.status_code.toString(),
                            this.feesGSTRes!!.status_msg!!
                        )
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext,
                        this.feesGSTRes!!.status_code.toString(),
                        this.feesGSTRes!!.status_msg!!
                    )
                }
                (myContext as MainActivity).showHideProgress(false)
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

    /**
     * Copies the checklist entry named Partial Withdrawal (ignoring case) into new DocTypes and
     * DocsList objects. Upload marks then live on these copies, not on the shared LADocsList data.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.isNotEmpty()) {
            val count = LADocsList.docsCheckList.size
            for (i in 0 until count) {
                // The first matching entry wins, and the break stops the search.
                if (LADocsList.docsCheckList[i].srname.equals("Partial Withdrawal", true)) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)

                    val docTypes = mutableListOf<DocTypes>()
                    for (j in LADocsList.docsCheckList[i].documenttypes!!.indices) {


                        // documenttypes and each documentlist are dereferenced with !!, so a
                        // matching entry must have both.
                        val types = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![j].name,
                            LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![j].isMandatory

                        )
                        // Every type starts as not uploaded, whatever state it has elsewhere.
                        types.isUploaded = false
                        val docsList = mutableListOf<DocsList>()
                        for (k in LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.indices) {
                            val regDocsList = DocsList(
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                            )

                            docsList.add(regDocsList)

                        }


                        types.documentlist = docsList



                        docTypes.add(types)


                    }

                    docsCheckList!!.documenttypes = docTypes
                    break
                }
            }
        }
        // Without a matching entry nothing further loads: no grids, no LOVs, no bank accounts and
        // no funds.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    /**
     * Splits document types into two grids, by whether the name contains PAN (ignoring case), then
     * starts the LOV request.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // Non-PAN documents go to the bank documents grid, PAN documents to their own grid
            val peraDocs =
                docsCheckList!!.documenttypes!!.filter {
                    // Each type's name must be non-null.
                    !it.name!!.contains(
                        "PAN",
                        ignoreCase = true
                    )
                }.ifEmpty {
                    // ifEmpty turns an empty filter result into null, so an empty group creates no
                    // adapter.
                    null
                }
            if (!peraDocs.isNullOrEmpty()) {
                binding.rvBankDocs.layoutManager = GridLayoutManager(activity, 2)
                // Both grids use two columns and send taps to itemClicked(DocTypes, Int).
                docsGridAdapter =
                    SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        peraDocs as ArrayList<DocTypes>,
                        myContext
                    ) { item, position ->
                        itemClicked(item, position)
                    }
                binding.rvBankDocs.adapter = docsGridAdapter
            }


            val panDocs =
                docsCheckList!!.documenttypes!!.filter { it.name!!.contains("PAN", ignoreCase = true) }
                    .ifEmpty {
                        null
                    }

            if (!panDocs.isNullOrEmpty()) {
                binding.rvPANDocs.layoutManager = GridLayoutManager(activity, 2)
                panDocsGridAdapter =
                    SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        panDocs as ArrayList<DocTypes>,
                        myContext
                    ) { item, position ->
                        itemClicked(item, position)
                    }
                binding.rvPANDocs.adapter = panDocsGridAdapter
            }


        }

        // Runs even when no grid was built, continuing the load chain.
        getLovList()
    }

    /**
     * Opens the document picker for a tapped tile. A type named exactly PAN (ignoring case) uses
     * the PAN grid and position; any other name uses the bank grid.
     */
    private fun itemClicked(
        imgModel: DocTypes, position: Int
    ) {
        // Both flags are reset so only the grid of this tap is updated on success.
        isBankDocs = false
        isPANDocs = false
        if (!imgModel.name.equals("PAN", ignoreCase = true)) {
            uplodedPosition = position

            if (imgModel.documentlist != null && imgModel.documentlist!!.isNotEmpty()) {
                // The category and uploaded state are handed to the picker through global
                // constants.
                AppConstants.ActionConstants.DOC_CATEGORY = imgModel.name
                AppConstants.ActionConstants.UPLOADED = imgModel.isUploaded
                isBankDocs = true
                // For an uploaded tile the picker offers only the document whose name matches the
                // tile's current title.
                if (imgModel.isUploaded) {
                    val imgListRadioSelected = ArrayList<DocsList>()
                    // The tile must be laid out; findViewHolderForAdapterPosition returns null
                    // otherwise and the cast fails.
                    val vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvBankDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                    var documentTag = vh.tvImgTitle.text.toString().trim()
                    for (item in imgModel.documentlist!!) {
                        if (item.name.equals(documentTag, true)) {
                            imgListRadioSelected.add(item)
                            break
                        }
                    }
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgListRadioSelected
                    )

                } else {
                    // A tile not yet uploaded offers the type's full document list.
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgModel.documentlist
                    )


                }
            }


        }
        if (imgModel.name.equals("PAN", ignoreCase = true)) {
            uplodedPANPosition = position

            if (imgModel.documentlist != null && imgModel.documentlist!!.isNotEmpty()) {
                AppConstants.ActionConstants.DOC_CATEGORY = imgModel.name
                AppConstants.ActionConstants.UPLOADED = imgModel.isUploaded
                isPANDocs = true
                if (imgModel.isUploaded) {
                    val imgListRadioSelected = ArrayList<DocsList>()
                    // Same rule as the bank grid: an uploaded PAN tile offers only the document
                    // whose name matches its title.
                    val vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvPANDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                    var documentTag = vh.tvImgTitle.text.toString().trim()
                    for (item in imgModel.documentlist!!) {
                        if (item.name.equals(documentTag, true)) {
                            imgListRadioSelected.add(item)
                            break
                        }
                    }
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgListRadioSelected
                    )

                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgModel.documentlist
                    )

                }
            }

        }
    }

    /**
     * Result of a document capture or delete request
     *
     * @param isSuccess     -  whether the request succeeded
     * @param docNumber     -  document code, compared against the delete code
     * @param documentData      -  message to show when it is a non-empty String
     *
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        // Failed results change nothing. On success the tapped tile is marked uploaded, bank
        // uploads apply OCR fields and show a message, and the image list is refreshed off the
        // main thread.
        if (isSuccess) {
            if (isBankDocs) {
                docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            }
            if (isPANDocs) {
                panDocsGridAdapter!!.updateUploadStatus(uplodedPANPosition)
            }
            (myContext as MainActivity).showHideProgress(true)

            if (isBankDocs) {
                // The message starts as the OCR failure text and switches to the success text when
                // any field is filled.
                var ocrStatusVal: String = getString(R.string.ocr_failure_msg)
                val ocrConfScore: Int = AppConstants.Constants.OCR_CONF_SCORE
                if(LADocsList.ocrResultList.size > 0)
                {
                    for (item: OCRResult in LADocsList.ocrResultList) {
                        try {
                            // Account number, IFSC and holder name are each filled only when their
                            // confidence exceeds OCR_CONF_SCORE. A later result overwrites an
                            // earlier one, and a missing field ends that result's checks through
                            // the catch.
                            if (item.details!!.acc_num!!.conf!!.toInt() > ocrConfScore) {
                                setMaskedNumber(item.details!!.acc_num!!.value!!)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                            if (item.details!!.ifsc!!.conf!!.toInt() > ocrConfScore) {
                                binding.etIfscCode.setText(item.details!!.ifsc!!.value)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                            if (item.details!!.name!!.conf!!.toInt() > ocrConfScore) {
                                binding.etAccountHolderName.setText(item.details!!.name!!.value)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                        }
                        catch (e: Exception) {
                            Log.d("PW Indian Frag", "PW Indian Frag Exception")
                        }
                    }
                }

                // No toast follows a delete. A non-empty String in documentData is shown in place
                // of the OCR message.
                if (AppConstants.Constants.DELETE_CODE != docNumber) {
                    if (documentData is String && documentData.toString().length > 0) {
                        Utility.toast(
                            myContext,
                            documentData.toString()
                        )
                    } else {
                        Utility.toast(myContext, ocrStatusVal)
                    }
                }
            }

            // setStatusWithDocumentImages runs on the IO dispatcher; the progress indicator is
            // hidden on the main thread after it returns or fails.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        setStatusWithDocumentImages()
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }

        }

    }

    /**
     * Groups the OCR account number into blocks of four and stores it in accNo. The confirm field
     * gets the grouped number; the account field gets the masked form.
     */
    private fun setMaskedNumber(num:String)
    {
        var grouped = ""
        for (i in num.indices) {
            var j = i + 1
            // A space follows every fourth digit, and trim removes the trailing one. Example:
            // "123456789012" becomes "1234 5678 9012".
            if (j % 4 == 0) {
                grouped += num[i].toString() + " "
            } else {
                grouped += num[i].toString()
            }
        }
        // accNo is set directly, so the value isValid compares matches the OCR number.
        accNo = grouped.trim()

        // Numbers of four characters or fewer are shown unmasked in both fields.
        if (accNo!!.length > 4) {
            binding.etConfirmAccountNo.setText(accNo.toString())
            var masked = ""
            // The visible tail is the last four raw digits. Example: "123456789012" shows as "XXXX
            // XXXX 9012".
            val lastFour: String = num.substring(num.length - 4)
            var lastToskipCharactersCount = 4
            if(lastFour.contains(" "))
            {
                lastToskipCharactersCount = 5
            }
            for (i in 0 until accNo!!.trim().length - lastToskipCharactersCount) {
                if (accNo!![i].toString() == " ") masked += " " else masked += "X"
            }
            masked += lastFour
            binding.etAccountNo.setText(masked)
        } else {
            binding.etConfirmAccountNo.setText(accNo.toString())
            binding.etAccountNo.setText(accNo.toString())
        }
    }

    // Clears the uploaded bank document and its upload markers
    private fun resetDocUpload() {
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            var vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvBankDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            vh.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }

    /**
     * Returns true after showing the confirmation dialog, so back navigation then happens only
     * through Yes. It returns false when nothing was entered.
     */
    override fun isDataLoss(): Boolean {
        return if(isDataAdded()) {
            val deleteDialogBox = DialogUtility()
            deleteDialogBox.showAlertDialogWithTwoControls(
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
            true
        } else {
            false
        }
    }

    /**
     * Only a chosen withdrawal method counts as entered data.
     */
    private fun isDataAdded() : Boolean {
        if(binding.selectWithdrawalMethod.text.toString().trim().isBlank())
        {
            return false
        }
        return true
    }

    /**
     * Hides the error line, sets its text when errorMsg is non-blank (null keeps the old text),
     * and shows it with a scroll to it when displayError is true. Any exception leaves it hidden.
     */
    private fun showTableError(errorMsg: String?, displayError: Boolean) {
        view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
        try {
            if (!errorMsg.isNullOrBlank()) {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).text = errorMsg
            }
            if (displayError) {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.VISIBLE
                binding.scrollViewLayout.scrollTo(0, binding.tvTableAmountError.y.toInt())
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
            }
        } catch (e: Exception) {
            view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
            Log.d("PartialWithDrawalIndian", "PartialWithDrawalIndian Exception")
        }
    }


    /**
     * Checks the fund table against the chosen method, showing or hiding the table error.
     * Exceptions, such as an uninitialised adapter, count as valid.
     */
    private fun validationDoneForTable(): Boolean {
        try {
            val selectedOption = binding.selectWithdrawalMethod.text.toString()
            val totalPercentage: BigDecimal =
                indianWithdrawalOptionListAdapter.totalPercentage
            val totalAmountWithdrawn =
                indianWithdrawalOptionListAdapter.totalAmount
            // A blank withdrawal amount counts as zero.
            val withdrawFund =
                if (binding.withdrawalAmtET.text.toString().isNullOrBlank()) BigDecimal(0.0.toString()) else BigDecimal(
                    Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                )
            if (selectedOption.equals(myContext.getString(R.string.percentage), true)) {
                // Percentages must total more than 0 and at most 100. Example: 60 + 40 passes; 0
                // or 100.5 fails.
                if (totalPercentage <= BigDecimal.valueOf(100) && totalPercentage > BigDecimal.valueOf(
                        0
                    )
                ) {
                    showTableError(
                        this.getString(R.string.the_percentage_should_not_be_zero_maximum_will_be_100),
                        false
                    )
                    return true
                } else {
                    showTableError(
                        this.getString(R.string.the_percentage_should_not_be_zero_maximum_will_be_100),
                        true
                    )
                    return false
                }
            } else if (selectedOption.equals(myContext.getString(R.string.flat_amount_), true)) {
                // A flat total must equal the entered amount. compareTo ignores scale, so 5000.00
                // equals 5000.
                if (totalAmountWithdrawn > withdrawFund) {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )
                    return false
                } else if (totalAmountWithdrawn < withdrawFund) {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )
                    return false
                } else {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        false
                    )
                    return true
                }


            } else {
                // Any other method text, including blank, passes.
                return true
            }
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
            return true
        }
    }


    /**
     * Asks the validation service about an amount on a background coroutine; offline while
     * attached, it shows a toast and returns.
     */
    internal fun validatePartialWithdrawal(amountValidate: String?) {
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        val partialWithdrawalService = PartialWithdrawalService()
        val request = ValidatePartialWithdrawalReq()

        request.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        request.policy_no = (policySelected as PolicyDetails).policy_ref

        if (!amountValidate.isNullOrBlank()) {

            // The amount is normalised through Double. Example: "20000" is sent as "20000.0".
            request.amount_validate = BigDecimal(amountValidate.toDouble().toString()).toString()
        }

        (myContext as MainActivity).showHideProgress(true)

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // ValidatePartialWithdrawalCoroutine receives this fragment and is invoked on
                    // the IO dispatcher.
                    ValidatePartialWithdrawalCoroutine(partialWithdrawalService, request, this@PartialWithdrawalIndianFragment)()
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any exception hides progress and shows a generic error with code 500.
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    /**
     * Seeds the screen with sample data and runs the test action selected by [actionId].
     */
    fun unitTestInitiation(actionId:Int,dataIfRequired: Any?):Any {
        // The default Firebase app is initialised with this context first.
        Firebase.initialize(myContext)
        val tinydb = TinyDB(myContext)
        imageVal = arrayListOf()

        // Seeds withdrawalMethods with flat-amount and percentage entries whose key equals their
        // value.
        withdrawalMethods.add(MulLovObj(getString(R.string.flat_amount_),getString(R.string.flat_amount_)))
        withdrawalMethods.add(MulLovObj(getString(R.string.percentage),getString(R.string.percentage)))

        // A single sample PDF entry for the bank documents.
        imageVal.add(
            SupportingDocumentList(
                "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
                "pdf",
                "Test",
                "testuser02"
            )


        )

        // imageValPAN becomes the same list object as imageVal, so both document lists hold one
        // shared entry.
        imageValPAN = imageVal

        // Deduction, value and method fields are seeded directly as text.
        binding.tvGst.setText("100")
        binding.tvTdsAmt.setText("100")
        binding.withdrawalFeesET.setText("5100")
        binding.flatAmountET.setText("5100")

        binding.withdrawalAmtET.setText("5100")
        binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))

        binding.investmentOptValTV.setText(getString(R.string.dummy_text))


        val docs = ArrayList<DocTypes>()
        docs.add(
            DocTypes(
                name = "Address Change",
                subTitle = "nameOfFile",
                isMandatory = true,
                documentlist = null,
                isUploaded = false,
            )
        )

        val fundDetail = FundDetailRes()

        val fundValue = FundDetails()
        val list = ArrayList<FundDetails>()

        val newfList = ArrayList<NewFundList>()

        // make list data

        fundValue.apply {
            regular_premium_fund_value = "1000"
            topup_premium_fund_value = "1000"
            calculated_amount = "5100"
            percentage = "100"
            unit_value = "10"
            fund_name = "UNIT GAIN"
            fund_value = "345"
            fund_id = "FDI23742983"
            sfin_code = "FDI23742983"
            regular_premium_eligible_fund_value = "5100"
            topup_premium_eligible_fund_value = "5100"
        }
        list.add(fundValue)
        val newFund = NewFundList(null,null,null,"","RISE",null,null,"100")
        newfList.add(newFund)


        fundDetail.fund_details = list

        fundDetail.new_funds_list = newfList


        // The sample response and snapshot are set directly, so the filtering done when funds load
        // is skipped.
        fundDetailRes =fundDetail
        fundDetailBackupStr = gson.toJson(fundDetail)
        if(list.isNotEmpty()){
            // The adapter is built without the policy argument used elsewhere in this class.
            indianWithdrawalOptionListAdapter = IndianWithdrawalOptionListAdapter(
                list,
                myContext
            ) { item, str -> itemClicked(item, str) }
            requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


            requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).adapter =
                indianWithdrawalOptionListAdapter
        }

        dcListData = ArrayList<BankDetailsParams>()

        // make list data
        dcListData.add(
            BankDetailsParams(
                accountNumber = "123456789",
                setSelected = true
            )
        )
        dcListData.add(
            BankDetailsParams(
                accountNumber = "986786644",
                setSelected = true
            )
        )



        // Two preselected sample accounts, with click events going straight to itemCreditClicked.
        dcListAdapter = DirectCreditListAdapter(dcListData, true, ::itemCreditClicked)

        binding.directCreditListRC.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.directCreditListRC.adapter = dcListAdapter

        // Setting isChecked in code does not fire the click listener, so maxWithdrawalOption stays
        // unchanged.
        binding.cbMaxWithdrawal.isChecked = true
        binding.cbMaxWithdrawal.isChecked = false
        binding.etAccountNo.setText("12345678934534")
        binding.etConfirmAccountNo.setText("12345678934534")

        // setup docs

        val docsChekList = ArrayList<DocsChekList>()
        val docsTypeList = ArrayList<DocTypes>()
        val docsListData1 = ArrayList<DocsList>()
        docsListData1.add(
            DocsList(
                name = "Test",
                digilocker = true,
                ocr = true,
                maxpages = 2,
                mandatory = true,
                minPages = 2,
            )

        )

        val listdocsData1 = docsListData1

        docsTypeList.add(
            DocTypes(
                name = "PAN",
                subTitle = "PAN Card",
                isMandatory = true,
                documentlist = listdocsData1,
                isUploaded = true,
            )

        )
        docsChekList.add(
            DocsChekList(
                srname = "Partial Withdrawal",
                documenttypes = docsTypeList
            )
        )
        docsCheckList = docsChekList.get(0)


        // Replaces the global checklist that getFirebaseDetails reads.
        LADocsList.docsCheckList = docsChekList


        // Each action id drives one part of the screen; every id except 5 returns an empty string.
        when(actionId){
            // Loads the LOVs, submits with a sample total of 10000, then toggles the new-account
            // link for an opus and a non-opus policy.
            1->{
                getLovList()

                val totalFund = requireView().findViewById<AppCompatTextView>(R.id.totalFundValTV)
                totalFund.text = "10000"

                onClick(binding.buttonSubmit)
                onClick(binding.registerNewAccountTV)
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)


                onClick(binding.registerNewAccountTV)
            }
            2->{
                validatePartialWithdrawal("20000")
                validationDoneForTable()
            }
            3->{
                showTableError(null,false)
                showTableError(null,true)
                showTableError(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),true)
            }
            4->{
                val error = getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                showFailureAlert(error)
            }
            5->{
                setAccSpinner()
                setSpinner()
                // Only this action returns Unit.
                return Unit
            }
            6->{
                binding.withdrawalAmtET.setText("2131231")

                var total_amt = getString(R.string.flat_amount_)
                setWithdrawalItemValue(total_amt)
            }
            7->{
                loadBankDetails()
            }
            8->{
                (policySelected as PolicyDetails).wheel_of_life = "WOL"
                loadFundDetails()
            }
            9->{

                wheelOfLifeFlow()
            }
            10->{
                verifyIfsc("SCBL0036004")
                clearReadOnlyData()
            }
            11->{
                callBankDetailsService("SCBL0036004")

            }
            12->{
                val error = getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                validationErrorAlert(error)
            }
            13->{
                // Builds the request first as an opus policy, then as a non-opus policy.
                proceedWithDataMapping()


                (policySelected as PolicyDetails).is_opus_policy = "N"
                proceedWithDataMapping()
            }

            14->{
                itemClicked(fundValue,"VIEW")
                itemClicked(fundValue,"EDIT_CURRENT_AMT")
                itemClicked(fundValue,"ERROR")

            }
            // Sends a sample fee request, then loads sample fee and GST figures directly.
            15->{
                val feesGSTReq = FeesGSTReq()
                feesGSTReq.amount = 100L.toString()
                feesGSTReq.feature_name = "Premium Redirection"
                feesGSTReq.policy_no = "0329790473"
                feesGSTReq.request_source = "LIFE ASSIST"
                feesGSTReq.user_id = "TESTUSER01"

                calculateFessGSTAPI(feesGSTReq)

                feesGSTRes.gst = "34425667"
                feesGSTRes.fees = "32424"
                loadFeesGSTData(feesGSTRes)

            }

            16->{
                val itemPostion = dcListData.get(0)
                itemCreditClicked(itemPostion,"",true)

            }
            17->{
                calculateCurrentAmountValues()
            }
            18->{
                calculateTotalFundValue()
            }
            // Walks isValid through each validation failure in order, from the method field to the
            // confirm field.
            19->{
                // each step fills the fields checked before and clears the next one
                isValid()
                binding.selectWithdrawalMethod.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("Test")
                binding.etConfirmAccountNo.setText("")
                isValid()
            }
            20->{
                getFirebaseDetails()
                resetDocUpload()

                // A successful upload result with a String, which is shown as a toast after the
                // OCR pass.
                setStatusWithDocument(true,1,"89eryerueiwrt87er64387r3458734")

                itemClicked(
                    DocTypes(
                        name = "PAN",
                        subTitle = "PAN Card",
                        isMandatory = true,
                        documentlist = listdocsData1,
                        isUploaded = true,
                    ),
                    0
                )
            }

            21->{
                // Returns "12000.0".
                calculateAmount("10","120000")
            }
            // Attaches watchers several times and types amounts with the flat-amount method shown.
            22-> {
                addTextWatchers()

                binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))
                binding.flatAmountTIL.setHint(getString(R.string.flat_amount_))
                addTextWatchers()
                binding.flatAmountET.setText("10000")

                binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))
                binding.flatAmountTIL.setHint(getString(R.string.flat_amount_))
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)
                addTextWatchers()
                binding.flatAmountET.setText("10000")

                var total_amt = getString(R.string.flat_amount_)
                setItemValue(total_amt)
            }

            23->{
                // "7632487236234" is grouped as "7632 4872 3623 4" for the confirm field; the
                // account field gets X marks followed by the last four raw digits.
                setMaskedNumber("7632487236234")
            }
            // Sets a method so isDataLoss shows the confirmation dialog.
            24->{
                binding.selectWithdrawalMethod.setText("Flat Amount")
                isDataLoss()
                isDataAdded()
            }

        }

        return  ""
    }

}
