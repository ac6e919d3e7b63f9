/*
 * Runs the bank account (direct credit), policy loan and e-insurance account jobs end to end under
 * Robolectric. Each test starts from a reset in-process Backend, logs in with the LoginJobTest
 * helpers, opens a screen from the home hub and fills it as a user would. It then confirms the
 * summary and reads the service request the backend recorded. Setup also fills the static
 * LADocsList checklist and page images, which these screens read when they ask for and attach
 * proof. Every step that depends on a screen, dialog or backend answer is wrapped in waitUntil, so
 * the order of steps below follows the order in which the app becomes ready.
 */
package bajaj.customer.screens

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.loginChoosingId
import bajaj.customer.screens.LoginJobTest.Companion.tap
import bajaj.customer.screens.LoginJobTest.Companion.shareOtpSms
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.NomineeNriJobTest.Companion.error
import bajaj.customer.screens.NomineeNriJobTest.Companion.openFromHub
import bajaj.customer.screens.NomineeNriJobTest.Companion.pick
import bajaj.customer.screens.NomineeNriJobTest.Companion.turn
import bajaj.customer.screens.PersonalDetailsJobTest.Companion.top
import bajaj.customer.screens.PersonalDetailsJobTest.Companion.waitFor
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.dcActivation.view.fragment.UpdateBankDetailsFragment
import bajaj.customer.screens.eiaActivation.view.fragment.EIAActivationFragment
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.policyLoan.view.fragment.PolicyLoanDCFragment
import bajaj.customer.screens.policyLoan.view.fragment.PolicyLoanFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Bank account (direct credit), policy loan and EIA jobs, run as a user does from home. */
@RunWith(RobolectricTestRunner::class)
class BankLoanJobTest {

    @Before
    fun backend() {
        // Resetting the backend gives every test the same fixture and an empty request store, so
        // the later serviceRequests().single() calls see only the request this test raised.
        Backend.start().reset()
        // the documents each request needs, as the app's remote configuration lists them
        val cheque = listOf(DocsList("Cancelled Cheque", false, false, 1, true))
        // The checklist is static and outlives a test, so it is set again before each one. Its
        // request names match the SR types asserted below, such as "Direct Credit Activation".
        LADocsList.docsCheckList = arrayListOf(
            DocsChekList("Direct Credit Activation", listOf(DocTypes("Cancelled Cheque", "Cheque", true, cheque))),
            DocsChekList("Partial Withdrawal", listOf(DocTypes("Bank Proof", "Cheque", false, cheque))))
        // This is what the upload screen hands back: one jpg page.
        // addBankAccountRaisesDirectCreditSr expects this exact string as the first
        // supporting_document_proof entry, and updateBankAccountRaisesSrWithTheAccountsCity
        // replaces it with two pages.
        LADocsList.documentImageDetails = DocumentImageDetails().apply {
            documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "Y2hlcXVl"; documentFormat = "jpg" })
        }
    }

    /** Update Bank Details from the hub, with a new Savings account of Asha's at the ICICI IFSC, once the IFSC's bank shows. */
    private fun openNewAccount(main: MainActivity): DCActivationFragment {
        val dc = openFromHub<DCActivationFragment>(main, R.string.update_personal_details, R.string.update_bank_details)
        val v = dc.requireView()
        // The request type drop-down gets its adapter only once the screen has loaded its options,
        // and pick would find no entry before that.
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etRequestType).adapter != null }
        pick(v, R.id.etRequestType, main.getString(R.string.add_new_account))
        v.findViewById<EditText>(R.id.etAccountHolderName).setText("Asha Verma")
        pick(v, R.id.etAccountType, "Savings")
        v.findViewById<EditText>(R.id.etIfscCode).setText("ICIC0000456")
        // Typing the IFSC starts a lookup. The MICR field filling in is the sign that the answer
        // arrived, so callers can then read the bank name and branch.
        waitUntil { v.findViewById<EditText>(R.id.etMicrCode).text.isNotEmpty() }
        return dc
    }

    @Test
    fun addBankAccountRaisesDirectCreditSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val dc = openNewAccount(main)
        val v = dc.requireView()
        assertEquals("ICICI Bank", v.findViewById<EditText>(R.id.etNameOfBank).text.toString())
        assertEquals("Indiranagar", v.findViewById<EditText>(R.id.etBranchName).text.toString())
        // Each account field gets focus before its text, as it would while a user types.
        v.findViewById<EditText>(R.id.etAccountNo).apply { requestFocus(); setText("004501234567") }
        v.findViewById<EditText>(R.id.etConfirmAccountNo).apply { requestFocus(); setText("004501234567") }
        // Only this policy is ticked, so policy_numbers_comma_separated is expected to hold just
        // this one number.
        tick(v.findViewById(R.id.rvPoliciesList), "0450000102")

        v.findViewById<View>(R.id.btnSubmit).performClick() // no document yet: nothing opens
        assertTrue(top(main) is DCActivationFragment)
        // The upload answer that follows is for document position 0, the only document the
        // checklist lists for this request.
        dc.uplodedPosition = 0
        dc.setStatusWithDocument(true, 0, "Cancelled cheque uploaded") // the upload screen's answer
        // imageVal fills only after the answer is handled, and submitting before that is refused
        // as at the first click.
        waitUntil { dc.imageVal.isNotEmpty() }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        // single() fails on zero requests as well as on more than one, so this also checks that
        // exactly one SR was raised.
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Direct Credit Activation", sr["type"].asString)
        val req = sr.getAsJsonObject("request")
        assertEquals("004501234567", req["bank_account_no"].asString)
        assertEquals("Indiranagar", req["bank_branch"].asString)
        assertEquals("Bengaluru", req["bank_city"].asString)
        assertEquals("0450000102", req["policy_numbers_comma_separated"].asString)
        assertEquals("Y2hlcXVl", req.getAsJsonArray("supporting_document_proof")[0].asString)
        // The alert text is passed as the assertion message, so a failure shows what the alert
        // said.
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun deactivateBankAccountOfAPolicyRaisesSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val dc = openFromHub<DCActivationFragment>(main, R.string.update_personal_details, R.string.update_bank_details)
        val v = dc.requireView()
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etRequestType).adapter != null }
        pick(v, R.id.etRequestType, main.getString(R.string.activate_deactivate_account))
        pick(v, R.id.etPolicyNUmber, "0450000101")
        var button: View? = null
        // findViewsWithText matches any view whose text contains the search text, ignoring case.
        // The loop keeps searching until the policy's row with its De-Activate button has been
        // drawn.
        waitUntil { button = ArrayList<View>().also { v.findViewsWithText(it, "De-Activate", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull(); button != null }
        button!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Submitting waits until that dialog has closed.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        val req = confirmedRequest(main)
        assertEquals("Deactive", req["new_status"].asString)
        // The account number is never typed here: it comes from the account the fixture holds for
        // this policy.
        assertEquals("50100012345678", req["bank_account_no"].asString)
        assertEquals("0450000101", req["policy_numbers_comma_separated"].asString)
    }

    @Test
    fun updateBankAccountRaisesSrWithTheAccountsCity() {
        // Two pages replace the one set in setup, so the assertion at the end can check that both
        // pages arrive in their order.
        LADocsList.documentImageDetails.documentList = listOf("cGFnZSAx", "cGFnZSAy")
            .map { page -> DocumentPageDetails().apply { documentPageBase64Str = page; documentFormat = "jpg" } }.toMutableList()
        val main = loginToHome("asha.verma", "Asha@123")
        val update = openUpdateAccount(main)
        update.requireView().findViewById<EditText>(R.id.etAccountHolderName).setText("Asha R Verma")
        update.uplodedPosition = 0
        // A null message still gives a successful upload answer.
        update.setStatusWithDocument(true, 0, null) // the upload screen's answer: a proof of two pages
        // imageVal is read by reflection here and waited on until both pages are in.
        waitUntil { (field(update, "imageVal") as List<*>).size == 2 }
        update.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        val req = confirmedRequest(main)
        assertEquals("Asha R Verma", req["account_holder_name"].asString)
        assertEquals("50100012345678", req["bank_account_no"].asString)
        // The city is not entered on this screen, so it comes from the registered account's
        // record.
        assertEquals("Pune", req["bank_city"].asString)
        assertEquals(listOf("cGFnZSAx", "cGFnZSAy"), req.getAsJsonArray("supporting_document_proof").map { it.asString }) // in their order
    }

    @Test
    fun addBankAccountToEveryPolicyBySelectAll() {
        val main = loginToHome("asha.verma", "Asha@123")
        val dc = openNewAccount(main)
        val v = dc.requireView()
        v.findViewById<EditText>(R.id.etAccountNo).apply { requestFocus(); setText("004501234567") }
        v.findViewById<EditText>(R.id.etConfirmAccountNo).apply { requestFocus(); setText("004501234567") }
        // Select-all is clicked only after both rows are bound, so it covers both policies.
        waitUntil { v.findViewById<RecyclerView>(R.id.rvPoliciesList).adapter?.itemCount == 2 }
        v.findViewById<View>(R.id.selectAllCbPolicy).performClick() // both policies
        dc.uplodedPosition = 0
        dc.setStatusWithDocument(true, 0, "Cancelled cheque uploaded") // the upload screen's answer
        waitUntil { dc.imageVal.isNotEmpty() }
        v.findViewById<View>(R.id.btnSubmit).performClick()
        val policies = confirmedRequest(main)["policy_numbers_comma_separated"].asString
        // The numbers are sorted before comparing because the order within the comma-separated
        // string is not checked. The raw string is the failure message.
        assertEquals(policies, listOf("0450000101", "0450000102"), policies.split(",").sorted())
    }

    @Test
    fun eiaActivationVerifiesTheTypedPanThenRaisesSr() {
        // Ravi has no PAN on file: he picks his first customer id, then types his PAN on the EIA screen
        val main = loginChoosingId("ravi.kumar", "Ravi#2024", 0, "0450000201")
        val eia = openFromHub<EIAActivationFragment>(main, R.string.service_request, R.string.eia_activation)
        val v = eia.requireView()
        // profileDetailsRes is private and read by reflection. The request type is picked only
        // once the profile has loaded.
        waitUntil { field(eia, "profileDetailsRes") != null }
        pick(v, R.id.etTypeOfRequest, main.getString(R.string.eia_activation_text))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogContButton).performClick() // contact details are right: continue
        eia.binding.etPANumber.setText("CKLPK7788M")
        // Typing the PAN starts its verification, and submission waits until the screen's private
        // flag reports it verified.
        waitUntil { field(eia, "mIsPanVerified") == true }
        tick(v.findViewById(R.id.rvEIAPoliciesList), "0450000201")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("e-Insurance Account Activation", sr["type"].asString)
        // The policy ticked above is expected as the first eia_details entry.
        assertEquals("0450000201", sr.getAsJsonObject("request").getAsJsonArray("eia_details")[0].asJsonObject["policy_no"].asString)
        assertEquals("CKLPK7788M", sr.getAsJsonObject("request")["pan"].asString)
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun eiaConversionNeedsA13DigitNumberOfTheChosenRepositoryThenShowsTheSrRaised() {
        val main = loginToHome("asha.verma", "Asha@123")
        val eia = openFromHub<EIAActivationFragment>(main, R.string.service_request, R.string.eia_activation)
        val v = eia.requireView()
        waitUntil { field(eia, "profileDetailsRes") != null }
        pick(v, R.id.etTypeOfRequest, main.getString(R.string.eia_policy_conversion))
        // Here the whole screen view is searched for the policy's row.
        tick(v, "0450000102")
        val number = v.findViewById<EditText>(R.id.etEIAccountNum)
        pick(v, R.id.selectIRName, "CAMS")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting with no number shows the field error rather than an alert.
        assertEquals("The field cannot be empty", error(v, R.id.tilEIAccountNum))
        // "500123456789" has 12 digits. "4101234567890" has 13 digits but starts differently from
        // the accepted "5001234567890". Both get the same alert.
        for (wrong in listOf("500123456789", "4101234567890")) {
            number.setText(wrong)
            v.findViewById<View>(R.id.btnSubmit).performClick()
            assertEquals("Please enter Correct EI account number and IR name", alertText())
            // Every shown dialog is closed, so the next alertText reads only the alert for the
            // next number.
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        }
        number.setText("5001234567890")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        // The request store is polled first, since the alert showing the SR number can come after
        // the request is stored.
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("e-Insurance Policy Conversion", sr["type"].asString)
        assertEquals("0450000102", sr["policy_no"].asString)
        waitUntil { alertText()?.contains(sr["sr_no"].asString) == true } // the answer, with the SR raised
    }

    @Test
    fun policyLoanChecksTheAmountThenPaysIntoTheChosenAccount() {
        val main = loginToHome("asha.verma", "Asha@123")
        openFromHub<ListViewHomePageFragment>(main, R.string.manage_policy_finances, R.string.loan_corner)
        // The loan corner list fills in later, so the Apply item is waited for before it is
        // tapped.
        waitUntil { texts(top(main)!!.requireView()).contains(main.getString(R.string.apply_for_loan)) }
        tap(top(main)!!.requireView(), main.getString(R.string.apply_for_loan))
        val loan = waitFor<PolicyLoanFragment>(main)
        val v = loan.requireView()
        // The contact details dialog appears only after the loan screen's data loads.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogContinueButton) != null }
        ShadowDialog.getLatestDialog().run { // contact details are right: tick and continue
            findViewById<CheckBox>(R.id.chkBoxMobile).isChecked = true
            findViewById<View>(R.id.dialogContinueButton).performClick()
        }
        // The eligible amount containing "49" shows that the policy's loan figures have arrived.
        waitUntil { v.findViewById<EditText>(R.id.etEligibleLoanAmt).text.contains("49") }
        assertEquals("₹ 0", v.findViewById<EditText>(R.id.etOutstandingInterest).text.toString()) // the interest owed, not the 9% rate
        val amount = v.findViewById<EditText>(R.id.etAvailedLoan)
        v.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Field Cannot Be Empty", error(v, R.id.tilAvailedLoan))
        // Each wrong amount shows the loan amount error as soon as it is typed, with no submit.
        // The amount itself is the failure message.
        for (wrong in listOf("50", "20050", "49100")) {
            amount.setText(wrong)
            assertEquals(wrong, main.getString(R.string.error_loan_amount), error(v, R.id.tilAvailedLoan))
        }
        // An amount of 1000000 gets an alert instead of the field error.
        amount.setText("1000000")
        assertTrue(alertText()!!.startsWith("Loan applications exceeding 10 lakh"))
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        amount.setText("20000")
        // With 20000 the field error clears, so submit goes on to the disclaimer.
        assertEquals(null, error(v, R.id.tilAvailedLoan))
        v.findViewById<View>(R.id.btnSubmit).performClick()
        ShadowDialog.getLatestDialog().run { // the disclaimer: tick to continue
            findViewById<CheckBox>(R.id.checkbox).isChecked = true
            findViewById<View>(R.id.btnContinue).performClick()
        }
        val dc = waitFor<PolicyLoanDCFragment>(main)
        // The direct credit row is found by "5678", which is the end of the account number
        // 50100012345678 asserted in the request below.
        tick(dc.requireView().findViewById(R.id.directCreditListRC), "5678")
        dc.requireView().findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnContinue)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnContinue).performClick() // name check passed
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() // assignment disclaimer
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        // This job needs an OTP after the summary, unlike the other jobs here, and the SR is
        // stored only after it is entered.
        waitFor<OtpFragment>(main)
        // lastOtp gives the code the backend sent to this mobile number. shareOtpSms hands the
        // screen a text in the form of an incoming SMS.
        shareOtpSms(main, Backend.get().lastOtp("9876543210") + " is your OTP.") // the OTP comes by SMS
        top(main)!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { Backend.get().serviceRequests().isNotEmpty() }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Policy Loan", sr["type"].asString)
        assertEquals("0450000102", sr["policy_no"].asString)
        val req = sr.getAsJsonObject("request")
        assertEquals(20000.0, req["loan_amount"].asDouble, 0.0)
        assertEquals("50100012345678", req["account_number"].asString)
        assertEquals("N", req["request_type"].asString) // an account already held, not a new one
        waitUntil { alertText()?.contains(sr["sr_no"].asString) == true }
        // OK on the alert with the SR number leads to the loan documents list.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.btnOK).performClick() // then the loan documents
        val docs = top(main)!!.requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler)
        waitUntil { docs.adapter?.itemCount == 1 }
        // The cast lets the test call createViewHolder and bindViewHolder itself. Row 0 is bound
        // directly so its texts can be read whether or not the list has laid it out.
        @Suppress("UNCHECKED_CAST") val list = docs.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder> // its row, as the list draws it
        val row = list.createViewHolder(docs, list.getItemViewType(0)).also { list.bindViewHolder(it, 0) }.itemView
        // The sanction letter's file name carries the SR number of this request.
        assertTrue(texts(row).contains("Loan_Sanction_Letter_${sr["sr_no"].asString}.pdf"))
    }

    @Test
    fun updateBankDetailsScreenSurvivesTurningThePhone() {
        val main = loginToHome("asha.verma", "Asha@123")
        openUpdateAccount(main)
        turn(main) // turning the phone rebuilds the shown screens
    }

    /** Update Bank Details → Update Account → Update on the registered account → Yes; gives the screen it opens. */
    private fun openUpdateAccount(main: MainActivity): UpdateBankDetailsFragment {
        val v = openFromHub<DCActivationFragment>(main, R.string.update_personal_details, R.string.update_bank_details).requireView()
        waitUntil { v.findViewById<AutoCompleteTextView>(R.id.etRequestType).adapter != null }
        pick(v, R.id.etRequestType, main.getString(R.string.update_account))
        var button: View? = null
        // Only a view whose text is exactly "Update" is taken, since the contains match would also
        // find "Update Account" and the other labels that contain the word.
        waitUntil { button = ArrayList<View>().also { v.findViewsWithText(it, "Update", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == "Update" }; button != null }
        button!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The Yes on the dialog opens the UpdateBankDetailsFragment this returns.
        return waitFor<UpdateBankDetailsFragment>(main)
    }

    /** Confirms the summary; gives the request of the SR it raised, whose number the alert shows. */
    private fun confirmedRequest(main: MainActivity): com.google.gson.JsonObject {
        // Shared last step of the jobs that end at a summary and an alert: confirm, wait for the
        // alert, then check that it shows the SR number.
        waitUntil { top(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
        return sr.getAsJsonObject("request")
    }

    companion object {
        /** Ticks the policy's row in a screen's policy table. */
        fun tick(root: View, policyNo: String) {
            // The search runs inside waitUntil, so rows bound after the call are still found.
            var row: View? = null
            waitUntil {
                val found = ArrayList<View>()
                root.findViewsWithText(found, policyNo, View.FIND_VIEWS_WITH_TEXT)
                row = found.firstOrNull()
                // The search climbs from the view showing the policy number to the first ancestor
                // that holds a cbPolicy checkbox. At the root the parent is not a View, so row
                // becomes null and the wait goes on.
                while (row != null && row!!.findViewById<View>(R.id.cbPolicy) == null) row = row!!.parent as? View
                row != null
            }
            // The checkbox is clicked rather than set, so the screen's click handling runs as it
            // would for a tap.
            row!!.findViewById<View>(R.id.cbPolicy).performClick()
        }

        /**
         * getDeclaredField searches only the object's own runtime class, not its superclasses. It
         * throws NoSuchFieldException when the name is absent. isAccessible lets it read private
         * fields.
         */
        fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
    }
}
