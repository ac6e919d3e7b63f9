/*
 * Robolectric UI tests for the records screens: statement and certificate downloads,
 * service-request search and timeline, claim tracking from the login screen, notifications, the
 * emailed request form, and document upload for a FATCA update and a policy revival. The
 * navigation helpers work on the fragment in the nav host. tap searches every RecyclerView on that
 * screen and binds each adapter position into a fresh holder, so rows can be matched without being
 * laid out. choose drives a dropdown field through its item listener, and v reads a view of the
 * top screen. File picking is simulated by writing a file, exposing it through the FileProvider,
 * registering its stream with the shadow content resolver, and delivering the uri through
 * onActivityResult. The default locale is saved and restored around each test because the upload
 * test changes it.
 */
package bajaj.customer.screens

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.RadioGroup
import androidx.core.content.FileProvider
import bajaj.customer.screens.LoginJobTest.Companion.loginWith
import bajaj.customer.screens.LoginJobTest.Companion.openHome
import bajaj.customer.screens.documentUpload.view.fragment.DocumentUploadFragment
import bajaj.customer.screens.login.view.activities.CustomerIDSelectionActivity
import bajaj.customer.screens.revival.view.fragment.RevivalFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import pojo.SubmitRevivalDGHResponseReq
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitForStart
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.claims.view.fragment.ClaimStatusFragment
import bajaj.customer.screens.claims.view.fragment.TrackYourClaimsFragment
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.notifications.view.fragments.NotificationsFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestHistoryFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestHistoryHomeFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestListFragment
import bajaj.customer.screens.utils.ViewPDFActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.PreviewFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.UploadInstructionsFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Statements, service-request history, notifications, documents and claims, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class RecordsJobTest {

    /**
     * Captured when the test instance is built, before any test changes the locale. It is restored
     * after each test so the German locale set by the upload test does not reach later tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Before
    fun backend() {
        // Resets the backend before each test, so checks such as serviceRequests().last() see only
        // the requests made by that test.
        Backend.start().reset()
    }

    /**
     * The cast holds only for FragmentActivity hosts; any other activity throws ClassCastException
     * here.
     */
    private fun Activity.screen(): Fragment? =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Clicks the row showing the text (or its view of the given id) in any list on screen, as the list's adapter binds it. */
    private fun Activity.tap(text: String, id: Int? = null) {
        // Collects every RecyclerView under the starting view, depth first, so rows of nested
        // lists are searched as well.
        val lists = mutableListOf<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        // Searches the top fragment's view, or the whole window when the nav host has no fragment
        // yet.
        walk(screen()?.view ?: window.decorView)
        for (rv in lists) {
            val a = rv.adapter ?: continue
            // Binding every adapter position into a new holder reaches rows that were never laid
            // out. Because the clicked views are detached, the click takes effect only through
            // listeners the adapter sets while binding.
            for (i in 0 until a.itemCount) {
                val h = a.createViewHolder(rv, a.getItemViewType(i))
                a.bindViewHolder(h, i)
                // With an id, the view of that id in the row is clicked. Otherwise the first view
                // with a click listener, or else the row itself. The first match in walk order
                // wins.
                if (texts(h.itemView).any { it.contains(text) }) { (id?.let { h.itemView.findViewById(it) } ?: clickable(h.itemView) ?: h.itemView).performClick(); return }
            }
        }
        // Reached only when no bound row of any list contains the text.
        throw AssertionError("no row '$text' on screen")
    }

    /** The row's view that takes the click: the row itself or its first part with a click listener. */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Picks an entry of a dropdown field as its popup does: the text is replaced, then the item click runs. */
    private fun Activity.choose(id: Int, item: String) {
        val field = v<android.widget.AutoCompleteTextView>(id)
        // Waits until the adapter holds an entry whose toString equals the item exactly, since
        // dropdown entries can load after the screen appears.
        waitUntil { field.adapter != null && (0 until field.adapter.count).any { field.adapter.getItem(it).toString() == item } }
        val at = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == item }
        // Passing false to setText skips filtering, so the popup does not open before the click is
        // delivered.
        field.setText(item, false)
        // A throwaway ListView that carries the adapter stands in as the parent, for listeners
        // that read the item through it. The position and the id are both the entry's index.
        field.onItemClickListener.onItemClick(android.widget.ListView(this).apply { adapter = field.adapter }, null, at, at.toLong())
    }

    private fun Activity.okDialog() {
        // Clicks OK on the most recently shown dialog that is still showing. This throws
        // NoSuchElementException if none is showing.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.btnOK).performClick()
        // Idling the main looper runs the work posted by the OK click before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when the field shows no error.
     */
    private fun Activity.error(id: Int) = v<TextInputLayout>(id).error?.toString()

    /** A view of the screen on top (NavUtil adds screens over home, which keeps its views). */
    private fun <T : View> Activity.v(id: Int): T = screen()!!.requireView().findViewById<T>(id)

    /** Asha, with the media reads that saving a PDF asks for, opens a statements item from home. */
    private fun openStatements(item: Int): MainActivity {
        // Grants the media reads before login, so saving a PDF later does not stop at a permission
        // request.
        grantMediaReads()
        val main = loginToHome("asha.verma", "Asha@123")
        // The statements item is found on home by its label through tap.
        main.tap(main.getString(item))
        waitUntil { main.screen() is MyStatementFragment }
        return main
    }

    /**
     * Downloads the account statement, checks the request, alert and saved PDF, then opens the
     * file through the snackbar.
     */
    @Test
    fun accountStatementIsSavedAndOpensInThePdfViewer() {
        val main = openStatements(R.string.account_statement)
        // the ULIP policy is the only one with an account statement, so it stands chosen
        assertEquals("0450000101", main.v<TextView>(R.id.selectPolicy).text.toString())
        // Downloading raises a service request and shows an alert that ends with its number.
        main.v<View>(R.id.buttonDownload).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        assertEquals("0450000101", sr.get("policy_no").asString)
        assertTrue(alertText()!!.endsWith("Sr No.: " + sr.get("sr_no").asString))
        val pdf = File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
        // The saved file must be a PDF that names the policy.
        assertTrue(pdf.readText().startsWith("%PDF") && pdf.readText().contains("0450000101"))
        // no PDF app on the device: the app's own viewer opens the saved file
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        // Dismissing the alert lets the snackbar with the open action appear.
        main.okDialog()
        waitUntil { main.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // The started activity must be the app's own ViewPDFActivity, because no other activity
        // resolves the PDF intent.
        assertEquals(ViewPDFActivity::class.java.name, waitForStart(main).component!!.className)
    }

    /**
     * Picks the consolidated certificate entry in the policy dropdown and checks the download
     * request it raises.
     */
    @Test
    fun consolidatedPremiumPaidCertificateIsDownloadedForTheCustomer() {
        val main = openStatements(R.string.premium_paid_certificate)
        main.choose(R.id.selectPolicy, main.getString(R.string.consolidate_it_certificate))
        val download = main.v<View>(R.id.buttonDownload)
        // The download button must be enabled once the consolidated entry is chosen.
        assertTrue(download.isEnabled)
        download.performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        val req = sr.getAsJsonObject("request")
        // The request carries the DOWNLOAD_CONSO communication name and the customer's cp_id.
        assertEquals("DOWNLOAD_CONSO", req.get("communicationName").asString)
        assertEquals("1000245", req.get("cp_id").asString)
        assertTrue(alertText()!!, alertText()!!.endsWith("Sr No.: " + sr.get("sr_no").asString))
    }

    /**
     * Searches history by a service-request number, opens its single result, and checks that the
     * timeline heads with the closed step and offers no letter.
     */
    @Test
    fun serviceRequestFoundByNumberShowsItsTimeline() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.tap(main.getString(R.string.service_request_history))
        waitUntil { main.screen() is ServiceRequestHistoryHomeFragment }
        main.v<EditText>(R.id.srNumberET).setText("2400051")
        main.v<View>(R.id.buttonSRHProceed).performClick()
        waitUntil { main.screen() is ServiceRequestListFragment }
        // Waits for a non-empty list first, then asserts that the number search returns exactly
        // one request.
        waitUntil { (main.v<RecyclerView>(R.id.srHistoryListRecycler).adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, main.v<RecyclerView>(R.id.srHistoryListRecycler).adapter!!.itemCount)
        main.tap("2400051")
        waitUntil { main.screen() is ServiceRequestHistoryFragment }
        val shown = texts(main.v<View>(R.id.mainLayout))
        // Both steps are matched ignoring case, anywhere in the timeline's texts.
        assertTrue(shown.toString(), shown.any { it.contains("Request registered", true) } && shown.any { it.contains("Closed", true) })
        // the trail comes oldest first; the newest step heads the timeline as the current one
        val first = main.v<android.view.ViewGroup>(R.id.mainLayout).getChildAt(0)
        assertTrue(first.findViewById<TextView>(R.id.stepHeading).text.toString().contains("Closed", true))
        assertFalse(main.v<View>(R.id.btnSubmit).isShown) // a closed request has no letter to download
    }

    /**
     * Searches by policy and date range, opens a processed request and downloads its letter.
     */
    @Test
    fun processedRequestFoundByPolicyAndDatesGivesItsLetter() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.tap(main.getString(R.string.service_request_history))
        waitUntil { main.screen() is ServiceRequestHistoryHomeFragment }
        main.v<EditText>(R.id.selectPolicy).setText("0450000102")
        main.v<EditText>(R.id.fromDateTV).setText("01/09/2026")
        main.v<EditText>(R.id.toDateTV).setText("30/09/2026")
        main.v<View>(R.id.buttonSRHProceed).performClick()
        waitUntil { main.screen() is ServiceRequestListFragment }
        waitUntil { (main.v<RecyclerView>(R.id.srHistoryListRecycler).adapter?.itemCount ?: 0) > 0 }
        // The row is found by its request number among the search results.
        main.tap("2400063")
        waitUntil { main.screen() is ServiceRequestHistoryFragment }
        val letter = main.v<View>(R.id.btnSubmit)
        assertTrue(letter.isShown)
        letter.performClick()
        // Waits for the file to exist before reading it, and for it to hold this request's
        // endorsement text, so a file already at that path is not taken for the letter.
        waitUntil { File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD).let { it.isFile && it.readText().contains("Endorsement for policy 0450000102, SR 2400063") } }
    }

    /**
     * Submits the search form step by step and checks which field each submit asks for.
     */
    @Test
    fun serviceRequestSearchAsksForTheMissingField() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.tap(main.getString(R.string.service_request_history))
        waitUntil { main.screen() is ServiceRequestHistoryHomeFragment }
        val proceed = main.v<View>(R.id.buttonSRHProceed)
        proceed.performClick()
        // With nothing entered, the form asks for the service-request number.
        assertEquals(main.getString(R.string.please_enter) + " " + main.getString(R.string.service_request_number), main.error(R.id.srNumberTIL))
        main.v<EditText>(R.id.selectPolicy).setText("0450000101")
        proceed.performClick()
        // Once a policy is given, the number is no longer required and the start date is asked for
        // instead.
        assertEquals(main.getString(R.string.please_select) + " " + main.getString(R.string.request_date_from), main.error(R.id.fromDateLayout))
        main.v<EditText>(R.id.fromDateTV).setText("01/09/2026")
        proceed.performClick()
        // With a start date, the form asks for the end date.
        assertEquals(main.getString(R.string.please_select) + " " + main.getString(R.string.request_date_to), main.error(R.id.toDateLayout))
        // Every refused submit leaves the search screen in place.
        assertTrue(main.screen() is ServiceRequestHistoryHomeFragment)
    }

    /**
     * Tracks a claim from the login screen's claim centre without signing in, then rebuilds the
     * screens.
     */
    @Test
    fun claimIsTrackedByPolicyAndNotificationNumber() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.claimCenterTV).performClick()
        // The intent started by the login activity is used to build MainActivity, the way the app
        // itself would start it.
        val host = Robolectric.buildActivity(MainActivity::class.java, waitForStart(login)).setup()
        val main = host.get()
        main.tap(main.getString(R.string.track_your_claims))
        waitUntil { main.screen() is TrackYourClaimsFragment }
        main.v<EditText>(R.id.etPolicyNo).setText("0450000102")
        main.v<EditText>(R.id.etNotificationNo).setText("CLN2026110045")
        main.v<View>(R.id.buttonTrackClaim).performClick()
        waitUntil { main.screen() is ClaimStatusFragment }
        // Reads the whole window, so texts from any view on screen count.
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), listOf("Claim Intimated", "Documents Received", "Under Assessment").all { s -> shown.any { it.contains(s, true) } })
        assertTrue(shown.toString(), shown.any { it.contains("25/11/2026, 04:05 PM", true) }) // Under Assessment, at 16:05, on the twelve-hour clock
        // Runs last, so the test fails if rebuilding the claim screens throws.
        host.recreate() // turning the phone rebuilds the shown screens
    }

    /**
     * Walks the claim form's validation and then tracks the claim by birth date instead of
     * notification number.
     */
    @Test
    fun claimTrackingAsksForPolicyThenNotificationNumberOrBirthDateWhichThePickerGives() {
        val login = StartTest.startLogin()
        login.findViewById<View>(R.id.claimCenterTV).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStart(login)).setup().get()
        main.tap(main.getString(R.string.track_your_claims))
        waitUntil { main.screen() is TrackYourClaimsFragment }
        val track = main.v<View>(R.id.buttonTrackClaim)
        track.performClick()
        // With nothing entered, only the policy number is asked for.
        assertEquals(main.getString(R.string.please_enter) + " " + main.getString(R.string.policy_number), main.error(R.id.tilPolicyNo))
        main.v<EditText>(R.id.etPolicyNo).setText("0450000102")
        track.performClick()
        // With a policy given, both the notification number and the birth date are flagged at
        // once, since either one lets the claim be tracked.
        assertEquals(main.getString(R.string.please_enter) + " " + main.getString(R.string.notification_number), main.error(R.id.tilNotificationNo))
        assertEquals(main.getString(R.string.please_select) + " " + main.getString(R.string.date_of_birth), main.error(R.id.dobLayout))
        assertTrue(main.screen() is TrackYourClaimsFragment)
        // Month index 4 shows as 05, because the picker counts months from zero.
        NomineeNriJobTest.date(main.screen()!!.requireView(), R.id.dobTV, 1985, 4, 12) // the insured's birth date
        assertEquals("12/05/1985", main.v<EditText>(R.id.dobTV).text.toString())
        // A birth date without a notification number is enough to reach the claim status.
        track.performClick()
        waitUntil { main.screen() is ClaimStatusFragment }
        assertTrue(texts(main.window.decorView).any { it.contains("Under Assessment", true) })
    }

    /**
     * Opens a due-premium notification from the bell, checks that the badge drops by one and the
     * backend marks it read, then pays from its dialog.
     */
    @Test
    fun readingANotificationLowersTheBadgeAndItsPremiumIsPaid() {
        val main = loginToHome("asha.verma", "Asha@123")
        val badge = main.findViewById<TextView>(R.id.notificationsCount)
        waitUntil { badge.text.isNotBlank() }
        // The badge text is parsed as an Int, which throws if it is not a number.
        val unread = badge.text.toString().toInt()
        main.findViewById<View>(R.id.rlNotification).performClick() // the bell
        // Waits until the notifications screen is on top and its list has items before tapping
        // one.
        waitUntil { main.screen() is NotificationsFragment && (main.v<RecyclerView>(R.id.notificationsRecycler).adapter?.itemCount ?: 0) > 0 }
        main.tap("Premium of Rs. 25,000 for policy 0450000102 is due.")
        // The badge must fall by exactly one after a single notification is opened.
        waitUntil { badge.text.toString() == (unread - 1).toString() }
        val asha = Backend.get().state().getAsJsonArray("customers")[0].asJsonObject
        // The first notification of the first customer record now has status R.
        assertEquals("R", asha.getAsJsonArray("notifications")[0].asJsonObject.get("status").asString)
        // The opened notification's dialog has a pay button that leads to the premium payment
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPayPremium).performClick()
        waitUntil { main.screen() is PayURPremiumOrRevivalFragment }
    }

    /**
     * Emails the service-request form for a chosen policy and expects the alert to name the
     * request's number.
     */
    @Test
    fun serviceRequestFormIsEmailedWithItsSrNumber() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.tap(main.getString(R.string.service_request_form))
        // The request form opens on the same statements screen type.
        waitUntil { main.screen() is MyStatementFragment }
        main.choose(R.id.selectPolicy, "0450000102")
        main.v<View>(R.id.buttonEmail).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().last()
        assertEquals("0450000102", sr.get("policy_no").asString)
        // The alert must state the request number followed by a full stop.
        assertTrue(alertText()!!, alertText()!!.contains("SR number " + sr.get("sr_no").asString + "."))
    }

    /** Grants the media reads that saving or picking a file asks for. */
    private fun grantMediaReads() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

    /** Taps a request's document card and, in the upload dialog it opens, the gallery (the picker starts). */
    private fun MainActivity.openUpload(form: Fragment, card: String): UploadInstructionsFragment {
        // Grants the media reads first, so picking a file does not stop at a permission request.
        grantMediaReads()
        // Registers the pdf and txt mappings on the shadow MimeTypeMap, so types looked up from
        // file extensions resolve under test.
        listOf("pdf" to "application/pdf", "txt" to "text/plain").forEach { (e, t) -> shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(e, t) }
        // The document cards list must have its adapter before tap can bind its rows.
        waitUntil { form.requireView().findViewById<RecyclerView>(R.id.rvDocs).adapter != null }
        tap(card)
        // Idling commits the upload dialog fragment, so the lookup by tag below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val upload = form.childFragmentManager.findFragmentByTag("UploadInstructionsFragment") as UploadInstructionsFragment
        upload.requireView().findViewById<View>(R.id.iv_pick_from_gallery).performClick()
        // The gallery click starts a GET_CONTENT picker, which the test consumes here and answers
        // through pick.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(this).nextStartedActivity.action)
        return upload
    }

    /** The picker's answer: the file, as a content uri the app queries for its size and type and reads. */
    private fun pick(upload: UploadInstructionsFragment, name: String, bytes: ByteArray) {
        // Writes the bytes under the app's files directory, where the FileProvider can expose
        // them.
        val file = File(upload.requireContext().filesDir, name).apply { writeBytes(bytes) }
        // The authority must match a declared provider, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(upload.requireContext(), "bajaj.customer.screens.fileprovider", file)
        // Makes content-resolver reads of this uri return the file's bytes.
        shadowOf(upload.requireActivity().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Delivers the uri to the fragment directly, as if the picker had returned it.
        upload.onActivityResult(1000, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends the previewed pages on (through the OCR check) to the request screen. */
    private fun proceedFromPreview(form: Fragment) {
        // single() requires exactly one preview fragment among the form's children.
        form.childFragmentManager.fragments.single { it is PreviewFragment }.requireView().findViewById<View>(R.id.btn_proceed).performClick()
    }

    /**
     * Picks an oversized file and an unsupported type, both refused by toast, then a small PDF
     * that is previewed and passed on to the FATCA form.
     */
    @Test
    fun documentPickedForARequestIsPreviewedWithinTheSizeAndTypeLimits() {
        val main = loginToHome("asha.verma", "Asha@123")
        val fatca = NomineeNriJobTest.openFromHub<FATCAUpdateFragment>(main, R.string.update_personal_details, R.string.fatca_updation)
        val upload = main.openUpload(fatca, "Passport")
        Locale.setDefault(Locale.GERMANY) // a device whose locale writes decimals with a comma
        // 6 × 1024 × 1024 bytes exceeds the limit. The expected text computes the MB figure by
        // integer division of the constant by 1024 and keeps two spaces before it.
        pick(upload, "big.pdf", ByteArray(6 * 1024 * 1024))
        assertEquals("Document size exceeds the allowed limit of  ${AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE / 1024} MB", ShadowToast.getTextOfLatestToast())
        // A text file fits the size limit but is refused for its type.
        pick(upload, "notes.txt", "notes".toByteArray())
        assertEquals("Document type not supported", ShadowToast.getTextOfLatestToast())
        pick(upload, "passport.pdf", "%PDF-1.4 passport".toByteArray())
        // The accepted PDF becomes the single page held in the shared document details.
        val page = LADocsList.documentImageDetails.documentList!!.single()
        assertEquals("pdf", page.documentFormat)
        // Flag 0 is Base64.DEFAULT. Decoding must give back the exact bytes that were picked.
        assertEquals("%PDF-1.4 passport", String(Base64.decode(page.documentPageBase64Str, 0)))
        proceedFromPreview(fatca)
        // Waits until the form has stored one page under the Passport card.
        waitUntil { fatca.imageMap["Passport"]?.size == 1 }
    }

    /**
     * Prepares a lapsed policy that needs a declaration form, revives it, uploads the declaration
     * and checks that the summary's request carries the file.
     */
    @Test
    fun revivalDeclarationIsUploadedThenSummarised() {
        // Ravi's lapsed policy, held as a non-OPUS one lapsed two months ago: no health questions, the declaration form is asked for
        Backend.get().state().getAsJsonArray("policies").map { it.asJsonObject }.single { it["policy_no"].asString == "0450000202" }.apply {
            // Marks the policy as not OPUS so that, as the comment above states, no health
            // questions are asked.
            addProperty("is_opus_policy", "N")
            // 60 × 86,400,000 ms = 5,184,000,000 ms, more than Int can hold. The L suffix keeps
            // the product a Long.
            addProperty("next_due_date", SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() - 60 * 86_400_000L)))
        }
        // This customer has two ids, so login leads to the id chooser. It is built from the intent
        // that login started.
        val chooser = Robolectric.buildActivity(CustomerIDSelectionActivity::class.java, waitForStart(loginWith("ravi.kumar", "Ravi#2024"))).setup().get()
        // Index 1 chooses the second customer id, the one that holds policy 0450000202.
        chooser.findViewById<RadioGroup>(R.id.radioGroupCustomerID).getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.buttonProceed).performClick()
        // Opens home from the chooser's started intent, expecting the policy 0450000202 there.
        val main = openHome(waitForStart(chooser), "0450000202")
        main.findViewById<View>(R.id.payYourPremiumButtonTV).performClick()
        // The safe cast keeps the poll from throwing while another fragment is still on top.
        waitUntil { (main.screen() as? PayURPremiumOrRevivalFragment)?.binding?.buttonProceed?.visibility == View.VISIBLE }
        // Clicks that row's check box, which selects the lapsed policy for payment.
        main.tap("0450000202", R.id.checkBoxPolicyList)
        (main.screen() as PayURPremiumOrRevivalFragment).binding.buttonProceed.performClick()
        waitUntil { main.screen() is RevivalFragment }
        // Reviving the policy leads to the document upload screen.
        main.v<View>(R.id.buttonRevivePolicy).performClick()
        waitUntil { main.screen() is DocumentUploadFragment }
        val docs = main.screen()!!
        // Picks the declaration PDF for the card labelled Health Declaration.
        pick(main.openUpload(docs, "Health Declaration"), "declaration.pdf", "%PDF-1.4 declaration".toByteArray())
        proceedFromPreview(docs)
        // The upload screen records the page in imageMap only after the preview is accepted.
        waitUntil { (docs as DocumentUploadFragment).imageMap.isNotEmpty() }
        main.v<View>(R.id.buttonProceed).performClick()
        waitUntil { main.screen() is SummaryFragment }
        // The summary's request must be the revival type and carry exactly one supporting
        // document.
        val doc = ((main.screen() as SummaryFragment).newList as SubmitRevivalDGHResponseReq).supportingDocumentList!!.single()
        // The document content decodes back to the bytes that were picked.
        assertEquals("%PDF-1.4 declaration", String(Base64.decode(doc.docContent, 0)))
    }
}
