/*
 * Lets a user ask for a password reset by entering a mobile number, email or user ID. A toggle
 * group drives onButtonChecked and setButtonFocus, which clear the field, set loginMethodNew and
 * show the country-code box only in mobile mode. Picking an entry from the country-code list fills
 * finalCountryCode. The request button's listener checks the field and country code, then
 * callForgotPassword encrypts the ID, posts it through LAViewModel and shows a success or failure
 * dialog from the observed result. callSendOTP is a separate path: it sends an OTP request through
 * LoginService on a coroutine and, on success, opens OTPActivity through goToOTPPage.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import api_calls.LoginService
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordReq
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordRes
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LoginBasicRes
import pojo.SendOTPReq

/**
 * The activity registers itself as the toggle group's listener in initiateAllViews, so mode
 * switches arrive in onButtonChecked.
 */
class ForgotPasswordActivity : AppCompatActivity(), MaterialButtonToggleGroup.OnButtonCheckedListener {
    private var isdTextInputEditText: TextInputEditText? = null
    /**
     * Its visibility doubles as the mode flag in the click listener. Visible means mobile mode,
     * where a country code is required.
     */
    private lateinit var isdFrameLayout: FrameLayout
    private lateinit var mbForLoginOptions: MaterialButtonToggleGroup
    lateinit var userIDEditText: TextInputEditText
    lateinit var emailTV: TextInputLayout
    private var isdcode = ""
    /**
     * Starts as "MOBILE" to match the mobile button's initial styling. setButtonFocus replaces it
     * with the upper-cased mobile or email label, or "USER_ID". Only callSendOTP sends it, as
     * login_method.
     */
    var  loginMethodNew ="MOBILE"
    /**
     * The viewModels delegate creates the view model lazily on first use, scoped to this activity,
     * and it survives configuration changes.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Stays empty until a country is picked from the dropdown. Both requests send it as isd_code.
     * resetAllInputs does not clear it, so a code picked earlier is still sent after switching to
     * email or user ID mode.
     */
    var finalCountryCode=""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // build environment check; it takes no action
        if(!"production".equals("prod", ignoreCase = true)){
            "production".equals("production", ignoreCase = true)
        }

        // The layout must be set before any findViewById call. The two lateinit views are assigned
        // here because initiateAllViews and setHintColors use them right after.
        setContentView(R.layout.activity_forgot_password)
        userIDEditText = findViewById(R.id.userIDEditText)
        emailTV = findViewById(R.id.emailTV)

        val window: Window = this.window
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)


        initiateAllViews()
        setHintColors()

        var selectedCode = ""
        // Each entry of the countryCodes array becomes one row of the dropdown, shown with the
        // item_spinner layout.
        val cars = resources.getStringArray(R.array.countryCodes).toList()
        val adapter = ArrayAdapter(this, R.layout.item_spinner, cars)
        findViewById<AutoCompleteTextView>(R.id.selectCountryCode1).setAdapter(adapter)
        // Strips every character that is not a letter, digit or space, then keeps the first
        // space-separated token. For example, "+44 (UK)" becomes "44 UK", which gives "44". If the
        // cleaned text starts with a space, the first token is empty, and finalCountryCode stays
        // blank.
        findViewById<AutoCompleteTextView>(R.id.selectCountryCode1).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            selectedCode = parent.getItemAtPosition(position).toString()
            Log.d("FS:selectedCode ", parent.getItemAtPosition(position).toString())
            Log.d("TAG", "onCreate: forgotpwd selectedCode $selectedCode")
            val updatedCode = selectedCode.replace(Regex("[^A-Za-z0-9 ]"), "")
            Log.d("TAG", "onCreate:forgotpwd  updatedCode $updatedCode")
            finalCountryCode = updatedCode.split(" ")[0]
            Log.d("TAG", "onCreate:forgotpwd finalCountryCode $finalCountryCode")
            // The code is also written to the shared Constants.ISD_CODE, so the value outlives
            // this activity.
            Constants.ISD_CODE = finalCountryCode
        }


    }

    /**
     * Font size setter (no matter what the phone font size is)
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        val fontSize = 1.0f
        // The base configuration is copied, so only this activity's override gets fontScale 1.0
        // and the system text-size setting is ignored here.
        val overrideConfiguration = Configuration(configuration)
        overrideConfiguration.fontScale = fontSize
        applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Sets the starting look for mobile mode: the mobile button gets a white background with
     * primary-colour text, and the other two buttons get the reverse. The country-code box is
     * shown, matching the default loginMethodNew.
     */
    private fun initiateAllViews() {
        findViewById<AppCompatButton>(R.id.buttonRequestOTP).setOnClickListener(clickListener)
        mbForLoginOptions = findViewById(R.id.mbForLoginOptions)
        isdFrameLayout = findViewById(R.id.isdFrameLayout)
        findViewById<MaterialButton>(R.id.btnMobile).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
        findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
        isdFrameLayout.visibility = View.VISIBLE
        mbForLoginOptions.addOnButtonCheckedListener(this)
    }

    /**
     * The checks run in a fixed order. First, a blank ID in mobile mode gives the credentials
     * alert. Next, a filled ID with no country code in mobile mode gives the country-code alert.
     * Then a blank ID in email or user ID mode gives a separate message. Only when all three pass
     * does the request go out. Whitespace-only input counts as blank because the text is trimmed.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.buttonRequestOTP -> {
                if (userIDEditText.text.toString().trim().isEmpty() && isdFrameLayout.isVisible) {
                    val message = getString(R.string.please_provide_valid_credentials_to_process_your_login)
                    val title = getString(R.string.alert)
                    displayAlert(message, title)

                } else if (finalCountryCode.trim().isEmpty() && isdFrameLayout.isVisible && userIDEditText.text.toString().trim().isNotEmpty()) {
                    val message = getString(R.string.please_enter_country_code_process_your_login)
                    val title = getString(R.string.alert)
                    displayAlert(message, title)

                } else if (userIDEditText.text.toString().trim().isEmpty() && !isdFrameLayout.isVisible) {
                    // Builds the same kind of failure dialog as displayAlert, with callbacks that
                    // do nothing, but uses the mobile-or-email message.
                    val utility = DialogUtility()
                    utility.showFailureAlertDialog(this,
                        getString(R.string.alert),
                        getString(R.string.please_enter_registered_mobile_number_or_email_to_proceed),
                        resources.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                            }

                            override fun onNo() {
                            }
                        }
                    )
                } else {
                    // Dropping focus fires the focus listener from setHintColors. Because the text
                    // is not blank, the label stays visible and the hint stays in the primary
                    // colour.
                    userIDEditText.clearFocus()
                    callForgotPassword()
                }
            }

        }
    }

    /**
     * If applicationContext is non-null and the device reports no network, a toast is shown and
     * the method returns before any dialog or request is created.
     */
    private fun callForgotPassword() {
        applicationContext?.let {
            if (!Utility.isInternetAvailable(it)) {
                val text = resources.getString(R.string.label_network_error)
                Utility.toast(it, text)
                return
            }
        }
        // The progress dialog is shown before observing. Only the SUCCESS and ERROR branches below
        // dismiss it.
        val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        progressDialog.show()

        // A fresh value from Utility.stringGen is passed to the view model alongside the payload
        // on every call.
        val refString = Utility.stringGen()
        // The login ID is encrypted with the forgot-password key. If encryption yields a blank
        // string, the entered text is sent as is, trimmed.
        val loginIDEncBase64 = Utility.encryptOrDecrypt(
            userIDEditText.text.toString().trim(),
            Constants.FORGOT_PASSWORD_ENCRYPTION_KEY,
            "ANDROID", "ENCRYPT"
        )
        val finalUserId = loginIDEncBase64.ifBlank {
            userIDEditText.text.toString().trim()
        }
        // referenceType is the literal "ANDROID" here, while callSendOTP uses a constant instead.
        val inputPayload = ForgotPasswordReq()
        inputPayload.login_id = finalUserId
        inputPayload.referenceType = "ANDROID"
        inputPayload.isd_code = finalCountryCode

        // The observer is bound to this activity's lifecycle. SUCCESS and ERROR both dismiss the
        // progress dialog; LOADING is ignored here.
        laViewModel.callForgotPassword(inputPayload, refString).observe(this@ForgotPasswordActivity) {

            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    try {
                        // If data is null or of another type, the cast throws, and the catch below
                        // shows the generic alert.
                        val response = it.data as ForgotPasswordRes

                        // The status code is compared as the text "200". A "200" shows the server
                        // message in the success dialog, whose OK opens the login screen; any other
                        // code shows it in a failure alert. A null status_msg throws, and the catch
                        // shows a generic alert.
                        if ("200".equals(response.status_code.toString(), ignoreCase = true)) {
                            displaySuccessAlert(response.status_msg!!, getString(R.string.success))
                        } else {
                            displayAlert(response.status_msg!!, getString(R.string.alert))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        displayAlert(getString(R.string.unable_to_complete_operation), getString(R.string.alert))
                    }

                }

                // On ERROR the user sees only the generic alert; no detail from the result is
                // shown.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    displayAlert(getString(R.string.unable_to_complete_operation), getString(R.string.alert))
                }

                else -> {}

            }


        }


    }


    /**
     * Uses the same network check as callForgotPassword. The request is then built and sent on the
     * IO dispatcher, and the UI is updated on the main dispatcher. The entered ID is sent as
     * given, without the encryption that callForgotPassword applies.
     */
    private fun callSendOTP(userIDEntered: String) {
        applicationContext?.let {
            if (!Utility.isInternetAvailable(it)) {
                val text = resources.getString(R.string.label_network_error)
                Utility.toast(it, text)
                return
            }
        }
        val apiService = LoginService()
        val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        progressDialog.show()
        // lifecycleScope cancels this coroutine when the activity is destroyed. The catch
        // dismisses the dialog first, then rethrows a CancellationException so cancellation is not
        // turned into an alert.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val otpReq = SendOTPReq()
                    otpReq.login_id = userIDEntered
                    // Unlike the forgot-password payload, this request also carries
                    // loginMethodNew, so the server sees which mode was selected.
                    otpReq.referenceType = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                    otpReq.isd_code = finalCountryCode

                    otpReq.login_method = loginMethodNew
                    val response = apiService.callSendOTP(otpReq)

                    // With status code "200", a status of "Success" (in any case) opens the OTP
                    // page. "Error" or any other status shows status_msg, where a null message
                    // becomes the text "null". Any other code is passed to
                    // Utility.validateServiceErrors with false as the last argument.
                    withContext(Dispatchers.Main) {
                        if ("200".equals(response.status_code.toString(), ignoreCase = true)) {
                            if ("Success".equals(response.status.toString(), ignoreCase = true)) {
                                goToOTPPage(response, otpReq)
                            } else if ("Error".equals(response.status.toString(), ignoreCase = true)) {
                                Log.d("sendOTPRes Fail:", response.toString())
                                displayAlert(response.status_msg.toString(), getString(R.string.alert))
                            } else {
                                displayAlert(response.status_msg.toString(), getString(R.string.alert))
                            }

                        } else {
                            Utility.validateServiceErrors(
                                this@ForgotPasswordActivity,
                                response.status_code.toString(), response.status_msg!!, false
                            )
                        }
                        progressDialog.dismiss()
                    }
                }
            } catch (e: Exception) {
                progressDialog.dismiss()
                if (e is CancellationException) throw e
                displayAlert(getString(R.string.unable_to_complete_operation), getString(R.string.alert))
            }
        }
    }

    /**
     * Assigning intent replaces the activity's own intent through setIntent, not a local variable.
     * The extras carry the scenario tag, the raw entered text rather than the encrypted form, the
     * message and the request ID. The last two use !!, so a null in either throws before the
     * activity starts.
     */
    fun goToOTPPage(
        otpRes: LoginBasicRes,
        sReq: SendOTPReq? = null
    ) {
        Log.d("otpRes :", otpRes.toString())
        intent = Intent(applicationContext, OTPActivity::class.java)
        intent.putExtra(Constants.OTPScreenScenarios, "ForgotPasswordActivity")
        intent.putExtra(getString(R.string.user_id_entered), userIDEditText.text.toString())
        intent.putExtra(getString(R.string.STATUS_MSG), otpRes.status_msg!!)
        intent.putExtra(getString(R.string.REQUEST_ID), otpRes.requestId!!)

        // The whole response is stored as JSON. The request JSON is added only when sReq is
        // non-null. Extra keys come from string resources, not constants.
        val gson = Gson()
        intent.putExtra(getString(R.string.requestObj), gson.toJson(otpRes))
        sReq?.let {
            intent.putExtra(getString(R.string.requestObjForOTP), gson.toJson(it))
        }
        startActivity(intent)
    }


    /**
     * A new DialogUtility is made for each alert. Both callbacks are empty, so no choice in the
     * dialog triggers anything in this activity.
     */
    fun displayAlert(description: String, title: String) {
        val utility = DialogUtility()

        utility.showFailureAlertDialog(this,
            title, description, resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }

                override fun onNo() {
                }
            }
        )
    }

    /**
     * OK (onYes) starts LoginActivity. This activity is not finished here, so it stays on the back
     * stack.
     */
    private fun displaySuccessAlert(description: String, title: String) {
        val utility = DialogUtility()

        utility.showSuccessAlertDialog(this,
            title, description, resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    val loginScreenIntent = Intent(this@ForgotPasswordActivity, LoginActivity::class.java)
                    startActivity(loginScreenIntent)
                }

                override fun onNo() {
                }
            }
        )
    }

    // setting hint color for the user ID field
    private fun setHintColors() {
        // Any edit clears the error on emailTV. The hint is greyed and the label hidden only when
        // the field is both unfocused and blank. For example, setText("") from onResume on an
        // unfocused field hides the label.
        userIDEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                emailTV.error = null
                emailTV.isErrorEnabled = false
                if (!userIDEditText.isFocused && TextUtils.isEmpty(userIDEditText.text.toString().trim())) {
                    emailTV.defaultHintTextColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this@ForgotPasswordActivity, R.color.hint_color_no_focus))
                    findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.GONE
                } else {
                    emailTV.defaultHintTextColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this@ForgotPasswordActivity, R.color.colorPrimary))
                    findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Applies the same rule on focus changes: gaining focus always shows the label, and losing
        // it hides the label only if the trimmed text is empty.
        userIDEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && TextUtils.isEmpty(userIDEditText.text.toString().trim())) {
                emailTV.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.hint_color_no_focus))
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.GONE
            } else {
                emailTV.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.VISIBLE
            }
        }
    }


    /**
     * Each return to the foreground, such as coming back from the OTP or login screen, empties the
     * field and drops its focus. The selected mode and finalCountryCode are kept.
     */
    override fun onResume() {
        userIDEditText.setText("")
        userIDEditText.clearFocus()
        super.onResume()
    }

    /**
     * Unchecks are ignored. Each checked button maps to its label string, which setButtonFocus
     * compares against the same resources.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        when (checkedId) {
            R.id.btnUserId -> {
                if (isChecked)
                    setButtonFocus(getString(R.string.user_id))

            }

            R.id.btnMobile -> {
                if (isChecked)
                    setButtonFocus(getString(R.string.mobile))

            }
            R.id.btnEmail -> {
                if (isChecked)
                    setButtonFocus(getString(R.string.email))

            }
        }
    }

    /**
     * Always resets the inputs first. Each branch then sets the method, shows the country-code box
     * only for mobile, swaps the hint and label to that mode's mandatory text, and restyles the
     * buttons: the chosen one white with primary-colour text, the others the reverse.
     */
    private fun setButtonFocus(stringVal: String) {
        resetAllInputs()

        when {
            stringVal == getString(R.string.mobile) -> {
                loginMethodNew =getString(R.string.mobile).uppercase(Locale.ROOT)
                isdFrameLayout.visibility = View.VISIBLE
                emailTV.hint = getString(R.string.mobile_number_mandatory)
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text = getString(R.string.mobile_number_mandatory)

                findViewById<MaterialButton>(R.id.btnMobile).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            stringVal == getString(R.string.email) -> {
                loginMethodNew =getString(R.string.email).uppercase(Locale.ROOT)
                isdFrameLayout.visibility = View.GONE
                emailTV.hint = getString(R.string.email_id_mandatory)
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text = getString(R.string.email_id_mandatory)

                findViewById<MaterialButton>(R.id.btnMobile).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            stringVal == getString(R.string.user_id) -> {
                loginMethodNew = "USER_ID".uppercase(Locale.ROOT)
                isdFrameLayout.visibility = View.GONE
                emailTV.hint = getString(R.string.user_id_mandatory)
                findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text = getString(R.string.user_id_mandatory)

                findViewById<MaterialButton>(R.id.btnMobile).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    /**
     * Clearing the text fires the TextWatcher. The method is reset to the mobile value before
     * setButtonFocus overwrites it for the chosen mode.
     */
    private fun resetAllInputs() {
        userIDEditText.setText("")
        loginMethodNew = getString(R.string.mobile).uppercase(Locale.ROOT)
        isdcode =""
    }

    /**
     * Builds a non-cancelable dialog with no title bar from the dnd_activation_alert layout. Its
     * title text comes from the success string, and desc is rendered as HTML.
     */
    private fun displayForgotPasswordAlert(title: String, desc: String) {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)

            setContentView(R.layout.dnd_activation_alert)

            val width: Int = resources.displayMetrics.widthPixels;

            // The width is the screen width in pixels minus 128 pixels, and the height wraps the
            // content.
            window!!.setLayout(width - 128, ViewGroup.LayoutParams.WRAP_CONTENT);

            val tvAlertTitle = (findViewById(R.id.tvAlertTitle)) as TextView
            tvAlertTitle.text = getString(R.string.success)
            val tvMsgDialog = (findViewById(R.id.tvMsgDialog)) as TextView
            tvMsgDialog.text = Html.fromHtml(desc)

            val btnOptOut = (findViewById(R.id.btnOptOut)) as MaterialButton
            btnOptOut.text = getString(R.string.ok)

            btnOptOut.setOnClickListener {
            }
        }.show()
    }


    /**For testing*/
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Runs one private step by number: 1 resume, 2 OTP page with an empty response, 3 view
        // setup, 4 hint listeners added twice, 5 alert, 6 OTP request, 7 two button clicks, the
        // second after the text is set to "user1". Any other number does nothing, and the result
        // is always "".
        when (actionId) {
            1 -> { onResume() }
            2 -> { goToOTPPage(LoginBasicRes()) }
            3 -> { initiateAllViews() }
            4 -> {
                setHintColors()
                userIDEditText.isFocused
                setHintColors()
            }
            5 -> {
                displayAlert(getString(R.string.text), getString(R.string.text))
            }
            6 -> { callSendOTP("demo123456") }
            7 -> {
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonRequestOTP))
                userIDEditText.setText("user1")
                clickListener.onClick(findViewById<AppCompatButton>(R.id.buttonRequestOTP))

            }
        }
        return ""
    }

}
