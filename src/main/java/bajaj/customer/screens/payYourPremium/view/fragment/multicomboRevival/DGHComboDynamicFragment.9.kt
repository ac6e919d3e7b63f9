package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor; when
 * the fragment is built that way, policyList starts as an empty list.
 */
class DGHComboDynamicFragment(
    private val policyList: ArrayList<PayPremiumPolicyList>? = ArrayList()
) : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, BackDataLossHandler, CallBackHandler {

    private lateinit var binding: DghDynamicFragmentBinding

    private var dghBackupStr:String? = null

    /**
     * Null until a backup string is stored; otherwise each call parses the string again, so
     * callers get a new object every time.
     */
    private fun getBackupObj(): DGHQuestionsRes? {
        return if (dghBackupStr == null) null else gson.fromJson(dghBackupStr, DGHQuestionsRes::class.java)
    }

    /**
     * isDataLoss reads this, so it must be assigned before any back handling runs.
     */
    lateinit var myContext: Context
    private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel> = arrayListOf()

    private val gson = Gson()
    private var updatedDghQuestionDetails = ArrayList<DghQuestionDetail>()

    private var dghAnswersList: ArrayList<DGHAnswers> = arrayListOf()

    /**
     * Null until a flow sets it, so it has three states, not two.
     */
    private var isMultipleDGHFlow :Boolean? = null

    /**
     * Returns true whenever answers exist, before the user has picked an option; going back then
     * happens only through onYes. With no answers it returns false and shows no dialog.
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
            // Returning true here means the dialog is open, not that the user agreed to leave.
            return true
        }
        return false
    }


    // Test hook: fills sample answers and runs the flow selected by actionId.
    fun unitTestInitiation(actionId:Int): Any {
        loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")
        val dghQuestionDetail = DghQuestionDetail()
        dghQuestionDetail.completed = false
        dghQuestionDetail.answered = false
        dghQuestionDetail.usersAnswer = "ABC"
        dghQuestionDetail.gender = "Male"
        val answers = DGHAnswers()
        answers.queIdOrGroupId = "1"
        answers.opusPolicy = "Y"
        answers.policyNum = "0324201873"
        answers.subQuestionId = "1"
        answers.questionType = "Y/N"
        answers.insuredPerson = "Test"
        answers.actualQues = "Test"
        answers.queIdOrGroupId = "1"
        answers.editableAnsVal = "ans"
        answers.radioApplicable = true
        answers.selectedRadioVal = true
        // Both sample answers use question id "1" but differ in policy, opusPolicy and the radio
        // flags, so one question is seeded with both a Y and an N policy.
        dghAnswersList.add(answers)


        val answers2 = DGHAnswers()
        answers2.queIdOrGroupId = "1"
        answers2.opusPolicy = "N"
        answers2.policyNum = "0329790473"
        answers2.subQuestionId = "1"
        answers2.questionType = "Y/N"
        answers2.insuredPerson = "Test"
        answers2.actualQues = "Test"
        answers2.queIdOrGroupId = "1"
        answers2.editableAnsVal = "ans"
        answers2.radioApplicable = false
        answers2.selectedRadioVal = false
        dghAnswersList.add(answers2)

        updatedDghQuestionDetails.add(dghQuestionDetail)
        // Every action runs after the two sample answers are added. Actions not listed here leave
        // them in place and return "".
        when (actionId) {
            1-> {
                return preparePayload()

            }
             2->{
                 isMultipleDGHFlow = true
                loadDGHStepperData("[{\"opusquestion_id\":[1,2],\"ngin_group\":[\"group1\"]},{\"opusquestion_id\":[3,4,5,6],\"ngin_group\":[\"group2\"]},{\"opusquestion_id\":[7],\"ngin_group\":[\"group4\",\"group5\"]},{\"opusquestion_id\":[9,10,11],\"ngin_group\":[\"group3\",\"group6\",\"group7\"]},{\"opusquestion_id\":[18,19,20,21],\"ngin_group\":[\"group8\"]}]")

             }
             // Reads binding, so the view must already be created.
             3->{
                 onClick(binding.buttonProceedToPay)
                 displayAlert("Please submit DGH for all insured persons", "Alert")
                 onProcessBtnClick()
                 proceedToValidate()

             }

             4 -> {
                 val dghQuestionDetail = DghQuestionDetail()
                 dghQuestionDetail.completed = false
                 dghQuestionDetail.answered = false
                 dghQuestionDetail.usersAnswer = "ABC"
                 dghQuestionDetail.gender = "Male"

                 val answers = DGHAnswers()
                 answers.queIdOrGroupId = "AWEAd"

                 dghAnswersList.add(answers)
                 updatedDghQuestionDetails.add(dghQuestionDetail)

                 loadPageData(updatedDghQuestionDetails)

                 itemClicked(dghQuestionDetail, answers, true)

             }

             5->{
                 val payPremiumPolicyList = PayPremiumPolicyList()
                 payPremiumPolicyList.policy_number = "ANCAIADA"
                 payPremiumPolicyList.status = "Yes"
                 // When policyList is null, this add is skipped.
                 policyList?.add(payPremiumPolicyList)

                 val dynamicStepperModelList = ArrayList<DynamicStepperModel>()
                 val dynamicStepperModel = DynamicStepperModel()
                 dynamicStepperModel.completed = false
                 val list = ArrayList<String>()
                 list.add("ABC")
                 dynamicStepperModel.itemsInStepper = list
                 dynamicStepperModelList.add(dynamicStepperModel)

                 loadDynamicStepper(dynamicStepperModelList)

                 dynamicStepperModel.itemsInStepper = list
                 updateStepperWithQuestions(dynamicStepperModelList)
                 isMultipleDGHFlow = true
                 val currentStepperData = getCurrentStepperData()

                 updateStepperPositionWithData(0)
                 stepperItemClicked(dynamicStepperModel,0)
                 return currentStepperData

             }

             6->{
                 val dynamicInsuredModel = DynamicInsuredModel()
                 dynamicInsuredModel.policyNumber = "ANCAIADA"
                 dynamicInsuredModel.insuredName = "ABC"
                 dynamicInsuredModel.inProgress = true
                 dynamicInsuredModel.completed = false
                 dynamicInsuredModel.gender = "Male"
                 dynamicInsuredModel.opusPol = "N"


                 dynamicInsuredListFinal.add(dynamicInsuredModel)

                 binding.dynamicInsuredPersons.scrollToPosition(0)

                 // The item is clicked before loadDynamicInsured runs, so the click sees the list
                 // before it is loaded.
                 insuredItemClicked(dynamicInsuredModel,0)

                 loadDynamicInsured(dynamicInsuredListFinal)
                 isMultipleDGHFlow = true
                 // The first result is discarded. Only the call made with isMultipleDGHFlow set to
                 // false is returned.
                 getGenderForCurrentUser()
                 isMultipleDGHFlow = false
                 return getGenderForCurrentUser()

             }

             7->{
                 // The seeded answers make the list non-empty, so this always shows the dialog.
                 // The returned value is ignored.
                 isDataLoss()
             }
        }
        return ""

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }
}
