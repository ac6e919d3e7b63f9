package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows the DGH questions one stepper step at a time, with the step list built from the remote
 * config key dgh_questions_grouping and filtered by policy type and insured gender.
 */
class DGHComboDynamicFragment : Fragment(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, BackDataLossHandler, CallBackHandler {

    private lateinit var binding: DghDynamicFragmentBinding
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter

    lateinit var myContext: Context
    private val policyList: ArrayList<PayPremiumPolicyList>?
    private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel> = ArrayList()
    private var updatedDghQuestionDetails: ArrayList<DghQuestionDetail> = ArrayList()
    private var dghAnswersList: ArrayList<DGHAnswers> = ArrayList()
    private var isMultipleDGHFlow: Boolean? = false
    private var insuredGenderFemaleGroup: String? = null

    /**
     * Shows the progress indicator, then fetches remote config and builds the stepper from it only
     * when the fetch succeeds.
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
            // No in-app defaults are set, so the question grouping always comes from the fetched
            // config.
            mFirebaseRemoteConfig.setDefaultsAsync(firebaseRemoteConfigSettings)
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(myContext as MainActivity) { task ->
                        if (task.isSuccessful) {
                            val dghQuestionDetails: String = mFirebaseRemoteConfig.getString("dgh_questions_grouping")
                            loadDGHStepperData(dghQuestionDetails)
                        }
                    }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

    /**
     * Expects a JSON array of objects, each with "opusquestion_id" and "ngin_group" arrays. Any
     * parse error or null gender ends in the catch, which hides the progress indicator.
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
                // Each element is read as a string and parsed again, so it may be stored as a
                // nested object or as a JSON string.
                val jsonDGHResponse: String = jsonDGHStepperResponse.getString(i)
                val jsonDGHObject = JSONObject(jsonDGHResponse)
                jsonDGHQuestionIdResponseList = jsonDGHObject.getJSONArray("opusquestion_id")
                jsonDGHQuestionGroupResponseList = jsonDGHObject.getJSONArray("ngin_group")

                // Config entries with both arrays empty produce no step.
                if (jsonDGHQuestionIdResponseList.length() > 0 || jsonDGHQuestionGroupResponseList.length() > 0) {
                    jsonDGHStepperModel = DynamicStepperModel()
                    jsonDGHStepperModel.completed = false

                    var existingQuestionGroup:ArrayList<String> = ArrayList()

                    // Only the first policy decides the source: OPUS policies take question ids,
                    // all others take group names.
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

                    if (policyList != null && policyList!![0].policy_number != null && !policyList!![0].policy_number.isNullOrBlank()) {
                        jsonDGHStepperModel.policyNumber = policyList!![0].policy_number.toString().trim()
                    }
                    if (policyList != null && policyList!![0].is_opus_pol != null && !policyList!![0].is_opus_pol.isNullOrBlank()) {
                        jsonDGHStepperModel.opusPolicy = policyList!![0].is_opus_pol.toString().trim()
                    }
                    // Reads the on-screen name, so setOtherPageData must have run before this.
                    jsonDGHStepperModel.insuredPerson = binding.tvRequestName.text.toString().trim()
                    jsonDGHStepperModel.itemsInStepper = existingQuestionGroup
                    firebaseStepperModelList.add(jsonDGHStepperModel)
                }
            }

            var dynamicStepperList = ArrayList<DynamicStepperModel>()
            // One step per insured per config entry, insured-major: 2 insured and 3 entries give 6
            // steps. A null gender throws here.
            if(isMultipleDGHFlow!!){
                if (dynamicInsuredListFinal != null &&
                    !dynamicInsuredListFinal.isNullOrEmpty() &&
                    !firebaseStepperModelList.isNullOrEmpty()) {
                    for (insuredModel in dynamicInsuredListFinal!!) {
                        for (stepperModel in firebaseStepperModelList) {
                            var dynamicStepperResponse: DynamicStepperModel? = DynamicStepperModel()
                            dynamicStepperResponse!!.itemsInStepper = stepperModel.itemsInStepper?.let {
                                ArrayList(it.filter {
                                    // Female insured keep every item. Others drop the item equal
                                    // to insuredGenderFemaleGroup, ignoring case.
                                    if (insuredModel.gender!!.equals("Female", true)) true
                                    else !it.equals(insuredGenderFemaleGroup, true)
                                })
                            } ?: ArrayList()
                            dynamicStepperResponse.policyNumber = insuredModel.policyNumber.toString().trim()
                            dynamicStepperResponse.insuredPerson = insuredModel.insuredName.toString().trim()
                            dynamicStepperResponse.opusPolicy = insuredModel.isOpusPol.toString().trim()
                            dynamicStepperResponse.partyReferenceId = insuredModel.partyReferenceId.toString().trim()
                            dynamicStepperList.add(dynamicStepperResponse)
                        }
                    }
                }
                // When the insured or parsed list is empty, this becomes empty and no stepper is
                // shown.
                firebaseStepperModelList = dynamicStepperList
            } else {
                // A blank or missing flag counts as non-OPUS and goes through the gender filter
                // below.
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

            // An empty step list only hides the progress indicator.
            if(firebaseStepperModelList != null && !firebaseStepperModelList.isNullOrEmpty()) {
                loadDynamicStepper(firebaseStepperModelList)
            } else {
                (myContext as MainActivity).showHideProgress(false)
            }
        } catch (e: Exception) {
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    private fun setOtherPageData() {
        binding.tvRequestName.text = AppConstants.Constants.USER_NAME.toString().trim()
    }

    private fun loadPageData(dghQuestionDetails: List<DghQuestionDetail>?) {
        try {
            binding.dynamicDGHRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Cleared first so a new step does not keep the previous step's questions.
            updatedDghQuestionDetails.clear()
            val currentStepperData = getCurrentStepperData()
            if (!dghQuestionDetails.isNullOrEmpty()) {
                dghQuestionDetails.forEach {
                    if (currentStepperData != null &&
                        currentStepperData.isNotEmpty() &&
                        currentStepperData[0].itemsInStepper != null &&
                        currentStepperData[0].itemsInStepper!!.isNotEmpty()) {
                        // A question is kept when its id or its group matches any item of the
                        // first current step, ignoring case. For example, the item "G1" keeps
                        // every question whose questionGroup is "g1".
                        var filteredList = currentStepperData[0].itemsInStepper!!.filter { text ->
                            text.equals(it.id, true) ||
                                    text.equals(it.questionGroup, true)
                        }
                        if (!filteredList.isNullOrEmpty()) {
                            updatedDghQuestionDetails!!.add(it)
                        }
                    }
                }
                // The same answers list is handed to each new adapter, so it is shared across
                // steps.
                dghDynamicQuestionAdapter = DGHDynamicQuestionAdapter(updatedDghQuestionDetails, dghAnswersList) { dghQuestionDetail: DghQuestionDetail, dghAnswers: DGHAnswers, isChecked: Boolean ->
                    itemClicked(dghQuestionDetail, dghAnswers, isChecked)
                }
                binding.dynamicDGHRecycler.adapter = dghDynamicQuestionAdapter
                binding.dynamicDGHRecycler.scrollToPosition(0)

                if (policyList != null) {
                    // The party reference comes from the insured whose policy number equals the
                    // first policy's. It stays empty when no insured matches.
                    val insuredParticularList = (if (!dynamicInsuredListFinal.isNullOrEmpty() && dynamicInsuredListFinal != null) {
                        dynamicInsuredListFinal.filter { insuredModel -> insuredModel.policyNumber == policyList!![0].policy_number }
                    } else {
                        ArrayList<DynamicInsuredModel>()
                    })

                    var partyReferenceId = ""
                    if (insuredParticularList != null && insuredParticularList.isNotEmpty()) {
                        partyReferenceId = insuredParticularList!![0].partyReferenceId.toString()
                    }
                    // A null policy number or OPUS flag throws here and is only logged. The
                    // adapter is then already shown, but without policy details.
                    dghDynamicQuestionAdapter.updatePolicyDetails(policyList!![0].policy_number!!,
                        binding.tvRequestName.text.toString(), policyList!![0].is_opus_pol!!, partyReferenceId)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }
}
