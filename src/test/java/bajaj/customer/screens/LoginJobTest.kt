/*
 * Drives login and the screens around it under Robolectric: password, OTP, SMS-filled OTP, Join
 * Now, forgot password, biometric, Facebook and Google sign-in, then home's walkthrough, drawer,
 * policy linking and logout. Activities are not started for real. Each screen's next Intent is
 * taken from its shadow with waitForStart, and the following activity is built from that Intent,
 * so each step hands an Intent to the next. The companion holds helpers other tests import:
 * loginWith and loginToHome log in, waitUntil polls while running the main looper, and tap, texts
 * and alertText find views and dialogs by the text a user reads. Some tests change the backend's
 * state or AppConstants' static fields before starting.
 */
package bajaj.customer.screens

import android.app.Activity
import android.accounts.Account
import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import bajaj.customer.screens.home.view.fragment.LinkYourPolicyFragment
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import bajaj.customer.screens.home.view.fragment.HomeFragment
import android.widget.RadioGroup
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.login.view.activities.CustomerIDSelectionActivity
import bajaj.customer.screens.login.view.activities.ForgotPasswordActivity
import bajaj.customer.screens.login.view.activities.JoinNowActivity
import bajaj.customer.screens.login.view.activities.LoginActivity
import bajaj.customer.screens.login.view.activities.OTPActivity
import bajaj.customer.screens.login.view.activities.SetPasswordActivity
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Logging in against the backend stand-in, as a user does from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Before
    fun backend() {
        // Starts and resets the backend before each test; tests that add properties to its
        // customers or policies do so after this.
        Backend.start().reset()
    }

    @Test
    fun passwordLoginOpensHomeWithTheCustomersPolicies() {
        // Checks that the static customer id holds the id of the logged-in customer.
        val main = loginToHome("asha.verma", "Asha@123")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is HomeFragment)
        assertEquals("1000245", AppConstants.Constants.CUSTOMER_ID)
    }

    @Test
    fun customerWithTwoIdsChoosesOneThenHome() {
        // This user has two customer ids, so login leads to the chooser rather than home.
        val next = waitForStart(loginWith("ravi.kumar", "Ravi#2024"))
        assertEquals(CustomerIDSelectionActivity::class.java.name, next.component!!.className)
        val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, next).setup().get()
        val ids = chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID)
        // The second radio button picks the second id, and the app then stores that id as the
        // customer id.
        ids.getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.buttonProceed).performClick()
        assertEquals(MainActivity::class.java.name, waitForStart(chooser).component!!.className)
        assertEquals("1000312", AppConstants.Constants.CUSTOMER_ID)
    }

    @Test
    fun choosingACustomerIdWritesNoIdsOrNamesToTheLog() {
        val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, waitForStart(loginWith("ravi.kumar", "Ravi#2024"))).setup().get()
        chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID).getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.buttonProceed).performClick()
        waitForStart(chooser)
        // Searches every captured log message for the chosen id or the customer's name; an empty
        // list means neither was logged.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().mapNotNull { it.msg }.filter { it.contains("1000312") || it.contains("Ravi Kumar") })
    }

    /** OTP login requested from the login screen for a user id; returns the OTP screen it opens. */
    private fun otpScreenFor(userId: String): OTPActivity {
        val login = StartTest.startLogin()
        // Taps the user-id option before typing the id, as a user does.
        login.findViewById<View>(R.id.btnUserId).performClick()
        login.findViewById<EditText>(R.id.userIDTextInputEditText).setText(userId)
        login.findViewById<View>(R.id.requestOTP).performClick()
        val next = waitForStart(login)
        assertEquals(OTPActivity::class.java.name, next.component!!.className)
        // The OTP activity is built from the Intent the login screen started, so it gets whatever
        // extras that screen put in.
        return Robolectric.buildActivity(OTPActivity::class.java, next).setup().get()
    }

    @Test
    fun otpLoginWithTheIssuedCodeOpensHome() {
        val otp = otpScreenFor("asha.verma")
        // The code is the last one the backend issued for this user; enterOtp types it one digit
        // per box.
        enterOtp(otp, Backend.get().lastOtp("asha.verma"))
        assertEquals(MainActivity::class.java.name, waitForStart(otp).component!!.className)
    }

    @Test
    fun otpSmsTheUserAgreesToShareFillsTheCodeAndOpensHome() {
        val otp = otpScreenFor("asha.verma")
        // The SMS text starts with the code and goes through the consent flow in shareOtpSms; home
        // opening shows the app took the code from that text.
        shareOtpSms(otp, Backend.get().lastOtp("asha.verma") + " is your OTP to log in.")
        assertEquals(MainActivity::class.java.name, waitForStart(otp).component!!.className)
    }

    @Test
    fun resendTappedOfflineAfterTheCountdownCanBeTappedAgain() {
        val otp = otpScreenFor("asha.verma")
        // Runs the main looper through four minutes of clock time, past the end of the resend
        // countdown that this test relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        val resend = otp.findViewById<View>(R.id.resendOTPTV)
        // With the default network inactive, the tap gives the network-error toast, and the link
        // must stay enabled so it can be tapped again.
        shadowOf(otp.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        resend.performClick()
        assertEquals(otp.getString(R.string.label_network_error), ShadowToast.getTextOfLatestToast())
        assertTrue(resend.isEnabled)
    }

    @Test
    fun joinNowRegistersAndTheNewPasswordLogsIn() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.joinNowTV).performClick()
        val join = Robolectric.buildActivity(JoinNowActivity::class.java, waitForStart(login)).setup().get()
        join.findViewById<EditText>(R.id.userIDTextInputEditText).setText("meera.nair")
        join.findViewById<View>(R.id.userDOBTextInputEditText).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 0 is January, so after OK the field reads 25/01/1990.
        picker.updateDate(1990, 0, 25)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the looper so the picker's callback writes the date into the field before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("25/01/1990", join.findViewById<EditText>(R.id.userDOBTextInputEditText).text.toString())
        join.findViewById<View>(R.id.buttonSubmit).performClick()
        val otp = Robolectric.buildActivity(OTPActivity::class.java, waitForStart(join)).setup().get()
        enterOtp(otp, Backend.get().lastOtp("meera.nair"))
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, waitForStart(otp)).setup().get()
        // Both password fields get the same value, which is then used to log in.
        listOf(R.id.newPasswordEditText, R.id.retypeNewPasswordEditText).forEach { set.findViewById<EditText>(it).setText("Meera@90") }
        set.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { alertText() != null }
        assertEquals("Your password has been set successfully. Please login with your new password.", alertText())
        // OK on the success alert returns to the login screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertEquals(LoginActivity::class.java.name, waitForStart(set).component!!.className)
        // The new user's first policy differs from the default, so it is passed to loginToHome.
        loginToHome("meera.nair", "Meera@90", "0450000301")
    }

    @Test
    fun joinNowAsksForEachMissingFieldThenThePolicyNumber() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.joinNowTV).performClick()
        val join = Robolectric.buildActivity(JoinNowActivity::class.java, waitForStart(login)).setup().get()
        val submit = join.findViewById<View>(R.id.buttonSubmit)
        // Each submit with a field missing shows its own alert at once, so these checks need no
        // wait; only the third submit, answered by the backend, is waited for.
        submit.performClick()
        assertEquals(join.getString(R.string.please_enter_registered_mobile_no_or_email_id_to_proceed), alertText())
        join.findViewById<EditText>(R.id.userIDTextInputEditText).setText("meera.nair")
        submit.performClick()
        assertEquals(join.getString(R.string.please_enter_DOB_of_policyholder_to_proceed), alertText())
        join.findViewById<EditText>(R.id.userDOBTextInputEditText).setText("01/01/1990")
        submit.performClick()
        waitUntil { alertText() == "The details entered do not match our records. Please enter your policy number." }
        // After the backend's mismatch the policy number frame appears, and submitting it empty
        // gives the policy number alert.
        assertEquals(View.VISIBLE, join.findViewById<View>(R.id.frmPolicyNumber).visibility)
        submit.performClick()
        assertEquals(join.getString(R.string.please_enter_valid_policy_number_to_proceed), alertText())
    }

    @Test
    fun homeShowsPasaTheNotificationBadgeAndTheBanners() {
        // Clears the static PASA URL first, so the later check proves home set it again after
        // login.
        AppConstants.Constants.PASA_URL = ""
        val main = loginToHome("asha.verma", "Asha@123")
        val badge = main.findViewById<TextView>(R.id.notificationsCount)
        // Waits for MainActivity's pasaLoding flag and for the badge to have text.
        waitUntil { main.pasaLoding && badge.text.isNotBlank() }
        assertTrue(badge.visibility == View.VISIBLE && badge.text.toString().toInt() > 0)
        // The PASA option is switched on and its URL carries the first policy number.
        assertTrue(AppConstants.Constants.SHOW_PASA_OPTION && AppConstants.Constants.PASA_URL.contains("0450000101"))
        // Each banner pager holds two pages.
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPagerForTopBanner).adapter!!.count)
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPagerForBottomBanner).adapter!!.count)
    }

    @Test
    @Config(shadows = [ActivityDisplay::class])
    fun firstLoginWalksThroughHomeToTheFingerprintOfferAndAppSettings() {
        // Built without openHome, so the walkthrough flag is not set and home starts its
        // walkthrough.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStart(loginWith("asha.verma", "Asha@123"))).setup().get() as MainActivity
        // mark waits until the given card is shown and holds exactly the one hint text.
        fun mark(card: Int, text: String) = waitUntil { main.findViewById<View>(card).let { it.isShown && texts(it) == listOf(text) } }
        mark(R.id.includePolicies, "Swipe Left for \nMore Policies")
        mark(R.id.includeNotifications, "Click here to see\nyour notifications")
        val overlay = main.findViewById<View>(R.id.viewOverlay)
        // Each left swipe on the overlay moves the walkthrough to its next hint, and one card can
        // carry several hints in turn.
        for ((card, text) in listOf(R.id.includeRecommended to "View All \nthe Services", R.id.includeRecommended to "View All Fund \nPortfolio Here",
                R.id.includeVideoPlay to "Tap to Play\nthe Video", R.id.includeRecommended to "View All \nrecommendations here")) {
            swipeLeft(overlay)
            mark(card, text)
        }
        // Skip ends the walkthrough and brings up the fingerprint offer, after which the overlay
        // is gone.
        main.findViewById<View>(R.id.btnSkip).performClick()
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(main.getString(R.string.enable_fingerprint_alert_message)) } }
        assertEquals(View.GONE, overlay.visibility)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { NomineeNriJobTest.top(main) is AppSettingsFragment }
        val app = RuntimeEnvironment.getApplication()
        // The walkthrough flag is stored, so later logins skip it.
        assertTrue(TinyDB(app).getBoolean(app.getString(R.string.COUCH_MARKS)))
    }

    /** A left swipe across the view, as a finger makes it. */
    private fun swipeLeft(view: View) {
        // All four events share the down time t and are stamped 0, 40 and 80 ms later while x
        // moves from 600 to 100 at a fixed y of 500: a leftward move of 500 pixels.
        val t = android.os.SystemClock.uptimeMillis()
        listOf(Triple(MotionEvent.ACTION_DOWN, 600f, 0L), Triple(MotionEvent.ACTION_MOVE, 350f, 40L), Triple(MotionEvent.ACTION_MOVE, 100f, 80L), Triple(MotionEvent.ACTION_UP, 100f, 80L))
            .forEach { (action, x, dt) -> MotionEvent.obtain(t, t + dt, action, x, 500f, 0).let { view.dispatchTouchEvent(it); it.recycle() } }
    }

    /** Host part: Robolectric attaches an activity to its application's context, which has no display; on a phone an activity has one. */
    @Implements(className = "android.app.ContextImpl")
    class ActivityDisplay : ShadowContextImpl() {
        /**
         * Answers any context's display request with the default display, so code asking an
         * activity's context for its display gets one.
         */
        @Implementation
        fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
    }

    @Test
    fun linkYourPolicyLinksThePolicyOfTheOtherCustomerId() {
        // Gives the second customer record a PAN before login; the Link Policy request must carry
        // it.
        Backend.get().state().getAsJsonArray("customers")[1].asJsonObject.addProperty("pan_no", "CKLPK7788M") // Ravi's own PAN
        // Picks the first of the two customer ids and waits for home to show that id's first
        // policy.
        val main = loginChoosingId("ravi.kumar", "Ravi#2024", 0, "0450000201")
        val link = NomineeNriJobTest.openFromHub<LinkYourPolicyFragment>(main, R.string.favorites, R.string.link_your_policy).requireView()
        // Waits until no dialog is showing, so the alert checked later is the one the submit
        // brings.
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        link.findViewById<EditText>(R.id.etPolicyNumebr).setText("0450000202")
        link.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        // The last recorded request is Link Policy for the typed number, under the customer id
        // asserted here.
        assertEquals(listOf("Link Policy", "0450000202", "1000311"), listOf("type", "policy_no", "customer_id").map { sr[it].asString })
        assertEquals("CKLPK7788M", sr["request"].asJsonObject["pan_number"].asString)
        // The success alert starts with the SR number of that request.
        assertTrue(alertText()!!.startsWith("Sr No." + sr["sr_no"].asString))
    }

    @Test
    fun serviceOnWhatsAppOpensTheChat() {
        val main = loginToHome("asha.verma", "Asha@123")
        // homeTap finds the item wherever home lays it out, scrolling its lists if needed.
        homeTap(main, R.string.service_on_whatsapp)
        // The app starts an Intent whose data is the chat link, and it also records a consent
        // request with the customer's mobile number.
        assertEquals("https://chat-link.example/", waitForStart(main).dataString)
        val sr = Backend.get().serviceRequests().last()
        assertEquals(listOf("WhatsApp consent", "9876543210"), listOf(sr["type"].asString, sr["request"].asJsonObject["mobileNo"].asString))
    }

    @Test
    fun biometricSwitchedOnInSettingsThenTheNextLoginIsByFingerprint() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the device report that it can authenticate, so the settings switch brings up a
        // biometric prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val main = loginToHome("asha.verma", "Asha@123")
        SettingsHelpJobTest.openSettings(main).requireView().findViewById<View>(R.id.swCustomPwd).performClick()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful prompt stores is_biometric_enabled in TinyDB.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { TinyDB(app).getBoolean(app.getString(R.string.is_biometric_enabled)) }
        // Clearing the static customer id means the id asserted at the end can only come from the
        // fingerprint login.
        AppConstants.Constants.CUSTOMER_ID = ""
        val login = StartTest.startLogin()
        // With biometric login stored, the login screen opens its own prompt; succeeding logs in
        // with no password.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainActivity::class.java.name, waitForStart(login).component!!.className)
        assertEquals("1000245", AppConstants.Constants.CUSTOMER_ID)
    }

    /** On a device that can authenticate, App Settings' fingerprint switch tapped on; returns it once its prompt shows. */
    private fun switchFingerprintLoginOn(): CompoundButton {
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val main = loginToHome("asha.verma", "Asha@123")
        val switch = SettingsHelpJobTest.openSettings(main).requireView().findViewById<CompoundButton>(R.id.swCustomPwd)
        // The click toggles the switch and brings up the prompt that the wait watches for.
        switch.performClick()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        return switch
    }

    @Test
    fun biometricSwitchedOnAfterAFingerThatDoesNotMatchStaysOn() {
        val app = RuntimeEnvironment.getApplication()
        val switch = switchFingerprintLoginOn()
        // One failed attempt leaves the session open; the success after it must still turn
        // biometric login on.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { TinyDB(app).getBoolean(app.getString(R.string.is_biometric_enabled)) }
        assertTrue(switch.isChecked)
    }

    @Test
    fun biometricPromptThatTimesOutTurnsTheSwitchBackOff() {
        val switch = switchFingerprintLoginOn()
        // A timeout error ends the prompt, and the switch must go back off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT, "Timeout")
        waitUntil { !switch.isChecked }
    }

    @Test
    fun facebookSignInWithALinkedTokenOpensHome() {
        // Links the first customer to the token that the faked result will carry.
        Backend.get().state().getAsJsonArray("customers")[0].asJsonObject.addProperty("social_token", "fb-token-of-asha")
        // Clears the customer id, so the id asserted at the end comes from this sign-in.
        AppConstants.Constants.CUSTOMER_ID = ""
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.fbButton).performClick()
        // The Facebook SDK starts FacebookActivity for result; the same start is also taken as the
        // next started activity to check its class.
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Reads the SDK's own request from the started Intent, so the token carries the matching
        // application id and permissions.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-of-asha", request.applicationId, "10001", request.permissions, null, null, null, null, null, null)
        // Feeds back RESULT_OK with a token result, as FacebookActivity would; the app then logs
        // in with that token.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        assertEquals(MainActivity::class.java.name, waitForStart(login).component!!.className)
        assertEquals("1000245", AppConstants.Constants.CUSTOMER_ID)
    }

    @Test
    @Config(shadows = [GoogleTokens::class])
    fun googleSignInWithAnUnlinkedTokenGivesTheBackendsRefusal() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.gpButton).performClick()
        val started = shadowOf(login).nextStartedActivityForResult
        // Google sign-in's start also appears as the next started activity, and it must be the
        // same Intent.
        assertEquals(started.intent, shadowOf(login).nextStartedActivity)
        // The shadow will hand the app this token, which no customer in the backend is linked to.
        GoogleTokens.token = "google-token-nobody-linked"
        // The result carries a success status and an account, as Google sign-in's result Intent
        // does.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
            .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("asha.verma@mail.example", "com.google"))))
        waitUntil { alertText() != null }
        assertEquals("This account is not linked with any registered user. Please login with your user id.", alertText())
    }

    /** Play services' token service, as Google sign-in asks it for the account's access token. */
    @Implements(GoogleAuthUtil::class)
    class GoogleTokens {
        companion object {
            var token = ""
            /**
             * Every call returns token, whatever the context, account, scope or extras.
             */
            @JvmStatic @Implementation
            fun getToken(context: Context, account: Account, scope: String, extras: Bundle): String = token
        }
    }

    /** Forgot password from the login screen, for a user id; returns that screen once its answer's alert shows. */
    private fun forgotPasswordFor(userId: String): ForgotPasswordActivity {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.forgotPassword).performClick()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, waitForStart(login)).setup().get()
        forgot.findViewById<View>(R.id.btnUserId).performClick()
        forgot.findViewById<EditText>(R.id.userIDEditText).setText(userId)
        // Requests the reset and waits for the backend's answer, success or refusal, to show as an
        // alert.
        forgot.findViewById<View>(R.id.buttonRequestOTP).performClick()
        waitUntil { alertText() != null }
        return forgot
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        forgotPasswordFor("asha.verma")
        // The email id is shown masked.
        assertEquals("A link to reset your password has been sent to your registered email id as****@mail.example.", alertText())
    }

    @Test
    fun forgotPasswordForAnUnknownIdShowsTheRefusalAndStays() {
        val forgot = forgotPasswordFor("nobody.here")
        assertEquals("The user id entered is not registered with us.", alertText())
        // Taps OK on the showing alert; the screen must then start nothing and stay open.
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, forgot.getString(R.string.ok))
        assertEquals(null, shadowOf(forgot).nextStartedActivity)
    }

    @Test
    fun claimsCentreOpensBeforeLogin() {
        val login = StartTest.startLogin()
        // The claims centre link works before login: it starts MainActivity, which then shows the
        // list page.
        login.findViewById<View>(R.id.claimCenterTV).performClick()
        val next = waitForStart(login)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get() as MainActivity
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is ListViewHomePageFragment }
    }

    @Test
    fun logoutFromTheDrawerReturnsToTheLoginScreen() {
        val main = loginToHome("asha.verma", "Asha@123")
        // Logging out through the drawer must start the login activity.
        drawer(main, R.string.logout)
        assertEquals(LoginActivity::class.java.name, waitForStart(main).component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheBackendsRefusal() {
        // loginWith returns the login activity, so the test can check that it started nothing
        // after the refusal.
        val login = loginWith("asha.verma", "wrong-1")
        waitUntil { alertText() != null }
        assertEquals("Invalid login credentials. Please check your user id and password.", alertText())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    companion object {
        /**
         * Opens login, switches to user-id entry, types both fields and taps login, then returns
         * the login activity without waiting; callers take its next Intent with waitForStart or
         * wait for an alert.
         */
        fun loginWith(user: String, password: String): Activity {
            val login = StartTest.startLogin()
            login.findViewById<View>(R.id.btnUserId).performClick()
            login.findViewById<EditText>(R.id.userIDTextInputEditText).setText(user)
            login.findViewById<EditText>(R.id.userPassTextInputEditText).setText(password)
            login.findViewById<View>(R.id.buttonNormalLogin).performClick()
            return login
        }

        /** Logs in a customer with several customer ids, picks one on the chooser and waits for home to show the policy. */
        fun loginChoosingId(user: String, password: String, index: Int, firstPolicy: String): MainActivity {
            // index is a RadioGroup child position, so 0 is the first id listed.
            val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, waitForStart(loginWith(user, password))).setup().get()
            chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID).getChildAt(index).performClick()
            chooser.findViewById<View>(R.id.buttonProceed).performClick()
            return openHome(waitForStart(chooser), firstPolicy)
        }

        /** Logs in from the launcher and waits for home to show the customer's first policy. */
        fun loginToHome(user: String, password: String, firstPolicy: String = "0450000101"): MainActivity =
            openHome(waitForStart(loginWith(user, password)), firstPolicy)

        /** Starts the MainActivity the login screens asked for and waits for home to show the policy and its recommended cards. */
        fun openHome(next: Intent, firstPolicy: String): MainActivity {
            // a returning customer, who has seen the home walkthrough (a first login's walkthrough has its own test)
            val app = RuntimeEnvironment.getApplication()
            // Marks the walkthrough as seen before MainActivity is built; without this, home would
            // start its walkthrough over the cards, as the first-login test shows.
            TinyDB(app).putBoolean(app.getString(R.string.COUCH_MARKS), true)
            // The Intent must name MainActivity, so a login that stopped at the chooser fails
            // here.
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get() as MainActivity
            // the recommended cards follow a later answer (PASA), and the hubs' rows read what building them sets
            waitUntil { texts(main.window.decorView).any { it.contains(firstPolicy) } &&
                (main.findViewById<RecyclerView>(R.id.recommendedListRecycler).adapter?.itemCount ?: 0) > 0 }
            return main
        }

        /** The app calls its backend on background threads: let real time pass and run the main looper. */
        fun waitUntil(seconds: Long = 20, done: () -> Boolean) {
            // Real time bounds the wait, 20 seconds by default.
            val until = System.currentTimeMillis() + seconds * 1000
            while (!done()) {
                // done is checked before the first sleep, so a condition that is already true
                // returns at once; the test fails with "timed out" only if it is still false after
                // the deadline.
                assertTrue("timed out", System.currentTimeMillis() < until)
                // The sleep lets the app's background threads run, and idling then runs what they
                // posted to the main looper, moving its clock on by 50 ms.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        fun waitForStart(activity: Activity): Intent {
            // nextStartedActivity removes the Intent it returns, so each call sees the next start;
            // next is set inside the lambda and read once the wait ends.
            var next: Intent? = null
            waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
            return next!!
        }

        /** The message of the app's alert dialog that is showing, if any. */
        fun alertText(): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(R.id.tvMsgDialog)?.text?.toString() }.lastOrNull()

        /** Play services, which holds the send permission, broadcasts the SMS it retrieved, and the user agrees to share [sms] with [host]. */
        fun shareOtpSms(host: Activity, sms: String) {
            // Grants SmsRetriever's send permission to the application before broadcasting the
            // retrieved SMS.
            shadowOf(host.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
            host.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")))
            // Idles so the app's receiver runs and starts the consent activity for result.
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(host).nextStartedActivityForResult
            // The Intent the app starts must be the consent Intent that the broadcast carried.
            assertEquals("com.google.android.gms.auth.api.phone.USER_CONSENT", asked?.intent?.action)
            shadowOf(host).nextStartedActivity // the consent prompt, answered here
            // Answers as a user who agrees: RESULT_OK with the SMS text in the message extra.
            shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        }

        /**
         * Puts one character in each of the four boxes; code must have at least four characters,
         * or substring throws.
         */
        fun enterOtp(otp: Activity, code: String) =
            listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour)
                .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }

        /** Taps [label] as a finger does: the nearest view under [root] with a click listener that holds a shown text reading [label]. */
        fun tap(root: View, label: String) {
            // For each shown TextView reading label, climbs its parents up to root and takes the
            // first with a click listener; the first text that has one wins.
            fun target() = views(root).filter { it is TextView && it.isShown && it.text.toString() == label }.firstNotNullOfOrNull { text ->
                generateSequence(text) { it.parent as? View }.takeWhile { it !== root.parent }.firstOrNull { it.hasOnClickListeners() } }
            // a row off the screen: scroll its list to each row in turn, as a user does
            fun find() = target() ?: views(root).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { list ->
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); layOutAgain(list); target() } }
            var found: View? = null // a list that a later answer fills: wait for it
            // Turns waitUntil's timeout into an error that names the label.
            try { waitUntil { found = find(); found != null } } catch (e: AssertionError) { throw AssertionError("nothing to tap shows \"$label\"") }
            found!!.performClick()
        }

        /** Lays a view out again where it is, as the next frame does. */
        fun layOutAgain(v: View) {
            // Measures at exactly the current size and lays out at the current bounds, so a
            // scrolled RecyclerView binds the rows the scroll brought into view.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom)
        }

        /** Taps an item of the home screen, wherever home shows it. */
        fun homeTap(main: MainActivity, label: Int) =
            tap(main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView(), main.getString(label))

        /** Opens the drawer with the toolbar's menu button and taps one of its items. */
        fun drawer(main: MainActivity, item: Int) {
            // The menu button is found by its text inside the toolbar.
            tap(main.findViewById(R.id.toolbar), main.getString(R.string.menu))
            val layout = main.findViewById<DrawerLayout>(R.id.drawerLayout)
            // the drawer slides in frame by frame, and Robolectric draws no frames: compute each frame's slide as drawing does
            waitUntil { layout.computeScroll(); layout.isDrawerOpen(GravityCompat.START) }
            // The item is then tapped in the navigation view, and the test waits for the drawer to
            // close the same way.
            tap(main.findViewById(R.id.nav_view), main.getString(item))
            waitUntil { layout.computeScroll(); !layout.isDrawerOpen(GravityCompat.START) }
        }

        /**
         * Depth first, each parent before its children, root included.
         */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /**
         * Only TextViews add text, in child order, and EditTexts count as TextViews; hidden views
         * are not skipped, and views that are neither add nothing.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
