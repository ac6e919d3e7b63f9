/*
 * Packages the same set of row values as the first date-field forwarder, for the second date
 * field. A click passes them, with the clicked view last, to
 * DGHDynamicQuestionAdapter.ViewHolder.onDatePickerExtraClick. Nothing is computed or stored
 * beyond the captured references.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.view.View

import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

import kotlin.jvm.internal.Ref

/** Forwards a click on a question's second date field to the view holder together with the captured views. */
class DGHDynamicQuestionAdapterViewHolderExternalSyntheticLambda2(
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
        // The first, second and third edit texts and the days field are all TextInputEditText, so
        // only their position tells onDatePickerExtraClick which is which; reordering fields here
        // silently mixes them up.
        DGHDynamicQuestionAdapter.ViewHolder.onDatePickerExtraClick(adapter, clickedEditText, dghAnswerData, newRequiredAnsData, firstEditText, secondEditText, thirdEditText, tilDGHNoOfDays, editTextDGHNoOfDays, clickListener, dghQuestionDetail, view)
    }
}
