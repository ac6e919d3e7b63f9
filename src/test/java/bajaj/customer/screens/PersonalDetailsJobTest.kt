/*
 * Drives the personal-details screens under Robolectric against the in-process Backend: my profile
 * and its photo, contact updates by OTP, PAN and Aadhaar updates, address change with its proof,
 * and the insurance profile chart. Each test resets the Backend and a static transition flag, logs
 * in, then opens a screen by home tile, recommended card or hub and works views found by id.
 * Journeys that raise a request go through SummaryFragment, sometimes OtpFragment, and then read
 * the single service request the Backend recorded. The companion holds waiting, reading and OTP
 * helpers that other job tests import, such as waitFor and enterOtp.
 */
package bajaj.customer.screens

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.loginChoosingId
import bajaj.customer.screens.LoginJobTest.Companion.homeTap
import bajaj.customer.screens.LoginJobTest.Companion.tap
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.NomineeNriJobTest.Companion.fill
import bajaj.customer.screens.NomineeNriJobTest.Companion.openFromHub
import bajaj.customer.screens.NomineeNriJobTest.Companion.pick
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateNewFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateDocsFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.insuranceProfile.view.fragment.InsuranceProfileFragment
import bajaj.customer.screens.myPolicies.view.fragment.MyPoliciesFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.github.mikephil.charting.charts.PieChart
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Personal details jobs (my profile, contact details, PAN/Aadhaar) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsJobTest {

    @Before
    fun backend() {
        // Every test starts from the Backend's reset state, so requests, OTPs and state edits from
        // earlier tests are gone.
        Backend.start().reset()
        AppConstants.Constants.fragmentOnTransition = "" // as at a fresh start: the app's statics outlive a test in this JVM
    }

    @Test
    fun myProfileShowsDetailsContactsAddressesAndBanks() {
        val main = loginToHome("asha.verma", "Asha@123")
        val profile = openMyProfile(main)
        // The PAN showing is taken as the sign that the profile response has been bound to the
        // screen.
        waitUntil { texts(profile.requireView()).contains("ABCPV1234K") }
        val shown = texts(profile.requireView())
        // Each value only has to occur inside some shown text, so labels around it don't matter.
        // The Aadhaar is expected masked down to its last four digits.
        for (t in listOf("asha.verma", "9876543210", "asha.verma@mail.example", "12/05/1985", "XXXX XXXX 4321", "HDFC Bank", "Baner"))
            assertTrue("$t in $shown", shown.any { it.contains(t) })
        // The contact edit link on the profile leads to the older contact screen.
        profile.requireView().findViewById<View>(R.id.edit_profile_contact).performClick()
        waitFor<ContactDetailsUpdateFragment>(main)
    }

    @Test
    fun contactDetailsUpdateVerifiesTheNewMobileByOtpAndRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeTap(main, R.string.contact_details_update)
        val f = waitFor<ContactDetailsUpdateFragment>(main)
        // updateMobile returns the request's primary_contact object, whose number must be the new
        // one.
        assertEquals("9822012345", updateMobile(main, f.requireView())["primary_mobile_number"].asString)
    }

    @Test
    fun aadhaarUpdateIsVerifiedByOtpAndRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val f = openFromHub<PANAadharUpdateFragment>(main, R.string.update_personal_details, R.string.update_PAN)
        val v = f.requireView()
        // The existing number fills in once the profile loads. Switching panels before then would
        // race that load.
        waitUntil { text(v, R.id.etExistingPanAadhaar).isNotEmpty() }
        v.findViewById<View>(R.id.btnPan).performClick()
        // The two buttons swap the title of one panel between PAN update and Aadhaar update.
        assertEquals(main.getString(R.string.pan_update), text(v, R.id.tvPanAadhaar))
        v.findViewById<View>(R.id.btnAadhaar).performClick()
        assertEquals(main.getString(R.string.aadhar_update), text(v, R.id.tvPanAadhaar))
        val aadhaar = v.findViewById<EditText>(R.id.etNewAadhaar)
        "234567890123".forEach { aadhaar.append(it.toString()) }
        assertEquals("2345 6789 0123", aadhaar.text.toString())
        v.findViewById<View>(R.id.btnAadhaarSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { top(main) is OtpFragment }
        // The Aadhaar OTP is looked up by the Aadhaar number, not by a mobile number.
        val otp = Backend.get().lastOtp("234567890123")!!
        val boxes = otpBoxes(main)
        // Fills the six boxes with the OTP but with its first digit raised by one, wrapping 9 to
        // 0. For example, OTP 482913 is typed as 582913.
        boxes.zip((('0' + (otp[0] - '0' + 1) % 10).toString() + otp.drop(1)).toList()).forEach { (box, c) -> box.setText(c.toString()) }
        boxes[0].setText(otp[0].toString()) // a slip in the first digit, typed again once all six are filled
        // Proceeding must succeed after the correction, so the screen has to read the boxes as
        // they stand when proceed is tapped.
        top(main)!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Aadhaar Update", sr["type"].asString)
        // uid carries the Aadhaar without the display spaces seen in the field.
        assertEquals("234567890123", sr.getAsJsonObject("request")["uid"].asString)
    }

    @Test
    fun contactDetailsChecksTheMobileNumberAndRefusesNoChanges() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeTap(main, R.string.contact_details_update)
        val v = waitFor<ContactDetailsUpdateFragment>(main).requireView()
        waitUntil { text(v, R.id.etPrimaryMobileNum).contains("9876543210") }
        // With the number unchanged, update only shows a toast and raises no request.
        v.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(main.getString(R.string.no_changes_made), ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("")
        v.findViewById<View>(R.id.tvVerify).performClick()
        // An empty number and a short number give distinct errors on the same layout.
        assertEquals(main.getString(R.string.the_field_cannot_be_empty), error(v, R.id.tilPrimaryMobileNum))
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("12345")
        v.findViewById<View>(R.id.tvVerify).performClick()
        assertEquals(main.getString(R.string.please_enter_valid_mobile_number), error(v, R.id.tilPrimaryMobileNum))
        // Neither invalid number moved the user on to the OTP step.
        assertTrue(top(main) is ContactDetailsUpdateFragment)
    }

    @Test
    fun panAndAadhaarRefuseTheNumbersAlreadyHeld() {
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<PANAadharUpdateFragment>(main, R.string.update_personal_details, R.string.update_PAN).requireView()
        waitUntil { text(v, R.id.etExistingPanAadhaar).isNotEmpty() }
        v.findViewById<View>(R.id.btnPan).performClick()
        // ABCPV1234K is the PAN the profile test finds on file, so the same-PAN error shows and
        // submit stays disabled.
        v.findViewById<EditText>(R.id.etNewPan).setText("ABCPV1234K")
        assertEquals(main.getString(R.string.error_same_pan), error(v, R.id.tilNewPan))
        assertTrue(!v.findViewById<View>(R.id.btnPanSubmit).isEnabled)
        v.findViewById<View>(R.id.btnAadhaar).performClick()
        val aadhaar = v.findViewById<EditText>(R.id.etNewAadhaar)
        "876543214321".forEach { aadhaar.append(it.toString()) }
        assertEquals(main.getString(R.string.error_same_aadhar), error(v, R.id.tilNewAadhaar))
    }


    /** Address Change from the hub, for a new correspondence address at pincode 411014, once the pincode's state shows. */
    private fun openNewAddress(main: MainActivity): AddressChangeFragment {
        val f = openFromHub<AddressChangeFragment>(main, R.string.update_personal_details, R.string.address_change)
        val v = f.requireView()
        // Waits for the document list and the country list to load before choosing anything, since
        // the dropdowns depend on them.
        waitUntil { v.findViewById<RecyclerView>(R.id.rvDocs).adapter != null && f.countries.isNotEmpty() }
        pick(v, R.id.etAddressType, main.getString(R.string.correspondence_address))
        // Marks the address as not overseas. The overseas test shows that a resident is held to
        // this choice.
        v.findViewById<View>(R.id.rbNo).performClick()
        pick(v, R.id.etSameAs, "New")
        v.findViewById<EditText>(R.id.etPinCode).setText("411014")
        // The pincode lookup fills the state and the district. The wait ends only when the
        // expected state appears.
        waitUntil { text(v, R.id.etState) == "Maharashtra" }
        return f
    }

    /** Fills in the rest of the new address, takes the upload screen's answer (a proof of [pages] pages), submits and confirms the summary. */
    private fun submitAddress(main: MainActivity, f: AddressChangeFragment, pages: Int) {
        val v = f.requireView()
        pick(v, R.id.etCityVillage, "Viman Nagar")
        fill(v, R.id.etPostArea to "Viman Nagar", R.id.etRoadStreetLane to "Airport Road", R.id.etFlatFloorDoorNo to "B-204")
        // Points the fragment at tile 0 before its upload callback runs.
        f.uplodedPosition = 0
        f.setStatusWithDocument(true, 0, "Address proof uploaded") // the upload screen's answer
        // imageVal gets one entry per page the upload handed back. So pages is 1 with seedProof's
        // page and 2 when a test seeds two.
        waitUntil { f.imageVal.size == pages }
        v.findViewById<View>(R.id.button_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogOKButton).performClick() // apply to no other address
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
    }

    @Test
    fun addressChangeLooksUpThePincodeTakesTheProofAndRaisesSr() {
        // Must run before the screen opens, so the address screen finds one proof type for
        // "Address Change" and the upload has a page to hand back.
        seedProof("Address Change")
        val main = loginToHome("asha.verma", "Asha@123")
        val f = openNewAddress(main)
        assertEquals("Pune", text(f.requireView(), R.id.etDistrict))
        submitAddress(main, f, 1)
        // Waits for both the request and the closing alert, which must quote the SR number.
        waitUntil { Backend.get().serviceRequests().isNotEmpty() && alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Address Change", sr["type"].asString)
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
        val req = sr.getAsJsonObject("request")
        for ((k, value) in listOf("pincode" to "411014", "state" to "Maharashtra", "district" to "Pune", "pos_or_nagar" to "Viman Nagar",
                "road_or_street_or_lane" to "Airport Road", "flat_or_door_no" to "B-204"))
            assertEquals(k, value, req[k].asString)
        // One proof page gives exactly one supporting document.
        assertEquals(1, req.getAsJsonArray("supportingDocumentList").size())
    }

    @Test
    fun addressChangeSendsTheProofsPagesInTheirOrder() {
        seedProof("Address Change")
        // Replaces seedProof's single page with two pages in a set order. The assertion below
        // expects them sent in that same order.
        LADocsList.documentImageDetails.documentList = listOf("cGFnZSAx", "cGFnZSAy")
            .map { page -> DocumentPageDetails().apply { documentPageBase64Str = page; documentFormat = "jpg" } }.toMutableList()
        val main = loginToHome("asha.verma", "Asha@123")
        submitAddress(main, openNewAddress(main), 2)
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val docs = Backend.get().serviceRequests().single().getAsJsonObject("request").getAsJsonArray("supportingDocumentList")
        // The document contents must equal the page strings, in the order they were seeded.
        assertEquals(listOf("cGFnZSAx", "cGFnZSAy"), docs.map { it.asJsonObject["docContent"].asString })
    }

    @Test
    fun addressChangeAsksForSameAsProofAValidPincodeAndThePostArea() {
        seedProof("Address Change")
        val main = loginToHome("asha.verma", "Asha@123")
        val f = openFromHub<AddressChangeFragment>(main, R.string.update_personal_details, R.string.address_change)
        val v = f.requireView()
        waitUntil { v.findViewById<RecyclerView>(R.id.rvDocs).adapter != null && f.countries.isNotEmpty() }
        pick(v, R.id.etAddressType, main.getString(R.string.correspondence_address))
        v.findViewById<View>(R.id.rbNo).performClick()
        val submit = v.findViewById<View>(R.id.button_submit)
        // With no same-as choice made, submit stops at that field first.
        submit.performClick()
        assertEquals(main.getString(R.string.the_field_cannot_be_empty), error(v, R.id.tilSameAs))
        pick(v, R.id.etSameAs, "New")
        submit.performClick()
        // Next, the missing proof is refused by a toast naming the document.
        assertEquals(main.getString(R.string.please_upload) + " Address proof document", ShadowToast.getTextOfLatestToast())
        f.uplodedPosition = 0
        f.setStatusWithDocument(true, 0, "Address proof uploaded")
        waitUntil { f.imageVal.isNotEmpty() }
        // A five-digit pincode fails the local check with a field error.
        v.findViewById<EditText>(R.id.etPinCode).setText("41101")
        submit.performClick()
        assertTrue(error(v, R.id.tilPinCode)!!, error(v, R.id.tilPinCode)!!.startsWith(main.getString(R.string.valid_please) + " Pin Code"))
        // Six digits pass the local check, but the Backend's lookup refuses 999999 with an alert.
        v.findViewById<EditText>(R.id.etPinCode).setText("999999")
        waitUntil { alertText() != null }
        assertTrue(alertText()!!, alertText()!!.contains("Please enter a valid pincode."))
        v.findViewById<EditText>(R.id.etPinCode).setText("411014")
        waitUntil { text(v, R.id.etState) == "Maharashtra" }
        submit.performClick()
        // Only once the pincode is valid does validation move on to the empty post area.
        assertEquals(main.getString(R.string.please_enter) + " " + main.getString(R.string.required_value), error(v, R.id.tilPostArea))
        // Every refusal above leaves the user on the address screen.
        assertTrue(top(main) is AddressChangeFragment)
    }

    @Test
    fun overseasAddressIsRefusedToAResidentWithTheOfferToChangeResidentStatus() {
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<AddressChangeFragment>(main, R.string.update_personal_details, R.string.address_change).requireView()
        pick(v, R.id.etAddressType, main.getString(R.string.correspondence_address))
        // Choosing overseas as a resident turns the radio back to No and explains why in a dialog.
        v.findViewById<View>(R.id.rbYes).performClick()
        assertTrue(v.findViewById<android.widget.RadioButton>(R.id.rbNo).isChecked)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(main.getString(R.string.not_allowed_for_Non_NRI_customers)))
        // The dialog's continue button leads to the resident status change screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogContButton).performClick()
        waitFor<ResidentChangeStatusFragment>(main)
    }

    @Test
    fun newContactScreenVerifiesTheNewMobileByOtpAndRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<ContactDetailsUpdateNewFragment>(main, R.string.update_personal_details, R.string.contact_update).requireView()
        val mobile = updateMobile(main, v)
        assertEquals("9822012345", mobile["primary_mobile_number"].asString)
        // The new screen sends the ISD code alongside the number.
        assertEquals("+91", mobile["primary_mobile_number_isd"].asString)
    }

    @Test
    fun newContactScreenSendsTheIndianIsdCodeOfAResident() {
        // Sets the customer's resident status explicitly before login. The ISD code sent is still
        // +91.
        Backend.get().state().getAsJsonArray("customers")[0].asJsonObject.addProperty("resident_status", "RESIDENT INDIAN")
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<ContactDetailsUpdateNewFragment>(main, R.string.update_personal_details, R.string.contact_update).requireView()
        assertEquals("+91", updateMobile(main, v)["primary_mobile_number_isd"].asString)
    }

    @Test
    fun newContactScreenChecksTheMobileNumberAsTypedAndRefusesNoChanges() {
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<ContactDetailsUpdateNewFragment>(main, R.string.update_personal_details, R.string.contact_update).requireView()
        waitUntil { text(v, R.id.etPrimaryMobileNum).contains("9876543210") }
        assertEquals("+91", text(v, R.id.etIsdPrimary))
        // Update starts disabled while nothing differs from the loaded values.
        assertTrue(!v.findViewById<View>(R.id.btnUpdate).isEnabled) // nothing changed yet
        val mobile = v.findViewById<EditText>(R.id.etPrimaryMobileNum)
        val verify = v.findViewById<View>(R.id.tvVerify)
        // On this screen, errors appear as the number is typed, without a tap on verify. Verify
        // stays disabled while either error shows.
        for ((typed, message) in listOf("" to R.string.the_field_cannot_be_empty, "12345" to R.string.please_enter_valid_mobile_number)) {
            mobile.setText(typed)
            assertEquals(main.getString(message), error(v, R.id.tilPrimaryMobileNum))
            assertTrue(!verify.isEnabled)
        }
        // A valid ten-digit number enables verify.
        mobile.setText("9822012345")
        assertTrue(verify.isEnabled)
    }

    @Test
    fun panWhoseNameDoesNotMatchTakesAProofThenRaisesSr() {
        // Seeds the "PAN Update" proof so that the documents screen has a tile to fill.
        seedProof("PAN Update")
        val main = loginToHome("asha.verma", "Asha@123")
        val v = openFromHub<PANAadharUpdateFragment>(main, R.string.update_personal_details, R.string.update_PAN).requireView()
        waitUntil { text(v, R.id.etExistingPanAadhaar).isNotEmpty() }
        v.findViewById<View>(R.id.btnPan).performClick()
        // The Backend does not match these name details to DQRPS2210L, so submitting leads to the
        // mismatch dialog instead of the summary.
        v.findViewById<EditText>(R.id.etNewPan).setText("DQRPS2210L")
        fill(v, R.id.etPanFirstName to "Asha", R.id.etPanLastName to "Verma", R.id.etPanDob to "12/05/1985")
        v.findViewById<View>(R.id.btnPanSubmit).performClick()
        waitUntil { dialogTexts().contains(main.getString(R.string.pan_matching_error)) }
        // Continuing past the mismatch opens a proof upload screen rather than the summary.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogContButton).performClick()
        val docs = waitFor<PANAadharUpdateDocsFragment>(main)
        waitUntil { docs.requireView().findViewById<RecyclerView>(R.id.rvDocs).adapter != null }
        docs.uplodedPosition = 0
        // Answers the upload callback for tile 0 with success and no message.
        docs.setStatusWithDocument(true, 0, null)
        waitUntil { docs.imageVal.isNotEmpty() }
        docs.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("PAN / Aadhaar Update", sr["type"].asString)
        val req = sr.getAsJsonObject("request")
        assertEquals("DQRPS2210L", req["pan"].asString)
        // auto_close is No after a mismatch with proof, against Yes when the name matches in the
        // next test.
        assertEquals("No", req["auto_close"].asString)
        assertEquals(1, req.getAsJsonArray("supporting_document_proof").size())
    }

    @Test
    fun panWhoseNameMatchesWithoutAMiddleNameRaisesAnAutoClosedSr() {
        // Ravi has no PAN on file: he picks his first customer id and types his PAN with the name it holds
        val main = loginChoosingId("ravi.kumar", "Ravi#2024", 0, "0450000201")
        homeTap(main, R.string.update_PAN)
        val v = waitFor<PANAadharUpdateFragment>(main).requireView()
        waitUntil { text(v, R.id.tvPanAadhaar) == main.getString(R.string.pan_update) } // the profile has loaded: with no PAN, the PAN panel opens
        v.findViewById<View>(R.id.btnPan).performClick()
        v.findViewById<EditText>(R.id.etNewPan).setText("CKLPK7788M")
        fill(v, R.id.etPanFirstName to "Ravi", R.id.etPanLastName to "Kumar", R.id.etPanDob to "03/11/1978") // sent as "Ravi  Kumar"
        v.findViewById<View>(R.id.btnPanSubmit).performClick()
        waitFor<SummaryFragment>(main)
        confirm(main)
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val req = Backend.get().serviceRequests().single().getAsJsonObject("request")
        // With a matching name and date of birth, the request is sent with auto_close Yes and no
        // proof step.
        assertEquals("CKLPK7788M" to "Yes", req["pan"].asString to req["auto_close"].asString)
    }

    @Test
    fun profilePhotoUploadShowsInTheDrawerHeader() {
        val main = loginToHome("asha.verma", "Asha@123")
        val profile = openMyProfile(main)
        profile.requireView().findViewById<View>(R.id.myProfileIcon).performClick()
        // The tap opens an instructions fragment inside the profile. Its tag shows that the upload
        // flow began.
        waitUntil { profile.childFragmentManager.findFragmentByTag("UploadInstructionsFragment") != null }
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII="
        LADocsList.documentImageDetails.documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = png; documentFormat = "jpg" })
        // Passes position 1 with success. The page set above is what gets decoded and shown.
        profile.setStatusWithDocument(true, 1, null) // the upload screen's answer
        waitUntil { main.profilePic.drawable is BitmapDrawable }
        val shown = profile.requireView().findViewById<ImageView>(R.id.myProfileIconIV).drawable as BitmapDrawable
        // The profile and the drawer header must hold the very same Bitmap instance, not two
        // separate decodes of the page.
        assertTrue((main.profilePic.drawable as BitmapDrawable).bitmap === shown.bitmap)
        val asha = Backend.get().state().getAsJsonArray("customers")[0].asJsonObject
        // The upload must also have stored the photo on the customer in the Backend.
        assertTrue(asha["photo"].asString.isNotEmpty())
    }

    @Test
    fun insuranceProfileChartsTheCoverAndLinksOnward() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeTap(main, R.string.insurance_profile)
        val v = waitFor<InsuranceProfileFragment>(main).requireView()
        val chart = v.findViewById<PieChart>(R.id.pieChartInsuranceProfile)
        // The chart gets its data only after the profile response arrives.
        waitUntil { chart.data != null }
        assertEquals(2, chart.data.entryCount) // one slice per policy's cover
        assertEquals("₹ 1,500,000", text(v, R.id.percentageValue)) // the cover of both policies
        assertTrue(texts(v).contains("Mrs Asha Verma"))
        v.findViewById<View>(R.id.premiumCalcTV).performClick()
        // The premium calculator link starts WebViewActivity with an https URL extra, rather than
        // opening a fragment.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(AppConstants.URLConstants.KEY_URL)!!.startsWith("https://"))
        v.findViewById<View>(R.id.myPoliciesTV).performClick()
        // The policies link stays inside the app's navigation.
        waitFor<MyPoliciesFragment>(main)
    }

    /** Types a new mobile number on a contact screen, verifies it by the stand-in's OTP, updates; gives the SR's new contact. */
    private fun updateMobile(main: MainActivity, v: View): com.google.gson.JsonObject {
        // Waits for the number on file to load, so the edit replaces loaded data instead of being
        // overwritten by it.
        waitUntil { text(v, R.id.etPrimaryMobileNum).contains("9876543210") }
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("9822012345")
        v.findViewById<View>(R.id.tvVerify).performClick()
        // Verify opens the OTP screen, and the OTP is then read for the new number, not for the
        // one on file.
        waitUntil { top(main) is OtpFragment }
        enterOtp(main, Backend.get().lastOtp("9822012345")!!)
        // The same view instance must return, so the typed number and its verified state survive
        // the OTP step.
        waitUntil { top(main)?.view === v }
        v.findViewById<View>(R.id.btnUpdate).performClick()
        // The "Sr No" text marks the closing dialog among any other dialogs showing.
        waitUntil { Backend.get().serviceRequests().isNotEmpty() && dialogTexts().any { it.contains("Sr No") } }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Contact Details Update", sr["type"].asString)
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains(sr["sr_no"].asString) })
        return sr.getAsJsonObject("request").getAsJsonObject("primary_contact")
    }

    companion object {
        /** The proof a request needs, as the app's remote configuration lists it, and the page the upload screen hands back. */
        fun seedProof(srName: String) {
            // Replaces the whole checklist, so only the screen for srName finds a proof type, with
            // Passport as its one document option.
            LADocsList.docsCheckList = arrayListOf(DocsChekList(srName,
                listOf(DocTypes("Proof", "Proof", true, listOf(DocsList("Passport", false, false, 1, true))))))
            // A fresh holder with one page. A test that needs more pages overwrites documentList
            // after calling this.
            LADocsList.documentImageDetails = DocumentImageDetails().apply {
                documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "cGFzc3BvcnQ="; documentFormat = "jpg" })
            }
        }

        /** My Profile, through its card recommended on home. */
        fun openMyProfile(main: MainActivity): MyProfileFragment {
            // tap finds the card by its title in the recommended list.
            tap(main.findViewById(R.id.recommendedListRecycler), main.getString(R.string.my_profile))
            return waitFor(main)
        }

        /**
         * The fragment currently in the nav host, or null while none is attached.
         */
        fun top(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        inline fun <reified T : Fragment> waitFor(main: MainActivity): T {
            // On timeout, rethrows with the expected screen's name, the screen actually shown and
            // any open dialog texts.
            try { waitUntil { top(main) is T } } catch (e: AssertionError) { throw AssertionError("${T::class.simpleName} not shown: ${top(main)} ${dialogTexts()}") }
            // reified T is what allows the is check and the cast at runtime.
            return top(main) as T
        }

        fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

        /**
         * Gives null when the layout shows no error.
         */
        fun error(root: View, tilId: Int): String? = root.findViewById<TextInputLayout>(tilId).error?.toString()

        /**
         * The six OTP boxes, in entry order.
         */
        fun otpBoxes(main: MainActivity): List<EditText> = top(main)!!.requireView().let { v ->
            listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour, R.id.otpEditTextFive, R.id.otpEditTextSix)
                .map { v.findViewById<EditText>(it) }
        }

        fun enterOtp(main: MainActivity, otp: String) {
            // zip stops at the shorter side. An OTP longer than six digits fills six boxes, and a
            // shorter one leaves the remaining boxes untouched.
            otpBoxes(main).zip(otp.toList()).forEach { (box, c) -> box.setText(c.toString()) }
            top(main)!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        }

        /**
         * Only dialogs still showing count, because ShadowDialog's list keeps dismissed ones too.
         */
        fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
    }
}
