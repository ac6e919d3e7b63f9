package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.claims.view.fragment.TrackYourClaimsFragment
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.extendRevivalPeriod.view.fragment.ExtendRevivalPeriodFragment
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.hms.view.HMSFragment
import bajaj.customer.screens.insuranceProfile.view.fragment.InsuranceProfileFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.nriCorner.view.fragments.FrequentlyAskedQuestionsFragment
import bajaj.customer.screens.nriCorner.view.fragments.NriServicesFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.premiumRedirection.view.fragments.PremiumRedirectionFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestHistoryHomeFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import models.DashboardRes
import models.RememberDetails
import pojo.WhatsAppReq

/**
 * Home screen menu handler. It maps each menu label to a fragment, web page, dialog or action, and
 * reads the session state kept in AppConstants and TinyDB.
 */
class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Must be initialized before itemClicked is called. An uninitialized access throws and is
     * swallowed by itemClicked's catch.
     */
    lateinit var myContext: Context
    /**
     * Read only by the insurance profile branch, which may overwrite the holder name and coverage
     * in it.
     */
    private lateinit var dashboardDataModel: DashboardRes
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 0
    /**
     * Passed to InsuranceProfileFragment with whatever entries it holds when the item is tapped.
     */
    private var chartData: ArrayList<RememberDetails> = ArrayList()

    // Routes a clicked home menu item to its screen, web page, dialog or action
    private fun itemClicked(item: String) {
        // Any exception thrown while routing is caught below and only logged, so a failed tap
        // opens nothing and shows no message. This includes a null from a !! on a stored TinyDB
        // value, an uninitialized lateinit, or a missing resource.
        try {
            // A new TinyDB handle is created on every tap. It provides the flag write below and
            // the stored module lists and URLs read by later branches.
            val db = TinyDB(myContext)
            // This flag is written before any branch runs, so it is set for every tap, including
            // taps that end in an alert, a dialog, the toast or a caught exception.
            db.putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.n)
            )
            // Matching is exact string equality against localized resource strings, tested in
            // order. The first branch whose string equals item is the only one that runs.
            if (item == resources.getString(R.string.update_personal_details)) {
                // ListViewHomePageFragment is created with no arguments for several menus. Only
                // this global and the back-stack tag tell the menus apart, so the global is set
                // before navigating.
                AppConstants.Constants.homePageTransition =
                    resources.getString(R.string.update_personal_details)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_personal_details)
                )
            } else if (item == resources.getString(R.string.manage_policy_finances)) {
                AppConstants.Constants.homePageTransition =
                    getString(R.string.manage_policy_finances)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.manage_policy_finances)
                )
            } else if (item == resources.getString(R.string.contact_details_update)) {
                NavUtil.navWithBackStack(
                    myContext, ContactDetailsUpdateFragment(),
                    resources.getString(R.string.contact_update)
                )
            } else if (item == resources.getString(R.string.pay_now)) {
                // pay_now, revival and revive_policy open this fragment without touching
                // multiColumnScreenMode, which keeps its last value. Only pay_your_premium sets
                // it.
                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            } else if (item == resources.getString(R.string.get_pre_approved_policy)) {
                // Redirect to pre-approved policy page
                val getPrecutApprovedPolicyIntent = Intent(activity, WebViewActivity::class.java)
                getPrecutApprovedPolicyIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    AppConstants.Constants.PASA_URL
                )
                startActivity(getPrecutApprovedPolicyIntent)
            } else if (item == resources.getString(R.string.service_on_whatsapp)) {
                // The request is filled from the session globals as they stand at tap time, with
                // the source fixed to the customer portal.
                val whatsAppReq = WhatsAppReq()
                whatsAppReq.applicationType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                whatsAppReq.flag = getString(R.string.whatsapp_service_flag)
                whatsAppReq.mobileNo = AppConstants.Constants.MOBILE_NO
                whatsAppReq.name = AppConstants.Constants.USER_NAME
                callWhatsAppService(whatsAppReq)
            } else if (item == resources.getString(R.string.share_life_goals)) {
                //redirect to goal based investment plan page
                val shareMyGoalsIntent = Intent(myContext, WebViewActivity::class.java)
                // This page is opened inside the app's WebViewActivity through the KEY_URL extra,
                // not in an external browser.
                shareMyGoalsIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://www.lifeinsurer.example/life-insurance-guide/ulip/goal-based-investment-plan.html"
                )
                startActivity(shareMyGoalsIntent)
            } else if (item == resources.getString(R.string.premium_transfer)) {
                val utility = DialogUtility()
                utility.premiumTransferInfo(myContext)
            } else if (item == resources.getString(R.string.update_policy_details)) {
                AppConstants.Constants.homePageTransition =
                    resources.getString(R.string.update_policy_details)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_policy_details)
                )
            } else if (item == resources.getString(R.string.update_kyc_details)) {
                AppConstants.Constants.homePageTransition =
                    resources.getString(R.string.update_kyc_details)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_kyc_details)
                )
            } else if (item == resources.getString(R.string.resident_status_change)) {
                // fragmentOnTransition is assigned before the feature check, so it keeps this
                // value even when the restriction alert is shown instead of the screen.
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                //Added restriction for changing RESIDENT_STATUS
                val moduleString = resources.getString(R.string.resident_status_change)
                // If no value is stored under this key, the !! throws and the outer catch logs it,
                // so neither the alert nor the screen appears.
                val enabledModules_resident = db.getString(
                    resources.getString(R.string.enable_resident_status)
                )!!
                //Validating resident status module with enabled modules
                if (!Utility.isFeatureAvailable(myContext, moduleString, enabledModules_resident)) {
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.resident_module_restriction_msg)
                    )
                } else {
                    NavUtil.navWithBackStack(
                        myContext, ResidentChangeStatusFragment(),
                        resources.getString(R.string.resident_status_change)
                    )
                }
            } else if (item == resources.getString(R.string.update_address_details)) {
                val transitionTag = getString(R.string.address_change)
                // Address change opens only when Utility.isThereEligiblePolicy accepts the
                // address_change tag. Otherwise the alert uses the message meant for the case with
                // no manual policy selection.
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, AddressChangeFragment.newInstance(),
                        resources.getString(R.string.address_change)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(
                        myContext, true,
                        myContext.getString(R.string.no_eligible_policy_alert_msg_when_no_manual_policy_selection)
                    )
                }
            } else if (item == resources.getString(R.string.service_request)) {
                AppConstants.Constants.homePageTransition =
                    resources.getString(R.string.service_request)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.service_request)
                )
            } else if (item == resources.getString(R.string.update_bank_details)) {
                val transitionTag = getString(R.string.update_bank_details)
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, DCActivationFragment(),
                        resources.getString(R.string.update_bank_details)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else if (item == resources.getString(R.string.update_bank)) {
                // update_bank deliberately reuses the update_bank_details eligibility tag and
                // screen, so both items behave the same.
                val transitionTag = getString(R.string.update_bank_details)
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, DCActivationFragment(),
                        resources.getString(R.string.update_bank_details)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else if (item == resources.getString(R.string.update_PAN)) {
                AppConstants.Constants.fragmentOnTransition = getString(R.string.pan_update)
                NavUtil.navWithBackStack(
                    myContext, PANAadharUpdateFragment(true),
                    resources.getString(R.string.pan_update)
                )
            } else if (item == resources.getString(R.string.fatca_updation)) {
                NavUtil.navWithBackStack(
                    myContext, FATCAUpdateFragment(),
                    resources.getString(R.string.fatca_updation)
                )
            } else if (item == resources.getString(R.string.extend_revival_period)) {
                // ExtendRevivalPeriodFragment is shared by four items, and myServicesSubModules
                // selects among them. extend_revival_period and extend_your_revival_period set the
                // same sub-module but push different tags.
                AppConstants.Constants.myServicesSubModules =
                    resources.getString(R.string.extend_your_revival_period)
                NavUtil.navWithBackStack(
                    myContext, ExtendRevivalPeriodFragment(),
                    resources.getString(R.string.extend_revival_period)
                )
            } else if (item == resources.getString(R.string.nominee_change)) {
                NavUtil.navWithBackStack(
                    myContext, NomineeChange1Fragment(),
                    resources.getString(R.string.change_of_nominee)
                )
            } else if (item == resources.getString(R.string.billing_method_frequency_change)) {
                // multiColumnScreenMode is set before either check, so it is already changed when
                // the user is blocked by the module restriction or by having no eligible policy.
                AppConstants.Constants.multiColumnScreenMode =
                    "BillingMethodFreqChangeFragment"
                // Added restriction for changing PAYMENT_FREQUENCY
                val moduleString_freq = resources.getString(R.string.payment_frequency_change)
                // As with the resident status check, a missing stored value makes the !! throw
                // into the outer catch.
                val enabledModules_Freq = db.getString(
                    resources.getString(R.string.enable_payment_freq_change)
                )!!
                // There are two gates in order. First the module must be enabled, then a policy
                // must be eligible for the payment_frequency_change tag. Each failure shows a
                // different alert.
                if (!Utility.isFeatureAvailable(
                        myContext,
                        moduleString_freq,
                        enabledModules_Freq
                    )
                ) {
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.payment_freq_module_restriction_msg)
                    )
                } else {
                    val transitionTag = resources.getString(R.string.payment_frequency_change)
                    if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                        NavUtil.navWithBackStack(
                            myContext, PaymentFreqChangeFragment(),
                            resources.getString(R.string.payment_frequency_change)
                        )
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, false)
                    }
                }
            } else if (item == resources.getString(R.string.auto_payment_registration)) {
                AppConstants.Constants.multiColumnScreenMode =
                    "AutoPaymentRegistrationFragment"
                NavUtil.navWithBackStack(
                    myContext, AutoPaymentRegistrationFragment(),
                    resources.getString(R.string.auto_payment_registration)
                )
            } else if (item == resources.getString(R.string.revival)) {
                NavUtil.navWithBackStack(
                    myContext,
                    PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            } else if (item == resources.getString(R.string.fund_switch)) {
                val transitionTag = getString(R.string.fund_switch)
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, FundSwitchFragment(),
                        resources.getString(R.string.fund_switch)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else if (item == resources.getString(R.string.premium_redirection)) {
                AppConstants.Constants.multiColumnScreenMode =
                    "PremiumRedirectionFragment"
                NavUtil.navWithBackStack(
                    myContext, PremiumRedirectionFragment(),
                    resources.getString(R.string.premium_redirection)
                )
            } else if (item == resources.getString(R.string.top_up_premium)) {
                //Added restriction for changing TOP UP
                val moduleString_topup = resources.getString(R.string.top_up_premium)
                // The same stored-list gate as payment frequency applies here. Only after it
                // passes is policy eligibility checked for the top_up_premium tag.
                val enabledModules_topup = db.getString(
                    resources.getString(R.string.enable_top_up)
                )!!
                //Validating TOP UP module with enabled modules
                if (!Utility.isFeatureAvailable(
                        myContext,
                        moduleString_topup,
                        enabledModules_topup
                    )
                ) {
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.top_up_module_restriction_msg)
                    )
                } else {
                    val transitionTag = getString(R.string.top_up_premium)
                    if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                        NavUtil.navWithBackStack(
                            myContext, TopUpPremiumFragment(),
                            resources.getString(R.string.top_up_premium)
                        )
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                }
            } else if (item == resources.getString(R.string.services)) {
                // NriServicesFragment serves services, quick_payments and downloads. Here
                // fragmentOnTransition is set after the navigation call, and for this item it
                // holds nri_services while the tag is services.
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.services)
                )
                AppConstants.Constants.fragmentOnTransition =
                    resources.getString(R.string.nri_services)
            } else if (item == resources.getString(R.string.quick_payments)) {
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.quick_payments)
                )
                AppConstants.Constants.fragmentOnTransition =
                    resources.getString(R.string.quick_payments)
            } else if (item == resources.getString(R.string.frequently_asked_questions)) {
                NavUtil.navWithBackStack(
                    myContext, FrequentlyAskedQuestionsFragment(),
                    resources.getString(R.string.frequently_asked_questions)
                )
            } else if (item == resources.getString(R.string.nri_faq)) {
                // nri_faq opens the same FAQ fragment and tag as frequently_asked_questions.
                NavUtil.navWithBackStack(
                    myContext, FrequentlyAskedQuestionsFragment(),
                    resources.getString(R.string.frequently_asked_questions)
                )
            } else if (item == resources.getString(R.string.downloads)) {
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.downloads)
                )
                AppConstants.Constants.fragmentOnTransition =
                    resources.getString(R.string.downloads)
            } else if (item == resources.getString(R.string.it_or_premium_pay_cert)) {
                // MyStatementFragment is shared by every statement item. myStatementsSubModules is
                // what selects the statement, so it is set before each navigation.
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.it_or_premium_pay_cert)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.it_or_premium_pay_cert)
                )
            } else if (item == resources.getString(R.string.premium_paid_certificate)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.premium_paid_certificate)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_paid_certificate)
                )
            } else if (item == resources.getString(R.string.bonus_statement) ||
                item == resources.getString(R.string.download_bonus_statement)
            ) {
                // Both bonus_statement and download_bonus_statement open the same bonus statement
                // view.
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.bonus_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.bonus_statement)
                )
            } else if (item == resources.getString(R.string.account_statement)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.account_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.account_statement)
                )
            } else if (item == resources.getString(R.string.e_policy_bond)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.e_policy_bond)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.e_policy_bond)
                )
            } else if (item == resources.getString(R.string.consolidate_it_certificate)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.consolidate_it_certificate)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.consolidate_it_certificate)
                )
            } else if (item == resources.getString(R.string.fund_value_statement)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.fund_value_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.fund_value_statement)
                )
            } else if (item == resources.getString(R.string.account_summary)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.account_summary)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.account_summary)
                )
            } else if (item == resources.getString(R.string.premium_receipt)) {
                // The sub-module value download_receipts differs from the back-stack tag
                // premium_receipt.
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.download_receipts)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_receipt)
                )
            } else if (item == resources.getString(R.string.fund_performance)) {
                //Fund - performance
                try {
                    // Fund performance opens in a custom tab with a white toolbar, the page title
                    // shown and the URL bar hiding on scroll.
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(
                            ContextCompat.getColor(
                                myContext,
                                R.color.white
                            )
                        )
                        .setShowTitle(true)
                        .enableUrlBarHiding()
                        .build()
                    customTabsIntent.intent.data = Uri.parse(
                        "https://online.lifeinsurer.example/online/portal/logon/getNavHistory.do"
                    )
                    // A failure to start the tab, such as no app able to open the URL, is caught
                    // by the inner catch below. It only logs and does not reach the outer handler.
                    startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)
                } catch (e: Exception) {
                    Log.d("Fund Performance URL", "Fund Performance URL Exception")
                }
            } else if (item == resources.getString(R.string.buy_life_insurance)) {
                //Redirecting to the online purchase page
                val buyLifeInsuranceIntent = Intent(activity, WebViewActivity::class.java)
                buyLifeInsuranceIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://life.insurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297"
                )
                startActivity(buyLifeInsuranceIntent)
            } else if (item == resources.getString(R.string.track_my_claims)) {
                //Detail Claim Status
                val trackMyClaimIntent = Intent(activity, WebViewActivity::class.java)
                trackMyClaimIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://sales.lifeinsurer.example/SalesPortal2/icZone/ClaimStatus.jsp"
                )
                startActivity(trackMyClaimIntent)
            } else if (item == resources.getString(R.string.track_my_application)) {
                //Detail application status
                val trackMyApplicationIntent = Intent(activity, WebViewActivity::class.java)
                trackMyApplicationIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://webtracker.insurer.example/PROPOSALTRACKER/Appln_Track/index.html#/"
                )
                startActivity(trackMyApplicationIntent)
            } else if (item == resources.getString(R.string.analyse_your_needs)) {
                //Investment Corner
                val investmentCornerIntent = Intent(activity, WebViewActivity::class.java)
                investmentCornerIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://investmentcorner.lifeinsurer.example/"
                )
                startActivity(investmentCornerIntent)
            } else if (item == resources.getString(R.string.become_an_agent)) {
                //Become an agent page
                val becomeAnAgentIntent = Intent(activity, WebViewActivity::class.java)
                becomeAnAgentIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://www.lifeinsurer.example/why-us/life-insurance-agent.jsp?utm_source=customerportal&utm_medium=header"
                )
                startActivity(becomeAnAgentIntent)
            } else if (item == resources.getString(R.string.submit_coe)) {
                AppConstants.Constants.myServicesSubModules = resources.getString(R.string.submit_coe)
                NavUtil.navWithBackStack(
                    myContext, ExtendRevivalPeriodFragment(),
                    resources.getString(R.string.certificate_of_existence)
                )
            } else if (item == resources.getString(R.string.fund_update_sms_alert)) {
                AppConstants.Constants.myServicesSubModules =
                    resources.getString(R.string.fund_update_sms_alert)
                NavUtil.navWithBackStack(
                    myContext, ExtendRevivalPeriodFragment(),
                    resources.getString(R.string.fund_update_sms_alert)
                )
            } else if (item == resources.getString(R.string.service_request_form)) {
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.service_request_form)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.service_request_form)
                )
            } else if (item == resources.getString(R.string.extend_your_revival_period)) {
                AppConstants.Constants.myServicesSubModules =
                    resources.getString(R.string.extend_your_revival_period)
                NavUtil.navWithBackStack(
                    myContext, ExtendRevivalPeriodFragment(),
                    resources.getString(R.string.extend_your_revival_period)
                )
            } else if (item == resources.getString(R.string.track_your_claims)) {
                val transitionTag = getString(R.string.track_your_claims)
                // Claims tracking opens only for users with a policy eligible under the
                // track_your_claims tag.
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, TrackYourClaimsFragment(),
                        resources.getString(R.string.track_your_claims)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else if (item == resources.getString(R.string.register_auto_pay)) {
                // register_auto_pay is handled exactly like auto_payment_registration, including
                // the multiColumnScreenMode value.
                AppConstants.Constants.multiColumnScreenMode =
                    "AutoPaymentRegistrationFragment"
                NavUtil.navWithBackStack(
                    myContext, AutoPaymentRegistrationFragment(),
                    resources.getString(R.string.auto_payment_registration)
                )
            } else if (item == resources.getString(R.string.revive_policy)) {
                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            } else if (item == resources.getString(R.string.pay_your_premium)) {
                // This is the only entry to PayURPremiumOrRevivalFragment that sets
                // multiColumnScreenMode before navigating.
                AppConstants.Constants.multiColumnScreenMode =
                    getString(R.string.pay_your_premium_revival)
                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            } else if (item == resources.getString(R.string.service_request_history)) {
                NavUtil.navWithBackStack(
                    myContext, ServiceRequestHistoryHomeFragment(),
                    resources.getString(R.string.service_request_history)
                )
            } else if (item == resources.getString(R.string.health_management_services)) {
                // The sub-module is recorded before the confirmation dialog, so it stays set even
                // if the user cancels.
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.health_management_services)
                try {
                    val utility = DialogUtility()

                    utility.showAlertDialogWithTwoControls(
                        myContext,
                        resources.getString(R.string.confirmation),
                        getString(R.string.hms_redirection_alert),
                        resources.getString(R.string.confirm),
                        resources.getString(R.string.cancel),
                        object : OnDialogOptionSelected {
                            override fun onYes() { //Proceed with HMS Module
                                // Navigation to HMSFragment happens only from the confirm button.
                                // Cancel leaves the current screen and all state as they are.
                                NavUtil.navWithBackStack(
                                    myContext, HMSFragment(),
                                    resources.getString(R.string.health_management_services)
                                )
                            }

                            override fun onNo() {//Action performed when cancel is tapped
                                //No action needs to be taken
                            }
                        })
                } catch (e: Exception) {
                    Log.d("HomeFragment", "HomeFragment Exception")
                }
            } else if (item == resources.getString(R.string.insurance_profile)) {
                //Check for insurance profile details null or empty scenario
                if (dashboardDataModel.insurance_profile_details != null &&
                    dashboardDataModel.insurance_profile_details!!.isNotEmpty()
                ) {
                    //Check for policy holder name null or blank scenario
                    if (dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.name.isNullOrBlank()) {
                        //If no policy holder name is available, the below data is passed for Insurance profile screen
                        dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.name =
                            AppConstants.Constants.USER_NAME
                        // A null or blank holder name is filled in on the shared
                        // dashboardDataModel itself. The name becomes USER_NAME and
                        // total_life_coverage becomes "0", and these values stay in the model for
                        // later taps. A null policy_holder_details throws here and is caught by
                        // the outer catch.
                        dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.total_life_coverage =
                            "0"
                    }
                    // Reached only when insurance_profile_details is non-null and non-empty, and
                    // only entry 0 is shown. In any other case this tap does nothing and gives no
                    // feedback.
                    NavUtil.navWithBackStack(
                        myContext,
                        InsuranceProfileFragment(
                            chartData,
                            dashboardDataModel.insurance_profile_details!![0]
                        ),
                        resources.getString(R.string.insurance_profile)
                    )
                }
            } else if (item == resources.getString(R.string.my_profile)) {
                db.getString(
                    myContext.getString(R.string.display_profile_for_ngin)
                )
                // The comparison ignores case. Customers of neither OPUS type get the in-app
                // MyProfileFragment, and both OPUS types get a web profile in a custom tab
                // instead.
                if (!AppConstants.Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_ONLY_CUSTOMER, true
                    ) && !AppConstants.Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_CUSTOMER, true
                    )
                ) {
                    NavUtil.navWithBackStack(
                        myContext, MyProfileFragment(),
                        resources.getString(R.string.view_profile)
                    )
                } else {
                    // Non-production builds open the QA profile page, production reads the stored URL
                    var navURl = if (!"production".equals("prod", true) &&
                        !"production".equals("production", true)
                    ) {
                        "https://la.lifeinsurer.example/profile?user_id="
                    } else {
                        // toString() on a null stored value yields the text "null", which then
                        // becomes the start of the URL.
                        db.getString(
                            myContext.getString(R.string.
                                production_my_profile_cp_url)).toString()
                    }
                    val c = AppConstants.Constants.USER_ID
                    // The base URL ends in "user_id=", so USER_ID completes that parameter. For
                    // example, USER_ID "u1", CUSTOMER_ID "c2", POLICY_FOR_APPLICATION "p3" and
                    // VAL_TOK "t4" append "u1&customer_id=c2&policy_no=p3&token_id=t4". Values are
                    // read from the globals at tap time.
                    navURl += "$c&customer_id=${AppConstants.Constants.CUSTOMER_ID}" +
                            "&policy_no=${AppConstants.Constants.POLICY_FOR_APPLICATION}" +
                            "&token_id=${AppConstants.Constants.VAL_TOK}"

                    val builder = CustomTabsIntent.Builder()
                    builder.addDefaultShareMenuItem()
                    builder.enableUrlBarHiding()
                    val customTabsIntentProfile = builder.build()
                    // These extras ask the browser to hide its download and star buttons. A
                    // browser that does not know these keys ignores them.
                    customTabsIntentProfile.intent.putExtra(
                        "org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON",
                        true
                    )
                    customTabsIntentProfile.intent.putExtra(
                        "org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON",
                        true
                    )
                    // launchUrl starts the tab from myContext with the assembled profile URL.
                    customTabsIntentProfile.launchUrl(
                        myContext,
                        Uri.parse(navURl)
                    )
                }
            } else if (item == resources.getString(R.string.explore_new_products)) {
                val dbExplNewProd = TinyDB(myContext)
                //Explore new products
                val exploreNewIntent = Intent(activity, WebViewActivity::class.java)
                // An empty stored URL falls back to the fixed page. A null stored value is not
                // equal to "" and is passed on as the URL extra.
                if (dbExplNewProd.getString(resources.getString(R.string.exploreNewProducts)) != ""
                ) {
                    exploreNewIntent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        dbExplNewProd.getString(resources.getString(R.string.exploreNewProducts))
                    )
                } else {
                    exploreNewIntent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.lifeinsurer.example/term-insurance-plans/smart-protect-goal-term-plan.html"
                    )
                }
                startActivity(exploreNewIntent)
            } else if (item == resources.getString(R.string.favorites)) {
                AppConstants.Constants.homePageTransition = resources.getString(R.string.favorites)
                swapFragment(resources.getString(R.string.favorites))
            } else if (item == resources.getString(R.string.update_personal_details)) {
                AppConstants.Constants.homePageTransition =
                    resources.getString(R.string.update_personal_details)
                swapFragment(resources.getString(R.string.update_personal_details))
            } else if (item == resources.getString(R.string.service_request)) {
                //Switch to my services menu
                navToServiceRequest()
            } else if (item == resources.getString(R.string.manage_policy_finances)) {
                AppConstants.Constants.homePageTransition = getString(R.string.manage_policy_finances)
                swapFragment(resources.getString(R.string.manage_policy_finances))
            } else {
                // Any item string that matches no branch above ends here with a long toast.
                Toast.makeText(activity, "Functionality not yet implemented", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            // This only logs, so the user gets no indication that the tap failed.
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }
}
