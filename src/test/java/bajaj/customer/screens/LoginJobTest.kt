package bajaj.customer.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import bajaj.customer.screens.home.view.fragment.HomeFragment
import android.widget.RadioGroup
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.login.view.activities.CustomerIDSelectionActivity
import bajaj.customer.screens.login.view.activities.ForgotPasswordActivity
import bajaj.customer.screens.login.view.activities.LoginActivity
import bajaj.customer.screens.login.view.activities.OTPActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Logging in against the backend stand-in, as a user does from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Before
    fun backend() {
        Backend.start().reset()
    }

    @Test
    fun passwordLoginOpensHomeWithTheCustomersPolicies() {
        val main = loginToHome("asha.verma", "Asha@123")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is HomeFragment)
        assertEquals("1000245", AppConstants.Constants.CUSTOMER_ID)
    }

    @Test
    fun customerWithTwoIdsChoosesOneThenHome() {
        val next = waitForStart(loginWith("ravi.kumar", "Ravi#2024"))
        assertEquals(CustomerIDSelectionActivity::class.java.name, next.component!!.className)
        val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, next).setup().get()
        val ids = chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID)
        ids.getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.buttonProceed).performClick()
        assertEquals(MainActivity::class.java.name, waitForStart(chooser).component!!.className)
        assertEquals("1000312", AppConstants.Constants.CUSTOMER_ID)
    }

    @Test
    fun otpLoginWithTheIssuedCodeOpensHome() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.btnUserId).performClick()
        login.findViewById<EditText>(R.id.userIDTextInputEditText).setText("asha.verma")
        login.findViewById<View>(R.id.requestOTP).performClick()
        val next = waitForStart(login)
        assertEquals(OTPActivity::class.java.name, next.component!!.className)
        val otp = Robolectric.buildActivity(OTPActivity::class.java, next).setup().get()
        val code = Backend.get().lastOtp("asha.verma")
        listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        assertEquals(MainActivity::class.java.name, waitForStart(otp).component!!.className)
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.forgotPassword).performClick()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, waitForStart(login)).setup().get()
        forgot.findViewById<View>(R.id.btnUserId).performClick()
        forgot.findViewById<EditText>(R.id.userIDEditText).setText("asha.verma")
        forgot.findViewById<View>(R.id.buttonRequestOTP).performClick()
        waitUntil { alertText() != null }
        assertEquals("A link to reset your password has been sent to your registered email id as****@mail.example.", alertText())
    }

    @Test
    fun claimsCentreOpensBeforeLogin() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.claimCenterTV).performClick()
        val next = waitForStart(login)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get() as MainActivity
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is ListViewHomePageFragment }
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.doLogout()
        assertEquals(LoginActivity::class.java.name, waitForStart(main).component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheBackendsRefusal() {
        val login = loginWith("asha.verma", "wrong-1")
        waitUntil { alertText() != null }
        assertEquals("Invalid login credentials. Please check your user id and password.", alertText())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    companion object {
        fun loginWith(user: String, password: String): Activity {
            val login = StartTest.startLogin()
            login.findViewById<View>(R.id.btnUserId).performClick()
            login.findViewById<EditText>(R.id.userIDTextInputEditText).setText(user)
            login.findViewById<EditText>(R.id.userPassTextInputEditText).setText(password)
            login.findViewById<View>(R.id.buttonNormalLogin).performClick()
            return login
        }

        /** Logs in from the launcher and waits for home to show the customer's first policy. */
        fun loginToHome(user: String, password: String, firstPolicy: String = "0450000101"): MainActivity {
            val next = waitForStart(loginWith(user, password))
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get() as MainActivity
            waitUntil { texts(main.window.decorView).any { it.contains(firstPolicy) } }
            return main
        }

        /** The app calls its backend on background threads: let real time pass and run the main looper. */
        fun waitUntil(seconds: Long = 20, done: () -> Boolean) {
            val until = System.currentTimeMillis() + seconds * 1000
            while (!done()) {
                assertTrue("timed out", System.currentTimeMillis() < until)
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        fun waitForStart(activity: Activity): Intent {
            var next: Intent? = null
            waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
            return next!!
        }

        /** The message of the app's alert dialog that is showing, if any. */
        fun alertText(): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(R.id.tvMsgDialog)?.text?.toString() }.lastOrNull()

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
