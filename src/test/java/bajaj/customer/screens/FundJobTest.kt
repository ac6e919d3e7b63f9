/*
 * Runs the fund jobs as a user does them under Robolectric: fund performance with its NAV history,
 * premium redirection, top-up premium (including the payment-link path) and fund switch. Each test
 * resets the in-process Backend and sets the Firebase remote configuration defaults that hold the
 * chart colours. It then logs in, walks home and hub lists with open(), fills recycler rows found
 * by row() and submits. Each test ends by checking either the validation alert or the single
 * service request the backend recorded. The companion's top() reads the fragment on top of the nav
 * host container, and the other helpers and waits rely on it.
 */
package bajaj.customer.screens

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.NomineeNriJobTest.Companion.confirm
import bajaj.customer.screens.NomineeNriJobTest.Companion.turn
import bajaj.customer.screens.LoginJobTest.Companion.alertText
import bajaj.customer.screens.premiumRedirection.view.fragments.PremiumRedirectionFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.utils.TinyDB
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.LoginJobTest.Companion.tap
import android.app.Activity
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import bajaj.customer.screens.fundPerformance.view.fragment.FundPerformanceDetailsFragment
import bajaj.customer.screens.fundPerformance.view.fragment.FundPerformanceFragment
import bajaj.customer.screens.fundPerformance.view.fragment.NAVHistoryFragment
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import org.robolectric.shadows.ShadowDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The fund jobs, run as a user does: from home through the hub lists to the form and its confirm step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the amount fields draw their rupee sign from the text's measured size
class FundJobTest {

    @Before
    fun backend() {
        // The reset gives each test an empty request store, which the isEmpty and single() checks
        // below rely on.
        Backend.start().reset()
        // the chart colours the remote configuration serves
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("color_codes" to
            """{"multilineColorCodeShade":[{"ColorCode":"#1565C0"},{"ColorCode":"#43A047"},{"ColorCode":"#FB8C00"}]}"""))
    }

    @Test
    fun fundPerformanceShowsTheProductsFundsForThePeriod() {
        val main = loginToHome("asha.verma", "Asha@123")
        val history = openNavHistory(main).findViewById<RecyclerView>(R.id.navDisplayRecycler)
        val month = java.text.SimpleDateFormat("01-MM-yyyy").format(java.util.Date()) // the stand-in's latest NAV is this month's
        // The first two texts of this month's row are its date and its NAV.
        assertEquals(listOf(month, "38.0450"), texts(row(history, month)).take(2))
        turn(main) // turning the phone rebuilds the shown screens
    }

    @Test
    fun navHistorysDownloadAsksForTheStoragePermissions() {
        val main = loginToHome("asha.verma", "Asha@123")
        tap(openNavHistory(main), main.getString(R.string.download))
        // Robolectric's shadow records the last permission request. Both storage permissions are
        // expected, in this order.
        assertEquals(listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun fundPerformancesChartTabOpensWhileTheNavHistoryIsStillOnItsWay() {
        val main = loginToHome("asha.verma", "Asha@123")
        val details = openFundPerformance(main)
        details.requireView().findViewById<View>(R.id.graphicalViewTV).performClick() // at once, before the history's answer
        // The chart layout shows at once, before any history has arrived.
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.graphicalViewLayout).visibility)
        // The test waits for the history's answer, so the call started above completes within the
        // test.
        waitUntil { details.fundNAVHistoryRes != null }
    }

    /** Fund Performance for a product over a year; returns its details screen as soon as it opens. */
    private fun openFundPerformance(main: MainActivity): FundPerformanceDetailsFragment {
        open(main, R.string.favorites, R.string.fund_performance)
        val form = top<FundPerformanceFragment>(main)
        // The product drop-down is usable only after its adapter has been set from the loaded
        // list.
        waitUntil { form.binding.etFundName.adapter != null }
        pick(form.binding.etFundName, "Goal Assure Plus")
        form.binding.oneYearRD.performClick()
        form.binding.buttonFundSubmit.performClick()
        // The next screen is read only once it has replaced the form on top.
        waitUntil { top<Fragment>(main) is FundPerformanceDetailsFragment }
        return top(main)
    }

    /** Fund Performance for a product over a year, then its Bond Fund's NAV history; returns that screen once its list shows. */
    private fun openNavHistory(main: MainActivity): View {
        openFundPerformance(main)
        // The fund names showing means the performance answer has arrived.
        waitUntil { texts(main.window.decorView).any { it.contains("Equity Growth Fund") } }
        assertTrue(texts(main.window.decorView).any { it.contains("Bond Fund") })
        // the list view's row opens the fund's NAV history
        top<Fragment>(main).requireView().findViewById<View>(R.id.listViewTV).performClick()
        val list = top<Fragment>(main).requireView().findViewById<RecyclerView>(R.id.listViewDisplayRecycler)
        // The Bond Fund row is tapped only once both rows are laid out and the NAV history has
        // loaded.
        waitUntil { list.childCount == 2 && top<FundPerformanceDetailsFragment>(main).fundNAVHistoryRes != null }
        row(list, "Bond Fund").performClick()
        waitUntil { top<Fragment>(main) is NAVHistoryFragment }
        val history = top<Fragment>(main).requireView()
        // The screen is returned only after at least one history row has been laid out.
        waitUntil { history.findViewById<RecyclerView>(R.id.navDisplayRecycler).childCount > 0 }
        return history
    }

    @Test
    fun premiumRedirectionNeedsATotalOf100EachFrom5AndAChange() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.premium_redirection)
        val form = top<PremiumRedirectionFragment>(main).requireView()
        val funds = form.findViewById<RecyclerView>(R.id.rvFundDetails)
        waitUntil { funds.childCount == 3 }
        // Each entry reads as ((first, second), message). 50 + 30 = 80 is not 100. In 97 and 3,
        // the 3 is below 5. 60 and 40 is the current split, as the summary in the next test shows.
        for ((split, message) in listOf("50" to "30" to R.string.total_allocation_percentage_must_be_equal_to_hundred_percent,
                "97" to "3" to R.string.please_enter_the_value_ranging_between_5_to_100,
                "60" to "40" to R.string.new_allocation_percentage_and_current_allocation_percentage_cannot_be_same)) {
            row(funds, "Equity Growth Fund").findViewById<EditText>(R.id.column3Val).setText(split.first)
            row(funds, "Bond Fund").findViewById<EditText>(R.id.column3Val).setText(split.second)
            form.findViewById<View>(R.id.buttonSubmit).performClick()
            // Each alert is compared with its string resource, so a wrong message keeps the wait
            // going until it times out.
            waitUntil { alertText() == main.getString(message) }
        }
        // The request list is the failure message, so any SR raised by mistake is shown.
        assertTrue(Backend.get().serviceRequests().toString(), Backend.get().serviceRequests().isEmpty())
    }

    @Test
    fun premiumRedirectionWithANewAllocationGoesThroughTheSummaryToAnSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.premium_redirection)
        val form = top<PremiumRedirectionFragment>(main).requireView()
        val funds = form.findViewById<RecyclerView>(R.id.rvFundDetails)
        waitUntil { funds.childCount == 3 }
        // The new split 50 + 30 + 20 = 100 differs from the current 60 / 40 / 0.
        for ((fund, share) in listOf("Equity Growth Fund" to "50", "Bond Fund" to "30", "Liquid Fund" to "20"))
            row(funds, fund).findViewById<EditText>(R.id.column3Val).setText(share)
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        val summary = top<SummaryFragment>(main).requireView()
        // The summary is read only once its new-allocation list shows its last value, "20 %".
        waitUntil { texts(summary.findViewById(R.id.transferToRecycler)).contains("20 %") }
        assertEquals(listOf("Equity Growth Fund", "60 %", "Bond Fund", "40 %", "Liquid Fund", "0 %"),
            texts(summary.findViewById(R.id.transferFromRecycler)).takeLast(6)) // the old allocation
        // The list alternates fund name and percentage, so the odd indexes are the three
        // percentages.
        assertEquals(listOf("50 %", "30 %", "20 %"), texts(summary.findViewById(R.id.transferToRecycler)).takeLast(6).filterIndexed { i, _ -> i % 2 == 1 })
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Premium Redirection", sr.get("type").asString)
        assertEquals("0450000101", sr.get("policy_no").asString)
        // The backend is expected to receive each fund's code in row order with its new percentage
        // as a number.
        assertEquals(listOf("EQ1" to 50, "BD1" to 30, "UND116" to 20), sr.getAsJsonObject("request").getAsJsonArray("premiumRedirectionFundDetails")
            .map { it.asJsonObject.get("fundCode").asString to it.asJsonObject.get("newAllocationPercentage").asInt })
        assertTrue(alertText()!!, alertText()!!.contains(sr.get("sr_no").asString))
    }

    @Test
    fun topUpPremiumWithItsFundSplitGoesThroughTheSummaryToAnSr() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.top_up_premium)
        val form = top<TopUpPremiumFragment>(main).requireView()
        waitUntil { form.findViewById<TextView>(R.id.etPolicyNo).text.contains("0450000101") }
        waitUntil { form.findViewById<View>(R.id.tilTopupAmount).isShown }
        form.findViewById<EditText>(R.id.topUpAmountTV).setText("10000")
        val funds = form.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)
        waitUntil { funds.childCount > 0 }
        // For a 10000 top-up the screen shows 12,500 as the top-up sum assured, with a thousands
        // separator.
        assertEquals("12,500", form.findViewById<TextView>(R.id.etTopUpSumAssured).text.toString())
        row(funds, "Equity Growth Fund").findViewById<EditText>(R.id.column2Val).setText("70")
        row(funds, "Bond Fund").findViewById<EditText>(R.id.column2Val).setText("30")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        confirm(main)
        waitUntil { alertText() != null }
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Top-up Premium", sr.get("type").asString)
        assertTrue(alertText()!!, alertText()!!.contains(sr.get("sr_no").asString))
    }

    @Test
    fun anOpusTopUpGoesFromTheSummaryToItsPaymentLink() {
        // The flag is set on the first fixture policy before login, so the policy data the app
        // loads already carries it.
        Backend.get().state().getAsJsonArray("policies")[0].asJsonObject.addProperty("is_opus_policy", "Y")
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.top_up_premium)
        val form = top<TopUpPremiumFragment>(main).requireView()
        waitUntil { form.findViewById<TextView>(R.id.etPolicyNo).text.contains("0450000101") }
        form.findViewById<EditText>(R.id.topUpAmountTV).setText("10000")
        val funds = form.findViewById<RecyclerView>(R.id.topUpPremiumRecycler)
        waitUntil { funds.childCount > 0 } // the split stays the policy's own, 60 / 40
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { top<Fragment>(main) is SummaryFragment }
        confirm(main)
        // the SR is registered, then the payment link of its transaction opens
        var tab: Intent? = null // what starts with a link: the summary asks for permissions first
        // Only a started activity with a data link counts, and a later start with no data does not
        // clear one already found. The loop keeps polling past the permission requests that start
        // first.
        waitUntil { tab = shadowOf(main).nextStartedActivity?.takeIf { it.data != null } ?: tab; tab != null }
        // The link id is the part of the URL after the payment link prefix, and it keys the
        // backend's payment_links record.
        val linkId = tab!!.data.toString().substringAfter("https://pay.example/link/")
        val sr = Backend.get().serviceRequests().single()
        assertEquals("Top-up Premium" to "Y", sr["type"].asString to sr.getAsJsonObject("request")["is_opus_policy"].asString)
        val link = Backend.get().state().getAsJsonObject("payment_links").getAsJsonObject(linkId)
        // The amount is stored with two decimals, and the policies as a JSON array string.
        assertEquals(listOf("10000.00", "TOPUP", "[\"0450000101\"]"), listOf(link["amount"].asString, link["type"].asString, link["policies"].toString()))
        top<SummaryFragment>(main).onActivityResult(101, Activity.RESULT_OK, null) // the top-up's payment tab closes
        waitUntil { top<Fragment>(main) is PaySuccessOrFailureFragment } // the receipt of the paid link
        waitUntil { texts(top<Fragment>(main).requireView()).any { it.contains("0450000101") } }
        assertEquals("Paid", link["status"].asString)
        // After payment a second request is stored, and it carries a receipt number.
        waitUntil { Backend.get().serviceRequests().size == 2 } // paid: the top-up is registered again with its receipt
        assertTrue(Backend.get().serviceRequests()[1].getAsJsonObject("request")["receipt_Number"].asString.isNotBlank())
    }

    @Test
    fun fundSwitchNeedsGrossAmountsThatAreEqualAndNotZero() {
        val main = loginToHome("asha.verma", "Asha@123")
        open(main, R.string.manage_policy_finances, R.string.fund_switch)
        val form = top<FundSwitchFragment>(main).requireView()
        val out = form.findViewById<RecyclerView>(R.id.currentFundsRecycler)
        waitUntil { out.childCount == 2 }
        // Choosing flat amount shows the amount columns used below.
        pick(form.findViewById(R.id.selectSwitchInFund), main.getString(R.string.flat_amount_))
        val into = form.findViewById<RecyclerView>(R.id.transferFundsRecycler)
        waitUntil { into.childCount > 0 }
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        // Submitting with every amount empty gives the zero alert.
        waitUntil { alertText() == "Gross switch in and gross switch out amount cannot be zero" }
        // The alert is closed so the next alertText reads the new one.
        ShadowDialog.getLatestDialog().dismiss()
        // 50000 out against 40000 in is unequal, so the equality alert shows and no SR is raised.
        row(out, "Equity Growth Fund").findViewById<EditText>(R.id.column5Val).setText("50000")
        row(into, "Liquid Fund").findViewById<EditText>(R.id.column3Val).setText("40000")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        waitUntil { alertText() == main.getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount) }
        assertTrue(Backend.get().serviceRequests().isEmpty())
    }

    companion object {
        /** The row of a list that shows the given text. */
        fun row(list: RecyclerView, text: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains(text) } }

        /** The fragment on top of the main container. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Fragment> top(main: MainActivity): T =
            main.supportFragmentManager.fragments.last { it.id == R.id.nav_host_fragment } as T

        /** Taps the named items in turn: the first on home, the others in the hub list it opens. */
        fun open(main: MainActivity, vararg items: Int) {
            // For each item the test taps its label on the current top screen, then waits until a
            // different fragment, compared by identity, is on top with its view created.
            for (item in items) {
                val f = top<Fragment>(main)
                tap(f.requireView(), main.getString(item))
                waitUntil { top<Fragment>(main) !== f && top<Fragment>(main).view != null }
            }
        }

        /** Chooses an entry of a drop-down the way a tap on it does. */
        fun pick(view: AutoCompleteTextView, text: String) {
            // The entry's index is found by comparing each item's toString with the text. first
            // throws if no entry matches.
            val i = (0 until view.adapter.count).first { view.adapter.getItem(it).toString() == text }
            // Passing false keeps AutoCompleteTextView from filtering, so no suggestion list
            // opens.
            view.setText(text, false)
            // A throwaway ListView holding the same adapter stands in as the parent, so a listener
            // that reads the item through its parent finds it. The view argument is null.
            view.onItemClickListener.onItemClick(ListView(view.context).apply { adapter = view.adapter }, null, i, i.toLong())
        }
    }
}
