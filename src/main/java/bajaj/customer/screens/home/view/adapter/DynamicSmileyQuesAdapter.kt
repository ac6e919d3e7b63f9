/*
 * Shows a list of feedback questions, one row each, and turns each row's widgets on or off based
 * on the question's logicalQuestionType and questionType. The widgets are a yes/no radio group, a
 * single radio option, a checkbox, a free-text field and two sets of referral contact fields. The
 * adapter holds the question list, the saved answers and a section index; updateQuestionSection
 * replaces all three and redraws, while updateAnswer replaces only the saved answers that later
 * binds read. On each bind a new SmileyAnswers is filled from the question, the row is restored
 * from the first matching saved answer, and that answer object goes to clickListener whenever the
 * user types, taps a radio button or toggles the checkbox. Two global flags in
 * AppConstants.Constants record whether a referral was chosen and whether the second contact block
 * was opened.
 */
package bajaj.customer.screens.home.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.home.model.SmileyQuestions
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Both lists are replaced by reference, not merged. clickListener gets the bound question, the
 * answer object built for that row, and a Boolean that every call here passes as true.
 */
class DynamicSmileyQuesAdapter(
    private var smileyQuestionDetailsList: ArrayList<SmileyQuestions>,
    private var smileyAnswers: ArrayList<SmileyAnswers>,
    private val clickListener: (SmileyQuestions, SmileyAnswers, Boolean) -> Unit
) :
    RecyclerView.Adapter<DynamicSmileyQuesAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in bindItems for string resources. RecyclerView creates a
     * holder before binding it, so the value is set by the time bindItems reads it.
     */
    lateinit var mContext: Context
    /**
     * While this is -1, bindItems hides every widget and returns before any listener is attached.
     * Any other value n is stored in answers as rating n + 1, so section 0 gives rating 1.
     */
    private var questionSection = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.smiley_questions_layout, parent, false)
        // Reassigned on every holder creation; the last parent's context is the one bindItems
        // uses.
        mContext = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is an inner class, so bindItems also reads smileyAnswers and questionSection
        // straight from the adapter.
        holder.bindItems(smileyQuestionDetailsList[position],clickListener)
        // Keeps this holder out of the recycle pool. Its views, with the listeners and text
        // watcher added in bindItems, are then not rebound to a different question.
        holder.setIsRecyclable(false)

    }

    override fun getItemCount(): Int {
        return smileyQuestionDetailsList.size
    }

    /**
     * The new lists are stored by reference, so later changes the caller makes to them show up in
     * getAllAnswers and in later binds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateQuestionSection(
        sectionNo: Int,
        updatedSmileyQuestionDetailsList: ArrayList<SmileyQuestions>,
        updatedSmileyAnswers: ArrayList<SmileyAnswers>
    ) {
        questionSection = sectionNo
        smileyQuestionDetailsList = updatedSmileyQuestionDetailsList
        smileyAnswers = updatedSmileyAnswers
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter. Rows already on screen keep their state; only later binds, and
     * the add-contact button check, read the new list.
     */
    fun updateAnswer(updatedSmileyAnswers: ArrayList<SmileyAnswers>) {
        smileyAnswers = updatedSmileyAnswers
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    fun getAllAnswers() : ArrayList<SmileyAnswers>{
        return smileyAnswers
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bindItems(
            smileyQuestions: SmileyQuestions,
            clickListener: (SmileyQuestions, SmileyAnswers, Boolean) -> Unit

        ) {
            // Only the setup below runs inside this try. Listener bodies run later, when the user
            // acts, so exceptions thrown there are not caught by this block.
            try {
                val radioGroupAns: RadioGroup = itemView.findViewById(R.id.radioGroupAns)
                val radioButtonWithDynamicOptions: RadioButton = itemView.findViewById(R.id.radioButtonWithDynamicOptions)
                val rbYes: RadioButton = itemView.findViewById(R.id.rbYesAns)
                val rbNo: RadioButton = itemView.findViewById(R.id.rbNoAns)
                val tilEditInput: TextInputLayout = itemView.findViewById(R.id.tilEditInput)
                val etEditInput: TextInputEditText = itemView.findViewById(R.id.etEditInput)
                val questionDesc: AppCompatTextView = itemView.findViewById(R.id.questionDescTV)
                val checkBoxForAns: AppCompatCheckBox = itemView.findViewById(R.id.checkBoxForAns)
                val includeContactQues: LinearLayoutCompat = itemView.findViewById(R.id.includeContactQues)
                val addContactDetails: LinearLayout = itemView.findViewById(R.id.addContactDetailsLLTwo)
                val btnAddOne: AppCompatButton = itemView.findViewById(R.id.btnAddOne)
                val etNameOne: TextInputEditText = itemView.findViewById(R.id.etNameOne)
                val etContactNumOne: TextInputEditText = itemView.findViewById(R.id.etContactNumOne)
                val etEmailOne: TextInputEditText = itemView.findViewById(R.id.etEmailOne)
                val etNameTwo: TextInputEditText = itemView.findViewById(R.id.etNameTwo)
                val etContactNumTwo: TextInputEditText = itemView.findViewById(R.id.etContactNumTwo)
                val etEmailTwo: TextInputEditText = itemView.findViewById(R.id.etEmailTwo)

                // Every optional widget starts hidden, so each bind shows only what the current
                // question's type asks for.
                radioGroupAns.visibility = View.GONE
                radioButtonWithDynamicOptions.visibility = View.GONE
                tilEditInput.visibility = View.GONE
                checkBoxForAns.visibility = View.GONE
                questionDesc.visibility = View.GONE
                includeContactQues.visibility = View.GONE
                addContactDetails.visibility = View.GONE
                // Returns before the answer object exists or any listener is set, so rows bound
                // with no section stay inert.
                if (questionSection == -1) return

                // One answer object per bind. Every listener below captures it, so each callback
                // from this row sends the same instance with its current fields.
                val answers = SmileyAnswers()


                // Saved answers whose question_id equals this question's. Only list[0] is used to
                // restore the row. A null question_id matches saved answers whose question_id is
                // also null.
                val list = smileyAnswers.filter {
                    it.question_id == smileyQuestions.question_id
                }

                // qID is always copied. The fields below are copied only when the question's value
                // is not null or blank.
                answers.apply {
                    qID = smileyQuestions.qId
                }

                // Shows the question text in bold only when it has content.
                if (!smileyQuestions.actualQues.isNullOrBlank()) {
                    questionDesc.visibility = View.VISIBLE
                    questionDesc.text = smileyQuestions.actualQues
                    if(smileyQuestions.questionType.isNullOrBlank()) {
                        questionDesc.setTypeface(null, Typeface.BOLD)
                    } else {
                        questionDesc.setTypeface(null, Typeface.BOLD)
                    }

                }




                // removeSuffix drops one trailing asterisk if there is one: "Answer*" becomes
                // "Answer", and a string without it stays the same.
                val enterYourAnswer = mContext.getString(R.string.enter_your_answer)
                val removeAsterisk = enterYourAnswer.removeSuffix("*")
                tilEditInput.hint = removeAsterisk
                if (!smileyQuestions.questionType.isNullOrBlank()) {
                    answers.apply {
                        questionType = smileyQuestions.questionType
                    }
                }
                if (!smileyQuestions.question_id.isNullOrBlank()) {
                    answers.apply {
                        question_id = smileyQuestions.question_id
                    }
                }
                if (!smileyQuestions.actualQues.isNullOrBlank()) {
                    answers.apply {
                        actualQues = smileyQuestions.actualQues
                    }
                }
                // The question's rating value is only checked for being present. The stored value
                // comes from the section, e.g. questionSection 2 stores 3.
                if (!smileyQuestions.rating.isNullOrBlank()) {
                    answers.apply {
                        rating = questionSection + 1
                    }
                }
                //radio input
                smileyQuestions.logicalQuestionType?.let { logicalQuestionType ->
                    if (logicalQuestionType.equals(mContext.getString(R.string.display_radio), ignoreCase = true) || logicalQuestionType.equals(
                            mContext.getString(R.string.display_input_and_radio), ignoreCase = true
                        )) {
                        // Used for display_radio and display_input_and_radio. A saved
                        // selectedRadioVal of true checks Yes and, for y_n_refer, opens the
                        // contact block. Any other saved value checks No. With no saved answer,
                        // neither button is checked.
                        radioGroupAns.visibility = View.VISIBLE
                        if (!list.isNullOrEmpty()) {
                            if (list[0].selectedRadioVal == true) {
                                rbYes.isChecked = true
                                rbNo.isChecked = false
                                if (smileyQuestions.questionType.equals("y_n_refer", ignoreCase = true)) {
                                    includeContactQues.visibility = View.VISIBLE
                                }
                            } else {
                                rbYes.isChecked = false
                                rbNo.isChecked = true
                            }
                        }
                    }
                }
                //radio only without input
                smileyQuestions.logicalQuestionType?.let { logicalQuestionType ->
                    if (logicalQuestionType.equals(mContext.getString(R.string.display_radio_button_only), ignoreCase = true)) {
                        // Radio-only mode: one radio button labelled with the question text takes
                        // the place of the description. It is checked whenever any saved answer
                        // exists for the question, whatever that answer holds.
                        radioGroupAns.visibility = View.GONE
                        //show up radio button
                        radioButtonWithDynamicOptions.visibility = View.VISIBLE
                        radioButtonWithDynamicOptions.text = smileyQuestions.actualQues
                        if (!list.isNullOrEmpty()) {
                           radioButtonWithDynamicOptions.isChecked = true
                        }
                        questionDesc.visibility = View.GONE
                    }
                }
                //checkbox
                smileyQuestions.logicalQuestionType?.let { logicalQuestionType ->
                    if (logicalQuestionType.equals(mContext.getString(R.string.display_checkbox), ignoreCase = true)) {
                        // The checkbox takes the question text as its label and is checked when a
                        // saved answer exists. With blank question text it stays visible with no
                        // label and no restored state.
                        checkBoxForAns.visibility = View.VISIBLE
                        if (!smileyQuestions.actualQues.isNullOrBlank()) {
                            questionDesc.visibility = View.GONE
                            checkBoxForAns.text = smileyQuestions.actualQues
                            if (!list.isNullOrEmpty()) {
                                checkBoxForAns.isChecked = true
                            }
                        }
                    }
                }
                // One watcher serves the free-text field and all six contact fields. Any change in
                // any of them writes the text into userAnswer and editableAnsVal. For y_n_refer,
                // it also copies the text into the contact field whose view has focus. A change in
                // an unfocused field, e.g. from code, sets only userAnswer and editableAnsVal.
                val textWatcher = object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        answers.apply {
                            userAnswer = s.toString()
                            editableAnsVal = s.toString()
                            // This callback dereferences logicalQuestionType and questionType with
                            // !!, so it expects both to be non-null for any row whose fields can
                            // change text.
                            if (smileyQuestions.logicalQuestionType!!.equals(
                                    mContext.getString(R.string.display_input), ignoreCase = true
                                )) {
                                if (!smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) {
                                    editableAnsVal = s.toString()
                                }
                            }
                            if (smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) {
                                if (etNameOne.hasFocus()) {
                                    name = s.toString()
                                }
                                if (etNameTwo.hasFocus()) {
                                    nameTwo = s.toString()
                                }
                                if (etContactNumOne.hasFocus()) {
                                    mobile = s.toString()
                                    // A failed check only puts an error on the field. The value is
                                    // still stored, and the listener is still called below.
                                    if (!Utility.isValidMobile(s.toString())) {
                                        etContactNumOne.error = "Please enter valid Mobile Number"
                                    }
                                }
                                if (etContactNumTwo.hasFocus()) {
                                    mobileTwo = s.toString()
                                    if (!Utility.isValidMobile(s.toString())) {
                                        etContactNumTwo.error = "Please enter valid Mobile Number"
                                    }
                                }
                                if (etEmailOne.hasFocus()) {
                                    email = s.toString()
                                    // Validation uses the trimmed text, but the untrimmed text is
                                    // stored in email.
                                    if (!AppConstants.EmailValidation.isValidEmail(s.toString().trim())) {
                                        etEmailOne.error = "Please enter valid Email Id"
                                    }
                                }
                                if (etEmailTwo.hasFocus()) {
                                    emailTwo = s.toString()
                                    if (!AppConstants.EmailValidation.isValidEmail(s.toString().trim())) {
                                        etEmailTwo.error = "Please enter valid Email Id"
                                    }
                                }

                            }

                        }
                        // Runs on every text change, so the caller gets the answer once per
                        // keystroke.
                        clickListener(smileyQuestions, answers, true)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                }
                // Attached before the restore below; that restore detaches the watcher around its
                // setText so it does not report a change.
                etEditInput.addTextChangedListener(textWatcher)

                // Each saved contact value is written with the watcher detached, so restoring does
                // not call clickListener. The restored values are therefore not copied into
                // answers; they reach it only when the user edits those fields. Blank saved values
                // leave a field untouched.
                if (!list.isNullOrEmpty()) {
                    etNameOne.removeTextChangedListener(textWatcher)
                    if (!list[0].name.isNullOrBlank()) {
                        etNameOne.setText(list[0].name)
                    }
                    etNameOne.addTextChangedListener(textWatcher)
                    etContactNumOne.removeTextChangedListener(textWatcher)
                    if (!list[0].mobile.isNullOrBlank()) {
                        etContactNumOne.setText(list[0].mobile)
                    }
                    etContactNumOne.addTextChangedListener(textWatcher)
                    etEmailOne.removeTextChangedListener(textWatcher)
                    if (!list[0].email.isNullOrBlank()) {
                        etEmailOne.setText(list[0].email)
                    }
                    etEmailOne.addTextChangedListener(textWatcher)

                    etNameTwo.removeTextChangedListener(textWatcher)
                    if (!list[0].nameTwo.isNullOrBlank()) {
                        etNameTwo.setText(list[0].nameTwo)
                    }
                    etNameTwo.addTextChangedListener(textWatcher)
                    etContactNumTwo.removeTextChangedListener(textWatcher)
                    if (!list[0].mobileTwo.isNullOrBlank()) {
                        etContactNumTwo.setText(list[0].mobileTwo)
                    }
                    etContactNumTwo.addTextChangedListener(textWatcher)
                    etEmailTwo.removeTextChangedListener(textWatcher)
                    if (!list[0].emailTwo.isNullOrBlank()) {
                        etEmailTwo.setText(list[0].emailTwo)
                    }
                    etEmailTwo.addTextChangedListener(textWatcher)
                } else {
                    etNameOne.addTextChangedListener(textWatcher)
                    etContactNumOne.addTextChangedListener(textWatcher)
                    etEmailOne.addTextChangedListener(textWatcher)
                    etNameTwo.addTextChangedListener(textWatcher)
                    etContactNumTwo.addTextChangedListener(textWatcher)
                    etEmailTwo.addTextChangedListener(textWatcher)
                }


                // The free-text field shows for display_input, and for display_input_and_radio
                // unless the question is y_n_refer. Because of &&, questionType!! runs only once
                // the first condition matches.
                smileyQuestions.logicalQuestionType?.let { logicalQuestionType ->
                    if (logicalQuestionType.equals(mContext.getString(R.string.display_input_and_radio), ignoreCase = true)
                        && !smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) {
                        tilEditInput.visibility = View.VISIBLE

                    } else if (logicalQuestionType.equals(mContext.getString(R.string.display_input), ignoreCase = true)) {
                        tilEditInput.visibility = View.VISIBLE
                    }
                }


                // Restores the earlier free-text answer with the watcher detached, so the caller
                // is not told of a change; answers.editableAnsVal stays unset until the user
                // types.
                if (!list.isNullOrEmpty()) {
                    if (!list[0].editableAnsVal.isNullOrBlank()) {
                        etEditInput.removeTextChangedListener(textWatcher)
                        etEditInput.setText(list[0].editableAnsVal)
                        etEditInput.addTextChangedListener(textWatcher)
                    }
                }
                // Reports the answer unchanged; selecting this option sets no field on answers.
                radioButtonWithDynamicOptions.setOnClickListener{
                    clickListener(smileyQuestions, answers,true)
                }
                // Yes marks the radio as applicable and selected before the type checks, so every
                // path below reports selectedRadioVal = true.
                rbYes.setOnClickListener {


                    answers.apply {
                        isRadioApplicable = true
                        selectedRadioVal = true
                    }

                    // For display_input_and_radio, this reveals the text field, refills it from
                    // text typed since this bind, reports the answer, and leaves the whole click
                    // handler. For y_n_refer, return@let leaves only this let block, so control
                    // falls through to the referral handling below.
                    smileyQuestions.logicalQuestionType?.let {lt->
                        if (lt.equals(mContext.getString(R.string.display_input_and_radio), ignoreCase = true)) {
                            if (smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) return@let

                            tilEditInput.visibility = View.VISIBLE
                            etEditInput.visibility = View.VISIBLE

                            // Detaching the watcher keeps setText from sending a second, identical
                            // update before the explicit clickListener call.
                            etEditInput.removeTextChangedListener(textWatcher)
                            etEditInput.setText(answers.editableAnsVal)
                            etEditInput.addTextChangedListener(textWatcher)

                            clickListener(smileyQuestions, answers, true)
                            return@setOnClickListener
                        }
                    }

                    // A Yes on a referral question sets the global flag and opens the contact
                    // block; the listener then gets the updated answer.
                    if(smileyQuestions.questionType!=null){
                        if (smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) {
                            AppConstants.Constants.YES_REFERRAL = true
                            includeContactQues.visibility = View.VISIBLE
                        }
                    }
                    clickListener(smileyQuestions, answers, true)
                }
                // Attached after the restore at the checkbox step, so setting isChecked there does
                // not run this handler. Removing and then adding the watcher leaves exactly one
                // copy of it on the text field.
                checkBoxForAns.setOnCheckedChangeListener { buttonView, isChecked ->
                    etEditInput.removeTextChangedListener(textWatcher)
                    etEditInput.addTextChangedListener(textWatcher)
                    // On check, text_check questions show the text field and other types hide it.
                    // On uncheck, text_check hides the field and clears it silently. answers
                    // itself is not changed here, so the caller gets it as it stands.
                    if (isChecked) {
                        // show the edit text box
                        if (smileyQuestions.questionType.equals("text_check", ignoreCase = true)) {
                            tilEditInput.visibility = View.VISIBLE
                        } else {
                            tilEditInput.visibility = View.GONE

                        }
                    } else {
                        // hide the edit text box
                        if (smileyQuestions.questionType.equals("text_check", ignoreCase = true)) {
                            tilEditInput.visibility = View.GONE
                            etEditInput.removeTextChangedListener(textWatcher)
                            etEditInput.setText("")
                            etEditInput.addTextChangedListener(textWatcher)
                        }
                    }
                    clickListener(smileyQuestions, answers, true)

                }


                // Checks the adapter-wide smileyAnswers, not this row's answers. The first entry
                // with a name or mobile decides the outcome. The second contact block opens, and
                // the flag turns true, only if that entry has both. Example: name "A" with a blank
                // mobile puts an error on the first mobile field and keeps the block hidden. Typed
                // values count only once they are in that list.
                btnAddOne.setOnClickListener {
                    AppConstants.Constants.YES_REFERRAL_ADDITIONAL = false
                    // The flag starts false on each tap and is set true only where the second
                    // block is shown.
                    if (!smileyAnswers.isNullOrEmpty()) {
                        val name = smileyAnswers.filter {
                            !it.name.isNullOrBlank() || !it.mobile.isNullOrBlank()
                        }
                        if (!name.isNullOrEmpty()) {
                            if (name[0].name.isNullOrBlank()) {
                                etNameOne.error = "Field cannot be empty"
                            }
                            if (name[0].mobile.isNullOrBlank()) {
                                etContactNumOne.error = "Field cannot be empty"

                            }
                                if (!name[0].name.isNullOrBlank()) {
                                    if (!name[0].mobile.isNullOrBlank()) {
                                        addContactDetails.visibility = View.VISIBLE
                                        AppConstants.Constants.YES_REFERRAL_ADDITIONAL = true

                                    } else {
                                        addContactDetails.visibility = View.GONE
                                    }
                                } else {
                                    addContactDetails.visibility = View.GONE
                                }

                        } else {
                            etNameOne.error = "Field cannot be empty"
                            etContactNumOne.error = "Field cannot be empty"
                            addContactDetails.visibility = View.GONE
                        }
                    } else {
                        etNameOne.error = "Field cannot be empty"
                        etContactNumOne.error = "Field cannot be empty"
                        addContactDetails.visibility = View.GONE
                    }
                }
                // No hides every follow-up widget, clears the question's usersAnswer, and marks
                // the radio as answered with false.
                rbNo.setOnClickListener {
                    tilEditInput.visibility=View.GONE
                    etEditInput.visibility=View.GONE
                    checkBoxForAns.visibility=View.GONE
                    includeContactQues.visibility = View.GONE
                    smileyQuestions.usersAnswer = ""

                    answers.apply {
                        isRadioApplicable = true
                        selectedRadioVal = false
                    }
                    // The watcher is still attached to these fields, so each clear can run
                    // onTextChanged and call clickListener, setting userAnswer and editableAnsVal
                    // to empty.
                    etNameOne.setText("")
                    etContactNumOne.setText("")
                    etEmailOne.setText("")
                    etNameTwo.setText("")
                    etContactNumTwo.setText("")
                    etEmailTwo.setText("")
                    // A No on a referral question clears the global referral flag before the final
                    // report.
                    if(smileyQuestions.questionType!=null){
                        if (smileyQuestions.questionType!!.equals("y_n_refer", ignoreCase = true)) {
                            AppConstants.Constants.YES_REFERRAL = false
                        }
                    }
                    clickListener(smileyQuestions, answers,true)
                }
            } catch (e: Exception) {
                // The stack trace is printed and the row stays as set up so far; listeners after
                // the failing step are not attached.
                e.printStackTrace()
            }

        }

    }


}
