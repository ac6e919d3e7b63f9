/*
 * Keeps a question's answer in step with the number-of-days field. Each edit rebuilds the shared
 * NewRequiredAns from the current text of the row's city, country, date-picker and days fields. It
 * then attaches that object to the answer held in the Ref and reports the answer through
 * clickListener. The views are captured once at construction, so every change reads their live
 * text rather than values from when the watcher was built. Only onTextChanged does any work.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

import kotlin.jvm.internal.Ref

/** Copies the entered values into the required answer whenever the number-of-days field changes. */
class DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherETNoOfDays1 internal constructor(
    internal val dghAnswerData: Ref.ObjectRef<DGHAnswers>,
    internal val newRequiredAnsData: NewRequiredAns,
    internal val editTextDGHExtra: TextInputEditText,
    internal val editTextDGH: TextInputEditText,
    internal val editTextDatePicker: TextInputEditText,
    internal val editTextDatePickerExtra: TextInputEditText,
    internal val tilDGHNoOfDays: TextInputLayout,
    internal val editTextDGHNoOfDays: TextInputEditText,
    internal val clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit,
    internal val dghQuestionDetail: DghQuestionDetail
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on each edit of the watched field, before afterTextChanged. departureDate is assigned
     * more than once and the last write wins: with the days layout VISIBLE and its field holding
     * "7", departureDate ends as "7" whatever either date picker shows.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dghAnswerData.element.editableAnsVal = s.toString()
        newRequiredAnsData.departureDate = s.toString()
        newRequiredAnsData.city = editTextDGHExtra.text.toString()
        newRequiredAnsData.country = editTextDGH.text.toString()
        newRequiredAnsData.arrivalDate = editTextDatePicker.text.toString()
        newRequiredAnsData.departureDate = editTextDatePickerExtra.text.toString()
        // When the days layout is invisible or gone, the date picker's value
        // stays as departureDate.
        if (tilDGHNoOfDays.visibility == View.VISIBLE) {
            newRequiredAnsData.departureDate = editTextDGHNoOfDays.text.toString()
        }
        dghAnswerData.element.newRequiredAns = newRequiredAnsData
        // The Ref's element is read again at the moment of the call, so the listener gets the
        // answer object the holder currently contains, with newRequiredAns already set; this
        // watcher always passes true as the third argument.
        clickListener.invoke(dghQuestionDetail, dghAnswerData.element, true)
    }
}
