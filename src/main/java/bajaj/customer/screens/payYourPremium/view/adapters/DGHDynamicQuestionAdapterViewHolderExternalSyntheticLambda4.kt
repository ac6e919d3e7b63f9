/*
 * Turns a click on an answer option into a call to
 * DGHDynamicQuestionAdapter.ViewHolder.onAnswerClick with everything the row built. That covers
 * the answer holder, question detail, the main, extra, second, third and days layouts and fields,
 * and the three text watchers for the main, days and extra fields. It also passes clickListener
 * and the shared NewRequiredAns. Holding the watcher instances lets the handler reach the exact
 * watcher objects created for this row.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.view.View

import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

import kotlin.jvm.internal.Ref

/** Forwards a click on an answer option to the view holder together with the captured views and text watchers. */
class DGHDynamicQuestionAdapterViewHolderExternalSyntheticLambda4(
    val dghAnswerData: Ref.ObjectRef<DGHAnswers>,
    val dghQuestionDetail: DghQuestionDetail,
    val adapter: DGHDynamicQuestionAdapter,
    val tilDGH: TextInputLayout,
    val editTextDGH: TextInputEditText,
    val textWatcherEditText: DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherEditText1,
    val secondLayout: TextInputLayout,
    val secondEditText: TextInputEditText,
    val thirdLayout: TextInputLayout,
    val tilDGHNoOfDays: TextInputLayout,
    val editTextDGHNoOfDays: TextInputEditText,
    val textWatcherETNoOfDays: DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherETNoOfDays1,
    val tilDGHExtra: TextInputLayout,
    val editTextDGHExtra: TextInputEditText,
    val textWatcherEditTextExtra: DGHDynamicQuestionAdapterViewHolderBindItemsTextWatcherEditTextExtra1,
    val clickListener: (DghQuestionDetail, DGHAnswers, Boolean) -> Unit,
    val newRequiredAnsData: NewRequiredAns
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view goes last. Many parameters share the TextInputLayout or
        // TextInputEditText type, so the argument order must stay aligned with onAnswerClick; a
        // swap would still compile.
        DGHDynamicQuestionAdapter.ViewHolder.onAnswerClick(dghAnswerData, dghQuestionDetail, adapter, tilDGH, editTextDGH, textWatcherEditText, secondLayout, secondEditText, thirdLayout, tilDGHNoOfDays, editTextDGHNoOfDays, textWatcherETNoOfDays, tilDGHExtra, editTextDGHExtra, textWatcherEditTextExtra, clickListener, newRequiredAnsData, view)
    }
}
