package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.GraphsChartsPagerAdapter
import bajaj.customer.screens.model.Banner
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import bajaj.customer.screens.webViewModules.view.activities.WebViewProfile
import java.math.BigDecimal
import models.FundPerformance
import models.RememberDetails

class HomeFragment : Fragment(), View.OnClickListener {

    lateinit var myContext: Context
    private lateinit var binding: FragmentHomeBinding
    private var chartData =
        ArrayList<RememberDetails>()
    private var eligibleForFundPer: Boolean = true

    private val redColorCodes = ArrayList<Int>()
    private val blueColorCodes = ArrayList<Int>()


    private fun tBannerItemClicked(itemPositionUrlData: Banner) {
        Log.d("itemPositionUrl", itemPositionUrlData.toString())
        // A URL of "NA" counts as missing, so such a banner falls through to the image-name checks
        // below. Profile images match case-insensitively; the auto-pay and bonus names match
        // case-sensitively.
        if (itemPositionUrlData.url.isNotBlank() && itemPositionUrlData.url != "NA") {
            val intent = Intent(activity as Context?, WebViewActivity::class.java)
            intent.putExtra(
                AppConstants.URLConstants.KEY_URL,
                itemPositionUrlData.url
            )
            startActivity(intent)
        } else if (!itemPositionUrlData.img.isNullOrBlank() &&
            (itemPositionUrlData.img.toString()
                .contains("My-profile", true) || itemPositionUrlData.img.toString()
                .contains("My-profile-pop-up", true))
        ) {
            val tinyDB = TinyDB(myContext)
            val displayForNgin = tinyDB.getString(myContext.getString(R.string.display_profile_for_ngin))
            // OPUS and OPUS-only customers always get the web profile. Other customers get it only
            // when the stored display_profile_for_ngin value equals the y string, ignoring case;
            // otherwise the native MyProfileFragment opens.
            if (AppConstants.Constants.CUSTOMER_TYPE.equals(
                    AppConstants.Constants.OPUS_ONLY_CUSTOMER,
                    true
                ) || AppConstants.Constants.CUSTOMER_TYPE.equals(
                    AppConstants.Constants.OPUS_CUSTOMER,
                    true
                )
            ) {
                val intent = Intent(myContext, WebViewProfile::class.java)
                // The query is built from the session constants as they are at click time.
                val getUrl =
                    "https://la.insurer.example/profile?user_id=" + AppConstants.Constants.USER_ID + "&customer_id=" + AppConstants.Constants.CUSTOMER_ID + "&policy_no=" + AppConstants.Constants.POLICY_FOR_APPLICATION + "&token_id=" + AppConstants.Constants.VAL_TOK
                intent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    getUrl
                )
                startActivity(intent)
            } else {
                if (displayForNgin.equals(myContext.getString(R.string.y), true)) {
                    val intent = Intent(myContext, WebViewProfile::class.java)
                    val getUrl =
                        "https://la.insurer.example/profile?user_id=" + AppConstants.Constants.USER_ID + "&customer_id=" + AppConstants.Constants.CUSTOMER_ID + "&policy_no=" + AppConstants.Constants.POLICY_FOR_APPLICATION + "&token_id=" + AppConstants.Constants.VAL_TOK
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        getUrl
                    )
                    startActivity(intent)
                } else {
                    NavUtil.navWithBackStack(
                        myContext,
                        MyProfileFragment(),
                        resources.getString(R.string.view_profile)
                    )
                }
            }
        } else if (!itemPositionUrlData.img.isNullOrBlank() &&
            (itemPositionUrlData.img.toString().contains("auto-pay") ||
                    itemPositionUrlData.img.toString().contains("auto-payment"))
        ) {
            // The screen mode is set before navigating, so it is already in place when the
            // fragment is pushed.
            AppConstants.Constants.multiColumnScreenMode =
                "AutoPaymentRegistrationFragment"
            NavUtil.navWithBackStack(
                myContext,
                AutoPaymentRegistrationFragment(),
                resources.getString(R.string.auto_payment_registration)
            )
        } else if (!itemPositionUrlData.img.isNullOrBlank() &&
            (itemPositionUrlData.img.toString().contains("CP-bonus-banner") ||
                    itemPositionUrlData.img.toString().contains("CP-bonus-banner"))
        ) {
            AppConstants.Constants.multiColumnScreenMode =
                "PayYourPremium"
            NavUtil.navWithBackStack(
                myContext,
                PayURPremiumOrRevivalFragment(),
                resources.getString(R.string.pay_your_premium)
            )
        }
    }

    private fun loadGraphsForDashboard(
        chartData: List<RememberDetails>,
        fundPerformance: FundPerformance?
    ) {
        val pagesEligibleList = ArrayList<String>()
        val policyDetailsList = TinyDB(myContext).policyList
        // Product type matches "UL" or "ULIP" ignoring case. An empty policy list gives no UL
        // pages.
        val ulPolicyEligible = if (policyDetailsList.isNotEmpty()) {
            policyDetailsList.filter {
                it.product_type.equals(
                    "UL", true
                ) || it.product_type.equals(
                    "ULIP", true
                )
            }.isNotEmpty()
        } else {
            false
        }
        // Page "1" is added for every user. Page "2" is added for UL/ULIP holders. Page "3" (fund
        // performance) is added only when at least one fund value is above zero.
        pagesEligibleList.add("1")

        if (ulPolicyEligible!!) {
            pagesEligibleList.add("2")
            // Any failure here hides page "3" but keeps pages "1" and "2". Failures include a null
            // fundPerformance or a value BigDecimal cannot parse, such as "abc".
            try {
                // A null or blank field counts as zero. For example, absolute_return "12.5" with
                // the other three blank keeps the page, while all four blank or "-3" hides it.
                val bigDecimalValAbsolute =
                    if (fundPerformance!!.absolute_return.isNullOrBlank()?.not()!!) {
                        BigDecimal(fundPerformance.absolute_return.toString())
                    } else {
                        BigDecimal("0.0")
                    }
                val bigDecimalValFund =
                    if (fundPerformance.fund_value.isNullOrBlank()?.not()!!) {
                        BigDecimal(fundPerformance.fund_value.toString())
                    } else {
                        BigDecimal("0.0")
                    }
                val bigDecimalValWithDrawl =
                    if (fundPerformance.partial_withdrawl.isNullOrBlank()?.not()!!) {
                        BigDecimal(fundPerformance.partial_withdrawl.toString())
                    } else {
                        BigDecimal("0.0")
                    }
                val bigDecimalValPremiumPaid =
                    if (fundPerformance.premium_paid.isNullOrBlank()?.not()!!) {
                        BigDecimal(fundPerformance.premium_paid.toString())
                    } else {
                        BigDecimal("0.0")
                    }
                // The fund performance page is hidden when every value is zero or negative
                val graphEligibilityMetric =
                    bigDecimalValAbsolute.compareTo(BigDecimal("0.0")) <= 0 &&
                            bigDecimalValFund.compareTo(BigDecimal("0.0")) <= 0 &&
                            bigDecimalValWithDrawl.compareTo(BigDecimal("0.0")) <= 0 &&
                            bigDecimalValPremiumPaid.compareTo(BigDecimal("0.0")) <= 0
                if (graphEligibilityMetric) {
                    eligibleForFundPer = false
                }
            } catch (e: Exception) {
                eligibleForFundPer = false
            }
            if (eligibleForFundPer) {
                pagesEligibleList.add("3")
            }
        }

        // chartData must be a MutableList at runtime, or this cast throws ClassCastException.
        val graphAdapter = GraphsChartsPagerAdapter(
            activity as Context,
            pagesEligibleList,
            chartData as MutableList<RememberDetails>,
            fundPerformance,
            redColorCodes,
            blueColorCodes,
            ulPolicyEligible,
            eligibleForFundPer
        )
        binding.viewPagerForChartGraphs.adapter = graphAdapter
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes.
        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        if (pagesEligibleList.size == 0) {
            binding.tabChartGraphsLayout.removeAllTabs()
        }
    }
}
