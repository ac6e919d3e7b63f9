/*
 * Renders a list of DGH questions as RecyclerView rows and picks, from each question's
 * questionType, which inputs a row shows: a yes/no radio group, a free-text or numeric answer
 * field, country and city fields, arrival and departure date pickers and a days field. The host
 * supplies the question list, the stored DGHAnswers list and a callback, and updateQuestionSection
 * or updatePolicyDetails replace that state and rebind every row. bindItems resolves one
 * DGHAnswers object per row, reusing a stored one for the same question and policy when it exists,
 * and stamps it with the question's ids and the current policy fields. The row's text watchers,
 * date picks and radio clicks then write into that object and hand it back through the callback. A
 * stored object is changed in place, so getAllAnswers reflects the edits, while a freshly created
 * one reaches the host only through the callback.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.FilterToDisableEmoji
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.OnDateSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

/**
 * Both lists are vars so updateQuestionSection can swap them. clickListener receives the question,
 * the answer object being edited and a Boolean. The Boolean is false when a text watcher fires and
 * true when a radio button is clicked or a date is picked.
 */
class DGHDynamicQuestionAdapter(
    private var dghQuestionDetailList: ArrayList<DghQuestionDetail>,
    private var dghAnswers: ArrayList<DGHAnswers>,
    private val clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit
) :
    RecyclerView.Adapter<DGHDynamicQuestionAdapter.ViewHolder>() {

    private var questionSection = ArrayList<String>()

    /**
     * These stay null until updatePolicyDetails runs. While policyNumber is null, the answer
     * lookup in bindItems cannot match a stored answer that carries a policy number, so such rows
     * start from a fresh DGHAnswers. The null checks in bindItems also leave these fields off the
     * answer object.
     */
    private var policyNumber: String? = null
    private var insuredPersonName: String? = null
    private var partyReferenceId: String? = null
    private var isOpusPolicy: String? = null


    /**
     * Assigned in onCreateViewHolder and read throughout bindItems for string resources and for
     * the date picker dialogs. RecyclerView creates a holder before it binds one, so the field is
     * set before first use. It holds the parent context of the most recently created row.
     */
    lateinit var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dgh_questions_layout, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(dghQuestionDetailList[position], clickListener)
        // Each bind adds new TextWatchers to the row's fields, so this keeps the holder out of the
        // recycled pool. Without it, a row's views could be handed to another question while still
        // carrying watchers that write into the previous question's answer object.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return dghQuestionDetailList.size
    }

    /**
     * Stores the caller's list instances as they are, not copies, and then rebinds every row.
     * After this call getAllAnswers returns updatedDGHAnswers, and rows look up stored answers in
     * that list on their next bind.
     */
    fun updateQuestionSection(
        sectionNo: ArrayList<String>,
        updatedDghQuestionDetailList: ArrayList<DghQuestionDetail>,
        updatedDGHAnswers: ArrayList<DGHAnswers>,
    ) {
        this.questionSection = sectionNo
        this.dghQuestionDetailList = updatedDghQuestionDetailList
        this.dghAnswers = updatedDGHAnswers
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list. Rows bound to a stored answer mutate its elements in place,
     * so the caller sees those edits without any further call. Answers created fresh during
     * binding are not added to this list here.
     */
    fun getAllAnswers(): ArrayList<DGHAnswers> {
        return dghAnswers
    }

    /**
     * All four values are stamped onto every answer object built in bindItems, and policyNumber
     * also selects which stored answer a row reuses. notifyDataSetChanged rebinds the rows so they
     * pick up the new policy right away.
     */
    fun updatePolicyDetails(
        policyNo: String,
        personName: String,
        isOpusPol: String,
        partyReferenceIdVal: String
    ) {
        this.policyNumber = policyNo
        this.insuredPersonName = personName
        this.partyReferenceId = partyReferenceIdVal
        this.isOpusPolicy = isOpusPol
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bindItems can read the adapter's dghAnswers, policy fields and mContext
     * directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Works as a fixed sequence of blocks: hide every input, resolve the answer object, build
         * the watchers, then apply one block per question-type family. Later blocks can override
         * the visibility set by earlier ones, so moving a block changes what a row shows. Click
         * listeners are replaced on each bind, while text watchers only stay single because each
         * one is removed before it is re-added.
         */
        fun bindItems(
            dghQuestionDetail: DghQuestionDetail,
            clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit
        ) {
            // Everything below runs inside this try. An exception stops binding at that point,
            // prints its stack trace and leaves the row with whatever views and listeners were set
            // before it.
            try {
                val textViewQuestion = itemView.findViewById<TextView>(R.id.textViewQuestionDGH)
                val group = itemView.findViewById<RadioGroup>(R.id.radioGroupDGH)
                val rbYes = itemView.findViewById<RadioButton>(R.id.rbYes)
                val rbNo = itemView.findViewById<RadioButton>(R.id.rbNo)

                val tilDGH = itemView.findViewById<TextInputLayout>(R.id.tilDGH)
                //extra modal
                val tilDGHExtra = itemView.findViewById<TextInputLayout>(R.id.tilDGHExtra)

                val editTextDGH = itemView.findViewById<TextInputEditText>(R.id.editTextDGH)
                //extra modal
                val editTextDGHExtra =
                    itemView.findViewById<TextInputEditText>(R.id.editTextDGHExtra)

                val tilDatePicker = itemView.findViewById<TextInputLayout>(R.id.tilDatePicker)
                //extra modal
                val tilDatePickerExtra =
                    itemView.findViewById<TextInputLayout>(R.id.tilDatePickerExtra)
                val editTextDatePicker =
                    itemView.findViewById<TextInputEditText>(R.id.editTextDatePicker)
                //extra modal
                val editTextDatePickerExtra =
                    itemView.findViewById<TextInputEditText>(R.id.editTextDatePickerExtra)
                //extra modal

                val tilDGHNoOfDays = itemView.findViewById<TextInputLayout>(R.id.tilDGHNoOfDays)
                val editTextDGHNoOfDays =
                    itemView.findViewById<TextInputEditText>(R.id.editTextDGHNoOfDays)

                // Starts with every input hidden, so only the type-specific blocks below make
                // fields visible. A type that no block matches shows just the question text.
                group.visibility = View.GONE
                tilDGH.visibility = View.GONE
                //extra modal
                tilDGHExtra.visibility = View.GONE

                tilDatePicker.visibility = View.GONE
                //extra modal
                tilDatePickerExtra.visibility = View.GONE

                tilDGHNoOfDays.visibility = View.GONE
                // Starts as a new default answer and is replaced only when the lookup below finds
                // a stored answer. Every listener in this row closes over whichever object ends up
                // here.
                var dghAnswerData = DGHAnswers()
                // A new object on every bind. The watchers and pickers fill it from the current
                // inputs and assign it to dghAnswerData.newRequiredAns, replacing any stored one.
                // Restoring fields therefore has to read dghAnswerData.newRequiredAns before any
                // watcher fires.
                val newRequiredAnsData = NewRequiredAns()

                // Reuse the stored answer for this question and policy, if there is one
                val partyRefId = dghAnswers.filter {
                    // First filter: the stored actualQues must equal the question text, ignoring
                    // case. For example, a stored "Any travel abroad?" matches a question "ANY
                    // TRAVEL ABROAD?".
                    it.actualQues.equals(
                        dghQuestionDetail.question,
                        true
                    )
                }
                if (partyRefId.isNotEmpty()) {
                    // Second filter: within those matches, the stored policyNum must equal the
                    // current policyNumber, ignoring case. The same question can therefore hold
                    // separate answers for each policy in one list.
                    val filteredSection = partyRefId.filter {
                        it.policyNum
                            .equals(policyNumber, true
                            )
                    }

                    // Third filter: compares both policy numbers after trimming.
                    if (filteredSection.isNotEmpty()) {
                        val finalFilteredSection =
                            filteredSection.filter { it.policyNum.toString().trim().equals(policyNumber.toString().trim().toString(), true
                            )
                            }

                        if (finalFilteredSection.isNotEmpty()){
                            // When several stored answers pass all filters, only the first one in
                            // list order is reused.
                            dghAnswerData = finalFilteredSection[0]
                        }
                    }
                }

                // A blank qId such as " " is stored as null rather than kept as is.
                dghAnswerData.qID = if (!dghQuestionDetail.qId.isNullOrBlank()) {
                    dghQuestionDetail.qId
                } else null

                // Uses questionGroup when id is null or blank. Many restore steps below require
                // queIdOrGroupId to be non-blank, so a question with neither value shows empty
                // inputs even when a matching stored answer exists.
                dghAnswerData.queIdOrGroupId = if(!dghQuestionDetail.id.isNullOrBlank()){
                    dghQuestionDetail.id
                } else dghQuestionDetail.questionGroup


                // Copied only when the question's list is non-empty, so an empty list leaves any
                // stored possibleAnswer in place.
                if (dghQuestionDetail.possibleAnswer != null && !dghQuestionDetail.possibleAnswer
                        .isNullOrEmpty()
                ) {
                    dghAnswerData.possibleAnswer = dghQuestionDetail.possibleAnswer
                }

                if (dghQuestionDetail.questionType != null) {
                    dghAnswerData.questionType = dghQuestionDetail.questionType
                }

                if (dghQuestionDetail.sub_question_id != null) {
                    dghAnswerData.subQuestionId = dghQuestionDetail.sub_question_id
                }

                // Each policy field is copied only when updatePolicyDetails has set it, so an
                // unset value leaves the stored one unchanged.
                if (insuredPersonName != null)  {
                    dghAnswerData.insuredPerson = insuredPersonName!!
                }

                if (policyNumber != null)  {
                    dghAnswerData.policyNum = policyNumber!!
                }

                if (isOpusPolicy != null)  {
                    dghAnswerData.isOpusPolicy = isOpusPolicy!!
                }

                // Keeps the answer (or country) field in sync with the stored answer
                val onTextChangedListener = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Runs after every change to the answer field, including setText calls made
                    // while this watcher is attached. It copies the raw text to editableAnsVal,
                    // rebuilds newRequiredAnsData from all five inputs whether or not they are
                    // visible, and reports with false.
                    override fun afterTextChanged(s: Editable?) {
                        dghAnswerData.editableAnsVal = editTextDGH.text.toString()

                        newRequiredAnsData.setCountry(editTextDGH.text.toString())
                        newRequiredAnsData.setCity(editTextDGHExtra.text.toString())
                        newRequiredAnsData.setArrivalDate(editTextDatePicker.text.toString())
                        newRequiredAnsData.setDepartureDate(editTextDatePickerExtra.text.toString())
                        // When the days field is visible, its text overwrites the departure date
                        // just taken from the departure picker. For example, an empty departure
                        // picker with "10" in the days field gives departureDate "10".
                        if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                            newRequiredAnsData.setDepartureDate(editTextDGHNoOfDays.text.toString())
                        }

                        dghAnswerData.newRequiredAns = newRequiredAnsData

                        clickListener(dghQuestionDetail, dghAnswerData, false)
                    }
                }

                // Keeps the city field in sync with the stored answer
                val onTextChangedListenerExtra = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Runs after each change to the city field. It rebuilds the same five values
                    // as the answer watcher but leaves editableAnsVal untouched, then reports with
                    // false.
                    override fun afterTextChanged(s: Editable?) {
                        newRequiredAnsData.setCity(editTextDGHExtra.text.toString())
                        newRequiredAnsData.setCountry(editTextDGH.text.toString())
                        newRequiredAnsData.setArrivalDate(editTextDatePicker.text.toString())
                        newRequiredAnsData.setDepartureDate(editTextDatePickerExtra.text.toString())
                        if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                            newRequiredAnsData.setDepartureDate(editTextDGHNoOfDays.text.toString())
                        }

                        dghAnswerData.newRequiredAns = newRequiredAnsData

                        clickListener(dghQuestionDetail, dghAnswerData, false)
                    }
                }

                // Keeps the number of days field in sync with the stored answer
                val onTextChangedListenerForNoOfDays = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Runs after each change to the days field. It rebuilds the same five values,
                    // which places the days text into departureDate because this field is visible
                    // whenever the user can edit it.
                    override fun afterTextChanged(s: Editable?) {
                        newRequiredAnsData.setCity(editTextDGHExtra.text.toString())
                        newRequiredAnsData.setCountry(editTextDGH.text.toString())
                        newRequiredAnsData.setArrivalDate(editTextDatePicker.text.toString())
                        newRequiredAnsData.setDepartureDate(editTextDatePickerExtra.text.toString())
                        if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                            newRequiredAnsData.setDepartureDate(editTextDGHNoOfDays.text.toString())
                        }

                        dghAnswerData.newRequiredAns = newRequiredAnsData

                        clickListener(dghQuestionDetail, dghAnswerData, false)
                    }
                }

                // Attached before any type block runs, so the days field starts every bind with
                // this watcher. Later blocks remove it before calling setText and add it back,
                // which keeps it registered once.
                editTextDGHNoOfDays.addTextChangedListener(onTextChangedListenerForNoOfDays)

                if (!dghQuestionDetail.question.isNullOrBlank()) {
                    textViewQuestion.text = dghQuestionDetail.question
                    editTextDGH.hint = mContext.getString(R.string.enter_your_answer)

                    // Saves the displayed question text on the answer so the lookup at the top of
                    // bindItems matches this same object on later binds.
                    dghAnswerData.actualQues = dghQuestionDetail.question
                    editTextDGHExtra.hint = mContext.getString(R.string.city) + "*"
                }


                // Seven yes/no-style types show the radio group: y_or_n, y_or_n_text,
                // y_or_n_text_past, y_or_n_text_future, past_date_opus, future_date_opus and
                // y_or_n_date. All comparisons ignore case against the string resources.
                if ((dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                        .equals(
                            mContext.getString(R.string.y_or_n),
                            true
                        ) || dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_text), true)
                                || (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_text_past), true))
                                || (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_text_future), true))
                                || (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.past_date_opus), true))
                                || (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.future_date_opus), true))
                                || (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_date), true))
                            )
                ) {
                    group.visibility = View.VISIBLE
                    // Restores the stored choice. An answer marked applicable with Yes re-checks
                    // Yes and reopens that type's follow-up inputs, while an answer marked
                    // applicable with No only re-checks No.
                    if (dghAnswerData.isRadioApplicable!! && dghAnswerData.selectedRadioVal!!) {
                        group.findViewById<RadioButton>(R.id.rbYes).isChecked = true

                        // Matches the six follow-up types, which are every radio type except plain
                        // y_or_n, and only when queIdOrGroupId is non-blank. The answer field then
                        // shows editableAnsVal.
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            (dghAnswerData.questionType
                                .equals(mContext.getString(R.string.y_or_n_text), true) ||
                                    (!dghAnswerData.queIdOrGroupId.isNullOrBlank() && dghAnswerData.questionType!!.equals(
                                        mContext.getString(R.string.y_or_n_text_past),
                                        true
                                    )) ||
                                    (!dghAnswerData.queIdOrGroupId.isNullOrBlank() && dghAnswerData.questionType!!.equals(
                                        mContext.getString(R.string.y_or_n_text_future),
                                        true
                                    ))) ||
                            (!dghAnswerData.queIdOrGroupId
                                .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                                mContext.getString(R.string.past_date_opus),
                                true
                            )) ||
                            (!dghAnswerData.queIdOrGroupId
                                .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                                mContext.getString(R.string.future_date_opus),
                                true
                            )) ||
                            (!dghAnswerData.queIdOrGroupId
                                .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                                mContext.getString(R.string.y_or_n_date),
                                true
                            ))
                        ) {
                            tilDGH.visibility = View.VISIBLE
                            // The watcher is removed around the restoring setText so that filling
                            // the field from stored data does not run afterTextChanged and call
                            // clickListener during binding.
                            editTextDGH.removeTextChangedListener(onTextChangedListener)
                            editTextDGH.setText(dghAnswerData.editableAnsVal)
                            editTextDGH.addTextChangedListener(onTextChangedListener)

                            // Future-travel types reuse the answer field for the country and add
                            // the city field and both date pickers. The country text replaces the
                            // editableAnsVal just written into the field.
                            if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                                (dghAnswerData.questionType!!.equals(mContext.getString(R.string.y_or_n_text_future), true) ||
                                        dghAnswerData.questionType!!.equals(
                                            mContext.getString(R.string.future_date_opus),
                                            true
                                        ))
                            ) {
                                tilDGH.visibility = View.VISIBLE
                                editTextDGH.removeTextChangedListener(onTextChangedListener)
                                if (dghAnswerData.newRequiredAns != null)
                                    editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                                editTextDGH.hint = mContext.getString(R.string.country)
                                editTextDGH.addTextChangedListener(onTextChangedListener)

                                tilDGHExtra.visibility = View.VISIBLE
                                editTextDGHExtra.removeTextChangedListener(
                                    onTextChangedListenerExtra
                                )
                                if (dghAnswerData.newRequiredAns != null)
                                    editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())
                                editTextDGHExtra.addTextChangedListener(
                                    onTextChangedListenerExtra
                                )


                                // Shows both pickers here. Their stored dates are filled in by the
                                // travel-type block further down.
                                tilDatePicker.visibility = View.VISIBLE
                                tilDatePickerExtra.visibility = View.VISIBLE

                            } else if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                                (dghAnswerData.questionType!!.equals(mContext.getString(R.string.y_or_n_text_past), true) ||
                                        dghAnswerData.questionType!!.equals(
                                            mContext.getString(R.string.past_date_opus),
                                            true
                                        ))
                            ) {
                                // Past-travel types show country, city, the days field and only
                                // the arrival picker, with no departure picker.
                                tilDGH.visibility = View.VISIBLE
                                editTextDGH.removeTextChangedListener(onTextChangedListener)
                                if (dghAnswerData.newRequiredAns != null)
                                    editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                                editTextDGH.hint = mContext.getString(R.string.country)
                                editTextDGH.addTextChangedListener(onTextChangedListener)

                                tilDGHExtra.visibility = View.VISIBLE
                                editTextDGHExtra.removeTextChangedListener(
                                    onTextChangedListenerExtra
                                )
                                if (dghAnswerData.newRequiredAns != null)
                                    editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())
                                editTextDGHExtra.addTextChangedListener(
                                    onTextChangedListenerExtra
                                )

                                tilDGHNoOfDays.visibility = View.VISIBLE
                                editTextDGHNoOfDays.removeTextChangedListener(
                                    onTextChangedListenerForNoOfDays
                                )
                                if (dghAnswerData.newRequiredAns != null)
                                    // The days field is restored from departureDate, the same
                                    // value the days watcher writes into it.
                                    editTextDGHNoOfDays.setText(dghAnswerData.newRequiredAns!!.getDepartureDate())
                                editTextDGHNoOfDays.addTextChangedListener(
                                    onTextChangedListenerForNoOfDays
                                )
                                tilDatePicker.visibility = View.VISIBLE
                                tilDatePickerExtra.visibility = View.GONE
                            }
                        }
                    } else if ((dghAnswerData.isRadioApplicable!! && !dghAnswerData.selectedRadioVal!!))
                        // A stored No re-checks No without opening any follow-up input.
                        group.findViewById<RadioButton>(R.id.rbNo).isChecked = true
                }

                if (dghQuestionDetail.questionType != null) {
                    // Plain text questions get a single free-text field that shows editableAnsVal
                    // when queIdOrGroupId is non-blank.
                    if (dghQuestionDetail.questionType.equals(mContext.getString(R.string.text), true)) {
                        tilDGH.visibility = View.VISIBLE

                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank())
                            editTextDGH.setText(dghAnswerData.editableAnsVal)
                        editTextDGH.addTextChangedListener(onTextChangedListener)

                        // Replaces any earlier filters. Input is blocked by FilterToDisableEmoji
                        // and limited to 60 characters.
                        editTextDGH.filters = arrayOf(FilterToDisableEmoji().getFilter(), InputFilter.LengthFilter(60))
                        editTextDGH.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                if (dghQuestionDetail.questionType != null) {
                    // Numeric questions match either the number or the n resource, ignoring case.
                    if (dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.number), true) || (dghQuestionDetail.questionType?.equals(mContext.getString(R.string.n),true) == true)) {
                        tilDGH.visibility = View.VISIBLE

                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank())
                            editTextDGH.setText(dghAnswerData.editableAnsVal)
                        editTextDGH.addTextChangedListener(onTextChangedListener)

                        // Starts with InputFilterDecimalDigits and a decimal number keyboard. The
                        // two checks below can replace both.
                        editTextDGH.filters =
                            arrayOf<InputFilter>(InputFilterDecimalDigits())
                        editTextDGH.inputType =
                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER

                        // A question containing "your weight" or "your height", ignoring case,
                        // swaps the decimal filter for a 3-character limit and a whole-number
                        // keyboard. So "What is your Height?" accepts up to three digits such as
                        // 175 and no decimal point.
                        if (dghQuestionDetail.question.toString().contains(
                                "your weight", true
                            )
                        ) {
                            editTextDGH.filters = arrayOf(InputFilter.LengthFilter(3))
                            tilDGH.counterMaxLength = 3
                            editTextDGH.inputType = InputType.TYPE_CLASS_NUMBER
                        }

                        if (dghQuestionDetail.question.toString().contains(
                                "your height", true
                            )
                        ) {
                            editTextDGH.filters = arrayOf(InputFilter.LengthFilter(3))
                            tilDGH.counterMaxLength = 3
                            editTextDGH.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }
                }

                if (dghQuestionDetail.questionType != null) {
                    // Date questions show only the date picker field and restore editableAnsVal
                    // into it when queIdOrGroupId is non-blank.
                    if (dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.date), true)
                    ) {
                        tilDatePicker.visibility = View.VISIBLE
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank())
                            editTextDatePicker.setText(dghAnswerData.editableAnsVal)
                        // setOnClickListener replaces any listener from an earlier bind, unlike
                        // the text watchers. Each tap opens a new picker dialog.
                        editTextDatePicker.setOnClickListener {
                            DatePickerDialogUtility.showDatePicker(
                                mContext,
                                object : OnDateSelectListener {
                                    override fun onSuccess(year: Int, month: Int, date: Int) {
                                        DatePickerDialogUtility.ddMMYYYYFormat(
                                            year,
                                            month,
                                            date
                                        )
                                        // The field text is the picked date formatted by
                                        // DatePickerDialogUtility.ddMMYYYYFormat. It is read back
                                        // from the field and used as the answer.
                                        editTextDatePicker.setText(
                                            DatePickerDialogUtility.ddMMYYYYFormat(
                                                year,
                                                month,
                                                date
                                            )
                                        )
                                        if (!editTextDatePicker.text.isNullOrBlank()) {
                                            dghAnswerData.editableAnsVal = 
                                                editTextDatePicker.text.toString()
                                            

                                            // Even a plain date question fills newRequiredAnsData
                                            // from all inputs before reporting. The arrival date
                                            // comes from this picker.
                                            newRequiredAnsData.setArrivalDate(
                                                editTextDatePicker.text.toString()
                                            )
                                            newRequiredAnsData.setCity(
                                                editTextDGHExtra.text.toString()
                                            )
                                            newRequiredAnsData.setCountry(
                                                editTextDGH.text.toString()
                                            )
                                            newRequiredAnsData.setArrivalDate(
                                                editTextDatePicker.text.toString()
                                            )
                                            newRequiredAnsData.setDepartureDate(
                                                editTextDatePickerExtra.text.toString()
                                            )
                                            if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                                                newRequiredAnsData.setDepartureDate(
                                                    editTextDGHNoOfDays.text.toString()
                                                )
                                            }

                                            dghAnswerData.newRequiredAns = newRequiredAnsData

                                            // Reports with true, and only when the formatted date
                                            // is non-blank.
                                            clickListener(
                                                dghQuestionDetail,
                                                dghAnswerData,
                                                true
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
                }

                // Applies only to the four travel types: y_or_n_text_past, y_or_n_text_future,
                // past_date_opus and future_date_opus.
                if ((dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_text_past), true)
                                || (dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.y_or_n_text_future), true))
                                || (dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.past_date_opus), true))
                                || (dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                        .equals(mContext.getString(R.string.future_date_opus), true)))
                ) {
                    // Restores stored arrival and departure dates when queIdOrGroupId is
                    // non-blank. Blank stored dates leave the fields untouched.
                    if (!dghAnswerData.queIdOrGroupId
                            .isNullOrBlank() && dghAnswerData.newRequiredAns != null
                    ) {
                        if (!dghAnswerData.newRequiredAns!!.getArrivalDate()
                                .isNullOrBlank()
                        ) {
                            editTextDatePicker.setText(dghAnswerData.newRequiredAns!!.getArrivalDate())
                        }
                        if (!dghAnswerData.newRequiredAns!!.getDepartureDate()
                                .isNullOrBlank()
                        ) {
                            editTextDatePickerExtra.setText(
                                dghAnswerData.newRequiredAns!!.getDepartureDate()
                            )

                            // The stored departureDate goes to both the departure picker and the
                            // days field. The days watcher is attached at this point, so this
                            // setText runs it and calls clickListener with false during binding.
                            editTextDGHNoOfDays.setText(
                                dghAnswerData.newRequiredAns!!.getDepartureDate()
                            )
                        }
                    }

                    // Past types label the arrival picker with date_arrived, and future types use
                    // date_arrival.
                    if (dghQuestionDetail.questionType != null && dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.y_or_n_text_past), true)
                        || (dghQuestionDetail.questionType != null) && (dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.past_date_opus), true))
                    ) {
                        editTextDatePicker.hint = mContext.getString(R.string.date_arrived)
                    } else {
                        editTextDatePicker.hint = mContext.getString(R.string.date_arrival)
                    }
                    // This arrival picker sets editableAnsVal to the arrival date, fills all five
                    // values into newRequiredAnsData and reports with true.
                    editTextDatePicker.setOnClickListener {
                        DatePickerDialogUtility.showDatePicker(mContext,
                            object : OnDateSelectListener {
                                override fun onSuccess(year: Int, month: Int, date: Int) {
                                    DatePickerDialogUtility.ddMMYYYYFormat(year, month, date)
                                    editTextDatePicker.setText(
                                        DatePickerDialogUtility.ddMMYYYYFormat(
                                            year,
                                            month,
                                            date
                                        )
                                    )
                                    if (!editTextDatePicker.text.isNullOrBlank()) {
                                        dghAnswerData.editableAnsVal = 
                                            editTextDatePicker.text.toString()
                                        

                                        newRequiredAnsData.setArrivalDate(
                                            editTextDatePicker.text.toString()
                                        )
                                        newRequiredAnsData.setCity(
                                            editTextDGHExtra.text.toString()
                                        )
                                        newRequiredAnsData.setCountry(
                                            editTextDGH.text.toString()
                                        )
                                        newRequiredAnsData.setArrivalDate(
                                            editTextDatePicker.text.toString()
                                        )
                                        newRequiredAnsData.setDepartureDate(
                                            editTextDatePickerExtra.text.toString()
                                        )
                                        if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                                            newRequiredAnsData.setDepartureDate(
                                                editTextDGHNoOfDays.text.toString()
                                            )
                                        }

                                        dghAnswerData.newRequiredAns = newRequiredAnsData

                                        clickListener(dghQuestionDetail, dghAnswerData, true)
                                    }
                                }
                            }
                        )
                    }

                    // Only future types get a departure picker listener and the date_departed
                    // hint.
                    if ((dghQuestionDetail.questionType != null) && ((dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.y_or_n_text_future), true))
                                || dghQuestionDetail.questionType
                            .equals(mContext.getString(R.string.future_date_opus), true))
                    ) {
                        editTextDatePickerExtra.hint = mContext.getString(R.string.date_departed)
                        editTextDatePickerExtra.setOnClickListener {
                            DatePickerDialogUtility.showDatePicker(
                                mContext,
                                object : OnDateSelectListener {
                                    override fun onSuccess(year: Int, month: Int, date: Int) {
                                        DatePickerDialogUtility.ddMMYYYYFormat(year, month, date)
                                        editTextDatePickerExtra.setText(
                                            DatePickerDialogUtility.ddMMYYYYFormat(
                                                year,
                                                month,
                                                date
                                            )
                                        )
                                        if (!editTextDatePickerExtra.text.isNullOrBlank()) {
                                            // Picking a departure date overwrites editableAnsVal.
                                            // After an arrival pick followed by a departure pick,
                                            // editableAnsVal holds the departure date.
                                            dghAnswerData.editableAnsVal = 
                                                editTextDatePickerExtra.text.toString()
                                            

                                            newRequiredAnsData.setDepartureDate(
                                                editTextDatePickerExtra.text.toString()
                                            )
                                            newRequiredAnsData.setCity(
                                                editTextDGHExtra.text.toString()
                                            )
                                            newRequiredAnsData.setCountry(
                                                editTextDGH.text.toString()
                                            )
                                            newRequiredAnsData.setArrivalDate(
                                                editTextDatePicker.text.toString()
                                            )
                                            newRequiredAnsData.setDepartureDate(
                                                editTextDatePickerExtra.text.toString()
                                            )
                                            if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                                                newRequiredAnsData.setDepartureDate(
                                                    editTextDGHNoOfDays.text.toString()
                                                )
                                            }

                                            dghAnswerData.newRequiredAns = newRequiredAnsData

                                            clickListener(dghQuestionDetail, dghAnswerData, true)
                                        }
                                    }
                                },
                                false
                            )
                        }
                    } else {
                        // For past types, the removal followed by addition leaves exactly one
                        // registration of the days watcher, because it was already added when the
                        // watchers were built.
                        editTextDGHNoOfDays.removeTextChangedListener(onTextChangedListenerForNoOfDays)
                        editTextDGHNoOfDays.addTextChangedListener(onTextChangedListenerForNoOfDays)

                    }
                }

                // Applies when the question itself carries a usersAnswer and offers no
                // possibleAnswer list. The answer field is shown and restores editableAnsVal when
                // queIdOrGroupId is non-blank.
                if (!dghQuestionDetail.usersAnswer
                        .isNullOrBlank() && dghQuestionDetail.possibleAnswer
                        .isNullOrEmpty()
                ) {

                    tilDGH.visibility = View.VISIBLE
                    editTextDGH.removeTextChangedListener(onTextChangedListener)
                    if (!dghAnswerData.queIdOrGroupId.isNullOrBlank())
                        editTextDGH.setText(dghAnswerData.editableAnsVal)
                    editTextDGH.addTextChangedListener(onTextChangedListener)

                    // Checks the answer's questionType, not the question's. The y_or_n_text_past
                    // test is the only one that does not also require a non-blank queIdOrGroupId.
                    if ((!dghAnswerData.queIdOrGroupId
                            .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                            mContext.getString(
                                R.string.y_or_n_text_future
                            ), true
                        )) || (!dghAnswerData.queIdOrGroupId
                            .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                            mContext.getString(R.string.past_date_opus),
                            true
                        )) || (!dghAnswerData.queIdOrGroupId
                            .isNullOrBlank() && dghAnswerData.questionType!!.equals(
                            mContext.getString(R.string.future_date_opus),
                            true
                        )) || dghAnswerData.questionType!!.equals(
                            mContext.getString(R.string.y_or_n_text_past),
                            true
                        )
                    ) {
                        // For travel types, the answer field is relabelled as country and the city
                        // field is shown. This overrides the editableAnsVal just written.
                        tilDGH.visibility = View.VISIBLE
                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (dghAnswerData.newRequiredAns != null)
                            editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                        editTextDGH.hint = mContext.getString(R.string.country)
                        editTextDGH.addTextChangedListener(onTextChangedListener)

                        tilDGHExtra.visibility = View.VISIBLE
                        editTextDGHExtra.removeTextChangedListener(
                            onTextChangedListenerExtra
                        )
                        if (dghAnswerData.newRequiredAns != null)
                            editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())
                        editTextDGHExtra.addTextChangedListener(
                            onTextChangedListenerExtra
                        )


                        tilDatePicker.visibility = View.VISIBLE

                        // The departure picker is hidden only for past types whose queIdOrGroupId
                        // is blank. Otherwise it keeps whatever visibility the earlier blocks gave
                        // it.
                        if (dghAnswerData.queIdOrGroupId
                                .isNullOrBlank() && (dghAnswerData.questionType!!.equals(
                                mContext.getString(R.string.past_date_opus),
                                true
                            ) || (dghAnswerData.questionType!!.equals(
                                mContext.getString(R.string.y_or_n_text_past),
                                true
                            )))
                        ) {
                            tilDatePickerExtra.visibility = View.GONE
                        }
                    }
                }
                // Runs after every type block, so its result decides whether the country and city
                // fields show, whatever the blocks above set.
                if (dghQuestionDetail.multiAnswers != null) {
                    if (dghQuestionDetail.multiAnswers!!.isMultiAnsQue!!) {

                        //name of country
                        tilDGH.visibility = View.VISIBLE
                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            dghAnswerData.newRequiredAns != null
                        ) {
                            editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                        }
                        editTextDGH.hint = mContext.getString(R.string.country)
                        editTextDGH.addTextChangedListener(onTextChangedListener)

                        //Name of city
                        tilDGHExtra.visibility = View.VISIBLE
                        editTextDGHExtra.removeTextChangedListener(
                            onTextChangedListenerExtra
                        )
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            dghAnswerData.newRequiredAns != null
                        ) {
                            editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())
                        }
                        editTextDGHExtra.addTextChangedListener(
                            onTextChangedListenerExtra
                        )
                    } else {
                        // A question with multiAnswers whose flag is false hides both text fields,
                        // even for a text or number type shown above.
                        tilDGH.visibility = View.GONE
                        tilDGHExtra.visibility = View.GONE
                    }
                }

                rbYes.setOnClickListener {
                    // A Yes click marks the answer applicable with Yes before any follow-up inputs
                    // are shown.
                    dghAnswerData.isRadioApplicable = true
                    dghAnswerData.selectedRadioVal = true
                    // if dgh question is YorN, tilDgh visible

                    if (dghQuestionDetail.questionType!!
                            .equals(mContext.getString(R.string.y_or_n_text), true)
                    ) {
                        // A y_or_n_text Yes shows the answer field and restores editableAnsVal,
                        // then falls through to the shared callback at the end of this listener.
                        tilDGH.visibility = View.VISIBLE
                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank())
                            editTextDGH.setText(dghAnswerData.editableAnsVal)
                        editTextDGH.addTextChangedListener(onTextChangedListener)
                    } else if (dghQuestionDetail.questionType!!
                            .equals(mContext.getString(R.string.y_or_n_date), true)) {
                        // A y_or_n_date Yes shows the date picker and installs its listener. The
                        // picked date is reported separately, after the click's own callback has
                        // already fired.
                        tilDatePicker.visibility = View.VISIBLE
                        editTextDatePicker.setOnClickListener {
                            DatePickerDialogUtility.showDatePicker(
                                mContext,
                                object : OnDateSelectListener {
                                    override fun onSuccess(year: Int, month: Int, date: Int) {
                                        DatePickerDialogUtility.ddMMYYYYFormat(year, month, date)
                                        editTextDatePicker.setText(
                                            DatePickerDialogUtility.ddMMYYYYFormat(
                                                year,
                                                month,
                                                date
                                            )
                                        )
                                        if (!editTextDatePicker.text.isNullOrBlank()) {
                                            dghAnswerData.editableAnsVal = 
                                                editTextDatePicker.text.toString()
                                            

                                            // Attaches newRequiredAnsData as it stands. Unlike the
                                            // other pickers, this one does not first refresh its
                                            // values from the inputs.
                                            dghAnswerData.newRequiredAns = newRequiredAnsData

                                            clickListener(
                                                dghQuestionDetail,
                                                dghAnswerData,
                                                true
                                            )
                                        }
                                    }
                                },
                                true
                            )
                        }
                    } else if (!(dghQuestionDetail.questionType!!.equals(mContext.getString(R.string.y_or_n_text_past), true) or
                                dghQuestionDetail.questionType!!.equals(mContext.getString(R.string.past_date_opus), true) or
                                dghQuestionDetail.questionType!!.equals(mContext.getString(R.string.y_or_n_text_future), true) or
                                dghQuestionDetail.questionType!!.equals(mContext.getString(R.string.future_date_opus), true))
                    ) {
                        // Any other type outside the four travel types, such as plain y_or_n,
                        // opens nothing. It reports once and returns.
                        clickListener(dghQuestionDetail, dghAnswerData, true)
                        return@setOnClickListener
                    } else {

                        // Future types show country, city and both date pickers, report once and
                        // return early, so the shared callback below is skipped.
                        if (dghQuestionDetail.questionType!!
                                .equals(mContext.getString(R.string.y_or_n_text_future), true) ||
                            dghQuestionDetail.questionType!!
                                .equals(mContext.getString(R.string.future_date_opus), true)
                        ) {
                            tilDGH.visibility = View.VISIBLE
                            tilDatePicker.visibility = View.VISIBLE
                            tilDatePickerExtra.visibility = View.VISIBLE

                            editTextDGH.removeTextChangedListener(onTextChangedListener)
                            if (!dghAnswerData.queIdOrGroupId
                                    .isNullOrBlank() && dghAnswerData.newRequiredAns != null
                            )
                                editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                            editTextDGH.hint = mContext.getString(R.string.country)
                            editTextDGH.addTextChangedListener(onTextChangedListener)

                            tilDGHExtra.visibility = View.VISIBLE
                            editTextDGHExtra.removeTextChangedListener(
                                onTextChangedListenerExtra
                            )

                            if (!dghAnswerData.queIdOrGroupId
                                    .isNullOrBlank() && dghAnswerData.newRequiredAns != null
                            )
                                editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())


                            editTextDGHExtra.hint = mContext.getString(R.string.city) + "*"
                            editTextDGHExtra.addTextChangedListener(
                                onTextChangedListenerExtra
                            )
                            clickListener(dghQuestionDetail, dghAnswerData, true)
                            return@setOnClickListener
                        }

                        // Only past types reach this point. They show country, city, the arrival
                        // picker and the days field, and hide the departure picker.
                        tilDGH.visibility = View.VISIBLE
                        tilDatePicker.visibility = View.VISIBLE
                        tilDatePickerExtra.visibility = View.GONE

                        editTextDGH.removeTextChangedListener(onTextChangedListener)
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            dghAnswerData.newRequiredAns != null
                        ) {
                            editTextDGH.setText(dghAnswerData.newRequiredAns!!.getCountry())
                        }
                        editTextDGH.hint = mContext.getString(R.string.country)
                        editTextDGH.addTextChangedListener(onTextChangedListener)

                        tilDGHNoOfDays.visibility = View.VISIBLE
                        editTextDGHNoOfDays.removeTextChangedListener(
                            onTextChangedListenerForNoOfDays
                        )
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            dghAnswerData.newRequiredAns != null
                        ) {
                            editTextDGHNoOfDays.setText(
                                dghAnswerData.newRequiredAns!!.getDepartureDate()
                            )
                        }
                        // The days field is labelled with date_intended_duration, and its text is
                        // saved as departureDate by the days watcher.
                        editTextDGHNoOfDays.hint = mContext.getString(R.string.date_intended_duration)
                        editTextDGHNoOfDays.addTextChangedListener(onTextChangedListenerForNoOfDays)

                        tilDGHExtra.visibility = View.VISIBLE
                        editTextDGHExtra.removeTextChangedListener(
                            onTextChangedListenerExtra
                        )
                        if (!dghAnswerData.queIdOrGroupId.isNullOrBlank() &&
                            dghAnswerData.newRequiredAns != null
                        ) {
                            editTextDGHExtra.setText(dghAnswerData.newRequiredAns!!.getCity())
                        }
                        editTextDGHExtra.hint = mContext.getString(R.string.city) + "*"
                        editTextDGHExtra.addTextChangedListener(onTextChangedListenerExtra)
                    }

                    // Tracing all paths, each Yes click calls clickListener with true exactly
                    // once. The y_or_n_text, y_or_n_date and past-type paths reach this call, and
                    // the other two paths return after reporting.
                    clickListener(dghQuestionDetail, dghAnswerData, true)

                }

                // A No click hides every input and empties every field.
                rbNo.setOnClickListener {
                    tilDGH.visibility = View.GONE
                    tilDGHExtra.visibility = View.GONE

                    tilDatePicker.visibility = View.GONE
                    tilDatePickerExtra.visibility = View.GONE

                    tilDGHNoOfDays.visibility = View.GONE

                    // Clears usersAnswer on the shared question object, so on later binds the
                    // usersAnswer block above no longer opens the answer field.
                    dghQuestionDetail.usersAnswer = ""

                    // Emptying the fields runs any watchers still attached, each reporting with
                    // false before the flags below change. Those reports still carry the previous
                    // Yes or unset state.
                    editTextDGH.setText("")
                    editTextDGHExtra.setText("")
                    editTextDatePicker.setText("")
                    editTextDatePickerExtra.setText("")
                    editTextDGHNoOfDays.setText("")

                    // Marks the answer applicable with No, which the restore step at the top of
                    // the radio block turns back into a checked No on the next bind.
                    dghAnswerData.isRadioApplicable = true
                    dghAnswerData.selectedRadioVal = false

                    // Reports the cleared answer with true after the watchers have already
                    // reported the emptied fields.
                    clickListener(dghQuestionDetail, dghAnswerData, true)
                }
            } catch (e: Exception) {
                // The exception is only printed. It is not rethrown, and the callback is not told
                // about it.
                e.printStackTrace()
            }
        }
    }
}
