/*
 * Runs settings, help and support, miscellaneous services and web-page screens as a user would,
 * with each test logging in against a freshly reset in-process Backend. Tests check both what the
 * screens show and what the backend recorded, such as service requests, passwords and stored
 * preferences. The companion object holds the navigation helpers. hub opens a category list from
 * the drawer or from home, openHub then taps one of its rows, openSettings and openChangePassword
 * go through the drawer, and current reads the nav-host fragment that every wait polls. Web-page
 * tests capture the intent the app starts, build that activity from it, and read what its WebView
 * loaded. successText and alertText read dialogs that ShadowDialog still tracks, so tests dismiss
 * shown dialogs before they expect a new message.
 */
package bajaj.customer.screens

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.LoginJobTest.Companion.drawer
import bajaj.customer.screens.LoginJobTest.Companion.homeTap
import bajaj.customer.screens.LoginJobTest.Companion.tap
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import bajaj.customer.screens.appsettings.view.fragment.ChangePasswordFragment
import bajaj.customer.screens.otpValidation.view.OtpFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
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
import org.robolectric.shadows.ShadowToast
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import bajaj.customer.screens.LoginJobTest.Companion.waitForStart
import bajaj.customer.screens.hms.view.HMSFragment
import bajaj.customer.screens.webViewModules.view.activities.WebViewProfile
import bajaj.customer.screens.webViewModules.view.activities.WebviewBoingActivity
import bajaj.customer.screens.helpsupport.view.fragment.ContactUsFragment
import bajaj.customer.screens.miscellaneous.view.fragment.FundUpdateSmsAlertFragment
import bajaj.customer.screens.miscellaneous.view.fragment.SubmitCoeFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import bajaj.customer.screens.webViewModules.view.activities.WebViewHMSActivity

/** App settings, help and support, miscellaneous services and web pages, run as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class SettingsHelpJobTest {

    @Before
    fun backend() {
        // A clean backend state lets tests use last() and single() on service requests without
        // seeing requests from other tests.
        Backend.start().reset()
    }

    @Test
    fun clickForCallbackRegistersTheRequest() {
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.help_and_support, R.string.click_for_callback)
        waitUntil { current(main) is ClickCallbackFragment && current(main)!!.view != null }
        val form = current(main) as ClickCallbackFragment
        // Reads the policy the form pre-filled so that it can be compared with the request the
        // backend records.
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
        // An UNSPECIFIED height lets the recycler measure to its full content, so that the layout
        // to measuredHeight creates every row, here two.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.childCount)
        // Selects the first preference row before submitting.
        list.getChildAt(0).findViewById<RadioButton>(R.id.radioButtonDndList).performClick()
        dnd.view!!.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        assertEquals("DND Preferences", sr.get("type").asString)
        // The alert must end with the new request's number.
        assertTrue(alertText()!!.endsWith("Service Request no. ${sr.get("sr_no").asString}"))
    }

    @Test
    fun webPageOpensTheUrlItsCallerSends() {
        val main = loginToHome("asha.verma", "Asha@123")
        // Taps the buy-insurance entry in the More hub; Robolectric records the started intent
        // instead of launching it.
        tap(hub(main, R.string.more).requireView(), main.getString(R.string.buy_life_insurance))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // Builds the web activity from the captured intent so that it reads the same extras the
        // app sent.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        assertEquals("https://www.insurer-life.example/buyLifeInsurance",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun changePasswordWithOtp() {
        val main = loginToHome("asha.verma", "Asha@123")
        val pwd = openChangePassword(main)
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("Asha#456")
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("Asha#456")
        // Asks for an OTP with matching passwords that meet the rules.
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        waitUntil { current(main) is OtpFragment }
        // Resend, once enabled, asks for a new OTP, and it is the new one that verifies
        val otpScreen = current(main) as OtpFragment
        // Keeps the first request id so that a new request after resend can be detected.
        val first = otpScreen.requestIdForChangePass
        // Moves the main looper clock forward 31 seconds so that the delayed enabling of the
        // resend link runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val resend = otpScreen.requireView().findViewById<View>(R.id.tvResendOtp)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // A changed request id shows that resend issued a new OTP; lastOtp then returns that newer
        // code.
        waitUntil { otpScreen.requestIdForChangePass != first }
        val otp = Backend.get().lastOtp("asha.verma")
        // This screen has four OTP boxes, so only the first four characters of the code are
        // entered.
        val ids = listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour)
        ids.forEachIndexed { i, id -> current(main)!!.view!!.findViewById<EditText>(id).setText(otp.substring(i, i + 1)) }
        current(main)!!.view!!.findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { current(main) is ChangePasswordFragment && successText() != null }
        assertEquals("Your password has been changed successfully.", successText())
        // The backend now holds the new password for the user.
        assertEquals("Asha#456", Backend.get().password("asha.verma"))
    }

    @Test
    fun changePasswordRules() {
        val main = loginToHome("asha.verma", "Asha@123")
        val pwd = openChangePassword(main)
        // A password made only of lowercase letters and digits fails the criteria; the alert shows
        // synchronously, so no wait is needed.
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("asha1234")
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("asha1234")
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        assertEquals(main.getString(R.string.your_password_must_be_meet_the_defined_password_criteria), alertText())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The retype is set before the new password, so the two fields differ when OTP is
        // requested.
        pwd.view!!.findViewById<EditText>(R.id.etRetypeNewPwd).setText("Asha#457")
        pwd.view!!.findViewById<EditText>(R.id.etNewPwd).setText("Asha#456")
        pwd.view!!.findViewById<View>(R.id.btnReqOtp).performClick()
        assertEquals(main.getString(R.string.new_and_retyped_passwords_do_not_match), alertText())
        assertEquals("Asha@123", Backend.get().password("asha.verma"))
    }

    @Test
    fun homeCategoryHubsRouteEachItem() {
        val main = loginToHome("asha.verma", "Asha@123")
        val home = current(main)!!
        // The map is keyed by a row's first text. Rows that appear in several hubs are clicked
        // only once, because of the `!in seen` filter.
        val seen = linkedMapOf<String, String>()
        for (hub in listOf(R.string.update_personal_details, R.string.manage_policy_finances, R.string.service_request, R.string.favorites)) {
            homeTap(main, hub)
            waitUntil { current(main) is ListViewHomePageFragment && current(main)!!.view != null }
            val list = current(main)!!.view!!.findViewById<RecyclerView>(R.id.rvCategoryList)
            val hubF = current(main)
            // Lays the list out so that every row exists before the rows are iterated.
            layOut(list)
            for (row in (0 until list.childCount).map { list.getChildAt(it) }.filter { texts(it).first() !in seen }) {
                // Clears earlier toasts so that the latest toast can only come from this click.
                ShadowToast.reset()
                row.performClick()
                // a screen left before its answers came may still show its error alert now: only the new screen counts
                runCatching { waitUntil(5) { current(main) !== hubF } }
                // The result is the new fragment's class name if one replaced the hub. Otherwise
                // it is a started activity's short class name, then an alert's text, then the
                // latest toast. For example, "Address Change" records "AddressChangeFragment".
                seen[texts(row).first()] = if (current(main) !== hubF) current(main)!!.javaClass.simpleName
                    else shadowOf(main).nextStartedActivity?.component?.shortClassName ?: alertText() ?: ShadowToast.getTextOfLatestToast()
                ShadowDialog.getShownDialogs().forEach { it.dismiss() }
                // Pops back to this hub so that the next row is clicked from it.
                while (current(main) !== hubF) main.supportFragmentManager.popBackStackImmediate()
            }
            // Returns to home before the next hub is opened from it.
            while (current(main) !== home) main.supportFragmentManager.popBackStackImmediate()
        }
        // mapValues appends "Fragment" to every value, so "Loan Corner" expects
        // "ListViewHomePageFragment": that row opens another category list.
        assertEquals(mapOf("Address Change" to "AddressChange", "Change of Nominee" to "NomineeChange1", "Contact Update" to "ContactDetailsUpdateNew",
            "FATCA Update" to "FATCAUpdate", "Update Bank Details" to "DCActivation", "Update PAN" to "PANAadharUpdate",
            "Auto Payment Registration" to "AutoPaymentRegistration", "Fund Switch" to "FundSwitch", "Loan Corner" to "ListViewHomePage",
            "Partial Withdrawal" to "PartialWithDrawalHome", "Pay Your Premium" to "PayURPremiumOrRevival", "Pay Your Premium Revival" to "PayURPremiumOrRevival",
            "Payment Frequency Change" to "PaymentFreqChange", "Premium Redirection" to "PremiumRedirection", "Systematic Transfer Plan" to "SystematicTransferPlan",
            "Top Up Premium" to "TopUpPremium", "EIA Activation" to "EIAActivation", "Resident Status Change" to "ResidentChangeStatus",
            "Downloads" to "NriServices", "Fund Performance" to "FundPerformance", "Link Your Policy" to "LinkYourPolicy").mapValues { it.value + "Fragment" }, seen)
    }

    @Test
    fun notificationSwitchIsSavedAndRestored() {
        val main = loginToHome("asha.verma", "Asha@123")
        val settings = openSettings(main)
        val sw = settings.requireView().findViewById<SwitchCompat>(R.id.swNotification)
        // The switch starts checked for this user.
        assertTrue(sw.isChecked)
        sw.performClick()
        assertEquals(main.getString(R.string.notifications_disabled_msg), alertText())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Leaves settings and reopens it so that the switch is read back from stored state.
        main.supportFragmentManager.popBackStackImmediate()
        val again = openSettings(main).requireView().findViewById<SwitchCompat>(R.id.swNotification)
        // Restoring the off state must not raise the disabled alert again.
        assertTrue(!again.isChecked && alertText() == null)
        again.performClick()
        assertEquals(main.getString(R.string.notifications_enabled_msg), alertText())
        // After re-enabling, TinyDB holds "T" under the key given by the allow_notifications
        // string.
        assertEquals("T", TinyDB(main).getString(main.getString(R.string.allow_notifications)))
    }

    @Test
    fun fundValueSmsAlertChangesTheFrequencyThenUnsubscribes() {
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.my_services, R.string.fund_update_sms_alert)
        val form = (current(main) as FundUpdateSmsAlertFragment).requireView()
        // Waits until the frequency dropdown holds its three options.
        waitUntil { form.findViewById<AutoCompleteTextView>(R.id.spnNewFrequency).adapter?.count == 3 }
        assertEquals("Monthly", form.findViewById<EditText>(R.id.etCurrentFrequency).text.toString())
        // Picks "Quarterly" with the pick helper shared from FundJobTest.
        FundJobTest.pick(form.findViewById(R.id.spnNewFrequency), "Quarterly")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { successText() != null }
        var sr = Backend.get().serviceRequests().last()
        assertEquals(listOf("Fund Value SMS Alert", "0450000101", "Quarterly"),
            listOf(sr.get("type").asString, sr.get("policy_no").asString, sr.getAsJsonObject("request").get("subscription_type").asString))
        assertEquals("Your request has been registered successfully. Your SR number is ${sr.get("sr_no").asString}.", successText())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        form.findViewById<CheckBox>(R.id.chkUnsubscribe).performClick()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // Waiting for a second request makes sure the success dialog belongs to the unsubscribe
        // submission.
        waitUntil { Backend.get().serviceRequests().size == 2 && successText() != null }
        sr = Backend.get().serviceRequests().last()
        // The unsubscribe field carries the app's own yes string.
        assertEquals(main.getString(R.string.yes), sr.getAsJsonObject("request").get("unsubscribe").asString)
    }

    @Test
    fun certificateOfExistenceWithALivePhotoRaisesSr() {
        // Marks the second policy in backend state as eligible before login, so that the app
        // fetches it as eligible.
        Backend.get().state().getAsJsonArray("policies")[1].asJsonObject.addProperty("policyEligibleForCOEFlag", "Y")
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.service_request, R.string.submit_coe_full)
        val coe = current(main) as SubmitCoeFragment
        FundJobTest.pick(coe.requireView().findViewById(R.id.etPolicyNo), "0450000102")
        val button = coe.requireView().findViewById<TextView>(R.id.btnSubmit)
        // Before a photo is attached, the submit button is labelled for uploading a live photo.
        assertEquals(main.getString(R.string.upload_live_photo), button.text.toString())
        // Fills LADocsList's document list directly with one jpg page, so that the submit finds a
        // document without the upload screen running.
        LADocsList.documentImageDetails.documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "c2VsZmll"; documentFormat = "jpg" })
        coe.setStatusWithDocument(true, 0, null) // the upload screen's answer
        button.performClick()
        waitUntil { successText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals(listOf("Certificate of Existence", "0450000102", "c2VsZmll"),
            listOf(sr.get("type").asString, sr.get("policy_no").asString, sr.getAsJsonObject("request").get("coe").asString))
        // The alert repeats the request number: once after a "Sr No." prefix and once inside the
        // message.
        assertEquals("Sr No. ${sr.get("sr_no").asString} Your request has been registered successfully. Your SR number is ${sr.get("sr_no").asString}.", alertText())
    }

    @Test
    fun certificateOfExistenceOffersOnlyEligiblePolicies() {
        // Only the flagged second policy is made eligible, so the dropdown must list exactly that
        // one policy.
        Backend.get().state().getAsJsonArray("policies")[1].asJsonObject.addProperty("policyEligibleForCOEFlag", "Y")
        val main = loginToHome("asha.verma", "Asha@123")
        openHub(main, R.string.service_request, R.string.submit_coe_full)
        val policies = (current(main) as SubmitCoeFragment).requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).adapter
        assertEquals(listOf("0450000102"), (0 until policies.count).map { policies.getItem(it).toString() })
    }

    @Test
    fun healthServicesOpenTheRedirectionLinkOfAnEligiblePolicy() {
        // Gives the second policy a cover code before login so that it qualifies for health
        // services.
        Backend.get().state().getAsJsonArray("policies")[1].asJsonObject.addProperty("hms_cover_code", "HMC01")
        val main = loginToHome("asha.verma", "Asha@123")
        homeTap(main, R.string.health_management_services)
        // Accepts the dialog that appears on tapping the tile, through its positive button
        // (android.R.id.button1).
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitUntil { current(main) is HMSFragment && current(main)!!.view != null }
        val policy = current(main)!!.requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo)
        FundJobTest.pick(policy, "0450000102")
        // waitForStart returns the intent of the activity the app started once a policy is picked.
        val next = waitForStart(main)
        assertEquals(WebViewHMSActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WebViewHMSActivity::class.java, next).setup().get()
        // Only the prefix is checked, so any further query parameters may vary.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl.startsWith("https://health.example/my-plans?policy=0450000102"))
    }

    @Test
    fun videoConnectOpensTheStandInsPage() {
        val main = loginToHome("asha.verma", "Asha@123")
        val hub = hub(main, R.string.help_and_support)
        tap(hub.requireView().findViewById(R.id.rvCategoryList), main.getString(R.string.video_connect))
        val page = waitForStart(main)
        // The URL is also the failure message.
        assertTrue(page.dataString!!, page.dataString!!.startsWith("https://videosupport.example/session/"))
    }

    @Test
    fun contactUsAndSmsServicesShowTheRemoteConfigDefaults() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.findViewById<View>(R.id.bottom_contact_us_button).performClick()
        // Waits for the company name to appear, which shows that the contact text has been filled
        // in.
        waitUntil { current(main) is ContactUsFragment && texts(current(main)!!.requireView()).contains("Life Insurance Company Ltd.") }
        assertTrue(texts(current(main)!!.requireView()).contains("1800 000 0001"))
        openHub(main, R.string.help_and_support, R.string.sms_services)
        val list = current(main)!!.requireView().findViewById<RecyclerView>(R.id.rvSmsSupport)
        // Waits for the two SMS rows before laying them out and reading the first one.
        waitUntil { list.adapter?.itemCount == 2 }
        layOut(list)
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Policy status", "SMS STATUS <policy number>")))
    }

    @Test
    fun chatAndGuideVideoOpenFromTheirButtons() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.findViewById<View>(R.id.bottom_ask_boing_button).performClick()
        val chat = waitForStart(main)
        assertEquals(WebviewBoingActivity::class.java.name, chat.component!!.className)
        val page = Robolectric.buildActivity(WebviewBoingActivity::class.java, chat).setup().get()
        // The chat page is loaded as HTML data, and that data must embed the token constant and
        // the user's mobile number as JSON fields.
        val data = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(data, listOf("\"tokenId\":\"${AppConstants.Constants.VAL_TOK}\"", "\"mobileNum\":\"9876543210\"").all { data.contains(it) })
        main.findViewById<View>(R.id.videosTV).performClick()
        val videos = main.findViewById<RecyclerView>(R.id.videoListRecycler)
        layOut(videos)
        videos.getChildAt(0).performClick()
        // Running the main looper lets the fragment transaction that adds the video player
        // complete.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The player is looked up by its tag in the current fragment's child manager and must be
        // visible.
        assertTrue(current(main)!!.childFragmentManager.findFragmentByTag("YouTubeCustomVideoPlayerFragment")!!.isVisible)
        assertTrue(AppConstants.YoutubeLinks.YT_URL_PLAY.isNotBlank())
    }

    @Test
    fun profilePageOpensFromTheLoginScreensLink() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.trackUrApplicationTV).performClick()
        val next = waitForStart(login)
        assertEquals(WebViewProfile::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WebViewProfile::class.java, next).setup().get()
        // The profile page must load exactly this tracker URL.
        assertEquals("https://tracker.example/PROPOSALTRACKER/Appln_Track/index.html#/", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /**
     * Navigation and dialog helpers used by these tests and reachable from other test classes
     * through the companion.
     */
    companion object {
        /**
         * The fragment in the nav host; every wait in these tests compares against it.
         */
        fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        /** A category hub, then one of its rows. */
        fun openHub(main: MainActivity, hub: Int, item: Int) {
            val f = hub(main, hub)
            tap(f.requireView().findViewById(R.id.rvCategoryList), main.getString(item))
            // The row has taken effect once a fragment other than the hub shows and its view
            // exists.
            waitUntil { current(main) !== f && current(main)!!.view != null }
        }

        /** A category hub where a user finds it: in the drawer, or else on home. */
        fun hub(main: MainActivity, hub: Int): Fragment {
            val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
            // Uses the drawer if any of its menu items has the hub's title; otherwise taps the hub
            // on home.
            if ((0 until menu.size()).any { menu.getItem(it).title.toString() == main.getString(hub) }) drawer(main, hub) else homeTap(main, hub)
            waitUntil { current(main) is ListViewHomePageFragment && current(main)!!.view != null }
            return current(main)!!
        }

        /** Lays a list out on a phone-wide screen so that all its rows are made. */
        fun layOut(list: View) {
            // An UNSPECIFIED height lets the list grow to its full content height, so laying it
            // out at that height creates every row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            list.layout(0, 0, 1080, list.measuredHeight)
        }

        /** App settings, from the drawer. */
        fun openSettings(main: MainActivity): Fragment {
            drawer(main, R.string.app_settings)
            waitUntil { current(main) is AppSettingsFragment && current(main)!!.view != null }
            return current(main)!!
        }

        /** App settings, then its change-password link. */
        fun openChangePassword(main: MainActivity): Fragment {
            openSettings(main).requireView().findViewById<View>(R.id.tvChangePwd).performClick()
            // The OTP request and its checks start from this fragment.
            waitUntil { current(main) is ChangePasswordFragment }
            return current(main)!!
        }

        /** The message of the app's success dialog showing, if any. */
        fun successText(): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { texts(it.window!!.decorView) }.firstOrNull { it.contains("success", true) && it.length > 12 }
    }
}
