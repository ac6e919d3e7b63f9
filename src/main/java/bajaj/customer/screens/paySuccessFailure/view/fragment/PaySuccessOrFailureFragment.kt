/*
 * Shows the result screen after a payment and acts on it, driven by three constructor values and a
 * scenario string (renewal, revival or top-up). onActivityCreated picks the button label, fills
 * the success or failure layout from the receipt response, and runs scenario work: a top-up
 * service request, or parsing of the revival response for a medical flag and booking link.
 * Clicking a receipt row builds a download request; the download later passes through
 * performDownloadFileAction, which may wait for storage permissions through pendingDownload and
 * onRequestPermissionsResult. The saved file's path goes into
 * AppConstants.Constants.FILE_PATH_TO_DOWNLOAD, and the snackbar and PDF viewer read that shared
 * value when they run. Several paths cast the host context to MainActivity, so the fragment must
 * sit in that activity.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.DownloadsService
import api_calls.TopupService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.PaySuccessFailureActivityBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.paySuccessFailure.view.adapters.PolicyReceiptsListAdapter
import bajaj.customer.screens.paySuccessFailure.viewModel.PaySuccessOrFailureViewModel
import bajaj.customer.screens.payYourPremium.models.MedicalGridDetails
import bajaj.customer.screens.payYourPremium.view.adapters.MedicalGridDetailsAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.ViewPDFActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jetbrains.handson.mpp.mobile.models.Feedback
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueReq
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueRes
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.PDFDataList
import models.PolicyDetails
import models.ReceiptDetailsRes
import models.ReceiptDtls
import models.SubmitRevivalDGHResponseRes

import org.json.JSONArray
import org.json.JSONObject

import pojo.DownloadsReq
import pojo.TopUpPremiumSrReq

/**
 * objectVal is always cast to ReceiptDetailsRes, and objectVal2 is cast to TopUpPremiumSrReq for
 * the top-up scenario or to SubmitRevivalDGHResponseRes for revival. A value of any other type
 * makes the cast throw ClassCastException in onActivityCreated, so callers must pair each value
 * with the matching scenario string.
 */
class PaySuccessOrFailureFragment(
    private val objectVal: Any? = null,
    private val objectVal2: Any? = null,
    private val scenario: String? = null
) : Fragment(), View.OnClickListener {

    /**
     * Scoped to this fragment through the viewModels() delegate; it serves both the
     * feedback-question request and the medical-grid request, each observed with the host activity
     * as lifecycle owner.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Assigned in onCreateView, so any method that reads it must run after the view exists; most
     * callers also cast it to MainActivity for the progress indicator.
     */
    lateinit var myContext: Context
    private lateinit var paySuccessOrFailureViewModel: PaySuccessOrFailureViewModel
    /**
     * Filled from objectVal in onActivityCreated and handed straight to loadPageData.
     */
    private var receiptDetailsRes: ReceiptDetailsRes? = null
    /**
     * Starts as objectVal2 and gets the receipt number, plus SR fields for non-opus policies, in
     * callTopUPPremiumSRService before the top-up call is launched.
     */
    var topUpPremiumSrReqObj: TopUpPremiumSrReq? = null
    /**
     * Assigned only when the response carries receipts, so reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PolicyReceiptsListAdapter
    /**
     * Read from the TPADetails key of the first child revival request; onClick opens it in
     * WebViewActivity when the button shows the booking label.
     */
    private var tpaLink: String? = null
    /**
     * Holds the MedicalFlag of the last entry in the Medicals array, because the parsing loop
     * overwrites it for each entry.
     */
    private var medicalFlagValue: String? = null
    private lateinit var binding: PaySuccessFailureActivityBinding
    /**
     * Reused by every receipt click: itemClicked clears it and adds one receipt number, and the
     * same list instance goes into the DownloadsReq.
     */
    private var receiptsList: ArrayList<String> = arrayListOf()
    // A download that waits for the storage permissions, saved once they are granted.
    private var pendingDownload: (() -> Unit)? = null

    /**
     * Runs before onActivityCreated; it sets myContext and binding, both of which every later
     * method needs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it lives as long as
        // the fragment does.
        paySuccessOrFailureViewModel = ViewModelProvider(this).get(
            PaySuccessOrFailureViewModel::class.java
        )
        myContext = requireContext()
        binding = PaySuccessFailureActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: the label is set first, the receipt page is filled, then top-up or
     * revival work runs; the revival parse may replace the label, and onClick later chooses its
     * action by comparing that text.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The comparisons ignore case; a null scenario matches none of them, because
        // String?.equals returns false for a null receiver and a non-null argument, so it falls
        // through to the revival-initiation label.
        when {
            scenario.equals(getString(R.string.top_up_premium), true) -> {
                binding.buttonProcess.text = getString(R.string.close)
            }
            scenario.equals(getString(R.string.renewal), true) -> {
                binding.buttonProcess.text = getString(R.string.menu_home)
            }
            scenario.equals(getString(R.string.revival), true) -> {
                binding.buttonProcess.text = getString(R.string.menu_home)
            }
            else -> {
                binding.buttonProcess.text = getString(R.string.initiate_revival_process)
            }
        }
        // The medical grid starts hidden; only the revival branch of loadPageData or a successful
        // callMedicalGridAPI response makes it visible.
        binding.includeGridLayout.gridMainLL.visibility = View.GONE
        binding.buttonProcess.setOnClickListener(this)
        binding.buttonRetry.setOnClickListener(this)
        // With no objectVal the page keeps the layout's default visibility, and no success or
        // failure text is set.
        if (objectVal != null) {
            receiptDetailsRes = objectVal as ReceiptDetailsRes
            loadPageData(receiptDetailsRes!!)
        }
        // The top-up call reads objectVal as well, to get the receipt number, so both values
        // matter for this scenario.
        if (objectVal2 != null && scenario.equals(
                getString(R.string.top_up_premium),
                true
            )
        ) {
            callTopUPPremiumSRService()
        }
        if (objectVal2 != null && scenario.equals(
                getString(R.string.revival),
                true
            )
        ) {
            val submitRevivalDGHResponseRes = objectVal2 as SubmitRevivalDGHResponseRes
            // Everything for revival, including the closing success alert, runs only when
            // status_msg is non-blank; a blank message skips the whole block.
            if (submitRevivalDGHResponseRes.status_msg.isNullOrBlank()
                    .not()
            ) {
                try {
                    // Only the first child request is read, and only when its request_json is
                    // non-blank.
                    if (submitRevivalDGHResponseRes.child_sr_requests != null && submitRevivalDGHResponseRes.child_sr_requests.isNullOrEmpty()
                            .not()
                    ) {
                        if (submitRevivalDGHResponseRes.child_sr_requests!![0].request_json.isNullOrBlank()
                                .not()
                        ) {
                            val jsonObject =
                                JSONObject(submitRevivalDGHResponseRes.child_sr_requests!![0].request_json!!)
                            // getJSONArray and getString throw JSONException when a key is
                            // missing; the catch below only logs, so a missing Medicals key leaves
                            // both tpaLink and medicalFlagValue null.
                            val mArray: JSONArray = jsonObject.getJSONArray("Medicals")
                            tpaLink = jsonObject.getString("TPADetails")
                            if (mArray.length() > 0) {
                                // Each pass overwrites the flag, so for entries flagged
                                // "NonMedical" then "Medical" the stored value is "Medical" and
                                // the booking label is shown.
                                for (i in 0 until mArray.length()) {
                                    medicalFlagValue =
                                        mArray.getJSONObject(i).getString("MedicalFlag")
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d(
                        "Pay Success or failure",
                        "Pay Success or failure Exception"
                    )
                }
                // The revival label becomes Book Medical Appointment once the parsed flag is
                // non-blank and not "NonMedical".
                if (medicalFlagValue.isNullOrBlank().not()) {
                    if (medicalFlagValue != "NonMedical") {
                        binding.buttonProcess.text =
                            getString(R.string.book_medical_appointment)
                    }
                }
                // srn_no must be non-null here; the !! throws NullPointerException otherwise,
                // because this line sits outside the try block.
                val statusMsg = submitRevivalDGHResponseRes.status_msg!!
                val srnNo = submitRevivalDGHResponseRes.srn_no!!
                showMyAlert(statusMsg, srnNo)
            }
        }
    }

    /**
     * A status_code of "200", compared ignoring case, selects the success layout; any other value,
     * null included, shows the failure layout with its own message.
     */
    private fun loadPageData(receiptDetailsRes: ReceiptDetailsRes) {
        if ("200".equals(receiptDetailsRes.status_code, true)) {
            binding.layoutSuccess.visibility = View.VISIBLE
            binding.layoutFailed.visibility = View.GONE
            val amount = when {
                receiptDetailsRes.transAmt.isNullOrBlank()
                    .not() -> receiptDetailsRes.transAmt.toString().toDouble()
                else -> 0.00
            }
            val msg = "Your payment of " + resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                amount.toString()
            ) + " was successfully completed."
            // Holds the scenario-specific second message; it stays empty when scenario is null or
            // matches none of the three cases.
            val msg2 = SpannableStringBuilder()
            if (scenario != null) {
                msg2.append("")
                if (scenario.equals(getString(R.string.renewal), true)) {
                    msg2.append(resources.getString(R.string.premium_receipt_msg))
                    msg2.append("\n\n")
                } else if (scenario.equals(getString(R.string.revival), true)) {
                    msg2.append(resources.getString(R.string.revival_receipt_msg))
                    msg2.append("\n\n")
                    msg2.append(getString(R.string.premium_receipt_for_policies))
                    msg2.append(" ")
                    // Policy numbers are joined and the trailing separator removed: receipts for
                    // A1 and B2 give "A1 & B2 & ", which becomes "A1 & B2".
                    var policyNoStr = ""
                    if (receiptDetailsRes.receiptDtls.isNullOrEmpty().not()) {
                        receiptDetailsRes.receiptDtls!!.forEach {
                            policyNoStr += it.policy_no + " & "
                        }
                    }
                    msg2.append(policyNoStr.removeSuffix(" & ").trim())
                    msg2.append(" ")
                    msg2.append(getString(R.string.will_be_generated_post_revival_process_completion))
                    msg2.append("\n")
                    // A grid list stored earlier through TinyDB is shown directly; only when none
                    // is stored does the screen ask the server.
                    val medicalGridListTemp = TinyDB(myContext).getMedicalGridList()
                    if (medicalGridListTemp.isNullOrEmpty()
                            .not()
                    ) {
                        binding.includeGridLayout.tvMedicalGridNote.text =
                            myContext.getString(R.string.medical_grid_note)
                        try {
                            binding.includeGridLayout.gridMainLL.visibility = View.VISIBLE
                            binding.includeGridLayout.gridDetailsRecycler.layoutManager =
                                LinearLayoutManager(
                                    activity,
                                    RecyclerView.VERTICAL, false
                                )
                            // The stored list is cast to ArrayList<SummaryListParams> and shown as
                            // is, without the header row that callMedicalGridAPI adds; the empty
                            // catch below leaves the grid visible but unfilled if the adapter
                            // setup throws.
                            val myAdapter: MedicalGridDetailsAdapter =
                                MedicalGridDetailsAdapter(
                                    myContext,
                                    medicalGridListTemp as ArrayList<SummaryListParams>
                                )
                            binding.includeGridLayout.gridDetailsRecycler.adapter = myAdapter
                        } catch (e: Exception) {
                        }
                    } else {
                        // Without receipts the grid is asked for the application's policy.
                        callMedicalGridAPI(receiptDetailsRes.receiptDtls.orEmpty())
                    }
                } else if (scenario.equals(getString(R.string.top_up_premium), true)) {
                    msg2.append(
                        resources.getString(R.string.premium_acknowlegement_are_also_sent_on_your_registered_email_and_mobile_no) + "\n\n" + resources.getString(
                            R.string.toup_up_premium_request_completed_successfully
                        )
                    )
                }
            }
            // These lookups go through requireView(), so loadPageData must run after onCreateView
            // has returned a view.
            requireView().findViewById<AppCompatTextView>(R.id.paymentSuccessMsg).text =
                msg
            requireView().findViewById<AppCompatTextView>(R.id.receiptSentMsgTV).text = msg2
            // The second message is shown for top-up, renewal and revival alike; for any other
            // scenario it keeps the visibility set in the layout.
            if (scenario != null) {
                if (scenario.equals(getString(R.string.top_up_premium), true)) {
                    requireView().findViewById<AppCompatTextView>(R.id.receiptSentMsgTV).visibility =
                        View.VISIBLE
                } else if (scenario.equals(
                        getString(R.string.renewal),
                        true
                    ) || scenario.equals(getString(R.string.revival), true)
                ) {
                    requireView().findViewById<AppCompatTextView>(R.id.receiptSentMsgTV).visibility =
                        View.VISIBLE
                }
            }
            requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL, false
                )
            val adapterList: ArrayList<ReceiptDetailsRes> = arrayListOf()
            if (receiptDetailsRes.receiptDtls.isNullOrEmpty().not()) {
                // Records this fragment's name in AppConstants.Constants before the receipt list
                // is built.
                AppConstants.Constants.setFragmentOnTransition("PaySuccessOrFailureFragment")
                // The receipts are cast to ArrayList, and itemClicked is passed as the row
                // callback, so tapping a row starts that receipt's download.
                adapter = PolicyReceiptsListAdapter(
                    receiptDetailsRes.receiptDtls!! as ArrayList<ReceiptDtls>,
                    ::itemClicked
                )
                requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).adapter =
                    adapter
            }
        } else {
            // The failure layout shows only the amount message; no receipt list or grid is set up.
            binding.layoutSuccess.visibility = View.GONE
            binding.layoutFailed.visibility = View.VISIBLE
            val amount = when {
                receiptDetailsRes.transAmt.isNullOrBlank()
                    .not() -> receiptDetailsRes.transAmt.toString().toDouble()
                else -> 0.00
            }
            val msg = "Your payment of " + resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                amount.toString()
            ) + " was unsuccessful."
            requireView().findViewById<AppCompatTextView>(R.id.failPaymentMessage).text =
                msg
        }
    }

    /**
     * Month index 2 (March) with YEAR 2024 yields "2023-2024", while month index 3 (April) of the
     * same year yields "2024-2025"; the initial string is returned only if reading the calendar
     * throws.
     */
    private fun getFinancialYear(): String {
        var financialYear = "2022-2023"
        try {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = Date()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            // Calendar.MONTH is zero-based, so month > 2 means April onward. For year Y, April to
            // December gives "Y-(Y+1)" and January to March gives "(Y-1)-Y".
            financialYear = if (month > 2) {
                "$year-${year + 1}"
            } else {
                "${year - 1}-$year"
            }
        } catch (e: Exception) {
        }
        return financialYear
    }

    /**
     * A receipt with a blank or null rcpt_no shows a data-not-available dialog and sends nothing;
     * otherwise it builds a one-receipt DownloadsReq and passes it to callDownloads.
     */
    private fun itemClicked(receiptDtls: ReceiptDtls) {
        if (receiptDtls.rcpt_no.isNullOrBlank().not()) {
            receiptsList.clear()
            receiptDtls.rcpt_no?.let { receiptsList.add(it) }
            val downloadsReqObj = DownloadsReq()
            downloadsReqObj.communicationName =
                getString(R.string.download_pr_communication_id)
            downloadsReqObj.datasource_routine =
                getString(R.string.premium_u_receipt)
            // The financial year comes from the device's current date, not from the receipt
            // itself.
            downloadsReqObj.financeYear = getFinancialYear()
            // The flag is the download label lowercased with the device's default locale.
            downloadsReqObj.flag = getString(R.string.download).lowercase(Locale.getDefault())
            downloadsReqObj.operation_type = ""
            downloadsReqObj.policyNo = receiptDtls.policy_no
            downloadsReqObj.receiptNo = receiptDtls.rcpt_no
            downloadsReqObj.receiptNumbers = receiptsList
            downloadsReqObj.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            downloadsReqObj.srn_no = ""
            downloadsReqObj.tollNumber = ""
            callDownloads(downloadsReqObj)
        } else {
            // Both dialog callbacks are empty, so the dialog only informs and closes.
            val dialogUtility = DialogUtility()
            dialogUtility.showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                getString(R.string.data_not_available),
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {
                    }
                }
            )
        }
    }

    /**
     * buttonProcess acts only for the three named scenarios; with a null or other scenario, shown
     * with the revival-initiation label, a click does nothing here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonProcess -> {
                if (scenario != null) {
                    if (scenario.equals(getString(R.string.top_up_premium), true) ||
                        scenario.equals(getString(R.string.renewal), true) ||
                        scenario.equals(getString(R.string.revival), true)
                    ) {
                        try {
                            // The booking path is chosen by the button text, which
                            // onActivityCreated sets from the same string resource; any other
                            // label leads to the feedback questions.
                            if (binding.buttonProcess.text == getString(R.string.book_medical_appointment)) {
                                // With a blank booking link the click does nothing and no feedback
                                // dialog appears.
                                if (tpaLink.isNullOrBlank().not()) {
                                    val intent =
                                        Intent(
                                            activity,
                                            WebViewActivity::class.java
                                        )
                                    intent.putExtra(
                                        AppConstants.URLConstants.KEY_URL,
                                        tpaLink
                                    )
                                    startActivity(intent)
                                }
                            } else {
                                callGetFeedbackQue()
                            }
                        } catch (e: Exception) {
                            Log.d(
                                "Pay Success or failure",
                                "Pay Success or failure Exception"
                            )
                        }
                    }
                }
            }
            // Retry goes to the home screen whatever the scenario.
            R.id.buttonRetry -> {
                NavUtil.navToHome(myContext)
            }
            else -> {}
        }
    }

    /**
     * Offline, it only shows a toast. Online, it shows progress and observes the request with the
     * activity as lifecycle owner, so the observer outlives this fragment's view, and each call
     * adds another observer.
     */
    private fun callGetFeedbackQue() {
        val isInternetAvailable: Boolean = Utility.isInternetAvailable(myContext)
        when {
            isInternetAvailable.not() -> {
                val internetErrorMesg =
                    myContext.resources.getString(R.string.label_network_error)
                Utility.toast(myContext, internetErrorMesg)
            }
            else -> {
                (myContext as MainActivity).showHideProgress(true)
                val feedbackQueReq = FeedbackQueReq()
                TinyDB(myContext).getPolicyProfileData()
                feedbackQueReq.preloginflag = ""
                feedbackQueReq.module =
                    AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK_REVIVAL
                laViewModel.getFeedbackQuestions(feedbackQueReq, myContext)
                    .observe(
                        myContext as MainActivity,
                        Observer { result ->
                            when (result.status) {
                                Status.SUCCESS -> {
                                    val feedBackQueRes: FeedbackQueRes =
                                        result.data as FeedbackQueRes
                                    // In every SUCCESS outcome a feedback dialog opens: with the
                                    // returned list when status_code is "200" and status is
                                    // "Success", both ignoring case, and with an empty list
                                    // otherwise.
                                    when {
                                        "200".equals(
                                            feedBackQueRes.status_code.toString(),
                                            true
                                        ) -> {
                                            when {
                                                "Success".equals(
                                                    feedBackQueRes.status.toString(),
                                                    true
                                                ) ->
                                                    {
                                                        (myContext as MainActivity).showHideProgress(
                                                            false
                                                        )
                                                        DialogUtility().displayFeedBackAlert(
                                                            myContext,
                                                            feedBackQueRes.feedbackList as ArrayList<Feedback>?,
                                                            laViewModel,
                                                            true
                                                        )
                                                    }
                                                else -> {
                                                    (myContext as MainActivity).showHideProgress(
                                                        false
                                                    )
                                                    DialogUtility().displayFeedBackAlert(
                                                        myContext,
                                                        arrayListOf(),
                                                        laViewModel,
                                                        true
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            (myContext as MainActivity).showHideProgress(false)
                                            DialogUtility().displayFeedBackAlert(
                                                myContext,
                                                arrayListOf(),
                                                laViewModel,
                                                true
                                            )
                                        }
                                    }
                                }
                                // LOADING keeps progress on; ERROR only hides it, and no dialog or
                                // message is shown.
                                Status.LOADING -> {
                                    (myContext as MainActivity).showHideProgress(true)
                                }
                                Status.ERROR -> {
                                    (myContext as MainActivity).showHideProgress(false)
                                }
                                else -> {}
                            }
                        }
                    )
            }
        }
    }

    /**
     * The network check uses requireActivity(), so the fragment must be attached. fetchDownloads
     * runs on the IO dispatcher; any exception it throws returns through withContext to the
     * Main-dispatcher coroutine, where the progress indicator is hidden.
     */
    private fun callDownloads(downloadsReqObj: DownloadsReq) {
        val isInternetAvailable: Boolean =
            Utility.isInternetAvailable(requireActivity())
        when {
            isInternetAvailable.not() -> {
                val internetErrorMsg =
                    requireActivity().resources.getString(R.string.label_network_error)
                Utility.toast(myContext, internetErrorMsg)
            }
            else -> {
                (myContext as MainActivity).showHideProgress(true)
                val downloadsService =
                    DownloadsService()
                // The scope is created per call and is not tied to the fragment's lifecycle, so
                // the request keeps running after the view is destroyed.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        withContext(Dispatchers.IO) {
                            fetchDownloads(
                                downloadsService,
                                downloadsReqObj
                            )
                        }
                    } catch (e: Exception) {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
        }
    }

    /**
     * On Android 6.0 and later each call first stores itself, with the same arguments, as
     * pendingDownload, then returns early if a storage or media permission is denied. A non-empty
     * pdfDataList wins over pdfData; each list entry needs non-null pdfdata and receipt, or the !!
     * throws. With both inputs empty nothing is saved.
     */
    internal fun performDownloadFileAction(
        pdfDataList: List<PDFDataList>? = null,
        pdfData: String? = null,
        doOpenFile: Boolean? = true
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaying this closure runs the whole permission check again, so a permission still
            // denied makes it ask again instead of saving.
            pendingDownload = { performDownloadFileAction(pdfDataList, pdfData, doOpenFile) }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        // This returns without saving anything yet. The grant result comes back
                        // under request code 1001, and onRequestPermissionsResult saves it then.
                        requestPermissions(
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            1001
                        )
                        return
                    }
                }
            }
            // On Android 13 and later the three media permissions are checked in turn, and any
            // single denial requests all three under code 1001; the replay in
            // onRequestPermissionsResult needs every one of them granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            "android.permission.READ_MEDIA_IMAGES"
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_AUDIO",
                                "android.permission.READ_MEDIA_VIDEO"
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            "android.permission.READ_MEDIA_AUDIO"
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_AUDIO",
                                "android.permission.READ_MEDIA_VIDEO"
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            "android.permission.READ_MEDIA_VIDEO"
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_AUDIO",
                                "android.permission.READ_MEDIA_VIDEO"
                            ),
                            1001
                        )
                        return
                    }
                }
            }
            // Each savePdf call overwrites the shared file path and shows a new snackbar, so after
            // a list of two receipts the path and the Open File action point to the second file.
            if (!pdfDataList.isNullOrEmpty()) {
                pdfDataList.forEach {
                    savePdf(it.pdfdata!!, it.receipt!!, "pdf")
                }
            } else {
                if (!pdfData.isNullOrBlank()) {
                    savePdf(pdfData, getRandomString(6), "pdf")
                }
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so saving starts at once
            // with the same list-before-single rule.
            if (!pdfDataList.isNullOrEmpty()) {
                pdfDataList.forEach {
                    savePdf(it.pdfdata!!, it.receipt!!, "pdf")
                }
            } else {
                if (!pdfData.isNullOrBlank()) {
                    savePdf(pdfData, getRandomString(6), "pdf")
                }
            }
        }
    }

    /**
     * Only request code 1001 with a non-empty result and every permission granted replays
     * pendingDownload; a denial or a cancelled dialog with empty results leaves it stored and
     * saves nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            pendingDownload?.invoke()
        }
    }

    /**
     * The file is written by Utility under the folder named by the doc_location string. Only a
     * true filStatus with a non-empty path stores the path globally and opens it; any other result
     * is ignored without a message.
     */
    private fun savePdf(base64Str: String, filename: String, ext: String) {
        val location = getString(R.string.doc_location)
        val file = Utility.getFileFromBase64AndSaveInSDCard(
            base64Str,
            filename,
            ext,
            location,
            myContext
        )

        if (file != null) {
            if (file.filStatus && !TextUtils.isEmpty(file.filePath)) {
                AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = file.filePath!!
                openPDF(filename)
            }
        }
    }

    /**
     * Reads the global path that savePdf just set and copies that file into Downloads under
     * fileName; a failed copy is swallowed and the success snackbar is still shown.
     */
    private fun openPDF(fileName: String? = null) {
        val pdfFile = File(
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD
        )
        try {
            Utility.copyFileToDownloads(myContext, pdfFile, fileName)
        } catch (e: Exception) {
        }
        showSnackBar()
    }

    /**
     * The bar stays until dismissed. It is moved to the top by copying its layout params into
     * LinearLayout params; if that throws, the catch leaves it at its default position and it is
     * still shown.
     */
    private fun showSnackBar() {
        val mySnack: Snackbar = Snackbar
            .make(
                binding.mailRL, "File Successfully Downloaded",
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
        try {
            val snackView: View = mySnack.view
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(snackView.layoutParams)
            params.gravity = Gravity.TOP
            snackView.setPadding(0, 10, 0, 0)
            snackView.layoutParams = params
            mySnack.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        } catch (e: Exception) {
        }
        // The action reads FILE_PATH_TO_DOWNLOAD when tapped, not when the bar was made, so a
        // later download changes which file opens.
        mySnack.setAction("Open File", View.OnClickListener { openPDFDocument() })
        mySnack.show()
    }

    /**
     * The authority string must match a FileProvider declared by the app for getUriForFile to
     * build a content URI; only ActivityNotFoundException is caught, which leads to a toast and
     * the in-app ViewPDFActivity.
     */
    private fun openPDFDocument() {
        try {
            val uri: Uri = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
            )
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(uri, "application/pdf")
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI
            // without the app's storage access.
            viewIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myContext.startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            // This catch is executed if the user does not have a PDF reader installed on the device
            Toast.makeText(myContext, "No PDF Viewer Installed", Toast.LENGTH_SHORT).show()
            val intentPdf: Intent =
                Intent(
                    (myContext as MainActivity),
                    ViewPDFActivity::class.java
                )
            (myContext as MainActivity).startActivity(intentPdf)
        }
    }

    /**
     * Builds a name of decimal digits only, drawing each one from a new SecureRandom; a size of 6
     * gives one of 1,000,000 names, such as "048213".
     */
    private fun getRandomString(sizeOfRandomString: Int): String {
        val ALLOWED_CHARACTERS = "0123456789"
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString)
            sb.append(ALLOWED_CHARACTERS[SecureRandom().nextInt(ALLOWED_CHARACTERS.length)])
        return sb.toString()
    }

    /**
     * Decodes the Base64 text and writes it over any earlier file at
     * Downloads/Statement<fileName>_.pdf, so "test" becomes Statementtest_.pdf. Invalid Base64
     * makes Base64.decode throw IllegalArgumentException, and write errors surface as IOException.
     */
    @Throws(IOException::class)
    private fun convertBase64StringToPdfAndStoreIt(
        base64PDf: String,
        fileName: String,
        doRedirect: Boolean? = true
    ) {
        Log.e("base64PDf", base64PDf)
        val dwldsPath = File(
            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/Statement" + fileName + "_.pdf")
        )
        val pdfAsBytes: ByteArray = Base64.decode(base64PDf, Base64.DEFAULT)
        Log.e("byteArray", "" + pdfAsBytes)
        val os = FileOutputStream(dwldsPath, false)
        os.write(pdfAsBytes)
        os.flush()
        os.close()
        if (dwldsPath.exists()) {
            Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show()
            // Rebuilds the same path used for writing, so the viewer opens the file just saved.
            val downloadedFile = File(
                (Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                    .toString() + "/Statement" + fileName).toString() + "_.pdf"
            )
            val intent = Intent(Intent.ACTION_VIEW)
            val filePath = downloadedFile.absolutePath
            // Below Android 7.0 a plain file URI is used; from 7.0 on a content URI from the
            // "<package>.provider" authority is needed, because the platform rejects file URIs
            // shared with other apps.
            val downloadedUri: Uri = if (Build.VERSION.SDK_INT
                < Build.VERSION_CODES.N
            ) {
                Uri.fromFile(downloadedFile)
            } else {
                val file = File(filePath)
                FileProvider.getUriForFile(
                    myContext as AppCompatActivity,
                    myContext.applicationContext.packageName + ".provider", file
                )
            }
            intent.setDataAndType(downloadedUri, "application/pdf")
            // FLAG_ACTIVITY_NEW_TASK lets the viewer start as a separate task; the viewer launches
            // only when doRedirect is true.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (doRedirect == true) {
                    myContext.startActivity(intent)
                }
            } catch (e: Exception) {
                Toast.makeText(context, "No app found to view file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The receipt number comes from the first receipt in objectVal; a missing objectVal, an empty
     * list, a blank number or a failed cast all leave it blank.
     */
    private fun callTopUPPremiumSRService() {
        if (objectVal2 != null) {
            topUpPremiumSrReqObj = objectVal2 as TopUpPremiumSrReq
            var receiptNumber = ""
            if (objectVal != null) {
                try {
                    val receiptDetailsRes = objectVal as ReceiptDetailsRes
                    if (receiptDetailsRes.receiptDtls.isNullOrEmpty().not()) {
                        if (receiptDetailsRes.receiptDtls!![0].rcpt_no.isNullOrBlank()
                                .not()
                        ) {
                            receiptNumber = receiptDetailsRes.receiptDtls!![0].rcpt_no!!
                        } else {
                            receiptNumber = ""
                        }
                    } else {
                        receiptNumber = ""
                    }
                } catch (e: Exception) {
                    receiptNumber = ""
                }
            }
            // A blank receipt number means the top-up cannot be sent: a failure dialog appears,
            // and its OK button returns to a refreshed home screen. For example, a null objectVal
            // ends here.
            if (receiptNumber.isBlank()) {
                var message =
                    getString(R.string._could_not_be_updated_as_receipt_generation_failed)
                var srnMsg = ""
                // The SR number comes from the shared AppConstants value; when it is non-blank the
                // dialog gets an extra "Sr No.<value> " line.
                if (AppConstants.Constants.TOPUP_SR_NO.isNullOrBlank().not()) {
                    srnMsg = AppConstants.Constants.TOPUP_SR_NO;
                }
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    getString(R.string.failure),
                    message.trim(), resources.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                            NavUtil.navToHomeRefresh(myContext);
                        }

                        override fun onNo() {

                        }

                    }, if (srnMsg.isNullOrBlank()
                        .not()
                ) "Sr No.$srnMsg " else ""
                )
            } else {
                // is_opus_policy is compared to the y string ignoring case; opus policies get only
                // the receipt number, others also get the shared SR number and an SR-available
                // flag.
                if (topUpPremiumSrReqObj!!.is_opus_policy.equals(getString(R.string.y), true)) {
                    topUpPremiumSrReqObj!!.receipt_Number = receiptNumber
                } else {
                    topUpPremiumSrReqObj!!.receipt_Number = receiptNumber
                    topUpPremiumSrReqObj!!.srNo = AppConstants.Constants.TOPUP_SR_NO
                    topUpPremiumSrReqObj!!.isSRAvailable = getString(R.string.y)
                }
                (myContext as MainActivity).showHideProgress(true)
                val topupService =
                    TopupService()
                // fetchTopUpPremium runs on the IO dispatcher; an exception it throws hides
                // progress and shows a generic 500 service error through
                // Utility.validateServiceErrors.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        withContext(Dispatchers.IO) {
                            fetchTopUpPremium(
                                topupService
                            )
                        }
                    } catch (e: Exception) {
                        (myContext as MainActivity).showHideProgress(false)
                        Utility.validateServiceErrors(
                            myContext, "500",
                            "Unable to process your request, please retry after sometime.", false
                        )
                    }
                }
            }
        }
    }

    /**
     * A null or empty message is replaced by a default sentence, and a null or empty SR number
     * omits the SR line; srNum "1" gives "Sr No.1 ". Both dialog callbacks are empty.
     */
    fun showMyAlert(
        descMsg: String?,
        srNum: String?
    ) {
        val srNumber = if (srNum == "" || srNum == null) "" else srNum
        val desc = if (descMsg == "" || descMsg == null) {
            " has been generated and request has been updated successfully."
        } else {
            descMsg
        }
        DialogUtility().showSuccessAlertDialog(
            myContext,
            getString(R.string.success),
            desc.trim(), resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }

                override fun onNo() {
                }
            }, if (srNumber.isNullOrBlank().not()) "Sr No.$srNumber " else ""
        )
    }

    /**
     * The fragment must be attached: a null activity makes the cast to NotificationManager throw.
     * Creating the channel again with the same id does not duplicate it, and notification id 0
     * replaces any earlier one.
     */
    private fun showDownloadNotification(filePath: String) {
        val notificationManager =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "LA_ANDROID",
                "LIFE_ASSIST",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "LA_ANDROID_PS"
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(myContext, "LA_ANDROID")
            .setSmallIcon(R.drawable.ic_downlaod_blue)
            .setContentTitle("File Successfully Downloaded")
            .setContentText("Location: $filePath")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("Location: $filePath")
            )
            .setAutoCancel(true)
        val intent = Intent(myContext, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; tapping the
        // notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            myContext,
            0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        notificationManager.notify(0, builder.build())
    }

    /**
     * The policy number comes from the first receipt when any are given. Only a SUCCESS result
     * with status_code "200" and status "Success" fills the grid; other outcomes just hide
     * progress. The outer catch swallows anything thrown before the observer is attached.
     */
    private fun callMedicalGridAPI(receiptData: List<ReceiptDtls>) {
        try {
            val isInternetAvailable: Boolean = Utility.isInternetAvailable(myContext)
            when {
                isInternetAvailable.not() -> {
                    val internetErrorMesg =
                        myContext.resources.getString(R.string.label_network_error)
                    Utility.toast(myContext, internetErrorMesg)
                }
                else -> {
                    (myContext as MainActivity).showHideProgress(true)
                    val medicalDGHGridReq =
                        MedicalDGHGridReq()
                    when {
                        receiptData.isNullOrEmpty().not() -> {
                            medicalDGHGridReq.policy_no = receiptData[0].policy_no
                        }
                        else -> {
                            medicalDGHGridReq.policy_no =
                                AppConstants.Constants.POLICY_FOR_APPLICATION
                        }
                    }
                    medicalDGHGridReq.request_source =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    laViewModel.getMedicalGridDetails(medicalDGHGridReq, myContext)
                        .observe(
                            myContext as MainActivity,
                            Observer { result ->
                                when (result.status) {
                                    Status.SUCCESS -> {
                                        val medicalDGHGridRes: MedicalDGHGridRes =
                                            result.data as MedicalDGHGridRes
                                        when {
                                            ("200".equals(
                                                medicalDGHGridRes.status_code.toString(),
                                                true
                                            ) && "Success".equals(
                                                medicalDGHGridRes.status.toString(),
                                                true
                                            )) -> {
                                                (myContext as MainActivity).showHideProgress(
                                                    false
                                                )
                                                val medicalGridDetails =
                                                    MedicalGridDetails()
                                                // When receipts exist, the stored policy list is
                                                // narrowed to entries whose policy_ref matches the
                                                // first receipt's policy number, ignoring case;
                                                // otherwise it stays empty.
                                                var policyDetailsList: ArrayList<PolicyDetails> =
                                                    arrayListOf()
                                                if (receiptData.isNullOrEmpty().not()) {
                                                    val policyDetailsListTemp =
                                                        TinyDB(myContext).getPolicyList()
                                                    if (policyDetailsListTemp.isNullOrEmpty()
                                                            .not()
                                                    ) {
                                                        policyDetailsList =
                                                            (policyDetailsListTemp as ArrayList<PolicyDetails>).filter {
                                                                it.policy_ref.equals(
                                                                    receiptData[0].policy_no,
                                                                    true
                                                                )
                                                            } as ArrayList<PolicyDetails>
                                                    }
                                                }
                                                medicalGridDetails.policyDetails =
                                                    policyDetailsList
                                                val summaryList: ArrayList<SummaryListParams> =
                                                    arrayListOf()
                                                if (medicalDGHGridRes.dgh_populate_list.isNullOrEmpty()
                                                        .not()
                                                ) {
                                                    // Both columns of each row take the same req_desc,
                                                    // so entries "ECG" and "HbA1c" give the rows ECG/ECG
                                                    // and HbA1c/HbA1c.
                                                    medicalDGHGridRes.dgh_populate_list!!.forEach {
                                                        summaryList.add(
                                                            SummaryListParams(
                                                                it.req_desc,
                                                                it.req_desc
                                                            )
                                                        )
                                                    }
                                                }
                                                medicalGridDetails.medicalGridDocs = summaryList
                                                binding.includeGridLayout.tvMedicalGridNote.text =
                                                    myContext.getString(R.string.medical_grid_note)
                                                try {
                                                    // An empty populate list leaves the grid hidden;
                                                    // otherwise a header row is put ahead of the
                                                    // returned rows before the adapter is attached.
                                                    if (medicalGridDetails.medicalGridDocs.isNullOrEmpty()
                                                            .not()
                                                    ) {
                                                        binding.includeGridLayout.gridMainLL.visibility =
                                                            View.VISIBLE
                                                        val medicalDocs: ArrayList<SummaryListParams> =
                                                            arrayListOf()
                                                        medicalDocs.add(
                                                            SummaryListParams(
                                                                "Test Name", "Test Type"
                                                            )
                                                        )
                                                        medicalDocs.addAll(
                                                            medicalGridDetails.medicalGridDocs!!
                                                        )
                                                        binding.includeGridLayout.gridDetailsRecycler.layoutManager =
                                                            LinearLayoutManager(
                                                                activity,
                                                                RecyclerView.VERTICAL, false
                                                            )
                                                        val myAdapter: MedicalGridDetailsAdapter =
                                                            MedicalGridDetailsAdapter(
                                                                myContext,
                                                                medicalDocs
                                                            )
                                                        binding.includeGridLayout.gridDetailsRecycler.adapter =
                                                            myAdapter
                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }
                                            else -> {
                                                (myContext as MainActivity).showHideProgress(
                                                    false
                                                )
                                            }
                                        }
                                    }
                                    Status.LOADING -> {
                                        (myContext as MainActivity).showHideProgress(true)
                                    }
                                    Status.ERROR -> {
                                        (myContext as MainActivity).showHideProgress(false)
                                    }
                                    else -> {}
                                }
                            }
                        )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs private members by numeric action id so tests can reach them. Action 2 returns the
     * financial year; every other id returns an empty string, and unknown ids do nothing.
     */
    @Throws(IOException::class)
    fun unitTestInitiation(actionId: Int): Any {
        var reloadPayload = ""
        var submitRevivalDGHResponseRes = SubmitRevivalDGHResponseRes()
        submitRevivalDGHResponseRes.status_msg = "Error"
        when (actionId) {
            // Shows a notification and a success alert, opens the stored path and builds a
            // ten-digit random name.
            1 -> {
                showDownloadNotification("Environment.DIRECTORY_DOWNLOADS/Statement/fileName.pdf")
                showMyAlert("File has been generated", "1")
                openPDF("Test")
                getRandomString(10)
            }
            2 -> {
                reloadPayload = getFinancialYear()
            }
            // Sets the booking label and a link, then clicks the process and retry buttons in
            // turn.
            3 -> {
                binding.buttonProcess.text = "Book Medical Appointment"
                tpaLink = "http://www.testmy.com";
                onClick(binding.buttonProcess)
                onClick(binding.buttonRetry)
            }
            // The first click has no receipt number and shows the not-available dialog; the
            // second, with a number set, builds a download request.
            4 -> {
                val dtls = ReceiptDtls()
                itemClicked(dtls)
                dtls.rcpt_no = "RCP-UOA-1630071081100"
                itemClicked(dtls)
            }
            // Runs the save, direct-write and permission-checked download paths with a fixed
            // Base64 payload; the direct write runs once without opening a viewer and once with
            // it.
            5 -> {
                savePdf("base64", "Environment.DIRECTORY_DOWNLOADS/Statement/fileName.pdf", "pdf")
                val base64PdfString = "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\n" +
                        "bmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\n" +
                        "ZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\n" +
                        "cyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\n" +
                        "Q3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20="
                val pdfFileName = "test"
                convertBase64StringToPdfAndStoreIt(base64PdfString, pdfFileName, false)
                convertBase64StringToPdfAndStoreIt(base64PdfString, pdfFileName, true)
                performDownloadFileAction(pdfData = base64PdfString)
            }
            6 -> {
                // With both inputs null only the permission check runs, and nothing is saved.
                performDownloadFileAction(null,null, true)
            }
            // Loads a success page with amount "20000" and no receipts, so no receipt adapter is
            // set.
            7 -> {
                val responseDetails = ReceiptDetailsRes()
                responseDetails.status_code = "200"
                responseDetails.transAmt = "20000"
                loadPageData(responseDetails)
            }
            8 -> {
                callTopUPPremiumSRService()
            }
            9 -> {
                callDownloads(DownloadsReq())
            }
        }
        return reloadPayload
    }
}
