/*
 * Runs a step-by-step questionnaire before the proceed button can lead to SummaryFragment. It
 * builds a list of insured persons from the revival quote, fetches a Remote Config grouping that
 * splits question ids into steps, and shows the supplied questions filtered to the focused step.
 * It records every answer, and when the last step is done it navigates with a request built from
 * those answers. Control starts in onActivityCreated and continues in the asynchronous Remote
 * Config callback, so the step strip, the question backup and the question adapter exist only
 * after that fetch succeeds. The steps, the insured list and the answer list are fields shared by
 * every method, and adapter callbacks change them. More than one insured switches on a multiple
 * flow, in which steps and completion are tracked per insured.
 */
package bajaj.customer.screens.payYourPremium.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicInsuredAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicStepProgressAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import models.RevivalQuote
import models.RevivalQuoteDetailsRes
import org.json.JSONArray
import org.json.JSONObject
import pojo.DghPayload
import pojo.InitiateRevivalWorkflowDGH
import pojo.PInputDGH
import pojo.PolicyInputDetailDGH
import pojo.SubmitDGH
import pojo.SubmitRevivalDGHResponseReq

/**
 * Takes all of its input through constructor arguments, each defaulting to null. These are the
 * policies being revived, the question set to show and the revival quote that supplies the insured
 * persons. The first policy decides OPUS or non-OPUS handling and is the policy first passed to
 * the question adapter.
 */
class DGHDynamicFragment(
    val policyList: ArrayList<PayPremiumPolicyList>? = null,
    val getDGHQuesRes: DGHQuestionsRes? = null,
    val revivalQuoteDetailsRes: RevivalQuoteDetailsRes? = null,
) : Fragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, BackDataLossHandler {

    /**
     * Set in onCreateView. It is cast to MainActivity for the progress indicator and the task
     * listener, so the fragment must be hosted by MainActivity; a failed cast is caught by the
     * method's catch block and logged.
     */
    private lateinit var myContext: Context
    /**
     * Holds every step for every insured in the multiple flow, or the single list of steps
     * otherwise, and only loadDynamicStepper fills it. The filtered lists handed to the step
     * adapter hold these same objects, so flag changes made through them show up here too.
     */
    private var dynamicStepperModelListFinal = ArrayList<DynamicStepperModel>()

    /**
     * Holds the insured persons drawn from DGH-applicable policies of the revival quote, with
     * duplicates by name and party reference removed. It is indexed by the positions the insured
     * adapter reports, and two or more entries switch on the multiple flow.
     */
    private var dynamicInsuredListFinal = ArrayList<DynamicInsuredModel>()
    private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter
    private lateinit var binding: DghDynamicFragmentBinding
    private val gson = Gson()
    /**
     * Holds the questions of the step now on screen; each filter pass clears and refills it before
     * it is handed to the question adapter.
     */
    private var updatedDghQuestionDetails = ArrayList<DghQuestionDetail>()
    /**
     * Holds every answer recorded so far across steps and insured. It is passed to the question
     * adapter on every rebuild and updated in place by itemClicked, and a non-empty list makes
     * isDataLoss show the confirmation.
     */
    private var dghAnswersList = ArrayList<DGHAnswers>()
    /**
     * Created only in loadPageData, which runs only when the constructor question set has entries;
     * calls made before that throw inside the surrounding try blocks and are logged.
     */
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
    /**
     * Created in loadDynamicInsured, which runs only when at least one insured was found;
     * preparePayload catches its absence and falls back to an empty insured list.
     */
    private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
    /**
     * Stores a Gson copy of the question set, taken in loadDynamicStepper. getBackupObj parses a
     * fresh object tree from it for every step or insured change, so filtering never reuses
     * question objects the adapter already holds. It stays null until the stepper loads.
     */
    private var dghBackupStr: String? = null
    /**
     * True only when more than one insured was found. It decides whether steps are built per
     * insured, whether step taps retarget the question adapter and whether proceeding needs every
     * insured completed.
     */
    private var isMultipleDGHFlow: Boolean? = false
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var tinyDB: TinyDB
    /**
     * The step item id kept only for female insured persons; for every other gender it is removed
     * from the steps.
     */
    private var insuredGenderFemaleGroup: String = "group5"

    /**
     * Creates the binding, context and TinyDB that later methods rely on; loading starts only in
     * onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DghDynamicFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        tinyDB = TinyDB(myContext)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The header name must be set first, because the asynchronous stepper build copies
        // tvRequestName into each single-flow step.
        setOtherPageData()
        binding.buttonProceedToPay.setOnClickListener(this)
        // The button starts disabled; proceedToValidate, stepperItemClicked and
        // updateStepperPositionWithData enable it later.
        Utility.makeButtonDisable(binding.buttonProceedToPay)
        // Loads the insured persons first, which in turn starts the Remote Config fetch that
        // builds the steps.
        loadDynamicInsuredData()
    }

    /**
     * Builds the insured list, chooses the single or multiple flow, then starts the Remote Config
     * fetch. The fetch also starts when no revival quote was given, but an exception earlier in
     * this method keeps it from starting.
     */
    private fun loadDynamicInsuredData() {
        try {
            binding.insuredLayout.visibility = View.GONE
            if (revivalQuoteDetailsRes != null) {
                if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                    // Keeps policies whose dghapplicable flag equals "true" ignoring case; a null
                    // flag throws and is caught below.
                    val dghApplicablePolicy = revivalQuoteDetailsRes.policies!!.filter { it.dghapplicable!!.equals("true", true) }
                    if (dghApplicablePolicy.isNotEmpty()) {
                        for (policyData: RevivalQuote in dghApplicablePolicy) {
                            val insuredData = policyData.policyParties!!.insured
                            if (!insuredData.isNullOrEmpty()) {
                                for (insuredPerson in insuredData) {
                                    val dynamicInsuredModel = DynamicInsuredModel()
                                    // Name parts are joined with single spaces and blank parts are
                                    // skipped, then the trailing space is trimmed. For example
                                    // salutation Mr, first name A and last name B give "Mr A B".
                                    var insuredName = ""
                                    if (!insuredPerson.salutation.isNullOrBlank()) {
                                        insuredName = "${insuredPerson.salutation} "
                                    }
                                    if (!insuredPerson.firstName.isNullOrBlank()) {
                                        dynamicInsuredModel.insuredFName = "${insuredPerson.firstName}".trim()
                                        insuredName += "${insuredPerson.firstName} "
                                    }
                                    if (!insuredPerson.middleName.isNullOrBlank()) {
                                        insuredName += "${insuredPerson.middleName} "
                                    }
                                    if (!insuredPerson.lastName.isNullOrBlank()) {
                                        insuredName += "${insuredPerson.lastName} "
                                    }
                                    dynamicInsuredModel.policyNumber = "${policyData.policyNumber}".trim()
                                    dynamicInsuredModel.insuredName = insuredName.trim()
                                    // Only the first insured added starts in progress, because the
                                    // list is empty only for that one.
                                    dynamicInsuredModel.isInProgress = dynamicInsuredListFinal.isEmpty()
                                    dynamicInsuredModel.isCompleted = false
                                    dynamicInsuredModel.gender = "${insuredPerson.gender}".trim()
                                    // Insured from the quote are always marked with the n string
                                    // resource as their OPUS flag.
                                    dynamicInsuredModel.isOpusPol = getString(R.string.n)
                                    dynamicInsuredModel.partyReferenceId = "${insuredPerson.partyReferenceId}"
                                    // The same name and party reference, both ignoring case, seen
                                    // again on another DGH-applicable policy adds no second entry;
                                    // the first policy number seen is kept.
                                    val getInsuredAvailable =
                                        dynamicInsuredListFinal.filter {
                                            it.insuredName.equals(
                                                dynamicInsuredModel.insuredName,
                                                ignoreCase = true
                                            ) &&
                                                    it.partyReferenceId.equals(dynamicInsuredModel.partyReferenceId, ignoreCase = true)
                                        }
                                    if (getInsuredAvailable.isEmpty()) {
                                        dynamicInsuredListFinal.add(dynamicInsuredModel)
                                    }
                                }
                            }
                        }
                    }
                }
                // With one insured the strip stays hidden and the single flow applies; with two or
                // more it is shown and the multiple flow starts.
                if (dynamicInsuredListFinal.isNotEmpty()) {
                    binding.insuredLayout.visibility = View.GONE
                    if (dynamicInsuredListFinal.size > 1) {
                        isMultipleDGHFlow = true
                        binding.insuredLayout.visibility = View.VISIBLE
                    }
                    // The adapter is built even for a single insured, so dynamicInsuredAdapter
                    // exists whenever this list is non-empty.
                    loadDynamicInsured(dynamicInsuredListFinal)
                } else {
                    binding.insuredLayout.visibility = View.GONE
                }
            }
            getFirebaseDetails()
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Shows progress and fetches Remote Config with a ten-second minimum fetch interval and no
     * defaults. The completion listener is scoped to the activity. On success the
     * dgh_questions_grouping value is parsed into steps, and that path hides the progress later;
     * on failure the progress is hidden at once.
     */
    private fun getFirebaseDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10L)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val defaultConfigMap: HashMap<String, Any> = HashMap()
            mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigMap)
            val task: Task<Boolean> = mFirebaseRemoteConfig.fetchAndActivate()
            task.addOnCompleteListener(myContext as MainActivity) { t ->
                if (t.isSuccessful) {
                    // The grouping text goes straight to the parser; if it is not a JSON array,
                    // the parser's catch hides the progress and no steps appear.
                    val response = mFirebaseRemoteConfig.getString("dgh_questions_grouping")
                    loadDGHStepperData(response)
                } else {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Parses the grouping JSON into steps: an array of objects, each holding an opusquestion_id
     * array and an ngin_group array. Each object becomes one step, whose items come from
     * opusquestion_id for an OPUS first policy and from ngin_group otherwise. The steps are then
     * expanded per insured or filtered by gender, and handed to loadDynamicStepper.
     */
    private fun loadDGHStepperData(dghStepperResponse: String) {
        try {
            val jsonArray = JSONArray(dghStepperResponse)
            val dynamicStepperModelList = ArrayList<DynamicStepperModel>()
            for (i in 0 until jsonArray.length()) {
                val dynamicStepModel = DynamicStepperModel()
                dynamicStepModel.isCompleted = false
                val jsonObj = JSONObject(jsonArray.getString(i))
                // getJSONArray throws when either key is absent, which abandons the whole parse
                // and lands in the catch below.
                val opusQuestionArray = jsonObj.getJSONArray("opusquestion_id")
                val nonOpusQuestionArray = jsonObj.getJSONArray("ngin_group")
                // A group with both arrays empty yields no step at all.
                if (opusQuestionArray.length() > 0 || nonOpusQuestionArray.length() > 0) {
                    val itemsInStepper = ArrayList<String>()
                    if (policyList != null) {
                        // This OPUS check is case-sensitive against the y resource, while the
                        // single-flow gender check further down ignores case. Without a policy
                        // list every step gets no items.
                        if (policyList!![0].is_opus_pol.equals(getString(R.string.y), false)) {
                            if (opusQuestionArray.length() > 0) {
                                for (j in 0 until opusQuestionArray.length()) {
                                    // Numeric ids are stored in their string form, so 7 becomes
                                    // "7" and is later matched against question ids as text.
                                    itemsInStepper.add(opusQuestionArray.get(j).toString())
                                }
                            }
                        } else {
                            // Non-OPUS flow
                            if (nonOpusQuestionArray.length() > 0) {
                                for (k in 0 until nonOpusQuestionArray.length()) {
                                    itemsInStepper.add(nonOpusQuestionArray.get(k).toString())
                                }
                            }
                        }
                    }

                    if (policyList != null) {
                        if (!policyList!![0].policy_number.isNullOrBlank()) {
                            dynamicStepModel.policyNumber = "${policyList!![0].policy_number}".trim()
                        }
                        if (!policyList!![0].is_opus_pol.isNullOrBlank()) {
                            dynamicStepModel.isOpusPolicy = "${policyList!![0].is_opus_pol}".trim()
                        }
                    }
                    // Single-flow steps take the header name shown at this moment as their insured
                    // person, which proceedToValidate later matches against answers.
                    dynamicStepModel.insuredPerson = binding.tvRequestName.text.toString().trim()
                    dynamicStepModel.itemsInStepper = itemsInStepper
                    dynamicStepperModelList.add(dynamicStepModel)
                }
            }
            var filteredDynamicList = dynamicStepperModelList
            // In the multiple flow the steps are copied once per insured, in insured order, so two
            // insured and five groups give ten steps. Each copy carries that insured's policy,
            // name, OPUS flag and party reference.
            if (isMultipleDGHFlow!!) {
                val multipleInsuredList = ArrayList<DynamicStepperModel>()
                if (dynamicInsuredListFinal.isNotEmpty()) {
                    if (dynamicStepperModelList.isNotEmpty()) {
                        for (itemInsured in dynamicInsuredListFinal) {
                            for (dynamicStepperItem: DynamicStepperModel in dynamicStepperModelList) {
                                val dynamicStepperModel = DynamicStepperModel()
                                val itemsInStepper = dynamicStepperItem.itemsInStepper
                                val filteredItemsInStepper = ArrayList<String>()
                                if (!itemsInStepper.isNullOrEmpty()) {
                                    for (questionId in itemsInStepper) {
                                        // For an insured whose gender is not Female, group5 is
                                        // dropped. A step holding only group5 stays in the list
                                        // with no items.
                                        if (itemInsured.gender!!.equals("Female", true)) {
                                            filteredItemsInStepper.add(questionId)
                                        } else if (!questionId.equals(insuredGenderFemaleGroup, true)
                                        ) {
                                            filteredItemsInStepper.add(questionId)
                                        }
                                    }
                                }
                                dynamicStepperModel.itemsInStepper = filteredItemsInStepper
                                dynamicStepperModel.policyNumber = "${itemInsured.policyNumber}".trim()
                                dynamicStepperModel.insuredPerson = "${itemInsured.insuredName}".trim()
                                dynamicStepperModel.isOpusPolicy = "${itemInsured.isOpusPol}".trim()
                                dynamicStepperModel.partyReferenceId = "${itemInsured.partyReferenceId}".trim()
                                multipleInsuredList.add(dynamicStepperModel)
                            }
                        }
                    }
                }
                filteredDynamicList = multipleInsuredList
            } else {
                // In the single flow the gender filter applies unless the first policy is OPUS,
                // ignoring case. The original step objects are kept and only their item lists are
                // replaced.
                if (!(policyList != null && !policyList!![0].is_opus_pol.isNullOrBlank()
                            && policyList!![0].is_opus_pol.equals(getString(R.string.y), true))
                ) {
                    if (filteredDynamicList.isNotEmpty()) {
                        val singleInsuredFilteredList = ArrayList<DynamicStepperModel>()
                        for (dynamicStepperItem: DynamicStepperModel in filteredDynamicList) {
                            val dynamicStepperModel = DynamicStepperModel()
                            val itemsInStepper = dynamicStepperItem.itemsInStepper
                            val filteredItemsInStepper = ArrayList<String>()
                            if (!itemsInStepper.isNullOrEmpty()) {
                                for (questionId in itemsInStepper) {
                                    // Only a result equal to "Female" (ignoring case) keeps the
                                    // female group. The non-OPUS path of getGenderForCurrentUser
                                    // returns string resources, whose text is "Female" too.
                                    if (getGenderForCurrentUser().equals("Female", true)
                                    ) {
                                        filteredItemsInStepper.add(questionId)
                                    } else if (!questionId.equals(insuredGenderFemaleGroup, true)
                                    ) {
                                        filteredItemsInStepper.add(questionId)
                                    }
                                }
                            }
                            dynamicStepperItem.itemsInStepper = filteredItemsInStepper
                            singleInsuredFilteredList.add(dynamicStepperItem)
                        }
                        filteredDynamicList = singleInsuredFilteredList
                    }
                }
            }
            // An empty step list never reaches loadDynamicStepper, so the question adapter and
            // backup are not created and only the progress is hidden.
            if (filteredDynamicList.isNotEmpty()) {
                loadDynamicStepper(filteredDynamicList)
            } else {
                (myContext as MainActivity).showHideProgress(false)
            }
        } catch (e: Exception) {
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    /**
     * Uses the globally stored user name; in the multiple flow, tapping an insured replaces it.
     */
    private fun setOtherPageData() {
        binding.tvRequestName.text = AppConstants.Constants.USER_NAME.toString().trim()
    }

    /**
     * Creates the question adapter with the questions that belong to the first step of
     * getCurrentStepperData. The adapter shares dghAnswersList and reports each answer change to
     * itemClicked. It is then told which policy, name, OPUS flag and party reference new answers
     * belong to.
     */
    private fun loadPageData(dghQuestionDetails: List<DghQuestionDetail>) {
        try {
            binding.dynamicDGHRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            updatedDghQuestionDetails.clear()
            val getCurrentStepperData = getCurrentStepperData()
            if (dghQuestionDetails.isNotEmpty()) {
                for (dghQues in dghQuestionDetails) {
                    if (getCurrentStepperData.isNotEmpty()) {
                        if (!getCurrentStepperData[0].itemsInStepper.isNullOrEmpty()) {
                            // A question belongs to the step when its id or its question group
                            // equals any step item, ignoring case. For example item group4 takes
                            // every question grouped as group4.
                            val filteredList =
                                getCurrentStepperData[0].itemsInStepper?.filter {
                                    it.equals(dghQues.id, true) || it.equals(
                                        dghQues.questionGroup, true
                                    )
                                }
                            if (filteredList != null) {
                                if (filteredList.isNotEmpty()) {
                                    updatedDghQuestionDetails.add(dghQues)
                                }
                            }
                        }
                    }
                }
                dghDynamicQuestionAdapter = DGHDynamicQuestionAdapter(updatedDghQuestionDetails, dghAnswersList, ::itemClicked)
                binding.dynamicDGHRecycler.adapter = dghDynamicQuestionAdapter
                binding.dynamicDGHRecycler.scrollToPosition(0)
                if (policyList != null) {
                    // The party reference comes from the first insured whose policy number equals
                    // the first policy's, compared case-sensitively; with no match it stays blank.
                    var getPartyRefID = ArrayList<DynamicInsuredModel>()
                    var partyRefIDAvailable = ""
                    if (dynamicInsuredListFinal.isNotEmpty()) {
                        getPartyRefID = dynamicInsuredListFinal.filter { it.policyNumber.equals(policyList!![0].policy_number) } as ArrayList<DynamicInsuredModel>
                    }
                    if (getPartyRefID.isNotEmpty()) {
                        partyRefIDAvailable = "${getPartyRefID[0].partyReferenceId}"
                    }
                    dghDynamicQuestionAdapter.updatePolicyDetails(policyList!![0].policy_number!!,
                        binding.tvRequestName.text.toString(),
                        policyList!![0].is_opus_pol!!,
                        partyRefIDAvailable)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Stores the full step list and shows the strip with the first policy's steps, with the first
     * step in progress and focus 0. It then hides the progress, backs up the question set and
     * loads the questions. The questions load here, after the strip exists, because loadPageData
     * reads the current steps.
     */
    private fun loadDynamicStepper(dynamicStepperModelList: ArrayList<DynamicStepperModel>) {
        try {
            dynamicStepperModelListFinal = dynamicStepperModelList
            binding.dynamicStepperRV.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            var getFilteredPolicyAvailableList = ArrayList<DynamicStepperModel>()
            if (policyList != null) {
                // The stepper strip shows only the steps whose policy number matches the first
                // policy (ignoring case), and in the multiple flow only the first insured's steps.
                // The full list, covering all insured, is kept in
                // dynamicStepperModelListFinal.
                val getPolicyList = dynamicStepperModelList.filter { it.policyNumber!!.equals(policyList!![0].policy_number, ignoreCase = true) &&
                        (!isMultipleDGHFlow!! || "${it.partyReferenceId}".trim().equals("${dynamicInsuredListFinal[0].partyReferenceId}".trim(), true)) }
                // When no step matches the first policy, the strip is built empty.
                if (getPolicyList.isNotEmpty()) {
                    getFilteredPolicyAvailableList = getPolicyList as ArrayList<DynamicStepperModel>
                }
            }
            Log.d("dynamicStepperItems>>>", getFilteredPolicyAvailableList.toString())
            if (getFilteredPolicyAvailableList.isNotEmpty()) {
                // Marking this strip step also marks the same object inside
                // dynamicStepperModelListFinal.
                getFilteredPolicyAvailableList[0].isInProgress = true
            }
            dynamicStepProgressAdapter = DynamicStepProgressAdapter(getFilteredPolicyAvailableList, 0, ::stepperItemClicked)
            binding.dynamicStepperRV.adapter = dynamicStepProgressAdapter
            (myContext as MainActivity).showHideProgress(false)
            // Without a non-empty question set, no backup is taken and the question adapter is
            // never created, so later step and insured taps change no questions.
            if (getDGHQuesRes != null && getDGHQuesRes.dghQuestionDetails != null && getDGHQuesRes.dghQuestionDetails!!.isNotEmpty()) {
                dghBackupStr = gson.toJson(getDGHQuesRes)
                val res = getDGHQuesRes.dghQuestionDetails
                if (res != null) {
                    loadPageData(res)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Binds the insured strip with the first insured in progress and focus 0; each tap goes to
     * insuredItemClicked with the tapped position.
     */
    private fun loadDynamicInsured(dynamicStepperModelList: ArrayList<DynamicInsuredModel>) {
        try {
            (myContext as MainActivity).showHideProgress(true)
            binding.dynamicInsuredPersons.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            dynamicInsuredListFinal = dynamicStepperModelList
            Log.d("dynamicInsuredItems>>>", dynamicStepperModelList.toString())
            if (dynamicInsuredListFinal.isNotEmpty()) {
                dynamicInsuredListFinal[0].isInProgress = true
            }
            dynamicInsuredAdapter = DynamicInsuredAdapter(dynamicInsuredListFinal, 0) { item, pos ->
                insuredItemClicked(item, pos)
            }
            binding.dynamicInsuredPersons.adapter = dynamicInsuredAdapter
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Switches the screen to another insured. It sets the header name, moves the in-progress flag,
     * points the question adapter at that insured, swaps the strip to that insured's steps and
     * reloads the questions of the step the step adapter now reports as current.
     */
    private fun insuredItemClicked(itemInsured: DynamicInsuredModel, pos: Int) {
        try {
            if (!itemInsured.insuredName.isNullOrBlank()) {
                binding.tvRequestName.text = itemInsured.insuredName
                if (dynamicInsuredListFinal.isNotEmpty()) {
                    var position = 0
                    for (item in dynamicInsuredListFinal) {
                        // After this loop only the tapped insured is in progress.
                        item.isInProgress = position == pos
                        position++
                    }
                    dynamicInsuredAdapter.updateInsured(dynamicInsuredListFinal)
                    binding.dynamicInsuredPersons.scrollToPosition(pos)
                    if (pos != -1) {
                        dghDynamicQuestionAdapter.updatePolicyDetails(dynamicInsuredListFinal[pos].policyNumber!!,
                            dynamicInsuredListFinal[pos].insuredName!!,
                            dynamicInsuredListFinal[pos].isOpusPol!!,
                            dynamicInsuredListFinal[pos].partyReferenceId!!)
                    }
                    // Matches this insured's steps by exact policy number and by a party reference
                    // that contains the insured's. This test is looser than the trimmed,
                    // case-insensitive match in getCurrentStepperData.
                    val getStoredStepperArray = dynamicStepperModelListFinal.filter {
                        it.policyNumber == dynamicInsuredListFinal[pos].policyNumber!! &&
                                it.partyReferenceId!!.contains(
                                    dynamicInsuredListFinal[pos].partyReferenceId!!)
                    }
                    if (getStoredStepperArray.isNotEmpty()) {
                        // When none of the insured's steps is completed or in progress, as on a
                        // first visit, the first step is marked in progress; a revisit keeps the
                        // earlier progress.
                        val getNotINProgressList = getStoredStepperArray.filter { !it.isCompleted!! && !it.isInProgress!! }
                        if (getNotINProgressList.isNotEmpty() && getNotINProgressList.size == getStoredStepperArray.size) {
                            getStoredStepperArray[0].isInProgress = true
                        }
                        dynamicStepProgressAdapter.updateSteppers(getStoredStepperArray as ArrayList<DynamicStepperModel>, true)
                        dynamicStepProgressAdapter.notifyDataSetChanged()
                    }
                    // The questions follow whatever list the step adapter now reports as current,
                    // not the list built just above.
                    val getCurrentStepperList = dynamicStepProgressAdapter.getCurrentStepperDataList()
                    if (!getCurrentStepperList.isNullOrEmpty()) {
                        updateStepperWithQuestions(getCurrentStepperList)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Rebuilds the question section from a fresh backup copy, using only the first step of the
     * given list, and scrolls the questions to the top. It does nothing when that step has no
     * items or no backup exists.
     */
    private fun updateStepperWithQuestions(getCurrentStepperList: ArrayList<DynamicStepperModel>) {
        try {
            if (!getCurrentStepperList[0].itemsInStepper.isNullOrEmpty()) {
                val dghReceivedObj = getBackupObj()
                if (dghReceivedObj != null) {
                    updatedDghQuestionDetails.clear()
                    for (dghQues in dghReceivedObj.dghQuestionDetails!!) {
                        if (dynamicStepperModelListFinal.isNotEmpty()) {
                            if (!getCurrentStepperList[0].itemsInStepper.isNullOrEmpty()) {
                                val filteredList = getCurrentStepperList[0].itemsInStepper?.filter {
                                    it.equals(dghQues.id, true) || it.equals(
                                        dghQues.questionGroup, true
                                    )
                                }
                                if (filteredList != null) {
                                    if (filteredList.isNotEmpty()) {
                                        updatedDghQuestionDetails.add(dghQues)
                                    }
                                }
                            }
                        }
                    }
                    // The step's item list goes to the adapter together with the filtered
                    // questions and every answer recorded so far, so earlier answers can reappear
                    // on return.
                    getCurrentStepperList[0].itemsInStepper?.let {
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                        dghDynamicQuestionAdapter.updateQuestionSection(it,
                            updatedDghQuestionDetails,
                            dghAnswersList)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Returns the gender label used by the single-flow filter in loadDGHStepperData. In the
     * multiple flow it maps the focused insured's gender to string resources, and in the single
     * non-OPUS flow the first insured's gender. In the single OPUS flow, a stored profile gender
     * of Male or M, ignoring case, gives "Male" and anything else gives "Female". A blank or
     * unrecognised gender, for example Other, or a failing lookup gives the not-applicable
     * resource.
     */
    private fun getGenderForCurrentUser(): String {
        try {
            if (isMultipleDGHFlow!!) {
                if (dynamicInsuredListFinal.isNotEmpty()) {
                    val getFocusedInsured = dynamicInsuredAdapter.getFocusedPos()
                    val currentGender = dynamicInsuredListFinal[getFocusedInsured].gender
                    if (currentGender.isNullOrBlank()) {
                        return getString(R.string.gender_not_applicable)
                    } else if (currentGender!!.equals("Male", true)) {
                        return getString(R.string.m_gender)
                    } else if (currentGender.equals("Female", true)) {
                        return getString(R.string.f_gender)
                    }
                }
            } else {
                if (!policyList.isNullOrEmpty()) {
                    if (policyList!![0].is_opus_pol.equals(getString(R.string.y), true)) {
                        // OPUS flow -> Here check Male or Female
                        val profileData = TinyDB(myContext).getPolicyProfileData()!!
                        return if (profileData.gender.equals("Male", true) || profileData.gender.equals(
                                "M",
                                true
                            )
                        ) {
                            "Male"
                        } else {
                            "Female"
                        }
                    } else {
                        // NON-OPUS flow
                        if (dynamicInsuredListFinal.isNotEmpty()) {
                            val currentGender = dynamicInsuredListFinal[0].gender
                            if (currentGender.isNullOrBlank()) {
                                return getString(R.string.gender_not_applicable)
                            } else if (currentGender!!.equals("Male", true)) {
                                return getString(R.string.m_gender)
                            } else if (currentGender.equals("Female", true)) {
                                return getString(R.string.f_gender)
                            }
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
     * Shows the tapped step. The proceed button is enabled only if that step is already completed,
     * and the questions are refiltered from a fresh backup copy. In the multiple flow the step's
     * own policy and insured details go to the question adapter; the single flow keeps what
     * loadPageData set.
     */
    private fun stepperItemClicked(item: DynamicStepperModel, positionClicked: Int) {
        try {
            Log.d("Stepper Pos>>>>: ", positionClicked.toString())
            if (item.isCompleted!!) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
            if (!item.itemsInStepper.isNullOrEmpty()) {
                val dghReceivedObj = getBackupObj()
                if (dghReceivedObj != null) {
                    updatedDghQuestionDetails.clear()
                    for (dghQues in dghReceivedObj.dghQuestionDetails!!) {
                        if (dynamicStepperModelListFinal.isNotEmpty()) {
                            if (!item.itemsInStepper.isNullOrEmpty()) {
                                val filteredList =
                                    item.itemsInStepper?.filter { it.equals(dghQues.id, true) || it.equals(dghQues.questionGroup, true) }
                                if (filteredList != null) {
                                    if (filteredList.isNotEmpty()) {
                                        updatedDghQuestionDetails.add(dghQues)
                                    }
                                }
                            }
                        }
                    }
                    item.itemsInStepper?.let {
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                        dghDynamicQuestionAdapter.updateQuestionSection(it,
                            updatedDghQuestionDetails,
                            dghAnswersList)
                        if (isMultipleDGHFlow!!) {
                            dghDynamicQuestionAdapter.updatePolicyDetails(item.policyNumber!!,
                                item.insuredPerson!!,
                                item.isOpusPolicy!!,
                                item.partyReferenceId!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Adapter callback for each answer change. The answer replaces an earlier one with the same
     * question text, policy and insured person, all ignoring case, or is added at the end; when
     * several earlier ones match, the last is replaced. Answers without a question or group id are
     * ignored. Every accepted change checks again whether the button may be enabled.
     */
    private fun itemClicked(item: DghQuestionDetail, dghAnswers: DGHAnswers, isChecked: Boolean) {
        if (!dghAnswers.queIdOrGroupId.isNullOrBlank()) {
            if (dghAnswersList.isNotEmpty()) {
                var pos = 0
                var index = -1
                for (answers in dghAnswersList) {
                    if (answers.actualQues.equals(dghAnswers.actualQues, true) &&
                        answers.policyNum.equals(dghAnswers.policyNum, true) &&
                        answers.insuredPerson.equals(dghAnswers.insuredPerson, true)
                    ) {
                        index = pos
                    }
                    pos++
                }
                if (index == -1) {
                    dghAnswersList.add(dghAnswers)
                } else {
                    dghAnswersList[index] = dghAnswers
                }
            } else {
                dghAnswersList.add(dghAnswers)
            }
            proceedToValidate()
        }
    }

    /**
     * Handles the proceed button. When the step adapter reports all steps added, it submits; in
     * the multiple flow the insured adapter must also report every insured filled, or an alert
     * appears. Otherwise a focused step before the last moves on to the next step. The last step
     * is marked completed, and its insured too in the multiple flow, before the same submit check.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonProceedToPay -> {
                Utility.hideSoftKeyBoard(myContext, v)
                try {
                    val getListOfStepperAvailable = dynamicStepProgressAdapter.isAllStepsAdded()
                    if (getListOfStepperAvailable) {
                        if (isMultipleDGHFlow!!) {
                            // Multiple DGH flow
                            val getInsuredAddedList = dynamicInsuredAdapter.isAllDataFilled()
                            if (getInsuredAddedList) {
                                onProcessBtnClick()
                            } else {
                                val message = getString(R.string.please_submit_dgh_for_all_insured_persons)
                                val title = getString(R.string.alert)
                                displayAlert(message, title)
                            }
                        } else {
                            // Single DGH flow
                            onProcessBtnClick()
                        }
                    } else {
                        // currentPos indexes getCurrentStepperData, so in the multiple flow it is
                        // a position within the focused insured's steps.
                        val currentPos = dynamicStepProgressAdapter.getFocusedPos()
                        // With five steps and focus 2, 2 < 4 moves on to step 3, while focus 4 is
                        // the last step and goes to completion.
                        if (currentPos < dynamicStepProgressAdapter.itemCount - 1) {
                            // Send data -> Move To Next step
                            updateStepperPositionWithData(currentPos)
                        } else {
                            /**
                             * User reached last item. Hence, update completed status of last item
                             * & Process data further
                             * */
                            val getCurrentStepperData = getCurrentStepperData()
                            if (getCurrentStepperData.isNotEmpty()) {
                                // The list holds the stored step objects, so this completion also
                                // changes dynamicStepperModelListFinal.
                                getCurrentStepperData[currentPos].isCompleted = true
                                getCurrentStepperData[currentPos].isInProgress = false
                                dynamicStepProgressAdapter.updateSteppers(getCurrentStepperData)
                                dynamicStepProgressAdapter.notifyDataSetChanged()
                                if (isMultipleDGHFlow!!) {
                                    // Multiple DGH flow
                                    val currentPosInsured = dynamicInsuredAdapter.getFocusedPos()
                                    // Update Insured
                                    if (dynamicInsuredListFinal.isNotEmpty()) {
                                        // The insured adapter's focus indexes
                                        // dynamicInsuredListFinal, matching how the list was given
                                        // to that adapter.
                                        dynamicInsuredListFinal[currentPosInsured].isCompleted = true
                                        dynamicInsuredListFinal[currentPosInsured].isInProgress = false
                                        dynamicInsuredAdapter.updateInsured(dynamicInsuredListFinal)
                                    }
                                    val getInsuredAddedList = dynamicInsuredAdapter.isAllDataFilled()
                                    if (getInsuredAddedList) {
                                        onProcessBtnClick()
                                    } else {
                                        val message = getString(R.string.please_submit_dgh_for_all_insured_persons)
                                        val title = getString(R.string.alert)
                                        displayAlert(message, title)
                                    }
                                } else {
                                    // Single DGH flow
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
    }

    /**
     * Shows a one-button failure dialog whose Yes and No callbacks do nothing further.
     */
    private fun displayAlert(description: String, title: String) {
        val dialogUtility = DialogUtility()
        val btnText = resources.getString(R.string.ok)
        dialogUtility.showFailureAlertDialog(myContext, title, description, btnText, object : OnDialogOptionSelected {
            override fun onYes() {
            }

            override fun onNo() {
            }
        })
    }

    /**
     * Records dgh_questions as the transition name, then opens SummaryFragment on the back stack
     * with the policies and a request built from the answers the question adapter holds at this
     * moment.
     */
    private fun onProcessBtnClick() {
        try {
            val checkIsAllValidInputProvided = policyList!!.filter { it.is_opus_pol.equals(getString(R.string.y), false) }
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
            NavUtil.navWithBackStack(myContext,
                SummaryFragment(policyList, preparePayload()),
                resources.getString(R.string.summary))
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Enables the proceed button only when the answers counted complete for the focused step equal
     * the number of rows the question adapter shows. An answer counts when its question or group
     * id is one of the step's items and its insured person and policy match the step's. Element 0
     * supplies the insured and policy because every step in the current list shares them. For
     * example, three rows with three complete answers enable the button, and two disable it.
     */
    private fun proceedToValidate() {
        try {
            val getAllValidateAnswers = dghDynamicQuestionAdapter.getAllAnswers()
            val currentStepperPos = dynamicStepProgressAdapter.getFocusedPos()
            val getCurrentStepperData = getCurrentStepperData()
            var count = 0
            var totalAnsCount = 0
            if (getCurrentStepperData.isNotEmpty()) {
                // Holds the step's insured person name, which is compared with each answer's
                // insuredPerson.
                val partyRef = getCurrentStepperData[0].insuredPerson
                val getPolicyNumber = getCurrentStepperData[0].policyNumber
                if (getAllValidateAnswers.isNotEmpty()) {
                    if (!getCurrentStepperData[currentStepperPos].itemsInStepper.isNullOrEmpty()) {
                        count = dghDynamicQuestionAdapter.itemCount
                        for (getInsuredQuestionToAnswer in getCurrentStepperData[currentStepperPos].itemsInStepper!!) {
                            val getTotalAnsCount = getAllValidateAnswers.filter {
                                it.queIdOrGroupId.equals(getInsuredQuestionToAnswer, true) && it.insuredPerson.equals(partyRef, true) && it.policyNum.equals(
                                    getPolicyNumber,
                                    true
                                )
                            }
                            totalAnsCount += getAnsCount(getTotalAnsCount)
                        }
                    }
                }
            }
            // Zero rows or zero complete answers keep the button disabled here.
            if (count > 0 && totalAnsCount > 0 && totalAnsCount == count) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * True when the type equals, ignoring case, one of four date-related question type resources;
     * a null type gives false.
     */
    private fun isDateQuestion(type: String?): Boolean {
        return (type.equals(myContext.getString(R.string.y_or_n_text_past), true)
                || type.equals(myContext.getString(R.string.past_date_opus), true)
                || type.equals(myContext.getString(R.string.y_or_n_text_future), true)
                || type.equals(myContext.getString(R.string.future_date_opus), true))
    }

    /**
     * Counts the complete answers. A No radio answer always counts. A Yes counts when free text is
     * filled, when a date type carries country, city, arrival and departure date, or when the type
     * is neither the Y/N text type nor a date type. Without a radio choice, only non-blank text
     * counts. For example a Yes on the Y/N text type with blank text and no date details does not
     * count. A null question type can throw, and the count gathered so far is returned.
     */
    private fun getAnsCount(ansAvailable: List<DGHAnswers>): Int {
        var count = 0
        try {
            ansAvailable.forEach {
                var onTrue = false
                if (it.selectedRadioVal != null) {
                    val isYNQuestion = it.questionType.equals(getString(R.string.y_or_n_text), true)
                    if (it.selectedRadioVal!! && !it.editableAnsVal.isNullOrBlank()) {
                        onTrue = true
                    } else if (it.selectedRadioVal!! || !isYNQuestion) {
                        val isDateQues = isDateQuestion(it.questionType!!)
                        if (isDateQues && it.newRequiredAns != null
                            && (!it.newRequiredAns!!.country.isNullOrBlank() && !it.newRequiredAns!!.city.isNullOrBlank() && !it.newRequiredAns!!.arrivalDate.isNullOrBlank() && !it.newRequiredAns!!.departureDate.isNullOrBlank())
                        ) {
                            // for Y/N D type validation for new required fields here
                            onTrue = true
                        } else if (!isYNQuestion && !isDateQues) {
                            // for non YN & D type validation
                            onTrue = true
                        } else if (!it.selectedRadioVal!!) {
                            onTrue = true
                        }
                    } else if (!it.selectedRadioVal!!) {
                        onTrue = true
                    }
                } else {
                    if (!it.editableAnsVal.isNullOrBlank()) {
                        onTrue = true
                    }
                }
                if (onTrue) {
                    count++
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
        return count
    }

    /**
     * In the multiple flow this returns the steps whose policy and party reference match the focused
     * insured's. Otherwise it returns dynamicStepperModelListFinal itself, so changes to the result
     * change the stored steps. An exception yields an empty list.
     */
    private fun getCurrentStepperData(): ArrayList<DynamicStepperModel> {
        var getCurrentStepperData = ArrayList<DynamicStepperModel>()
        try {
            getCurrentStepperData = if (isMultipleDGHFlow!!) {
                val focusedInsured = dynamicInsuredAdapter.getFocusedPos()
                // Both the policy number and the party reference are trimmed and compared ignoring
                // case.
                val stepperFilteredDataForPolicyNumber =
                    dynamicStepperModelListFinal.filter { it.policyNumber!!.toString().trim().equals("${dynamicInsuredListFinal[focusedInsured].policyNumber}".trim(), true) &&
                            "${it.partyReferenceId}".trim().equals("${dynamicInsuredListFinal[focusedInsured].partyReferenceId}".trim(), true) }
                if (stepperFilteredDataForPolicyNumber.isNotEmpty()) {
                    stepperFilteredDataForPolicyNumber as ArrayList<DynamicStepperModel>
                } else {
                    ArrayList()
                }
            } else {
                dynamicStepperModelListFinal
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
        return getCurrentStepperData
    }

    /**
     * Moves the strip from the given step to the next. It sets the button from the next step's
     * completion, rebuilds the questions for it from a fresh backup copy, then marks the given
     * step completed and the next in progress. onClick calls it only when a later step exists, so
     * 1 becomes 2. The flags change even when the next step has no items, but the questions then
     * stay as they were.
     */
    private fun updateStepperPositionWithData(stepperCurrentPos: Int) {
        try {
            val getCurrentStepperData = getCurrentStepperData()
            if (getCurrentStepperData.isNotEmpty()) {
                val nextPos = if (stepperCurrentPos < dynamicStepProgressAdapter.itemCount) stepperCurrentPos + 1
                else stepperCurrentPos
                if (!getCurrentStepperData[nextPos].itemsInStepper.isNullOrEmpty()) {
                    if (getCurrentStepperData[nextPos].isCompleted!!) {
                        Utility.makeButtonEnable(binding.buttonProceedToPay)
                    } else {
                        Utility.makeButtonDisable(binding.buttonProceedToPay)
                    }
                    val dghReceivedObj = getBackupObj()
                    if (dghReceivedObj != null) {
                        updatedDghQuestionDetails.clear()
                        for (dghQues in dghReceivedObj.dghQuestionDetails!!) {
                            if (getCurrentStepperData.isNotEmpty()) {
                                if (!getCurrentStepperData[nextPos].itemsInStepper.isNullOrEmpty()) {
                                    val filteredList =
                                        getCurrentStepperData[nextPos].itemsInStepper?.filter {
                                            it.equals(dghQues.id, true) || it.equals(
                                                dghQues.questionGroup, true
                                            )
                                        }
                                    if (filteredList != null) {
                                        if (filteredList.isNotEmpty()) {
                                            updatedDghQuestionDetails.add(dghQues)
                                        }
                                    }
                                }
                            }
                        }
                        getCurrentStepperData[nextPos].itemsInStepper?.let {
                            dghDynamicQuestionAdapter.updateQuestionSection(it,
                                updatedDghQuestionDetails,
                                dghAnswersList)
                            binding.dynamicDGHRecycler.scrollToPosition(0)
                        }
                    }
                }
                // The flags change after the questions are rebuilt, and on the shared step
                // objects, so the stored steps record the progress.
                getCurrentStepperData[stepperCurrentPos].isCompleted = true
                getCurrentStepperData[stepperCurrentPos].isInProgress = false
                getCurrentStepperData[nextPos].isInProgress = true
                dynamicStepProgressAdapter.updateSteppers(getCurrentStepperData, false)
                binding.dynamicStepperRV.scrollToPosition(nextPos)
                dynamicStepProgressAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Builds the submit request: one workflow entry per policy with fixed receipting, type and
     * source values, and one question payload plus one input row per answer from the question
     * adapter. The payloads are grouped per policy, and the identifiers come from global
     * constants. With no answers the request returns with none of these fields set. An exception
     * part way through returns whatever was filled so far.
     */
    private fun preparePayload(): SubmitRevivalDGHResponseReq {
        val submitDGHResponseReq = SubmitRevivalDGHResponseReq()
        try {
            val getAllAnswers = dghDynamicQuestionAdapter.getAllAnswers()
            var dynamicInsuredList: ArrayList<DynamicInsuredModel> = ArrayList()
            try {
                dynamicInsuredList = ArrayList(dynamicInsuredAdapter.getInsuredList())
            } catch (e: Exception) {
                // Insured list stays empty when it is not available
            }
            if (getAllAnswers.isEmpty()) {
                gson.toJson(submitDGHResponseReq)
                return submitDGHResponseReq
            }
            val getSubmitDGHDataAvailable = ArrayList<DghPayload>()
            val postSubmitDGHDataAvailable = ArrayList<PInputDGH>()
            val submitDGHList = ArrayList<SubmitDGH>()
            val getInitiateRevivalWorkFlowDGH = ArrayList<InitiateRevivalWorkflowDGH>()
            if (policyList != null && policyList!!.isNotEmpty()) {
                for (item: PayPremiumPolicyList in policyList!!) {
                    val policyInputDetails = ArrayList<PolicyInputDetailDGH>()
                    val policyInputDetailDGH = PolicyInputDetailDGH()
                    val initiateRevivalWorkflow = InitiateRevivalWorkflowDGH()
                    initiateRevivalWorkflow.apply {
                        receiptingStatus = "true"
                        revivalType = "Digital"
                        serviceRequestId = null
                        requestSource = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    }
                    policyInputDetailDGH.apply {
                        policy_number = item.policy_number
                        product_code = item.product_name
                        status = item.status
                    }
                    policyInputDetails.add(policyInputDetailDGH)
                    initiateRevivalWorkflow.policyInputDetails = policyInputDetails
                    getInitiateRevivalWorkFlowDGH.add(initiateRevivalWorkflow)
                }
            }
            submitDGHResponseReq.initiateRevivalWorkflow = getInitiateRevivalWorkFlowDGH
            // The input rows keep answer order. dgh_flag is 1 for an OPUS answer, true for any
            // other flag, and stays unset when the answer has no flag.
            for (item: DGHAnswers in getAllAnswers) {
                val dghPayload = DghPayload()
                val pInputDGH = PInputDGH()
                pInputDGH.module_name1 = "cportal"
                pInputDGH.module_name2 = "cportal"
                pInputDGH.question_id = item.queIdOrGroupId
                pInputDGH.question_sub_id = item.subQuestionId
                if (item.isOpusPolicy != null) {
                    if (item.isOpusPolicy.equals(getString(R.string.y), true)) {
                        pInputDGH.dgh_flag = "1"
                    } else {
                        pInputDGH.dgh_flag = "true"
                    }
                }
                pInputDGH.policy_no = item.policyNum
                dghPayload.question = item.actualQues
                dghPayload.questionGroup = item.queIdOrGroupId
                var getPartyRefID = ""
                // The party reference comes from the insured on the answer's policy whose name
                // matches the answer, else the first insured on that policy, falling back to PARTY_ID.
                if (dynamicInsuredList.isNotEmpty()) {
                    val getInsuredDataForPolicy = dynamicInsuredList.filter { it.policyNumber.equals(item.policyNum, ignoreCase = true) }
                    val getInsuredDataForPerson = getInsuredDataForPolicy.filter { it.insuredName.equals(item.insuredPerson, ignoreCase = true) }
                    if (getInsuredDataForPerson.isNotEmpty()) {
                        getPartyRefID = getInsuredDataForPerson[0].partyReferenceId!!
                    } else if (getInsuredDataForPolicy.isNotEmpty()) {
                        getPartyRefID = getInsuredDataForPolicy[0].partyReferenceId!!
                    } else {
                        getPartyRefID = AppConstants.Constants.PARTY_ID
                    }
                } else {
                    getPartyRefID = AppConstants.Constants.PARTY_ID
                }
                dghPayload.partyRefId = getPartyRefID
                try {
                    dghPayload.questionId = item.qID
                } catch (e: Exception) {
                }
                // The possible answers are copied into a new mutable list, so the payload does not
                // share the answer's collection.
                dghPayload.possibleAnswer = item.possibleAnswer?.toMutableList()
                dghPayload.questionType = item.questionType
                dghPayload.policyNumber = item.policyNum
                fillAnswer(item, dghPayload, pInputDGH)
                getSubmitDGHDataAvailable.add(dghPayload)
                postSubmitDGHDataAvailable.add(pInputDGH)
            }
            // Each policy gets a SubmitDGH, possibly with an empty payload list, matched by exact
            // policy number; an answer whose policy matches none appears only in p_input_list.
            if (policyList != null && getSubmitDGHDataAvailable.isNotEmpty()) {
                for (item: PayPremiumPolicyList in policyList!!) {
                    val dghPayload = getSubmitDGHDataAvailable.filter { it.policyNumber!! == item.policy_number } as ArrayList<DghPayload>
                    submitDGHList.add(SubmitDGH(dghPayload, item.policy_number, null))
                }
            }
            submitDGHResponseReq.p_input_list = postSubmitDGHDataAvailable
            submitDGHResponseReq.submitDGH = submitDGHList
            submitDGHResponseReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            submitDGHResponseReq.user_id = AppConstants.Constants.USER_ID
            submitDGHResponseReq.policy_no = policyList?.get(0)?.policy_number
            submitDGHResponseReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            submitDGHResponseReq.partner_id = AppConstants.Constants.PARTY_ID
            submitDGHResponseReq.req_input_list = ArrayList() // this field is kept constant as blank
            // opusFlag carries the first policy's own flag value when it is OPUS, otherwise the n
            // resource.
            submitDGHResponseReq.opusFlag =
                if (policyList != null && policyList!![0].is_opus_pol.equals(getString(R.string.y), true)) {
                    policyList!![0].is_opus_pol
                } else {
                    getString(R.string.n)
                }
            gson.toJson(submitDGHResponseReq)
            return submitDGHResponseReq
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
        return submitDGHResponseReq
    }

    /**
     * Fills the answer fields by OPUS flag, radio use and radio choice. For OPUS, a Yes sends y as
     * answer and answer type. A No sends n as answer type and n, or na for the y_or_n_date type,
     * as answer. Free text goes in as answer type with a blank input description. For non-OPUS,
     * the question type is the answer type, and a Yes without text falls back to y. With no flag,
     * non-OPUS rules apply, except that a No is always n.
     */
    private fun fillAnswer(item: DGHAnswers, dghPayload: DghPayload, pInputDGH: PInputDGH) {
        val questionType = item.questionType
        // A null radio flag or radio choice throws here; preparePayload catches it and returns the
        // request filled so far.
        val isRadioApplicable = item.isRadioApplicable!!
        val ansVal = item.editableAnsVal

        // For OPUS Policy
        if (item.isOpusPolicy != null) {
            if (item.isOpusPolicy.equals(getString(R.string.y), true)) {
                if (isRadioApplicable) {
                    if (item.selectedRadioVal!!) {
                        if (!isDateQuestion(questionType!!)) {
                            // Radio + YN Text
                            dghPayload.description = ansVal
                            dghPayload.answer = getString(R.string.y)
                            pInputDGH.answer_type = getString(R.string.y)
                            pInputDGH.answer_description = if (!ansVal.isNullOrBlank()) ansVal else ""
                        } else {
                            // Radio + DATE
                            addNewRequired(item, dghPayload, pInputDGH, true)
                        }
                    } else {
// No
                        dghPayload.description = null
                        pInputDGH.answer_description = ""
                        if (questionType!!.equals(myContext.getString(R.string.y_or_n_date), true)) {
                            // Radio + YN_Date
                            dghPayload.answer = getString(R.string.na)
                            pInputDGH.answer_description = getString(R.string.na)
                        } else {
                            dghPayload.answer = getString(R.string.n)
                        }
// For Radio normal+ YN NO
                        pInputDGH.answer_type = getString(R.string.n)
                    }
                } else {
// for non radio question
                    dghPayload.description = ansVal
// Answer description is sent blank here
                    pInputDGH.answer_description = ""
                    pInputDGH.answer_type = ansVal
                }
            } else {
// Flow for NON-OPUS
                pInputDGH.answer_type = questionType
                if (isRadioApplicable) {
// Radio + ; YN
                    if (item.selectedRadioVal!!) {
                        if (!isDateQuestion(questionType!!)) {
                            // Radio ; YN
                            dghPayload.description = ansVal
                            dghPayload.answer = getString(R.string.y)
                            pInputDGH.answer_description =
                                if (!ansVal.isNullOrBlank()) ansVal else getString(R.string.y)
                        } else {
                            // Radio + DATE
                            addNewRequired(item, dghPayload, pInputDGH, false)
                        }
                    } else {
// Radio + YN -> if user select NO
                        dghPayload.description = null
                        pInputDGH.answer_description = getString(R.string.n)
                        if (questionType!!.equals(myContext.getString(R.string.y_or_n_date), true)) {
                            dghPayload.answer = getString(R.string.na)
                            pInputDGH.answer_description = getString(R.string.na)
                        } else {
                            dghPayload.answer = getString(R.string.n)
                        }
                    }
                } else {
// for non radio question
                    dghPayload.description = ansVal
                    dghPayload.answer = ansVal
                    pInputDGH.answer_description = ansVal
                }
            }
        } else {
// Flow when the OPUS flag is not set
            pInputDGH.answer_type = questionType
            if (isRadioApplicable) {
// Radio + ; YN
                if (item.selectedRadioVal!!) {
                    if (!isDateQuestion(questionType!!)) {
// Radio ; YN
                        dghPayload.description = ansVal
                        dghPayload.answer = getString(R.string.y)
                        pInputDGH.answer_description =
                            if (!ansVal.isNullOrBlank()) ansVal else getString(R.string.y)
                    } else {
// Radio + DATE
                        addNewRequired(item, dghPayload, pInputDGH, false)
                    }
                } else {
// Radio ; YN
                    dghPayload.description = null
                    pInputDGH.answer_description = getString(R.string.n)
                    dghPayload.answer = getString(R.string.n)
                }
            } else {
// for non radio question
                dghPayload.description = ansVal
                pInputDGH.answer_description = ansVal
            }
        }
    }

    /**
     * For date answers, it sends the serialised newRequiredAns JSON as both descriptions, with y
     * as the payload answer. The OPUS path also sets answer type y, while the non-OPUS path keeps
     * the question type set earlier. With no newRequiredAns, nothing is set and the payload answer
     * stays unset.
     */
    private fun addNewRequired(item: DGHAnswers, dghPayload: DghPayload, pInputDGH: PInputDGH, setAnswerType: Boolean) {
        if (item.newRequiredAns != null) {
            val newRequiredAnsJson = gson.toJson(item.newRequiredAns)
            dghPayload.description = newRequiredAnsJson
            dghPayload.answer = getString(R.string.y)
            if (setAnswerType) {
                pInputDGH.answer_type = getString(R.string.y)
            }
            pInputDGH.answer_description = if (!newRequiredAnsJson.isNullOrBlank()) newRequiredAnsJson else getString(R.string.y)
        }
    }

    /**
     * No work happens here on radio changes; answers reach the fragment through itemClicked.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    }

    /**
     * Returns a new object on every call, or null before loadDynamicStepper has stored the backup.
     */
    private fun getBackupObj(): DGHQuestionsRes? {
        return if (dghBackupStr != null) {
            gson.fromJson(dghBackupStr, DGHQuestionsRes::class.java)
        } else {
            null
        }
    }

    /**
     * When any answer exists, it asks for confirmation and returns true; Yes goes back and No
     * stays on the screen. Without answers it shows nothing and returns false.
     */
    override fun isDataLoss(): Boolean {
        return if (dghAnswersList.isNotEmpty()) {
            val dialogUtility = DialogUtility()
            dialogUtility.showAlertDialogWithTwoControls(myContext,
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
                })
            true
        } else {
            false
        }
    }

    /**
     * Test entry point. It loads a five-group grouping whose third group holds group5 and adds two
     * answers: one OPUS with a radio Yes and one non-OPUS without radio. It then runs one action:
     * 1 returns the payload, 2 rebuilds steps in the multiple flow, 3 drives proceed, alert,
     * navigation and validation, and 4 loads questions and records an answer. 5 walks a one-step
     * stepper and returns the current steps, 6 taps an insured and returns the single-flow gender,
     * 7 checks data loss. Other paths return an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")
        val dghQuestionDetail = DghQuestionDetail()
        dghQuestionDetail.isCompleted = false
        dghQuestionDetail.isAnswered = false
        dghQuestionDetail.usersAnswer = "ABC"
        dghQuestionDetail.gender = "Male"
        val dghAnswer = DGHAnswers()
        dghAnswer.apply {
            queIdOrGroupId = "1"
            isOpusPolicy = "Y"
            policyNum = "0324201873"
            subQuestionId = "1"
            questionType = "Y/N"
            insuredPerson = "Test"
            actualQues = "Test"
            queIdOrGroupId = "1"
            editableAnsVal = "ans"
            isRadioApplicable = true
            selectedRadioVal = true
        }
        dghAnswersList.add(dghAnswer)

        val dghAnswer1 = DGHAnswers()
        dghAnswer1.apply {
            queIdOrGroupId = "1"
            isOpusPolicy = "N"
            policyNum = "0329790473"
            subQuestionId = "1"
            questionType = "Y/N"
            insuredPerson = "Test"
            actualQues = "Test"
            queIdOrGroupId = "1"
            editableAnsVal = "ans"
            isRadioApplicable = false
            selectedRadioVal = false
        }
        dghAnswersList.add(dghAnswer1)
        updatedDghQuestionDetails.add(dghQuestionDetail)
        when (actionId) {
            1 -> {
                return preparePayload()
            }
            2 -> {
                isMultipleDGHFlow = true
                loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")
            }
            3 -> {
                onClick(binding.buttonProceedToPay)
                displayAlert("Please submit DGH for all insured persons", "Alert")
                onProcessBtnClick()
                proceedToValidate()
            }

            4 -> {
                val dghQuestionDetail = DghQuestionDetail()
                dghQuestionDetail.isCompleted = false
                dghQuestionDetail.isAnswered = false
                dghQuestionDetail.usersAnswer = "ABC"
                dghQuestionDetail.gender = "Male"
                val dghAnswer = DGHAnswers()
                dghAnswer.apply {
                    queIdOrGroupId = "AWEAd"
                }
                dghAnswersList.add(dghAnswer)
                updatedDghQuestionDetails.add(dghQuestionDetail)
                loadPageData(updatedDghQuestionDetails)
                itemClicked(dghQuestionDetail, dghAnswer, true)
            }

            5 -> {
                val payPremiumPolicyList = PayPremiumPolicyList()
                payPremiumPolicyList.policy_number = "ANCAIADA"
                payPremiumPolicyList.status = "Yes"
                policyList?.add(payPremiumPolicyList)

                val dynamicStepModelList = ArrayList<DynamicStepperModel>()
                val dynamicStepModel = DynamicStepperModel()
                dynamicStepModel.isCompleted = false
                val itemsInStepper = ArrayList<String>()
                itemsInStepper.add("ABC")
                dynamicStepModel.itemsInStepper = itemsInStepper
                dynamicStepModelList.add(dynamicStepModel)
                loadDynamicStepper(dynamicStepModelList)
                dynamicStepModel.itemsInStepper = itemsInStepper
                updateStepperWithQuestions(dynamicStepModelList)

                // Switching to the multiple flow after the stepper has loaded makes
                // getCurrentStepperData filter by the focused insured.
                isMultipleDGHFlow = true
                val tester = getCurrentStepperData()

                updateStepperPositionWithData(0)

                stepperItemClicked(dynamicStepModel, 0)
                return tester
            }

            6 -> {
                val dynamicInsuredModel = DynamicInsuredModel()
                dynamicInsuredModel.policyNumber = "ANCAIADA"
                dynamicInsuredModel.insuredName = "ABC"
                dynamicInsuredModel.isInProgress = true
                dynamicInsuredModel.isCompleted = false
                dynamicInsuredModel.gender = "Male"
                dynamicInsuredModel.isOpusPol = "N"
                dynamicInsuredListFinal.add(dynamicInsuredModel)

                binding.dynamicInsuredPersons.scrollToPosition(0)
                insuredItemClicked(dynamicInsuredModel, 0)
                loadDynamicInsured(dynamicInsuredListFinal)

                isMultipleDGHFlow = true
                // The gender lookup runs in both flows, but only the single-flow result is
                // returned.
                getGenderForCurrentUser()
                isMultipleDGHFlow = false
                return getGenderForCurrentUser()
            }

            7 -> {
                isDataLoss()
            }
        }
        return ""
    }
}
