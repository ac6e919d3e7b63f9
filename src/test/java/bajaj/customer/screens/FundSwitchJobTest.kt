/*
 * Drives the fund switch screen end to end under Robolectric. Each test resets the backend, logs a
 * customer in to home through LoginJobTest's helpers, and opens the form from the finances hub
 * with FundJobTest's open. It then types amounts into rows of the switch-out and switch-in lists,
 * found by fund name. The app answers on background threads, so each wait for a list to fill, a
 * total to compute or a screen to change goes through waitUntil, which runs the main looper
 * between polls. Assertions read the shown texts or the service request the backend recorded after
 * confirm on the summary. The Opus tests edit the backend's policy state after the reset and
 * before loginToHome.
 */
package bajaj.customer.screens

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.FundJobTest.Companion.open
import bajaj.customer.screens.FundJobTest.Companion.pick
import bajaj.customer.screens.FundJobTest.Companion.row
import bajaj.customer.screens.FundJobTest.Companion.top
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Fund switch, run as a user does: from home through the finances hub to the form, its fees, the summary and the SR. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the amount fields draw their rupee sign from the text's measured size
class FundSwitchJobTest {

    /**
     * Starts and resets the backend before each test, so the policy edits of the Opus tests are
     * made after this and before logging in.
     */
    @Before
    fun backend() {
        Backend.start().reset()
    }

    @Test
    fun fundSwitchByAmountGoesThroughItsFeesAndTheSummaryToAnSr() {
        // Waits until home shows the first policy, which is loginToHome's default firstPolicy.
        val main = loginToHome("asha.verma", "Asha@123")
        // Taps the finances hub entry and then its fund switch row; top then returns the fragment
        // the nav host shows.
        open(main, R.string.manage_policy_finances, R.string.fund_switch)
        val form = top<FundSwitchFragment>(main).requireView()
        // The switch-out list has one row per fund the policy holds; waiting for two children is
        // how the test knows the funds have loaded.
        val out = form.findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { out.childCount == 2 }
        // the Info button beside the policy number shows the policy's card
        form.findViewById<View>(R.id.viewPolicyIcon).performClick()
        // Waits until the latest dialog both shows and holds the plan name, then dismisses it so
        // that later dialog and alertText checks do not find it.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("Goal Assure Plus") } == true }
        ShadowDialog.getLatestDialog().dismiss()
        // a "." typed first is no amount yet
        for (amount in listOf(".", "50000")) row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column5Val).setText(amount)
        // Choosing the flat-amount switch-in method fills the switch-in list, which the next wait
        // watches for.
        pick(form.findViewById(R.id.selectSwitchInFund), main.getString(R.string.flat_amount_))
        val into = form.findViewById<RecyclerView>(R.id.transferFundsRecycler)
        waitUntil { into.childCount > 0 }
        // The same amount goes into Liquid Fund, so switch-in equals switch-out.
        for (amount in listOf(".", "50000")) row(into, "Liquid Fund").findViewById<EditText>(R.id.column3Val).setText(amount)
        // equal gross amounts bring the switch fee and its GST
        waitUntil { form.findViewById<EditText>(R.id.et_total_amt).text.toString() == "₹ 118" }
        // Submitting moves the nav host to the summary; the request later read from the backend
        // holds fees_or_charges 100 and gst 18, which sum to the shown 118.
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        // the summary takes in the request with its lists: the switch amount shows once it has
        waitUntil { texts(top<SummaryFragment>(main).requireView()).contains("₹ 50,000") }
        // confirm on the summary submits the request, after which the backend holds the service
        // request and the app shows an alert with its SR number.
        confirm(main)
        waitUntil { alertText() != null }
        // single() fails if the backend recorded none or more than one request, so no earlier step
        // may file one.
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Fund Switch", sr.get("type").asString)
        assertTrue(alertText()!!, alertText()!!.contains(sr.get("sr_no").asString))
        val req = sr.getAsJsonObject("request")
        // The request keeps its amounts as strings: 50000 switched out, a fee of 100, GST of 18 on
        // it and 118 in total.
        assertEquals(listOf("50000", "100", "18", "118"), listOf("gross_switch_out_amount", "fees_or_charges", "gst", "total_amount").map { req[it].asString })
        assertEquals("Equity Growth Fund", req.getAsJsonArray("existing_fund_list").single().asJsonObject["fund_name"].asString)
        assertEquals("Liquid Fund", req.getAsJsonArray("new_fund_list").single().asJsonObject["fund_name"].asString)
    }

    @Test
    fun switchInOpensOnlyForSwitchOutAmountsWithinTheFundValueAndAboveTheMinimum() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.fund_switch)
        val form = top<FundSwitchFragment>(main).requireView()
        val out = form.findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { out.childCount == 2 }
        // the Equity fund holds ₹ 332,419.31; the least switch-out the configuration allows is ₹ 1,000
        val shown = listOf("400000", "500", "1000").map {
            row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column5Val).setText(it)
            // The method frame is read right after each setText, so each entry is judged on its
            // own: 400000 is over the fund's value, 500 is under the minimum and 1000 sits exactly
            // at it and is accepted, so the lower bound is inclusive.
            form.findViewById<View>(R.id.frmSwitchInMethod).visibility == View.VISIBLE
        }
        assertEquals(listOf(false, false, true), shown)
    }

    @Test
    fun anOpusPolicyOffersEitherSwitchInMethodAndSwitchesOutOfOneFundOnly() {
        // Marks the first policy as Opus in the backend's state before login, so the app reads the
        // flag when it loads the policy.
        Backend.get().state().getAsJsonArray("policies")[0].asJsonObject.addProperty("is_opus_policy", "Y")
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.fund_switch)
        val form = top<FundSwitchFragment>(main).requireView()
        val out = form.findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { out.childCount == 2 }
        // other policies switch in by the switch-out method only
        assertEquals(2, form.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).adapter.count)
        // A single fund with an amount opens the switch-in method frame as usual.
        row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column5Val).setText("50000")
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.frmSwitchInMethod).visibility)
        // Giving a second fund an amount is refused with the Opus selection error alert.
        row(out, "Bond Fund").findViewById<EditText>(R.id.column5Val).setText("10000")
        waitUntil { alertText() == main.getString(R.string.opus_switch_out_selection_error) }
        // No service request was filed, so the refusal stops the flow on the form.
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    @Test
    fun anOpusPolicySwitchesRegularAndTopUpAmountsApartThroughTheSummaryToAnSr() {
        // The first policy and its first fund are edited in place before login: the Opus flag plus
        // top-up units give that fund both a regular and a top-up value.
        val policy = Backend.get().state().getAsJsonArray("policies")[0].asJsonObject
        policy.addProperty("is_opus_policy", "Y")
        policy.getAsJsonArray("funds")[0].asJsonObject.addProperty("topup_units", "1000.0000") // ₹ 54,312 of top-up
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.fund_switch)
        val form = top<FundSwitchFragment>(main).requireView()
        // a fund holding a top-up value brings the fund type drop-down
        waitUntil { form.findViewById<View>(R.id.frmFundType).visibility == View.VISIBLE }
        pick(form.findViewById(R.id.selectFundType), main.getString(R.string.both))
        val out = form.findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { out.childCount == 1 } // "Both" lists only the funds holding both values
        // In Both mode a row has separate regular and top-up fields; 20000 regular plus 10000
        // top-up make the 30000 gross switch-out asserted below.
        row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column11Val).setText("20000")
        row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column12Val).setText("10000")
        pick(form.findViewById(R.id.selectSwitchInFund), main.getString(R.string.flat_amount_))
        val into = form.findViewById<RecyclerView>(R.id.transferFundsRecycler)
        waitUntil { into.childCount > 0 }
        // Switch-in mirrors the split: 20000 regular and 10000 top-up into Liquid Fund.
        row(into, "Liquid Fund").findViewById<EditText>(R.id.column5Val).setText("20000")
        row(into, "Liquid Fund").findViewById<EditText>(R.id.column6Val).setText("10000")
        // Only waits for the total to fill; its value is not checked here.
        waitUntil { form.findViewById<EditText>(R.id.et_total_amt).text.isNotBlank() }
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        // The top-up amount appearing shows the summary has taken in the request; the regular
        // amount and both labels are then checked on one snapshot of its texts.
        waitUntil { texts(top<SummaryFragment>(main).requireView()).contains("₹ 10,000") }
        val shown = texts(top<SummaryFragment>(main).requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(main.getString(R.string.regular_fund_amount), main.getString(R.string.topup_fund_amount), "₹ 20,000")))
        confirm(main)
        waitUntil { alertText() != null }
        val req = Backend.get().serviceRequests().single().getAsJsonObject("request")
        // The fund type BOTH and the Opus flag travel in the request, and the gross is 20000 +
        // 10000.
        assertEquals(listOf("BOTH", "Y", "30000"), listOf("fund_type", "is_opus_policy", "gross_switch_out_amount").map { req[it].asString })
        val existing = req.getAsJsonArray("existing_fund_list").single().asJsonObject
        // unit_balance carries the regular switch-out amount and topup_balance the top-up one,
        // both as typed.
        assertEquals(listOf("20000", "10000"), listOf("unit_balance", "topup_balance").map { existing[it].asString })
        val new = req.getAsJsonArray("new_fund_list").single().asJsonObject
        assertEquals(listOf("20000", "10000"), listOf("switch_in_amount", "topup_amount").map { new[it].asString })
    }
}
