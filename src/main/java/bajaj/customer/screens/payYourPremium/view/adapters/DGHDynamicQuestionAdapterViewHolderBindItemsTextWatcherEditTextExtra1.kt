/*
 * Does for the extra answer field of a row what the main-field watcher does for the main one. Each
 * change overwrites the answer's editable value with this field's text. For the four past/future
 * date types, it also refills NewRequiredAns from the current text of the extra, main, both
 * date-picker and days fields. The answer, carrying the shared NewRequiredAns, is then handed to
 * clickListener with true.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

import kotlin.jvm.internal.Ref

/** Stores the typed extra answer and, for past/future date question types, copies all entered values into the required answer. */
class DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherEditTextExtra1 internal constructor(
    internal val dghAnswerData: Ref.ObjectRef<DGHAnswers>,
    internal val dghQuestionDetail: DghQuestionDetail,
    internal val adapter: DGHDynamicQuestionAdapter,
    internal val newRequiredAnsData: NewRequiredAns,
    internal val editTextDGHExtra: TextInputEditText,
    internal val editTextDGH: TextInputEditText,
    internal val editTextDatePicker: TextInputEditText,
    internal val editTextDatePickerExtra: TextInputEditText,
    internal val tilDGHNoOfDays: TextInputLayout,
    internal val editTextDGHNoOfDays: TextInputEditText,
    internal val clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dghAnswerData.element.editableAnsVal = s.toString()
        // A null questionType makes !! throw here, after editableAnsVal has already been updated.
        // Matching is case-insensitive against the same four resource strings the main-field
        // watcher checks, looked up again on each change.
        val questionType = dghQuestionDetail.questionType!!
        var isDateQuestion = false
        if (questionType.equals(adapter.mContext.getString(R.string.y_or_n_text_past), ignoreCase = true) || (questionType.equals(adapter.mContext.getString(R.string.past_date_opus), ignoreCase = true) || (questionType.equals(adapter.mContext.getString(R.string.y_or_n_text_future), ignoreCase = true) || questionType.equals(adapter.mContext.getString(R.string.future_date_opus), ignoreCase = true)))) {
            isDateQuestion = true
        }
        if (isDateQuestion) {
            // city and country come from the views rather than from s, so the final values reflect
            // every field's text at the time of this edit.
            newRequiredAnsData.city = s.toString()
            newRequiredAnsData.city = editTextDGHExtra.text.toString()
            newRequiredAnsData.country = editTextDGH.text.toString()
            newRequiredAnsData.arrivalDate = editTextDatePicker.text.toString()
            newRequiredAnsData.departureDate = editTextDatePickerExtra.text.toString()
            // A hidden days layout leaves departureDate taken from the second
            // date picker.
            if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                newRequiredAnsData.departureDate = editTextDGHNoOfDays.text.toString()
            }
        }
        dghAnswerData.element.newRequiredAns = newRequiredAnsData
        // Reached whether or not the question is a date type, so each edit of the extra field
        // notifies the listener with the answer currently held by the Ref.
        clickListener.invoke(dghQuestionDetail, dghAnswerData.element, true)
    }
}
