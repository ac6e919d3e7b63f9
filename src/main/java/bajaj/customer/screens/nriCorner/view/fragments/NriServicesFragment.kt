/*
 * Shows a grid of service tiles for one of three sections and routes a tapped tile to a matching
 * screen, web page or dialog. onCreateView reads the shared Constants.fragmentOnTransition to pick
 * which tiles to build and how many grid columns to use, then hands the list and itemClicked to
 * NriServicesAdapter. itemClicked matches the tapped tile's display name against string resources
 * and, for many entries, writes a shared Constants field before calling NavUtil.navWithBackStack,
 * so the next screen finds its mode already set. Several entries first check stored feature flags
 * or policy eligibility and show an alert instead of navigating. Tiles that open another section
 * push a new NriServicesFragment and update fragmentOnTransition, so one class serves every
 * section grid.
 */
package bajaj.customer.screens.nriCorner.view.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.claims.view.fragment.TrackYourClaimsFragment
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.extendRevivalPeriod.view.fragment.ExtendRevivalPeriodFragment
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.fundPerformance.view.fragment.FundPerformanceFragment
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.miscellaneous.view.fragment.FundUpdateSmsAlertFragment
import bajaj.customer.screens.miscellaneous.view.fragment.SubmitCoeFragment
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.nriCorner.model.NriServiceModel
import bajaj.customer.screens.nriCorner.view.adapters.NriServicesAdapter
import bajaj.customer.screens.nriCorner.viewModel.NriServicesViewModel
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.premiumRedirection.view.fragments.PremiumRedirectionFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity

/**
 * Fragment that builds a section-specific tile grid and turns each tile tap into navigation, an
 * alert or a web view launch. Which section it shows is not passed in arguments; it depends on the
 * shared Constants.fragmentOnTransition value at the moment the view is created.
 */
class NriServicesFragment : Fragment() {

    /**
     * Stays null until onActivityCreated runs, since the ViewModelProvider lookup happens there
     * rather than at construction.
     */
    private var viewModel: NriServicesViewModel? = null
    /**
     * Assigned in onCreateView and read by every itemClicked branch, so itemClicked, and therefore
     * unitTestInitiation, must not run before the view has been created or the lateinit access
     * throws.
     */
    private lateinit var myContext: Context

    /**
     * Factory taking no arguments; the section is chosen through Constants.fragmentOnTransition,
     * so callers must set that value before this fragment's view is built.
     */
    companion object {
        fun newInstance() = NriServicesFragment()
    }

    /**
     * Inflates the layout, fills a list of NriServiceModel entries for the current section and
     * attaches a grid adapter whose taps go to itemClicked.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.nri_services_fragment, container, false)

        // The RecyclerView that holds the tiles; it must exist in nri_services_fragment or
        // findViewById fails here.
        val servicesRV: RecyclerView = view.findViewById(R.id.nriServicesRV)
        // Stays empty when fragmentOnTransition matches none of the three sections below, in which
        // case the grid shows no tiles and keeps three columns.
        var nriServicesList = ArrayList<NriServiceModel>()
        // Stored in a field because itemClicked runs later, from adapter callbacks, and needs the
        // same context for navigation, TinyDB and dialogs.
        myContext = requireContext()
        // Known sections are shown in two columns, anything else in three
        var columnCount = 3

        // Branches are tried in order and compare the shared value with localized string
        // resources, so the section is found only when the caller stored exactly the same resource
        // text.
        when {
            // Services section: four tiles in two columns, giving a two by two grid.
            Constants.fragmentOnTransition == resources.getString(R.string.nri_services) -> {
                columnCount = 2
                var displayName = resources.getString(R.string.update_personal_details)
                // Each tile is a display name plus a drawable id; the name doubles as the key
                // itemClicked matches on, so it must equal the string used in the matching branch
                // there.
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_edit_personal_details))

                displayName = resources.getString(R.string.manage_policy_finances)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_fund_related_new))


                displayName = resources.getString(R.string.service_request)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_service_requests))

                displayName = resources.getString(R.string.favorites)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_payment_related_new))
            }
            // Quick payments section: two tiles in two columns, which fills a single row.
            Constants.fragmentOnTransition == resources.getString(R.string.quick_payments) -> {
                columnCount = 2

                // Tapping this tile opens the premium payment screen, and the next tile shows an
                // information dialog rather than navigating.
                var displayName = resources.getString(R.string.pay_now)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_pay_now_new))

                displayName = resources.getString(R.string.premium_transfer)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_premium_transfer_new))
            }

            // Downloads section: eight statement and certificate tiles in two columns, so four
            // rows.
            Constants.fragmentOnTransition == resources.getString(R.string.downloads) -> {
                columnCount = 2

                // Each name added here has a branch in itemClicked that sets
                // Constants.myStatementsSubModules and opens MyStatementFragment.
                var displayName = resources.getString(R.string.premium_paid_certificate)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_premium_paid_certificate))

                displayName = resources.getString(R.string.fund_value_statement)
                nriServicesList.add(
                    NriServiceModel(
                        displayName,
                        R.drawable.ic_fund_value_statement_new
                    )
                )

                displayName = resources.getString(R.string.bonus_statement)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_bonus_statement_new))

                displayName = resources.getString(R.string.e_policy_bond)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_policy_bond_new))

                // This tile's branch in itemClicked maps it to the download receipts sub-module,
                // the same one the download receipts label uses.
                displayName = resources.getString(R.string.premium_receipt)
                nriServicesList.add(
                    NriServiceModel(
                        displayName,
                        R.drawable.ic_premium_receipts_new
                    )
                )

                displayName = resources.getString(R.string.account_statement)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_acc_statement_new))

                displayName = resources.getString(R.string.account_summary)
                nriServicesList.add(NriServiceModel(displayName, R.drawable.ic_acc_summary_new))

                displayName = resources.getString(R.string.service_request_form)
                nriServicesList.add(
                    NriServiceModel(
                        displayName,
                        R.drawable.ic_service_req_forms_new
                    )
                )
            }
        }

        // Set the adapter
        with(servicesRV) {
            // Column count comes from the section chosen above, so it must be decided before the
            // layout manager is built.
            layoutManager = GridLayoutManager(activity as Context?, columnCount)
            // The bound method reference lets the adapter call back into this fragment with the
            // tapped model, keeping all routing in itemClicked.
            val nriServicesAdapter = NriServicesAdapter(nriServicesList, this@NriServicesFragment::itemClicked)
            adapter = nriServicesAdapter
        }

        // Returning the inflated view lets the fragment manager attach it; the tile list is not
        // kept in any field.
        return view
    }

    /**
     * Routes a tapped tile by its display name; Kotlin's when checks branches top to bottom and
     * takes the first equal string, and any name without a branch falls through to the toast at
     * the end.
     */
    private fun itemClicked(nriServiceModel: NriServiceModel) {
        // Local store of saved strings, read below for feature flag JSON and for web addresses
        // that override the built-in fallbacks.
        val db = TinyDB(myContext)
        when (nriServiceModel.name) {
            // Home page list entries share a pattern: the shared Constants.homePageTransition is
            // written before navigating, so the list screen that is pushed next sees which list
            // was asked for.
            resources.getString(R.string.update_personal_details) -> {
                Constants.homePageTransition =
                    resources.getString(R.string.update_personal_details)
                // The third argument is the title passed along with the pushed fragment; here it
                // is the same label that matched.
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_personal_details)
                )
            }
            resources.getString(R.string.manage_policy_finances) -> {
                Constants.homePageTransition =
                    getString(R.string.manage_policy_finances)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.manage_policy_finances)
                )
            }
            // Goes straight to the premium payment screen with no eligibility check; the revival
            // tile below opens the same screen with the same title.
            resources.getString(R.string.pay_now) -> {
                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            }
            // Shows an information dialog in place and does not change the back stack.
            resources.getString(R.string.premium_transfer) -> {
                val dialogUtility = DialogUtility()
                dialogUtility.premiumTransferInfo(myContext)
            }
            resources.getString(R.string.favorites) -> {
                Constants.homePageTransition =
                    resources.getString(R.string.favorites)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.favorites)
                )
            }
            resources.getString(R.string.update_policy_details) -> {
                Constants.homePageTransition =
                    resources.getString(R.string.update_policy_details)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_policy_details)
                )
            }
            resources.getString(R.string.update_kyc_details) -> {
                Constants.homePageTransition =
                    resources.getString(R.string.update_kyc_details)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.update_kyc_details)
                )
            }
            // Gated by a stored feature flag: the feature's JSON is read from TinyDB and checked
            // against this feature's title, and only a positive result navigates.
            resources.getString(R.string.resident_status_change) -> {
                // The shared section value is updated before the check, so it changes even when
                // the alert is shown instead of the screen.
                Constants.fragmentOnTransition = getString(R.string.resident_status_change)
                val featureTitle = resources.getString(R.string.resident_status_change)
                // The !! throws NullPointerException if TinyDB yields null for this key, so the
                // flag JSON must have been saved before the tile is tapped.
                val featuresJson =
                db.getString(resources.getString(R.string.enable_resident_status))!!
                val isFeatureAvailable = Utility.isFeatureAvailable(
                    myContext,
                    featureTitle,
                    featuresJson
                )
                if (isFeatureAvailable) {
                    NavUtil.navWithBackStack(
                        myContext, ResidentChangeStatusFragment(),
                        resources.getString(R.string.resident_status_change)
                    )
                } else {
                    // Shows the module restriction message passed in, with false as the second
                    // argument, instead of navigating.
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.resident_module_restriction_msg)
                    )
                }

            }
            resources.getString(R.string.service_request) -> {
                Constants.homePageTransition =
                    resources.getString(R.string.service_request)
                NavUtil.navWithBackStack(
                    myContext, ListViewHomePageFragment(),
                    resources.getString(R.string.service_request)
                )
            }
            // Opens DCActivationFragment only when Utility.isThereEligiblePolicy finds a policy
            // for this feature title; otherwise the alert is shown with true as its flag.
            resources.getString(R.string.update_bank_details) -> {
                val featureTitle = getString(R.string.update_bank_details)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    NavUtil.navWithBackStack(
                        myContext, DCActivationFragment(),
                        resources.getString(R.string.update_bank_details)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // The shared section value is set to the PAN update label while the pushed screen is
            // titled with the combined PAN and Aadhaar label.
            resources.getString(R.string.update_PAN) -> {
                Constants.fragmentOnTransition = getString(R.string.pan_update)
                NavUtil.navWithBackStack(
                    myContext, PANAadharUpdateFragment(),
                    resources.getString(R.string.pan_aadhar_updation)
                )
            }
            // FATCA and nominee change navigate without any eligibility or flag check.
            resources.getString(R.string.fatca_updation) -> {
                NavUtil.navWithBackStack(
                    myContext, FATCAUpdateFragment(),
                    resources.getString(R.string.fatca_updation)
                )
            }
            resources.getString(R.string.nominee_change) -> {
                NavUtil.navWithBackStack(
                    myContext, NomineeChange1Fragment(),
                    resources.getString(R.string.change_of_nominee)
                )
            }
            // Two-stage gate: the stored feature flag is checked first, then policy eligibility,
            // and each failure shows a different alert.
            resources.getString(R.string.billing_method_frequency_change) -> {
                // Written before either check, so the screen mode string changes even when neither
                // check passes.
                Constants.multiColumnScreenMode = "BillingMethodFreqChangeFragment"

                // The tile is matched by the billing method label but checked and titled with the
                // payment frequency change label.
                val featureTitle = resources.getString(R.string.payment_frequency_change)
                val featuresJson =
                    db.getString(resources.getString(R.string.enable_payment_freq_change))!!
                val isFeatureAvailable = Utility.isFeatureAvailable(
                    myContext,
                    featureTitle,
                    featuresJson
                )
                // Both checks must pass to navigate; a true flag with no eligible policy shows the
                // plain alert, while a false flag shows the payment frequency restriction message.
                if (isFeatureAvailable) {
                    val featureTitle1 = resources.getString(R.string.payment_frequency_change)
                    if (Utility.isThereEligiblePolicy(myContext, featureTitle1)) {
                        NavUtil.navWithBackStack(
                            myContext, PaymentFreqChangeFragment(),
                            resources.getString(R.string.payment_frequency_change)
                        )
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, false)
                    }

                } else {
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.payment_freq_module_restriction_msg)
                    )
                }

            }
            // Sets the screen mode to a fixed class-name string and navigates with no checks.
            resources.getString(R.string.auto_payment_registration) -> {
                Constants.multiColumnScreenMode = "AutoPaymentRegistrationFragment"
                NavUtil.navWithBackStack(
                    myContext, AutoPaymentRegistrationFragment(),
                    resources.getString(R.string.auto_payment_registration)
                )
            }

            // Opens the same premium payment screen and title as the pay now branch.
            resources.getString(R.string.revival) -> {

                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )

            }
            // Here the screen mode is the fund switch string resource rather than a fixed literal,
            // so anything comparing against it must use the same resource.
            resources.getString(R.string.fund_switch) -> {
                Constants.multiColumnScreenMode = resources.getString(R.string.fund_switch)
                val featureTitle = getString(R.string.fund_switch)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    NavUtil.navWithBackStack(
                        myContext, FundSwitchFragment(),
                        resources.getString(R.string.fund_switch)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }
            // Same eligibility gate as fund switch, with a literal screen mode string set first.
            resources.getString(R.string.premium_redirection) -> {
                Constants.multiColumnScreenMode = "PremiumRedirectionFragment"
                val featureTitle = getString(R.string.premium_redirection)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    NavUtil.navWithBackStack(
                        myContext, PremiumRedirectionFragment(),
                        resources.getString(R.string.premium_redirection)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }

            // Like billing frequency change: feature flag first, then policy eligibility, then
            // navigation to TopUpPremiumFragment.
            resources.getString(R.string.top_up_premium) -> {
                val featureTitle = resources.getString(R.string.top_up_premium)
                // Also uses !!, so a missing top-up flag value throws here instead of showing the
                // alert.
                val featuresJson =
                    db.getString(resources.getString(R.string.enable_top_up))!!
                val isFeatureAvailable = Utility.isFeatureAvailable(
                    myContext,
                    featureTitle,
                    featuresJson
                )
                if (isFeatureAvailable) {
                    val featureTitle1 = getString(R.string.top_up_premium)
                    if (Utility.isThereEligiblePolicy(myContext, featureTitle1)) {
                        NavUtil.navWithBackStack(
                            myContext, TopUpPremiumFragment(),
                            resources.getString(R.string.top_up_premium)
                        )
                    } else {
                        // Eligibility failure passes true to the alert, while the flag failure
                        // below passes false with its own restriction message.
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                } else {
                    Utility.noEligiblePolicyAlert(
                        myContext, false,
                        myContext.getString(R.string.top_up_module_restriction_msg)
                    )
                }
            }
            // Opens another instance of this fragment for the services section; the new instance
            // reads fragmentOnTransition when its view is built.
            resources.getString(R.string.services) -> {
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.services)
                )
                // Assigned after the navigation call, so it relies on the pushed fragment creating
                // its view only after this line has run; if NavUtil ran the transaction at once,
                // the new grid would read the old section.
                Constants.fragmentOnTransition = resources.getString(R.string.nri_services)
            }
            // Same self-navigation pattern, showing the two payment tiles in the new grid.
            resources.getString(R.string.quick_payments) -> {
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.quick_payments)
                )
                Constants.fragmentOnTransition = resources.getString(R.string.quick_payments)
            }
            // Both FAQ labels open FrequentlyAskedQuestionsFragment with the same title.
            resources.getString(R.string.frequently_asked_questions) -> {
                NavUtil.navWithBackStack(
                    myContext, FrequentlyAskedQuestionsFragment(),
                    resources.getString(R.string.frequently_asked_questions)
                )
            }
            resources.getString(R.string.nri_faq) -> {
                NavUtil.navWithBackStack(
                    myContext, FrequentlyAskedQuestionsFragment(),
                    resources.getString(R.string.frequently_asked_questions)
                )
            }
            // Opens this fragment again for the downloads section, with the shared value assigned
            // after the navigation call, as above.
            resources.getString(R.string.downloads) -> {
                NavUtil.navWithBackStack(
                    myContext, NriServicesFragment(),
                    resources.getString(R.string.downloads)
                )
                Constants.fragmentOnTransition = resources.getString(R.string.downloads)
            }
            // Statement branches all write Constants.myStatementsSubModules before pushing
            // MyStatementFragment, so that screen is told which document to handle.
            resources.getString(R.string.it_or_premium_pay_cert) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.it_or_premium_pay_cert)
                )
            }
            resources.getString(R.string.premium_paid_certificate) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_paid_certificate)
                )
            }
            resources.getString(R.string.bonus_statement) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.bonus_statement)
                )
            }
            resources.getString(R.string.account_statement) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.account_statement)
                )
            }
            resources.getString(R.string.e_policy_bond) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.e_policy_bond)
                )
            }
            resources.getString(R.string.consolidate_it_certificate) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.consolidate_it_certificate)
                )
            }
            resources.getString(R.string.fund_value_statement) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.fund_value_statement)
                )
            }
            resources.getString(R.string.account_summary) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.account_summary)
                )
            }
            // Download receipts and premium receipt both set the download receipts sub-module and
            // the premium receipt title, so the two labels lead to the same screen state.
            resources.getString(R.string.download_receipts) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_receipt)
                )
            }
            resources.getString(R.string.premium_receipt) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_receipt)
                )
            }
            resources.getString(R.string.service_request_form) -> {
                Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.service_request_form)
                )
            }
            // Navigates with no shared state or checks.
            resources.getString(R.string.fund_performance) -> {
                NavUtil.navWithBackStack(
                    myContext, FundPerformanceFragment(),
                    resources.getString(R.string.fund_performance)
                )
            }

            // Web entries open WebViewActivity with a URL extra: the address saved in TinyDB under
            // this entry's key when that value is not empty, otherwise a fixed fallback address.
            resources.getString(R.string.buy_life_insurance) -> {

                val intent =
                    Intent(activity as Context?, WebViewActivity::class.java)
                // TinyDB is read twice, once for the test and once for the value, so both reads
                // must see the same stored string.
                if (db.getString(resources.getString(R.string.buyLifeInsurance)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(
                            resources.getString(
                                R.string.buyLifeInsurance
                            )
                        )
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://life.lifeinsurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297"
                    )
                }

                // Starts a separate activity, so the fragment back stack is untouched and
                // returning comes back to this grid.
                startActivity(intent)
            }
            // Same saved-or-fallback address choice, using the claim status key.
            resources.getString(R.string.track_my_claims) -> {

                val intent =
                    Intent(activity as Context?, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.claimStatus)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.claimStatus))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://sales.lifeinsurer-online.example/SalesPortal2/icZone/ClaimStatus.jsp"
                    )
                }
                startActivity(intent)

            }
            // Same pattern for application tracking, with its own stored key and fallback.
            resources.getString(R.string.track_my_application) -> {
                val intent =
                    Intent(activity as Context?, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.trackYourApplication)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.trackYourApplication))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://webtracker.lifeinsurer.example/PROPOSALTRACKER/Appln_Track/index.html#/"
                    )
                }
                startActivity(intent)
            }
            // Same pattern for the needs analysis page.
            resources.getString(R.string.analyse_your_needs) -> {

                val intent =
                    Intent(activity as Context?, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.analyseYourNeeds)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.analyseYourNeeds))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://investmentcorner.lifeinsurer.example/"
                    )
                }
                startActivity(intent)
            }
            // Same pattern for the agent page.
            resources.getString(R.string.become_an_agent) -> {
                val intent =
                    Intent(activity as Context?, WebViewActivity::class.java)
                if (db.getString(resources.getString(R.string.becomeAnAgent)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        db.getString(resources.getString(R.string.becomeAnAgent))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.lifeinsurer.example/why-us/life-insurance-agent.jsp?utm_source=customerportal&utm_medium=header"
                    )
                }
                startActivity(intent)
            }

            // Eligibility is checked with the certificate of existence title, which differs from
            // the matched submit label, and that title is also used for the pushed screen.
            resources.getString(R.string.submit_coe) -> {
                Constants.myServicesSubModules = resources.getString(R.string.submit_coe)
                val featureTitle = getString(R.string.certificate_of_existence)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    NavUtil.navWithBackStack(
                        myContext, SubmitCoeFragment(),
                        resources.getString(R.string.certificate_of_existence)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }

            // The sub-module is written before the eligibility check, so it is set whether or not
            // the screen opens.
            resources.getString(R.string.fund_update_sms_alert) -> {
                Constants.myServicesSubModules = resources.getString(R.string.fund_update_sms_alert)
                val featureTitle = getString(R.string.fund_update_sms_alert)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    Constants.myServicesSubModules =
                        resources.getString(R.string.fund_update_sms_alert)
                    NavUtil.navWithBackStack(
                        myContext, FundUpdateSmsAlertFragment.newInstance(),
                        resources.getString(R.string.fund_update_sms_alert)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, false)
                }
            }

            // Sets the sub-module and navigates with no eligibility check.
            resources.getString(R.string.extend_your_revival_period) -> {
                Constants.myServicesSubModules =
                    resources.getString(R.string.extend_your_revival_period)
                NavUtil.navWithBackStack(
                    myContext, ExtendRevivalPeriodFragment(),
                    resources.getString(R.string.extend_your_revival_period)
                )
            }

            // Checks eligibility under the same title it matched on and passes true to the alert
            // when no policy qualifies.
            resources.getString(R.string.track_your_claims) -> {
                val featureTitle = getString(R.string.track_your_claims)
                if (Utility.isThereEligiblePolicy(myContext, featureTitle)) {
                    NavUtil.navWithBackStack(
                        myContext, TrackYourClaimsFragment(),
                        resources.getString(R.string.track_your_claims)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            }

            else -> {
                // Reached for any display name that matched no branch above, including tiles the
                // adapter may show whose labels have no route here.
                Toast.makeText(
                    activity as Context?,
                    "Functionality not yet implemented",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Runs after onCreateView, so viewModel is still null while the tile list is being built.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // for as long as the fragment lives.
        viewModel = ViewModelProvider(this).get(NriServicesViewModel::class.java)
    }

    /**
     * Drives itemClicked through fixed groups of labels for a given action id, reusing one mutable
     * model; any id other than 1, 2 or 3 does nothing, and the result is always an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        // Declared without a value because each branch assigns it before its first use.
        var model: NriServiceModel
        when (actionId) {
            1 -> {
                // The second argument is 1 instead of a drawable id, since itemClicked reads only
                // the name.
                model = NriServiceModel(getString(R.string.update_personal_details), 1)
                itemClicked(model)
                // Changing the name on the same model and calling again replays a tap on a
                // different tile without building a new model.
                model.name = getString(R.string.manage_policy_finances)
                itemClicked(model)
                model.name = getString(R.string.pay_now)
                itemClicked(model)
                model.name = getString(R.string.premium_transfer)
                itemClicked(model)
                model.name = getString(R.string.favorites)
                itemClicked(model)

                model.name = getString(R.string.update_policy_details)
                itemClicked(model)
                model.name = getString(R.string.update_kyc_details)
                itemClicked(model)
                // Reaches the resident status branch, which throws if the stored flag JSON is
                // null, so the groups assume that value exists.
                model.name = getString(R.string.resident_status_change)
                itemClicked(model)
                model.name = getString(R.string.service_request)
                itemClicked(model)

                model.name = getString(R.string.update_bank_details)
                itemClicked(model)
                model.name = getString(R.string.update_PAN)
                itemClicked(model)
                model.name = getString(R.string.fatca_updation)
                itemClicked(model)
                model.name = getString(R.string.nominee_change)
                itemClicked(model)
            }
            2 -> {
                // Each group starts from the personal details label, so every run first pushes the
                // home page list screen.
                model = NriServiceModel(getString(R.string.update_personal_details), 1)
                itemClicked(model)
                model.name = getString(R.string.billing_method_frequency_change)
                itemClicked(model)
                model.name = getString(R.string.auto_payment_registration)
                itemClicked(model)
                model.name = getString(R.string.revival)
                itemClicked(model)
                model.name = getString(R.string.fund_switch)
                itemClicked(model)
                model.name = getString(R.string.premium_redirection)
                itemClicked(model)
                model.name = getString(R.string.top_up_premium)
                itemClicked(model)
                // The three section labels push new instances of this fragment and change
                // fragmentOnTransition as a side effect.
                model.name = getString(R.string.services)
                itemClicked(model)
                model.name = getString(R.string.quick_payments)
                itemClicked(model)
                model.name = getString(R.string.frequently_asked_questions)
                itemClicked(model)
                model.name = getString(R.string.nri_faq)
                itemClicked(model)
                model.name = getString(R.string.downloads)
                itemClicked(model)

                model.name = getString(R.string.it_or_premium_pay_cert)
                itemClicked(model)
                model.name = getString(R.string.premium_paid_certificate)
                itemClicked(model)
                model.name = getString(R.string.bonus_statement)
                itemClicked(model)
                model.name = getString(R.string.account_statement)
                itemClicked(model)
                model.name = getString(R.string.e_policy_bond)
                itemClicked(model)
                model.name = getString(R.string.consolidate_it_certificate)
                itemClicked(model)
                model.name = getString(R.string.fund_value_statement)
                itemClicked(model)
                model.name = getString(R.string.account_summary)
                itemClicked(model)
                model.name = getString(R.string.download_receipts)
                itemClicked(model)
                model.name = getString(R.string.service_request_form)
                itemClicked(model)
                model.name = getString(R.string.fund_performance)
                itemClicked(model)
                // Web entries call startActivity, so they need the fragment attached to an
                // activity.
                model.name = getString(R.string.buy_life_insurance)
                itemClicked(model)
                model.name = getString(R.string.track_my_claims)
                itemClicked(model)
                model.name = getString(R.string.track_my_application)
                itemClicked(model)
                model.name = getString(R.string.analyse_your_needs)
                itemClicked(model)
                model.name = getString(R.string.become_an_agent)
                itemClicked(model)
                model.name = getString(R.string.submit_coe)
                itemClicked(model)
            }
            3 -> {
                // This group covers the service entries that come after submit COE in itemClicked.
                model = NriServiceModel(getString(R.string.update_personal_details), 1)
                itemClicked(model)
                model.name = getString(R.string.fund_update_sms_alert)
                itemClicked(model)
                model.name = getString(R.string.extend_your_revival_period)
                itemClicked(model)
                model.name = getString(R.string.track_your_claims)
                itemClicked(model)
                itemClicked(model)
            }
        }
        // The return value carries no result of the calls above.
        return ""
    }

}
