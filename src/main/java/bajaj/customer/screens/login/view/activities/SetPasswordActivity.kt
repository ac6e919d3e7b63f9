/*
 * Runs the screen where a user enters and confirms a new password, either after joining or after a
 * forgotten password, and sends it to the server. onCreate reads the scenario from the launching
 * intent, binds the views, shortens the user name for the welcome line, then attaches listeners
 * through initiateAllViews and setHintColors. Tapping submit goes through clickListener, which
 * checks both fields and only then calls callSetPassword. That method encrypts the password, sends
 * it on an IO thread inside activityScope and shows the result on the main thread. onDestroy
 * cancels activityScope, which stops any request still running.
 */
package bajaj.customer.screens.login.view.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import api_calls.LoginService

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pojo.HeadersReq
import pojo.UpdatePasswordReq

class SetPasswordActivity : AppCompatActivity() {
    /**
     * Scenario name passed by the caller: "ForgotPasswordActivity" hides the welcome line,
     * "JoinNowActivity" shows the set-password title, and any other value gets the forgot-password
     * layout and flag.
     */
    private lateinit var screenMode: String
    lateinit var welcomeTV: AppCompatTextView
    /**
     * Set in onCreate to the join-now or forgot-password flag string, chosen by screenMode; starts
     * empty.
     */
    private var flagForPsw = ""
    /**
     * Main-thread scope that runs the update-password request; onDestroy cancels it, so it cannot
     * start work after that.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)
    lateinit var newPasswordEditText: TextInputEditText
    lateinit var newPassTIL: TextInputLayout
    lateinit var reTypePassTV: TextInputLayout
    lateinit var myContext: Context
    lateinit var retypeNewPasswordEditText: TextInputEditText
    /**
     * Pins the font scale to 1.0 on a copy of the incoming configuration, so the user's system
     * font-size setting does not enlarge this screen's text.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration: Configuration? = newBase?.resources?.configuration
        val overrideConfiguration = Configuration(configuration)
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if ("production".equals("prod", ignoreCase = true)) {
        } else if ("production".equals("production", ignoreCase = true)) {

        }
        setContentView(R.layout.activity_set_password)
        myContext = this
        try {
            if (intent != null) {
                // The extra is forced non-null; if it is missing, the exception is only logged and
                // onCreate goes on to set up the views.
                screenMode = intent.getStringExtra(AppConstants.Constants.pswScreenScenarios)!!
            }
        }catch (e:Exception){
            try {
                Log.d(
                    "SetPassword Activity",
                    "SetPassword Activity Exception"
                )
            } catch (exception: Exception) {
                Log.d(
                    "SetPassword Activity",
                    "SetPassword Activity Exception"
                )
                return
            }
        }

        try {
            newPasswordEditText = findViewById(R.id.newPasswordEditText)
            newPassTIL = findViewById(R.id.newPassTIL)
            reTypePassTV = findViewById(R.id.reTypePassTV)
            retypeNewPasswordEditText = findViewById(R.id.retypeNewPasswordEditText)
            welcomeTV = findViewById(R.id.welcomeTV)
            // Drops a leading title when the name has more than two words: "Mr John Smith" splits
            // into three parts and the first contains "Mr", so the welcome shows "John"; "Mr John"
            // has only two parts and is shown whole; "John Smith" shows "John".
            var userName = AppConstants.Constants.USER_NAME
            val namePrefix = userName.split(" ")
            if (namePrefix[0].contains("Mr", ignoreCase = true) || namePrefix[0].equals(
                    "Mrs",
                    ignoreCase = true
                ) || namePrefix[0].equals("Miss", ignoreCase = true)
            ) {
                if (namePrefix.size > 2) {
                    userName = namePrefix[1]
                }
            } else {
                userName = namePrefix[0]
            }
            welcomeTV.text = "${getString(R.string.welcome)}! $userName"
            window.statusBarColor =
                ContextCompat.getColor(this@SetPasswordActivity, R.color.colorPrimary)
            if (screenMode == "ForgotPasswordActivity") {
                welcomeTV.visibility = View.GONE
            }
            // Any screenMode other than "JoinNowActivity" hides the set-password title and uses
            // the forgot-password flag.
            if (screenMode == "JoinNowActivity") {
                findViewById<AppCompatTextView>(R.id.setPassTV).visibility = View.VISIBLE
                flagForPsw = getString(R.string.joinnow_flag)
            } else {
                findViewById<AppCompatTextView>(R.id.setPassTV).visibility = View.GONE
                flagForPsw = getString(R.string.forgotpwd_flag)
            }
            // Listeners are attached only after every view field above is assigned, because
            // setHintColors reads those lateinit fields.
            initiateAllViews()
            setHintColors()

        }catch (e:Exception){
            Log.d(
                "SetPassword Activity",
                "SetPassword Activity Exception"
            )
        }
    }

    /**
     * Sends every tappable view to the shared clickListener; the back button and date field use
     * safe calls, so a layout without them skips those lines.
     */
    private fun initiateAllViews() {
        findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.passwordInfo).setOnClickListener(clickListener)
        findViewById<View>(R.id.tvBackBtnSetPassword)?.setOnClickListener(clickListener)
        findViewById<View>(R.id.userDOBTextInputEditText)?.setOnClickListener(clickListener)
    }

    /**
     * Cancelling before super stops a running request, so its main-thread result block does not
     * run against a destroyed screen.
     */
    override fun onDestroy() {
        activityScope.cancel()
        super.onDestroy()
    }

    /**
     * Failure dialog with a button text chosen by the caller; both callbacks are empty, so closing
     * it has no further effect here.
     */
    private fun displayAlert(description: String, title: String, buttonText: String) {
        DialogUtility().showFailureAlertDialog(this@SetPasswordActivity,title, description, buttonText,object : OnDialogOptionSelected{
            override fun onYes() {
            }

            override fun onNo() {
            }

        })
    }

    /**
     * Keeps each password field's floating hint and its separate label in step. An unfocused field
     * whose trimmed text is empty gets the no-focus hint colour and a hidden label; any other
     * state gets a white hint and a visible label. The same rule runs on each text change and each
     * focus change, so input made only of spaces counts as empty.
     */
    private fun setHintColors() {
        newPasswordEditText.addTextChangedListener( object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears an earlier validation error on this field.
                newPassTIL.error = null
                newPassTIL.isErrorEnabled = false
                // The rule checks focus as well as text, so a field that is being typed into stays
                // white even when the user clears it.
                if (!newPasswordEditText.isFocused && TextUtils.isEmpty(newPasswordEditText.text.toString()
                        .trim())
                ) {
                    // Set your default hint text color here
                    this@SetPasswordActivity.newPassTIL.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@SetPasswordActivity,
                                R.color.hint_color_no_focus
                            )
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.GONE
                } else {
                    this@SetPasswordActivity.newPassTIL.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@SetPasswordActivity,
                                R.color.white
                            )
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Runs the same check when focus moves, because leaving an empty field does not fire
        // onTextChanged.
        newPasswordEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && TextUtils.isEmpty(newPasswordEditText.text.toString().trim())) {
                // Set your default hint text color here
                this@SetPasswordActivity.newPassTIL.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@SetPasswordActivity,
                            R.color.hint_color_no_focus
                        )
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.GONE
            } else {
                this@SetPasswordActivity.newPassTIL.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@SetPasswordActivity,
                            R.color.white
                        )
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE
            }
        }
        retypeNewPasswordEditText.addTextChangedListener( object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the retype field's error on each edit, in the same way as the
                // new-password field.
                reTypePassTV.error = null
                reTypePassTV.isErrorEnabled = false
                if (!retypeNewPasswordEditText.isFocused && TextUtils.isEmpty(
                        retypeNewPasswordEditText.text.toString().trim()
                    )
                ) {
                    // Set your default hint text color here
                    this@SetPasswordActivity.reTypePassTV.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@SetPasswordActivity,
                                R.color.hint_color_no_focus
                            )
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tvRePwdLabel).visibility = View.GONE
                } else {
                    this@SetPasswordActivity.reTypePassTV.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@SetPasswordActivity,
                                R.color.white
                            )
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tvRePwdLabel).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        retypeNewPasswordEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && TextUtils.isEmpty(retypeNewPasswordEditText.text.toString().trim())) {
                // Set your default hint text color here
                this@SetPasswordActivity.reTypePassTV.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@SetPasswordActivity,
                            R.color.hint_color_no_focus
                        )
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvRePwdLabel).visibility = View.GONE
            } else {
                this@SetPasswordActivity.reTypePassTV.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@SetPasswordActivity,
                            R.color.white
                        )
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvRePwdLabel).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends the new password. With no network it shows a toast and returns before any dialog
     * opens. Otherwise the progress dialog shown here must be closed on each later exit: a blank
     * encrypted value, the response handler and the exception handler.
     */
    private fun callSetPassword() {
        this.applicationContext?.let { context ->
            if (!Utility.isInternetAvailable(context)) {
                Utility.toast(
                    context,
                    resources.getString(R.string.label_network_error)
                )
                return
            }
        }
        val loginService = LoginService()
        val pd = ProgressDialogForLA.progressDialogForLA(this)
        pd.show()
        var apiRequest = ""
        var sKey = Utility.stringGen()

        try {
            sKey = Utility.stringGen()

            // Only the retype field is encrypted; the submit check has already required it to
            // equal the new-password field. The sKey used here is also passed to
            // callUpdatePassword, so both calls must get the same value.
            apiRequest= Utility.encryptOrDecrypt(retypeNewPasswordEditText.text.toString(), sKey, "ANDROID", "ENCRYPT")

        } catch (e: Exception) {
            Log.d("SetPassword Activity", "SetPassword Activity Exception")
        }

        // Stop when encryption produced nothing
        if(apiRequest.isBlank()){
            // If encryption throws, apiRequest keeps its initial value, so the progress dialog is
            // closed and a generic alert is shown in place of a request.
            pd.dismiss()
            displayAlert(
                resources.getString(R.string.unable_to_complete_operation), resources.getString(R.string.alert)
            )
            return
        }
        activityScope.launch {
            try {
                // The network call runs on an IO thread; the result goes back to Main because
                // dialogs and navigation need the UI thread.
                withContext(Dispatchers.IO) {
                    val request = UpdatePasswordReq(
                        apiRequest,
                        AppConstants.Constants.APPLICATION_SOURCE_ANDROID, AppConstants.Constants.USER_ID
                    )
                    val setPasswordRes =
                        loginService.callUpdatePassword(
                            request,
                            sKey,
                            arrayListOf(HeadersReq("Content-Type", "application/json"))
                        )
                    withContext(Dispatchers.Main) {
                        // Both checks ignore case. Code 200 with status "Success" shows the server
                        // message and then leads to login. Code 200 with "Error" or any other
                        // status shows the server message as an alert. Any other code goes to
                        // validateServiceErrors.
                        if ("200".equals(setPasswordRes.status_code.toString(), true)) {
                            if ("Success".equals(setPasswordRes.status.toString(), true)) {
                                Log.d("setPasswordRes :", setPasswordRes.toString())
                                DialogUtility().showSuccessAlertDialog(this@SetPasswordActivity,getString(R.string.success),setPasswordRes.status_msg.toString(),resources.getString(R.string.ok),object :OnDialogOptionSelected{
                                    override fun onYes() {
                                        val i = Intent(
                                            this@SetPasswordActivity,
                                            LoginActivity::class.java
                                        )
                                        // NEW_TASK together with CLEAR_TASK empties the back
                                        // stack, so Back on the login screen cannot return here
                                        // once the password is set.
                                        i.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        this@SetPasswordActivity.startActivity(i)
                                    }

                                    override fun onNo() {
                                    }

                                })
                            } else if ("Error".equals(
                                    setPasswordRes.status.toString(),
                                    true
                                )
                            ) {
                                Log.d(
                                    "setPasswordRes Failed:",
                                    setPasswordRes.toString()
                                )
                                displayAlert(
                                    setPasswordRes.status_msg.toString(),
                                    getString(R.string.alert)
                                )
                            } else {
                                displayAlert(
                                    setPasswordRes.status_msg.toString(),
                                    getString(R.string.alert)
                                )
                            }
                        } else {

                            Utility.validateServiceErrors(
                                this@SetPasswordActivity,
                                setPasswordRes!!.status_code.toString(),
                                setPasswordRes!!.status_msg!!
                            )
                        }
                        // Closes the progress dialog after the branch above has started its result
                        // dialog or error handling.
                        pd.dismiss()
                    }
                }
            } catch (e: Exception) {
                // Cancellation from onDestroy is rethrown so a destroyed screen does not try to
                // show an alert; any other error closes the progress dialog and shows a generic
                // failure message.
                if (e is CancellationException) throw e
                pd.dismiss()
                displayAlert(
                    resources.getString(R.string.unable_to_complete_operation), resources.getString(R.string.alert)
                )
            }
        }
    }

    /**
     * Failure dialog with the standard OK button; callSetPassword uses it for server messages and
     * generic failures.
     */
    internal fun displayAlert(description: String,title: String) {

        DialogUtility().showFailureAlertDialog(this@SetPasswordActivity,title, description, resources.getString(R.string.ok),object : OnDialogOptionSelected{
            override fun onYes() {

            }

            override fun onNo() {
            }

        })

    }

    /**
     * Test hook: sets the shared user-name and OTP-timer constants, forces screenMode to
     * "JoinNowActivity", then runs one action chosen by number. A number with no branch, such as
     * 6, only applies these settings, and the method always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        var returnData = ""
        AppConstants.Constants.OTP_TIMER_FOR_LOGIN = 120000
        AppConstants.Constants.USER_NAME = "Mr ${getString(R.string.life_ins_guide)}"
        screenMode = "JoinNowActivity"
        when (actionId) {
            1 -> {
                displayAlert(getString(R.string.text),getString(R.string.text))
                displayAlert(getString(R.string.text),getString(R.string.text),getString(R.string.ok))
            }
            2 -> {
                onStart()

            }
            3 -> {
                onStop()
            }
            4 -> {
                initiateAllViews()
            }
            5 -> {
                callSetPassword()
            }
            // The two passwords differ, so submit ends in the error dialog whatever
            // isValidPassword returns and never reaches callSetPassword; the case then opens the
            // password info dialog and clears the date field.
            7->{
                newPasswordEditText.setText("welcome")
                retypeNewPasswordEditText.setText("welcome123")
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.passwordInfo))
                findViewById<TextInputEditText>(R.id.userDOBTextInputEditText).setText(
                    ""
                )


            }
        }

        return returnData
    }
    /**
     * Shared handler for all tappable views, chosen by view id; ids not listed here are ignored.
     */
    private val clickListener :View.OnClickListener = View.OnClickListener { view -> when(view.id){
        R.id.buttonSubmit ->{
            // `or` runs both validity checks. If either field fails, or the two fields differ, the
            // same password error dialog appears, so only matching valid passwords reach
            // callSetPassword.
            if (!Utility.isValidPassword(newPasswordEditText.text.toString()) or !Utility.isValidPassword(
                    retypeNewPasswordEditText.text.toString()
                )
            ) {
                DialogUtility().passwordErrorConfirmAlert(this)

            } else if (newPasswordEditText.text.toString() != retypeNewPasswordEditText.text.toString()) {

                //if password not match
                DialogUtility().passwordErrorConfirmAlert(this)

            } else {

                callSetPassword()

            }
        }
        R.id.tvBackBtnSetPassword ->{
            // Replaces this activity's intent with one for LoginActivity, starts it and finishes
            // this screen, so Back does not return here.
            this@SetPasswordActivity.intent =
                    Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        R.id.passwordInfo ->{
            DialogUtility().customAlertForPassword(this)
        }
        R.id.userDOBTextInputEditText ->{
            // Puts the picked date into the date field, formatted by ddMMYYYYFormat.
            DatePickerDialogUtility.showDatePicker(this, object : OnDateSelectListener {
                override fun onSuccess(year: Int, month: Int, day: Int) {
                    DatePickerDialogUtility.ddMMYYYYFormat(year, month, day)
                    findViewById<TextInputEditText>(R.id.userDOBTextInputEditText).setText(
                        DatePickerDialogUtility.ddMMYYYYFormat(
                            year,
                            month,
                            day
                        )
                    )
                }

            })
        }

    }}
}
