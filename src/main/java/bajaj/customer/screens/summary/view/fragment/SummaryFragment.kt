/*
 * Shows a confirmation summary for one service request, then submits it. The fragment receives one
 * request object, and the shared string AppConstants.Constants.fragmentOnTransition decides which
 * flow it is in. It renders key/value rows into RecyclerViews through
 * SummaryPageParentListAdapter. Setup runs in a fixed order: onCreateView, then onActivityCreated,
 * which calls getLovList. When the country LOV call finishes with success or error,
 * loadAllPageDetails runs, and its first step, dataFromPreviousFragment, copies the request into a
 * typed lateinit field. The confirm button's onClick dispatches on the same transition string to a
 * per-flow call, made either through an LAViewModel LiveData observed on MainActivity or through a
 * service object run in a Main-scope coroutine that switches to Dispatchers.IO. Results come back
 * as dialogs, OTP screens and browser payment or mandate pages, and onActivityResult picks up the
 * return from those pages.
 */
package bajaj.customer.screens.summary.view.fragment

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.policyLoan.view.adapter.LoanDocsListAdapter
import bajaj.customer.screens.summary.view.adapters.SummaryPageParentListAdapter
import bajaj.customer.screens.summary.viewModel.SummaryViewModel
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.CommonGenericRes
import models.LovResObj
import models.MulLovObj
import models.SubmitRevivalDGHResponseRes
import pojo.AddressChangeReq
import pojo.DCActivationReq
import pojo.DndReq
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.FATCADeclReq
import pojo.FundSwitchReq
import pojo.NewSTPReq
import pojo.PartialWithdrawalReq
import pojo.PolicyLoanReq
import pojo.PremiumRedirectionSrReq
import pojo.ResidentStatusReq
import pojo.SubmitRevivalDGHResponseReq
import pojo.TopUpPremiumSrReq
import pojo.UpdateKYCReq
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.Utility.Companion.getCapsSentences
import bajaj.customer.screens.utils.Utility.Companion.getCountryData
import bajaj.customer.screens.utils.Utility.Companion.getCurrentDate
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAadharNum
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAmount
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAmountWithTwoDecimal
import bajaj.customer.screens.utils.Utility.Companion.getMaskedAccountNum
import bajaj.customer.screens.utils.Utility.Companion.removeCommaFromString
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import pojo.EIADetails
import pojo.ExistingFundData
import pojo.ExistingFundList
import pojo.NewFundData
import pojo.STPFundList
import pojo.SubmitDGH
import pojo.TopupDetailsList
import bajaj.customer.screens.utils.NavUtil
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumDocsFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import models.DndRes
import models.EIAResponse
import api_calls.AddressChangeService
import api_calls.UpdateResidentStatusService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api_calls.UpdateKYCService
import api_calls.DCActivationService
import api_calls.FATCADeclService
import api_calls.PaymentFreqChangeService
import androidx.lifecycle.LiveData
import api_calls.EIAService
import api_calls.FundDetailsService
import api_calls.PremiumRedirectionService
import api_calls.STPService
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import models.PolicyDetails
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import api_calls.RevivalServices
import com.jetbrains.handson.mpp.mobile.app_constants.Constants
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import models.GeneratePaymentLinkRes
import pojo.GeneratePaymentLinkReq
import api_calls.MandateRegistrationService
import bajaj.customer.screens.otpValidation.view.OtpFragment
import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService
import models.SendOTPResNew
import pojo.OTPData
import pojo.SendOTPReqNew
import android.content.Intent
import bajaj.customer.screens.payYourPremium.models.MedicalGridDetails
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.TOPUP_PAYMENT_FLAG
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.USER_ID
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.fragmentOnTransition
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes
import java.net.HttpURLConnection
import androidx.appcompat.app.AlertDialog
import api_calls.PANAdhaarService
import app_constants.LovConstants
import bajaj.customer.screens.panAadharUpdate.model.AadharNamesModel
import com.google.android.material.button.MaterialButton
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes
import models.MultipleLovRes
import models.MultipleLovResObj
import pojo.SendDGHOTPReq
import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jetbrains.handson.mpp.mobile.models.LoanDocumentDetails
import java.io.File
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.text.Html
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import bajaj.customer.screens.utils.ViewPDFActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import pojo.DghPayload
import pojo.DirectCreditDetails
import pojo.FrequencyObject
import pojo.SupportingDocumentList
import pojo.SwitchInList
import pojo.SwitchOutList

/**
 * oldList has no fixed type. Its meaning depends on the request type: an old status string for DC
 * activation, a list of LovResObj for a payment frequency change, and a list of
 * PayPremiumPolicyList for DGH questions. makePaymentOnly is read only in the DGH flow.
 *
 * newList carries the single request object for the active flow. oldList is read only on the
 * pay-now path, as a list of PayPremiumPolicyList.
 *
 * kycReqObj, residentReqObj and myContext are lateinit and must be set before these methods run.
 *
 * Fragment that takes the user from a policy summary to browser-based payment and mandate pages.
 * It passes itself to RevivalServices as the callback target.
 *
 * Summary screen that follows up on returns from the browser payment and mandate flows and runs
 * the DGH medical grid and submission calls. myContext must be set before any of these run, and it
 * is cast to MainActivity to show or hide the loader.
 *
 * Summary screen for a policy loan: loads country lists, sends the OTP and submits the loan
 * request. Every call casts myContext to MainActivity, so it must be attached to that activity
 * before any of these run.
 *
 * Shows the loan-against-policy summary after submission, lists returned documents, and saves a
 * tapped document as a PDF before offering to open it.
 *
 * Besides the click listener, this fragment implements OTPHandler and CallBackHandler, so scenario
 * 2 can call onActionCompleted and onOtpCompleted on it directly, and scenario 5 can route button
 * clicks through its own onClick.
 */
class SummaryFragment (val oldList: Any? = null, newList: Any? = null,val lovs:Any?=null,val isOpus: Any? = null, val callBackHandler:CallBackHandler?=null, val makePaymentOnly: Boolean? = false,
    addressChangeReq: AddressChangeReq? = null, requestObj: UpdateKYCReq? = null, kycReqObj: UpdateKYCReq? = null, fatcaDeclReq: FATCADeclReq? = null,
    partialWithdrawalReq: PartialWithdrawalReq? = null, req: Any? = null, data: Any? = null):Fragment(),OTPHandler ,
    View.OnClickListener, CallBackHandler{

    // The named request arguments are other ways of passing newList.
    val newList: Any? = newList ?: addressChangeReq ?: requestObj ?: kycReqObj ?: fatcaDeclReq ?: partialWithdrawalReq ?: req ?: data

    /**
     * Assigned in onCreateView from requireContext(). Almost every helper casts it to MainActivity
     * to show or hide the loader and to observe LiveData on it. Hosting this fragment in any other
     * activity therefore fails with a ClassCastException at the first service call.
     */
    lateinit var myContext: Context
    /**
     * Fragment-scoped view model from viewModels(). It supplies LiveData for the DND save, the
     * top-up SR, payment links, partial withdrawal, OTP sends, the medical grid, LOV lists, the
     * DGH OTP and the loan submission. Each call returns a new LiveData that is then observed on
     * MainActivity.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Display values of the COUNTRY LOV. handleLovListResult clears it and refills it on each
     * successful load.
     */
    private var countryList = ArrayList<String>();
    /**
     * Full COUNTRY LOV entries. The address-change summary passes them to getCountryData to turn a
     * country code into its display text. The list stays empty when the LOV call fails, and the
     * lookup then runs against an empty list.
     */
    private var countryListAllData = ArrayList<MulLovObj>();
    /**
     * The payment-frequency branch assigns this from oldList before it maps the chosen payment
     * mode label to its LOV key.
     */
    private lateinit var lovResObjList: ArrayList<LovResObj>
    /**
     * Inflated in onCreateView. Later code reaches views both through it and through
     * requireView().findViewById, so it must be set before onActivityCreated runs.
     */
    private lateinit var binding: FragmentSummaryBinding
    /**
     * Created in onCreateView with this fragment as the ViewModelProvider owner.
     */
    private var summaryViewModel: SummaryViewModel? = null
    /**
     * Only the request field that matches newList's runtime type is assigned, by
     * dataFromPreviousFragment, or all of them are assigned directly by unitTestInitiation.
     * Reading the field of another flow throws UninitializedPropertyAccessException, so each
     * loadAllPageDetails branch and onClick branch must only touch its own flow's object.
     */
    lateinit var fatcaDeclReqObj: FATCADeclReq
    /**
     * This property is separate from the constructor parameter of the same name; that parameter
     * only feeds newList. The field is filled by dataFromPreviousFragment when newList is an
     * UpdateKYCReq, and both the PAN and the Aadhaar flows read it.
     */
    lateinit var kycReqObj: UpdateKYCReq
    lateinit var residentReqObj: ResidentStatusReq
    private var keyReq: String?=null
    /**
     * Not lateinit, so the DND branch can render an empty DndReq even when newList is of another
     * type. dataFromPreviousFragment replaces it when newList is a DndReq.
     */
    private var dndReqObj: DndReq = DndReq()
    private lateinit var partialWithdrawalReqObj: PartialWithdrawalReq
    private lateinit var policyLoanReqObj: PolicyLoanReq
    /**
     * Bound to nameChangeRecycler. loadAllPageDetails replaces it on every call, and
     * displayLoanDocs reuses whichever instance the last call created.
     */
    private lateinit var adapter: SummaryPageParentListAdapter
    /**
     * adapterTransferFrom is built on the same outer list as adapter, so the transfer-from table
     * shows the same sections as the main table. adapterTransferTo reads the fund-switch sections.
     */
    private lateinit var adapterTransferFrom: SummaryPageParentListAdapter
    private lateinit var adapterTransferTo: SummaryPageParentListAdapter
    /**
     * Bound to rvDghQuestions. Only the DGH branch gives it rows, taken from the
     * question-and-answer pairs in submitDGH.
     */
    private lateinit var dghQuestionsAdapter: SummaryPageParentListAdapter
    private lateinit var premiumRedirectionSrReqObj: PremiumRedirectionSrReq
    private var paymentFreqChangeReq:String?=null
    lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq
    lateinit var addressChangeReqObj: AddressChangeReq
    private lateinit var fundSwitchReqObj: FundSwitchReq
    private lateinit var newSTPReqObj: NewSTPReq
    lateinit var dcActivationReqObj: DCActivationReq
    lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq
    private lateinit var eIAActivationReqObj: EIAActivationReq
    private lateinit var autoMandateAlertObj: ModifyPrefDateReq
    private lateinit var eIAPolicyConversionReqObj: EIAPolicyConversionReq
    /**
     * dismissMandateProgress builds and opens the mandate page only when this response and its
     * user_profile_details are both non-null.
     */
    var profileServiceResponse: ProfileDetailsRes? = null
    lateinit var eiaConversionSRRes: CommonGenericRes
    lateinit var fundSwitchRes: CommonGenericRes
    lateinit var eidActivationRes: CommonGenericRes

    /**
     * Set to true when callAutoPaymentLinkReq fails, just before dismissMandateProgress is called.
     */
    var getmandateLinkDone : Boolean = false
    /**
     * profileDone and getMandateDetailsDone form a two-party handshake. dismissMandateProgress
     * acts only when both are true, and it resets both to false at once. The failure paths of
     * getProfileDetails and callAutoMandateDetailsService set their own flag and then call
     * dismissMandateProgress, so whichever of the two finishes last triggers the mandate step.
     */
    var profileDone : Boolean = false
    var getMandateDetailsDone : Boolean = false

    var submitRevivalDGHResponse: SubmitRevivalDGHResponseRes? = null

    lateinit var loanDocsAdapter: LoanDocsListAdapter

    // mandate
    var mandateURL:String=""
    /**
     * JSON text of the AutoMandateDetailsRes that was fetched before a mandate registration, or an
     * empty string when there is none. isMRegistered and getGSTAmount parse it. A failed
     * mandate-details call resets it to empty, so both then fall back to "not registered".
     */
    var getMandateDetailsBeforeMR:String=""

    // to handle Chrome Custom Tab Callback
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * These codes, together with CHROME_CUSTOM_TAB_REQUEST_CODE, tell onActivityResult which
     * browser flow just closed. Code 100 reloads mandate details after the mandate page, 101 loads
     * the top-up receipt, and 102 loads the revival receipt.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP = 101
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL = 102

    /**
     * Sets the three fields that the rest of the class depends on: summaryViewModel, myContext and
     * binding. It returns the binding root as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // myContext is assigned here, before anything else can call into the class, because every
        // service helper and adapter constructor reads it.
        summaryViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        myContext = requireContext()
         binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs the first-time setup: hides the document block, asks for read permissions, starts the
     * country LOV load that later draws the summary, and registers this fragment as the click
     * listener for the confirm, DGH confirm and edit views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hidden by default. Only the FATCA branch of loadAllPageDetails shows it again, to list
        // the supporting documents.
        binding.includedLayout.visibility = View.GONE
        // Ask for read access to storage / media at most once, then carry on with setup
        run permissions@{
            // return@permissions only leaves this labelled run block. After a permission request
            // is sent, setup still goes on to getLovList without waiting for the user's answer.
            // The result arrives later under request code 1001.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // A result of -1 equals PackageManager.PERMISSION_DENIED. Below TIRAMISU only
                    // the single legacy storage read permission is requested.
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == -1
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            1001
                        )
                        return@permissions
                    }
                }
                // From TIRAMISU on, storage reads are split into image, audio and video
                // permissions. All three are requested together under code 1001 when images are
                // not yet granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == -1
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ), 1001
                        )
                        return@permissions
                    }
                }
                // Reached on every API level from M up when no earlier request has returned. It
                // asks for the media set if audio is denied, or else if video is denied.
                if (activity != null && ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == -1
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), 1001
                    )
                } else {
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) == -1
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ), 1001
                        )
                    }
                }
            }
        }
        // Summary rendering waits for this call. handleLovListResult invokes loadAllPageDetails on
        // success and on error, so the tables appear only once the country list has loaded or
        // failed.
        getLovList()
        // tvEdit is registered here, but onClick has no branch for it. A tap on it therefore only
        // stores the allow_dashboard_call flag.
        requireView().findViewById<AppCompatButton>(R.id.buttonConfirm)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvEdit)
            .setOnClickListener(this)

    }

    // Builds the summary tables for the request type that is being confirmed.
    private fun loadAllPageDetails() {
        // Runs after the LOV load and again for each scenario in unitTestInitiation. Each call
        // builds new lists and new adapters, so drawing the summary again replaces the previous
        // tables instead of adding to them. Every RecyclerView first gets a vertical
        // LinearLayoutManager.
        with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.rvDghQuestions) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        // details collects rows for the first table and transferTo rows for the second.
        // transferFrom is used only by top-up, for the multiplier row, and by DGH, for the
        // question-and-answer rows.
        val details = ArrayList<SummaryListParams>()
        var transferFrom = ArrayList<SummaryListParams>()
        var transferTo = ArrayList<SummaryListParams>()
        var params = ArrayList<SummaryListParams>()

        // Each outer list holds sections, and each section is one inner list of rows. The adapters
        // receive these outer lists before any branch adds its sections. Each branch adds its
        // sections and then assigns the adapter to its RecyclerView.
        var IDENTITY_OR_NAME_KEY = ArrayList<ArrayList<SummaryListParams>>()
        var DGH_QUESTIONS = ArrayList<ArrayList<SummaryListParams>>()
        var FUND_SWITCH_POLICY_KEY = ArrayList<ArrayList<SummaryListParams>>()

        // Both adapters are built on the lists declared just above, so each later add lands in a
        // list that an adapter was given.
        adapter = SummaryPageParentListAdapter(IDENTITY_OR_NAME_KEY, myContext= myContext)
        dghQuestionsAdapter = SummaryPageParentListAdapter(DGH_QUESTIONS, myContext= myContext)

        // Built on IDENTITY_OR_NAME_KEY, the same outer list as adapter. The fund-switch, top-up,
        // redirection and STP flows bind it to transferFromRecycler, so that table shows the
        // details sections.
        adapterTransferFrom = SummaryPageParentListAdapter(IDENTITY_OR_NAME_KEY, myContext= myContext)
        adapterTransferTo = SummaryPageParentListAdapter(FUND_SWITCH_POLICY_KEY, myContext= myContext)

        // Default layout for the single-table flows. The fund switch, top-up, premium redirection
        // and STP branches swap in the two-table layout instead.
        requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.GONE

        // Must run before any branch, because every branch reads one of the lateinit request
        // fields that this call fills from newList.
        dataFromPreviousFragment()

        // The branches compare the global transition string with string resources using
        // case-sensitive ==. A transition value that matches no resource draws nothing, and only
        // the layout visibility set above takes effect.
        if(AppConstants.Constants.fragmentOnTransition == getString(R.string.fund_switch)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            // An opus policy whose fund_type equals "All" or the both resource, ignoring case,
            // gets separate regular and top-up sub-tables on each side. Every other case shows one
            // table per side built from calculate_amount_frontend.
            if (fundSwitchReqObj.is_opus_policy.equals( getString(R.string.y), true) &&
                        (fundSwitchReqObj.fund_type.equals("All", true) ||
                                fundSwitchReqObj.fund_type.equals(getString(R.string.both), true))) {

                // Keeps only existing funds with a non-blank unit_balance. With the seeded test
                // data (one fund, unit_balance 10000, no topup_balance) this table gets a header
                // row and one TEST FUND row, and the top-up part is skipped.
                val regularList = (fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>).filter {
                    !it.unit_balance.isNullOrBlank()
                }
                if (regularList.isNotEmpty()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.regular_fund_amount)
                        )
                    )

                    // Each amount is trimmed, then passed through removeCommaFromString,
                    // getFormattedAmountWithTwoDecimal and getFormattedAmount in that order, and
                    // then prefixed with the rupee symbol string and a space.
                    for (size in regularList) {
                        details.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.unit_balance}".trim())))
                            )
                        )
                    }
                }

                val topupList = (fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>).filter {
                    !it.topup_balance.isNullOrBlank()
                }
                // A blank pair of cells acts as a spacer between the regular and top-up
                // sub-tables. It is added only when at least one top-up row follows.
                if (topupList.isNotEmpty()) {
                    details.add(
                        SummaryListParams(
                            "",
                            ""
                        )
                    )
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.topup_fund_amount)
                        )
                    )

                    for (size in topupList) {
                        details.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.topup_balance}".trim())))
                            )
                        )
                    }
                }

                // The new-fund side follows the same rule, using switch_in_amount for the regular
                // rows and topup_amount for the top-up rows. With the seeded fund
                // (switch_in_amount 1000, no topup_amount) it gets a header and a single Test
                // Fund1 row.
                val regularListNew = (fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>).filter {
                    !it.switch_in_amount.isNullOrBlank()
                }
                if (regularListNew.isNotEmpty()) {
                    transferTo.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.regular_fund_amount)
                        )
                    )

                    for (size in regularListNew) {
                        transferTo.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switch_in_amount}".trim())))
                            )
                        )
                    }
                }

                val topupNewList = (fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>).filter {
                    !it.topup_amount.isNullOrBlank()
                }
                if (topupNewList.isNotEmpty()) {
                    transferTo.add(
                        SummaryListParams(
                            "",
                            ""
                        )
                    )
                    transferTo.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.topup_fund_amount)
                        )
                    )

                    for (size in topupNewList) {
                        transferTo.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.topup_amount}".trim())))
                            )
                        )
                    }
                }
            }else {
                // In this case every fund is listed without filtering, each with its
                // calculate_amount_frontend value, under one Fund name / Amount header.
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.fund_name),
                        resources.getString(R.string.amount)
                    )
                )

                for (size in fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>) {
                    details.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.calculate_amount_frontend}".trim())))
                        )
                    )
                }

                transferTo.add(
                    SummaryListParams(
                        resources.getString(R.string.fund_name),
                        resources.getString(R.string.amount)
                    )
                )

                for (size in fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>) {
                    transferTo.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.calculate_amount_frontend}".trim())))
                        )
                    )
                }
            }
            // The switch-out total is shown apart from the tables, in the amount row of the
            // fund-switch layout.
            requireView().findViewById<AppCompatTextView>(R.id.tvFundSwitchAmtVal).text = resources.getString(R.string.rupees_symbol)+" " +getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${fundSwitchReqObj.gross_switch_out_amount}".trim())))

            // Only details and transferTo become sections here, so transferFrom stays empty for
            // fund switch.
            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.top_up_premium)) {
            // Top-up reuses the fund-switch layout but hides the first table heading and the total
            // amount row, and renames the second heading to the top-up premium amount label.
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            requireView().findViewById<AppCompatTextView>(R.id.tableOneHeadTV).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tableTwoHeadTV).text = resources.getString(R.string.top_up_premium_amount)
            requireView().findViewById<RelativeLayout>(R.id.amtRelativeLay).visibility = View.GONE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            // The request-type row always comes first. Premium amount and sum assured follow only
            // when they are not blank.
            details.add(
                SummaryListParams(
                    getString(R.string.request_type),
                    resources.getString(R.string.top_up_premium)
                )
            )

            if(!topUpPremiumSrReqObj.premium_amount.isNullOrBlank()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.premium_amount),
                        resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(topUpPremiumSrReqObj.premium_amount!!)
                    )
                )
            }
            if(!topUpPremiumSrReqObj.sum_assured.isNullOrBlank()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.top_up_sum_assured),
                        resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(topUpPremiumSrReqObj.sum_assured!!)
                    )
                )
            }
            // The multiplier goes into transferFrom, which is added as a second section of
            // IDENTITY_OR_NAME_KEY below. The first table therefore shows the request rows and
            // then the multiplier row. removeSuffix("*") drops the required-field marker from the
            // label.
            if(!topUpPremiumSrReqObj.multiplier.isNullOrBlank()) {
                transferFrom.add(
                    SummaryListParams(
                        resources.getString(R.string.multiplier).removeSuffix("*"),
                        topUpPremiumSrReqObj.multiplier!!
                    )
                )
            }

            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.allocation_amount)
                )
            )

            // One row per fund allocation. A blank fund name shows the not_available text, and a
            // blank amount shows "0". The seeded entry, allocation 10000 for Test Fund, gives one
            // row with the rupee symbol and the formatted 10000.
            if(!topUpPremiumSrReqObj.topup_details_list.isNullOrEmpty()) {
                for (size in topUpPremiumSrReqObj.topup_details_list as ArrayList<TopupDetailsList>) {
                    val fundName = if(size.fund_name.isNullOrBlank()) {
                        getString(R.string.not_available)
                    }else {
                        size.fund_name
                    }
                    // allocation_amount must be non-null here, because !! runs before the blank
                    // check. Only a blank value reaches the "0" fallback.
                    val topUpAmount = if(!size.allocation_amount!!.isNullOrBlank()){
                        getFormattedAmount(size.allocation_amount!!.toString())
                    }else {
                        "0"
                    }
                    transferTo.add(
                        SummaryListParams(
                            fundName!!,
                            resources.getString(R.string.rupees_symbol)+" "+ topUpAmount
                        )
                    )
                }
            }

            // Two sections go to the first table (request details, then multiplier) and one
            // section to the second table (fund allocations).
            IDENTITY_OR_NAME_KEY.add(details)
            IDENTITY_OR_NAME_KEY.add(transferFrom)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }
        }
        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.premium_redirection)) {
            // Premium redirection shows only the two fund tables, with both headings and the
            // amount row hidden.
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            requireView().findViewById<AppCompatTextView>(R.id.tableOneHeadTV).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tableTwoHeadTV).visibility = View.GONE

            requireView().findViewById<RelativeLayout>(R.id.amtRelativeLay).visibility = View.GONE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            details.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    getString(R.string.old_allocation)
                )
            )

            // DecimalFormat("0") prints the parsed whole number, so "40" is shown as "40 %" and a
            // blank value as "0 %". Each percentage must be an integer string, because toInt on a
            // value such as "40.5" throws.
            val decimalFormatter: NumberFormat = DecimalFormat("0")
            // switch_in_list supplies the old allocation and switch_out_list the new one. Both
            // lists, and the fund name of every entry, must be non-null because of !!.
            for(size in premiumRedirectionSrReqObj.switch_in_list!!) {
                val prevAlloc = if(!size.in_premium_redirection_percentage.isNullOrBlank()) decimalFormatter.format("${size.in_premium_redirection_percentage}".toInt()) else "0"
                details.add(
                    SummaryListParams(
                        size.infund_name!!,
                        "$prevAlloc %"
                    )
                )
            }

            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    getString(R.string.new_allocation)
                )
            )

            for(size in premiumRedirectionSrReqObj.switch_out_list!!) {
                val finAlloc = if(!size.out_premium_redirection_percentage.isNullOrBlank()) decimalFormatter.format("${size.out_premium_redirection_percentage}".toInt()) else "0"
                transferTo.add(
                    SummaryListParams(
                        size.out_fund_name!!,
                        "$finAlloc %"
                    )
                )
            }
            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.loan_against_policy)) {

            // The loan summary sits inside a try block. Any failure, such as a null account list
            // hitting !!, is logged, and the table is then left unbound.
            try {
                requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.GONE

                // The confirm button is enabled and relabelled for OTP verification. onClick sends
                // the OTP for this flow while the label is anything other than menu_home.
                Utility.makeButtonEnable(binding.buttonConfirm)
                binding.buttonConfirm.text = resources.getString(R.string.verify_otp_to_navigate_loan)

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.request_name).removeSuffix("*"),
                        Utility.getCapsSentences(myContext.getString(R.string.loan_against_policy))
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.policy_number).removeSuffix("*"),
                        "${policyLoanReqObj.policy_no}"
                    )
                )

                if(!policyLoanReqObj.outstanding_loan.isNullOrBlank()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.outstanding_loan).removeSuffix("*"),
                            myContext.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${policyLoanReqObj.outstanding_loan}")
                        )
                    )
                }

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.loan_amount).removeSuffix("*"),
                        myContext.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${policyLoanReqObj.availed_loan_amount}")
                    )
                )

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.payment_mode).removeSuffix("*"),
                        "${policyLoanReqObj.payment_method}"
                    )
                )
                // direct_credit_details_list must be non-null, because !! runs before the empty
                // check.
                if(!policyLoanReqObj.direct_credit_details_list!!.isNullOrEmpty()) {
                    for(size in policyLoanReqObj.direct_credit_details_list!!) {

                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.account_holder_name).removeSuffix("*"),
                                "${size.account_holder_name}"
                            )
                        )
                        // A non-blank account number is masked through getMaskedAccountNum; a
                        // blank one gives an empty cell.
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.account_number_no_star).removeSuffix("*"),
                                if(!size.bank_account_no!!.isNullOrBlank()) getMaskedAccountNum("${size.bank_account_no}")
                                else ""
                            )
                        )
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.ifsc_code).removeSuffix("*"),
                                "${size.ifsc_code}"

                            )
                        )
                        // break stops after the first account, so only one set of bank rows is
                        // shown even when the list holds several entries.
                        break
                    }
                }
                if(!policyLoanReqObj.tin_no.isNullOrBlank()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                            "${policyLoanReqObj.tin_no}"
                        )
                    )
                }

                // A single section holds every loan row and is bound to nameChangeRecycler.
                IDENTITY_OR_NAME_KEY.add(details)
                with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                    adapter = this@SummaryFragment.adapter
                }
            } catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
            }
        } else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.dc_activation)) {
            // DC activation rows come from dcActivationReqObj. bank_account_no must be non-null,
            // because of !!, before it is masked.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_number).removeSuffix("*"),
                    if(!dcActivationReqObj.bank_account_no!!.isNullOrBlank()) Utility.getMaskedAccountNum(dcActivationReqObj.bank_account_no!!.toString())
                    else ""

                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_holder_name).removeSuffix("*"),
                    Utility.getCapsSentences("${dcActivationReqObj.account_holder_name}")
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_type).removeSuffix("*"),
                    "${dcActivationReqObj.bank_account_type}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.bank_name).removeSuffix("*"),
                    "${dcActivationReqObj.bank_name}"
                )
            )

            // oldList carries the old status text in this flow. The old and new status rows appear
            // only when it is non-null.
            if(oldList != null) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.old_status).removeSuffix("*"),
                        oldList.toString()
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.new_status).removeSuffix("*"),
                        "${dcActivationReqObj.new_status}"
                    )
                )
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.ifsc_code).removeSuffix("*"),
                    "${dcActivationReqObj.ifsc_code}"

                )
            )
            // Comma-separated policy numbers are shown one per line. For example, "A,B" is shown
            // as A and B on two lines.
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    "${dcActivationReqObj.policy_numbers_comma_separated}".replace(",","\n")

                )
            )

            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_activation_text)) {
            // EIA activation lists the request type, the IR name, the PAN and every policy in
            // eia_details.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            details.add(
                SummaryListParams(
                    resources.getString(R.string.type_of_request).removeSuffix("*"),
                    resources.getString(R.string.eia_activation_text)
                )
            )

            details.add(
                SummaryListParams(
                    resources.getString(R.string.ir_name).removeSuffix("*"),
                    "${eIAActivationReqObj.ir_name}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.pan_number).removeSuffix("*"),
                    "${eIAActivationReqObj.pan}"
                )
            )

            var policyNumber = ""
            // eia_details must be an ArrayList<EIADetails>, because of the cast. Each policy
            // number is followed by a newline, including the last, so the cell ends with a line
            // break.
            for(number in eIAActivationReqObj.eia_details as ArrayList<EIADetails>) {
                policyNumber = policyNumber+number.policy_no+"\n"
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyNumber
                )
            )
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_policy_conversion)) {
            // Same layout as EIA activation, plus a row for the EI account number.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            details.add(
                SummaryListParams(
                    resources.getString(R.string.type_of_request).removeSuffix("*"),
                    resources.getString(R.string.eia_policy_conversion)
                )
            )

            details.add(
                SummaryListParams(
                    resources.getString(R.string.ir_name).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.ir_name}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.pan_number).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.pan}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.ei_account_number).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.eia_account_no}"

                )
            )

            var policyNumber = ""
            for(number in eIAPolicyConversionReqObj.eia_details as ArrayList<EIADetails>) {
                policyNumber = policyNumber+number.policy_no+"\n"
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyNumber
                )
            )
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.partial_withdrawal)) {
           // The button is relabelled for OTP verification. onClick sends the OTP for partial
           // withdrawal just as it does for the loan flow.
           requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            binding.buttonConfirm.text = resources.getString(R.string.verify_otp_to_navigate)
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.request_type).removeSuffix("*"),
                        resources.getString(R.string.partial_withdrawal)
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.policy_number).removeSuffix("*"),
                        "${partialWithdrawalReqObj.policy_no}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.net_payable_amount).removeSuffix("*"),
                        resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${partialWithdrawalReqObj.net_amount_payable}")

                    )
                )
            // Bank rows come only from the first direct-credit entry, and the account number is
            // shown as stored, without masking.
            if(!partialWithdrawalReqObj.direct_credit_details_list.isNullOrEmpty()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.bank_account_number).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].bank_account_no}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.bank_name).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].bank_name}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.ifsc_code).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].ifsc_code}"
                    )
                )
            }
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.systematic_transfer_plan)) {
            // STP uses the two-table layout and also shows the plan details block. The labels drop
            // their "*" marker.
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            requireView().findViewById<LinearLayoutCompat>(R.id.llStpPlanDetails).visibility = View.VISIBLE

            requireView().findViewById<AppCompatTextView>(R.id.tvTransferFreq).text = getString(R.string.transfer_frequency).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferDay).text = getString(R.string.transfer_day).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvStoppingDate).text = getString(R.string.stopping_date).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvInstallments).text = getString(R.string.number_of_installments).removeSuffix("*")

            // Installments are shown only when the value is neither blank nor "0". frequency must
            // be non-null, because of !!.
            if(!newSTPReqObj.frequency!!.installments.isNullOrBlank() &&
                !newSTPReqObj.frequency!!.installments.equals("0")) {

                requireView().findViewById<LinearLayoutCompat>(R.id.installmentsLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.installmentsLine).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvInstallmentsVal).text = "${newSTPReqObj.frequency!!.installments}".trim()
            }

            // The stopping date row and its divider appear only when a stopping date is set. The
            // seeded STP request sets both installments and a stopping date, so both rows show.
            if(!newSTPReqObj.frequency!!.stopping_date.isNullOrBlank()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.stoppingDateLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.stoppingDateLine).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvStoppingDateVal).text = "${newSTPReqObj.frequency!!.stopping_date}".trim()
            }

            // The transfer frequency is sentence-cased. The transfer day is taken from
            // trans_day_for_ui as it stands.
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferFreqVal).text = getCapsSentences("${newSTPReqObj.frequency!!.trans_freq}".trim())
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferDayVal).text = "${newSTPReqObj.frequency!!.trans_day_for_ui}".trim()

            // The existing side shows switch_out_amount_main_fund per fund, the new side shows
            // switchin_amount per fund, and transfer_amount goes into the total row below.
            details.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.amount)
                )
            )

            for (size in newSTPReqObj.existing_fund_list as ArrayList<ExistingFundList>) {
                    details.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switch_out_amount_main_fund}".trim())))
                        )
                    )
            }

            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.amount)
                )
            )

            for (size in newSTPReqObj.new_fund_list as ArrayList<STPFundList>) {
                transferTo.add(
                    SummaryListParams(
                        "${size.fund_name}",
                        resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switchin_amount}".trim())))
                    )
                )
            }

            // The transfer total is formatted with the same remove-commas, two-decimals, format
            // chain as the table rows.
            requireView().findViewById<AppCompatTextView>(R.id.tvFundSwitchAmtVal).text = resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${newSTPReqObj.transfer_amount}".trim())))

            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }

        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.payment_frequency_change)) {
            // The bottom note is first set visible with the frequency text, and then kept only
            // when the new payment mode equals the auto_pay resource, ignoring case.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).text = getString(R.string.pay_frequency_summary_note)

            // This check runs on the label from the request, before the label is mapped to its LOV
            // key further down.
            if(paymentFreqChangeReqObj.new_mode_of_premium_payment.equals(myContext.getString(R.string.auto_pay), true)) {
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.VISIBLE
            }
                else {
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.GONE
            }

            details.add(
                    SummaryListParams(
                            resources.getString(R.string.policy_number),
                            "${paymentFreqChangeReqObj.policy_no}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_frequency),
                            "${paymentFreqChangeReqObj.old_frequency}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_frequency),
                            "${paymentFreqChangeReqObj.new_annuity_frequency}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_payment_method),
                            paymentFreqChangeReqObj.old_pay_mtd
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_payment_method),
                            "${paymentFreqChangeReqObj.new_mode_of_premium_payment}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_next_premium_due_date),
                            "${paymentFreqChangeReqObj.next_premium_due_date}"
                    )
            )
            // The old premium may arrive as "₹ 20,000". The leading ₹ is stripped, the text is
            // trimmed, commas are removed and the text is trimmed again, so "20000" reaches
            // getFormattedAmount.
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_modal_premium),
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${paymentFreqChangeReqObj.old_mod_prem}".removePrefix("₹").trim().replace(",", "").trim())
                    )
            )
            var newModalPremium = ""
            // The new premium is cleaned the same way. When nothing is left after cleaning, the
            // row shows an empty cell instead of a formatted amount.
            if(!"${paymentFreqChangeReqObj.new_modal_premium}".removePrefix("₹").trim().replace(",", "").isNullOrBlank()) {
                newModalPremium = resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${paymentFreqChangeReqObj.new_modal_premium}".removePrefix("₹").trim().replace(",", ""))
            }
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_modal_premium),
                            newModalPremium
                    )
            )

            // Map the chosen payment mode label back to its key
            if(!paymentFreqChangeReqObj.new_mode_of_premium_payment.isNullOrBlank()) {
                // oldList must be a list of LovResObj whenever a payment mode is set, because of
                // this cast. The first entry whose lovValue matches the label, ignoring case,
                // supplies the key, and the key overwrites the label in the request. onClick later
                // compares that key with auto_pay.
                lovResObjList = oldList as ArrayList<LovResObj>
                val filteredLovResObjList = lovResObjList.filter {
                    it.lovValue.equals(paymentFreqChangeReqObj.new_mode_of_premium_payment, true)
                    }
                // With no matching entry the label stays in the request unchanged. After one
                // mapping, drawing the summary again matches the key against lovValue.
                if(filteredLovResObjList.isNotEmpty()) {
                    paymentFreqChangeReqObj.new_mode_of_premium_payment = filteredLovResObjList[0].lovKey
                    }
                }
                IDENTITY_OR_NAME_KEY.add(details)
                with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                        adapter = this@SummaryFragment.adapter
                    }
                }

        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.resident_status_change)) {
            // The address cell is built from whichever address fields the new status uses. Every
            // field read here must be non-null, because of !!. Each non-empty part is followed by
            // ", ".
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

                    var completeAddress = ""
                    // Any status other than the non-resident resource uses the domestic fields,
                    // which end with the pin code. The non-resident resource uses the
                    // international fields, which end with the PO box number.
                    if (!"${residentReqObj.resident_status}".equals(resources.getString(R.string.nonresident_indian), true)) {
                        if(residentReqObj.nameOfPremises!!.isNotEmpty()) {
                               completeAddress += residentReqObj.nameOfPremises+", "
                           }
                           if(residentReqObj.flatNumber!!.isNotEmpty()) {
                               completeAddress += residentReqObj.flatNumber+", "
                           }
                           if(residentReqObj.area!!.isNotEmpty()) {
                               completeAddress += residentReqObj.area+", "
                           }
                           if(residentReqObj.landmark!!.isNotEmpty()) {
                               completeAddress += residentReqObj.landmark+", "
                           }
                           if(residentReqObj.road_or_street_or_lane!!.isNotEmpty()) {
                               completeAddress += residentReqObj.road_or_street_or_lane+", "
                           }
                           if(residentReqObj.city!!.isNotEmpty()) {
                               completeAddress += residentReqObj.city+", "
                           }
                           if(residentReqObj.district!!.isNotEmpty()) {
                               completeAddress += residentReqObj.district+", "
                            }
                            if(residentReqObj.state!!.isNotEmpty()) {
                                completeAddress += residentReqObj.state+", "
                            }
                            if(residentReqObj.country!!.isNotEmpty()) {
                                completeAddress += residentReqObj.country+", "
                            }
                            if(residentReqObj.pinCode!!.isNotEmpty()) {
                                completeAddress += residentReqObj.pinCode
                            }

                    } else {
                        // The international form adds house, building, locality, street, street
                        // type, state, country and PO box, in that order.
                        if(residentReqObj.house_number!!.isNotEmpty()) {
                               completeAddress += residentReqObj.house_number+", "
                           }
                            if(residentReqObj.building_floor_apartment!!.isNotEmpty()) {
                                completeAddress += residentReqObj.building_floor_apartment+", "
                            }
                            if(residentReqObj.locality_or_province!!.isNotEmpty()) {
                                completeAddress += residentReqObj.locality_or_province+", "
                            }
                            if(residentReqObj.street_name!!.isNotEmpty()) {
                                completeAddress += residentReqObj.street_name+", "
                            }
                            if(residentReqObj.streetType!!.isNotEmpty()) {
                                completeAddress += residentReqObj.streetType+", "
                            }
                            if(residentReqObj.state!!.isNotEmpty()) {
                                completeAddress += residentReqObj.state+", "
                            }
                            if(residentReqObj.country!!.isNotEmpty()) {
                                completeAddress += residentReqObj.country+", "
                            }
                            if(residentReqObj.po_box_number!!.isNotEmpty()) {
                                completeAddress += residentReqObj.po_box_number+", "
                            }
                    }

                   // The name row shows the global USER_NAME, not a field of the request.
                   details.add(
                            SummaryListParams(
                                    resources.getString(R.string.name).removeSuffix("*"),
                                    AppConstants.Constants.USER_NAME
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.current_resident_status).removeSuffix("*"),
                                    "${residentReqObj.current_resident_status}"
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.new_resident_status).removeSuffix("*"),
                                    "${residentReqObj.resident_status}"
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.new_country).removeSuffix("*"),
                                    "${residentReqObj.newCountry}"
                            )
                    )
            // The TIN and passport rows appear only when those values are non-blank.
            if(!residentReqObj.tin_no.isNullOrBlank()) {
                details.add(
                        SummaryListParams(
                                resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                                "${residentReqObj.tin_no}"
                        )
                )
            }

            if(!residentReqObj.passport_no.isNullOrBlank()) {
                details.add(
                        SummaryListParams(
                                resources.getString(R.string.passport_number).removeSuffix("*"),
                                "${residentReqObj.passport_no}"
                        )
                )
            }

                    // The label joins the address resource with the country-of-residence resource
                    // in parentheses.
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.address)+"("+ resources.getString(R.string.country_of_residence)+")",
                                    completeAddress.removeSuffix(",")
                            )
                    )

                    IDENTITY_OR_NAME_KEY.add(details)
                    with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                        adapter = this@SummaryFragment.adapter
                    }

        }

        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.auto_payment_registration)) {
            // The auto-payment summary needs policy_no, old_PreferredDt and day to be non-null,
            // because of !!. callModifyAutoPayDateService clears old_PreferredDt before it sends,
            // so this summary has to be drawn before that call.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number),
                    autoMandateAlertObj.policy_no!!
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.old_preferred_date),
                    autoMandateAlertObj.old_PreferredDt!!.toString(),
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.new_preferred_date),
                    autoMandateAlertObj.day!!.toString()
                )
            )

            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.dgh_questions)) {
            // The DGH branch shows its question card and its own confirm button, and hides the
            // general confirm button further down.
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardDghQuestions).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).visibility = View.VISIBLE

            // Starts the medical grid request without waiting for it. Its result is stored in
            // TinyDB and does not change the rows built here.
            callMedicalGridAPI(submitRevivalDGHResponseReqObj)

            // makePaymentOnly must be non-null, because of !!. The default false allows it.
            // Pay-only and non-opus requests show proceed_to_pay, and opus requests show the OTP
            // label.
            if(makePaymentOnly!!) {
                requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.proceed_to_pay)
            }else {
                if(submitRevivalDGHResponseReqObj.opusFlag.equals(getString(R.string.y), true)) {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.verify_otp_to_navigate_opus_dgh)
                }else {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.proceed_to_pay)
                }
            }

            requireView().findViewById<AppCompatButton>(R.id.buttonConfirm).visibility = View.GONE

            val dghQuestionsList = ArrayList<SummaryListParams>()

            var policyNumberTemp = ""
            var cdaChargesTemp = 0.0
            var interestAmountTemp = 0.0
            // Set to -1.0 as a marker when an OPUS policy is present
            var revivalChargesTemp = 0.0
            var premiumAmountTemp = 0.0
            var suspenseAmountTemp = 0.0
            var gstTemp = 0.0
            var totalAmountTemp = 0.0

            if(oldList != null) {
                val policyList = oldList as ArrayList<PayPremiumPolicyList>
                if(policyList.isNotEmpty()) {
                    // Policy numbers are joined with newlines. For example, totals "1200.5" and
                    // "800" add up to 2000.5 in totalAmountTemp, and that sum feeds the
                    // amount-to-be-paid row.
                    for(size in policyList) {
                        policyNumberTemp += size.policy_number+"\n"
                        if(!size.cda_charges.isNullOrBlank()) {
                            cdaChargesTemp  += size.cda_charges!!.toDouble()
                        }
                        if(!size.interest_amount.isNullOrBlank()) {
                            interestAmountTemp += size.interest_amount!!.toDouble()
                        }
                        // A revival charge equal to the not_available text, ignoring case, is
                        // skipped like a blank one and not parsed.
                        if(!size.revival_charges.isNullOrBlank() && !size.revival_charges.equals(myContext.getString(R.string.not_available), true)) {
                            revivalChargesTemp += size.revival_charges!!.toDouble()
                        }
                        if(!size.premium_amount.isNullOrBlank()) {
                            premiumAmountTemp += size.premium_amount!!.toDouble()
                        }
                        if(!size.gst.isNullOrBlank()) {
                            gstTemp += size.gst!!.toDouble()
                        }
                        if(!size.suspense_amount.isNullOrBlank()) {
                            suspenseAmountTemp += size.suspense_amount!!.toDouble()
                        }
                        if(!size.total_amount.isNullOrBlank()) {
                            totalAmountTemp += size.total_amount!!.toDouble()
                        }
                        // Once any policy has is_opus_pol equal to Y, the revival total is set to
                        // -1.0. The revival row shows the na text only when the final value is
                        // exactly -1.0.
                        if(size.is_opus_pol.equals(getString(R.string.y), true))
                            revivalChargesTemp = -1.0
                    }
                }
            }

            // The effective-date row shows the current date returned by getCurrentDate.
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.effective_date),
                    getCurrentDate()
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number),
                    policyNumberTemp.removeSuffix("\n")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.premium_amount_due),
                    getString(R.string.rupees_symbol)+" "+ getFormattedAmount("$premiumAmountTemp")
                )
            )
            // -1.0 is the opus marker set in the loop above. Any other value, including 0.0, is
            // shown as a rupee amount.
            if(revivalChargesTemp == -1.0) {
                dghQuestionsList.add(
                    SummaryListParams(
                        resources.getString(R.string.revival_charges),
                        getString(R.string.na)
                    )
                )
            }else {
                dghQuestionsList.add(
                    SummaryListParams(
                        resources.getString(R.string.revival_charges),
                        getString(R.string.rupees_symbol)+" "+getFormattedAmount("$revivalChargesTemp")
                    )
                )
            }
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.interest_amount),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$interestAmountTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.cda_charges),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$cdaChargesTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.suspense_amount),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$suspenseAmountTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.gst),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$gstTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.amount_to_be_paid),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$totalAmountTemp")
                )
            )

            // The question-and-answer rows are built inside a try block. A failure logs a message
            // and keeps the rows already added.
            try {
                if(submitRevivalDGHResponseReqObj.submitDGH.isNullOrEmpty()) {
                    requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.GONE
                }else {
                    requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.VISIBLE

                    // For every payload entry the question becomes column one, or not_available
                    // when it is blank. The seeded payloads have no answer or description, so each
                    // one shows not_available in column two.
                    for (size in submitRevivalDGHResponseReqObj.submitDGH as ArrayList<SubmitDGH>)  {
                        if(!size.dghPayload.isNullOrEmpty()) {
                            for (innerSize in size.dghPayload!!) {
                                val dghQuestionsInnerList = SummaryListParams()
                                if(innerSize.question.isNullOrBlank()) {
                                    dghQuestionsInnerList.columnOne = getString(R.string.not_available)
                                }else {
                                    dghQuestionsInnerList.columnOne = innerSize.question
                                }
                                // A blank answer shows the description, or not_available when the
                                // description is blank as well.
                                if(innerSize.answer.isNullOrBlank()) {
                                    if(innerSize.description.isNullOrBlank())
                                        dghQuestionsInnerList.columnTwo = getString(R.string.not_available)
                                    else
                                        dghQuestionsInnerList.columnTwo = innerSize.description
                                }else if(innerSize.answer.equals(getString(R.string.y), true)) {
                                    // A Y answer without a description shows the yes text. For the
                                    // four past- and future-date question types the description is
                                    // read as travel details. Any other type shows the description
                                    // as it stands. questionType must be non-null, because of !!.
                                    if(innerSize.description.isNullOrBlank())
                                        dghQuestionsInnerList.columnTwo = getString(R.string.yes)
                                    else if(innerSize.questionType!!.equals(myContext.getString(R.string.y_or_n_text_past), true) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.past_date_opus), true)) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.y_or_n_text_future), true)) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.future_date_opus), true))) {
                                        // Date-type answers hold a JSON travel record
                                        val gson = Gson().fromJson(innerSize.description, NewRequiredAns::class.java )
                                        // Gson turns the description into NewRequiredAns, and its
                                        // four fields become labelled lines separated by blank
                                        // lines. Text that is not valid JSON throws and ends the
                                        // loop through the outer catch.
                                        if (gson != null) {
                                            val spannableString = SpannableStringBuilder()
                                                .append("Country: "+gson.country+"\n\n")
                                                .append("City: "+gson.city+"\n\n")
                                                .append("Arrival Date: "+gson.arrivalDate+"\n\n")
                                                .append("Departure Date: "+gson.departureDate+"\n")
                                            dghQuestionsInnerList.columnTwo = spannableString.toString()
                                        }
                                    }else {
                                        dghQuestionsInnerList.columnTwo = innerSize.description
                                    }
                                }
                                else if(innerSize.answer.equals(getString(R.string.n), true)) {
                                    dghQuestionsInnerList.columnTwo = getString(R.string.no)
                                }else {
                                    dghQuestionsInnerList.columnTwo = innerSize.answer
                                }
                                // The rows go to transferFrom, which becomes the only section of
                                // DGH_QUESTIONS. The amount rows go to the main table.
                                transferFrom.add(dghQuestionsInnerList)
                            }
                        }
                    }
                }
            }catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
            }

            // The summary totals are shown in nameChangeRecycler and the questions in
            // rvDghQuestions, each with its own adapter.
            IDENTITY_OR_NAME_KEY.add(dghQuestionsList)
            DGH_QUESTIONS.add(transferFrom)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
            with(requireView().findViewById(R.id.rvDghQuestions) as RecyclerView) {
                adapter = dghQuestionsAdapter
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.fatca_update_fragment)) {
            // FATCA is the only branch that shows the document block. Any failure here, including
            // a list that is too short, is caught and logged, and the table is then left unbound.
            try{
                binding.includedLayout.visibility = View.VISIBLE

                // With a non-empty list, the first two cards are filled from entries 0 and 1, so
                // the list needs at least two entries. The third card is hidden first and shown
                // again only when a third entry exists.
                if(!fatcaDeclReqObj.supportingDocumentList.isNullOrEmpty()) {
                    binding.inclideDoc3.docsCV.visibility = View.GONE
                    binding.inclideDoc.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                    binding.inclideDoc.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![0].docName
                    val text =  fatcaDeclReqObj.supportingDocumentList!![0].docName + "*"
                    // Only the trailing "*" is coloured red. For the document name "test", the
                    // text is "test*" and the span covers index 4 to 5.
                    binding.inclideDoc.tvDocument.text = Utility.getColoredSpannableString(
                        text,
                        text.lastIndexOf("*"),
                        text.length,
                        ContextCompat.getColor(
                            myContext,
                            R.color.red
                        )
                    )
                    binding.inclideDoc.eyeImage.visibility = View.GONE
                    binding.inclideDoc.okayImage.visibility = View.VISIBLE

                    binding.inclideDoc2.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                    // The second card reads entry 1 without a size check. A single-entry list
                    // throws here and lands in the catch at the end of the branch.
                    binding.inclideDoc2.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![1].docName
                    val text2 =  fatcaDeclReqObj.supportingDocumentList!![1].docName + "*"
                    binding.inclideDoc2.tvDocument.text = Utility.getColoredSpannableString(
                        text2,
                        text2.lastIndexOf("*"),
                        text2.length,
                        ContextCompat.getColor(
                            myContext,
                            R.color.red
                        )
                    )
                    binding.inclideDoc2.eyeImage.visibility = View.GONE
                    binding.inclideDoc2.okayImage.visibility = View.VISIBLE

                    // A third card is filled only when more than two documents are present.
                    // Entries beyond the third are not shown.
                    if(fatcaDeclReqObj.supportingDocumentList!!.size > 2){
                        binding.inclideDoc3.docsCV.visibility = View.VISIBLE
                        binding.inclideDoc3.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                        binding.inclideDoc3.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![2].docName
                        val text3 =  fatcaDeclReqObj.supportingDocumentList!![2].docName + "*"
                        binding.inclideDoc3.tvDocument.text = Utility.getColoredSpannableString(
                            text3,
                            text3.lastIndexOf("*"),
                            text3.length,
                            ContextCompat.getColor(
                                myContext,
                                R.color.red
                            )
                        )
                        binding.inclideDoc3.eyeImage.visibility = View.GONE
                        binding.inclideDoc3.okayImage.visibility = View.VISIBLE
                    }
                }

                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name).removeSuffix("*"),
                                            Utility.getCapsSentences(AppConstants.Constants.USER_NAME)!!
                                    )
                            )

                            // The address is joined in a fixed order with ", ", and the PO box is
                            // appended after " - ". Unlike the other address cells, empty parts
                            // are not skipped.
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.address).removeSuffix("*")+"("+ resources.getString(R.string.country_of_residence)+")",
                                    "${fatcaDeclReqObj.house_number}" +", "+ "${fatcaDeclReqObj.building_or_floor}" +", "+ "${fatcaDeclReqObj.street_name}" +", "+ "${fatcaDeclReqObj.street_type_or_street_direction}" +", "+ "${fatcaDeclReqObj.locality_or_province}" +", "+ "${fatcaDeclReqObj.state}" +", "+ "${fatcaDeclReqObj.country_for_front_end}"+" - "+"${fatcaDeclReqObj.po_box_number}"
                                )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.citizenship).removeSuffix("*"),
                                            "${fatcaDeclReqObj.country_of_citizenship_for_front_end}"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.country_of_residence_for_tax_purpose).removeSuffix("*"),
                                            "${fatcaDeclReqObj.tax_assesee_in_resident_country_for_front_end}"
                                    )
                            )
                            // The TIN row appears only when tin_no is non-blank.
                            if(!fatcaDeclReqObj.tin_no.isNullOrBlank()) {
                                details.add(
                                SummaryListParams(
                                    resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                                    "${fatcaDeclReqObj.tin_no}"
                                )
                            )
                            }
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                         }

                        }

                    else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                            // The PAN summary joins the first, middle and last name with single
                            // spaces, then shows the existing PAN row and the new PAN.
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name).removeSuffix("*"),
                                            "${kycReqObj.pan_holder_first_name}" + " " +  "${kycReqObj.pan_holder_middle_name}" + " " + "${kycReqObj.pan_holder_last_name}"
                                    )
                            )
                    if(!TextUtils.isEmpty("${kycReqObj.oldPan}")) {
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.existing_pan).removeSuffix("*"),
                                "${kycReqObj.oldPan}"
                            )
                        )
                    }

                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.new_pan).removeSuffix("*"),
                                            "${kycReqObj.pan}"
                                    )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }

                        }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)) {
                            // The Aadhaar summary shows the name and then the old and new numbers,
                            // each passed through getFormattedAadharNum.
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name),
                                        "${kycReqObj.first_name}" + " " +  "${kycReqObj.middle_name}" + " " + "${kycReqObj.last_name}"
                                    )
                            )
                            if(!TextUtils.isEmpty("${kycReqObj.oldAadhar}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.existing_aadhar),
                                        getFormattedAadharNum("${kycReqObj.oldAadhar}")
                                    )
                                )
                            }
                            // The new-number label drops the "*" marker and the word "Number"
                            // before trimming.
                            if(!TextUtils.isEmpty("${kycReqObj.aadhaar_no}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.new_aadhar).removeSuffix("*").replace("Number","").trim(),
                                        getFormattedAadharNum("${kycReqObj.aadhaar_no}")
                                    )
                                )
                            }

                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }

                        }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.address_change)) {
                            // The address change shows its own note and builds the address type
                            // text from one or two types.
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).text = getString(R.string.address_change_summary_note)
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.name),
                                    "${AppConstants.Constants.USER_NAME}"
                                )
                            )

                            // " Address" is removed without regard to case. For example,
                            // "Residence Address" with same-as "Correspondence Address" becomes
                            // "Residence,Correspondence", then "Residential,Correspondence", and
                            // is shown as two lines.
                            var addressType = "${addressChangeReqObj.address_change_type}".replace(" Address", "", true)

                            if(!addressChangeReqObj.confirmation_address_type_same_as.isNullOrBlank()) {
                                addressType = addressType+","+"${addressChangeReqObj.confirmation_address_type_same_as}".trim().replace(" Address", "", true)
                            }
                            // The comma added just above turns into a newline here, so each
                            // address type is shown on its own line.
                            addressType = addressType.replace("Residence", "Residential", true).replace(",", "\n", true)

                            // Correspondence address changes apply to every policy that is not terminated
                            var policyNumberCommaSeparated = ""
                            // When Correspondence is one of the types, every policy in TinyDB
                            // whose status does not contain "Terminated" is added, comma-joined.
                            if(addressType.contains(getString(R.string.correspondence), true)) {
                                val arrayList = TinyDB(myContext).getPolicyList()
                                if (arrayList.isNotEmpty()) {
                                    for (size in arrayList) {
                                        if(!"${size.pol_status}".contains("Terminated", true)) {
                                            policyNumberCommaSeparated = policyNumberCommaSeparated + size.policy_ref + ","
                                        }
                                    }
                                }
                            }

                            // Drawing the summary writes into the request:
                            // policy_numbers_comma_separated is overwritten, and it becomes empty
                            // when Correspondence is not among the types.
                            addressChangeReqObj.policy_numbers_comma_separated = policyNumberCommaSeparated.removeSuffix(",")
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.address_type),
                                            addressType.removeSuffix("\n")
                                    )
                            )
                            if(!TextUtils.isEmpty("${addressChangeReqObj.old_address}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.old_address),
                                        "${addressChangeReqObj.old_address}"
                                    )
                                )
                            }
                            var new_address = ""
                            // An international address uses the house, building, street, landmark,
                            // province, state, country and PO box fields. A domestic address uses
                            // the flat, premises, address line, landmark, nagar, city, district,
                            // state, country and pin code fields.
                            if("${addressChangeReqObj.international_address}".equals(AppConstants.Constants.INTERNATIONAL, true)){
                                if (!TextUtils.isEmpty(addressChangeReqObj.house_number)){
                                    new_address += "${addressChangeReqObj.house_number}"+ ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.building_or_floor)){
                                    new_address  +=  "${addressChangeReqObj.building_or_floor}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.street_type_or_street_direction)){
                                    new_address += "${addressChangeReqObj.street_type_or_street_direction}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.street_name)){
                                    new_address += "${addressChangeReqObj.street_name}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.landmark)){
                                    new_address  +=  "${addressChangeReqObj.landmark}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.locality_or_province)){
                                    new_address  +=  "${addressChangeReqObj.locality_or_province}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.state)){
                                    new_address  +=  "${addressChangeReqObj.state}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.country)){
                                    // The country code "IN" is looked up as "IND". Every other
                                    // code is passed as it stands to getCountryData with the
                                    // loaded country LOV.
                                    new_address  +=  if(addressChangeReqObj.country!!.equals("IN", true)) getCountryData("IND", false, countryListAllData)+", " else getCountryData(addressChangeReqObj.country!!, false, countryListAllData)+", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.po_box_number)){
                                    new_address  +=  "${addressChangeReqObj.po_box_number}" + ", "
                                }
                            }else{
                                if (!TextUtils.isEmpty(addressChangeReqObj.flat_or_door_no)){
                                    new_address += "${addressChangeReqObj.flat_or_door_no}"+ ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.name_of_premises)){
                                    new_address += "${addressChangeReqObj.name_of_premises}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.address_1)){
                                    new_address += "${addressChangeReqObj.address_1}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.landmark)){
                                    new_address += "${addressChangeReqObj.landmark}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.pos_or_nagar)){
                                    new_address += "${addressChangeReqObj.pos_or_nagar}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.city)){
                                    new_address += "${addressChangeReqObj.city}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.district)){
                                    new_address += "${addressChangeReqObj.district}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.state)){
                                    new_address += "${addressChangeReqObj.state}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.country)){
                                    new_address  +=  if(addressChangeReqObj.country!!.equals("IN", true)) getCountryData("IND", false, countryListAllData)+", " else getCountryData(addressChangeReqObj.country!!, false, countryListAllData)+", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.pincode)){
                                    new_address += "${addressChangeReqObj.pincode}"
                                }
                            }
                            // trim runs before removeSuffix, so a trailing ", " is removed. For
                            // example, "A12, 421312, " becomes "A12, 421312".
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.new_address),
                                    "${new_address}".trim().removeSuffix(",")
                                )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                    }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.do_not_disturb)) {
                            // DND shows the processing note and the DND note separated by a blank
                            // line, then rows for the old and new preference from dndReqObj.
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).text = "${getString(R.string.processing_the_service_will_take_upto_24_hrs)}\n\n${getString(R.string.dnd_bottom_note)}"
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.old_type),
                                            dndReqObj.old_dnd_preference
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.new_type),
                                            dndReqObj.new_dnd_preference
                                    )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        }

                        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.view_previous_requests)) {
                           // This branch hides the confirm and edit controls, shows the cancel and
                           // view buttons, and registers this fragment as their click listener.
                           requireView().findViewById<AppCompatTextView>(R.id.tvPreviousRequests).text = resources.getString(R.string.previous_requests)
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

                            requireView().findViewById<AppCompatButton>(R.id.buttonConfirm).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvEdit).visibility = View.GONE

                            requireView().findViewById<LinearLayoutCompat>(R.id.llCancelViewReport).visibility = View.VISIBLE

                            requireView().findViewById<AppCompatButton>(R.id.btnCancelReport).setOnClickListener(this)
                            requireView().findViewById<AppCompatButton>(R.id.btnViewReport).setOnClickListener(this)

                            // The rows are fixed literal values and are not read from any request
                            // object.
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_number),
                                            "88888888"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.policy_number),
                                            "88888888"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.date_of_query),
                                            "22/10/2019"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_description),
                                            "Policy Details Summary"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_status),
                                            "Closed"
                                    )
                            )
                            // The same details list is added three times, so the table shows three
                            // identical sections.
                            IDENTITY_OR_NAME_KEY.add(details)
                            IDENTITY_OR_NAME_KEY.add(details)
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        }
    }

    /**
     * Copies newList into the typed field for its runtime type. The first matching type wins. A
     * type not listed here leaves every lateinit request field unset, and the branch that matches
     * the transition then fails when it reads its field.
     */
    private fun dataFromPreviousFragment() {
        val gson = Gson()

        // newList is chosen once in the constructor, from newList itself or from the first
        // non-null named request argument.
        if (newList is AddressChangeReq) {
            addressChangeReqObj = newList as AddressChangeReq
        } else if (newList is FATCADeclReq) {
            fatcaDeclReqObj = newList as FATCADeclReq
        } else if (newList is DCActivationReq) {
            dcActivationReqObj = newList as DCActivationReq
        } else if (newList is UpdateKYCReq) {
            kycReqObj = newList as UpdateKYCReq
        } else if (newList is TopUpPremiumSrReq) {
            topUpPremiumSrReqObj = newList as TopUpPremiumSrReq
        } else if (newList is FundSwitchReq) {
            fundSwitchReqObj = newList as FundSwitchReq
        } else if (newList is PaymentFreqChangeReq) {
            paymentFreqChangeReqObj = newList as PaymentFreqChangeReq
        } else if (newList is ResidentStatusReq) {
            residentReqObj = newList as ResidentStatusReq
        } else if (newList is EIAActivationReq) {
            eIAActivationReqObj = newList as EIAActivationReq
        } else if (newList is EIAPolicyConversionReq) {
            eIAPolicyConversionReqObj = newList as EIAPolicyConversionReq
        }else if (newList is NewSTPReq) {
            newSTPReqObj = newList as NewSTPReq
        } else if (newList is PremiumRedirectionSrReq) {
            premiumRedirectionSrReqObj = newList as PremiumRedirectionSrReq
        } else if (newList is ModifyPrefDateReq) {
            autoMandateAlertObj = newList as ModifyPrefDateReq
        } else if (newList is PartialWithdrawalReq) {
            partialWithdrawalReqObj = newList as PartialWithdrawalReq
        } else if (newList is SubmitRevivalDGHResponseReq) {
            submitRevivalDGHResponseReqObj = newList as SubmitRevivalDGHResponseReq
        } else if (newList is PolicyLoanReq) {
            policyLoanReqObj = newList as PolicyLoanReq
        } else if(newList is DndReq){
            // A DndReq from newList replaces the empty default created at construction.
            dndReqObj = newList as DndReq
        }
    }

    /**
     * Click entry point for the confirm, DGH confirm, view-report, back and edit views. The same
     * when block serves direct calls from unitTestInitiation.
     */
    override fun onClick(v: View?) {
        val tinyDB = TinyDB(myContext)
        // Runs before the id is checked, so every click, including ids with no branch, marks the
        // dashboard for reload.
        tinyDB.putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
        when (v?.id) {
            // The confirm button picks its service call by the same transition string that chose
            // the summary layout. Each call is wrapped in a try block that only logs.
            R.id.buttonConfirm -> {
                if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.premium_redirection)) {
                    try {
                        callPremiumRedirectionSr(premiumRedirectionSrReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.payment_frequency_change)) {
                    try {
                        // Spaces are removed from both sides before a case-insensitive compare, so
                        // "Auto Pay" and "AutoPay" match the same resource. The value compared is
                        // the LOV key written by loadAllPageDetails.
                        val selectedPaymentModeFreProfile = paymentFreqChangeReqObj.new_mode_of_premium_payment
                            ?.replace(" ", "")
                        if (selectedPaymentModeFreProfile.equals(myContext.getString(R.string.auto_pay).replace(" ", ""), true)) {
                            // The auto-pay path starts the profile load and the mandate-details
                            // load side by side. Both end in dismissMandateProgress, which opens
                            // the mandate page once both have reported.
                            getProfileDetails()
                            /*Auto mandate details service calling*/
                            val autoMandateDetailsReq = AutoMandateDetailsReq()
                            autoMandateDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                            autoMandateDetailsReq.user_id = AppConstants.Constants.USER_ID
                            callAutoMandateDetailsService(autoMandateDetailsReq, false)
                        } else {
                            callPaymentFreqSRService();
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.top_up_premium)) {
                    try {
                        callTopUPPremiumSRService()
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.address_change)) {
                    try {
                        callAddressSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                }else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.resident_status_change)) {
                    try {
                        callResidentStatusSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                    try {
                        callPANAdharKYCSRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)) {
                    try {
                        // Nothing happens when aadhaar_no is blank.
                        if (!kycReqObj.aadhaar_no.isNullOrBlank()) {
                            val gson = Gson()
                            // toJson runs twice. The first call gives the object's JSON, and the
                            // second wraps that JSON as one quoted, escaped JSON string, so
                            // {"a":1} becomes "{\"a\":1}" before it is passed on.
                            val jsonUpdateKYCObj = gson.toJson(gson.toJson(kycReqObj))
                            callSendOTPForAadhaar(kycReqObj.aadhaar_no!!, jsonUpdateKYCObj);
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.fatca_update_fragment)) {
                    try {
                        callFATCASRService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.dc_activation)) {
                    try {
                        callDCActSRService()
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_activation_text)) {
                    try {
                        callEIAActivationService(eIAActivationReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                }
                /*EIA conversion*/
                else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_policy_conversion)) {
                    try {
                        callEIAConversionSRService(eIAPolicyConversionReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.fund_switch)) {
                    try {
                        callFundSwitchService(fundSwitchReqObj)
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.systematic_transfer_plan)) {
                    try {
                        callNewSTPSRService(newSTPReqObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                }else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.auto_payment_registration)) {
                    try {
                        callModifyAutoPayDateService(autoMandateAlertObj);/*Service calling*/
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }

                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.do_not_disturb)) {
                    try {
                        saveDndService();
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else if (AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.partial_withdrawal)
                    || AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.loan_against_policy)) {
                    try {
                        // displayLoanDocs relabels the button to menu_home after a loan
                        // submission, so the next tap goes home instead of sending another OTP.
                        if (binding.buttonConfirm.text == resources.getString(R.string.menu_home)) {
                            NavUtil.navToHomeRefresh(myContext)
                        } else {
                            callSendOTPForPartialFlow(AppConstants.Constants.MOBILE_NO)
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                } else {
                    // A transition with no branch shows the generic success dialog with an empty
                    // description and an empty SR number.
                    showMyAlert("", "")
                }
            }
            R.id.imageBack -> {
                activity?.onBackPressed()
            }
            // alert button
            R.id.btnViewReport -> {
                showMyAlert("", "")
            }
            R.id.buttonBack -> {
                if(AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)
                ){
                    activity?.onBackPressed()
                }else{
                activity?.onBackPressed()
                }
            }
            // DGH confirm first checks makePaymentOnly. Paying only skips the DGH submission and
            // goes straight to a revival payment link.
            R.id.btnConfirmDgh -> {
                try {
                    // makePaymentOnly must be non-null, because of !!. oldList must be a list of
                    // PayPremiumPolicyList, and each policy_number must be non-null.
                    if (makePaymentOnly!!) {
                        if (oldList != null) {
                            val oldListPayPremium = oldList as (ArrayList<PayPremiumPolicyList>)
                            val policyNumberList = arrayListOf<String>()
                            var totalAmount = 0.0

                            if (oldListPayPremium.isNotEmpty()) {
                                for (it in oldListPayPremium) {
                                    policyNumberList.add(it.policy_number!!)
                                    if (!it.total_amount.isNullOrBlank()) {
                                        totalAmount += it.total_amount!!.toDouble()
                                    }
                                }
                                // The totals are summed as in the DGH summary. For example,
                                // "1200.5" and "800" are sent as "2000.5". An empty list sends
                                // nothing.
                                generatePaymentLink(policyNumberList, totalAmount.toString(), true, null, oldListPayPremium)
                            }
                        }
                    } else {
                        // Opus requests verify an OTP before submission, and the DGH OTP screen
                        // hands the request back through onActionCompleted. Non-opus requests
                        // submit at once.
                        if(submitRevivalDGHResponseReqObj.opusFlag.equals(getString(R.string.y), true)){
                            callSendDGHOTP()
                        }else{
                            proceedToSubmitDGH()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
            }
        }
    }

    /**
     * Shows the success dialog for most flows. A non-empty descMsg replaces the description picked
     * from the transition, and srNum is appended after "Sr No.".
     */
    fun showMyAlert(descMsg: String?, srNum: String?) {
        TinyDB(myContext).putString(
            getString(R.string.allow_dashboard_call),
            getString(R.string.y)
        )

        // A null or empty SR number leaves the label as plain "Sr No.".
        val srNo = if (srNum == null || srNum == "") "" else srNum

        // The description depends on the transition string. The DocumentUploadFragment case shows
        // the DGH success dialog instead and returns before the generic dialog.
        val description: String =
            if (AppConstants.Constants.fragmentOnTransition == getString(R.string.fatca_update_fragment)) {
                " has been generated and FATCA has been updated successfully."
            } else if (AppConstants.Constants.fragmentOnTransition == "FundSwitchFragment") {
                " has been generated and fund switch has been done successfully."
            } else if (AppConstants.Constants.fragmentOnTransition == "DocumentUploadFragment") {
                val desc =
                    " has been generated and send for further processing. Expected time for closure (ETA) is"
                showDGHSuccessAlertDialog(desc)
                return
            } else {
                " has been generated and request has been updated successfully."
            }
        val desc: String = if (descMsg == null || descMsg == "") description else descMsg

        DialogUtility().showSuccessAlertDialog(
            myContext, "Success", desc,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                // After PAN or Aadhaar, OK offers to update the other one as well. Every other
                // flow goes back to a refreshed home screen.
                override fun onYes() {
                    if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update))
                        showPANAadharAlert()
                    else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update))
                        showPANAadharAlert()
                    else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.payment_frequency_change))
                        NavUtil.navToHomeRefresh(myContext)
                    else
                        NavUtil.navToHomeRefresh(myContext)

                }

                override fun onNo() {

                }
            }, "Sr No." + srNo
        )
    }

    /**
     * Groups EIA results into dialog rows. Entries that have an SR number collapse into one row.
     * Failed entries without an SR number become one row per policy, and a row with the same
     * message replaces the earlier one. For example, SR entries S1 and S2 with message ok, plus a
     * policy P1 that failed with message x, give two rows: "S1,S2," with ok, and P1 with x.
     */
    fun showEIAAlert(eiaResponse: List<EIAResponse>?, isFailure: Boolean = false) {
        if (!eiaResponse.isNullOrEmpty()) {
            TinyDB(myContext).putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.y)
            )

            val  temp = ArrayList<EIAResponse>()

            val list : List<EIAResponse> = eiaResponse

                    // Each SR number is followed by a comma, so the joined value ends with a
                    // trailing comma. The row takes its message from the first SR entry.
                    val odList = list.filter { !it.srn_no.isNullOrBlank() }
            // Entries without an SR number are kept only when their status is not Success,
            // ignoring case. A Success entry without an SR number is dropped.
            val policyList = list.filter { it.srn_no.isNullOrBlank() &&  !it.status.equals("Success", true)}
                    // A null or empty input shows no dialog, and the dashboard flag is then not
                    // stored either.
                    if (odList.isNotEmpty()) {
                        val od = EIAResponse()
                        var srNo = ""
                        for (srn in odList)
                            srNo += "${srn.srn_no},"
                        od.srn_no = srNo
                        od.status_msg = odList[0].status_msg
                        temp.add(od)
                    }

                    if (policyList.isNotEmpty()) {
                        // With isFailure set and exactly one failed policy, the row carries that
                        // message with an empty policy number.
                        if (policyList.size == 1 && isFailure) {
                            val policy = EIAResponse()
                            policy.policy_no = ""
                            policy.status_msg = policyList[0].status_msg

                            temp.add(policy)
                        } else {
                            // Each failed policy either replaces the first row with the same
                            // message, ignoring case, or is appended. A replaced SR row loses its
                            // SR numbers.
                            policyList.forEach {
                                val item = EIAResponse()
                                item.srn_no = null

                                if (temp.isNotEmpty()) {
                                    // The lookup runs over all rows built so far, including the
                                    // combined SR row.
                                    val index = temp.indexOfFirst {t-> t.status_msg.equals(it.status_msg, true)}
                                    if (index != -1) {
                                        item.policy_no = it.policy_no
                                        item.status_msg = it.status_msg
                                        temp[index] = item
                                    } else {
                                        item.policy_no = it.policy_no
                                        item.status_msg = it.status_msg
                                        temp.add(item)
                                    }
                                } else {
                                    item.policy_no = it.policy_no
                                    item.status_msg = it.status_msg
                                    temp.add(item)
                                }
                            }
                        }
                    }

            // The grouped rows and the failure flag are handed to DialogUtility.customAlertForEIA.
            DialogUtility().customAlertForEIA(myContext, temp, isFailure)
        }
    }

    /**
     * A variant of the success dialog that passes a fixed "Sr No. 1234" label and "X" as its last
     * argument. OK goes to the plain home screen, not the refreshed one.
     */
    private fun showDGHSuccessAlertDialog(desc: String) {

        DialogUtility().showDGHSuccessAlertDialog(
            myContext, "Success", desc,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update))
                        showPANAadharAlert()
                    else if (AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update))
                        showPANAadharAlert()
                    else
                        NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }
            }, "Sr No. 1234", "X"
        )
    }

    /**
     * Asks whether to update the other identity document. The message names Aadhaar when the
     * transition is PAN, and PAN otherwise.
     */
    private fun showPANAadharAlert() {
        val message =
            if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) "Do you also want to update Aadhaar?" else "Do you also want to update PAN?"
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            "" + resources.getString(R.string.confirmation),
            message, resources.getString(R.string.yes),
            resources.getString(R.string.no),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // The global transition is switched to the other flow before navigating, so
                    // the new update screen and any later summary read the new value.
                    if (AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                        AppConstants.Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                        NavUtil.navWithBackStack(
                            myContext,
                            PANAadharUpdateFragment(),
                            resources.getString(R.string.aadhar_update)
                        )
                    } else {
                        AppConstants.Constants.fragmentOnTransition = getString(R.string.pan_update)
                        NavUtil.navWithBackStack(
                            myContext,
                            PANAadharUpdateFragment(),
                            resources.getString(R.string.pan_update)
                        )
                    }
                }

                // No goes to the plain home screen.
                override fun onNo() {
                    NavUtil.navToHome(myContext)
                }
            }, "red"
        )
    }

    /**
     * Success dialog for a top-up SR. Its Proceed to pay button starts the top-up payment.
     */
    private fun displayPaymentAlert(srn: String, statusMsg: String) {
        DialogUtility().showSuccessAlertDialog(
            myContext, getString(R.string.success), statusMsg.toString(),
            resources.getString(R.string.proceed_to_pay),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    val policyNoList: ArrayList<String> = ArrayList()
                    // A blank policy number is left out, so an empty list may be sent.
                    if (topUpPremiumSrReqObj.policy_no != null && !topUpPremiumSrReqObj.policy_no!!.isBlank()) {
                        policyNoList.add(topUpPremiumSrReqObj.policy_no!!)
                    }
                    // Calls generatePaymentLink with its defaults, so the payment type is
                    // TOPUP_FLAG with no transaction id. premium_amount must be non-null, because
                    // of !!.
                    generatePaymentLink(policyNoList, topUpPremiumSrReqObj.premium_amount!!)
                }

                override fun onNo() {

                }
            }, "Sr No." + srn)
    }

    /**
     * Opens the top-up document upload screen on the back stack under the top-up title.
     */
    private fun uploadDocsFragment() {
        NavUtil.navWithBackStack(
            myContext,
            TopUpPremiumDocsFragment(),
            resources.getString(R.string.top_up_premium)
        )
    }

    /**
     * Saves the DND preference through LAViewModel.
     */
    private fun saveDndService() {
        (myContext as MainActivity).showHideProgress(true)
        // Each call adds a new observer, with MainActivity as lifecycle owner. LOADING shows the
        // loader, and ERROR only hides it without a message.
        laViewModel.callDndSaveService(dndReqObj, myContext).observe(myContext as MainActivity, Observer<Resource<*>> { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    val resp: DndRes? = it.data as DndRes
                    // Success is decided by status_code equal to "200", ignoring case. The dialog
                    // then needs a non-null sr_no, and any other code is passed to
                    // validateServiceFailure with the response message.
                    if ("200".equals(resp?.status_code.toString(), ignoreCase = true)) {
                        displayDNDSuccessAlert(resp?.sr_no!!)
                    } else {
                        Utility.validateServiceFailure(
                            myContext, resp?.status_code.toString(),
                            resp?.message!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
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
     * Method to call address SR service.
     */
    private fun callAddressSRService() {
        (myContext as MainActivity).showHideProgress(true)
        // Runs the address SR on Dispatchers.IO from a new Main-thread scope that is not bound to
        // the fragment lifecycle. The catch only handles exceptions thrown out of the IO block: it
        // hides the loader and shows a generic 500 error.
        val addressChangeService = AddressChangeService()
        // The call inside withContext is the overload of the same name that takes the service
        // object, not this method again.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callAddressSRService(addressChangeService)
                }
            } catch (e: Exception) {
                // Hide the progress and show a generic server error
                (myContext as MainActivity).showHideProgress(false)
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
     * Method to call resident status SR service after loading the country codes.
     */
    private fun callResidentStatusSRService() {
        (myContext as MainActivity).showHideProgress(true)
        // The resident status SR is sent from the same Main-scope, IO-block pattern as the address
        // SR.
        val residentStatusService = UpdateResidentStatusService()
        // Runs on the main thread before the launch, so the request already holds LOV keys instead
        // of country names when it is sent.
        getCountryCodes()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    updateResidentStatus(residentStatusService, this@SummaryFragment)
                }
            } catch (e: Exception) {
                // Hide the progress and show a generic server error
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

    // Replaces the country names in the resident status request with their LOV keys
    // and sets the new resident status from the current one.
    private fun getCountryCodes() {
        // Each country field is replaced by the lovKey of the first LOV entry whose lovValue
        // equals it, ignoring case. A field with no match keeps its text. For example, with an
        // entry (value "India", key "K1"), a newCountry of "india" becomes "K1".
        try {
            // oldList must be a list of LovResObj. After this cast, later filters use it as that
            // list type. A failed cast or lookup lands in the catch and leaves the remaining
            // fields unchanged.
            val countryFilteredList = (oldList as ArrayList<LovResObj>).filter {
                it.lovValue.equals(residentReqObj.currentNationality, true)
            }.toMutableList()
            if (countryFilteredList.isNotEmpty()) {
                residentReqObj.currentNationality = countryFilteredList[0].lovKey
                countryFilteredList.clear()
            }

            // The same value-to-key lookup is repeated for each country-like field: current
            // country, new country, permanent residence, birth, citizenship, tax country, issue
            // country, issuer, place of issue and the three residence fields.
            val currentResidentCountryList = oldList.filter {
                it.lovValue.equals(residentReqObj.currentCountry, true)
            }.toMutableList()
            if (currentResidentCountryList.isNotEmpty()) {
                residentReqObj.currentCountry = currentResidentCountryList[0].lovKey
                currentResidentCountryList.clear()
            }

            val newCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.newCountry, true)
            }.toMutableList()
            if (newCountryFilteredList.isNotEmpty()) {
                residentReqObj.newCountry = newCountryFilteredList[0].lovKey
                newCountryFilteredList.clear()
            }

            val permtResidentFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.countryOfPermanentResident, true)
            }.toMutableList()
            if (permtResidentFilteredList.isNotEmpty()) {
                residentReqObj.countryOfPermanentResident = permtResidentFilteredList[0].lovKey
                permtResidentFilteredList.clear()
            }

            val birthCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_birth, true)
            }.toMutableList()
            if (birthCountryFilteredList.isNotEmpty()) {
                residentReqObj.country_of_birth = birthCountryFilteredList[0].lovKey
                birthCountryFilteredList.clear()
            }

            val citizenshipCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.citizenship, true)
            }.toMutableList()
            if (citizenshipCountryFilteredList.isNotEmpty()) {
                residentReqObj.citizenship = citizenshipCountryFilteredList[0].lovKey
                citizenshipCountryFilteredList.clear()
            }

            val taxAssessmentCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.tax_assesee_in_resident_country, true)
            }.toMutableList()
            if (taxAssessmentCountryFilteredList.isNotEmpty()) {
                residentReqObj.tax_assesee_in_resident_country =
                    taxAssessmentCountryFilteredList[0].lovKey
                taxAssessmentCountryFilteredList.clear()
            }

            val issueCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_issue, true)
            }.toMutableList()
            if (issueCountryFilteredList.isNotEmpty()) {
                residentReqObj.country_of_issue = issueCountryFilteredList[0].lovKey
                issueCountryFilteredList.clear()
            }

            val issueRegulatorFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.issued_by, true)
            }.toMutableList()
            if (issueRegulatorFilteredList.isNotEmpty()) {
                residentReqObj.issued_by = issueRegulatorFilteredList[0].lovKey
                issueRegulatorFilteredList.clear()
            }

            val placeOfIssueFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.place_of_issue, true)
            }.toMutableList()
            if (placeOfIssueFilteredList.isNotEmpty()) {
                residentReqObj.place_of_issue = placeOfIssueFilteredList[0].lovKey
                placeOfIssueFilteredList.clear()
            }

            val filteredCountryOfResidenceList = oldList.filter {
                it.lovValue.equals(residentReqObj.country, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList.isNotEmpty()) {
                residentReqObj.country = filteredCountryOfResidenceList[0].lovKey
                filteredCountryOfResidenceList.clear()
            }

            val filteredCountryOfResidenceList1 = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_Residence, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList1.isNotEmpty()) {
                residentReqObj.country_of_Residence = filteredCountryOfResidenceList1[0].lovKey
                filteredCountryOfResidenceList1.clear()
            }

            val filteredCountryOfResidenceList2 = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_residence_for_tax_purpose, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList2.isNotEmpty()) {
                residentReqObj.country_of_residence_for_tax_purpose = filteredCountryOfResidenceList2[0].lovKey
                filteredCountryOfResidenceList2.clear()
            }

            // A current status of Resident Indian flips the request to NRI with nri_flag yes. Any
            // other current status becomes resident with nri_flag no.
            if (residentReqObj.currentResidentStatus.equals(
                    getString(R.string.resident_indian), ignoreCase = true
                )
            ) {
                residentReqObj.newResidentStatus = getString(R.string.nri)
                residentReqObj.resident_status = getString(R.string.nri)
                residentReqObj.nri_flag = getString(R.string.yes)
            } else {
                residentReqObj.newResidentStatus = getString(R.string.resident)
                residentReqObj.resident_status = getString(R.string.resident)
                residentReqObj.nri_flag = getString(R.string.no)
            }
        } catch (e: Exception) {
            Log.d("Summary", "Summary Exception")
        }
    }

    // Service calls
    private fun callPANAdharKYCSRService() {
        (myContext as MainActivity).showHideProgress(true)
        // Sends the PAN or Aadhaar KYC update.
        val serviceObj = UpdateKYCService()
        // A non-blank refNumForUIAadhar overwrites aadhaar_no before sending, so the service
        // receives the reference instead of the number.
        if (!kycReqObj.refNumForUIAadhar.isNullOrBlank()) {
            kycReqObj.aadhaar_no = kycReqObj.refNumForUIAadhar
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callPANAdharKYCSRService(serviceObj, this@SummaryFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext, "500", "Unable to process your request, please retry after sometime.", false
                )
            }
        }
    }

    /**
     * Sends the payment frequency change. It also runs on the mandate path, from
     * dismissMandateProgress, when no new mandate is needed.
     */
    internal fun callPaymentFreqSRService() {
        (myContext as MainActivity).showHideProgress(true)

        // These four fields are only needed for the summary and are nulled before sending. Both
        // the summary and dismissMandateProgress, which reads old_frequency with !!, must
        // therefore run before this call.
        paymentFreqChangeReqObj.new_annuity_frequency = null
        paymentFreqChangeReqObj.old_mod_prem = null
        paymentFreqChangeReqObj.old_pay_mtd = null
        paymentFreqChangeReqObj.old_frequency = null

        val paymentFreqChangeService = PaymentFreqChangeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callPaymentFreqSrService(paymentFreqChangeService, this@SummaryFragment)
                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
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
     * Sends the FATCA declaration under the global USER_ID.
     */
    private fun callFATCASRService() {
        (myContext as MainActivity).showHideProgress(true)

        fatcaDeclReqObj.user_id = AppConstants.Constants.USER_ID

        // The *_for_front_end fields only feed the summary text and are cleared before sending, so
        // the summary cannot be drawn again from this object afterwards.
        fatcaDeclReqObj.country_for_front_end = null
        fatcaDeclReqObj.country_of_birth_for_front_end = null
        fatcaDeclReqObj.country_of_citizenship_for_front_end = null
        fatcaDeclReqObj.tax_assesee_in_resident_country_for_front_end = null

        val fatcaDeclService = FATCADeclService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fatcaSRCall(fatcaDeclService)
                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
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
     * Fills the DC activation request from globals and maps its request type to a LOV key before
     * sending.
     */
    private fun callDCActSRService() {
        (myContext as MainActivity).showHideProgress(true)

        // The submitter, policy, customer id and source come from the global constants, not from
        // the request object.
        dcActivationReqObj.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        dcActivationReqObj.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        dcActivationReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
        dcActivationReqObj.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

        Log.v("requesttype Before>>>>", "" + dcActivationReqObj.request_type)

        // lovs must be a non-null ArrayList<MulLovObj>. When it is empty, request_type is sent as
        // the label it already holds.
        if (!(lovs as ArrayList<MulLovObj>).isEmpty()) {
            if (dcActivationReqObj.request_type!!.equals(
                    getString(R.string.activate_deactivate_account),
                    true
                )
            ) {
                // The combined activate/deactivate type becomes the deactivate label when
                // new_status equals "Deactive", ignoring case. That label is then mapped to its
                // key like any other.
                if (dcActivationReqObj.new_status.equals("Deactive", true)) {
                    dcActivationReqObj.request_type = getString(R.string.deactivate_account)
                }
            }

            // Replace the display value of the request type with its matching key
            for (lov in lovs) {
                // The first LOV whose value matches the type, ignoring case, supplies the key, and
                // the loop stops there. request_type must be non-null, because of !!.
                if (dcActivationReqObj.request_type!!.equals(
                        lov.value,
                        true
                    )
                ) {
                    dcActivationReqObj.request_type = lov.key
                    break
                }
            }
        }

        Log.v("requesttype after>>>>", "" + dcActivationReqObj.request_type)
        Log.v("new_status>>>>", "" + dcActivationReqObj.new_status)

        val dcActivationService = DCActivationService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callDCActSRService(dcActivationService, this@SummaryFragment)
                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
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
     * Sends the EIA activation request.
     */
    private fun callEIAActivationService(eiaActivationReq: EIAActivationReq) {
        // The connectivity check runs only while the fragment is attached. Offline, it shows a
        // toast and returns before the loader is shown.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = EIAService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    callEIAActivationService(service, this@SummaryFragment, eiaActivationReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }

    /**
     * Sends the EIA policy conversion with the same offline check and error handling as
     * activation.
     */
    private fun callEIAConversionSRService(eiaActivationReq: EIAPolicyConversionReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = EIAService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    eiaConversionSRCall(service, eiaActivationReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }
    /**
     * Sends the fund switch with the same offline check and error handling.
     */
    private fun callFundSwitchService(fundSwitchReq: FundSwitchReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = FundDetailsService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    fundSwitchCall(service, fundSwitchReq)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }

    /**
     * Sends the premium redirection with the same offline check and error handling.
     */
    private fun callPremiumRedirectionSr(premiumRedirectionSrReq: PremiumRedirectionSrReq) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val service = PremiumRedirectionService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    callPremiumRedirectionSrService(service, premiumRedirectionSrReq, this@SummaryFragment)
                }
            }catch (ex: Exception){
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext,"500", "Unable to process your request, please retry after sometime.",false)

            }
        }
    }

    /**
     * Sends the top-up premium SR.
     */
    private fun callTopUPPremiumSRService() {
        // Clears the global top-up SR number so that only a value from this response can be
        // stored.
        AppConstants.Constants.TOPUP_SR_NO = ""
        (myContext as MainActivity).showHideProgress(true)
        // handleTopUpPremiumSrResult handles every state emitted by the returned LiveData.
        val data = laViewModel.callTopUPPremiumSRService(topUpPremiumSrReqObj,myContext)
        data.observe(myContext as MainActivity, Observer { resource ->
            handleTopUpPremiumSrResult(resource)
        })
    }

    /**
     * Sends a new STP request.
     */
    private fun callNewSTPSRService(newSTPReqObj: NewSTPReq) {
        //Call STP Service
        (myContext as MainActivity).showHideProgress(true)
        // cp_id is USER_ID when the matching active policy is opus and CUSTOMER_ID otherwise. It
        // stays unchanged when policy_no is blank or no active policy matches, ignoring case.
        if (!newSTPReqObj.policy_no.isNullOrBlank()){
            val encryptedPolicyList: List<PolicyDetails> = TinyDB(myContext).getActivePolicyList()
            if (encryptedPolicyList.isNotEmpty()){
                val filteredPolicyList =
                    encryptedPolicyList.filter { it.policy_ref.equals(newSTPReqObj.policy_no, true) }
                if (filteredPolicyList.isNotEmpty()) {
                    when {
                        filteredPolicyList[0].is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) -> newSTPReqObj.cp_id = AppConstants.Constants.USER_ID
                        else -> newSTPReqObj.cp_id = AppConstants.Constants.CUSTOMER_ID
                    }
                }

            }
        }
        val mvpClient = STPService()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    callNewSTPSRService(mvpClient, newSTPReqObj, this@SummaryFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(myContext, "500", "Unable to process your request, please retry after sometime.", false)
            }
        }
    }

    /**
     * Handles the top-up SR response. It needs a 200 code and a Success status. A message asking
     * for documents opens the upload screen. An opus policy goes to payment. Every other outcome
     * stores the SR number and shows the message in a failure-style dialog.
     */
    private fun handleTopUpPremiumSrResult(resource: Resource<CommonGenericRes>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val message = resource.data!!
                when {
                    "200".equals(message.status_code.toString(), true) -> {
                        when {
                            "Success".equals(message.status.toString(), true) -> {
                                when {
                                    // status_msg must be non-null, because of !!. A message
                                    // containing "Please upload below documents", ignoring case,
                                    // takes precedence over the opus check.
                                    message.status_msg!!.contains(
                                        "Please upload below documents",
                                        true
                                    ) -> {
                                        //Upload docs
                                        uploadDocsFragment()
                                    }
                                    // Opus top-ups need a transaction id from the response before
                                    // a payment link can be made.
                                    topUpPremiumSrReqObj.is_opus_policy.equals(
                                        getString(R.string.y),
                                        true
                                    ) -> {
                                        //Generate Payment Link Service for Opus
                                        (myContext as MainActivity).showHideProgress(false)
                                        val myPolicyList = ArrayList<String>()
                                        if (!topUpPremiumSrReqObj.policy_no.isNullOrBlank())
                                            myPolicyList.add(topUpPremiumSrReqObj.policy_no!!)

                                        // topUpTransId must be non-null, because of !!. A blank id
                                        // shows an alert with TopUpPremiumDialogListener, and a
                                        // present id is sent as the payment link's transaction id.
                                        if (message.topUpTransId!!.isNullOrBlank() && (topUpPremiumSrReqObj.is_opus_policy.equals(myContext.getString(R.string.y),true))){
                                            DialogUtility().showFailureAlertDialog(myContext,myContext.getString(R.string.alert),myContext.getString(R.string.invalid_transaction_id_top_up_alert),myContext.getString(R.string.ok),TopUpPremiumDialogListener(this))
                                        }else{
                                            generatePaymentLink(
                                                myPolicyList,
                                                topUpPremiumSrReqObj.premium_amount!!,
                                                transID = message.topUpTransId!!
                                            )
                                        }
                                    }
                                    else -> {
                                        // Non-opus success stores the SR number globally and shows
                                        // status_msg through the dialog that goes home on OK.
                                        AppConstants.Constants.TOPUP_SR_NO = message.srn_no.toString()
                                        displayPolicyLoanFailureAlert(message.status_msg!!)
                                        (myContext as MainActivity).showHideProgress(false)
                                    }
                                }
                            }
                            else -> {
                                displayPolicyLoanFailureAlert(message.status_msg!!)
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                    }
                    else -> {
                        displayPolicyLoanFailureAlert(message.status_msg!!)
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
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
     * Loads profile details for the auto-pay mandate path.
     */
    private fun getProfileDetails(){
        // Offline, it returns with a toast and leaves profileDone unchanged.
        if (!Utility.isInternetAvailable(myContext)){
            val errMsg=getString(R.string.label_network_error)
            Utility.toast(myContext, errMsg)
            return
        }
        val serviceObj = ProfileDetailsService()
        val profileReq = ProfileDetailsReq()
        // The request uses the global policy, user and customer ids, not the policy in the
        // frequency request.
        profileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileReq.user_id = AppConstants.Constants.USER_ID
        profileReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        (myContext as MainActivity).showHideProgress(true)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    loadProfileDetails(serviceObj, profileReq)
                }
            } catch (e: Exception) {
                // On an exception the profile side is marked done, and dismissMandateProgress then
                // proceeds once the mandate-details side is done too.
                profileDone = true
                dismissMandateProgress()
            }
        }
    }

    /**
     * Builds a payment link request and opens it in a custom tab. A revival payment returns under
     * code 102 and a top-up payment under code 101.
     */
    internal fun generatePaymentLink(
        myPolicyList: ArrayList<String>,
        amount: String,
        isRevival: Boolean? = false,
        transID: String? = null,
        paymentPolList: ArrayList<PayPremiumPolicyList>? = null
    ) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        val generatePaymentLinkReq = GeneratePaymentLinkReq()
        generatePaymentLinkReq.amount = amount
        // isRevival must be non-null, because of !!; the default false allows it.
        if (isRevival!!) {
            // With more than one policy, the repeated test is also true, so MULTI_RENEWAL_FLAG is
            // always set before the combo check.
            if (myPolicyList.isNotEmpty() && myPolicyList.count() > 1) {
                if (myPolicyList.isNotEmpty() && myPolicyList.count() > 1) {
                    generatePaymentLinkReq.paymentType =
                        AppConstants.Constants.MULTI_RENEWAL_FLAG
                } else {
                    generatePaymentLinkReq.paymentType =
                        AppConstants.Constants.RENEWAL_FLAG
                }
                try {
                    // The combo type applies when more than one entry of paymentPolList shares the
                    // first entry's solution_id. For example, solution ids A, A, B give two A
                    // entries and COMBO_RENEWAL_FLAG, while A, B stay at MULTI_RENEWAL_FLAG.
                    // Errors in this check are ignored.
                    if (!paymentPolList.isNullOrEmpty() && paymentPolList.count() > 1) {
                        // several policies of the same solution are paid as a combo renewal
                        val filterMyPolList =
                            paymentPolList.filter { it.solution_id.equals(paymentPolList[0].solution_id, ignoreCase = true) }
                        if (filterMyPolList.isNotEmpty() && filterMyPolList.count() > 1) {
                            generatePaymentLinkReq.paymentType =
                                AppConstants.Constants.COMBO_RENEWAL_FLAG
                        }
                    }

                } catch (e: Exception) {
                }
            } else {
                // A single revival policy, or none, is paid as RENEWAL_FLAG.
                generatePaymentLinkReq.paymentType =
                    AppConstants.Constants.RENEWAL_FLAG
            }
        } else {
            // Any non-revival payment is a top-up and carries transID, which may be null.
            generatePaymentLinkReq.paymentType =
                AppConstants.Constants.TOPUP_FLAG
            generatePaymentLinkReq.topUpTransId = transID
        }

        // The full policy list, NATIVE_FLAG mode and the LIFE_ASSIST source are set for every
        // payment type.
        generatePaymentLinkReq.policyNo = myPolicyList
        generatePaymentLinkReq.mode = AppConstants.Constants.NATIVE_FLAG
        generatePaymentLinkReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        (myContext as MainActivity).showHideProgress(true)
        val generatePaymentLinkData = laViewModel.generatePaymentLink(
            generatePaymentLinkReq,
            myContext
        )
        generatePaymentLinkData.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    var generatePaymentLinkResponseData = it.data as GeneratePaymentLinkRes?
                    if ("200".equals(
                            generatePaymentLinkResponseData!!.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {
                        // The link id is kept in the global PAYMENT_LINK_ID before the page opens.
                        AppConstants.Constants.PAYMENT_LINK_ID =
                            generatePaymentLinkResponseData.linkId
                        val paymentLinkSendMessage = generatePaymentLinkResponseData.url
                        try {
                            val builder = CustomTabsIntent.Builder()
                            val customTabsIntent = builder.addDefaultShareMenuItem()
                                .setToolbarColor(
                                    ContextCompat.getColor(
                                        myContext,
                                        R.color.white
                                    )
                                )
                                .setShowTitle(true)
                                .enableUrlBarHiding()
                                .build()
                            customTabsIntent.intent.data = Uri.parse(paymentLinkSendMessage)

                            // The request code tells onActivityResult which receipt to load when
                            // the tab closes.
                            if (isRevival!!) {
                                startActivityForResult(
                                    customTabsIntent.intent,
                                    CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL
                                )
                            } else {
                                startActivityForResult(
                                    customTabsIntent.intent,
                                    CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP
                                )
                            }
                        } catch (e: Exception) {
                            Log.d("Summary", "Summary Exception")
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            generatePaymentLinkResponseData.status_code.toString(),
                            generatePaymentLinkResponseData.status_msg!!
                        )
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

    /**
     * Requests the auto-payment link from RevivalServices on Dispatchers.IO.
     */
    private fun callAutoPaymentLinkReq() {
        (myContext as MainActivity).showHideProgress(true)
        val revivalServices = RevivalServices()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callAutoPaymentLinkReq(revivalServices, this@SummaryFragment)
                }
            } catch (e: Exception) {
                // On failure the link step counts as done, dismissMandateProgress is given its
                // chance, and a generic 500 error is shown.
                getmandateLinkDone = true
                dismissMandateProgress()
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
     * Second half of the auto-pay handshake. When both the profile and mandate-details steps have
     * reported, it either submits the frequency change directly or opens the mandate page in a
     * custom tab.
     */
    fun dismissMandateProgress() {
        var firstDueDate = ""
        var lastDueDate = ""
        // Acts only when both flags are true, then resets both so that the next pair of calls
        // starts clean. A call with either flag false does nothing.
        if (getMandateDetailsDone && profileDone) {
            profileDone = false
            getMandateDetailsDone = false
            (myContext as MainActivity).showHideProgress(false)
            // A policy that already has a mandate skips the mandate page when goForMandate returns
            // false, that is when the old frequency is Annual or Yearly. old_frequency and
            // frequency must be non-null, because of !!.
            if (isMRegistered()) {
                val goForMandateFlag = goForMandate(
                    paymentFreqChangeReqObj.old_frequency!!,
                    paymentFreqChangeReqObj.frequency!!
                )
                if (!goForMandateFlag) {
                    callPaymentFreqSRService()
                    return
                }
            }
            // The policy is looked up in TinyDB by policy_ref, ignoring case. A missing policy, or
            // an inception date that does not parse as dd/MM/yyyy, is caught and leaves both due
            // dates empty, but the URL is still built.
            if (profileServiceResponse != null && profileServiceResponse!!.user_profile_details != null) {
                val policyListObj = TinyDB(myContext).getPolicyList().find { policy ->
                    policy.policy_ref.equals(
                        paymentFreqChangeReqObj.policy_no,
                        ignoreCase = true
                    )
                }
                try {
                    val mFormat =
                        DecimalFormat("00")
                    val formatter =
                         SimpleDateFormat("dd/MM/yyyy")
                    val date =
                        formatter.parse(policyListObj!!.inception_date)
                    val c: Calendar = Calendar.getInstance()
                    // The first due date is today. DecimalFormat("00") pads day and month to two
                    // digits, a four-digit year stays as it is, and the month gets +1 because
                    // Calendar months start at 0.
                    firstDueDate =
                        mFormat.format(c.get(Calendar.DAY_OF_MONTH)) + "-" + mFormat.format(
                            c.get(
                                Calendar.MONTH
                            ) + 1
                        ) + "-" + mFormat.format(c.get(Calendar.YEAR))
                    // debit end date: end of the premium term plus 180 days
                    c.time = date
                    // The last due date starts at the inception date and moves forward by
                    // prem_term years. prem_term must parse as an Int. For example, a term of 20
                    // lands 20 calendar years later.
                    c.add(Calendar.YEAR, policyListObj.prem_term!!.toInt())
                    var timeInMillis = c.time.time
                    // 180 days are added in milliseconds: 180 × 24 × 60 × 60 × 1000 =
                    // 15,552,000,000. That exceeds the Int maximum of 2,147,483,647, which is why
                    // each factor is a Long.
                    timeInMillis = timeInMillis + (180L * 24L * 60L * 60L * 1000L)
                    c.time = Date(timeInMillis)
                    lastDueDate =
                        mFormat.format(c.get(Calendar.DAY_OF_MONTH)) + "-" + mFormat.format(
                            c.get(
                                Calendar.MONTH
                            ) + 1
                        ) + "-" + mFormat.format(c.get(Calendar.YEAR))
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
                // The query string is built by plain concatenation. gst_amount takes
                // lovs.toString(), and new_frequency takes the request's frequency.
                val url =
                    Constants.MANDATE_FREQUENCY_CHANGE_URL + "&new_modal_premium=" + paymentFreqChangeReqObj.new_modal_premium + "&consumerId=" + paymentFreqChangeReqObj.policy_no + "&policyHolderName=" + AppConstants.Constants.USER_NAME + "&debitStartDate=" + firstDueDate + "&debitEndDate=" + lastDueDate + "&consumerMobileNo=" + AppConstants.Constants.MOBILE_NO + "&consumerEmailId=" + AppConstants.Constants.EMAIL_ID + "&gst_amount=" + (lovs.toString() ?: "0") + "&new_frequency=" + paymentFreqChangeReqObj.frequency
                mandateURL = url
                try {
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.addDefaultShareMenuItem()
                        .setToolbarColor(
                            ContextCompat.getColor(
                                myContext,
                                R.color.white
                            )
                        )
                        .setShowTitle(true)
                        .enableUrlBarHiding()
                        .build()
                    // Only spaces are encoded, as %20, before parsing. Other reserved characters
                    // in the values pass through as they are.
                    customTabsIntent.intent.data =
                        Uri.parse(mandateURL.replace(" ", "%20"))
                    startActivityForResult(
                        customTabsIntent.intent,
                        CHROME_CUSTOM_TAB_REQUEST_CODE
                    )
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
            }
        }
    }

    // "180" when the policy already has a mandate registration, otherwise "0"
    private fun getGSTAmount(): String {
        if (getMandateDetailsBeforeMR.isNotEmpty()) {
            try {
                val mandateDetailsObj = Gson().fromJson(
                    getMandateDetailsBeforeMR,
                    AutoMandateDetailsRes::class.java
                )
                if (mandateDetailsObj != null &&
                    mandateDetailsObj.mandate_reg_list != null &&
                    mandateDetailsObj.mandate_reg_list!!.isNotEmpty()
                ) {
                    // Policy numbers are compared with ==, so the match is exact and
                    // case-sensitive, unlike most comparisons in this class.
                    val mandatePolicyListObj =
                        mandateDetailsObj.mandate_reg_list!!.filter { mandatePolicyList -> mandatePolicyList.policy_no == paymentFreqChangeReqObj.policy_no }
                    if (mandatePolicyListObj.isNotEmpty()) {
                        return "180"
                    } else {
                        return "0"
                    }

                } else {
                    return "0"
                }

            } catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
                return "0"
            }
        } else {
            return "0"
        }

    }

    /**
     * Submits the partial withdrawal through LAViewModel. It runs after a successful OTP, from
     * onOtpCompleted.
     */
    private fun callPartialWithdrawalService(PartialWithdrawalReqObj: PartialWithdrawalReq) {

        (myContext as MainActivity).showHideProgress(true)

        PartialWithdrawalService()
        val mMainViewModel = laViewModel
        val partialWithdrawalRes = mMainViewModel.callPartialWithdrawalService(
            PartialWithdrawalReqObj,
            myContext
        )
        partialWithdrawalRes.observe(
            myContext as MainActivity
        ) { loanAgainstPolicyResRes ->

            when (loanAgainstPolicyResRes.status) {

                Status.SUCCESS -> {
                    val loanAgailnstPolRes = loanAgainstPolicyResRes.data as CommonGenericRes?

                    if ("200".equals(
                            loanAgailnstPolRes!!.status_code.toString(),
                            true
                        )
                    ) {
                        // A 200 code with Success status shows the success dialog with status_msg
                        // and srn_no. Every other result shows the failure dialog, which goes home
                        // on OK.
                        if ("Success".equals(
                                loanAgailnstPolRes.status.toString(),
                                true
                            )
                        ) {
                            showMyAlert(
                                loanAgailnstPolRes!!.status_msg.toString(),
                                loanAgailnstPolRes!!.srn_no.toString(),
                            )

                        } else {
                            displayPolicyLoanFailureAlert(loanAgailnstPolRes!!.status_msg!!)
                        }
                    } else {
                        displayPolicyLoanFailureAlert(loanAgailnstPolRes!!.status_msg!!)
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }
            }
        }

    }

    /**
     * Sends the OTP for the loan and partial withdrawal flows to the given mobile number and the
     * global email.
     */
    private fun callSendOTPForPartialFlow(mobileNo: String) {
        if (!Utility.isInternetAvailable(myContext!!)) {
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val sendOTPReqNew = SendOTPReqNew()
        val sendOtpMobile = OTPData()
        sendOtpMobile.mobile_no = mobileNo
        sendOtpMobile.emailid = AppConstants.Constants.EMAIL_ID

        // The reference type is a fixed string for both flows. onOtpCompleted decides between loan
        // and withdrawal from the transition string.
        sendOTPReqNew.referenceType = "ANDROID-LOANSUBMIT"
        sendOTPReqNew.data = sendOtpMobile

        val mMainViewModel = laViewModel
        val otpRes = mMainViewModel.sendOTP(sendOTPReqNew, myContext)

        otpRes.observe(myContext as MainActivity) { otpRes ->
            when (otpRes.status) {

                Status.SUCCESS -> {
                    val sendOTPRes = otpRes.data as SendOTPResNew?
                    if ("200".equals(
                            sendOTPRes!!.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                sendOTPRes.status.toString(),
                                true
                            )
                        ) {

                            Log.d("sendOTPRes :", sendOTPRes.toString())
                            // A successful send opens the OTP screen. Verification comes back
                            // through onOtpCompleted.
                            veryOtpMobile(mobileNo, sendOTPRes)

                        } else {
                            // A non-success status of "Error" goes to validateServiceFailure, and
                            // any other status to the failure dialog.
                            if ("Error".equals(
                                    sendOTPRes!!.status.toString(),
                                    true
                                )
                            ) {
                                Utility.validateServiceFailure(
                                    myContext!!,
                                    sendOTPRes!!.status_code.toString(),
                                    sendOTPRes!!.status_msg!!
                                )
                            } else {
                                displayPolicyLoanFailureAlert(sendOTPRes!!.status_msg!!)
                            }
                        }
                    } else {
                        displayPolicyLoanFailureAlert(sendOTPRes!!.status_msg!!)
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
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

    /**
     * Opens the OTP screen for the loan and partial withdrawal flows. The screen's arguments are
     * keyed by string resources.
     */
    private fun veryOtpMobile(
        mobileNoToSendOTP: String,
        sendOTPRes: SendOTPResNew
    ) {
        // This fragment is passed as the first constructor argument and null as the second.
        // expiryTime, resendEnableTime and requestId must be non-null, because of !!.
        val otpFragment = OtpFragment(this, null, sendOTPRes.expiryTime!!, sendOTPRes.resendEnableTime!!)
        val args = Bundle()
        args.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        args.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.contact_details_update)
        )
        args.putString(
            getString(R.string.STATUS_MSG),
            sendOTPRes.status_msg
        )
        args.putInt(
            getString(R.string.REQUEST_ID_CONTACT),
            sendOTPRes.requestId!!
        )
        otpFragment!!.arguments = args
        NavUtil.navWithBackStack(
            myContext,
            otpFragment!!,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Only a Boolean true continues. The loan transition submits the loan, and every other
     * transition submits the partial withdrawal with partialWithdrawalReqObj.
     */
    override fun onOtpCompleted(isSuccess: Any) {
        if (isSuccess is Boolean) {
            if (java.lang.Boolean.valueOf(isSuccess)) {

                // Compared ignoring case, unlike the == checks used elsewhere in this class.
                if (AppConstants.Constants.fragmentOnTransition.toString().equals(
                        resources.getString(R.string.loan_against_policy),
                        true
                    )
                ) {
                    callLoanSR()
                } else {
                    callPartialWithdrawalService(partialWithdrawalReqObj)

                }

            }
        }
    }

    /**
     * Fetches auto-mandate details. isPostMandate is false when the fetch runs before the mandate
     * page and true when it runs after the page returns.
     */
    private fun callAutoMandateDetailsService(AutoMandateReq: AutoMandateDetailsReq, isPostMandate: Boolean = false) {

        (myContext as MainActivity).showHideProgress(true)

        // isOpus must be non-null, because of !!. When its text equals the yes resource, ignoring
        // case, policy_no is left unset. Otherwise the frequency request's policy is used.
        if (isOpus!!.toString().equals(getString(R.string.yes).toLowerCase(), ignoreCase = true)) {
        } else {
            AutoMandateReq.policy_no = paymentFreqChangeReqObj!!.policy_no
        }

        val mandateRegistrationService = MandateRegistrationService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callAutoMandateDetailsService(
                        service = mandateRegistrationService,
                        req = AutoMandateReq,
                        isPostMandate = isPostMandate
                    )
                }
            } catch (e: Exception) {
                // On failure the stored mandate JSON is cleared. After the mandate page only the
                // loader is hidden. Before it, this side is marked done and the handshake is
                // tried.
                getMandateDetailsBeforeMR = ""
                if (isPostMandate) {
                    (myContext as MainActivity).showHideProgress(false)
                } else {
                    getMandateDetailsDone = true
                    dismissMandateProgress()
                }
            }
        }
    }

    /**
     * Sends the new preferred auto-pay date.
     */
    private fun callModifyAutoPayDateService(AutoPayModifyDateReq: ModifyPrefDateReq) {

        // old_PreferredDt is only needed for the summary and is cleared before sending, so the
        // summary must already be drawn.
        AutoPayModifyDateReq.old_PreferredDt = null

        (myContext as MainActivity).showHideProgress(true)

        val mandateRegistrationService = MandateRegistrationService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    callModifyAutoPayDateService(
                        service = mandateRegistrationService,
                        reqObj = AutoPayModifyDateReq,
                        myFragment = this@SummaryFragment
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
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
     * Runs when a custom tab opened for a result returns. resultCode and data are not read; only
     * the request code decides what follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 100 means the mandate page closed, so the mandate details are reloaded with
        // isPostMandate set to true.
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            val autoMandateReq = AutoMandateDetailsReq()
            autoMandateReq.request_source = APPLICATION_SOURCE_CUSTOMER_PORTAL
            autoMandateReq.user_id = USER_ID
            callAutoMandateDetailsService(autoMandateReq, true)
        } else {
            if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP) {
                callReceiptDetailsAPI(false)
            } else if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL) {
                callReceiptDetailsAPI(true)
            } else {
                // Any other request code, such as the 1001 permission code, shows the mandate
                // failure dialog, but only during a payment frequency change.
                if (fragmentOnTransition.equals(resources.getString(R.string.payment_frequency_change))) {
                    displayMandateFailureAlert()
                }
            }

        }
        // super runs after the fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows an alert that the request could not be processed; OK navigates back to a refreshed home screen.
     */
    fun displayMandateFailureAlert() {
        val dialogUtility = DialogUtility()
        val strTitle = myContext.getString(R.string.alert)
        val strMsg = "Unable to process your request, please retry after sometime."
        val okay = myContext.getString(R.string.ok)
        dialogUtility.showFailureAlertDialog(myContext,
            strTitle,
            strMsg,
            okay,
            object :
                OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {

                }
            })
    }

    /**
     * Loads the receipt details for a top-up or revival payment in the background.
     */
    private fun callReceiptDetailsAPI(isRevival: Boolean = false) {

        (myContext as MainActivity).showHideProgress(true)
        var paymentType = TOPUP_PAYMENT_FLAG
        val revivalServices = RevivalServices()
        if (isRevival) {
            // Revival receipts use MULTI_RN_POL_FLAG when the global MULTI_POLICY_SELECTED is set
            // and RENEWAL_PAYMENT_FLAG otherwise. Top-up receipts keep TOPUP_PAYMENT_FLAG.
            paymentType = if (AppConstants.Constants.MULTI_POLICY_SELECTED) {
                AppConstants.Constants.MULTI_RN_POL_FLAG
            } else {
                AppConstants.Constants.RENEWAL_PAYMENT_FLAG
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadReceiptDetails(
                        revivalServices,
                        paymentType,
                        this@SummaryFragment,
                        isRevival
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Loads the medical test list for a DGH request and stores it in TinyDB. The whole method sits
     * in a try block whose catch does nothing, so errors are not reported.
     */
    private fun callMedicalGridAPI(submitRevivalDGHResponseReq: SubmitRevivalDGHResponseReq) {
        try {
            if (!Utility.isInternetAvailable(myContext)) {
                Utility.toast(
                    myContext,
                    myContext.resources.getString(bajaj.customer.screens.R.string.label_network_error)
                )
                return
            }
            val medicalGridReq = MedicalDGHGridReq()
            // Uses the request's policy number, or the global policy when that number is blank.
            medicalGridReq.policy_no =
                if (!submitRevivalDGHResponseReq.policy_no
                        .isNullOrBlank()
                ) submitRevivalDGHResponseReq.policy_no else AppConstants.Constants.POLICY_FOR_APPLICATION
            medicalGridReq.request_source = APPLICATION_SOURCE_LIFE_ASSIST
            val medicalDGHRes = laViewModel.getMedicalGridDetails(medicalGridReq, myContext)
            medicalDGHRes.observe(
                myContext
                        as MainActivity
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val medicalGridRes = it.data as MedicalDGHGridRes
                        if (HttpURLConnection.HTTP_OK.toString()
                                .equals("${medicalGridRes.status_code}", true)
                            && "Success".equals("${medicalGridRes.status}", true)
                        ) {
                            /*Hide loader*/
                            (myContext as MainActivity).showHideProgress(false)
                            val medicalGridDetails = MedicalGridDetails()
                            var policy_details_list = ArrayList<PolicyDetails>()
                            // Policy details are looked up only when p_input_list is non-empty.
                            // They are kept on medicalGridDetails, but only the test rows are
                            // stored.
                            if (!submitRevivalDGHResponseReq.p_input_list.isNullOrEmpty()) {
                                val db = TinyDB(myContext)
                                val lapsedPoliciesLis = db.getPolicyList()
                                if (!lapsedPoliciesLis.isEmpty())
                                    policy_details_list = ArrayList(lapsedPoliciesLis.filter { policyDetails ->
                                        policyDetails.policy_ref.equals(
                                            submitRevivalDGHResponseReq.policy_no,
                                            true
                                        )
                                    })
                            }
                            medicalGridDetails.policyDetails = policy_details_list
                            val list: ArrayList<SummaryListParams> = ArrayList()
                            // Each dgh_populate_list entry becomes one row that uses req_desc in
                            // both columns.
                            if (!medicalGridRes.dgh_populate_list.isNullOrEmpty()) {
                                medicalGridRes.dgh_populate_list!!.forEachIndexed { _, dghPopulate ->
                                    list.add(
                                        SummaryListParams(
                                            dghPopulate.req_desc,
                                            dghPopulate.req_desc
                                        )
                                    )
                                }
                            }
                            medicalGridDetails.medicalGridDocs = list
                            try {
                                if (!medicalGridDetails.medicalGridDocs.isNullOrEmpty()) {
                                    val medicalGridDocs =
                                        medicalGridDetails.medicalGridDocs
                                    val medicalTestList: ArrayList<SummaryListParams> =
                                        ArrayList()
                                    // A header row is added in front of the test rows before they
                                    // are stored under the medical_test_details key. For example,
                                    // entries A and B give (Test Name, Test Type), (A, A), (B, B).
                                    // With no entries nothing is written, and any earlier value
                                    // stays.
                                    medicalTestList.add(
                                        SummaryListParams(
                                            "Test Name",
                                            "Test Type"
                                        )
                                    )
                                    medicalTestList.addAll(medicalGridDocs!!)
                                    val db = TinyDB(myContext)
                                    db.setListOfObject(
                                        myContext.getString(bajaj.customer.screens.R.string.medical_test_details),
                                        medicalTestList
                                    )
                                }
                            } catch (_: Exception) {
                            }

                        }
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }
                    Status.ERROR -> {
                        /*Hide loader*/
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Submits the DGH responses through RevivalServices. It runs directly for non-opus requests
     * and from onActionCompleted after the DGH OTP.
     */
    private fun proceedToSubmitDGH() {
        if (!Utility.isInternetAvailable(myContext as MainActivity)) {
            Utility.toast(
                myContext as MainActivity,
                myContext.resources.getString(bajaj.customer.screens.R.string.label_network_error)
            )
            return
        }
        val revivalService = RevivalServices()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    submitRevivalDgh(
                        revivalService
                    )

                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext as MainActivity, "",
                    getString(R.string.unable_to_complete_operation)
                )
            }
        }

    }

    /**
     * Requests an Aadhaar OTP for the given number. When offline it only shows a toast.
     */
    private fun callSendOTPForAadhaar(aadhaarNo: String, kycReq: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val pANAdhaarService = PANAdhaarService()
            val aadhaarOTPReq = AadhaarOTPReq()
            aadhaarOTPReq.uid = aadhaarNo
            aadhaarOTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        sendAadhaarOtp(
                            pANAdhaarService,
                            aadhaarOTPReq,
                            this@SummaryFragment,
                            kycReq
                        )
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    /**
     * Opens the OTP screen for the Aadhaar update.
     */
    internal fun navigateToVerifyOTP(generateOTPRes: AadhaarOTPRes, kycRequest: String) {
        val args = Bundle()

        args.putString(
            getString(R.string.otp_text_arg),
            generateOTPRes.status_msg
        )
        // The mobile-number argument carries kycReqObj.aadhaar_no, so kycReqObj must be set and
        // its Aadhaar number non-null.
        args.putString(
            getString(R.string.mobile_no_for_otp),
            kycReqObj.aadhaar_no!!
        )
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.aadhar_update)
        )
        args.putString(
            getString(R.string.STATUS_MSG),
            generateOTPRes.status_msg
        )
        args.putString(
            getString(R.string.KYC_REQUEST),
            kycRequest
        )
        // Unlike veryOtpMobile, this fragment is passed as the second constructor argument and
        // null as the first. expiry_time and resend_enable_time must be non-null.
        val fragment =
            OtpFragment(
                null,
                this,
                generateOTPRes.expiry_time!!,
                generateOTPRes.resend_enable_time!!
            )
        fragment.arguments = args

        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Opens the OTP screen for DGH verification with the serialized request.
     */
    private fun navigateToVerifyDGHOTP(
        dghOTPRes: DghOTPRes,
        dghResponseReq: SubmitRevivalDGHResponseReq
    ) {
        // The global transition becomes dgh_otp before navigating, so checks keyed on
        // dgh_questions no longer match afterwards.
        AppConstants.Constants.fragmentOnTransition =
            resources.getString(R.string.dgh_otp)
        val args = Bundle()

        args.putString(
            getString(R.string.otp_text_arg),
            dghOTPRes.status_msg
        )
        args.putString(
            getString(R.string.mobile_no_for_otp),
            AppConstants.Constants.MOBILE_NO
        )
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.dgh_otp)
        )

        args.putString(
            getString(R.string.STATUS_MSG),
            dghOTPRes.status_msg
        )

        // The request is passed as Gson JSON under the dgh_request key and comes back as
        // anotherObjToPass in onActionCompleted.
        args.putString(
            getString(R.string.dgh_request),
            Gson().toJson(dghResponseReq)
        )
        val fragment =
            OtpFragment(
                null,
                this,
                dghOTPRes.expiryTime!!,
                dghOTPRes.resendEnableTime!!
            )
        fragment.arguments = args
        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Callback from the OTP screens. A non-null objectToPass is an Aadhaar result. A null
     * objectToPass with anotherObjToPass set is a verified DGH request that is then submitted.
     */
    override fun onActionCompleted(
        isSuccess: Any,
        objectToPass: Any?,
        anotherObjToPass: Any?
    ) {
        if (isSuccess is Boolean && isSuccess) {
            // Any non-null objectToPass must be a ValidateAadhaarOTPRes. A blank status does
            // nothing. Success needs non-null status_msg and srn_no.
            objectToPass?.let {
                val res = objectToPass as ValidateAadhaarOTPRes
                if (!res.status.isNullOrBlank()) {
                    if ("Success".equals(res.status.toString(), true)) {
                        showMyAlert(
                            res.status_msg!!,
                            res.srn_no!!
                        )
                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            res.status_code.toString(),
                            res.status_msg!!
                        )
                    }
                }
            } ?: run {
                // DGH case
                anotherObjToPass?.let {
                    // The verified request replaces submitRevivalDGHResponseReqObj before
                    // submission.
                    if (anotherObjToPass != null) {
                        submitRevivalDGHResponseReqObj =
                            anotherObjToPass as SubmitRevivalDGHResponseReq
                        proceedToSubmitDGH()
                    }
                }
            }

        }
    }

    /**
     * Shows a non-cancelable dialog with the system name and the name on the Aadhaar. Its submit
     * button offers the PAN/Aadhaar follow-up.
     */
    private fun displayAlertForName(anotherObjToPass: Any?) {
        val inflater = LayoutInflater.from(myContext)
        val alertLayout: View = inflater.inflate(R.layout.alert_aadhar_name, null)
        val builder = AlertDialog.Builder(myContext).setView(alertLayout)
        // anotherObjToPass must be an AadharNamesModel.
        val alertDialog = builder?.show()
        alertDialog?.setCancelable(false)

        val tvMainMsg = alertLayout.findViewById<AppCompatTextView>(R.id.tvMainMsg)
        val tvActionMsg = alertLayout.findViewById<AppCompatTextView>(R.id.tvActionMsg)

        val tvSystemName = alertLayout.findViewById<AppCompatTextView>(R.id.tvSystemName)
        val tvAadharName = alertLayout.findViewById<AppCompatTextView>(R.id.tvAadharName)

        val dialogSubmitButton = alertLayout.findViewById<MaterialButton>(R.id.dialogSubmitButton)

        tvMainMsg.text = getString(R.string.aadhar_name_mismatch_alert_msg)
        tvActionMsg.text = getString(R.string.aadhar_name_mismatch_alert_action_msg)

        tvSystemName.text = "${getString(R.string.name_in_system)} - ${(anotherObjToPass as AadharNamesModel).nameInSystem}"
        tvAadharName.text = "${getString(R.string.name_on_aadhaar)} - ${(anotherObjToPass as AadharNamesModel).nameOnAadhaar}"

        dialogSubmitButton.setOnClickListener {
            showPANAadharAlert()
            alertDialog!!.dismiss()
        }
    }

    /**
     * Decides whether a frequency change needs a new mandate. Only an old frequency of Annual or
     * Yearly returns false. For example, ("Yearly", "Monthly") gives false, while ("Quarterly",
     * "Half Yearly") falls through to the final true.
     */
    private fun goForMandate(currentFreq: String, newFreq: String): Boolean {

        if (currentFreq.equals("Annual", true) || currentFreq.equals("Yearly", true)) {
            return false
        } else if (currentFreq.lowercase().contains("Semi".lowercase())) {
            return true
        } else if (currentFreq.lowercase().contains("Half".lowercase()) &&
            (newFreq.equals("Annual", true) || newFreq.equals("Yearly", true))) {
            return true
        } else if (currentFreq.equals("Quarterly", true)) {
            if (newFreq.lowercase() == "monthly".lowercase()) {
                return true
            }
        }
        // Every path that reaches this line returns true.
        return true
    }

    /**
     * Returns true only when the stored mandate JSON parses and lists the frequency request's
     * policy with an exact == match. Empty or malformed JSON gives false.
     */
    private fun isMRegistered(): Boolean {
        if (getMandateDetailsBeforeMR.isNullOrEmpty().not()) {
            try {
                val gson = Gson()
                val autoMndRes =
                    gson.fromJson(getMandateDetailsBeforeMR, AutoMandateDetailsRes::class.java)

                autoMndRes?.let {
                    val mandateList = it.mandate_reg_list
                    if (!mandateList.isNullOrEmpty()) {
                        // filter mandate details for this policy
                        val list = mandateList.filter { mandate ->
                            mandate.policy_no == paymentFreqChangeReqObj.policy_no
                        }
                        if (list.isNotEmpty()) {
                            return true
                        }
                    }
                }
            } catch (e: Exception){
                Log.d("Summary","Summary Exception")
            }
        }
        return false
    }

    /**
     * Requests the COUNTRY LOV. The result, success or error, is what draws the summary.
     */
    private fun getLovList() {
        val param = LovConstants.COUNTRY
        (myContext as MainActivity).showHideProgress(true)

        val multiAppLov = laViewModel.getMultipleLov(param, myContext)

        multiAppLov.observe(myContext as MainActivity, Observer<Resource<*>> { resource ->
            handleLovListResult(resource)
        })
    }

    /**
     * On a Success response the country lists are rebuilt. On every non-LOADING outcome the
     * summary is drawn, so the tables appear even when the country data is missing.
     */
    private fun handleLovListResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val shortLoanObj = resource.data as MultipleLovRes
                if ("200".equals(shortLoanObj.status_code.toString(), true)) {
                    if ("Success".equals(shortLoanObj.status.toString(), true)) {
                        val lovDataMultiple = shortLoanObj.lovData as ArrayList<MultipleLovResObj>
                        countryList.clear()
                        countryListAllData.clear()
                        // Only the entry whose lovName equals COUNTRY, ignoring case, is read, and
                        // each value must be non-null.
                        for (multiObj in lovDataMultiple) {
                            if (multiObj.lovName.equals(LovConstants.COUNTRY, true)) {
                                val tempData = multiObj.lovData as ArrayList<MulLovObj>
                                // countryListAllData now points at the LOV entry's own list. The
                                // clear above emptied the previous list object.
                                countryListAllData = multiObj.lovData as ArrayList<MulLovObj>
                                for (lovData in tempData) {
                                    countryList.add(lovData.value!!)
                                }
                            }
                        }
                        // The summary is drawn first, and then the loader from getLovList is
                        // hidden.
                        loadAllPageDetails()
                        (myContext as MainActivity).showHideProgress(false)
                    } else {
                        // service has some failure
                        Utility.validateServiceFailure(
                            myContext,
                            shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                        )
                        loadAllPageDetails()
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    // service has some error
                    Utility.validateServiceErrors(
                        myContext,
                        shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                    )
                    loadAllPageDetails()
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                loadAllPageDetails()
                (myContext as MainActivity).showHideProgress(false)
            }

        }
    }

    /**
     * Sends the DGH OTP for opus revival requests.
     */
    private fun callSendDGHOTP() {

        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext, myContext!!.resources
                    .getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        // call send otp service

        val dghOTPObj = SendDGHOTPReq()
        dghOTPObj.p_application = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        dghOTPObj.p_mobile_no = AppConstants.Constants.MOBILE_NO
        dghOTPObj.p_reg_flag = "DGH_OTP"
        // The login id is the DGH request's policy number. The mobile number comes from the global
        // MOBILE_NO.
        dghOTPObj.p_login_id = submitRevivalDGHResponseReqObj.policy_no

        // call the service
        val serviceTokenGenResObj =
            laViewModel.sendDghOTP(dghOTPObj, myContext)

        serviceTokenGenResObj.observe((myContext as MainActivity)) {
            when (it.status) {

                Status.SUCCESS -> {
                    // data is available, navigate to DGH OTP verification

                    val shortLoanObj = it.data as DghOTPRes

                    if ("200".equals(shortLoanObj.status_code.toString(), true)) {
                        if ("Success".equals(shortLoanObj.status.toString(), true)) {
                            navigateToVerifyDGHOTP(
                                shortLoanObj,
                                submitRevivalDGHResponseReqObj
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        } else {
                            // service has some failure
                            Utility.validateServiceFailure(
                                myContext,
                                shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        // service has some error
                        Utility.validateServiceErrors(
                            myContext,
                            shortLoanObj.status_code.toString(), shortLoanObj.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }

                }
                Status.LOADING -> {
                    // show loading indicator
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    // data is not available
                    (myContext as MainActivity).showHideProgress(false)
                }

            }
        }

    }

    /**
     * Submits the loan after OTP success, using the submission request carried inside
     * policyLoanReqObj.
     */
    private fun callLoanSR() {
        (myContext as MainActivity).showHideProgress(true)

        val loanSubmissionReq = policyLoanReqObj.loanSubmissionReq

        // loanSubmissionReq must be non-null, because of !!. Both timestamp fields get the same
        // global OTP time, and the eligibility, interest and outstanding values are copied from
        // globals.
        loanSubmissionReq!!.verified_timestamp = AppConstants.Constants.OTP_VERIFIED_TIMESTAMP
        loanSubmissionReq.otp_verified_time = AppConstants.Constants.OTP_VERIFIED_TIMESTAMP
        loanSubmissionReq.eligible_loan_amount = AppConstants.Constants.ELIGIBLE_LOAN_AMOUNT
        loanSubmissionReq.loan_interest_perc = AppConstants.Constants.LOAN_INTEREST_PERC
        loanSubmissionReq.outstanding_loan_amount = AppConstants.Constants.OUTSTANDING_LOAN_AMOUNT

        // call the service -------------------------------------------------------------------------

        val serviceLoanSRResObj = laViewModel.submitLoanData(
            loanSubmissionReq,
            myContext
        )

        serviceLoanSRResObj.observe((myContext as MainActivity)) {
            when (it.status) {

                Status.SUCCESS -> {
                    val shortLoanSRRes = it.data as LoanSubmissionRes?
                    try {
                        // A 200 code with Success status shows the SR dialog, and its OK shows the
                        // loan documents. Other results show the failure dialog that goes home.
                        if ("200".equals(shortLoanSRRes!!.status_code.toString(), true)) {
                            if ("Success".equals(shortLoanSRRes.status.toString(), true)) {
                                (myContext as MainActivity).showHideProgress(
                                    false
                                )
                                displayPolicyLoanAlert(
                                    shortLoanSRRes.sr_no!!,
                                    shortLoanSRRes.status_msg!!, shortLoanSRRes
                                )
                            } else {
                                // service has some failure
                                displayPolicyLoanFailureAlert(
                                    shortLoanSRRes.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(
                                    false
                                )
                            }
                        } else {
                            // service has some error
                            displayPolicyLoanFailureAlert(
                                shortLoanSRRes.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(
                                false
                            )
                        }
                    } catch (e: Exception) {
                        // A parse failure here, such as a null sr_no, shows a generic failure with
                        // code "200".
                        Utility.validateServiceFailure(
                            myContext,
                            "200",
                            "Unable to process your request, please retry after sometime."
                        )
                        (myContext as MainActivity).showHideProgress(
                            false
                        )
                    }
                }
                Status.LOADING -> {
                    // show loading indicator
                    (myContext as MainActivity).showHideProgress(
                        true
                    )
                }
                Status.ERROR -> {
                    // data is not available, show error msg.
                    (myContext as MainActivity).showHideProgress(
                        false
                    )
                    Utility.validateServiceErrors(
                        myContext, "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }

            }
        }

    }

    /**
     * Failure dialog shared by the top-up, partial withdrawal, OTP and loan flows. OK goes to the
     * plain home screen.
     */
    fun displayPolicyLoanFailureAlert(statusMsg: String) {
        //show failure dialog. On click of ok, it will move to home page

        DialogUtility().showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            statusMsg.toString(),
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // navigate to home page

                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }

            })
    }

    /**
     * Success dialog for the loan SR that shows the SR number. OK switches the screen to the
     * document list.
     */
    private fun displayPolicyLoanAlert(
        srn: String,
        statusMsg: String,
        submitLoanServiceRes: LoanSubmissionRes
    ) {
        //show success dialog. On click of ok, it will display the loan documents
        DialogUtility().showSuccessAlertDialog(
            myContext,
            getString(
                R.string.success
            ),
            statusMsg.toString(),
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    displayLoanDocs(submitLoanServiceRes = submitLoanServiceRes)
                }

                override fun onNo() {
                }

            },
            "Sr No." + srn
        )
    }

    /**
     * Turns the loan summary into its post-submission state. The document card appears when the
     * response has documents. Errors are ignored.
     */
    private fun displayLoanDocs(submitLoanServiceRes: LoanSubmissionRes) {
        try {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility =
                View.VISIBLE
            Utility.makeButtonEnable(binding.buttonConfirm)
            // onClick compares the button text with menu_home, so after this label change the next
            // tap navigates home instead of sending an OTP.
            binding.buttonConfirm.text = resources.getString(R.string.menu_home)
            val summaryList: ArrayList<SummaryListParams> = ArrayList()
            val summaryChildList: ArrayList<ArrayList<SummaryListParams>> = ArrayList()
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.request_name).removeSuffix("*"),
                    Utility.getCapsSentences(myContext.getString(R.string.loan_against_policy))
                )
            )
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyLoanReqObj.policy_no.toString()
                )
            )
            if (!policyLoanReqObj.outstanding_loan.isNullOrBlank()) {
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.outstanding_loan).removeSuffix("*"),
                        myContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            policyLoanReqObj.outstanding_loan.toString()
                        )
                    )
                )
            }
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.loan_amount).removeSuffix("*"),
                    myContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        policyLoanReqObj.availed_loan_amount.toString()
                    )
                )
            )
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.payment_mode).removeSuffix("*"),
                    "${policyLoanReqObj.payment_method}"
                )
            )
            if (!policyLoanReqObj.direct_credit_details_list.isNullOrEmpty()) {
                val directCreditDetailObj = policyLoanReqObj.direct_credit_details_list!![0]
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.account_holder_name).removeSuffix("*"),
                        "${directCreditDetailObj.account_holder_name}"
                    )
                )
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.account_number_no_star).removeSuffix("*"),
                        "${directCreditDetailObj.bank_account_no}"
                    )
                )
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.ifsc_code).removeSuffix("*"),
                        "${directCreditDetailObj.ifsc_code}"
                    )
                )
            }

            if (!policyLoanReqObj.tin_no.isNullOrBlank()) {
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                        policyLoanReqObj.tin_no.toString()
                    )
                )
            }

            summaryChildList.add(summaryList)
            requireView().findViewById<RecyclerView>(R.id.nameChangeRecycler).adapter = adapter
            requireView().findViewById<CardView>(R.id.cardViewForLoanDocs).visibility = View.GONE
            // The document card stays hidden unless documentDetailsList has at least one entry.
            if (!submitLoanServiceRes.documentDetailsList.isNullOrEmpty()) {
                requireView().findViewById<CardView>(R.id.cardViewForLoanDocs).visibility =
                    View.VISIBLE
                // The transition is set to loan_against_policy, so onClick's loan branch still
                // matches for the home button.
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.loan_against_policy)
                requireView().findViewById<AppCompatTextView>(R.id.columnOneLabel).text =
                    getString(R.string.document_name)
                requireView().findViewById<AppCompatTextView>(R.id.columnTwoLabel).visibility =
                    View.INVISIBLE
                requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // Each document row calls loanItemClicked with its LoanDocumentDetails.
                loanDocsAdapter = LoanDocsListAdapter(
                    submitLoanServiceRes.documentDetailsList!! as java.util.ArrayList<LoanDocumentDetails>,
                    this::loanItemClicked
                )

                requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).adapter =
                    loanDocsAdapter
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Saves a tapped loan document as a PDF once the read permissions for the running API level
     * are granted.
     */
    private fun loanItemClicked(pdfData: LoanDocumentDetails) {
        Log.d("TAG", "loanItemClicked: pdfData $pdfData")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    // Each missing permission sends a request under code 1001 and returns, so
                    // nothing is saved on that tap. The user has to tap again after granting.
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1001
                        )
                        return
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
            }
            // Only a non-blank docContent is saved, and docName must then be non-null. Below API M
            // the same save runs without permission checks.
            if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
            else if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )

        } else {
            if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
            else if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
        }
    }

    /**
     * Decodes the base64 content into a file under doc_location and proceeds only when the file was
     * saved and a non-empty path is returned.
     */
    private fun savePdf(base64Str: String, filename: String, ext: String) {
        val downloadedFile = Utility.getFileFromBase64AndSaveInSDCard(
            base64Str,
            filename,
            ext,
            getString(R.string.doc_location),
            myContext
        )
        // Proceeds only for a non-null result whose filStatus is true and whose path is non-empty.
        // The global path is then replaced before openPDF reads it.
        if (downloadedFile != null && downloadedFile.filStatus && !TextUtils.isEmpty(downloadedFile.filePath)) {
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = ""
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = downloadedFile.filePath!!
            openPDF(filename)
            Log.d(
                "TAG",
                "savePdf: file downloaded path updated after ${downloadedFile.filePath!!}"
            )
        }
    }

    /**
     * Copies the saved file into Downloads, ignoring errors, and always shows the download
     * snackbar.
     */
    private fun openPDF(fileName: String? = null) {
        val file: File = File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
        try {
            Utility.copyFileToDownloads(myContext, file, fileName)
        } catch (e: Exception) {
        }
        showSnackBar()
    }

    /**
     * Shows an indefinite snackbar whose Open File action opens the saved PDF.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showSnackBar() {

        // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or replaced.
        val mySnackBar = Snackbar.make(
            binding.summaryFragmentLayout,
            "File Successfully Downloaded",
            Snackbar.LENGTH_INDEFINITE
        )
        try {
            // The snackbar is moved to the top by copying its layout params into LinearLayout
            // params with gravity TOP. If that step throws, the snackbar keeps its default
            // placement.
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(mySnackBar.view.layoutParams)
            params.gravity = Gravity.TOP

            mySnackBar.view.setPadding(
                0,
                10,
                0,
                0
            )
            mySnackBar.view.layoutParams = params
            mySnackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        } catch (_: Exception) {
        }
        // The action reads FILE_PATH_TO_DOWNLOAD when tapped, so a later savePdf changes which
        // file it opens.
        mySnackBar.setAction("Open File") {
            openPDFDocument()
        }
        mySnackBar.show()
    }

    /**
     * Opens the stored PDF with an external viewer and falls back to ViewPDFActivity.
     */
    private fun openPDFDocument(){
        try {
            // FileProvider requires this authority to match a provider declared in the app
            // manifest. The read grant lets the viewer open the content URI.
            val path = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(myContext, "No PDF Viewer Installed", Toast.LENGTH_SHORT).show()

            // fall back to the in-app PDF viewer
            val intent = Intent(myContext as MainActivity, ViewPDFActivity::class.java)
            (myContext as MainActivity).startActivity(intent)
        }
    }

    /**
     * Shows the DND success dialog with the SR number in bold.
     */
    private fun displayDNDSuccessAlert(srNo: String) {
        //success
        var msg = ""
        // Request type "M" shows the modification text. Any other type shows the deactivation
        // text.
        msg = if (dndReqObj.request_type == "M") {
            "Modification in <font color='#000000'><b>Do Not Disturb</b></font> facility has been successfully processed as per your Service Request no.<font color='#000000'> <b>" + srNo + "</b></font>"
        } else {
            "<font color='#000000'><b>Do Not Disturb</b></font> facility has been successfully deactivated as per your Service Request no.<font color='#000000'> <b>" + srNo + "</b></font>"

        }

        val mDialog = Dialog(myContext)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.dnd_activation_alert)

        val width = (requireContext().resources.displayMetrics.widthPixels)
        val window = mDialog.window
        // The dialog is 128 px narrower than the screen, and its height wraps the content.
        window!!.setLayout(width - 128, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvTitleDialog: TextView = mDialog.findViewById(R.id.tvTitleDialog)
        val tvMsgDialog: TextView = mDialog.findViewById(R.id.tvMsgDialog)
        val tvOk: MaterialButton = mDialog.findViewById(R.id.tvOk)

        //setting text elements
        tvTitleDialog.text = getString(R.string.success)
        tvMsgDialog.text = Html.fromHtml(msg)
        tvOk.text = getString(R.string.ok)
        // OK goes to a refreshed home screen before dismissing the dialog.
        tvOk.setOnClickListener {
            NavUtil.navToHomeRefresh(myContext)
            mDialog.dismiss()
        }

        mDialog.show()

    }

    /**
     * Seeds sample request objects and then runs the test scenario selected by [actionId].
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // Needs myContext, so onCreateView must already have run.
        Firebase.initialize(myContext)

        // The seeded TinyDB policy list is what the opus lookups in this class search.
        val db = TinyDB(myContext)
        val list = ArrayList<PolicyDetails>()
        list.add(PolicyDetails(policy_no = "123456789", is_opus_policy = "Y"))
        list.add(PolicyDetails(policy_no = "982345677", is_opus_policy = "N"))
        // Stores two policies under the resource key, one with is_opus_policy "Y" and one with "N",
        // so both kinds are present in TinyDB before any scenario runs.
        db.setListOfObject(resources.getString(R.string.policyList), list)

        AppConstants.Constants.USER_NAME = "Test user"
        // One direct-credit entry is enough for the partial withdrawal bank rows to show.
        val partialWithdrawalReq = PartialWithdrawalReq()
        partialWithdrawalReq.apply {
            policy_no = "21321313"

            total_amount = "10000"
            net_amount_payable = "10000"
            val list = ArrayList<DirectCreditDetails>()
            list.add(DirectCreditDetails(
                bank_account_no = "238749523756234",
                account_holder_name = "ICICI",
                ifsc_code = "ICIC0008234"
            ))
            direct_credit_details_list = list
        }

        // This fund list becomes the fund switch's existing_fund_list further down, and list2 its
        // new_fund_list.
        val list1 = ArrayList<ExistingFundData>()
        list1.add(ExistingFundData(
            calculate_amount_frontend = "8000",
            fund_id = "FAN37524723",
            fund_name = "TEST FUND",
            regular_percentage = "1000",
            unit_balance = "10000"
        ))

        val list2 = ArrayList<NewFundData>()
        list2.add(NewFundData(
            apportionment_percentage = "1000",
            switch_in_amount = "1000",
            fund_name = "Test Fund1"
        ))

        // The top-up seed fills the premium, sum assured and multiplier rows and one allocation
        // row.
        val topUpPremiumSrReq = TopUpPremiumSrReq()
        topUpPremiumSrReq.apply {
            premium_amount = "10000"
            sum_assured = "10000"
            multiplier = "2.6"
            val list = ArrayList<TopupDetailsList>()
            list.add(TopupDetailsList(allocation_amount = "10000", fund_name = "Test Fund"))
            topup_details_list = list
        }

        val premiumRedirectionSrReq = PremiumRedirectionSrReq()
        premiumRedirectionSrReq.apply {
            val list = ArrayList<SwitchInList>()
            val list1 = ArrayList<SwitchOutList>()

            list.add(SwitchInList("100", "Test Fund"))
            list1.add(SwitchOutList("Test Fund2", "100"))

            switch_in_list = list
            switch_out_list = list1
        }

        // request_type holds the activate/deactivate label, so callDCActSRService applies its
        // mapping rules.
        val dcActivationReq = DCActivationReq()
        dcActivationReq.apply {
            bank_account_no = "238749523756234"
            account_holder_name = "Test Name"
            bank_account_type = "Saving"
            bank_name = "Test Bank"
            ifsc_code = "ICIC238482634"
            policy_numbers_comma_separated = "2764527643127,2645127431"
            request_type = getString(R.string.activate_deactivate_account)
        }

        val eIAActivationReq = EIAActivationReq()
        val eIAPolicyConversionReq = EIAPolicyConversionReq()
        eIAActivationReq.apply {
            ir_name = "CDSL"
            pan = "CDSLP3572D"
            val list = ArrayList<EIADetails>()
            list.add(EIADetails("2764527643127", "Active", "Self"))
            eia_details = list

            // The conversion request shares the same eia_details list object as the activation
            // request.
            eIAPolicyConversionReq.apply {
                this.ir_name = "CDSL"
                this.pan = "CDSLP3572D"
                this.eia_account_no = "500234126223"
                this.eia_details = list
            }
        }

        // kycReqObj is assigned straight away. Only aadhaar_no is set, which the Aadhaar paths
        // read.
        val updateKYCReq = UpdateKYCReq()
        updateKYCReq.apply {
            aadhaar_no = "6734823754728"
        }
        kycReqObj = updateKYCReq

        // installments and stopping_date are both set, so both optional STP rows show.
        val newSTPReq = NewSTPReq()
        newSTPReq.apply {
            val list = ArrayList<ExistingFundList>()
            list.add(ExistingFundList(
                fund_name = "test fund",
                exist_main_fund_percentage = "213213"
            ))

            val list1 = ArrayList<STPFundList>()
            list1.add(STPFundList(switchin_amount = "23472", fund_name = "test fund"))
            transfer_amount = "12121"

            existing_fund_list = list
            new_fund_list = list1

            frequency = FrequencyObject(
                trans_freq = "Monthly",
                trans_days = "1",
                installments = "2",
                stopping_date = "28/07/2020"
            )
        }

        // fund_type is compared with "All" and with the both resource, ignoring case, to choose
        // the split-table layout.
        val fundSwitchReq = FundSwitchReq()
        fundSwitchReq.apply {
            is_opus_policy = "Y"
            fund_type = "both"

            existing_fund_list = list1
            new_fund_list = list2
        }

        // The payment frequency seed fills every row of that summary.
        val paymentFreqChangeReq = PaymentFreqChangeReq()
        paymentFreqChangeReq.apply {
            policy_no = "23648237411321"
            old_frequency = "Yearly"
            new_annuity_frequency = "Monthly"
            old_pay_mtd = "card"
            next_premium_due_date = "20/02/2023"
            old_mod_prem = "20000"
            new_modal_premium = "10000"
            new_mode_of_premium_payment = "2000"
        }

        // resident_status is assigned twice in this block, and the later assignment is the one
        // kept.
        val residentStatusReq = ResidentStatusReq()
        residentStatusReq.apply {
            resident_status = resources.getString(R.string.nonresident_indian)
            nameOfPremises = "test"
            flatNumber = "A1"
            landmark = "Near"
            road_or_street_or_lane = "School"
            city = "Pune"
            district = "Pune"
            area = "Pune"
            state = "Mah"
            country = "India"
            pinCode = "412209"
            house_number = "A1"
            building_floor_apartment = "51"
            locality_or_province = "Pune"
            street_name = "MG"
            streetType = "NH"
            po_box_number = "423741"
            current_resident_status = "Resident Indian"
            resident_status = "India"
            newCountry = "India"
            tin_no = "23857425374"
        }

        // All three fields that the auto-payment summary reads with !! are set.
        val autoMandateAlertUtility = ModifyPrefDateReq()
        autoMandateAlertUtility.apply {
            old_PreferredDt = "2"
            day = "5"
            policy_no = "545346346346"
        }

        // Three documents are seeded, so the FATCA branch fills all three cards.
        val fatcaDeclReq = FATCADeclReq()
        fatcaDeclReq.apply {
            house_number = "A1"
            building_or_floor = "12"
            street_name = "MG"
            street_type_or_street_direction = "North"
            locality_or_province = "Pune"
            state = "Mah"
            country_for_front_end = "India"
            country_of_citizenship_for_front_end = "India"
            tax_assesee_in_resident_country_for_front_end = "India"
            po_box_number = "412209"
            tin_no = "412221423509"

            val list = ArrayList<SupportingDocumentList>()
            list.add(SupportingDocumentList(
                docName = "test"
            ))

            list.add(SupportingDocumentList(
                docName = "test2"
            ))

            list.add(SupportingDocumentList(
                docName = "test3"
            ))
            supportingDocumentList = list
        }

        // The address seed is international at first. Scenario 1 later clears that flag to draw
        // the domestic form too.
        val addressChangeReq = AddressChangeReq()
        addressChangeReq.apply {
            address_change_type = "Resident Address"
            confirmation_address_type_same_as = "Correspondence Address"
            policy_numbers_comma_separated = "34523423522,43895364587"
            old_address = "Kharadi, Shirur, Pune"
            international_address = AppConstants.Constants.INTERNATIONAL
            house_number = "A12"
            building_or_floor = "test"
            street_type_or_street_direction = "test"
            street_name = "test"
            landmark = "test"
            locality_or_province = "test"
            state = "test"
            country = "test"
            po_box_number = "421312"
            pincode = "421312"
            flat_or_door_no = "213"
            name_of_premises = "Test"
            address_1 = "Test"
            pos_or_nagar = "Test"
            city = "Test"
            district = "Test"
        }

        // Payload entries carry a question but no answer or description, so each row shows
        // not_available in column two.
        val submitRevivalDGHResponseReq = SubmitRevivalDGHResponseReq()
        submitRevivalDGHResponseReq.apply {
            val list = ArrayList<SubmitDGH>()
            val list2 = ArrayList<DghPayload>()
            list2.add(DghPayload(question = "testans", questionType = "test2", questionId = "Test"))
            list2.add(DghPayload(question = "Y", questionType = "test2", questionId = "Test1"))
            list2.add(DghPayload(question = "N", questionType = "test3", questionId = "Test2"))
            list.add(SubmitDGH(dghPayload = list2))
            submitDGH = list
        }

        // Every seeded request is assigned directly, so each loadAllPageDetails branch can run
        // whatever newList holds.
        fundSwitchReqObj = fundSwitchReq
        premiumRedirectionSrReqObj = premiumRedirectionSrReq
        eIAActivationReqObj = eIAActivationReq
        dcActivationReqObj = dcActivationReq
        eIAPolicyConversionReqObj = eIAPolicyConversionReq
        partialWithdrawalReqObj = partialWithdrawalReq
        newSTPReqObj = newSTPReq
        topUpPremiumSrReqObj = topUpPremiumSrReq
        paymentFreqChangeReqObj = paymentFreqChangeReq
        residentReqObj = residentStatusReq
        autoMandateAlertObj = autoMandateAlertUtility
        fatcaDeclReqObj = fatcaDeclReq
        addressChangeReqObj = addressChangeReq
        submitRevivalDGHResponseReqObj = submitRevivalDGHResponseReq

        // actionId picks one scenario. Values outside 1 to 8 do nothing beyond the seeding.
        when (actionId) {
            // Scenario 1 draws every summary branch in turn by setting the request field and the
            // transition and then calling loadAllPageDetails. getLovList also draws the summary
            // asynchronously, using whatever transition is current when it finishes.
            1 -> {
                getLovList()
                // The same fundSwitchReq instance is loaded twice. Its is_opus_policy is switched
                // from "Y" to "N" between the two loads.
                fundSwitchReq.is_opus_policy = "Y"
                fundSwitchReqObj = fundSwitchReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                loadAllPageDetails()
                fundSwitchReq.is_opus_policy = "N"
                fundSwitchReqObj = fundSwitchReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                loadAllPageDetails()
                // Redirection, top-up, DC, EIA, withdrawal, STP and payment frequency are drawn
                // next. Payment frequency is drawn twice.
                premiumRedirectionSrReqObj = premiumRedirectionSrReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.premium_redirection)
                loadAllPageDetails()

                topUpPremiumSrReqObj = topUpPremiumSrReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.top_up_premium)
                loadAllPageDetails()
                dcActivationReqObj = dcActivationReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.dc_activation)
                loadAllPageDetails()
                eIAActivationReqObj = eIAActivationReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_activation_text)
                loadAllPageDetails()
                eIAPolicyConversionReqObj = eIAPolicyConversionReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_policy_conversion)
                loadAllPageDetails()
                partialWithdrawalReqObj = partialWithdrawalReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.partial_withdrawal)
                loadAllPageDetails()
                newSTPReqObj = newSTPReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.systematic_transfer_plan)
                loadAllPageDetails()
                paymentFreqChangeReqObj = paymentFreqChangeReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                loadAllPageDetails()

                paymentFreqChangeReqObj = paymentFreqChangeReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                loadAllPageDetails()

                // The resident summary is drawn three times with different resident_status values,
                // each of which takes the domestic address path.
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                loadAllPageDetails()
                // The status changes between draws, first to the resident resource and then to the
                // change resource, with a passport number added for the third draw.
                residentStatusReq.resident_status = resources.getString(R.string.resident_indian)
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.resident_status_change)
                loadAllPageDetails()
                residentStatusReq.resident_status = resources.getString(R.string.resident_status_change)
                residentStatusReq.passport_no = "32381838394"
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                loadAllPageDetails()

                autoMandateAlertObj = autoMandateAlertUtility
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.auto_payment_registration)
                loadAllPageDetails()
                fatcaDeclReqObj = fatcaDeclReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fatca_update_fragment)
                loadAllPageDetails()
                AppConstants.Constants.fragmentOnTransition = getString(R.string.pan_update)
                loadAllPageDetails()
                AppConstants.Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                loadAllPageDetails()

                // The address change is drawn once as international and once with
                // international_address cleared.
                addressChangeReqObj = addressChangeReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.address_change)
                loadAllPageDetails()
                // An empty international_address fails the INTERNATIONAL comparison, so the
                // domestic fields are used.
                addressChangeReq.international_address = ""
                addressChangeReqObj = addressChangeReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.address_change)
                loadAllPageDetails()

                // Finally the fixed previous-requests table is drawn.
                AppConstants.Constants.fragmentOnTransition = getString(R.string.view_previous_requests)
                loadAllPageDetails()
            }
            // Scenario 2 opens the dialogs one after another and drives the OTP and action
            // callbacks directly.
            2 -> {
                val nameLog = AadharNamesModel()
                nameLog.refNumber = "324234234243"
                nameLog.nameOnAadhaar = "Sample Name"
                nameLog.nameOnAadhaar = "Sample Name"
                // Only nameOnAadhaar is set, twice, so the system-name line shows whatever
                // nameInSystem holds.
                displayAlertForName(nameLog)

                showMyAlert("Generated Successfully", "12345")

                val list = ArrayList<EIAResponse>()
                list.add(EIAResponse("success", "123456", "success", "02136412635", "200"))
                list.add(EIAResponse("failure", "", "failure", "02136412635", "200"))
                list.add(EIAResponse("failure", "", "failure", "02136412638", "200"))
                // Three EIA results: one with an SR number and two failed policies without one.
                showEIAAlert(list)
                showDGHSuccessAlertDialog("Generated Successfully")
                showPANAadharAlert()
                displayPaymentAlert("12345", "Generated Successfully")

                val validateAadhaarRes = ValidateAadhaarOTPRes()
                validateAadhaarRes.apply {
                    aadhaar_number = "12312312312312"
                    status = "Success"
                    status = "200"
                }

                // status is assigned twice, so it ends as "200". Since that is not Success, the
                // response takes the validateServiceFailure path.
                onActionCompleted(
                    isSuccess = true,
                    objectToPass = validateAadhaarRes
                )

                onOtpCompleted(isSuccess = true)
                uploadDocsFragment()
                // The first call runs with the flags as they stand. The second runs after both are
                // set to true, so it passes the gate.
                dismissMandateProgress()
                getMandateDetailsDone = true
                profileDone = true
                dismissMandateProgress()
            }
            // Scenario 3 drives the OTP navigation and the pure helper methods.
            3 -> {
                val response = AadhaarOTPRes()
                response.apply {
                    status_code = "200"
                    status_msg = "Success"
                    resend_enable_time = "200"
                    expiry_time = "200"
                }
                
                // The expiry and resend values are set, so the !! reads in navigateToVerifyOTP
                // succeed.
                navigateToVerifyOTP(response, kycRequest = "my msg")
                uploadDocsFragment()
                getGSTAmount()

                val sendOTPRes = SendOTPResNew()
                sendOTPRes.apply {
                    expiryTime = "3000"
                    resendEnableTime = "3000"
                    status_code = "200"
                    message = "Success"
                    requestId = 1243123
                    status_msg = "Success"
                }

                // expiryTime, resendEnableTime and requestId are set, as veryOtpMobile requires.
                veryOtpMobile(
                    mobileNoToSendOTP = "8989898989",
                   sendOTPRes = sendOTPRes
                )
                // "monthly" is not Annual or Yearly, so this returns true.
                goForMandate("monthly", "yearly")
                // getCountryCodes reads oldList, not the ENGLISH/HINDI list built below.
                getCountryCodes()

                val list = ArrayList<LovResObj>()
                list.add(LovResObj(lovId = 0, lovValue = "ENGLISH", lovKey = "ENGLISH"))
                list.add(LovResObj(lovId = 1, lovValue = "HINDI", lovKey = "HINDI"))

                residentReqObj.currentResidentStatus = getString(R.string.resident_indian)

                isMRegistered()

                goForMandate("monthly", "yearly")

                getCountryCodes()

                isMRegistered()
            }
            // Scenario 4 starts every service call in turn. Most of them return asynchronously.
            4 -> {
                //API CALL TEST
                callSendOTPForAadhaar(
                    "12312312312312",
                    kycReq = "my msg"
                )

                callAddressSRService()
                callResidentStatusSRService()
                callPANAdharKYCSRService()
                callPaymentFreqSRService()
                callFATCASRService()
                callDCActSRService()
                callTopUPPremiumSRService()
                getProfileDetails()
                callAutoPaymentLinkReq()
                dismissMandateProgress()
                callSendOTPForPartialFlow("8989898989")
                proceedToSubmitDGH()
                callReceiptDetailsAPI(isRevival = true)
                callAutoMandateDetailsService(
                    AutoMandateDetailsReq(),
                    true
                )
                callEIAActivationService(
                    EIAActivationReq()
                )
                callEIAConversionSRService(
                    EIAPolicyConversionReq()
                )
                callFundSwitchService(
                    FundSwitchReq()
                )
                callPremiumRedirectionSr(
                    PremiumRedirectionSrReq()
                )
                val newSTPReq = NewSTPReq()
                newSTPReq.apply {
                    event_date = "12/02/2021"
                    policy_no = "0213123123123"
                }
                callNewSTPSRService(
                    newSTPReq
                )
                val list = ArrayList<String>()
                list.add("0213123123123")
                list.add("0456456400067")
                generatePaymentLink(
                    myPolicyList = list,
                    amount = "2000",
                    isRevival = false,
                    transID = "21323"
                )
                callModifyAutoPayDateService(
                    ModifyPrefDateReq()
                )
                callPartialWithdrawalService(partialWithdrawalReq)
            }
            // Scenario 5 sets each transition and then presses confirm through onClick, ending
            // with the DGH, cancel, view and edit views.
            5 -> {
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.premium_redirection)
                // Each onClick call also stores the allow_dashboard_call flag.
                onClick(binding.buttonConfirm)
                // Setting "Auto Payment" sends the payment frequency press down the mandate path
                // when it matches the auto_pay resource without spaces.
                paymentFreqChangeReqObj.new_mode_of_premium_payment = "Auto Payment"
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                onClick(binding.buttonConfirm)

                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.top_up_premium)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.address_change)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.pan_update)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.aadhar_update)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fatca_update_fragment)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.dc_activation)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_activation_text)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_policy_conversion)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fund_switch)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.systematic_transfer_plan)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.auto_payment_registration)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.partial_withdrawal)
                onClick(binding.buttonConfirm)
                // The last four calls pass the bound views themselves. btnCancelReport and tvEdit
                // have no branch in onClick.
                onClick(binding.btnConfirmDgh)

                onClick(binding.btnCancelReport)
                onClick(binding.btnViewReport)
                onClick(binding.tvEdit)
            }
            // Scenario 6 draws the DGH summary from the seeded questions.
            6 -> {
                submitRevivalDGHResponseReqObj = submitRevivalDGHResponseReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.dgh_questions)
                loadAllPageDetails()
            }

            // Scenario 7 draws the resident summary with the non-resident status, which takes the
            // international address path.
            7 -> {
                residentStatusReq.resident_status = resources.getString(R.string.nonresident_indian)
                residentStatusReq.passport_no = "32381838394"
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.resident_status_change)
                loadAllPageDetails()
            }

            // Scenario 8 shows a single failed EIA result without isFailure, and then the mandate
            // failure dialog.
            8 -> {
                val list = ArrayList<EIAResponse>()
                list.add(EIAResponse("failure", "", "failure", "02136412638", "200"))
                showEIAAlert(list)

                displayMandateFailureAlert()
            }
        }
        // Every scenario returns an empty string.
        return ""
    }
}
