package bajaj.customer.screens

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import bajaj.customer.screens.appsettings.view.fragment.ChangePasswordFragment
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.NavUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.helpsupport.view.fragment.ClickCallbackFragment
import bajaj.customer.screens.helpsupport.view.fragment.DNDFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import org.robolectric.shadows.ShadowDialog

/** App settings, help and support, miscellaneous services and web pages, run as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class SettingsHelpJobTest {

    @Before
    fun backend() {
        Backend.start().reset()
        // the home walkthrough was seen before: its delayed coach marks read a display Robolectric's activity lacks
        val app = RuntimeEnvironment.getApplication()
        TinyDB(app).putBoolean(app.getString(R.string.COUCH_MARKS), true)
    }

    @Test
    fun clickForCallbackRegistersTheRequest() {
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.help_and_support, R.string.click_for_callback)
        val form = current(main) as ClickCallbackFragment
        val policy = form.view!!.findViewById<android.widget.TextView>(R.id.policyNumberAC).text.toString()
        form.view!!.findViewById<View>(R.id.btnClickCallback).performClick()
        waitUntil { successText() != null }
        val sr = Backend.get().serviceRequests().last()
        assertEquals("Call Back Request", sr.get("type").asString)
        assertEquals(policy, sr.get("policy_no").asString)
        assertEquals("Your request has been registered successfully. Your SR number is ${sr.get("sr_no").asString}.", successText())
    }

    @Test
    fun dndPreferenceSavedGivesAReferenceNumber() {
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.help_and_support, R.string.do_not_disturb)
        val dnd = current(main) as DNDFragment
        val list = dnd.view!!.findViewById<RecyclerView>(R.id.dndRecycler)
        waitUntil { list.adapter != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.childCount)
        list.getChildAt(0).findViewById<RadioButton>(R.id.radioButtonDndList).performClick()
        dnd.view!!.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        assertEquals("DND Preferences", sr.get("type").asString)
        assertTrue(alertText()!!.endsWith("Service Request no. ${sr.get("sr_no").asString}"))
    }

    @Test
    fun webPageOpensTheUrlItsCallerSends() {
        val main = loginToHome("asha.verma", "Asha@123")
        val home = current(main)!!
        home.javaClass.getDeclaredMethod("itemClicked", String::class.java).apply { isAccessible = true }
            .invoke(home, main.getString(R.string.buy_life_insurance))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        assertEquals("https://life.insurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun changePasswordWithOtp() {
        val main = loginToHome("asha.verma", "Asha@123")
        val pwd = openChangePassword(main)
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("Asha#456")
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("Asha#456")
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        waitUntil { current(main) is OtpFragment }
        val otp = Backend.get().lastOtp("asha.verma")
        val ids = listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour)
        ids.forEachIndexed { i, id -> current(main)!!.view!!.findViewById<EditText>(id).setText(otp.substring(i, i + 1)) }
        current(main)!!.view!!.findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { current(main) is ChangePasswordFragment && successText() != null }
        assertEquals("Your password has been changed successfully.", successText())
        assertEquals("Asha#456", Backend.get().password("asha.verma"))
    }

    @Test
    fun changePasswordRules() {
        val main = loginToHome("asha.verma", "Asha@123")
        val pwd = openChangePassword(main)
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("asha1234")
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("asha1234")
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        assertEquals(main.getString(R.string.your_password_must_be_meet_the_defined_password_criteria), alertText())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("Asha#457")
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("Asha#456")
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        assertEquals(main.getString(R.string.new_and_retyped_passwords_do_not_match), alertText())
        assertEquals("Asha@123", Backend.get().password("asha.verma"))
    }

    companion object {
        fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        /** A category hub as the home screen opens it, then one of its items, through the hub's own itemClicked. */
        fun openHub(main: MainActivity, hub: Int, item: Int) {
            AppConstants.Constants.homePageTransition = main.getString(hub)
            NavUtil.navWithBackStack(main, ListViewHomePageFragment(), main.getString(hub))
            waitUntil { current(main) is ListViewHomePageFragment && current(main)!!.view != null }
            val f = current(main)!!
            f.javaClass.getDeclaredMethod("itemClicked", String::class.java).apply { isAccessible = true }
                .invoke(f, main.getString(item))
            waitUntil { current(main) !== f && current(main)!!.view != null }
        }

        /** App settings as the home screen's fingerprint offer opens it, then its change-password link. */
        fun openChangePassword(main: MainActivity): Fragment {
            NavUtil.navWithBackStack(main, AppSettingsFragment.newInstance(), main.getString(R.string.app_settings))
            waitUntil { current(main) is AppSettingsFragment }
            current(main)!!.view!!.findViewById<View>(R.id.tvChangePwd).performClick()
            waitUntil { current(main) is ChangePasswordFragment }
            return current(main)!!
        }

        /** The message of the app's success dialog showing, if any. */
        fun successText(): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { texts(it.window!!.decorView) }.firstOrNull { it.contains("success", true) && it.length > 12 }
    }
}
