/*
 * Runs the screen for requesting a loan against an active policy of one product type, with
 * policies read from local TinyDB storage. Choosing a policy in the dropdown loads its rider
 * details and, for non-NRI customers, its loan eligibility, which fills the eligible, outstanding
 * and interest fields and enables Submit. The typed amount is checked against the eligible amount
 * as it changes. Submitting shows a disclaimer, builds a PolicyLoanReq and routes to FATCA update
 * or direct credit, depending on isTaxAssesse and bank details. selectedPolicy must be set and
 * loanDetailsResponse stored before proceedToNext runs, because both are dereferenced there.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPolicyLoanHomePageBinding
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsReq
import com.jetbrains.handson.mpp.mobile.models.LoanEligibilityDetailsRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.OCRDetailsDto
import models.OCRResult
import models.PolicyDetails
import pojo.PolicyLoanReq
import pojo.RiderDetailsRequest
import pojo.SupportingDocumentList
import java.math.BigDecimal

/**
 * Besides the click listener, it receives upload results through
 * DocCommunicatorDummy.setStatusWithDocument and answers back navigation through
 * BackDataLossHandler.isDataLoss.
 */
class PolicyLoanFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    companion object {
        fun newInstance(): PolicyLoanFragment {
            val fragment = PolicyLoanFragment()
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws.
     */
    private lateinit var binding: FragmentPolicyLoanHomePageBinding
    /**
     * Rebuilt by getFirebaseDetails from the shared LADocsList checklist. It stays null until an
     * entry named "FATCA Declaration New" is found, and displayCardsList dereferences it with !!.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * When non-null, setSpinnerVal tries to preselect the dropdown entry equal to its policy_ref.
     */
    private var currentPolicy: PolicyDetails? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Derived in onActivityCreated from the stored resident status. When true, selecting a policy
     * shows the tax-payer choice and an alert instead of fetching eligibility.
     */
    private var isNRI = false
    /**
     * Submit proceeds only when this is true. The amount text watcher and
     * processPolicyLoanDetailsRes both recompute it.
     */
    private var isValidAmount: Boolean = false
    /**
     * Stored only when eligibility returns code "200" and status "Success". proceedToNext reads
     * interest and eligible amount from it with !!.
     */
    private var loanDetailsResponse: LoanEligibilityDetailsRes? = null
    private lateinit var myContext: Context
    /**
     * Whole-rupee outstanding loan. A value above zero triggers the "loan already in process"
     * alert, which leads home.
     */
    private var outstanding_loan_amount = 0
    /**
     * Starts as an empty list in onActivityCreated. Only a rider response with code "200" replaces
     * it. It is shown in the policy info dialog.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Copied into AppConstants.Constants.fragmentOnTransition before each navigation out of this
     * screen.
     */
    private lateinit var screenMode: String
    /**
     * lateinit. Assigned only in setItemValue when a stored policy's ref equals the chosen ref, so
     * any read before a successful selection throws.
     */
    private lateinit var selectedPolicy: PolicyDetails
    /**
     * Parallel to policyDropdownNameValues: index i in both lists refers to the same policy. This
     * list holds "ref-name" display text, the other holds the bare ref.
     */
    private var policyDropdownValues: ArrayList<String> = ArrayList()
    private var policyDropdownNameValues: ArrayList<String> = ArrayList()
    /**
     * Active policies of the required product type. setItemValue searches it by policy_ref.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Replaced when the profile call succeeds. It is passed to the next screens and read by
     * isBankDetailsAvailable.
     */
    private var profileDetailsRes = ProfileDetailsRes()
    /**
     * Pages of uploaded documents keyed by document type name. itemClicked reads it with !! for
     * items marked uploaded.
     */
    var imageMap = HashMap<String, ArrayList<DocumentPageDetails>>()
    /**
     * True sends submission to FATCA update and makes every document in the rebuilt checklist
     * mandatory. False goes to the direct-credit screen.
     */
    private var isTaxAssesse = true
    private var riderDetailsResponse = RiderDetailsResponse()
    /**
     * Any change of the tax-payer choice drops all collected images and rebuilds the checklist,
     * because its mandatory flags depend on isTaxAssesse.
     */
    var radioGroupChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbNo -> {
                    isTaxAssesse = false
                }
                R.id.rbYesTaxPayer -> {
                    isTaxAssesse = true
                }
            }
            // Images gathered under the previous choice are discarded so they cannot be reused
            // against a checklist with different requirements.
            imageMap.clear()
            getFirebaseDetails()
        }
    /**
     * Supporting documents copied into the request in proceedToNext. Each needs non-null content,
     * format and name.
     */
    private var imageVal = ArrayList<SupportingDocumentList>()
    /**
     * -1 until a document card is clicked. setStatusWithDocument passes it to the adapter to mark
     * that card uploaded.
     */
    private var uplodedPosition = -1

    /**
     * Captures the context used by every later call that casts myContext to MainActivity. The host
     * activity must therefore be MainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FragmentPolicyLoanHomePageBinding.inflate(inflater,container,false)
        myContext = requireContext()

        screenMode = getString(R.string.loan_against_policy)
        return binding.root
    }

    /**
     * The order of steps matters: listeners are attached before the radio buttons are checked, the
     * profile and checklist requests start before residency is read, and the dropdown is filled
     * last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.btnSave.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Submit stays disabled until processPolicyLoanDetailsRes receives a successful
        // eligibility response.
        Utility.makeButtonDisable(binding.btnSubmit)

        // Attached before the next two checks, so checking those buttons can run the listener and
        // rebuild the document list.
        binding.rgTaxPayer.setOnCheckedChangeListener(radioGroupChangeListener)
        requireView().findViewById<AppCompatImageView>(R.id.viewPolicyIcon).setOnClickListener(this)
        binding.rbNo.isChecked = true
        binding.rbYesTaxPayer.isChecked = true
        val requestSource: String = getString(R.string.passport)
        val db = TinyDB(myContext)
        val list = db.getPolicyList()
        riderDetailsList = ArrayList<RiderDetails>()

        // Keeps policies whose status and product type match the active and tr strings, ignoring
        // case. Missing or empty storage gives an empty list.
        val activePolicyList = if(!list.isNullOrEmpty()) {
            list.filter {
                it.policy_status.equals(myContext.getString(R.string.active), ignoreCase = true) &&
                        it.product_type.equals(myContext.getString(R.string.tr), ignoreCase = true)
            } as ArrayList<PolicyDetails>
        } else ArrayList()

        if (activePolicyList.isNotEmpty()) {
            allPolicies = activePolicyList

            if (allPolicies.size > 0) {
                for (policy in allPolicies) {
                    // A null policy_ref throws here. Example: ref "123456789" with product name
                    // "Term" shows "123456789-Term" and stores "123456789" at the same index.
                    policyDropdownValues.add(policy.policy_ref!! + "-" + policy.product_name)
                    policyDropdownNameValues.add(policy.policy_ref!!)
                }
            }
        }
        // The profile request, the amount watcher and the first checklist build all run before
        // residency is applied below.
        getProfileDetails()
        addTextWatchers()
        getFirebaseDetails()

        // This runs before setSpinnerVal, so a policy auto-selected there is handled with isNRI
        // already set. The flags set here also affect the document list rebuilt by the radio
        // listener.
        val policyProfileDataEntity = db.getPolicyProfileData()
        if (policyProfileDataEntity != null) {
            if (!policyProfileDataEntity.current_resident_status.isNullOrBlank()) {
                if (policyProfileDataEntity.current_resident_status
                        .equals(getString(R.string.nri), ignoreCase = true) ||
                    policyProfileDataEntity.current_resident_status
                        .equals(getString(R.string.nonresident_indian), ignoreCase = true) ||
                    policyProfileDataEntity.current_resident_status
                        .equals(getString(R.string.non_resident_indian), ignoreCase = true)) {
                    isNRI = true
                    isTaxAssesse = true
                    binding.rbYes.isChecked = true
                } else {
                    isNRI = false
                    isTaxAssesse = false
                    binding.rbNo.isChecked = true
                }
            }
        }
        // With no active policy, no adapter is set and setItemValue never runs, so selectedPolicy
        // stays unassigned.
        if (policyDropdownValues.size >= 1) {
            setSpinnerVal()
        }
    }

    /**
     * Exceptions from validation or the dialog are logged and swallowed, so a failed submit leaves
     * the screen unchanged.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                try {
                    Utility.hideSoftKeyBoard(myContext, v)
                    // Both the non-empty field check and the eligibility comparison must pass
                    // before the disclaimer opens.
                    if (isValid() && isValidAmount) {
                        displayDisclaimerAlert()
                    }
                } catch (e: Exception) {
                    Log.d("PolicyLoanFragment", "Policy Loan Fragment Exception")
                }
            }
            // Opens the upload instructions with this fragment as the communicator that later
            // receives setStatusWithDocument.
            R.id.includeDocsUploadCard -> {
                val fragment = UploadInstructionsFragment(this)
                fragment.show(childFragmentManager, "UploadInstructionsFragment")
            }
            // Shows the policy details only when the policy field has text, passing the current
            // rider list, which may still be empty.
            R.id.viewPolicyIcon -> { // Policy info alert
                if (isValidPolicyInput()) {
                    val dialogUtility = DialogUtility()
                    dialogUtility.policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }
        }
    }

    /**
     * The disclaimer cannot be dismissed by back or outside touch. Continue is the only way
     * forward and is enabled only while the checkbox is ticked.
     */
    private fun displayDisclaimerAlert() {
        val dialog = Dialog(myContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.terms_conditions_policyloan)
        // The margin is in raw pixels. Example: a 1080-pixel-wide screen gives a dialog width of
        // 1080 - 128 = 952 pixels, with height wrapping content.
        val margin = 64
        var widthOffset = requireContext().resources.displayMetrics.widthPixels
        widthOffset -= (2 * margin)
        dialog.window!!.setLayout(widthOffset, WindowManager.LayoutParams.WRAP_CONTENT)
        val checkBox = dialog.findViewById<CheckBox>(R.id.checkbox)
        val btnY = dialog.findViewById<Button>(R.id.btnContinue)
        Utility.makeButtonDisable(btnY)

        // Re-evaluated on every toggle, so unticking disables Continue again.
        checkBox.setOnCheckedChangeListener { _, _ ->
            if (checkBox.isChecked) Utility.makeButtonEnable(btnY)
            else Utility.makeButtonDisable(btnY)
        }

        // The dialog is dismissed before navigation so it does not remain over the next screen.
        btnY.setOnClickListener {
            dialog.dismiss()
            proceedToNext()
        }

        dialog.show()
    }

    /**
     * Requests riders for the chosen policy. A result only replaces riderDetailsResponse and
     * riderDetailsList; nothing else on screen changes.
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val riderDetailsRequest = RiderDetailsRequest()
            riderDetailsRequest.policy_no = policyNo
            riderDetailsRequest.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            // The request is tagged with the LIFE_ASSIST application source.
            val loginDetails =
                laViewModel.getPolicyRiderDetails(riderDetailsRequest, myContext)
            // The observer is tied to the fragment's view, so it ends when the view is gone.
            loginDetails.observe(viewLifecycleOwner, { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val riderRes = response.data as RiderDetailsResponse
                        // Status code "200" replaces riderDetailsList; any other code empties it.
                        if ("200".equals(riderRes.status_code.toString(), true)) {
                            riderDetailsResponse = riderRes
                            riderDetailsList = riderDetailsResponse.rider_details_list!!
                        } else {
                            riderDetailsResponse = riderRes
                            riderDetailsList = ArrayList()
                        }

                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true) // Loading state
                    }
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false) // Error state
                    }
                }
            })
        } catch (ex: Exception) {
            Log.d("HomeFragment", ex.message ?: "")
        }
    }

    /**
     * Builds the loan request from the screen fields and the stored eligibility response, then
     * navigates. It relies on selectedPolicy and loanDetailsResponse having been set earlier.
     */
    private fun proceedToNext() {
        val policyLoanDocs = PolicyLoanReq()
        // Amount fields are copied as their displayed text, not as parsed numbers.
        policyLoanDocs.availed_loan_amount = binding.etAvailedLoan.text.toString()
        policyLoanDocs.outstanding_loan = binding.etOutstandingLoan.text.toString()
        policyLoanDocs.interest_percentage = loanDetailsResponse!!.interest_percentage
        policyLoanDocs.payment_method = binding.etPaymentMethod.text.toString()
        policyLoanDocs.policy_no = selectedPolicy.policy_ref
        policyLoanDocs.eligible_loan_amount = loanDetailsResponse!!.eligible_loan_amount
        // Any value other than the y string, compared ignoring case and including null, is sent as
        // the n string.
        policyLoanDocs.is_opus_policy = if (selectedPolicy.is_opus_policy.equals(getString(R.string.y), ignoreCase = true)) {
            getString(R.string.y)
        } else getString(R.string.n)

        policyLoanDocs.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        policyLoanDocs.user_id = AppConstants.Constants.USER_ID
        policyLoanDocs.cp_id = AppConstants.Constants.CUSTOMER_ID
        policyLoanDocs.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        // Documents are copied into new SupportingDocumentList objects, stamped with the user id.
        // A null content, format or name throws here.
        val docList = ArrayList<SupportingDocumentList>()
        for (item in imageVal) {
            val supportingDocumentList = SupportingDocumentList()
            supportingDocumentList.docContent = item.docContent!!
            supportingDocumentList.docFormat = item.docFormat!!
            supportingDocumentList.docName = item.docName!!
            supportingDocumentList.user_id = AppConstants.Constants.USER_ID
            docList.add(supportingDocumentList)
        }
        policyLoanDocs.supportingDocumentList = docList

        // Tax assessees go to FATCA update carrying the request. Others go to the direct-credit
        // screen, and only when no bank details exist is an alert shown first, whose OK continues
        // to the same screen.
        if (isTaxAssesse) {
            AppConstants.Constants.fragmentOnTransition = screenMode
            NavUtil.navWithBackStack(
                myContext,
                FATCAUpdateFragment(null, selectedPolicy, profileDetailsRes, null, true, policyLoanDocs),
                resources.getString(R.string.loan_against_policy))
        } else {
            // The alert only informs; choosing OK still opens the direct-credit screen with the
            // same request.
            if (!isBankDetailsAvailable()) {
                val dialogUtility = DialogUtility()
                dialogUtility.showFailureAlertDialog(
                    myContext,
                    myContext.getString(R.string.alert),
                    myContext.getString(R.string.bank_msg_for_policy_loan_flow),
                    myContext.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                            AppConstants.Constants.fragmentOnTransition = screenMode
                            NavUtil.navWithBackStack(
                                myContext,
                                PolicyLoanDCFragment(profileDetailsRes, selectedPolicy, policyLoanDocs),
                                resources.getString(R.string.loan_against_policy)
                            )
                        }
                        override fun onNo() {
                            // Do Nothing
                        }
                    })
            } else {
                AppConstants.Constants.fragmentOnTransition = screenMode
                NavUtil.navWithBackStack(
                    myContext,
                    PolicyLoanDCFragment(profileDetailsRes, selectedPolicy, policyLoanDocs),
                    resources.getString(R.string.loan_against_policy)
                )
            }
        }
    }

    /**
     * Clears earlier errors first, so a valid entry also removes a stale message.
     */
    private fun isValidPolicyInput(): Boolean {
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null

        val policyNo = binding.includePolicyEntry.etPolicyNo.text.toString()
        if(policyNo.isBlank()){
            binding.includePolicyEntry.tilPolicyNo.error = getString(R.string.please_select) + " " +
                    getString(R.string.policy_number)
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

    /**
     * showEmptyError runs first. The check below then repeats it on the trimmed text to move focus
     * to the field and return false.
     */
    private fun isValid(): Boolean {
        showEmptyError()

        if (TextUtils.isEmpty(binding.etAvailedLoan.text.toString().trim())) {
            // The resource text is shown without its leading asterisk.
            binding.tilAvailedLoan.error = resources.getString(R.string.field_cannot_be_empty)
                .removePrefix("*")
            binding.etAvailedLoan.requestFocus()
            return false
        }
        return true
    }

    /**
     * Depends on the last profile response. Before it arrives, the empty default ProfileDetailsRes
     * reports no bank details.
     */
    private fun isBankDetailsAvailable(): Boolean {
        val bankList = profileDetailsRes.current_direct_credit_details_list
        return !(bankList.isNullOrEmpty())
    }

    /**
     * The network check runs only while the fragment is attached. Without a connection it shows a
     * toast and returns before the progress indicator is shown.
     */
    private fun getProfileDetails() {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        (myContext as MainActivity).showHideProgress(true)
        val profileDetailRequest = ProfileDetailsReq()
        profileDetailRequest.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailRequest.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailRequest.user_id = AppConstants.Constants.USER_ID
        profileDetailRequest.customer_id = AppConstants.Constants.CUSTOMER_ID
        val profileDetailRes = laViewModel.getProfileDetails(profileDetailRequest, myContext)
        // Observed with the activity as lifecycle owner. Success stores the response and passes it
        // to processProfileRes.
        profileDetailRes.observe((myContext as MainActivity)) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    val res = response.data as ProfileDetailsRes
                    profileDetailsRes = res
                    processProfileRes(res)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true) // Loading state
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false) // Error state
                }
            }
        }
    }

    /**
     * On status "Success", compared ignoring case, it shows a dialog with the stored mobile number
     * and email. Other statuses go to the service-failure handler. Any exception, such as null
     * profile fields hit by !!, is logged and the progress indicator is hidden.
     */
    private fun processProfileRes(profileDetailsRes: ProfileDetailsRes) {
        try {
            val success = "Success".equals(profileDetailsRes.status.toString(), true)
            if (success) {
                (myContext as MainActivity).showHideProgress(false)
                var mobileNo = ""
                // Empty strings leave the defaults as "". A null mobile_no or email_id throws, and
                // the catch below handles it.
                if(profileDetailsRes.user_profile_details!!.mobile_no!!.isNotEmpty()) {
                    mobileNo = profileDetailsRes.user_profile_details!!.mobile_no!!.toString()
                }
                var emailId = ""
                if(profileDetailsRes.user_profile_details!!.email_id!!.isNotEmpty()) {
                    emailId = profileDetailsRes.user_profile_details!!.email_id!!.toString()
                }
                val dialogUtility = DialogUtility()
                dialogUtility.customAlertForPolicyLoanContactDetails(myContext, mobileNo, emailId)
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    profileDetailsRes.status_code.toString(),
                    profileDetailsRes.status_msg ?: ""
                )
                (myContext as MainActivity).showHideProgress(false)
            }
        } catch (ex: Exception) {
            Log.d("PolicyLoanFragment", "Policy Loan Fragment Exception")
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    /**
     * Fetches eligibility for selectedPolicy. With no network it shows a toast and returns before
     * anything changes, leaving Submit disabled.
     */
    private fun getPolicyLoanDetails() {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        val loanDetailsReq = LoanDetailsReq()
        loanDetailsReq.policy_no = selectedPolicy.policy_ref
        loanDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

        val otpPolicyRequestRes = laViewModel.getLoanEligibilityDetails(loanDetailsReq, myContext)
        // Tied to the view's lifecycle, so results arriving after the view is destroyed are not
        // delivered.
        otpPolicyRequestRes.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    val res = response.data as LoanEligibilityDetailsRes?
                    processPolicyLoanDetailsRes(res)
                    try {
                        // A decimal string fails String.toInt and is caught. Example: "1500.50"
                        // throws here, and the value stays 1500 as set in
                        // processPolicyLoanDetailsRes.
                        outstanding_loan_amount = res!!.outstanding_loan_amount!!.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d("TAG", "getPolicyLoanDetails:outstanding_loan_amount $outstanding_loan_amount")
                    if (outstanding_loan_amount > 0) {
                        displayAlert("Looks like you already have a loan application in process. Visit your nearest branch to get it processed!")
                    }
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true) // Loading state
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false) // Error state
                }
            }
        }
    }

    /**
     * Accepts only status_code "200" together with status "Success". Any other code or status
     * clears the amount fields and reports the error. A null response or a null field hit by !! is
     * caught, logged and the progress indicator is hidden.
     */
    private fun processPolicyLoanDetailsRes(loanDetailsRes: LoanEligibilityDetailsRes?) {
        try {
            loanDetailsRes!!
            val eligibleLoanAmount: String?
            val outstandingLoan: String?
            val isSuccess = "200".equals(loanDetailsRes.status_code.toString(), true)
            // A code other than "200" is reported through validateServiceErrors. Code "200" with a
            // non-success status goes through validateServiceFailure.
            if (isSuccess) {
                if ("Success".equals(loanDetailsRes.status.toString(), true)) {
                    Utility.makeButtonEnable(binding.btnSubmit)
                    (myContext as MainActivity).showHideProgress(false)
                    binding.etPaymentMethod.setText(myContext.getString(R.string.neft)) // Default
                    loanDetailsResponse = loanDetailsRes
                    // Truncates toward zero. Example: "2500.75" becomes 2500. A null or
                    // non-numeric value throws and ends this branch in the catch.
                    outstanding_loan_amount = loanDetailsRes.outstanding_loan_amount!!.toDouble().toInt()

                    // A non-blank eligible amount is also published to AppConstants together with
                    // the interest rate. Otherwise the field shows a formatted 0.
                    if (!loanDetailsRes.eligible_loan_amount.isNullOrBlank()) {
                        eligibleLoanAmount = loanDetailsRes.eligible_loan_amount!!
                        AppConstants.Constants.ELIGIBLE_LOAN_AMOUNT = eligibleLoanAmount
                        AppConstants.Constants.LOAN_INTEREST_PERC = loanDetailsRes.interest_percentage!!
                        binding.etEligibleLoanAmt.setText(
                            myContext.getString(R.string.rupees_symbol) + " " +
                                Utility.getFormattedAmount(loanDetailsRes.eligible_loan_amount)
                        )
                    } else {
                        eligibleLoanAmount = loanDetailsRes.eligible_loan_amount
                        binding.etEligibleLoanAmt.setText(
                            myContext.getString(R.string.rupees_symbol) + " " +
                                Utility.getFormattedAmount("0")
                        )
                    }
                    if (!loanDetailsRes.outstanding_loan_amount.isNullOrBlank()) {
                        outstandingLoan = loanDetailsRes.outstanding_loan_amount!!
                        AppConstants.Constants.OUTSTANDING_LOAN_AMOUNT = outstandingLoan
                        binding.etOutstandingLoan.setText(
                            myContext.getString(R.string.rupees_symbol) + " " +
                                Utility.getFormattedAmount(loanDetailsRes.outstanding_loan_amount)
                        )
                    } else {
                        outstandingLoan = loanDetailsRes.outstanding_loan_amount
                        binding.etOutstandingLoan.setText(
                            myContext.getString(R.string.rupees_symbol) + " " +
                                Utility.getFormattedAmount("0")
                        )
                    }
                    // BigDecimal keeps the exact value, and toPlainString avoids exponent
                    // notation. Example: "1234.50" stays 1234.50. A non-numeric value throws, and
                    // the catch logs it.
                    var outStandingInterestAmount: BigDecimal = BigDecimal.valueOf(0L)
                    val outStandingAmt = loanDetailsRes.outstanding_Interest_amount
                    if (!outStandingAmt.isNullOrEmpty()) {
                        outStandingInterestAmount = outStandingInterestAmount.add(BigDecimal(outStandingAmt.toString()))
                    }
                    // Shows the outstanding interest amount
                    binding.etOutstandingInterest.setText(
                        myContext.getString(R.string.rupees_symbol) + " " +
                            Utility.getFormattedAmount(outStandingInterestAmount.toPlainString())
                    )

                    // Re-checks any amount typed before the response arrived. If either value is
                    // null or fails to parse, isValidAmount becomes false.
                    val eligibleAmt = eligibleLoanAmount?.toDoubleOrNull()
                    val availedAmt = binding.etAvailedLoan.text.toString().toDoubleOrNull()
                    isValidAmount = eligibleAmt != null && availedAmt != null &&
                        Utility.validateLoanAmount(eligibleAmt, availedAmt)
                } else {
                    resetData()
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceFailure(
                        myContext,
                        loanDetailsRes.status_code.toString(),
                        loanDetailsRes.status_msg!!
                    )
                }
            } else {
                resetData()
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    loanDetailsRes.status_code.toString(),
                    loanDetailsRes.status_msg!!
                )
            }
        } catch (e: Exception) {
            Log.d("Policy Loan Fragment", "Policy Loan Exception")
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    /**
     * Builds the dropdown and picks a starting entry. position stays -1 unless currentPolicy
     * matches an entry or exactly one policy exists.
     */
    private fun setSpinnerVal() {
        val policyNoList = policyDropdownValues.toList()
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            policyNoList
        )
        // -1 means nothing preselected. setItemValue(null) then clears errors and hides the
        // tax-payer choice.
        var position = -1 // No selected
        if (currentPolicy != null) {
            var index = 0
            for (i in policyNoList) {
                if (i == currentPolicy!!.policy_ref.toString()) {
                    position = index
                }
                index++
            }
        } else if (policyNoList.size == 1) { // Default select first only if there is one policy
            position = 0
        }

        // setText with filter false fills the field without opening the dropdown list.
        if (position != -1) {
            requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
                .setText(adapter.getItem(position), false)
            // The same index in the bare-ref list gives the policy_ref that setItemValue matches
            // against allPolicies.
            setItemValue(policyDropdownNameValues[position]) // the bare ref, as the item listener passes
        } else setItemValue(null)

        val policyNumber = binding.includePolicyEntry.etPolicyNo.text.toString()

        val policyNoText = requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
        policyNoText.setAdapter(adapter)

        // Maps the chosen "ref-name" text back to a bare ref. Every ref contained in the text,
        // ignoring case, is collected, and the first in list order is used.
        policyNoText.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position)
                .toString() // Retrieve the selected item
            Log.d("FS:selectedItem", parent.getItemAtPosition(position).toString())
            // Handle the selection event based on the selected item
            val tempFilterKeyList = ArrayList<String>()
            for (item in policyDropdownNameValues) {
                if (selectedItem.contains(item, ignoreCase = true))
                    tempFilterKeyList.add(item)
            }
            if(tempFilterKeyList.isNotEmpty()) setItemValue(tempFilterKeyList[0])
        }
    }

    /**
     * Resets errors and the tax-payer UI, then looks up the policy by ref. selectedItem must be
     * non-null whenever the field has text, because it is dereferenced with !!.
     */
    private fun setItemValue(selectedItem: String? = null) {
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        requireView().findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null

        binding.tvTaxPayer.visibility = View.GONE
        binding.rgTaxPayer.visibility = View.GONE
        // Reset to false on every selection. Only the NRI branch below sets it back to true.
        isTaxAssesse = false
        val policyNumber = requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString()

        // A blank field ends here with no selection and no request.
        if(policyNumber.isNotBlank()) {
            for (policy in allPolicies) {
                if (policy.policy_ref == selectedItem!!) {
                    selectedPolicy = policy
                    callRiderDetailsAPI(policy.policy_ref!!)
                    binding.groupAllForms.visibility = View.VISIBLE
                    // NRI customers see the tax-payer choice and an alert that returns home.
                    // Eligibility is not fetched for them, so Submit stays disabled.
                    if (isNRI) {
                        binding.tvTaxPayer.visibility = View.VISIBLE
                        binding.rgTaxPayer.visibility = View.VISIBLE
                        isTaxAssesse = true
                        displayAlert("You are not eligible to avail the traditional loan, please write to us at support@insurer.example to get your loan processed")
                    } else {
                        getPolicyLoanDetails()
                    }
                }
            }
        }
    }

    /**
     * Validates the typed loan amount on each change against the amount shown in the eligible
     * field.
     */
    private fun addTextWatchers() {
        binding.etAvailedLoan.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAvailedLoan.error = null
                binding.etAvailedLoan.error = null

                // Blank or non-numeric input counts as 0.0, so only real numbers reach the limit
                // check.
                val enteredLoanS = if (s.isNullOrBlank()) 0.0 else s.toString().toDoubleOrNull() ?: 0.0
                // Check if entered amount is at least 10 lakhs
                if(enteredLoanS >= 1000000) {
                    displayAlert("Loan applications exceeding 10 lakh amount cannot be processed at this time. Visit your nearest branch to get it processed! ")
                } else if (!s.isNullOrBlank()) {
                    // The displayed eligible amount goes through the comma helper, then the
                    // rupee-symbol prefix and surrounding spaces are stripped. Example: "₹ 50000"
                    // becomes "50000".
                    var eligibleLoanAmount = Utility.removeCommaFromString(
                        binding.etEligibleLoanAmt.text.toString()
                    )
                    eligibleLoanAmount = eligibleLoanAmount.removePrefix(
                        myContext.getString(R.string.rupees_symbol)
                    ).trim()

                    val enteredLoanAmount = s.toString()
                    isValidAmount = false

                    // While the eligible field is still empty, isValidAmount stays false and no
                    // error is shown.
                    if (eligibleLoanAmount.isNotBlank()) {
                        val amount = eligibleLoanAmount.toDouble()
                        val enteredLoan = enteredLoanAmount.toDoubleOrNull()

                        // Utility.validateLoanAmount decides the comparison. On failure, the
                        // loan-amount error is shown.
                        isValidAmount = if (enteredLoan != null && Utility.validateLoanAmount(amount, enteredLoan)) {
                            true
                        } else {
                            binding.tilAvailedLoan.error = getString(R.string.error_loan_amount)
                            false
                        }
                    }
                } else {
                    // An empty field invalidates the amount and shows the empty-field error right
                    // away.
                    isValidAmount = false
                    binding.tilAvailedLoan.error = getString(R.string.field_cannot_be_empty)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Copies the "FATCA Declaration New" checklist from LADocsList into new objects, so the shared
     * list is never mutated. Only the first matching entry is used. If none exists, docsCheckList
     * keeps its previous value.
     */
    private fun getFirebaseDetails() {
        if(LADocsList.docsCheckList.size > 0) {
            for (item in LADocsList.docsCheckList.indices) {
                if("FATCA Declaration New" == LADocsList.docsCheckList[item].srname) {
                    val docsVal = LADocsList.docsCheckList[item]
                    docsCheckList = DocsChekList(docsVal.srname)
                    val documentList = ArrayList<DocTypes>()
                    // For a tax assessee, every document type and document is marked mandatory.
                    // Otherwise the source flags are kept.
                    for (i in docsVal.documenttypes!!.indices) {
                        val value = DocTypes(
                            docsVal.documenttypes!![i].name,
                            docsVal.documenttypes!![i].subTitle,
                            if(isTaxAssesse) true else docsVal.documenttypes!![i].isMandatory
                        )
                        // Every rebuilt type starts as not uploaded, which matches the image map
                        // cleared by the radio listener.
                        value.isUploaded = false
                        val docsList = ArrayList<DocsList>()
                        for (j in docsVal.documenttypes!![i].documentlist!!.indices) {
                            val docsListItem = DocsList(
                                docsVal.documenttypes!![i].documentlist!![j].name,
                                docsVal.documenttypes!![i].documentlist!![j].digilocker,
                                docsVal.documenttypes!![i].documentlist!![j].ocr,
                                docsVal.documenttypes!![i].documentlist!![j].maxpages,
                                if(isTaxAssesse) true else docsVal.documenttypes!![i].documentlist!![j].mandatory,
                                docsVal.documenttypes!![i].documentlist!![j].minPages
                            )
                            docsList.add(docsListItem)
                        }
                        value.documentlist = docsList
                        documentList.add(value)
                    }
                    docsCheckList!!.documenttypes = documentList
                    break
                }
            }
        }

        // Cards are built only once a checklist exists.
        if(docsCheckList != null) displayCardsList()
    }

    /**
     * Builds the card adapter from docsCheckList. An empty or null type list leaves the previous
     * adapter in place.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null) {
            if (docsCheckList!!.documenttypes!!.isNotEmpty()) {
                // The first card is shown without a subtitle.
                docsCheckList!!.documenttypes!![0].subTitle = ""
                docsGridAdapter = SrDocsUploadAdapter(
                    R.drawable.ic_pan_card_black, docsCheckList!!.documenttypes as ArrayList<DocTypes>, myContext
                ) { item, pos -> itemClicked(item, pos) }
            }
        }
    }

    /**
     * Records the clicked card and sets the category and uploaded flag in AppConstants before
     * opening the selection dialog. Any exception, such as a missing image map entry, is logged.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        try {
            if (item.documentlist != null) {
                if (item.documentlist!!.isNotEmpty()) {
                    AppConstants.ActionConstants.DOC_CATEGORY = item.name
                    AppConstants.ActionConstants.UPLOADED = item.isUploaded

                    // An uploaded card reopens with its stored pages prefilled from the first
                    // document option. imageMap must hold an entry for the card's name.
                    if (item.isUploaded) {
                        val value = ArrayList<DocsList>()
                        for (data in item.documentlist!!) {
                            value.add(data)
                        }
                        val imgVal = imageMap[item.name]!!
                        DocsSelectionDialogUtility.createExistingDetails(imgVal, value[0])
                        DocsSelectionDialogUtility.customRadioAlert(
                            myContext, this,
                            value
                        )
                    } else {
                        DocsSelectionDialogUtility.customRadioAlert(
                            myContext, this,
                            item.documentlist!!
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("PolicyLoanFragment", "Policy Loan Fragment Exception")
        }
    }

    /**
     * On success, marks the last clicked card uploaded and briefly shows progress. Failure results
     * change nothing. docsGridAdapter must already exist, since it is dereferenced with !!.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            // A fixed document name is stored globally.
            AppConstants.ActionConstants.DOC_NAME = "Images uploaded 01"
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            // Progress is hidden on the main thread once the IO block returns. An exception there
            // is logged, and progress still hides.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) { }
                } catch (e: Exception) {
                    Log.d("PolicyLoanFragment", "Policy Loan Fragment Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Returns true when it has taken over back navigation by showing the confirmation. Yes then
     * goes back, and No stays on the screen.
     */
    override fun isDataLoss(): Boolean {
        if (isDataChanged()) {
            val utility = DialogUtility()
            utility.showAlertDialogWithTwoControls(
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
                        // Do nothing
                    }
                })
            // True means the caller must not navigate back itself.
            return true
        }
        return false
    }

    /**
     * Counts as changed only when both a policy and an availed amount are entered, ignoring
     * surrounding spaces.
     */
    private fun isDataChanged(): Boolean {
        val policyNumber = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
        return if (policyNumber.isNotBlank()) {
            binding.etAvailedLoan.text.toString().trim().isNotBlank()
        } else false
    }

    /**
     * Sets the error only for blank input. An existing error on non-blank input is left as it is.
     */
    private fun showEmptyError() {
        if (binding.etAvailedLoan.text.toString().trim().isBlank()) {
            binding.tilAvailedLoan.error = getString(R.string.field_cannot_be_empty)
        }
    }

    /**
     * Every message shown through this helper ends the flow, because OK returns to home.
     */
    private fun displayAlert(stringMsg: String) {
        val utility = DialogUtility()
        utility.showFailureAlertDialog(myContext, getString(R.string.alert), stringMsg,
            resources.getString(R.string.ok), object : OnDialogOptionSelected{
                override fun onYes() {
                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                    // Do Nothing
                }
            })
    }

    /**
     * Appends a red asterisk to the hint through legacy HTML parsing.
     */
    fun TextInputLayout.markRequired() {
        hint = HtmlCompat.fromHtml("$hint <font color=\"#FF0707\">*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    //region Only for UI test
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Seeds TinyDB with two policies, the shared checklist, the OCR results and one supporting
        // document, then runs the case chosen by actionId. It always returns "".
        Firebase.initialize(myContext)

        val db = TinyDB(myContext)


        // Stored under the policyList key for later reads through TinyDB.
        val policyList = ArrayList<PolicyDetails>()
        policyList.add(PolicyDetails(policy_ref = "123456789", is_opus_policy = "Y"))
        policyList.add(PolicyDetails(policy_ref = "982345677", is_opus_policy = "N"))
        db.setListOfObject(resources.getString(R.string.policyList), policyList)

        val checkLists = ArrayList<DocsChekList>()

        val documentList = ArrayList<DocTypes>()
        val value = ArrayList<DocsList>()

        // Arguments follow the DocsList order used in getFirebaseDetails: name "Test", digilocker,
        // ocr, maxpages 2, mandatory, minPages 2.
        value.add(
            DocsList(
                "Test",
                true, true, 2, true, 2
            )
        )

        documentList.add(
            DocTypes(
                "PAN", "PAN Card", true, value, true
            )
        )

        checkLists.add(
            DocsChekList(
                "FATCA Declaration New", documentList
            )
        )

        // Both the field and the shared LADocsList get the same checklist, so getFirebaseDetails
        // later finds its entry.
        docsCheckList = checkLists[0]
        LADocsList.docsCheckList = checkLists

        // One OCR result with a null first value and an empty OCRDetailsDto is placed in the
        // shared list.
        val ocrParser = ArrayList<OCRResult>()
        ocrParser.add(OCRResult(null, OCRDetailsDto()))
        LADocsList.ocrResultList = ocrParser

        displayCardsList()
        // Checking these buttons can run the radio listener, which clears images and rebuilds the
        // checklist.
        binding.rbNoTaxPayer.isChecked = true
        binding.rbYesTaxPayer.isChecked = true
        val supportingDocumentLists = ArrayList<SupportingDocumentList>()
        supportingDocumentLists.add(
            SupportingDocumentList(
                "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
                "pdf",
                "Test",
                "0cp69812"
            )
        )
        // Replaces the documents so that proceedToNext would send this entry.
        imageVal = supportingDocumentLists

        // Only ids 1 to 6 and 9 do anything. Any other id returns after the seeding above.
        when (actionId) {
        // Test Case ID - 1 ; Description : Verifying Error Validation for empty
            1 -> {
                showEmptyError()
            }
        // Test Case ID - 2 ; Description : Verify Data Loss On Back
            2 -> {
                isDataLoss()
                isDataChanged()
            }
        // Test Case ID - 3 ; Description : Verifying document item click and upload status
            3 -> {
                displayCardsList()
                itemClicked(checkLists[0].documenttypes!![0], 0)
                // Set explicitly so the upload callback marks the first card.
                uplodedPosition = 0
                setStatusWithDocument(true, 1234123, "" +
                        "2364184231623412634182653412" +
                        "hsfadtrd6caredasfdhasgdfahsd" +
                        "fahsgdf")
            }
        // Test Case ID - 4 ; Description : Verifying btn click
            4 -> {
                onClick(binding.btnSubmit)
            }
        // Test Case ID - 5 ; Description : Verifying filter
            5 -> {
                setFilter()
            }
        // Test Case ID - 6 ; Description : Un Used case
            6 -> {
                isTaxAssesse = true
                isValid()
                isValid()
            }
        // Test Case ID - 9 ; Description : Verifying document list loading
            9 -> {
                getFirebaseDetails()
            }
        }
        return ""
    }
    //endregion

    private fun resetData() {
        // Clearing the availed field runs its text watcher's empty branch, which sets
        // isValidAmount false and shows the empty-field error.
        binding.etOutstandingInterest.text?.clear()
        binding.etEligibleLoanAmt.text?.clear()
        binding.etOutstandingLoan.text?.clear()
        binding.etAvailedLoan.text?.clear()
    }

    private fun setFilter() {
    }
}
