/*
 * Runs the join-now screen: the user enters a user ID, a date of birth and, when asked, a policy
 * number, and submitting sends them to LoginService's register call. One click listener routes
 * every tappable view by its id and checks the fields in a fixed order before any request is sent,
 * while text and focus listeners recolor the hints and show or hide the small label above each
 * field. The register reply decides what happens next: a single matching profile stores its ids in
 * AppConstants and opens the OTP screen, several profiles reveal the policy-number box so the next
 * submit must include it, and error statuses show a retry alert. Network calls run in
 * lifecycleScope on the IO dispatcher and switch to Main for every change to the UI.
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
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api_calls.LoginService
import bajaj.customer.screens.BuildConfig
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
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LoginBasicRes
import pojo.RegisterReq
import pojo.SendOTPReq

/**
 * Apart from the view references below, the only flow state is whether the policy-number box is
 * visible; the register reply sets it, and the submit checks read it back.
 */
class JoinNowActivity : AppCompatActivity() {

    /*
     * Shows an alert; a retry-style dialog when a button text is given,
     * otherwise a plain failure dialog with an OK button.
     */
    fun displayAlert(description: String?, title: String, buttonText: String? = null) {
        val okText = resources.getString(R.string.ok)
        // A null, empty or whitespace-only buttonText, such as "  ", falls through to the
        // single-OK dialog; any visible text becomes the label of the retry button.
        if (buttonText != null && !buttonText.isNullOrBlank()) {
            DialogUtility().showFailureRetryAlertDialog(
                this, title, description.orEmpty(), buttonText,
                object : OnDialogOptionSelected {
                    // Both options are no-ops here, so nothing in this activity re-sends the
                    // request, even when the button reads Retry.
                    override fun onNo() {
                    }

                    override fun onYes() {
                    }
                })
        } else {
            DialogUtility().showFailureAlertDialog(this,
                title,
                description.orEmpty(), okText,
                object : OnDialogOptionSelected {
                    override fun onNo() {

                    }
                    override fun onYes() {

                    }
                })
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Copies the incoming configuration and pins fontScale to 1.0, so the system font-size
        // setting does not enlarge this screen's text; applyOverrideConfiguration has to run here,
        // before onCreate inflates the views.
        val newOverride = Configuration(newBase?.resources?.configuration)
        newOverride.fontScale = 1.0f
        applyOverrideConfiguration(newOverride)
    }

    /**
     * Bound in onCreate after setContentView; any access before that throws
     * UninitializedPropertyAccessException, which is why initiateAllViews and setHintColors run
     * only after all six lookups.
     */
    private lateinit var userIDTextInputLayout : TextInputLayout
    lateinit var userIDTextInputEditText : TextInputEditText
    lateinit var userDOBTextInputEditText : TextInputEditText
    lateinit var userPolicyTextInputEditText : TextInputEditText
    private lateinit var userDOBTextInputLayout : TextInputLayout
    private lateinit var userPolicyTextInputLayout : TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BuildConfig.FLAVOR.equals("prod", ignoreCase = true) || BuildConfig.FLAVOR.equals(
                "production", ignoreCase = true)) {
        }
        // Must come before the findViewById calls below, which would otherwise find none of these
        // ids.
        setContentView(R.layout.activity_join_now)

        userIDTextInputLayout = findViewById(R.id.userIDTextInputLayout)
        userIDTextInputEditText = findViewById(R.id.userIDTextInputEditText)
        userDOBTextInputEditText = findViewById(R.id.userDOBTextInputEditText)
        userDOBTextInputLayout = findViewById(R.id.userDOBTextInputLayout)
        userPolicyTextInputEditText = findViewById(R.id.userPolicyTextInputEditText)
        userPolicyTextInputLayout = findViewById(R.id.userPolicyTextInputLayout)

        window.statusBarColor = ContextCompat.getColor(this,R.color.colorPrimary)

        // Listener wiring comes after the fields are bound, because both methods read them.
        initiateAllViews()
        setHintColors()
    }

    /**
     * Runs one of seven screen paths, chosen by actionId 1 to 7; any other id does nothing, and
     * every id returns the same constant value.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null)
            : Any {
        when (actionId) {
            1 ->{
                callSendOTP("testuser01")
            }
            2 -> {
                goToOTPPage(LoginBasicRes())
            }
            3 -> {
                initiateAllViews()
            }
            4 -> {
                userIDTextInputLayout.error = null
                setHintColors()

                // Setting the text fires the watchers added by setHintColors, and the second
                // setHintColors call adds yet another set of watchers.
                userDOBTextInputEditText.setText("123")
                setHintColors()
            }
            5 -> {
                displayAlert(getString(R.string.text), getString(R.string.text), getString(R.string.ok))
                displayAlert(getString(R.string.text), getString(R.string.text), null)
            }
            6 -> {
                callRegisterUserAPI()
                userDOBTextInputEditText.setText("")

                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
            }
            // The repeated submits walk the validation branches in turn: both fields empty gives
            // the user-ID alert, ID "123" with an empty DOB gives the DOB alert, adding
            // "20/12/2021" passes on to the policy check or to register, and clearing the ID
            // brings back the user-ID alert.
            7 -> {
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.myUserIdTV))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.updateContactDetailsTV))
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.signInTV))
                clickListener.onClick(userDOBTextInputEditText)

                userIDTextInputEditText.setText("123")
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
                userDOBTextInputEditText.setText("20/12/2021")
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
                userIDTextInputEditText.setText("")
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonSubmit))
                userPolicyTextInputEditText .setText("")

                userPolicyTextInputEditText.setText("12345")
                userPolicyTextInputEditText.isTextInputLayoutFocusedRectEnabled
            }
        }
        return ""
    }

    /**
     * Shared by every clickable view; the keyboard is hidden first on each click, then the view id
     * picks the action.
     */
    private val clickListener = View.OnClickListener { view ->
        Utility.hideSoftKeyBoard(this, view)
        when (view.id) {
            R.id.buttonSubmit -> {
                // Despite the names, each flag is true when its field is blank after trimming, so
                // "  " counts as blank.
                val isUserNameDataAvailable = userIDTextInputEditText.text.toString().trim().isEmpty()
                val isPassDataAvailable = userDOBTextInputEditText.text.toString().trim().isEmpty()
                // Branches are tested top to bottom: a blank user ID wins even when the DOB is
                // blank too, then a blank DOB, then the policy box if it is visible, and only then
                // is the request sent. For example, ID "123" and DOB "20/12/2021" with the policy
                // box visible and empty gives the policy alert.
                when{
                    isUserNameDataAvailable && isPassDataAvailable -> {
                        displayAlert(getString(R.string.please_enter_registered_mobile_no_or_email_id_to_proceed), getString(R.string.alert))
                    }
                    isUserNameDataAvailable -> {
                        displayAlert(getString(R.string.please_enter_registered_mobile_no_or_email_id_to_proceed), getString(R.string.alert))
                    }
                    isPassDataAvailable -> {
                        displayAlert(getString(R.string.please_enter_DOB_of_policyholder_to_proceed), getString(R.string.alert))
                    }
                    // The policy number field is only shown when the server asks for it
                    (findViewById<FrameLayout>(R.id.frmPolicyNumber).visibility == View.VISIBLE) -> {
                        // True when the policy field is blank after trimming, although the request
                        // itself sends the untrimmed text.
                        val isPolicyNumberAvailable = userPolicyTextInputEditText.text.toString().trim().isEmpty()
                        if (isPolicyNumberAvailable) {
                            displayAlert(getString(R.string.please_enter_valid_policy_number_to_proceed), getString(R.string.alert))
                        } else { callRegisterUserAPI() }
                    }
                    else -> {
                        callRegisterUserAPI()
                    }
                }
            }

            R.id.myUserIdTV -> {
                val whatIsMyUserId = resources.getString(R.string.what_is_my_user_id_info)
                val okText = resources.getString(R.string.ok)
                DialogUtility().showFailureAlertDialog(this,
                    "", whatIsMyUserId, okText,
                    object : OnDialogOptionSelected {
                        override fun onNo() { }
                        override fun onYes() { }
                    },null, true)
            }

            R.id.signInTV -> {
                // Assigning intent replaces this activity's own intent through setIntent before
                // the login screen is launched; FLAG_ACTIVITY_CLEAR_TOP brings an existing login
                // instance to the front and closes the activities above it, and finish removes
                // this screen as well.
                intent = Intent(applicationContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }

            R.id.updateContactDetailsTV -> { DialogUtility().updateContactInfo(this) }

            R.id.userDOBTextInputEditText -> {
                // Clicking the DOB field opens a picker; the chosen date is formatted by
                // ddMMYYYYFormat and written into the field, which fires the DOB text watcher and
                // clears any DOB error.
                DatePickerDialogUtility.showDatePicker(this, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        DatePickerDialogUtility.ddMMYYYYFormat(
                            year,
                            monthOfYear,
                            dayOfMonth
                        )
                        userDOBTextInputEditText.setText(
                            DatePickerDialogUtility.ddMMYYYYFormat(
                                year,
                                monthOfYear,
                                dayOfMonth
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * One listener instance serves all five views, so a new clickable view needs both a
     * registration here and a branch in clickListener.
     */
    private fun initiateAllViews() {
        findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.myUserIdTV).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.updateContactDetailsTV).setOnClickListener(clickListener)
        userDOBTextInputEditText.setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.signInTV).setOnClickListener(clickListener)
    }

    /**
     * Gives each of the three fields a text watcher and a focus listener that follow the same
     * rule: while the field is focused or holds non-blank text, the hint uses colorPrimary and the
     * label above it is shown; only an unfocused blank field gets hint_color_no_focus and a hidden
     * label. Each call adds more text watchers, whereas each focus listener is replaced.
     */
    private fun setHintColors() {
        userIDTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The ID error is cleared on every change, before the focus check, so any typing
                // removes an error that is showing.
                userIDTextInputLayout.error = null
                userIDTextInputLayout.isErrorEnabled = false
                // The empty focused branch falls through to the primary-color code below.
                if (userIDTextInputEditText.isFocused) {
                } else if (TextUtils.isEmpty(userIDTextInputEditText.text.toString().trim())) {
                    val color = ContextCompat.getColor(this@JoinNowActivity,
                        R.color.hint_color_no_focus)
                    userIDTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                    findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.GONE
                    return
                }
                val color = ContextCompat.getColor(this@JoinNowActivity,
                    R.color.colorPrimary)
                userIDTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        userIDTextInputEditText.setOnFocusChangeListener{ _: View?, hasFocus: Boolean ->
            if (hasFocus) {
            } else if (TextUtils.isEmpty(userIDTextInputEditText.text.toString().trim())) {
                val color = ContextCompat.getColor(this@JoinNowActivity, R.color.hint_color_no_focus)
                userIDTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.GONE
                return@setOnFocusChangeListener
            }
            val color = ContextCompat.getColor(this@JoinNowActivity, R.color.colorPrimary)
            userIDTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
            findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.VISIBLE
        }

        userDOBTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                userDOBTextInputLayout.error = null
                userDOBTextInputLayout.isErrorEnabled = false
                if (userDOBTextInputEditText.isFocused) {
                } else if (TextUtils.isEmpty(userDOBTextInputEditText.text.toString().trim())) {
                    val color = ContextCompat.getColor(this@JoinNowActivity,
                        R.color.hint_color_no_focus)
                    userDOBTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                    // Both branches reset the hint to the dob_only_mandatory text, so only the
                    // hint's color changes, never its wording.
                    userDOBTextInputLayout.hint = getString(R.string.dob_only_mandatory)
                    findViewById<AppCompatTextView>(R.id.tvDob).visibility = View.GONE
                    return
                }
                val color = ContextCompat.getColor(this@JoinNowActivity, R.color.colorPrimary)
                userDOBTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                userDOBTextInputLayout.hint = getString(R.string.dob_only_mandatory)
                findViewById<AppCompatTextView>(R.id.tvDob).visibility = View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        userDOBTextInputEditText.setOnFocusChangeListener{ _: View?, hasFocus: Boolean ->
            if (hasFocus) {
            } else if (TextUtils.isEmpty(userDOBTextInputEditText.text.toString().trim())) {
                val color = ContextCompat.getColor(this@JoinNowActivity, R.color.hint_color_no_focus)
                userDOBTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                userDOBTextInputLayout.hint = getString(R.string.dob_only_mandatory)
                findViewById<AppCompatTextView>(R.id.tvDob).visibility = View.GONE
                return@setOnFocusChangeListener
            }
            val color = ContextCompat.getColor(this@JoinNowActivity, R.color.colorPrimary)
            userDOBTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
            userDOBTextInputLayout.hint = getString(R.string.dob_only_mandatory)
            findViewById<AppCompatTextView>(R.id.tvDob).visibility = View.VISIBLE
        }

        userPolicyTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Unlike the other two watchers, this one clears the policy error only after the
                // blank-and-unfocused return, so emptying the field while it is unfocused keeps
                // any error that is showing.
                if (userPolicyTextInputEditText.isFocused) {
                } else if (TextUtils.isEmpty(userPolicyTextInputEditText.text.toString().trim())) {
                    val color = ContextCompat.getColor(this@JoinNowActivity, R.color.hint_color_no_focus)
                    userPolicyTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                    findViewById<AppCompatTextView>(R.id.tvPolicyNumber).visibility = View.GONE
                    return
                }
                userPolicyTextInputLayout.error = null
                userPolicyTextInputLayout.isErrorEnabled = false
                val color = ContextCompat.getColor(this@JoinNowActivity, R.color.colorPrimary)
                userPolicyTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                findViewById<AppCompatTextView>(R.id.tvPolicyNumber).visibility = View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        userPolicyTextInputEditText.setOnFocusChangeListener{ _: View?, hasFocus: Boolean ->
            if (hasFocus) {
            } else if (TextUtils.isEmpty(userPolicyTextInputEditText.text.toString().trim())) {
                val color = ContextCompat.getColor(this@JoinNowActivity, R.color.hint_color_no_focus)
                userPolicyTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
                findViewById<AppCompatTextView>(R.id.tvPolicyNumber).visibility = View.GONE
                return@setOnFocusChangeListener
            }
            val color = ContextCompat.getColor(this@JoinNowActivity, R.color.colorPrimary)
            userPolicyTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
            findViewById<AppCompatTextView>(R.id.tvPolicyNumber).visibility = View.VISIBLE
        }
    }

    private fun callRegisterUserAPI() {
        // With no connection, a toast is shown and neither the dialog nor the coroutine is
        // started.
        if (applicationContext != null && !Utility.isInternetAvailable(applicationContext)) {
            val errorMsg = resources.getString(R.string.label_network_error)
            Utility.toast(applicationContext, errorMsg)
            return
        }
        val loginService = LoginService()
        // Each call creates its own progress dialog, which every path below dismisses.
        val progressDialogForLA = ProgressDialogForLA.progressDialogForLA(this@JoinNowActivity)
        progressDialogForLA.show()
        // lifecycleScope cancels this coroutine when the activity is destroyed; the network call
        // runs on IO, and all view and dialog work switches back to Main.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    var policyNumber: String? = null
                    // An empty field is sent as null; any other text, spaces included, is sent
                    // unchanged.
                    if (userPolicyTextInputEditText.text.toString() != "") {
                        policyNumber = userPolicyTextInputEditText.text.toString()
                    }
                    val registerReq = RegisterReq(
                        policyNumber,
                        userDOBTextInputEditText.text.toString(), userIDTextInputEditText.text.toString())
                    val registerServiceRes = loginService.callRegister(registerReq)

                    // The dialog is dismissed before the reply is examined, so every branch below
                    // runs with it already closed.
                    withContext(Dispatchers.Main) {
                        progressDialogForLA.dismiss()
                        Log.d("STATUS CODE",registerServiceRes.status_code.toString())
                        // The status code is compared as text, ignoring case; any code other than
                        // 200 goes to validateServiceErrors, and that path requires status_msg to
                        // be non-null.
                        if ("200".equals(registerServiceRes.status_code.toString(),true)) {
                            if ("Success".equals(registerServiceRes.status.toString(),true)) {
                                Log.d("registerServiceRes :", registerServiceRes.toString())
                                // A null profiles list throws here, and the catch below reports it
                                // with the generic failure alert; an empty list leaves the screen
                                // unchanged.
                                if (registerServiceRes.profiles?.size!! > 0) {
                                    // With exactly one profile, its user_id, its customer_id (null
                                    // becomes empty) and its trimmed user_name go into the shared
                                    // AppConstants fields before navigation, where later code can
                                    // read them. Two or more profiles reveal the policy box, which
                                    // makes the next submit require a policy number.
                                    if(registerServiceRes.profiles?.size == 1) {
                                        AppConstants.Constants.USER_ID = registerServiceRes.profiles!!.get(0).user_id.toString()
                                        AppConstants.Constants.CUSTOMER_ID = registerServiceRes.profiles!!.get(0).customer_id ?: ""
                                        AppConstants.Constants.USER_NAME = registerServiceRes.profiles!!.get(0).user_name.toString().trim();
                                        goToOTPPage(registerServiceRes)
                                    }else{
                                        findViewById<FrameLayout>(R.id.frmPolicyNumber).visibility = View.VISIBLE
                                    }
                                }
                            }else if("Error".equals(registerServiceRes.status.toString(),true)){
                                Log.d("registerServiceRes NA:", registerServiceRes.toString())
                                val msg = registerServiceRes.status_msg.toString()
                                val titleMsg = resources.getString(R.string.alert)
                                displayAlert(msg, titleMsg, resources.getString(R.string.retry))
                                findViewById<FrameLayout>(R.id.frmPolicyNumber).visibility = View.VISIBLE
                            }else if("Failure".equals(registerServiceRes.status.toString(),true)){
                                Log.d("registerServiceRes NA:", registerServiceRes.toString())
                                val msg = registerServiceRes.status_msg.toString()
                                val titleMsg = resources.getString(R.string.alert)
                                displayAlert(msg, titleMsg, resources.getString(R.string.retry))
                                findViewById<FrameLayout>(R.id.frmPolicyNumber).visibility = View.VISIBLE
                            }else {
                                findViewById<FrameLayout>(R.id.frmPolicyNumber).visibility = View.GONE
                                val msg = registerServiceRes.status_msg.toString()
                                val titleMsg = resources.getString(R.string.alert)
                                displayAlert(msg, titleMsg, resources.getString(R.string.retry))
                            }

                        } else {
                            Utility.validateServiceErrors(applicationContext,
                                registerServiceRes.status_code.toString(),registerServiceRes.status_msg!!)
                        }
                    }
                }
            }catch (e: Exception) {
                // Cancellation is rethrown so a destroyed activity does not try to show an alert;
                // any other failure, including a failed null check above, closes the dialog and
                // shows the generic message with only an OK button.
                if (e is CancellationException) throw e
                progressDialogForLA.dismiss()
                val msg = resources.getString(R.string.unable_to_complete_operation)
                val titleMsg = resources.getString(R.string.alert)
                displayAlert(msg, titleMsg)
            }
        }
    }

    /**
     * Sends an OTP request for the given user ID, tagged with APPLICATION_SOURCE_CUSTOMER_PORTAL,
     * using the same connection check, progress dialog and coroutine pattern as
     * callRegisterUserAPI.
     */
    private fun callSendOTP(userIDEntered: String) {
        if (applicationContext != null && !Utility.isInternetAvailable(applicationContext)) {
            val errorMsg = resources.getString(R.string.label_network_error)
            Utility.toast(applicationContext, errorMsg)
            return
        }
        val loginService = LoginService()
        val progressDialogForLA = ProgressDialogForLA.progressDialogForLA(this@JoinNowActivity)
        progressDialogForLA.show()
        lifecycleScope.launch {
            try{
                withContext(Dispatchers.IO) {
                    val sendOTPReq = SendOTPReq(
                            userIDEntered,
                            AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL)
                    val sendOTPRes = loginService.callSendOTP(sendOTPReq)

                    withContext(Dispatchers.Main) {
                        // Here the dialog is dismissed only after the reply has been handled,
                        // which on success is after goToOTPPage has started the OTP screen and
                        // called finish.
                        if ("200".equals(
                                sendOTPRes.status_code.toString(), true)) {
                            if ("Success".equals(sendOTPRes.status.toString(), true)) {
                                goToOTPPage(sendOTPRes)
                            }else if("Error".equals(sendOTPRes.status.toString(), true)){
                                Log.d("sendOTPRes Fail:", sendOTPRes.toString())
                                val msg = sendOTPRes.status_msg.toString()
                                val titleMsg = getString(R.string.alert)
                                displayAlert(msg, titleMsg)
                            }else {
                                val msg = sendOTPRes.status_msg.toString()
                                val titleMsg = getString(R.string.alert)
                                displayAlert(msg, titleMsg)
                            }
                        } else {
                            Utility.validateServiceErrors(this@JoinNowActivity,
                                    sendOTPRes.status_code.toString(),
                                    sendOTPRes.status_msg!!, false)
                        }
                        progressDialogForLA.dismiss()
                    }
                }
            }catch (e: Exception) {
                if (e is CancellationException) throw e
                progressDialogForLA.dismiss()
                val msg = getString(R.string.unable_to_complete_operation)
                val titleMsg = getString(R.string.alert)
                displayAlert(msg, titleMsg)
            }
        }
    }

    /**
     * Opens the OTP screen with extras whose keys come from string resources, so the receiving
     * screen has to read them with the same resource strings. status_msg and requestId must be
     * non-null, or the !! throws before the screen starts; inside the coroutines that throw
     * reaches their catch blocks. The whole response also goes along as Gson JSON under the
     * requestObj key, and finish takes this screen off the back stack.
     */
    fun goToOTPPage(otpRes: LoginBasicRes) {
        Log.d("otpRes :" , otpRes.toString())
        intent = Intent(applicationContext, OTPActivity::class.java)
        // The literal JoinNowActivity is passed as the value under the OTPScreenScenarios key.
        intent.putExtra(AppConstants.Constants.OTPScreenScenarios, "JoinNowActivity")
        intent.putExtra(getString(R.string.user_id_entered),
            userIDTextInputEditText.text.toString())
        intent.putExtra(getString(R.string.STATUS_MSG), otpRes.status_msg!!)
        intent.putExtra(getString(R.string.REQUEST_ID), otpRes.requestId!!)
        val gson = Gson()
        intent.putExtra(getString(R.string.requestObj), gson.toJson(otpRes))
        startActivity(intent)
        finish()
    }
}
