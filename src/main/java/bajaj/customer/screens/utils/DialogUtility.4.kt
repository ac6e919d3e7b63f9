package bajaj.customer.screens.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import com.google.android.material.button.MaterialButton
import com.jetbrains.handson.mpp.mobile.models.MandateRegList
import models.NotificationDetails
import pojo.AddressChangeReq

/**
 * Builds and shows AlertDialogs from inflated layouts. callBackHandler is used only by the
 * notification dialog.
 */
class DialogUtility (private val callBackHandler: CallBackHandler? = null) {

    fun customAlertInfo(
        myContext: Context,
        item: MandateRegList
    ) {
        // create an alert builder
        val li: LayoutInflater = LayoutInflater.from(myContext)
        val view = li.inflate(R.layout.info_alert_layout, null)
        val builder = AlertDialog.Builder(myContext).apply {
            setView(view)
        }
        // show() returns the dialog so the click listeners below can dismiss it. The views come
        // from the inflated layout, so they can be filled in after showing.
        val alertDialog = builder.show()
        val mainAlertBntOK = view.findViewById<View>(R.id.dialogOKButton) as MaterialButton
        //Feilds
        val accHolderNameTv = view.findViewById<View>(R.id.accHolderNameTV) as AppCompatTextView
        val str_acc_holder_name = myContext.resources.getString(R.string.account_holder_name)
        // removeSuffix drops a trailing asterisk so the shared label strings read as plain
        // captions in this read-only dialog.
        accHolderNameTv.text = str_acc_holder_name.removeSuffix("*")
        val mandateTypeTv = view.findViewById<View>(R.id.mandateTypeTV) as AppCompatTextView
        val str_mandate_type = myContext.resources.getString(R.string.mandate_type)
        mandateTypeTv.text = str_mandate_type.removeSuffix("*")
        val statusTv = view.findViewById<View>(R.id.statusTV) as AppCompatTextView
        val str_status = myContext.resources.getString(R.string.status)
        statusTv.text = str_status.removeSuffix("*")
        val premiumFrequencyTv = view.findViewById<View>(R.id.tvFrequency) as AppCompatTextView
        val str_premium_frequency = myContext.resources.getString(R.string.premium_frequency)
        premiumFrequencyTv.text = str_premium_frequency.removeSuffix("*")
        // The match ignores case. A null mandate_type compares false here and takes the
        // bank-account labels.
        if (!item.mandate_type.equals("CCSI", true)) {
            val accNumberTV = view.findViewById<View>(R.id.accNumberTV) as AppCompatTextView
            val acc_number = myContext.resources.getString(R.string.account_number)
            accNumberTV.text = acc_number.removeSuffix("*")
            val ifscCodeTV = view.findViewById<View>(R.id.ifscCodeTV) as AppCompatTextView
            val ifsc_code = myContext.resources.getString(R.string.ifsc_code)
            ifscCodeTV.text = ifsc_code.removeSuffix("*")
            val bankNameTV = view.findViewById<View>(R.id.bankNameTV) as AppCompatTextView
            val bank_name = myContext.resources.getString(R.string.bank_name)
            bankNameTV.text = bank_name.removeSuffix("*")
            val branchNameTV = view.findViewById<View>(R.id.branchNameTV) as AppCompatTextView
            val branch_name = myContext.resources.getString(R.string.branch_name)
            branchNameTV.text = branch_name.removeSuffix("*")
        } else {
            val accNumberTV = view.findViewById<View>(R.id.accNumberTV) as AppCompatTextView
            val card_number = myContext.resources.getString(R.string.card_number)
            accNumberTV.text = card_number.removeSuffix("*")
            val ifscCodeTV = view.findViewById<View>(R.id.ifscCodeTV) as AppCompatTextView
            val issuer_name = myContext.resources.getString(R.string.issuer_name)
            ifscCodeTV.text = issuer_name.removeSuffix("*")
            val bankNameTV = view.findViewById<View>(R.id.bankNameTV) as AppCompatTextView
            val card_holder_name = myContext.resources.getString(R.string.card_holder_name)
            bankNameTV.text = card_holder_name.removeSuffix("*")
            val branchNameTV = view.findViewById<View>(R.id.branchNameTV) as AppCompatTextView
            val expiry_date = myContext.resources.getString(R.string.expiry_date)
            branchNameTV.text = expiry_date.removeSuffix("*")
        }
        //Values
        val tvAccHolderNameVal = view.findViewById<View>(R.id.tvAccHolderNameVal) as AppCompatTextView
        tvAccHolderNameVal.text = item.account_holder_name
        val tvMandateTypeVal = view.findViewById<View>(R.id.tvMandateTypeVal) as AppCompatTextView
        tvMandateTypeVal.text = item.mandate_type
        val tvPremiumFrequencyVal = view.findViewById<View>(R.id.tvPremiumFreqVal) as AppCompatTextView
        tvPremiumFrequencyVal.text = item.premium_frequency
        val tvStatusVal = view.findViewById<View>(R.id.tvStatusVal) as AppCompatTextView
        // "Active" is set only for a non-empty mandate_type. Otherwise the status view keeps
        // whatever text the layout gives it.
        item.mandate_type?.let {
            if (it.isNotEmpty()) {
                tvStatusVal.text = "Active"
            }
        }
        // This test must agree with the one above so that each label row gets the value meant for
        // it.
        if (item.mandate_type.equals("CCSI", true)) {
            val tvAccNoVal = view.findViewById<View>(R.id.tvAccNoVal) as AppCompatTextView
            var toDisplay = ""
            if (!item.account_no.isNullOrBlank()) {
                // A card number always gets three fixed masked groups, whatever its length. For
                // example, "4111111111111111" shows as "xxxx xxxx xxxx 1111".
                val last4Digits = item.account_no!!.takeLast(4)
                toDisplay ="xxxx xxxx xxxx "+last4Digits
            }
            tvAccNoVal.text = toDisplay
            val tvIfscVal = view.findViewById<View>(R.id.tvIfscVal) as AppCompatTextView
            tvIfscVal.text = item.ifsccode
            val tvBankNameVal = view.findViewById<View>(R.id.tvBankNameVal) as AppCompatTextView
            tvBankNameVal.text = item.bank_name
            val tvBranchNameVal = view.findViewById<View>(R.id.tvBranchNameVal) as AppCompatTextView
            tvBranchNameVal.text = item.branch_name
        } else {
            val tvAccNoVal = view.findViewById<View>(R.id.tvAccNoVal) as AppCompatTextView
            var toDisplay = ""
            if (!item.account_no.isNullOrBlank()) {
                // Account numbers longer than five characters are masked; five or fewer are shown
                // as they are. For example, "123456789012" becomes "xxxxxxxx9012" and then "xxxx
                // xxxx 9012".
                if (item.account_no!!.length > 5) {
                    val last4Digits = item.account_no!!.takeLast(5 - 1)
                    // one "x" for every character before the last four
                    val maskedX = item.account_no!!.dropLast(4).run {
                        var xs = ""
                        (0 until this.length).forEach { xs = "${xs}x" }
                        xs
                    }
                    // group the masked number in blocks of four
                    toDisplay = (maskedX+last4Digits).run {
                        var value = ""
                        this.forEachIndexed { index, c ->
                            if ((index+1) % 4 == 0) value = "$value$c "
                            else value = "$value$c"
                        }
                        value
                    }
                } else toDisplay = item.account_no!!
                // This also runs on the unmasked path, so short numbers lose any surrounding
                // whitespace.
                toDisplay = toDisplay.trim()
            }
            tvAccNoVal.text = toDisplay
            val tvIfscVal = view.findViewById<View>(R.id.tvIfscVal) as AppCompatTextView
            tvIfscVal.text = item.ifsccode
            val tvBankNameVal = view.findViewById<View>(R.id.tvBankNameVal) as AppCompatTextView
            tvBankNameVal.text = item.bank_name
            val tvBranchNameVal = view.findViewById<View>(R.id.tvBranchNameVal) as AppCompatTextView
            tvBranchNameVal.text = item.expiry_date
        }

        mainAlertBntOK.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    fun addressChangeConfirmAlert(context: Context, list: ArrayList<String>, addressChangeReq: AddressChangeReq) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.alert_address_change_confirm, null)
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
        }
        val alertDialog = builder.show()
        // With exactly one entry the second checkbox is hidden. With an empty list both boxes keep
        // their layout text.
        if (list.isNotEmpty() && list.size == 1) {
            view.findViewById<AppCompatCheckBox>(R.id.chkBox1).text = list[0]
            view.findViewById<AppCompatCheckBox>(R.id.chkBox2).visibility = View.GONE
        } else if (list.isNotEmpty() && list.size > 1) {
            view.findViewById<AppCompatCheckBox>(R.id.chkBox1).text = list[0]
            view.findViewById<AppCompatCheckBox>(R.id.chkBox2).text = list[1]
        }
        view.findViewById<AppCompatTextView>(R.id.dialogOKButton).setOnClickListener {
            // The dialog is dismissed before navigating, so it does not stay over the summary
            // screen.
            alertDialog?.dismiss()
            // Each checked label is added with a leading comma, and the first comma is stripped
            // below. Both boxes checked gives "A,B", and none gives "".
            var acti = ""
            if (view.findViewById<AppCompatCheckBox>(R.id.chkBox1).isChecked) {
                acti += ","+list[0]
            }
            if (view.findViewById<AppCompatCheckBox>(R.id.chkBox2).isChecked) {
                acti += ","+list[1]
            }
            addressChangeReq.confirmation_address_type_same_as = acti.removePrefix(",")
            NavUtil.navWithBackStack(
                context,
                SummaryFragment(addressChangeReq = addressChangeReq),
                context.resources.getString(R.string.summary)
            )
        }
    }

    /**
     * Shows a notification message, and the notification type decides which action buttons appear.
     */
    fun customAlertInfo(
        itemClicked: NotificationDetails,
        context: Context,
        displayMsg: SpannableStringBuilder
    ) {

        val li: LayoutInflater = LayoutInflater.from(context)
        val view: View = li.inflate(R.layout.notification_alerts_layout, null)

        val builder = AlertDialog.Builder(context)
            .apply {
                setView(view)
            }
        val alertDialog = builder.show()
        view.findViewById<AppCompatTextView>(R.id.alertMessage).text = displayMsg

        // notificationType must not be null here, or the !! throws. uppercase() makes the match
        // case-insensitive, and any type not listed leaves the layout's default button visibility.
        when (itemClicked.notificationType!!.uppercase()) {
            "REVIVAL_FALLOUT" -> {
                view.findViewById<AppCompatTextView>(R.id.dialogOKButton).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonRevivePolicy).visibility = View.VISIBLE
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).visibility = View.GONE
            }
            "PREMIUM_DUE" -> {
                view.findViewById<AppCompatTextView>(R.id.dialogOKButton).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonRevivePolicy).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).text = context.getString(R.string.pay_your_premium)
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).visibility = View.VISIBLE
            }
            "POLICY_LAPSED" -> {
                view.findViewById<AppCompatTextView>(R.id.dialogOKButton).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonRevivePolicy).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).text = context.getString(R.string.pay_your_premium)
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).visibility = View.VISIBLE
            }
            "PREMIUM_AUTO_DEBIT" -> {
                view.findViewById<AppCompatTextView>(R.id.dialogOKButton).visibility = View.VISIBLE
                view.findViewById<AppCompatButton>(R.id.buttonRevivePolicy).visibility = View.GONE
                view.findViewById<AppCompatButton>(R.id.buttonPayPremium).visibility = View.GONE
            }
        }

        // OK reports completion without an action string. The revive and pay buttons add
        // R.string.revival or R.string.renewal so the handler can tell the actions apart.
        view.findViewById<AppCompatTextView>(R.id.dialogOKButton).setOnClickListener {
            // With no callBackHandler, every button only dismisses the dialog.
            callBackHandler?.onActionCompleted(true, itemClicked)
            alertDialog?.dismiss()
        }
        // Close dismisses without notifying the handler.
        view.findViewById<AppCompatImageView>(R.id.closeIcon).setOnClickListener {
            alertDialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.buttonRevivePolicy).setOnClickListener {
            callBackHandler?.onActionCompleted(true, itemClicked, context.getString(R.string.revival))
            alertDialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.buttonPayPremium).setOnClickListener {
            callBackHandler?.onActionCompleted(true, itemClicked, context.getString(R.string.renewal))
            alertDialog?.dismiss()
        }
    }

    /**
     * Retry only dismisses the dialog and leaves the next step to the caller.
     */
    fun passwordErrorConfirmAlert(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.alert_password_error, null)
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
        }
        val alertDialog = builder.show()
        view.findViewById<AppCompatTextView>(R.id.dialogRetryButton).setOnClickListener {
            alertDialog?.dismiss()
        }
    }
}
