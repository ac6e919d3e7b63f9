package bajaj.customer.screens

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.home.view.fragment.HomeFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Personal details jobs (my profile, contact details, PAN/Aadhaar) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsJobTest {

    @Before
    fun backend() {
        Backend.start().reset()
        // the home walkthrough was seen before: its delayed coach marks read the display, which fails under Robolectric once home is left
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        bajaj.customer.screens.utils.TinyDB(app).putBoolean(app.getString(R.string.COUCH_MARKS), true)
    }

    @Test
    fun myProfileShowsDetailsContactsAddressesAndBanks() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeItem(main, R.string.my_profile)
        val profile = waitFor<MyProfileFragment>(main)
        waitUntil { texts(profile.requireView()).contains("ABCPV1234K") }
        val shown = texts(profile.requireView())
        for (t in listOf("asha.verma", "9876543210", "asha.verma@mail.example", "12/05/1985", "XXXX XXXX 4321", "HDFC Bank", "Baner"))
            assertTrue("$t in $shown", shown.any { it.contains(t) })
    }

    @Test
    fun contactDetailsUpdateVerifiesTheNewMobileByOtpAndRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeItem(main, R.string.contact_details_update)
        val f = waitFor<ContactDetailsUpdateFragment>(main)
        val v = f.requireView()
        waitUntil { text(v, R.id.etPrimaryMobileNum).contains("9876543210") }
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("9822012345")
        v.findViewById<View>(R.id.tvVerify).performClick()
        waitUntil { top(main) is OtpFragment }
        enterOtp(main, Backend.get().lastOtp("9822012345")!!)
        waitUntil { top(main) is ContactDetailsUpdateFragment }
        v.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { Backend.get().serviceRequests().isNotEmpty() && dialogTexts().any { it.contains("Sr No") } }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Contact Details Update", sr["type"].asString)
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains(sr["sr_no"].asString) })
        assertEquals("9822012345", sr.getAsJsonObject("request").getAsJsonObject("primary_contact")["primary_mobile_number"].asString)
    }

    @Test
    fun aadhaarUpdateIsVerifiedByOtpAndRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeItem(main, R.string.update_PAN)
        val f = waitFor<PANAadharUpdateFragment>(main)
        val v = f.requireView()
        waitUntil { text(v, R.id.etExistingPanAadhaar).isNotEmpty() }
        v.findViewById<View>(R.id.btnPan).performClick()
        assertEquals(main.getString(R.string.pan_update), text(v, R.id.tvPanAadhaar))
        v.findViewById<View>(R.id.btnAadhaar).performClick()
        assertEquals(main.getString(R.string.aadhar_update), text(v, R.id.tvPanAadhaar))
        val aadhaar = v.findViewById<EditText>(R.id.etNewAadhaar)
        "234567890123".forEach { aadhaar.append(it.toString()) }
        assertEquals("2345 6789 0123", aadhaar.text.toString())
        v.findViewById<View>(R.id.btnAadhaarSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        top(main)!!.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        waitUntil { top(main) is OtpFragment }
        enterOtp(main, Backend.get().lastOtp("234567890123")!!)
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Aadhaar Update", sr["type"].asString)
        assertEquals("234567890123", sr.getAsJsonObject("request")["uid"].asString)
    }

    @Test
    fun contactDetailsChecksTheMobileNumberAndRefusesNoChanges() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeItem(main, R.string.contact_details_update)
        val v = waitFor<ContactDetailsUpdateFragment>(main).requireView()
        waitUntil { text(v, R.id.etPrimaryMobileNum).contains("9876543210") }
        v.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(main.getString(R.string.no_changes_made), ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("")
        v.findViewById<View>(R.id.tvVerify).performClick()
        assertEquals(main.getString(R.string.the_field_cannot_be_empty), error(v, R.id.tilPrimaryMobileNum))
        v.findViewById<EditText>(R.id.etPrimaryMobileNum).setText("12345")
        v.findViewById<View>(R.id.tvVerify).performClick()
        assertEquals(main.getString(R.string.please_enter_valid_mobile_number), error(v, R.id.tilPrimaryMobileNum))
        assertTrue(top(main) is ContactDetailsUpdateFragment)
    }

    @Test
    fun panAndAadhaarRefuseTheNumbersAlreadyHeld() {
        val main = loginToHome("asha.verma", "Asha@123")
        homeItem(main, R.string.update_PAN)
        val v = waitFor<PANAadharUpdateFragment>(main).requireView()
        waitUntil { text(v, R.id.etExistingPanAadhaar).isNotEmpty() }
        v.findViewById<View>(R.id.btnPan).performClick()
        v.findViewById<EditText>(R.id.etNewPan).setText("ABCPV1234K")
        assertEquals(main.getString(R.string.error_same_pan), error(v, R.id.tilNewPan))
        assertTrue(!v.findViewById<View>(R.id.btnPanSubmit).isEnabled)
        v.findViewById<View>(R.id.btnAadhaar).performClick()
        val aadhaar = v.findViewById<EditText>(R.id.etNewAadhaar)
        "876543214321".forEach { aadhaar.append(it.toString()) }
        assertEquals(main.getString(R.string.error_same_aadhar), error(v, R.id.tilNewAadhaar))
    }

    companion object {
        /** Taps a home item as the home lists do: through HomeFragment's own itemClicked. */
        fun homeItem(main: MainActivity, item: Int) {
            val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as HomeFragment
            HomeFragment::class.java.getDeclaredMethod("itemClicked", String::class.java)
                .apply { isAccessible = true }.invoke(home, main.getString(item))
        }

        fun top(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        inline fun <reified T : Fragment> waitFor(main: MainActivity): T {
            try { waitUntil { top(main) is T } } catch (e: AssertionError) { throw AssertionError("${T::class.simpleName} not shown: ${top(main)} ${dialogTexts()}") }
            return top(main) as T
        }

        fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

        fun error(root: View, tilId: Int): String? = root.findViewById<TextInputLayout>(tilId).error?.toString()

        fun enterOtp(main: MainActivity, otp: String) {
            val v = top(main)!!.requireView()
            listOf(R.id.otpEditTextOne, R.id.otpEditTextTwo, R.id.otpEditTextThree, R.id.otpEditTextFour, R.id.otpEditTextFive, R.id.otpEditTextSix)
                .zip(otp.toList()).forEach { (id, c) -> v.findViewById<EditText>(id).setText(c.toString()) }
            v.findViewById<View>(R.id.btnProceed).performClick()
        }

        fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
    }
}
