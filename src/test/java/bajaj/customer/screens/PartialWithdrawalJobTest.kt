/*
 * Drives the partial-withdrawal journey under Robolectric against the in-process Backend, which
 * each test resets first. The two resident tests share withdrawTenThousandWithPan. It logs in,
 * reaches the form through openForm, splits a flat 10,000 across two fund rows and uploads the PAN
 * copy. Each test then picks a bank destination and hands the form to submit. submit walks the
 * summary, confirmation and OTP steps and returns the request the Backend recorded for the single
 * service request. The OPUS test instead edits the Backend's policy state before login and checks
 * the form's amount refusals, which must end with no service request raised.
 */
package bajaj.customer.screens

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.BankLoanJobTest.Companion.tick
import bajaj.customer.screens.FundJobTest.Companion.open
import bajaj.customer.screens.FundJobTest.Companion.pick
import bajaj.customer.screens.FundJobTest.Companion.row
import bajaj.customer.screens.FundJobTest.Companion.top
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.PersonalDetailsJobTest.Companion.enterOtp
import bajaj.customer.screens.PersonalDetailsJobTest.Companion.waitFor
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.partialWithdrawal.view.fragments.PartialWithDrawalHomeFragment
import bajaj.customer.screens.partialWithdrawal.view.fragments.PartialWithdrawalIndianFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import backend.Backend
import com.google.gson.JsonObject
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Partial withdrawal, run as a user does: from home through the hub list, the form, its summary and OTP. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the fund rows draw their rupee sign from the text's measured size
class PartialWithdrawalJobTest {

    /**
     * Runs before every test. The Backend is reset, and the page holder kept on LADocsList, rather
     * than on any one fragment, is replaced, so one test's requests and uploaded pages don't reach
     * the next.
     */
    @Before
    fun backend() {
        Backend.start().reset()
        LADocsList.documentImageDetails = DocumentImageDetails()
    }

    @Test
    fun residentWithdrawsAFlatAmountToTheBankOnFileThroughOtpToAnSr() {
        val (main, form) = withdrawTenThousandWithPan()
        // Selects the direct-credit row identified by 5678; the request is then expected to carry
        // the full account number 50100012345678.
        tick(form.binding.directCreditListRC, "5678") // the account on file
        val req = submit(main, form)
        // Net payable 9882 is the flat 10000 less the fee 100 and GST 18, with TDS 0. Comparing
        // the mapped list reports every field at once when one differs.
        assertEquals(listOf("9882", "100", "18", "0", "10000"), listOf("net_amount_payable", "withdrawal_fee", "gst", "tds", "flat_amount").map { req[it].asString })
        assertEquals("50100012345678", req["direct_credit_details_list"].asJsonArray[0].asJsonObject["bank_account_no"].asString)
    }

    @Test
    fun residentWithdrawsToANewBankAccountWhoseIfscFillsTheBankWithItsProof() {
        val (main, form) = withdrawTenThousandWithPan()
        val b = form.binding
        b.registerNewAccountTV.performClick() // the inline form for a new account
        b.etAccountHolderName.setText("Asha Verma")
        pick(b.etAccountType, "Savings")
        b.etIfscCode.setText("ICIC0000456")
        waitUntil { b.etBranchName.text!!.isNotBlank() } // the IFSC lookup fills bank and branch
        assertEquals(listOf("ICICI Bank", "Indiranagar"), listOf(b.etNameOfBank.text, b.etBranchName.text).map { it.toString() })
        // Focus moves onto each account field before it is typed into, as a user's tap would.
        b.etAccountNo.requestFocus()
        b.etAccountNo.setText("004501234567")
        b.etConfirmAccountNo.requestFocus()
        b.etConfirmAccountNo.setText("004501234567")
        // The bank proof goes through the same upload helper as the PAN copy. Its done check
        // watches imageVal, which the form fills for this tile.
        upload(form, b.rvBankDocs) { form.imageVal.isNotEmpty() }
        val req = submit(main, form)
        val dc = req["direct_credit_details_list"].asJsonArray.single().asJsonObject
        assertEquals(listOf("YES", "004501234567", "ICIC0000456", "ICICI Bank"), listOf("addAccount", "bank_account_no", "ifsc_code", "bank_name").map { dc[it].asString })
        // Bank Proof comes before PAN in the request, though the PAN copy was uploaded first.
        assertEquals(listOf("Bank Proof", "PAN"), req["supportingDocumentList"].asJsonArray.map { it.asJsonObject["docName"].asString })
    }

    /** Resident, flat 10,000 split over the two funds, the stand-in's fee and GST shown, the PAN copy uploaded. */
    private fun withdrawTenThousandWithPan(): Pair<MainActivity, PartialWithdrawalIndianFragment> {
        val main = loginToHome("asha.verma", "Asha@123")
        val form = openForm(main, "Resident Indian")
        val funds = form.requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler)
        // The form is ready only when both fund rows exist and the method dropdown has its
        // adapter. Picking earlier would find nothing to choose.
        waitUntil { funds.childCount == 2 && form.binding.selectWithdrawalMethod.adapter != null }
        pick(form.binding.selectWithdrawalMethod, main.getString(R.string.flat_amount_))
        form.binding.flatAmountET.setText("10000")
        // Each fund's share goes in its row's column9Val field, and 6000 plus 4000 equals the flat
        // 10000.
        for ((fund, amount) in listOf("Equity Growth Fund" to "6000", "Bond Fund" to "4000")) {
            // Waiting for any pending layout before each lookup keeps row() from reading rows that
            // are about to be rebound.
            waitUntil { !funds.isLayoutRequested }
            row(funds, fund).findViewById<EditText>(R.id.column9Val).setText(amount)
        }
        waitUntil { form.binding.withdrawalFeesET.text!!.isNotBlank() } // the fee and GST the stand-in computes
        // The shown values carry the rupee sign and digit grouping, so 9882 reads "₹ 9,882".
        assertEquals(listOf("₹ 100", "₹ 18", "₹ 9,882"), listOf(form.binding.withdrawalFeesET.text, form.binding.tvGst.text,
            form.binding.tvNetPayableAmountVal.text).map { it.toString() })
        upload(form, form.binding.rvPANDocs) { form.imageValPAN.isNotEmpty() }
        return main to form
    }

    /** A document tile opens the upload sheet, which hands back a page. */
    private fun upload(form: PartialWithdrawalIndianFragment, tiles: RecyclerView, done: () -> Boolean) {
        // The first tile opens the upload sheet. The page it will hand back is set after the tap,
        // before the sheet is found and dismissed.
        tiles.getChildAt(0).performClick()
        LADocsList.documentImageDetails.documentList = mutableListOf(DocumentPageDetails().apply { documentPageBase64Str = "cGFu"; documentFormat = "jpg" })
        waitUntil { form.childFragmentManager.fragments.any { it is DialogFragment } }
        // single() fails if the tap opened no dialog fragment or more than one.
        form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dismiss()
        // Calls the form's upload callback directly, with success at position 0, in place of the
        // dismissed sheet.
        form.setStatusWithDocument(true, 0, "Uploaded")
        waitUntil { done() }
    }

    /** Submit → summary → confirm → OTP → the SR, whose number the closing message shows; returns the request recorded. */
    private fun submit(main: MainActivity, form: PartialWithdrawalIndianFragment): JsonObject {
        form.binding.buttonSubmit.performClick()
        waitFor<SummaryFragment>(main)
        confirm(main)
        waitFor<OtpFragment>(main)
        // The OTP is the one the Backend last sent to 9876543210. If none was sent, the !! fails
        // here.
        enterOtp(main, Backend.get().lastOtp("9876543210")!!)
        waitUntil { alertText() != null }
        // single() also asserts that the whole submission raised exactly one service request.
        val sr = Backend.get().serviceRequests().single()
        assertEquals(listOf("Partial Withdrawal", "0450000101"), listOf(sr["type"].asString, sr["policy_no"].asString))
        // The closing alert must quote the SR number that the Backend assigned.
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
        return sr.getAsJsonObject("request")
    }

    @Test
    fun anOpusWithdrawalNeedsAnAmountFrom5000WithinTheLimitTheStandInSets() {
        // the policy as an OPUS plan of a product that allows withdrawals: its amounts are validated by the stand-in
        Backend.get().state().getAsJsonArray("policies")[0].asJsonObject.run { addProperty("is_opus_policy", "Y"); addProperty("product_id", "301") }
        val main = loginToHome("asha.verma", "Asha@123")
        val form = openForm(main, null)
        val b = form.binding
        val funds = form.requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler)
        waitUntil { funds.childCount == 2 && b.selectWithdrawalMethod.adapter != null }
        pick(b.selectWithdrawalMethod, main.getString(R.string.flat_amount_))
        b.flatAmountET.setText("3000")
        // 3000 is below the 5000 minimum, so the refusal appears as an error on the field itself,
        // without a dialog.
        assertEquals("Withdrawal amount must be minimum 5000.", b.flatAmountTIL.error)
        b.flatAmountET.setText("200000")
        // 200000 is over the Backend's limit, which comes back as an alert. After the alert is
        // dismissed, the form has cleared the amount.
        waitUntil { alertText() != null }
        assertTrue(alertText()!!, alertText()!!.startsWith("You can withdraw up to Rs. "))
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("", b.flatAmountET.text.toString())
        b.flatAmountET.setText("20000")
        // Waits both for layout and for every dialog to close before touching a fund row.
        waitUntil { !funds.isLayoutRequested && ShadowDialog.getShownDialogs().none { it.isShowing } }
        // All 20000 goes to one fund, and the other row is left empty.
        row(funds, "Equity Growth Fund").findViewById<EditText>(R.id.column9Val).setText("20000")
        waitUntil { b.buttonSubmit.isEnabled } // once the fee is in
        // With the amount to withdraw blank, submit is refused by an alert rather than by a field
        // error.
        b.withdrawalAmtET.setText("") // the amount to withdraw left blank
        b.buttonSubmit.performClick()
        assertEquals(main.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value), alertText())
        ShadowDialog.getLatestDialog().dismiss()
        // Clearing the flat amount moves the refusal onto that field's own error.
        b.flatAmountET.setText("")
        b.buttonSubmit.performClick()
        assertEquals("Please enter required value", b.flatAmountTIL.error)
        // None of the refusals above reached the Backend.
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    /** Home → the finances hub → partial withdrawal; the resident status where the policy asks for it; proceed to the form. */
    private fun openForm(main: MainActivity, resident: String?): PartialWithdrawalIndianFragment {
        // Goes from home through the finances hub item to partial withdrawal, both found by their
        // string resources.
        open(main, R.string.manage_policy_finances, R.string.partial_withdrawal)
        val home = top<PartialWithDrawalHomeFragment>(main).requireView()
        val status = home.findViewById<AutoCompleteTextView>(R.id.selectResident)
        val proceed = home.findViewById<View>(R.id.buttonProceed)
        // With a status given, waits until the dropdown offers its two options and picks one. With
        // null, it waits instead until proceed is enabled, the policy number has loaded and no
        // dialog is showing.
        if (resident != null) {
            waitUntil { status.isShown && status.adapter?.count == 2 }
            pick(status, resident)
        } else waitUntil { proceed.isEnabled && home.findViewById<TextView>(R.id.etPolicyNo).text.isNotBlank() && ShadowDialog.getShownDialogs().none { it.isShowing } }
        proceed.performClick()
        // waitFor takes its type from the return type, so it waits for the withdrawal form.
        return waitFor(main)
    }
}
