/*
 * Runs the four-box OTP entry screen. It reads the user id, status message, request id and two
 * JSON objects from the launching intent. It then runs a countdown that decides when the resend
 * link becomes tappable. An SMS consent flow can fill the boxes from a received message. Typing or
 * pasting a digit into the fourth box joins all four digits and starts verification. Verify,
 * get-OTP and resend calls each check connectivity first, show a progress dialog and launch a
 * request in lifecycleScope, so they are cancelled when the activity is destroyed. startTimer
 * reads receivedLoginObject, so the intent must be parsed in onCreate before initiateAllViews
 * runs.
 */
package bajaj.customer.screens.login.view.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api_calls.LoginService
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.otpValidation.utils.SmsConsentReceiver
import bajaj.customer.screens.utils.SimmerProgressBar
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.LoginBasicRes
import pojo.SendOTPReq

/**
 * Property initializers run at construction, before onCreate. This includes clickListener and
 * smsConsentReceiver, which are declared further down, so both exist when onCreate wires them up.
 */
class OTPActivity : AppCompatActivity() {
    var timer: CountDownTimer? = null
    var userIDEntered: String? = null
    /**
     * A value of 0, which is also the fallback when the intent lacks the extra, makes
     * initiateAllViews skip the countdown entirely.
     */
    var requestId: Int? = 0
    private var statusMsg: String = ""
    var sendOTPResObj = LoginBasicRes()
    /**
     * Replaced from the intent JSON in onCreate. Its expiryTime and resendEnableTime strings set
     * the countdown length and the resend window in startTimer.
     */
    var receivedLoginObject = LoginBasicRes()
    var receivedLoginReqObject = SendOTPReq()
    /**
     * Request code used to launch the consent activity, and the only code onActivityResult acts
     * on.
     */
    private val REQ_USER_CONSENT = 200
    private var textMsg: String? = null
    var sid: String = ""
    var imageBase64: String = ""
    /**
     * Set only from the intent. It is passed to every GenericTextWatcher and then on to the verify
     * call.
     */
    private lateinit var screenMode: String

    protected override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val res: Resources? = newBase?.resources
        val newOverride = Configuration(res?.configuration)
        // Pinning fontScale to 1 keeps the OTP boxes and timer at layout size, whatever text size
        // the system setting asks for.
        newOverride.fontScale = 1f
        // Starts listening for one incoming SMS as soon as the base context is attached.
        startSmsUserConsent()
        // applyOverrideConfiguration must run before the activity's resources are first used,
        // which is why it sits here rather than in onCreate.
        applyOverrideConfiguration(newOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activeApp = "production"
        if (!activeApp.equals("prod", true)) {
            activeApp.equals("production", true)
        }
        setContentView(R.layout.activity_otp)
        // Extras are read in order. A failure at any step stops the remaining reads and is only
        // logged, so later fields keep their initial values.
        try {

            var gson = Gson();
            if (intent!=null) {
                screenMode = intent!!.getStringExtra(Constants.OTPScreenScenarios)!!
            }

            userIDEntered = intent.getStringExtra(this.getString(R.string.user_id_entered))!!
            statusMsg = intent.getStringExtra(this.getString(R.string.STATUS_MSG))!!
            // getIntExtra falls back to 0 when the extra is absent.
            requestId = intent.getIntExtra(this.getString(R.string.REQUEST_ID), 0)
            Constants.USER_ID = userIDEntered!!
            receivedLoginObject = gson.fromJson(
                intent
                    .getStringExtra(this.getString(R.string.requestObj)), LoginBasicRes::class.java
            )

            // A missing or malformed send-OTP request is ignored here, so receivedLoginReqObject
            // stays an empty SendOTPReq.
            try {
                receivedLoginReqObject = gson.fromJson(
                    intent
                        .getStringExtra(this.getString(R.string.requestObjForOTP)), SendOTPReq::class.java
                )
            }catch (e:Exception){
            }

        } catch (e: Exception) {
            Log.d("OTPActivity", "OTPActivity Exception")
        }

        val window = window
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        SimmerProgressBar.dismissLoading()
        initiateAllViews()
        // Resend starts disabled and half-transparent; only the countdown's onTick or onFinish
        // turns it back on.
        findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = false
        findViewById<AppCompatTextView>(R.id.resendOTPTV).alpha = 0.5f
        // Registration is paired with the unregisterReceiver call in onDestroy.
        smsConsentReceiver.register(this)
    }

    override fun onDestroy() {
        unregisterReceiver(smsConsentReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initiateAllViews() {

        findViewById<AppCompatTextView>(R.id.resendOTPTV).setOnClickListener(clickListener)

        // Any non-zero request id starts the flow. With the default 0, no timer runs and resend
        // stays disabled.
        if (requestId == null || requestId !=0) {
            val activeApp = "production"
            // activeApp is fixed to "production", so this condition is false and the else branch
            // runs startTimer rather than callGetOtpAPI.
            if (!activeApp.equals("prod", true) && !activeApp.equals("production", true)) {
                callGetOtpAPI(requestId!!)
            }
            else {
                startTimer()
            }
        }


        // An empty status message leaves the layout's default text in place.
        if (statusMsg != "") {
            findViewById<AppCompatTextView>(R.id.otpTextMsgTV).text = statusMsg
        }

        // Setup OTP Edit Text EnterListener
        findViewById<EditText>(R.id.otpEditTextOne).addTextChangedListener(
            GenericTextWatcher(
                findViewById<EditText>(R.id.otpEditTextOne),
                this,
                screenMode,
                findViewById<EditText>(R.id.otpEditTextTwo)
            )
        )
        findViewById<EditText>(R.id.otpEditTextTwo).addTextChangedListener(
            GenericTextWatcher(
                findViewById<EditText>(R.id.otpEditTextTwo),
                this,
                screenMode,
                findViewById<EditText>(R.id.otpEditTextThree)
            )
        )
        findViewById<EditText>(R.id.otpEditTextThree).addTextChangedListener(
            GenericTextWatcher(
                findViewById<EditText>(R.id.otpEditTextThree),
                this,
                screenMode,
                findViewById<EditText>(R.id.otpEditTextFour)
            )
        )
        // Box four has no next view. Its watcher instead joins all four digits and calls
        // verification.
        findViewById<EditText>(R.id.otpEditTextFour).addTextChangedListener(
            GenericTextWatcher(
                findViewById<EditText>(R.id.otpEditTextFour),
                this,
                screenMode,
                null
            )
        )

        //Backspace implementation
        findViewById<EditText>(R.id.otpEditTextOne).setOnKeyListener(
            GenericKeyEvent(
                findViewById<EditText>(R.id.otpEditTextOne),
                null
            )
        )
        // Each box from two to four points back at the box before it. Box one gets null, because
        // GenericKeyEvent never steps back from it.
        findViewById<EditText>(R.id.otpEditTextTwo).setOnKeyListener(
            GenericKeyEvent(
                findViewById<EditText>(R.id.otpEditTextTwo),
                findViewById<EditText>(R.id.otpEditTextOne)
            )
        )
        findViewById<EditText>(R.id.otpEditTextThree).setOnKeyListener(
            GenericKeyEvent(
                findViewById<EditText>(R.id.otpEditTextThree),
                findViewById<EditText>(R.id.otpEditTextTwo)
            )
        )
        findViewById<EditText>(R.id.otpEditTextFour).setOnKeyListener(
            GenericKeyEvent(
                findViewById<EditText>(R.id.otpEditTextFour),
                findViewById<EditText>(R.id.otpEditTextThree)
            )
        )
    }



    /**
     * Restarts the countdown from scratch: resend is disabled, any running timer is cancelled so
     * only one ticks, and the four boxes are cleared. receivedLoginObject.expiryTime and
     * resendEnableTime must be non-null here.
     */
    fun startTimer() {
        findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = false
        findViewById<AppCompatTextView>(R.id.resendOTPTV).alpha = 0.5f
        findViewById<AppCompatTextView>(R.id.otpTimer).text = "00:00"
        if (timer != null) {
            timer!!.cancel()
        }
        // Setting empty text fires each box's watcher with length 0, which neither moves focus nor
        // verifies.
        findViewById<EditText>(R.id.otpEditTextOne).setText("")
        findViewById<EditText>(R.id.otpEditTextTwo).setText("")
        findViewById<EditText>(R.id.otpEditTextThree).setText("")
        findViewById<EditText>(R.id.otpEditTextFour).setText("")
        var time = Constants.OTP_TIMER_FOR_LOGIN.toLong()
        var resetEnableTime:Long = 30
        // expiryTime is in seconds and is stored in milliseconds in the shared
        // Constants.OTP_TIMER_FOR_LOGIN. For example, "120" becomes 120000 ms, and that value
        // persists for later screens. A blank value keeps whatever the constant already holds.
        if (!receivedLoginObject.expiryTime!!.isBlank()) {
            time = TimeUnit.SECONDS.toMillis(receivedLoginObject.expiryTime!!.toLong())
            Constants.OTP_TIMER_FOR_LOGIN = time.toInt()
        }
        if (!receivedLoginObject.resendEnableTime!!.isBlank()) {
            // Example: a resendEnableTime of "30" gives 60 - 30 = 30, the seconds threshold that
            // onTick compares against.
            resetEnableTime = 60 - receivedLoginObject.resendEnableTime!!.toLong()
        }
        // The timer is built from the shared constant, not from the local time, ticking once per
        // second.
        timer = object : CountDownTimer(Constants.OTP_TIMER_FOR_LOGIN.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                // Hours are split off first so minutes stay below 60, but the label shows only
                // minutes and seconds.
                val minutes = (seconds - hours * 60 * 60) / 60
                val remainingSeconds = seconds - (hours * 3600 + minutes * 60)
                findViewById<AppCompatTextView>(R.id.otpTimer).text =
                    StringBuilder().append(String.format("%02d", minutes)).append(":")
                        .append(String.format("%02d", remainingSeconds))
                        .toString()

                // With a 2-minute timer and a threshold of 30, nothing is enabled from 01:59 to
                // 01:30. At 01:29 the first branch enables resend, and the second branch keeps it
                // enabled through the last minute. Nothing in onTick disables it again.
                if (minutes < 2) {
                    if (minutes == 1 && remainingSeconds < resetEnableTime) {
                        findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = true
                        findViewById<AppCompatTextView>(R.id.resendOTPTV).alpha = 1f
                    } else if (minutes < 1 && remainingSeconds > 0) {
                        findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = true
                        findViewById<AppCompatTextView>(R.id.resendOTPTV).alpha = 1f
                    }
                }
            }

            // Reaching zero always re-enables resend, even if onTick never did.
            override fun onFinish() {
                findViewById<AppCompatTextView>(R.id.otpTimer).text = "00:00"
                findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = true
                findViewById<AppCompatTextView>(R.id.resendOTPTV).alpha = 1f
            }
        }.start()
    }

    /**
     * Called only from the fourth box's watcher and unitTestInitiation. When the device is
     * offline, it toasts and returns before any dialog is created.
     */
    private fun callVerifyOtpAPI(
        context: Context,
        screenMode: String,
        otpEntered: String,
        requestID: Int,
        userId: String
    ) {
        if (!Utility.isInternetAvailable(context)) {
            val message = context.resources.getString(R.string.label_network_error)
            Utility.toast(context, message)
            return
        }

        // The new LoginService and the dialog belong to this one request.
        val loginService = LoginService()
        val dialog = ProgressDialogForLA.progressDialogForLA(this@OTPActivity)
        dialog.show()


        // The shown dialog is handed to runVerifyOtpRequest, and this method never dismisses it.
        lifecycleScope.launch {

            runVerifyOtpRequest(
                loginService,
                userId,
                requestID,
                otpEntered,
                this@OTPActivity,
                screenMode,
                context,
                dialog
            )
        }


    }

     /**
      * Fetches an OTP for the given request id. Offline handling matches callVerifyOtpAPI, and the
      * dialog is passed to GetOtpRequest.
      */
     fun callGetOtpAPI( requestID: Int) {


        val context=applicationContext

        // If applicationContext is null, the connectivity check is skipped and the request still
        // goes ahead.
        if(context!=null) {
            if (!Utility.isInternetAvailable(context)) {
                val message = resources.getString(R.string.label_network_error)
                Utility.toast(context, message)
                return
            }
        }

        val loginService = LoginService()
        val dialog = ProgressDialogForLA.progressDialogForLA(this@OTPActivity)
        dialog.show()

        lifecycleScope.launch {

            GetOtpRequest(
                dialog,
                this@OTPActivity,
                loginService, requestID
            ).execute()
        }





    }

    /**
     * Hides the keyboard before dispatching on view id. Only the resend link has an action.
     */
    private val clickListener = View.OnClickListener { view ->
        Utility.hideSoftKeyBoard(this, view)
        when (view.id) {
            R.id.resendOTPTV -> callSendOTP()
        }
    }

    private fun callSendOTP() {
        // Disabled at once to block repeat taps. The early network return enables it again.
        findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = false
        val context=applicationContext
        if(context!=null) {
            if (!Utility.isInternetAvailable(context)) {
                val message = resources.getString(R.string.label_network_error)
                Utility.toast(context, message)
                findViewById<AppCompatTextView>(R.id.resendOTPTV).isEnabled = true
                return
            }
        }


        // Same pattern as the other calls: a fresh LoginService, then a shown dialog handed to
        // SendOtpRequest.
        val sendOTPService = LoginService()
        val dialog = ProgressDialogForLA.progressDialogForLA(this@OTPActivity)
        dialog.show()

        lifecycleScope.launch {

            SendOtpRequest(
                sendOTPService,
                this@OTPActivity,
                dialog
            ).execute()
        }






    }

    /**
     * Shows a one-button failure dialog. Confirming runs onBackPressed, which leaves this screen;
     * onNo does nothing.
     */
    fun displayAlert(
        description: String,
        title: String
    ) {
        val dialogUtility = DialogUtility()
        dialogUtility.showFailureAlertDialog(this, title, description,
            resources.getString(R.string.ok), object :
                OnDialogOptionSelected {
                override fun onYes() {
                    onBackPressed();
                }

                override fun onNo() {

                }

            })
    }

    override fun onStop() {
        super.onStop()
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(this /* context */)
        // A null sender means a message from any number can trigger the consent prompt. Both
        // result listeners are empty, so a failure to start is silent.
        client.startSmsUserConsent(null /* listen to all senders */)
            .addOnSuccessListener { }
            .addOnFailureListener {

            }
    }


    /** On a retrieved SMS, asks the user to share it; the answer comes back as REQ_USER_CONSENT. */
    private val smsConsentReceiver = SmsConsentReceiver { startActivityForResult(it, REQ_USER_CONSENT) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Consent results other than RESULT_OK with data, such as the user declining, leave the
        // boxes as they are.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == RESULT_OK && data != null) {
                getOtpFromMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        }
    }

    /**
     * Clears the boxes first, so a message with no four-digit run leaves them all empty.
     */
    private fun getOtpFromMessage(message: String?) {
        findViewById<EditText>(R.id.otpEditTextOne).setText("")
        findViewById<EditText>(R.id.otpEditTextTwo).setText("")
        findViewById<EditText>(R.id.otpEditTextThree).setText("")
        findViewById<EditText>(R.id.otpEditTextFour).setText("")
        // This will match the first 4 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{4}")
        // The empty alternative in the pattern means a match is not tied to the start of a line.
        // For "Code 1234 valid", find() returns "1234"; for "98765" it returns "9876".
        val matcher = pattern.matcher(message!!)
        if (matcher.find()) {
            val otpString: String? = matcher.group(0)

            otpString?.let {
                if(it!=null && !it.isBlank()) {
                    // Each character of the matched text becomes one digit: "1234" gives [1, 2, 3,
                    // 4].
                    val otpDigits = it.toCharArray().map { it.toString().toInt() }.toIntArray()
                    // Each setText fires that box's watcher, so focus hops along and setting box
                    // four submits the OTP at once. Exceptions thrown on that synchronous path are
                    // also swallowed here.
                    try {
                        findViewById<EditText>(R.id.otpEditTextOne).setText(
                            otpDigits[0].toString())
                        findViewById<EditText>(R.id.otpEditTextTwo).setText(
                            otpDigits[1].toString())
                        findViewById<EditText>(R.id.otpEditTextThree).setText(
                            otpDigits[2].toString())
                        findViewById<EditText>(R.id.otpEditTextFour).setText(
                            otpDigits[3].toString())
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /* Moves focus to the next OTP box and verifies the OTP once the last box is filled. */
    inner class GenericTextWatcher(
        private val currentView: View,
        private val context: Context,
        private val screenMode: String,
        private val nextView: View?
    ) :
        TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * Focus only moves when a box holds exactly one character, so text of another length stays
         * where it is.
         */
        override fun afterTextChanged(editable: Editable) {
            val text: String = editable.toString()
            when (currentView.id) {
                R.id.otpEditTextFour -> if (text.length == 1) {
                    Utility.hideSoftKeyBoard(this@OTPActivity, currentView)

                    val textOne =
                        findViewById<EditText>(R.id.otpEditTextOne).text
                    val textTwo =
                        findViewById<EditText>(R.id.otpEditTextTwo).text
                    val textThree =
                        findViewById<EditText>(R.id.otpEditTextThree).text
                    val textFour =
                        findViewById<EditText>(R.id.otpEditTextFour).text
                    // Example: boxes holding "1", "2", "3" and "4" give "1234".
                    val otp = "" + textOne + textTwo + textThree + textFour
                    // Both branches give the same string, so screenMode does not affect the user
                    // id sent.
                    val userIdEntered: String =
                        if ("LoginActivity" == screenMode) {
                            java.lang.String.valueOf(userIDEntered)
                        } else {
                            java.lang.String.valueOf(userIDEntered)
                        }
                    // Stored in the shared Constants before verification starts.
                    Constants.USER_ID_ENTERED_BY_USER = userIDEntered!!

                    callVerifyOtpAPI(context, screenMode, otp, requestId!!, userIdEntered)
                }
                R.id.otpEditTextOne -> if (text.length == 1) {
                    nextView!!.requestFocus()
                }
                R.id.otpEditTextThree -> if (text.length == 1) {
                    nextView!!.requestFocus()
                }
                R.id.otpEditTextTwo -> if (text.length == 1) {
                    nextView!!.requestFocus()
                }
            }
        }
    }

    /* On backspace in an empty box, clears the previous box and moves focus to it. */
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        /**
         * This is a plain nested class, so it reaches only the two views it is given, not the
         * activity.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only key-down is handled, so each backspace press is acted on once, not again on
            // release.
            if (event!!.action === KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The event is consumed only when the current box is already empty. The
                    // previous box is cleared and focused, so one backspace removes the prior
                    // digit.
                    if (currentView.id != R.id.otpEditTextOne && currentView.text.length == 0) {
                        previousView!!.text = null
                        previousView!!.requestFocus()
                        return true
                    }
                }
            }
            // Returning false lets the EditText perform its normal deletion.
            return false
        }
    }

    /**
     * Drives single paths of the activity by action id with fixed inputs, and always returns an
     * empty string.
     */
    fun unitTestInitiation(actionId:Int,dataIfRequired: Any?=null):Any{
        Constants.OTP_TIMER_FOR_LOGIN = 2 * 60000
        // startTimer reads expiryTime as seconds, so "120000" gives a 120000-second countdown. A
        // resendEnableTime of "1200" gives a threshold of 60 - 1200 = -1140, so only the
        // last-minute branch in onTick enables resend.
        receivedLoginObject.expiryTime="120000"
        receivedLoginObject.resendEnableTime="1200"
        userIDEntered = "user00001"

        when(actionId){
            1->{
                displayAlert(
                    this.getString(R.string.text),
                    this.getString(R.string.text)
                )
            }
            2->{
                callGetOtpAPI(123456)
            }
            3->{
                callVerifyOtpAPI(this,"JoinNowActivity","1234",123456,"user00001")
            }
            4->{
                callVerifyOtpAPI(this,"ForgotPasswordActivity","1234",123456,"user00001")
            }
            5->{
                callVerifyOtpAPI(this,"LoginActivity","1234",123456,"user00001")
            }
            6->{
                onStart()
            }
            // Calling initiateAllViews twice adds a second watcher and key listener to each box.
            // The second call also sets the "200" status text.
            8->{
                onStop()
                requestId=123456
                initiateAllViews()
                statusMsg="200"
                initiateAllViews()
            }
            9->{
                startTimer()
            }
            10->{
                // The direct call and the click both reach callSendOTP, so two send requests are
                // started.
                callSendOTP()
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.resendOTPTV))
            }
            11->{
                Constants.USER_ID_ENTERED_BY_USER = userIDEntered!!
                screenMode="LoginActivity"

                val context=this
                callVerifyOtpAPI(context, screenMode, "1234", 123456, "user00001")
                // The watcher added right after this setText is not fired by it; only watchers
                // already attached react to the "1".
                findViewById<EditText>(R.id.otpEditTextFour).setText("1")
                findViewById<EditText>(R.id.otpEditTextFour).addTextChangedListener(
                    GenericTextWatcher(
                        findViewById<EditText>(R.id.otpEditTextFour),
                        context,
                        screenMode,
                        null
                    )
                )
               GenericKeyEvent(findViewById<EditText>(R.id.otpEditTextThree),findViewById<EditText>(R.id.otpEditTextTwo)).onKey(null,KeyEvent.KEYCODE_DEL,null)



            }

        }

        return ""
    }
}
