/*
 * Runs the login screen. The user picks mobile, email or user ID as the login method and then
 * signs in by password, by OTP request, by biometric prompt, by Google sign-in or by Facebook
 * login. Every network path calls LAViewModel and observes the returned LiveData for LOADING,
 * SUCCESS and ERROR. Password and OTP responses carry an encrypted payload that is decrypted and
 * parsed with Gson, and it may include a captcha image and sid that the next request must send
 * back. A successful login ends in callPostLoginAction, which fills session values in
 * AppConstants.Constants and opens the next screen. onCreate must bind the lateinit views before
 * the setup helpers run.
 */
package bajaj.customer.screens.login.view.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.login.view.model.ScreenDisplayConfig
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.FilterToDisableEmoji
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.ProgressDialogForLA
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewProfile

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor

import models.LoginBasicRes
import models.Profiles

import org.json.JSONObject

import pojo.LoginBasicReq
import pojo.SendOTPReq

/**
 * Implements two listener interfaces. Google API connection failures are only logged, and
 * MaterialButtonToggleGroup checks switch the login method through onButtonChecked.
 */
class LoginActivity : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Created lazily by the viewModels delegate and kept across configuration changes. Every login
     * and OTP call goes through it and returns a LiveData that this activity observes.
     */
    private val laViewModel: LAViewModel by viewModels<LAViewModel>()
    private lateinit var userPassTextInputLayout: TextInputLayout
    private lateinit var userPassTextInputEditText: TextInputEditText
    private lateinit var captchaAnsEdTxt: TextInputEditText
    private lateinit var userIDTextInputLayout: TextInputLayout
    private lateinit var userIDTextInputEditText: TextInputEditText
    private lateinit var userDOBTextInputLayout: TextInputLayout
    /**
     * Gets a TextValidator in onCreate and opens a date picker when clicked. resetAllInputs clears
     * it together with the other fields.
     */
    lateinit var userDOBTextInputEditText: TextInputEditText
    private lateinit var captchaLayout: LinearLayout
    private lateinit var captchaImageView: ImageView
    private lateinit var mbForLoginOptions: MaterialButtonToggleGroup
    /**
     * Holds the country-code area. When it is VISIBLE, goToLoginMechanism also requires
     * finalCountryCode to be non-blank. setButtonFocus shows it only for the mobile method.
     */
    private lateinit var isdFrameLayout: FrameLayout

    private var isdcode = ""
    /**
     * Sent as login_method in both the basic-login and send-OTP requests. It starts as MOBILE to
     * match the Mobile button, which onCreate styles as selected. setButtonFocus and
     * resetAllInputs rewrite it.
     */
    private var loginMethodNew: String = "MOBILE"
    /**
     * Request code for the Google sign-in intent. onActivityResult routes results in three ways: 1
     * goes to Google handling, MY_REQUEST_CODE (1001) goes to the update toast, and any other code
     * goes to the Facebook callbackManager.
     */
    private val RC_SIGN_IN = 1
    /**
     * Null until initGooglePlus runs. The gpLogin path dereferences it with !!, so initGooglePlus
     * must be called before the Google button can be used.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Created in onCreate before any Facebook login starts. onActivityResult forwards unmatched
     * results to it so that the callback registered in fbLogin fires.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * biometricPrompt and promptInfo are built only in showBiometricDialog. isSupportFingerPrint
     * calls that method before authenticate, because touching either field before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var executor: Executor
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var appVersionName: AppCompatTextView
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Base64 captcha image and server session id. Both are read from the activity intent's extras
     * in onCreate and onResume, and are refreshed from any login or OTP response that carries a
     * captcha. sid is sent back with the next login and OTP requests.
     */
    var captchaImage = ""
    var sid = ""
    /**
     * Sent as isd_code in the send-OTP request and checked for blankness during normal-login
     * validation. The basic-login request itself always sends the literal "91".
     */
    private var finalCountryCode = "91"

    /**
     * Copies the incoming configuration with fontScale forced to 1.0, so the system font-size
     * setting does not scale this screen's text. applyOverrideConfiguration must run before the
     * activity inflates any views, which is why it happens here.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Calls the logout service on entry so that no earlier session stays active. Any exception
        // is discarded so the screen still opens.
        try {
            Utility.callLogoutAPI(this, false)
        } catch (e: Exception) {
        }

        // Reads the signing certificates of the fixed package name and logs a Base64 SHA digest of
        // each one. If that package is not installed under this name, or the digest fails, only a
        // log line is written and startup continues.
        try {
            val info = packageManager.getPackageInfo(
                "bajaj.customer.screens",
                PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("LoginActivity", "LoginActivity Exception")
        } catch (e: NoSuchAlgorithmException) {
            Log.d("LoginActivity", "LoginActivity Exception")
        } catch (e: Exception) {
            Log.d("LoginActivity", "LoginActivity Exception")
        }
        // All lateinit views are bound here. Every helper called further down reads these fields,
        // so the bindings must stay ahead of those calls.
        userPassTextInputLayout = findViewById(R.id.userPassTextInputLayout)
        userPassTextInputEditText = findViewById(R.id.userPassTextInputEditText)
        captchaAnsEdTxt = findViewById(R.id.captchaAnsEdTxt)
        userIDTextInputLayout = findViewById(R.id.userIDTextInputLayout)
        userIDTextInputEditText = findViewById(R.id.userIDTextInputEditText)
        userDOBTextInputLayout = findViewById(R.id.userDOBTextInputLayout)
        userDOBTextInputEditText = findViewById(R.id.userDOBTextInputEditText)
        captchaLayout = findViewById(R.id.captchaLayout)
        captchaImageView = findViewById(R.id.captchaImageView)
        appVersionName = findViewById(R.id.appVersionName)

        mbForLoginOptions = findViewById(R.id.mbForLoginOptions)
        isdFrameLayout = findViewById(R.id.isdFrameLayout)

        // Initial styling marks Mobile as selected: white background with primary-colored text,
        // while Email and User ID get the inverted colors. This matches loginMethodNew's default
        // of MOBILE and the mobile branch of setButtonFocus.
        findViewById<MaterialButton>(R.id.btnMobile).setTextColor(
            ContextCompat.getColor(
                this@LoginActivity, R.color.colorPrimary))
        findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(this@LoginActivity, R.color.white)
            )

        findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(
            this@LoginActivity, R.color.white))
        findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this@LoginActivity, R.color.colorPrimary))

        findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(
            this@LoginActivity, R.color.white))
        findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this@LoginActivity, R.color.colorPrimary))

        isdFrameLayout.visibility = View.VISIBLE


        // Shows "<app_version label>: <versionName>". If the package lookup or the !! fails, the
        // label is hidden instead of showing a partial value.
        try {
            val packageInfo =
                applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    0)
            appVersionName.text = "${getString(R.string.app_version)}: ${packageInfo!!.versionName}"
        } catch (e: Exception) {
            appVersionName.visibility = View.GONE
        }
        userDOBTextInputEditText.addTextChangedListener(
            TextValidator(this.userDOBTextInputLayout))

        //This is used to check after the user selected the user's entered value.
        AppConstants.Constants.USER_ID_ENTERED_BY_USER = ""

        // From here on, every toggle-group check reaches onButtonChecked. The initial styling
        // above is applied without going through that callback.
        mbForLoginOptions.addOnButtonCheckedListener(this)

        window.statusBarColor = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)

        // Initialises the Facebook SDK and logs out any cached Facebook session, so a later
        // Facebook login starts fresh. callbackManager is created here because fbLogin registers
        // its callback on it.
        FacebookSdk.sdkInitialize(this)
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }
        callbackManager = CallbackManager.Factory.create()

        // Marks the app as on its first load. If biometric login was enabled earlier, the prompt
        // is shown at once. It then re-allows the dashboard call and clears the stored dashboard
        // response, so data from a previous session is not reused.
        val db = TinyDB(this)
        db.putBoolean(getString(R.string.is_first_load), true)
        val isBiometricEnabled: Boolean = db.getBoolean(getString(R.string.is_biometric_enabled))
        if (isBiometricEnabled) {
            isSupportFingerPrint()
        }
        db.putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
        db.putString(getString(R.string.dashBoard_service_response), "")

        // Order matters: the visibility configuration is applied first, then the shared click
        // listener is attached, then the hint watchers, the emoji filters and the Google client
        // are set up.
        configureFingerPrintLoginView()
        initiateAllViews()
        setHintColors()
        setFilter()
        initGooglePlus()



        // Restores a captcha passed by whoever launched this screen. If "sid" or "captcha" is
        // missing, the !! throws and is caught, leaving the captcha hidden. Example: with no
        // extras, sid stays "" and captchaLayout keeps its layout visibility. A captcha that
        // decodes to zero bytes is ignored in the same way.
        try {
            sid = intent.getStringExtra("sid")!!
            captchaImage = intent.getStringExtra("captcha")!!
            val decodedBytes = Base64.decode(captchaImage, Base64.DEFAULT)
            if (decodedBytes.isNotEmpty()) {
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                captchaLayout.visibility = View.VISIBLE
                captchaImageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs numbered groups of private calls so they can be reached from outside, and always
     * returns the empty string. Action 5 passes null data: the two RC_SIGN_IN calls throw on
     * data!! inside onActivityResult's own try, while the (200, 1001) call goes to the Facebook
     * callbackManager. Action 10 reuses one mutable list, so the first callPostLoginAction sees
     * one profile and the second sees two.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        val res = ""
        val db = TinyDB(this)
        val isBiometricEnabled: Boolean = db.getBoolean(getString(R.string.is_biometric_enabled))
        when (actionId) {
            1 -> {
                myPermissions()
                setFilter()
                userIDTextInputEditText.setText(null)
                goToLoginMechanism("normalLogin")
            }
            2 -> {
                goToLoginMechanism("fbLogin")
                userIDTextInputEditText.setText(null)
                userPassTextInputEditText.setText(null)
                goToLoginMechanism("normalLogin")
                goToLoginMechanism("gpLogin")
            }
            3 -> {
                goToOTPPage(LoginBasicRes(), SendOTPReq())
                goToLoginMechanism("normalLogin")
                userIDTextInputEditText.setText(null)
            }
            4 -> {

                callSendOTP("Test")
            }
            5 -> {
                onActivityResult(RC_SIGN_IN, RC_SIGN_IN, null)
                onActivityResult(200, 1001, null)
                onActivityResult(1, 1001, null)
            }
            6 -> {
                isSupportFingerPrint()
                isSupportFingerPrint()
                isSupportFingerPrint()
            }
            7 -> {

                showBiometricDialog()
            }
            8 -> {//callBiometricLogin
                callBiometricLogin()
            }
            9 -> {
                //callBasicLogin
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    callBasicLogin()
                }
            }
            10 -> {
                //callPostLoginAction

                var loginServiceRes = LoginBasicRes()
                var profiles: MutableList<Profiles>
                profiles = ArrayList()
                profiles.add(Profiles("Test User", "ocp698122", "698122",
                    "5550100001", "user1@example.com", "5550100002", ""))
                loginServiceRes.profiles = profiles
                callPostLoginAction(loginServiceRes)
                profiles.add(Profiles("Sample User", "ocp93032", "93032",
                    "5550100003", "user2@example.com", "5550100004",
                    "TR345798345"))
                callPostLoginAction(loginServiceRes)
            }
            11 -> {
                // callSocialLogin
                callSocialLogin("hfd53274shfds8723482374kjcb", fbLoginFlag = true)
                callSocialLogin("hfd53274shfds8723482374kjcb", fbLoginFlag = false)
            }
            12 -> {
                val screenDisplayConfig =
                    ScreenDisplayConfig("FingerprintLogin", false, false, false, false, false,
                        false, false, true, true, false)
                val isFingerPrintNeeded = screenDisplayConfig.fingerPrint
                // Applies the fingerprint-only layout, which exercises the branch of displayView
                // that configureFingerPrintLoginView does not reach.
                displayView(screenDisplayConfig)
            }
            13 -> {
                clickListener.onClick(findViewById<AppCompatImageView>(R.id.fbButton))
                clickListener.onClick(findViewById<AppCompatImageView>(R.id.gpButton))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.forgotUserId))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.forgotPassword))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.updateContactDetailsTV))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.updateContactOneTV))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.requestOTP))
                clickListener.onClick(userDOBTextInputEditText)
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.claimCenterTV))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.claimCenterOneTV))
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.joinNowTV))

                // With the user ID cleared, this second requestOTP click takes the empty-ID alert
                // path instead of sending an OTP.
                userIDTextInputEditText.setText("")
                clickListener.onClick(findViewById<AppCompatTextView>(R.id.requestOTP))
            }
            else -> {
            }
        }
        return res
    }

    /**
     * Asks the Play Core AppUpdateManager for update info asynchronously. Only the
     * UPDATE_AVAILABLE state triggers an alert; every other state and any task failure do nothing.
     */
    private fun checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val message: String = getString(R.string.new_update_available_alert_msg)
                val title: String = getString(R.string.update_now)
                forceUpdateAlert(message, title)
            }
        }
    }

    /**
     * Builds the update dialog from default strings, then tries to override them with a JSON
     * object stored under app_version_firebase_msg. The overrides are applied in order, so if
     * "header" exists but "message" is missing, the title changes while the message and button
     * keep their defaults. The Yes action opens the store's details page for this package.
     */
    private fun forceUpdateAlert(description: String, title: String) {
        try {
            var button: String = this@LoginActivity.getString(R.string.update)
            var dialogTitle: String = title
            var message: String = description

            // Header, message and button text may be overridden by the stored remote config
            try {
                val appVersion =
                    JSONObject(TinyDB(this).getString(getString(R.string.app_version_firebase_msg))!!)
                dialogTitle = appVersion.getString("header")
                message = appVersion.getString("message")
                button = appVersion.getString("button")
            } catch (ignored: Exception) {
            }

            DialogUtility().showFailureAlertDialog(this, dialogTitle, message, button,
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        val appName = packageName
                        Log.d("appName", appName)
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appName)))
                    }

                    override fun onNo() {
                    }
                })
        } catch (ignored: Exception) {
        }
    }


    /**
     * Gives the password, user ID and date-of-birth fields an emoji-blocking filter. Assigning the
     * array replaces any filters set earlier, including a length limit declared in the layout.
     */
    private fun setFilter() {
        userPassTextInputEditText.filters =
            arrayOf<InputFilter>(FilterToDisableEmoji().getFilter())
        userIDTextInputEditText.filters = arrayOf<InputFilter>(FilterToDisableEmoji().getFilter())
        userDOBTextInputEditText.filters = arrayOf<InputFilter>(FilterToDisableEmoji().getFilter())
    }


    /**
     * Keeps each floating label in step with its field. The field is highlighted and tvUserIdLabel
     * or tvPwdLabel is shown while the field is focused or holds non-blank text; otherwise the
     * hint turns grey and the label is hidden. The text watcher handles programmatic changes such
     * as resetAllInputs, and the focus listener handles focus moves.
     */
    private fun setHintColors() {

        userIDTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any validation error as soon as the user edits the field.
                userIDTextInputLayout.error = null
                userIDTextInputLayout.isErrorEnabled = false


                //This is used to check after the user selected the user's entered value.
                AppConstants.Constants.USER_ID_ENTERED_BY_USER = s.toString()


                if (userIDTextInputEditText.isFocused) {
                    userIDTextInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)))
                    findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility =
                        View.VISIBLE

                } else {
                    // The check trims first, so a field holding only spaces counts as empty: "   "
                    // unfocused hides the label and greys the hint.
                    if (TextUtils.isEmpty(userIDTextInputEditText.text.toString().trim())) {
                        userIDTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this@LoginActivity,
                                    R.color.hint_color_no_focus)))

                        findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility =
                            View.GONE

                    } else {
                        userIDTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)))

                        findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility =
                            View.VISIBLE
                    }

                }
            }

        })
        // Runs the same three-way decision as the watcher, but on focus changes. Gaining focus
        // always shows the label, whatever the text.
        userIDTextInputEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    userIDTextInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.colorPrimary)))

                    findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility = View.VISIBLE

                } else {
                    if (TextUtils.isEmpty(userIDTextInputEditText.text.toString().trim())) {
                        userIDTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this, R.color.hint_color_no_focus)))

                        findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility =
                            View.GONE

                    } else {
                        userIDTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this, R.color.colorPrimary)))

                        findViewById<AppCompatTextView>(R.id.tvUserIdLabel).visibility =
                            View.VISIBLE
                    }

                }
            }

        // Mirrors the user ID watcher for the password field, except that the password is not
        // copied into any global constant.
        userPassTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the password removes an earlier error shown on its layout.
                userPassTextInputLayout.error = null
                userPassTextInputLayout.isErrorEnabled = false
                if (userPassTextInputEditText.isFocused) {
                    userPassTextInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)))

                    findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE

                } else {
                    if (TextUtils.isEmpty(userPassTextInputEditText.text.toString().trim())) {
                        userPassTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this@LoginActivity,
                                    R.color.hint_color_no_focus)))

                        findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.GONE

                    } else {
                        userPassTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)))

                        findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE
                    }
                }
            }

        })


        userPassTextInputEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    userPassTextInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.colorPrimary)))

                    findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE

                } else {
                    if (TextUtils.isEmpty(
                            userPassTextInputEditText.text.toString().trim())) {
                        userPassTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this, R.color.hint_color_no_focus)))

                        findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.GONE

                    } else {
                        userPassTextInputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this, R.color.colorPrimary)))

                        findViewById<AppCompatTextView>(R.id.tvPwdLabel).visibility = View.VISIBLE
                    }

                }
            }

    }

    /**
     * This Method Configure the Fingerprint View and All the views display at login screen
     *
     *
     */
    private fun configureFingerPrintLoginView() {
        val screenDisplayConfigArrayList =
            ArrayList<ScreenDisplayConfig>()
        screenDisplayConfigArrayList.add(ScreenDisplayConfig(
            "NormalLogin", true,
            true, true, true,
            false, true, true,
            false, false,
            true))
        screenDisplayConfigArrayList.add(ScreenDisplayConfig(
            "FingerprintLogin", false,
            false, false, false,
            false, false, false, true, true,
            false))

        val screenDisplayConfig = screenDisplayConfigArrayList[0]
        displayView(screenDisplayConfig)
    }

    /**
     * This Method Configure the Fingerprint View
     *
     *@param screenDisplayConfig
     */
    private fun displayView(screenDisplayConfig: ScreenDisplayConfig) {
        if (screenDisplayConfig.userName) {
            userIDTextInputLayout.visibility = View.VISIBLE
        } else {
            userIDTextInputLayout.visibility = View.GONE
        }
        if (screenDisplayConfig.password) {
            userPassTextInputLayout.visibility = View.VISIBLE
        } else {
            userPassTextInputLayout.visibility = View.GONE
        }
        if (screenDisplayConfig.requestOtp) {
            findViewById<AppCompatTextView>(R.id.requestOTP).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.requestOTP).visibility =
                View.GONE
        }
        if (screenDisplayConfig.loginButton) {
            findViewById<AppCompatButton>(R.id.buttonNormalLogin).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatButton>(R.id.buttonNormalLogin).visibility = View.GONE
        }
        if (screenDisplayConfig.socialLogin) {
            findViewById<LinearLayout>(R.id.socialLoginLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.socialLoginLayout).visibility = View.GONE
        }
        // The two link rows are alternatives: true shows horizontalMultipleViewLayout and hides
        // horizontalMultipleViewLayoutOne, and false does the opposite. They are never both
        // visible.
        if (screenDisplayConfig.horizontalLayout) {
            findViewById<LinearLayout>(R.id.horizontalMultipleViewLayoutOne).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.horizontalMultipleViewLayout).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.horizontalMultipleViewLayoutOne).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.horizontalMultipleViewLayout).visibility =
                View.GONE
        }
        if (screenDisplayConfig.joinNow) {
            findViewById<AppCompatTextView>(R.id.joinNowTV).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.joinNowTV).visibility = View.GONE
        }
        // When fingerprint is offered, the heading becomes "login_with" plus a line break plus
        // "other_methods". Otherwise it is only "login_with".
        if (screenDisplayConfig.fingerPrint) {
            val title =
                resources.getString(R.string.login_with) + "\n" + resources.getString(R.string.other_methods)
            findViewById<AppCompatTextView>(R.id.orLoginTV).text = title
            findViewById<AppCompatImageView>(R.id.fingerprintImageView).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.fingerprintLoginMsgTV).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.fingerprintLoginMsgOneTV).visibility =
                View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.orLoginTV).text =
                resources.getString(R.string.login_with)
            findViewById<AppCompatImageView>(R.id.fingerprintImageView).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.fingerprintLoginMsgTV).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.fingerprintLoginMsgOneTV).visibility =
                View.GONE
        }
    }

    /**
     * This Method Initiate All the View
     *
     */
    private fun initiateAllViews() {
        findViewById<AppCompatButton>(R.id.buttonNormalLogin).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.gpButton).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.fbButton).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.requestOTP).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.forgotUserId).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.claimCenterTV).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.claimCenterOneTV).setOnClickListener(clickListener)
        userDOBTextInputEditText.setOnClickListener(clickListener)

        findViewById<AppCompatTextView>(R.id.joinNowTV).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.updateContactDetailsTV).setOnClickListener(
            clickListener)
        findViewById<AppCompatTextView>(R.id.updateContactOneTV).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.forgotPassword).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.trackUrApplicationTV).setOnClickListener(clickListener)

    }

    /**
     * Records the user ID last used for an OTP request. onResume keeps the typed fields when it is
     * non-empty and then resets it. Example: after requesting an OTP for "abc" and coming back,
     * the fields survive once; the next resume clears them.
     */
    private var myReqOtpUserId = ""

    /**
     * Initialised when the activity object is constructed, so it already exists when onCreate
     * calls initiateAllViews. It hides the soft keyboard before handling any click.
     */
    private val clickListener = View.OnClickListener { view ->
        Utility.hideSoftKeyBoard(this, view)
        when (view.id) {

            R.id.buttonNormalLogin -> {
                goToLoginMechanism("normalLogin")
            }

            // Marks the flow as a login, then logs out any existing Facebook session before
            // starting a new one. An exception during that logout is logged and the login still
            // proceeds.
            R.id.fbButton -> {
                AppConstants.Constants.isLogin = true
                try {
                    if (LoginManager.getInstance() != null) {
                        LoginManager.getInstance().logOut()
                    }
                } catch (e: Exception) {
                    Log.d("LoginActivity", "LoginActivity Exception")
                }
                goToLoginMechanism("fbLogin")
            }

            R.id.gpButton -> {
                AppConstants.Constants.isLogin = true
                goToLoginMechanism("gpLogin")
            }
            // Opens MainActivity with a CLAIM extra naming the claims center and clears isLogin.
            // Assigning intent replaces this activity's own intent, so later reads of "sid" and
            // "captcha" in onResume look at this new intent.
            R.id.claimCenterTV -> {
                AppConstants.Constants.isLogin = false
                intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra(
                    "CLAIM",
                    resources.getString(R.string.claims_center))
                startActivity(intent)
            }

            // Same destination as claimCenterTV, but isLogin is left at whatever value it already
            // has.
            R.id.claimCenterOneTV -> {
                intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra(
                    "CLAIM",
                    resources.getString(R.string.claims_center))
                startActivity(intent)
            }

            // Requires a non-blank user ID. If the captcha row is visible, it also requires a
            // captcha answer; return@OnClickListener stops here so no OTP is sent without it. Only
            // when both checks pass does myPermissions send the OTP.
            R.id.requestOTP -> {
                if (userIDTextInputEditText.text.toString().trim().isEmpty()) {
                    val message: String =
                        getString(R.string.please_provide_userid_mobile_number_email_to_proceed)
                    val title: String = getString(R.string.alert)
                    displayAlert(message, title, true)

                } else {
                    if (captchaLayout.visibility == View.VISIBLE) {
                        if (captchaAnsEdTxt.text.toString().trim().isEmpty()) {
                            val message: String =
                                getString(R.string.captacha_messgae)
                            val title: String = getString(R.string.alert)
                            displayAlert(message, title, true)
                            return@OnClickListener
                        }
                    }

                    myPermissions()
                }
            }

            R.id.joinNowTV -> {
                intent = Intent(applicationContext, JoinNowActivity::class.java)
                startActivity(intent)
            }

            // Opens the in-app web view on a fixed pre-login page instead of a native screen.
            R.id.forgotUserId -> {
                redirectToWebView("https://life-portal.example/pre-login-services/pay-premium")
            }
            R.id.forgotPassword -> {
                intent = Intent(applicationContext, ForgotPasswordActivity::class.java)
                startActivity(intent)
            }

            R.id.trackUrApplicationTV -> {
                redirectToWebView("https://tracker.example/PROPOSALTRACKER/Appln_Track/index.html#/")
            }

            // Opens MainActivity on the contact-us section and clears isLogin, exactly like
            // updateContactDetailsTV below.
            R.id.updateContactOneTV -> {
                AppConstants.Constants.isLogin = false
                intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra(
                    "CLAIM",
                    resources.getString(R.string.contact_us))
                startActivity(intent)
            }

            // The chosen date is written into the date-of-birth field as dd/MM/yyyy.
            R.id.userDOBTextInputEditText -> {
                DatePickerDialogUtility.showDatePicker(this, LoginDateSelectListener(this))
            }

            R.id.updateContactDetailsTV -> {
                AppConstants.Constants.isLogin = false
                intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra(
                    "CLAIM",
                    resources.getString(R.string.contact_us))
                startActivity(intent)
            }
        }
    }

    /**
     * Dispatches on a plain string, so an unknown value does nothing. For normal login, checks run
     * in this order and the first failure shows one alert: user ID, password, country code (only
     * while the ISD row is visible), then captcha (only while visible). Example: user ID "x" with
     * a blank password shows only the password alert. callBasicLogin runs only when every check
     * passes.
     */
    private fun goToLoginMechanism(loginMethod: String) {
        if (loginMethod == "normalLogin") {
            // Handles the case where both fields are blank and the visible ISD code is also blank
            // with one general credentials alert. With the default "91" this inner check does not
            // fire.
            if (userIDTextInputEditText.text.toString().trim().isEmpty() && userPassTextInputEditText.text.toString().trim().isEmpty()) {
                if (isdFrameLayout.visibility == View.VISIBLE && finalCountryCode.trim().isEmpty()) {
                    val message: String =
                        getString(R.string.please_provide_valid_credentials_to_process_your_login)
                    val title: String = getString(R.string.alert)
                    displayAlert(message, title)
                    return
                }
            }
            if (userIDTextInputEditText.text.toString().trim().isEmpty()) {
                val message: String =
                    getString(R.string.please_enter_registered_mobile_number_or_email_id_to_process_your_login)
                val title: String = getString(R.string.alert)
                displayAlert(message, title)

            } else if (userPassTextInputEditText.text.toString().trim().isEmpty()) {
                val message: String =
                    getString(R.string.please_enter_password_to_process_your_login)
                val title: String = getString(R.string.alert)
                displayAlert(message, title)

            } else if (finalCountryCode.trim().isEmpty() && isdFrameLayout.visibility == View.VISIBLE) {
                val message: String =
                    getString(R.string.please_enter_country_code_process_your_login)
                val title: String = getString(R.string.alert)
                displayAlert(message, title)
            } else if (captchaAnsEdTxt.text.toString()
                    .trim().isEmpty() && captchaLayout.visibility == View.VISIBLE
            ) {
                val message: String =
                    getString(R.string.captacha_messgae)
                val title: String = getString(R.string.alert)
                displayAlert(message, title)

            } else {
                AppConstants.Constants.isLogin = true

                callBasicLogin()
            }
        }
        if (loginMethod == "fbLogin") {
            fbLogin()
        }
        // Launches the Google account picker. The result returns through onActivityResult with
        // RC_SIGN_IN.
        if (loginMethod == "gpLogin") {
            val signInIntent: Intent = mGoogleSignInClient!!.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Shows a single-OK failure dialog. Both callbacks are empty, so choosing OK leads to no
     * follow-up action.
     */
    private fun displayAlert(message: String, title: String, isApiCall: Boolean? = false) {
        DialogUtility().showFailureAlertDialog(
            this,
            title,
            message,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                }

                override fun onNo() {
                }
            })
    }

    private val MY_REQUEST_CODE: Int = 1001

    /**
     * Routes results by request code. For Google, a successful sign-in triggers
     * GoogleAuthUtil.getToken on a background thread, because that call blocks. Its result is then
     * passed back with runOnUiThread, since callSocialLogin observes LiveData and shows dialogs.
     * An unsuccessful sign-in, a token error or null data is only logged or caught.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == RC_SIGN_IN) {
                val result =
                    Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                if (result!!.isSuccess) {
                    //Login Success
                    var signInAccount = result.signInAccount
                    AsyncTask.execute {
                        try {
                            var token = GoogleAuthUtil.getToken(
                                applicationContext,
                                signInAccount!!.account!!,
                                "oauth2:email profile",
                                Bundle())
                            runOnUiThread {
                                callSocialLogin(token, fbLoginFlag = false)

                            }
                        } catch (e: IOException) {
                            Log.d("LoginActivity", "LoginActivity Exception")
                        } catch (e: GoogleAuthException) {
                            Log.d("LoginActivity", "LoginActivity Exception")
                        }
                    }
                }
            } else if (requestCode == MY_REQUEST_CODE) {
                // Shows a toast only for RESULT_OK. Any other result code for this request is
                // ignored.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Update Success.", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the signed-in Google account from a completed Task and sends its ID token to social
     * login with the Facebook flag false. A null idToken throws from !!, which this catch does not
     * handle.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken!!
            callSocialLogin(idToken, false)
        } catch (e: ApiException) {
            Log.w("TAG", "signInResult:failed code=" + e.message)
        }
    }

    /**
     * Requests email and an ID token for the configured web client id. The resulting client is
     * what gpLogin uses to build the sign-in intent.
     */
    private fun initGooglePlus() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(getString(R.string.default_web_client_id)).build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Starts Facebook login with email and public_profile permissions, then registers the callback
     * on callbackManager. The outcome arrives later through onActivityResult, so the callback is
     * in place by then. Only onSuccess continues, sending the access token with the Facebook flag
     * true.
     */
    fun fbLogin() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken.token
                    callSocialLogin(loginResult.accessToken.token.toString(), true)
                }

                override fun onCancel() {
                    Log.v("Error", "Error")
                }

                override fun onError(exception: FacebookException) {
                    Log.v("Error", "Error::" + exception)

                }
            })

    }

    /**
     * Shows the biometric prompt only when the device reports BIOMETRIC_SUCCESS. The no-hardware,
     * unavailable and none-enrolled cases are logged, and any other status matches no branch and
     * does nothing.
     */
    private fun isSupportFingerPrint() {
        val biometricManager: BiometricManager = BiometricManager.from(this)
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                showBiometricDialog()
                biometricPrompt.authenticate(promptInfo)

            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Log.e(
                "MY_APP_TAG", "No biometric features available on this device.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.e(
                    "MY_APP_TAG",
                    "The user hasn't associated any biometric credentials with their account."
                )
            }
        }
    }

    /**
     * Uses the main executor so that authentication callbacks run on the UI thread, where
     * callBiometricLogin can show dialogs. On success it logs in and keeps is_biometric_enabled
     * true, so the prompt appears automatically on the next onCreate. A negative button text is
     * required for a prompt that has no device-credential fallback.
     */
    private fun showBiometricDialog() {

        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int,
                                                   errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    callBiometricLogin()

                    val db = TinyDB(this@LoginActivity)
                    db.putBoolean(getString(R.string.is_biometric_enabled), true)
                }

                // Called for a single unrecognised attempt while the prompt stays open. The user
                // sees a toast and can try again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(this@LoginActivity,
                        getString(R.string.authentication_failed), Toast.LENGTH_SHORT)
                        .show()
                }
            })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.login_to_bajaj_allianz_life))
            .setSubtitle(getString(R.string.use_your_fingerprint_to_access_life_assist_mobile_app))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

    }

    /**
     * Sends the stored biometric user id and secret with the customer-portal application source.
     * Unlike basic login, the response data is read directly without decryption. Success requires
     * status_code "200" and status "Success", both compared case-insensitively. Any other 200
     * status shows status_msg, and any other code goes to validateServiceErrors.
     */
    private fun callBiometricLogin() {
        val db = TinyDB(this)
        val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        progressDialog.show()
        laViewModel.callBiometricLogin(LoginBasicReq(login_id = db.getString(getString(R.string.biometric_user_id)),
            application = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
            biometric_secret = db.getString(getString(R.string.biometric_secret)))).observe(this,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        var loginServiceRes = resource.data as LoginBasicRes
                        val status_code = loginServiceRes.status_code.toString()
                        if ("200".equals(status_code, ignoreCase = true)) {
                            val status = loginServiceRes.status.toString()
                            if ("Success".equals(status, ignoreCase = true)) {
                                callPostLoginAction(loginServiceRes)
                            } else {
                                val message: String =
                                    loginServiceRes.status_msg.toString() + ""
                                val title: String = getString(R.string.alert)
                                displayAlert(message, title, true)
                            }
                        } else {
                            Utility.validateServiceErrors(
                                this@LoginActivity,
                                loginServiceRes.status_code.toString(), loginServiceRes.status_msg!!, false)
                        }
                        progressDialog.dismiss()
                    }
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        val message: String =
                            getString(R.string.unable_to_complete_operation)
                        val title: String = getString(R.string.alert)
                        displayAlert(message, title, true)
                    }
                }
            })
    }

    /**
     * Checks network first; the check is skipped only if applicationContext were null. A fresh
     * random key encrypts the password, while the user ID is encrypted with the fixed
     * ENCRYPTION_SECRETE_KEY, and the random key travels with the request through the view model.
     * The response payload is decrypted with a key derived from DECRYPTION_SECRETE_KEY and parsed
     * into loginServiceResData, and every status check below reads that parsed object.
     */
    private fun callBasicLogin() {
        val context: Context? = applicationContext
        if (context != null && !Utility.isInternetAvailable(context)) {
            val message = resources.getString(R.string.label_network_error)
            Utility.toast(context, message)
            return
        }
        val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        progressDialog.show()
        var secrete_key: String = Utility.stringGen()
        var eUser = ""
        var ePass = ""
        try {
            secrete_key = Utility.stringGen()
            ePass = Utility.encryptOrDecrypt(
                userPassTextInputEditText.text.toString(),
                secrete_key,
                "ANDROID", "ENCRYPT")
            eUser = Utility.encryptOrDecrypt(
                userIDTextInputEditText.text.toString(),
                AppConstants.Constants.ENCRYPTION_SECRETE_KEY,
                "ANDROID", "ENCRYPT") // encoded
        } catch (e: Exception) {
            Log.d("LoginActivity", "LoginActivity Exception")
        }
        // If either encryption threw, its value is still "", so the request is not sent and a
        // generic failure alert is shown instead.
        if (eUser.isBlank() || ePass.isBlank()) {
            progressDialog.dismiss()
            val message: String =
                getString(R.string.unable_to_complete_operation)
            val title: String = getString(R.string.alert)
            displayAlert(message, title, true)
            return
        }

        val loginproData = LoginBasicReq()
        var loginServiceResData = LoginBasicRes()
        loginproData.login_id = eUser
        loginproData.password = ePass// encoded
        loginproData.application = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        // The ISD code here is always the literal "91", unlike callSendOTP, which sends
        // finalCountryCode.
        loginproData.isd_code = "91"
        loginproData.login_method = loginMethodNew
        loginproData.ans = captchaAnsEdTxt.text.toString()
        loginproData.sid = sid
        laViewModel.callBasicLogin(loginproData, secrete_key)
            .observe(this, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val loginServiceRes = resource.data as LoginBasicRes?
                        try {
                            val keyString: String =
                                AppConstants.Constants.DECRYPTION_SECRETE_KEY
                            val decodedKey: String = Utility.encodeKey(keyString)
                            val respObj = loginServiceRes!!.payload
                            val decrStr: String? = Utility.decrypt(respObj, decodedKey)
                            val gson = Gson()
                            loginServiceResData = gson.fromJson(decrStr, LoginBasicRes::class.java)

                            val decodedString: ByteArray =
                                Base64.decode(loginServiceResData.captcha, Base64.DEFAULT)
                            // When the server sends a captcha, its sid replaces the current one
                            // and both values are stored as extras on this activity's intent.
                            // onResume re-reads those extras, so the captcha shows again after
                            // returning to this screen.
                            if (decodedString.isNotEmpty()) {
                                val bitmap = BitmapFactory.decodeByteArray(
                                    decodedString, 0, decodedString.size)
                                sid = loginServiceResData.sid!!
                                intent.putExtra("sid", sid)
                                intent.putExtra("captcha", loginServiceResData.captcha)
                                captchaLayout.visibility = View.VISIBLE
                                captchaImageView.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val status_code = loginServiceResData.status_code.toString()
                        if ("200".equals(status_code, ignoreCase = true)) {

                            val status = loginServiceResData.status.toString()

                            if ("Success".equals(status, ignoreCase = true)) {
                                callPostLoginAction(loginServiceResData)
                            } else {
                                val message: String =
                                    loginServiceResData.status_msg.toString() + ""
                                val title: String = getString(R.string.alert)
                                displayAlert(message, title, true)
                            }

                        } else if ("500".equals(status_code, ignoreCase = true)) {
                            try {
                                var out: String? = "Unable to process your request, please retry after sometime."
                                if (!loginServiceResData.message.isNullOrBlank()) {
                                    out = loginServiceResData.message
                                }
                                Utility.validateServiceErrors(
                                    this@LoginActivity,
                                    loginServiceResData.status_code.toString(), out!!, false)
                            } catch (e: Exception) {
                            }
                        } else {
                            Utility.validateServiceErrors(
                                this@LoginActivity,
                                loginServiceResData.status_code.toString(), loginServiceResData.status_msg!!, false)
                        }
                        progressDialog.dismiss()
                    }
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()

                        val message: String =
                            getString(R.string.unable_to_complete_operation)
                        val title: String = getString(R.string.alert)
                        displayAlert(message, title, true)
                    }
                }
            })
    }

    /**
     * Stores the token in VAL_TOK, then branches on profile count. Exactly one profile fills
     * USER_ID, PARTY_ID, CUSTOMER_ID and USER_NAME and opens MainActivity. Zero or several
     * profiles are sent as JSON to CustomerIDSelectionActivity; for example, an empty list is
     * passed as "[]". A null profile list throws on !!. The activity always finishes, so Back does
     * not return to the login form.
     */
    private fun callPostLoginAction(loginServiceRes: LoginBasicRes) {
        AppConstants.Constants.VAL_TOK = loginServiceRes.token.toString()
        val profiles: List<Profiles>? = loginServiceRes.profiles

        if (profiles!!.size == 1) {
            val profilesRes = profiles.get(0)

            AppConstants.Constants.USER_ID = profilesRes.user_id.toString()
            // A null or empty party_id is stored as "", so later readers never see the string
            // "null".
            if (!TextUtils.isEmpty(profilesRes.party_id)) {
                AppConstants.Constants.PARTY_ID = profilesRes.party_id.toString()
            } else {
                AppConstants.Constants.PARTY_ID = ""
            }
            AppConstants.Constants.CUSTOMER_ID = profilesRes.customer_id ?: ""
            // Stores the name with surrounding spaces removed; for example, " ABC " becomes "ABC".
            AppConstants.Constants.USER_NAME = profilesRes.user_name.toString().trim().removePrefix(" ")

            startActivity(Intent(this@LoginActivity, MainActivity::class.java))

        } else {
            // Relies on the profile list being an ArrayList, as Gson produces when it parses a
            // JSON array; any other List type would fail this cast.
            val profilesList = loginServiceRes.profiles as ArrayList<Profiles>
            val gson = Gson()
            val toViewItems: String = gson.toJson(profilesList)
            val intent = Intent(this@LoginActivity, CustomerIDSelectionActivity::class.java)
            intent.putExtra(AppConstants.Constants.PswScreenScenarios, "LoginActivity")
            intent.putExtra("profilesToView", toViewItems)
            startActivity(intent)
        }
        this@LoginActivity.finish()

    }


    /**
     * Sends a Google or Facebook token, chosen by fbLoginFlag, and reads the response without
     * decryption. The status handling matches biometric login, except that the non-success alert
     * uses the literal title "Alert". Any exception while setting up the request is logged.
     */
    private fun callSocialLogin(accessToken: String, fbLoginFlag: Boolean) {

        try {
            val context: Context? = applicationContext
            if (context != null && !Utility.isInternetAvailable(context)) {
                val message = resources.getString(R.string.label_network_error)
                Utility.toast(context, message)
                return
            }

            val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
            progressDialog.show()

            laViewModel.callSocialLogin(accessToken, fbLoginFlag)
                .observe(this, Observer { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val loginServiceRes = resource.data as LoginBasicRes

                            val status_code = loginServiceRes.status_code.toString()
                            if ("200".equals(status_code, ignoreCase = true)) {

                                val status = loginServiceRes.status.toString()

                                if ("Success".equals(status, ignoreCase = true)) {
                                    callPostLoginAction(loginServiceRes)
                                } else {
                                    val message: String = loginServiceRes.status_msg.toString()
                                    val title: String = "Alert"
                                    displayAlert(message, title, true)
                                }

                            } else {
                                Utility.validateServiceErrors(
                                    this@LoginActivity,
                                    loginServiceRes.status_code.toString(), loginServiceRes.status_msg!!, false)
                            }

                            progressDialog.dismiss()
                        }
                        Status.LOADING -> {
                            progressDialog.show()
                        }
                        Status.ERROR -> {
                            progressDialog.dismiss()
                            val message: String =
                                getString(R.string.unable_to_complete_operation)
                            val title: String = getString(R.string.alert)
                            displayAlert(message, title, true)
                        }
                    }
                })
        } catch (e: Exception) {
            Log.d("TAG", "callSocialLogin: testing error " + e.message)

        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.v("Gmail Connection Failed", "onConnectionFailed:" + connectionResult)
    }

    override fun onStart() {
        super.onStart()
        // The returned account is not used, so this call has no effect on the screen.
        GoogleSignIn.getLastSignedInAccount(this)
    }

    override fun onResume() {
        super.onResume()
        // Clears the typed credentials on every resume except the first one after an OTP request,
        // which myPermissions marks by setting myReqOtpUserId.
        if (myReqOtpUserId.isEmpty()) {
            userIDTextInputEditText.setText("")
            userPassTextInputEditText.setText("")
        }
        myReqOtpUserId = ""

        // Redisplays a captcha held in the current intent's extras. Once a navigation branch has
        // replaced intent, the missing "sid" throws on !! before sid is assigned, so sid and the
        // captcha view keep their previous state.
        try {
            sid = intent.getStringExtra("sid")!!
            captchaImage = intent.getStringExtra("captcha")!!
            val decodedBytes = Base64.decode(captchaImage, Base64.DEFAULT)
            if (decodedBytes.isNotEmpty()) {
                var bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                captchaLayout.visibility = View.VISIBLE
                captchaImageView.setImageBitmap(bitmap)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Encrypts the typed user ID with the fixed key and sends it with the login method,
     * finalCountryCode, the captcha answer and sid. A fresh random key goes with the request. The
     * progress dialog is dismissed before the response is decrypted and parsed the same way as in
     * callBasicLogin. Only 200 with status "Success" opens the OTP screen; every other outcome
     * shows the server's message.
     */
    private fun callSendOTP(userIDEntered: String) {
        val context: Context? = applicationContext
        if (context != null && !Utility.isInternetAvailable(context)) {
            val message = resources.getString(R.string.label_network_error)
            Utility.toast(context, message)
            return
        }
        val progressDialog = ProgressDialogForLA.progressDialogForLA(this)
        progressDialog.show()
        val sendOTPReq = SendOTPReq()
        var secrete_key = Utility.stringGen()

        secrete_key = Utility.stringGen()

        var eUser = ""
        eUser = Utility.encryptOrDecrypt(userIDEntered, AppConstants.Constants.ENCRYPTION_SECRETE_KEY,
            "ANDROID", "ENCRYPT") // encoded

        var sendOTPResData = LoginBasicRes()
        sendOTPReq.login_id = eUser
        sendOTPReq.referenceType = "ANDROID"
        sendOTPReq.isd_code = finalCountryCode
        sendOTPReq.login_method = loginMethodNew
        sendOTPReq.ans = captchaAnsEdTxt.text.toString()
        sendOTPReq.sid = sid

        laViewModel.callSendOTP(sendOTPReq, secrete_key).observe(this,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val sendOTPRes = resource.data as LoginBasicRes?
                        progressDialog.dismiss()


                        try {
                            val keyString: String =
                                AppConstants.Constants.DECRYPTION_SECRETE_KEY
                            val decodedKey: String = Utility.encodeKey(keyString)
                            var respObj = sendOTPRes!!.payload

                            var decrStr: String? =
                                Utility.decrypt(respObj, decodedKey)
                            var gson = Gson()
                            sendOTPResData = gson.fromJson(decrStr, LoginBasicRes::class.java)

                            val decodedString: ByteArray =
                                Base64.decode(sendOTPResData.captcha, Base64.DEFAULT)
                            // A captcha in the OTP response updates sid and is saved on the
                            // intent, so the captcha answer is required on the next attempt.
                            if (decodedString.isNotEmpty()) {
                                val bitmap = BitmapFactory.decodeByteArray(
                                    decodedString, 0, decodedString.size)
                                sid = sendOTPResData.sid!!
                                intent.putExtra("sid", sid)
                                intent.putExtra("captcha", sendOTPResData.captcha)
                                captchaLayout.visibility = View.VISIBLE
                                captchaImageView.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val status_code = sendOTPResData.status_code.toString()
                        if ("200".equals(status_code, ignoreCase = true)) {

                            val status = sendOTPResData.status.toString()

                            if ("Success".equals(status, ignoreCase = true)) {
                                goToOTPPage(sendOTPResData, sendOTPReq)
                            } else if ("Error".equals(status, ignoreCase = true)) {
                                Log.d("sendOTPRes Fail:", sendOTPRes.toString())
                                val message: String =
                                    sendOTPResData.status_msg.toString() + ""
                                val title: String = getString(R.string.alert)
                                displayAlert(message, title)
                            } else {
                                val message: String =
                                    sendOTPResData.status_msg.toString() + ""
                                val title: String = getString(R.string.alert)
                                displayAlert(message, title, true)
                            }

                        } else if ("500".equals(status_code, ignoreCase = true)) {
                            var out = "Unable to process your request, please retry after sometime."
                            if (!sendOTPResData.message.isNullOrBlank()) {
                                out = sendOTPResData.message!!
                            }
                            Utility.validateServiceErrors(
                                this@LoginActivity,
                                sendOTPResData.status_code.toString(), out, false)
                        } else {
                            Utility.validateServiceErrors(
                                this@LoginActivity,
                                sendOTPResData.status_code.toString(), sendOTPResData.status_msg!!, false)
                        }
                    }
                    Status.LOADING -> {

                        progressDialog.show()
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        val message: String =
                            getString(R.string.unable_to_complete_operation)
                        val title: String = getString(R.string.alert)
                        displayAlert(message, title)
                    }
                }
            })
    }

    /**
     * Replaces this activity's intent and starts the OTP screen with the scenario tag, the typed
     * user ID, the status message and the request id, plus the whole response and request
     * serialised with Gson. A null status_msg or requestId throws on !!.
     */
    private fun goToOTPPage(otpRes: LoginBasicRes, sReq: SendOTPReq) {
        Log.d("otpRes :", otpRes.toString())
        intent = Intent(applicationContext, OTPActivity::class.java)
        intent.putExtra(AppConstants.Constants.OTPScreenScenarios, "LoginActivity")
        intent.putExtra(getString(R.string.user_id_entered), userIDTextInputEditText.text.toString())
        intent.putExtra(getString(R.string.STATUS_MSG), otpRes.status_msg!!)
        intent.putExtra(getString(R.string.REQUEST_ID), otpRes.requestId!!)
        val gson = Gson()
        val requestObj = gson.toJson(otpRes)
        val requestObjForOTP: String = gson.toJson(sReq)
        intent.putExtra(getString(R.string.requestObj), requestObj)
        intent.putExtra(getString(R.string.requestObjForOTP), requestObjForOTP)
        startActivity(intent)
    }

    /**
     * Both branches send an OTP for the current user ID. On API 23 and above, the ID is also
     * recorded in myReqOtpUserId, so the next onResume keeps the fields filled.
     */
    private fun myPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myReqOtpUserId = userIDTextInputEditText.text.toString()
            callSendOTP(myReqOtpUserId)
        } else callSendOTP(userIDTextInputEditText.text.toString())
    }

    /**
     * Opens WebViewProfile with the URL stored under KEY_URL. Any failure to start it is
     * discarded.
     */
    private fun redirectToWebView(finalURL: String) {
        try {
            val intent = Intent(this@LoginActivity, WebViewProfile::class.java)
            intent.putExtra(AppConstants.URLConstants.KEY_URL, finalURL)
            Log.d("Redirection URL", finalURL)

            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Reacts only to a button becoming checked. The uncheck event that comes with switching
     * buttons is ignored, so setButtonFocus runs once per switch.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?,
                                 checkedId: Int,
                                 isChecked: Boolean) {

        when (checkedId) {
            R.id.btnUserId -> {
                if (isChecked) {
                    setButtonFocus(getString(R.string.user_id))
                }
            }

            R.id.btnMobile -> {
                if (isChecked) {
                    setButtonFocus(getString(R.string.mobile))
                }
            }

            R.id.btnEmail -> {
                if (isChecked) {
                    setButtonFocus(getString(R.string.email))
                }
            }
        }
    }

    /**
     * Clears all inputs first, which also resets the method to MOBILE, then sets the method, the
     * ISD row, the hint, the label and the three button styles for the chosen option. Mobile and
     * email take their method from the upper-cased resource label, so a label "Mobile" yields
     * MOBILE. Locale.ROOT keeps that result independent of the device locale. An unmatched label
     * leaves MOBILE with the styling unchanged.
     */
    private fun setButtonFocus(stringVal: String) {
        resetAllInputs()
        if (stringVal == getString(R.string.mobile)) {
            loginMethodNew =
                getString(R.string.mobile).uppercase(Locale.ROOT)
            isdFrameLayout.visibility = View.VISIBLE
            userIDTextInputLayout.hint = getString(R.string.mobile_number_mandatory)
            findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text =
                getString(R.string.mobile_number_mandatory)
            findViewById<MaterialButton>(R.id.btnMobile).setTextColor(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))
            findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(this@LoginActivity, R.color.white)
                )

            findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))

            findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))
        } else if (stringVal == getString(R.string.email)) {
            loginMethodNew =
                getString(R.string.email).uppercase(Locale.ROOT)
            isdFrameLayout.visibility = View.GONE
            userIDTextInputLayout.hint = getString(R.string.email_id_mandatory)
            findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text =
                getString(R.string.email_id_mandatory)

            findViewById<MaterialButton>(R.id.btnMobile).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))

            findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.colorPrimary))
            findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.white))

            findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))
        } else if (stringVal == getString(R.string.user_id)) {
            // User ID uses a fixed method name rather than a resource label, so changing the label
            // text does not change what is sent.
            loginMethodNew =
                "USER_ID".uppercase(Locale.ROOT)
            isdFrameLayout.visibility = View.GONE
            userIDTextInputLayout.hint = getString(R.string.user_id_mandatory)
            findViewById<AppCompatTextView>(R.id.tvUserIdLabel).text =
                getString(R.string.user_id_mandatory)
            findViewById<MaterialButton>(R.id.btnMobile).setTextColor(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnMobile).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary))

            findViewById<MaterialButton>(R.id.btnEmail).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.white))
            findViewById<MaterialButton>(R.id.btnEmail).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.colorPrimary))

            findViewById<MaterialButton>(R.id.btnUserId).setTextColor(ContextCompat.getColor(
                this@LoginActivity, R.color.colorPrimary))
            findViewById<MaterialButton>(R.id.btnUserId).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.white))
        }
    }

    /**
     * Clearing the three fields fires the text watchers, which hide the floating labels of
     * unfocused fields. It also resets the method to MOBILE and isdcode to "", so setButtonFocus
     * must set the chosen method after calling this.
     */
    private fun resetAllInputs() {
        userPassTextInputEditText.setText("")
        userDOBTextInputEditText.setText("")
        userIDTextInputEditText.setText("")
        loginMethodNew =
            getString(R.string.mobile).uppercase(Locale.ROOT)

        isdcode = ""


    }

}
