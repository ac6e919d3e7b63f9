package bajaj.customer.screens.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.helpsupport.view.adapter.NRIContactsListAdapter
import bajaj.customer.screens.home.model.DynamicSmileyModel
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.home.model.SmileyQuestions
import bajaj.customer.screens.home.view.adapter.DynamicSmileyQuesAdapter
import bajaj.customer.screens.model.NRIContacts
import kotlin.jvm.internal.Ref

// Dialog helpers: smiley feedback answer handling, the NRI contacts dialog,
// policy loan and mandate dialog callbacks, and a JavaScript bridge.
class DialogUtility(val context: Context? = null) {

    var positionSelected = 0
    private val smileyQuestionsList = arrayListOf<SmileyQuestions>()
    private lateinit var dynamicSmileyQuesAdapter: DynamicSmileyQuesAdapter
    private val smileyAnswers = arrayListOf<SmileyAnswers>()
    private var isUserReadyForFeedback = false
    private lateinit var smileyContext: Context
    private lateinit var buttonSubmitFeedback: AppCompatButton
    fun displayNRIContactsAlert(context: Context, nriContacts: ArrayList<NRIContacts>) {
        var dialog: AlertDialog?
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dynamic_nri_contacts_layout, null)
        val nriRecyclerView: RecyclerView = dialogView.findViewById(R.id.dynamicCountryListRV)
        val closeDialog: TextView = dialogView.findViewById(R.id.closeDialog)

        try {
            nriRecyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            val contactsListAdapter = NRIContactsListAdapter(nriContacts)
            nriRecyclerView.adapter  = contactsListAdapter

        }catch (ex:Exception) {
        }
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(dialogView)
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder?.show()
        // show() has already assigned dialog before any click can reach this listener.
        closeDialog.setOnClickListener { dialog!!.dismiss() }
        // Clearing these flags lets views inside the dialog take focus and bring up the soft
        // keyboard.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    private fun smileyItemClicked(item: DynamicSmileyModel, pos: Int) {

        try {
            buttonSubmitFeedback.setText(smileyContext.getString(R.string.submit))
            isUserReadyForFeedback = true
            smileyAnswers.clear()
            // A negative position still enables submit and clears earlier answers, but leaves the
            // questions and positionSelected unchanged.
            if (pos < 0) {
                return
            }

            // refresh question section
            positionSelected = pos
            val list = smileyQuestionsList
                .filter {
                    // A question is kept only when its comma-separated rating list contains the
                    // selected position; for example, rating "2,3" is shown for position 3 but not
                    // 1. A null rating throws here, and the outer catch then skips the whole
                    // refresh.
                    val split = it.rating!!.split(",")
                    split.contains(pos.toString())
                }
                .sortedWith(compareBy { it.QID })
            val questionsList = ArrayList(list)
            try {
                // If the adapter has not been initialised yet, the exception is swallowed and no
                // questions are shown.
                dynamicSmileyQuesAdapter.updateQuestionSection(
                    pos,
                    questionsList,
                    smileyAnswers
                )
            } catch (ex: Exception) {
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun quesItemClicked(
        item: SmileyQuestions,
        itemPosAns: SmileyAnswers,
        checked: Boolean
    ) {
        try {

            // Answers with QID -1 are never stored.
            if (itemPosAns.QID != null && itemPosAns.QID == -1) {
                return
            }
            // A rating of 3 discards all earlier answers before this one is recorded, and the
            // adapter is fully refreshed further down.
            if (itemPosAns.rating != null && itemPosAns.rating == 3) {
                smileyAnswers.clear()
            }
            if (smileyAnswers.isNotEmpty()) {
                var updateSmileyPos = -1
                var smileyAnswerTemp = SmileyAnswers()
                // If several stored answers share the QID, the last one wins.
                smileyAnswers.forEachIndexed { index, smileyAnswers ->
                    if (smileyAnswers.QID == itemPosAns.QID) {
                        updateSmileyPos = index
                        smileyAnswerTemp = smileyAnswers
                    }
                }

                if (updateSmileyPos == -1) {
                    smileyAnswers.add(itemPosAns)
                } else {
                    // Only non-blank incoming fields overwrite stored ones, so a blank field never
                    // erases a value that was already entered.
                    if (!itemPosAns.name.isNullOrBlank()) {
                        smileyAnswerTemp.name = itemPosAns.name
                    }
                    if (!itemPosAns.email.isNullOrBlank()) {
                        smileyAnswerTemp.email = itemPosAns.email
                    }
                    if (!itemPosAns.mobile.isNullOrBlank()) {
                        smileyAnswerTemp.mobile = itemPosAns.mobile
                    }

                    if (!itemPosAns.nameTwo.isNullOrBlank()) {
                        smileyAnswerTemp.nameTwo = itemPosAns.nameTwo
                    }
                    if (!itemPosAns.emailTwo.isNullOrBlank()) {
                        smileyAnswerTemp.emailTwo = itemPosAns.emailTwo
                    }
                    if (!itemPosAns.mobileTwo.isNullOrBlank()) {
                        smileyAnswerTemp.mobileTwo = itemPosAns.mobileTwo
                    }

                    smileyAnswers[updateSmileyPos] = smileyAnswerTemp
                }
            } else {
                smileyAnswers.add(itemPosAns)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // If recording the answer fails, the adapter is left showing its previous answers.
            return
        }

        try {
            dynamicSmileyQuesAdapter!!.updateAnswer(smileyAnswers)
            if (itemPosAns.rating != null && itemPosAns.rating == 3) {
                dynamicSmileyQuesAdapter.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
        }
    }

    // Enables the continue button only while at least one option is checked.
    private fun onPolicyLoanContactCheckChanged(
        counter: Ref.IntRef,
        view: View,
        button: CompoundButton,
        checked: Boolean
    ) {
        if (checked) {
            counter.element++
        } else {
            counter.element--
        }
        val continueButton = view.findViewById<AppCompatTextView>(R.id.dialogContinueButton)
        // The counter is shared by all options, so the button stays disabled until at least one
        // option is net checked.
        if (counter.element <= 0) {
            continueButton.alpha = 0.5f
            continueButton.isEnabled = false
            continueButton.isClickable = false
        } else {
            continueButton.alpha = 1.0f
            continueButton.isEnabled = true
            continueButton.isClickable = true
        }
    }

    // Closes the dialog and opens the contact details update screen.
    private fun onPolicyLoanUpdateClicked(dialog: AlertDialog?, myContext: Context, view: View) {
        // The dialog is dismissed before navigating so it does not stay over the new screen.
        dialog?.dismiss()
        NavUtil.navWithBackStack(
            myContext,
            ContactDetailsUpdateFragment(),
            myContext.resources.getString(R.string.contact_update)
        )
    }

    private fun onPolicyLoanCancelClicked(dialog: AlertDialog?, view: View) {
        dialog?.dismiss()
    }

    private fun ignoreGroupChange(group: RadioGroup?, checkedId: Int) {

    }


    inner class MyJavaInterface(private val mContext: Context) {
        @JavascriptInterface
        fun onRatingSelect(numbers: String) {
            // Methods called from JavaScript do not run on the main thread, so UI work is posted
            // back through runOnUiThread. mContext must be a MainActivity, and numbers must parse
            // as an Int.
            Thread {
                (mContext as MainActivity).runOnUiThread(Runnable {
                    smileyItemClicked(DynamicSmileyModel(), numbers.toInt())
                })
            }.start()
        }
    }


}
