package bajaj.customer.screens.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.RiderDetailsListAdapter
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.android.material.button.MaterialButton
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import models.PolicyDetails

/**
 * Stateless helpers that build and show dialogs. Each call creates a new dialog from the given
 * context.
 */
object DialogUtility {
    /**
     * Popup to display the message and retry button
     */
    fun showFailureRetryAlertDialog(context: Context, title: String?, desc: String, buttonName: String, onDialogOptionSelected: OnDialogOptionSelected, srNo: String?, isNoHeader: Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        if (isNoHeader) {
            dialog.setContentView(R.layout.alert_confirm_message_no_head)
        } else {
            dialog.setContentView(R.layout.alert_confirm_message)
        }

        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The width is the screen width minus 128 raw pixels, not dp. On a 1080 px wide screen the
        // dialog is 952 px wide.
        dialog.window!!.setLayout(width - 128, LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvHeadingDialog)
        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsgDialog)

        val btnDialog = dialog.findViewById<MaterialButton>(R.id.btnDialogg)
        btnDialog.transformationMethod = null //make the button text as normal case (by default button text is upper case)

        // An empty buttonName falls back to the retry string.
        if(buttonName != "")
            btnDialog.text = buttonName
        else
            btnDialog.text = context.getString(R.string.retry)

        // A null title leaves the heading view as the layout defines it.
        if (title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        if(srNo != null){
            // The number and the message are joined with one space, so the span range
            // 0..srNo.length covers only the number. For example, srNo "12" and desc "Failed" give
            // "12 Failed", and indices 0 to 2 are styled black and bold.
            val ssb = SpannableString(srNo+" "+desc)
            ssb.setSpan(ForegroundColorSpan(Color.BLACK), 0, srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The builder is created from the colored SpannableString, so the black span carries
            // over and the bold span is added on top.
            val boldSpannable = SpannableStringBuilder(ssb)
            boldSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvMsg.text = boldSpannable
        } else{
            tvMsg.text = desc
        }

        // The callback runs before the dialog closes. Because the dialog is not cancelable, this
        // button is the only way to close it.
        btnDialog.setOnClickListener {
            onDialogOptionSelected.onYes()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a two-button alert. The positive button calls onYes and the negative button calls
     * onNo, each before dismissing.
     */
    fun showAlertDialogWithTwoControls(context: Context, title: String, desc: String, yesBtnText:String, noBtnText: String, onDialogOptionSelected: OnDialogOptionSelected, titleColor: String? = null) {
        val builder = AlertDialog.Builder(context)

        // The title is red when any non-null titleColor is passed, or when the title exactly
        // matches the confirmation string.
        if (titleColor != null || title == context.getString(R.string.confirmation)) {

            var ssb = SpannableString(context.getString(R.string.confirmation))

            // This check ignores case. A title matching the confirmation string in any case is
            // shown as the resource text itself.
            if(!title.equals(context.getString(R.string.confirmation), true)){
                ssb= SpannableString(title)
            }

            ssb.setSpan(
                ForegroundColorSpan(Color.RED), 0,
                ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setTitle(ssb)
        } else {
            builder.setTitle(title)
        }

        builder.setMessage(desc)
        builder.setPositiveButton(yesBtnText) { dialog, which ->
            onDialogOptionSelected.onYes()
            dialog.dismiss()
        }

        builder.setNegativeButton(noBtnText) { dialog, which ->
            onDialogOptionSelected.onNo()
            dialog.dismiss()
        }
        // With cancel disabled, back press and outside taps do nothing. Every close goes through a
        // button, so exactly one of onYes or onNo runs.
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    /**
     * Shows the notification layout with the message and a single LOGIN button that leads to the
     * login screen.
     */
    fun customAlertInfo(context: Context, message: String) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View =
            inflater.inflate(R.layout.notification_alerts_layout, null, false)
        // show() returns the dialog, which initializes the lateinit before it is read below.
        AlertDialog.Builder(context)
            .setView(updatePopupLayoutBinding)
            .show()?.let {
                dialog = it
            }
        // Cancelable is set after show(), and it still applies to the open dialog.
        dialog?.setCancelable(false)

        val alertMessage = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.alertMessage)
        alertMessage.let {
            it.text = message
        }

        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogOKButton)
        dialogOkButton.let {
            it.visibility = View.GONE
        }

        val titleText = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.title)
        titleText.let {
            it.visibility = View.VISIBLE
        }

        val closeIcon = updatePopupLayoutBinding.findViewById<AppCompatImageView>(R.id.closeIcon)
        closeIcon.let {
            it.visibility = View.INVISIBLE
        }

        // The revive button is reused as the login action, and the pay and OK controls are hidden.
        val reviveButton =
            updatePopupLayoutBinding.findViewById<AppCompatButton>(R.id.buttonRevivePolicy)
        reviveButton.let {
            it.visibility = View.VISIBLE
        }

        val payNowButton =
            updatePopupLayoutBinding.findViewById<AppCompatButton>(R.id.buttonPayPremium)
        payNowButton.let {
            it.visibility = View.GONE
        }
        reviveButton.text = "LOGIN"
        updatePopupLayoutBinding.findViewById<AppCompatButton>(R.id.buttonRevivePolicy)
            .setOnClickListener {
                NavUtil.navToLogin(context)
            }
    }

    /**
     * An info alert with a warning icon. Only the OK button closes it.
     */
    fun displayAlertWithIcon(context: Context,message: String)
    {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.info)
        builder.setMessage(message)
        builder.setIcon(R.drawable.ic_warning_black_24dp)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    fun updateContactInfo(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View = inflater.inflate(R.layout.update_contact_alert_layout, null, false)
        // No setCancelable call is made here, so the default cancelable behavior of AlertDialog
        // applies.
        AlertDialog.Builder(context)
            .setView(updatePopupLayoutBinding)
            .show()?.let {
                dialog = it
            }

        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogOKButton)
        dialogOkButton.setOnClickListener {
            dialog.dismiss()
        }

        val branchLocatorBtn = updatePopupLayoutBinding.findViewById<AppCompatButton>(R.id.buttonBranchLocator)
        branchLocatorBtn.setOnClickListener {
            // The dialog is closed before the web screen opens.
            dialog.dismiss()
            val tinyDb = TinyDB(context)
            val intent = Intent(context, WebViewActivity::class.java)
            // A branch locator URL stored in TinyDB, under the key given by the string resource,
            // takes priority. An empty stored value means the built-in address is used.
            if (tinyDb.getString(context.resources.getString(R.string.branchLocator)) != "") {
                intent.putExtra(AppConstants.URLConstants.KEY_URL, tinyDb.getString(context.resources.getString(R.string.branchLocator)))
            } else {
                intent.putExtra(AppConstants.URLConstants.KEY_URL, "https://www.lifeinsurer.example/branch-locator.jsp")
            }
            context.startActivity(intent)
        }
    }

    /**
     * Shows the premium transfer notice, and its OK control closes it.
     */
    fun premiumTransferInfo(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View = inflater.inflate(R.layout.premium_transfer_alert_layout, null, false)
        AlertDialog.Builder(context)
            .setView(updatePopupLayoutBinding)
            .show()?.let {
                dialog = it
            }

        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.premiumDialogOKBtn)
        dialogOkButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Shows the policy details card. The rider list is bound even when policyDetails is null.
     */
    fun policyInfoAlert(context: Context, policyDetails: PolicyDetails? = null, riderDetailsList: List<RiderDetails>) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View = inflater.inflate(R.layout.policy_details_card_layout, null)
        val builder : AlertDialog.Builder = AlertDialog.Builder(context).setView(updatePopupLayoutBinding)
        //----add policy details card fields
        val customerName = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvCustomersID)
        val requestDate = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvRequestDate)
        val tvVariant = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvVariant)
        val tvPolicyholderName = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvPolicyHolderName)
        val tvInsuredName = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvInsuredName)
        val tvDateOfCommencement = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvDateOfCommencement)
        val tvFirstUnpaidPremium = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvFirstUnpaidPremium)
        val tvPolicyTerm = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvPolicyTerm)
        val tvPremiumPaymentTerm = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvPremiumPaymentTerm)
        val tvRiderStatus = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvRider)
        val tvPolicyStatus = updatePopupLayoutBinding.findViewById<TextView>(R.id.tvPolicyStatus)

        //  ====riderDetailsList
        val ridersRecyclerView: RecyclerView = updatePopupLayoutBinding.findViewById<RecyclerView>(R.id.ridersRecyclerView)
        ridersRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        ridersRecyclerView.adapter = RiderDetailsListAdapter(context, riderDetailsList)

       // When policyDetails is null, every text field keeps its layout default.
       if(policyDetails != null) {
            // A null or blank customer id is shown as an empty string.
            if (!AppConstants.Constants.CUSTOMER_ID.isNullOrBlank())
            customerName.text = AppConstants.Constants.CUSTOMER_ID
            else customerName.text = ""

            // Each field below treats null and "" the same and shows an empty string. The product
            // name is written into tvRequestDate.
            if (policyDetails.product_name != "" && policyDetails.product_name != null)
                requestDate.text = policyDetails.product_name
            else requestDate.text = ""

           if (policyDetails.variant != "" && policyDetails.variant != null)
               tvVariant.text = policyDetails.variant
           else tvVariant.text = ""

           if (policyDetails.ph_name != "" && policyDetails.ph_name != null)
               tvPolicyholderName.text = policyDetails.ph_name
           else tvPolicyholderName.text = ""

           if (policyDetails.ip_name != "" && policyDetails.ip_name != null)
               tvInsuredName.text = policyDetails.ip_name
           else tvInsuredName.text = ""

           if (policyDetails.dateOfCommencement != "" && policyDetails.dateOfCommencement != null)
               tvDateOfCommencement.text = policyDetails.dateOfCommencement
           else tvDateOfCommencement.text = ""

           if (policyDetails.firstUnpaidPremium != "" && policyDetails.firstUnpaidPremium != null)
               tvFirstUnpaidPremium.text = policyDetails.firstUnpaidPremium
           else tvFirstUnpaidPremium.text = ""

           if (policyDetails.pol_term != "" && policyDetails.pol_term != null)
               tvPolicyTerm.text = "${policyDetails.pol_term}"
           else tvPolicyTerm.text = ""

           if (policyDetails.prem_term != "" && policyDetails.prem_term != null)
               tvPremiumPaymentTerm.text = "${policyDetails.prem_term}"
           else tvPremiumPaymentTerm.text = ""

           if (policyDetails.rider != "" && policyDetails.rider != null)
               tvRiderStatus.text = policyDetails.rider
           else tvRiderStatus.text = ""

           if (policyDetails.policy_status != "" && policyDetails.policy_status != null)
               // The status text goes through Utility.getCapsSentences before display.
               tvPolicyStatus.text = Utility.getCapsSentences(policyDetails.policy_status!!)
           else tvPolicyStatus.text = ""
       }
        // The dialog is assigned before the OK listener is set, so the listener reads an
        // initialized value on click.
        dialog = builder.show()
        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.policyDetailsOKAlert)
        dialogOkButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Asks the user to choose a payment mode, then opens HomeActivity with a navigation flag
     * chosen by transactionFrom.
     */
    fun customAlertMandate(myContext: Context, transactionFrom: String, paymentFreqChangeReq: PaymentFreqChangeReq? = null) {
        lateinit var dialog: AlertDialog
        val inflater: LayoutInflater = LayoutInflater.from(myContext)
        val alertLayoutBinding: View = inflater.inflate(R.layout.mandate_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(myContext)
            .setView(alertLayoutBinding)
        // Shown first so the lateinit dialog exists before any listener below can fire.
        dialog = builder.show()

        // The choice is stored in UserSession right away. UPI maps to "VIRTUALID" and bank account
        // maps to "ACCOUNT". Any other id leaves paymentMode unchanged, and if nothing is picked,
        // no value is written.
        alertLayoutBinding.findViewById<RadioGroup>(R.id.radioGroupPayments).setOnCheckedChangeListener { _, id ->
            run {
                when (id) {
                    R.id.radioUPI -> UserSession.paymentMode = "VIRTUALID"
                    R.id.radioBankAccount -> UserSession.paymentMode = "ACCOUNT"
                }
            }
        }

        alertLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogAcceptButton).setOnClickListener {
            dialog.dismiss()
            val intent: Intent = Intent(myContext, HomeActivity::class.java)
            val bundle: Bundle = Bundle()
            // An unrecognized transactionFrom still starts HomeActivity, with an empty bundle.
            when (transactionFrom) {
                "INSTALLMENT" ->  {
                    bundle.putBoolean(
                        AppConstants.BundleKey.NAV_AUTOPAY,
                        true
                    )
                }
                "RENEW" -> {
                    bundle.putBoolean(
                        AppConstants.BundleKey.NAV_RENEW,
                        true
                    )
                }
                "RCS" -> {
                    bundle.putBoolean(
                        AppConstants.BundleKey.NAV_RCS,
                        true
                    )
                }
                "ADDBANK" -> {
                    // ADDBANK sets two flags, NAV_ADDBANK and ADDBANK.
                    bundle.putBoolean(
                        AppConstants.BundleKey.NAV_ADDBANK,
                        true
                    )
                    bundle.putBoolean(
                        AppConstants.BundleKey.ADDBANK,
                        true
                    )
                }
                "PAYMENT_FREQUENCY_CHANGE" -> {
                    bundle.putBoolean(
                        AppConstants.BundleKey.NAV_PAYMENT_FREQUENCY_CHANGE,
                        true
                    )
                    // paymentFreqChangeReq defaults to null, so this extra can be null when the
                    // caller omits it.
                    bundle.putParcelable(
                        AppConstants.BundleKey.PAYMENT_FREQUENCY_REQUEST_EXTRA,
                        paymentFreqChangeReq
                    )
                }
                else -> {}
            }
            intent.putExtras(bundle)
            myContext.startActivity(intent)
        }

        alertLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogCancelButton).setOnClickListener {
            dialog.dismiss()
        }
    }
}
