package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import pojo.PolicyLoanReq
import pojo.SupportingDocumentList
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app_constants.LovConstants
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.Doc
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj
import models.PolicyDetails
import pojo.DirectCreditDetails


/**
 * The three constructor values are typed Any and cast where they are used: dataPassed to
 * ProfileDetailsRes, policySelected to PolicyDetails and otherObject to PolicyLoanReq. A value of
 * another type makes those casts throw, and most of the methods that cast catch and log the
 * exception. The fragment is also the click listener, the upload callback that receives
 * setStatusWithDocument, and the back-navigation guard through isDataLoss.
 */
class PolicyLoanDCFragment(
    val dataPassed: Any,
    val policySelected: Any,
    val otherObject: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    /**
     * Set to true when the IFSC lookup returns status code 200 with status Success. It is set to
     * false only when that call ends in ERROR, so other failed lookups leave the earlier value in
     * place.
     */
    var mIsIFSCVerified = false
    /**
     * verifyIfsc calls the bank details service only while this is true.
     */
    var doVerifyIFSC = false
    /**
     * Copy of the checklist entry named Partial Withdrawal, built by getFirebaseDetails. While it
     * stays null, no document cards are shown and setup goes straight to getLovList.
     */
    var docsCheckList: DocsChekList? = null
    lateinit var myContext: Context
    /**
     * Assigned only in loadBankDetails, which runs after the LOV response, and in
     * unitTestInitiation. Reading a lateinit before it is assigned throws, so every path that
     * calls getSelectedItems or notifyDataSetChanged on it needs that response to have come back
     * first.
     */
    private lateinit var dcListAdapter: DirectCreditListAdapter
    /**
     * Grid of the non-PAN document cards. It stays null until displayCardsList finds such types,
     * and setStatusWithDocument dereferences it with !! whenever isBankDocs is set.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    private val laViewModel by viewModels<LAViewModel>()
    /**
     * Rows of the direct credit list. loadBankDetails appends one row per existing account and
     * hands this list to the adapter, and the click handlers change setSelected on its elements
     * before calling notifyDataSetChanged.
     */
    private var dcListData = ArrayList<BankDetailsParams>()
    /**
     * Account number as held for validation, possibly with grouping spaces. isValid compares it
     * with confirmAccNo after removing spaces, setMaskedNumber writes it, and the focus listener
     * in addTextWatchers reads it to build the masked text.
     */
    var accNo = ""
    var confirmAccNo = ""
    private var maxWithdrawalOption: String = "N"
    private var switchOutList = ArrayList<String>()
    /**
     * Account type choices for the dropdown, cleared and refilled by handleLovList on each
     * successful LOV response.
     */
    private var accountTypeList = ArrayList<String>()
    /**
     * Last IFSC lookup response, kept by callBankDetailsService.
     */
    private var bankDetailRes: BankDetailRes? = null
    /**
     * -1 means no card has been tapped yet. itemClicked records the tapped card's adapter position
     * so that setStatusWithDocument can mark that card as uploaded.
     */
    var uplodedPosition: Int = -1
    var uplodedPANPosition: Int = -1
    var pennyAPICallCounter: Int = 0
    /**
     * Set by itemClicked when a non-PAN card with documents is tapped. It tells
     * setStatusWithDocument to update the bank grid and to apply OCR results.
     */
    var isBankDocs: Boolean = false
    /**
     * Uploaded documents that proceedWithDataMapping appends to the loan request's supporting
     * documents. resetDocUpload clears it.
     */
    var imageVal = ArrayList<SupportingDocumentList>()
    var imageValPAN = ArrayList<SupportingDocumentList>()
    var isPANDocs: Boolean = false
    var isValidAmount: Boolean = false
    /**
     * Null until proceedWithDataMapping first runs.
     */
    private var originalSupportingDocs: List<SupportingDocumentList>? = null

    /**
     * Stores the context in myContext before inflating, because the other methods use myContext
     * rather than requireContext. myContext is cast to MainActivity for the progress indicator and
     * for observers, so this fragment must be hosted by MainActivity or those casts throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        myContext = requireContext()
        binding = FragmentPolicyLoanDcDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The order of setup matters. The text watchers are attached before any field is prefilled,
     * and getFirebaseDetails starts the chain that ends in loadBankDetails creating dcListAdapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val db = TinyDB(myContext)

        addTextWatchers()
        getFirebaseDetails()

        getProfileDetails()

        try{
            // The holder name comes from the stored policy list entry whose reference equals
            // POLICY_FOR_APPLICATION. When a name is found, the field is locked; otherwise it is
            // left empty and editable. Any exception while reading the stored list also leaves the
            // field empty and editable.
            binding.etAccountHolderName.setText(
                getPHNameFromPolicy(
                    AppConstants.Constants.POLICY_FOR_APPLICATION
                )
            )
            if (!TextUtils.isEmpty(binding.etAccountHolderName.text.toString())) {
                binding.etAccountHolderName.isEnabled = false
            } else {
                binding.etAccountHolderName.isEnabled = true
                binding.etAccountHolderName.setText("")
            }
        }
        catch (e: Exception) {
            binding.etAccountHolderName.isEnabled = true
            binding.etAccountHolderName.setText("")
        }

        pennyAPICallCounter = 0

        // The new account form starts hidden here, and it is shown below only when the profile has
        // no existing direct credit accounts.
        binding.buttonSubmit.setOnClickListener(this)
        Utility.makeButtonDisable(binding.buttonSubmit)
        binding.registerNewAccountTV.setOnClickListener(this)
        binding.groupBankDetails.visibility = View.GONE
        binding.selectAllCbPolicy.visibility = View.VISIBLE

        Utility.makeButtonEnable(binding.buttonSubmit)

        // isValid and onClick show this label when the profile has existing accounts but none is
        // selected while the new account form is hidden.
        binding.tvDocsError.text = getString(R.string.please_enter) + " " + getString(R.string.direct_credit_details)

        try{

            val availed_loan_amount = (otherObject as PolicyLoanReq).availed_loan_amount

            binding.etLoanAmount.setText(availed_loan_amount)

            /**Loan amount validation**/
            isValidAmount = Utility.validateLoanAmount(binding.etLoanAmount.text.toString().toDouble(),
                binding.etLoanAmount.text.toString().toDouble())

            binding.directCreditTV.text = getString(R.string.existing_bank_details)

            // dataPassed must be a ProfileDetailsRes, and its list of current direct credit
            // accounts decides which of the two layouts below is shown.
            val current_direct_credit_details_list = (dataPassed as ProfileDetailsRes).current_direct_credit_details_list

            // No existing direct credit accounts: show the new bank details form instead of the list
            if (current_direct_credit_details_list.isNullOrEmpty()) {
                binding.directCreditTV.visibility = View.GONE
                binding.hsDirectCredit.visibility = View.GONE

                binding.registerNewAccountTV.visibility = View.GONE
                binding.groupBankDetails.visibility = View.VISIBLE
                binding.registerNewAccountTV.alpha = 0.5f
            } else {
                // With existing accounts, the list and the register link are shown, while the new
                // account form stays hidden as set earlier in this method until the link opens it.
                binding.directCreditTV.visibility = View.VISIBLE
                binding.hsDirectCredit.visibility = View.VISIBLE

                binding.registerNewAccountTV.visibility = View.VISIBLE
                binding.registerNewAccountTV.alpha = 1.0f
            }


        } catch (e: java.lang.Exception) {
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
        }

        db.getPolicyProfileData()
    }

    /**
     * Fetches the profile for POLICY_FOR_APPLICATION, but the result only toggles the progress
     * indicator and is logged; the screen's own data comes from dataPassed. Without a network
     * connection, it shows a toast and returns before the progress indicator is turned on.
     */
    private fun getProfileDetails() {
        if (activity != null && !Utility.isInternetAvailable(
                requireActivity()
            )
        ) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(bajaj.customer.screens.R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val req = ProfileDetailsReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.customer_id = AppConstants.Constants.CUSTOMER_ID

        val reqLiveData = laViewModel.getProfileDetails(req, myContext)
        // The observer is tied to the activity's lifecycle, not the fragment view's, so it stays
        // registered while the activity lives.
        reqLiveData.observe(myContext as MainActivity) { listResource: Resource<*> ->
            when (listResource.status) {

                Status.SUCCESS -> {
                    val profileDetails = listResource.data as ProfileDetailsRes?
                    Log.d("TAG", "getProfileDetails: $profileDetails")
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)

                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)

                else -> {}
            }
        }
    }

    /**
     * fun itemCreditClicked helps to place a check to an account as selected from the list
     * @param itemClicked the account that was clicked
     */
    private fun itemCreditClicked(itemClicked: BankDetailsParams, info: String, v: Boolean) {
        // Keeps at most one row selected. The tapped row takes the new state v, and when there is
        // more than one row, every row with a different account number is cleared. Example: with
        // rows A and B and A checked, checking B sets B to true and A to false, so the adapter
        // reports [B] and the register link is greyed out at 0.5 alpha. Unchecking B then leaves
        // nothing selected and re-enables the link.
        if (!dcListData.isNullOrEmpty()) {
            val index = dcListData?.indexOf(itemClicked)
            itemClicked.setSelected = v
            dcListData?.set(index!!, itemClicked)
            dcListAdapter.notifyDataSetChanged()

            if (dcListData?.size == 1) {
                dcListData?.set(index!!, itemClicked)
            } else {
                dcListData?.forEachIndexed { index, bankDetailsAdapter ->
                    if (bankDetailsAdapter.accountNumber != itemClicked.accountNumber) {
                        bankDetailsAdapter.setSelected = false
                        dcListData?.set(index, bankDetailsAdapter)
                    }
                }
            }
            // Whether or not a row is selected, the new account form stays hidden; only the
            // register link's enabled state and alpha follow the selection.
            val data = dcListAdapter.getSelectedItems()
            if (!data.isNullOrEmpty()) {
                binding.groupBankDetails.visibility = View.GONE
                binding.registerNewAccountTV.isEnabled = false
                binding.registerNewAccountTV.alpha = 0.5F
            } else {
                binding.groupBankDetails.visibility = View.GONE
                binding.registerNewAccountTV.isEnabled = true
                binding.registerNewAccountTV.alpha = 1F
            }

        }
    }

    /**
     * Submit needs both isValid and isValidAmount. When either fails, nothing else happens here,
     * and isValid has already put its message on the failing field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSubmit -> {
                Utility.hideSoftKeyBoard(myContext, v)
                if (isValid() && isValidAmount) {
                    // With existing accounts on the profile and the form hidden, an empty
                    // selection shows the error label instead of calling the penny-drop check.
                    val selectedBanks = dcListAdapter.getSelectedItems()
                    // Condition is put because in case the user has existing direct credit details
                    // they have to select one, or else UI will return an error
                    if (selectedBanks.isEmpty() && binding.groupBankDetails.visibility != View.VISIBLE && !(dataPassed as ProfileDetailsRes).current_direct_credit_details_list.isNullOrEmpty()
                    ) {
                        binding.tvDocsError.visibility = View.VISIBLE
                    } else {
                        callPennyNameCheckAPI()
                    }
                }

            }
            // The register link toggles the new account form. Any uploaded bank document and every
            // list selection are cleared first. While the list is on screen, the adapter's
            // disableCheckBoxSelection gets true as the form closes and false as it opens. An
            // exception, for instance when dcListAdapter has not been created yet, is logged and
            // skips the rest of the toggle.
            R.id.registerNewAccountTV -> {
                try {
                    resetDocUpload()
                    if (!dcListData.isNullOrEmpty()) {
                        dcListData!!.forEach {
                            it.setSelected = false
                        }
                        dcListAdapter.notifyDataSetChanged()
                    }
                    if (binding.groupBankDetails.visibility == View.VISIBLE) {
                        binding.groupBankDetails.visibility = View.GONE
                        if (binding.hsDirectCredit.visibility == View.VISIBLE) {
                            dcListAdapter.disableCheckBoxSelection(true)
                        }
                    } else {
                        binding.groupBankDetails.visibility = View.VISIBLE
                        if (binding.hsDirectCredit.visibility == View.VISIBLE) {
                            dcListAdapter.disableCheckBoxSelection(false)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                }
            }
        }
    }


    /**
     * Shows a dialog that cannot be cancelled, sized to the screen width minus 128 pixels; on a
     * 1080-pixel-wide screen, it is 952 pixels wide. Its Continue button is the only way onward
     * and passes the same response to pennySuccessDisclaimer.
     */
    private fun showPennySuccessAlert(nameVeriRes: PennyDropAccCheckRes) {
        val dialog = Dialog(myContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.penny_drop_bank_success_alert)
        val width: Int = requireContext().resources.displayMetrics.widthPixels
        dialog.window!!.setLayout(width - 128, ViewGroup.LayoutParams.WRAP_CONTENT)

        val ok = dialog.findViewById<View>(R.id.btnContinue) as Button
        ok.setOnClickListener {
            dialog.dismiss()
            pennySuccessDisclaimer(nameVeriRes)
        }
        dialog.show()
    }

    /**
     * Builds the assignment notice around the selected policy's reference. OK carries the
     * penny-drop response into proceedWithDataMapping. Cancel returns to the home screen, so no
     * loan request is mapped.
     */
    private fun pennySuccessDisclaimer(nameVeriRes: PennyDropAccCheckRes) {

        val disclaimer = SpannableStringBuilder()
        disclaimer.append("Please note, your policy ")
        disclaimer.append((policySelected as PolicyDetails).policy_ref)
        disclaimer.append(" will be assigned to Acme Assurance Company once the policy loan is approved. On assignment, policy document cannot be used for any other purpose.")
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            resources.getString(R.string.important_alert),
            disclaimer.toString(),
            resources.getString(R.string.ok),
            resources.getString(R.string.cancel),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    proceedWithDataMapping(nameVeriRes)

                }

                override fun onNo() {
                    NavUtil.navToHome(myContext)
                }
            }, "#0072BC"
        )
    }
    /**
     * Penny api call
     */
    private fun callPennyNameCheckAPI() {
        // Without a network connection, it only shows a toast and returns before turning on the
        // progress indicator.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        var selectedBankAvailable = false
        val selectedBankDetail: MutableList<BankDetailsParams>?
        if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
            dcListData?.also {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        item.setSelected = true
                    }
                    dcListAdapter.notifyDataSetChanged()
                }
            }
            selectedBankDetail= dcListAdapter.getSelectedItems()
        } else {
            selectedBankDetail = dcListAdapter.getSelectedItems()
        }
        val reqPennyName = PennyDropAccCheckReq()

        // The account comes from the first selected row while the form is hidden, or from the form
        // fields while it is visible. The description carries the upper-cased no or yes string to
        // tell the two apart. With no selected row and the form hidden, the request goes out with
        // no account fields set.
        if (!selectedBankDetail.isNullOrEmpty() && binding.groupBankDetails.visibility != View.VISIBLE){
            selectedBankAvailable = false
            reqPennyName.description= getString(R.string.no).uppercase()
            reqPennyName.account_holder= selectedBankDetail[0].accountHolderName
            reqPennyName.account_no= selectedBankDetail[0].accountNumber
            reqPennyName.ifsc_code= selectedBankDetail[0].ifscCode
        }
        else if (binding.groupBankDetails.visibility==View.VISIBLE) {
            selectedBankAvailable = true
            reqPennyName.description= getString(R.string.yes).uppercase()
            reqPennyName.account_holder = binding.etAccountHolderName.text.toString().trim()
            // The account number is taken from the confirmation field with spaces removed. isValid
            // has already required accNo and confirmAccNo to match once their spaces are removed.
            reqPennyName.account_no = binding.etConfirmAccountNo.text.toString().trim().replace(" ", "")
            reqPennyName.ifsc_code = binding.etIfscCode.text.toString().trim()
        }

        reqPennyName.email_id = AppConstants.Constants.EMAIL_ID
        reqPennyName.mobile_no = AppConstants.Constants.MOBILE_NO
        // Contact details and the customer id come from the shared constants, and the policy
        // number is the selected policy's reference, trimmed.
        reqPennyName.policy_no = (policySelected as PolicyDetails).policy_ref.toString().trim()
        reqPennyName.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        reqPennyName.cp_id = AppConstants.Constants.CUSTOMER_ID

        // Observing with the fragment's view as lifecycle owner ends this observer with the view,
        // and it is removed once a result arrives.
        val pennyLiveData = laViewModel.pennyDropAccountCheck(reqPennyName, myContext)
        pennyLiveData.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    pennyLiveData.removeObservers(viewLifecycleOwner)
                    val nameVeriRes = it.data as PennyDropAccCheckRes?
                    (myContext as MainActivity).showHideProgress(false)
                    // The progress indicator is hidden before the response is judged, and the
                    // observer is already removed, so a later emission cannot open a second
                    // dialog.
                    handlePennyDropSuccessFailureResponse(nameVeriRes, selectedBankAvailable)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                // An ERROR result only hides the progress indicator and shows no message.
                Status.ERROR -> {
                    pennyLiveData.removeObservers(viewLifecycleOwner)
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {}
            }
        }
    }

    /**
     * The success alert opens only when name_verified and account_verified both equal the y
     * string, ignoring case. Any other pair, such as name Y with account N, goes to
     * handlePennyFailure. A null response throws at !! and is only logged, so the user sees no
     * dialog.
     */
    private fun handlePennyDropSuccessFailureResponse(
        nameVeriRes: PennyDropAccCheckRes?,
        selectedBankAvailable: Boolean
    ) {
        try {
            if (nameVeriRes!!.name_verified.equals(
                    myContext.getString(R.string.y),
                    true
                ) && nameVeriRes.account_verified.equals(myContext.getString(R.string.y), true)
            ) {
                showPennySuccessAlert(nameVeriRes)
            } else {
                handlePennyFailure()
            }
        } catch (e: Exception) {
            Log.d("TAG", "handlePennyDropSuccessFailureResponse: $e")
        }
    }

    /**
     * Shows the failure message, whose OK sends the user to the home screen; this dialog offers no
     * way to try again.
     */
    internal fun handlePennyFailure() {
        try {
            val txtMsg = myContext.getString(R.string.msg_penny_drop_failed_twice)
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                txtMsg,
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.navToHome(myContext)
                    }

                    override fun onNo() {

                    }

                })
        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }




    /**
     * Shows alertMsg. On OK, an actionToDO equal to the yes string, ignoring case, reopens the
     * penny success alert with nameVeriRes, and any other value goes to the home screen.
     */
    private fun showFailure(alertMsg: String, actionToDO: String,nameVeriRes: PennyDropAccCheckRes) {
        try {
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                alertMsg,
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        if (actionToDO.equals(getString(R.string.yes), true)) {
                            showPennySuccessAlert(nameVeriRes)
                        } else {
                            NavUtil.navToHome(myContext)
                        }
                    }

                    override fun onNo() {

                    }
                }
            )
        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }
    /***
     * Maps all the data collected during the process into the loan request
     * and moves on to the summary screen.
     */
    fun proceedWithDataMapping(nameVeriRes: PennyDropAccCheckRes?) {
        // Every cast and !! in this method throws into the final catch, which only logs. On any
        // missing value, the summary screen is not opened and the user stays here. The
        // PolicyLoanReq in otherObject is changed in place and is then passed on.
        try {
            val req = otherObject as PolicyLoanReq
            // The list req held on the first call is kept as the base, and each call appends the
            // imageVal entries to a fresh copy of it, so calling twice leaves no duplicates.
            val baseDocs = originalSupportingDocs
                ?: (req.supportingDocumentList as ArrayList<SupportingDocumentList>).toList()
                    .also { originalSupportingDocs = it }
            val supportingDocList = ArrayList(baseDocs)

            // Supporting Documents
            if (imageVal != null && imageVal!!.isNotEmpty()) {
                // Each upload is copied with the fixed USER_ID, and a null docContent, docFormat
                // or docName throws at !!. Example: a base of two documents plus one upload gives
                // three entries on the request.
                for (i in 0 until imageVal!!.size) {
                    val docData = SupportingDocumentList().apply {
                        this.docContent = imageVal!![i].docContent!!
                        this.docFormat = imageVal!![i].docFormat!!
                        this.docName = imageVal!![i].docName!!
                        user_id = Constants.USER_ID
                    }

                    supportingDocList.add(docData)
                }
            }

            req.supportingDocumentList = supportingDocList
            //Supporting Documents

            //Direct Credit List
            val dcList = ArrayList<DirectCreditDetails>()

            val policy = policySelected as PolicyDetails
            // For an is_opus_policy of y, all rows are selected again, as in
            // callPennyNameCheckAPI, so the first row is the one mapped.
            if (policy.is_opus_policy.equals(
                    (getString(R.string.y)),
                    ignoreCase = true
                )
            ) {
                if (dcListData != null && dcListData!!.isNotEmpty()) {
                    for (i in 0 until dcListData!!.size) {
                        dcListData!![i].setSelected = true
                    }
                    dcListAdapter.notifyDataSetChanged()
                }
            }

            val selectedItems = dcListAdapter.getSelectedItems()
            // This entry mirrors the penny-drop request. The first selected row is used while the
            // form is hidden, with addAccount N, and the form fields are used while it is visible,
            // with addAccount Y. For a list row, bank_city takes bank_branch and micr_code is not
            // set; the form path sets micr_code and leaves bank_city unset. With neither source,
            // the entry keeps the defaults of DirectCreditDetails.
            val bankDetailsData = DirectCreditDetails().apply {
                if (!selectedItems.isNullOrEmpty()
                    && binding.groupBankDetails.visibility != View.VISIBLE
                ) {
                    addAccount = getString(R.string.n).uppercase()
                    account_holder_name = selectedItems[0].accountHolderName
                    bank_account_no = selectedItems[0].accountNumber
                    bank_name = selectedItems[0].bankName
                    ifsc_code = selectedItems[0].ifscCode
                    bank_account_type = selectedItems[0].bank_account_type
                    bank_branch = selectedItems[0].bank_branch
                    bank_city = selectedItems[0].bank_branch
                } else if (binding.groupBankDetails.visibility == View.VISIBLE) {
                    addAccount = getString(R.string.y).uppercase()
                    account_holder_name =
                        binding.etAccountHolderName.text.toString().trim()
                    bank_account_no =
                        binding.etConfirmAccountNo.text.toString().trim().replace(" ", "")
                    bank_account_type =
                        binding.etAccountType.text.toString().trim()
                    ifsc_code = binding.etIfscCode.text.toString().trim()
                    bank_branch =
                        binding.etBranchName.text.toString().trim()
                    micr_code =
                        binding.etMicrCode.text.toString().trim()
                    bank_name =
                        binding.etNameOfBank.text.toString().trim()
                }
            }
            // The request always gets a list with exactly one direct credit entry.
            dcList.add(bankDetailsData)
            req.direct_credit_details_list = dcList
            //Direct Credit List

            // mapping profile data in the final request
            val userData = LoanSubmissionReq().apply {

                val profileData = dataPassed as ProfileDetailsRes
                // getPolicyProfileData must return a stored profile, or the !! throws and the
                // mapping stops.
                val policyProfileData = TinyDB(myContext).getPolicyProfileData()!!

                aadhar_no = profileData.user_profile_details!!.aadhar_no
                // The bank fields are read back from the single direct credit entry built above,
                // so bank_city here is the branch as well.
                account_holder_name = req.direct_credit_details_list!![0].account_holder_name
                account_number = req.direct_credit_details_list!![0].bank_account_no
                bank_account_type = req.direct_credit_details_list!![0].bank_account_type
                bank_city = req.direct_credit_details_list!![0].bank_branch
                bank_branch = req.direct_credit_details_list!![0].bank_branch
                bank_name = req.direct_credit_details_list!![0].bank_name
                ifsc_code = req.direct_credit_details_list!![0].ifsc_code
                micr_code = req.direct_credit_details_list!![0].micr_code
                add_account = req.direct_credit_details_list!![0].addAccount

                alternate_no = profileData.user_profile_details!!.secondary_contact_no
                // nameVeriRes must not be null here, because both verification results from the
                // penny-drop check are copied into the submission.
                name_verified = nameVeriRes!!.name_verified
                account_verified = nameVeriRes.account_verified
                partner_id = Constants.CUSTOMER_ID
                part_id = Constants.CUSTOMER_ID
                user_id = Constants.USER_ID

                current_resident_status = policyProfileData.current_resident_status
                nationality = policyProfileData.current_nationality

                // Example: add_account Y gives request_type "Add new account", and N, or a null
                // from an entry with no source, gives "N".
                request_type = if (add_account == "Y") "Add new account" else "N"

                //Address Mapping
                if (profileData.address_list != null && profileData.address_list!!.isNotEmpty()) {
                    val address = profileData.address_list
                    val addressType = address!!.filter {
                        it.address_type!!.contains("Correspondence Address", ignoreCase = true)
                    }

                    if (addressType.isNotEmpty()) {
                        building_no = addressType[0].building_floor_apartment
                        city = addressType[0].city
                        district = addressType[0].district
                        door_no = addressType[0].flat_floor_door_no
                        pincode = addressType[0].pincode
                        state = addressType[0].state
                        street_name = addressType[0].street_name
                    }
                }

                //Supporting Documents Mapping
                val docList = ArrayList<Doc>()
                // Every supporting document now on the request, both the original ones and the
                // uploads appended above, is copied into docList.
                if (req.supportingDocumentList != null && req.supportingDocumentList!!.isNotEmpty()) {
                    for (i in 0 until req.supportingDocumentList!!.size) {
                        val docData = Doc().apply {
                            this.docContent =
                                req.supportingDocumentList!![i].docContent
                            this.docFormat =
                                req.supportingDocumentList!![i].docFormat
                            this.docName =
                                req.supportingDocumentList!![i].docName
                            user_id = Constants.USER_ID
                        }
                        docList.add(docData)
                    }
                }
                this.docList = docList

                email = profileData.user_profile_details!!.email_id
                ip_type = "PH"
                is_eligible = "Y"
                // policySelected is used without a cast here because the cast to PolicyDetails
                // earlier in this method smart-casts the property.
                life_assured_name = policySelected.ip_name
                loan_amount = req.availed_loan_amount
                loan_interest_perc = req.loan_interest_perc
                mobile = profileData.user_profile_details!!.mobile_no
                otp_verified_time = Constants.OTP_VERIFIED_TIMESTAMP
                verified_timestamp = Constants.OTP_VERIFIED_TIMESTAMP
                pan = profileData.user_profile_details!!.pan_no
                policy_holder_name = policySelected.ph_name
                policy_no = policySelected.policy_ref
                policy_numbers_comma_separated = policySelected.policy_ref
                relationship_with_ph = ""
                request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                source_name = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                sum_assured = policySelected.sum_assured
                tech_flag = "Y"

                // For an NRI resident status, the fatcaFormReq of the loanSubmissionReq already on
                // the request is carried over before that object is replaced, so an earlier
                // submission must exist or the !! throws. For other statuses, the new submission
                // has no fatcaFormReq.
                if (policyProfileData.current_resident_status != getString(R.string.nri)) {
                    req.loanSubmissionReq = this
                } else {
                    fatcaFormReq = req.loanSubmissionReq!!.fatcaFormReq
                    req.loanSubmissionReq = this
                }
            }
            req.loanSubmissionReq = userData
            //mapping profile data in the final request


            //Moving to Next Screen
            Constants.fragmentOnTransition =
                resources.getString(R.string.loan_against_policy)
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(
                    data = req
                ),
                myContext.resources.getString(R.string.summary)
            )

        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }
    /**
     * Clears every earlier error first, then checks the fields in screen order and stops at the
     * first failure, putting the message on that field and focusing it. The loan amount is always
     * checked. The bank fields are checked only while the form is visible, and the MICR code is
     * not checked at all.
     */
    private fun isValid(): Boolean {
        binding.tilAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null
        binding.tilLoanAmount.error = null
        binding.tvDocsError.visibility = View.GONE

        if (TextUtils.isEmpty(binding.etLoanAmount.text.toString().trim())) {
            binding.tilLoanAmount.error = getString(R.string.field_cannot_be_empty)
            binding.etLoanAmount.requestFocus()
            return false
        }
        if (binding.groupBankDetails.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                binding.tilAccountHolderName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_holder_name).removeSuffix("*")
                    }"
                binding.etAccountHolderName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())) {
                binding.tilAccountType.error =
                    "${getString(R.string.please_select)} ${
                        getString(R.string.the_required_account_type_for_which_change_is_required)
                            .removeSuffix("*")
                    }"
                binding.etAccountType.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                binding.tilIfscCode.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.ifsc_code).removeSuffix("*")
                    }"
                binding.etIfscCode.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {
                binding.tilNameOfBank.error =
                    getString(R.string.please_enter) + " " + getString(R.string.bank_name_or_institution_name)
                binding.etNameOfBank.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                binding.tilBranchName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.branch_name).removeSuffix("*")
                    }"
                binding.etBranchName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                binding.tilAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_number).removeSuffix("*")
                    }"
                binding.etAccountNo.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                binding.tilConfirmAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_number).removeSuffix("*")
                    }"
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

            // The comparison ignores spaces, so "1234 5678" and "12345678" count as the same
            // number.
            if ((accNo.replace(" ", ""))
                != (confirmAccNo.replace(" ", ""))
            ) {
                binding.tilConfirmAccountNo.error =
                    getString(R.string.confirm_account_number_error)
                binding.etConfirmAccountNo.requestFocus()
                return false
            }
        }
        // With the form hidden, a profile that has existing accounts needs a selected row; a
        // profile without accounts passes this step.
        if (binding.groupBankDetails.visibility != View.VISIBLE) {
            var listOfSelected = dcListAdapter.getSelectedItems()
            if (listOfSelected == null || listOfSelected?.size == 0) {
                var listOfData =
                    (dataPassed as ProfileDetailsRes).current_direct_credit_details_list
                if (listOfData != null && listOfData.isNotEmpty()) {
                    binding.tvDocsError.visibility = View.VISIBLE
                    return false
                }
            }
        }

        return true
    }

    /**
     * Shows msg in an alert whose buttons only close it.
     */
    private fun validationErrorAlert(msg: String) {
        val dialogUtility = DialogUtility()
        dialogUtility.showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            msg,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {}
                override fun onNo() {}
            }
        )
    }

    private fun getLovList() {
        (myContext as MainActivity).showHideProgress(true)
        // Two LOV lists are asked for in one call by joining their keys with "&". The result goes
        // to handleLovList through an observer tied to the activity's lifecycle.
        val lovKey =
            LovConstants.FUND_SWITCH_OUT + "&" + LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL
        laViewModel.getMultipleLov(lovKey, myContext)
            .observe(myContext as MainActivity) {
                handleLovList(it)
            }
    }
    /**
     * Rebuilds the account type dropdown from accountTypeList each time it is called. Picking an
     * item only clears the account type errors through setItemValue.
     */
    private fun setAccSpinner() {
        try {
            val itemSwitchOutList: List<String> = accountTypeList.toList()

            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, itemSwitchOutList)
            binding.etAccountType.setAdapter(adapter)
            binding.etAccountType.setOnItemClickListener { adapterView, view, i, l ->
                Log.d("selectedItem", adapterView.getItemAtPosition(i).toString())
                setItemValue(adapterView.getItemAtPosition(i).toString())
            }
        } catch (e: Exception) {
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")

        }
    }

    private fun setItemValue(selectedAccount: String) {

        binding.etAccountType.error = null
        binding.tilAccountType.error = null
    }

    /**
     * A response counts only when status_code is "200" and status is "Success", both compared as
     * text with case ignored. A null resource throws at !!. Every SUCCESS and ERROR result ends in
     * loadBankDetails, whether or not the lists were usable, while LOADING only shows progress.
     */
    private fun handleLovList(it: Resource<Any>?) {
        when (it!!.status) {
            Status.SUCCESS -> {
                val responseData = it.data as MultipleLovRes
                if ("200".equals(responseData.status_code.toString(), ignoreCase = true)) {
                    if ("Success".equals(
                            responseData.status.toString(),
                            ignoreCase = true
                        )
                    ) {
                        val lovData: ArrayList<MultipleLovResObj> =
                            responseData.lovData as ArrayList<MultipleLovResObj>


                        switchOutList.clear()
                        accountTypeList.clear()


                        for (i in lovData) {
                            if (i.lovName.equals(
                                    LovConstants.ACCOUNT_TYPE_PARTIAL_WITHDRAWL,
                                    ignoreCase = true
                                )
                            ) {

                                val bankList: ArrayList<MulLovObj> = i.lovData as ArrayList<MulLovObj>

                                for (j in bankList) {
                                    // Each value is inserted at index 0, which reverses the server
                                    // order: values Savings then Current become Current then
                                    // Savings in the dropdown.
                                    accountTypeList.add(0, j.value!!)
                                }
                            }
                        }

                        // The dropdown is rebuilt only on a full success. Failures go to
                        // validateServiceFailure or validateServiceErrors and leave the dropdown
                        // as it was.
                        setAccSpinner()

                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            responseData.status_code.toString(),
                            responseData.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext,
                        responseData.status_code.toString(),
                        responseData.status_msg!!
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }

                loadBankDetails()
            }

            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
                loadBankDetails()
            }
        }
    }

    /**
     * The IFSC, confirmation and loan amount watchers receive this fragment. The account number
     * watcher is attached only by the focus listener below, when the field gains focus or accNo
     * holds three characters or fewer after trimming.
     */
    private fun addTextWatchers() {
        binding.etIfscCode.addTextChangedListener(
            IfscTextWatcher(
                this
            )
        )

        val accountNoTextWatcher = AccNoTextWatcher(this)
        // On losing focus, mask every character except the last four digits (and a space among them)
        binding.etAccountNo.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && accNo.trim().length > 3) {
                    // The watcher is removed before the masked text is written, so the masked
                    // value is not passed to it, and it is added back in the else branch.
                    binding.etAccountNo.removeTextChangedListener(accountNoTextWatcher)
                    var last4char: String
                    var maskedPrefix = ""
                    // Example: accNo "1234 5678 9012" has no space in its last four characters, so
                    // ten characters are masked and the field shows "XXXX XXXX 9012". For "1234
                    // 5678 9", the last four contain a space, so five characters are kept and the
                    // field shows "XXXX X678 9". Spaces in the masked part stay as spaces.
                    if (accNo.trim().substring(accNo.trim().length - 4)
                            .contains(" ")
                    ) {
                        last4char =
                            accNo.trim().substring(accNo.trim().length - 5)
                        for (i in 0 until accNo.trim().length - 5) {
                            maskedPrefix =
                                if (accNo[i].toString() == " ") "$maskedPrefix " else "${maskedPrefix}X"
                        }
                    } else {
                        last4char =
                            accNo.trim().substring(accNo.trim().length - 4)
                        for (i in 0 until accNo.trim().length - 4) {
                            maskedPrefix =
                                if (accNo[i].toString() == " ") "$maskedPrefix " else "${maskedPrefix}X"
                        }
                    }
                    binding.etAccountNo.setText(maskedPrefix + last4char)
                } else {
                    // On gaining focus, or for a short number, the full unmasked accNo is put back
                    // and the cursor is moved to its end before the watcher is attached.
                    binding.etAccountNo.setText(accNo.trim())
                    binding.etAccountNo.setSelection(accNo.trim().length)
                    binding.etAccountNo.addTextChangedListener(accountNoTextWatcher)
                }
            }

        binding.etConfirmAccountNo.addTextChangedListener(
            ConfirmAccNoTextWatcher(
                this
            )
        )

        binding.etAccountHolderName.addTextChangedListener(
            TextValidator(
                binding.tilAccountHolderName
            )
        )

        binding.etAccountType.addTextChangedListener(TextValidator(binding.tilAccountType))
        binding.etNameOfBank.addTextChangedListener(TextValidator(binding.tilNameOfBank))
        binding.etBranchName.addTextChangedListener(TextValidator(binding.tilBranchName))
        // Both account number fields get a TextValidator with an extra argument of 20, while the
        // other fields use the single-argument form.
        binding.etAccountNo.addTextChangedListener(
            TextValidator(
                binding.tilAccountNo,
                20
            )
        )
        binding.etConfirmAccountNo.addTextChangedListener(
            TextValidator(
                binding.tilConfirmAccountNo,
                20
            )
        )
        binding.etMicrCode.addTextChangedListener(TextValidator(binding.tilMicrCode))
        binding.etLoanAmount.addTextChangedListener(LoanAmountTextWatcher(this))
    }
    /**
     * Needs the fragment's view, because view!! throws without it, and uses dataPassed only when
     * it is a ProfileDetailsRes with existing accounts. Otherwise the adapter is still created,
     * over whatever dcListData already holds. Rows are appended to dcListData, not replaced.
     */
    private fun loadBankDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            // The list header labels reuse the form labels with the trailing "*" removed.
            view!!.findViewById<MaterialTextView>(R.id.tvAccountNo).text =
                resources.getString(R.string.account_number).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvBankName).text =
                resources.getString(R.string.bank_name).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvAccHolderName).text =
                resources.getString(R.string.account_holder_name).removeSuffix("*")

            var list: ArrayList<BankDetails> = ArrayList()
            var bankDetails: BankDetails?
            if (dataPassed is ProfileDetailsRes) {
                if ((dataPassed as ProfileDetailsRes).current_direct_credit_details_list?.isNotEmpty() == true) {
                    list = (dataPassed as ProfileDetailsRes).current_direct_credit_details_list as ArrayList<BankDetails>
                }
            }

            if (list.isNotEmpty()) {
                for (element in list) {
                    bankDetails = element
                    // Each BankDetails becomes a list row, and branch_name fills branchName,
                    // bankAddress, bank_branch and bank_city alike.
                    val itemList = BankDetailsParams()
                    itemList.bankName= bankDetails.bank_name
                    itemList.accountNumber=bankDetails.account_number
                    itemList.branchName= bankDetails.branch_name
                    itemList.accountHolderName =bankDetails.account_holder_name
                    itemList.bankAddress=bankDetails.branch_name
                    itemList.ifscCode= bankDetails.ifsc_code
                    itemList.bank_branch=bankDetails.branch_name

                    // Falls back to a savings account when no account type is given
                    if (bankDetails.account_type.isNullOrEmpty()) {
                        itemList.bank_account_type = ("Saving Account")
                    } else {
                        itemList.bank_account_type=bankDetails.account_type
                    }
                    itemList.bank_city=bankDetails.branch_name
                    // Rows start selected when the policy's is_opus_policy is the y string,
                    // ignoring case, and unselected otherwise.
                    itemList.setSelected = (policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), ignoreCase = true)
                    itemList.isLapsed=false
                    dcListData.add(itemList!!)
                }
            }


            if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), ignoreCase = true) && dcListData.isNotEmpty()) {
                dcListAdapter = DirectCreditListAdapter(dcListData, false) { itemClicked, info, checked ->
                    itemCreditClicked(itemClicked, info, checked)}
            } else{
                dcListAdapter = DirectCreditListAdapter(dcListData, false) { itemClicked, info, checked ->
                    itemCreditClicked(itemClicked, info, checked)}
            }

            // The progress indicator is hidden only after the adapter is attached. If an exception
            // is thrown above, it is only logged and the indicator is left as it was.
            binding.directCreditListRC.layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            binding.directCreditListRC.adapter = dcListAdapter
            (myContext as MainActivity).showHideProgress(false)

        } catch (e: Exception) {
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
        }
    }
    /**
     * Shows errorMsg, and its OK returns to the home screen.
     */
    private fun showFailureAlert(errorMsg: String) {

        val alertDialog = DialogUtility()
        alertDialog.showFailureAlertDialog(
            myContext,
            myContext.getString(R.string.alert),
            errorMsg,
            myContext.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }
            })
    }

    /**
     * Without a network connection, it only shows a toast. Otherwise, an empty code or a false
     * doVerifyIFSC makes it do nothing. When no activity is attached, the network check is
     * skipped.
     */
    internal fun verifyIfsc(ifscCode: String) {
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        if (ifscCode != "" && doVerifyIFSC) {
            callBankDetailsService(ifscCode)
        }
    }

    /**
     * On status code 200 with status Success, the first entry of bank_details_list fills the bank
     * name, branch and MICR fields. An empty list still sets mIsIFSCVerified but fills nothing.
     * The observer is tied to the activity's lifecycle.
     */
    private fun callBankDetailsService(ifscCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        laViewModel.callBankDetailsService(
            BankDetailReq(ifscCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST),
            myContext
        ).observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    this.bankDetailRes = it.data as BankDetailRes?
                    if ("200".equals(
                            this.bankDetailRes!!.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if ("Success".equals(
                                this.bankDetailRes!!.status.toString(),
                                ignoreCase = true
                            )
                        ) {
                            mIsIFSCVerified = true
                            if(!this.bankDetailRes!!.bank_details_list.isNullOrEmpty()){
                                binding.etNameOfBank.setText(this.bankDetailRes!!.bank_details_list!![0].bank_name)
                                binding.etBranchName.setText(this.bankDetailRes!!.bank_details_list!![0].branch_name)
                                binding.etMicrCode.setText(this.bankDetailRes!!.bank_details_list!![0].bank_micr)
                            }

                        } else {
                            // A 200 response without Success goes to validateServiceFailure, and
                            // any other code goes to validateServiceErrors with false as its last
                            // argument. status_msg must not be null in either case, or the !!
                            // throws.
                            Utility.validateServiceFailure(
                                myContext,
                                this.bankDetailRes!!.status_code.toString(),
                                this.bankDetailRes!!.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            this.bankDetailRes!!.status_code.toString(),
                            this.bankDetailRes!!.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    mIsIFSCVerified = false
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        })
    }


    // Copies the "Partial Withdrawal" checklist, with every document type marked as not uploaded.
    private fun getFirebaseDetails() {
        // Only the first entry whose srname matches, ignoring case, is used, because the loop
        // breaks after it. Its documenttypes and each type's documentlist must not be null, or the
        // !! throws.
        val checkList = LADocsList.docsCheckList
        if (checkList.size > 0) {
            for (i in checkList) {
                if (i.srname.equals("Partial Withdrawal", true)) {
                    docsCheckList =
                        i.srname?.let {
                            DocsChekList(
                                it
                            )
                        }
                    val docType: ArrayList<DocTypes> = arrayListOf()
                    for (j in i.documenttypes!!) {
                        val types = DocTypes(j.name, j.subTitle, j.isMandatory)
                        types.isUploaded = false
                        val docList: ArrayList<DocsList> = arrayListOf()
                        for (k in j.documentlist!!) {
                            docList.add(DocsList(k.name, k.digilocker, k.ocr, k.maxpages, k.mandatory, k.minPages))
                        }
                        types.documentlist = docList
                        docType.add(types)
                    }
                    docsCheckList!!.documenttypes = docType
                    break
                }
            }

        }

        // Both outcomes end in getLovList, either directly or through displayCardsList.
        if (docsCheckList != null) {
            displayCardsList()
        } else {
            getLovList()
        }
    }

    private fun displayCardsList() {

        // Cards for every document type except PAN
        if (docsCheckList!!.documenttypes != null) {
            if (docsCheckList!!.documenttypes!!.size > 0) {
                // Cards are made for every type whose name does not contain "PAN", ignoring case,
                // laid out two to a row, and each card's tap goes to itemClicked.
                val otherDocsList: List<DocTypes> = docsCheckList!!.documenttypes!!.filter {
                    !(it.name!!.contains("PAN", true))
                }
                if (otherDocsList.isNotEmpty()) {
                    binding.rvBankDocs.layoutManager = GridLayoutManager(activity, 2)
                    docsGridAdapter = SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        otherDocsList as ArrayList<DocTypes>,myContext
                    ) { items, position ->
                        itemClicked(items, position)
                    }
                    binding.rvBankDocs.adapter = docsGridAdapter
                }
            }
        }
        // getLovList runs whether or not any card was shown.
        getLovList()
    }

    /**
     * Only a type not named exactly PAN, ignoring case, with a non-empty document list opens the
     * document dialog. Its category and uploaded flag go into the shared ActionConstants, and the
     * fragment is passed as the callback that later receives setStatusWithDocument. isPANDocs is
     * always false after this method.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        isBankDocs = false
        isPANDocs = false
        if (!item.name.equals("PAN", true)) {
            uplodedPosition = position
            if (item.documentlist?.isNotEmpty() == true) {
                AppConstants.ActionConstants.DOC_CATEGORY = item.name
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                isBankDocs = true
                // For a card that is already uploaded, only the document whose name equals the
                // card's shown title is offered. The card must be laid out on screen, because
                // findViewHolderForAdapterPosition returns null otherwise and the cast then
                // throws.
                if (item.isUploaded) {
                    // Only offer the document whose title is shown on the tapped card
                    val matchingDocs = arrayListOf<DocsList>()
                    val viewHolder =
                        binding.rvBankDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter
                        .SrDocsUploadViewHolder
                    val name = viewHolder.tvImgTitle.text.toString().trim()
                    for (i: DocsList in item.documentlist!!) {
                        if (i.name.equals(name, true)) {
                            matchingDocs.add(i)
                            break
                        }
                    }

                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        matchingDocs
                    )
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        item.documentlist
                    )
                }
            }
        }
    }

    /**
     * A failed upload (isSuccess false) changes nothing. On success, the submit button is enabled,
     * the tapped card is marked as uploaded, and the progress indicator is shown until
     * addDocumentsToLists finishes.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            Utility.makeButtonEnable(binding.buttonSubmit)

            if (isBankDocs) {
                docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            }
            if (isPANDocs) {
                panDocsGridAdapter!!.updateUploadStatus(uplodedPANPosition)
            }
            (myContext as MainActivity).showHideProgress(true)
            if (isBankDocs) {
                // Each OCR field whose confidence is strictly above OCR_CONF_SCORE fills its form
                // field and switches the toast to the success message. Example: with a configured
                // score of 70, a confidence of 85 fills the field and a confidence of 70 does not.
                var ocrSuccessMessage = getString(R.string.ocr_failure_msg)
                val configuredOCRScore: Int = AppConstants.Constants.OCR_CONF_SCORE
                if (LADocsList.ocrResultList.size > 0) {
                    for (ocrResult in LADocsList.ocrResultList) {
                        // Each result has its own try, so a missing field or a non-numeric
                        // confidence skips only the rest of that result.
                        try {
                            if (ocrResult.details!!.acc_num!!.conf!!.toInt() > configuredOCRScore) {
                                setMaskedNumber(ocrResult.details!!.acc_num!!.value!!)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                            if (ocrResult.details!!.ifsc!!.conf!!.toInt() > configuredOCRScore) {
                                binding.etIfscCode.setText(ocrResult.details!!.ifsc!!.value)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                            if (ocrResult.details!!.name!!.conf!!.toInt() > configuredOCRScore) {
                                binding.etAccountHolderName.setText(ocrResult.details!!.name!!.value)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                        } catch (e: Exception) {
                            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                        }
                    }
                }
                // No toast is shown for a deletion, that is, when docNumber equals DELETE_CODE.
                // Otherwise, a non-empty String in documentData is shown in place of the OCR
                // message.
                if(AppConstants.Constants.DELETE_CODE != docNumber)
                if (documentData is String && documentData.isNotEmpty()) {
                    Utility.toast(myContext, documentData.toString())
                } else {
                    Utility.toast(myContext, ocrSuccessMessage)
                }
            }
            // addDocumentsToLists runs on the IO dispatcher, and the progress indicator is hidden
            // back on the main thread whether or not it threw.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        addDocumentsToLists()
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Groups the digits in fours, stores the result in accNo and the confirmation field, and shows
     * a masked form in the account field. Example: "7632487236234" becomes "7632 4872 3623 4". The
     * last four of the raw number, "6234", contain no space, so the first twelve characters of the
     * grouped text are masked and the field shows "XXXX XXXX XX6234".
     */
    private fun setMaskedNumber(accNumber: String) {
        var formatedNumber = ""

        for (index in 0 until accNumber.length) {
            formatedNumber += if (index.plus(1) % 4 == 0) {
                accNumber[index].toString() + " "
            } else {
                accNumber[index].toString()
            }
        }
        // format to remove space from last
        accNo = formatedNumber.trim()

        if (accNo!!.length > 4) {
            binding.etConfirmAccountNo.setText(accNo)

            val checkLastFourDigits = accNumber.substring(accNumber.length - 4)
            val maskCardNumber =
                " ".repeat(if (checkLastFourDigits.contains(" ")) 5 else 4)
            var remainingAscii = ""
            for (index in 0 until (accNo!!.trim().length - maskCardNumber.length)) {
                if (accNo!![index].toString() == " ") {
                    remainingAscii += " "
                } else {
                    remainingAscii += "X"
                }
            }
            binding.etAccountNo.setText(remainingAscii + checkLastFourDigits)

        } else {
            // A grouped text of four characters or fewer is put into both fields unmasked.
            binding.etConfirmAccountNo.setText(accNo)
            binding.etAccountNo.setText(accNo)
        }
    }

    /**
     * Acts only when the bank grid exists and something was uploaded. It clears imageVal and
     * resets the tick and eye icon of the first card, so it relies on the uploaded card being at
     * position 0 and laid out on screen.
     */
    private fun resetDocUpload() {
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            val holder =
                binding.rvBankDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            holder.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }

    /**
     * Returns true after showing the confirmation dialog, whose Yes goes back, and returns false
     * to let back navigation go ahead without a dialog. Only the loan amount is checked, and
     * onActivityCreated prefills it from the loan request, so after a successful prefill the
     * dialog always appears.
     */
    override fun isDataLoss(): Boolean {

        if (isDataAdded()) {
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

                    }

                }
            )
            return true
        } else {
            return false
        }
    }

    private fun isDataAdded(): Boolean {
        with(binding) {
            return etLoanAmount.text.toString().trim().isNotBlank()
        }
    }

    /**
     * Hides tvTableAmountError, sets its text when errorMsg is not blank, then shows it only if
     * displayError is true. On any exception, the label stays hidden, and requireView throws if
     * the view is gone.
     */
    private fun showTableError(errorMsg: String? = null, displayError: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
            View.GONE
        try {
            if (!errorMsg.isNullOrBlank())
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).text =
                    errorMsg
            if (displayError)
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                    View.VISIBLE
            else
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                    View.GONE
        } catch (e: Exception) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                View.GONE
            Log.d("PartialWithDrawalIndian", "PartialWithDrawalIndian Exception")
        }
    }

    // Sets up sample data and runs the screen flow selected by actionId, for tests.
    fun unitTestInitiation(actionId: Int, dataIfRequired:Any?):Any?{
        // Overwrites imageVal, imageValPAN (both with the same list), dcListData, dcListAdapter,
        // docsCheckList and the shared LADocsList.docsCheckList before running the chosen case,
        // and always returns an empty string. An actionId with no matching case does only that
        // setup.
        Firebase.initialize(myContext)
val imageVal: ArrayList<pojo.SupportingDocumentList> = arrayListOf(
    pojo.SupportingDocumentList(
        "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
        "pdf",
        "Test",
        "0cp69812"
    )
)
        this.imageVal = imageVal
        this.imageValPAN = imageVal

    val directCreditSoftTokenSelected = ArrayList<DocTypes>()
    directCreditSoftTokenSelected.add(
        DocTypes(
            "Address Change",
            "nameOfFile",
            true,
            null,
            false
        )
    )

        // Two preselected rows replace the list, and the adapter is built with true as its second
        // argument, where loadBankDetails passes false.
        dcListData = ArrayList()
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

        dcListAdapter = DirectCreditListAdapter(dcListData,true, { itemClicked, value, isChecked ->
            itemCreditClicked(itemClicked,value,isChecked)
        })
        binding.directCreditListRC.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = dcListAdapter
        }
        binding.etAccountNo.setText("12345678934534")
        binding.etConfirmAccountNo.setText("12345678934534")

        val dcList = ArrayList<DocsChekList>()
        val dcType = ArrayList<DocTypes>()
        val supportingDocs = ArrayList<DocsList>()
        supportingDocs.add(
            DocsList(
                "Test",
                true,
                true,
                2,
                true,
                2
            )
        )

        // The checklist holds a single PAN type, so displayCardsList would make no card from it.
        dcType.add(DocTypes("PAN","PAN Card",true, supportingDocs,true))
        dcList.add(DocsChekList("Partial Withdrawal",dcType))

        docsCheckList = dcList[0]

        LADocsList.docsCheckList = dcList
        when(actionId){
            // Case 1 changes is_opus_policy on the shared policy object, and the change stays for
            // later calls.
            1->{
                getLovList()
                view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).setText("10000")
                onClick(binding.buttonSubmit)
                onClick(binding.registerNewAccountTV)
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)
                onClick(binding.registerNewAccountTV)
            }
            3 ->
            { showTableError(null,false)
                showTableError(null,true)
                showTableError(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),true)}
            4 ->
            { showFailureAlert(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value))}
            5 ->
            { setAccSpinner()}
            7 ->{ loadBankDetails()
            }
            8 ->{
                (policySelected as PolicyDetails).wheel_of_life = "WOL"
            }
            10 ->
            { verifyIfsc("SCBL0036004")}
            11 ->
            { callBankDetailsService("SCBL0036004")}
            12 ->
            { validationErrorAlert(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value))}
            13 ->{
                proceedWithDataMapping(PennyDropAccCheckRes())
                (policySelected as PolicyDetails).is_opus_policy = "N"
                proceedWithDataMapping(PennyDropAccCheckRes())
            }
            15 ->{
                val request = FeesGSTReq()
                request.amount = 100L.toString()
                request.feature_name = "Premium Redirection"
                request.policy_no ="0329790473"
                request.request_source ="LIFE ASSIST"
                request.user_id ="OCP23494"
            }
            16 ->{
                itemCreditClicked(dcListData.get(0),"",true)
            }
            // Case 19 runs isValid again and again with the form shown and one more field filled
            // each time, reaching each of its early returns in turn.
            19 ->{
                isValid()
                binding.etLoanAmount.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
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
            // Case 20 ends by calling itemClicked with a PAN type, which returns without opening a
            // dialog.
            20 ->{
                getFirebaseDetails()
                resetDocUpload()
                setStatusWithDocument(true,1,"89eryerueiwrt87er64387r3458734")
                itemClicked(DocTypes("PAN","PAN Card",true, supportingDocs,true),0)
            }
            22 ->{
                addTextWatchers()
                binding.tilLoanAmount.hint = getString(R.string.flat_amount_)
                addTextWatchers()
                binding.etLoanAmount.setText("10000")
                binding.tilLoanAmount.hint = getString(R.string.flat_amount_)
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)
                addTextWatchers()
                binding.etLoanAmount.setText("10000")
                setItemValue(getString(R.string.flat_amount_))
            }
            23 ->{
                setMaskedNumber("7632487236234")
            }
            24 ->{
                isDataLoss()
                isDataAdded()
            }
        }
        return ""
       }

    /**
     * Returns the ph_name of the first stored policy whose policy_ref equals selectedPolicyNo, or
     * an empty string when no policy matches.
     */
    private fun getPHNameFromPolicy(selectedPolicyNo: String):String{
        TinyDB(myContext).getPolicyList().forEach {
            if (selectedPolicyNo ==it.policy_ref){
                return "${it.ph_name}" }
        }
        return ""
    }

}
