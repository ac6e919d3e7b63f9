/*
 * Drives the systematic transfer plan screens under Robolectric as a logged-in customer would,
 * then checks the service request the Backend records and the alert that reports it. Each test
 * starts from a reset Backend, logs in, opens the plan screen from the home menu and calls
 * waitUntil before each step that needs loaded data. The new-plan tests first wait in newPlanForm
 * until both the fund table and the method lists are in, then fill amounts through flatAmounts.
 * The running-plan tests first add an open plan to the Backend's state with runningPlan, so the
 * screen offers the modify and stop buttons.
 */
package bajaj.customer.screens

import android.app.DatePickerDialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.FundJobTest.Companion.open
import bajaj.customer.screens.FundJobTest.Companion.pick
import bajaj.customer.screens.FundJobTest.Companion.row
import bajaj.customer.screens.FundJobTest.Companion.top
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.PersonalDetailsJobTest.Companion.enterOtp
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.systematicTransferPlan.view.fragments.ModifyStpFragment
import bajaj.customer.screens.systematicTransferPlan.view.fragments.SystematicTransferPlanFragment
import backend.Backend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The systematic transfer plan, run as a user does: from the fund hub to a new plan's SR, and modifying or stopping (with an OTP) a running plan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the amount fields draw their rupee sign from the text's measured size
class StpJobTest {

    @Before
    fun backend() {
        // Resetting gives every test the same starting data, so the counts of service requests
        // checked with single() and isEmpty() don't carry over from earlier tests.
        Backend.start().reset()
    }

    @Test
    fun newPlanGoesThroughTheSummaryToAnSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        val stp = newPlanForm(main)
        val form = stp.binding.newSTPLayout
        // Equal amounts out and in, 12000 each, which is what lets the form work out its total.
        flatAmounts(main, stp, "12000", "12000")
        pick(form.etTransferFrequency, "Monthly")
        pick(form.etTransferDay, "7")
        form.etNoInstallments.setText("12")
        waitUntil { form.tvTotalAmt.text.toString().isNotBlank() } // the fee and GST the stand-in charges once out equals in
        // Submitting opens the summary rather than sending at once; confirm then sends it, and the
        // SR number comes back in an alert.
        form.buttonSubmit.performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Systematic Transfer Plan", sr["type"].asString)
        val req = sr.getAsJsonObject("request")
        // The frequency was picked as "Monthly" but reaches the request as "MONTHLY"; day and
        // installments come from the two fields set above.
        assertEquals(listOf("12000", "100", "18", "MONTHLY", "7", "12"), listOf(req["transfer_amount"], req["fees_charges"], req["gst"],
            req["frequency"].asJsonObject["trans_freq"], req["frequency"].asJsonObject["trans_days"], req["frequency"].asJsonObject["installments"]).map { it.asString })
        assertEquals("Bond Fund", req["new_fund_list"].asJsonArray.single().asJsonObject["fund_name"].asString)
        // The alert must carry the very SR number the Backend issued, not only some success text.
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun newPlanNamesTheMissingMethodAsksForEqualAmountsAndStopsNoEarlierThanTheTransferDay() {
        val main = loginToHome("asha.verma", "Asha@123")
        val stp = newPlanForm(main)
        val form = stp.binding.newSTPLayout
        // An empty submit flags the first missing field, the switch-out method, and the expected
        // text is built from the label with its trailing asterisk dropped.
        form.buttonSubmit.performClick()
        assertEquals(main.getString(R.string.please_select) + " the " + main.getString(R.string.switch_out_method).removeSuffix("*"), form.frmSwitchOutMethod.error)
        // 12000.5 out against 10000 in, so the next submit must stop at the unequal-amounts alert.
        val into = flatAmounts(main, stp, "12000.5", "10000")
        form.buttonSubmit.performClick()
        waitUntil { alertText() == main.getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount) }
        // Dismissed so that later reads of the latest dialog see the date picker, not this alert.
        ShadowDialog.getLatestDialog().dismiss()
        row(into, "Bond Fund").findViewById<EditText>(R.id.column3Val).setText("12000.50") // the same amount, written otherwise
        // The total appears only once the amounts match, which shows 12000.5 and 12000.50 count as
        // equal.
        waitUntil { form.tvTotalAmt.text.toString().isNotBlank() }
        // weekly: the earliest stop date is the next transfer weekday (the week's key + 1, as Calendar counts Sunday = 1)
        pick(form.etTransferFrequency, "Weekly")
        // Switching to weekly resets the transfer day to the first weekday choice.
        assertEquals("First Week", form.etTransferDay.text.toString())
        form.etStoppingDate.performClick()
        // The stopping-date picker's minDate is the earliest stop date the form allows.
        val earliest = Calendar.getInstance().apply { timeInMillis = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.minDate }
        // Days from now, at 86,400,000 ms a day.
        val days = (earliest.timeInMillis - System.currentTimeMillis()) / 86_400_000.0
        // The earliest stop must be a Monday within the next seven days; -0.01 of a day, about 14
        // minutes, allows for minDate being taken just before this clock read.
        assertTrue("$days", Calendar.MONDAY == earliest.get(Calendar.DAY_OF_WEEK) && days > -0.01 && days < 7)
        // None of the rejected submits reached the Backend.
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    @Test
    fun aRunningPlanStopsWithTheOtpSentToTheCustomer() {
        // Added before login so the plan screen finds a running plan when it loads.
        runningPlan()
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.systematic_transfer_plan)
        val stp = top<SystematicTransferPlanFragment>(main)
        waitUntil { stp.binding.btnStopSTP.visibility == View.VISIBLE }
        // The stored "12000" shows with the rupee sign and grouping; the end-date field shows the
        // 12 installments.
        assertEquals(listOf("₹ 12,000", "MONTHLY", "12"), listOf(stp.binding.transferAmtVal, stp.binding.transferFreqVal, stp.binding.endDateVal).map { it.text.toString() })
        stp.binding.btnStopSTP.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { top<Fragment>(main) is OtpFragment }
        // The OTP the Backend last sent to this user, typed in as the customer would.
        enterOtp(main, Backend.get().lastOtp("asha.verma")!!)
        // Both are awaited, since the SR can be recorded before the alert shows.
        waitUntil { Backend.get().serviceRequests().isNotEmpty() && alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        // The stop request names the running plan by its SR number, 2400090, as query_no, under
        // the same policy.
        assertEquals(listOf("Stop Systematic Transfer Plan", "0450000101", "2400090"), listOf(sr["type"], sr["policy_no"], sr["request"].asJsonObject["query_no"]).map { it.asString })
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    @Test
    fun aRunningPlanModifiedGoesToAnSr() {
        runningPlan()
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.systematic_transfer_plan)
        val stp = top<SystematicTransferPlanFragment>(main)
        waitUntil { stp.binding.btnModifySTP.visibility == View.VISIBLE }
        stp.binding.btnModifySTP.performClick()
        // The view is awaited too, as requireView below throws until the fragment has created it.
        waitUntil { top<Fragment>(main) is ModifyStpFragment && top<Fragment>(main).view != null }
        val modify = top<ModifyStpFragment>(main).requireView()
        val day = modify.findViewById<AutoCompleteTextView>(R.id.etTransferDay)
        // The day field is filled from the running plan's "7" before it is changed.
        waitUntil { day.text.toString() == "7" }
        pick(day, "14")
        modify.findViewById<EditText>(R.id.etNoInstallments).setText("6")
        modify.findViewById<View>(R.id.btnModifySTPSubmit).performClick()
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        val req = sr.getAsJsonObject("request")
        // An update keeps the monthly frequency and takes the new day 14 and 6 installments.
        assertEquals(listOf("Systematic Transfer Plan", "UPDATE", "MONTHLY", "14", "6"), listOf(sr["type"], req["action_type"],
            req["frequency"].asJsonObject["trans_freq"], req["frequency"].asJsonObject["trans_days"], req["frequency"].asJsonObject["installments"]).map { it.asString })
        // The amount is not edited, so it stays the running plan's 12000.
        assertEquals(12000.0, req["transfer_amount"].asDouble, 0.0)
        assertTrue(alertText()!!, alertText()!!.contains(sr["sr_no"].asString))
    }

    /** Picks flat amounts for both methods and moves the given amounts out of equity and into bond; gives the switch-in table. */
    private fun flatAmounts(main: MainActivity, stp: SystematicTransferPlanFragment, out: String, into: String): RecyclerView {
        // Choosing the flat-amount method redraws the switch-out table in that method's columns.
        pick(stp.binding.newSTPLayout.selectSwitchOutFund, main.getString(R.string.flat_amount_))
        val outList = stp.requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { outList.childCount == 2 } // the table again, in the method's columns
        // Sets the switch-out amount on the equity fund's row.
        row(outList, "Equity Growth Fund").findViewById<EditText>(R.id.column5Val).setText(out)
        pick(stp.binding.newSTPLayout.selectSwitchInFund, main.getString(R.string.flat_amount_))
        val intoList = stp.requireView().findViewById<RecyclerView>(R.id.transferFundsRecycler)
        waitUntil { intoList.childCount > 0 }
        // Sets the switch-in amount on the bond fund's row.
        row(intoList, "Bond Fund").findViewById<EditText>(R.id.column3Val).setText(into)
        // Returned so a caller can rewrite the switch-in amount later.
        return intoList
    }

    /** Opens the STP screen at the new-plan form once both the policy's funds and the method lists have loaded (they come in either order). */
    private fun newPlanForm(main: MainActivity): SystematicTransferPlanFragment {
        open(main, R.string.manage_policy_finances, R.string.systematic_transfer_plan)
        val stp = top<SystematicTransferPlanFragment>(main)
        val out = stp.requireView().findViewById<RecyclerView>(R.id.currentFundsRecycler)
        // All three must hold, because the funds and the method lists can arrive in either order
        // and the form is usable only once both have.
        waitUntil { stp.binding.newSTPLayout.newSTPPageLay.visibility == View.VISIBLE && out.adapter?.itemCount == 2
                && (stp.binding.newSTPLayout.selectSwitchOutFund.adapter?.count ?: 0) > 0 }
        return stp
    }

    /** A plan of policy 0450000101 running since 01/12/2026 in the stand-in's history: 12,000 a month from equity to bond. */
    private fun runningPlan() = Backend.get().state().getAsJsonArray("service_requests").add(JsonParser.parseString("""{"sr_no": "2400090",
        "type": "Systematic Transfer Plan", "policy_no": "0450000101", "customer_id": "1000245", "status": "Open", "date": "01/12/2026",
        "request": {"transfer_amount": "12000", "fund_type": "REGULAR", "switch_in_method": "FLAT", "switch_out_method": "FLAT",
            "existing_fund_list": [{"fund_id": "EQ1", "fund_name": "Equity Growth Fund", "switch_out_amount_main_fund": "12000"}],
            "new_fund_list": [{"fund_id": "BD1", "fund_name": "Bond Fund", "switchin_amount": "12000", "fund_percentage": "100"}],
            "frequency": {"trans_freq": "MONTHLY", "trans_day_for_ui": "7", "installments": "12"}}}"""))
}
