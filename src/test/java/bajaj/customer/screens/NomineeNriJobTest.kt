/*
 * Robolectric tests that log a user in, reach a form through a hub list, fill it through its views
 * as a user would, and check the service request the fake backend records. Each test calls
 * loginToHome, then openFromHub or nominees to reach a fragment, then pick, fill and date to set
 * fields, then usually confirm on the summary screen, and finally reads
 * Backend.get().serviceRequests(). The forms share static state in LADocsList (the document
 * checklist and the upload result) and, in one test, AppConstants.ActionConstants.DOC_CATEGORY.
 * The set-up before each test writes that state, and the tear-down restores the default time zone
 * that one test changes. Steps that start asynchronous loading are followed by waitUntil before
 * the next step, because the companion helpers read adapters and dialogs as soon as they are
 * called.
 */
package bajaj.customer.screens

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import bajaj.customer.screens.nriCorner.view.fragments.NriServicesFragment
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.tap
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.nriCorner.view.fragments.FrequentlyAskedQuestionsFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.nomineeChange.view.fragment.EditNomineeNginFragment
import bajaj.customer.screens.nomineeChange.view.fragment.EditNomineeopusFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.summary.view.fragment.NomineeChangeSummaryFragment
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.android.material.textfield.TextInputLayout
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone

/** FATCA declaration and NRI services jobs, run as a user does from home. */
@RunWith(RobolectricTestRunner::class)
class NomineeNriJobTest {

    @Before
    fun backend() {
        // Runs before each test. The single() and isEmpty() checks on serviceRequests() in every
        // test rely on this reset, so that they see only the requests made in the current test.
        Backend.start().reset()
        // the documents each request needs, as the app's remote configuration lists them, and the page the upload screen hands back
        LADocsList.docsCheckList = arrayListOf("FATCA Declaration New", "Resident Status Change NRI").map {
            // Each of the two request names gets exactly one document type with one entry. Index 0
            // is therefore the only card a form can show, which is why the tests set
            // uplodedPosition to 0.
            DocsChekList(it, listOf(DocTypes("Passport", "Passport", true, listOf(DocsList("Passport", false, false, 1, true)))))
        }.toCollection(ArrayList())
        // The forms take their pages from this static when setStatusWithDocument is called. One
        // page here gives the supportingDocumentList of size 1 in the FATCA and resident tests;
        // the nominee test swaps in two pages and gets docDetails of size 2.
        LADocsList.documentImageDetails = DocumentImageDetails().apply {
            documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "cGFzc3BvcnQ="; documentFormat = "jpg" })
        }
    }

    /**
     * Read when the instance is built. JUnit builds a new instance for each test, so this holds
     * the zone from before the test body runs.
     */
    private val zone = TimeZone.getDefault()

    /**
     * TimeZone.setDefault is JVM-wide, so without this restore the New York zone set in one test
     * would leak into every later test.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun fatcaDeclarationRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val fatca = openFromHub<FATCAUpdateFragment>(main, R.string.update_personal_details, R.string.fatca_updation)
        val v = fatca.requireView()
        // pick reads box.adapter.count at once, so the country lists must be loaded first or it
        // would fail on a null adapter.
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etBirthCountry).adapter != null }
        pick(v, R.id.etBirthCountry, "India")
        pick(v, R.id.etCitizenship, "United States of America")
        // Only a citizenship was picked, yet rbYes ends up checked: the form derives the US-person
        // answer from the United States pick, and the request later carries us_citizen "1".
        assertTrue(v.findViewById<android.widget.RadioButton>(R.id.rbYes).isChecked)
        pick(v, R.id.etTaxPurpose, "United Arab Emirates")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        // The tax country is outside India and no TIN has been entered, so the first submit stops
        // at the TIN field.
        assertEquals("Field Cannot Be Empty", error(v, R.id.tilTinNum))
        v.findViewById<EditText>(R.id.etTinNum).setText("784199012345")
        fill(v, R.id.etPoBoxNum to "12345", R.id.etState to "Dubai", R.id.etLocalityProvince to "Deira", R.id.etBuildingFloorApartment to "Tower 2",
            R.id.etStreetTypeStreetDirection to "Road", R.id.etStreetName to "Al Rigga", R.id.etHouseNo to "1402")
        pick(v, R.id.etCountry, "United Arab Emirates")
        v.findViewById<View>(R.id.btnSubmit).performClick() // no passport yet: nothing opens
        // The top fragment is passed as the failure message so that a failure shows which screen
        // opened instead.
        assertTrue(top(main).toString(), top(main) is FATCAUpdateFragment)
        waitUntil { v.findViewById<RecyclerView>(R.id.rvDocs).adapter != null }
        // Sets the private field by reflection, as tapping the document card would do, so the
        // callback below attaches the page to card 0.
        fatca.javaClass.getDeclaredField("uplodedPosition").apply { isAccessible = true }.setInt(fatca, 0)
        fatca.setStatusWithDocument(true, 0, "Passport uploaded") // the upload screen's answer
        // imageMap fills asynchronously after the callback; submitting before it is filled would
        // stop at the missing passport again.
        waitUntil { fatca.imageMap.isNotEmpty() }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        // single() fails unless exactly one request was recorded, which also catches a double
        // submission.
        val sr = Backend.get().serviceRequests().single()
        assertEquals("FATCA Declaration", sr["type"].asString)
        val req = sr.getAsJsonObject("request")
        // The form shows country names, but the request carries two-letter codes: India becomes
        // IN, United States of America becomes US, and United Arab Emirates becomes AE.
        assertEquals("IN", req["country_of_birth"].asString)
        assertEquals("US", req["country_of_citizenship"].asString)
        assertEquals("AE", req["country_of_residence_for_tax_purpose"].asString)
        assertEquals("1", req["us_citizen"].asString)
        assertEquals("Al Rigga", req["street_name"].asString)
        assertEquals(1, req.getAsJsonArray("supportingDocumentList").size())
        // The success alert must quote the number the backend assigned to the request.
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun nriQuickPaymentsGridOpensPayNow() {
        val main = loginToHome("asha.verma", "Asha@123")
        val nri = openFromHub<NriServicesFragment>(main, R.string.nri_corner, R.string.quick_payments)
        val grid = nri.requireView().findViewById<RecyclerView>(R.id.nriServicesRV)
        // The Quick Payments hub shows exactly two tiles, Pay Now and Premium Transfer.
        waitUntil { grid.childCount == 2 }
        assertTrue(texts(grid).containsAll(listOf(main.getString(R.string.pay_now), main.getString(R.string.premium_transfer))))
        tap(grid, main.getString(R.string.pay_now))
        // The check also waits for the view, because a fragment can be the top fragment before its
        // view has been created.
        waitUntil { top(main) is PayURPremiumOrRevivalFragment && top(main)!!.view != null }
    }

    @Test
    fun nomineeChangeAddsAMinorWithAppointeeAndRaisesSr() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")) // a device whose zone is behind UTC
        val main = loginToHome("asha.verma", "Asha@123")
        val (v, table) = nominees(main, R.string.change_of_nomination)
        // The table's one starting row is the policy's current nominee, Rahul.
        assertTrue(texts(table).toString(), texts(table).any { it.contains("Rahul") })
        v.findViewById<View>(R.id.yesRadio).performClick()
        assertTrue(v.findViewById<View>(R.id.includeNomineeNginPerson).isShown)
        pick(v, R.id.etSalutationNgin, "Ms"); pick(v, R.id.etGenderNgin, "Female")
        pick(v, R.id.etResidenceCountryNgin, "India"); pick(v, R.id.etRelationToInsuredNgin, "Daughter")
        fill(v, R.id.etFirstNameNgin to "Isha", R.id.etLastNameNgin to "Verma", R.id.etBirthPlaceNgin to "Pune", R.id.etBenefitPercentageNgin to "40")
        // Month 5 is June because the picker counts months from 0, so this is 10 June 2015. The
        // assertion on nominee_dob later checks that the New York zone does not shift it to 9 June
        // or to 04:00Z.
        date(v, R.id.etDobNgin, 2015, 5, 10) // a minor: the appointee's form opens
        pick(v, R.id.etSalutationAppNgin, "Mr"); pick(v, R.id.etGenderAppNgin, "Male")
        pick(v, R.id.etRelationToInsuredAppNgin, "Spouse"); pick(v, R.id.etRelationToNomineeAppNgin, "Father")
        fill(v, R.id.etFirstNameAppNgin to "Rahul", R.id.etLastNameAppNgin to "Verma")
        date(v, R.id.etDobAppNgin, 1983, 1, 2)
        // Replaces the single page from the set-up with two pages, so the request must carry both,
        // in this order.
        LADocsList.documentImageDetails.documentList = listOf("cGFnZSAx", "cGFnZSAy")
            .map { page -> DocumentPageDetails().apply { documentPageBase64Str = page; documentFormat = "jpg" } }.toMutableList()
        val form = top(main) as NomineeChange1Fragment
        form.setStatusWithDocument(true, 0, null) // the upload screen's answer: the nominee's proof, of two pages
        waitUntil { form.docDetails.size == 2 }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        // The table grows from the current nominee's row to two rows once the new nominee is
        // accepted.
        waitUntil { table.childCount == 2 }
        // The table shows the date day-first, as 10/06/2015.
        assertTrue(texts(table).toString(), texts(table).contains("10/06/2015"))
        assertEquals(main.getString(R.string.nominee_details_added_successfully), alertText())
        // Closes the success dialog so that the later dialog checks find the summary's dialog
        // instead.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogBranchButton).performClick()
        // The total is 140: the existing nominee's 100 plus the new 40. Setting row 0 to 60 brings
        // it to 60 + 40 = 100, which the next submit requires.
        assertEquals("140", v.findViewById<TextView>(R.id.totalSharePercentageTV).text.toString())
        table.getChildAt(0).findViewById<EditText>(R.id.column5Val).setText("60")
        assertEquals("100", v.findViewById<TextView>(R.id.totalSharePercentageTV).text.toString())
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is NomineeChangeSummaryFragment && top(main)!!.view != null }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Nomination Change", sr["type"].asString)
        val nominees = sr.getAsJsonObject("request").getAsJsonArray("new_ben_details_list").map { it.asJsonObject }
        // The kept nominee comes first and the added minor second, each with the share set on
        // screen.
        assertEquals(listOf("60", "40"), nominees.map { it["nom_benefit_percentage"].asString })
        // Midnight UTC on the picked day is expected even though the device zone is five hours
        // behind UTC.
        assertEquals("2015-06-10T00:00:00.000Z", nominees[1]["nominee_dob"].asString)
        // The appointee entered for the minor is nested under the second nominee.
        assertEquals("Father", nominees[1].getAsJsonArray("appointee_details_list")[0].asJsonObject["relationship_with_nominee"].asString)
        assertEquals(listOf("cGFnZSAx", "cGFnZSAy"), sr.getAsJsonObject("request").getAsJsonArray("supportingDocumentList").map { it.asJsonObject["docContent"].asString })
        assertTrue(nominees.toString(), nominees.none { it["nom_effective_date"].asString.isBlank() }) // the kept nominee's nationality is no listed country
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).toString(), texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains(sr["sr_no"].asString) })
        turn(main) // turning the phone rebuilds the screens shown
    }

    @Test
    fun residentStatusChangeToNriRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val form = openFromHub<ResidentChangeStatusFragment>(main, R.string.service_request, R.string.resident_status_change)
        val v = form.requireView()
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etBirthCountry).adapter != null }
        // The current residence is prefilled from the logged-in user's profile, not typed in.
        assertEquals("Resident Indian", v.findViewById<EditText>(R.id.etCurrentResidence).text.toString())
        pick(v, R.id.spnNewResidentStatus, main.getString(R.string.nonresident_indian))
        pick(v, R.id.spnNewCountry, "United Arab Emirates")
        // Month 0 is January, so this is 15 January 2024.
        date(v, R.id.etDatePermanentResident, 2024, 0, 15)
        pick(v, R.id.etBirthCountry, "India"); pick(v, R.id.etCitizenship, "India"); pick(v, R.id.etTaxPurpose, "United Arab Emirates")
        fill(v, R.id.etTinNum to "784199012345")
        pick(v, R.id.etIssuedCountry, "India")
        v.findViewById<View>(R.id.rbPassportYes).performClick()
        v.findViewById<View>(R.id.btnSubmit).performClick() // no passport copy yet: nothing opens
        assertTrue(top(main) is ResidentChangeStatusFragment)
        waitUntil { v.findViewById<RecyclerView>(R.id.rvDocs).adapter != null }
        // The form reads this static to learn which document card was tapped; it stays set for
        // later tests in the same JVM.
        AppConstants.ActionConstants.DOC_CATEGORY = "Passport" // the card the user taps
        form.javaClass.getDeclaredField("uplodedPosition").apply { isAccessible = true }.setInt(form, 0)
        form.setStatusWithDocument(true, 0, "Passport uploaded") // the upload screen's answer
        waitUntil { form.imageMap.isNotEmpty() }
        fill(v, R.id.etPassportNum to "Z1234567", R.id.etPoBoxNum to "12345", R.id.etState to "Dubai", R.id.etLocalityProvince to "Deira",
            R.id.etBuildingFloorApartment to "Tower 2")
        pick(v, R.id.etIssuedBy, "India"); pick(v, R.id.etIssuedPlace, "India"); pick(v, R.id.etCountry, "United Arab Emirates")
        // Issued on 1 March 2020 and expiring on 28 February 2030, because the months are 0-based.
        date(v, R.id.etIssuedDate, 2020, 2, 1); date(v, R.id.etExpiredDate, 2030, 1, 28)
        v.findViewById<View>(R.id.chkNre).performClick()
        v.findViewById<View>(R.id.rbPremiumChargeYes).performClick()
        fill(v, R.id.etNewPremiumPayerName to "Rahul Verma", R.id.etBankAccountNum to "50100123456789")
        pick(v, R.id.etRelationshipToInsured, "Spouse"); pick(v, R.id.etTypeOfAccount, "NRE")
        fill(v, R.id.etIfscCode to "HDFC0001234")
        // The bank name is filled in asynchronously from the IFSC code. Submitting before it
        // appears would fail on an empty bank name.
        waitUntil { v.findViewById<EditText>(R.id.etNameOfBank).text.isNotEmpty() }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment && top(main)!!.view != null }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Resident Status Change", sr["type"].asString)
        val req = sr.getAsJsonObject("request")
        // Each key is passed as the assertion message, so a failure names the request field that
        // differs.
        for ((k, value) in listOf("resident_status" to "NRI", "passport_no" to "Z1234567",
                "new_ifsc_code" to "HDFC0001234", "new_premium_payer_name" to "Rahul Verma"))
            assertEquals(k, value, req[k].asString)
        assertEquals(1, req.getAsJsonArray("supportingDocumentList").size())
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun nriFaqShowsTheQuestionsAndAnswers() {
        val main = loginToHome("asha.verma", "Asha@123")
        openFromHub<FrequentlyAskedQuestionsFragment>(main, R.string.nri_corner, R.string.nri_faq)
        val list = top(main)!!.requireView().findViewById<RecyclerView>(R.id.rvNriServices)
        // Two rows: both questions are checked, but only the first row's answer text is.
        waitUntil { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("Can I pay my premium from abroad?", "Yes. Use net banking, a card or a SWIFT transfer.",
            "How do I update my resident status?")))
    }

    @Test
    fun nomineeCorrectionInTheNginEditorRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val (v, table) = nominees(main, R.string.correction_in_nomination)
        // column7Val in a row opens that nominee in the editor that matches the policy.
        table.getChildAt(0).findViewById<View>(R.id.column7Val).performClick()
        waitUntil { top(main) is EditNomineeNginFragment && top(main)!!.view != null }
        val edit = top(main)!!.requireView()
        assertEquals("Rahul", edit.findViewById<EditText>(R.id.etFirstNameNgin).text.toString())
        pick(edit, R.id.etSalutationNgin, "Mr"); pick(edit, R.id.etResidenceCountryNgin, "India")
        pick(edit, R.id.etDocTypeNgin, "PAN Card")
        fill(edit, R.id.etBirthPlaceNgin to "Lucknow", R.id.etDocNumberNgin to "ABCPV1234K")
        edit.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        val req = sr.getAsJsonObject("request")
        assertEquals(main.getString(R.string.correction_in_nomination), req["type_of_nomination_request"].asString)
        assertEquals("Lucknow", req.getAsJsonArray("new_ben_details_list")[0].asJsonObject["nominee_birth_place"].asString)
        // The field may be missing or a JSON null. The safe calls turn both cases into null, so
        // the equality fails cleanly instead of throwing.
        assertEquals("ABCPV1234K", req.getAsJsonArray("new_ben_details_list")[0].asJsonObject["nom_id_proof_document_number"]?.takeUnless { it.isJsonNull }?.asString)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains(sr["sr_no"].asString) })
        turn(main) // turning the phone rebuilds the screens shown
    }

    @Test
    fun nomineeFormNamesItsMissingFieldsAndSharesMustTotal100() {
        val main = loginToHome("asha.verma", "Asha@123")
        val (v, table) = nominees(main, R.string.change_of_nomination)
        v.findViewById<View>(R.id.yesRadio).performClick()
        v.findViewById<View>(R.id.btnSubmit).performClick()
        val empty = main.getString(R.string.the_field_cannot_be_empty)
        // With "Yes" chosen and nothing filled in, each of these five required nominee fields
        // shows the same empty-field error.
        for (til in listOf(R.id.tilSalutationNgin, R.id.tilFirstNameNgin, R.id.tilDobNgin, R.id.tilRelationToInsuredNgin, R.id.tilBenefitPercentageNgin))
            assertEquals(empty, error(v, til))
        table.getChildAt(0).findViewById<EditText>(R.id.column5Val).setText("90")
        // A share of 90 on the only nominee does not total 100, so the percentage error appears as
        // soon as the text changes.
        assertTrue(v.findViewById<View>(R.id.errorForNomineePercentageTV).isShown)
        // Choosing "No" hides the new-nominee form, but the shares still total 90, so submit stays
        // on this screen and no request is sent.
        v.findViewById<View>(R.id.noRadio).performClick()
        v.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(top(main) is NomineeChange1Fragment)
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    @Test
    fun nomineeDropDownsListEachEntryOnceAfterAnotherPolicyIsPicked() {
        val main = loginToHome("asha.verma", "Asha@123")
        val (v, _) = nominees(main, R.string.change_of_nomination)
        v.findViewById<View>(R.id.yesRadio).performClick()
        val boxes = listOf(R.id.etSalutationNgin, R.id.etRelationToInsuredNgin, R.id.etResidenceCountryNgin)
        // Reads every item of each box's adapter as text, so duplicates would show up as a longer
        // list.
        fun entries() = boxes.map { id -> v.findViewById<AutoCompleteTextView>(id).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } } }
        val first = entries()
        assertTrue(first.all { it.isNotEmpty() })
        // Picking a second policy reloads the form's lists. The later equality shows that the
        // reload replaces the entries rather than appending a second copy.
        pick(v, R.id.etPolicyNo, "0450000102")
        // Waits for the loading dialogs the policy change opens to close before the lists are read
        // again.
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals(first, entries())
    }

    @Test
    fun opusNomineeCorrectionAsksForTheAppointeesName() {
        // Edits the backend's state before login, so the app sees the second policy as an opus
        // policy when it loads the policies.
        Backend.get().state().getAsJsonArray("policies")[1].asJsonObject.addProperty("is_opus_policy", "Y")
        val main = loginToHome("asha.verma", "Asha@123")
        val (_, table) = nominees(main, R.string.correction_in_nomination, "0450000102")
        table.getChildAt(0).findViewById<View>(R.id.column7Val).performClick()
        waitUntil { top(main) is EditNomineeopusFragment && top(main)!!.view != null }
        val edit = top(main)!!.requireView()
        // The appointee's name is cleared on purpose; submit must then name that field and send
        // nothing.
        fill(edit, R.id.etPlaceOfBirthOpus to "Pune", R.id.etNameAppOpus to "")
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(main.getString(R.string.the_field_cannot_be_empty), error(edit, R.id.tilNameAppOpus))
        assertTrue(Backend.get().serviceRequests().isEmpty())
        turn(main) // turning the phone rebuilds the screens shown
    }

    @Test
    fun residentStatusFormNamesItsMissingFields() {
        val main = loginToHome("asha.verma", "Asha@123")
        val form = openFromHub<ResidentChangeStatusFragment>(main, R.string.service_request, R.string.resident_status_change).requireView()
        waitUntil { form.findViewById<AutoCompleteTextView>(R.id.etBirthCountry).adapter != null }
        pick(form, R.id.spnNewResidentStatus, main.getString(R.string.nonresident_indian))
        // Builds the message the same way the form composes it, without the trailing "*" that
        // marks the required-value string.
        val required = main.getString(R.string.please_enter) + " " + main.getString(R.string.required_value).removeSuffix("*")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // The errors appear one field per submit, in this order: new country, then date of
        // becoming a permanent resident, then birth country.
        assertEquals(required, error(form, R.id.frmNewCountry))
        pick(form, R.id.spnNewCountry, "United Arab Emirates")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(required, error(form, R.id.tilDatePermanentResident))
        date(form, R.id.etDatePermanentResident, 2024, 0, 15)
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(main.getString(R.string.field_cannot_be_empty), error(form, R.id.tilBirthCountry))
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    /** The nominee form of the policy (0450000101 unless named) for the request type, once its current nominee's row shows. */
    private fun nominees(main: MainActivity, requestType: Int, policy: String = "0450000101"): Pair<View, RecyclerView> {
        // Always opens the change-of-nominee entry; the requestType argument only decides which
        // request type is picked inside it.
        val v = openFromHub<NomineeChange1Fragment>(main, R.string.service_request, R.string.change_of_nominee).requireView()
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).adapter != null }
        pick(v, R.id.etPolicyNo, policy)
        // The request-type list loads only after a policy is picked, so it has to be awaited
        // separately.
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etRequestType).adapter != null }
        pick(v, R.id.etRequestType, main.getString(requestType))
        val table = v.findViewById<RecyclerView>(R.id.multiColumnRecycler)
        // One row means the policy's current nominee has loaded, which every caller relies on
        // before it edits or adds.
        waitUntil { table.childCount == 1 }
        return v to table
    }

    companion object {
        /** Opens a hub list (from home or the drawer), then taps one of its rows. */
        inline fun <reified T : Fragment> openFromHub(main: MainActivity, hub: Int, label: Int): T {
            SettingsHelpJobTest.openHub(main, hub, label)
            waitUntil { top(main) is T && top(main)!!.view != null }
            return top(main) as T
        }

        /**
         * Takes the last fragment the activity's manager holds as the screen shown; returns null
         * when none is attached.
         */
        fun top(main: MainActivity): Fragment? = main.supportFragmentManager.fragments.lastOrNull()

        /** Turns the phone: the host and the screens it holds are rebuilt; returns the rebuilt host. */
        fun turn(main: MainActivity): MainActivity {
            // Idling the main looper runs the destroy and create callbacks. The old `main`
            // reference is stale afterwards, and single() fails unless exactly one MainActivity
            // ends up resumed.
            main.recreate()
            ShadowLooper.idleMainLooper()
            return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        }

        /** Picks an entry of a drop-down as the user taps it. */
        fun pick(root: View, id: Int, text: String) {
            val box = root.findViewById<AutoCompleteTextView>(id)
            // first() throws if no entry's text matches exactly, so a misspelt or not-yet-loaded
            // entry fails here.
            val at = (0 until box.adapter.count).first { box.adapter.getItem(it).toString() == text }
            // Passing false keeps the text change from filtering the list or opening the
            // drop-down.
            box.setText(text, false)
            // Hands the listener a throwaway ListView that holds the same adapter, so a listener
            // that calls parent.getItemAtPosition(at) gets the picked item; the row view is null.
            box.onItemClickListener?.onItemClick(ListView(root.context).apply { adapter = box.adapter }, null, at, at.toLong())
        }

        /**
         * Sets each field's text in argument order, which runs the fields' text watchers just as
         * typing would.
         */
        fun fill(root: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }

        /** Taps a date field and sets the date in the picker it opens (month 0-based). */
        fun date(root: View, id: Int, year: Int, month: Int, day: Int) {
            root.findViewById<View>(id).performClick()
            // The tap must open a DatePickerDialog, and it must be the latest dialog; otherwise
            // the cast fails.
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs work that the date listener posts, so fields that depend on the date are
            // updated before the next step.
            ShadowLooper.idleMainLooper()
        }

        fun confirm(main: MainActivity, button: Int = R.id.buttonConfirm) {
            // the summary takes in the request once its lists have loaded, behind its progress dialog
            runCatching { waitUntil(10) { ShadowDialog.getShownDialogs().none { it.isShowing } } }
            top(main)!!.requireView().findViewById<View>(button).performClick()
        }

        /**
         * Returns null when the field shows no error, so assertEquals against a message fails with
         * a clear difference.
         */
        fun error(root: View, tilId: Int): String? = root.findViewById<TextInputLayout>(tilId).error?.toString()
    }
}
