package bajaj.customer.screens

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import bajaj.customer.screens.LoginJobTest.Companion.loginToHome
import bajaj.customer.screens.LoginJobTest.Companion.texts
import bajaj.customer.screens.LoginJobTest.Companion.waitUntil
import bajaj.customer.screens.myPolicies.view.fragment.MyPolicyDetailsFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import org.junit.Assert.assertEquals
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

    @Before
    fun backend() {
        Backend.start().reset()
        // the home walkthrough counts as seen: its delayed layout pass needs a real display
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        bajaj.customer.screens.utils.TinyDB(app).putBoolean(app.getString(R.string.COUCH_MARKS), true)
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Clicks the row of a recycler whose texts hold the given text. */
    private fun RecyclerView.clickRow(text: String) {
        measure(0, 0); layout(0, 0, 1080, 4000)
        val row = (0 until childCount).map { getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
        (row.findViewById<View>(R.id.policyCardLayout) ?: row).performClick()
    }

    @Test
    fun aPolicysDetailsShowItsFundsNomineesAndBanksAndItsPayLinkPreselectsIt() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.findViewById<RecyclerView>(R.id.dashboardPoliciesListRecycler).clickRow("0450000101")
        waitUntil { main.screen() is MyPolicyDetailsFragment }
        val details = main.screen()!!.requireView()
        waitUntil { texts(details).containsAll(listOf("Equity Growth Fund", "Rahul Verma")) }
        assertTrue(texts(details).containsAll(listOf("Goal Assure Plus", "0450000101", "HDFC Bank", "Asha Verma")))
        details.findViewById<RecyclerView>(R.id.quickLinkRecycler).clickRow(main.getString(R.string.pay_premium))
        waitUntil { main.screen() is PayURPremiumOrRevivalFragment }
        val pay = main.screen() as PayURPremiumOrRevivalFragment
        waitUntil { pay.binding.buttonProceed.visibility == View.VISIBLE }
        assertEquals(listOf("0450000101"), pay.revivalPoliciesListAdapter.selectedItems.map { it.policy_number })
    }

    @Test
    fun payRenewalPremiumOpensThePaymentLinkAndShowsTheReceipt() {
        val main = loginToHome("asha.verma", "Asha@123")
        main.findViewById<View>(R.id.payYourPremiumButtonTV).performClick()
        waitUntil { main.screen() is PayURPremiumOrRevivalFragment }
        val pay = main.screen() as PayURPremiumOrRevivalFragment
        waitUntil { pay.binding.buttonProceed.visibility == View.VISIBLE }
        val list = pay.binding.nonRegisteredPoliciesRecycler
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("0450000102") }
        row.findViewById<View>(R.id.checkBoxPolicyList).performClick()
        pay.binding.buttonProceed.performClick()
        var tab: android.content.Intent? = null
        waitUntil { tab = shadowOf(main).nextStartedActivity; tab != null }
        val linkId = tab!!.data.toString().substringAfter("https://pay.example/link/")
        val link = Backend.get().state().getAsJsonObject("payment_links").getAsJsonObject(linkId)
        assertEquals("25562.00", link.get("amount").asString)
        assertEquals("[\"0450000102\"]", link.get("policies").toString())
        pay.onActivityResult(pay.CHROME_CUSTOM_TAB_REQUEST_CODE, android.app.Activity.RESULT_OK, null)
        waitUntil { main.screen() is PaySuccessOrFailureFragment }
        waitUntil { texts(main.screen()!!.requireView()).any { it.contains("0450000102") } }
        assertEquals("Paid", link.get("status").asString)
    }
}
