/*
 * Shows one list screen of home-page menu entries and sends a tap on an entry to the matching
 * screen, web page or remote call. onCreateView first records whether any stored policy has a
 * blocked payment. loadPageData then picks the entries from the global
 * AppConstants.Constants.homePageTransition value and binds them to a vertical RecyclerView. Each
 * entry's label string is also the key that itemClicked matches on, so display text and routing
 * come from the same string resources. Many branches also write other AppConstants.Constants
 * globals before navigating. The video-connect and WhatsApp entries instead start remote calls and
 * show MainActivity's progress indicator while they run.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.claims.view.fragment.TrackYourClaimsFragment
import bajaj.customer.screens.databinding.FragmentListViewHomePageBinding
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.eiaActivation.view.fragment.EIAActivationFragment
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateNewFragment
import bajaj.customer.screens.extendRevivalPeriod.view.fragment.ExtendRevivalPeriodFragment
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.fundPerformance.view.fragment.FundPerformanceFragment
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.helpsupport.view.fragment.ClickCallbackFragment
import bajaj.customer.screens.helpsupport.view.fragment.ContactUsFragment
import bajaj.customer.screens.helpsupport.view.fragment.DNDFragment
import bajaj.customer.screens.helpsupport.view.fragment.SmsSupportFragment
import bajaj.customer.screens.home.view.fragment.LinkYourPolicyFragment
import bajaj.customer.screens.insuranceProfile.view.fragment.InsuranceProfileFragment
import bajaj.customer.screens.listViewHomePage.view.adapter.PersonalDetailsAdapter
import bajaj.customer.screens.listViewHomePage.viewModel.ListViewHomePageViewModel
import bajaj.customer.screens.miscellaneous.view.fragment.FundUpdateSmsAlertFragment
import bajaj.customer.screens.miscellaneous.view.fragment.SubmitCoeFragment
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.nriCorner.view.fragments.FrequentlyAskedQuestionsFragment
import bajaj.customer.screens.nriCorner.view.fragments.NriServicesFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.partialWithdrawal.view.fragments.PartialWithDrawalHomeFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.policyLoan.view.fragment.PolicyLoanFragment
import bajaj.customer.screens.premiumRedirection.view.fragments.PremiumRedirectionFragment
import bajaj.customer.screens.systematicTransferPlan.view.fragments.SystematicTransferPlanFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import bajaj.customer.screens.webViewModules.view.activities.WebviewBoingActivity

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.DashboardRes
import models.PolicyDetails
import models.RememberDetails
import models.VideoCallRes

import pojo.VideoCallParams
import pojo.VideoCallReq
import pojo.WhatsAppReq

class ListViewHomePageFragment : Fragment() {
    /**
     * View binding for the list layout, assigned in onCreateView. loadPageData reads it, so
     * calling loadPageData earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentListViewHomePageBinding
    /**
     * Created in onCreateView and scoped to this fragment by ViewModelProvider(this). Only its
     * text LiveData is observed here.
     */
    private lateinit var galleryViewModel: ListViewHomePageViewModel
    /**
     * Set once per view creation from hasBlockedPaymentPolicy, so it is true when any stored
     * policy has v_block_payment equal to Y. loadPageData reads it to decide whether the
     * fatca_declaration entry is shown in the service_request and nri_corner lists.
     */
    private var isNRI = false
    /**
     * Set to requireContext() in onCreateView and used by every later method. Several methods cast
     * it to MainActivity, so the host activity must be a MainActivity or those casts throw
     * ClassCastException.
     */
    lateinit var myContext: Context
    /**
     * Fragment-scoped view model. Only callVideoConnectAPI uses it, to start the video-call
     * request and observe its status.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Request code passed to startActivityForResult when the video-call page is opened in a custom
     * tab.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Holds the most recent successful video-call response; it is overwritten each time the
     * observer receives Status.SUCCESS.
     */
    private var videoCallRes = VideoCallRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is obtained before inflation so the observer registered below can use
        // viewLifecycleOwner once the view exists.
        galleryViewModel =
            ViewModelProvider(this)[ListViewHomePageViewModel::class.java]
        binding = FragmentListViewHomePageBinding.inflate(inflater, container, false)
        // myContext must be assigned before hasBlockedPaymentPolicy and loadPageData run, because
        // both build TinyDB instances and read resources through it.
        myContext = requireContext()
        val db = TinyDB(myContext)
        // The observer is tied to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed; its body takes no action on new values.
        galleryViewModel.text.observe(viewLifecycleOwner) {
        }
        // Computed before loadPageData on purpose: the service_request and nri_corner branches
        // read isNRI, and with the default false they would always leave out fatca_declaration.
        isNRI = hasBlockedPaymentPolicy()
        // Stores the string resource n under the allow_dashboard_call key each time this view is
        // created, overwriting any earlier value for that key.
        db.putString(
            this.getString(R.string.allow_dashboard_call),
            getString(R.string.n)
        )
        // Builds the list now, so the RecyclerView is populated before the root view is returned
        // to the framework.
        loadPageData()
        // Returns the binding root so the inflated layout, with its RecyclerView already
        // configured, becomes this fragment's view.
        return binding.root
    }

    /**
     * Chooses the menu entries by comparing the global homePageTransition with one section title
     * after another; the first equal title wins. A value that matches no branch leaves the list
     * empty, and the RecyclerView still gets an adapter with zero rows.
     */
    private fun loadPageData() {
        // Starts empty on every call, so each call replaces the previous set of rows instead of
        // appending to it.
        val list = ArrayList<String>()
        //Storing string resources into Array
        if (AppConstants.Constants.homePageTransition == this.resources.getString(R.string.favorites)) {
            // Entries from string arrays are sorted with String's natural order, which is
            // case-sensitive. For example, ["b", "A", "a"] becomes ["A", "a", "b"]. The hand-built
            // lists further down keep their insertion order.
            list.addAll(this.resources.getStringArray(R.array.favorites_list).toList()
                .sortedBy { it })
        }

        else if (AppConstants.Constants.homePageTransition == this.resources.getString(R.string.update_personal_details)) {
            // Personal-details section: the whole edit_personal_details_list array, sorted in the
            // same case-sensitive order as the favorites list.
            list.addAll(this.resources.getStringArray(R.array.edit_personal_details_list).toList()
                .sortedBy { it })
        }

        else if (AppConstants.Constants.homePageTransition == this.resources.getString(R.string.service_request)) {
            // The array is copied into a list so entries can be removed before sorting. remove
            // deletes only the first equal label and does nothing when the label is absent.
            val servicesList = this.resources.getStringArray(R.array.all_services_list).toList()

            //check and remove submit COE option based on the submit COE flag value
            if (AppConstants.Constants.SUBMIT_COE_FLAG != "Y") {
                (servicesList as ArrayList<String>).remove(this.resources.getString(R.string.submit_coe_full))
            }
            //check and remove fatca declaration option based on policy nri values
            if (!isNRI) {
                (servicesList as ArrayList<String>).remove(this.resources.getString(R.string.fatca_declaration))
            }
            // Sorting happens after the removals, so the order of the remaining entries does not
            // depend on which ones were dropped.
            list.addAll(servicesList.sortedBy { it })
        }

        else if (AppConstants.Constants.homePageTransition == this.getString(R.string.manage_policy_finances)) {
            // Unlike the branches above, this comparison and the next use this.getString rather
            // than resources.getString; both return the same resource text.
            list.addAll(this.resources.getStringArray(R.array.manage_policy_finances_list).toList()
                .sortedBy { it })
        }

        else if (AppConstants.Constants.homePageTransition == this.getString(R.string.loan_corner)) {
            // Reached when a loan_corner tap set homePageTransition and opened a new instance of
            // this fragment (see itemClicked). The loan modules are then listed in sorted order.
            list.addAll(this.resources.getStringArray(R.array.loan_modules_list).toList()
                .sortedBy { it })
        }

        // NRI corner items
        else if (AppConstants.Constants.homePageTransition == this.resources.getString(R.string.nri_corner)) {
//           Add quick payment list item
            list.add(resources.getString(R.string.quick_payments))
//           add FATCA declaration based on NRI flag YES/NO
            if (isNRI){
                // Added only when at least one stored policy has a blocked payment. With two
                // policies whose v_block_payment values are "N" and "y", the check is true,
                // because it ignores case.
                list.add(resources.getString(R.string.fatca_declaration))
            }
            // Resident-status change and the FAQ entry are always listed in the NRI section, after
            // quick payments and the optional FATCA entry.
            list.add(resources.getString(R.string.resident_status_change))
            // The nri_faq label has its own branch in itemClicked, which opens the same FAQ screen
            // as frequently_asked_questions.
            list.add(resources.getString(R.string.nri_faq))
        }

        // my statements items
        else if (AppConstants.Constants.homePageTransition == resources.getString(R.string.my_statements)) {
            // Statement entries keep this fixed order. Each one routes to MyStatementFragment,
            // with myStatementsSubModules set to the entry's own label.
            list.add(resources.getString(R.string.it_or_premium_pay_cert))
            list.add(resources.getString(R.string.bonus_statement))
            list.add(resources.getString(R.string.account_statement))
            list.add(resources.getString(R.string.e_policy_bond))
            list.add(resources.getString(R.string.consolidate_it_certificate))
            list.add(resources.getString(R.string.fund_value_statement))
            list.add(resources.getString(R.string.account_summary))
            list.add(resources.getString(R.string.download_receipts))
        }

        // my services items
        else if (AppConstants.Constants.homePageTransition == resources.getString(R.string.my_services)) {
//            submitCOE
            list.add(resources.getString(R.string.submit_coe_full))
            // Always listed here. When tapped, itemClicked still checks for an eligible policy
            // before opening the alert screen.
            list.add(resources.getString(R.string.fund_update_sms_alert))
//            serviceRequestForm
            list.add(resources.getString(R.string.service_request_form))
//              life_revival_period
            list.add(resources.getString(R.string.extend_your_revival_period))
        }

        else if (AppConstants.Constants.homePageTransition == resources.getString(R.string.more)) {
//           Add buy life insurance list item
            list.add(resources.getString(R.string.buy_life_insurance))
            //           Add analyse your needs list item
            list.add(resources.getString(R.string.analyse_your_needs))
            //           Add track my application list item
            list.add(resources.getString(R.string.track_my_application))
            //           Add become an agent list item
            list.add(resources.getString(R.string.become_an_agent))
        }

        else if (AppConstants.Constants.homePageTransition == resources.getString(R.string.claims_center)) {
//          track claim
            list.add(resources.getString(R.string.track_your_claims))
//              assistance
            list.add(resources.getString(R.string.claim_assistance))
        }

        else if (AppConstants.Constants.homePageTransition == resources.getString(R.string.help_and_support)) {
            // Help-and-support entries keep this fixed order. Only the SMS entry is conditional.
            list.add(resources.getString(R.string.click_for_callback))
            // A new TinyDB instance is created here because the db in onCreateView is local to
            // that method.
            val tinyDB = TinyDB(myContext)
            // Reads the stored enable_sms_services flag. If the flag is null or blank, the SMS
            // entry is left out.
            var smsAlertsServiceStatus = tinyDB.getString(myContext.getString(R.string.enable_sms_services))
            if (!smsAlertsServiceStatus.isNullOrBlank()) {
                // The comparison ignores case, so both "Y" and "y" add sms_services. Any other
                // non-blank value, such as "N", leaves it out.
                if (smsAlertsServiceStatus.equals(myContext.getString(R.string.y), true)) {
                    list.add(resources.getString(R.string.sms_services))
                }
            }
            list.add(resources.getString(R.string.contact_us))
            // video_connect starts a remote call when tapped instead of opening a local screen;
            // see callVideoConnectAPI.
            list.add(resources.getString(R.string.video_connect))
            list.add(resources.getString(R.string.service_on_whatsapp))
            list.add(resources.getString(R.string.ask_boing))
            list.add(resources.getString(R.string.do_not_disturb))

        }
        // Vertical, non-reversed layout, created with the host activity as context.
        binding.rvCategoryList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter callback passes the tapped label string straight to itemClicked. Two
        // resources with identical text would therefore show two rows that both go to the first
        // matching branch.
        binding.rvCategoryList.adapter = PersonalDetailsAdapter(list) { itemClicked(it)}

    }

    /**
     * Matches the tapped label against resource strings in order, and the first equal branch runs.
     * Most branches either open a fragment through NavUtil.navWithBackStack with a title string or
     * start an activity. Many first check eligibility or a feature flag and show
     * Utility.noEligiblePolicyAlert when the check fails. Any label without a branch shows a long
     * toast instead.
     */
    private fun itemClicked(itemClicked: String) {
//          on item click add fragment functionality
        val db = TinyDB(myContext)
        // Each branch condition calls resources.getString again, so matching uses the current
        // locale's text, the same text loadPageData put in the list.
        when (itemClicked) {
            // Opens the address-change screen only when Utility.isThereEligiblePolicy returns true
            // for this label. Otherwise it shows the alert with the manual-policy-selection
            // message.
            resources.getString(R.string.address_change) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.address_change))) {
                    NavUtil.navWithBackStack(myContext, AddressChangeFragment.newInstance(), resources.getString(R.string.address_change))
                }else {
                    Utility.noEligiblePolicyAlert(
                        myContext,
                        true,
                        myContext.getString(R.string.no_eligible_policy_alert_msg_when_no_manual_policy_selection)
                    )
                }
            }
            // Same eligibility gate as address change, but the alert uses its default message
            // because no text argument is passed.
            resources.getString(R.string.contact_update) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.contact_update))) {
                    NavUtil.navWithBackStack(myContext, ContactDetailsUpdateNewFragment(), resources.getString(R.string.contact_update))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Gated only by the feature check, which takes the label and the stored
            // enable_resident_status value. If that stored value is null, the `!!` throws before
            // any alert can be shown. There is no policy-eligibility check on this path.
            resources.getString(R.string.resident_status_change) -> {
                if (!Utility.isFeatureAvailable(myContext, resources.getString(R.string.resident_status_change), db.getString(resources.getString(R.string.enable_resident_status))!!)) {
                    Utility.noEligiblePolicyAlert(myContext, false,
                        myContext.getString(R.string.resident_module_restriction_msg))
                }
                else {
                    NavUtil.navWithBackStack(
                        myContext,
                        ResidentChangeStatusFragment(),
                        resources.getString(R.string.resident_status_change)
                    )
                }
            }
            // Two gates in order: first the stored enable_partial_withdrawal feature flag, then
            // policy eligibility. A failed feature check shows the module restriction message. A
            // failed eligibility check shows the default alert with true as the second argument.
            resources.getString(R.string.partial_withdrawal) -> {
                if (!Utility.isFeatureAvailable(myContext, resources.getString(R.string.partial_withdrawal), db.getString(resources.getString(R.string.enable_partial_withdrawal))!!)) {
                    Utility.noEligiblePolicyAlert(myContext, false,
                        myContext.getString(R.string.partial_module_restriction_msg))
                }
                else {
                    if (Utility.isThereEligiblePolicy(myContext, getString(R.string.partial_withdrawal))) {
                        NavUtil.navWithBackStack(
                            myContext,
                            PartialWithDrawalHomeFragment.newInstance(),
                            resources.getString(R.string.partial_withdrawal)
                        )
                    }else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                }
            }
            // Builds the request from global session values: the customer-portal application
            // source, the flag resource, and the stored mobile number and user name. The request
            // is then sent through callWhatsAppService, which first checks connectivity.
            resources.getString(R.string.service_on_whatsapp) -> {
                val whatsAppReq = WhatsAppReq()
                whatsAppReq.applicationType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                whatsAppReq.flag = getString(R.string.whatsapp_service_flag)
                whatsAppReq.mobileNo = AppConstants.Constants.MOBILE_NO
                whatsAppReq.name = AppConstants.Constants.USER_NAME
                callWhatsAppService(whatsAppReq)
            }
            // The bank-details update opens DCActivationFragment, under the update_bank_details
            // title, only for an eligible policy.
            resources.getString(R.string.update_bank_details) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.update_bank_details))) {
                    NavUtil.navWithBackStack(myContext, DCActivationFragment(), resources.getString(R.string.update_bank_details))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // fragmentOnTransition is set to the pan_update text before navigation.
            // PANAadharUpdateFragment is constructed with true, and the screen title is pan_update
            // rather than the tapped update_PAN label.
            resources.getString(R.string.update_PAN) -> {
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.pan_update)
                val fragment = PANAadharUpdateFragment(true)
                NavUtil.navWithBackStack(myContext, fragment, resources.getString(R.string.pan_update))
            }
            // FATCA updation and FATCA declaration both open FATCAUpdateFragment. They differ only
            // in the title string passed to navigation.
            resources.getString(R.string.fatca_updation) -> {
                NavUtil.navWithBackStack(myContext, FATCAUpdateFragment(), resources.getString(R.string.fatca_updation))
            }
            resources.getString(R.string.fatca_declaration) -> {
                NavUtil.navWithBackStack(myContext, FATCAUpdateFragment(), resources.getString(R.string.fatca_declaration))
            }
            // Three outcomes. No eligible policy gives the default alert. An eligible policy while
            // ALL_EIA_ACTIVATED_POLICIES is true gives the already-converted message. Otherwise
            // the EIA activation screen opens.
            resources.getString(R.string.eia_activation) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.eia_activation))) {
                    if (AppConstants.Constants.ALL_EIA_ACTIVATED_POLICIES) {
                        Utility.noEligiblePolicyAlert(
                            myContext,
                            false,
                            getString(R.string.all_active_policies_are_already_eia_converted)
                        )
                    } else {
                        NavUtil.navWithBackStack(
                            myContext,
                            EIAActivationFragment.newInstance(),
                            resources.getString(R.string.eia_activation)
                        )
                    }
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }
            // Opens the nominee-change screen without an eligibility or feature check.
            resources.getString(R.string.change_of_nominee) -> {
                NavUtil.navWithBackStack(myContext, NomineeChange1Fragment(), resources.getString(R.string.change_of_nominee))
            }
            // The title drops one trailing asterisk from the label, so a label "Link Your Policy*"
            // becomes the title "Link Your Policy". A label without "*" is passed through
            // unchanged.
            resources.getString(R.string.link_your_policy) -> {
                NavUtil.navWithBackStack(myContext, LinkYourPolicyFragment(), resources.getString(R.string.link_your_policy).removeSuffix("*"))
            }
            // multiColumnScreenMode is set to the pay_your_premium_revival text before
            // PayURPremiumOrRevivalFragment opens. The revival branches below open the same
            // fragment without setting it.
            resources.getString(R.string.pay_your_premium) -> {
                AppConstants.Constants.multiColumnScreenMode = getString(R.string.pay_your_premium_revival)
                NavUtil.navWithBackStack(myContext, PayURPremiumOrRevivalFragment(), resources.getString(R.string.pay_your_premium))
            }
            // multiColumnScreenMode is written before either gate runs, so it changes even when an
            // alert is shown instead of the screen. The feature flag is checked first, then
            // eligibility. Both failures pass false as the alert's second argument.
            resources.getString(R.string.payment_frequency_change) -> {
                AppConstants.Constants.multiColumnScreenMode = "BillingMethodFreqChangeFragment"
                if (!Utility.isFeatureAvailable(myContext, resources.getString(R.string.payment_frequency_change), db.getString(resources.getString(R.string.enable_payment_freq_change))!!)) {
                    Utility.noEligiblePolicyAlert(myContext, false,
                        myContext.getString(R.string.payment_freq_module_restriction_msg))
                }
                else {
                    if (Utility.isThereEligiblePolicy(myContext, resources.getString(R.string.payment_frequency_change))) {
                        NavUtil.navWithBackStack(
                            myContext,
                            PaymentFreqChangeFragment(),
                            resources.getString(R.string.payment_frequency_change)
                        )
                    }
                    else {
                        Utility.noEligiblePolicyAlert(myContext, false)
                    }
                }
            }
            // Opens the auto-payment registration screen without a check, after setting
            // multiColumnScreenMode to a fixed name.
            resources.getString(R.string.auto_payment_registration) -> {
                AppConstants.Constants.multiColumnScreenMode = "AutoPaymentRegistrationFragment"
                NavUtil.navWithBackStack(myContext, AutoPaymentRegistrationFragment(), resources.getString(R.string.auto_payment_registration))
            }
            // Opens the same fragment and title as pay_your_premium, but leaves
            // multiColumnScreenMode at whatever value an earlier tap stored.
            resources.getString(R.string.revival) -> {
                NavUtil.navWithBackStack(myContext, PayURPremiumOrRevivalFragment(), resources.getString(R.string.pay_your_premium))
            }
            // The mode is set to the fund_switch text before the eligibility check, so it persists
            // even when only the alert is shown.
            resources.getString(R.string.fund_switch) -> {
                AppConstants.Constants.multiColumnScreenMode = resources.getString(R.string.fund_switch)
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.fund_switch))) {
                    NavUtil.navWithBackStack(myContext, FundSwitchFragment(), resources.getString(R.string.fund_switch))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Eligibility is checked against loan_against_policy, not loan_corner. On success,
            // homePageTransition is set before a new instance of this fragment is created. The new
            // instance's loadPageData then lists the loan modules, so the order of these two
            // statements matters.
            resources.getString(R.string.loan_corner) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.loan_against_policy))) {
                    AppConstants.Constants.homePageTransition = getString(R.string.loan_corner)
                    NavUtil.navWithBackStack(myContext, ListViewHomePageFragment(), resources.getString(R.string.loan_corner))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Uses the same loan_against_policy eligibility check as loan_corner. On success it
            // records loan_against_policy in myStatementsSubModules and opens PolicyLoanFragment.
            resources.getString(R.string.apply_for_loan) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.loan_against_policy))) {
                    AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.loan_against_policy)
                    NavUtil.navWithBackStack(myContext, PolicyLoanFragment(), resources.getString(R.string.loan_against_policy))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Same pattern as fund switch: the mode is stored first, then the screen opens only
            // for an eligible policy.
            resources.getString(R.string.systematic_transfer_plan) -> {
                AppConstants.Constants.multiColumnScreenMode = resources.getString(R.string.systematic_transfer_plan)
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.systematic_transfer_plan))) {
                    NavUtil.navWithBackStack(
                        myContext,
                        SystematicTransferPlanFragment.newInstance(),
                        resources.getString(R.string.systematic_transfer_plan)
                    )
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // The mode is set to a fixed name here rather than a resource string, and it is stored
            // before the eligibility check.
            resources.getString(R.string.premium_redirection) -> {
                AppConstants.Constants.multiColumnScreenMode = "PremiumRedirectionFragment"
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.premium_redirection))) {
                    NavUtil.navWithBackStack(
                        myContext,
                        PremiumRedirectionFragment(),
                        resources.getString(R.string.premium_redirection)
                    )
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Feature flag enable_top_up first, then policy eligibility. Each failure shows its
            // own alert. As with the other feature checks, a null stored flag makes `!!` throw.
            resources.getString(R.string.top_up_premium) -> {
                if (!Utility.isFeatureAvailable(myContext, resources.getString(R.string.top_up_premium), db.getString(resources.getString(R.string.enable_top_up))!!)) {
                    Utility.noEligiblePolicyAlert(myContext, false,
                        myContext.getString(R.string.top_up_module_restriction_msg))
                }
                else {
                    if (Utility.isThereEligiblePolicy(myContext, getString(R.string.top_up_premium))) {
                        NavUtil.navWithBackStack(myContext, TopUpPremiumFragment(), resources.getString(R.string.top_up_premium))
                    }
                    else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                }
            }
            // Same destination and title as the revival branch. It also leaves
            // multiColumnScreenMode unchanged.
            resources.getString(R.string.pay_your_premium_revival) -> {
                NavUtil.navWithBackStack(
                    myContext,
                    PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            }
            // Here fragmentOnTransition is assigned after navWithBackStack returns. The new
            // NriServicesFragment sees the new value only if it reads it after this call.
            resources.getString(R.string.services) -> {
                NavUtil.navWithBackStack(myContext, NriServicesFragment(), resources.getString(R.string.services))
                AppConstants.Constants.fragmentOnTransition = resources.getString(R.string.nri_services)
            }
            // The quick-payments and downloads entries reuse NriServicesFragment. They differ from
            // services only in the title and the fragmentOnTransition text.
            resources.getString(R.string.quick_payments) -> {
                NavUtil.navWithBackStack(myContext, NriServicesFragment(), resources.getString(R.string.quick_payments))
                AppConstants.Constants.fragmentOnTransition = resources.getString(R.string.quick_payments)
            }
            resources.getString(R.string.frequently_asked_questions) -> {
                NavUtil.navWithBackStack(myContext, FrequentlyAskedQuestionsFragment(), resources.getString(R.string.frequently_asked_questions))
            }
            // Handles the label that loadPageData puts in the NRI list. It opens the same FAQ
            // screen, with the same title, as frequently_asked_questions.
            resources.getString(R.string.nri_faq) -> {
                NavUtil.navWithBackStack(myContext, FrequentlyAskedQuestionsFragment(), resources.getString(R.string.frequently_asked_questions))
            }
            // Same ordering as the services branch: navigate first, then record downloads in
            // fragmentOnTransition.
            resources.getString(R.string.downloads) -> {
                NavUtil.navWithBackStack(myContext, NriServicesFragment(), resources.getString(R.string.downloads))
                AppConstants.Constants.fragmentOnTransition = resources.getString(R.string.downloads)
            }
            // All statement branches share one pattern: store the label in myStatementsSubModules,
            // then open MyStatementFragment with that label as title. The global is written before
            // navigation, so it is already set when the new fragment is created.
            resources.getString(R.string.it_or_premium_pay_cert) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.it_or_premium_pay_cert))
            }
            resources.getString(R.string.bonus_statement) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.bonus_statement))
            }
            resources.getString(R.string.account_statement) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.account_statement))
            }
            resources.getString(R.string.e_policy_bond) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.e_policy_bond))
            }
            resources.getString(R.string.consolidate_it_certificate) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                NavUtil.navWithBackStack(
                    myContext,
                    MyStatementFragment(),
                    resources.getString(R.string.consolidate_it_certificate)
                )
            }
            resources.getString(R.string.fund_value_statement) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.fund_value_statement))
            }
            resources.getString(R.string.account_summary) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.account_summary))
            }
            resources.getString(R.string.download_receipts) -> {
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                NavUtil.navWithBackStack(myContext, MyStatementFragment(), resources.getString(R.string.download_receipts))
            }
            // Opens the fund-performance screen directly. This label is not added by any section
            // list in loadPageData.
            resources.getString(R.string.fund_performance) -> {
                NavUtil.navWithBackStack(myContext, FundPerformanceFragment(), resources.getString(R.string.fund_performance))
            }
            // The web-view branches follow one rule: a URL stored in TinyDB under the branch's key
            // takes priority whenever it differs from the empty string, and otherwise a built-in
            // fallback address is used. The URL travels in the KEY_URL extra.
            resources.getString(R.string.buy_life_insurance) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.buyLifeInsurance))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.buyLifeInsurance))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://life.insurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297"
                    )
                }
                startActivity(intent)
            }
            // The Intent is built from activity, which is null once the fragment is detached.
            // myContext is used by later branches instead.
            resources.getString(R.string.track_my_claims) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.claimStatus))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.claimStatus))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://sales.portal.example/SalesPortal2/icZone/ClaimStatus.jsp"
                    )
                }
                startActivity(intent)
            }
            // Same stored-URL-or-fallback choice, keyed by trackYourApplication. This label is
            // listed in the more section.
            resources.getString(R.string.track_my_application) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.trackYourApplication))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.trackYourApplication))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://webtracker.insurer.example/PROPOSALTRACKER/Appln_Track/index.html#/"
                    )
                }
                startActivity(intent)
            }
            // The analyse-your-needs entry from the more section opens its stored or fallback URL
            // in WebViewActivity.
            resources.getString(R.string.analyse_your_needs) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.analyseYourNeeds))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.analyseYourNeeds))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://investmentcorner.lifeinsurer.example/"
                    )
                }
                startActivity(intent)
            }
            // The become-an-agent entry uses the same override rule, keyed by becomeAnAgent.
            resources.getString(R.string.become_an_agent) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.becomeAnAgent))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.becomeAnAgent))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.lifeinsurer.example/why-us/life-insurance-agent.jsp?utm_source=customerportal&utm_medium=header"
                    )
                }

                startActivity(intent)
            }
            // myServicesSubModules is set to the short submit_coe text before the eligibility
            // check, so it changes even when the alert is shown. The screen title is
            // certificate_of_existence rather than the tapped label.
            resources.getString(R.string.submit_coe_full) -> {
                AppConstants.Constants.myServicesSubModules = resources.getString(R.string.submit_coe)

                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.submit_coe_full))) {
                    NavUtil.navWithBackStack(myContext, SubmitCoeFragment(), resources.getString(R.string.certificate_of_existence))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }
            // Unlike submit COE, this sets myServicesSubModules only after eligibility passes. A
            // refused tap leaves the previous value in place.
            resources.getString(R.string.fund_update_sms_alert) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.fund_update_sms_alert))) {
                    AppConstants.Constants.myServicesSubModules = resources.getString(R.string.fund_update_sms_alert)
                    NavUtil.navWithBackStack(myContext, FundUpdateSmsAlertFragment.newInstance(), resources.getString(R.string.fund_update_sms_alert))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }
            // The service request form reuses ExtendRevivalPeriodFragment with no eligibility
            // check. The fragment is told apart only by the myServicesSubModules value set just
            // before.
            resources.getString(R.string.service_request_form) -> {
                AppConstants.Constants.myServicesSubModules = resources.getString(R.string.service_request_form)
                NavUtil.navWithBackStack(myContext, ExtendRevivalPeriodFragment(), resources.getString(R.string.service_request_form))
            }
            // The same fragment as the service request form, but gated on eligibility, with
            // myServicesSubModules set only when the gate passes.
            resources.getString(R.string.extend_your_revival_period) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.extend_your_revival_period))) {
                    AppConstants.Constants.myServicesSubModules = resources.getString(R.string.extend_your_revival_period)
                    NavUtil.navWithBackStack(
                        myContext,
                        ExtendRevivalPeriodFragment(),
                        resources.getString(R.string.extend_your_revival_period)
                    )
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }
            // The claims center's track entry opens TrackYourClaimsFragment only for an eligible
            // policy. Otherwise it shows the default alert with true.
            resources.getString(R.string.track_your_claims) -> {
                if (Utility.isThereEligiblePolicy(myContext, getString(R.string.track_your_claims))) {
                    NavUtil.navWithBackStack(myContext, TrackYourClaimsFragment(), resources.getString(R.string.track_your_claims))
                }
                else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Help-and-support entries from here on open their screens without eligibility checks.
            resources.getString(R.string.click_for_callback) -> {
                NavUtil.navWithBackStack(
                    myContext,
                    ClickCallbackFragment.newInstance(),
                    resources.getString(R.string.click_for_callback)
                )
            }
            resources.getString(R.string.do_not_disturb) -> {
                NavUtil.navWithBackStack(myContext, DNDFragment(), resources.getString(R.string.do_not_disturb))
            }
            resources.getString(R.string.sms_services) -> {
                NavUtil.navWithBackStack(myContext, SmsSupportFragment.newInstance(),
                    resources.getString(R.string.sms_services))
            }
            resources.getString(R.string.contact_us) -> {
                NavUtil.navWithBackStack(myContext, ContactUsFragment.newInstance(),
                    resources.getString(R.string.contact_us))
            }
            // Any exception thrown while callVideoConnectAPI runs, such as a failed MainActivity
            // cast, is logged and not shown to the user.
            resources.getString(R.string.video_connect) -> {
                try {
                    callVideoConnectAPI()
                } catch (e: Exception) {
                    Log.d("List Fragment", "Video call Exception")
                }
            }
            // Opens the dedicated WebviewBoingActivity using the stored askBoing URL or the
            // fallback. Session values are passed as extras under the keys userID, tokenID,
            // customerID, mobileNo and userName.
            resources.getString(R.string.ask_boing) -> {
                val intent = Intent(myContext, WebviewBoingActivity::class.java)
                if (db.getString(resources.getString(R.string.askBoing))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.askBoing))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://boing.lifeinsurer.example/view/x1545488090660"
                    )
                }
                intent.putExtra("userID", AppConstants.Constants.USER_ID)
                intent.putExtra("tokenID", AppConstants.Constants.VAL_TOK)
                intent.putExtra("customerID", AppConstants.Constants.CUSTOMER_ID)
                intent.putExtra("mobileNo", AppConstants.Constants.MOBILE_NO)
                intent.putExtra("userName", AppConstants.Constants.USER_NAME)
                startActivity(intent)
            }
            // Claim assistance and the claim-form download both open WebViewActivity with
            // myContext, each with its own stored-URL key and fallback.
            resources.getString(R.string.claim_assistance) -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.claimAssistance))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.claimAssistance))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.lifeinsurer.example/claim-assistance.html"
                    )
                }
                startActivity(intent)
            }
            resources.getString(R.string.download_claim_form) -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.downloadClaim))!="") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.downloadClaim))
                    )
                }
                else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://lifeonline.example/CustomerPortal/logon/logon/assets/pdf/claim-form.pdf"
                    )
                }
                startActivity(intent)
            }
            // Opens the insurance profile from cached dashboard data rather than a fresh request.
            resources.getString(R.string.insurance_profile) -> {
                try {
                    // Reads the dashboard response cached as JSON. A missing value (`!!`),
                    // malformed JSON or a null fund_risk_details throws, and the catch below
                    // shows a message instead of opening the screen.
                    val dashBoardResponseString = db.getString(getString(R.string.dashBoard_service_response))
                    val dashBoardRes = Gson().fromJson(dashBoardResponseString!!, DashboardRes::class.java)
                    // With a null or empty insurance_profile_details list, nothing happens: no
                    // screen and no message.
                    if (!dashBoardRes.insurance_profile_details.isNullOrEmpty()){
                        // When the first profile's holder name is null or blank, it is filled from
                        // the stored USER_NAME and total_life_coverage is set to "0". These
                        // changes apply only to this parsed copy.
                        if (dashBoardRes.insurance_profile_details!![0].policy_holder_details!!.name.isNullOrBlank()){
                            dashBoardRes.insurance_profile_details!![0].policy_holder_details!!.name =
                                AppConstants.Constants.USER_NAME
                            dashBoardRes.insurance_profile_details!![0].policy_holder_details!!.total_life_coverage = "0"
                        }
                        // fund_risk_details must be non-null and castable to
                        // ArrayList<RememberDetails>. Otherwise the catch below handles the
                        // exception.
                        val fundRiskDetails = dashBoardRes.fund_risk_details!! as ArrayList<RememberDetails>
                        val insuranceProfileDetails = dashBoardRes.insurance_profile_details!![0]
                        // Only the first profile entry is passed on, together with the fund risk
                        // list.
                        NavUtil.navWithBackStack(myContext, InsuranceProfileFragment(fundRiskDetails, insuranceProfileDetails), resources.getString(R.string.insurance_profile))
                    }
                }
                catch (ex: Exception){
                    Log.d("List Fragment", "Insurance profile Exception")
                    Utility.toast(myContext, "Unable to process your request, please retry after sometime.")
                }
            }
            else -> {
                // Any label that no branch matches, including a label from a list that has no
                // handler, ends here.
                Toast.makeText(activity, "Functionality not yet implemented", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the WhatsApp service request when the network is available; otherwise it only shows
     * the network-error toast. The progress indicator is turned on here, before the coroutine
     * starts.
     */
    private fun callWhatsAppService(whatsAppReq: WhatsAppReq) {
        // this is captured as frag because inside the coroutine lambda, this would refer to the
        // coroutine scope instead of the fragment.
        val frag = this
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
        }
        else {
            val service = LoginService()
            (myContext as MainActivity).showHideProgress(true)
            // A new scope on the main dispatcher runs the four-argument callWhatsAppService, which
            // receives the context, this fragment, the LoginService and the request.
            CoroutineScope(Dispatchers.Main).launch {
                callWhatsAppService(myContext,frag, service, whatsAppReq)
            }
        }
    }

    /******method to check whether any policy has blocked payment (NRI) ****/
    private fun hasBlockedPaymentPolicy(): Boolean{

        // Scans the stored policy list and returns true at the first policy whose v_block_payment
        // equals "Y", ignoring case. An empty list, or one with no such policy, returns false. For
        // example, for values ["N", "Y", "Y"] the loop stops at index 1.
        var isEligible = false
        val tinyDB = TinyDB(myContext)

        // Reads the policies through a fresh TinyDB instance, so myContext must already be set.
        val allPolicyList = tinyDB.getPolicyList()
        if (allPolicyList.isNotEmpty()){
            var policyDetails: PolicyDetails
            var i = 0
            while (i < allPolicyList.size){
                policyDetails = allPolicyList[i]

                // The constant is the receiver of equals, so a null v_block_payment simply
                // compares unequal.
                if("Y".equals(policyDetails.v_block_payment, true)){
                    isEligible = true
                    break
                }
                i++
            }
        }
        return isEligible
    }

    /* Method to call the video connect API and open the returned page */
    private fun callVideoConnectAPI() {
        // The connectivity check uses requireActivity(), which throws if the fragment is not
        // attached to an activity. Without a network, only the toast is shown and no request is
        // sent.
        if (!Utility.isInternetAvailable(requireActivity()))
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        else {
            (myContext as MainActivity).showHideProgress(true)
            // The request wraps a JSON body built from the session user id and token, and names
            // the target endpoint, the life-assist application source and the POST method.
            val videoCallReq = VideoCallReq()
            val details = VideoCallParams()
            details.balicUserId = AppConstants.Constants.USER_ID
            details.userToken = AppConstants.Constants.VAL_TOK
            videoCallReq.url =
                "https://lifeonline.example/IServeWS/ShowPolicy/GetPoliciesDetails"
            videoCallReq.application = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            videoCallReq.method = "POST"
            // Gson serialises the VideoCallParams fields into the request string sent through
            // startVideoCall.
            videoCallReq.request = Gson().toJson(details)
            // The observer is bound to this fragment's view lifecycle, so it is removed when
            // this fragment's view is destroyed.
            laViewModel.startVideoCall(videoCallReq, myContext)
                .observe(viewLifecycleOwner) {
                    // Handles the LiveData status. LOADING shows the progress indicator, ERROR
                    // hides it, and SUCCESS hides it on every outcome before opening the page or
                    // showing an error.
                    when (it.status) {
                        Status.SUCCESS -> {
                            videoCallRes = it.data as VideoCallRes
                            // The status code is turned into text and compared with "200", so a
                            // numeric or string 200 both pass. Any other code goes to
                            // validateServiceErrors.
                            if ("200".equals(videoCallRes.status_code.toString(), true)) {
                                // A 200 response still needs a non-blank policyPageUrl. Otherwise
                                // validateServiceFailure reports the failure with the status code.
                                if(!videoCallRes.policyPageUrl.isNullOrBlank()) {
                                    (myContext as MainActivity).showHideProgress(false)
                                    val videoCallURL = videoCallRes.policyPageUrl
                                    // call URL in chrome custom tabs
                                    try {
                                        // Builds a custom tab with the default share menu item, a
                                        // white toolbar, the page title shown and URL-bar hiding
                                        // enabled.
                                        val customTabsIntent =
                                            CustomTabsIntent.Builder().addDefaultShareMenuItem()
                                        customTabsIntent.setToolbarColor(
                                            ContextCompat.getColor(
                                                myContext,
                                                R.color.white
                                            )
                                        )
                                            .setShowTitle(true)
                                            .enableUrlBarHiding()
                                        val customCustomTabsIntent = customTabsIntent.build()
                                        // The returned page URL is set as the Intent data, and the
                                        // tab is launched for a result with
                                        // CHROME_CUSTOM_TAB_REQUEST_CODE. Failures here are only
                                        // logged.
                                        customCustomTabsIntent.intent.data = Uri.parse(videoCallURL)
                                        startActivityForResult(
                                            customCustomTabsIntent.intent,
                                            CHROME_CUSTOM_TAB_REQUEST_CODE
                                        )
                                    } catch (e: Exception) {
                                        Log.d("Video Call URL", "Video Call URL Exception")
                                    }
                                }
                                else{
                                    (myContext as MainActivity).showHideProgress(false)
                                    Utility.validateServiceFailure(myContext,
                                        videoCallRes.status_code.toString(),
                                        "Unable to process your request, please retry after sometime.")
                                }
                            }
                            else {
                                (myContext as MainActivity).showHideProgress(false)
                                Utility.validateServiceErrors(
                                    myContext,
                                    videoCallRes.status_code.toString(),
                                    "Unable to process your request, please retry after sometime.",
                                    false
                                )
                            }
                        }
                        Status.ERROR -> {
                            (myContext as MainActivity).showHideProgress(false)
                        }
                        Status.LOADING -> {
                            (myContext as MainActivity).showHideProgress(true)
                        }
                    }
                }
        }
    }

    /**
     * A test hook. actionId 2 builds every section list in turn, 1 dispatches many labels through
     * itemClicked, and 3 runs the blocked-payment check and the video call. Any other id does
     * nothing. It always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any{
        // Test the logic and functionality of Home page modules list loading
        if(actionId == 2) {
            // Each assignment is followed by loadPageData, so the RecyclerView ends with the last
            // section's adapter. homePageTransition is left at help_and_support afterwards.
            AppConstants.Constants.homePageTransition = resources.getString(R.string.favorites)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.update_personal_details)
            loadPageData()
            // update_kyc_details and update_policy_details match no branch in loadPageData, so
            // these two calls install an empty adapter.
            AppConstants.Constants.homePageTransition = resources.getString(R.string.update_kyc_details)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.update_policy_details)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.service_request)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.manage_policy_finances)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.nri_corner)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.my_statements)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.my_services)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.more)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.claims_center)
            loadPageData()
            AppConstants.Constants.homePageTransition = resources.getString(R.string.help_and_support)
            loadPageData()
        }
        // Test the logic and functionality of present Home page list elements initiation
        else if(actionId == 1) {
            // Each call runs the real branch, so navigation, alerts, web-view activities and
            // remote calls are triggered one after another, and the AppConstants globals end with
            // the values written by the last branches.
            itemClicked(getString(R.string.address_change))
            itemClicked(getString(R.string.contact_update))
            itemClicked(getString(R.string.resident_status_change))
            itemClicked(getString(R.string.partial_withdrawal))
            itemClicked(getString(R.string.service_on_whatsapp))
            itemClicked(getString(R.string.update_bank_details))
            itemClicked(getString(R.string.update_PAN))
            itemClicked(getString(R.string.fatca_updation))
            itemClicked(getString(R.string.eia_activation))
            itemClicked(getString(R.string.change_of_nominee))
            itemClicked(getString(R.string.pay_your_premium))
            itemClicked(getString(R.string.payment_frequency_change))
            itemClicked(getString(R.string.auto_payment_registration))
            itemClicked(getString(R.string.revival))
            itemClicked(getString(R.string.fund_switch))
            itemClicked(getString(R.string.systematic_transfer_plan))
            itemClicked(getString(R.string.premium_redirection))
            itemClicked(getString(R.string.top_up_premium))
            itemClicked(getString(R.string.pay_your_premium_revival))

            //nri
            itemClicked(getString(R.string.services))
            itemClicked(getString(R.string.quick_payments))
            itemClicked(getString(R.string.frequently_asked_questions))
            itemClicked(getString(R.string.nri_faq))
            itemClicked(getString(R.string.downloads))

            //myStatements
            itemClicked(getString(R.string.it_or_premium_pay_cert))
            itemClicked(getString(R.string.bonus_statement))
            itemClicked(getString(R.string.account_statement))
            itemClicked(getString(R.string.e_policy_bond))
            itemClicked(getString(R.string.consolidate_it_certificate))
            itemClicked(getString(R.string.fund_value_statement))
            itemClicked(getString(R.string.account_summary))
            itemClicked(getString(R.string.download_receipts))
            itemClicked(getString(R.string.fund_performance))
            itemClicked(getString(R.string.buy_life_insurance))
            itemClicked(getString(R.string.track_my_claims))
            itemClicked(getString(R.string.track_my_application))
            itemClicked(getString(R.string.analyse_your_needs))
            itemClicked(getString(R.string.service_request_form))
            itemClicked(getString(R.string.extend_your_revival_period))
            itemClicked(getString(R.string.track_your_claims))
            itemClicked(getString(R.string.click_for_callback))
            itemClicked(getString(R.string.sms_services))
            itemClicked(getString(R.string.contact_us))
            itemClicked(getString(R.string.video_connect))
            itemClicked(getString(R.string.ask_boing))
            itemClicked(getString(R.string.claim_assistance))
            itemClicked(getString(R.string.download_claim_form))
            itemClicked(getString(R.string.become_an_agent))
            itemClicked(getString(R.string.submit_coe_full))
            itemClicked(getString(R.string.fund_update_sms_alert))
        }
        // Test the NRI policy check and the video connect call
        else if(actionId == 3) {
            // The result is discarded, so this call does not change isNRI.
            hasBlockedPaymentPolicy()
            // Needs network access and a MainActivity host. It registers a video-call observer in
            // the same way a user tap does.
            callVideoConnectAPI()
        }
        // The return value carries no result; callers get the same empty string for every
        // actionId.
        return ""
    }
}
