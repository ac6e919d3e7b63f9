package bajaj.customer.screens.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.DynamicSmileyModel
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.home.model.SmileyQuestions
import bajaj.customer.screens.home.view.adapter.DynamicSmileyAdapter
import bajaj.customer.screens.home.view.adapter.DynamicSmileyQuesAdapter
import com.jetbrains.handson.mpp.mobile.models.Feedback
import kotlin.jvm.internal.Ref
import models.LogoutRes

class DialogUtility {
    companion object {
        /**
         * Returns a new instance on every call, so no lists, adapters or context are shared
         * between callers.
         */
        fun getInstance(): DialogUtility = DialogUtility()
    }

    private var utility: DialogUtility? = null
    var axis_ANNILogoutViewModel: LogoutViewModel? = null
    var axis_ANNISubmitViewModel: SubmitFeedbackViewModel? = null
    var tinyDB: TinyDB? = null

    private lateinit var smileyContext: Context
    private var dynamicSmileyAdapter: DynamicSmileyAdapter? = null
    /**
     * These lists are appended to and never cleared here, so they keep growing for as long as this
     * instance is reused.
     */
    private val dynamicSmileyModelList = ArrayList<DynamicSmileyModel>()
    private val smileyQuestionsList = ArrayList<SmileyQuestions>()
    /**
     * The same answer list is passed to every question adapter built here, so all of them and
     * quesItemClicked work on the same rows.
     */
    private val smileyAnswers = ArrayList<SmileyAnswers>()

    private lateinit var dynamicFeedbackRV: RecyclerView
    private lateinit var dynamicSmileyQuesAdapter: DynamicSmileyQuesAdapter

    /**
     * Any SUCCESS result hides progress, clears TinyDB and opens login, whatever status_code and
     * status contain. Every other status is ignored. smileyContext must already be set and must be
     * a MainActivity, or the casts throw.
     */
    private fun handleLogOutResource(utility: DialogUtility, tinyDB: TinyDB, result: Resource) {
        utility.run {
            when (result.status) {
                Status.SUCCESS -> {
                    // Assumes a successful Resource carries a LogoutRes; any other data type
                    // throws ClassCastException.
                    val response = result.data as LogoutRes
                    if ("200".equals(response.status_code.toString(), true)) {

                        if ("Success".equals(
                                response.status.toString(),
                                true
                            )
                        ) {
                            (smileyContext as MainActivity).showHideProgress(false)
                            tinyDB.clear()
                            NavUtil.navToLogin(smileyContext)
                        } else {
                            (smileyContext as MainActivity).showHideProgress(false)
                            tinyDB.clear()
                            NavUtil.navToLogin(smileyContext)
                        }
                    } else {
                        (smileyContext as MainActivity).showHideProgress(false)
                        tinyDB.clear()
                        NavUtil.navToLogin(smileyContext)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Shows a dialog that back and outside taps cannot dismiss; it closes only through its own
     * buttons.
     */
    fun customAlertForPolicyLoanContactDetails(
        myContext: Context,
        primaryMob: String,
        primaryEmail: String
    ) {
        val alertLayout = LayoutInflater.from(myContext)
            .inflate(R.layout.alert_policy_loan_contact, null)
        val builder = AlertDialog.Builder(myContext).setView(alertLayout)
        builder.setCancelable(false)
        // show() returns the dialog instance that the button handlers receive.
        val dialog = builder.show()

        val spannableStringBuilder = SpannableStringBuilder()
        if (primaryMob.isBlank() && primaryEmail.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).visibility = View.GONE
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).visibility = View.GONE
            spannableStringBuilder.append("Your mobile number/email ID is not updated in our system. It is mandatory to register mobile number and email ID before proceeding with policy loan.")
        } else {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).visibility = View.VISIBLE
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).visibility = View.VISIBLE
            spannableStringBuilder.append("Please verify the Mobile Number & email ID")
        }
        alertLayout.findViewById<AppCompatTextView>(R.id.tvVerifyEmail).text =
            spannableStringBuilder
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).apply {
            text = primaryMob.ifBlank {
                "Mobile No Not Available"
            }
        }
        // A blank value shows placeholder text and disables its box, so it can never add to the
        // counter. With both blank, Continue can never be enabled and only Update works.
        if (primaryMob.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).isEnabled = false
        }
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).apply {
            text = primaryEmail.ifBlank {
                "Email ID Not Available"
            }
        }
        if (primaryEmail.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).isEnabled = false
        }
        // IntRef gives both checkbox listeners one shared count of ticked boxes. Ticking both
        // gives 2, unticking one gives 1 and Continue stays enabled, unticking the other gives 0
        // and it is disabled.
        var quesSelectCounter = Ref.IntRef()
        // Continue starts dimmed and unclickable because no box is ticked when the dialog opens.
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha = 0.5f
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled = false
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable = false
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    quesSelectCounter.element++
                } else {
                    quesSelectCounter.element--
                }
                if (quesSelectCounter.element > 0) {
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha =
                        1f
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled =
                        true
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable =
                        true
                } else {
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha =
                        0.5f
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled =
                        false
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable =
                        false
                }
            }
        // Mobile ticks go through contactMobileCheckedChanged with the same counter and layout, so
        // both boxes drive the one Continue state.
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                contactMobileCheckedChanged(quesSelectCounter, alertLayout, buttonView,isChecked)
            }
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogUpdateButton)
            .setOnClickListener {
                contactUpdateClicked(dialog, myContext, it)
            }
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton)
            .setOnClickListener {
                contactContinueClicked(dialog, it)
            }
    }

    private fun quesItemClicked(item: SmileyQuestions, itemPosAns: SmileyAnswers, checked: Boolean) {
        // For text_area, the row's value wins over typed text, and error flags a blank entry.
        // optionValue keeps the text only when the hint contains the "please specify" string;
        // otherwise it is emptied.
        if (item.questionType.equals("text_area", true)) {
            item.usersAnswer =
                itemPosAns.ans.value.ifBlank { itemPosAns.ans.text.toString().trim() }
            item.error = itemPosAns.ans.text.toString().trim().isBlank()
            item.otherTxtBox = false
            if (itemPosAns.ans.hint.toString().contains(smileyContext.getString(R.string.enter_other_please_specify))) {
                item.optionValue = itemPosAns.ans.text.toString().trim()
            } else {
                item.optionValue = ""
            }
        } else if (item.questionType.equals("radio_btn", true)) {

            item.optionValue = ""
            item.usersAnswer =
                itemPosAns.ans.text.toString().trim()
            item.error = false
        } else if (item.questionType.equals("check_box", true)) {

            item.optionValue = ""
            item.usersAnswer =
                itemPosAns.ans.text.toString().trim()
            item.error = false
        } else {

            // error is first set from blank text; each matched branch below resets it to false.
            item.error = itemPosAns.ans.text.toString().trim().isBlank()
            smileyContext.run {
                when (itemPosAns.ans.text.toString().trim()) {
                    "Yes" -> {
                        item.optionValue = ""
                        item.usersAnswer =
                            itemPosAns.ans.text.toString().trim()
                        item.error = false
                        item.otherTxtBox = false
                    }
                    "No" -> {
                        item.optionValue = ""
                        item.usersAnswer =
                            itemPosAns.ans.text.toString().trim()
                        item.error = false
                        item.otherTxtBox = false
                    }
                    "Others, Please Specify" -> {
                        // Choosing "Others, Please Specify" keeps its value as optionValue and
                        // opens the extra text box.
                        item.optionValue = itemPosAns.ans.value
                        item.usersAnswer =
                            itemPosAns.ans.text.toString().trim()
                        item.error = false
                        item.otherTxtBox = true
                    }
                    else -> {
                        // A hint containing the type_here string marks a free-text row, which
                        // keeps the extra text box open.
                        if (itemPosAns.ans.value.isNotBlank()) {
                            item.otherTxtBox = false
                            if (itemPosAns.ans.hint.toString().contains(
                                    smileyContext.getString(R.string.type_here)
                                )
                            ) {

                                // When the chosen value differs from the stored answer, every
                                // answer row with the same qId is emptied, so text typed under an
                                // earlier choice does not carry over. Lines further down then set
                                // optionValue and usersAnswer again whatever this test decided.
                                if (item.usersAnswer != itemPosAns.ans.value) {
                                    item.optionValue = itemPosAns.ans.value
                                    smileyAnswers.forEach { ans1 ->
                                        if (ans1.qId == itemPosAns.qId) {
                                            ans1.ans.setText("")
                                        }
                                    }
                                }
                                item.usersAnswer =
                                    itemPosAns.ans.text.toString().trim()
                                item.otherTxtBox = true
                            } else {
                                item.otherTxtBox = false
                            }
                            item.optionValue = itemPosAns.ans.value
                            item.usersAnswer =
                                itemPosAns.ans.text.toString().trim()
                            item.error = false
                        } else {
                            if (item.usersAnswer != itemPosAns.ans.value) {
                                item.optionValue = itemPosAns.ans.value
                                smileyAnswers.forEach { ans1 ->
                                    if (ans1.qId == itemPosAns.qId) {
                                        ans1.ans.setText("")
                                    }
                                }
                            }
                            item.usersAnswer =
                                itemPosAns.ans.text.toString().trim()
                            item.otherTxtBox = true
                            item.error = false
                        }
                    }
                }
            }
            // This final step overwrites usersAnswer for every type other than text_area,
            // radio_btn and check_box. If the row's text or value is empty, or the value equals
            // its hint ignoring case, the answer becomes "Yes" or "No" from the checked flag.
            // Otherwise it becomes the value. For example, an empty text with checked true gives
            // "Yes".
            if (itemPosAns.ans.text.toString().trim().isEmpty()
                || itemPosAns.ans.value.isEmpty() || itemPosAns.ans.value.toLowerCase()
                    .equals(itemPosAns.ans.hint.toString().toLowerCase())
            ) {
                smileyContext.run {
                    if (checked)
                        item.usersAnswer = "Yes"
                    else
                        item.usersAnswer = "No"
                }

            } else {
                item.usersAnswer = itemPosAns.ans.value
            }
        }
    }


    /**
     * Matches the tapped item by text, not by pos, and stops at the first match. Toggling it and
     * clearing every other selected smiley keeps at most one selected; tapping the selected one
     * again leaves none.
     */
    private fun smileyItemClicked(item: DynamicSmileyModel, pos: Int) {
        for ((index, dynamicSmiley) in dynamicSmileyModelList.withIndex()) {
            if (item.text == dynamicSmiley.text) {
                dynamicSmileyModelList[index].apply {
                    completed = !completed
                }
                dynamicSmileyAdapter!!.notifyItemChanged(index)

                for (loop in dynamicSmileyModelList.indices) {
                    dynamicSmileyModelList[loop].apply {
                        if (completed && loop != index) {
                            completed = !completed
                            dynamicSmileyAdapter!!.notifyItemChanged(loop)
                        }
                    }
                }

                // Every tap starts from a reset: text fields are hidden and all display_none
                // questions are deactivated. The branch below then reactivates only the ones
                // matching the tapped position. Questions of other logical types keep whatever
                // isActive they had.
                showHideAnswerTextFields(false)
                smileyQuestionsList.forEach { smileyQue ->
                    if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                        smileyQue.isActive = false
                    }
                }
                // Index 0..4 maps to ratingsTwo..ratingsSix, so this depends on the order in which
                // displaySmiley adds the five smileys.
                when (index) {
                    0 // ratings 2 .....Very Poor
                    -> {
                        showHideAnswerTextFields(true)
                        // A question is reactivated when one entry of its comma-separated rating
                        // exactly equals ratingsTwo. The entries are not trimmed, so " 3" never
                        // equals "3". An empty rating leaves the question inactive, and a null one
                        // throws at the !! below.
                        smileyQuestionsList.forEach { smileyQue ->
                            if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                                var strArray: List<String>? = null
                                if (smileyQue.rating!!.isNotEmpty()) {
                                    strArray = smileyQue.rating!!.split(",")
                                }
                                strArray?.forEach { rate ->
                                    if (rate == ratingsTwo) {
                                        smileyQue.isActive = true
                                    }
                                }
                            }
                        }
                    }
                    1 // ratings 3
                    -> {
                        showHideAnswerTextFields(true)
                        smileyQuestionsList.forEach { smileyQue ->
                            if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                                var strArray: List<String>? = null
                                if (smileyQue.rating!!.isNotEmpty()) {
                                    strArray = smileyQue.rating!!.split(",")
                                }
                                strArray?.forEach { rate ->
                                    if (rate == ratingsThree) {
                                        smileyQue.isActive = true
                                    }
                                }
                            }
                        }
                    }
                    2 // ratings 4
                    -> {
                        showHideAnswerTextFields(true)
                        smileyQuestionsList.forEach { smileyQue ->
                            if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                                var strArray: List<String>? = null
                                if (smileyQue.rating!!.isNotEmpty()) {
                                    strArray = smileyQue.rating!!.split(",")
                                }
                                strArray?.forEach { rate ->
                                    if (rate == ratingsFour) {
                                        smileyQue.isActive = true
                                    }
                                }
                            }
                        }
                    }
                    3 // ratings 5
                    -> {
                        showHideAnswerTextFields(true)
                        smileyQuestionsList.forEach { smileyQue ->
                            if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                                var strArray: List<String>? = null
                                if (smileyQue.rating!!.isNotEmpty()) {
                                    strArray = smileyQue.rating!!.split(",")
                                }
                                strArray?.forEach { rate ->
                                    if (rate == ratingsFive) {
                                        smileyQue.isActive = true
                                    }
                                }
                            }
                        }
                    }
                    4 // ratings 6
                    -> {
                        showHideAnswerTextFields(true)
                        smileyQuestionsList.forEach { smileyQue ->
                            if (smileyQue.logicalQuestionType == smileyContext.getString(R.string.display_none)) {
                                var strArray: List<String>? = null
                                if (smileyQue.rating!!.isNotEmpty()) {
                                    strArray = smileyQue.rating!!.split(",")
                                }
                                strArray?.forEach { rate ->
                                    if (rate == ratingsSix) {
                                        smileyQue.isActive = true
                                    }
                                }
                            }
                        }
                    }
                }

                val smileyQuestionsRVAnsList = ArrayList<SmileyQuestions>()
                smileyQuestionsList.forEach {
                    // A null isActive counts as inactive.
                    if (it.isActive != null && it.isActive!!) {
                        smileyQuestionsRVAnsList.add(it)
                    }
                }

                // qId is renumbered 0..n-1 in display order, because answer rows are matched to
                // their question by qId. The entries in smileyQuestionsList keep the qId given in
                // loadQuesData.
                val updatedList = smileyQuestionsRVAnsList.mapIndexed { index, questions ->
                    questions.copy(qId=index)
                }

                // smileyAnswers is cleared only when no question is active; otherwise the existing
                // answer rows go to the new adapter unchanged.
                if (updatedList.isEmpty()) {
                    dynamicFeedbackRV.visibility = View.GONE
                    smileyAnswers.clear()
                } else {
                    dynamicFeedbackRV.visibility = View.VISIBLE
                }
                // Each tap builds a new adapter that replaces the previous one.
                dynamicSmileyQuesAdapter =
                    DynamicSmileyQuesAdapter(
                        ArrayList(updatedList),
                        smileyAnswers
                    ) { feedbackQues, feedbackAns, checked ->
                        quesItemClicked(
                            feedbackQues,
                            feedbackAns,
                            checked
                        )
                    }
                dynamicFeedbackRV.adapter = dynamicSmileyQuesAdapter
                break
            }
        }
    }


    /**
     * Questions are loaded before the smileys are built. Exceptions are printed and swallowed,
     * which can leave the RecyclerViews partly set up.
     */
    private fun displaySmiley(
        dynamicStarRatingsRV: RecyclerView,
        activity: Context,
        feedbackQueRes: java.util.ArrayList<Feedback>? = null
    ) {
        try {
            if (feedbackQueRes != null) {
                loadQuesData(feedbackQueRes, activity)
            }
            dynamicStarRatingsRV.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
            // The list index of each smiley must match posSmiley, because smileyItemClicked uses
            // the index to pick the rating.
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    completed = false,
                    image = R.drawable.ic_smili_01,
                    text = activity.getString(R.string.very_poor),
                    posSmiley = 0
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    completed = false,
                    image = R.drawable.ic_smili_02,
                    text = activity.getString(R.string.poor),
                    posSmiley = 1
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    completed = false,
                    image = R.drawable.ic_smili_03,
                    text = activity.getString(R.string.neutral),
                    posSmiley = 2
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    completed = false,
                    image = R.drawable.ic_smili_04,
                    text = activity.getString(R.string.good),
                    posSmiley = 3
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    completed = false,
                    image = R.drawable.ic_smili_05,
                    text = activity.getString(R.string.very_good),
                    posSmiley = 4
                )
            )
            // The first smiley starts out selected
            if (dynamicSmileyModelList.isNotEmpty()) {
                dynamicSmileyModelList[0].completed = true
            }

            dynamicSmileyAdapter = DynamicSmileyAdapter(
                dynamicSmileyModelList,
                0
            ) { item, pos -> smileyItemClicked(item, pos) }
            dynamicStarRatingsRV.adapter = dynamicSmileyAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds SmileyQuestions in response order with qId 0, 1, 2… and maps question_type to a
     * logical type, ignoring case. Any type not listed leaves logicalQuestionType unset.
     */
    private fun loadQuesData(
        feedbackQueRes: ArrayList<Feedback>,
        mContext: Context
    ) {
        try {
            (smileyContext as MainActivity).showHideProgress(true)
            if (feedbackQueRes.isNotEmpty()) {
                var i = 0
                dynamicFeedbackRV.layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.VERTICAL, false
                )
                feedbackQueRes.forEach { feedbackQue ->
                    val questions = SmileyQuestions()
                    // The post-increment gives the first question qId 0.
                    questions.qId = i++
                    questions.question_id = feedbackQue.question_id
                    questions.actualQues = feedbackQue.question_details
                    questions.question = feedbackQue.question_details
                    questions.questionType = feedbackQue.question_type
                    questions.rating = feedbackQue.rating
                    if (feedbackQue.question_type.equals("radio_btn", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_radio_button_only)
                    } else if (feedbackQue.question_type.equals("check_box", true) || feedbackQue.question_type.equals("text_check", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_checkbox)
                    } else if (feedbackQue.question_type.equals("text_area", true)) {
                        questions.logicalQuestionType = mContext.getString(R.string.display_input)
                    } else if (feedbackQue.question_type.equals("y_n_refer", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_input_and_radio)
                    } else if (feedbackQue.question_type.equals("y_n_cross_selling", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_radio)
                    } else if (feedbackQue.question_type.equals("y_n_refer", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_contact)
                    }
                    questions.usersAnswer = feedbackQue.module
                    smileyQuestionsList.add(questions)
                }

                // Keep only the questions whose rating list includes "0"
                var smileyQuestionsRVAnsList = smileyQuestionsList.filter {
                    it.rating?.split(",")!!.toTypedArray().contains(
                        "0"
                    )
                }.sortedWith(compareBy { it.rating })

                // Add all the elements of filtered to the new ArrayList
                val mutableList: ArrayList<SmileyQuestions> = ArrayList()
                mutableList.addAll(smileyQuestionsRVAnsList)

                dynamicSmileyQuesAdapter =
                    DynamicSmileyQuesAdapter(
                        mutableList,
                        smileyAnswers
                    ) { feedbackQues, feedbackAns, checked ->
                        quesItemClicked(
                            feedbackQues,
                            feedbackAns,
                            checked
                        )
                    }
                dynamicFeedbackRV.adapter = dynamicSmileyQuesAdapter

                (smileyContext as MainActivity).showHideProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (smileyContext as MainActivity).showHideProgress(false)
        }
    }
}
