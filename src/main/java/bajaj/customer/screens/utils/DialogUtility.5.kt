package bajaj.customer.screens.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateDocsFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.Feedback

import java.util.ArrayList
import pojo.UpdateKYCReq

// Builds and shows the app's alert dialogs.
class DialogUtility {

    private val smileyAnswers: ArrayList<SmileyAnswers> = ArrayList()

    private lateinit var dynamicStarRatingsRV: RecyclerView
    private lateinit var webView: WebView
    private var webChromeClient: WebChromeClient? = null
    private var dynamicFeedbackRV: RecyclerView? = null

    private var isUserReadyForFeedback=false

    private var laViewModel: LAViewModel? = null
    private lateinit var buttonSubmitFeedback: AppCompatButton
    private lateinit var headTextView: AppCompatTextView
    private lateinit var smileyContext: Context
    private var isFromPayFlow: Boolean = false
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
            // split takes "." literally, not as a regex. Only the first two sentences are kept,
            // each followed by a blank line: "Request raised. Visit a branch. Thanks" shows
            // "Request raised." and " Visit a branch." on separate paragraphs. With one sentence
            // or a blank message, the layout's own text stays.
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
            // An empty stored branch-locator URL falls back to the fixed public page, so the
            // button always opens something.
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
            // Set before navigating so the target fragment can read which mode it was opened in.
            AppConstants.Constants.setFragmentOnTransition(screenMode)
            // A null kycReq is serialized by Gson as the string "null", so the target still
            // receives the "keyReq" argument.
            val gson= Gson()
           // uploadScreen chooses the document upload screen; otherwise the summary screen opens.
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
        // Not cancelable, so the user must choose Yes or No rather than back out.
        alert?.setCancelable(false)
        val dialog = alert?.show()

        dialogUpdateButton.setOnClickListener{
            dialog?.dismiss()
            // Choosing No returns to a refreshed home screen instead of only closing the dialog.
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


        dynamicStarRatingsRV = dialogueView.findViewById(R.id.dynamicStarRatingsRV)
        val closeDialog = dialogueView.findViewById<TextView>(R.id.closeDialog)
        dynamicFeedbackRV = dialogueView.findViewById(R.id.dynamicFeedbackRV)
        buttonSubmitFeedback = dialogueView.findViewById(R.id.buttonSubmitFeedback)
        headTextView = dialogueView.findViewById(R.id.headTextView)
        webView = dialogueView.findViewById(R.id.meterWebView)

        buttonSubmitFeedback.text = context.getString(R.string.not_now)
        // isFromPayment defaults to false but must not be passed as an explicit null, or this
        // throws. After this check it is used as a plain Boolean below.
        if (isFromPayment!!) {
            headTextView.text =
                context.getString(R.string.how_would_you_rate_your_experience_premium)
        }else{
            headTextView.text =
                context.getString(R.string.how_would_you_rate_your_experience)
        }
        // Kept on the instance so the JavaScript bridge and the submit and logout paths work with
        // this call's context and view model. A later call overwrites them.
        smileyContext = context
        // Reset on every show, so a previous dialog's choice never counts as feedback here.
        isUserReadyForFeedback = false
        laViewModel = viewModelInstance
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        isFromPayFlow = isFromPayment
        // The bridge is registered before loadUrl, so the page can reach it as "Android" once it
        // loads.
        webView.addJavascriptInterface(MyJavaInterface(smileyContext), "Android")
        webView.loadUrl("file:///android_asset/11pointer.html")
        webView.webViewClient = object : WebViewClient() {
        }

        // A failure while building the rating list is ignored, so the dialog still appears.
        try {
            displaySmiley(dynamicStarRatingsRV,context,feedbackQueRes)
        }catch (ex: Exception){
            // Do nothing
        }

       // Not cancelable; the close control and the submit button are the only ways out.
       builder.setCancelable(false)
        val dialog = builder.show()
        closeDialog.setOnClickListener {
            dialog!!.dismiss()
        }
        buttonSubmitFeedback.setOnClickListener(View.OnClickListener {
            // Without a rating the button keeps its "not now" meaning. Nothing is submitted, and
            // the user goes either home (payment flow) or to logout.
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
        // Called after show() so it acts on the live window. AlertDialog blocks the soft keyboard
        // when it finds no text editor in its view. Clearing these flags lets the keyboard open
        // for input inside the WebView.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

}
