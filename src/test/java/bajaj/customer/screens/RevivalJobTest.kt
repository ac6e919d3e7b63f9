/*
 * Drives the app under Robolectric from login through the pay-premium screen to the revival of a
 * lapsed policy, and separately through the revival-period extension form, checking each step
 * against the in-process Backend's recorded state. The private helpers form a chain that must run
 * in order on one activity: the home helper yields a MainActivity, openRevivalQuote gives the
 * quote view, openHealthDeclaration gives the declaration view and its question rows,
 * declareAndAskForOtp gives the summary fragment and OTP view, and enterDghOtp submits a code.
 * Each helper polls the nav host's current fragment with waitUntil before touching the next
 * screen, because those screens load asynchronously.
 */
package bajaj.customer.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.loginWith
import bajaj.customer.screens.LoginJobTest.Companion.openHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitForStart
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.extendRevivalPeriod.view.fragment.ExtendRevivalPeriodFragment
import bajaj.customer.screens.login.view.activities.CustomerIDSelectionActivity
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.payYourPremium.view.fragment.DGHDynamicFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.revival.view.fragment.RevivalFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reviving a lapsed policy and extending the revival period, from login on, as a user goes. */
@RunWith(RobolectricTestRunner::class)
class RevivalJobTest {

    /**
     * Resets the shared Backend before every test so that service requests, OTPs and payment links
     * left by another test cannot break the single() and isEmpty() checks below.
     */
    @Before
    fun backend() {
        Backend.start().reset()
    }

    /**
     * The fragment currently shown in the nav host; the helpers poll it to tell when navigation
     * has finished.
     */
    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Lays a screen out at phone width so its lists and pager build their rows. */
    private fun laidOut(view: View): View {
        // Robolectric does not lay views out on its own, so a RecyclerView has no child rows until
        // it is measured. This uses exactly 1080 px of width and at most 6000 px of height, so
        // only rows that fit in that height are created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 6000)
        return view
    }

    /** Ravi picks his second customer id (1000312, the lapsed policy) and lands on home. */
    private fun ravisLapsedPolicyHome(): MainActivity {
        // Logs in, waits for the activity that login starts, and builds the customer-id chooser
        // from that intent.
        val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, waitForStart(loginWith("ravi.kumar", "Ravi#2024"))).setup().get()
        // Clicks the radio child at index 1; the proceed click then starts the next activity,
        // which openHome opens for the given policy number.
        chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID).getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.buttonProceed).performClick()
        return openHome(waitForStart(chooser), "0450000202")
    }

    /** Pay premium → the lapsed policy → the revival quote screen. */
    private fun openRevivalQuote(main: MainActivity): View {
        main.findViewById<View>(R.id.payYourPremiumButtonTV).performClick()
        // A visible proceed button is the sign that the policy lists have arrived.
        waitUntil { (main.screen() as? PayURPremiumOrRevivalFragment)?.binding?.buttonProceed?.visibility == View.VISIBLE }
        val pay = main.screen() as PayURPremiumOrRevivalFragment
        val list = laidOut(pay.binding.nonRegisteredPoliciesRecycler) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("0450000202") }
            .findViewById<View>(R.id.checkBoxPolicyList).performClick()
        // Proceeds with the checkbox of the one row whose text contains the policy number; first()
        // throws if no laid-out row shows it.
        pay.binding.buttonProceed.performClick()
        waitUntil { main.screen() is RevivalFragment }
        return laidOut(main.screen()!!.requireView())
    }

    /** Revive → the health declaration with its questions; returns its view and the question rows. */
    private fun openHealthDeclaration(main: MainActivity, quote: View): Pair<View, List<View>> {
        quote.findViewById<View>(R.id.buttonRevivePolicy).performClick()
        waitUntil { main.screen() is DGHDynamicFragment }
        val dgh = main.screen()!!.requireView()
        // The first question's text appearing shows that the dynamic questions have been fetched,
        // and the layout also makes the recycler create the rows read just below.
        waitUntil { texts(laidOut(dgh)).contains("Are you currently under any medication?") }
        val questions = dgh.findViewById<RecyclerView>(R.id.dynamicDGHRecycler)
        return dgh to (0 until questions.childCount).map { questions.getChildAt(it) }
    }

    /** Answers No to every question and confirms, up to the OTP screen. */
    private fun declareAndAskForOtp(main: MainActivity, dgh: View, questions: List<View>): Pair<SummaryFragment, View> {
        // Answers every row with its No button; the second test shows that proceed stays disabled
        // while any row is unanswered.
        questions.forEach { it.findViewById<View>(R.id.rbNo).performClick() }
        dgh.findViewById<View>(R.id.buttonProceedToPay).performClick()
        waitUntil { main.screen() is SummaryFragment }
        val summary = main.screen() as SummaryFragment
        // The summary's confirm button with this id leads on to the OTP screen that the next wait
        // expects.
        confirm(main, R.id.btnConfirmDgh)
        waitUntil { main.screen() is OtpFragment }
        return summary to main.screen()!!.requireView()
    }

    /**
     * Puts one character of code into each of six boxes. For example, "482913" fills them as 4, 8,
     * 2, 9, 1, 3. A code shorter than six characters makes substring throw.
     */
    private fun enterDghOtp(otp: View, code: String) {
        listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour, R.id.otpEditTextFive, R.id.otpEditTextSix)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        otp.findViewById<View>(R.id.btnProceed).performClick()
    }

    @Test
    fun reviveALapsedOpusPolicyThroughHealthDeclarationOtpAndPayment() {
        val main = ravisLapsedPolicyHome()
        val quote = openRevivalQuote(main)
        // The quote screen must show this exact period text.
        assertTrue(texts(quote).contains("20/06/2025-20/06/2025"))
        val (dgh, questions) = openHealthDeclaration(main, quote)
        val (summary, otp) = declareAndAskForOtp(main, dgh, questions)
        // Takes whatever OTP the backend last issued to this user, so the test never depends on
        // its value.
        enterDghOtp(otp, Backend.get().lastOtp("ravi.kumar"))
        var tab: Intent? = null
        // nextStartedActivity hands each started intent out once and returns null after that, so
        // `?: tab` keeps an intent that was already caught. Polling stops once its data begins
        // with the payment host.
        waitUntil { tab = shadowOf(main).nextStartedActivity ?: tab; tab?.dataString.orEmpty().startsWith("https://pay.example/") } // the custom tab
        // single() fails unless exactly one Revival request was raised.
        val sr = Backend.get().serviceRequests().single { it["type"].asString == "Revival" }
        assertEquals("0450000202", sr["policy_no"].asString)
        // Each question id must be paired with answer N, in the order asked.
        assertEquals(listOf("1" to "N", "2" to "N"), sr["request"].asJsonObject["p_input_list"].asJsonArray.map { it.asJsonObject.let { a -> a["question_id"].asString to a["answer_type"].asString } })
        // The payment link is looked up by the part of the tab's URL that follows "/link/".
        val link = Backend.get().state().getAsJsonObject("payment_links").getAsJsonObject(tab!!.data.toString().substringAfter("/link/"))
        assertEquals(listOf("31125.00", "[\"0450000202\"]"), listOf(link["amount"].asString, link["policies"].toString()))
        // Gives the summary fragment request code 102 with RESULT_OK directly, as the return from
        // the payment tab.
        summary.onActivityResult(102, Activity.RESULT_OK, null)
        waitUntil { main.screen() is PaySuccessOrFailureFragment && alertText() != null }
        assertEquals("Paid", link["status"].asString)
        assertTrue(alertText()!!.contains(sr["sr_no"].asString))
        val result = texts(laidOut(main.screen()!!.requireView()))
        // The full text list is the failure message, so a missing entry shows what the screen did
        // contain.
        assertTrue(result.toString(), result.containsAll(listOf(main.getString(R.string.book_medical_appointment), "Medical Examination Report", "Blood Sugar Test")))
    }

    @Test
    fun healthDeclarationNeedsEveryAnswerAndTheIssuedOtp() {
        val main = ravisLapsedPolicyHome()
        val (dgh, questions) = openHealthDeclaration(main, openRevivalQuote(main))
        questions[0].findViewById<View>(R.id.rbNo).performClick()
        assertFalse(dgh.findViewById<View>(R.id.buttonProceedToPay).isEnabled) // one question unanswered
        val (_, otp) = declareAndAskForOtp(main, dgh, questions)
        // Pressing proceed with the boxes still empty gives the inline alert.
        otp.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals("Please enter the correct OTP", alertText())
        // Dismisses the dialog so that alertText reads the next one, not this one.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Picks a code that is always wrong: "111111" if the issued code is "000000", and "000000"
        // otherwise.
        enterDghOtp(otp, if (Backend.get().lastOtp("ravi.kumar") == "000000") "111111" else "000000")
        waitUntil { alertText() != null }
        assertEquals("The OTP entered is incorrect. Please enter the correct OTP.", alertText())
        // A rejected OTP must leave no service request behind.
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    @Test
    fun extendRevivalPeriodRaisesAServiceRequest() {
        val main = loginToHome("asha.verma", "Asha@123")
        val extend = NomineeNriJobTest.openFromHub<ExtendRevivalPeriodFragment>(main, R.string.my_services, R.string.extend_your_revival_period).requireView()
        assertEquals("0450000102", extend.findViewById<TextView>(R.id.selectPolicy).text.toString())
        assertFalse(extend.findViewById<View>(R.id.button_revival_submit).isEnabled) // until the disclaimer is accepted
        extend.findViewById<CheckBox>(R.id.agreeCB).performClick()
        extend.findViewById<View>(R.id.button_revival_submit).performClick()
        waitUntil { alertText() != null }
        // single() holds because the backend was reset and this flow raises only one request.
        val sr = Backend.get().serviceRequests().single()
        assertEquals(listOf("Revival Period Extension", "0450000102", "REVIVE"), listOf(sr["type"].asString, sr["policy_no"].asString, sr["request"].asJsonObject["disclaimerFlag"].asString))
        assertTrue(alertText()!!.contains(sr["sr_no"].asString))
    }
}
