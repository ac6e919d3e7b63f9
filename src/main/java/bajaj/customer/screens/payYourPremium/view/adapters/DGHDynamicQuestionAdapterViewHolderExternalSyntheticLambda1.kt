/*
 * Packages a row's answer holder, shared NewRequiredAns, date and days views and clickListener as
 * a View.OnClickListener. On a click it passes all of them, plus the clicked view, to
 * DGHDynamicQuestionAdapter.ViewHolder.onDatePickerClick. It keeps no state of its own and reads
 * nothing from the views.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.view.View

import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

import kotlin.jvm.internal.Ref

/** Forwards a click on a question's date field to the view holder together with the captured views. */
class DGHDynamicQuestionAdapterViewHolderExternalSyntheticLambda1(
    val adapter: DGHDynamicQuestionAdapter,
    val clickedEditText: TextInputEditText,
    val dghAnswerData: Ref.ObjectRef<DGHAnswers>,
    val newRequiredAnsData: NewRequiredAns,
    val firstEditText: TextInputEditText,
    val secondEditText: TextInputEditText,
    val thirdEditText: TextInputEditText,
    val tilDGHNoOfDays: TextInputLayout,
    val editTextDGHNoOfDays: TextInputEditText,
    val clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit,
    val dghQuestionDetail: DghQuestionDetail
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Arguments are positional and several share the type TextInputEditText, so the
        // constructor order must match onDatePickerClick's parameters; a swap compiles but hands
        // over the wrong view.
        DGHDynamicQuestionAdapter.ViewHolder.onDatePickerClick(adapter, clickedEditText, dghAnswerData, newRequiredAnsData, firstEditText, secondEditText, thirdEditText, tilDGHNoOfDays, editTextDGHNoOfDays, clickListener, dghQuestionDetail, view)
    }
}
