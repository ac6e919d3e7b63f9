/*
 * Shows a form prefilled from one bank account, lists each active policy's matching accounts in a
 * table, and collects a supporting document before passing a DCActivationReq to SummaryFragment.
 * onActivityCreated reduces the stored policies to unique active ones. loadData then fills the
 * fields, builds the document checklist and builds the policy table, whose setup attaches the text
 * watchers last; registerClickListeners wires submit, select-all and upload. Typing an
 * 11-character IFSC starts an online lookup on a coroutine, and mIsIFSCVerified gates submission.
 * On submit, isValid copies the field text into dcActivationReq, checks documents and policy
 * selection, and defers to doOtherValidations for per-field checks in a fixed order.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import api_calls.BankDetailService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentUpdateBankDetailsBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.BankDetailsDashboard
import models.MulLovObj
import models.MultipleLovResObj
import models.PolicyDetails

import pojo.DCActivationReq
import pojo.SupportingDocumentList

/**
 * Update Bank Details Fragment
 */

class UpdateBankDetailsFragment(
    var bankDetails: BankDetailsDashboard,
    bankDetailsList: ArrayList<BankDetailsDashboard>,
    val lovs: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    /**
     * No-argument constructor, which Android needs to recreate a fragment. It starts from a
     * default BankDetailsDashboard, an empty account list and an empty MulLovObj list as lovs, so
     * loadData prefills the form from that default object.
     */
    constructor() : this(BankDetailsDashboard(), ArrayList(), ArrayList<MulLovObj>())

    private var myFragInstance: UpdateBankDetailsFragment? = null
    /**
     * Assigned in onCreateView, so any method that reads it must run after the view is created.
     */
    internal lateinit var myContext: Context
    /**
     * IFSC lookup result; isValid takes bank_city from its first bank_details_list entry when one
     * exists.
     */
    internal var bankDetailRes: BankDetailRes? = null
    /**
     * One request object per fragment, filled field by field in isValid and handed to
     * SummaryFragment. It is reused across submits, so a field that isValid only sets
     * conditionally, such as supporting_document_proof, keeps its earlier value when the condition
     * fails.
     */
    private var dcActivationReq = DCActivationReq()
    lateinit var binding: FragmentUpdateBankDetailsBinding
    /**
     * Uploaded documents. isValid copies every docContent into the request, and each entry must
     * have a non-null docContent or the !! throws.
     */
    internal var imageVal = ArrayList<SupportingDocumentList>()
    private var adapterAccountType: ArrayAdapter<String>? = null
    /**
     * Set true by loadData for the prefilled IFSC and cleared by the IFSC watcher on any edit;
     * doOtherValidations refuses to pass while it is false.
     */
    internal var mIsIFSCVerified = false
    /**
     * Set true by the IFSC watcher only when the code reaches 11 characters; verifyIfsc returns
     * without a lookup while it is false.
     */
    private var doVerifyIfsc = false

    /**
     * Active policies with distinct policy_ref values from onActivityCreated. It stays empty when
     * none qualify, and the policies table then has no rows.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    /**
     * Backing list of the policies table, changed in place so that dcListAdapter, which receives
     * this same list, sees each update.
     */
    private val dcListData: ArrayList<DCTableListParams> = arrayListOf()
    private lateinit var dcListAdapter: DcPoliciesListAdapter
    /**
     * Set by getFirebaseDetails from the checklist entry whose srname matches. While it is null,
     * no document grid is built.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Null until displayCardsList builds the grid. isValid treats a null adapter as missing
     * documents and blocks submission.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Grid position of the last tapped document card. setStatusWithDocument marks this position as
     * uploaded, so itemClicked must set it before the upload result arrives. It starts at -1.
     */
    var uplodedPosition: Int = -1

    /**
     * onCreateView method to initialize the layout of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All other methods reach views through binding, so they depend on this running first.
        binding = FragmentUpdateBankDetailsBinding.inflate(inflater, container, false)
        myContext = requireContext()
        myFragInstance = this
        return binding.root
    }

    /**
     * onActivityCreated method to load the data and register the click listeners
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // List of all policies
        val dcPolicies = TinyDB(myContext).getPolicyList()

        // Fetch active policies, if any
        val myList = ArrayList<PolicyDetails>()
        // Any exception during filtering, for example from getActivePolicyStatus, is only printed.
        // myList keeps whatever was added before the failure.
        try {
            val activePolicyList = Utility.getActivePolicyStatus(myContext)
            for (myData in dcPolicies) {
                // A policy with a null policy_status is skipped, and the loop goes on with the rest.
                if (myData.policy_status != null && activePolicyList.contains(myData.policy_status!!.lowercase(Locale.getDefault()))) {
                    // Keeps only the first active policy for each policy_ref. For example, two
                    // active entries with ref "A" add one row source, not two. The comparison is
                    // an exact, case-sensitive equals.
                    val existing = myList.filter {
                        it.policy_ref.equals(
                            myData.policy_ref
                        )
                    }
                    if (existing.isEmpty()) {
                        myList.add(myData)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no active policies, allPolicies keeps its current value, which is empty on first
        // creation.
        if (myList.isNotEmpty()) {
            this.allPolicies = myList
        }

        // Fields, checklist and table are built before listeners are registered, so no click can
        // reach an uninitialised dcListAdapter.
        loadData()
        registerClickListeners()
    }

    /**
     * loadData method to load the default values of the screen
     */
    private fun loadData() {
        // Load the account types
        val arrayAccountType = resources.getStringArray(R.array.account_list)
        val listItemsAccountTypeList = arrayAccountType.toList()
        adapterAccountType = ArrayAdapter(requireContext(), R.layout.item_spinner, listItemsAccountTypeList)
        // The account-type list is attached first so that the prefilled value can be set against
        // it.
        binding.etAccountType.setAdapter(adapterAccountType)

        // Prepare the document checklist
        getFirebaseDetails()

        // Show the policies table and hide the confirm account number field
        binding.tvPoliciesLabel.visibility = View.VISIBLE
        binding.hzTable.visibility = View.VISIBLE
        // The confirm field is hidden but receives the same account number below, so the
        // confirm-number check in doOtherValidations passes without user input.
        binding.tilConfirmAccountNo.visibility = View.GONE

        // Load bank details
        binding.etAccountHolderName.setText(bankDetails.account_holder_name.toString())

        binding.etAccountNo.setText(bankDetails.account_no.toString())

        binding.etBranchName.setText(bankDetails.branch_name.toString())

        // Mirrors the account number into the hidden confirm field; see the visibility change
        // above.
        binding.etConfirmAccountNo.setText(bankDetails.account_no.toString())

        binding.etIfscCode.setText(bankDetails.bank_ifsc.toString())
        // The IFSC watcher is attached later, by addTextWatchers, so the setText just above does
        // not clear this flag.
        mIsIFSCVerified = true
        binding.etMicrCode.setText(bankDetails.bank_micr.toString())
        binding.etNameOfBank.setText(bankDetails.bank_name.toString())
        if (adapterAccountType != null)
            // Passing false disables filtering, so writing the prefilled type does not pop up the
            // dropdown.
            binding.etAccountType.setText(bankDetails.account_type?.toString(), false)
        // Removing the adapter afterwards leaves the text in place, but the field no longer offers
        // the account-type list.
        binding.etAccountType.setAdapter(null)

        // Only these five layouts are restyled and lose their trailing '*' below; account holder
        // name and IFSC keep theirs.
        Utility.setTilStyleToText(myContext, binding.tilAccountType)
        Utility.setTilStyleToText(myContext, binding.tilNameOfBank)
        Utility.setTilStyleToText(myContext, binding.tilAccountNo)
        Utility.setTilStyleToText(myContext, binding.tilBranchName)
        Utility.setTilStyleToText(myContext, binding.tilMicrCode)

        // Drop the trailing '*' from the hints
        binding.tilAccountType.hint = binding.tilAccountType.hint.toString().removeSuffix("*")
        binding.tilNameOfBank.hint = binding.tilNameOfBank.hint.toString().removeSuffix("*")
        binding.tilAccountNo.hint = binding.tilAccountNo.hint.toString().removeSuffix("*")
        binding.tilBranchName.hint = binding.tilBranchName.hint.toString().removeSuffix("*")
        binding.tilMicrCode.hint = binding.tilMicrCode.hint.toString().removeSuffix("*")

        // Load Bank Details for Page
        loadBankDetailsForPage()
    }

    /**
     * loadBankDetailsForPage method to load the Dc policies data to populate in the table
     */
    private fun loadBankDetailsForPage() {
        // Clearing first lets this method run again, as unitTestInitiation does, without
        // duplicating rows.
        dcListData.clear()
        if (allPolicies.size > 0) {
            // Every policy must carry a non-null bank_details_list, or the !! below throws,
            // uncaught. Rows match bankDetails by exact account_no equality. For example, policy
            // P1 with two accounts matching bankDetails.account_no and P2 with none produce three
            // rows: two real rows for P1 and one placeholder for P2.
            for (myPolicyData in allPolicies) {

                // For each Policy, get the all bank details
                val allBankDetailsList: List<BankDetailsDashboard> =
                    myPolicyData.bank_details_list!!

                // Get the bank details of the policy with the same account number
                val activeBankDetails =
                    allBankDetailsList.filter { it.account_no.equals(bankDetails.account_no) }

                // If empty, there is no matching account, prepare a placeholder row
                if (activeBankDetails.isEmpty()) {
                    // Placeholder row: account, bank, holder and branch show "---", and the status
                    // column shows the not-available text. No row starts selected.
                    val item = DCTableListParams(
                        myPolicyData.policy_ref.toString(),
                        myPolicyData.assignee_flag.toString(),
                        "---",
                        "---",
                        "---",
                        "---",
                        getString(R.string.dc_details_not_available),
                        setSelected = false,
                        false
                    )
                    dcListData.add(item)
                } else {
                    // Else, add all the matching accounts
                    for (activeAccount in activeBankDetails) {
                        val item = DCTableListParams(
                            myPolicyData.policy_ref.toString(),
                            myPolicyData.assignee_flag.toString(),
                            activeAccount.account_no.toString(),
                            activeAccount.bank_name.toString(),
                            activeAccount.account_holder_name.toString(),
                            activeAccount.branch_name.toString(),
                            activeAccount.account_status.toString(),
                            setSelected = false,
                            false
                        )
                        dcListData.add(item)
                    }
                }
            }
        }

        // Create adapter object
        dcListAdapter = DcPoliciesListAdapter(dcListData) { item, text, canDelete ->
            itemClicked(item, text, canDelete)
        }

        // Set adapter and manager
        val linearLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )

        binding.rvPoliciesList.layoutManager = linearLayoutManager
        // The adapter is attached after the layout manager, and notifyDataSetChanged redraws the
        // rows just built.
        binding.rvPoliciesList.adapter = dcListAdapter
        dcListAdapter.notifyDataSetChanged()

        // Hide the select all option
        binding.selectAllCbPolicy.visibility = View.GONE
        // The select-all box is hidden here, so isValid skips its selection check and goes
        // straight to doOtherValidations.
        dcListAdapter.setCheckedVisibility(false, true)

        // Watchers are attached last, after every field is prefilled. Each call to this method
        // adds another set of watchers to the same fields.
        addTextWatchers()
    }

    /**
     * Click listeners of recycler view items
     */
    private fun itemClicked(itemClicked: DCTableListParams, text: String, canDelete: Boolean) {

        // Get the index of the clicked item
        val indexClickedItem = dcListData.indexOf(itemClicked)

        // Set CheckBox UI state and data
        val clId = requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked
        // If the clicked row is not found in dcListData, indexOf returns -1 and the assignments
        // below throw. Both branches store canDelete as the row's selection. The checked branch
        // also unticks select-all, because the rows are no longer uniformly selected.
        if (clId) {

            // Select all is on: turn it off and update only the clicked item
            requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
            itemClicked.setSelected = canDelete

            // Set the item and notify the adapter
            dcListData[indexClickedItem] = itemClicked
            // notifyDataSetChanged redraws every row, not just the clicked one.
            dcListAdapter.notifyDataSetChanged() // updating the UI
        } else {

            // Update the clicked item and notify the adapter
            itemClicked.setSelected = canDelete

            dcListData[indexClickedItem] = itemClicked
            dcListAdapter.notifyDataSetChanged() // updating the UI
        }
    }

    /**
     * isValid method to validate the input
     */
    private fun isValid(): Boolean {

        // Fetch data and update the request object
        dcActivationReq.account_holder_name =
            requireView().findViewById<TextInputEditText>(R.id.etAccountHolderName).text.toString()
                .trim()

        dcActivationReq.bank_account_no =
            requireView().findViewById<TextInputEditText>(R.id.etAccountNo).text.toString()
                .trim()
        dcActivationReq.bank_account_type =
            requireView().findViewById<AutoCompleteTextView>(R.id.etAccountType).text.toString()
                .trim()
        dcActivationReq.bank_branch =
            requireView().findViewById<TextInputEditText>(R.id.etBranchName).text.toString()
                .trim()
        dcActivationReq.bank_city =
            bankDetailRes?.bank_details_list?.firstOrNull()?.bank_city ?: bankDetails.bank_city // the lookup's city, else the account's

        dcActivationReq.bank_name =
            requireView().findViewById<TextInputEditText>(R.id.etNameOfBank).text.toString()
                .trim()


        dcActivationReq.ifsc_code =
            requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text.toString()
                .trim()

        dcActivationReq.micr_code =
            requireView().findViewById<TextInputEditText>(R.id.etMicrCode).text.toString()
                .trim()
        // Status text comes from the update string resource, so it follows the app's locale.
        dcActivationReq.new_status = getString(R.string.update)

        // Policies of the items that are not selected
        var selectedPolicies = ""
        // setSelected must be non-null for every row, or !! throws. Example: rows P1 (false), P2
        // (true), P3 (false) build "P1,P3,".
        for (myData in dcListData) {
            if (!myData.setSelected!!) {
                selectedPolicies += myData.policyNumber + ","
            }
        }
        // Drops the final comma, so "P1,P3," becomes "P1,P3". With no qualifying rows, the result
        // is an empty string.
        dcActivationReq.policy_numbers_comma_separated = selectedPolicies.removeSuffix(",")

        // Relationship with PH
        dcActivationReq.relationship_with_ph = AppConstants.Constants.REQUEST_SUBMITTED_BY

        // Request type
        val requestTypes = resources.getStringArray(R.array.dc_request_type).toList()
        // Uses the second entry of the dc_request_type array, so that array needs at least two
        // items.
        dcActivationReq.request_type = requestTypes[1]

        // Images
        if (imageVal.size > 0) {
            // The contents accumulate in order, but the format is overwritten on each pass, so the
            // last document's format wins. For example, a pdf then a jpg send two contents with
            // format jpg.
            var uploadImages: ArrayList<String> = arrayListOf()
            for (myData in imageVal) {
                dcActivationReq.supporting_document_format = myData.docFormat
                uploadImages.add(myData.docContent!!)
            }
            dcActivationReq.supporting_document_proof = uploadImages
        }

        // Check for the mandatory doc, if uploaded or not
        val allMandatoryDocsUploaded =
            if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"
        // isMandatoryDocsUploaded reports a problem as non-empty text. Any such text, including
        // the "No Docs" fallback when no grid exists, shows the toast and stops submission.
        if (!TextUtils.isEmpty(allMandatoryDocsUploaded)) {
            Toast.makeText(
                myContext,
                "${getString(R.string.please_upload)} ${getString(R.string.required_document)}",
                Toast.LENGTH_LONG
            ).show()
            return false
        }


        // If select all is visible, check if at least one policy is selected
        if (binding.selectAllCbPolicy.visibility == View.VISIBLE) {
            val policiesSelected = dcListAdapter.getSelectedItems()
            if (policiesSelected == null || policiesSelected.isEmpty()) {
                Toast.makeText(
                    myContext,
                    "${getString(R.string.please_select)} ${getString(R.string.atleast_one_policy)}",
                    Toast.LENGTH_LONG
                ).show()
                return false
            }

            return true
        }

        // Do other validations
        return doOtherValidations()
    }

    /**
     *
     * Do other validations
     */
    private fun doOtherValidations(): Boolean {
        // Checks run in a fixed order and stop at the first failure, which sets the error text on
        // that field's layout, focuses the field and returns false. An exception thrown during the
        // checks is swallowed, and the method then returns false.
        var isValidInput = false
        try {

            // Account Holder Name
            if (binding.etAccountHolderName.text.toString().trim().isEmpty()) {
                binding.tilAccountHolderName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_holder_name).removeSuffix("*")
                    }"
                binding.etAccountHolderName.requestFocus()
                return false
            }

            // Account Type
            if (binding.etAccountType.text.toString().trim().isEmpty()) {
                binding.tilAccountType.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_type).removeSuffix("*")
                    }"
                binding.etAccountType.requestFocus()
                return false
            }

            // IFSC Code
            if (binding.etIfscCode.text.toString().trim().isEmpty()) {
                binding.tilIfscCode.error = "${getString(R.string.please_enter)} ${
                    getString(R.string.ifsc_code).removeSuffix("*")
                }"
                binding.etIfscCode.requestFocus()
                return false
            }

            // IFSC Verification
            if (!mIsIFSCVerified) {
                binding.tilIfscCode.error = getString(R.string.ifsc_bank_name_error)
                binding.etIfscCode.requestFocus()
                return false
            }

            // Name of Bank
            if (binding.etNameOfBank.text.toString().trim().isEmpty()) {
                binding.tilNameOfBank.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.name_of_bank).removeSuffix("*")
                    }"
                binding.etNameOfBank.requestFocus()
                return false
            }

            // Branch
            if (binding.etBranchName.text.toString().trim().isEmpty()) {
                binding.tilBranchName.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.branch_name).removeSuffix("*")
                    }"
                binding.etBranchName.requestFocus()
                return false
            }

            // Account No
            if (binding.etAccountNo.text.toString().trim().isEmpty()) {
                binding.tilAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.account_number).removeSuffix("*")
                    }"
                binding.etAccountNo.requestFocus()
                return false
            }

            // Confirm Account No
            if (binding.etConfirmAccountNo.text.toString().trim().isEmpty()) {
                binding.tilConfirmAccountNo.error =
                    "${getString(R.string.please_enter)} ${
                        getString(R.string.confirm_account_number).removeSuffix("*")
                    }"
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

            isValidInput = true // If there is no error
        } catch (ex: Exception) {

        }
        return isValidInput
    }

    /**
     * addTextWatchers method to add the text watchers
     */
    private fun addTextWatchers() {

        // Check if ifsc code length becomes 11 on text changed, then call verify ifsc
        binding.etIfscCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit clears verification, even one that leaves the same 11 characters;
            // afterTextChanged then decides whether to look the code up again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsIFSCVerified = false
            }

            override fun afterTextChanged(s: Editable) {
                binding.tilIfscCode.error = null
                binding.tilIfscCode.isErrorEnabled = false
                // Blank or whitespace-only text only clears the error. Length is measured on the
                // untrimmed text, while verifyIfsc receives the trimmed text.
                if (requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text.toString()
                        .trim().isNotEmpty()
                ) {
                    // Example: typing the 11th character of "ABCD0123456" enables the lookup and
                    // calls verifyIfsc; deleting back to 10 characters shows the "please enter"
                    // error and clears both flags. A length above 11 matches neither branch, so it
                    // leaves the code unverified with no error.
                    if (requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text!!.length == 11) {
                        doVerifyIfsc = true
                        verifyIfsc(
                            requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text.toString()
                                .trim()
                        )
                    } else if (requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text!!.length <= 10) {
                        doVerifyIfsc = false
                        mIsIFSCVerified = false
                        binding.tilIfscCode.error =
                            "${getString(R.string.please_enter)} ${
                                getString(R.string.ifsc_code).removeSuffix("*")
                            }"
                        binding.etIfscCode.requestFocus()
                    }
                }
            }

        })

        // Add text watchers for null and empty
        binding.etAccountHolderName.addTextChangedListener(
            TextValidator(
                binding.tilAccountHolderName, 90
            )
        )

        binding.etAccountType.addTextChangedListener(TextValidator(binding.tilAccountType))
        binding.etNameOfBank.addTextChangedListener(TextValidator(binding.tilNameOfBank))
        binding.etBranchName.addTextChangedListener(TextValidator(binding.tilBranchName))
        binding.etAccountNo.addTextChangedListener(TextValidator(binding.tilAccountNo))
        binding.etConfirmAccountNo.addTextChangedListener(TextValidator(binding.tilConfirmAccountNo))
        binding.etMicrCode.addTextChangedListener(TextValidator(binding.tilMicrCode))
    }

    /**
     * registerClickListeners method to add the click listeners
     */
    private fun registerClickListeners() {
        // These listeners all route through onClick, which dispatches on the view id.
        binding.btnSubmit.setOnClickListener(this)
        binding.selectAllCbPolicy.setOnClickListener(this)
        binding.includeUploadDoc.tvImgTitle.visibility = View.GONE
        binding.includeUploadDoc.cardImage.setImageResource(
            R.drawable.ic_cancelled_cheque
        )
        val docName = getString(R.string.dc_doc_name)
        // The span runs from the last '*' to the end of the document name and is coloured red.
        binding.includeUploadDoc.tvDocument.text = Utility.getColoredSpannableString(
            docName, docName.lastIndexOf("*"), docName.length,
            ContextCompat.getColor(myContext, R.color.red)
        )
        // The included layout's root is matched in onClick by the includeUploadDoc id.
        binding.includeUploadDoc.root.setOnClickListener(this)

    }

    /**
     * verifyIfsc method to verify the IfscCode
     */
    private fun verifyIfsc(enteredIfscCode: String) {
        // Without a network connection, a toast is shown and no lookup runs. When the fragment has
        // no activity, this check is skipped.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(), requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        // doVerifyIfsc is set only by the IFSC watcher, so a direct call returns without a lookup
        // unless an 11-character entry came first.
        if (enteredIfscCode == "" || !doVerifyIfsc) {
            return
        } else {
            // An empty code or a cleared flag returns above; only a non-empty code with the flag
            // set reaches the service.
            callBankDetailsService(enteredIfscCode)
        }
    }

    /**
     * callBankDetailsService method to call the bank details service to verify the enteredIfscCode
     */
    private fun callBankDetailsService(enteredIfscCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        // The host must be MainActivity, or the cast that shows progress throws. A fresh service
        // object is created for each lookup.
        val bankDetailService = BankDetailService()
        // The request runs on the IO dispatcher, and BankDetailsResultHandler sets the flag and
        // hides the progress indicator back on Main. A failure clears the flag and shows the
        // exception message.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The service call runs on an IO thread, off the main thread.
                    BankDetailsServiceCall(this@UpdateBankDetailsFragment, bankDetailService, enteredIfscCode).run()
                }
            } catch (e: Exception) {
                mIsIFSCVerified = false
                (myContext as MainActivity).showHideProgress(false)
                Utility.toast(myContext, e.message ?: e.toString())
            }
        }
    }

    /**
     * onClick method to handle the item click events
     */
    override fun onClick(v: View?) {
        Gson()
        when (v?.id) {
            // Navigation happens only when isValid returns true. The transition name is set first,
            // and then SummaryFragment receives null, the filled request and lovs, and is added to
            // the back stack.
            R.id.btnSubmit -> {
                if (isValid()) {
                    AppConstants.Constants.setFragmentOnTransition(
                        getString(R.string.dc_activation)
                    )
                    NavUtil.navWithBackStack(
                        myContext, SummaryFragment(
                            null,
                            dcActivationReq,
                            lovs
                        ),
                        resources.getString(R.string.summary)
                    )
                }
            }
            // Ticking or unticking the box selects or clears every row through the adapter, then
            // redraws the list.
            R.id.selectAllCbPolicy -> {

                // Set CheckBox UI state and data
                val cbState = requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy)

                // If checkbox is checked, select all the items in Recycler View
                if (cbState.isChecked) {
                    dcListAdapter.selectAllItem(true)
                    dcListAdapter.notifyDataSetChanged()
                } else {
                    // If checkbox is not checked, deselect all the items in Recycler View
                    dcListAdapter.selectAllItem(false)
                    dcListAdapter.notifyDataSetChanged()
                }
            }
            R.id.includeUploadDoc -> {
                // Passes this fragment as the communicator, so a finished upload reports back
                // through setStatusWithDocument.
                val myBottomSheetFragment = UploadInstructionsFragment(this)
                myBottomSheetFragment.show(childFragmentManager, "UploadInstructionsFragment")
            }
        }
    }

    /*upload document*/
    private fun getFirebaseDetails() {
        // Build the document checklist for this request and set up the UI on screen
        if (LADocsList.docsCheckList.size > 0) {
            // Prepare the UI data
            for (i in 0..LADocsList.docsCheckList.size - 1) {
                // Matches the service-request name exactly and uses only the first matching entry,
                // then stops at the break.
                if ("Direct Credit Activation" == LADocsList.docsCheckList[i].srname) {
                    // SR Name as 'Direct Credit Activation'
                    docsCheckList = DocsChekList(
                        LADocsList.docsCheckList[i].srname
                    )

                    // Documents: Start
                    val docTypes: ArrayList<DocTypes> = arrayListOf()

                    // documenttypes and each documentlist must be non-null, or the !! throws. Each
                    // type and document is copied into a new object with isUploaded false, so
                    // upload marks land on these copies rather than on the shared LADocsList
                    // entries.
                    for (j in 0..LADocsList.docsCheckList[i].documenttypes!!.size - 1) {
                        // Document
                        val myDocType = DocTypes(
                            name = LADocsList.docsCheckList[i].documenttypes!![j].name,
                            subTitle = LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                            isMandatory = LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                        )
                        myDocType.isUploaded = false
                        val myDocList: ArrayList<DocsList> = arrayListOf()
                        for (k in 0..LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size - 1) {
                            // Document List
                            val myList = DocsList(
                                name = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                digilocker = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                ocr = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                maxpages = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                mandatory = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                minPages = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages,
                            )
                            myDocList.add(myList)
                        }
                        // Adding docs to master doc
                        myDocType.documentlist = myDocList

                        // Adding master doc to list
                        docTypes.add(myDocType)
                    }

                    // Adding Document types
                    docsCheckList!!.documenttypes = docTypes
                    break
                }
            }
        }
        // If the checklist is empty or has no matching entry, docsCheckList keeps its previous
        // value (null at first) and no grid is shown.
        if (docsCheckList != null) {
            // Load the UI
            displayCardsList()
        }
    }

    private fun displayCardsList() {
        // The grid, two columns wide, is built only when the checklist has at least one document
        // type.
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.size > 0) {
            // Update Views with Data
            binding.rvDosc.layoutManager = GridLayoutManager(activity, 2)
            // Card taps go to the DocTypes overload of itemClicked, with the tapped position.
            docsGridAdapter = SrDocsUploadAdapter(
                imgRes = R.drawable.ic_cancelled_cheque,
                docTypeList = docsCheckList?.documenttypes as ArrayList<DocTypes>,
                myContext = myContext
            ) { item, position ->
                itemClicked(item, position)
            }
            binding.rvDosc.adapter = docsGridAdapter
        }
    }

    private fun itemClicked(item: DocTypes, position: Int) {
        // The position is recorded before the empty check, so tapping a card with no documents
        // still updates it.
        uplodedPosition = position

        // Check for input
        if (item.documentlist == null || item.documentlist!!.isEmpty()) {
            return
        }

        // Open the info dialog
        AppConstants.ActionConstants.DOC_CATEGORY = item.name
        AppConstants.ActionConstants.UPLOADED = item.isUploaded // If uploaded, set true

        // For an uploaded card, the dialog offers only the document whose name matches the card's
        // shown title, ignoring case; if none matches, the list is empty. The row must be laid
        // out, because findViewHolderForAdapterPosition returns null otherwise and the cast then
        // throws.
        if (item.isUploaded) {
            // If uploaded send document type as selected
            val listDocs: ArrayList<DocsList> = arrayListOf()
            val selectedTitle: String =
                (binding.rvDosc.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder).tvImgTitle.text.toString()
                    .trim()
            for (record in item.documentlist!!) {
                if (record.name.equals(selectedTitle, true)) {
                    listDocs.add(record)
                    break
                }
            }
            DocsSelectionDialogUtility.customRadioAlert(
                myContext, this, listDocs
            )
        } else {
            DocsSelectionDialogUtility.customRadioAlert(
                myContext, this, item.documentlist
            )
        }
    }

    /**
     * Requires the grid to exist, or docsGridAdapter!! throws. A failed upload (isSuccess false)
     * changes nothing.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)

            // Continue in the background; failures are only logged
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    withContext(Dispatchers.IO) {
                        UpdateBankDocumentEntries(this@UpdateBankDetailsFragment).run()
                    }
                } catch (e: java.lang.Exception) {
                    // The log line uses fixed text and does not include the exception.
                    Log.d("UpdateBankFragment", "Update Bank Details Exception")
                }
            }
        }
    }

    /**
     * Stores two policies through TinyDB under the policyList and active_policy_list keys, then
     * sets allPolicies, the table rows, the checklist and imageVal before running the step chosen
     * by actionId (1 to 11). Other ids do nothing beyond this setup. The return value is an empty
     * string for every id.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        val db = TinyDB(myContext)

        // Dummy Policies for UI Testing
        val policies: ArrayList<PolicyDetails> = ArrayList()
        val myList = ArrayList<BankDetailsDashboard>()
        val myData = BankDetailsDashboard()
        // Dummy Data: START
        myData.policy_no = "123456789"
        myData.account_no = "2752763412513612"
        myData.account_status = "Active"
        myData.account_holder_name = "Name Of Person"
        myData.account_type = "Saving"
        myData.bank_name = "XYZ Bank"
        myData.bank_ifsc = "ICIC0023423"
        myData.bank_ifsc = "ICIC0023423"
        myData.branch_name = "Branch Name"
        myData.branch_name = "Branch Name"
        myList.add(myData)
        // Dummy Data: END
        policies.add(
            PolicyDetails(
                policy_ref = "123456789",
                policy_status = "Active",
                bank_details_list = myList,
                assignee_flag = "Y"
            )
        )

        policies.add(
            PolicyDetails(
                policy_ref = "982345677",
                policy_status = "Active",
                assignee_flag = "N",
                bank_details_list = myList
            )
        )
        db.setListOfObject(resources.getString(R.string.policyList), policies)
        db.setListOfObject(resources.getString(R.string.active_policy_list), policies)

        // Update DC Policies
        val dcPolicies = db.getPolicyList()
        if (dcPolicies.isNotEmpty()) {
            // Replaces allPolicies with the stored list, so steps 1 and 2 build the table from
            // these two policies.
            this.allPolicies = dcPolicies as ArrayList<PolicyDetails>
        }


        // Test the DC Activation Details
        // Fetch the lov for request types
        var assignLovDate: List<MultipleLovResObj?> = listOf()

        // Request type
        var lovs: List<MulLovObj?> = listOf()

        val lovRequestType = MulLovObj(
            "Add New account", "Add New account"
        )
        lovs += lovRequestType
        val lovRequestType1 = MulLovObj(
            "Delete account", "Delete account"
        )
        lovs += lovRequestType1
        val lovRequestType2 = MulLovObj(
            "Activate account", "Activate account"
        )
        lovs += lovRequestType2

        assignLovDate += MultipleLovResObj(LovConstants.TYPE_REQUEST_DC, lovs as MutableList<MulLovObj>)


        for (lov in assignLovDate) {
            if (lov!!.lovName!! == LovConstants.TYPE_REQUEST_DC) {
                for (item in lov.lovData!!) {

                }
            }
        }

        // Two rows are appended without clearing, so they follow any rows already in dcListData.
        dcListData.add(
            DCTableListParams(
                policyNumber = "123456789",
                accountNumber = "2752763412513612",
                accountHolderName = "Sample Holder",
                branchName = "test",
                dcStatus = "active",
            )
        )
        dcListData.add(
            DCTableListParams(
                policyNumber = "523456555",
                accountNumber = "2752763412514322",
                accountHolderName = "Sample Holder One",
                branchName = "test1",
                dcStatus = "inactive",
            )
        )

        // Create adapter object
        dcListAdapter = DcPoliciesListAdapter(dcListData) { item, text, canDelete ->
            itemClicked(item, text, canDelete)
        }

        // Set adapter and manager
        binding.rvPoliciesList.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding.rvPoliciesList.adapter = dcListAdapter
        dcListAdapter.notifyDataSetChanged()

        /*Document checklist testing*/
        val test = ArrayList<DocsList>()
        test.add(DocsList("Test", true, true, 2, true, 2));
        val myDoc =
            DocTypes("Statement", "", true, test, true);

        // MyCheckList
        val checkLists: ArrayList<DocsChekList> = arrayListOf()

        // each doc type
        val docTypes: ArrayList<DocTypes> = arrayListOf()

        val panDocType = DocTypes(
            name = "PAN",
            subTitle = "PAN Card",
            isMandatory = true,
            documentlist = test,
            isUploaded = true,
        )
        docTypes.add(panDocType)

        // Adding each type to master list
        checkLists.add(
            DocsChekList(
                "Direct Credit Activation", docTypes
            )
        );
        // Publishes a checklist with the matching srname to LADocsList, so getFirebaseDetails in
        // step 5 finds it.
        checkLists[0].srname = "Direct Credit Activation"
        docsCheckList = checkLists[0]

        LADocsList.docsCheckList = checkLists;
        // Document types for the cards
        val documentlist: ArrayList<DocTypes> = ArrayList()
        // docsCheckList is next rebuilt from this one card with isUploaded false, so
        // displayCardsList shows a single card that is not yet uploaded.
        documentlist.add(
            DocTypes(
                name = "Direct Credit Activation",
                subTitle = "nameOfFile",
                isMandatory = true,
                documentlist = test,
                isUploaded = false
            )
        )
        //display on the ui
        docsCheckList = DocsChekList(
            "Direct Credit Activation", documentlist
        )

        // Load the UI
        displayCardsList()

        // Load a dummy image
        val dummyImages:ArrayList<SupportingDocumentList> = ArrayList()
        dummyImages.add(SupportingDocumentList("RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=","pdf","Test","0cp69812"))
        // Replaces the uploaded documents, so isValid in step 9 copies exactly one content entry.
        imageVal = dummyImages;

        // Do the required task
        when (actionId) {
            1 -> {
                loadData()
            }
            2 -> {
                loadBankDetailsForPage()
            }
            // Submits, then clicks select-all twice, the second time with the box ticked, so both
            // branches of that handler run.
            3 -> {
                onClick(binding.btnSubmit)
                onClick(binding.selectAllCbPolicy)

                // Select all
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = true
                onClick(binding.selectAllCbPolicy)
            }
            // Opens the document dialog for the first card, then reports a successful upload at
            // position 0, which marks that card uploaded.
            4 -> {
                displayCardsList()
                val myTempItem = documentlist[0]
                itemClicked(myTempItem, 0)
                uplodedPosition = 0;
                setStatusWithDocument(
                    true, 1234123, "2364184231623412634182653412hsfadtrd6caredasfdhasgdfahsdfahsgdf"
                )
            }
            5 -> {
                getFirebaseDetails()
            }
            // The call returns without a lookup unless a watcher has already set doVerifyIfsc.
            6 -> {
                verifyIfsc("ICIC0000234")
            }
            // Each call passes a new row, so indexOf must find an equal row in dcListData, or the
            // assignment in itemClicked throws. The four calls cover both selection values with
            // select-all on and then off.
            7 -> {
                // Check all the checkbox
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = true

                // Click an item while select all is on
                itemClicked(
                    DCTableListParams(
                        policyNumber = "123456789",
                        accountNumber = "2752763412513612",
                    ), "", true
                )

                itemClicked(
                    DCTableListParams(
                        policyNumber = "123456789",
                        accountNumber = "2752763412513612",
                    ), "", false
                )

                // Check none
                requireView().findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false

                // Click an item while select all is off
                itemClicked(
                    DCTableListParams(
                        policyNumber = "123456789",
                        accountNumber = "2752763412513612",
                    ), "", true
                )

                itemClicked(
                    DCTableListParams(
                        policyNumber = "123456789",
                        accountNumber = "2752763412513612",
                    ), "", false
                )
            }
            // Calls the service directly, bypassing the network check and the doVerifyIfsc gate in
            // verifyIfsc.
            8 -> {
                // Verify Online
                callBankDetailsService("ICIC0000234")
            }
            9 -> {
                // Validate the form
                isValid()
            }
            // Sends the "EDIT" text with canDelete false, which stores false as the row's
            // selection.
            10 -> {
                itemClicked(
                    DCTableListParams(
                        policyNumber = "123456789",
                        accountNumber = "2752763412513612",
                    ), "EDIT", false
                )
            }
            // Each block fills the earlier fields and leaves one more field empty, so each
            // doOtherValidations call stops at a different check. Setting "TEST12123" (9
            // characters) fires the IFSC watcher, which shows an error and clears the flag; that
            // is why the blocks after the fourth set mIsIFSCVerified back to true before
            // validating.
            11 -> {
                // Do other validations, one empty field at a time
                //1
                binding.etAccountHolderName.setText("")
                doOtherValidations() // empty Account Holder Name
                //2
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")
                doOtherValidations() // empty Account Type
                //3
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("")
                doOtherValidations() // empty IFSC
                //4
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("TEST12123")
                mIsIFSCVerified = false // force fully make it false
                doOtherValidations() // IFSC not verified
                //5
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("TEST12123")
                binding.etNameOfBank.setText("")
                mIsIFSCVerified = true // force fully make it true
                doOtherValidations() // empty Name of Bank
                //6
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("TEST12123")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                mIsIFSCVerified = true
                doOtherValidations() // empty Branch Name
                //7
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("TEST12123")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                mIsIFSCVerified = true
                doOtherValidations() // empty Account No.
                //8
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("TEST12123")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("32479237542")
                binding.etConfirmAccountNo.setText("")
                mIsIFSCVerified = true
                doOtherValidations() // empty Confirm Account No.
            }
        }

        // The result is always an empty string; callers observe the effects through the fragment's
        // state and views.
        return "" // Nothing returned currently

    }
}
