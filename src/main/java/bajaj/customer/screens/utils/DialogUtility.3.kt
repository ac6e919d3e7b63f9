package bajaj.customer.screens.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.eiaActivation.view.adapter.EIASuccessMessageAdapter
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import models.EIAResponse
import models.FundDetails
import models.GetPrefDateRes

class DialogUtility {
    // Confirm handler of the mandate alert: opens the summary with the serialized request.
    private fun customAlertMandateSubmitClick(
        dialog: AlertDialog?,
        transactionFrom: String,
        myContext: Context,
        paymentFreqChangeReq: PaymentFreqChangeReq?
    ) {
        // The dialog is closed and fragmentOnTransition is set before navigating, so the summary
        // can read the transition source when it opens.
        dialog?.dismiss()
        AppConstants.Constants.fragmentOnTransition = transactionFrom
        val gson = Gson()
        // Gson turns a null request into the text "null", so the summary can receive that string
        // under "paymentFreqChangeReq".
        NavUtil.navWithBackStackAndBundle(
            myContext,
            SummaryFragment(),
            myContext.resources.getString(R.string.summary),
            "paymentFreqChangeReq",
            gson.toJson(paymentFreqChangeReq)
        )
    }

    /**
     * Cancel only closes the dialog. No request is built and no navigation happens.
     */
    private fun customAlertMandateCancelClick(dialog: AlertDialog?) {
        dialog?.dismiss()
    }

    /**
     * With no fundDetails, the dialog keeps whatever text the layout itself holds.
     */
    fun displayFundDetails(context: Context, fundDetails: FundDetails? = null) {
        val li: LayoutInflater = LayoutInflater.from(context)
        var dialog: AlertDialog? = null
        // The view is inflated with no parent, so its root layout parameters are not applied. The
        // dialog supplies its own container.
        val promptsView = li.inflate(R.layout.fund_details_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(promptsView)
        val tvFundName = promptsView.findViewById<TextView>(R.id.tvFundName)
        val tvNAV = promptsView.findViewById<TextView>(R.id.tvNAV)
        val tvFundID = promptsView.findViewById<TextView>(R.id.tvFundID)
        if (fundDetails != null) {
            tvFundName.text = fundDetails.fund_name
            tvNAV.text = fundDetails.nav_det
            tvFundID.text = fundDetails.sfin_code
        }
        if (builder != null) {
            dialog = builder.show()
        }
        // The listener is set after show(). The lambda reads dialog when the button is clicked,
        // not when the listener is created.
        promptsView.findViewById<AppCompatTextView>(R.id.policyDetailsOKAlert)
            .setOnClickListener {
                dialog!!.dismiss()
            }
    }

    /**
     * Same dialog as displayFundDetails, but the NAV value and its label are both hidden. Hiding
     * only one would leave an empty row or a label with no value.
     */
    fun displayFundDetailsNoNav(context: Context, fundDetails: FundDetails? = null) {
        val li: LayoutInflater = LayoutInflater.from(context)
        var dialog: AlertDialog? = null
        val promptsView = li.inflate(R.layout.fund_details_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(promptsView)
        val tvFundName = promptsView.findViewById<TextView>(R.id.tvFundName)
        val tvNAV = promptsView.findViewById<TextView>(R.id.tvNAV)
        val tvNavLabel = promptsView.findViewById<TextView>(R.id.tvNavLabel)
        val tvFundID = promptsView.findViewById<TextView>(R.id.tvFundID)
        tvNAV.visibility = View.GONE
        tvNavLabel.visibility = View.GONE

        if (fundDetails != null) {
            tvFundName.text = fundDetails.fund_name
            tvFundID.text = fundDetails.sfin_code
        }
        if (builder != null) {
            dialog = builder.show()
        }
        promptsView.findViewById<AppCompatTextView>(R.id.policyDetailsOKAlert)
            .setOnClickListener {
                dialog!!.dismiss()
            }
    }


    /**
     * An information-only dialog: the OK button just closes it.
     */
    fun customAlertForPassword(context: Context) {
        val li: LayoutInflater = LayoutInflater.from(context)
        var dialog: AlertDialog? = null
        val promptsView = li.inflate(R.layout.password_info_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(promptsView)
        if (builder != null) {
            dialog = builder.show()
        }
        promptsView.findViewById<AppCompatTextView>(R.id.dialogOKButton)
            .setOnClickListener {
                dialog?.dismiss()
            }
    }

    /**
     * Shows the preferred-date picker. On submit it writes current_month_flag and day into the
     * given modifyPrefDateReq itself and passes that same object to the summary.
     */
    fun customAlertModify(
        myContext: Context,
        modifyPrefDateReq: ModifyPrefDateReq,
        type: String,
        prefferedListRes: GetPrefDateRes
    ) {
        val li: LayoutInflater = LayoutInflater.from(myContext)
        var dialog: AlertDialog? = null
        val promptsView = li.inflate(R.layout.date_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(myContext)
            .setView(promptsView)
        if (builder != null) {
            dialog = builder.show()
        }
        var radioGroup1 = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
        val radioGroup = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
         // The first option is checked before the change listener is attached below, so this
         // default fires no listener. The list starts from the current-month days filled in below.
         radioGroup1.check(radioGroup.getChildAt(0).id)
        // The option hiding noRadio is read from TinyDB and compared ignoring case, so a stored
        // "N" or "n" both hide it. noRadio is made visible first so any other value shows it.
        val hide_next_month_due_date = TinyDB(myContext).getString(myContext.getString(R.string.hide_next_month_due_date_option)).toString()
        promptsView.findViewById<AppCompatRadioButton>(R.id.noRadio).visibility = View.VISIBLE
        if(hide_next_month_due_date.equals(myContext.getString(R.string.n),true)){
            promptsView.findViewById<AppCompatRadioButton>(R.id.noRadio).visibility = View.GONE
        }
        var dateListAdapter: ArrayAdapter<String>?
        val items_list = ArrayList<String>()
        items_list.clear()
        // A null or empty current-month list leaves items_list empty, which triggers the
        // not-available error just below.
        if (!prefferedListRes.currentMonth_preferred_date_day.isNullOrEmpty()) {
            for (item in prefferedListRes.currentMonth_preferred_date_day!!) {
                items_list!!.add(item)
            }
        }
        dateListAdapter = ArrayAdapter(myContext, R.layout.item_spinner, items_list!!)
        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
            .setAdapter(dateListAdapter)
        if (items_list.isEmpty()) {
            promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                .setError(
                    myContext.getString(R.string.next_month_due_date_selection_not_available)
                )
            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).requestFocus()
        }
        // Picking a day clears any error left over from an empty list or a failed submit.
        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
            .setOnItemClickListener { parent, arg1, position, arg3 ->
                promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading).error = null
                promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).error = null
            }
        // Both branches swap in a fresh adapter over the refilled items_list, after the old
        // adapter is detached.
        promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
            .setOnCheckedChangeListener { group, checkedId ->
                val radioId = group!!.checkedRadioButtonId
                promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading).error = null
                promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).error = null
                when (radioId) {
                    R.id.yesRadio -> {
                        // Each switch clears the list and the typed text first, so a day picked
                        // for one month can't be submitted under the other month's flag.
                        items_list.clear()
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setAdapter(null)
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setText("")
                        // A null or empty next-month list leaves the dropdown empty and shows the
                        // not-available error.
                        if (!prefferedListRes.nextMonth_preferred_date_day.isNullOrEmpty()) {
                            for (item in prefferedListRes.nextMonth_preferred_date_day!!) {
                                items_list!!.add(item)
                            }
                        }
                        if (items_list.isEmpty()) {
                            promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                                .setError(
                                    myContext.getString(R.string.next_month_due_date_selection_not_available)
                                )
                            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                                .requestFocus()
                        }
                        dateListAdapter =
                            ArrayAdapter(myContext, R.layout.item_spinner, items_list!!)
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setAdapter(dateListAdapter)
                    }

                    R.id.noRadio -> {
                        items_list!!.clear()
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setAdapter(null)
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setText("")
                        if (!prefferedListRes.currentMonth_preferred_date_day.isNullOrEmpty()) {
                            for (item in prefferedListRes.currentMonth_preferred_date_day!!) {
                                items_list!!.add(item)
                            }
                        }
                        dateListAdapter =
                            ArrayAdapter(myContext, R.layout.item_spinner, items_list!!)
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setAdapter(dateListAdapter)
                        if (items_list.isEmpty()) {
                            promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                                .setError(
                                    myContext.getString(R.string.next_month_due_date_selection_not_available)
                                )
                            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                                .requestFocus()
                        }
                    }
                }
            }

            promptsView.findViewById<AppCompatTextView>(R.id.dialogSubmitButton)
                .setOnClickListener {
                    promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                        .setError(null)
                    promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                        .setError(null)
                    val edtDate =
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                    // Submit has three outcomes: blank text shows an error, a day equal to
                    // old_PreferredDt shows an error, and anything else goes on to the summary.
                    // Both checks use the trimmed text.
                    if (edtDate.text.toString().trim().isBlank()) {
                        promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                            .setError(
                                myContext.getString(R.string.please_select) + " " + myContext.getString(
                                    R.string.preferred_date
                                )
                            )
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .requestFocus()
                    } else if (modifyPrefDateReq.old_PreferredDt == promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).text.toString().trim()) {
                        promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                            .setError(
                                myContext.getString(R.string.old_and_new_preferred_dates_cannot_be_same)
                            )
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .requestFocus()
                    } else {
                        // The dialog is closed before navigating, so it does not stay over the
                        // summary screen.
                        dialog?.dismiss()

                        // If nothing were checked, checkedRadioButtonId is -1, this lookup gives
                        // null, indexOfChild gives -1, and the flag below becomes the "n" value.
                        val radioButton = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
                            .findViewById<View>(
                                promptsView.findViewById<RadioGroup>(R.id.radioGroupDate).checkedRadioButtonId
                            )

                        // The first radio button stands for the current month.
                        val idx = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
                            .indexOfChild(radioButton)
                        // Only index 0 maps to the "y" string. Any other index, including -1, maps
                        // to "n".
                        if (idx == 0) {
                            modifyPrefDateReq.current_month_flag = myContext.getString(R.string.y)
                        } else {
                            modifyPrefDateReq.current_month_flag = myContext.getString(R.string.n)
                        }

                        // The day is sent trimmed, the same form that was compared with
                        // old_PreferredDt above.
                        modifyPrefDateReq.day =
                            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).text.toString()
                                .trim()

                        NavUtil.navWithBackStack(
                            myContext,
                            SummaryFragment(modifyPrefDateReq = modifyPrefDateReq),
                            myContext.resources.getString(R.string.summary)
                        )
                    }
                }

            promptsView.findViewById<AppCompatTextView>(R.id.dialogCancelButton)
                .setOnClickListener {
                    dialog?.dismiss()
                }

    }



    /**
     * isFailure only chooses the title text and its colour. The same eiaActivationRes entries are
     * listed in either case.
     */
    fun customAlertForEIA(myContext: Context,
                          eiaActivationRes: ArrayList<EIAResponse>,
                          isFailure: Boolean) {
        val li: LayoutInflater = LayoutInflater.from(myContext)
        var dialog: AlertDialog? = null
        val promptsView = li.inflate(R.layout.alert_confirm_message_eia, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(myContext)
            .setView(promptsView)
        if (builder != null) {
            dialog = builder.show()
        }

        if (isFailure) {
            promptsView.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                myContext.getString(R.string.alert)
            promptsView.findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
                ContextCompat.getColor(
                    myContext,
                    R.color.red
                )
            )
        }
        else{
            promptsView.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                myContext.getString(R.string.success)
            promptsView.findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
                ContextCompat.getColor(
                    myContext,
                    R.color.dialog_success_title
                )
            )
        }
        // Vertical and not reversed, so the entries appear in list order from the top.
        promptsView.findViewById<RecyclerView>(R.id.eiaMessageRecycler).layoutManager =
            LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false)
        val eIASuccessMessageAdapter =
            EIASuccessMessageAdapter(eiaActivationRes, myContext)
        promptsView.findViewById<RecyclerView>(R.id.eiaMessageRecycler).adapter =
            eIASuccessMessageAdapter

        promptsView.findViewById<MaterialButton>(R.id.btnOkDialog)
            .setOnClickListener {
                // The OK handler gets the dialog, the context and the clicked view.
                customAlertForEIAClick(dialog, myContext, it)
            }
    }






}
