/*
 * Robolectric UI tests that drive the app from login through policy details, premium payment,
 * receipt download, auto-pay mandate registration, mandate date change and payment-frequency
 * change. Every test starts from a reset backend and logs in through helpers shared with other
 * test classes. It then moves between screens by clicking real views and polls with waitUntil,
 * because fragments and their data arrive asynchronously. Payment and mandate pages are started
 * activities whose intent data carries the page URL. The tests read that URL, act on it, and hand
 * RESULT_OK back to stand for the customer returning. Assertions check both the texts on screen
 * and the records left in the backend state and its service-request list.
 */
package bajaj.customer.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import backend.MandateApi
import bajaj.customer.screens.FundJobTest.Companion.open
import bajaj.customer.screens.FundJobTest.Companion.pick
import bajaj.customer.screens.FundJobTest.Companion.row
import bajaj.customer.screens.FundJobTest.Companion.top
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.waitForStart
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.loginChoosingId
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.home.view.fragment.HomeFragment
import bajaj.customer.screens.myPolicies.view.fragment.MyPolicyDetailsFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My policies and the payment jobs, from login on, as a user goes. */
@RunWith(RobolectricTestRunner::class)
class PolicyPaymentJobTest {

    /**
     * Runs before each test so every test begins with the same backend records and an empty
     * service-request list. Assertions such as single() and isEmpty() on serviceRequests() depend
     * on this reset.
     */
    @Before
    fun backend() {
        Backend.start().reset()
    }

    /**
     * Returns the fragment currently in the nav host container, or null until navigation has
     * placed one. Callers therefore wait for a type check before using it with !!.
     */
    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Clicks the row of a recycler whose texts hold the given text. */
    private fun RecyclerView.clickRow(text: String) {
        // A RecyclerView creates child views only after measure and layout. The tall 4000 px frame
        // lets every row of a short list be laid out so getChildAt can reach it. A row that would
        // fall below that height has no child view, and first() would then throw
        // NoSuchElementException.
        measure(0, 0); layout(0, 0, 1080, 4000)
        // Takes the first laid-out row whose descendant texts contain the text. The match is on a
        // substring, so a short text also matches any longer text that includes it.
        val row = (0 until childCount).map { getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
        (row.findViewById<View>(R.id.policyCardLayout) ?: row).performClick()
    }

    /**
     * Opens a policy card from the home list, checks the details screen, then follows its
     * pay-premium quick link and expects only that policy to be preselected for payment.
     */
    @Test
    fun aPolicysDetailsShowItsFundsNomineesAndBanksAndItsPayLinkPreselectsIt() {
        val main = loginToHome("asha.verma", "Asha@123")
        val cards = main.findViewById<RecyclerView>(R.id.dashboardPoliciesListRecycler)
        assertTrue(texts(cards).toString(), texts(cards).contains("\u20B9 25,562")) // a card shows premium_GST, the premium with its GST
        cards.clickRow("0450000101")
        // Navigation is asynchronous, so the test polls until the details fragment is in the host
        // before reading its view.
        waitUntil { main.screen() is MyPolicyDetailsFragment }
        val details = main.screen()!!.requireView()
        // The fund and nominee texts fill in after the screen appears. Waiting for them first
        // keeps the following assertion from reading a half-loaded view.
        waitUntil { texts(details).containsAll(listOf("Equity Growth Fund", "Rahul Verma")) }
        assertTrue(texts(details).containsAll(listOf("Goal Assure Plus", "0450000101", "HDFC Bank", "Asha Verma")))
        // The quick link is found by its localized label rather than by its position in the list.
        details.findViewById<RecyclerView>(R.id.quickLinkRecycler).clickRow(main.getString(R.string.pay_premium))
        waitUntil { main.screen() is PayURPremiumOrRevivalFragment }
        val pay = main.screen() as PayURPremiumOrRevivalFragment
        // The proceed button turning visible marks the pay screen as loaded with its policy lists.
        // Only then are the selected items read.
        waitUntil { pay.binding.buttonProceed.visibility == View.VISIBLE }
        // Exactly one selected entry shows that arriving through the link selects this policy and
        // no other due one.
        assertEquals(listOf("0450000101"), pay.revivalPoliciesListAdapter.selectedItems.map { it.policy_number })
    }

    /** Pays the due policies (0450000102 unless given) from home's pay button through one payment link; returns the link's state. */
    private fun payDuePolicy(main: MainActivity, policies: List<String> = listOf("0450000102")): JsonObject {
        // Starts from the home pay button, so main must be showing home with that view present.
        main.findViewById<View>(R.id.payYourPremiumButtonTV).performClick()
        waitUntil { main.screen() is PayURPremiumOrRevivalFragment }
        val pay = main.screen() as PayURPremiumOrRevivalFragment
        waitUntil { pay.binding.buttonProceed.visibility == View.VISIBLE }
        val list = pay.binding.nonRegisteredPoliciesRecycler
        // The list is laid out again for each policy, so each row is looked up in the list as it
        // stands after the previous check-box click.
        for (p in policies) {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            row(list, p).findViewById<View>(R.id.checkBoxPolicyList).performClick()
        }
        // Proceed opens the payment link. waitForStart returns the next started activity's intent,
        // and that intent's data is the link URL.
        pay.binding.buttonProceed.performClick()
        val tab = waitForStart(main)
        // The link id is whatever follows the fixed prefix. Without that prefix, substringAfter
        // returns the whole URL and the lookup at the end yields null.
        val linkId = tab.data.toString().substringAfter("https://pay.example/link/")
        shadowOf(main).receiveResult(tab, Activity.RESULT_OK, null) // the customer comes back from the payment page
        waitUntil { main.screen() is PaySuccessOrFailureFragment }
        // The result screen fills its texts after loading, so the helper waits for policy
        // 0450000102 to appear. It waits for that number whatever list is passed, so callers must
        // include that policy.
        waitUntil { texts(main.screen()!!.requireView()).any { it.contains("0450000102") } }
        // Reads the link record by its id after payment, so callers can check its amount, policies
        // and status.
        return Backend.get().state().getAsJsonObject("payment_links").getAsJsonObject(linkId)
    }

    /**
     * Pays the default due policy, checks the paid link, then leaves the receipt through the
     * feedback dialog and expects a Feedback request and a live session.
     */
    @Test
    fun payRenewalPremiumOpensThePaymentLinkAndShowsTheReceipt() {
        val main = loginToHome("asha.verma", "Asha@123")
        val link = payDuePolicy(main)
        // The amount is the premium with GST as a two-decimal string, the same figure the home
        // card shows as 25,562.
        assertEquals("25562.00", link.get("amount").asString)
        // policies is compared as its JSON text, so both the order and the quoting of the numbers
        // matter.
        assertEquals("[\"0450000102\"]", link.get("policies").toString())
        assertEquals("Paid", link.get("status").asString)
        // Home on the receipt asks for feedback; a rated one is sent and the customer goes home, still signed in
        main.screen()!!.requireView().findViewById<View>(R.id.buttonProcess).performClick()
        // The dialog is recognised by its submit button, because another dialog may be the latest
        // one shown before the feedback dialog appears.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonSubmitFeedback) != null }
        val feedback = ShadowDialog.getLatestDialog()
        val smileys = feedback.findViewById<RecyclerView>(R.id.dynamicStarRatingsRV)
        // The smiley list is laid out so its items exist as children. Index 4 clicks the fifth
        // one.
        smileys.measure(0, 0); smileys.layout(0, 0, 1080, 400)
        smileys.getChildAt(4).performClick()
        feedback.findViewById<View>(R.id.buttonSubmitFeedback).performClick()
        waitUntil { main.screen() is HomeFragment }
        // One request, of type Feedback, shows that the rating was sent and that no other request
        // was raised along the way.
        assertEquals(listOf("Feedback"), Backend.get().serviceRequests().map { it.get("type").asString })
        // The activity not finishing shows that going home kept it, and the signed-in session with
        // it.
        assertFalse(main.isFinishing)
    }

    /**
     * Pays two policies in one link, then downloads the receipt of only one of them and checks
     * that the PDF carries that policy's own premium and opens as a PDF.
     */
    @Test
    fun eachPolicysReceiptOfAPaymentDownloadsAsAPdfWithItsOwnPremiumAndOpens() {
        val main = loginToHome("asha.verma", "Asha@123")
        // The link total covers both policies. The receipt checked below must show 0450000102's
        // own 25562.00 and not this total.
        assertEquals("75562.00", payDuePolicy(main, listOf("0450000101", "0450000102")).get("amount").asString)
        val receipts = main.screen()!!.requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler)
        receipts.measure(0, 0); receipts.layout(0, 0, 1080, 4000)
        // The first download from a receipt row triggers the permission request before any file is
        // written.
        row(receipts, "0450000102").findViewById<View>(R.id.downloadReceiptIcon).performClick()
        // the first download asks for the media permissions; the receipt is saved once the user grants them
        val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Waits until the activity has asked for exactly these three permissions in this order,
        // because the list comparison is order-sensitive.
        waitUntil { shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList() == media.toList() }
        // Granting on the application shadow does not notify the activity. The result callback is
        // therefore called directly below, with one PERMISSION_GRANTED for each of the three
        // requested permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, media, IntArray(3) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        // The snackbar action appears only once the PDF is saved, so it marks the end of the
        // download.
        waitUntil { main.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        val pdf = File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD).readText()
        // The receipt number varies, hence R followed by digits. The amount must be this policy's
        // own premium.
        assertTrue(pdf, pdf.startsWith("%PDF") && Regex("Premium receipt R\\d+ - policy 0450000102 - Rs. 25562.00 paid").containsMatchIn(pdf))
        // For a day in month 3 of year Y the expected value is (Y-1)-Y. For a day in month 4 or
        // later it is Y-(Y+1).
        val today = java.time.LocalDate.now()
        val fy = if (today.monthValue > 3) today.year else today.year - 1 // a financial year runs from April to March
        // The last service request is the receipt download, and its request body carries the
        // financial-year string.
        assertEquals("$fy-${fy + 1}", Backend.get().serviceRequests().last().getAsJsonObject("request")["financeYear"].asString)
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val open = waitForStart(main)
        // Action and MIME type are compared as one pair, so a failure reports both.
        assertEquals(Intent.ACTION_VIEW to "application/pdf", open.action to open.type)
    }

    /**
     * Registers the one unregistered policy for auto-pay through its mandate page and checks that
     * the backend then holds an active mandate for it.
     */
    @Test
    fun autoPayRegistersTheDuePolicyThroughItsPaymentLink() {
        val main = loginToHome("asha.verma", "Asha@123")
        // Follows a hub item and then its sub item, both found by their labels.
        open(main, R.string.manage_policy_finances, R.string.auto_payment_registration)
        val auto = top<AutoPaymentRegistrationFragment>(main)
        val unregistered = auto.requireView().findViewById<RecyclerView>(R.id.nonRegisteredPoliciesRecycler)
        // Waiting for exactly one unregistered policy ensures the list has loaded before the test
        // lays it out and clicks its only row.
        waitUntil { unregistered.adapter?.itemCount == 1 }
        unregistered.measure(0, 0); unregistered.layout(0, 0, 1080, 4000)
        unregistered.getChildAt(0).findViewById<View>(R.id.checkBoxPolicyList).performClick()
        auto.requireView().findViewById<View>(R.id.buttonRegister).performClick()
        // The page URL must match exactly, including the policy query, before the test acts on the
        // page.
        main.throughTab { page ->
            assertEquals("https://pay.example/autopay?policy=0450000102", page)
            // The signing call gets the page URL while the tab is still open. throughTab returns
            // RESULT_OK to the app only after this lambda finishes.
            MandateApi.sign(page)
        }
        // Success is shown as an alert carrying the mandate_success text, polled until it appears.
        waitUntil { alertText() == main.getString(R.string.mandate_success) }
        // Finds the policy's backend record by its number to check the status and preferred date
        // that registration stored.
        val policy = Backend.get().state().getAsJsonArray("policies").map { it.asJsonObject }.first { it.get("policy_no").asString == "0450000102" }
        assertEquals("Active" to "10", policy.get("auto_status").asString to policy.getAsJsonObject("mandate").get("preferred_date").asString)
    }

    /**
     * Drives the modify-date dialog of a registered mandate through its two refusals, then an
     * accepted new day that becomes a service request.
     */
    @Test
    fun theDebitDateOfAMandateChangesToAChosenNewDay() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.auto_payment_registration)
        val registered = top<AutoPaymentRegistrationFragment>(main).requireView().findViewById<RecyclerView>(R.id.registeredPoliciesRecycler)
        // Waits until the registered list holds its single policy before laying it out.
        waitUntil { registered.adapter?.itemCount == 1 }
        registered.measure(0, 0); registered.layout(0, 0, 1080, 4000)
        row(registered, "0450000101").findViewById<View>(R.id.buttonModify).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.selectPrefDate) != null }
        val dates = ShadowDialog.getLatestDialog()
        // The lambda re-reads the error on each call, so it reports the message left by the latest
        // submit.
        val error = { dates.findViewById<TextInputLayout>(R.id.alertDropdownHeading).error.toString() }
        dates.findViewById<View>(R.id.dialogSubmitButton).performClick()
        // Submitting with nothing chosen must fail with a please-select message for the preferred
        // date.
        assertEquals(main.getString(R.string.please_select) + " " + main.getString(R.string.preferred_date), error())
        dates.findViewById<View>(R.id.yesRadio).performClick()
        pick(dates.findViewById(R.id.selectPrefDate), "15") // the mandate's debit day now: the policy's due day
        dates.findViewById<View>(R.id.dialogSubmitButton).performClick()
        // A day equal to the current debit day is refused in place with this message.
        assertEquals(main.getString(R.string.old_and_new_preferred_dates_cannot_be_same), error())
        // After the refusal the dialog stays open and no request reaches the backend.
        assertTrue(dates.isShowing && Backend.get().serviceRequests().isEmpty())
        // Day 20 differs from the current 15, so this submit passes the dialog's checks.
        pick(dates.findViewById(R.id.selectPrefDate), "20")
        dates.findViewById<View>(R.id.dialogSubmitButton).performClick()
        // The request is raised only after the summary is confirmed, so the test waits for that
        // step before looking for it.
        confirmOnceLoaded(main)
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        // single() also asserts that exactly one request was raised by the whole flow.
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Auto Pay Date Change" to "0450000101", sr.get("type").asString to sr.get("policy_no").asString)
        // The request records the new day as 20 and current_month_flag as N.
        assertEquals("20" to "N", sr.getAsJsonObject("request").let { it.get("day").asString to it.get("current_month_flag").asString })
        // The confirming alert must name the number of the request just created.
        waitUntil { alertText()?.contains(sr.get("sr_no").asString) == true }
    }

    /**
     * Switches a policy to yearly premiums paid by auto-pay. A mandate is signed first, and the
     * frequency request is recorded after that.
     */
    @Test
    fun frequencyChangeToYearlyByAutoPaySignsAMandateThenRecordsTheRequest() {
        val main = loginAsRavi()
        open(main, R.string.manage_policy_finances, R.string.payment_frequency_change)
        val form = top<PaymentFreqChangeFragment>(main)
        // The frequency list offers three choices for this policy. Waiting for the count ensures
        // the options have loaded before one is picked.
        waitUntil { form.binding.selectFrequency.adapter?.count == 3 }
        pick(form.binding.selectFrequency, "Yearly")
        // The modal premium is priced after a frequency is chosen. Waiting for it keeps the method
        // choice from running before the price exists.
        waitUntil { form.binding.modalPremAmtET.text.toString().isNotEmpty() }
        pick(form.binding.selectAutopaymentMethod, "Auto Pay")
        form.binding.submitPaymentFreqButton.performClick()
        // The summary is confirmed before the mandate tab opens.
        confirmOnceLoaded(main)
        main.throughTab { page ->
            assertTrue(page, page.contains("consumerId=0450000201") && page.endsWith("new_frequency=Yearly"))
            MandateApi.sign(page)
        }
        // The request is recorded only after the mandate is signed, so it is waited for after the
        // tab returns.
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Payment Frequency Change" to "0450000201", sr.get("type").asString to sr.get("policy_no").asString)
        // The request stores the new frequency and AUTOPAY as the new way of paying.
        assertEquals("Yearly" to "AUTOPAY", sr.getAsJsonObject("request").let { it.get("frequency").asString to it.get("new_mode_of_premium_payment").asString })
        waitUntil { alertText()?.contains(sr.get("sr_no").asString) == true }
    }

    /**
     * Checks three cases on the frequency form: submitting without a policy, pricing the only
     * other frequency for a yearly policy, and refusing an ECS-paid policy with an alert.
     */
    @Test
    fun frequencyChangeNeedsAPolicyPricesTheOtherFrequencyItsMethodCollectsAndRefusesAnEcsOne() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.payment_frequency_change)
        val form = top<PaymentFreqChangeFragment>(main)
        form.binding.submitPaymentFreqButton.performClick()
        // The policy-number label ends in *, which is stripped to build the expected error text.
        assertEquals(main.getString(R.string.please_select) + " " + main.getString(R.string.policy_number).removeSuffix("*"),
            form.binding.includePolicyEntry.tilPolicyNo.error.toString())
        pick(form.binding.includePolicyEntry.etPolicyNo, "0450000102") // yearly, paid in cash
        // A yearly policy is offered a single alternative, and the next line checks that it is
        // Half Yearly.
        waitUntil { form.binding.selectFrequency.adapter?.count == 1 }
        assertEquals("Half Yearly", form.binding.selectFrequency.adapter.getItem(0).toString())
        pick(form.binding.selectFrequency, "Half Yearly") // 25,000 a year, 2 % modal loading, in two
        waitUntil { form.binding.modalPremAmtET.text.toString().isNotEmpty() }
        // 25,000 × 1.02 = 25,500 a year, halved to 12,750 per instalment. endsWith leaves the
        // currency sign out of the check.
        assertTrue(form.binding.modalPremAmtET.text.toString(), form.binding.modalPremAmtET.text.toString().endsWith(" 12,750"))
        pick(form.binding.includePolicyEntry.etPolicyNo, "0450000101") // paid by ECS
        // The refusal arrives as an alert rather than as a field error, so the test polls for any
        // alert text.
        waitUntil { alertText() != null }
        assertTrue(alertText()!!, alertText()!!.startsWith("Policy 0450000101 is paid by ECS"))
    }

    /** Confirms the summary once its progress is gone (it takes in the request after its country list has loaded). */
    private fun confirmOnceLoaded(main: MainActivity) {
        // The summary counts as loaded once it is on top and no dialog, such as a progress one, is
        // still showing.
        waitUntil { top<Fragment>(main) is SummaryFragment && ShadowDialog.getShownDialogs().none { it.isShowing } }
        confirm(main)
    }

    /** Waits for the custom tab the screen opens, lets the customer act on its page, and closes it. */
    private fun MainActivity.throughTab(onPage: (String) -> Unit) {
        // A var is needed because the waitUntil lambda assigns the captured intent on each poll.
        var tab: ShadowActivity.IntentForResult? = null
        waitUntil { tab = shadowOf(this).nextStartedActivityForResult; tab?.intent?.data != null } // past any permission request
        // The page URL is handed to onPage before any result is returned, so an assertion there
        // fails before the app sees the customer return.
        onPage(tab!!.intent.data.toString())
        // RESULT_OK with no data stands for the customer closing the tab after acting on the page.
        shadowOf(this).receiveResult(tab!!.intent, Activity.RESULT_OK, null)
    }

    /** Ravi holds two customer ids: logs in and chooses the first (policy 0450000201). */
    private fun loginAsRavi(): MainActivity = loginChoosingId("ravi.kumar", "Ravi#2024", 0, "0450000201")

    /**
     * Empties the feedback questionnaire, pays, opens feedback, and expects no progress dialog to
     * be left showing.
     */
    @Test
    fun feedbackWithoutQuestionsLeavesNoProgressShowing() {
        // JsonObject.add replaces any existing member of that name, so login sees an empty
        // questionnaire.
        Backend.get().state().add("feedback_questions", com.google.gson.JsonArray()) // the questionnaire is empty today
        val main = loginToHome("asha.verma", "Asha@123")
        payDuePolicy(main)
        main.screen()!!.requireView().findViewById<View>(R.id.buttonProcess).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonSubmitFeedback) != null }
        // No showing dialog may contain a progress bar, even when there are no questions to ask.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.progressBar) != null })
    }
}
