/*
 * Watches the main answer field of a dynamic question row. Each change stores the raw text as the
 * answer's editable value. When the question type matches one of four date-style types taken from
 * string resources, it also refills the shared NewRequiredAns from the row's country, city,
 * date-picker and days fields. In every case the answer gets that NewRequiredAns reference and is
 * passed to clickListener. For other question types the object is attached with whatever it
 * already held.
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

/** Stores the typed answer and, for past/future date question types, copies all entered values into the required answer. */
class DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherEditText1 internal constructor(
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
        // questionType must be non-null: the !! throws a NullPointerException before any matching
        // is done. The type is compared case-insensitively against four resource strings fetched
        // through the adapter's context on every keystroke. Editing those resources therefore
        // changes which questions take the date branch.
        val questionType = dghQuestionDetail.questionType!!
        var isDateQuestion = false
        if (questionType.equals(adapter.mContext.getString(R.string.y_or_n_text_past), ignoreCase = true) || (questionType.equals(adapter.mContext.getString(R.string.past_date_opus), ignoreCase = true) || (questionType.equals(adapter.mContext.getString(R.string.y_or_n_text_future), ignoreCase = true) || questionType.equals(adapter.mContext.getString(R.string.future_date_opus), ignoreCase = true)))) {
            isDateQuestion = true
        }
        // All values inside this branch are read from the views at this moment, so text in the
        // extra, date-picker or days fields is picked up here even though only the main field
        // triggered the change.
        if (isDateQuestion) {
            newRequiredAnsData.country = s.toString()
            newRequiredAnsData.city = editTextDGHExtra.text.toString()
            newRequiredAnsData.country = editTextDGH.text.toString()
            newRequiredAnsData.arrivalDate = editTextDatePicker.text.toString()
            newRequiredAnsData.departureDate = editTextDatePickerExtra.text.toString()
            // Only a shown days field replaces the date picker's departure
            // value.
            if (tilDGHNoOfDays.visibility == View.VISIBLE) {
                newRequiredAnsData.departureDate = editTextDGHNoOfDays.text.toString()
            }
        }
        // This runs for date and non-date types alike, so the listener hears about every edit of
        // the main field; for a non-date type newRequiredAnsData is attached without being
        // refreshed.
        dghAnswerData.element.newRequiredAns = newRequiredAnsData
        clickListener.invoke(dghQuestionDetail, dghAnswerData.element, true)
    }
}
