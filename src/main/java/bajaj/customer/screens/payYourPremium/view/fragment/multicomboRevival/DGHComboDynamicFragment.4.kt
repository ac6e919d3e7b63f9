package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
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
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import models.ProfileDetailsList

class DGHComboDynamicFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, BackDataLossHandler, CallBackHandler {
    private lateinit var binding: DghDynamicFragmentBinding
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
    private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
    private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter
    private val policyList: ArrayList<PayPremiumPolicyList>? = ArrayList()
    private var dynamicStepperModelListFinal: ArrayList<DynamicStepperModel>? = ArrayList()
    private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel>? = ArrayList()
    private var updatedDghQuestionDetails: ArrayList<DghQuestionDetail> = ArrayList()
    private var dghAnswersList: ArrayList<DGHAnswers> = ArrayList()
    private var isMultipleDGHFlow: Boolean? = null
    private var isMultiComboDGHFlow: Boolean = false
    lateinit var myContext: Context

    private fun getGenderForCurrentUser(): String {
        try {
            // A null isMultipleDGHFlow throws here and lands in the catch, so the result is the
            // not-applicable string.
            if (isMultipleDGHFlow!!) {
                if (!dynamicInsuredListFinal.isNullOrEmpty()) {
                    // The gender follows the insured person focused in the insured adapter. A
                    // position outside the list is caught and gives not-applicable.
                    val currentInsuredPos = dynamicInsuredAdapter.focusedPos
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
                // Outside the multiple flow, only the first policy decides the path.
                if (!policyList.isNullOrEmpty()) {
                    val currentPolicyData = policyList[0]
                    // Opus policies take gender from the stored profile data, not from the insured
                    // list. This branch returns the literal "Male" or "Female" rather than the
                    // string resources, and any gender other than Male or M gives "Female".
                    if (currentPolicyData.is_opus_pol.equals(
                            getString(R.string.y), ignoreCase = true
                        )
                    ) {
                        val tinyDB = TinyDB(myContext)
                        val profileDetailsList: ProfileDetailsList =
                            tinyDB.getPolicyProfileData()!!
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
            // Reached when the lists are empty or an opus check fails with no insured data.
            return getString(R.string.gender_not_applicable)
        } catch (e: Exception) {
            return getString(R.string.gender_not_applicable)
        }
    }

    private fun stepperItemClicked(item: DynamicStepperModel, positionClicked: Int) {
        try {
            Log.d(
                "Stepper Pos>>>>: ", positionClicked.toString()
            )
            // A step whose completed flag is null throws here. The catch only logs, so the
            // questions are not reloaded.
            if (item.isCompleted()!!) {
                Utility.makeButtonEnable(binding.buttonProceedToPay)
            } else {
                Utility.makeButtonDisable(binding.buttonProceedToPay)
            }
            if (item.itemsInStepper != null && item.itemsInStepper!!.isNotEmpty()) {
                val backupObject = getBackupObj()
                if (backupObject != null) {
                    updatedDghQuestionDetails.clear()
                    // A question is kept when a step entry equals its id or its group, ignoring
                    // case. With entries ["A1", "G2"], question id "a1" is kept, and so is every
                    // question in group "G2". If the stepper list is empty, nothing is kept.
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
                        // The list goes back to the top before the section is swapped, so the new
                        // questions start from the top and not at the old offset.
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                        dghDynamicQuestionAdapter.updateQuestionSection(
                            it, updatedDghQuestionDetails, dghAnswersList
                        )
                        // A null field throws only after the question section has already been
                        // updated. The catch then just logs it.
                        if (isMultipleDGHFlow!!) {
                            dghDynamicQuestionAdapter.updatePolicyDetails(
                                item.policyNumber!!,
                                item.insuredPerson!!,
                                item.isOpusPolicy()!!,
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

    private fun itemClicked(
        item: DghQuestionDetail, dghAnswers: DGHAnswers, checked: Boolean
    ) {
        // Answers with a blank or null question/group id are dropped and trigger no validation.
        if (dghAnswers.queIdOrGroupId != null && !dghAnswers.queIdOrGroupId!!.isBlank()) {
            if (dghAnswersList.isNotEmpty()) {
                var foundQuestionIdIndex: Int = -1
                for ((index, answerItem) in dghAnswersList.withIndex()) {
                    // An answer is identified by question text, policy number and insured person,
                    // all ignoring case. If several match, the last index wins.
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
                    // Replacing keeps the answer's position in the list.
                    dghAnswersList[foundQuestionIdIndex] = dghAnswers
                }
            } else {
                dghAnswersList.add(dghAnswers)
            }
            // Validation runs again after every accepted change.
            proceedToValidate()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.buttonProceedToPay) {
            // v is non-null here because its id matched.
            Utility.hideSoftKeyBoard(myContext, v!!)
            try {
                if (dynamicStepProgressAdapter.isAllStepsAdded) {
                    if (isMultipleDGHFlow!!) {
                        if (isMultiComboDGHFlow) {
                            onProcessBtnClick()
                        } else {
                            // In the multiple flow without combo, payment needs every insured
                            // person filled, not just every step.
                            if (dynamicInsuredAdapter.isAllDataFilled) {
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
                    val currentStepPosition = dynamicStepProgressAdapter.focusedPos
                    // Before the last step, the button moves on to the next step. On the last
                    // step, it marks that step complete instead.
                    if (currentStepPosition < (dynamicStepProgressAdapter.itemCount - 1)) {
                        // Update next stepper data - Else case marks all steps as completed
                        updateStepperPositionWithData(currentStepPosition)
                    } else {
                        val finalStepperList: ArrayList<DynamicStepperModel> =
                            getCurrentStepperData()
                        if (finalStepperList.isNotEmpty()) {
                            // This indexes with the adapter's focused position, so it relies on
                            // getCurrentStepperData matching the adapter's steps.
                            finalStepperList[currentStepPosition].setCompleted(true)
                            finalStepperList[currentStepPosition].setInProgress(false)
                            dynamicStepProgressAdapter.updateSteppers(finalStepperList)
                            dynamicStepProgressAdapter.notifyDataSetChanged()
                            if (isMultipleDGHFlow!!) {
                                val currentDataPos: Int =
                                    dynamicInsuredAdapter.focusedPos
                                if (!dynamicInsuredListFinal.isNullOrEmpty()) {
                                    dynamicInsuredListFinal!![currentDataPos].setCompleted(true)
                                    dynamicInsuredListFinal!![currentDataPos].setInProgress(false)
                                    dynamicInsuredAdapter.updateInsured(
                                        dynamicInsuredListFinal!!
                                    )
                                }
                                // Only the combo flow proceeds straight away. Otherwise the
                                // insured person is marked complete without calling
                                // onProcessBtnClick.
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

}
