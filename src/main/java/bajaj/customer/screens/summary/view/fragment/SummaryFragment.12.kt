package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.payYourPremium.models.MedicalGridDetails
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.TOPUP_PAYMENT_FLAG
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.USER_ID
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.fragmentOnTransition
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.PolicyDetails
import pojo.SubmitRevivalDGHResponseReq

/**
 * Summary screen that follows up on returns from the browser payment and mandate flows and runs
 * the DGH medical grid and submission calls. myContext must be set before any of these run, and it
 * is cast to MainActivity to show or hide the loader.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {
    lateinit var myContext: Context
    private val CHROME_CUSTOM_TAB_REQUEST_CODE: Int
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP: Int
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL: Int


    /**
     * The result is routed by request code alone. resultCode and data are never read, so a
     * cancelled flow triggers the same follow-up as a completed one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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
                // Any other request code shows the failure alert, but only when the current
                // transition is a payment frequency change.
                if (fragmentOnTransition.equals(resources.getString(R.string.payment_frequency_change))) {
                    displayMandateFailureAlert()
                }
            }

        }
        // super is called only after the follow-up has been dispatched.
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
        // Top-up is the default. A revival replaces it with the multi-policy flag or the single
        // renewal flag, depending on MULTI_POLICY_SELECTED.
        var paymentType = TOPUP_PAYMENT_FLAG
        val revivalServices = RevivalServices()
        if (isRevival) {
            paymentType = if (AppConstants.Constants.MULTI_POLICY_SELECTED) {
                AppConstants.Constants.MULTI_RN_POL_FLAG
            } else {
                AppConstants.Constants.RENEWAL_PAYMENT_FLAG
            }
        }
        // The scope runs on Main so the catch can hide the loader on the UI thread. Only the fetch
        // itself moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchReceiptDetails(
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


    private fun callMedicalGridAPI(submitRevivalDGHResponseReq: SubmitRevivalDGHResponseReq) {
        try {
            // When offline, the method shows a toast and returns before building any request or
            // changing the loader.
            if (!Utility.isInternetAvailable(myContext)) {
                Utility.toast(
                    myContext,
                    myContext.resources.getString(bajaj.customer.screens.R.string.label_network_error)
                )
                return
            }
            val medicalGridReq = MedicalDGHGridReq()
            // Falls back to POLICY_FOR_APPLICATION when policy_no is null or blank.
            medicalGridReq.policy_no =
                if (!submitRevivalDGHResponseReq.policy_no
                        .isNullOrBlank()
                ) submitRevivalDGHResponseReq.policy_no else AppConstants.Constants.POLICY_FOR_APPLICATION
            medicalGridReq.request_source = APPLICATION_SOURCE_LIFE_ASSIST
            val medicalDGHRes = getLaViewModel().getMedicalGridDetails(medicalGridReq, myContext)
            // The activity is the lifecycle owner, so updates keep arriving for as long as the
            // activity lives, independent of this fragment.
            medicalDGHRes.observe(
                myContext
                        as MainActivity
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val medicalGridRes = it.data as MedicalDGHGridRes
                        // Both comparisons ignore case on the string forms. For example,
                        // status_code 200 with status "SUCCESS" passes.
                        if (HttpURLConnection.HTTP_OK.toString()
                                .equals("${medicalGridRes.status_code}", true)
                            && "Success".equals("${medicalGridRes.status}", true)
                        ) {
                            /*Hide loader*/
                            (myContext as MainActivity).showHideProgress(false)
                            val medicalGridDetails = MedicalGridDetails()
                            var policy_details_list = ArrayList<PolicyDetails>()
                            // Policy details are filled only when p_input_list is non-empty. The
                            // filter matches policy_ref against the request's policy_no, ignoring
                            // case, and not against the fallback value.
                            if (!submitRevivalDGHResponseReq.p_input_list.isNullOrEmpty()) {
                                val db = TinyDB(myContext)
                                val lapsedPoliciesLis = db.policyList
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
                            if (!medicalGridRes.dgh_populate_list.isNullOrEmpty()) {
                                // Each grid entry uses req_desc for both fields.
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
                                    // A header row goes first, so n grid docs are stored as n + 1
                                    // rows. For example, 3 docs give 4 rows.
                                    medicalTestList.add(
                                        SummaryListParams(
                                            "Test Name",
                                            "Test Type"
                                        )
                                    )
                                    medicalTestList.addAll(medicalGridDocs!!)
                                    val db = TinyDB(myContext)
                                    // The list is written only when at least one doc exists.
                                    // Otherwise any list stored earlier under medical_test_details
                                    // stays as it was.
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
     * The offline check comes before the loader is shown, so an offline return leaves the loader
     * untouched.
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
                    submitDGHInBackground(
                        this@SummaryFragment,
                        revivalService
                    )

                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any exception from the background submission hides the loader and shows a
                // generic error with an empty title.
                Utility.validateServiceErrors(
                    myContext as MainActivity, "",
                    getString(R.string.unable_to_complete_operation)
                )
            }
        }

    }

}
