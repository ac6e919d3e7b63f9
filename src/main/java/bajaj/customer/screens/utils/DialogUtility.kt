package bajaj.customer.screens.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.DynamicSmileyModel
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.home.model.SmileyQuestions
import bajaj.customer.screens.home.view.adapter.DynamicSmileyAdapter
import bajaj.customer.screens.home.view.adapter.DynamicSmileyQuesAdapter
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButton
import java.util.ArrayList

/**
 * Builds one-button modal dialogs. Each show call creates a new Dialog, so no dialog state carries
 * over between calls.
 */
class DialogUtility(val callBackHandler: CallBackHandler? = null) {
    private var laViewModel: LAViewModel? = null
    private var smileyContext: Context? = null
    private var isUserReadyForFeedback: Boolean = false
    private var isFromPayFlow: Boolean = false
    private var webView: WebView? = null
    private var webChromeClient: WebChromeClient? = null
    private var dynamicStarRatingsRV: RecyclerView? = null
    private var dynamicFeedbackRV: RecyclerView? = null
    private var headTextView: AppCompatTextView? = null
    private val dynamicSmileyModelList = ArrayList<DynamicSmileyModel>()
    private var dynamicSmileyAdapter: DynamicSmileyAdapter? = null
    private var buttonSubmitFeedback: AppCompatButton? = null
    private val smileyQuestionsList = ArrayList<SmileyQuestions>()
    private var dynamicSmileyQuesAdapter: DynamicSmileyQuesAdapter? = null
    private val smileyAnswers = ArrayList<SmileyAnswers>()
    private var positionSelected = 0


    fun showSuccessAlertDialog(
        context: Context,
        title: String? = null,
        desc: String,
        buttonName: String,
        onDialogOptionSelected: OnDialogOptionSelected,
        srNo: String? = null
    ) {
        val touchOutsideDialog = Dialog(context)
        // Android requires this to be called before setContentView. Calling it afterwards throws.
        touchOutsideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside touches do not close the dialog. The button is the only way out,
        // so onYes always runs before dismissal.
        touchOutsideDialog.setCancelable(false)
        touchOutsideDialog.setContentView(R.layout.alert_confirm_message)
        val size = context.resources.displayMetrics.widthPixels
        val window = touchOutsideDialog.window
        // The width is in raw pixels, leaving 64 px on each side. On a 1080 px wide screen the
        // dialog is 952 px.
        window!!.setLayout(size - 128, WindowManager.LayoutParams.WRAP_CONTENT)

        // The casts throw if a layout lacks tvHeader, tvMsgDialog or btnOK. Every layout used here
        // must contain all three.
        val ll_single = touchOutsideDialog.findViewById(R.id.tvHeader) as TextView
        val msg = touchOutsideDialog.findViewById(R.id.tvMsgDialog) as TextView
        val btn = touchOutsideDialog.findViewById(R.id.btnOK) as MaterialButton
        btn.text = buttonName

        // A null title hides the header so that no empty row takes up space.
        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
        } else {
            ll_single.visibility = View.GONE
        }
        if (srNo != null) {
            // srNo is placed first and styled black and bold over 0 until srNo.length. Example:
            // "SR12" and "raised" give "SR12 raised" styled over 0..4.
            val spannableString1 = SpannableString("$srNo $desc")
            val foregroundColorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            spannableString1.setSpan(
                foregroundColorSpan1,
                0,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The builder keeps the color span from spannableString1, so the bold span is added on
            // top of it.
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

        // onYes runs before dismiss, so the callback sees the dialog still showing.
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()

    }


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
        // With no title, the header keeps whatever visibility the layout gives it. Unlike the
        // other dialogs, it is not hidden.
        if (title != null) {
            ll_single.visibility = View.VISIBLE
            ll_single.text = title
        }
        if (srNo != null) {

            // days must be non-null whenever srNo is given. The days!! below throws if it is null.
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
            // The range covers the space before days plus days itself, not the word "days".
            // Example: srNo "SR12", desc "Done in", days "3" gives "SR12 Done in 3 days" and a
            // range of 12..14, which is " 3".
            spannableString2.setSpan(
                foregroundColorSpan2,
                srNo.length + 1 + desc.length,
                srNo.length + 1 + desc.length + 1 + days!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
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
            spannableString1.setSpan(
                foregroundColorSpan1,
                boldMSg.length,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val finalText = SpannableStringBuilder(spannableString1)
            finalText.setSpan(
                StyleSpan(Typeface.BOLD),
                boldMSg.length,
                srNo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg.text = finalText

            // displaySRAtEnd must not be null here, since !! throws. The default false keeps it
            // safe. When true, this replaces the text set just above.
            if (displaySRAtEnd!!) {
                val spannableString2 = SpannableString("$boldMSg $srNo")
                val foregroundColorSpan2: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
                // The range covers the space and srNo. Example: a 10-character bold message with
                // srNo "SR12" gives 10..15, which is " SR12".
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
            // Without srNo, only the resource message is shown.
            msg.text = boldMSg
        }
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()
    }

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
        // Both layouts are read through the same ids below, so each must define tvHeader,
        // tvMsgDialog and btnOK.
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
        // Only an exactly empty name falls back to "OK". A blank name of spaces is shown as is.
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

            // The generic text replaces a blank desc only when no srNo is given. With srNo, desc
            // is used unchanged.
            msg.text = desc.ifBlank { "Unable to process your request, please retry after sometime." }
        }
        btn.setOnClickListener {
            onDialogOptionSelected.onYes()
            touchOutsideDialog.dismiss()
        }
        touchOutsideDialog.show()
    }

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
        // The title is shown in red to mark a failure. With no title, the header keeps its layout
        // visibility.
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


}
