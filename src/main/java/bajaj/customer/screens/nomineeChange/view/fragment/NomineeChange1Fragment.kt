/*
 * Runs a nominee-change screen for an insurance policy. It reads the policies saved in TinyDB and
 * keeps the active ones whose assignee_flag is N; with one such policy it is selected at once,
 * otherwise a dropdown is shown. Selecting a policy resets every form; non-Opus policies first
 * pass a pre-validation call, and then callInitAPIs loads the current nominee list and the LOV
 * lists, hiding the progress only after both finish. keepOldValues copies the loaded nominees into
 * oldNomineeList, tableNomineeList or the shared EditData list, and then shows either a fixed
 * fresh-nomination label or a request-type dropdown built from Firebase Remote Config. The chosen
 * request type decides which forms, radio buttons and button label appear; valid form entries are
 * added as rows to the CurrentNominationAdapter table, and Submit either opens the summary screen
 * with a NominationChangeReq or sends a cancellation request directly.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.NomineeChangeService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.LayoutNomineeNginPersonBinding
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.summary.view.fragment.NomineeChangeSummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj
import models.NominationChangeRes
import models.NomineesListRes
import models.PolicyDetails
import org.json.JSONArray
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NomineesListReq
import pojo.NonPersonNomineeDetails
import pojo.RiderDetailsRequest
import pojo.SupportDocument

/**
 * Screen controller for nominee changes. View.OnClickListener sends the clicks of the policy icon,
 * the submit button, the date fields and the document cards through onClick. DocCommunicatorDummy
 * returns upload results through setStatusWithDocument, and BackDataLossHandler lets the host ask
 * isDataLoss before leaving the screen.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Set in onCreateView. Many methods cast it to MainActivity for the progress indicator and as
     * the Remote Config listener owner, so the fragment must be hosted by MainActivity or those
     * casts throw ClassCastException.
     */
    lateinit var myContext: Context
    private lateinit var binding: NomineeChange1FragmentBinding


    /**
     * Assigned only inside setRequestTypeSpinner, so it must not be read before a request-type
     * dropdown has been built.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Set to true by getLovs and isGetNomineeDone by getNomineeList. hideProgress waits for both
     * flags, and callInitAPIs sets both back to false before each new load.
     */
    private var isLovDone: Boolean = false
    private var isGetNomineeDone: Boolean = false
    /**
     * Chosen by onPolicySelect through a case-insensitive policy_ref lookup in allPolicies. The
     * policy dropdown compares against it, so picking the same policy again does not reset the
     * screen.
     */
    private var selectedPolicyDetails: PolicyDetails? = null
    /**
     * Empty means no type is chosen yet. It is filled from the request-type dropdown, or set to
     * fresh_nomination when the policy has no nominees, and it decides the layout, the Submit path
     * and what a row's VIEW action does.
     */
    private var selectedRequestType = ""

    /**
     * Active policies with no duplicate policy_ref. It is the source for the dropdown and for
     * onPolicySelect's lookup. Entries are only ever added, so a repeated call to
     * getEligiblePoliciesFromDashboard skips policies that are already equal to a listed one.
     */
    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    /**
     * Stays null until at least one active policy is found, and holds the policy_ref of each one
     * whose assignee_flag is N. Its size decides between the dropdown and automatic selection.
     */
    var policyDropdownValues: ArrayList<String>? = null
    /**
     * Built by extractLovFromResponse with please_select first. Document dialogs leave that first
     * entry out, and a value of "other" in any case is shown as the others string.
     */
    private val idProofLov: ArrayList<String> = ArrayList()
    /**
     * Read by displayPolicyDetails for the policy-info dialog. It is set empty in
     * onActivityCreated and replaced by callRiderDetailsAPI.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    private val requestTypeLovOpus: ArrayList<String> = ArrayList()
    private val requestTypeLovNgin: ArrayList<String> = ArrayList()
    /**
     * This list, relationNomineeLov, salutationLov, countryLov and countryCodesLov are filled from
     * the multiple-LOV response. They feed the form dropdowns and are passed to the edit and
     * summary screens.
     */
    private val relationInsuredLov: ArrayList<String> = ArrayList()
    private val relationNomineeLov: ArrayList<String> = ArrayList()
    private val salutationLov: ArrayList<String> = ArrayList()
    private val countryLov: ArrayList<String> = ArrayList()
    /**
     * Kept index-aligned with countryLov: each LOV entry adds its value to countryLov and its key
     * here in the same step.
     */
    private val countryCodesLov: ArrayList<String> = ArrayList()
    private var riderDetailsResponse: RiderDetailsResponse = RiderDetailsResponse()
    /**
     * The last nominee-list response. initiateNonPersonObject can replace it with a fresh copy
     * parsed from nomineesListResStr.
     */
    var nomineesListRes: NomineesListRes = NomineesListRes()
    /**
     * JSON snapshot of nomineesListRes taken when keepOldValues runs with "Old". It is cleared at
     * the start of every getNomineeList so a stale snapshot cannot overwrite the new response.
     */
    var nomineesListResStr: String = ""
    /**
     * Nominees as they were loaded. Its size is compared with the table size to choose Confirm or
     * Submit and add_new_nominee, its entries are handed to the edit screens by row position, and
     * the summary screen receives it.
     */
    var oldNomineeList: ArrayList<NewBenDetailsList> = ArrayList()
    /**
     * Copy of the loaded nominees with their action set to UPDATE. It is rebuilt for every request
     * type except correction, and the table is given a clone of it.
     */
    var tableNomineeList: ArrayList<NewBenDetailsList> = ArrayList()
    /**
     * Non-person nominees from the response. They are appended after the person rows in the table
     * and passed on their own to the summary screen.
     */
    var tableNonePersonNomineeList: ArrayList<NonPersonNomineeDetails> = ArrayList()
    var docsList: DocsList? = null
    /**
     * Supporting documents for the outgoing request. onRequestSelect clears it, and the validators
     * add nominee and appointee pages whose user_id is not blank.
     */
    private var docDetailsList: ArrayList<SupportDocument> = ArrayList()
    /**
     * Nominee document pages (docDetails) and appointee document pages (appDocDetails). Only
     * entries with a non-blank user_id are copied into docDetailsList.
     */
    var docDetails: ArrayList<SupportDocument> = ArrayList()
    var appDocDetails: ArrayList<SupportDocument> = ArrayList()
    /**
     * Records which card opened the document dialog, nominee_doc or appointee_doc.
     * setStatusWithDocument reads it to mark the matching card and then sets it back to empty.
     */
    private var isNomineeDoc: String = ""
    /**
     * Shared by the nominee and appointee ID-proof dropdowns. A pick equal to the stored name is
     * ignored, and the reset methods and setSimpleSpinnerAppNgin clear it so the next pick always
     * counts.
     */
    private var selectedIdProofName: String = ""

    companion object {
        fun newInstance() = NomineeChange1Fragment()
    }

    /**
     * Scoped to this fragment, so every call below shares one LAViewModel instance for the
     * fragment's life.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Null until loadNominationTable creates the table. Share totals, row adds, deletes and
     * submission all go through it, and most callers check for null first.
     */
    private var adapter: CurrentNominationAdapter? = null
    /**
     * Decides between the Opus and Ngin forms, validators, document cards and the is_opus_policy
     * flag on requests. onPolicySelect changes it only when the chosen policy's is_opus_policy is
     * not null.
     */
    var isOpusPolicy = false
    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    /**
     * Stores the context before inflating so that later helpers can use myContext. The view
     * binding is created here and read by every other method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myContext = requireContext()
        binding = NomineeChange1FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after the view exists, so the binding is ready when getEligiblePoliciesFromDashboard
     * may go straight into onPolicySelect for a single policy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getEligiblePoliciesFromDashboard()
        // Gives the lateinit rider list a value, so displayPolicyDetails can open the policy-info
        // dialog before any rider details have loaded.
        riderDetailsList = ArrayList()
    }

    // get the eligible policies from the dashboard
    private fun getEligiblePoliciesFromDashboard() {
        // The outer catch turns any failure, such as a failed cast of the stored list or a null
        // policy_status hitting !!, into the no-eligible-policy alert.
        try {
            // get the eligible policies from dashboard
            val policyList = TinyDB(myContext).getPolicyList() as ArrayList<PolicyDetails>
            val activePolicies = ArrayList<PolicyDetails>()
            try {
                // Starts from the status list in Utility and adds four more status strings. The
                // match uses the lowercased policy_status, so a status only matches an entry
                // written in lower case.
                val activeStatus = Utility.getActivePolicyStatus(myContext)
                activeStatus.add(getString(R.string.active_or_in_force))
                activeStatus.add(getString(R.string.paid_up))
                activeStatus.add(getString(R.string.reduced_paid_up))
                activeStatus.add(getString(R.string.reduced_paid_up_))
                for (policy in policyList) {
                    // Duplicates are dropped by policy_ref with a case-sensitive comparison. Two
                    // entries "P1" and "P1" keep only the first, while "p1" and "P1" are both
                    // kept.
                    if (activeStatus.contains(policy.policy_status!!.lowercase())) {
                        val item = activePolicies.filter { it.policy_ref.equals(policy.policy_ref, false) }
                        if (item.isEmpty()) {
                            activePolicies.add(policy)
                        }
                    }
                }
                if (activePolicies.isNotEmpty()) {
                    for (policy in activePolicies) {
                        // contains relies on PolicyDetails equality, so a policy already present
                        // from an earlier call is not added a second time.
                        if (!allPolicies.contains(policy)) {
                            allPolicies.add(policy)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (allPolicies.isNotEmpty()) {
                policyDropdownValues = ArrayList()
                for (policy in allPolicies) {
                    // The two checks together admit every policy whose assignee_flag is N,
                    // whatever is_opus_policy says. A null is_opus_policy fails the first check
                    // and passes the second, so it is also added when the assignee flag is N.
                    if (policy.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && policy.assignee_flag.equals(
                            getString(R.string.n),
                            true
                        )
                    ) {
                        policyDropdownValues!!.add(policy.policy_ref!!)
                    }
                    if (!policy.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && policy.assignee_flag.equals(
                            getString(R.string.n),
                            true
                        )
                    ) {
                        policyDropdownValues!!.add(policy.policy_ref!!)
                    }
                }
                // There are three ways to reach the alert: no active policy, no dropdown list, or
                // a list with no assignee-N policies. Each shows the same alert.
                if (policyDropdownValues != null) {
                    if (policyDropdownValues!!.isNotEmpty()) {
                        singleOrMultiplePolicies()
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else {
                Utility.noEligiblePolicyAlert(myContext, true)
            }
        } catch (e: Exception) {
            Utility.noEligiblePolicyAlert(myContext, true)
        }
    }

    // function to initialize the policy number spinner
    private fun setPolicySpinner() {
        // Backs the policy field with the eligible policy references. It is used only when more
        // than one policy qualifies.
        val myAdapterPN = ArrayAdapter(
            myContext, R.layout.item_spinner, policyDropdownValues!!.toList()
        )
        binding.includePolicy.etPolicyNo.setAdapter(myAdapterPN)
        // A pick runs onPolicySelect only when it differs from the current policy. Rider details
        // are requested on every pick with the field's text, including a repeat of the same
        // policy.
        binding.includePolicy.etPolicyNo.setOnItemClickListener { parent, _, position, _ ->
            if (selectedPolicyDetails != null) {
                if (selectedPolicyDetails!!.policy_ref != parent.getItemAtPosition(position)
                        .toString()
                ) {
                    onPolicySelect(parent.getItemAtPosition(position).toString())
                }
            } else {
                onPolicySelect(parent.getItemAtPosition(position).toString())
            }
            // call rider details API
            if (binding.includePolicy.etPolicyNo.text.toString().isNotEmpty()) {
                callRiderDetailsAPI(binding.includePolicy.etPolicyNo.text.toString())
            }
        }
    }

    // setting up the request type spinner data
    private fun setRequestTypeSpinner() {
        // Builds the request-type choices from Remote Config on every call. The fetch interval is
        // 10 seconds and the defaults map is empty, and the dropdown is set only after the fetch
        // succeeds with a non-empty list.
        var requestTypeLovForNGIN = arrayListOf<String>()
        try {
            requestTypeLovForNGIN.clear()
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val mFirebaseDefaults: MutableMap<String, Any> = HashMap()
            mFirebaseRemoteConfig.setDefaultsAsync(mFirebaseDefaults)

            // The callback is tied to MainActivity's lifecycle, and nothing changes when the fetch
            // fails.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(myContext as MainActivity) { task ->

                if (task.isSuccessful) {
                    val featureList = mFirebaseRemoteConfig.getString("feature_enable_disable")
                    // The config value is a JSON array of modules. A blank value becomes an empty
                    // array, which leaves the dropdown unset.
                    val jArrayFeatureConfig = if (featureList.isBlank()) JSONArray() else JSONArray(featureList)
                    for (y in 0 until jArrayFeatureConfig.length()) {
                        try {
                            val jObject = jArrayFeatureConfig.getJSONObject(y)
                            val moduleName = jObject.getString("module_name").toString()
                            // Only the module named nominee is used, compared without case. Each
                            // of its config entries contributes lov_value when display_for_opus
                            // (Opus policy) or display_for_ngin (other policies) is "Y", in any
                            // case. For an Ngin policy, an entry {lov_value:"X",
                            // display_for_ngin:"N"} is skipped.
                            if (moduleName.equals("nominee", true)) {
                                val jArray = jObject.getJSONArray("config")
                                for (i in 0 until jArray.length()) {
                                    val jsonObject = jArray.getJSONObject(i)
                                    if (isOpusPolicy) {
                                        if (jsonObject.getString("display_for_opus").toString()
                                                .equals("Y", true)
                                        ) {
                                            requestTypeLovForNGIN.add(jsonObject.getString("lov_value"))
                                        }
                                    } else {
                                        if (jsonObject.getString("display_for_ngin").toString()
                                                .equals("Y", true)
                                        ) {
                                            requestTypeLovForNGIN.add(jsonObject.getString("lov_value"))
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("NomineeChange", "NomineeChange1FragmentBinding Exception")
                            requestTypeLovForNGIN.clear()
                            requestTypeLovForNGIN.addAll(resources.getStringArray(R.array.nomination_type_list))
                        }
                    }

                    if (requestTypeLovForNGIN.isNotEmpty()) {
                        val myAdapterRequestType =
                            ArrayAdapter(myContext, R.layout.item_spinner, requestTypeLovForNGIN.toList())
                        binding.etRequestType.setAdapter(myAdapterRequestType)
                        // Picking the type that is already selected does nothing, so the forms are
                        // not reset.
                        binding.etRequestType.setOnItemClickListener { parent, _, position, _ ->
                            if (selectedRequestType != parent.getItemAtPosition(position).toString()) {
                                onRequestSelect(parent.getItemAtPosition(position).toString())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("NomineeChange", "NomineeChange1FragmentBinding Exception")
            requestTypeLovForNGIN.clear()
        }
    }
    /**
     * Requests the rider details for the given policy number. The response is observed with the
     * view's lifecycle, and a success keeps the response, while the progress indicator follows the
     * loading, success and error states.
     */
    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val request = RiderDetailsRequest()
            request.policy_no = policyNo
            request.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            // Observing with the view lifecycle owner ties the updates to this fragment's view.
            laViewModel.getPolicyRiderDetails(request, myContext)
                .observe(viewLifecycleOwner) { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            val res = result.data as RiderDetailsResponse
                            // Both outcomes keep the response; a "200" status code replaces
                            // the rider list and any other code empties it.
                            if ("200".equals(res.status_code.toString(), true)) {
                                riderDetailsResponse = res
                                riderDetailsList = res.rider_details_list!!
                            } else {
                                riderDetailsResponse = res
                                riderDetailsList = ArrayList()
                            }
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
        } catch (e: Exception) {
            Log.d("HomeFragment", e.message ?: "")
        }
    }

    /**
     * Adds the field watchers and the base click listeners. With one eligible policy its reference
     * is put into the field without the filter popup and selected directly. Otherwise the dropdown
     * is built, and nothing is selected until the user picks.
     */
    private fun singleOrMultiplePolicies() {
        addTextWatchers()
        if (policyDropdownValues!!.size > 1) {
            setPolicySpinner()
        } else {
            binding.includePolicy.etPolicyNo.setText(policyDropdownValues!![0], false)
            onPolicySelect(policyDropdownValues!![0])
        }
    }

    /**
     * Clears the visible sections and every form, then looks up the policy case-insensitively. If
     * no policy matches, indexing [0] throws and the empty catch leaves the screen reset with no
     * policy loaded. Non-Opus policies first run the pre-validation call with the module
     * "nominee-update"; Opus policies load the nominee list and LOVs at once.
     */
    private fun onPolicySelect(selectedPolicy: String) {
        hideAllDetailsOnPolicyChange()
        resetAllFields()
        try {
            selectedPolicyDetails =
                allPolicies.filter { it.policy_ref.equals(selectedPolicy, true) }[0]
            if (selectedPolicyDetails != null) {
                // When is_opus_policy is null, isOpusPolicy keeps the value left by the previous
                // policy.
                if (selectedPolicyDetails?.is_opus_policy != null) {
                    isOpusPolicy =
                        selectedPolicyDetails?.is_opus_policy.equals(getString(R.string.y), true)
                }
            }
            if (!isOpusPolicy) {
                callPreValidationAPI(selectedPolicyDetails!!.policy_ref!!, "nominee-update")
            } else {
                callInitAPIs()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Also clears selectedRequestType, so a request type picked for the previous policy cannot
     * carry over.
     */
    private fun hideAllDetailsOnPolicyChange() {
        selectedRequestType = ""
        binding.etRequestType.setText("", false)
        binding.groupRequestType.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        binding.groupAddNominee.visibility = View.GONE
        binding.groupAllForms.visibility = View.GONE
    }

    /**
     * Clears the queued documents so that a document attached under the previous request type is
     * not sent with the new one.
     */
    private fun onRequestSelect(requestType: String) {
        selectedRequestType = requestType
        docDetailsList.clear()
        displayDetailsOnRequestType()
    }

    /**
     * With no current nominees, the type is forced to fresh_nomination: a fixed label replaces the
     * dropdown and only the add-nominee group and radio buttons are shown. Otherwise the
     * request-type dropdown is built from Remote Config.
     */
    private fun displayDetailsOnPolicyBasis() {
        if (nomineesListRes!!.new_ben_details_list.isNullOrEmpty()) {
            binding.apply {
                tilRequestTypeTv.visibility = View.VISIBLE
                tilRequestType.visibility = View.GONE
                groupAddNominee.visibility = View.VISIBLE
                tvCurrentNomination.visibility = View.GONE
                groupRequestType.visibility = View.GONE
                btnSubmit.visibility = View.GONE
                selectedRequestType = getString(R.string.fresh_nomination)
            }
            addRadioGroupValues()
        } else {
            binding.apply {
                tilRequestTypeTv.visibility = View.GONE
                tilRequestType.visibility = View.VISIBLE
            }
            setRequestTypeSpinner()
        }
    }

    /**
     * Sets the seven column headers without their trailing "*" and hides columns 8 to 10. It then
     * builds the table adapter with itemClicked as the row callback and checks the share total.
     */
    private fun loadNominationTable(nomineeList: List<Any>) {
        binding.apply {
            includeTable.column1.text =
                resources.getString(R.string.name).removeSuffix("*")
            includeTable.column2.text =
                resources.getString(R.string.dob).removeSuffix("*")
            includeTable.column3.text =
                resources.getString(R.string.nominee_type)
                    .removeSuffix("*")
            includeTable.column4.text =
                resources.getString(R.string.relationship_to_insured)
                    .removeSuffix("*")
            includeTable.column5.text =
                resources.getString(R.string.percentage_share)
                    .removeSuffix("*")
            includeTable.column6.text =
                resources.getString(R.string.nomination_effective_date)
                    .removeSuffix("*")
            includeTable.column7.text =
                resources.getString(R.string.action).removeSuffix("*")
            includeTable.apply {
                this.column8.visibility = View.GONE
                this.column9.visibility = View.GONE
                this.column10.visibility = View.GONE
            }
            includeTable.multiColumnRecycler.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The passed list itself receives the non-person nominees. The table path passes a
            // clone, so tableNomineeList stays unchanged, while the correction path passes
            // EditData.allNomineeDetailsList directly.
            val dataList: ArrayList<Any> = nomineeList as ArrayList<Any>
            dataList.addAll(tableNonePersonNomineeList)
            adapter =
                CurrentNominationAdapter(
                    myContext,
                    dataList,
                    isOpusPolicy,
                    ::itemClicked
                )
            AppConstants.Constants.multiColumnScreenMode = "NomineeChangeFragment"
            binding.includeTable.multiColumnRecycler.adapter = adapter
            validateTotalSharePercentage()
        }
    }

    /**
     * Shows the adapter's share total, red with the error text unless it is exactly 100. For
     * example, rows of 60 and 30 show 90 in red, and rows of 60 and 40 show 100 in black. Nothing
     * happens while the adapter is null.
     */
    private fun validateTotalSharePercentage() {
        if (adapter != null) {
            binding.totalSharePercentageTV.text = adapter!!.getTotalAmount().toString()
            if (adapter!!.getTotalAmount() != 100) {
                binding.totalSharePercentageTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.red
                    )
                )
                binding.errorForNomineePercentageTV.visibility = View.VISIBLE
            } else {
                binding.totalSharePercentageTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.black
                    )
                )
                binding.errorForNomineePercentageTV.visibility = View.GONE
            }
        }
    }

    /**
     * Asks for confirmation. On Yes the row at the given position is removed from the adapter and
     * the share total is shown again.
     */
    private fun deleteDialog(position: Int) {

        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            resources.getString(R.string.confirmation),
            "Are you sure you want to delete?",
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    //delete list item here
                    adapter!!.deleteNotify(position)
                    validateTotalSharePercentage()
                }

                override fun onNo() {
                    //Do nothing
                }

            }
        )

    }

    /**
     * Row callback from the table. "EDIT" shows the total again through view lookups. "VIEW"
     * either deletes the row (change of nomination) or opens the Opus or Ngin edit screen for that
     * row.
     */
    private fun itemClicked(item: Any, itemClicked: String, position: Int) {

        when (itemClicked) {
            "EDIT" -> {
                //show total percentage
                val totalPercentage = adapter!!.getTotalAmount()
                requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).text =
                    totalPercentage.toString()
                if (totalPercentage != 100) {
                    /*validation for total share percentage*/
                    requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                        .setTextColor(ContextCompat.getColor(myContext, R.color.red))
                    requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                        .setTextColor(resources.getColor(R.color.black))
                    requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                        View.GONE

                }
            }
            "VIEW" -> {
                // In change of nomination a VIEW action offers deletion; every other type opens
                // the edit screen.
                when (selectedRequestType) {
                    getString(R.string.change_of_nomination) -> {
                        deleteDialog(position)
                    }
                    else -> {
                        // open the Edit Nominee screen

                        if (EditData.allNomineeDetailsList.isEmpty()) {
                            // store all nominee details here
                            EditData.allNomineeDetailsList.addAll(adapter!!.getList() as List<NewBenDetailsList>)

                            // store all updated statuses here (boolean)
                            for (i in 0 until EditData.allNomineeDetailsList.size) {
                                // EditData is filled only when empty, with a copy of the adapter's
                                // rows and one false flag per row in
                                // NomineeChangeFragment.EditData.updatedPositions. Later edits
                                // therefore keep the state they already have.
                                NomineeChangeFragment.EditData.updatedPositions.add(false)
                            }
                        }

                        // The row position indexes oldNomineeList, so this assumes the table rows
                        // are in the same order as the loaded nominees, as keepOldValues builds
                        // them.
                        if (isOpusPolicy) {
                            NavUtil.navWithBackStack(
                                myContext,
                                EditNomineeopusFragment(
                                    position,
                                    binding.includePolicy.etPolicyNo.text
                                        .toString().trim(),
                                    oldNomineeList[position]
                                ),
                                resources.getString(R.string.edit_nominee)
                            )

                        } else {
                            NavUtil.navWithBackStack(
                                myContext,
                                EditNomineeNginFragment(
                                    position,
                                    binding.includePolicy.etPolicyNo.text
                                        .toString().trim(),
                                    oldNomineeList[position],
                                    salutationLov,
                                    relationInsuredLov,
                                    relationNomineeLov,
                                    countryCodesLov,
                                    countryLov,
                                    idProofLov
                                ),
                                resources.getString(R.string.edit_nominee)
                            )

                        }


                    }
                }
            }
        }
    }

    /**
     * Stops the soft keyboard from resizing or panning the window while this screen is shown.
     */
    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        super.onResume()
    }

    /**
     * Resets the shared flags and the forms, then sets the layout for the chosen type.
     * Cancellation shows only the cancel button. Change of nomination shows Confirm and the radio
     * buttons. Correction sets both shared flags and hides the button and radios. Any other type
     * hides the button until a form is opened.
     */
    private fun displayDetailsOnRequestType() {
        AppConstants.Constants.nominationChangeCancellationFunction = false
        AppConstants.Constants.nominationChangeEditFunction = false

        resetAllFields()

        binding.groupRequestType.visibility = View.VISIBLE

        if (selectedRequestType == getString(R.string.cancellation_of_nomination)) {
            AppConstants.Constants.nominationChangeCancellationFunction = true
            changeButtonText(getString(R.string.cancel_nomination))
            binding.btnSubmit.visibility = View.VISIBLE
            binding.groupAddNominee.visibility = View.GONE

        } else {
            binding.groupAddNominee.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.GONE

            when (selectedRequestType) {
                getString(R.string.change_of_nomination) -> {
                    binding.btnSubmit.visibility = View.VISIBLE
                    changeButtonText(getString(R.string.confirm))
                    binding.groupAddNomineeRadio.visibility = View.VISIBLE
                }
                getString(R.string.correction_in_nomination) -> {
                    AppConstants.Constants.nominationChangeCancellationFunction = true
                    AppConstants.Constants.nominationChangeEditFunction = true
                    binding.btnSubmit.visibility = View.GONE
                    binding.groupAddNomineeRadio.visibility = View.GONE
                }

                else -> {
                    binding.btnSubmit.visibility = View.GONE
                }
            }

            addRadioGroupValues()
        }

        // The table is rebuilt from a fresh copy of the response each time. keepOldValues also
        // calls displayDetailsOnPolicyBasis, which fetches Remote Config and sets the request-type
        // dropdown again when nominees exist.
        when (selectedRequestType) {
            getString(R.string.correction_in_nomination) -> {
                keepOldValues("Edit")
                loadNominationTable(
                    EditData.allNomineeDetailsList
                )

            }
            else -> {
                keepOldValues("Table")
                loadNominationTable(
                    tableNomineeList.clone() as ArrayList<NewBenDetailsList>
                )
            }
        }


    }


    // Resettings all fields of page
    private fun resetAllFields() {
        // Clears all four forms, the radio choice and the form group. resetAllForms does the same
        // without clearing the radio choice, because it runs inside the radio group's change
        // listener.
        resetNomineeDetailsNgin()
        resetAppointeeDetailsNgin()
        resetNomineeDetailsOpus()
        resetAppointeeDetailsOpus()

        binding.radioGroupNominee.clearCheck()

        binding.groupAllForms.visibility = View.GONE

    }

    // Resettings only filled forms nominee forms of page
    private fun resetAllForms() {
        resetNomineeDetailsNgin()
        resetAppointeeDetailsNgin()
        resetNomineeDetailsOpus()
        resetAppointeeDetailsOpus()

        binding.groupAllForms.visibility = View.GONE

    }


    private fun displayHideDocCardNomOpus(display: Boolean) {
        val nomineeOpus = binding.includeNomineeOpusPerson
    }

    private fun displayHideDocCardAppOpus(display: Boolean) {
        val nomineeOpus = binding.includeNomineeOpusPerson
    }

    /**
     * Always hides the upload tick first, so turning the card on or off drops any earlier upload
     * marker for the nominee.
     */
    private fun displayHideDocCardNomNgin(display: Boolean) {
        val nomineeNgin = binding.includeNomineeNginPerson

        nomineeNgin.okayImage.visibility = View.INVISIBLE

        if (display) {
            nomineeNgin.docCardPersonNgin.visibility = View.VISIBLE
            nomineeNgin.tvDocsLabel.visibility = View.VISIBLE
            nomineeNgin.tilDocNumberNgin.visibility = View.VISIBLE
        } else {
            nomineeNgin.docCardPersonNgin.visibility = View.GONE
            nomineeNgin.tvDocsLabel.visibility = View.GONE
            nomineeNgin.tilDocNumberNgin.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the appointee's document card, its label and the document-number field
     * together.
     */
    private fun displayHideDocCardAppNgin(display: Boolean) {
        val includeAppNgin = binding.includeNomineeNginPerson.includeAppointeeNginPerson

        if (display) {
            includeAppNgin.docCardPersonAppNgin.visibility = View.VISIBLE
            includeAppNgin.tvDocsLabelAppNgin.visibility = View.VISIBLE
            includeAppNgin.tilDocNumberAppNgin.visibility = View.VISIBLE
        } else {
            includeAppNgin.docCardPersonAppNgin.visibility = View.GONE
            includeAppNgin.tvDocsLabelAppNgin.visibility = View.GONE
            includeAppNgin.tilDocNumberAppNgin.visibility = View.GONE
        }

    }

    /**
     * The two-argument setText calls on dropdown fields clear them without opening a filter popup.
     * The appointee section is hidden and the shared ID-proof selection is cleared.
     */
    private fun resetNomineeDetailsNgin() {

        val nominee = binding.includeNomineeNginPerson

        nominee.apply {
            etSalutationNgin.setText("", false)
            etFirstNameNgin.setText("")
            etMiddleNameNgin.setText("")
            etLastNameNgin.setText("")
            etSuffixNgin.setText("")
            etGenderNgin.setText("", false)
            etDobNgin.setText("")
            includeAppointeeNginPerson.root.visibility = View.GONE
            etBirthPlaceNgin.setText("")
            etResidenceCountryNgin.setText("", false)
            etNationalityNgin.setText("", false)
            etCitizenshipNgin.setText("", false)
            etRelationToInsuredNgin.setText("", false)
            etBenefitPercentageNgin.setText("")
            etPhoneNgin.setText("")
            etEmailNgin.setText("")
            etDocTypeNgin.setText("", false)
            okayImage.visibility = View.INVISIBLE
            selectedIdProofName = ""
            etDocNumberNgin.setText("")


        }

    }


    /**
     * Also clears the shared ID-proof name, so the next ID-proof pick for either person is taken
     * even if it matches the last one.
     */
    private fun resetAppointeeDetailsNgin() {

        val appointeeNgin = binding.includeNomineeNginPerson.includeAppointeeNginPerson

        appointeeNgin.apply {
            etSalutationAppNgin.setText("", false)
            etFirstNameAppNgin.setText("")
            etMiddleNameAppNgin.setText("")
            etLastNameAppNgin.setText("")
            etSuffixAppNgin.setText("")
            etGenderAppNgin.setText("", false)
            etDobAppNgin.setText("")
            etRelationToNomineeAppNgin.setText("", false)
            etRelationToInsuredAppNgin.setText("", false)
            etPhoneAppNgin.setText("")
            etEmailAppNgin.setText("")
            etDocTypeAppNgin.setText("", false)
            etDocNumberAppNgin.setText("")
            okayImageAppNgin.visibility = View.INVISIBLE
            selectedIdProofName = ""

        }

    }


    /**
     * Also puts back the upload_document label and hides the appointee section, so the next date
     * of birth decides again whether an appointee is needed.
     */
    private fun resetNomineeDetailsOpus() {
        val nomineeOpus = binding.includeNomineeOpusPerson

        nomineeOpus.apply {
            etNameOpus.setText("")
            etRelationToInsuredOpus.setText("")
            etDobOpus.setText("")
            includeAppointeeOpusPerson.root.visibility = View.GONE
            etPlaceOfBirthOpus.setText("")
            etBenefitPercentageOpus.setText("")
            okayImageOpus.visibility = View.INVISIBLE
            tvDocumentOpus.text = getString(R.string.upload_document)
            tvImgTitleOpus.text = ""

        }

    }


    private fun resetAppointeeDetailsOpus(){
        with(binding.includeNomineeOpusPerson.includeAppointeeOpusPerson) {
            etNameAppOpus.setText("")
            etDobAppOpus.setText("")
            etRelationToNomineeAppOpus.setText("", false)
            okayImageAppOpus.visibility = View.INVISIBLE
            tvDocumentAppOpus.text = getString(R.string.upload_document)
            tvImgTitleAppOpus.text = ""
        }
    }

    /**
     * Connects every nominee and appointee field to a TextValidator bound to its input layout. The
     * Opus benefit field instead gets a 0 to 100 input filter and a watcher that only clears its
     * error, and the base click listeners are set at the end.
     */
    private fun addTextWatchers() {
        binding.apply {
            includePolicy.etPolicyNo.addTextChangedListener(
                TextValidator(
                    includePolicy.tilPolicyNo
                )
            )
            etRequestType.addTextChangedListener(
                TextValidator(
                    tilRequestType
                )
            )
            includeNomineeNginPerson.apply {
                etSalutationNgin.addTextChangedListener(TextValidator(tilSalutationNgin))
                etFirstNameNgin.addTextChangedListener(TextValidator(tilFirstNameNgin))
                etMiddleNameNgin.addTextChangedListener(TextValidator(tilMiddleNameNgin))
                etLastNameNgin.addTextChangedListener(TextValidator(tilLastNameNgin))
                etSuffixNgin.addTextChangedListener(TextValidator(tilSuffixNgin))
                etGenderNgin.addTextChangedListener(TextValidator(tilGenderNgin))
                etDobNgin.addTextChangedListener(TextValidator(tilDobNgin))
                etBirthPlaceNgin.addTextChangedListener(TextValidator(tilBirthPlaceNgin))
                etResidenceCountryNgin.addTextChangedListener(TextValidator(tilResidenceCountryNgin))
                etNationalityNgin.addTextChangedListener(TextValidator(tilNationalityNgin))
                etCitizenshipNgin.addTextChangedListener(TextValidator(tilCitizenshipNgin))
                etRelationToInsuredNgin.addTextChangedListener(TextValidator(tilRelationToInsuredNgin))
                etBenefitPercentageNgin.addTextChangedListener(TextValidator(tilBenefitPercentageNgin))
                etPhoneNgin.addTextChangedListener(TextValidator(tilPhoneNigin))
                etEmailNgin.addTextChangedListener(TextValidator(tilEmailNgin))
                etDocTypeNgin.addTextChangedListener(TextValidator(tilDocTypeNgin))
                includeAppointeeNginPerson.apply {
                    etSalutationAppNgin.addTextChangedListener(TextValidator(tilSalutationAppNgin))
                    etFirstNameAppNgin.addTextChangedListener(TextValidator(tilFirstNameAppNgin))
                    etMiddleNameAppNgin.addTextChangedListener(TextValidator(tilMiddleNameAppNgin))
                    etLastNameAppNgin.addTextChangedListener(TextValidator(tilLastNameAppNgin))
                    etSuffixAppNgin.addTextChangedListener(TextValidator(tilSuffixAppNgin))
                    etGenderAppNgin.addTextChangedListener(TextValidator(tilGenderAppNgin))
                    etDobAppNgin.addTextChangedListener(TextValidator(tilDobAppNgin))
                    etRelationToInsuredAppNgin.addTextChangedListener(TextValidator(tilRelationToInsuredAppNgin))
                    etRelationToNomineeAppNgin.addTextChangedListener(TextValidator(tilRelationToNomineeAppNgin))
                    etPhoneAppNgin.addTextChangedListener(TextValidator(tilPhoneAppNigin))
                    etEmailAppNgin.addTextChangedListener(TextValidator(tilEmailAppNgin))
                    etDocTypeAppNgin.addTextChangedListener(TextValidator(tilDocTypeAppNgin))
                }
            }
            includeNomineeOpusPerson.apply {
                etNameOpus.addTextChangedListener(TextValidator(tilNameOpus))
                etDobOpus.addTextChangedListener(TextValidator(tilDobOpus))
                etRelationToInsuredOpus.addTextChangedListener(TextValidator(tilRelationToInsuredOpus))
                // Benefit share is limited to 0..100
                etBenefitPercentageOpus.filters= arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
                etBenefitPercentageOpus.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            includeNomineeOpusPerson.tilBenefitPercentageOpus.error = null
                        }
                    }
                )
                etPlaceOfBirthOpus.addTextChangedListener(TextValidator(tilPlaceOfBirthOpus))
                includeAppointeeOpusPerson.apply {
                    etNameAppOpus.addTextChangedListener(TextValidator(tilNameAppOpus))
                    etDobAppOpus.addTextChangedListener(TextValidator(tilDobAppOpus))
                    etRelationToNomineeAppOpus.addTextChangedListener(TextValidator(tilRelationToNomineeAppOpus))
                }
            }
        }
        initClickListener()
    }
    /**
     * Only the policy-info icon and Submit are set here. The date and document listeners are set
     * when a form is shown.
     */
    private fun initClickListener() {
        binding.includePolicy.viewPolicyIcon.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Connects the Opus nominee date and document card, and the appointee card, upload card and
     * date, to onClick. It runs each time the Opus form is shown.
     */
    private fun initOpusClickListener() {
        binding.includeNomineeOpusPerson.etDobOpus.setOnClickListener(this)
        binding.includeNomineeOpusPerson.docCardPersonOpus.setOnClickListener(this)

        // Appointee Opus
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.docCardPersonAppOpus.setOnClickListener(
            this
        )
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.uploadDocsCardAppOpus.setOnClickListener(
            this
        )
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setOnClickListener(
            this
        )
    }

    /**
     * Connects the Ngin nominee date, document card and upload card, and the appointee
     * counterparts, to onClick.
     */
    private fun initNginClickListener() {
        binding.includeNomineeNginPerson.etDobNgin.setOnClickListener(this)
        binding.includeNomineeNginPerson.docCardPersonNgin.setOnClickListener(this)
        binding.includeNomineeNginPerson.uploadDocsCard.setOnClickListener(this)

        // Appointee NGIN
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.docCardPersonAppNgin.setOnClickListener(
            this
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.uploadDocsCardAppNgin.setOnClickListener(
            this
        )
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin.setOnClickListener(
            this
        )
    }


    /**
     * Sends each click by view id. The document card and upload card of the same person open the
     * same dialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.viewPolicyIcon -> {
                displayPolicyDetails()
            }
            R.id.btnSubmit -> {
                onSubmitClick()
            }

            // Opus
            R.id.etDobOpus -> nomineeDobOpus()
            R.id.docCardPersonOpus -> onClickDocsCardOpus()

            // App. Opus
            R.id.docCardPersonAppOpus -> onClickDocsCardAppOpus()
            R.id.uploadDocsCardAppOpus -> onClickDocsCardAppOpus()
            R.id.etDobAppOpus -> nomineeDobAppOpus()


            // Ngin
            R.id.etDobNgin -> nomineeDobNgin()
            R.id.docCardPersonNgin -> onClickDocsCardNgin()
            R.id.uploadDocsCard -> onClickDocsCardNgin()

            // App. Ngin
            R.id.docCardPersonAppNgin -> onClickDocsCardAppNgin()
            R.id.uploadDocsCardAppNgin -> onClickDocsCardAppNgin()
            R.id.etDobAppNgin -> nomineeDobAppNGIN()
        }
    }

    /**
     * Opus policies handle fresh and change of nomination, and both end up in the same
     * change-of-nomination check. Ngin policies also handle cancellation. Any other type, such as
     * correction, does nothing on Submit.
     */
    private fun onSubmitClick() {
        if (isOpusPolicy) {
            when (selectedRequestType) {
                getString(R.string.fresh_nomination) -> {
                    validateFreshNominationOpus()
                }
                getString(R.string.change_of_nomination) -> {
                    validateChangeOfNominationOpus()
                }
            }
        } else if (!isOpusPolicy) {
            when (selectedRequestType) {
                getString(R.string.fresh_nomination) -> {
                    validateFreshNominationNgin()
                }
                getString(R.string.change_of_nomination) -> {
                    validateChangeOfNominationNgin()
                }
                getString(R.string.cancellation_of_nomination) -> {
                    submitCancelNomination()
                }
            }
        }
    }

    /**
     * Each call replaces the previous listener. Every change first clears all forms; Yes opens the
     * form for the policy kind, while No or a cleared selection (id -1 from clearCheck) hides it
     * and sets the button.
     */
    private fun addRadioGroupValues() {
        binding.radioGroupNominee.setOnCheckedChangeListener { _, checkedId ->
            resetAllForms()
            if (isOpusPolicy) {
                when (checkedId) {
                    R.id.noRadio -> {
                        hideOpusForms()
                    }
                    R.id.yesRadio -> {
                        displayOpusForms()
                    }
                    else -> {
                        hideOpusForms()
                    }
                }
            } else if (!isOpusPolicy) {
                when (checkedId) {
                    R.id.noRadio -> {
                        hideNginForms()
                    }
                    R.id.yesRadio -> {
                        displayNginForms()
                    }
                    else -> {
                        hideNginForms()
                    }
                }
            }
        }
    }

    /**
     * Connects the Ngin date and document listeners and fills the nominee dropdowns. Fresh and
     * change of nomination show the form with its document card hidden and a Submit button, while
     * correction hides the button.
     */
    private fun displayNginForms() {
        initNginClickListener()
        setSimpleSpinnerNomNgin()
        when (selectedRequestType) {
            getString(R.string.fresh_nomination), getString(R.string.change_of_nomination),
            -> {
                binding.includeNomineeNginPerson.root.visibility = View.VISIBLE
                displayHideDocCardNomNgin(false)
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))
            }
            getString(R.string.correction_in_nomination) -> {
                binding.btnSubmit.visibility = View.GONE
            }
        }
    }

    /**
     * Same as the Ngin version for Opus forms: fresh and change show the nominee form with
     * relation dropdowns and Submit, and correction hides the button.
     */
    private fun displayOpusForms() {
        initOpusClickListener()
        when (selectedRequestType) {
            getString(R.string.fresh_nomination) -> {
                binding.includeNomineeOpusPerson.root.visibility = View.VISIBLE
                setRelationSpinnerOpus()
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))
            }
            getString(R.string.change_of_nomination) -> {
                binding.includeNomineeOpusPerson.root.visibility = View.VISIBLE
                setRelationSpinnerOpus()
                binding.btnSubmit.visibility = View.VISIBLE
                changeButtonText(getString(R.string.submit))

            }
            getString(R.string.correction_in_nomination) -> {
                binding.btnSubmit.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the nominee dropdowns from the LOV lists and the gender resource array. Residence,
     * nationality and citizenship all use countryLov, so they offer the same countries.
     */
    private fun setSimpleSpinnerNomNgin() {
        // salutation
        val salutationAdapter = ArrayAdapter(myContext, R.layout.item_spinner, salutationLov)
        binding.includeNomineeNginPerson.etSalutationNgin.setAdapter(salutationAdapter)

        // gender LOV
        val genderLOV =
            resources.getStringArray(R.array.gender_list).toCollection(ArrayList()).toList()
        val genderAdapter = ArrayAdapter(myContext, R.layout.item_spinner, genderLOV)
        binding.includeNomineeNginPerson.etGenderNgin.setAdapter(genderAdapter)

        // residence
        val residenceAdapter = ArrayAdapter(myContext, R.layout.item_spinner, countryLov)
        binding.includeNomineeNginPerson.etResidenceCountryNgin.setAdapter(residenceAdapter)

        // nationality
        val nationalityAdapter = ArrayAdapter(
            myContext, R.layout.item_spinner, countryLov
        )
        binding.includeNomineeNginPerson.etNationalityNgin.setAdapter(nationalityAdapter)

        // citizenship
        val citizenshipAdapter = ArrayAdapter(myContext, R.layout.item_spinner, countryLov)
        binding.includeNomineeNginPerson.etCitizenshipNgin.setAdapter(citizenshipAdapter)

        // relation to insured
        val firstNomineeRelationToInsuranceAdapter =
            ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeNginPerson.etRelationToInsuredNgin.setAdapter(
            firstNomineeRelationToInsuranceAdapter
        )

        // ID PROOF
        val idProofAdapter = ArrayAdapter(myContext, R.layout.item_spinner, idProofLov)
        binding.includeNomineeNginPerson.etDocTypeNgin.setAdapter(idProofAdapter)

        // Selecting please_select hides the document card. Any other new choice shows the card
        // labelled with that document type.
        binding.includeNomineeNginPerson.etDocTypeNgin.setOnItemClickListener { parent, _, position, _ ->
            if (selectedIdProofName != parent.getItemAtPosition(position).toString()) {
                onIdProofSelectedForNgin(parent.getItemAtPosition(position).toString())
            }
        }
    }

    /**
     * Fills the appointee dropdowns when a minor's date of birth is chosen. The shared ID-proof
     * name is cleared first, so the appointee can pick the same document type the nominee picked.
     */
    private fun setSimpleSpinnerAppNgin(){
        //SALUTATION
        val adapterSalutation = ArrayAdapter(myContext, R.layout.item_spinner, salutationLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etSalutationAppNgin.setAdapter(adapterSalutation)
        //GENDER
        val arr = resources.getStringArray(R.array.gender_list)
        val genderLovNgin = arr.toList()
        val adapterGender = ArrayAdapter(myContext, R.layout.item_spinner, genderLovNgin)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etGenderAppNgin.setAdapter(adapterGender)
        //RELATIONSHIP WITH INSURED
        val adapterRelationInsured = ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToInsuredAppNgin.setAdapter(adapterRelationInsured)
        //RELATIONSHIP WITH NOMINEE
        val adapterRelationNominee = ArrayAdapter(myContext, R.layout.item_spinner, relationNomineeLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToNomineeAppNgin.setAdapter(adapterRelationNominee)
        //ID PROOF
        selectedIdProofName = ""
        val adapter = ArrayAdapter(myContext, R.layout.item_spinner, idProofLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDocTypeAppNgin.setAdapter(adapter)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDocTypeAppNgin.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            if((selectedIdProofName == parent.getItemAtPosition(position).toString())){
                return@OnItemClickListener
            }
            onIdProofSelectedForApp(parent.getItemAtPosition(position).toString())
        }
    }

    //OPUS
    private fun setRelationSpinnerOpus(){
        //RELATIONSHIP WITH INSURED
        val adapterRelationInsured = ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeOpusPerson.etRelationToInsuredOpus.setAdapter(adapterRelationInsured)

        setRelationToNomineeSpinnerAppOpus()//RELATIONSHIP TO NOMINEE
    }

    private fun setRelationToNomineeSpinnerAppOpus(){
        val adapterRelationNominee = ArrayAdapter(myContext, R.layout.item_spinner, relationNomineeLov)
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.setAdapter(adapterRelationNominee)
    }

    /**
     * Stores the pick in the shared name. please_select hides the nominee document card; any other
     * value shows the card with that document name as its label.
     */
    private fun onIdProofSelectedForNgin(selectedItem: String) {
        selectedIdProofName = selectedItem
        when (selectedItem) {
            getString(R.string.please_select) -> {
                displayHideDocCardNomNgin(false)
            }
            else -> {
                displayHideDocCardNomNgin(true)
                binding.includeNomineeNginPerson.tvDocument.text = selectedItem
            }
        }
    }

    /**
     * Appointee version of onIdProofSelectedForNgin, using the appointee's card and label.
     */
    private fun onIdProofSelectedForApp(selectedItem: String) {
        selectedIdProofName = selectedItem
        when (selectedItem) {
            getString(R.string.please_select) -> {
                displayHideDocCardAppNgin(false)
            }
            else -> {
                displayHideDocCardAppNgin(true)
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text = selectedItem
            }
        }
    }



    /**
     * Writes the chosen date as dd/MM/yyyy text and works out the age. An age from -1 to 17 shows
     * the appointee section and hides the minor-only group, for example 17 means an appointee is
     * needed and 18 does not. A null age changes nothing except the date text.
     */
    private fun nomineeDobNgin(){
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeNginPerson.etDobNgin.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))

                val dobAge = Utility.getCurrentAge(year, month, date)
                if (dobAge != null) {
                    when (dobAge) {
                        in -1..17 -> {
                            binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.VISIBLE
                            binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.GONE
                            setSimpleSpinnerAppNgin()
                        }
                        else -> {
                            binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.GONE
                            binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.VISIBLE
                            displayHideDocCardNomNgin(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the picker with 18 as an extra argument and writes the appointee's date of birth in
     * the same text format.
     */
    private fun nomineeDobAppNGIN(){
        DatePickerDialogUtility.showDatePicker(myContext, 18, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))
            }
        })
    }

    //OPUS
    private fun nomineeDobOpus(){
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeOpusPerson.etDobOpus.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))

                val dobAge = Utility.getCurrentAge(year, month, date)
                if (dobAge != null) {
                    when (dobAge) {
                        in -1..17 -> {
                            binding.includeNomineeOpusPerson.supportDocsTV.visibility = View.GONE
                            binding.includeNomineeOpusPerson.docCardPersonOpus.visibility = View.GONE

                            binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.tvImgTitleOpus.setText("")
                            binding.includeNomineeOpusPerson.tvDocumentOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvImgTitleAppOpus.setText("")
                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.includeNomineeOpusPerson.supportDocsTV.visibility = View.VISIBLE
                            binding.includeNomineeOpusPerson.docCardPersonOpus.visibility = View.VISIBLE

                            binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.tvImgTitleOpus.setText("")
                            binding.includeNomineeOpusPerson.tvDocumentOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Opus appointee date picker, called with the same 18 argument as the Ngin appointee picker.
     */
    private fun nomineeDobAppOpus(){
        DatePickerDialogUtility.showDatePicker(myContext, 18, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))
            }
        })
    }

    private fun changeButtonText(text: String) {
        binding.btnSubmit.text = text
    }

    /**
     * Hides the Ngin nominee form and sets the Submit state in the shared No-path helper;
     * hideOpusForms does the same for the Opus form.
     */
    private fun hideNginForms() {
        binding.includeNomineeNginPerson.root.visibility = View.GONE
        commonNoRadioFunction()
    }
    private fun hideOpusForms() {
        binding.includeNomineeOpusPerson.root.visibility = View.GONE
        commonNoRadioFunction()
    }
    //IF THE ADAPTER LIST STILL MATCHES THE OLD NOMINEE LIST, CHANGE BUTTON TEXT TO CONFIRM
    // OTHERWISE CHANGE BUTTON TEXT TO SUBMIT
    private fun commonNoRadioFunction() {
        // The button shows only for change of nomination (an exact, case-sensitive text match) or
        // when the fixed fresh-nomination label is visible. For example, with 2 loaded nominees
        // and 2 table rows it reads Confirm, with 3 rows it reads Submit, and with no adapter it
        // reads Submit.
        if (binding.etRequestType.text.toString().trim().equals(getString(R.string.change_of_nomination))
            || binding.tilRequestTypeTv.visibility == VISIBLE) {
            binding.btnSubmit.visibility = VISIBLE
            if((adapter != null) && oldNomineeList.size == adapter!!.getList().size)
                changeButtonText(getString(R.string.confirm))
            else
                changeButtonText(getString(R.string.submit))

        } else {
            binding.btnSubmit.visibility = GONE
        }
    }

    /**
     * With no policy chosen it shows the field error; otherwise it opens the info dialog with the
     * selected policy and its rider list.
     */
    private fun displayPolicyDetails() {
        if (TextUtils.isEmpty(binding.includePolicy.etPolicyNo.text.toString().trim())) {
            binding.includePolicy.tilPolicyNo.error = getString(R.string.plz_select_policy_no)
        } else {
            DialogUtility().policyInfoAlert(myContext, selectedPolicyDetails, riderDetailsList)
        }
    }

    /**
     * Fills the fields shared by every nomination request: the trimmed policy number, the
     * customer-portal source, user and customer ids (customer id also as partner_id), the request
     * type, the submitter, the application number "WEB" and the queued documents.
     */
    private fun buildCommonRequestPart(): NominationChangeReq {
        val commonRequestPart = NominationChangeReq()
        commonRequestPart.run {
            policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()
            request_source = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL              //source
            user_id = Constants.USER_ID
            cp_id = Constants.CUSTOMER_ID
            partner_id = Constants.CUSTOMER_ID
            type_of_nomination_request = selectedRequestType
            request_submitted_by = Constants.REQUEST_SUBMITTED_BY
            application_no = "WEB"
            supportingDocumentList = docDetailsList
        }
        return commonRequestPart
    }

    /**
     * While the nominee form is open, Submit validates and adds that entry to the table; with the
     * form closed it submits the table.
     */
    private fun validateChangeOfNominationNgin() {
        binding.apply {
            if (includeNomineeNginPerson.root.visibility == VISIBLE) {
                validateChangeOfNomineeFormNgin()
            } else {
                submitChangeOfNomineeNginAndOpus()
            }
        }
    }

    /**
     * Marks the nominee card as the upload target before opening the dialog. The dialog lists a
     * single entry named after the card's current label.
     */
    private fun onClickDocsCardNgin() {
        isNomineeDoc = getString(R.string.nominee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeNginPerson.okayImage.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.tvDocument.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            } else {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.tvDocument.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    private fun onClickDocsCardAppNgin() {
        isNomineeDoc = getString(R.string.appointee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            } else {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    /**
     * After an upload only that document is offered. Otherwise every ID-proof type except
     * please_select (compared without case) is listed.
     */
    private fun onClickDocsCardOpus() {
        isNomineeDoc = getString(R.string.nominee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeOpusPerson.okayImageOpus.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeOpusPerson.tvDocumentOpus.text.toString().trim(), true,
                        false, 2, false, 1
                    )
                )
            } else {
                for (item in idProofLov) {
                    if (!item.equals(getString(R.string.please_select), true))
                        docsList.add(
                            DocsList(
                                item, true, false, 2, false,
                                1
                            )
                        )
                }
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    /**
     * Appointee version of onClickDocsCardOpus, driven by the appointee's upload tick and label.
     */
    private fun onClickDocsCardAppOpus() {
        isNomineeDoc = getString(R.string.appointee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.text.toString().trim(), true,
                        false, 2, false, 1
                    )
                )
            } else {
                for (item in idProofLov) {
                    if (!item.equals(getString(R.string.please_select), true))
                        docsList.add(
                            DocsList(
                                item, true, false, 2, false,
                                1
                            )
                        )
                }
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    /**
     * Same split as the Ngin version: an open Opus form is validated and added, otherwise the
     * table is submitted.
     */
    private fun validateChangeOfNominationOpus() {
        binding.apply {
            if (includeNomineeOpusPerson.root.visibility == VISIBLE) {
                validateChangeOfNomineeFormOpus()
            } else {
                submitChangeOfNomineeNginAndOpus()
            }
        }
    }

    private fun validateFreshNominationNgin() {
        // The nominee document's pages are queued only when their user_id is set. Each call
        // appends again.
        docDetails.forEach {  //FOR NOMINEE DOC
            if (!it.user_id.isNullOrBlank())
                docDetailsList.add(it)
        }
    }

    private fun validateChangeOfNomineeFormOpus() {
        validateCommonFormOpus()
    }

    private fun validateChangeOfNomineeFormNgin() {
        validateCommonFormNgin()
    }

    /**
     * Builds an Opus row with one appointee from the form. It checks only the name and then the
     * relation, stopping at the first blank one. A valid row is appended to the table with the
     * appointee documents whose user_id is set.
     */
    private fun validateCommonForOpus() {
        val nomineeRow = NewBenDetailsList()
        nomineeRow.type = getString(R.string.person)
        nomineeRow.newNominee = getString(R.string.yes)

        binding.apply {
            includeNomineeOpusPerson.run {
                nomineeRow.apply {
                    nominee_name = etNameOpus.text.toString().trim()
                    relation = etRelationToInsuredOpus.text.toString().trim()
                    relationship_with_policy_holder =
                        etRelationToInsuredOpus.text.toString().trim()
                    nominee_dob = etDobOpus.text.toString().trim()
                    nominee_birth_place = etPlaceOfBirthOpus.text.toString().trim()
                    nom_benefit_percentage = etBenefitPercentageOpus.text.toString().trim()
                }
                includeAppointeeOpusPerson.run {
                    val appointeeDetailsList = AppointeeDetailsList()
                    appointeeDetailsList.apply {
                        name_of_appointee = etNameAppOpus.text.toString().trim()
                        relationship_with_nominee = etRelationToNomineeAppOpus.text.toString().trim()
                        app_dob = etDobAppOpus.text.toString().trim()
                    }
                    nomineeRow.appointee_details_list = arrayListOf(appointeeDetailsList)
                }
                if (nomineeRow.nominee_name.isNullOrBlank()) {
                    setErrorMsg(tilNameOpus)
                    includeNomineeOpusPerson.etNameOpus.requestFocus()
                } else if (nomineeRow.relation.isNullOrBlank()) {
                    setErrorMsg(tilRelationToInsuredOpus)
                    includeNomineeOpusPerson.etRelationToInsuredOpus.requestFocus()
                } else {
                    adapter?.apply {
                        addOneMoreItem(nomineeRow)

                        appDocDetails.forEach {
                            if (!it.user_id.isNullOrBlank())
                                docDetailsList.add(it)
                        }

                        radioGroupNominee.clearCheck()  //RESETTING THE RADIO BUTTONS
                        resetNomineeDetailsNgin()
                        resetAppointeeDetailsNgin()
                    }
                }
            }
        }
    }
    // Validates the nominee and appointee form fields, marks empty ones, and then either
    // adds the entry to the nomination table or creates the table with it.
    private fun validateCommonFormOpus() {
        val nomineeDetails = NewBenDetailsList()

        val nomineeInfo = binding.includeNomineeOpusPerson
        nomineeDetails.newNominee = getString(R.string.yes)
        nomineeDetails.type = getString(R.string.person)
        nomineeDetails.nominee_name = nomineeInfo.etNameOpus.text.toString().trim()
        nomineeDetails.relation = nomineeInfo.etRelationToInsuredOpus.text.toString().trim()
        nomineeDetails.nominee_dob = nomineeInfo.etDobOpus.text.toString().trim()
        nomineeDetails.nominee_birth_place = nomineeInfo.etPlaceOfBirthOpus.text.toString().trim()
        nomineeDetails.nom_benefit_percentage = nomineeInfo.etBenefitPercentageOpus.text.toString().trim()
        nomineeDetails.preferences = ""
        nomineeDetails.relationship_with_policy_holder = nomineeInfo.etRelationToInsuredOpus.text.toString().trim()

        // Appointee fields are read only while the appointee section is shown, that is, for a
        // minor. They are stored as flat fields on the row, and the appointee list is left empty.
        if (nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE) {
            val appointeeInfo = nomineeInfo.includeAppointeeOpusPerson
            nomineeDetails.name_of_appointee = appointeeInfo.etNameAppOpus.text.toString().trim()
            nomineeDetails.appointee_dob = appointeeInfo.etDobAppOpus.text.toString().trim()
            nomineeDetails.relationship_with_nominee = appointeeInfo.etRelationToNomineeAppOpus.text.toString().trim()
        }

        nomineeDetails.appointee_details_list = listOf()

        // Error checking for nominee details
        if (nomineeDetails.nominee_name.isNullOrBlank()) {
            nomineeInfo.tilNameOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.relation.isNullOrBlank()) {
            nomineeInfo.tilRelationToInsuredOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nominee_dob.isNullOrBlank()) {
            nomineeInfo.tilDobOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nominee_birth_place.isNullOrBlank()) {
            nomineeInfo.tilPlaceOfBirthOpus.error = getString(R.string.the_field_cannot_be_empty)
        }
        if (nomineeDetails.nom_benefit_percentage.isNullOrBlank()) {
            nomineeInfo.tilBenefitPercentageOpus.error = getString(R.string.the_field_cannot_be_empty)
        }

        // Error checking for appointee details
        if (nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE) {
            if (nomineeDetails.name_of_appointee.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilNameAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
            if (nomineeDetails.relationship_with_nominee.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilRelationToNomineeAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
            if (nomineeDetails.appointee_dob.isNullOrEmpty()) {
                nomineeInfo.includeAppointeeOpusPerson.tilDobAppOpus.error = getString(R.string.the_field_cannot_be_empty)
            }
        }

        // Validation checks for nominee and appointee details
        when {
            nomineeDetails.nominee_name.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilNameOpus)
                nomineeInfo.etNameOpus.requestFocus()
            }
            nomineeDetails.relation.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilRelationToInsuredOpus)
                nomineeInfo.etRelationToInsuredOpus.requestFocus()
            }
            nomineeDetails.nominee_dob.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilDobOpus)
                nomineeInfo.etDobOpus.requestFocus()
            }
            nomineeDetails.nominee_birth_place.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilPlaceOfBirthOpus)
                nomineeInfo.etPlaceOfBirthOpus.requestFocus()
            }
            nomineeDetails.nom_benefit_percentage.isNullOrBlank() -> {
                setErrorMsg(nomineeInfo.tilBenefitPercentageOpus)
                nomineeInfo.etBenefitPercentageOpus.requestFocus()
            }
            // Appointee fields are required only while the appointee section is visible. For an
            // adult their empty values do not block the add.
            nomineeDetails.name_of_appointee.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilNameAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etNameAppOpus.requestFocus()
            }
            nomineeDetails.relationship_with_nominee.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilRelationToNomineeAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.requestFocus()
            }
            nomineeDetails.appointee_dob.isNullOrBlank() && nomineeInfo.includeAppointeeOpusPerson.root.visibility == View.VISIBLE -> {
                setErrorMsg(nomineeInfo.includeAppointeeOpusPerson.tilDobAppOpus)
                nomineeInfo.includeAppointeeOpusPerson.etDobAppOpus.requestFocus()
            }
            else -> {
                // A document page is queued only once it has a non-blank user_id; an empty
                // SupportDocument is skipped.
                docDetails.forEach {
                    if (it.user_id.isNullOrBlank().not()) docDetailsList.add(it)
                }
                appDocDetails.forEach {
                    if (it.user_id.isNullOrBlank().not()) docDetailsList.add(it)
                }

                // Proceed with nominee addition
                if (adapter != null) {
                    adapter?.addOneMoreItem(nomineeDetails)
                } else {
                    val list = ArrayList<NewBenDetailsList>()
                    list.add(nomineeDetails)
                    loadNominationTable(list)
                    binding.apply {
                        tvCurrentNomination.visibility = View.VISIBLE
                        groupRequestType.visibility = View.VISIBLE
                        btnSubmit.visibility = View.VISIBLE

                        if (nomineeDetails.nom_benefit_percentage.equals("100")) {
                            binding.errorForNomineePercentageTV.visibility = View.GONE
                        }
                    }
                }

                // Clears the radio choice and both Opus forms before the confirmation dialog, so
                // the next nominee starts from an empty form.
                binding.radioGroupNominee.clearCheck()
                resetNomineeDetailsOpus()
                resetAppointeeDetailsOpus()
                addNominationDialog()
            }
        }
    }
    /**
     * Builds an Ngin row marked ADD, individual, with the customer id. Dates are converted with
     * isoDateFormat, and an ID proof is kept only when a real type was picked. A visible appointee
     * section adds one appointee and sets nomineeMinor to Y, otherwise N. The row is validated in
     * passes, and it is added only when the table adapter already exists.
     */
    private fun validateCommonFormNgin() {

        val newBenDetailsList = NewBenDetailsList()
        newBenDetailsList.action = getString(R.string.add).uppercase(Locale.getDefault())
        newBenDetailsList.type = getString(R.string.person)
        newBenDetailsList.party_type = getString(R.string.individual)
        newBenDetailsList.cp_id = AppConstants.Constants.CUSTOMER_ID
        newBenDetailsList.newNominee = getString(R.string.yes)


        binding.includeNomineeNginPerson.let {
            newBenDetailsList.nom_salutation =
                it.etSalutationNgin.text.toString().trim()
            newBenDetailsList.nom_first_name =
                it.etFirstNameNgin.text.toString().trim()
            newBenDetailsList.nom_middle_name =
                it.etMiddleNameNgin.text.toString().trim()
            newBenDetailsList.nom_last_name =
                it.etLastNameNgin.text.toString().trim()
            newBenDetailsList.nom_suffix =
                it.etSuffixNgin.text.toString().trim()
            newBenDetailsList.nom_gender =
                it.etGenderNgin.text.toString().trim().uppercase(Locale.getDefault())
            newBenDetailsList.nominee_dob = DatePickerDialogUtility.isoDateFormat(
                it.etDobNgin.text.toString().trim())
            Log.v("nominee_dob", newBenDetailsList.nominee_dob!!)
            newBenDetailsList.nominee_birth_place =
                it.etBirthPlaceNgin.text.toString().trim()
            newBenDetailsList.nom_country_of_residence =
                it.etResidenceCountryNgin.text.toString().trim()
            newBenDetailsList.nom_nationality =
                it.etNationalityNgin.text.toString().trim()
            newBenDetailsList.nom_citizenship =
                it.etCitizenshipNgin.text.toString().trim()
            newBenDetailsList.relationship_with_policy_holder =
                it.etRelationToInsuredNgin.text.toString().trim()
            newBenDetailsList.relation =
                it.etRelationToInsuredNgin.text.toString().trim()
            newBenDetailsList.nom_benefit_percentage =
                it.etBenefitPercentageNgin.text.toString().trim()
            newBenDetailsList.nom_mobile_no =
                it.etPhoneNgin.text.toString().trim()
            newBenDetailsList.nom_email_id =
                it.etEmailNgin.text.toString().trim()
            // Type and number are kept only when the type is neither blank nor please_select;
            // otherwise both are sent as null.
            if (it.etDocTypeNgin.text.toString().trim().isNotBlank()
                && it.etDocTypeNgin.text.toString()
                    .trim() != getString(R.string.please_select)
            ) {
                newBenDetailsList.nom_id_proof_document_type =
                    it.etDocTypeNgin.text.toString().trim()
                newBenDetailsList.nom_id_proof_document_number =
                    it.etDocNumberNgin.text.toString().trim()
            } else {
                newBenDetailsList.nom_id_proof_document_type = null
                newBenDetailsList.nom_id_proof_document_number = null
            }
            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                it.includeAppointeeNginPerson.let { app ->
                    val appointeeDetailsList = AppointeeDetailsList()
                    appointeeDetailsList.app_salutation =
                        app.etSalutationAppNgin.text.toString().trim()
                    appointeeDetailsList.app_first_name =
                        app.etFirstNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_middle_name =
                        app.etMiddleNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_last_name =
                        app.etLastNameAppNgin.text.toString().trim()
                    appointeeDetailsList.app_suffix =
                        app.etSuffixAppNgin.text.toString().trim()
                    appointeeDetailsList.app_gender =
                        app.etGenderAppNgin.text.toString().trim().uppercase(Locale.getDefault())
                    appointeeDetailsList.app_dob =
                        DatePickerDialogUtility.isoDateFormat(
                            app.etDobAppNgin.text.toString().trim()
                        )
                    appointeeDetailsList.appointee_dob =
                        DatePickerDialogUtility.isoDateFormat(
                            app.etDobAppNgin.text.toString().trim()
                        )
                    appointeeDetailsList.app_relationship_to_insured =
                        app.etRelationToInsuredAppNgin.text.toString().trim()
                    appointeeDetailsList.app_RelToNom =
                        app.etRelationToNomineeAppNgin.text.toString().trim()
                    appointeeDetailsList.relationship_with_nominee =
                        app.etRelationToNomineeAppNgin.text.toString().trim()
                    appointeeDetailsList.app_phone_number =
                        app.etPhoneAppNgin.text.toString().trim()
                    appointeeDetailsList.app_email_id =
                        app.etEmailAppNgin.text.toString().trim()
                    if (app.etDocTypeAppNgin.text.toString().trim().isNotBlank()
                        && app.etDocTypeAppNgin.text.toString()
                            .trim() != getString(R.string.please_select)
                    ) {
                        appointeeDetailsList.app_id_proof_document_type =
                            app.etDocTypeAppNgin.text.toString().trim()
                        appointeeDetailsList.app_id_proof_document_number =
                            app.etDocNumberAppNgin.text.toString().trim()
                    } else {
                        appointeeDetailsList.app_id_proof_document_type = null
                        appointeeDetailsList.app_id_proof_document_number = null
                    }
                    val appointeeDetailsListArr =
                        ArrayList<AppointeeDetailsList>()
                    appointeeDetailsListArr.add(appointeeDetailsList)
                    newBenDetailsList.appointee_details_list =
                        appointeeDetailsListArr
                }
                newBenDetailsList.nomineeMinor = getString(R.string.y)
            } else {
                newBenDetailsList.appointee_details_list =
                    listOf()
                newBenDetailsList.nomineeMinor = getString(R.string.n)
            }


            // First pass: marks every missing required nominee field without stopping, so all
            // errors show together.
            if (newBenDetailsList.nom_salutation.isNullOrBlank())
                setErrorMsg(it.tilSalutationNgin)
            if (newBenDetailsList.nom_first_name.isNullOrBlank())
                setErrorMsg(it.tilFirstNameNgin)
            if (newBenDetailsList.nom_last_name.isNullOrBlank())
                setErrorMsg(it.tilLastNameNgin)
            if (newBenDetailsList.nom_gender.isNullOrBlank())
                setErrorMsg(it.tilGenderNgin)
            if (newBenDetailsList.nominee_dob.isNullOrBlank())
                setErrorMsg(it.tilDobNgin)
            if (newBenDetailsList.nominee_birth_place.isNullOrBlank())
                setErrorMsg(it.tilBirthPlaceNgin)
            if (newBenDetailsList.nom_country_of_residence.isNullOrBlank())
                setErrorMsg(it.tilResidenceCountryNgin)
            if (newBenDetailsList.relationship_with_policy_holder.isNullOrBlank())
                setErrorMsg(it.tilRelationToInsuredNgin)
            if (newBenDetailsList.nom_benefit_percentage.isNullOrBlank())
                setErrorMsg(it.tilBenefitPercentageNgin)

            // Phone, email and ID-number checks apply only to an adult nominee (appointee hidden).
            // Phone and email are optional and checked only when filled.
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_mobile_no.isNullOrBlank()) {
                    if (!Utility.isValidMobile(newBenDetailsList.nom_mobile_no!!)) {
                        setErrorValidMsg(
                            it.tilPhoneNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_email_id.isNullOrBlank()) {
                    if (!AppConstants.EmailValidation.isValidEmail(newBenDetailsList.nom_email_id!!)) {
                        setErrorValidMsg(
                            it.tilEmailNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                    }
                }
            }

            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_id_proof_document_type.isNullOrBlank()) {
                    if (newBenDetailsList.nom_id_proof_document_number.isNullOrBlank()) {
                        setErrorMsg(
                            it.tilDocNumberNgin,
                            true
                        )
                    }
                }
            }

            // Marks the appointee's missing required fields, plus an invalid phone or email and a
            // document number that is missing for a chosen type.
            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                it.includeAppointeeNginPerson.let { app ->
                    if (app.etSalutationAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilSalutationAppNgin)
                    if (app.etFirstNameAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilFirstNameAppNgin)
                    if (app.etLastNameAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilLastNameAppNgin)
                    if (app.etGenderAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilGenderAppNgin)
                    if (app.etDobAppNgin.text.toString().trim().isNullOrBlank())
                        setErrorMsg(app.tilDobAppNgin)
                    if (app.etRelationToInsuredAppNgin.text.toString().trim()
                            .isNullOrBlank()
                    )
                        setErrorMsg(app.tilRelationToInsuredAppNgin)
                    if (app.etRelationToNomineeAppNgin.text.toString().trim()
                            .isNullOrBlank()
                    )
                        setErrorMsg(app.tilRelationToNomineeAppNgin)
                    if (app.etPhoneAppNgin.text.toString()
                            .trim().isNotBlank() && !Utility.isValidMobile(
                            app.etPhoneAppNgin.text.toString().trim()
                        )
                    )
                        setErrorValidMsg(
                            app.tilPhoneAppNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                    if (app.etEmailAppNgin.text.toString()
                            .trim().isNotBlank() && !AppConstants.EmailValidation.isValidEmail(
                            app.etEmailAppNgin.text.toString().trim()
                        )
                    )
                        setErrorValidMsg(
                            app.tilEmailAppNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                    if (app.etDocTypeAppNgin.text.toString().trim().isNotBlank()) {
                        if (app.etDocNumberAppNgin.text.toString().trim()
                                .isNullOrBlank()
                        )
                            setErrorMsg(
                                app.tilDocNumberAppNgin,
                                true
                            )
                    }
                }
            }

            // Second pass: focuses the first missing required field in form order and returns
            // without adding the row.
            if (newBenDetailsList.nom_salutation.isNullOrBlank()) {
                setErrorMsg(it.tilSalutationNgin)
                it.etSalutationNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_first_name.isNullOrBlank()) {
                setErrorMsg(it.tilFirstNameNgin)
                it.etFirstNameNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_last_name.isNullOrBlank()) {
                setErrorMsg(it.tilLastNameNgin)
                it.etLastNameNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_gender.isNullOrBlank()) {
                setErrorMsg(it.tilGenderNgin)
                it.etGenderNgin.requestFocus()
                return
            } else if (newBenDetailsList.nominee_dob.isNullOrBlank()) {
                setErrorMsg(it.tilDobNgin)
                it.etDobNgin.requestFocus()
                return
            } else if (newBenDetailsList.nominee_birth_place.isNullOrBlank()) {
                setErrorMsg(it.tilBirthPlaceNgin)
                it.etBirthPlaceNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_country_of_residence.isNullOrBlank()) {
                setErrorMsg(it.tilResidenceCountryNgin)
                it.etResidenceCountryNgin.requestFocus()
                return
            } else if (newBenDetailsList.relationship_with_policy_holder.isNullOrBlank()) {
                setErrorMsg(it.tilRelationToInsuredNgin)
                it.etRelationToInsuredNgin.requestFocus()
                return
            } else if (newBenDetailsList.nom_benefit_percentage.isNullOrBlank()) {
                setErrorMsg(it.tilBenefitPercentageNgin)
                it.etBenefitPercentageNgin.requestFocus()
                return
            }
            // Adult nominees only: the first invalid phone, invalid email or missing document
            // number gets focus and stops the add.
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_mobile_no.isNullOrBlank()) {
                    if (!Utility.isValidMobile(newBenDetailsList.nom_mobile_no!!)) {
                        setErrorValidMsg(
                            it.tilPhoneNigin,
                            getString(R.string.please_enter_valid_mobile_number)
                        )
                        it.etPhoneNgin.requestFocus()
                        return
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_email_id.isNullOrBlank()) {
                    if (!AppConstants.EmailValidation.isValidEmail(newBenDetailsList.nom_email_id!!)) {
                        setErrorValidMsg(
                            it.tilEmailNgin,
                            getString(R.string.please_enter_valid_email_id)
                        )
                        it.etEmailNgin.requestFocus()
                        return
                    }
                }
            }
            if (it.includeAppointeeNginPerson.root.visibility != View.VISIBLE) {
                if (!newBenDetailsList.nom_id_proof_document_type.isNullOrBlank()) {
                    if (newBenDetailsList.nom_id_proof_document_number.isNullOrBlank()) {
                        setErrorMsg(
                            it.tilDocNumberNgin,
                            true
                        )
                        it.etDocNumberNgin.requestFocus()
                        return
                    }
                }
            }

            // For a minor, stops at the first appointee field that fails.
            if (it.includeAppointeeNginPerson.root.visibility == View.VISIBLE) {
                if (isEmptyAppointeeEmpty(it)) return
            }


            // On success the row is appended, the nominee's documents with a user_id are queued,
            // the radio choice and Ngin forms are cleared, and the confirmation dialog opens.
            if (adapter != null) {
                adapter?.addOneMoreItem(newBenDetailsList)
                // A document page is kept only when its user_id is non-blank.
                docDetails.forEach { if (!it.user_id.isNullOrBlank()) docDetailsList.add(it) }
                binding.radioGroupNominee.clearCheck()
                resetNomineeDetailsNgin()
                resetAppointeeDetailsNgin()
                addNominationDialog()
            }
        }
    }


    /**
     * Returns true at the first appointee field that fails, after setting its error and focus;
     * returns false when all pass. The order is salutation, first name, last name, gender, date of
     * birth, the two relations, then phone, email and document number. Phone and email are checked
     * only when filled, and the document number only when a type is set.
     */
    private fun isEmptyAppointeeEmpty(mBinding: LayoutNomineeNginPersonBinding): Boolean {
        //validate appointee submission

        //Validate Appointee details filled by user

        if (mBinding.includeAppointeeNginPerson.etSalutationAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilSalutationAppNgin)
            mBinding.includeAppointeeNginPerson.etSalutationAppNgin.requestFocus()
            return true
        }

        if (mBinding.includeAppointeeNginPerson.etFirstNameAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilFirstNameAppNgin)
            mBinding.includeAppointeeNginPerson.etFirstNameAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etLastNameAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilLastNameAppNgin)
            mBinding.includeAppointeeNginPerson.etLastNameAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etGenderAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilGenderAppNgin)
            mBinding.includeAppointeeNginPerson.etGenderAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etDobAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilDobAppNgin)
            mBinding.includeAppointeeNginPerson.etDobAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etRelationToInsuredAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilRelationToInsuredAppNgin)
            mBinding.includeAppointeeNginPerson.etRelationToInsuredAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etRelationToNomineeAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilRelationToNomineeAppNgin)
            mBinding.includeAppointeeNginPerson.etRelationToNomineeAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etPhoneAppNgin.text.toString()
                .trim()
                .isNotBlank()
        ) {
            if (!Utility.isValidMobile(
                    mBinding.includeAppointeeNginPerson.etPhoneAppNgin.text.toString()
                        .trim()
                )
            ) {
                setErrorValidMsg(
                    mBinding.includeAppointeeNginPerson.tilPhoneAppNigin,
                    getString(R.string.please_enter_valid_mobile_number)
                )
                mBinding.includeAppointeeNginPerson.etPhoneAppNgin.requestFocus()
                return true
            }
        }

        if (mBinding.includeAppointeeNginPerson.etEmailAppNgin.text.toString()
                .trim()
                .isNotBlank()
        ) {
            if (!AppConstants.EmailValidation.isValidEmail(
                    mBinding.includeAppointeeNginPerson.etEmailAppNgin.text.toString()
                        .trim()
                )
            ) {
                setErrorValidMsg(
                    mBinding.includeAppointeeNginPerson.tilEmailAppNgin,
                    getString(R.string.please_enter_valid_email_id)
                )
                mBinding.includeAppointeeNginPerson.etEmailAppNgin.requestFocus()
                return true
            }
        }
        if (mBinding.includeAppointeeNginPerson.etDocTypeAppNgin.text.toString()
                .trim()
                .isNotBlank() && mBinding.includeAppointeeNginPerson.etDocNumberAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilDocNumberAppNgin, true)
            mBinding.includeAppointeeNginPerson.etDocNumberAppNgin.requestFocus()
            return true
        }

        return false
    }

    /**
     * Requires a table whose shares total exactly 100; otherwise it returns quietly, with the
     * total already shown in red. add_new_nominee is Yes only when the table has more rows than
     * were loaded. Non-person rows are left out of new_ben_details_list and passed separately to
     * the summary screen.
     */
    private fun submitChangeOfNomineeNginAndOpus() {

        if (adapter != null) {
            val list = adapter!!.getList()

            if (adapter!!.getTotalAmount() != 100) {
                return
            }
            if (oldNomineeList.size == list.size)
                if (isNoPercentageChange(list as ArrayList<Any>)) {
                    return

                }
            val req: NominationChangeReq = buildCommonRequestPart()
            if (oldNomineeList.size < adapter!!.getList().size) {
                req.add_new_nominee = getString(R.string.yes)
            } else {
                req.add_new_nominee = getString(R.string.no)
            }

            val benDetailsToSend = ArrayList<NewBenDetailsList>()
            if (list.isNotEmpty()) {
                for (item in list.filterIsInstance<NewBenDetailsList>()) {

                    // An existing nominee (UPDATE, in any case) with a blank or non-positive share
                    // is turned into CANCEL. For example, an UPDATE row set to "0" becomes CANCEL,
                    // while a new ADD row keeps ADD.
                    if (item.nom_benefit_percentage.isNullOrBlank() && item.action.equals(
                            getString(R.string.update),true
                        )
                    ) {
                        item.action = getString(R.string.cancel).uppercase(Locale.getDefault())
                    } else if (!item.nom_benefit_percentage.isNullOrBlank() && item.nom_benefit_percentage.toString()
                            .toDouble() <= 0.0 && item.action.equals(
                            getString(R.string.update),true
                        )
                    ) {
                        item.action = getString(R.string.cancel).uppercase(Locale.getDefault())

                    }
                    benDetailsToSend.add(item)
                }

            }
            req.new_ben_details_list = benDetailsToSend

            // The flag is sent as upper-case YES or NO, taken from the yes and no strings.
            if (isOpusPolicy) {
                req.is_opus_policy = getString(R.string.yes).uppercase()
            } else {
                req.is_opus_policy = getString(R.string.no).uppercase()
            }
            // The request is not sent here. The summary screen gets the old list, the request, the
            // non-person nominees and both country lists, and the screen is pushed onto the back
            // stack.
            NavUtil.navWithBackStack(
                myContext,
                NomineeChangeSummaryFragment(
                    oldNomineeList,
                    req,
                    tableNonePersonNomineeList,
                    countryLov,
                    countryCodesLov
                ),
                resources.getString(R.string.summary)
            )

        }

    }

    // If fresh nomination, may add validation here;
    private fun validateFreshNominationOpus() {
        // Opus fresh nominations take the same path as change of nomination.
        validateChangeOfNominationOpus()
    }

    /**
     * A cancellation sends the nominee list exactly as loaded, with the common fields, and goes
     * straight to the service request without the summary screen.
     */
    private fun submitCancelNomination() {
        val req: NominationChangeReq = buildCommonRequestPart()
        req.new_ben_details_list = nomineesListRes.new_ben_details_list

        callNomineeSr(req)
    }


    /**
     * The default gives the "cannot be empty" message. Passing true gives "please enter" followed
     * by the required-value text, which is used for missing document numbers.
     */
    private fun setErrorMsg(
        til: TextInputLayout,
        otherError: Boolean? = false
    ) {
        if (otherError!!) {
            til.error = getString(R.string.please_enter) + " " + getString(R.string.required_value)
        } else
            til.error = getString(R.string.the_field_cannot_be_empty)
    }
    /**
     * The message is prefixed with a space.
     */
    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {

        til.error = " $msg"

    }

    /**
     * Sets the Opus flag, sends the request and observes the result with the activity as lifecycle
     * owner, so results are still handled after this fragment's view is gone. Success needs
     * status_code 200 and status "Success" (case-insensitive) and shows the generated
     * service-request number. Other outcomes go to the failure or error helpers.
     */
    private fun callNomineeSr(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)

        if (isOpusPolicy) {
            nominationChangeReq.is_opus_policy = getString(R.string.yes).uppercase()
        } else {
            nominationChangeReq.is_opus_policy = getString(R.string.no).uppercase()
        }

        laViewModel.callNomineeSr(nominationChangeReq, myContext).observe(myContext as MainActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val mNomineeRes: NominationChangeRes =
                        resource.data as NominationChangeRes
                    if ("200".equals(
                            mNomineeRes.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(mNomineeRes.status.toString(), true)) {

                            DialogUtility().showSuccessAlertDialog(
                                myContext, "Success",
                                "Sr.No.${mNomineeRes.srn_no} has been generated and nominee details updated successfully.",
                                resources.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onNo() {

                                    }

                                    override fun onYes() {


                                    }
                                })
                        } else {
                            Utility.validateServiceFailure(
                                myContext, mNomineeRes.status_code.toString(), mNomineeRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            mNomineeRes.status_code.toString(),
                            mNomineeRes.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)

                    (myContext as MainActivity).showHideProgress(false)
                }
                // A transport error hides the progress and shows a generic unable-to-complete
                // message with an empty code.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(
                        myContext,
                        "", getString(R.string.unable_to_complete_operation)
                    )
                }
                Status.LOADING -> {

                    (myContext as MainActivity).showHideProgress(true)
                }

                else -> {}
            }

        }

    }


    /**
     * Without a connection it shows a toast and stops. Otherwise both completion flags are cleared
     * and the progress is shown before the two loads start. Their results can arrive in either
     * order, and hideProgress waits for both.
     */
    private fun callInitAPIs() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        isGetNomineeDone = false
        isLovDone = false
        (myContext as MainActivity).showHideProgress(true)
        getNomineeList()
        getLovs()
    }

    // Progress is hidden only after both the nominee list and the LOVs have finished loading
    private fun hideProgress() {
        // Uses the non-short-circuit and, so the progress is hidden only when both flags are true.
        // A LOADING update from either call leaves it shown.
        if (isGetNomineeDone and isLovDone) {
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    /**
     * Clears the JSON snapshot first, so initiateNonPersonObject uses this response rather than
     * the previous policy's. The request carries the trimmed policy number, the customer-portal
     * source and the user id.
     */
    private fun getNomineeList() {

        nomineesListResStr = ""
        val myservice = NomineeChangeService()

        val getNomineeRes =
            laViewModel.getNomineeList(
                NomineesListReq(
                    binding.includePolicy.etPolicyNo.text.toString().trim(),
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
                    AppConstants.Constants.USER_ID
                ), myContext
            )

        // Observed with the view lifecycle owner, so updates arrive only while this fragment's view
        // exists.
        getNomineeRes.observe(viewLifecycleOwner, Observer {

            when (it.status) {

                // Only code 200 with status "Success" builds the old nominee list and goes on to
                // the layout choice. Either way the completion flag is set so the progress can
                // close.
                Status.SUCCESS -> {
                    nomineesListRes = it.data as NomineesListRes
                    if ("200".equals(
                            nomineesListRes.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                nomineesListRes.status.toString(),
                                true
                            )
                        ) {
                            keepOldValues("Old")
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                nomineesListRes.status_code.toString(),
                                nomineesListRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext, nomineesListRes.status_code.toString(),
                            nomineesListRes.status_msg!!
                        )
                    }
                    isGetNomineeDone = true
                    hideProgress()
                    isGetNomineeDone = true
                    hideProgress()
                }
                // A failed call still counts as done for hideProgress, then shows a fixed retry
                // message with code 500.
                Status.ERROR -> {
                    isGetNomineeDone = true
                    hideProgress()
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime."
                    )

                }

                Status.LOADING -> {
                    hideProgress()
                }
            }
        })
    }

    /**
     * Requests every nominee-related LOV in one call. A success with code 200 and status Success
     * fills the lists, and every outcome marks the LOV load as done.
     */
    private fun getLovs() {

        val getResponse =
            laViewModel.getMultipleLov(LovConstants.MULTIPLE_NOMINEE_LOVS, myContext)

        getResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {

                Status.SUCCESS -> {

                    val lovDataResponse = it.data as MultipleLovRes
                    if ("200".equals(
                            lovDataResponse.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                lovDataResponse.status.toString(),
                                true
                            )
                        ) {
                            extractLovFromResponse(lovDataResponse.lovData!!)
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                lovDataResponse.status_code.toString(),
                                lovDataResponse.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext, lovDataResponse.status_code.toString(),
                            lovDataResponse.status_msg!!
                        )
                    }
                    isLovDone = true
                    hideProgress()
                    isLovDone = true
                    hideProgress()
                }
                Status.ERROR -> {
                    isLovDone = true
                    hideProgress()
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime."
                    )

                }

                Status.LOADING -> {
                    hideProgress()
                }
            }
        })
    }

    /**
     * Fills the lists by LOV name and ignores names it does not know. Each known list is cleared
     * before it is filled, so a repeat response replaces rather than appends.
     */
    private fun extractLovFromResponse(lovListRes: List<MultipleLovResObj>) {

        for (i in 0 until lovListRes.size) {
            when (lovListRes[i].lovName) {

                // please_select comes first, and a value equal to "other" in any case is replaced
                // by the others string. For example, values [Passport, OTHER] give [please_select,
                // Passport, others].
                LovConstants.NOMINATION_CHANGE_ID_PROOF -> {
                    idProofLov.clear()
                    idProofLov.add(getString(R.string.please_select))
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        if (lovListRes[i].lovData!![j].value!!.equals(
                                getString(R.string.other),
                                true
                            )
                        ) {
                            idProofLov.add(getString(R.string.others))
                        } else {
                            idProofLov.add(lovListRes[i].lovData!![j].value!!)
                        }
                    }
                }

                LovConstants.RELATIONSHIP_INSURED -> {
                    relationInsuredLov.clear()
                    EditData.relationToInsuredLov.clear()
                    for (j in 0 until (lovListRes[i].lovData!!.size)) {
                        relationInsuredLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                    // EditData is pointed at the fragment's own list object, so the edit screens
                    // see the same relation values.
                    EditData.relationToInsuredLov = relationInsuredLov
                }

                LovConstants.RELATIONSHIP_NOMINEE -> {
                    relationNomineeLov.clear()
                    EditData.relationToNomineeLov.clear()
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        relationNomineeLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                    EditData.relationToNomineeLov = relationNomineeLov
                }

                LovConstants.SALUTATION -> {
                    salutationLov.clear()
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        salutationLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                }

                LovConstants.COUNTRY -> {
                    countryLov.clear()
                    countryCodesLov.clear()
                    // Value and key are added in step. For example, an entry with key IND and
                    // value INDIA puts INDIA in countryLov and IND in countryCodesLov at the same
                    // index.
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        countryLov.add(lovListRes[i].lovData!![j].value!!)
                        countryCodesLov.add(lovListRes[i].lovData!![j].key!!)
                    }
                }
            }
        }

    }


    // Copies the nominees of the response into the list picked by "from" ("Table", "Edit" or "Old").
    private fun keepOldValues(from: String) {

        // Restores nomineesListRes from the snapshot, if there is one, before copying. "Table" and
        // "Edit" therefore start from freshly parsed objects, and changes made to earlier copies
        // do not carry over.
        initiateNonPersonObject()
        when (from) {
            "Table" -> tableNomineeList.clear()
            "Edit" -> EditData.allNomineeDetailsList.clear()
            "Old" -> {
                // The snapshot is taken only for "Old", which runs after every nominee-list load.
                // Later "Table" and "Edit" rebuilds restore from it.
                nomineesListResStr = Gson().toJson(nomineesListRes).toString()
                oldNomineeList.clear()
            }
        }
        if (!nomineesListRes.new_ben_details_list.isNullOrEmpty())
            for (person in  nomineesListRes.new_ben_details_list!!) {

                val nomineeItem = NewBenDetailsList()
                nomineeItem.also {
                    // The share falls back to nominee_share and then to "0". For example, a blank
                    // nom_benefit_percentage with nominee_share "40" sets both fields to "40", and
                    // two nulls give "0".
                    if (person.nom_benefit_percentage.isNullOrBlank()) {
                        it.nom_benefit_percentage = person.nominee_share?: "0"
                        it.nominee_share = person.nominee_share?: "0"
                    } else {
                        it.nom_benefit_percentage = person.nom_benefit_percentage?: "0"
                        it.nominee_share = person.nom_benefit_percentage?: "0"
                    }
                    // A blank relation is taken from relationship_with_policy_holder, and the
                    // chosen value is written to both fields.
                    if (person.relation.isNullOrBlank()) {
                        it.relation = person.relationship_with_policy_holder?: ""
                        it.relationship_with_policy_holder = person.relationship_with_policy_holder
                            ?: ""
                    } else {
                        it.relation = person.relation?: ""
                        it.relationship_with_policy_holder = person.relation?: ""
                    }
                    it.preferences = person.preferences?: ""
                    it.nominee_birth_place = person.nominee_birth_place?: ""
                    it.nominee_dob = person.nominee_dob?: ""
                    it.nominee_name = person.nominee_name?: ""
                    it.nom_citizenship = person.nom_citizenship?: ""
                    it.nom_country_of_residence = person.nom_country_of_residence?: ""
                    it.nom_effective_date = person.nom_effective_date?: ""
                    it.nom_email_id = person.nom_email_id?: ""
                    it.nom_first_name = person.nom_first_name?: ""
                    it.nom_gender = person.nom_gender?: ""
                    it.nom_id_proof_document_number = person.nom_id_proof_document_number?: ""
                    it.nom_id_proof_document_type = person.nom_id_proof_document_type?: ""
                    it.nom_last_name = person.nom_last_name?: ""
                    it.nom_middle_name = person.nom_middle_name?: ""
                    it.nom_mobile_no = person.nom_mobile_no?: ""
                    it.nom_nationality = person.nom_nationality?: ""
                    it.nom_suffix = person.nom_suffix?: ""
                    it.nom_salutation = person.nom_salutation?: ""
                    it.new_nominee_cp_id = person.new_nominee_cp_id?: ""
                    it.party_type = person.party_type?: ""
                    // Without nominee_type, type is used, and person when type is null or blank.
                    // For example, type "" ends as person in both fields.
                    if(person.nominee_type.isNullOrBlank()){
                        it.nominee_type =person.type?: getString(R.string.person)
                        it.type = person.type?: getString(R.string.person)
                        if(it.type.isNullOrBlank()){
                            it.nominee_type = getString(R.string.person)
                            it.type = getString(R.string.person)
                        }
                    }else{
                        it.nominee_type = person.nominee_type?: getString(R.string.person)
                        it.type = person.nominee_type?: getString(R.string.person)
                    }
                    // Each appointee is copied field by field with nulls turned into empty
                    // strings, so rows never share appointee objects with the response.
                    if (person.appointee_details_list == null) {
                        it.appointee_details_list = ArrayList()
                    } else {
                        if (person.appointee_details_list != null) {
                            val appointeeDetailsList = ArrayList<AppointeeDetailsList>()
                            for (appointeeDetailsList1 in person.appointee_details_list!!) {
                                val appointee = AppointeeDetailsList()
                                appointee.also {
                                    it.app_RelToNom = appointeeDetailsList1.app_RelToNom?: ""
                                    it.app_dob = appointeeDetailsList1.app_dob?: ""
                                    it.appointee_dob = appointeeDetailsList1.appointee_dob?: ""
                                    it.app_email_id = appointeeDetailsList1.app_email_id?: ""
                                    it.app_first_name = appointeeDetailsList1.app_first_name?: ""
                                    it.name_of_appointee = appointeeDetailsList1.name_of_appointee?: ""
                                    it.app_gender = appointeeDetailsList1.app_gender?: ""
                                    it.app_id_proof_document_number = appointeeDetailsList1.app_id_proof_document_number?: ""
                                    it.app_id_proof_document_type = appointeeDetailsList1.app_id_proof_document_type?: ""
                                    it.app_last_name = appointeeDetailsList1.app_last_name?: ""
                                    it.app_middle_name = appointeeDetailsList1.app_middle_name?: ""
                                    it.app_phone_number = appointeeDetailsList1.app_phone_number?: ""
                                    it.app_relationship_to_insured =
                                        appointeeDetailsList1.app_relationship_to_insured?: ""
                                    it.relationship_with_nominee =
                                        appointeeDetailsList1.relationship_with_nominee?: ""
                                    it.app_salutation = appointeeDetailsList1.app_salutation?: ""
                                    it.app_suffix = appointeeDetailsList1.app_suffix?: ""
                                }
                                appointeeDetailsList.add(appointee)
                            }
                            it.appointee_details_list = appointeeDetailsList

                        }
                    }
                    // Edit and Table copies are marked UPDATE, while Old copies keep the action
                    // from the new object.
                    when (from) {
                        "Edit" -> {
                            it.action = getString(R.string.update).uppercase(Locale.getDefault())
                            EditData.allNomineeDetailsList.add(it)
                        }
                        "Old" -> {
                            oldNomineeList.add(it)
                        }
                        else -> {
                            it.action = getString(R.string.update).uppercase(Locale.getDefault())
                            tableNomineeList.add(it)
                        }
                    }
                }
            }
        // Every call ends by choosing between the fresh-nomination layout and the request-type
        // dropdown from the current response.
        displayDetailsOnPolicyBasis()
    }

    // Restores the response from its saved JSON copy, if any, and takes its non-person nominees.
    private fun initiateNonPersonObject() {

        // Gson builds new objects from the snapshot, and the non-person list is taken from the
        // response when it is present.
        if (!nomineesListResStr.isNullOrBlank())
            nomineesListRes = Gson().fromJson(nomineesListResStr, nomineesListRes.javaClass)
        if (nomineesListRes.non_person_nominee_details != null)
            tableNonePersonNomineeList = nomineesListRes.non_person_nominee_details as ArrayList<NonPersonNomineeDetails>
    }

    /**
     * Only a successful upload changes the screen. The card named by isNomineeDoc is marked for
     * the current policy kind, labelled with the shared DOC_NAME and titled "Doc 1", or "Doc 2"
     * for the Opus appointee. A failed upload leaves everything as it was.
     */
    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {
            if (isOpusPolicy) {
                if (isNomineeDoc == getString(R.string.nominee_doc)) {
                    binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.VISIBLE
                    binding.includeNomineeOpusPerson.tvDocumentOpus.text = AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeOpusPerson.tvImgTitleOpus.text = "Doc 1"
                } else {
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility =
                        View.VISIBLE
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.text =
                        AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvImgTitleAppOpus.text =
                        "Doc 2"
                }
            } else {
                if (isNomineeDoc == getString(R.string.nominee_doc)) {
                    binding.includeNomineeNginPerson.okayImage.visibility = View.VISIBLE
                    binding.includeNomineeNginPerson.tvDocument.text = AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeNginPerson.tvImgTitle.text = "Doc 1"
                } else {
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility =
                        View.VISIBLE
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text =
                        AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvImgTitleAppNgin.text =
                        "Doc 1"
                }
            }
            // The shared document name is cleared after use, and the target is saved before
            // isNomineeDoc is reset, so the background call still knows which card it was.
            AppConstants.ActionConstants.DOC_NAME = ""
            val uploadedDoc = isNomineeDoc
            isNomineeDoc = ""
            // Runs the one-argument setStatusWithDocument on the IO dispatcher in a new scope that
            // is not tied to the fragment's lifecycle. Any exception is only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    withContext(Dispatchers.IO) {

                        this@NomineeChange1Fragment.setStatusWithDocument(uploadedDoc)
                    }
                } catch (e: Exception) {
                    Log.d(
                        "NomineeChange1 Fragment",
                        "NomineeChange1 Fragment Exception"
                    )
                }
            }
        }
    }

    /**
     * Stores a DocsList entry for the given name with the same settings the document dialogs use.
     */
    private fun getDocDetails(name: String) {
        docsList = DocsList(name, true, false, 2, false, 1)
    }

    /**
     * Shows a dialog that cannot be cancelled, with a red Confirm header, the nominee-added
     * message and one button labelled edit_nominee_share that only closes it.
     */
    private fun addNominationDialog()
    {
        val view: View =
            LayoutInflater.from(myContext).inflate(
                R.layout.alert_service_request_form,
                null
            )
        val builders = AlertDialog.Builder(myContext)
        builders.setView(view)
        val dialog: AlertDialog? = builders.show()
        dialog?.setCancelable(false)
        val tvHeader = view.findViewById<AppCompatTextView>(R.id.alertHeading)
        var tvMsgDialog = view.findViewById<AppCompatTextView>(R.id.tvMsgDialog)
        val btnCancel = view.findViewById<AppCompatTextView>(R.id.dialogBackButton)
        btnCancel.visibility = View.GONE


        tvHeader.setText(getString(R.string.confirm))
        tvHeader.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.red)))


        tvMsgDialog.text = getString(R.string.nominee_details_added_successfully)


        val yesBtn = view.findViewById<AppCompatTextView>(R.id.dialogBranchButton)
        yesBtn.text = resources.getString(R.string.edit_nominee_share)
        yesBtn.setOnClickListener {

            dialog?.let {
                dialog.dismiss()

            }
        }
    }

    /**
     * Stops with a toast when there is no connection. Otherwise it sends the policy number and
     * module name with the CRM source and observes the result with the view's lifecycle.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            val errorMessage = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(myContext, errorMessage)
            return
        }

        (myContext as MainActivity).showHideProgress(true)


        val preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName


        val result = laViewModel.getPreValidationDetails(preValidationReq, myContext)
        // The fragment's view is the lifecycle owner, so results arrive only while the view lives.
        result.observe(viewLifecycleOwner, { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    commonGenericRes = it.data as CommonGenericRes
                    // Only code 200 with status "Success" moves on to loading the nominee data.
                    // Any other result shows the status message, or a retry message when it is
                    // blank, with option one when the code is 200 and option two otherwise. For
                    // example, 200 with "Failure" gets option one, and 500 gets option two.
                    if (commonGenericRes!!.status_code.toString()
                            .equals(
                                "200", true
                            ) && commonGenericRes!!.status.toString()
                            .equals("Success", true)
                    ) {
                        (myContext as MainActivity).showHideProgress(false)
                        callInitAPIs()
                    } else {
                        val isOptionOver =
                            commonGenericRes!!.status_code.toString().equals("200", true)
                        val utility = DialogUtility()
                        utility.showFailureAlertDialog(
                            myContext,
                            myContext.getString(R.string.alert),
                            commonGenericRes!!.status_msg!!.let { if (it.isNotBlank()) it else "Unable to process your request, please retry after sometime." },
                            myContext.getString(R.string.ok),
                            if (isOptionOver) PreValidationDialogOptionOne(this) else PreValidationDialogOptionTwo(
                                this
                            )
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
        }
        )
    }

    /**
     * A process-wide singleton shared with the edit screens. It keeps the nominee rows being
     * edited and the two relation LOVs, and clear empties only the nominee rows.
     */
    object EditData{
        fun clear(){
            allNomineeDetailsList.clear()

        }
        var allNomineeDetailsList = ArrayList<NewBenDetailsList>()
        var relationToNomineeLov = ArrayList<String>()
        var relationToInsuredLov = ArrayList<String>()
    }

    override fun isDataLoss(): Boolean {
        // Each of the first two values is true when its field is blank. The visible fixed label
        // means a policy with no nominees has been loaded.
        val isInsuranceHaveValue = binding.includePolicy.etPolicyNo.text.toString().trim().isBlank()
        val isReq = binding.etRequestType.text.toString().trim().isBlank()
        val isTvHaveValue = binding.tilRequestTypeTv.visibility==View.VISIBLE
        // Anything entered or a visible request type means leaving would lose data
        if (!isInsuranceHaveValue || !isReq || isTvHaveValue){
            val utilityObj = DialogUtility()
            val confirm = resources.getString(R.string.confirmation)
            val messgae = getString(R.string.data_loss_msg)
            val correct = resources.getString(R.string.yes)
            val notCorrect = resources.getString(R.string.no)
            utilityObj.showAlertDialogWithTwoControls(myContext,confirm,
                messgae,correct,notCorrect,
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }
                    override fun onNo() {

                    }
                })
            // Returning true tells the caller the back press was handled. The user then leaves
            // only by answering Yes, which goes back through NavUtil.
            return true
        }else{
            return false
        }

    }


    /**
     * Replaces the saved policy list with two sample policies, one Opus and one not, and marks
     * both loads as done. It then runs the private steps chosen by actionId (1 to 23) and returns
     * an empty string; unknown ids run nothing else.
     */
    fun unitTestInitiation( actionId :Int):Any{
        val db = TinyDB(myContext)
        val insuranceArray = arrayListOf<PolicyDetails>()
       insuranceArray.add(PolicyDetails(policy_ref = "123456789", is_opus_policy = "Y"))
        insuranceArray.add(PolicyDetails(policy_ref = "982345677", is_opus_policy = "N"))
        db.setListOfObject(resources.getString(R.string.policyList),insuranceArray)

        val test : NewBenDetailsList = NewBenDetailsList()
        test.relationship_with_nominee = "Father"
        isGetNomineeDone = true
        isLovDone = true

        when(actionId){
            1->{
                addNominationDialog()
            }
            2->{
                getDocDetails("")
            }
            3->{
                // Runs the upload callback for every combination of policy kind and target card.
                // isNomineeDoc is set before the second and fourth calls because each success
                // clears it.
                setStatusWithDocument(true,1,"")
                isNomineeDoc = getString(R.string.nominee_doc)
                setStatusWithDocument(true,1,"")
                isOpusPolicy = true
                setStatusWithDocument(true,1,"")
                isNomineeDoc = getString(R.string.nominee_doc)
                setStatusWithDocument(true,1,"")

            }
            4->{
                keepOldValues("Edit")
                keepOldValues("Old")
                keepOldValues("Table")
            }
            5->{
                // One COUNTRY entry, with key IND and value INDIA, goes through
                // extractLovFromResponse.
                val data = MulLovObj().apply {
                    key = "IND"
                    value = "INDIA"
                }

                val response = MultipleLovResObj("COUNTRY", arrayListOf(data))
                val listOfRes = arrayListOf<MultipleLovResObj>().also {
                    it.add(response)
                }
                LovConstants.NOMINATION_CHANGE_ID_PROOF
                extractLovFromResponse(lovListRes = listOfRes)
            }
            6->{
                getNomineeList()
            }
            7->{
                callInitAPIs()
            }
            8->{
                val reqObj = NominationChangeReq().apply {
                    add_new_nominee ="Alex"
                }
                isOpusPolicy = true
                callNomineeSr(reqObj)
                isOpusPolicy = false
                callNomineeSr(reqObj)

            }
            9->{
                submitCancelNomination()
            }
            10->{
                validateFreshNominationOpus()
            }
            11->{
                validateCommonFormNgin()
            }
            12->{
                test.relation = null
                validateCommonFormOpus()
                validateCommonForOpus()
                validateChangeOfNominationOpus()
                validateChangeOfNominationNgin()
            }

            13->{
                // Calls each document-card handler with its upload marker shown and then hidden,
                // covering both branches.
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility = View.VISIBLE
                onClickDocsCardNgin()
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.VISIBLE
                onClickDocsCardAppNgin()
                binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.VISIBLE
                onClickDocsCardOpus()
                binding.includeNomineeNginPerson.root.visibility = View.VISIBLE
                onClickDocsCardAppOpus()

                binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility = View.GONE
                onClickDocsCardNgin()
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.GONE
                onClickDocsCardAppNgin()
                binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.GONE
                onClickDocsCardOpus()
                binding.includeNomineeNginPerson.root.visibility = View.GONE
                onClickDocsCardAppOpus()
            }
            14->{
                displayPolicyDetails()
                binding.includePolicy.etPolicyNo.setText("1245")
                displayPolicyDetails()
                commonNoRadioFunction()
                binding.tilRequestTypeTv.visibility = View.VISIBLE
                commonNoRadioFunction()
                hideNginForms()
                hideOpusForms()
                changeButtonText("")
            }
            15->{
                nomineeDobNgin()
                nomineeDobAppNGIN()
                nomineeDobAppOpus()
                nomineeDobOpus()
            }

            16->{
                onIdProofSelectedForApp("")
                onIdProofSelectedForApp(getString(R.string.please_select))
                onIdProofSelectedForNgin("")
                onIdProofSelectedForNgin(getString(R.string.please_select))

            }

            17->{
                setSimpleSpinnerAppNgin()
                setSimpleSpinnerNomNgin()

                selectedRequestType = getString(R.string.fresh_nomination)
                displayOpusForms()
                selectedRequestType = getString(R.string.change_of_nomination)
                displayOpusForms()
                displayNginForms()
                selectedRequestType = getString(R.string.correction_in_nomination)
                displayOpusForms()
                displayNginForms()
            }
            18->{
                isOpusPolicy = false
                selectedRequestType = getString(R.string.fresh_nomination)
                selectedRequestType = getString(R.string.change_of_nomination)
                onSubmitClick()
                isOpusPolicy = true
                selectedRequestType = getString(R.string.correction_in_nomination)
                selectedRequestType = getString(R.string.fresh_nomination)
                selectedRequestType = getString(R.string.change_of_nomination)
                onSubmitClick()
            }

            19->{
                initNginClickListener()
                initOpusClickListener()
                initClickListener()
                displayDetailsOnRequestType()
                resetAppointeeDetailsOpus()
                resetNomineeDetailsOpus()
                resetAppointeeDetailsNgin()
                resetNomineeDetailsNgin()
                resetAllForms()
                resetAllFields()
            }
            20->{
                // Runs VIEW under change of nomination for both policy kinds, which opens the
                // delete prompt, then runs EDIT to show the share total again.
                selectedRequestType = getString(R.string.change_of_nomination)
                itemClicked(1,"VIEW",0)
                isOpusPolicy = true
                itemClicked(1,"VIEW",0)
                isOpusPolicy = false
                itemClicked(1,"EDIT",0)
            }

            21->{
                deleteDialog(0)
                validateTotalSharePercentage()
            }
            22->{
                loadNominationTable(arrayListOf<Any>().also {
                    it.add("1")
                })
                isDataLoss()
            }
            23->{
                // Runs the policy and request-type flow directly, including a lookup for a policy
                // number that is not in allPolicies.
                onRequestSelect("")
                 hideAllDetailsOnPolicyChange()
                onPolicySelect("23452735482")
                singleOrMultiplePolicies()
                isOpusPolicy=true
                setRequestTypeSpinner()
                setPolicySpinner()
                callPreValidationAPI("3254873254782","test")
            }
        }

        return ""
    }

    private fun isNoPercentageChange(tableList: ArrayList<Any>): Boolean {
        return false
    }

    private fun submitChangeOfNomineeOpus() {}
}
