package bajaj.customer.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import bajaj.customer.screens.login.view.activities.LoginActivity
import bajaj.customer.screens.splash.SplashActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The program as Android starts it: the launcher activity, then the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherLeadsToLoginScreenWithItsFields() {
        val login = startLogin()
        listOf(R.id.userIDTextInputEditText, R.id.userPassTextInputEditText, R.id.buttonNormalLogin).forEach {
            assertTrue(login.findViewById<android.view.View>(it).isShown)
        }
    }

    @Test
    fun loginWithEmptyUserIdGivesTheCodesOwnAlert() {
        val login = startLogin()
        login.findViewById<android.view.View>(R.id.buttonNormalLogin).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            login.getString(R.string.please_enter_registered_mobile_number_or_email_id_to_process_your_login),
            dialog.findViewById<TextView>(R.id.tvMsgDialog).text.toString()
        )
    }

    @Test
    fun rootedDeviceStopsAtTheSecurityAlert() {
        ShadowBuild.setTags("test-keys") // a rooted build; Robolectric restores Build after each test
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("Security Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    companion object {
        /** Starts the manifest's launcher activity and follows it to the screen it opens. */
        fun startLogin(): Activity {
            val app = ApplicationProvider.getApplicationContext<android.content.Context>()
            // Android starts Firebase through the manifest's FirebaseInitProvider before any activity;
            // Robolectric, the host here, doesn't create providers up front
            FirebaseApp.initializeApp(app)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
            ).setup().get()
            // the splash waits a second on a background thread before it opens the next screen
            var next: Intent? = null
            val until = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < until) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(splash).nextStartedActivity
            }
            assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
            return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        }
    }
}
