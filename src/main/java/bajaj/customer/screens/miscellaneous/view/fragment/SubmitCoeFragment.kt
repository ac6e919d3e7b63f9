/*
 * Lets the user pick one of their eligible policies, view its holder details and riders, capture a
 * live photo and submit a COE request. onActivityCreated reads the stored policies, keeps the
 * active ones once per policy_ref, and puts those flagged eligible and not assigned into the
 * dropdown. setSpinnerVal preselects the first entry and runs setItemValue and callRiderDetailsAPI
 * for it. The submit button first opens the photo upload dialog through the shared
 * LADocsList.documentImageDetails object. The dialog reports back through setStatusWithDocument,
 * which stores the image and relabels the button, so the next press runs callSubmitCOE.
 */
package bajaj.customer.screens.miscellaneous.view.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api_calls.SubmitCOEService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSubmitCoeBinding
import bajaj.customer.screens.miscellaneous.viewmodel.SubmitCoeViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.PolicyDetails
import pojo.RiderDetailsRequest
import pojo.SubmitCOEReq

/**
 * As a DocCommunicatorDummy, it receives the photo upload result through setStatusWithDocument.
 */
class SubmitCoeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {
    /**
     * Holds the policy refs shown in the dropdown, only those passing the eligibility and assignee
     * checks.
     */
    private var policyDropdownValues = ArrayList<String>()
    /**
     * Holds the active, deduplicated policies; setItemValue looks up the selected ref here to fill
     * the details card.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    /**
     * Set in onCreateView and cast to MainActivity for progress and headers, so the host activity
     * must be MainActivity.
     */
    lateinit var myContext: Context
    private lateinit var viewModel: SubmitCoeViewModel
    private var policyNumListAdapter: ArrayAdapter<String>? = null
    private lateinit var binding: FragmentSubmitCoeBinding
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Holds the last rider response; callRiderDetailsAPI overwrites it on each SUCCESS emission.
     */
    private var riderDetailsResponse: RiderDetailsResponse = RiderDetailsResponse()
    /**
     * Passed to the policy info dialog; it is empty until a rider response with status code 200
     * arrives.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Assigned only when setItemValue finds a matching ref, and must be set before the policy info
     * icon is used.
     */
    private lateinit var selectedPolicy: PolicyDetails

    /**
     * Base64 of the uploaded live photo, sent in SubmitCOEReq; setItemValue clears it, so changing
     * the policy requires a new photo.
     */
    var imageVal = ""
    /**
     * Document format of the uploaded photo, sent next to imageVal in the request.
     */
    var extention = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment framework adds the returned
        // root.
        binding = FragmentSubmitCoeBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SubmitCoeViewModel::class.java)

        // The photo label and thumbnail stay hidden until setStatusWithDocument reports a
        // successful upload.
        binding.tvLivePhoto.visibility = View.INVISIBLE

        binding.imgLivePhoto.visibility = View.GONE

        // All three clicks go to onClick, which branches on the view id.
        binding.frmPolicyNumber.viewPolicyIcon.setOnClickListener(this)
        binding.imgLivePhoto.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        view?.findViewById<AppCompatImageView>(R.id.viewPolicyIcon)?.setOnClickListener(this)
        // Submit stays disabled until setItemValue finds a policy for the selected ref.
        Utility.makeButtonDisable(binding.btnSubmit)

        //set policy details values
        val policyList = TinyDB(
            myContext
        ).getPolicyList()
        // Starts empty so the info dialog gets a list even before any rider response.
        riderDetailsList = ArrayList()

        //remove duplicate policy no
        val uniqueList = arrayListOf<PolicyDetails>()

        // If the status lookup or the loop throws, the trace is printed and uniqueList keeps
        // whatever was added before the failure.
        try {
            val statusArr = Utility.getActivePolicyStatus(myContext)
            for (v in policyList) {
                // The status is lowercased with the default locale, so statusArr must hold
                // lowercase values. A policy with a null policy_status is skipped.
                if (v.policy_status != null && statusArr.contains(v.policy_status!!.lowercase(Locale.getDefault()))) {
                    // Keeps only the first policy for each policy_ref by scanning what is already
                    // kept. For example, refs A, B, A in stored order give A, B.
                    if (uniqueList.filter {
                            it.policy_ref.equals(
                                v.policy_ref
                            )
                        }.isEmpty()) {
                        uniqueList.add(v)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // allPolicies is replaced only when at least one active policy exists.
        if (uniqueList.isNotEmpty()) {
            allPolicies = uniqueList
            for (policy in uniqueList) {
                // Both flags are compared case-insensitively against the y and n string resources,
                // so a policy must be COE eligible and not assigned to appear.
                if (policy.policyEligibleForCOEFlag.equals(
                        myContext.getString(R.string.y),
                        true
                    ) && policy.assignee_flag.equals(
                        myContext.getString(R.string.n),
                        true
                    )
                ) {
                    // A null policy_ref here throws, because the ref is forced non-null.
                    policyDropdownValues.add(policy.policy_ref!!)
                }
            }
        }


        // With no eligible policy, the alert is shown and no dropdown is built, so the submit
        // button stays disabled.
        if (policyDropdownValues.isEmpty()) {
            Utility.noEligiblePolicyAlertAssignee(myContext, true)
        } else {
            setSpinnerVal()
        }

    }


    /*
   * function to set policy no spinner values
   * */
    private fun setSpinnerVal() {
        // The adapter gets a copy of the refs, so later removals from policyDropdownValues do not
        // change the adapter's items.
        val policyList = policyDropdownValues.toList()
        policyNumListAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, policyList)

        val spinnerPolicyNo = view?.findViewById<AutoCompleteTextView>(R.id.etPolicyNo)


        // The false argument sets the first ref without filtering the dropdown. setItemValue then
        // fills the details for it.
        spinnerPolicyNo?.setText(policyNumListAdapter!!.getItem(0), false)
        // Safe to force only because this runs when policyDropdownValues has at least one entry.
        setItemValue(policyNumListAdapter!!.getItem(0)!!)
        // With exactly one eligible policy there is nothing to choose, so the field and its layout
        // are locked.
        if (policyDropdownValues.size == 1) {
            binding.frmPolicyNumber.etPolicyNo.isClickable = false
            binding.frmPolicyNumber.etPolicyNo.isEnabled = false
            binding.frmPolicyNumber.tilPolicyNo.isClickable = false
            binding.frmPolicyNumber.tilPolicyNo.isEnabled = false
        }
        // Loads rider details for the preselected policy right away, so the info dialog can show
        // them.
        if (binding.frmPolicyNumber.etPolicyNo.text.isNotEmpty()) {
            callRiderDetailsAPI(binding.frmPolicyNumber.etPolicyNo.text.toString())
        }

        spinnerPolicyNo?.setAdapter(policyNumListAdapter)

        // Picking another ref resets the photo state, refills the details and reloads rider
        // details for that ref.
        view?.findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
            ?.setOnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                setItemValue(selectedItem)

                if (binding.frmPolicyNumber.etPolicyNo.text.isNotEmpty() || selectedItem.isNotEmpty()) {
                    callRiderDetailsAPI(selectedItem)
                }
            }

    }

    /*
    * function to set the policy detail value
    * */
    private fun setItemValue(selectedItem: String) {

        // Every selection resets the photo flow: the image is cleared and hidden, and the button
        // goes back to the upload label, hidden and disabled, until a matching policy is found
        // below.
        imageVal = ""
        view?.findViewById<AppCompatTextView>(R.id.tv_live_photo)?.visibility = View.GONE

        view?.findViewById<AppCompatImageView>(R.id.img_live_photo)?.visibility = View.GONE

        view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.visibility = View.GONE
        view?.findViewById<AppCompatButton>(R.id.btnSubmit)
            ?.setText(getString(R.string.upload_live_photo))
        view?.findViewById<TextInputLayout>(R.id.tilPolicyNo)?.error = null
        Utility.makeButtonDisable(binding.btnSubmit)


        // Drops a "please select" placeholder if the list holds one; removeAt(0) assumes the
        // placeholder is the first entry.
        val selectedItemAll = policyDropdownValues.filter {
            it.equals(getString(R.string.please_select), true)
        }
        if (selectedItemAll.isNotEmpty()) {
            policyDropdownValues.removeAt(0)
            policyNumListAdapter!!.notifyDataSetInvalidated()
        }
        // Refs are unique after deduplication, so at most one policy matches here.
        if (selectedItem != getString(R.string.please_select)) {
            for (policy in allPolicies) {
                if (policy.policy_ref == selectedItem) {
                    Log.d("policyNumSelected", selectedItem)
                    selectedPolicy = policy
                    view?.findViewById<AppCompatTextView>(R.id.policyHolderNameValTV)
                        ?.setText(Utility.getCapsSentences(policy.ph_name!!))
                    view?.findViewById<AppCompatTextView>(R.id.dobValTV)?.setText(policy.ip_dob)
                    view?.findViewById<AppCompatTextView>(R.id.panValTV)?.setText(policy.pan_no)
                    view?.findViewById<AppCompatTextView>(R.id.polNameValTV)
                        ?.setText(Utility.getCapsSentences(policy.product_name!!))

                    // The card, heading and button are shown, and submit enabled, only when a
                    // match is found.
                    view?.findViewById<CardView>(R.id.cardPolicyDetails)?.visibility = View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.tvPolicyHolderDetails)?.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.visibility = View.VISIBLE
                    Utility.makeButtonEnable(binding.btnSubmit)

                }
            }
        } else {
            // With the placeholder selected, the details stay hidden and the button stays hidden
            // and disabled from the reset above.
            view?.findViewById<CardView>(R.id.cardPolicyDetails)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tvPolicyHolderDetails)?.visibility =
                View.GONE

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the thumbnail starts a fresh capture with the same single-page, image-only
            // setup as the button path.
            R.id.img_live_photo -> {
                // The shared document list is cleared first, so setStatusWithDocument later reads
                // only the newly captured page.
                LADocsList.documentImageDetails.documentList?.clear()
                val bundle = Bundle()
                bundle.putString("operation", "Insert")
                LADocsList.documentImageDetails.documentSubType = "Live Photo"
                // Exactly one page, image only, with OCR and digilocker turned off.
                LADocsList.documentImageDetails.maxPages = 1
                LADocsList.documentImageDetails.minPages = 1
                LADocsList.documentImageDetails.OCRFlag = false
                LADocsList.documentImageDetails.digilockerFlag = false
                LADocsList.documentImageDetails.onlyImage = true
                LADocsList.documentImageDetails.category = getString(R.string.coe)
                val docModal = UploadInstructionsFragment()
                docModal.arguments = bundle
                docModal.show(childFragmentManager, "UploadInstructionsFragment")
            }

            // Opens the policy info dialog unless the field still shows the placeholder. In that
            // case it shows a required error and focuses the field.
            R.id.viewPolicyIcon -> {
                if (view?.findViewById<AutoCompleteTextView>(R.id.etPolicyNo)?.text.toString() != resources.getString(
                        R.string.please_select
                    )) {
                    val utility = DialogUtility()
                    // Rider details are passed as they stand, so they may still be empty if the
                    // rider response has not arrived.
                    utility.policyInfoAlert(requireContext(), selectedPolicy, riderDetailsList)
                } else {
                    view?.findViewById<TextInputLayout>(R.id.tilPolicyNo)
                        ?.setError(getString(R.string.please_select) + " " + getString(R.string.required_value))
                    view?.findViewById<AutoCompleteTextView>(R.id.etPolicyNo)?.requestFocus()

                }
            }

            R.id.btnSubmit -> {
                // The button's label decides its action: setItemValue sets the upload label and a
                // successful upload sets submit_coe.
                if (view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.text == getString(R.string.upload_live_photo)) {
                    LADocsList.documentImageDetails.documentList?.clear()
                    val bundle = Bundle()
                    bundle.putString("operation", "Insert")
                    LADocsList.documentImageDetails.documentSubType = "Live Photo"
                    LADocsList.documentImageDetails.maxPages = 1
                    LADocsList.documentImageDetails.minPages = 1
                    LADocsList.documentImageDetails.OCRFlag = false
                    LADocsList.documentImageDetails.digilockerFlag = false
                    LADocsList.documentImageDetails.onlyImage = true
                    LADocsList.documentImageDetails.category = "Submit COE"
                    val docModal = UploadInstructionsFragment()
                    docModal.arguments = bundle
                    docModal.show(childFragmentManager, "UploadInstructionsFragment")
                } else {
                    callSubmitCOE()
                }
            }


        }

    }

    /*
    * function to call rider details api
    * */
    private fun callRiderDetailsAPI(policyNo: String) {
        // Each call builds a request for the given ref, tagged with the life assist source, and
        // observes the resulting LiveData.
        try {
            val riderDetailsRequest = RiderDetailsRequest()
            riderDetailsRequest.policy_no = policyNo
            riderDetailsRequest.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            val policyRiderDetails =
                laViewModel.getPolicyRiderDetails(riderDetailsRequest, myContext)
            // The observer is bound to this fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            policyRiderDetails.observe(
                viewLifecycleOwner,
                Observer {
                    when (it.status) {
                        // Any SUCCESS emission hides the progress indicator, whatever its status
                        // code.
                        Status.SUCCESS -> {
                            val riderDetails = it.data as RiderDetailsResponse
                            // riderDetailsList is replaced with the response list on a "200"
                            // status code and emptied otherwise.
                            if ("200".equals(riderDetails.status_code.toString(), true)) {
                                riderDetailsResponse = riderDetails
                                riderDetailsList = riderDetails.rider_details_list!!
                            } else {
                                riderDetailsResponse = riderDetails
                                riderDetailsList = ArrayList()
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        }
                        // Progress is shown through MainActivity, which is why myContext must be
                        // that activity.
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)

                        }

                    }
                }
            )


        } catch (e: Exception) {
            // Exceptions thrown while setting up the request or observer are only logged and not
            // shown to the user.
            Log.d(
                "HomeFragment",
                e.message ?: ""
            )
        }
    }

    /**
     * Sends the COE request with the selected ref and the uploaded photo. It returns after a toast
     * if no network is available.
     */
    private fun callSubmitCOE() {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        val submitCOEService = SubmitCOEService()
        // The dialog is shown before the coroutine starts and dismissed on both the result path
        // and the exception path.
        val progressDialogForlA = ProgressDialogForLA.progressDialogForLA(myContext)
        progressDialogForlA.show() // show progress dialog
        // The scope is not tied to the fragment lifecycle, which is why the catch checks isAdded
        // before using resources.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The request uses the dropdown text as the policy number, an empty second
                    // field, the photo data and fixed ids and source from AppConstants.
                    val submitCOEReq = SubmitCOEReq(
                        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString(),
                        "",
                        imageVal,
                        extention,
                        AppConstants.Constants.CUSTOMER_ID,
                        AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
                        AppConstants.Constants.USER_ID
                    )

                    // The request headers come from MainActivity.
                    val headerMapLinear = (myContext as MainActivity).getAppHeaders()
                    val submitCOERes =
                        submitCOEService.callSubmitCoeSR(submitCOEReq, headerMapLinear)

                    // Switches back to the main thread because the dialogs touch views.
                    withContext(Dispatchers.Main) {
                        // Success needs both status_code "200" and status "Success", each compared
                        // case-insensitively. Any other combination shows status_msg in the
                        // failure alert.
                        if ("200".equals(submitCOERes!!.status_code.toString(), true)) {
                            if ("Success".equals(submitCOERes!!.status.toString(), true)) {
                                Log.d("submitCOERes: ", submitCOERes.toString())
                                //Show Alert Dailog
                                DialogUtility().showSuccessAlertDialog(myContext,
                                    getString(R.string.success),
                                    submitCOERes.status_msg!!,
                                    resources.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                            // Confirming the success dialog goes home with a
                                            // refresh.
                                            NavUtil.navToHomeRefresh(myContext)
                                        }

                                        override fun onNo() {
                                        }
                                    },
                                    "Sr No. " + submitCOERes!!.srn_no
                                )
                            } else {
                                displayCOEFailureAlert(submitCOERes.status_msg!!)
                            }
                        } else {
                            displayCOEFailureAlert(submitCOERes.status_msg!!)
                        }
                        // Dismissed only after the result dialog is shown.
                        progressDialogForlA.dismiss()
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a null response hitting !!, dismisses the progress
                // dialog and shows the failure alert while the fragment is attached.
                progressDialogForlA.dismiss()
                if (isAdded) {
                    displayCOEFailureAlert(e.localizedMessage ?: resources.getString(R.string.label_network_error))
                }
            }
        }
    }

    /*
    * function to display coe failure alert
    * */
    fun displayCOEFailureAlert(statusMsg: String) {
        // Confirming the failure alert also returns home, through navToHome rather than the
        // refreshing variant.
        DialogUtility().showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            statusMsg.toString(),
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHome(myContext)

                }

                override fun onNo() {
                }
            })
    }


    /**
     * Called by the upload dialog. On success it relabels the button to submit, shows the photo,
     * and copies the captured data into imageVal and extention. On failure nothing changes, so the
     * button still opens the uploader.
     */
    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {
            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.setText(getString(R.string.submit_coe))
            binding.tvLivePhoto.visibility = View.VISIBLE
            binding.imgLivePhoto.visibility = View.VISIBLE
            var imageDocumentPagePath = ""
            // The loop overwrites on each entry, so the last page wins. With minPages and maxPages
            // set to 1 there is normally one entry.
            for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
                imageVal =
                    LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str!!
                imageDocumentPagePath =
                    LADocsList.documentImageDetails.documentList!![i].documentPagePath.toString()
                extention = LADocsList.documentImageDetails.documentList!![i].documentFormat.toString()
            }
            // The thumbnail is loaded from the local page path, not from the Base64 data.
            binding.imgLivePhoto.setImageURI(Uri.parse(imageDocumentPagePath))

        }
    }

    /**
     * Initialises Firebase and then runs one code path chosen by actionId 1 to 5. Action 3
     * triggers all three clicks in order, and the method always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        Firebase.initialize(myContext)
        when (actionId) {
            1 -> {
                setSpinnerVal()
            }
            2 -> {
                setItemValue("123456789")
            }
            3 -> {
                onClick(binding.frmPolicyNumber.viewPolicyIcon)
                onClick(binding.imgLivePhoto)
                onClick(binding.btnSubmit)
            }

            4 -> {
                callSubmitCOE()
            }
            5 -> {
                setStatusWithDocument(true, 3, null)
            }
        }
        return ""
    }

}
