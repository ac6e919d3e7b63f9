/*
 * Builds the app's modal dialogs and runs the feedback flow that can follow them. Each alert
 * method creates a fresh Dialog or AlertDialog, fills it from its arguments and wires its buttons
 * to the caller's OnDialogOptionSelected, to the CallBackHandler, or to NavUtil navigation, with
 * no state kept between calls. The feedback path does keep state: displayFeedBackAlert stores the
 * context, view model and dialog views in fields, and displaySmiley and loadQuesData fill the
 * smiley row and the question list. Taps from the row adapter or the page's JavaScript bridge
 * reach smileyItemClicked, quesItemClicked merges answers into smileyAnswers, and the main button
 * ends in callSubmitFeedBack, callLogOut or a home refresh. Those private handlers read lateinit
 * fields, so displayFeedBackAlert must run first on the same instance.
 */
package bajaj.customer.screens.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.RiderDetailsListAdapter
import bajaj.customer.screens.eiaActivation.view.adapter.EIASuccessMessageAdapter
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.helpsupport.view.adapter.NRIContactsListAdapter
import bajaj.customer.screens.home.model.DynamicSmileyModel
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.home.model.SmileyQuestions
import bajaj.customer.screens.home.view.adapter.DynamicSmileyAdapter
import bajaj.customer.screens.home.view.adapter.DynamicSmileyQuesAdapter
import bajaj.customer.screens.model.NRIContacts
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateDocsFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.Feedback
import com.jetbrains.handson.mpp.mobile.models.MandateRegList
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.Questions
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.SubmitFeedbackQueReq
import java.util.Locale
import kotlin.jvm.internal.Ref
import models.CommonGenericRes
import models.EIAResponse
import models.FundDetails
import models.GetPrefDateRes
import models.LogoutRes
import models.NotificationDetails
import models.PolicyDetails
import pojo.AddressChangeReq
import pojo.GetReferralLeadsReq
import pojo.LogoutReq
import pojo.Plead20
import pojo.UpdateKYCReq

/**
 * Builds and shows the app's dialogs. Each show call creates a new Dialog; the feedback fields hold
 * the state of the last feedback dialog shown from this instance. callBackHandler is used only by
 * the notification dialog.
 */
class DialogUtility(val callBackHandler: CallBackHandler? = null) {
    /**
     * Each call returns a new instance with no CallBackHandler, so on such an instance the
     * notification dialog's OK, revive and pay buttons only dismiss. Nothing, including feedback
     * state, is shared between instances.
     */
    companion object {
        fun getInstance(): DialogUtility = DialogUtility()
    }

    private var utility: DialogUtility? = null
    var axis_ANNILogoutViewModel: LAViewModel? = null
    var axis_ANNISubmitViewModel: LAViewModel? = null
    var tinyDB: TinyDB? = null
    /**
     * Both must be assigned before any feedback call; otherwise access throws, and inside the try
     * blocks that is silently swallowed.
     */
    private lateinit var laViewModel: LAViewModel
    /**
     * The feedback code casts this context to MainActivity to show progress and to own LiveData
     * observers, so it must be a MainActivity for progress, submit and logout to take effect.
     */
    private lateinit var smileyContext: Context
    /**
     * False until the first smiley tap reaches smileyItemClicked, and reset by each
     * displayFeedBackAlert. While it is false, the main button reads "not now" and leads home in
     * the pay flow or to logout otherwise; once it is true, the button submits the feedback.
     */
    private var isUserReadyForFeedback: Boolean = false
    /**
     * Copied from displayFeedBackAlert's isFromPayment. It picks the revival or the general module
     * in callSubmitFeedBack and decides whether finishing returns to a refreshed home screen
     * instead of logging out.
     */
    private var isFromPayFlow: Boolean = false
    /**
     * Shows the bundled rating page, whose script reaches smileyItemClicked through
     * MyJavaInterface, registered under the name "Android".
     */
    private lateinit var webView: WebView
    private var webChromeClient: WebChromeClient? = null
    /**
     * These views come from the latest feedback dialog. smileyItemClicked writes the button text
     * and loadQuesData fills the question list, so both depend on displayFeedBackAlert having
     * assigned them first.
     */
    private lateinit var dynamicStarRatingsRV: RecyclerView
    private lateinit var dynamicFeedbackRV: RecyclerView
    private lateinit var headTextView: AppCompatTextView
    /**
     * Smiley entries handed to DynamicSmileyAdapter by displaySmiley. Each has an itemPosition
     * from 0 to 4, and that position becomes the rating.
     */
    private val dynamicSmileyModelList = ArrayList<DynamicSmileyModel>()
    private var dynamicSmileyAdapter: DynamicSmileyAdapter? = null
    private lateinit var buttonSubmitFeedback: AppCompatButton
    /**
     * Every question built by loadQuesData. smileyItemClicked re-filters this full list for the
     * tapped position, while the adapter holds only the filtered copy.
     */
    private val smileyQuestionsList = ArrayList<SmileyQuestions>()
    /**
     * Created only in loadQuesData, and only when there is at least one question. Before that, any
     * access throws, which smileyItemClicked catches.
     */
    private lateinit var dynamicSmileyQuesAdapter: DynamicSmileyQuesAdapter
    /**
     * One list shared with DynamicSmileyQuesAdapter. quesItemClicked merges answers into it by
     * qID, smileyItemClicked empties it on each smiley tap, and callSubmitFeedBack reads remarks
     * and question ids from it.
     */
    private val smileyAnswers = ArrayList<SmileyAnswers>()
    /**
     * Starts at 0 and is set to each non-negative position passed to smileyItemClicked.
     * callSubmitFeedBack sends it as the rating.
     */
    var positionSelected = 0



    /**
     * Shows a non-cancelable message box whose button calls onYes and then dismisses. The header
     * is hidden when title is null. With srNo, the text becomes srNo, a space and desc, and only
     * the srNo part is black and bold. For srNo "SR12" and desc "logged", the text is "SR12
     * logged" and both spans cover indices 0 to 4.
     */
    fun showSuccessAlertDialog(
        context: Context,
        title: String? = null,
        desc: String,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null
    ) {
        // A plain Dialog with setCancelable(false) ignores the back key and outside touches, so
        // the button listener below is the only way it closes.
        val touchOutsideDialog = Dialog(context)
        // Window features must be requested before setContentView adds content, which is why this
        // call comes first.
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        touchOutsideDialog.setCancelable(false)
        touchOutsideDialog.setContentView(R.layout.alert_confirm_message)
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        // The window is the screen width less 128 pixels and as tall as its content; on a
        // 1080-pixel-wide screen that is 952 pixels. The margin is in raw pixels, so it does not
        // scale with screen density.
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)

        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView
        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        btn.text = buttonName

        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
        } else {
            ll_single.visibility = View.GONE
        }
        if (srNo != null) {
            val spannableString1 = SpannableString("$srNo $desc")
            val foregroundColorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            spannableString1.setSpan(
                foregroundColorSpan1,
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A SpannableStringBuilder built from the SpannableString keeps the color span, so the
            // bold span lands on the same range of the same text.
            val finalText = SpannableStringBuilder(spannableString1)
            finalText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg.text = finalText
        } else {
            msg.text = desc
        }

        // onYes runs while the dialog is still showing, and the dismiss follows it.
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()

    }


    /**
     * Uses the same layout and button handling as showSuccessAlertDialog, with a day count
     * appended after desc. When title is null, the header keeps the layout's own visibility
     * instead of being hidden. days must be non-null whenever srNo is given, because the span
     * range reads days!!.
     */
    fun showDGHSuccessAlertDialog(
        context: Context,
        title: String? = null,
        desc: String,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null,
        days: String? = null,
    ) {
        val touchOutsideDialog = Dialog(context)
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        touchOutsideDialog.setCancelable(false)
        touchOutsideDialog.setContentView(R.layout.alert_confirm_message)
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)
        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView
        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
        }
        if (srNo != null) {

            // The text is srNo, desc and days joined by spaces, followed by " days". For srNo
            // "SR1", desc "ok" and days "15", it is "SR1 ok 15 days". The srNo spans cover 0 to 3,
            // and the second pair runs from 6 to 9, covering the space before "15" and its two
            // digits.
            val spannableString1 = SpannableString("$srNo $desc $days days")
            val foregroundColorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            spannableString1.setSpan(
                foregroundColorSpan1,
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val lastBefore = SpannableStringBuilder(spannableString1)
            lastBefore.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Highlight the "<days>" part that follows the description
            val spannableString2 = SpannableString(lastBefore)
            val foregroundColorSpan2: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            spannableString2.setSpan(
                foregroundColorSpan2,
                srNo.length + 1 + desc.length,
                srNo.length + 1 + desc.length + 1 + days!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each copy carries the earlier spans forward, so the final builder holds black and
            // bold on both the srNo range and the days range.
            val lastAfter = SpannableStringBuilder(spannableString2)
            lastAfter.setSpan(
                StyleSpan(Typeface.BOLD),
                srNo.length + 1 + desc.length,
                srNo.length + 1 + desc.length + 1 + days.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg.text = lastAfter
        } else {
            msg.text = desc
        }
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()

    }


    /**
     * Shows the do-not-disturb layout. The message is the dnd_activation_bold_msg resource,
     * followed by a space and srNo in black bold when srNo is given. The button label and header
     * handling match showSuccessAlertDialog.
     */
    fun showSuccessDNDAlertDialog(
        context: Context,
        title: String? = null,
        desc: String,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null,
        displaySRAtEnd: Boolean? = false
    ) {
        val touchOutsideDialog = Dialog(context)
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        touchOutsideDialog.setCancelable(false)
        touchOutsideDialog.setContentView(R.layout.dnd_activation_alert)
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)

        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView


        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        btn.text = buttonName

        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
        } else {
            ll_single.visibility = View.GONE
        }
        val boldMSg = context.getString(R.string.dnd_activation_bold_msg)
        if (srNo != null) {
            val spannableString1 = SpannableString("$boldMSg $srNo")
            val foregroundColorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            // The range starts at the space after the resource text and ends after srNo. For a
            // 10-character resource and srNo "SR9", the text has 14 characters and both spans
            // cover 10 to 14.
            spannableString1.setSpan(
                foregroundColorSpan1,
                boldMSg.length,
                boldMSg.length + srNo.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val finalText = SpannableStringBuilder(spannableString1)
            finalText.setSpan(
                StyleSpan(Typeface.BOLD),
                boldMSg.length,
                boldMSg.length + srNo.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg.text = finalText

            if (displaySRAtEnd!!) {
                val spannableString2 = SpannableString("$boldMSg $srNo")
                val foregroundColorSpan2: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
                spannableString2.setSpan(
                    foregroundColorSpan2,
                    boldMSg.length,
                    boldMSg.length + srNo.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val finalTextSr = SpannableStringBuilder(spannableString2)
                finalTextSr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldMSg.length,
                    boldMSg.length + srNo.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                msg.text = finalTextSr
            }

        } else {
            // Without srNo, only the resource text is shown.
            msg.text = boldMSg
        }
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()
    }

    /**
     * Shows an error box, using the header-less layout when isNoHeader is true. Both layouts must
     * contain tvHeader, tvMsgDialog and btnOK, since the hard casts of their lookups throw on a
     * missing view. A non-null title is shown in red, an empty buttonName falls back to "OK", and
     * the button calls onYes before dismissing.
     */
    fun showFailureAlertDialog(
        context: Context,
        title: String? = null,
        desc: String,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null,
        isNoHeader: Boolean = false
    ) {
        val touchOutsideDialog = Dialog(context)
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        touchOutsideDialog.setCancelable(false)
        if (isNoHeader) {
            touchOutsideDialog.setContentView(R.layout.alert_confirm_message_no_head)
        } else {
            touchOutsideDialog.setContentView(R.layout.alert_confirm_message)
        }
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)
        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView
        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        // Only the exact empty string triggers the fallback; a label made of spaces is shown as
        // given.
        if (buttonName != "") {
            btn.text = buttonName
        } else {
            btn.text = "OK"
        }
        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
            ll_single.setTextColor(ContextCompat.getColor(context, R.color.red))
        }
        // The srNo prefix is styled as in the success dialog, and desc is then used as given, even
        // if it is blank.
        if (srNo != null) {
            val spannableString1 = SpannableString("$srNo $desc")
            val foregroundColorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            spannableString1.setSpan(
                foregroundColorSpan1,
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val finalText = SpannableStringBuilder(spannableString1)
            finalText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg.text = finalText
        } else {

            // ifBlank also catches whitespace-only text, so "  " shows the default retry message.
            msg.text = desc.ifBlank { "Unable to process your request, please retry after sometime." }
        }
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()
    }

    /**
     * Uses the same frame and button rules as showFailureAlertDialog, with the alert_dnd_message
     * layout when a header is wanted. The message text is whatever the chosen layout holds.
     */
    fun showFailureDNDeAlertDialog(
        context: Context,
        title: String? = null,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null,
        isNoHeader: Boolean = false
    ) {
        val touchOutsideDialog = Dialog(context)
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        touchOutsideDialog.setCancelable(false)
        if (isNoHeader) {
            touchOutsideDialog.setContentView(R.layout.alert_confirm_message_no_head)
        } else {
            touchOutsideDialog.setContentView(R.layout.alert_dnd_message)
        }
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)
        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView
        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        if (buttonName != "") {
            btn.text = buttonName
        } else {
            btn.text = "OK"
        }
        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
            ll_single.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()
    }


    /**
     * Popup to display the message and retry button
     */
    fun showFailureRetryAlertDialog(context: Context, title: String?, desc: String, buttonName: String, onDialogOptionSelected: OnDialogOptionSelected, srNo: String? = null, isNoHeader: Boolean = false) {
        // Uses the same frame as showFailureAlertDialog but looks up tvHeadingDialog and
        // btnDialogg, so whichever layout is chosen must define those ids. Otherwise findViewById
        // returns null and the first use of the view throws.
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
        // LinearLayout.LayoutParams.WRAP_CONTENT is inherited from ViewGroup.LayoutParams, the
        // same value the other dialogs pass through WindowManager.LayoutParams.
        dialog.window!!.setLayout(width - 128, LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvHeadingDialog)
        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsgDialog)

        val btnDialog = dialog.findViewById<MaterialButton>(R.id.btnDialogg)
        btnDialog.transformationMethod = null //make the button text as normal case (by default button text is upper case)

        // An empty buttonName shows the retry string resource, where the other failure dialogs
        // show "OK".
        if(buttonName != "")
            btnDialog.text = buttonName
        else
            btnDialog.text = context.getString(R.string.retry)

        if (title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        // The srNo styling matches the dialogs above, written with Spanned flags, which are the
        // same constants as Spannable's.
        if(srNo != null){
            val ssb = SpannableString(srNo+" "+desc)
            ssb.setSpan(ForegroundColorSpan(Color.BLACK), 0, srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val boldSpannable = SpannableStringBuilder(ssb)
            boldSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvMsg.text = boldSpannable
        } else{
            tvMsg.text = desc
        }

        btnDialog.setOnClickListener {
            onDialogOptionSelected.onYes()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A two-button AlertDialog that cannot be cancelled, so the user must answer. The positive
     * button calls onYes and the negative calls onNo, each then dismissing. The title turns red
     * when titleColor is non-null, whatever its value, or when title equals the confirmation
     * string exactly.
     */
    fun showAlertDialogWithTwoControls(context: Context, title: String, desc: String, yesBtnText:String, noBtnText: String, onDialogOptionSelected: OnDialogOptionSelected, titleColor: String? = null) {
        val builder = AlertDialog.Builder(context)

        if (titleColor != null || title == context.getString(R.string.confirmation)) {

            var ssb = SpannableString(context.getString(R.string.confirmation))

            // A title matching the confirmation string ignoring case is shown as the resource
            // text. If the resource read "Confirmation", a title of "CONFIRMATION" with any
            // titleColor would show a red "Confirmation". Any other title is shown as passed.
            if(!title.equals(context.getString(R.string.confirmation), true)){
                ssb= SpannableString(title)
            }

            // The red span covers the whole title, from 0 to its length.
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
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    /**
     * Shows the notification layout with the message and the title. Its only button is relabelled
     * "LOGIN" and calls NavUtil.navToLogin. The OK text button and the pay button are hidden, and
     * the close icon is made invisible.
     */
    fun customAlertInfo(context: Context, message: String) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View =
            inflater.inflate(R.layout.notification_alerts_layout, null, false)
        AlertDialog.Builder(context)
            .setView(updatePopupLayoutBinding)
            .show()?.let {
                dialog = it
            }
        // Set after show, this still stops the back key and outside taps from closing the dialog.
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
            // INVISIBLE rather than GONE keeps the close icon's space in the layout while hiding
            // it.
            it.visibility = View.INVISIBLE
        }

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
     * A plain AlertDialog with the info title and a warning icon. Cancelable is false, so only OK
     * closes it.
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

    /**
     * A cancelable contact-update notice. OK dismisses it. The branch locator button dismisses it
     * and opens WebViewActivity on the branch locator URL.
     */
    fun updateContactInfo(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        lateinit var dialog: AlertDialog
        val updatePopupLayoutBinding: View = inflater.inflate(R.layout.update_contact_alert_layout, null, false)
        AlertDialog.Builder(context)
            .setView(updatePopupLayoutBinding)
            .show()?.let {
                // show() assigns the lateinit dialog before either button can be tapped, so the
                // click handlers never see it unset.
                dialog = it
            }

        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogOKButton)
        dialogOkButton.setOnClickListener {
            dialog.dismiss()
        }

        val branchLocatorBtn = updatePopupLayoutBinding.findViewById<AppCompatButton>(R.id.buttonBranchLocator)
        branchLocatorBtn.setOnClickListener {
            dialog.dismiss()
            // The URL is read from TinyDB at tap time, under the key held in the branchLocator
            // string resource. An empty stored value falls back to the fixed address below.
            val tinyDb = TinyDB(context)
            val intent = Intent(context, WebViewActivity::class.java)
            if (tinyDb.getString(context.resources.getString(R.string.branchLocator)) != "") {
                intent.putExtra(AppConstants.URLConstants.KEY_URL, tinyDb.getString(context.resources.getString(R.string.branchLocator)))
            } else {
                intent.putExtra(AppConstants.URLConstants.KEY_URL, "https://www.lifeinsurer.example/branch-locator.jsp")
            }
            context.startActivity(intent)
        }
    }

    /**
     * An information-only dialog. Its OK text button closes it, and back or an outside tap also
     * do.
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
     * Shows a policy summary card with the rider list. Each text field takes its policyDetails
     * value, or an empty string when that value is null or empty. The customer field comes from
     * the shared CUSTOMER_ID constant, product_name is written into the requestDate view, and the
     * status passes through Utility.getCapsSentences. With policyDetails null, the fields keep the
     * layout text but the riders still show.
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
        // The rider adapter is attached before show, so the list is populated when the dialog
        // first draws.
        ridersRecyclerView.adapter = RiderDetailsListAdapter(context, riderDetailsList)

       if(policyDetails != null) {
            if (!AppConstants.Constants.CUSTOMER_ID.isNullOrBlank())
            customerName.text = AppConstants.Constants.CUSTOMER_ID
            else customerName.text = ""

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
               tvPolicyStatus.text = Utility.getCapsSentences(policyDetails.policy_status!!)
           else tvPolicyStatus.text = ""
       }
        // show() comes after every field is filled, and it assigns the lateinit dialog before the
        // OK handler can run.
        dialog = builder.show()
        val dialogOkButton = updatePopupLayoutBinding.findViewById<AppCompatTextView>(R.id.policyDetailsOKAlert)
        dialogOkButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Asks the user to choose a payment mode; accepting opens the summary for transactionFrom.
     */
    fun customAlertMandate(myContext: Context, transactionFrom: String, paymentFreqChangeReq: PaymentFreqChangeReq? = null) {
        lateinit var dialog: AlertDialog
        val inflater: LayoutInflater = LayoutInflater.from(myContext)
        val alertLayoutBinding: View = inflater.inflate(R.layout.mandate_alert_layout, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(myContext)
            .setView(alertLayoutBinding)
        // The dialog is shown before its listeners are set, and the lateinit value is in place
        // before any tap.
        dialog = builder.show()

        alertLayoutBinding.findViewById<RadioGroup>(R.id.radioGroupPayments).setOnCheckedChangeListener { group, id ->
            ignoreGroupChange(group, id)
        }

        // The accept handler receives the dialog so it can close it before navigating.
        alertLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogAcceptButton).setOnClickListener {
            customAlertMandateSubmitClick(dialog, transactionFrom, myContext, paymentFreqChangeReq)
        }

        alertLayoutBinding.findViewById<AppCompatTextView>(R.id.dialogCancelButton).setOnClickListener {
            customAlertMandateCancelClick(dialog)
        }
    }
    // Confirm handler of the mandate alert: opens the summary with the serialized request.
    private fun customAlertMandateSubmitClick(
        dialog: AlertDialog?,
        transactionFrom: String,
        myContext: Context,
        paymentFreqChangeReq: PaymentFreqChangeReq?
    ) {
        // The dialog is closed first. transactionFrom is then stored in the shared
        // fragmentOnTransition constant before the summary screen opens.
        dialog?.dismiss()
        AppConstants.Constants.fragmentOnTransition = transactionFrom
        // The request travels as JSON under the "paymentFreqChangeReq" key; when it is null, Gson
        // writes the text "null".
        val gson = Gson()
        NavUtil.navWithBackStackAndBundle(
            myContext,
            SummaryFragment(),
            myContext.resources.getString(R.string.summary),
            "paymentFreqChangeReq",
            gson.toJson(paymentFreqChangeReq)
        )
    }

    private fun customAlertMandateCancelClick(dialog: AlertDialog?) {
        dialog?.dismiss()
    }

    /**
     * Shows the fund name, NAV and code; with fundDetails null, the three views keep their layout
     * text. OK closes the dialog returned by show().
     */
    fun displayFundDetails(context: Context, fundDetails: FundDetails? = null) {
        val li: LayoutInflater = LayoutInflater.from(context)
        var dialog: AlertDialog? = null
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
        promptsView.findViewById<AppCompatTextView>(R.id.policyDetailsOKAlert)
            .setOnClickListener {
                dialog!!.dismiss()
            }
    }

    /**
     * Uses the same layout as displayFundDetails with the NAV value and its label set to GONE, so
     * they take no space. Only the name and code are filled.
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
     * Shows the password information layout, which its OK button closes.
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
     * Lets the user pick a new preferred date for the current or next month. On a valid choice it
     * fills modifyPrefDateReq and opens the summary with it. The radio buttons swap the dropdown
     * between currentMonth_preferred_date_day and nextMonth_preferred_date_day, and an empty list
     * shows an error at once. Submit refuses a blank choice or one equal to old_PreferredDt. The
     * request object passed in is modified in place.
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
        val radioGroup = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
         // The first radio button is checked before the change listener is attached, so this does
         // not fire it. The dropdown is filled from the current-month list directly below instead.
         radioGroup.check(radioGroup.getChildAt(0).id)
        // The noRadio button is reset to visible, then hidden only when the stored flag equals the
        // n string ignoring case. Any other value, or a missing one, keeps it visible.
        val hide_next_month_due_date = TinyDB(myContext).getString(myContext.getString(R.string.hide_next_month_due_date_option)).toString()
        promptsView.findViewById<AppCompatRadioButton>(R.id.noRadio).visibility = View.VISIBLE
        if(hide_next_month_due_date.equals(myContext.getString(R.string.n),true)){
            promptsView.findViewById<AppCompatRadioButton>(R.id.noRadio).visibility = View.GONE
        }
        var dateListAdapter: ArrayAdapter<String>?
        val items_list = ArrayList<String>()
        items_list.clear()
        // isNullOrEmpty guards the !! below. A null list leaves the dropdown empty and triggers
        // the error.
        if (!prefferedListRes.currentMonth_preferred_date_day.isNullOrEmpty()) {
            for (item in prefferedListRes.currentMonth_preferred_date_day!!) {
                items_list!!.add(item)
            }
        }
        dateListAdapter = ArrayAdapter(myContext, R.layout.item_spinner, items_list!!)
        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
            .setAdapter(dateListAdapter)
        // The empty-list error uses the next-month-unavailable message here and in both radio
        // branches, even for the current-month list.
        if (items_list.isEmpty()) {
            promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                .setError(
                    myContext.getString(R.string.next_month_due_date_selection_not_available)
                )
            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).requestFocus()
        }
        // Picking an entry clears any error on the field and on its container.
        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
            .setOnItemClickListener { parent, arg1, position, arg3 ->
                promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading).error = null
                promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).error = null
            }
        promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
            .setOnCheckedChangeListener { group, checkedId ->
                val radioId = group!!.checkedRadioButtonId
                promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading).error = null
                promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).error = null
                // Each switch clears the list, detaches the adapter and empties the text, so a
                // date chosen from the other month cannot be submitted.
                when (radioId) {
                    R.id.yesRadio -> {
                        items_list.clear()
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setAdapter(null)
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                            .setText("")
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
                        // A fresh adapter is built over the refilled list and attached, so the
                        // dropdown shows the newly chosen month's dates.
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

            // Validation runs in order. Errors are cleared first. A blank choice gets the
            // please-select error, and a choice equal to old_PreferredDt after trimming gets the
            // same-date error. Only otherwise does the dialog close and navigate.
            promptsView.findViewById<AppCompatTextView>(R.id.dialogSubmitButton)
                .setOnClickListener {
                    promptsView.findViewById<TextInputLayout>(R.id.alertDropdownHeading)
                        .setError(null)
                    promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
                        .setError(null)
                    val edtDate =
                        promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate)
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
                        dialog?.dismiss()

                        val radioButton = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
                            .findViewById<View>(
                                promptsView.findViewById<RadioGroup>(R.id.radioGroupDate).checkedRadioButtonId
                            )

                        // The first radio button stands for the current month.
                        val idx = promptsView.findViewById<RadioGroup>(R.id.radioGroupDate)
                            .indexOfChild(radioButton)
                        // Index 0 sets current_month_flag to the y string, and any other index
                        // sets the n string. With the second button checked, idx is 1 and the flag
                        // is n.
                        if (idx == 0) {
                            modifyPrefDateReq.current_month_flag = myContext.getString(R.string.y)
                        } else {
                            modifyPrefDateReq.current_month_flag = myContext.getString(R.string.n)
                        }

                        // The trimmed text becomes the day, so " 15 " is stored as "15".
                        modifyPrefDateReq.day =
                            promptsView.findViewById<AutoCompleteTextView>(R.id.selectPrefDate).text.toString()
                                .trim()

                        // The summary screen receives the same request object that was filled
                        // above.
                        NavUtil.navWithBackStack(
                            myContext,
                            SummaryFragment(req = modifyPrefDateReq),
                            myContext.resources.getString(R.string.summary)
                        )
                    }
                }

            // Cancel leaves modifyPrefDateReq untouched, since it is written only in the submit
            // branch.
            promptsView.findViewById<AppCompatTextView>(R.id.dialogCancelButton)
                .setOnClickListener {
                    dialog?.dismiss()
                }

    }



    /**
     * Shows the EIA results as a list. The title is a red alert title when isFailure is true and a
     * success-colored success title otherwise. The OK button closes the dialog and refreshes home.
     * The dialog stays cancelable, so back or an outside tap closes it without the refresh.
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
        // EIASuccessMessageAdapter turns each EIAResponse into one row of a vertical list.
        promptsView.findViewById<RecyclerView>(R.id.eiaMessageRecycler).layoutManager =
            LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false)
        val eIASuccessMessageAdapter =
            EIASuccessMessageAdapter(eiaActivationRes, myContext)
        promptsView.findViewById<RecyclerView>(R.id.eiaMessageRecycler).adapter =
            eIASuccessMessageAdapter

        promptsView.findViewById<MaterialButton>(R.id.btnOkDialog)
            .setOnClickListener {
                customAlertForEIAClick(dialog, myContext, it)
            }
    }

    // OK handler of the EIA result alert: closes it and returns to a refreshed home screen.
    private fun customAlertForEIAClick(dialog: AlertDialog?, myContext: Context, view: View) {
        dialog?.dismiss()
        NavUtil.navToHomeRefresh(myContext)
    }







    /**
     * Shows one mandate's details. Field labels come from string resources with one trailing "*"
     * removed, so "Bank Name*" shows as "Bank Name". A mandate_type of "CCSI", in any case,
     * switches the four bank rows to card labels and values. Any other value, null included, keeps
     * the bank rows.
     */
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
        val alertDialog = builder.show()
        // These hard casts need the views in info_alert_layout to be of the cast types; otherwise
        // the call throws before the dialog is filled.
        val mainAlertBntOK = view.findViewById<View>(R.id.dialogOKButton) as MaterialButton
        //Feilds
        val accHolderNameTv = view.findViewById<View>(R.id.accHolderNameTV) as AppCompatTextView
        val str_acc_holder_name = myContext.resources.getString(R.string.account_holder_name)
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
        // The nullable equals returns false for a null mandate_type, so null follows the bank
        // branch here and below.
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
        // Status reads "Active" whenever mandate_type is present and non-empty; otherwise the
        // layout text stays.
        item.mandate_type?.let {
            if (it.isNotEmpty()) {
                tvStatusVal.text = "Active"
            }
        }
        if (item.mandate_type.equals("CCSI", true)) {
            val tvAccNoVal = view.findViewById<View>(R.id.tvAccNoVal) as AppCompatTextView
            var toDisplay = ""
            // Card numbers show a fixed "xxxx xxxx xxxx " prefix followed by the last four
            // characters. A number shorter than four characters is shown whole after the prefix.
            if (!item.account_no.isNullOrBlank()) {
                val last4Digits = item.account_no!!.takeLast(4)
                toDisplay ="xxxx xxxx xxxx "+last4Digits
            }
            tvAccNoVal.text = toDisplay
            val tvIfscVal = view.findViewById<View>(R.id.tvIfscVal) as AppCompatTextView
            tvIfscVal.text = item.ifsccode
            val tvBankNameVal = view.findViewById<View>(R.id.tvBankNameVal) as AppCompatTextView
            tvBankNameVal.text = item.bank_name
            val tvBranchNameVal = view.findViewById<View>(R.id.tvBranchNameVal) as AppCompatTextView
            // In the card layout, the branch row shows expiry_date.
            tvBranchNameVal.text = item.expiry_date
        } else {
            val tvAccNoVal = view.findViewById<View>(R.id.tvAccNoVal) as AppCompatTextView
            var toDisplay = ""
            if (!item.account_no.isNullOrBlank()) {
                // Bank numbers longer than five characters are masked; five or fewer are shown
                // unmasked. For "123456789012", the eight leading characters become x, giving
                // "xxxxxxxx9012". That is split after every fourth character into "xxxx xxxx 9012
                // " and then trimmed.
                if (item.account_no!!.length > 5) {
                    val last4Digits = item.account_no!!.takeLast(5 - 1)
                    // one "x" for every character before the last four
                    val maskedX = item.account_no!!.dropLast(4).run {
                        var mask = ""
                        (0 until this.length).forEach { mask = "${mask}x" }
                        mask
                    }
                    // group the masked number in blocks of four
                    toDisplay = (maskedX+last4Digits).run {
                        // Grouping counts from the left, so a length not divisible by four leaves
                        // a short last group: "xxxxxx7890" becomes "xxxx xx78 90".
                        var value = ""
                        this.forEachIndexed { index, c ->
                            if ((index+1) % 4 == 0) value = "$value$c "
                            else value = "$value$c"
                        }
                        value
                    }
                } else toDisplay = item.account_no!!
                // Trimming removes the trailing space added when the length is a multiple of four.
                toDisplay = toDisplay.trim()
            }
            tvAccNoVal.text = toDisplay
            val tvIfscVal = view.findViewById<View>(R.id.tvIfscVal) as AppCompatTextView
            tvIfscVal.text = item.ifsccode
            val tvBankNameVal = view.findViewById<View>(R.id.tvBankNameVal) as AppCompatTextView
            tvBankNameVal.text = item.bank_name
            val tvBranchNameVal = view.findViewById<View>(R.id.tvBranchNameVal) as AppCompatTextView
            tvBranchNameVal.text = item.branch_name
        }

        mainAlertBntOK.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Shows up to two checkboxes labelled from list. A one-entry list labels the first box and
     * hides the second. Two or more entries label both boxes from the first two, and an empty list
     * leaves the layout labels. OK closes the dialog, joins the checked entries with commas into
     * addressChangeReq and opens the summary with it.
     */
    fun addressChangeConfirmAlert(context: Context, list: ArrayList<String>, addressChangeReq: AddressChangeReq) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.alert_address_change_confirm, null)
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
        }
        val alertDialog = builder.show()
        if (list.isNotEmpty() && list.size == 1) {
            view.findViewById<AppCompatCheckBox>(R.id.chkBox1).text = list[0]
            view.findViewById<AppCompatCheckBox>(R.id.chkBox2).visibility = View.GONE
        } else if (list.isNotEmpty() && list.size > 1) {
            view.findViewById<AppCompatCheckBox>(R.id.chkBox1).text = list[0]
            view.findViewById<AppCompatCheckBox>(R.id.chkBox2).text = list[1]
        }
        view.findViewById<AppCompatTextView>(R.id.dialogOKButton).setOnClickListener {
            alertDialog?.dismiss()
            // Each ticked entry is added with a leading comma, and the first comma is removed
            // afterwards. Ticking both boxes for ["Permanent", "Office"] gives "Permanent,Office";
            // ticking none gives an empty string.
            var sameAsTypes = ""
            if (view.findViewById<AppCompatCheckBox>(R.id.chkBox1).isChecked) {
                sameAsTypes += ","+list[0]
            }
            if (view.findViewById<AppCompatCheckBox>(R.id.chkBox2).isChecked) {
                sameAsTypes += ","+list[1]
            }
            addressChangeReq.confirmation_address_type_same_as = sameAsTypes.removePrefix(",")
            NavUtil.navWithBackStack(
                context,
                SummaryFragment(addressChangeReq = addressChangeReq),
                context.resources.getString(R.string.summary)
            )
        }
    }

    /**
     * Shows a notification message with buttons chosen by notificationType, compared upper-cased
     * so "premium_due" matches "PREMIUM_DUE". REVIVAL_FALLOUT shows the revive button, PREMIUM_DUE
     * and POLICY_LAPSED show the relabelled pay button, and PREMIUM_AUTO_DEBIT shows only OK. Any
     * other type keeps the layout's visibility. notificationType must be non-null, since it is
     * read with !!.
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

        // uppercase() without a locale uses the root locale, so the match does not depend on the
        // device language.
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

        // OK, revive and pay report through callBackHandler with the tapped item, revive and pay
        // adding the revival or renewal string. With no handler, they only close the dialog. The
        // close icon never calls back.
        view.findViewById<AppCompatTextView>(R.id.dialogOKButton).setOnClickListener {
            callBackHandler?.onActionCompleted(true, itemClicked)
            alertDialog?.dismiss()
        }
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
     * Shows the password error layout, whose retry button only closes it.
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
    /**
     * Shows the service request notice. When statusMsg splits on "." into at least two parts, the
     * first two are shown as separate sentences with a blank line between them; otherwise the
     * layout's text stays. The branch button opens the branch locator as updateContactInfo does.
     */
    fun serviceRequestFormAlert(context: Context, statusMsg: String) {
        val factory = LayoutInflater.from(context)
        val newLayout: View =
            factory.inflate(R.layout.alert_service_request_form, null)
        val alert: AlertDialog.Builder =
            AlertDialog.Builder(context).setView(newLayout)
        val dialog: AlertDialog?
        dialog = alert?.show()
        val tvMsgDialog: TextView = newLayout.findViewById(R.id.tvMsgDialog)
        if(statusMsg.isNotBlank()) {
            // "Saved. Visit a branch." splits into "Saved", " Visit a branch" and a trailing empty
            // part. The text shown is "Saved.", a blank line, then " Visit a branch.", keeping the
            // leading space; any later sentences are dropped. A message with no "." splits into
            // one part and is not shown.
            val array = statusMsg.split(".").toTypedArray()
            val spannableStringBuilder = SpannableStringBuilder()
            if(array.size>1){
                spannableStringBuilder.append(array[0] + ".")
                    .append("\n\n")
                spannableStringBuilder.append(array[1] + ".")
                tvMsgDialog.setText(spannableStringBuilder)
            }
        }
        val dialogBackButton: AppCompatTextView = newLayout.findViewById(R.id.dialogBackButton)
        val dialogBranchButton: AppCompatTextView = newLayout.findViewById(R.id.dialogBranchButton)
        dialogBackButton.setOnClickListener { dialog?.dismiss() }
        dialogBranchButton.setOnClickListener {
            dialog?.dismiss()
            val db = TinyDB(context)
            val intent = Intent(context, WebViewActivity::class.java)
            // Same fallback rule as updateContactInfo, written with the condition reversed.
            if (db.getString(context.resources.getString(R.string.branchLocator)) == "") {
                intent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://www.lifeinsurer.example/branch-locator.jsp"
                )
            } else {
                intent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    db.getString(context.resources.getString(R.string.branchLocator))
                )
            }
            context.startActivity(intent)
        }

    }

    /**
     * Shows the insurance profile totals. The life cover total is always made visible. The other
     * two totals are made visible only when their flags are true and otherwise keep their layout
     * visibility. OK closes the dialog.
     */
    fun insuranceProfileAlert(
        myContext: Context,
        displayRightInsAmt: Boolean,
        displayDevsAmt: Boolean
    ) {
        val factory = LayoutInflater.from(myContext)
        val newLayout: View =
            factory.inflate(R.layout.insurance_profile_alert_layout, null)
        val alert: AlertDialog.Builder =
            AlertDialog.Builder(myContext).setView(newLayout)
        var dialog: AlertDialog?
        dialog = alert?.show()
        val totalLifeCovAmt: AppCompatTextView = newLayout.findViewById(R.id.totalLifeCovAmt)
        totalLifeCovAmt.visibility = View.VISIBLE
        if (displayRightInsAmt) {
            val totalRightInsAmt: AppCompatTextView = newLayout.findViewById(R.id.totalRightInsAmt)
            totalRightInsAmt.visibility = View.VISIBLE
        }
        if (displayDevsAmt) {
            val totalDevAmt: AppCompatTextView = newLayout.findViewById(R.id.totalDevAmt)
            totalDevAmt.visibility = View.VISIBLE
        }
        val dialogOkButton: AppCompatTextView = newLayout.findViewById(R.id.dialogOkButton)
        dialogOkButton.setOnClickListener(View.OnClickListener {
            dialog?.dismiss()
        })
    }

    /**
     * A Yes/No prompt on the eia layout. No only closes it. Yes closes it and stores screenMode in
     * the shared fragment transition. It then opens the document upload screen when uploadScreen
     * is true, or the summary otherwise, passing kycReq as JSON under "keyReq"; a null kycReq is
     * sent as the text "null".
     */
    fun panAadharAlert(
        context: Context,
        msg: String,
        screenMode: String,
        kycReq: UpdateKYCReq? = null,
        uploadScreen: Boolean
    ) {
        val factory = LayoutInflater.from(context)
        val newLayout: View =
            factory.inflate(R.layout.eia_alert_layout, null)
        val alert: AlertDialog.Builder =
            AlertDialog.Builder(context).setView(newLayout)
        val dialog= alert?.show()
        val eiaMsgTV: AppCompatTextView = newLayout.findViewById(R.id.eiaMsgOneTV)
        eiaMsgTV.text=msg

        val dialogContButton: AppCompatTextView = newLayout.findViewById(R.id.dialogContButton)
        dialogContButton.text= context.resources.getString(R.string.yes)

        val dialogUpdateButton: AppCompatTextView = newLayout.findViewById(R.id.dialogUpdateButton)
        dialogUpdateButton.text= context.resources.getString(R.string.no)
        dialogUpdateButton.setOnClickListener {
            dialog?.dismiss()
        }
        dialogContButton.setOnClickListener {
            dialog?.dismiss()
            AppConstants.Constants.setFragmentOnTransition(screenMode)
            val gson= Gson()
           if(uploadScreen){
               NavUtil.navWithBackStackAndBundle(
                   context, PANAadharUpdateDocsFragment.newInstance(), context.resources.getString(
                       R.string.pan_aadhar_updation),
                   "keyReq", gson.toJson(kycReq))
           }
            else{
               NavUtil.navWithBackStackAndBundle(
                   context, SummaryFragment(), context.resources.getString(
                       R.string.summary),
                   "keyReq", gson.toJson(kycReq))
           }
        }
    }
    /**
     * A non-cancelable prompt showing the top_up_pan_msg text on the eia layout. No closes it and
     * refreshes home. Yes closes it, marks the transition with the pan_update string and opens
     * PANAadharUpdateFragment.
     */
    fun topUpPremiumAlert(
        context: Context
    ) {
        val factory = LayoutInflater.from(context)
        val newLayout: View =
            factory.inflate(R.layout.eia_alert_layout, null)

        val eiaMsgTV: TextView = newLayout.findViewById(R.id.eiaMsgOneTV)
        val dialogUpdateButton: TextView = newLayout.findViewById(R.id.dialogUpdateButton)
        val dialogContButton: TextView = newLayout.findViewById(R.id.dialogContButton)

        val topUPMsg = SpannableStringBuilder()
            .append(context.getString(R.string.top_up_pan_msg))
        eiaMsgTV.setText(topUPMsg, TextView.BufferType.SPANNABLE)

        dialogUpdateButton.setText(context.getString(R.string.no))
        dialogContButton.setText(context.getString(R.string.yes))

        val alert: AlertDialog.Builder =
            AlertDialog.Builder(context).setView(newLayout)
        // setCancelable on the builder applies to the dialog that show() creates from it, so the
        // two buttons are the only exits.
        alert?.setCancelable(false)
        val dialog = alert?.show()

        dialogUpdateButton.setOnClickListener{
            dialog?.dismiss()
            NavUtil.navToHomeRefresh(context)
        }

        dialogContButton.setOnClickListener {
            dialog?.dismiss()
            AppConstants.Constants.setFragmentOnTransition(
                context.getString(R.string.pan_update))
            NavUtil.navWithBackStack(
                context,
                PANAadharUpdateFragment(), context.resources.getString(R.string.pan_aadhar_updation)
            )
        }
    }

    /**
     * Opens the feedback dialog and primes all feedback state on this instance. It stores the
     * views, context and view model in fields and loads the rating page into the WebView with its
     * JavaScript bridge. It then builds the smiley row and questions through displaySmiley and
     * shows the dialog. The main button reads "not now" until a smiley is chosen, and then
     * submits.
     */
    fun displayFeedBackAlert(
        context: Context,
        feedbackQueRes: ArrayList<Feedback>? = null,
        viewModelInstance: LAViewModel,
        isFromPayment: Boolean? = false
    ) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogueView = inflater.inflate(R.layout.dyanmic_feedback_gauge_meter, null)
        builder.setView(dialogueView)


        // These fields are assigned before displaySmiley, whose question loading needs
        // dynamicFeedbackRV. They are also set before any tap can reach smileyItemClicked, which
        // writes to buttonSubmitFeedback.
        dynamicStarRatingsRV = dialogueView.findViewById(R.id.dynamicStarRatingsRV)
        val closeDialog = dialogueView.findViewById<TextView>(R.id.closeDialog)
        dynamicFeedbackRV = dialogueView.findViewById(R.id.dynamicFeedbackRV)
        buttonSubmitFeedback = dialogueView.findViewById(R.id.buttonSubmitFeedback)
        headTextView = dialogueView.findViewById(R.id.headTextView)
        webView = dialogueView.findViewById(R.id.meterWebView)

        buttonSubmitFeedback.text = context.getString(R.string.not_now)
        // The !! means isFromPayment must not be null. After it, Kotlin treats the parameter as
        // non-null, which the later uses rely on.
        if (isFromPayment!!) {
            headTextView.text =
                context.getString(R.string.how_would_you_rate_your_experience_premium)
        }else{
            headTextView.text =
                context.getString(R.string.how_would_you_rate_your_experience)
        }
        // The context, ready flag and view model must be set before displaySmiley runs, since
        // loadQuesData casts smileyContext to show progress.
        smileyContext = context
        isUserReadyForFeedback = false
        laViewModel = viewModelInstance
        val webSettings: WebSettings = webView.settings
        // JavaScript is enabled so the bundled page can call into the app.
        webSettings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        isFromPayFlow = isFromPayment
        // The bridge is exposed to the page's script under the name "Android". Its rating callback
        // leads to smileyItemClicked on this instance.
        webView.addJavascriptInterface(MyJavaInterface(smileyContext), "Android")
        webView.loadUrl("file:///android_asset/11pointer.html")
        // This replaces the client set above with a plain subclass, so pages keep loading inside
        // the WebView rather than in an outside browser.
        webView.webViewClient = object : WebViewClient() {
        }

        // Failures while building the smileys or questions are swallowed, so the dialog still
        // shows with whatever was built.
        try {
            displaySmiley(dynamicStarRatingsRV,context,feedbackQueRes)
        }catch (ex: Exception){
            // Do nothing
        }

       builder.setCancelable(false)
        val dialog = builder.show()
        // Closing only dismisses; it neither submits, logs out nor navigates.
        closeDialog.setOnClickListener {
            dialog!!.dismiss()
        }
        // Once a smiley has been chosen, the button thanks the user, closes the dialog and
        // submits, with or without stored answers. Before that, it closes the dialog and goes to a
        // refreshed home in the pay flow, or logs out otherwise.
        buttonSubmitFeedback.setOnClickListener(View.OnClickListener {
            if(isUserReadyForFeedback) {
                Toast.makeText(context,
                    "Thanks for your valuable feedback!",
                    Toast.LENGTH_SHORT).show()
                if(smileyAnswers.isNotEmpty()){
                    dialog.dismiss()
                    callSubmitFeedBack()
                }else{
                    dialog.dismiss()
                    callSubmitFeedBack()
                }
            }else{
                dialog.dismiss()
                if (isFromPayment) {
                    NavUtil.navToHomeRefresh(smileyContext)
                }else{
                    callLogOut()
                }
            }
        })
        // AlertDialog can set these flags on its window, which keeps the soft keyboard away.
        // Clearing them lets text inputs added to the question list take focus and open the
        // keyboard.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }


    private fun displayAlertForSmileyFeedback(message : String, title : String) {
        DialogUtility().showFailureAlertDialog(
            smileyContext,
            title,
            message,
            smileyContext.getResources().getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }

                override fun onNo() {
                }
            })
    }

    /**
     * Sends the collected feedback. Offline, it only shows the network toast, sending nothing and
     * keeping the session. Online outside the pay flow, it calls callLogOut before building the
     * request. The request takes ids from shared constants, the first non-blank remark,
     * positionSelected as the rating and one Questions entry per stored answer. On success, the
     * pay flow returns to a refreshed home.
     */
    private fun callSubmitFeedBack() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                if (!isFromPayFlow)
                    callLogOut()
                var getReferralReq = SubmitFeedbackQueReq()
                getReferralReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                getReferralReq.userId = AppConstants.Constants.USER_ID
                getReferralReq.device = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
                getReferralReq.policyNo = AppConstants.Constants.POLICY_FOR_APPLICATION
                // Feedback given from the payment flow is tagged as revival feedback
                if(isFromPayFlow)
                    getReferralReq.module = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK_REVIVAL
                else
                    getReferralReq.module = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK
                // Only the first answer with a non-blank editable value becomes the remark;
                // remarks from later answers are not sent.
                var filteredRemarks = smileyAnswers.filter {it.editableAnsVal.isNullOrBlank().not()}
                if(filteredRemarks.isNotEmpty()) {
                    getReferralReq.remarks = filteredRemarks[0].editableAnsVal
                }
                getReferralReq.rating = positionSelected
                // Each stored answer adds one entry of question_id and actualQues; with no
                // answers, an empty list is sent.
                var questList = arrayListOf<Questions>()
                if(smileyAnswers.isNotEmpty()) {
                    for(answers in smileyAnswers) {
                        questList.add(Questions(answers.question_id, answers.actualQues));
                    }
                }
                getReferralReq.questList = questList
                var liveData: LiveData<out Resource<*>> = laViewModel.submitFeedbackQuestions(getReferralReq,smileyContext)
                // The observer is tied to the MainActivity lifecycle, so it gets updates only
                // while that activity is active. The loading state shows progress, and success or
                // error hide it.
                liveData.observe(smileyContext as MainActivity, Observer { resource: Resource<*> ->
                    when (resource.status) {
                        Status.LOADING -> {
                            (smileyContext as MainActivity).showHideProgress(true)
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as CommonGenericRes
                            (smileyContext as MainActivity).showHideProgress(false)
                            if(isFromPayFlow)
                                NavUtil.navToHomeRefresh(smileyContext)
                            else
                                callLogOut()
                        }
                        // An error only hides progress. The dialog is already closed, and nothing
                        // is retried.
                        Status.ERROR -> {
                            (smileyContext as MainActivity).showHideProgress(false)
                        }
                    }
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: Exception) {
        }
    }

    // Service call to submit the referral leads from the feedback answers
    private fun callSubmitReferralLeads() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                var getReferralReq = GetReferralLeadsReq()
                getReferralReq.pempNo = ""
                getReferralReq.pflag = smileyContext.getString(R.string.y).uppercase(Locale.getDefault())
                getReferralReq.pmodule = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK
                var plead20List = arrayListOf<Plead20>()
                var parentLead = Plead20()
                parentLead.stringval2 = "PARENT_LEAD"
                parentLead.stringval3 = "PARENT_LEAD"
                parentLead.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                plead20List.add(parentLead)
                if(smileyAnswers.isNotEmpty()) {
                    var filteredNames = smileyAnswers.filter {it.name.isNullOrBlank().not()}
                    if(filteredNames.isNotEmpty()) {
                        for(answers in filteredNames) {
                            var childLead = Plead20()
                            childLead.stringval2 = "CHILD_LEAD"
                            childLead.stringval3 = "CHILD_LEAD"
                            childLead.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                            childLead.stringval5 = answers.name
                            childLead.stringval10 = answers.mobile
                            childLead.stringval11 = answers.email
                            plead20List.add(childLead)
                            if(answers.nameTwo.isNullOrBlank().not()) {
                                var secondChildLead = Plead20()
                                secondChildLead.stringval2 = "CHILD_LEAD"
                                secondChildLead.stringval3 = "CHILD_LEAD"
                                secondChildLead.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                                secondChildLead.stringval5 = answers.nameTwo
                                secondChildLead.stringval10 = answers.mobileTwo
                                secondChildLead.stringval11 = answers.emailTwo
                                plead20List.add(secondChildLead)
                            }
                        }
                    }
                }
                getReferralReq.plead20List = plead20List
                var liveData: LiveData<out Resource<*>> = laViewModel.submitReferralLeads(getReferralReq,smileyContext)
                liveData.observe(smileyContext as MainActivity, Observer { resource: Resource<*> ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as CommonGenericRes?
                        }
                        Status.ERROR -> {
                        }
                    }
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Ends the session. Online, it builds the logout request, clears TinyDB and opens login before
     * the server call is made, then clears again when any result arrives. Offline, it only shows
     * the network toast, so TinyDB is kept and the user stays on screen. Any exception clears
     * TinyDB and opens login.
     */
    private fun callLogOut() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                val logoutReq = LogoutReq()
                logoutReq.login_id = AppConstants.Constants.USER_ID
                logoutReq.token = AppConstants.Constants.VAL_TOK
                logoutReq.application = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                val tinyDB = TinyDB(smileyContext)
                tinyDB.clear()
                NavUtil.navToLogin(smileyContext)
                // The observer hides progress and clears storage on any status, loading included,
                // without reading the result.
                val liveData: LiveData<out Resource<*>> = laViewModel.callLogoutFromApp(logoutReq, smileyContext)
                liveData.observe(smileyContext as MainActivity, androidx.lifecycle.Observer { resource: Resource<*> ->
                    (smileyContext as MainActivity).showHideProgress(false)
                    tinyDB.clear()
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: java.lang.Exception) {
            TinyDB(smileyContext).clear()
            NavUtil.navToLogin(smileyContext)
        }
    }

    private fun handleLogOutResource(utility: DialogUtility, tinyDB: TinyDB, result: Resource<*>) {
        utility.run {
            when (result.status) {
                Status.SUCCESS -> {
                    val response = result.data as LogoutRes
                    if ("200".equals(response.status_code.toString(), true)) {

                        if ("Success".equals(
                                response.status.toString(),
                                true
                            )
                        ) {
                            (smileyContext as MainActivity).showHideProgress(false)
                            tinyDB.clear()
                            NavUtil.navToLogin(smileyContext)
                        } else {
                            (smileyContext as MainActivity).showHideProgress(false)
                            tinyDB.clear()
                            NavUtil.navToLogin(smileyContext)
                        }
                    } else {
                        (smileyContext as MainActivity).showHideProgress(false)
                        tinyDB.clear()
                        NavUtil.navToLogin(smileyContext)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Asks the user to confirm contact details. When both values are blank, the boxes are hidden
     * and the registration-required message shows. Otherwise both boxes show, and a blank value
     * reads "Not Available" with its box disabled. Continue stays dimmed and disabled until at
     * least one box is ticked. Update opens the contact update screen, and Continue only closes
     * the dialog.
     */
    fun customAlertForPolicyLoanContactDetails(
        myContext: Context,
        primaryMob: String,
        primaryEmail: String
    ) {
        val alertLayout = LayoutInflater.from(myContext)
            .inflate(R.layout.alert_policy_loan_contact, null)
        val builder = AlertDialog.Builder(myContext).setView(alertLayout)
        builder.setCancelable(false)
        val dialog = builder.show()

        val spannableStringBuilder = SpannableStringBuilder()
        if (primaryMob.isBlank() && primaryEmail.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).visibility = View.GONE
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).visibility = View.GONE
            spannableStringBuilder.append("Your mobile number/email ID is not updated in our system. It is mandatory to register mobile number and email ID before proceeding with policy loan.")
        } else {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).visibility = View.VISIBLE
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).visibility = View.VISIBLE
            spannableStringBuilder.append("Please verify the Mobile Number & email ID")
        }
        alertLayout.findViewById<AppCompatTextView>(R.id.tvVerifyEmail).text =
            spannableStringBuilder
        // chkBoxEmail carries the mobile number and chkBoxMobile the email address. The two
        // listeners apply the same counting rule, so only the labels differ.
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).apply {
            text = primaryMob.ifBlank {
                "Mobile No Not Available"
            }
        }
        if (primaryMob.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail).isEnabled = false
        }
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).apply {
            text = primaryEmail.ifBlank {
                "Email ID Not Available"
            }
        }
        if (primaryEmail.isBlank()) {
            alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile).isEnabled = false
        }
        // Ref.IntRef gives both listeners one mutable count they can change from their lambdas.
        // Ticking both boxes makes it 2, and unticking one leaves 1 with Continue still enabled.
        // Unticking the other drops it to 0 and disables Continue.
        var quesSelectCounter = Ref.IntRef()
        // Continue starts at half opacity, neither enabled nor clickable.
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha = 0.5f
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled = false
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable = false
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxEmail)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    quesSelectCounter.element++
                } else {
                    quesSelectCounter.element--
                }
                // This check, greater than zero, is the helper's at-or-below-zero test with the
                // branches swapped, so both boxes apply the same rule.
                if (quesSelectCounter.element > 0) {
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha =
                        1f
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled =
                        true
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable =
                        true
                } else {
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).alpha =
                        0.5f
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isEnabled =
                        false
                    alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton).isClickable =
                        false
                }
            }
        // Mobile ticks go through onPolicyLoanContactCheckChanged with the same counter and layout, so
        // both boxes drive the one Continue state.
        alertLayout.findViewById<AppCompatCheckBox>(R.id.chkBoxMobile)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onPolicyLoanContactCheckChanged(quesSelectCounter, alertLayout, buttonView,isChecked)
            }
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogUpdateButton)
            .setOnClickListener {
                onPolicyLoanUpdateClicked(dialog, myContext, it)
            }
        alertLayout.findViewById<AppCompatTextView>(R.id.dialogContinueButton)
            .setOnClickListener {
                onPolicyLoanCancelClicked(dialog, it)
            }
    }


    /**
     * Builds the horizontal row of five smileys, positions 0 to 4 from very poor to very good,
     * after loading the questions when feedbackQueRes is non-null. The first smiley is marked
     * completed, the adapter starts at position 0, and taps reach smileyItemClicked. Failures are
     * printed and leave the row as far as it was built.
     */
    private fun displaySmiley(
        dynamicStarRatingsRV: RecyclerView,
        activity: Context,
        feedbackQueRes: java.util.ArrayList<Feedback>? = null
    ) {
        try {
            // Questions load first, so the question adapter exists before a smiley can be tapped.
            if (feedbackQueRes != null) {
                loadQuesData(feedbackQueRes, activity)
            }
            dynamicStarRatingsRV.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    isCompleted = false,
                    imgIcon = R.drawable.ic_smili_01,
                    imgName = activity.getString(R.string.very_poor),
                    itemPosition = 0
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    isCompleted = false,
                    imgIcon = R.drawable.ic_smili_02,
                    imgName = activity.getString(R.string.poor),
                    itemPosition = 1
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    isCompleted = false,
                    imgIcon = R.drawable.ic_smili_03,
                    imgName = activity.getString(R.string.neutral),
                    itemPosition = 2
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    isCompleted = false,
                    imgIcon = R.drawable.ic_smili_04,
                    imgName = activity.getString(R.string.good),
                    itemPosition = 3
                )
            )
            dynamicSmileyModelList.add(
                DynamicSmileyModel(
                    isCompleted = false,
                    imgIcon = R.drawable.ic_smili_05,
                    imgName = activity.getString(R.string.very_good),
                    itemPosition = 4
                )
            )
            // The first smiley starts out selected
            if (dynamicSmileyModelList.isNotEmpty()) {
                dynamicSmileyModelList[0].isCompleted = true
            }

            dynamicSmileyAdapter = DynamicSmileyAdapter(
                dynamicSmileyModelList,
                0
            ) { item, pos -> smileyItemClicked(item, pos) }
            dynamicStarRatingsRV.adapter = dynamicSmileyAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the server questions into SmileyQuestions, appends them to smileyQuestionsList and
     * shows the ones tied to position 0. qId counts 0, 1, 2 in arrival order, and actualQues and
     * question both take the question text. question_type, compared ignoring case, picks the
     * display type string; unmatched types leave it unset. usersAnswer receives the module value.
     * An empty list builds nothing.
     */
    private fun loadQuesData(
        feedbackQueRes: ArrayList<Feedback>,
        mContext: Context
    ) {
        try {
            (smileyContext as MainActivity).showHideProgress(true)
            if (feedbackQueRes.isNotEmpty()) {
                var i = 0
                dynamicFeedbackRV.layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.VERTICAL, false
                )
                feedbackQueRes.forEach { feedbackQue ->
                    val questions = SmileyQuestions()
                    questions.qId = i++
                    questions.question_id = feedbackQue.question_id
                    questions.actualQues = feedbackQue.question_details
                    questions.question = feedbackQue.question_details
                    questions.questionType = feedbackQue.question_type
                    questions.rating = feedbackQue.rating
                    if (feedbackQue.question_type.equals("radio_btn", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_radio_button_only)
                    } else if (feedbackQue.question_type.equals("check_box", true) || feedbackQue.question_type.equals("text_check", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_checkbox)
                    } else if (feedbackQue.question_type.equals("text_area", true)) {
                        questions.logicalQuestionType = mContext.getString(R.string.display_input)
                    } else if (feedbackQue.question_type.equals("y_n_refer", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_input_and_radio)
                    } else if (feedbackQue.question_type.equals("y_n_cross_selling", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_radio)
                    } else if (feedbackQue.question_type.equals("y_n_refer", true)) {
                        questions.logicalQuestionType =
                            mContext.getString(R.string.display_contact)
                    }
                    questions.usersAnswer = feedbackQue.module
                    smileyQuestionsList.add(questions)
                }

                // Keep only the questions whose rating list includes "0"
                var smileyQuestionsRVAnsList = smileyQuestionsList.filter {
                    // A question is kept when one of its comma-separated rating tokens is exactly
                    // "0". "0,2" qualifies, but "10" does not, and neither does "1, 0", whose
                    // token is " 0". A null rating makes the !! throw; the catch then hides
                    // progress and no adapter is set.
                    it.rating?.split(",")!!.toTypedArray().contains(
                        "0"
                    )
                }.sortedWith(compareBy { it.rating })

                // Add all the elements of filtered to the new ArrayList
                val mutableList: ArrayList<SmileyQuestions> = ArrayList()
                // The kept questions are ordered by their rating text, so "0" comes before "0,1",
                // and "0,1" before "0,3".
                mutableList.addAll(smileyQuestionsRVAnsList)

                // The adapter holds smileyAnswers itself, and its callback sends each answer to
                // quesItemClicked for merging.
                dynamicSmileyQuesAdapter =
                    DynamicSmileyQuesAdapter(
                        mutableList,
                        smileyAnswers
                    ) { feedbackQues, feedbackAns, checked ->
                        quesItemClicked(
                            feedbackQues,
                            feedbackAns,
                            checked
                        )
                    }
                dynamicFeedbackRV.adapter = dynamicSmileyQuesAdapter
            }
            (smileyContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            e.printStackTrace()
            (smileyContext as MainActivity).showHideProgress(false)
        }
    }
    /**
     * Shows the NRI contacts as a vertical list in a cancelable dialog, which its close text
     * dismisses. Adapter failures are swallowed, so the dialog still opens, possibly empty. The
     * focus flags are cleared as in displayFeedBackAlert.
     */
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
        closeDialog.setOnClickListener { dialog!!.dismiss() }
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    /**
     * Handles a smiley choice from the row adapter or the rating page. It switches the main button
     * to submit, marks the user ready and drops all stored answers; a negative position stops
     * there. Otherwise the position is stored, and the questions whose rating tokens include it
     * are passed to the adapter in qId order. With pos 3, a question rated "3,4" shows and one
     * rated "0" does not.
     */
    private fun smileyItemClicked(item: DynamicSmileyModel, pos: Int) {

        try {
            buttonSubmitFeedback.setText(smileyContext.getString(R.string.submit))
            isUserReadyForFeedback = true
            smileyAnswers.clear()
            // The early return leaves positionSelected unchanged and the answers empty.
            if (pos < 0) {
                return
            }

            // refresh question section
            positionSelected = pos
            val list = smileyQuestionsList
                .filter {
                    val split = it.rating!!.split(",")
                    split.contains(pos.toString())
                }
                .sortedWith(compareBy { it.qId })
            val questionsList = ArrayList(list)
            // If loadQuesData built no adapter, the lateinit access throws here and is caught, so
            // the button text and ready flag still change.
            try {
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

    /**
     * Merges one answer from the question adapter into smileyAnswers and pushes the list back. An
     * answer with qID -1 is dropped, a rating of 3 empties the list first, and a new qID is
     * appended. An existing qID takes over only the non-blank name, email and mobile fields of the
     * incoming answer. For a stored {qID 2, name "A"} and an incoming {qID 2, email "e"}, the
     * stored entry keeps "A" and gains "e".
     */
    private fun quesItemClicked(
        item: SmileyQuestions,
        itemPosAns: SmileyAnswers,
        checked: Boolean
    ) {
        try {

            // Answers with qID -1 are never stored.
            if (itemPosAns.qID != null && itemPosAns.qID == -1) {
                return
            }
            // Clearing on rating 3 leaves the incoming answer as the only stored one once it is
            // appended below.
            if (itemPosAns.rating != null && itemPosAns.rating == 3) {
                smileyAnswers.clear()
            }
            if (smileyAnswers.isNotEmpty()) {
                var updateSmileyPos = -1
                var smileyAnswerTemp = SmileyAnswers()
                // If several stored answers share the qID, the last one wins.
                smileyAnswers.forEachIndexed { index, smileyAnswers ->
                    if (smileyAnswers.qID == itemPosAns.qID) {
                        updateSmileyPos = index
                        smileyAnswerTemp = smileyAnswers
                    }
                }

                // With no match, the incoming object itself is appended. With a match, the stored
                // object is updated, and its other fields, such as editableAnsVal, are not copied
                // from the incoming answer.
                if (updateSmileyPos == -1) {
                    smileyAnswers.add(itemPosAns)
                } else {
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
            // A failed merge returns before the adapter update, so the adapter keeps its previous
            // answers.
            ex.printStackTrace()
            return
        }

        try {
            // The adapter gets the whole list after each merge. A full redraw is requested only
            // after a rating-3 answer has cleared the others.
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
        // counter is the same IntRef the chkBoxEmail listener updates, so ticks on either box add
        // up; the button argument is not read.
        if (checked) {
            counter.element++
        } else {
            counter.element--
        }
        val continueButton = view.findViewById<AppCompatTextView>(R.id.dialogContinueButton)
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
        dialog?.dismiss()
        NavUtil.navWithBackStack(
            myContext,
            ContactDetailsUpdateFragment(),
            myContext.resources.getString(R.string.contact_update)
        )
    }

    /**
     * Used as the Continue button's handler; it only closes the dialog, with no navigation.
     */
    private fun onPolicyLoanCancelClicked(dialog: AlertDialog?, view: View) {
        dialog?.dismiss()
    }

    private fun ignoreGroupChange(group: RadioGroup?, checkedId: Int) {

    }


    /**
     * The bridge object exposed to the rating page as "Android". Being an inner class, it calls
     * smileyItemClicked on this DialogUtility instance and so works on that instance's feedback
     * state. The page's text is parsed with toInt, and an empty DynamicSmileyModel is passed
     * because smileyItemClicked reads only the position.
     */
    inner class MyJavaInterface(private val mContext: Context) {
        @JavascriptInterface
        fun onRatingSelect(numbers: String) {
            // Methods called from JavaScript run off the main thread, so the view work is posted
            // to the UI thread through MainActivity. mContext must be a MainActivity for that
            // cast.
            Thread {
                (mContext as MainActivity).runOnUiThread(Runnable {
                    smileyItemClicked(DynamicSmileyModel(), numbers.toInt())
                })
            }.start()
        }
    }


}
