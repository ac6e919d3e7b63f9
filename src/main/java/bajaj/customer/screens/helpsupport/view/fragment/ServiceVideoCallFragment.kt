/*
 * Lets a customer pick one of their stored policies plus a first and second preferred language,
 * then requests a video-support token and opens a browser with it. On creation, the policy
 * dropdown is filled from TinyDB and the language list is fetched from the LOV service. Only after
 * that response arrives does setSpinnerVal bind both dropdowns, and choosing a first language
 * rebuilds the second dropdown without that language. The callback button runs isValidSelection,
 * which calls callAuthenticateService only when all three dropdowns hold a real choice; a success
 * response passes the token to startVideoCall. The firstLang and secondLang fields carry the
 * chosen LOV keys from the spinner listeners to the request, and the hosting context must be a
 * MainActivity because progress, headers and toolbar changes all go through it.
 */
package bajaj.customer.screens.helpsupport.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import api_calls.IServeService
import api_calls.LovService

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ServiceVideoCallFragmentBinding
import bajaj.customer.screens.helpsupport.viewmodel.ServiceVideoCallViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.CommonGenericRes
import models.IServAuthRes
import models.IServVideoRes
import models.LovRes
import models.LovResObj
import models.PolicyDetails

import pojo.IServAuthReq

class ServiceVideoCallFragment : Fragment(), View.OnClickListener {
    /**
     * Holds the URL built by startVideoCall; it is written only there and rebuilt on each call.
     */
    private var constructedURL: String? = null
    private var iServVideoRes: IServVideoRes? = null

    /**
     * Set in onCreateView from requireContext(). Every use casts it to MainActivity, so it must
     * not be read before onCreateView runs.
     */
    lateinit var myContext: Context

    private lateinit var viewModel: ServiceVideoCallViewModel
    lateinit var binding: ServiceVideoCallFragmentBinding

    private val laViewModel: LAViewModel by viewModels()

    /**
     * Display strings for the policy dropdown. When policies exist, index 0 is the localized
     * please-select label and each later entry is one policy_ref in stored order; the list stays
     * empty when no policies are stored.
     */
    var policyDropdownValues = ArrayList<String>()
    /**
     * Stored policies; setItemValue matches dropdown text against their policy_ref to pick
     * selectedPolicy.
     */
    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    /**
     * Last policy whose policy_ref matched a selected item; it stays null until a match occurs.
     */
    private var selectedPolicy: PolicyDetails? = null


    /**
     * Raw LOV entries for preferred languages, replaced by each successful getLovList response.
     * setLanguageID maps a display value back to its lovKey through this list.
     */
    var languageList: ArrayList<LovResObj> = ArrayList()
    /**
     * Backing list for the first-language dropdown: the please-select label at index 0, then each
     * lovValue of languageList in order.
     */
    var languageSpinnerList = ArrayList<String>()
    /**
     * Backing list for the second-language dropdown. setLanguageID clears and refills it on every
     * call, so entries added elsewhere do not survive that call.
     */
    private var secLanguageSpinnerList = ArrayList<String>()
    /**
     * LOV keys sent as language1 and language2 and appended to the video-call URL. They change
     * only when a matching language is picked, so picking the please-select label leaves the
     * previous key in place.
     */
    var firstLang: String? = "2"
    var secondLang: String? = "2"

    /**
     * Last pre-validation response, replaced in the SUCCESS branch of callPreValidationAPI.
     */
    private var commonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ServiceVideoCallViewModel::class.java)
        binding = ServiceVideoCallFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (myContext as MainActivity).viewHideBackAndContctUsVideoCall()
        // The please-select label is added only when at least one policy exists. With no policies
        // the dropdown stays empty, and setSpinnerVal then preselects nothing.
        val list = TinyDB(myContext).getPolicyList()
        policyDropdownValues.clear()
        if (list.isNotEmpty()) {
            allPolicies = list as ArrayList<PolicyDetails>
            policyDropdownValues.add(
                resources.getString(R.string.please_select)
            )
            for (p in allPolicies) {
                // policy_ref is force-unwrapped, so every stored policy must carry one or this
                // loop throws.
                policyDropdownValues.add(p.policy_ref!!)
            }
        }
        binding.btnClickCallback.setOnClickListener(this)

        // Runs last because its success path calls setSpinnerVal, which reads the
        // policyDropdownValues built above.
        getLovList()
    }

    /**
     * Called once the LOV response has filled languageSpinnerList. It binds the policy and
     * first-language dropdowns and preselects index 0 of each. setText with filter false does not
     * fire the item-click listener, so setItemValue and setLanguageID are called explicitly for
     * the initial text.
     */
    internal fun setSpinnerVal() {

        val utilsList = policyDropdownValues.toList()
        val utilsAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                utilsList
            )
        // With policies present, index 0 is the please-select label, which matches no policy_ref,
        // so selectedPolicy keeps its previous value.
        if (!utilsAdapter.isEmpty) {
            binding.spnPolicyNumber.setText(utilsAdapter.getItem(0), false)
            setItemValue(utilsAdapter.getItem(0)!!)
        }
        binding.spnPolicyNumber.setAdapter(utilsAdapter)

        // Maps each later pick of a policy back to its PolicyDetails.
        binding.spnPolicyNumber.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setItemValue(selectedItem)
        }

        val langList = languageSpinnerList.toList()
        val langAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                langList
            )

        secLanguageSpinnerList.add(
            resources.getString(R.string.please_select)
        )
        // getItem(0) is the please-select label. The initial setLanguageID call therefore takes
        // its not-selected branch and leaves the second dropdown holding only that label until a
        // first language is chosen.
        binding.spnFirstPreferedLang.setText(langAdapter.getItem(0), false)
        setLanguageID(0, binding.spnFirstPreferedLang.text.toString())
        binding.spnFirstPreferedLang.setAdapter(langAdapter)
        binding.spnFirstPreferedLang.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setLanguageID(0, selectedItem)


        }


    }

    /**
     * Handles a pick in either language dropdown, where langType 0 is the first dropdown and 1 the
     * second. It rebuilds secLanguageSpinnerList from languageList each time. It then either
     * records the matching lovKey or, when the first dropdown shows the please-select label,
     * resets the second dropdown.
     */
    private fun setLanguageID(langType: Int, spinnerItem: String) {

        secLanguageSpinnerList.clear()

        secLanguageSpinnerList.add(
            resources.getString(R.string.please_select)
        )

        for (lang in languageList) {
            secLanguageSpinnerList.add(lang.lovValue!!)
        }

        // Compares display text, so a lovValue equal to the please-select label would be treated
        // as not selected.
        val isSelected: Boolean = spinnerItem != getString(R.string.please_select)

        if (isSelected) {

            // Matching is by lovValue text. If several entries share the same value, each match
            // runs the branch and the last one's lovKey wins.
            for (model in languageList) {
                if (model.lovValue == spinnerItem) {
                    //0 = primary, 1 = secondary
                    when (langType) {
                        0 -> {
                            firstLang = model.lovKey
                            Log.d("firstLang", firstLang.toString())
                            binding.frmFirstPreferedLang.error = ""

                            // Finds where the chosen language sits in the freshly rebuilt list so
                            // it can be removed from the second dropdown's choices. Example: with
                            // languages ENGLISH, HINDI and MARATHI, picking HINDI gives [please
                            // select, ENGLISH, HINDI, MARATHI]; index 2 is removed, leaving
                            // [please select, ENGLISH, MARATHI].
                            val iterator = secLanguageSpinnerList.iterator()
                            var index = 0
                            var found = false
                            while (iterator.hasNext()) {
                                if (iterator.next() == spinnerItem) {
                                    found = true
                                    break
                                }
                                index++
                            }
                            // Fall back to the first entry when the item is not in the list
                            if (!found) {
                                index = 0
                            }


                            // The list always has the label at index 0, so this index is always in
                            // range.
                            secLanguageSpinnerList.removeAt(index)

                            val utilsList = secLanguageSpinnerList.toList()
                            val listAdapter =
                                ArrayAdapter(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    utilsList
                                )
                            // The second dropdown is reset to its label on every first-language
                            // pick. secondLang keeps its previous key while the text shows
                            // please-select, and isValidSelection blocks submission until a new
                            // second choice is made.
                            binding.spnSecondPreferredLang.setText(listAdapter.getItem(0), false)
                            binding.spnSecondPreferredLang.setAdapter(listAdapter)
                            // The listener is reattached with each new adapter and routes picks
                            // back here with langType 1. That path only records secondLang and
                            // leaves the adapter alone.
                            binding.spnSecondPreferredLang.setOnItemClickListener { parent, view, position, id ->
                                val selectedItem = parent.getItemAtPosition(position).toString()
                                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                                setLanguageID(1, selectedItem)
                            }


                        }
                        1 -> {
                            // Only the key is stored. The list was rebuilt at the top of the
                            // method but is not rebound here, so the second dropdown's shown
                            // choices stay as they were.
                            secondLang = model.lovKey
                            binding.frmSecondPreferedLang.error = ""
                            Log.d("secondLang", secondLang.toString())

                        }

                    }
                }
            }
        } else {
            // For the first dropdown, the second is emptied to just the label, so no second
            // language can be picked until a first one is. For the second dropdown nothing
            // changes.
            when (langType) {
                0 -> {
                    binding.frmSecondPreferedLang.error = ""
                    secLanguageSpinnerList.clear()
                    secLanguageSpinnerList.add(
                        resources.getString(R.string.please_select)
                    )

                    val utilsList = secLanguageSpinnerList.toList()
                    val listAdapter =
                        ArrayAdapter(
                            requireContext(),
                            R.layout.item_spinner,
                            utilsList
                        )
                    binding.spnSecondPreferredLang.setText(listAdapter.getItem(0), false)
                    binding.spnSecondPreferredLang.setAdapter(listAdapter)
                    binding.spnSecondPreferredLang.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = parent.getItemAtPosition(position).toString()
                        Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                        setLanguageID(1, selectedItem)
                    }
                }
                1 -> {
                }
            }
        }


    }

    /**
     * Clears the policy field error, then scans all policies. With duplicate policy_ref values the
     * last match is kept, and text that matches none leaves selectedPolicy unchanged.
     */
    private fun setItemValue(selectedItem: String) {
        binding.frmPolicyNumber.error = ""

        for (p in allPolicies) {
            if (p.policy_ref == selectedItem) {
                Log.d("policyNumSelected", selectedItem)
                selectedPolicy = p
            }
        }
    }

    /**
     * Shows progress and builds the authentication request from the dropdown text and the stored
     * language keys. A 200 code with a Success status passes the returned token to startVideoCall;
     * other codes and statuses go to the shared Utility error handlers. Progress is hidden on
     * every completed path, including exceptions.
     */
    private fun callAuthenticateService() {

        (myContext as MainActivity).showHideProgress(true)

        val service = IServeService()

        // Starts on the main thread; the request itself runs in the nested IO context below.
        CoroutineScope(Dispatchers.Main).launch {


            try {


                withContext(Dispatchers.IO) {

                    val requestObj = IServAuthReq()

                    // The visible policy text is used as clientId, clientNumber and policyNumber
                    // alike; isValidSelection has already ruled out the please-select label.
                    val policyNumber = binding.spnPolicyNumber.text.toString()

                    requestObj.appId = "1"
                    requestObj.appType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                    requestObj.clientId = policyNumber
                    requestObj.clientNumber = policyNumber
                    requestObj.cp_id = AppConstants.Constants.CUSTOMER_ID
                    requestObj.details = ""
                    requestObj.language1 = firstLang //needs to be lov key
                    requestObj.language2 = secondLang //needs to be lov key
                    requestObj.p_application = AppConstants.Constants.APPLICATION_SOURCE_WEB
                    requestObj.policyNumber = policyNumber
                    requestObj.p_user_id = AppConstants.Constants.USER_ID
                    val headers = (myContext as MainActivity).getAppHeaders()

                    val serviceRes: IServAuthRes =
                        service.callIServAuth(requestObj, headers)

                    // Switches back to main before touching views or dialogs.
                    withContext(Dispatchers.Main) {


                        // Both comparisons ignore case and go through toString, so a null code or
                        // status becomes the text null and falls into the error branches.
                        if ("200".equals(
                                serviceRes.status_code.toString(),
                                true
                            )
                        ) {

                            if ("Success".equals(
                                    serviceRes.status.toString(),
                                    true
                                )
                            ) {
                                Log.d("iServAuthRes: ", "token received")

                                // A null token is passed on as the text null.
                                val tokenToPass = serviceRes.token.toString()

                                startVideoCall(tokenToPass)

                            } else {

                                Utility.validateServiceFailure(
                                    myContext,
                                    serviceRes.status_code.toString(),
                                    serviceRes.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                serviceRes.status_code.toString(),
                                serviceRes.status_msg!!,
                                false
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)

                    }
                }

            } catch (exception: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any exception thrown inside the IO or main blocks lands here, including one from
                // a null status_msg in the force-unwraps above. The exception's message, or a
                // fixed fallback, is shown.
                Utility.toast(
                    myContext,
                    exception.message ?: "Unable to process your request, please retry after sometime."
                )
            }
        }
    }

    /**
     * Builds the support URL by plain concatenation of the token and the two language keys, with
     * no URL encoding, and opens it with ACTION_VIEW. It first targets a specific browser package.
     * If that package cannot handle the intent, the package restriction is removed so any app that
     * handles the URL can open it.
     */
    internal fun startVideoCall(tokenToPass: String) {
        constructedURL =
            "https://videosupport.insurer.example/?&authToken=" + tokenToPass + "&l1=" + firstLang + "&l2=" + secondLang + "&pn=0100000000"

        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(constructedURL))

        // NEW_TASK starts the browser activity in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser not installed
            // Will try with default browser
            intent.setPackage(null)
            // This call has no try of its own, so if no app can open the URL the
            // ActivityNotFoundException propagates to the caller.
            startActivity(intent)
        }
    }

    /**
     * Fetches the preferred-language LOV list. On a 200 code with a Success status, it rebuilds
     * languageSpinnerList and binds the dropdowns through setSpinnerVal. The coroutine belongs to
     * the view lifecycle, so it is cancelled when the view is destroyed.
     */
    private fun getLovList() {

        (myContext as MainActivity).showHideProgress(true)

        val lovService = LovService()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {

                    val serviceRes: LovRes = lovService.callLOVDetailsService(
                        LovConstants.PREFERRED_LANGUAGES,
                        (myContext as MainActivity).getAppHeaders()
                    )

                    withContext(Dispatchers.Main) {

                        if ("200".equals(
                                serviceRes.status_code.toString(),
                                true
                            )
                        ) {

                            if ("Success".equals(
                                    serviceRes.status.toString(),
                                    true
                                )
                            ) {

                                // The cast assumes the response list is an ArrayList; a null list
                                // throws and is reported through the catch below.
                                languageList = serviceRes.LovResObj as ArrayList<LovResObj>

                                // Rebuilds languageSpinnerList from this response.
                                languageSpinnerList.clear()
                                languageSpinnerList.add(
                                    resources.getString(R.string.please_select)
                                )

                                for (model in languageList) {
                                    // lovValue is force-unwrapped, so an entry without a display
                                    // value aborts the whole rebuild through the catch.
                                    languageSpinnerList.add(model.lovValue!!)
                                }
                                setSpinnerVal()

                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    serviceRes.status_code.toString(),
                                    serviceRes.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                serviceRes.status_code.toString(),
                                serviceRes.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Cancellation caused by the view being destroyed still hides progress but shows
                // no toast.
                if (e !is CancellationException) {
                    Utility.toast(
                        myContext,
                        e.message ?: "Unable to process your request, please retry after sometime."
                    )
                }
            }
        }
    }

    /**
     * Only the callback button is wired to this listener; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnClickCallback) {
            isValidSelection()
        }
    }


    /**
     * Checks the three dropdowns in order and stops at the first one still showing the
     * please-select label. It sets an error on that dropdown's wrapping field and focuses it, so
     * only one error appears per click. The error is cleared again when a valid item is picked.
     */
    private fun isValidSelection() {

        if (binding.spnPolicyNumber.text.toString()
                .equals(getString(R.string.please_select))
        ) {
            binding.frmPolicyNumber.error = getString(
                R.string.please_select
            ) + " " + getString(
                R.string.policy_number
            )
            binding.spnPolicyNumber.requestFocus()
        } else if (binding.spnFirstPreferedLang.text.toString()
                .equals(getString(R.string.please_select))
        ) {
            binding.frmFirstPreferedLang.error = getString(
                R.string.please_enter
            ) + " " + getString(
                R.string.first_preferred_language
            ).lowercase()
            binding.spnFirstPreferedLang.requestFocus()
        } else if (binding.spnSecondPreferredLang.text.toString()
                .equals(getString(R.string.please_select))
        ) {
            binding.frmSecondPreferedLang.error = getString(
                R.string.please_enter
            ) + " " + getString(
                R.string.second_preferred_language
            ).lowercase()
            binding.spnSecondPreferredLang.requestFocus()
        } else {
            // Catches only failures while launching; errors inside the coroutine are handled
            // within callAuthenticateService.
            try {
                callAuthenticateService()
            } catch (e: Exception) {
                Log.d("ServiceVideoCall", "Service Video Call Fragment Exception")
            }
        }
    }

    /**
     * Checks connectivity first and returns with a toast if offline, without showing progress.
     * Otherwise it requests pre-validation through LAViewModel and reacts to each emitted status:
     * SUCCESS checks the 200 code and Success status, LOADING shows progress and ERROR hides it.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        val networkFlag = Utility.isInternetAvailable(requireActivity())
        if (!networkFlag) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)

        val preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName
        val preValidationDetails = laViewModel.getPreValidationDetails(preValidationReq, myContext)
        // The fragment's view is the lifecycle owner, so the observer is removed with that view.
        preValidationDetails.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The cast assumes the success payload is a CommonGenericRes.
                    commonGenericRes = it.data as CommonGenericRes


                    if ("200".equals(
                            commonGenericRes.status_code.toString(), true)){
                        if ("Success".equals(
                                commonGenericRes.status.toString(),
                                true
                            )
                        ) {
                            // On success a dialog shows the server message, or a fixed fallback
                            // when that message is blank; a null message throws at the
                            // force-unwrap.
                            DialogUtility().showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                commonGenericRes.status_msg!!.ifBlank { "Unable to process your request, please retry after sometime." },
                                myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        // Confirming navigates back only when the policy dropdown
                                        // holds exactly one entry; otherwise the dialog just
                                        // closes.
                                        if(policyDropdownValues.isNotEmpty()){
                                            if(policyDropdownValues.size == 1){
                                                NavUtil.goBack(myContext)
                                            }
                                        }
                                    }

                                    override fun onNo() {

                                    }

                                }
                            )
                        }
                        else{
                            Utility.validateServiceFailure(
                                myContext,
                                commonGenericRes.status_code.toString(),
                                commonGenericRes.status_msg!!
                            )
                        }
                    }
                    else{
                        Utility.validateServiceErrors(
                            myContext,
                            commonGenericRes.status_code.toString(),
                            commonGenericRes.status_msg!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }

                // The observer can fire several times, so each status sets the progress state
                // explicitly.
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }

                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    // ###########################----UNIT TEST SCREEN----########################### //
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {

        // Test entry point. It initializes Firebase, seeds languageList with three entries and
        // both spinner lists with the label plus two languages, then runs one action chosen by
        // actionId. Ids outside 1 to 6 do nothing, and an empty string is returned in every case.
        Firebase.initialize(myContext)

        languageList.add(LovResObj(0, "ENGLISH", null, "ENGLISH", null, null))
        languageList.add(LovResObj(1, "HINDI", null, "HINDI", null, null))
        languageList.add(LovResObj(2, "MARATHI", null, "MARATHI", null, null))

        secLanguageSpinnerList.add(
            resources.getString(R.string.please_select)
        )

        secLanguageSpinnerList.add(
            "ENGLISH"
        )

        secLanguageSpinnerList.add(
            "HINDI"
        )

        languageSpinnerList.add(
            resources.getString(R.string.please_select)
        )

        languageSpinnerList.add(
            "ENGLISH"
        )

        languageSpinnerList.add(
            "HINDI"
        )

        when (actionId) {
            1 -> isValidSelection()
            2 -> onClick(binding.btnClickCallback)
            3 -> getLovList()
            4 -> startVideoCall("gyu53274edr76yghfwey5v2378dusyfygsdjfhsj")
            // When ENGLISH matches an entry's lovValue, the first call sets firstLang and narrows
            // the second list to the label, HINDI and MARATHI. The second call then sets
            // secondLang to the same key.
            5 -> {
                setLanguageID(0, "ENGLISH")
                setLanguageID(1, "ENGLISH")
            }
            // Adds the same seed data again, so languageList holds six entries with each language
            // twice before the dropdowns are bound and pre-validation is called.
            6 -> {
                languageList.add(LovResObj(0, "ENGLISH", null, "ENGLISH", null, null))
                languageList.add(LovResObj(1, "HINDI", null, "HINDI", null, null))
                languageList.add(LovResObj(2, "MARATHI", null, "MARATHI", null, null))

                secLanguageSpinnerList.add(
                    resources.getString(R.string.please_select)
                )

                secLanguageSpinnerList.add(
                    "ENGLISH"
                )

                secLanguageSpinnerList.add(
                    "HINDI"
                )

                languageSpinnerList.add(
                    resources.getString(R.string.please_select)
                )

                languageSpinnerList.add(
                    "ENGLISH"
                )

                languageSpinnerList.add(
                    "HINDI"
                )
                setSpinnerVal()
                callPreValidationAPI("89375247328", "Test")
            }
        }
        return ""
    }


    companion object {
        /**
         * Returns a new fragment with no arguments bundle; all its data is loaded from storage and
         * services after creation.
         */
        fun newInstance(): ServiceVideoCallFragment {
            return ServiceVideoCallFragment()
        }
    }
}
