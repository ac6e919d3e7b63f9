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
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

/**
 * Fragment that walks the insured through health declaration questions one stepper section at a
 * time. In the multi flow, each insured's steps are picked by policy number.
 */
class DGHComboDynamicFragment : Fragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, BackDataLossHandler,
    CallBackHandler {

    private lateinit var binding: DghDynamicFragmentBinding
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
    private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
    private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter
    lateinit var myContext: Context

    private var dynamicStepperModelListFinal = ArrayList<DynamicStepperModel>()
    private var dynamicInsuredListFinal = ArrayList<DynamicInsuredModel>()
    private var updatedDghQuestionDetails = ArrayList<DghQuestionDetail>()
    private var dghAnswersList = ArrayList<DGHAnswers>()
    private var isMultipleDGHFlow: Boolean? = null


    // count the answered questions of the given list
    private fun getAnsCount(ansAvailable: List<DGHAnswers>?): Int {
        var answersCount = 0
        try { // count the no of answers available
            if (ansAvailable.isNullOrEmpty())
                return 0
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
                // These checks only run when selectedRadioVal is set, because null answers were
                // already handled above.
                val future = question.questionType!!.equals(
                    myContext.getString(R.string.y_or_n_text_future), true
                ) ||
                        question.questionType!!.equals(
                            myContext.getString(R.string.future_date_opus),
                            true
                        )
                // A past or future answer counts only when country, city, arrival and departure
                // dates are all non-blank.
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

                if (question.questionType.equals(
                        getString(R.string.y_or_n_text),
                        true
                    ) || past || future
                ) {
                    // A yes/no, past or future answer set to true is left uncounted, since its
                    // details were not complete above. Set to false, it counts.
                    if (question.selectedRadioVal!!) // if radio selected as true but editable edittext value not entered
                        continue
                    answersCount++
                } else {
                    // Any other question type with a radio selection counts as answered.
                    answersCount++
                }
            }
            return answersCount
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
        return answersCount
    }

    /**
     * Returns an empty list, not null, when no step matches the focused insured's policy number.
     * Policy numbers are compared trimmed and case-insensitively. Outside the multi flow it
     * returns dynamicStepperModelListFinal itself. Either way the step objects are shared, so flag
     * changes made by callers show up in dynamicStepperModelListFinal.
     */
    private val currentStepperData: ArrayList<DynamicStepperModel>?
        get() { // check if it is multi dgh flow
            var stepperListVal: ArrayList<DynamicStepperModel>? = ArrayList()
            try {
                // A null isMultipleDGHFlow throws here and the empty list is returned.
                if (isMultipleDGHFlow!!) {
                    val selectedInsuredPos: Int = dynamicInsuredAdapter.getFocusedPos()
                    val updatedStepperModelList = dynamicStepperModelListFinal.filter { stepperItem
                        ->
                        stepperItem.policyNumber!!.toString().trim().equals(
                            dynamicInsuredListFinal[selectedInsuredPos].policyNumber.toString().trim(), true
                        )
                    } as java.util.ArrayList<DynamicStepperModel>
                    if (updatedStepperModelList.isNotEmpty())
                        stepperListVal = updatedStepperModelList
                } else { //its not the multi DGH flow
                    stepperListVal = dynamicStepperModelListFinal
                }
                return stepperListVal
            } catch (e: Exception) {
                Log.d("DGH Frag", "DGH Frag Exception")
            }
            return stepperListVal
        }

    private fun updateStepperPositionWithData(stepperCurrentPos: Int) {
        try {
            // stepper data based on the insured
            val stepperModelListUpdated: java.util.ArrayList<DynamicStepperModel>? = currentStepperData
            if (stepperModelListUpdated.isNullOrEmpty())
                return
            // With itemCount 3, position 1 moves to 2. A position of 3 or more stays where it is.
            val nextStepperPos = if (stepperCurrentPos < dynamicStepProgressAdapter.itemCount) stepperCurrentPos + 1 else stepperCurrentPos

            // When the next step has no items, the questions and button are left as they were, but
            // the step flags below still change.
            if (!stepperModelListUpdated[nextStepperPos].itemsInStepper.isNullOrEmpty()) {
                if (stepperModelListUpdated[nextStepperPos].isCompleted!!)
                    // Proceed is enabled only when the step being shown is already completed.
                    Utility.makeButtonEnable(binding.buttonProceedToPay)
                else
                    Utility.makeButtonDisable(binding.buttonProceedToPay)
                // filter the questions based on the stepper and set it in the questions
                backupObj?.let {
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
                                    // A question is kept if any stepper item matches its id or its
                                    // questionGroup, ignoring case.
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
                        // Each new section opens at its first question.
                        binding.dynamicDGHRecycler.scrollToPosition(0)
                    }
                }
            }

            stepperModelListUpdated[stepperCurrentPos].isCompleted = true
            stepperModelListUpdated[stepperCurrentPos].isInProgress = false
            // This runs after the current step is cleared. If next equals current, that step ends
            // both completed and in progress.
            stepperModelListUpdated[nextStepperPos].isInProgress = true

            dynamicStepProgressAdapter.updateSteppers(stepperModelListUpdated, false)
            binding.dynamicStepperRV.scrollToPosition(nextStepperPos)
            dynamicStepProgressAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

}
