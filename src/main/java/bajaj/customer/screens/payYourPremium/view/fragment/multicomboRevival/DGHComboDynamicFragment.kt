/*
 * Collects health declaration answers for reviving one or more policies, one question step at a
 * time, and sends them for OTP-confirmed submission. onActivityCreated builds the insured list
 * from the revival quote, or from policyList matched against the OPUS payment details. It then
 * fetches the dgh_questions_grouping remote config key, turns it into steps and shows the
 * questions whose id or group the focused step lists. Answers flow from DGHDynamicQuestionAdapter
 * through itemClicked into dghAnswersList, and proceedToValidate enables the proceed button once
 * the focused step is fully answered. The button advances to the next step or, on the last one,
 * builds the request with preparePayload, requests an OTP and opens OtpFragment, which calls
 * onActionCompleted to submit. The step, insured and answer lists are shared fields changed in
 * place, and the adapters are lateinit, so each loader must run before the handlers that read its
 * adapter.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicInsuredAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicStepProgressAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails
import models.RevivalQuoteDetailsRes
import models.SubmitRevivalDGHResponseRes
import pojo.SubmitRevivalDGHResponseReq
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONArray
import org.json.JSONObject
import models.ProfileDetailsList
import androidx.lifecycle.Observer
import api_calls.RevivalServices
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.SendDGHOTPReq
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import models.GeneratePaymentLinkRes
import pojo.GeneratePaymentLinkReq
import pojo.DghPayload
import pojo.InitiateRevivalWorkflowDGH
import pojo.PInputDGH
import pojo.PolicyInputDetailDGH
import pojo.SubmitDGH

/**
 * Fragment for DGH questions across revival policies, built from either a revival quote or a
 * policy list with OPUS payment details. When the framework recreates the fragment it uses the
 * no-argument constructor, so all four arguments are null then.
 *
 * Shows the DGH questions one stepper step at a time, with the step list built from the remote
 * config key dgh_questions_grouping and filtered by policy type and insured gender.
 *
 * Fragment that walks the insured through health declaration questions one stepper section at a
 * time. In the multi flow, each insured's steps are picked by policy number and party reference.
 *
 * Builds the DGH revival submission from the question and insured adapters. Both adapters,
 * myContext and policyList must be set before preparePayload runs.
 *
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor; when
 * the fragment is built that way, policyList starts as an empty list.
 */
class DGHComboDynamicFragment(
    val policyList: ArrayList<PayPremiumPolicyList>? = ArrayList(),
    val getDGHQuesRes: DGHQuestionsRes? = null,
    val revivalQuoteDetailsRes: RevivalQuoteDetailsRes? = null,
    val paymentDetailsListForOPUS: ArrayList<PaymentDetails>? = null,
) : Fragment(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener ,
    BackDataLossHandler, CallBackHandler {

        /**
         * Inflated in onCreateView; every method below reads views through it, so none of them may
         * run before the view exists, the unit test hook included.
         */
        private lateinit var binding: DghDynamicFragmentBinding
        /**
         * JSON snapshot of getDGHQuesRes taken in loadDynamicStepper. getBackupObj parses it into
         * new objects on every call, so each step switch filters a fresh copy of the full question
         * list. It stays null when the response carries no question details, and then step changes
         * leave the question list as it was.
         */
        private var dghBackupStr: String? = null
        /**
         * Created only in loadPageData, and only when question details exist. Methods that use it
         * before then throw UninitializedPropertyAccessException, which their try blocks catch and
         * log, so validation and step changes then do nothing visible.
         */
        private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
        /**
         * Created in loadDynamicInsured, which runs only when at least one insured was built.
         * currentStepperData and getGenderForCurrentUser read its focused position in the multi
         * flow, and preparePayload reads the insured list back from it.
         */
        private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
        /**
         * Created in loadDynamicStepper after the remote config arrives, so the proceed button and
         * proceedToValidate depend on that fetch having succeeded. Its focused position is the
         * index onClick and proceedToValidate use into currentStepperData.
         */
        private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter
        /**
         * Set in getFirebaseDetails and read only inside the fetch listener there.
         */
        private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
        /**
         * Taken from requireContext in onCreateView. It is cast to MainActivity for the progress
         * indicator and as the lifecycle owner of LiveData observers, so a host of any other type
         * makes those casts throw.
         */
        lateinit var myContext: Context
        var submitRevivalDGHResponse: SubmitRevivalDGHResponseRes? = null
        /**
         * Set in onActionCompleted from the request that travelled through the OTP screen, just
         * before proceedToSubmitDGH sends it.
         */
        lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq
        private lateinit var tinyDB: TinyDB
        /**
         * Scoped to this fragment by the viewModels delegate; both the OTP request and the payment
         * link request go through it.
         */
        private val laViewModel: LAViewModel by viewModels()

        /**
         * All steps built by loadDGHStepperData; in the multi flow that is every step of every
         * insured. Adapters and currentStepperData receive lists holding these same step objects,
         * so setting isCompleted or isInProgress through any of them changes this list too.
         */
        private var dynamicStepperModelListFinal: ArrayList<DynamicStepperModel> = ArrayList()
        /**
         * Insured shown in the horizontal strip, filled by loadDynamicInsuredData. Index 0 is the
         * insured whose steps load first; with more than one entry the multi flow is switched on.
         */
        private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel> = ArrayList()
        private val gson = Gson()

        /**
         * Questions of the step on screen. It is cleared and refilled on each step or insured
         * change and handed to the question adapter, so it holds one step's questions at a time.
         */
        private var updatedDghQuestionDetails: ArrayList<DghQuestionDetail> = ArrayList()
        /**
         * All answers given so far, across steps, insured and policies. itemClicked keeps one
         * entry per question text, policy number and insured name; the question adapter gets this
         * list on every rebuild so earlier answers reappear, and isDataLoss asks before leaving
         * when it is non-empty.
         */
        private var dghAnswersList: ArrayList<DGHAnswers> = ArrayList()

        /**
         * Becomes true only in loadDynamicInsuredData when more than one insured exists, or in the
         * test hook. It is read with !! throughout, and every assignment is non-null.
         */
        private var isMultipleDGHFlow: Boolean? = false
        /**
         * Stays true in this class; with it set, onClick in the multi flow goes straight to
         * onProcessBtnClick.
         */
        private var isMultiComboDGHFlow: Boolean = true

        /**
         * Step item that only female insured keep. loadDGHStepperData drops it from the items of
         * any step built for an insured whose gender is not Female, ignoring case.
         */
        private var insuredGenderFemaleGroup: String = "group5"
        /**
         * Filled by preparePayload with the policy number the request is built for. It is cleared
         * at the start of each preparePayload call; with a single insured the answer's policy
         * number can be added after the selected insured's, so it may hold two entries.
         */
        var policyListSelected: ArrayList<String> = ArrayList()

        // Chrome custom tab result RequestCode
        private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL = 102

    /**
     * Returns an empty list, not null, when no step matches the focused insured's policy number
     * and party reference id.
     * Policy numbers are compared trimmed and case-insensitively. Outside the multi flow it
     * returns dynamicStepperModelListFinal itself. Either way the step objects are shared, so flag
     * changes made by callers show up in dynamicStepperModelListFinal.
     */
    private val currentStepperData: ArrayList<DynamicStepperModel>?
        get() { // check if it is multi dgh flow
            var stepperListVal: ArrayList<DynamicStepperModel>? = ArrayList()
            try {
                // In the multi flow the focused insured of dynamicInsuredAdapter picks the steps.
                // Example: insured A on P1 with ref R1 and B on P1 with ref R2, with focus 1, give
                // only the steps stamped P1 and R2.
                if (isMultipleDGHFlow!!) {
                    val selectedInsuredPos: Int = dynamicInsuredAdapter.getFocusedPos()
                    // policyNumber is read with !!, so a step without one throws here and the
                    // getter ends in the catch below.
                    val updatedStepperModelList = dynamicStepperModelListFinal.filter { stepperItem
                        ->
                        stepperItem.policyNumber!!.toString().trim().equals(
                            dynamicInsuredListFinal[selectedInsuredPos].policyNumber.toString().trim(), true
                        ) && stepperItem.partyReferenceId.toString().trim().equals(
                            dynamicInsuredListFinal[selectedInsuredPos].partyReferenceId.toString().trim(), true
                        )
                    } as java.util.ArrayList<DynamicStepperModel>
                    if (updatedStepperModelList.isNotEmpty())
                        stepperListVal = updatedStepperModelList
                } else { //its not the multi DGH flow
                    stepperListVal = dynamicStepperModelListFinal
                }
                return stepperListVal
            } catch (e: Exception) {
                // Any failure, such as an uninitialized insured adapter or an out-of-range focused
                // index, is only logged; the value returned is whatever stepperListVal held, which
                // is the empty starting list if the failure came before any assignment.
                Log.d("DGH Frag", "DGH Frag Exception")
            }
            return stepperListVal
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Inflated without attaching; the fragment framework adds the root to the container
            // itself.
            binding = DghDynamicFragmentBinding.inflate(inflater, container, false)
            // myContext and tinyDB are set here, so every method that uses them, including the
            // test hook, must run after the view is created.
            myContext = requireContext()
            tinyDB = TinyDB(myContext)
            return binding.root
        }

        /**
         * Runs after the view exists. The header name is set first, the proceed button is disabled
         * until proceedToValidate or a completed step enables it, and only then does loading
         * start, which continues asynchronously through the remote config fetch.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            setOtherPageData()
            binding.buttonProceedToPay.setOnClickListener(this)
            Utility.makeButtonDisable(binding.buttonProceedToPay)
            loadDynamicInsuredData()
        }

        /**
         * Builds dynamicInsuredListFinal from one of two sources and then starts the remote config
         * load. A non-null revival quote is used on its own, taking every insured of each policy
         * flagged dghapplicable; otherwise each policy in policyList with a matching OPUS payment
         * detail becomes one insured keyed by its policy number. Any exception is logged and skips
         * the rest, the remote config load included.
         */
        private fun loadDynamicInsuredData() {
            try {

                //For Multiple DGH :: Start
                binding.insuredLayout.visibility = View.GONE
                // A non-null quote excludes policyList entirely here, even when the quote lists no
                // policies, in which case no insured is built.
                if (revivalQuoteDetailsRes != null) {
                    if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                        // dghapplicable is read with !! and compared to "true" ignoring case, so a
                        // policy without the flag throws and ends the method in the catch.
                        val dghPoliciesList = revivalQuoteDetailsRes.policies!!.filter {
                            it.dghapplicable!!.equals("true", ignoreCase = true)
                        }

                        if (dghPoliciesList.isNotEmpty()) {
                            for (i in dghPoliciesList.indices) {

                                // Policies without insured parties add nothing; policyParties
                                // itself is read with !!.
                                if (!dghPoliciesList[i].policyParties!!.insured.isNullOrEmpty()) {
                                    // pos counts within one policy's insured, so the first insured
                                    // of each policy gets isSelected, not just the first overall.
                                    for ((pos, j) in dghPoliciesList[i].policyParties!!.insured!!.withIndex()) {

                                        val dynamicInsuredModel = DynamicInsuredModel()

                                        // The display name joins salutation, first, middle and
                                        // last name, each followed by a space and skipped when
                                        // blank, then trims the trailing space. Example:
                                        // salutation Mr, first A, no middle, last C gives "Mr A
                                        // C". insuredFName keeps only the trimmed first name.
                                        var insuredName = ""

                                        if(!j.salutation.isNullOrBlank()){
                                            insuredName = "${j.salutation} "
                                        }

                                        if(!j.firstName.isNullOrBlank()){
                                            dynamicInsuredModel.insuredFName = j.firstName.toString().trim()
                                            insuredName += "${j.firstName} "
                                        }

                                        if(!j.middleName.isNullOrBlank()){
                                            insuredName += "${j.middleName} "
                                        }

                                        if(!j.lastName.isNullOrBlank()){
                                            insuredName += "${j.lastName} "
                                        }

                                        // The insured carries its policy number so steps, answers
                                        // and party lookups can later be matched per policy.
                                        dynamicInsuredModel.policyNumber = dghPoliciesList[i].policyNumber.toString().trim()
                                        dynamicInsuredModel.insuredName = insuredName.trim()
                                        // True only for the very first insured added, because the
                                        // list is empty only then; loadDynamicInsured sets index 0
                                        // in progress again anyway.
                                        dynamicInsuredModel.isInProgress = dynamicInsuredListFinal.isEmpty()
                                        dynamicInsuredModel.isCompleted = false
                                        if (pos == 0) {
                                            dynamicInsuredModel.isSelected = true
                                        }

                                        // toString on a null gender yields the text null, so
                                        // gender is never null here, which keeps the !! in
                                        // loadDGHStepperData from throwing for quote-based
                                        // insured.
                                        dynamicInsuredModel.gender = j.gender.toString().trim()
                                        // Quote-based insured get the n string and OPUS-based ones
                                        // below the y string; insuredItemClicked passes this flag
                                        // to the question adapter and it later decides which
                                        // payload branch an answer takes.
                                        dynamicInsuredModel.isOpusPol = getString(R.string.n)
                                        dynamicInsuredModel.partyReferenceId =
                                            j.partyReferenceId.toString()

                                        // Skips an insured already listed with the same name and
                                        // party reference id, ignoring case. A person on two DGH
                                        // policies therefore appears once, with the first policy's
                                        // number, and gets steps only for that policy.
                                        if (dynamicInsuredListFinal.filter {
                                                it.insuredName.equals(
                                                    dynamicInsuredModel.insuredName,
                                                    ignoreCase = true
                                                ) && it.partyReferenceId.equals(
                                                    dynamicInsuredModel.partyReferenceId,
                                                    ignoreCase = true
                                                )
                                            }.isEmpty()) {
                                            dynamicInsuredListFinal.add(dynamicInsuredModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (policyList!!.isNotEmpty() ) {

                    for (i in policyList.indices) {
                        // Each policy needs a payment detail with the same policy number, ignoring
                        // case; without paymentDetailsListForOPUS nothing is built here and
                        // dynamicInsuredListFinal stays empty.
                        if (paymentDetailsListForOPUS != null) {
                            val opusPolNos = paymentDetailsListForOPUS.filter {
                                it.policy_no.equals(
                                    policyList[i].policy_number,
                                    ignoreCase = true
                                )
                            }
                            if (opusPolNos.isNotEmpty()) {
                                val dynamicInsuredModel = DynamicInsuredModel()

                                // No party data exists in this route, so the policy number of the
                                // first matching payment detail is used as policy number, display
                                // name and first name.
                                dynamicInsuredModel.policyNumber = opusPolNos[0].policy_no.toString().trim()
                                dynamicInsuredModel.insuredName = opusPolNos[0].policy_no.toString().trim()
                                dynamicInsuredModel.insuredFName = opusPolNos[0].policy_no.toString().trim()
                                dynamicInsuredModel.isInProgress = dynamicInsuredListFinal.isEmpty()
                                dynamicInsuredModel.isCompleted = false
                                // i indexes policyList, so an insured is marked selected only when
                                // it comes from the first policy.
                                if (i == 0) {
                                    dynamicInsuredModel.isSelected = true
                                }

                                // Gender is set to MALE for every OPUS insured, so in the multi
                                // flow the female-only step group is removed for them.
                                dynamicInsuredModel.gender = "MALE".trim()
                                dynamicInsuredModel.isOpusPol = getString(R.string.y)
                                // customer_id becomes the party reference id used to pick steps
                                // and to fill partyRefId in the payload.
                                dynamicInsuredModel.partyReferenceId =
                                    opusPolNos[0].customer_id.toString()

                                // Duplicates are detected by name alone, which here is the policy
                                // number, so a policy listed twice yields one insured.
                                if (dynamicInsuredListFinal.filter {
                                        it.insuredName.equals(
                                            dynamicInsuredModel.insuredName,
                                            ignoreCase = true
                                        )
                                    }.isEmpty()) {

                                    dynamicInsuredListFinal.add(dynamicInsuredModel)
                                }
                            }
                        }
                    }
                }

                // More than one insured switches on the multi flow and shows the insured strip; a
                // single insured keeps the strip hidden but still gets an adapter, which
                // preparePayload reads.
                if (dynamicInsuredListFinal.isNotEmpty()) {
                    binding.insuredLayout.visibility = View.GONE
                    if (dynamicInsuredListFinal.size > 1) {
                        isMultipleDGHFlow = true
                        binding.insuredLayout.visibility = View.VISIBLE
                    }
                    loadDynamicInsured(dynamicInsuredListFinal)
                } else {
                    binding.insuredLayout.visibility = View.GONE
                }

                // Runs even when no insured was built, so the steps still load as long as
                // policyList supplies a first policy.
                getFirebaseDetails() //Firebase Details Loading

            } catch (ex: Exception) {
                Log.d("DGH Frag", "DGH Frag Exception")
            }
        }

    /**
     * Shows the progress indicator and fetches remote config with a 10 second minimum fetch
     * interval. On success the dgh_questions_grouping string goes to loadDGHStepperData, which
     * hides the indicator; on failure the indicator is hidden here and no steps or questions
     * appear.
     */
    private fun getFirebaseDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val firebaseRemoteConfigSettings: MutableMap<String, Any> =
                    HashMap()
            // With an empty defaults map there is no local value for the grouping key.
            mFirebaseRemoteConfig.setDefaultsAsync(firebaseRemoteConfigSettings)
            // The listener is bound to the activity, so it is dropped if the activity stops before
            // the fetch ends.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(myContext as MainActivity) { task ->
                        if (task.isSuccessful) {
                            val dghQuestionDetails: String = mFirebaseRemoteConfig.getString("dgh_questions_grouping")
                            loadDGHStepperData(dghQuestionDetails)
                        } else {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Turns the grouping JSON into steps. Each array element must be an object with
     * opusquestion_id and ngin_group arrays; getJSONArray throws when either is absent and the
     * catch hides the indicator with no steps. One step is made per element with at least one
     * non-empty array, then per-insured copies or gender filtering follow, and the result goes to
     * loadDynamicStepper.
     */
    private fun loadDGHStepperData(dghStepperResponse: String) {
        try {
            val jsonDGHStepperResponse = JSONArray(dghStepperResponse)

            var firebaseStepperModelList = ArrayList<DynamicStepperModel>()
            var jsonStepperArrayLength: Int = jsonDGHStepperResponse.length()
            var jsonDGHQuestionIdResponseList: JSONArray? = null
            var jsonDGHQuestionGroupResponseList: JSONArray? = null
            var jsonDGHStepperModel: DynamicStepperModel? = null
            for(i in 0 until jsonStepperArrayLength) {
                val jsonDGHResponse: String = jsonDGHStepperResponse.getString(i)
                val jsonDGHObject = JSONObject(jsonDGHResponse)
                jsonDGHQuestionIdResponseList = jsonDGHObject.getJSONArray("opusquestion_id")
                jsonDGHQuestionGroupResponseList = jsonDGHObject.getJSONArray("ngin_group")

                // An element with both arrays empty produces no step, so step positions follow
                // only the elements kept.
                if (jsonDGHQuestionIdResponseList.length() > 0 || jsonDGHQuestionGroupResponseList.length() > 0) {
                    jsonDGHStepperModel = DynamicStepperModel()
                    jsonDGHStepperModel.isCompleted = false

                    var existingQuestionGroup:ArrayList<String> = ArrayList()

                    // policyList[0]'s is_opus_pol picks which array feeds the step: the
                    // opusquestion_id values when it equals the y string, the ngin_group values
                    // otherwise. Example: an element with opusquestion_id [1,2] and ngin_group
                    // [g1] gives items 1 and 2 for an OPUS policy and g1 for any other. An empty
                    // policyList throws here and no steps load.
                    if(policyList != null && policyList!![0].is_opus_pol == getString(R.string.y) && jsonDGHQuestionIdResponseList.length() > 0){
                        val jsonQuestionIdStringList: Int = jsonDGHQuestionIdResponseList.length()
                        for(j in 0 until jsonQuestionIdStringList) {
                            existingQuestionGroup.add(jsonDGHQuestionIdResponseList.get(j).toString())
                        }
                    }
                    if(policyList != null && policyList!![0].is_opus_pol != getString(R.string.y) && jsonDGHQuestionGroupResponseList.length() > 0){
                        val jsonQuestionGroupStringList: Int = jsonDGHQuestionGroupResponseList.length()
                        for(j in 0 until jsonQuestionGroupStringList) {
                            existingQuestionGroup.add(jsonDGHQuestionGroupResponseList.get(j).toString())
                        }
                    }

                    // Parsed steps are stamped with the first policy's number and OPUS flag; the
                    // multi flow below replaces these with each insured's own values.
                    if (policyList != null && policyList!![0].policy_number != null && !policyList!![0].policy_number.isNullOrBlank()) {
                        jsonDGHStepperModel.policyNumber = policyList!![0].policy_number.toString().trim()
                    }
                    if (policyList != null && policyList!![0].is_opus_pol != null && !policyList!![0].is_opus_pol.isNullOrBlank()) {
                        jsonDGHStepperModel.isOpusPolicy = policyList!![0].is_opus_pol.toString().trim()
                    }
                    // The header name at parse time becomes the step's insured person.
                    jsonDGHStepperModel.insuredPerson = binding.tvRequestName.text.toString().trim()
                    jsonDGHStepperModel.itemsInStepper = existingQuestionGroup
                    firebaseStepperModelList.add(jsonDGHStepperModel)
                }
            }

            var dynamicStepperList = ArrayList<DynamicStepperModel>()
            // Multi flow: every insured gets its own copy of every parsed step. Example: 2 insured
            // and 5 parsed steps give 10 models, 5 per insured, each stamped with that insured's
            // policy, name, OPUS flag and party reference id so currentStepperData can pick them
            // out. Each copy gets a new filtered items list, so filtering for one insured does not
            // touch another's.
            if(isMultipleDGHFlow!!){
                if (dynamicInsuredListFinal != null &&
                    !dynamicInsuredListFinal.isNullOrEmpty() &&
                    !firebaseStepperModelList.isNullOrEmpty()) {
                    for (insuredModel in dynamicInsuredListFinal!!) {
                        for (stepperModel in firebaseStepperModelList) {
                            var dynamicStepperResponse: DynamicStepperModel? = DynamicStepperModel()
                            dynamicStepperResponse!!.itemsInStepper = stepperModel.itemsInStepper?.let {
                                ArrayList(it.filter {
                                    // Female insured, ignoring case, keep every item; everyone
                                    // else loses insuredGenderFemaleGroup. gender is never null
                                    // here because both insured builders assign a string.
                                    if (insuredModel.gender!!.equals("Female", true)) true
                                    else !it.equals(insuredGenderFemaleGroup, true)
                                })
                            } ?: ArrayList()
                            dynamicStepperResponse.policyNumber = insuredModel.policyNumber.toString().trim()
                            dynamicStepperResponse.insuredPerson = insuredModel.insuredName.toString().trim()
                            dynamicStepperResponse.isOpusPolicy = insuredModel.isOpusPol.toString().trim()
                            dynamicStepperResponse.partyReferenceId = insuredModel.partyReferenceId.toString().trim()
                            dynamicStepperList.add(dynamicStepperResponse)
                        }
                    }
                }
                // With no insured or no parsed steps the list stays empty and the indicator is
                // hidden below.
                firebaseStepperModelList = dynamicStepperList
            } else {
                // Single flow on an OPUS first policy: the parsed steps are used as they are,
                // without gender filtering.
                if(policyList != null && policyList!![0].is_opus_pol != null && !policyList!![0].is_opus_pol.isNullOrBlank() &&
                    policyList!![0].is_opus_pol.equals(getString(R.string.y), true)) {
                    // OPUS policies keep the parsed stepper list unfiltered
                } else {
                    if (firebaseStepperModelList != null && !firebaseStepperModelList.isNullOrEmpty()){
                        dynamicStepperList = ArrayList<DynamicStepperModel>()
                        for (stepperModel in firebaseStepperModelList) {
                            var dynamicStepperResponse: DynamicStepperModel? = DynamicStepperModel()
                            // The parsed stepper model itself is filtered and reused
                            dynamicStepperResponse = stepperModel
                            dynamicStepperResponse!!.itemsInStepper = stepperModel.itemsInStepper?.let {
                                ArrayList(it.filter {
                                    // Gender comes from getGenderForCurrentUser, and the
                                    // female-only group is kept only when that string equals
                                    // Female, ignoring case. For a non-OPUS first policy it
                                    // returns one of the m_gender, f_gender or
                                    // gender_not_applicable string resources.
                                    if (getGenderForCurrentUser().equals("Female", true)) true
                                    else !it.equals(insuredGenderFemaleGroup, true)
                                })
                            } ?: ArrayList()
                            dynamicStepperList.add(dynamicStepperResponse)
                        }
                    }
                    firebaseStepperModelList = dynamicStepperList
                }
            }

            // No steps means no stepper adapter and no questions; only the indicator is cleared.
            if(firebaseStepperModelList != null && !firebaseStepperModelList.isNullOrEmpty()) {
                loadDynamicStepper(firebaseStepperModelList)
            } else {
                (myContext as MainActivity).showHideProgress(false)
            }
        } catch (e: Exception) {
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    /**
     * Sets the header to the user name from AppConstants; insured taps later replace it.
     */
    private fun setOtherPageData() {
        binding.tvRequestName.text = AppConstants.Constants.USER_NAME.toString().trim()
    }

    /**
     * Builds the question adapter from the first entry of currentStepperData: a question is kept
     * when its id or questionGroup equals any of that step's items, ignoring case. Example: items
     * 3 and g2 keep question id 3 and every question in group g2. It then passes the first
     * policy's number, the header name, the OPUS flag and the matched insured's party reference id
     * to the adapter, so new answers are tagged with them.
     */
    private fun loadPageData(dghQuestionDetails: List<DghQuestionDetail>?) {
        try {
            binding.dynamicDGHRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            updatedDghQuestionDetails.clear()
            // Read once, since the getter filters the whole step list on every access.
            val currentStepperData = this.currentStepperData
            if (!dghQuestionDetails.isNullOrEmpty()) {
                dghQuestionDetails.forEach {
                    // With no current step, or a step without items, no question passes and the
                    // adapter is built empty.
                    if (currentStepperData != null &&
                        currentStepperData.isNotEmpty() &&
                        currentStepperData[0].itemsInStepper != null &&
                        currentStepperData[0].itemsInStepper!!.isNotEmpty()) {
                        var filteredList = currentStepperData[0].itemsInStepper!!.filter { text ->
                            text.equals(it.id, true) ||
                                    text.equals(it.questionGroup, true)
                        }
                        if (!filteredList.isNullOrEmpty()) {
                            updatedDghQuestionDetails!!.add(it)
                        }
                    }
                }
                // The adapter shares dghAnswersList, so stored answers are shown again, and it
                // reports each answer change through itemClicked.
                dghDynamicQuestionAdapter = DGHDynamicQuestionAdapter(updatedDghQuestionDetails, dghAnswersList) { dghQuestionDetail: DghQuestionDetail, dghAnswers: DGHAnswers, isChecked: Boolean ->
                    itemClicked(dghQuestionDetail, dghAnswers, isChecked)
                }
                binding.dynamicDGHRecycler.adapter = dghDynamicQuestionAdapter
                binding.dynamicDGHRecycler.scrollToPosition(0)

                // The insured is matched to the first policy by exact policy number; with no match
                // partyReferenceId stays empty.
                if (policyList != null) {
                    val insuredParticularList = (if (!dynamicInsuredListFinal.isNullOrEmpty() && dynamicInsuredListFinal != null) {
                        dynamicInsuredListFinal.filter { insuredModel -> insuredModel.policyNumber == policyList!![0].policy_number }
                    } else {
                        ArrayList<DynamicInsuredModel>()
                    })

                    var partyReferenceId = ""
                    if (insuredParticularList != null && insuredParticularList.isNotEmpty()) {
                        partyReferenceId = insuredParticularList!![0].partyReferenceId.toString()
                    }
                    // policy_number and is_opus_pol are read with !!, so a first policy lacking
                    // either throws after the adapter is already attached, skipping only this
                    // call.
                    dghDynamicQuestionAdapter.updatePolicyDetails(policyList!![0].policy_number!!,
                        binding.tvRequestName.text.toString(), policyList!![0].is_opus_pol!!, partyReferenceId)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Stores the full step list and attaches the step adapter with the first policy's steps,
     * limited to the first insured in the multi flow, with index 0 marked in progress. It then
     * hides the indicator and, when questions exist, backs them up and builds the question view.
     */
    private fun loadDynamicStepper(dynamicStepperModelList: ArrayList<DynamicStepperModel>) {
        try {
            // The full list is kept even though the adapter only gets a filtered part;
            // insuredItemClicked and currentStepperData pick other insured's steps from it.
            dynamicStepperModelListFinal = dynamicStepperModelList
            binding.dynamicStepperRV.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // Only the steps of the first policy in the list are shown, and in the multi flow only
            // the first insured's; otherwise the stepper stays empty.
            var filterStepperList = ArrayList<DynamicStepperModel>()
            if (policyList != null) {
                // policyNumber is read with !!, so a step without one throws into the catch before
                // any adapter is created.
                val filterLis = dynamicStepperModelList.filter { dynamicStepperModel ->
                    dynamicStepperModel.policyNumber!!.equals(policyList[0].policy_number, ignoreCase = true) &&
                        (!isMultipleDGHFlow!! || dynamicStepperModel.partyReferenceId.toString().trim().equals(
                            dynamicInsuredListFinal[0].partyReferenceId.toString().trim(), true))
                }
                if (filterLis.isNotEmpty()) filterStepperList = filterLis as ArrayList<DynamicStepperModel>
            }

            Log.d("dynamicStepperItems>>>", filterStepperList.toString())

            // This flag lands on the shared step object, so dynamicStepperModelListFinal shows the
            // first step in progress too.
            if (filterStepperList.isNotEmpty())
                filterStepperList[0].isInProgress = true //mark the first item as initial selection

            // Taps on a step go to stepperItemClicked with the tapped model and its position.
            dynamicStepProgressAdapter = DynamicStepProgressAdapter(
                filterStepperList as ArrayList<DynamicStepperModel>, 0
            ) { itemView, position ->
                stepperItemClicked(itemView, position)
            }

            binding.dynamicStepperRV.adapter = dynamicStepProgressAdapter

            (myContext as MainActivity).showHideProgress(false)

            // Back up the question details and load the page structure from them.
            if (!getDGHQuesRes?.dghQuestionDetails.isNullOrEmpty()) {
                // The snapshot is taken before any answer exists, and every later step switch
                // filters questions from it.
                dghBackupStr = gson.toJson(getDGHQuesRes)
                getDGHQuesRes?.dghQuestionDetails?.let { loadPageData(it) }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Attaches the insured strip adapter to the given list, which becomes dynamicInsuredListFinal,
     * marking index 0 in progress. Taps go to insuredItemClicked. The indicator shown at the start
     * is hidden again before returning.
     */
    private fun loadDynamicInsured(dynamicStepperModelList: ArrayList<DynamicInsuredModel>) {
        try {
            (myContext as MainActivity).showHideProgress(true)

            binding.dynamicInsuredPersons.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // Both callers pass dynamicInsuredListFinal itself, so this keeps the same list
            // object.
            this.dynamicInsuredListFinal = dynamicStepperModelList

            Log.d("dynamicInsuredItems>>>", dynamicStepperModelList.toString())

            if (!dynamicInsuredListFinal.isNullOrEmpty())
                dynamicInsuredListFinal!![0].isInProgress = true //mark the first item as initial selection

            dynamicInsuredAdapter = DynamicInsuredAdapter(
                dynamicInsuredListFinal,
                0,
                true
            ) { itemView, position ->
                insuredItemClicked(itemView, position)
            }

            binding.dynamicInsuredPersons.adapter = dynamicInsuredAdapter

            (myContext as MainActivity).showHideProgress(false)

        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Handles clicks on insured items in the horizontal RecyclerView.
     * Updates the adapter dataset and populates the insured header text.
     *
     * @param itemInsured The clicked insured model.
     * @param pos The clicked item position.
     */
    private fun insuredItemClicked(
        itemInsured: DynamicInsuredModel,
        pos: Int
    ) {
        try {
            // A blank name ignores the tap entirely; nothing else in the fragment changes.
            if (itemInsured.insuredName.isNullOrBlank()) return

            binding.tvRequestName.text = itemInsured.insuredName

            val insuredList = dynamicInsuredListFinal
            if (!insuredList.isNullOrEmpty()) {
                // Exactly one insured, the tapped one, ends up in progress; completion flags are
                // left as they are.
                insuredList.forEachIndexed { index, item ->
                    item.isInProgress = index == pos
                }
                dynamicInsuredAdapter.updateInsured(insuredList)

                // Scroll the insured RecyclerView to the clicked position.
                binding.dynamicInsuredPersons.scrollToPosition(pos)

                // Pass the selected insured's policy details to the question adapter.
                if (pos != -1) {
                    // Both insured builders set all four fields; the question adapter now tags new
                    // answers with this insured.
                    val selectedPolicyNumber = insuredList[pos].policyNumber!!
                    val selectedInsuredName = insuredList[pos].insuredName!!
                    val selectedOpusPol = insuredList[pos].isOpusPol!!
                    val selectedPartyReferenceId = insuredList[pos].partyReferenceId!!
                    dghDynamicQuestionAdapter.updatePolicyDetails(
                        selectedPolicyNumber,
                        selectedInsuredName,
                        selectedOpusPol,
                        selectedPartyReferenceId
                    )
                }

                // Refresh the stepper based on the newly selected insured.
                val selectedInsuredPolicy = dynamicStepperModelListFinal
                    .filter {
                        // Steps match when their policy number equals the insured's exactly and
                        // their partyReferenceId contains the insured's; the matches are the
                        // shared step objects.
                        it.policyNumber.equals(insuredList[pos].policyNumber!!) &&
                            it.partyReferenceId!!.contains(insuredList[pos].partyReferenceId!!)
                    }

                if (selectedInsuredPolicy.isNotEmpty()) {
                    // When no step of this insured is started or completed, select the first one.
                    val notStartedSteps = selectedInsuredPolicy.filter { !it.isCompleted!! && !it.isInProgress!! }
                    // Example: an insured with 3 untouched steps gets step 0 set in progress; once
                    // any step is started or done, the flags stay as the user left them.
                    if (notStartedSteps.isNotEmpty() && notStartedSteps.size == selectedInsuredPolicy.size)
                        selectedInsuredPolicy[0].isInProgress = true

                    // The step adapter now lists only this insured's steps.
                    dynamicStepProgressAdapter.updateSteppers(
                        selectedInsuredPolicy as ArrayList<DynamicStepperModel>,
                        true
                    )
                    dynamicStepProgressAdapter.notifyDataSetChanged()
                }

                // Refresh question cards for the first stepper entry of the selected insured.
                val getCurrentStepperList = dynamicStepProgressAdapter.getCurrentStepperDataList()
                if (!getCurrentStepperList.isNullOrEmpty()) {
                    updateStepperWithQuestions(getCurrentStepperList)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    // Shows the backed-up questions that belong to the items of the first stepper entry.
    private fun updateStepperWithQuestions(getCurrentStepperList: ArrayList<DynamicStepperModel>) {
        try {
            // Nothing happens when the first entry has no items or no backup exists. Matching is
            // by id or questionGroup against the items, ignoring case, and the adapter receives
            // both the item ids and the matching questions along with the stored answers.
            getCurrentStepperList[0].itemsInStepper?.let { itemId ->
                if (itemId.isNotEmpty()) {
                    getBackupObj()?.let { backUpObj ->
                        updatedDghQuestionDetails.clear()

                        // dghQuestionDetails is read with !!, so a backup without a question list
                        // throws into the catch.
                        backUpObj.dghQuestionDetails!!.forEach { question ->
                            if (!dynamicStepperModelListFinal.isNullOrEmpty()) {
                                if (!getCurrentStepperList[0].itemsInStepper.isNullOrEmpty()) {
                                    val filteredList: List<String> =
                                        getCurrentStepperList[0].itemsInStepper!!.filter {
                                            it.equals(question.id, true) ||
                                                    it.equals(question.questionGroup, true)
                                        }

                                    if (filteredList.isNotEmpty()) {
                                        updatedDghQuestionDetails.add(question)
                                    }
                                }
                            }
                        }
                        getCurrentStepperList[0].itemsInStepper?.let { itemId ->
                            binding.dynamicDGHRecycler.scrollToPosition(0)
                            dghDynamicQuestionAdapter.updateQuestionSection(
                                itemId,
                                updatedDghQuestionDetails,
                                dghAnswersList
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Gender of the insured whose steps are shown. Multi flow: the focused insured's gender maps
     * to the m_gender or f_gender resource, else gender_not_applicable. Single flow with an OPUS
     * first policy: the stored profile gender from TinyDB gives the literal Male for Male or M,
     * ignoring case, and Female for anything else. Otherwise the first insured's gender maps as in
     * the multi flow, and any exception returns gender_not_applicable.
     */
    private fun getGenderForCurrentUser(): String {
        try {
            if (isMultipleDGHFlow!!) {
                // An empty insured list falls through to the gender_not_applicable return at the
                // end.
                if (!dynamicInsuredListFinal.isNullOrEmpty()) {
                    val currentInsuredPos = dynamicInsuredAdapter.getFocusedPos()
                    val currentInsuredData = dynamicInsuredListFinal!![currentInsuredPos]
                    return if (!currentInsuredData.gender.isNullOrBlank()
                    ) {
                        if (currentInsuredData.gender.equals(
                                "Male", ignoreCase = true
                            )
                        ) {
                            getString(R.string.m_gender)
                        } else if (currentInsuredData.gender.equals(
                                "Female", ignoreCase = true
                            )
                        ) {
                            getString(R.string.f_gender)
                        } else {
                            getString(R.string.gender_not_applicable)
                        }
                    } else {
                        getString(R.string.gender_not_applicable)
                    }
                }
            } else {
                if (!policyList.isNullOrEmpty()) {
                    val currentPolicyData = policyList[0]
                    if (currentPolicyData.is_opus_pol.equals(
                            getString(R.string.y), ignoreCase = true
                        )
                    ) {
                        // A local TinyDB is opened here; getPolicyProfileData is read with !!, so
                        // a missing profile goes to the catch.
                        val tinyDB = TinyDB(myContext)
                        val profileDetailsList: ProfileDetailsList =
                            tinyDB.getPolicyProfileData()!!
                        // Example: a stored gender of m gives Male; a blank or null stored gender
                        // gives Female.
                        return if (profileDetailsList.gender.equals(
                                "Male", ignoreCase = true
                            ) || profileDetailsList.gender.equals("M", ignoreCase = true)
                        ) "Male" else "Female"
                    } else if (!dynamicInsuredListFinal.isNullOrEmpty()) {
                        // For non Opus and no multiple DGH flow
                        val currentInsuredData: DynamicInsuredModel = dynamicInsuredListFinal!![0]
                        return if (!currentInsuredData.gender.isNullOrBlank()
                        ) {
                            if (currentInsuredData.gender.equals(
                                    "Male", ignoreCase = true
                                )
                            ) {
                                getString(R.string.m_gender)
                            } else if (currentInsuredData.gender.equals(
                                    "Female", ignoreCase = true
                                )
                            ) {
                                getString(R.string.f_gender)
                            } else {
                                getString(R.string.gender_not_applicable)
                            }
                        } else {
                            getString(R.string.gender_not_applicable)
                        }
                    }
                }
            }
            return getString(R.string.gender_not_applicable)
        } catch (e: Exception) {
            return getString(R.string.gender_not_applicable)
        }
    }

    /**
     * Handles a tap on a step: enables the proceed button only if that step is completed, rebuilds
     * the question list from the backup for the step's items, and in the multi flow points the
     * question adapter at the step's own policy, insured and party so answers are tagged to them.
     * Steps with no items only change the button state.
     */
    private fun stepperItemClicked(item: DynamicStepperModel, positionClicked: Int) {
        try {
            Log.d(
                "Stepper Pos>>>>: ", positionClicked.toString()
            )
            if (item.isCompleted!!) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
            if (item.itemsInStepper != null && item.itemsInStepper!!.isNotEmpty()) {
                val backupObject = getBackupObj()
                if (backupObject != null) {
                    updatedDghQuestionDetails.clear()
                    // Backup questions are matched by id or questionGroup against the step's
                    // items, ignoring case; dghQuestionDetails is read with !!.
                    for (model in backupObject.dghQuestionDetails!!) {
                        if (dynamicStepperModelListFinal != null && dynamicStepperModelListFinal!!.isNotEmpty()) {
                            if (item.itemsInStepper != null && item.itemsInStepper!!.isNotEmpty()) {
                                val matchedItemsInStepList =
                                    item.itemsInStepper!!.filter { filterSpecData ->
                                        filterSpecData.equals(
                                            model.id, ignoreCase = true
                                        ) || filterSpecData.equals(
                                            model.questionGroup, ignoreCase = true
                                        )
                                    }
                                if (matchedItemsInStepList.isNotEmpty()) {
                                    updatedDghQuestionDetails.add(model)
                                }
                            }
                        }
                    }
                    item.itemsInStepper?.let {
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                        dghDynamicQuestionAdapter.updateQuestionSection(
                            it, updatedDghQuestionDetails, dghAnswersList
                        )
                        // In the single flow the policy details set in loadPageData stay in force;
                        // in the multi flow all four step fields are read with !!, and the
                        // per-insured copies made in loadDGHStepperData set them.
                        if (isMultipleDGHFlow!!) {
                            dghDynamicQuestionAdapter.updatePolicyDetails(
                                item.policyNumber!!,
                                item.insuredPerson!!,
                                item.isOpusPolicy!!,
                                item.partyReferenceId!!
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Stores one answer per question text, policy number and insured name, ignoring case, then
     * revalidates the step. Answers with a null or blank queIdOrGroupId are dropped without
     * revalidation. Example: answering the same question again for the same policy and insured
     * overwrites the earlier entry; the same question for another insured is appended.
     */
    private fun itemClicked(
        item: DghQuestionDetail, dghAnswers: DGHAnswers, checked: Boolean
    ) {
        if (dghAnswers.queIdOrGroupId != null && !dghAnswers.queIdOrGroupId!!.isBlank()) {
            if (dghAnswersList.isNotEmpty()) {
                var foundQuestionIdIndex: Int = -1
                for ((index, answerItem) in dghAnswersList.withIndex()) {
                    if (answerItem.actualQues.equals(dghAnswers.actualQues, ignoreCase = true) && answerItem.policyNum.equals(
                            dghAnswers.policyNum, ignoreCase = true
                        ) && answerItem.insuredPerson.equals(
                            dghAnswers.insuredPerson, ignoreCase = true
                        )
                    ) {
                        foundQuestionIdIndex = index
                    }
                }
                if (foundQuestionIdIndex == -1) {
                    dghAnswersList.add(dghAnswers)
                } else {
                    dghAnswersList[foundQuestionIdIndex] = dghAnswers
                }
            } else {
                dghAnswersList.add(dghAnswers)
            }
            // Validation reads the question adapter's answers, not this list.
            proceedToValidate()
        }
    }

    /**
     * Proceed button handler. When the step adapter reports isAllStepsAdded the request goes
     * straight to onProcessBtnClick, in the multi flow because isMultiComboDGHFlow is true.
     * Otherwise a step before the last advances via updateStepperPositionWithData, and the last
     * step is marked completed, together with the focused insured in the multi flow, before
     * onProcessBtnClick.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.buttonProceedToPay) {
            Utility.hideSoftKeyBoard(myContext, v!!)
            try {
                if (dynamicStepProgressAdapter.isAllStepsAdded()) {
                    if (isMultipleDGHFlow!!) {
                        if (isMultiComboDGHFlow) {
                            onProcessBtnClick()
                        } else {
                            if (dynamicInsuredAdapter.isAllDataFilled()) {
                                onProcessBtnClick()
                            } else {
                                displayAlert(
                                    getString(R.string.please_submit_dgh_for_all_insured_persons),
                                    getString(R.string.alert)
                                )
                            }
                        }
                    } else {
                        onProcessBtnClick()
                    }
                } else {
                    val currentStepPosition = dynamicStepProgressAdapter.getFocusedPos()
                    // Example: with 3 steps, focus 0 or 1 advances; focus 2 is not less than 3 - 1
                    // and takes the completion branch.
                    if (currentStepPosition < (dynamicStepProgressAdapter.itemCount - 1)) {
                        // Update next stepper data - Else case marks all steps as completed
                        updateStepperPositionWithData(currentStepPosition)
                    } else {
                        // The focused step index is applied to currentStepperData, the same steps
                        // the adapter shows, so the flags land on the shared objects.
                        val finalStepperList: ArrayList<DynamicStepperModel> =
                            currentStepperData!!
                        if (finalStepperList.isNotEmpty()) {
                            finalStepperList[currentStepPosition].isCompleted = true
                            finalStepperList[currentStepPosition].isInProgress = false
                            dynamicStepProgressAdapter.updateSteppers(finalStepperList)
                            dynamicStepProgressAdapter.notifyDataSetChanged()
                            if (isMultipleDGHFlow!!) {
                                val currentDataPos: Int =
                                    dynamicInsuredAdapter.getFocusedPos()
                                if (!dynamicInsuredListFinal.isNullOrEmpty()) {
                                    // The focused insured is marked done so preparePayload, which
                                    // keeps insured that are completed and selected, can include
                                    // it.
                                    dynamicInsuredListFinal!![currentDataPos].isCompleted = true
                                    dynamicInsuredListFinal!![currentDataPos].isInProgress = false
                                    dynamicInsuredAdapter.updateInsured(
                                        dynamicInsuredListFinal!!
                                    )
                                }
                                if (isMultiComboDGHFlow) {
                                    onProcessBtnClick()
                                }
                            } else {
                                onProcessBtnClick()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("DGH Frag", "DGH Frag Exception")
            }
        }
    }
    /**
     * Shows a one-button failure dialog; the argument order here is description then title, while
     * the dialog call takes title then description. DisplayAlertListener handles the OK button.
     */
    private fun displayAlert(description:String, title:String){
        val dialogUtility=DialogUtility()
        dialogUtility.showFailureAlertDialog(myContext,title, description,resources.getString(R.string.ok),DisplayAlertListener())
    }

    /**
     * Records the DGH questions screen as the transition marker, then starts the OTP request;
     * policyList is read with !!, so an explicit null policy list ends here in the catch.
     */
    private fun onProcessBtnClick(){
        try{
            val QDGHPolList=policyList!!.filter{
                it.is_opus_pol.equals(getString(R.string.y),false)
            }

            AppConstants.Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
            callSendDGHOTP()
        }catch (e:Exception){
            Log.d("DGH Frag","DGH Frag Exception")
        }
    }

    /**
     * Checks the network, builds the submission, then requests an OTP for it. A null payload means
     * preparePayload failed, and the user is told to submit DGH for every insured. The OTP request
     * uses the global mobile number, the DGH_OTP flag and the payload's policy number as login id;
     * a 200 status with Success passes the response and the request to navigateToVerifyDGHOTP.
     */
    private fun callSendDGHOTP() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext!!,
                myContext.resources.getString(R.string.label_network_error)
            )
            return
        }

        val submitRevivalDGHObj = preparePayload()
        if (submitRevivalDGHObj == null) {
            displayAlert(getString(R.string.please_submit_dgh_for_all_insured_persons), getString(R.string.alert))
            return
        }
        (myContext  as MainActivity).showHideProgress(true)
        val sendDGHOTPReq = SendDGHOTPReq()
        sendDGHOTPReq.p_application = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        sendDGHOTPReq.p_mobile_no = AppConstants.Constants.MOBILE_NO
        sendDGHOTPReq.p_reg_flag = "DGH_OTP"
        sendDGHOTPReq.p_login_id = submitRevivalDGHObj.policy_no
        val laData =
            laViewModel.sendDghOTP(sendDGHOTPReq,myContext )
        laData.observe(myContext as MainActivity,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val sendDGHOTPResponse: DghOTPRes =
                            it.data as DghOTPRes
                        // A 200 status with a status other than Success goes to
                        // validateServiceFailure; any other status code goes to
                        // validateServiceErrors. Both read status_msg with !!.
                        if ("200".equals(sendDGHOTPResponse.status_code.toString(), ignoreCase = true)){
                            if ("Success".equals(sendDGHOTPResponse.status.toString(), ignoreCase = true)) {
                                (myContext  as MainActivity).showHideProgress(false)
                                navigateToVerifyDGHOTP(sendDGHOTPResponse,submitRevivalDGHObj)
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    sendDGHOTPResponse.status_code.toString(),
                                    sendDGHOTPResponse.status_msg!!
                                )
                                (myContext  as MainActivity).showHideProgress(false)

                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                sendDGHOTPResponse.status_code.toString(),
                                sendDGHOTPResponse.status_msg!!
                            )
                            (myContext  as MainActivity).showHideProgress(false)

                        }
                    }
                    Status.LOADING -> (myContext  as MainActivity).showHideProgress(
                        true
                    )
                    // A failed call only clears the indicator; no message is shown here.
                    Status.ERROR -> (myContext  as MainActivity).showHideProgress(
                        false
                    )
                }
            })
    }

    /**
     * Opens OtpFragment on the back stack with the OTP message, mobile number and DGH labels, and
     * with this fragment as its CallBackHandler. The status message is stored under two keys, and
     * the expiry and resend times are read with !!.
     */
    private fun navigateToVerifyDGHOTP(sendDGHOTPResponse:DghOTPRes,submitRevivalDGHObj: SubmitRevivalDGHResponseReq){
        AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.dgh_otp))
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.otp_text_arg),
            sendDGHOTPResponse.status_msg
        )

        bundle.putString(
            getString(R.string.mobile_no_for_otp),
            AppConstants.Constants.MOBILE_NO
        )
        bundle.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.dgh_otp)
        )
        bundle.putString(getString(R.string.STATUS_MSG),sendDGHOTPResponse.status_msg)
        val gson = Gson()
        // The pending DGH request travels to the OTP screen and comes back via onActionCompleted
        bundle.putString(getString(R.string.dgh_request), gson.toJson(submitRevivalDGHObj))
        // The second argument is this fragment, which onActionCompleted answers once the OTP is
        // verified.
        val fragment = OtpFragment(
            null,
            this, sendDGHOTPResponse.expiryTime!!, sendDGHOTPResponse.resendEnableTime!!
        )
        fragment.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Continues after OTP verification: only a Boolean true with a non-null third argument
     * proceeds. That argument is cast to SubmitRevivalDGHResponseReq, kept in
     * submitRevivalDGHResponseReqObj and submitted; objectToPass is not read.
     */
    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        if (isSuccess is Boolean && isSuccess && anotherObjToPass != null) {
            val submitRevivalDGHObj:SubmitRevivalDGHResponseReq= anotherObjToPass as SubmitRevivalDGHResponseReq
            this@DGHComboDynamicFragment.submitRevivalDGHResponseReqObj = submitRevivalDGHObj
            proceedToSubmitDGH(submitRevivalDGHObj)
        }

    }

    /**
     * Submits the confirmed request off the main thread. The network check comes first;
     * submitRevivalDGH runs on the IO dispatcher inside a coroutine started on Main, and an
     * exception from it clears the indicator and shows the generic unable-to-complete error.
     */
    private fun proceedToSubmitDGH(submitRevivalDGHObj:SubmitRevivalDGHResponseReq) {
        if (!Utility.isInternetAvailable(myContext as MainActivity)) {
            Utility.toast(myContext as MainActivity, myContext.resources.getString(R.string.label_network_error))
            return
        }

        val revivalServices = RevivalServices()
        (myContext  as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    submitRevivalDGH(
                        this@DGHComboDynamicFragment,
                        revivalServices,
                        submitRevivalDGHObj
                    )
                }
            } catch (ex: Exception) {
                (myContext  as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext as MainActivity, "",
                    getString(R.string.unable_to_complete_operation)
                )
            }
        }
    }

    /**
     * Requests a payment link and opens it in a Chrome custom tab. Revival with more than one
     * policy uses MULTI_RENEWAL_FLAG, revival with one uses RENEWAL_FLAG, and non-revival uses
     * TOPUP_FLAG with the transaction id. Example: policies P1 and P2 with isRevival true give
     * MULTI_RENEWAL_FLAG. isRevival is read with !!, and requireActivity throws if the fragment is
     * detached.
     */
    internal fun generatePaymentLink(
        myPolicyList: ArrayList<String>,
        amount: String,
        isRevival: Boolean?,
        transactionID: String? = null
    ) {
        if (!Utility.isInternetAvailable(requireActivity())) {
           Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(bajaj.customer.screens.R.string.label_network_error)
            )
            return
        }

        val generatePaymentLinkReq = GeneratePaymentLinkReq()
        generatePaymentLinkReq.amount = amount

        if (isRevival!!) {
            if (myPolicyList.isNotEmpty() && myPolicyList.size > 1) {
                generatePaymentLinkReq.paymentType = Constants.MULTI_RENEWAL_FLAG
            } else {
                generatePaymentLinkReq.paymentType = Constants.RENEWAL_FLAG
            }

        } else {
            generatePaymentLinkReq.paymentType = Constants.TOPUP_FLAG
            generatePaymentLinkReq.topUpTransId = transactionID

        }

        generatePaymentLinkReq.policyNo = myPolicyList
        generatePaymentLinkReq.mode = Constants.NATIVE_FLAG
        generatePaymentLinkReq.requestSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST

        (myContext as MainActivity).showHideProgress(true)

        // On a 200 status the link id is saved in Constants.PAYMENT_LINK_ID and the URL opens
        // through startActivityForResult, so closing the tab reaches onActivityResult; other
        // statuses go to validateServiceErrors. The indicator is cleared after any SUCCESS
        // response.
        laViewModel.generatePaymentLink(generatePaymentLinkReq, myContext)
            .observe(myContext as MainActivity, { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val generatePaymentLinkRes = response.data as GeneratePaymentLinkRes
                        if ("200".equals(
                                generatePaymentLinkRes?.status_code.toString(),
                                ignoreCase = true
                            )
                        ) {
                            generatePaymentLinkRes?.let {
                                // saving the payment link ID
                                Constants.PAYMENT_LINK_ID = generatePaymentLinkRes.linkId

                                // creating an intent to launch the View Payment Link Screen
                                val url = generatePaymentLinkRes.url
                                try {
                                    val intentBuilder = CustomTabsIntent.Builder()
                                    intentBuilder.addDefaultShareMenuItem()
                                    intentBuilder.setToolbarColor(
                                        ContextCompat.getColor(
                                            myContext,
                                            bajaj.customer.screens.R.color.white
                                        )
                                    )
                                    intentBuilder.setShowTitle(true)
                                    intentBuilder.enableUrlBarHiding()
                                    val customTabsIntent: CustomTabsIntent = intentBuilder.build()
                                    customTabsIntent.intent.setData(Uri.parse(url))
                                    // onActivityResult matches this request code to start the
                                    // receipt fetch.
                                    startActivityForResult(
                                        customTabsIntent.intent,
                                        CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL
                                    )
                                } catch (e: Exception) {
                                    Log.d("Summary", "Summary Exception")
                                }
                            }

                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                generatePaymentLinkRes?.status_code.toString(),
                                generatePaymentLinkRes.status_msg!!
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
     * Any result for the custom tab request code, whatever resultCode is, triggers the receipt
     * fetch as a revival; other codes only reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL) {
            callReceiptDetailsAPI(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Chooses the payment flag and fetches receipt details on the IO dispatcher. Non-revival uses
     * TOPUP_PAYMENT_FLAG; revival uses MULTI_RN_POL_FLAG when Constants.MULTI_POLICY_SELECTED is
     * true, else RENEWAL_PAYMENT_FLAG. Example: isRevival true with MULTI_POLICY_SELECTED false
     * gives RENEWAL_PAYMENT_FLAG. Only an exception clears the indicator here.
     */
    private fun callReceiptDetailsAPI(isRevival: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val revivalServices = RevivalServices()
        var isMultiPolicySelected: String = Constants.TOPUP_PAYMENT_FLAG
        if (isRevival!!) {
            isMultiPolicySelected = if (Constants.MULTI_POLICY_SELECTED)
                Constants.MULTI_RN_POL_FLAG
            else
                Constants.RENEWAL_PAYMENT_FLAG

        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchReceiptDetails(
                        this@DGHComboDynamicFragment,
                        revivalServices,
                        isMultiPolicySelected,
                        isRevival
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Enables the proceed button only when every question shown for the focused step is answered.
     * Expected ids are the focused step's items; adapter answers count when their queIdOrGroupId
     * matches an item and their policy matches the first current step's, each weighed by
     * getAnsCount. The sum must be above zero and equal the adapter's item count. Example: 3
     * questions for items 1, 2 and 3, each answered validly, give 3 of 3 and enable the button.
     */
    private fun proceedToValidate() {

        try {
            val ansGiven = dghDynamicQuestionAdapter.getAllAnswers()

            val stepperPos = dynamicStepProgressAdapter.getFocusedPos()
            var totalAnswers = 0
            var ansGivenLength = 0

            val stepperData = currentStepperData!!
            if (!stepperData.isNullOrEmpty()) {
                val applicablePersonId = stepperData[0].insuredPerson
                val applicablePolicy = stepperData[0].policyNumber
                if (!ansGiven.isNullOrEmpty()) {
                    // An out-of-range focused position throws into the catch and leaves the button
                    // as it was.
                    val ansAvailable = stepperData[stepperPos].itemsInStepper

                    if (!ansAvailable.isNullOrEmpty()) {
                        totalAnswers = dghDynamicQuestionAdapter.itemCount
                        val ansExpected = ansAvailable
                        ansExpected.forEach { questionId ->
                            val ansGivenAgainstPolicy =
                                ansGiven.filter {
                                    it.queIdOrGroupId.equals(questionId, true)
                                        .and(it.policyNum.equals(applicablePolicy, true))
                                }
                            val ansLength = getAnsCount(ansGivenAgainstPolicy)
                            ansGivenLength += ansLength
                        }

                    }
                }
            }
            if (totalAnswers > 0 && ansGivenLength > 0 && ansGivenLength == totalAnswers) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")

        }

    }

    // count the answered questions of the given list
    private fun getAnsCount(ansAvailable: List<DGHAnswers>?): Int {
        var answersCount = 0
        try { // count the no of answers available
            if (ansAvailable.isNullOrEmpty())
                return 0
            // Rules in order: no radio choice counts when the text is filled; yes with text
            // counts; no on a y_or_n_text question counts; a past or future question counts when
            // country, city, arrival and departure are all filled. After that a y_or_n_text, past
            // or future question counts only when answered no, and any other type counts
            // regardless.
            for (question in ansAvailable) {
                // without radio selection only the editable edit text value is checked
                if (question.selectedRadioVal == null) {
                    if (!question.editableAnsVal.isNullOrBlank())
                        answersCount++
                    continue
                }
                // if both available increase the value with count
                if (question.selectedRadioVal == true && !question.editableAnsVal.isNullOrBlank()) {
                    answersCount++
                    continue
                } else if (question.selectedRadioVal == false && question.questionType.equals(
                        getString(R.string.y_or_n_text),
                        true
                    )
                ) {
                    // yes/no question answered with no
                    answersCount++
                    continue
                }

                // past and future questions need all the travel detail fields
                val past = question.questionType!!.equals(
                    myContext.getString(R.string.y_or_n_text_past), true
                ) ||
                        question.questionType!!.equals(
                            myContext.getString(R.string.past_date_opus),
                            true
                        )
                // Example: yes on a past question with full travel details but no text counts at
                // the travel check; yes on a y_or_n_text question without text is skipped below.
                val future = question.questionType!!.equals(
                    myContext.getString(R.string.y_or_n_text_future), true
                ) ||
                        question.questionType!!.equals(
                            myContext.getString(R.string.future_date_opus),
                            true
                        )
                if (past || future) {
                    if (question.newRequiredAns != null) {
                        if (!question.newRequiredAns!!.country.isNullOrBlank() &&
                            !question.newRequiredAns!!.city.isNullOrBlank() &&
                            !question.newRequiredAns!!.arrivalDate.isNullOrBlank() &&
                            !question.newRequiredAns!!.departureDate.isNullOrBlank()
                        ) {
                            answersCount++
                            continue
                        }
                    }
                }

                // Example: no on a future question passes every earlier check without counting and
                // is counted here.
                if (question.questionType.equals(
                        getString(R.string.y_or_n_text),
                        true
                    ) || past || future
                ) {
                    if (question.selectedRadioVal!!) // if radio selected as true but editable edittext value not entered
                        continue
                    answersCount++
                } else {
                    answersCount++
                }
            }
            return answersCount
        } catch (e: Exception) {
            // A null questionType with a radio choice throws at the past check, and the count
            // reached so far is returned.
            Log.d("DGH Frag", "DGH Frag Exception")
        }
        return answersCount
    }

    /**
     * Moves from the focused step to the next step of the current insured. Example: current 1 with
     * 4 steps gives next 2. The button follows the next step's completion, its questions are
     * rebuilt from the backup by id or questionGroup, then the current step is marked completed,
     * the next in progress, and the stepper scrolls to it. onClick calls this only when the
     * current step is not the last.
     */
    private fun updateStepperPositionWithData(stepperCurrentPos: Int) {
        try {
            // stepper data based on the insured
            val stepperModelListUpdated: java.util.ArrayList<DynamicStepperModel>? = currentStepperData
            if (stepperModelListUpdated.isNullOrEmpty())
                return
            val nextStepperPos = if (stepperCurrentPos < dynamicStepProgressAdapter.itemCount) stepperCurrentPos + 1 else stepperCurrentPos

            // A next step without items keeps the previous questions on screen, but the flags
            // below still move.
            if (!stepperModelListUpdated[nextStepperPos].itemsInStepper.isNullOrEmpty()) {
                if (stepperModelListUpdated[nextStepperPos].isCompleted!!)
                    Utility.makeButtonEnable(binding.buttonProceedToPay)
                else
                    Utility.makeButtonDisable(binding.buttonProceedToPay)
                // filter the questions based on the stepper and set it in the questions
                getBackupObj()?.let {
                    updatedDghQuestionDetails.clear()
                    it.dghQuestionDetails!!.forEach { ques ->
                        if (stepperModelListUpdated.isNotEmpty()) {
                            stepperModelListUpdated[nextStepperPos].itemsInStepper?.let { itemStepper ->
                                if (itemStepper.filter { item ->
                                            (item.equals(
                                                ques.id,
                                                true
                                            ) || item.equals(
                                                ques.questionGroup, true
                                            ))
                                        }.isNotEmpty())
                                    updatedDghQuestionDetails.add(ques)
                            }
                        }
                    }
                    // update the dgh particular question details instead of
                    // updating full list count
                    stepperModelListUpdated[nextStepperPos].itemsInStepper?.let { itemStepper ->
                        dghDynamicQuestionAdapter.updateQuestionSection(
                            itemStepper,
                            updatedDghQuestionDetails,
                            dghAnswersList
                        )
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                    }
                }
            }

            // These flags go onto the shared step objects, so dynamicStepperModelListFinal records
            // the progress too.
            stepperModelListUpdated[stepperCurrentPos].isCompleted = true
            stepperModelListUpdated[stepperCurrentPos].isInProgress = false
            stepperModelListUpdated[nextStepperPos].isInProgress = true

            dynamicStepProgressAdapter.updateSteppers(stepperModelListUpdated, false)
            binding.dynamicStepperRV.scrollToPosition(nextStepperPos)
            dynamicStepProgressAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Builds the DGH revival submit request from the answered questions,
     * the selected insured and the policy list.
     */
    private fun preparePayload():SubmitRevivalDGHResponseReq?{
        val submitRevivalDGHResponseReq = SubmitRevivalDGHResponseReq()
        val payload = ArrayList<DghPayload>()
        val pInputList = ArrayList<PInputDGH>()
        val workFlow = ArrayList<InitiateRevivalWorkflowDGH>()
        try{
            val gson = Gson()
            // Answers come from the question adapter; the insured list and their flags come from
            // the insured adapter.
            val answerList = dghDynamicQuestionAdapter.getAllAnswers()
            var insuredList = ArrayList<DynamicInsuredModel>()
            var selectedInsuredList = ArrayList<DynamicInsuredModel>()
            var policyNumberSelected = ""
            // An insured adapter that was never created throws here, leaving both insured lists
            // empty; the inner catch lets the method go on.
            try {
                insuredList = dynamicInsuredAdapter.getInsuredList()
                policyListSelected.clear()
                // The insured to submit must be both completed, which onClick sets on the last
                // step in the multi flow, and isSelected, which the builders set on the first
                // insured of each policy or of policyList.
                selectedInsuredList = ArrayList(insuredList.filter { it.isCompleted!! && it.isSelected!! })
                if (selectedInsuredList.isNotEmpty()) {
                    policyNumberSelected = selectedInsuredList[0].policyNumber.toString()
                    if (!policyListSelected.contains(policyNumberSelected)) {
                        policyListSelected.add(policyNumberSelected)
                    }
                }
                // with a single insured the policy number is taken from the answers, and that
                // insured is the one the request is for
                if (insuredList.isNotEmpty() && insuredList.size == 1 && answerList.isNotEmpty()) {
                    selectedInsuredList = insuredList
                    policyNumberSelected = answerList[0].policyNum.toString()
                    if (!policyListSelected.contains(policyNumberSelected)) {
                        policyListSelected.add(policyNumberSelected)
                    }
                }
            } catch (e: Exception) {
            }
            // With no answers the bare request is returned, not null, and the caller carries on
            // with the OTP request.
            if (answerList.isEmpty()) {
                return submitRevivalDGHResponseReq
            }

            // One workflow entry is made for each policy whose number equals the selected one,
            // ignoring case, with receiptingStatus true, revivalType Digital, and the policy's
            // number, product name as product_code and status.
            policyList!!.forEach {
                val initiateRevivalWorkflow = InitiateRevivalWorkflowDGH()
                val policyInputDetailDGHArrayList = ArrayList<PolicyInputDetailDGH>()
                val policyInputDetail = PolicyInputDetailDGH()

                if (policyNumberSelected.isNotBlank() && policyNumberSelected.equals(
                        it.policy_number,
                        true
                    )
                ) {
                    initiateRevivalWorkflow.receiptingStatus = "true"
                    initiateRevivalWorkflow.revivalType = "Digital"
                    initiateRevivalWorkflow.serviceRequestId = null
                    initiateRevivalWorkflow.requestSource =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

                    policyInputDetail.policy_number = it.policy_number
                    policyInputDetail.product_code = it.product_name
                    policyInputDetail.status = it.status
                    policyInputDetailDGHArrayList.add(policyInputDetail)
                    initiateRevivalWorkflow.policyInputDetails = policyInputDetailDGHArrayList
                    workFlow.add(initiateRevivalWorkflow)
                }
            }

            val submitDGHArrayList = ArrayList<SubmitDGH>()
            submitRevivalDGHResponseReq.initiateRevivalWorkflow = workFlow
            // Only answers for the selected policy become payload entries, each adding one
            // PInputDGH to p_input_list and one DghPayload.
            for (questionView in answerList.filter { it.policyNum.equals(policyNumberSelected, true) }) {
                var partyReferenceId: String
                val dghPayload = DghPayload()
                val dghInput = PInputDGH()
                dghInput.module_name1 = "cportal"
                dghInput.module_name2 = "cportal"
                dghInput.question_id = questionView.queIdOrGroupId
                dghInput.question_sub_id = questionView.subQuestionId
                // dgh_flag is 1 for an OPUS answer and true for others; with isOpusPolicy null it
                // stays unset and the last branch below is used.
                if (questionView.isOpusPolicy != null) {
                    if (questionView.isOpusPolicy.equals(getString(R.string.y), true)) {
                        dghInput.dgh_flag = "1"
                    } else {
                        dghInput.dgh_flag = "true"
                    }
                }
                dghInput.policy_no = questionView.policyNum
                dghPayload.question = questionView.actualQues
                dghPayload.questionGroup = questionView.queIdOrGroupId

                // Falls back to PARTY_ID when no insured shares this answer's policy number. The
                // insured on that policy whose name matches the answer is taken, else the first.
                partyReferenceId = AppConstants.Constants.PARTY_ID

                if (insuredList.isNotEmpty()) {
                    val erList = insuredList.filter { it.policyNumber.equals(questionView.policyNum, true) }
                    val erPersonList = erList.filter { it.insuredName.equals(questionView.insuredPerson, true) }
                    if (erPersonList.isNotEmpty()) {
                        partyReferenceId = erPersonList[0].partyReferenceId!!
                    } else if (erList.isNotEmpty()) {
                        partyReferenceId = erList[0].partyReferenceId!!
                    }
                }

                dghPayload.partyRefId = partyReferenceId
                pInputList.add(dghInput)

                try {
                    // qID is read inside its own try, so a failure there leaves questionId unset
                    // and the entry is still added.
                    dghPayload.questionId = questionView.qID
                } catch (e: Exception) {
                }
                dghPayload.possibleAnswer = questionView.possibleAnswer?.toMutableList()
                dghPayload.questionType = questionView.questionType
                dghPayload.policyNumber = questionView.policyNum

                // The answer fields depend on three things: OPUS or not, whether the question has
                // a radio, and yes or no. Yes on a past or future question sends the travel
                // details as JSON in description and answer_description; yes on other types sends
                // the typed text. OPUS no sends the n string as answer_type, with answer set to
                // the na string on y_or_n_date questions.
                if (questionView.isOpusPolicy != null) {
                    if (questionView.isOpusPolicy.equals(getString(R.string.y), true)) {

                        // is applicable is the radio button if applicable
                        if (questionView.isRadioApplicable!!) {

                            // isRadioApplicable and selectedRadioVal are read with !!, so a radio
                            // answer lacking either throws and the whole payload becomes null.
                            if (questionView.selectedRadioVal!!) {

                               // rb Y
                                if (questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_past),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.past_date_opus),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_future),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.future_date_opus),
                                        true
                                    )) {
                                    var remarks = ""
                                    // Without travel details nothing is set for this answer beyond
                                    // the common fields.
                                    if (questionView.newRequiredAns != null) {

                                        remarks = gson.toJson(questionView.newRequiredAns)
                                        dghPayload.description = remarks
                                        dghPayload.answer = getString(R.string.y)

                                        dghInput.answer_type = getString(R.string.y)
                                        if (!remarks.isBlank())
                                            dghInput.answer_description = remarks
                                        else
                                            dghInput.answer_description = getString(R.string.y)

                                    }
                                }
                                else {
                                    dghPayload.description = questionView.editableAnsVal
                                    dghPayload.answer = getString(R.string.y)

                                    dghInput.answer_type = getString(R.string.y)
                                    // OPUS yes without text sends an empty answer_description.
                                    if(!questionView.editableAnsVal.isNullOrBlank()) {
                                        dghInput.answer_description =
                                            questionView.editableAnsVal
                                    }
                                    else{
                                        dghInput.answer_description = ""
                                    }
                                }

                            } else {
                                //// rb N

                                dghPayload.description = null
                                dghInput.answer_description = ""

                                if (myContext.getString(R.string.y_or_n_date).equals(
                                        questionView.questionType!!,
                                        true
                                    )
                                ) {
                                    dghPayload.answer = getString(R.string.na)
                                    dghInput.answer_description = getString(R.string.na)
                                } else {
                                    dghPayload.answer = getString(R.string.n)
                                }

                                dghInput.answer_type = getString(R.string.n)
                            }

                        } else {
                            /// not applicable radio

                            dghPayload.description = questionView.editableAnsVal
                            // OPUS without a radio: the typed text becomes the answer_type and the
                            // answer_description is left empty.
                            dghInput.answer_description = ""
                            dghInput.answer_type = questionView.editableAnsVal
                        }

                    }
                    else {
                        // Non-OPUS answers send the question type as answer_type.
                        dghInput.answer_type = questionView.questionType

                        if (questionView.isRadioApplicable!!) {
                            if (questionView.selectedRadioVal!!) {
                                if (questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_past),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.past_date_opus),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_future),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.future_date_opus),
                                        true
                                    )
                                ) {
                                    var remarks = ""
                                    if (questionView.newRequiredAns != null) {

                                        remarks = gson.toJson(questionView.newRequiredAns)
                                        dghPayload.description = remarks
                                        dghPayload.answer = getString(R.string.y)

                                        if (!remarks.isBlank())
                                            dghInput.answer_description = remarks
                                        else
                                            dghInput.answer_description = getString(R.string.y)

                                    }
                                } else {

                                    dghPayload.description = questionView.editableAnsVal
                                    dghPayload.answer = getString(R.string.y)
                                    // Here a blank text falls back to the y string rather than
                                    // empty, unlike the OPUS route.
                                    if(!questionView.editableAnsVal.isNullOrBlank())
                                    dghInput.answer_description = questionView.editableAnsVal
                                    else
                                        dghInput.answer_description = getString(R.string.y)

                                }

                            } else {

                                // "opus flag  n" rb n
                                dghPayload.description = null
                                // Non-OPUS no sends the n string as answer_description, replaced
                                // by the na string for y_or_n_date questions.
                                dghInput.answer_description = getString(R.string.n)

                                if (myContext.getString(R.string.y_or_n_date).equals(
                                        questionView.questionType!!,
                                        true
                                    )
                                ) {
                                    dghPayload.answer = getString(R.string.na)
                                    dghInput.answer_description = getString(R.string.na)
                                } else {
                                    dghPayload.answer = getString(R.string.n)
                                }

                            }

                        } else {
                            /// not applicable radio

                            dghPayload.description = questionView.editableAnsVal
                            // Without a radio the typed text fills description, answer and
                            // answer_description.
                            dghPayload.answer = questionView.editableAnsVal
                            dghInput.answer_description = questionView.editableAnsVal
                        }
                    }
                } else {
                    // Answers with no OPUS flag take the same shape as non-OPUS ones, except that
                    // no has no na case and a question without a radio leaves answer unset.
                    dghInput.answer_type = questionView.questionType
                    if (questionView.isRadioApplicable!!) {
                        if (questionView.selectedRadioVal!!) {

                            // rb y     no opus

                            if (questionView.questionType!!.equals(
                                    myContext.getString(R.string.y_or_n_text_past),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.past_date_opus),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.y_or_n_text_future),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.future_date_opus),
                                    true
                                )
                            ) {
                                var remaks = ""
                                if (questionView.newRequiredAns != null) {

                                    remaks = gson.toJson(questionView.newRequiredAns)
                                    dghPayload.description = remaks
                                    dghPayload.answer = getString(R.string.y)

                                    if (!remaks.isBlank())
                                        dghInput.answer_description = remaks
                                    else
                                        dghInput.answer_description = getString(R.string.y)

                                }
                            } else {

                                dghPayload.description = questionView.editableAnsVal
                                dghPayload.answer = getString(R.string.y)

                                if(!questionView.editableAnsVal.isNullOrBlank()){
                                    dghInput.answer_description = questionView.editableAnsVal.toString()
                                }
                                else {
                                    dghInput.answer_description = getString(R.string.y)
                                }

                            }

                        } else {
                            // rb n  no opus
                            dghPayload.description = null
                            dghInput.answer_description = getString(R.string.n)
                            dghPayload.answer = getString(R.string.n)
                        }

                    } else {
                        /// not applicable radio

                        dghPayload.description = questionView.editableAnsVal
                        dghInput.answer_description = questionView.editableAnsVal
                    }
                }

                payload.add(dghPayload)
            }

            // SubmitDGH is built for the selected policy, holding the payload entries whose policy
            // number equals it exactly.
            if (policyList != null && payload.isNotEmpty()) {
                policyList.forEach {

                    if (policyNumberSelected.equals(it.policy_number, true)) {
                        val filterPolicyList = ArrayList<PayPremiumPolicyList>()
                        filterPolicyList.add(it)

                        for (policy in filterPolicyList) {
                            val filteredPayload = ArrayList(payload.filter { payloadEntry ->
                                payloadEntry.policyNumber!! == policy.policy_number
                            })
                            val dghList =
                                SubmitDGH(filteredPayload, policy.policy_number, null)
                            submitDGHArrayList.add(dghList)
                        }

                    }

                }
            }

            submitRevivalDGHResponseReq.p_input_list = pInputList
            submitRevivalDGHResponseReq.submitDGH = submitDGHArrayList
            submitRevivalDGHResponseReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            submitRevivalDGHResponseReq.user_id = AppConstants.Constants.USER_ID
            // policy_no is also the OTP login id in callSendDGHOTP.
            submitRevivalDGHResponseReq.policy_no =
                if (selectedInsuredList.isNotEmpty()) selectedInsuredList[0].policyNumber else null
            submitRevivalDGHResponseReq.request_submitted_by =
                AppConstants.Constants.REQUEST_SUBMITTED_BY
            // partner_id uses PARTY_ID, the same value used as the fallback party reference id
            // above.
            submitRevivalDGHResponseReq.partner_id = AppConstants.Constants.PARTY_ID
            submitRevivalDGHResponseReq.req_input_list = ArrayList()
            // Needs at least one selected insured. With none, this indexing throws and the outer
            // catch returns null. A match keeps isOpusPol's own casing; anything else becomes the
            // n string.
            submitRevivalDGHResponseReq.opusFlag = if(selectedInsuredList[0].isOpusPol.equals(getString(R.string.y),true)) selectedInsuredList[0].isOpusPol else getString(R.string.n)
                return submitRevivalDGHResponseReq
        }catch (e:Exception){

        }
        // Reached only after an exception. A half-built request is not returned.
        Log.d("DGH Frag","DGH Frag Exception")
        return null

    }

    /**
     * Returns null until loadDynamicStepper has stored a snapshot; otherwise a newly parsed
     * DGHQuestionsRes on each call.
     */
    private fun getBackupObj(): DGHQuestionsRes? {
        return if (dghBackupStr == null) null else gson.fromJson(dghBackupStr, DGHQuestionsRes::class.java)
    }

    /**
     * With any stored answer, shows a yes/no confirmation and returns true; yes navigates back
     * through NavUtil, no keeps the screen. With no answers it returns false and shows nothing.
     */
    override fun isDataLoss(): Boolean {
        if (dghAnswersList.isNotEmpty()) {
            DialogUtility().showAlertDialogWithTwoControls(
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
                },
            )
            return true
        }
        return false
    }

    // Test hook: fills sample answers and runs the flow selected by actionId.
    fun unitTestInitiation(actionId:Int): Any {
        // Parses a sample grouping with the live fragment state, so binding, policyList and
        // myContext must already be set.
        loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")
        val dghQuestionDetail = DghQuestionDetail()
        dghQuestionDetail.isCompleted = false
        dghQuestionDetail.isAnswered = false
        dghQuestionDetail.usersAnswer = "ABC"
        dghQuestionDetail.gender = "Male"
        // These answers go straight into dghAnswersList, bypassing itemClicked and validation.
        val answers = DGHAnswers()
        answers.queIdOrGroupId = "1"
        answers.isOpusPolicy = "Y"
        answers.policyNum = "0324201873"
        answers.subQuestionId = "1"
        answers.questionType = "Y/N"
        answers.insuredPerson = "Test"
        answers.actualQues = "Test"
        answers.queIdOrGroupId = "1"
        answers.editableAnsVal = "ans"
        answers.isRadioApplicable = true
        answers.selectedRadioVal = true
        dghAnswersList.add(answers)

        val answers2 = DGHAnswers()
        answers2.queIdOrGroupId = "1"
        answers2.isOpusPolicy = "N"
        answers2.policyNum = "0329790473"
        answers2.subQuestionId = "1"
        answers2.questionType = "Y/N"
        answers2.insuredPerson = "Test"
        answers2.actualQues = "Test"
        answers2.queIdOrGroupId = "1"
        answers2.editableAnsVal = "ans"
        answers2.isRadioApplicable = false
        answers2.selectedRadioVal = false
        dghAnswersList.add(answers2)

        updatedDghQuestionDetails.add(dghQuestionDetail)
        when (actionId) {
            // Case 1 returns the built payload, or an empty string when preparePayload returns
            // null.
            1-> {
                return preparePayload() ?: ""

            }
             // Case 2 rebuilds the steps as the multi flow.
             2->{
                 isMultipleDGHFlow = true
                loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")

             }
             // Case 3 drives the proceed click, the alert, the OTP request and validation in turn.
             3->{
                 onClick(binding.buttonProceedToPay)
                 displayAlert("Please submit DGH for all insured persons", "Alert")
                 onProcessBtnClick()
                 proceedToValidate()

             }

             // Case 4 records an answer with only a question or group id set, through loadPageData
             // and itemClicked.
             4 -> {
                 val dghQuestionDetail = DghQuestionDetail()
                 dghQuestionDetail.isCompleted = false
                 dghQuestionDetail.isAnswered = false
                 dghQuestionDetail.usersAnswer = "ABC"
                 dghQuestionDetail.gender = "Male"

                 val answers = DGHAnswers()
                 answers.queIdOrGroupId = "AWEAd"

                 dghAnswersList.add(answers)
                 updatedDghQuestionDetails.add(dghQuestionDetail)

                 loadPageData(updatedDghQuestionDetails)

                 itemClicked(dghQuestionDetail, answers, true)

             }

             // Case 5 appends a policy to policyList, loads a one-step stepper, runs the step
             // methods and returns currentStepperData.
             5->{
                 val payPremiumPolicyList = PayPremiumPolicyList()
                 payPremiumPolicyList.policy_number = "ANCAIADA"
                 payPremiumPolicyList.status = "Yes"
                 policyList?.add(payPremiumPolicyList)

                 val dynamicStepperModelList = ArrayList<DynamicStepperModel>()
                 val dynamicStepperModel = DynamicStepperModel()
                 dynamicStepperModel.isCompleted = false
                 val list = ArrayList<String>()
                 list.add("ABC")
                 dynamicStepperModel.itemsInStepper = list
                 dynamicStepperModelList.add(dynamicStepperModel)

                 loadDynamicStepper(dynamicStepperModelList)

                 dynamicStepperModel.itemsInStepper = list
                 updateStepperWithQuestions(dynamicStepperModelList)
                 isMultipleDGHFlow = true
                 val currentStepperData = this.currentStepperData

                 updateStepperPositionWithData(0)
                 stepperItemClicked(dynamicStepperModel,0)
                 return currentStepperData!!

             }

             // Case 6 adds one insured, runs the tap and adapter setup, and returns the gender
             // found in the single flow after probing the multi flow.
             6->{
                 val dynamicInsuredModel = DynamicInsuredModel()
                 dynamicInsuredModel.policyNumber = "ANCAIADA"
                 dynamicInsuredModel.insuredName = "ABC"
                 dynamicInsuredModel.isInProgress = true
                 dynamicInsuredModel.isCompleted = false
                 dynamicInsuredModel.gender = "Male"
                 dynamicInsuredModel.isOpusPol = "N"

                 dynamicInsuredListFinal.add(dynamicInsuredModel)

                 binding.dynamicInsuredPersons.scrollToPosition(0)

                 insuredItemClicked(dynamicInsuredModel,0)

                 loadDynamicInsured(dynamicInsuredListFinal)
                 isMultipleDGHFlow = true
                 getGenderForCurrentUser()
                 isMultipleDGHFlow = false
                 return getGenderForCurrentUser()

             }

             // Case 7 runs the data loss check; its result is not returned.
             7->{
                 isDataLoss()
             }
        }
        // Cases without their own return give an empty string.
        return ""

    }

    /**
     * Radio changes are not handled here; answers reach the fragment through the question
     * adapter's itemClicked callback.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }
}
