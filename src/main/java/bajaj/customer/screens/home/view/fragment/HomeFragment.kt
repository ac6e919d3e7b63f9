/*
 * Drives the customer home dashboard. Dashboard data comes either from the dashboard API through
 * LAViewModel or from a JSON copy cached in TinyDB, while a parallel Firebase Remote Config fetch
 * supplies banners, videos, guides, chart colours, recommendation keys and limits. loadData copies
 * profile and policy facts into the global AppConstants session fields, then builds the policy
 * strip, which chains into the download, express and main service tiles, the recommended tiles and
 * the profile and matching-policy requests, and then into the charts and a second Remote Config
 * fetch. Both async paths end in dismissProgress, which acts only once isDashboardLoaded and
 * isTopBannersLoaded are both set: it hides the progress indicator and, on the first run recorded
 * in TinyDB, starts a coach-mark walkthrough paged by pageCount. Taps route through itemClicked,
 * the banner handlers and onClick, and the first two store a flag so the next view creation reuses
 * any cached dashboard.
 */
package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.CustomAdapter
import bajaj.customer.screens.home.view.adapter.MyPoliciesDashboardAdapter
import bajaj.customer.screens.home.view.adapter.RecommendedListAdapter
import bajaj.customer.screens.model.Banner
import bajaj.customer.screens.model.VideoParams
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import models.DashboardRes
import models.PolicyDetails
import models.RememberDetails
import org.json.JSONArray
import android.content.Intent
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.YouTubeCustomVideoPlayerFragment
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import pojo.DashboardReq
import android.os.Handler
import android.os.Looper
import bajaj.customer.screens.home.view.adapter.DashboardBannersPagerAdapter
import com.google.android.material.tabs.TabLayout
import models.ColorCodesRes
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import bajaj.customer.screens.autoPaymentRegistration.view.fragments.AutoPaymentRegistrationFragment
import bajaj.customer.screens.home.view.adapter.GraphsChartsPagerAdapter
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.webViewModules.view.activities.WebViewProfile
import models.FundPerformance
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import java.util.Date
import com.jetbrains.handson.mpp.mobile.models.MatchingPolicyDetails
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.model.ImageIconModel
import bajaj.customer.screens.myPolicies.view.fragment.MyPoliciesFragment
import bajaj.customer.screens.myPolicies.view.fragment.MyPolicyDetailsFragment
import bajaj.customer.screens.utils.OnDialogOptionSelected
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.claims.view.fragment.TrackYourClaimsFragment
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.extendRevivalPeriod.view.fragment.ExtendRevivalPeriodFragment
import bajaj.customer.screens.fatcaUpdate.view.fragment.FATCAUpdateFragment
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.hms.view.HMSFragment
import bajaj.customer.screens.insuranceProfile.view.fragment.InsuranceProfileFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.myStatements.view.fragment.MyStatementFragment
import bajaj.customer.screens.nomineeChange.view.fragment.NomineeChange1Fragment
import bajaj.customer.screens.nriCorner.view.fragments.FrequentlyAskedQuestionsFragment
import bajaj.customer.screens.nriCorner.view.fragments.NriServicesFragment
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.notifications.view.fragments.NotificationsFragment
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.paymentFrequencyChange.view.fragment.PaymentFreqChangeFragment
import bajaj.customer.screens.premiumRedirection.view.fragments.PremiumRedirectionFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestHistoryHomeFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumFragment
import pojo.WhatsAppReq
import api_calls.LoginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bajaj.customer.screens.utils.OnSwipeTouchListener
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import java.util.ArrayList
import android.view.ViewParent
import androidx.lifecycle.Observer
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailPhotoRes
import com.jetbrains.handson.mpp.mobile.models.ProfilePhotoAndPercentageReq
import kotlin.math.roundToInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import java.text.SimpleDateFormat

/**
 * Dashboard fragment that builds three horizontal icon lists and routes policy selections to
 * detail screens, the policy list or an information dialog.
 *
 * Home screen menu handler. It maps each menu label to a fragment, web page, dialog or action, and
 * reads the session state kept in AppConstants and TinyDB.
 *
 * Home dashboard with a step-by-step coach-mark walkthrough driven by a swipe overlay and a skip
 * button.
 *
 * Home screen fragment. The coach-mark steps place each overlay relative to its target view and
 * then chain to the next overlay in a fixed order.
 *
 * Places coach-mark overlays next to home-screen targets. Each setter that reads a position places
 * its mark only when the target's y is non-zero, and some setters chain to the next.
 */
class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Set from requireContext in onCreateView before anything else reads it. Many methods cast it
     * to MainActivity, so hosting this fragment in any other activity makes those casts throw
     * ClassCastException.
     */
    lateinit var myContext: Context

    /**
     * Inflated in onCreateView. The banner timers, observers and coach-mark callbacks all reach
     * views through it, which is why onDestroyView stops the timers.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Rebuilt on every call to loadVideoORGuidesForDashboard, so it always matches the list chosen
     * by typeOfListToDisplay.
     */
    private lateinit var adapter: CustomAdapter
    /**
     * Adapters for the three fixed icon strips (main services, express services, downloads). Each
     * one is replaced whenever its loader runs again.
     */
    private var mainServicesListAdapter: RecommendedListAdapter? = null
    private var expressServicesListAdapter: RecommendedListAdapter? = null
    private var downloadsListAdapter: RecommendedListAdapter? = null

    /**
     * Adapter for the recommended strip. It is assigned only when recommendedForYouListNew runs,
     * which needs a non-empty recommendedList.
     */
    private var recommendedListAdapter: RecommendedListAdapter? = null
    /**
     * Holds whichever policy adapter was created last. loadCPIdMergerPoliciesList overwrites it
     * with the CP_ID adapter after the dashboard one is set.
     */
    private lateinit var myPoliciesDashboardAdapter: MyPoliciesDashboardAdapter

    /**
     * Filled by loadFirebaseData. Both stay null until Remote Config has been parsed once, and
     * loadVideoORGuidesForDashboard falls back to built-in entries while they are null or empty.
     */
    private var videosList: ArrayList<VideoParams>? = null
    private var guideList: ArrayList<VideoParams>? = null
    /**
     * Compared against the string resources for videos and guide to choose which list to show.
     * doLifeGuideClick and doVideoClick overwrite it with those resource values.
     */
    private var typeOfListToDisplay = "Guide"

    /**
     * Recommendation keys. They come from Remote Config or from the JSON copy in TinyDB and are
     * matched without case against each tile's firebaseKey to pick the recommended tiles and their
     * order.
     */
    private var recommendedList = ArrayList<String>()

    /**
     * The dashboard policy list, sorted newest inception date first in loadPoliciesList. The MORE
     * action passes the whole list on, and CP ID matching uses it to drop policies the user
     * already holds.
     */
    private var policiesList: ArrayList<PolicyDetails> = ArrayList()
    /**
     * Replaced by loadData with the response in use, whether fresh or cached. Every tile builder
     * and onClick reads it, so it must be assigned before loadPoliciesList runs.
     */
    private var dashboardDataModel = DashboardRes()
    /**
     * Both are lateinit and assigned only in loadFirebaseData. loadBottomBannersForDashboard
     * therefore has to run after that assignment, as it does at the end of the parse.
     */
    private lateinit var topBannerList: ArrayList<Banner>
    private lateinit var bottomBannerList: ArrayList<Banner>
    /**
     * Two gates for dismissProgress. The Remote Config callback sets the first and the dashboard
     * observer sets the second, and nothing happens in dismissProgress until both are true.
     */
    private var isTopBannersLoaded = false
    private var isDashboardLoaded = false
    /**
     * Repeating banner auto-scroll timers. They are cancelled before being rescheduled and again
     * in onDestroyView, so at most one timer per pager is kept in these fields.
     */
    private var topBannerTimer: Timer? = null
    private var bottomBannerTimer: Timer? = null
    /**
     * Shared Remote Config instance, set in loadTopBannersForDashboard before its fetch listener
     * reads values from it.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * The dashboard response in use. It is read from TinyDB JSON in onCreateView, or replaced by a
     * fresh successful response with policies.
     */
    private var dashBoardServiceResponseCache = DashboardRes()

    /**
     * Chart colours parsed from the Remote Config colour object, brown shades into redColorCodes
     * and blue shades into blueColorCodes. Both lists are handed to the chart pager adapter.
     */
    private val redColorCodes = ArrayList<Int>()
    private val blueColorCodes = ArrayList<Int>()
    /**
     * Product codes read from TinyDB in onCreateView. While the list is empty, isHMSAllowed
     * returns false, which hides the health management tiles.
     */
    private val hmsCodesList = ArrayList<String>()

    private val gson = Gson()

    /**
     * Mirrors the stored allow_dashboard_call flag. itemClicked and onClick write "n" to storage,
     * so when the fragment is shown again the cached response is used, if one exists.
     */
    private var allowDashboardAPICall = ""

    /**
     * Request code passed to startActivityForResult when the fund performance page opens in a
     * custom tab.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Reset to true at the start of each loadGraphsForDashboard call, and cleared when fund
     * figures are all non-positive or cannot be parsed.
     */
    private var eligibleForFundPer = true
    /**
     * Fund risk rows from the dashboard response. They are passed to the chart pager and to
     * InsuranceProfileFragment.
     */
    private var chartData: ArrayList<RememberDetails> = ArrayList()
    /**
     * Current walkthrough step. It starts at 1 because setCoachMarks places step 1 directly, and
     * displayCoach moves it up or down before each later step.
     */
    private var pageCount = 1
    /**
     * Fragment-scoped view model shared by the dashboard, profile, matching-policy and photo
     * requests.
     */
    private val laViewModel: LAViewModel by viewModels()

    private val coachMarksArrayList: ArrayList<CoachMarksData> = ArrayList()
    private var sheetItemArrayList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated first, because every later step in this method and the loaders it starts write
        // into the binding.
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)

        myContext = requireContext()

        // Cleared so a recreated view does not keep keys from an earlier pass. They are reloaded
        // from TinyDB below or from Remote Config later.
        recommendedList.clear()

        // Starts the asynchronous Remote Config fetch. Its callback sets isTopBannersLoaded and
        // calls dismissProgress, possibly after the dashboard branch below has finished.
        loadTopBannersForDashboard()

        val db: TinyDB = TinyDB(myContext)

        (myContext as MainActivity).pointToHome()

        if (!(AppConstants.Constants.CUSTOMER_ID.isNullOrBlank())) {
        }

        //fetching hms codes from tiny DB
        try {
            // The HMS codes are stored as a JSON array string. If the key is missing or the JSON
            // is malformed, the exception skips the clear, so the list keeps whatever it already
            // held.
            val jsonarr =
                JSONArray(db.getString(myContext.getString(R.string.hms_codes)))
            hmsCodesList.clear()
            for (i in 0 until jsonarr.length()) {
                val hmsCode: String = jsonarr.getString(i)
                hmsCodesList.add(hmsCode)
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }

        try {
            // A value equal to the y resource, compared without case, forces a fresh API call. Any
            // other value lets a stored response be reused.
            allowDashboardAPICall = db.getString(getString(R.string.allow_dashboard_call)).toString()
            // The full dashboard response JSON written by getDashboardDetails after an earlier
            // successful load.
            val jsonS = db.getString(getString(R.string.dashBoard_service_response))
            // Either fetch fresh dashboard data or reuse the cached response; with no cached
            // response stored, fresh data is fetched.
            if (allowDashboardAPICall.equals(myContext.getString(R.string.y), true) || jsonS.isNullOrBlank()) {
                // Recommendation keys are restored from TinyDB before the API call, so pasaLoader
                // can build the recommended strip before Remote Config answers.
                try {
                    val jsonarr = JSONArray(db.getString(myContext.getString(R.string.recommended)))
                    recommendedList.clear()
                    for (i in 0 until jsonarr.length()) {
                        val recommend: String = jsonarr.getString(i)
                        recommendedList.add(recommend)
                    }
                } catch (e: Exception) {
                    Log.d("HomeFragment", "HomeFragment Exception")
                }
                // Runs asynchronously. loadData and pasaLoader run later, from the observer, and
                // only for a successful response that has policies.
                getDashboardDetails()
            } else {
                // If the cached response cannot be read, the outer catch swallows the exception, so
                // neither loadData nor pasaLoader runs and nothing is pushed to MainActivity.
                dashBoardServiceResponseCache = gson.fromJson(jsonS!!, DashboardRes::class.java)
                (myContext as MainActivity).setDashboardData(dashBoardServiceResponseCache)
                // The same key restore as in the fresh-data branch, needed here because loadData
                // and pasaLoader run straight away in this branch.
                try {
                    val jsonarr = JSONArray(db.getString(myContext.getString(R.string.recommended)))
                    recommendedList.clear()
                    for (i in 0 until jsonarr.length()) {
                        val recommend: String = jsonarr.getString(i)
                        recommendedList.add(recommend)
                    }
                } catch (e: Exception) {
                    Log.d("HomeFragment", "HomeFragment Exception")
                }

                // Replays the cached response through the same path a fresh response takes.
                // isDashboardLoaded stays false in this branch, so dismissProgress waits on a flag
                // that only getDashboardDetails sets.
                loadData(dashBoardServiceResponseCache)
                pasaLoader()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // All of these views share onClick, which dispatches on the view id.
        binding.includeInsuranceProfile.insuranceProfileTV.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon2.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon3.setOnClickListener(this)
        binding.includeInsuranceProfile.payYourPremiumButtonTV.setOnClickListener(this)
        binding.includeInsuranceProfile.serviceRHButtonTV.setOnClickListener(this)
        binding.rlNotification.root.setOnClickListener(this)

        //VIDEO/GUIDES code
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_left_corners, null)
        // The guide tab starts as the selected segment (filled left corners, white text) and
        // videos as unselected, matching what doLifeGuideClick sets.
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_right_corner, null)

        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.WHITE)
        binding.includeGuideVideos.videosTV.setTextColor(Color.BLACK)

        // Tapping either tab reloads the video/guide strip through doLifeGuideClick or
        // doVideoClick.
        binding.includeGuideVideos.lifeInsuranceGuideTV.setOnClickListener(this)
        binding.includeGuideVideos.videosTV.setOnClickListener(this)

        // The welcome header stays hidden for good once the welcomeName flag in TinyDB equals the
        // y resource.
        if (db.getString("welcomeName") == getString(R.string.y)) {
            binding.headTextView.visibility = View.GONE
        } else {
            binding.headTextView.visibility = View.VISIBLE
        }
        // When the user first scrolls more than 100 px down, the header hides and the flag is
        // stored, so later views start with it hidden.
        binding.scrollViewLayout.viewTreeObserver.addOnScrollChangedListener {
            if (binding.scrollViewLayout.scrollY > 100) {
                if (db.getString("welcomeName") == getString(R.string.y)) {
                    binding.headTextView.visibility = View.GONE
                } else {
                    db.putString("welcomeName", getString(R.string.y))
                    binding.headTextView.visibility = View.GONE
                }
            }
        }

        // The returned view becomes the fragment's view, so viewLifecycleOwner is valid for the
        // observers registered later.
        return binding.root
    }

    /**
     * Without cancelling, the timer threads would keep posting page changes to pagers whose views
     * are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        topBannerTimer?.cancel()
        topBannerTimer = null
        bottomBannerTimer?.cancel()
        bottomBannerTimer = null
    }

    /**
     * Builds the horizontal video/guide strip. The Remote Config list for the current mode is used
     * if it is non-empty, and the built-in entries otherwise.
     */
    private fun loadVideoORGuidesForDashboard() {
        //VIDEO/GUIDES code
        binding.includeGuideVideos.videoListRecycler.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )

        /* Fallback entries used when no videos or guides are available */
        var guideVideoListFinal = ArrayList<VideoParams>()
        // Videos are shown only when the mode equals the videos resource and Remote Config
        // supplied at least one video. Otherwise the guide list is tried, then the built-in
        // entries.
        if (typeOfListToDisplay == resources.getString(R.string.videos) && videosList != null && videosList!!.isNotEmpty()) {
            guideVideoListFinal = videosList!!
        } else if (typeOfListToDisplay == resources.getString(R.string.guide) && guideList != null && guideList!!.isNotEmpty()) {
            guideVideoListFinal = guideList!!
        } else {
            // Five built-in entries are added on every call that reaches this branch. The fifth
            // has empty first, third and fifth fields, unlike the other four.
            guideVideoListFinal.add(
                VideoParams(
                    "uS8hs2vwaEc",
                    "Is Term Life Insurance Good?",
                    "How To Set Up Auto-Pay For Your Life Insurance Premiums",
                    "https://www.acme-assurance.example/life-insurance-guide/term/is-term-insurance-good.html?utm_source=customerportal&utm_medium=banner",
                    "https://www.acme-assurance.example/content/dam/acme/video-thumb/presenter.png",
                    "https://www.acme-assurance.example/content/dam/acme/blogs/blog-banners/is-term-insurance-good.png",
                )
            )
            guideVideoListFinal.add(
                VideoParams(
                    "XMPtz1AOqLM",
                    "What Is Decreasing Term Insurance Plan?",
                    "Why Choose Acme Assurance To Help Get Your #LifeGoalsDone?",
                    "https://www.acme-assurance.example/life-insurance-guide/term/decreasing-term-insurance-plan.html?utm_source=customerportal&utm_medium=banner",
                    "https://www.acme-assurance.example/content/dam/acme/video-thumb/Why-Acme-Assurance-thumb.jpg",
                    "https://www.acme-assurance.example/content/dam/acme/blogs/blog-banners/decreasing-term-insurance-policy.png",
                )
            )
            guideVideoListFinal.add(
                VideoParams(
                    "sSc-AwaSoo0",
                    "Realise your Life Goals with a proper goal-based investment plan.",
                    "Online Premium Payment Options",
                    "https://www.acme-assurance.example/life-insurance-guide/ulip/goal-based-investment-plan.html",
                    "https://www.acme-assurance.example/content/dam/acme/video-thumb/presenter.png",
                    "https://www.acme-assurance.example/content/dam/acme/blogs/blog-banners/relize-your-life-goals-with-a-proper--goal-based-investment-plan.png",
                )
            )
            guideVideoListFinal.add(
                VideoParams(
                    "a9ztZFfGBQk",
                    "How to plan your investments in the new financial year?",
                    "Covid-19 Survivor Story | Acme Assurance Smart Protect Goal | Acme Assurance",
                    "https://www.acme-assurance.example/life-insurance-guide/ulip/investment-planning.html",
                    "https://www.acme-assurance.example/content/dam/acme/video-thumb/covid-19-survivor-story.jpg",
                    "https://www.acme-assurance.example/content/dam/acme/blogs/blog-banners/how-to-plan-your-investment-in-the-new-financial-year.png",
                )
            )
            guideVideoListFinal.add(
                VideoParams(
                    "",
                    "How to hide over market volatility with ULIPs?",
                    "",
                    "https://www.acme-assurance.example/life-insurance-guide/ulip/ulip-market-volatility.html",
                    "",
                    "https://www.acme-assurance.example/content/dam/acme/blogs/blog-banners/how-to-tide-over-Market-Volatility-with-ULIP%27s.png",
                )
            )
        }
        // The adapter gets the mode string and reports each tap with a flag that videoItemClicked
        // uses to choose between the player and the web view.
        adapter = CustomAdapter(myContext, guideVideoListFinal, typeOfListToDisplay) { vParams, displayVideo ->
            videoItemClicked(vParams, displayVideo)
        }
        binding.includeGuideVideos.videoListRecycler.adapter = adapter
    }

    /////////////////////////////////////---DASHBOARD SERVICE IN FRAGMENT-----------------///////////////////////////////////

    private fun getDashboardDetails() {
        // Returns early with a toast when offline. The progress indicator has not been shown yet,
        // and isDashboardLoaded stays false.
        val isOnline: Boolean = Utility.isInternetAvailable(myContext)
        if (!isOnline) {
            val strNetworkError: String = myContext.resources.getString(R.string.label_network_error)
            Utility.toast(myContext, strNetworkError)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        // Request built from the session ids in AppConstants, so USER_ID and CUSTOMER_ID must be
        // set before the home screen opens.
        val viewModel: LAViewModel = laViewModel
        val req = DashboardReq(
            AppConstants.Constants.USER_ID,
            AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
            AppConstants.Constants.CUSTOMER_ID
        )

        // Observed with the fragment's view lifecycle, so the observer is removed when the view
        // is destroyed.
        viewModel.getDashboardDetails(req, myContext).observe(
            viewLifecycleOwner,
            { resource: Resource<Any?>? ->
                when (resource!!.status) {
                    // SUCCESS only means the call completed. The body's status_code and status
                    // decide whether data is used or a failure message is shown.
                    Status.SUCCESS -> {
                        // status_code is compared through toString, so a numeric or string 200
                        // both match, and case is ignored for the status text.
                        val dashBoardServiceResponse = resource.data as DashboardRes?
                        if ("200".equals(
                                dashBoardServiceResponse!!.status_code.toString(),
                                ignoreCase = true
                            )
                        ) {
                            if ("Success".equals(
                                    dashBoardServiceResponse.status.toString(),
                                    ignoreCase = true
                                )
                            ) {
                                // profile_details_list and current_resident_status are unwrapped
                                // with !!, so a success body must carry both.
                                AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS =
                                    dashBoardServiceResponse.profile_details_list!!
                                        .current_resident_status!!
                                Log.d(
                                    "TAG",
                                    "getDashboardDetails: user current resident status " + AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS
                                )
                                val policyDetailsData =
                                    dashBoardServiceResponse.policy_details_list
                                // A successful response with no policies shows an alert and is not
                                // cached, so loadData and pasaLoader do not run.
                                if (policyDetailsData == null || policyDetailsData.isEmpty()) {
                                    DialogUtility().showFailureAlertDialog(
                                        myContext,
                                        myContext.getString(R.string.alert),
                                        myContext.getString(R.string.no_policy_records_found),
                                        myContext.getString(R.string.ok),
                                        HomeFragmentDashboardOptionSelected(this)
                                    )
                                } else {
                                    // Kept in the field, in TinyDB as JSON and on MainActivity, so
                                    // a later view creation without the y flag can rebuild from
                                    // this copy.
                                    dashBoardServiceResponseCache = dashBoardServiceResponse
                                    TinyDB(myContext).putString(
                                        getString(R.string.dashBoard_service_response), gson.toJson(
                                            dashBoardServiceResponse
                                        )
                                    )
                                    (myContext as MainActivity).dashboardData =
                                        dashBoardServiceResponse
                                    // loadData must run before pasaLoader, because pasaLoader
                                    // reads dashboardDataModel, which loadData assigns.
                                    loadData(dashBoardServiceResponse)
                                    pasaLoader()
                                }
                            } else {
                                // 200 with a non-Success status goes to validateServiceFailure,
                                // and any other code goes to validateServiceErrors. Both read
                                // status_msg with !!.
                                Utility.validateServiceFailure(
                                    myContext,
                                    dashBoardServiceResponse.status_code.toString(),
                                    dashBoardServiceResponse.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                dashBoardServiceResponse.status_code.toString(),
                                dashBoardServiceResponse.status_msg!!
                            )
                        }
                        // Set for every SUCCESS outcome, including failure statuses, so the
                        // progress indicator can still be dismissed.
                        isDashboardLoaded = true
                        dismissProgress()
                    }

                    // Progress is shown again on LOADING. It is hidden by dismissProgress once
                    // both load flags are set.
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        // An ERROR also counts as finished, which lets dismissProgress proceed
                        // when the banner fetch is done too.
                        isDashboardLoaded = true
                        dismissProgress()
                    }

                }
            })
    }

    /**
     * Both branches unwrap vParams with !!. The adapter decides displayVideo, and this method only
     * picks the target.
     */
    private fun videoItemClicked(vParams: VideoParams?, displayVideo: Boolean) {
        if (displayVideo) {
            // The link is placed in a global before the dialog is shown, because the player
            // fragment is created with no arguments.
            AppConstants.YoutubeLinks.YT_URL_PLAY = vParams!!.youTubeLink
            YouTubeCustomVideoPlayerFragment().show(
                childFragmentManager,
                "YouTubeCustomVideoPlayerFragment"
            )
        } else {
            // Guide items open their guide link in the in-app WebViewActivity.
            val intent = Intent(activity as Context?, WebViewActivity::class.java)
            intent.putExtra(
                AppConstants.URLConstants.KEY_URL,
                vParams!!.lifeInsuranceGuideLink
            )
            startActivity(intent)
        }
    }

    /**
     * Runs from onCreateView and again at the end of loadData, so up to two fetches can complete
     * per view. Each completion re-parses the data and resets the banner timers.
     */
    private fun loadTopBannersForDashboard() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A 10 second minimum fetch interval lets a second fetch within the same session go to
            // the server instead of the local cache once 10 seconds have passed.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // No defaults are registered, so a missing key reads as the library's static default,
            // which then fails to parse as JSON in loadFirebaseData.
            val defaultMap = HashMap<String, Any>()
            mFirebaseRemoteConfig.setDefaultsAsync(defaultMap)
            val task =
                mFirebaseRemoteConfig.fetchAndActivate()
            // Registering the listener with the activity ties it to the activity's lifecycle under
            // the Tasks API.
            task.addOnCompleteListener(myContext as MainActivity) { task ->
                if (task.isSuccessful) {
                    // All eight values are read from the activated config and handed over in one
                    // call, so loadFirebaseData sees a consistent set.
                    val topBanners =
                        mFirebaseRemoteConfig.getString("top_banners")
                    val bottomBanners =
                        mFirebaseRemoteConfig.getString("bottom_banners")
                    val videos =
                        mFirebaseRemoteConfig.getString("videos")
                    val lifeInsuranceGuide =
                        mFirebaseRemoteConfig.getString("life_insurance_guide")
                    val colorCodes =
                        mFirebaseRemoteConfig.getString("color_codes")
                    val fileSize =
                        mFirebaseRemoteConfig.getDouble("file_size_mb")
                    val fundSwitchOutMinLimit =
                        mFirebaseRemoteConfig.getDouble("fund_switch_out_min_limit")
                    val recommendedResponse =
                        mFirebaseRemoteConfig.getString("recommended_for_you_v2")
                    // Called only after a successful fetch. On failure no banners are built, but
                    // the loaded flag below is still set.
                    loadFirebaseData(
                        topBanners,
                        bottomBanners,
                        videos,
                        lifeInsuranceGuide,
                        colorCodes,
                        fileSize,
                        fundSwitchOutMinLimit,
                        recommendedResponse
                    )
                }
                // The fetch counts as finished whether it succeeded or failed, and the flag is set
                // before dismissProgress is called.
                isTopBannersLoaded = true
                // This may be the second of the two async completions. If so, it dismisses
                // progress and may start the walkthrough.
                dismissProgress()
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    /**
     * Applies Remote Config values: the file size becomes a limit in kilobytes (10.0 MB gives
     * 10240.0) and the switch limit becomes a BigDecimal, both before parsing. Then it rebuilds
     * the banner, recommendation, video, guide and colour lists and the banner pagers. Any parse
     * error ends the whole rebuild early.
     */
    private fun loadFirebaseData(
        topBannersResponse: String,
        bottomBannersResponse: String,
        videosResponse: String,
        lifeInsuranceGuideResponse: String,
        colors: String,
        fileSizeMb: Double,
        fundSwitchOutMinLimit: Double,
        recommendedResponse: String
    ) {
        //Maximum allowed file size.
        AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE = fileSizeMb * 1024

//        Fund Switch Amount Limit
        AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT =
            BigDecimal(fundSwitchOutMinLimit.toString())

        // All five arrays are parsed before any list is replaced. A malformed value aborts
        // everything here, including the colour lists, the pagers and the video strip.
        try {
            val topArray = JSONArray(topBannersResponse)
            val bottomArray = JSONArray(bottomBannersResponse)
            val videoArray = JSONArray(videosResponse)
            val lifeInsuranceArray = JSONArray(lifeInsuranceGuideResponse)
            val recommendedArray = JSONArray(recommendedResponse)

            // Fresh lists on every call, so a second fetch does not append duplicates to the
            // first.
            topBannerList = ArrayList()
            bottomBannerList = ArrayList()
            videosList = ArrayList()
            guideList = ArrayList()

            // Each banner object must have both img and url, or getString throws and the catch
            // drops the remaining work.
            for (i in 0 until topArray.length()) {
                val itemX = topArray.getJSONObject(i)
                topBannerList.add(
                    Banner(
                        itemX.getString("img"),
                        itemX.getString("url")
                    )
                )
            }

            // Read here for the profile-banner condition below.
            val tDBNGIN = TinyDB(myContext)
            val displayProfileFor =
                tDBNGIN.getString(myContext.getString(R.string.display_profile_for_ngin))

            //Adds the profile pop-up banner outside production builds.
            if (!"production".equals(
                    "prod",
                    true
                ) && !"production".equals(
                    "production",
                    true
                )
            ) {
                if (AppConstants.Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_ONLY_CUSTOMER,
                        true
                    ) || AppConstants.Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_CUSTOMER,
                        true
                    ) || displayProfileFor.equals(myContext.getString(R.string.y), true)
                ) {
                    topBannerList.add(
                        Banner(
                            "https://apps.insurer.example/images/My-profile-pop-up-1560-450-2.png",
                            ""
                        )
                    )
                }

            }

            // Bottom banners are parsed the same way as the top ones, with url "NA" marking a
            // banner that opens nothing when tapped.
            for (i in 0 until bottomArray.length()) {
                val itemX = bottomArray.getJSONObject(i)
                bottomBannerList.add(
                    Banner(
                        itemX.getString("img"),
                        itemX.getString("url")
                    )
                )
            }

            // Remote Config keys replace any keys restored from TinyDB, then are saved back so the
            // next onCreateView starts with them.
            recommendedList.clear()
            for (i in 0 until recommendedArray.length()) {
                val itemX = recommendedArray.getString(i)
                recommendedList.add(itemX)
            }

            tDBNGIN.putString(
                myContext.getString(R.string.recommended),
                gson.toJson(recommendedList)
            )

            // Video entries put redirectionUrl in the first field, which videoItemClicked reads as
            // the video link, with desc as the third field and thumbnail as the fifth.
            for (i in 0 until videoArray.length()) {
                val itemX = videoArray.getJSONObject(i)
                videosList!!.add(
                    VideoParams(
                        itemX.getString("redirectionUrl"), "", itemX.getString("desc"), "",
                        itemX.getString("thumbnail"), ""
                    )
                )
            }
            // Guide entries use different positions from videos: desc second, redirectionUrl
            // fourth (the guide link) and thumbnail sixth.
            for (i in 0 until lifeInsuranceArray.length()) {
                val itemX = lifeInsuranceArray.getJSONObject(i)
                guideList!!.add(
                    VideoParams(
                        "", itemX.getString("desc"), "", itemX.getString("redirectionUrl"),
                        "", itemX.getString("thumbnail")
                    )
                )
            }

            // The colour object must hold both shade arrays. Any ColorCode that Color.parseColor
            // cannot read throws IllegalArgumentException into the catch below.
            val colorCodes: JSONObject = JSONObject(colors)

            //RED Codes
            val redArray = colorCodes.getJSONArray("brownColorCodeShade")
            // Each colour list is cleared first so repeated fetches replace it rather than extend
            // it.
            redColorCodes.clear()
            for (i in 0 until redArray.length()) {
                val colorCode =
                    redArray.getJSONObject(i).getString("ColorCode")

                val modelRedCodes = ColorCodesRes(colorCode)
                redColorCodes.add(Color.parseColor(modelRedCodes.ColorCode))
            }
            Log.d("redColorCodes", "$redColorCodes")

            //BLUE Codes
            val blueArray = colorCodes.getJSONArray("blueColorCodeShade")
            blueColorCodes.clear()
            for (i in 0 until blueArray.length()) {
                val colorCode =
                    blueArray.getJSONObject(i).getString("ColorCode")

                val modelBlueCodes = ColorCodesRes(colorCode)
                blueColorCodes.add(Color.parseColor(modelBlueCodes.ColorCode))
            }
            Log.d("blueColorCodes", "$blueColorCodes")

            //Auto Scroll Top Banners
            val adapter = DashboardBannersPagerAdapter(
                activity!!,
                topBannerList
            ) { itemPositionUrlData: Banner ->
                tBannerItemClicked(
                    itemPositionUrlData
                )
            }
            // The pager's click callback sends taps to tBannerItemClicked.
            binding.viewPagerForTopBanner.adapter = adapter

            // The cycle runs through pages 0..size-1. With three banners numberOfPages is 4, so
            // the runnable shows 0, 1 and 2, finds currentPage equal to 3 and resets to page 0.
            var currentPage = 0
            val numberOfPages = topBannerList.size + 1
            // TimerTask runs on a background thread, so each tick is posted to the main looper
            // before it touches the pager.
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                if (currentPage == numberOfPages - 1) {
                    currentPage = 0
                }
                binding.viewPagerForTopBanner.setCurrentItem(currentPage++, true)
            }
            // The previous timer is cancelled because this method can run twice per view, and two
            // timers would move the pager twice per period.
            topBannerTimer?.cancel()
            val timer = Timer()
            topBannerTimer = timer
            // The first move comes 800 ms after scheduling, then one every 5000 ms until cancel.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }, 800, 5000)

            // Links the dot indicator to the pager. The second argument lets the tabs follow
            // adapter changes.
            val tabLayout: TabLayout = binding.tabBannersLayout
            tabLayout.setupWithViewPager(binding.viewPagerForTopBanner, true)

            // Bottom banners and the video strip are rebuilt only after a full successful parse,
            // since bottomBannerList is assigned above.
            loadBottomBannersForDashboard()
            loadVideoORGuidesForDashboard()

        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    //Bottom Banners
    private fun loadBottomBannersForDashboard() {

        // bottomBannerList is lateinit, so this method must run after loadFirebaseData has
        // assigned it.
        val bottomAdapter = DashboardBannersPagerAdapter(
            myContext,
            bottomBannerList
        ) { itemPositionUrlData: Banner ->
            bBannerItemClicked(
                itemPositionUrlData
            )
        }
        binding.viewPagerForBottomBanner.adapter = bottomAdapter

        // Same cycle as the top banners. With two bottom banners numberOfPages is 3, and the pages
        // shown run 0, 1, 0, 1.
        var currentPage = 0
        val numberOfPages = bottomBannerList.size + 1
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            if (currentPage == numberOfPages - 1) {
                currentPage = 0
            }
            binding.viewPagerForBottomBanner.setCurrentItem(currentPage++, true)
        }
        // The previous bottom timer is replaced the same way, so only one schedule drives this
        // pager.
        bottomBannerTimer?.cancel()
        val timer = Timer()
        bottomBannerTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 800, 5000)

        val tabLayoutBottomBanners: TabLayout = binding.tabBottomBannersLayout
        tabLayoutBottomBanners.setupWithViewPager(binding.viewPagerForBottomBanner, true)

    }

    //Banner Item Click Listener
    private fun bBannerItemClicked(itemPositionUrlData: Banner) {
        // Bottom banners only open a page; a blank url or the marker "NA" makes the tap do
        // nothing.
        Log.d("itemPositionUrl", "$itemPositionUrlData")
        if (itemPositionUrlData.url.isNotBlank() && itemPositionUrlData.url != "NA") {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(AppConstants.URLConstants.KEY_URL, itemPositionUrlData.url)
            startActivity(intent)
        }
    }

    /**
     * A usable url wins. Without one, the image name chooses the target: profile banners
     * (case-insensitive), auto-pay banners, or bonus banners to premium payment. Any other image
     * does nothing.
     */
    private fun tBannerItemClicked(itemPositionUrlData: Banner) {
        Log.d("itemPositionUrl", itemPositionUrlData.toString())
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
            // Opus customers, and customers flagged for the profile page in TinyDB, get the web
            // profile whose query carries the user, customer, policy and token values from
            // AppConstants. Everyone else gets MyProfileFragment.
            val tinyDB = TinyDB(myContext)
            val displayForNgin = tinyDB.getString(myContext.getString(R.string.display_profile_for_ngin))
            if (AppConstants.Constants.CUSTOMER_TYPE.equals(
                    AppConstants.Constants.OPUS_ONLY_CUSTOMER,
                    true
                ) || AppConstants.Constants.CUSTOMER_TYPE.equals(
                    AppConstants.Constants.OPUS_CUSTOMER,
                    true
                )
            ) {
                val intent = Intent(myContext, WebViewProfile::class.java)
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
            // multiColumnScreenMode is set before navigation, because the target fragment is
            // created with no arguments.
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
            // Bonus banners lead to premium payment, with the screen mode set to PayYourPremium
            // first.
            AppConstants.Constants.multiColumnScreenMode =
                "PayYourPremium"
            NavUtil.navWithBackStack(
                myContext,
                PayURPremiumOrRevivalFragment(),
                resources.getString(R.string.pay_your_premium)
            )
        }
    }

    /**
     * Builds the chart pager from eligible page ids. Page "1" is always present, "2" is added when
     * any stored policy is UL or ULIP, and "3" is added when fund performance also has some
     * positive figure.
     */
    private fun loadGraphsForDashboard(
        chartData: List<RememberDetails>,
        fundPerformance: FundPerformance?
    ) {
        val pagesEligibleList = ArrayList<String>()
        eligibleForFundPer = true
        // Reads the policy list that loadPoliciesList stored in TinyDB, which is why loadData
        // calls that method first.
        val policyDetailsList = TinyDB(myContext).getPolicyList()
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
        pagesEligibleList.add("1")

        if (ulPolicyEligible!!) {
            pagesEligibleList.add("2")
            // A null fundPerformance or a figure that BigDecimal cannot parse lands in the catch
            // and drops page "3".
            try {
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
                // Example: absolute return "-2.5", fund value "0" and the other two blank become
                // -2.5, 0, 0, 0, all ≤ 0, so page "3" is left out.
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

        // chartData is cast to MutableList, and the adapter gets both flags along with the page
        // ids.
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
        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        if (pagesEligibleList.size == 0) {
            binding.tabChartGraphsLayout.removeAllTabs()
        }
    }

    /**
     * Sorts the policies, derives the session globals (application policy, submitter, customer
     * type, EIA values) and stores the lists in TinyDB, then shows the strip. It chains into the
     * service tiles, the recommended strip and the profile request, which all run even when the
     * block fails.
     */
    private fun loadPoliciesList() {
        binding.dashboardPoliciesListRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        try {
            var items = ArrayList<PolicyDetails>()
            // A null policy list fails this cast and jumps to the catch, skipping the globals and
            // the strip but not the calls after the catch.
            policiesList = dashboardDataModel.policy_details_list as ArrayList<PolicyDetails>
            // newest inception date first
            policiesList.sortWith { first, second ->
                val firstDate = Utility.getDateObj("${first.inception_date}")
                val secondDate = Utility.getDateObj("${second.inception_date}")
                // Comparing second to first gives descending order. An unparseable inception date
                // yields null, and the !! throws into the outer catch.
                secondDate!!.compareTo(firstDate!!)
            }

            Log.d("policiesList size:", policiesList.size.toString())

            // With more than three policies the range 0..3 takes four items: six policies show
            // indexes 0 to 3, while exactly three show all three.
            if (policiesList.size > 3) {
                for (i in 0..3) {
                    items.add(policiesList[i])
                }
            } else {
                items = policiesList
            }

            val tinyDB = TinyDB(myContext)

            // Starts from the newest-inception policy's commencement date. The loop below moves it
            // forward whenever a later commencement appears.
            var dateOfCommencement: Date? = null
            val activePoliciesList: ArrayList<PolicyDetails> = arrayListOf()

            if (policiesList.isNotEmpty()) {
                dateOfCommencement =
                    Utility.getDateObj(policiesList[0].dateOfCommencement!!)

                try {
                    // Statuses are compared in lower case against Utility's active set, and each
                    // policy_ref is kept once.
                    val policyStatusList =
                        Utility.getActivePolicyStatus(myContext)
                    // A policy with a null policy_status is skipped, and the loop goes on.
                    for (policyDetails in policiesList) {
                        if (policyDetails.policy_status != null && policyStatusList.contains(
                                policyDetails.policy_status!!.lowercase()
                            )
                        ) {
                            val policyCount = activePoliciesList.filter {
                                it.policy_ref.equals(policyDetails.policy_ref)
                            }
                            if (policyCount.isEmpty()) {
                                activePoliciesList.add(policyDetails)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The first active policy is preferred. Only when none is active does the
                // newest-inception policy become the application policy.
                AppConstants.Constants.POLICY_FOR_APPLICATION =
                    if (activePoliciesList.isNotEmpty()) {
                        "${activePoliciesList[0].policy_ref}"
                    } else {
                        "${policiesList[0].policy_ref}"
                    }
                // Assignee flag "N" (any case) marks the request as submitted by the policy
                // holder; anything else counts as the insured person.
                AppConstants.Constants.REQUEST_SUBMITTED_BY =
                    if (policiesList[0].assignee_flag.equals("N", true)) {
                        getString(R.string.policy_holder_flag)
                    } else {
                        getString(R.string.insured_person_flag)
                    }

                val opusPolicyList =
                    policiesList.filter {
                        it.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        )
                    }

                // Example with five policies: no Opus policies gives NGIN only, five gives Opus
                // only, and two gives mixed Opus.
                AppConstants.Constants.CUSTOMER_TYPE =
                    if (opusPolicyList.isEmpty()) {
                        AppConstants.Constants.NGIN_ONLY_CUSTOMER
                    } else if (opusPolicyList.size == policiesList.size) {
                        AppConstants.Constants.OPUS_ONLY_CUSTOMER
                    } else if (opusPolicyList.size < policiesList.size) {
                        AppConstants.Constants.OPUS_CUSTOMER
                    } else {
                        ""
                    }
                Log.d(
                    "customerType>>",
                    AppConstants.Constants.CUSTOMER_TYPE
                )

                /*storing policy details array list to TinyDB*/
                tinyDB.setListOfObject(
                    resources.getString(R.string.policyList),
                    policiesList
                )

                val activatedPolicies = arrayListOf<PolicyDetails>()
                // Policies with a non-blank EI account number; the first of them supplies the
                // global account number and name.
                val eiaActivatedPolicies =
                    policiesList.filter { it.ei_account_number.isNullOrBlank().not() }
                val allActivePolicies =
                    policiesList.filter { it.policy_status.equals("Active", true) }
                // Active policies that also hold an EI account number, used for the all-activated
                // check below.
                val eiaAllocatedNotActivatedPolicies = policiesList.filter {
                    it.ei_account_number.isNullOrBlank().not() && it.policy_status.equals(
                        "Active",
                        true
                    )
                }

                // ir_name is unwrapped with !!, so the first EIA policy must carry it, or the
                // catch ends the block before the adapter is set.
                if (eiaActivatedPolicies.isNotEmpty()) {
                    AppConstants.Constants.EIA_ACCOUNT_NO =
                        eiaActivatedPolicies[0].ei_account_number!!
                    AppConstants.Constants.EIA_IR_NUM = eiaActivatedPolicies[0].ir_name!!
                } else {
                    AppConstants.Constants.EIA_ACCOUNT_NO = ""
                    AppConstants.Constants.EIA_IR_NUM = ""
                }

                // True only when every active policy has an EI account: three active with three
                // accounts gives true, three active with two gives false.
                AppConstants.Constants.ALL_EIA_ACTIVATED_POLICIES =
                    if (eiaAllocatedNotActivatedPolicies.isNotEmpty() && allActivePolicies.isNotEmpty()) {
                        allActivePolicies.size == eiaAllocatedNotActivatedPolicies.size
                    } else {
                        false
                    }

                // The policy objects are changed in place (frequency lower-cased) and active ones
                // are collected into a separate list.
                for (policyDetails in policiesList) {
                    policyDetails.frequency = policyDetails.frequency?.lowercase()

                    if (policyDetails.policy_status.equals("Active", true)) {
                        activatedPolicies.add(policyDetails)
                    }

                    // Each policy's commencement is unwrapped with !!. Only a strictly later date
                    // replaces the running value and rewrites the two globals.
                    val commencementDate =
                        Utility.getDateObj(policyDetails.dateOfCommencement!!)

                    if (commencementDate != null && dateOfCommencement != null) {
                        if (commencementDate.after(dateOfCommencement)) {
                            dateOfCommencement = commencementDate

                            // If an active policy exists this writes the same first active ref
                            // again; otherwise the policy with the latest commencement becomes the
                            // application policy.
                            AppConstants.Constants.POLICY_FOR_APPLICATION =
                                if (activePoliciesList.isNotEmpty()) {
                                    "${activePoliciesList[0].policy_ref}"
                                } else {
                                    "${policyDetails.policy_ref}"
                                }
                            AppConstants.Constants.REQUEST_SUBMITTED_BY =
                                if ("${policyDetails.assignee_flag}".equals(
                                        "N", true
                                    )
                                ) {
                                    getString(R.string.policy_holder_flag)
                                } else {
                                    getString(R.string.insured_person_flag)
                                }
                        }
                    }
                }

                // Stored for other screens: the active policies and the extra accounts from the
                // response.
                tinyDB.setListOfObject(
                    resources.getString(R.string.active_policy_list),
                    activatedPolicies
                )
                tinyDB.setListOfObject(
                    resources.getString(R.string.extra_accounts_list),
                    dashboardDataModel.extraAccounts
                )
            }

            // The adapter receives at most four items in DASHBOARD mode and reports SINGLE or MORE
            // actions back through policySelected.
            myPoliciesDashboardAdapter =
                MyPoliciesDashboardAdapter(myContext, items, "DASHBOARD") { item: PolicyDetails, myAction: String ->
                    policySelected(
                        item,
                        myAction
                    )
                }
            binding.dashboardPoliciesListRecycler.adapter = myPoliciesDashboardAdapter
            myPoliciesDashboardAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
            arrayListOf<PolicyDetails>()
            arrayListOf<PolicyDetails>()
        }
        (myContext as MainActivity).getNotificationsAPICall()
        // Starts the chain downloadsList, then loadExpressServices, then loadMainServices, run
        // even when the block above failed.
        downloadsList()

        try {
            // The recommended strip is built here only when MainActivity already has the data
            // pasaLoding stands for; otherwise pasaLoader waits for it.
            if (recommendedList.size > 0) {
                if ((myContext as MainActivity).pasaLoding) {
                    recommendedForYouListNew()
                }
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
        // Needs POLICY_FOR_APPLICATION, which the block above sets.
        getProfileDetailsResponse()
    }

    /**
     * Requests profile details for the current application policy. Only a 200/Success answer
     * continues to the CP ID matching request, and loading and error states are ignored.
     */
    private fun getProfileDetailsResponse() {
        val profileDetailsReq =
            ProfileDetailsReq()
        profileDetailsReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = AppConstants.Constants.USER_ID
        profileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        // The fragment's view is the lifecycle owner, so the observer is removed when the view is
        // destroyed.
        laViewModel.getProfileDetails(profileDetailsReq, myContext).observe(
            viewLifecycleOwner
        ) {
            // The observer is bound to the view lifecycle, so a destroyed view stops receiving
            // this result.
            when (it.status) {
                Status.SUCCESS -> {
                    val profileDetailsRes = it.data as ProfileDetailsRes?
                    if ("200".equals("${profileDetailsRes?.status_code}", true) && "Success".equals(
                            "${profileDetailsRes?.status}",
                            true
                        )
                    ) {
                        callMatchingNewPoliciesCPIDAPI(profileDetailsRes)
                    }
                }

                else -> {
                }
            }
        }

    }

    /**
     * Builds the matching request from session contacts, dashboard names (surname goes into
     * last_name) and the PAN from the profile response, then shows any matched policies. A null
     * profile response sends a null PAN.
     */
    private fun callMatchingNewPoliciesCPIDAPI(profileDetailsRes: ProfileDetailsRes?) {
        try {
            val matchingCPIDPoliciesReq = MatchingCPIDPoliciesReq()
            matchingCPIDPoliciesReq.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            matchingCPIDPoliciesReq.mobile1 = AppConstants.Constants.MOBILE_NO
            matchingCPIDPoliciesReq.email = AppConstants.Constants.EMAIL_ID
            matchingCPIDPoliciesReq.dob = dashboardDataModel.profile_details_list?.dob
            matchingCPIDPoliciesReq.first_name = dashboardDataModel.profile_details_list?.first_name
            matchingCPIDPoliciesReq.middle_name =
                dashboardDataModel.profile_details_list?.middle_name
            matchingCPIDPoliciesReq.last_name = dashboardDataModel.profile_details_list?.surname
            matchingCPIDPoliciesReq.pan_number =
                profileDetailsRes?.user_profile_details?.pan_no
            matchingCPIDPoliciesReq.gender = dashboardDataModel.profile_details_list?.gender

            // Only a 200/Success response is shown. Other statuses, loading and errors leave the
            // CP ID strip as it is.
            laViewModel.getNewPoliciesListForMatchingCPID(
                matchingCPIDPoliciesReq,
                myContext
            )
                    .observe(
                        viewLifecycleOwner
                    ) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                val matchingCPIDPoliciesRes = it.data as MatchingCPIDPoliciesRes
                                if ("200".equals(
                                        "${matchingCPIDPoliciesRes.status_code}",
                                        true
                                    ) && "Success".equals(
                                        "${matchingCPIDPoliciesRes.status}",
                                        true
                                    )
                                ) {
                                    loadCPIdMergerPoliciesList(matchingCPIDPoliciesRes)
                                }
                            }

                            else -> {
                            }
                        }
                    }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    // Shows the CP ID policies that are not already in policiesList
    private fun loadCPIdMergerPoliciesList(res: MatchingCPIDPoliciesRes) {
        // The label is hidden first, so it stays hidden unless this call finds policies the user
        // does not already hold.
        binding.cpIdMergerPoliciesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.tvCPIDMerger.visibility = View.GONE
        try {
            var cpidPoliciesList = ArrayList<MatchingPolicyDetails>()
            var CPIDMatchedPolicies = ArrayList<MatchingPolicyDetails>()
            val exactCPIDPoliciesList = ArrayList<PolicyDetails>()
            // A null policy_details fails the !! and is swallowed by the catch, leaving the strip
            // hidden.
            cpidPoliciesList = res.policy_details!! as ArrayList<MatchingPolicyDetails>
            if (cpidPoliciesList.isNotEmpty()) {
                for (mP in cpidPoliciesList) {
                    // policyFound is set when no policy_ref in policiesList matches this policy
                    // number (case ignored), and that is what qualifies it for the CP ID list.
                    var policyFound = false
                    if (policiesList.isNotEmpty()) {
                        val policiesListMatched = policiesList.filter {
                            it.policy_ref!!.equals(
                                mP.policy_no,
                                ignoreCase = true
                            )
                        }
                        if (policiesListMatched.isEmpty()) {
                            policyFound = true
                        }

                    } else {
                        // No own policies yet: every CP ID policy is shown
                        CPIDMatchedPolicies = cpidPoliciesList
                    }
                    // When policiesList is empty, policyFound stays false, so the aliased full
                    // list is not extended twice.
                    if (policyFound) {
                        CPIDMatchedPolicies.add(mP)
                    }
                }
                // Matches become PolicyDetails with only the listed fields set, so the adapter
                // receives the same type as the dashboard strip.
                if (CPIDMatchedPolicies.isNotEmpty()) {
                    for (cp in CPIDMatchedPolicies) {
                        exactCPIDPoliciesList.add(
                            PolicyDetails(
                                policy_no = cp.policy_no,
                                status = cp.status,
                                frequency = cp.frequency,
                                inception_date = cp.inception_date,
                                premium_amount = cp.premium_amount,
                                product_id = cp.product_id,
                                product_name = cp.product_name,
                                sum_assured = cp.sum_assured,
                                cp_id = cp.cp_id,
                                notify_msg = cp.notify_msg
                            )
                        )
                    }
                }
            }
            // myPoliciesDashboardAdapter now points to this CP_ID adapter, whose taps open the
            // information dialog in policySelected.
            if (exactCPIDPoliciesList.isNotEmpty()) {
                binding.tvCPIDMerger.visibility = View.VISIBLE
                myPoliciesDashboardAdapter =
                    MyPoliciesDashboardAdapter(myContext, exactCPIDPoliciesList, "CP_ID") { pod, myAction ->
                        policySelected(pod, myAction)
                    }
                binding.cpIdMergerPoliciesListRecycler.adapter = myPoliciesDashboardAdapter
                myPoliciesDashboardAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }

    }

   // **************************Recommended for you Functions************************ //

    private fun recommendedForYouListNew() {
        // Builds every candidate tile with an enabled flag from dashboard_configuration and other
        // checks, then keeps only those whose firebaseKey appears in recommendedList.
        binding.recommendedListRecycler.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val totalList: ArrayList<ImageIconModel> = ArrayList()
        val recommendedListNew: ArrayList<ImageIconModel> = ArrayList()

        val db = TinyDB(myContext)
        // My profile is always a candidate and always enabled.
        totalList.add(
            ImageIconModel(
                getString(R.string.my_profile),
                R.drawable.ic_insurance_profile_new,
                true,
                "MyProfile"
            )
        )

        // policy_details_list and dashboard_configuration are unwrapped with !!, so a response
        // lacking either throws out of this method.
        val policyList = dashboardDataModel.policy_details_list!!
        // The health tile is added only when allowed, never as a disabled entry as most other
        // tiles are.
        if (!policyList.isNullOrEmpty() && isHMSAllowed()) {
            if (Utility.isFeatureAvailable(
                    myContext, resources.getString(R.string.health_management_services),
                    db.getString(resources.getString(R.string.enable_hms))!!
                )
            ) {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.health_management_services), R.drawable.ic_hms,
                        true, "HealthManagement"
                    )
                )
            }
        }
        // This flag alone is compared with the literal "Y"; the disabled variant also uses a
        // different icon.
        if (dashboardDataModel.dashboard_configuration!!.reviveYourPolicyFlag.equals("Y", true)) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.revive_policy), R.drawable.ic_revival_new,
                    true, "ReviveYourPolicy"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.revive_policy), R.drawable.ic_pay_premium_new,
                    false, "ReviveYourPolicy"
                )
            )
        }
        Utility.isThereEligiblePolicy(myContext, getString(R.string.extend_your_revival_period))
        // As with the flags that follow, a configuration value equal to the y resource (case
        // ignored) enables the tile; otherwise the tile is added disabled.
        if (dashboardDataModel.dashboard_configuration!!.registerForAutopaymentFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_auto_pay), R.drawable.ic_auto_pay_new,
                    true, "RegisterForAutopayment"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_auto_pay), R.drawable.ic_auto_pay_new,
                    false, "RegisterForAutopayment"
                )
            )
        }

        // The bonus tile is enabled when some stored policy is neither UL nor ULIP and its
        // product_id (required non-null) passes Utility's bonus check.
        val bonusList = db.getPolicyList()

        val validBonusList = ArrayList<PolicyDetails>()
        if (bonusList.isNotEmpty()) {
            bonusList.forEach { policy ->
                if ((!policy.product_type.equals("ULIP", true) && !policy.product_type.equals(
                        "UL",
                        true
                    ))
                    && Utility.isEligibleForBonusStatement(policy.product_id!!, myContext)
                ) validBonusList.add(policy)
            }
        }
        if (validBonusList.isNotEmpty()) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.bonus_statement), R.drawable.ic_bonus_statement_new,
                    true, "BonusStatement"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.bonus_statement), R.drawable.ic_bonus_statement_new,
                    false, "BonusStatement"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updatePanAadhaarFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_PAN), R.drawable.ic_update_pan_new,
                    true, "UpdatePANAadhaarCard"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_PAN), R.drawable.ic_update_pan_new,
                    false, "UpdatePANAadhaarCard"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updateBankDetailsFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_bank), R.drawable.ic_update_bank_new,
                    true, "UpdateBankDetails"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_bank), R.drawable.ic_update_bank_new,
                    false, "UpdateBankDetails"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updateAddressDetailsFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_address_details), R.drawable.ic_address_change_new,
                    true, "UpdateAddressDetails"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_address_details), R.drawable.ic_address_change_new,
                    false, "UpdateAddressDetails"
                )
            )
        }
        // Contact update is enabled when either the missing-alternate-contact flag or the
        // contact-update flag is set.
        if (dashboardDataModel.dashboard_configuration!!.altNoOrEmailMissingFlag.equals(
                getString(R.string.y),
                true
            ) ||
            dashboardDataModel.dashboard_configuration!!.contactDetailsUpdate.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.contact_details_update), R.drawable.ic_update_contact_new,
                    true, "ContactDetailsUpdate"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.contact_details_update), R.drawable.ic_update_contact_new,
                    false, "ContactDetailsUpdate"
                )
            )
        }

        // premium paid certificate
        val db1 = TinyDB(myContext)
        // The certificate flag is also stored in TinyDB for screens that read it later.
        db1.putString(
            getString(R.string.premium_paid_certificate_flag),
            dashboardDataModel.dashboard_configuration!!.premiumPaidCertificateFlag
        )
        if (dashboardDataModel.dashboard_configuration!!.premiumPaidCertificateFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.premium_paid_certificate),
                    R.drawable.ic_premium_paid_certificates_new, true, "PremiumPaidCertificate"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.premium_paid_certificate),
                    R.drawable.ic_premium_paid_certificates_new, false, "PremiumPaidCertificate"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.newProductLaunchFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.explore_new_products),
                    R.drawable.ic_explore_new_products_new, true, "ExploreNewProducts"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.explore_new_products),
                    R.drawable.ic_explore_new_products_new, false, "ExploreNewProducts"
                )
            )
        }
        // Share life goals and WhatsApp service are always enabled.
        totalList.add(
            ImageIconModel(
                getString(R.string.share_life_goals),
                R.drawable.ic_share_your_life_goals_new, true, "ShareYourLifeGoals"
            )
        )
        if (dashboardDataModel.dashboard_configuration!!.goGreenFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_for_go_green), R.drawable.ic_go_green_new,
                    true, "RegisterforGoGreen"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_for_go_green), R.drawable.ic_go_green_new,
                    false, "RegisterforGoGreen"
                )
            )
        }
        totalList.add(
            ImageIconModel(
                getString(R.string.service_on_whatsapp), R.drawable.ic_service_whatsapp_new,
                true, "ServiceOnWhatsApp"
            )
        )

        // isCOEAllowed also writes SUBMIT_COE_FLAG and ASSIGNEE_FLAG as a side effect.
        if (!dashboardDataModel.policy_details_list!!.isNullOrEmpty()) {
            if (isCOEAllowed()) {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.submit_coe), R.drawable.ic_coe_icon,
                        true, "CertificateOfExistence"
                    )
                )
            } else {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.submit_coe), R.drawable.ic_coe_icon,
                        false, "CertificateOfExistence"
                    )
                )
            }
        }

        // SHOW_PASA_OPTION is set from the pre-approval flag in loadData.
        if (AppConstants.Constants.SHOW_PASA_OPTION) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.get_pre_approved_policy),
                    R.drawable.ic_pasa_new,
                    true,
                    "GetPre-ApprovedPolicy"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.get_pre_approved_policy),
                    R.drawable.ic_pasa_new,
                    false,
                    "GetPre-ApprovedPolicy"
                )
            )
        }
        // The keys are saved again here so TinyDB holds the list that was actually used.
        Log.d("recommendedList", recommendedList.toString())
        // Store the recommended keys, then keep the features whose key matches one of them
        db1.putString(
            myContext.getString(R.string.recommended),
            gson.toJson(recommendedList)
        )
        // The output follows recommendedList order; spaces are removed from firebaseKey and case
        // is ignored. Example: keys [BonusStatement, PASA, MyProfile] give the bonus tile then the
        // profile tile, and PASA is dropped because no tile uses that key.
        recommendedList.forEach { recommended ->
            totalList.forEach { total ->
                if (!total.firebaseKey.isNullOrBlank()) {
                    if (recommended.equals(
                            total.firebaseKey!!.replace(" ", "").trim(),
                            true
                        )
                    ) {
                        recommendedListNew.add(total)
                    }
                }
            }
        }
        Log.d("recommendedListNew", recommendedListNew.toString())
        recommendedListAdapter =
            RecommendedListAdapter(myContext, recommendedListNew) { item -> itemClicked(item) }
        binding.recommendedListRecycler.adapter = recommendedListAdapter
    }

    /**
     * Handles taps from both policy strips: SINGLE opens one policy's details, MORE opens the full
     * sorted list, and CP_ID shows an information dialog. Any other action does nothing.
     */
    private fun policySelected(policyDetails: PolicyDetails, actionToDO: String) {
        val singlePolicyData: ArrayList<PolicyDetails> = ArrayList()
        singlePolicyData.add(policyDetails)
        when(actionToDO) {
            "SINGLE" -> {
                //show single policy details screen
                val myPolicyDetailsFragment = MyPolicyDetailsFragment(singlePolicyData)
                NavUtil.navWithBackStack(
                    myContext, myPolicyDetailsFragment,
                    myContext.resources.getString(R.string.my_policies)
                )
            }
            "MORE" -> {
                // The full sorted list is passed on, not just the four items shown in the strip.
                val myPoliciesFragment = MyPoliciesFragment(policiesList)
                NavUtil.navWithBackStack(
                    myContext, myPoliciesFragment,
                    myContext.resources.getString(R.string.my_policies)
                )
            }
            "CP_ID" -> {
                // A non-blank notify_msg on the policy replaces the default CP ID merger text.
                var alertStr = myContext.getString(R.string.cp_id_merger)
                if (policyDetails.notify_msg.isNullOrBlank().not()) {
                    alertStr = policyDetails.notify_msg.toString()
                }
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    getString(R.string.information),
                    alertStr,
                    resources.getString(R.string.ok),
                    HomeFragmentPolicySelectedOption()
                )
            }
        }
    }

    /**
     * Eight fixed, enabled download tiles. Their labels are the same string resources that
     * itemClicked compares against.
     */
    private fun downloadsList() {
        binding.downloadsListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()
        listRows.add(ImageIconModel(resources.getString(R.string.premium_receipt),
            R.drawable.ic_premium_receipts_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.fund_value_statement),
            R.drawable.ic_fund_value_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.account_statement),
            R.drawable.ic_acc_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.e_policy_bond),
            R.drawable.ic_policy_bond_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.account_summary),
            R.drawable.ic_acc_summary_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.premium_paid_certificate),
            R.drawable.ic_premium_paid_certificates_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.bonus_statement),
            R.drawable.ic_bonus_statement_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.service_request_form),
            R.drawable.ic_service_req_forms_new,
            true))
        // Taps pass the label string to itemClicked.
        downloadsListAdapter = RecommendedListAdapter(myContext, listRows, clickListener = { item ->
            itemClicked(item)
        })
        binding.downloadsListRecycler.adapter = downloadsListAdapter
        // Continues the chain into the express services strip.
        loadExpressServices()
    }

    /**
     * Four fixed express tiles, plus health management services when the user has policies and
     * both HMS checks pass.
     */
    private fun loadExpressServices() {
        binding.includeInsuranceProfile.expressServicesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()
        val dataStore = TinyDB(myContext)
        listRows.add(ImageIconModel(resources.getString(R.string.pay_your_premium),
            R.drawable.ic_pay_premium_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.fund_performance),
            R.drawable.ic_fund_performance_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.premium_paid_certificate),
            R.drawable.ic_premium_paid_certificates_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.service_request_history),
            R.drawable.ic_service_req_history_new,
            true))
        // The health management services entry is only offered when the user holds policies and the feature is enabled
        if (dashboardDataModel.policy_details_list!!.isNotEmpty()) {
            if (isHMSAllowed() && Utility.isFeatureAvailable(
                    myContext,
                    resources.getString(R.string.health_management_services),
                    dataStore.getString(resources.getString(R.string.enable_hms))!!)){
                listRows.add(ImageIconModel(resources.getString(R.string.health_management_services),
                    R.drawable.ic_hms_express,
                    true))
            }
        }
        expressServicesListAdapter = RecommendedListAdapter(myContext, listRows, clickListener = { item ->
            itemClicked(item)
        })
        // The horizontal scroll bar is enabled only when there are more than three tiles.
        binding.includeInsuranceProfile.expressServicesListRecycler.scrollBarSize = 10
        binding.includeInsuranceProfile.expressServicesListRecycler.isHorizontalScrollBarEnabled = listRows.size > 3
        binding.includeInsuranceProfile.expressServicesListRecycler.adapter = expressServicesListAdapter
        // Continues the chain into the main services strip.
        loadMainServices()
    }

    /**
     * Five fixed main service tiles. Each label is handled in itemClicked, and most lead to the
     * shared list fragment.
     */
    private fun loadMainServices() {
        binding.includeServices.dashboardMainServicesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val listRows = ArrayList<ImageIconModel>()

        listRows.add(ImageIconModel(resources.getString(R.string.service_request),
            R.drawable.ic_all_services_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.update_personal_details),
            R.drawable.ic_personal_details_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.favorites),
            R.drawable.ic_payment_related_dash_new_,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.manage_policy_finances),
            R.drawable.ic_fund_related_new,
            true))
        listRows.add(ImageIconModel(resources.getString(R.string.insurance_profile),
            R.drawable.ic_my_profile_new,
            true))
        mainServicesListAdapter = RecommendedListAdapter(myContext, listRows, clickListener = {item ->
            itemClicked(item)
        })
        binding.includeServices.dashboardMainServicesListRecycler.scrollBarSize = 10
        binding.includeServices.dashboardMainServicesListRecycler.isHorizontalScrollBarEnabled = listRows.size > 3
        binding.includeServices.dashboardMainServicesListRecycler.adapter = mainServicesListAdapter
    }

    // Routes a clicked home menu item to its screen, web page, dialog or action
    private fun itemClicked(item: String) {
        // Branches are tested top to bottom, and the first label that matches decides. Unmatched
        // labels show a toast, and any exception is only logged.
        try {
            val db = TinyDB(myContext)
            // Written before navigating, so when this fragment is created again it reuses the
            // cached dashboard instead of calling the API.
            db.putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.n)
            )
            // The same list fragment class is pushed for several labels; only the
            // homePageTransition global and the back-stack name differ.
            if (item == resources.getString(R.string.update_personal_details)) {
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
                NavUtil.navWithBackStack(
                    myContext, PayURPremiumOrRevivalFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            } else if (item == resources.getString(R.string.get_pre_approved_policy)) {
                // Redirect to pre-approved policy page
                val getPrecutApprovedPolicyIntent = Intent(activity, WebViewActivity::class.java)
                // The pre-approved policy page URL is taken from the PASA_URL global.
                getPrecutApprovedPolicyIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    AppConstants.Constants.PASA_URL
                )
                startActivity(getPrecutApprovedPolicyIntent)
            } else if (item == resources.getString(R.string.service_on_whatsapp)) {
                // The request carries the portal source, the WhatsApp flag resource and the
                // session mobile number and user name.
                val whatsAppReq = WhatsAppReq()
                whatsAppReq.applicationType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                whatsAppReq.flag = getString(R.string.whatsapp_service_flag)
                whatsAppReq.mobileNo = AppConstants.Constants.MOBILE_NO
                whatsAppReq.name = AppConstants.Constants.USER_NAME
                callWhatsAppService(whatsAppReq)
            } else if (item == resources.getString(R.string.share_life_goals)) {
                //redirect to goal based investment plan page
                val shareMyGoalsIntent = Intent(myContext, WebViewActivity::class.java)
                shareMyGoalsIntent.putExtra(
                    AppConstants.URLConstants.KEY_URL,
                    "https://www.lifeinsurer.example/life-insurance-guide/ulip/goal-based-investment-plan.html"
                )
                startActivity(shareMyGoalsIntent)
            } else if (item == resources.getString(R.string.premium_transfer)) {
                // Shows an information dialog only; there is no navigation.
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
                // The transition global is written before the module check, so it is set even when
                // the restriction alert is shown.
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                //Added restriction for changing RESIDENT_STATUS
                val moduleString = resources.getString(R.string.resident_status_change)
                // The enabled-modules string from TinyDB is unwrapped with !!, and a missing value
                // goes to the outer catch.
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
                // Address change is opened only when Utility finds an eligible policy for the tag;
                // otherwise an alert explains that none qualifies.
                val transitionTag = getString(R.string.address_change)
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
                // Both bank-details labels lead to the same screen after the same eligibility
                // check.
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
                // The PAN screen is created with true, and the transition global is set first.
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
                // Two gates: the module must be enabled in TinyDB, and then some policy must be
                // eligible for a frequency change.
                AppConstants.Constants.multiColumnScreenMode =
                    "BillingMethodFreqChangeFragment"
                // Added restriction for changing PAYMENT_FREQUENCY
                val moduleString_freq = resources.getString(R.string.payment_frequency_change)
                val enabledModules_Freq = db.getString(
                    resources.getString(R.string.enable_payment_freq_change)
                )!!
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
                // Fund switch requires an eligible policy.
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
                // Top-up has the same two gates as frequency change: the module must be enabled,
                // then a policy must be eligible.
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
                // The NRI services fragment serves several labels, and fragmentOnTransition
                // records which one was chosen.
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
                // Every statement label opens MyStatementFragment; myStatementsSubModules carries
                // which statement to produce.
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
                // Premium receipts use the download_receipts string as the sub-module rather than
                // their own label.
                AppConstants.Constants.myStatementsSubModules =
                    resources.getString(R.string.download_receipts)
                NavUtil.navWithBackStack(
                    myContext, MyStatementFragment(),
                    resources.getString(R.string.premium_receipt)
                )
            } else if (item == resources.getString(R.string.fund_performance)) {
                //Fund - performance
                try {
                    // Opens the fund performance page in a custom tab with a white toolbar and a
                    // share item, using request code 100. A failure to launch is only logged.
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
                // COE submission reuses the revival-period fragment, with the sub-module global
                // choosing the flow.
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
                if (Utility.isThereEligiblePolicy(myContext, transitionTag)) {
                    NavUtil.navWithBackStack(
                        myContext, TrackYourClaimsFragment(),
                        resources.getString(R.string.track_your_claims)
                    )
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else if (item == resources.getString(R.string.register_auto_pay)) {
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
                // HMS opens only after the user confirms. Cancel leaves the screen unchanged.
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
                        // The shared dashboard model is changed in place: a blank holder name
                        // becomes USER_NAME and coverage "0" before the profile screen opens.
                        dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.total_life_coverage =
                            "0"
                    }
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
                // Customers that are neither Opus type get the native profile screen; Opus
                // customers get a web profile in a custom tab.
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
                        db.getString(
                            myContext.getString(R.string.
                                production_my_profile_cp_url)).toString()
                    }
                    // The query appends the user, customer, application policy and token values
                    // from AppConstants to the base URL.
                    val c = AppConstants.Constants.USER_ID
                    navURl += "$c&customer_id=${AppConstants.Constants.CUSTOMER_ID}" +
                            "&policy_no=${AppConstants.Constants.POLICY_FOR_APPLICATION}" +
                            "&token_id=${AppConstants.Constants.VAL_TOK}"

                    // The custom tab is built with sharing off and a URL bar that hides on scroll.
                    val builder = CustomTabsIntent.Builder()
                    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    builder.enableUrlBarHiding()
                    val customTabsIntentProfile = builder.build()
                    // Browser-namespaced extras asking the tab to hide its download and star
                    // buttons.
                    customTabsIntentProfile.intent.putExtra(
                        "org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON",
                        true
                    )
                    customTabsIntentProfile.intent.putExtra(
                        "org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON",
                        true
                    )
                    customTabsIntentProfile.launchUrl(
                        myContext,
                        Uri.parse(navURl)
                    )
                }
            } else if (item == resources.getString(R.string.explore_new_products)) {
                // A non-empty URL stored in TinyDB takes priority over the built-in product page.
                val dbExplNewProd = TinyDB(myContext)
                //Explore new products
                val exploreNewIntent = Intent(activity, WebViewActivity::class.java)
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
                // Favorites reuse the list fragment through swapFragment, after the transition
                // global is set.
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
                // Shown for any label that no branch above matched.
                Toast.makeText(activity, "Functionality not yet implemented", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    /**
     * Marks the guide tab as selected (filled left segment, white text), switches the mode and
     * rebuilds the strip.
     */
    private fun doLifeGuideClick() {
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_left_corners, null)
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_right_corner, null)
        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.WHITE)
        binding.includeGuideVideos.videosTV.setTextColor(Color.BLACK)

        typeOfListToDisplay = resources.getString(R.string.guide)
        loadVideoORGuidesForDashboard()
    }

    /**
     * The mirror of doLifeGuideClick: the videos segment becomes filled and white, then the strip
     * reloads in video mode.
     */
    private fun doVideoClick() {
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_left_corner, null)
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_right_corners, null)
        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.BLACK)
        binding.includeGuideVideos.videosTV.setTextColor(Color.WHITE)

        typeOfListToDisplay = resources.getString(R.string.videos)
        loadVideoORGuidesForDashboard()
    }

    override fun onClick(v: View?) {
        try {
            /**
             * update the dashboard call flag to n
             */
            var tinyDB = TinyDB(myContext)
            // Set on every tap, including the guide/video tab taps that do not leave the screen.
            tinyDB.putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.n)
            )
            // A null view throws on !!, and the catch swallows it.
            when (v!!.id) {
                // The icon and the button share each action, so both open premium payment in the
                // revival screen mode.
                R.id.imgIcon, R.id.payYourPremiumButtonTV -> {
                    AppConstants.Constants.multiColumnScreenMode =
                        getString(R.string.pay_your_premium_revival)
                    NavUtil.navWithBackStack(
                        myContext,
                        PayURPremiumOrRevivalFragment(),
                        resources.getString(R.string.pay_your_premium)
                    )
                }
                R.id.imgIcon2, R.id.serviceRHButtonTV -> {
                    NavUtil.navWithBackStack(
                        myContext,
                        ServiceRequestHistoryHomeFragment(),
                        resources.getString(R.string.service_request_history)
                    )
                }
                // Nothing opens when the response has no insurance profile details; a blank holder
                // name is filled in first, as in itemClicked.
                R.id.imgIcon3, R.id.insuranceProfileTV -> {
                    if (!dashboardDataModel.insurance_profile_details.isNullOrEmpty()) {
                        if(dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.name.isNullOrBlank()) {
                            dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.name =
                                AppConstants.Constants.USER_NAME
                            dashboardDataModel.insurance_profile_details!![0].policy_holder_details!!.total_life_coverage =
                                "0"
                        }
                        NavUtil.navWithBackStack(
                            myContext,
                            InsuranceProfileFragment(
                                chartData,
                                dashboardDataModel.insurance_profile_details!![0]
                            ),
                            resources.getString(R.string.insurance_profile)
                        )
                    }
                }
                // Opens the policy list with no policies passed in.
                R.id.constraintLayoutMyPolicies -> {
                    NavUtil.navWithBackStack(
                        myContext,
                        MyPoliciesFragment(),
                        resources.getString(R.string.my_policies)
                    )
                }
                R.id.rlNotification -> {
                    // The list loads its notifications itself
                    NavUtil.navWithBackStack(
                        myContext,
                        NotificationsFragment(ArrayList()),
                        resources.getString(R.string.notifications)
                    )
                }
                R.id.lifeInsuranceGuideTV ->{
                    doLifeGuideClick()
                }
                R.id.videosTV ->{
                    doVideoClick()
                }
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    /**
     * this method loads fragment
     */
    private fun swapFragment(backStackName:String) {
        // Pushes the shared list fragment; the caller sets homePageTransition first.
        NavUtil.navWithBackStack(myContext,ListViewHomePageFragment(),backStackName)
    }

    /**
     * load the name and other details
     */
    private fun loadData(dashBoardServiceResponse: DashboardRes) {
        // Sets the session globals from the response, writes the greeting, assigns
        // dashboardDataModel and then builds policies, charts and a banner fetch in that order.
        // username is unwrapped with !!, so a profile without it throws to the caller.
        AppConstants.Constants.USER_NAME = dashBoardServiceResponse.profile_details_list!!.username!!.trim()

        try{
            // Type and name come from the first policy; a missing list or value is only logged and
            // leaves earlier globals as they were.
            AppConstants.Constants.POLICY_TYPE = dashBoardServiceResponse.policy_details_list!![0].policy_type!!
            AppConstants.Constants.IP_NAME = dashBoardServiceResponse.policy_details_list!![0].ip_name!!
        }
        catch(ex:Exception){
            ex.printStackTrace()
        }
        val resideintType = (if(!dashBoardServiceResponse.profile_details_list!!.current_resident_status.isNullOrBlank()) dashBoardServiceResponse.profile_details_list!!.current_resident_status!!.trim() else "")
        // A blank resident status leaves USER_RESIDENT_STATUS unchanged. Any of the three
        // non-resident spellings maps to non-resident, and everything else to resident.
        if(!resideintType.isNullOrBlank()){
            if(resideintType.equals(getString(R.string.nri),ignoreCase = true) ||
                resideintType.equals(resources.getString(R.string.non_resident_indian),ignoreCase = true) ||
                resideintType.equals(resources.getString(R.string.nonresident_indian),ignoreCase = true)){
                AppConstants.Constants.USER_RESIDENT_STATUS = resources.getString(R.string.nonresident_indian)
            }
            else{
                AppConstants.Constants.USER_RESIDENT_STATUS = resources.getString(R.string.resident_indian)
            }
        }
        // Greeting name: with a title first, the second word is used only if there are more than
        // two words. "Mr Alex Roe" gives "Alex", "Dr Roe" keeps "Dr Roe", and "Alex Roe" gives
        // "Alex".
        var stringToCaps = Utility.getCapsSentences(AppConstants.Constants.USER_NAME)
        var sentences =  stringToCaps!!.removePrefix(" ")
        var listIndex = sentences.split(" ")
        if(listIndex[0].contains("Mr",ignoreCase = true) ||
            listIndex[0].equals("Mrs", ignoreCase = true) ||
            listIndex[0].equals("Miss", ignoreCase = true) ||
            listIndex[0].equals("Dr", ignoreCase = true)
        ){
                if(listIndex.size>2)
                    stringToCaps = listIndex[1]
        }
        else{
            stringToCaps = listIndex[0]
        }
        binding.headTextView.text = resources.getString(R.string.welcome) + " " + stringToCaps

        (myContext as MainActivity).setName()

        // Assigned only here, so every builder called below reads this response.
        dashboardDataModel = dashBoardServiceResponse
        Utility.storeDashboardData(myContext,dashBoardServiceResponse)
        // fund_risk_details is cast to ArrayList, and the graph call below unwraps it with !!.
        this.chartData = dashBoardServiceResponse.fund_risk_details as ArrayList<RememberDetails>
        // A missing profile makes toString produce the text "null" for these globals.
        AppConstants.Constants.MOBILE_NO = dashBoardServiceResponse.profile_details_list?.mobile_no.toString()
        AppConstants.Constants.EMAIL_ID = dashBoardServiceResponse.profile_details_list?.email.toString()
        AppConstants.Constants.TODAY_SERVER_DATE = dashBoardServiceResponse.todaysDate.toString()

        // loadData only turns this option on; a later response with the flag off leaves an earlier
        // true in place.
        if(dashBoardServiceResponse.dashboard_configuration?.preApprovalPolicyFlag.toString().equals(getString(R.string.y),ignoreCase = true)){
            AppConstants.Constants.SHOW_PASA_OPTION = true
        }
        // Must come before the charts, which read the policy list this call stores in TinyDB.
        loadPoliciesList()
        loadGraphsForDashboard(dashBoardServiceResponse.fund_risk_details!!, dashBoardServiceResponse.fund_performance)
        // A second Remote Config fetch. Its completion re-runs loadFirebaseData and replaces the
        // banner timers.
        loadTopBannersForDashboard()

    }

    /**
     * API call to send the message in WhatsApp
     */
    private fun callWhatsAppService(whatsAppReq: WhatsAppReq) {
        // Offline shows a toast and returns before any progress indicator appears.
        if (!Utility.isInternetAvailable(myContext)) {//Internet is not available
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        var loginService = LoginService()
        (activity as MainActivity).showHideProgress(true)
        // Runs the request on the IO dispatcher from a main-thread coroutine. This method hides
        // the progress indicator only when an exception escapes.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    HomeFragmentCallWhatsAppService(
                        loginService,
                        whatsAppReq,
                        this@HomeFragment
                    ).invoke(this)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Swipe left on the overlay advances one step. Skip sets pageCount to 10, so displayCoach
     * moves it to 11, which falls to the final branch and ends the walkthrough.
     */
    private fun setCoachMarks() {
        binding.viewOverlay.setOnTouchListener(object : OnSwipeTouchListener(myContext) {
            override fun onSwipeLeft() {
                displayCoach(true)
            }
        })
        val displayMetrics = getDisplayMetrics()
        val screenWidth = displayMetrics.widthPixels
        binding.btnSkip.setOnClickListener{
            binding.btnSkip.isCheckable = false
            pageCount=10
            displayCoach(true)
        }
        // Step 1 is placed at once; later steps wait for displayCoach.
        setPoliciesCoachMarks(screenWidth)
    }

    /**
     * Moves the step forward, or back but not below 1, and shows it. Going back from step 1
     * returns without redrawing.
     */
    private fun displayCoach(isNext: Boolean) {
        val screenWidth = getDisplayMetrics().widthPixels
        if (isNext) {
            pageCount++
        } else {
            if (pageCount <= 1) return
            pageCount--
        }
        doActionBasedOnPageCount(pageCount, screenWidth)
    }

    // Shows the coach-mark step for the given page; any page past the last step ends the walkthrough.
    private fun doActionBasedOnPageCount(pageCount: Int, screenWidth: Int) {
        // Each step hides the overlays of the previous one and shows its own after a 500 ms delay,
        // so visibility changes are laid out before offsets are measured. btnSkip is made
        // checkable again after every step.
        try {
            when (pageCount) {
                1 -> {
                    setPoliciesCoachMarks(screenWidth)
                }
                2 -> {
                    binding.headTextView.visibility = View.GONE
                    binding.frmPoliciesListRecycler.visibility = View.GONE
                    binding.cardRecommendedForYou.visibility = View.GONE
                    binding.includeInsuranceProfile.root.visibility = View.VISIBLE
                    binding.includeNotifications.root.visibility = View.GONE
                    binding.includeMenu.root.visibility = View.GONE
                    binding.includePolicies.root.visibility = View.GONE
                    binding.includeImpServices.root.visibility = View.GONE
                    binding.dashboardPoliciesListRecycler.visibility = View.GONE
                    // The recommended overlay is reused by steps 1, 2, 3 and 5 with different
                    // text, so it is cleared before the next placement.
                    binding.includeRecommended.img.setImageResource(0)
                    binding.includeRecommended.tvTitle.text = ""
                    Handler(Looper.getMainLooper()).postDelayed({
                        setCoachMarksServices()
                        binding.btnSkip.isCheckable = true
                    }, 500)
                }
                3 -> {
                    binding.includeInsuranceProfile.root.visibility = View.GONE
                    binding.cardDownloads.visibility = View.GONE
                    binding.includeDownloads.root.visibility = View.GONE
                    binding.includeServices.root.visibility = View.GONE
                    binding.includeRecommended.img.setImageResource(0)
                    binding.includeRecommended.tvTitle.text = ""
                    Handler(Looper.getMainLooper()).postDelayed({
                        setCoachMarksCharts()
                        binding.btnSkip.isCheckable = true
                    }, 500)
                }
                4 -> {
                    binding.includeRecommended.root.visibility = View.GONE
                    binding.includeGuide.root.visibility = View.GONE
                    binding.includeVideo.root.visibility = View.GONE
                    // Switches the strip to videos, then scrolls to the bottom inside post so the
                    // scroll happens after layout.
                    doVideoClick()
                    binding.scrollViewLayout.post {
                        binding.scrollViewLayout.scrollTo(0, binding.scrollViewLayout.bottom)
                        Handler(Looper.getMainLooper()).postDelayed({
                            setCoachMarksVideoClick()
                            binding.btnSkip.isCheckable = true
                        }, 500)
                    }
                }
                5 -> {
                    binding.includeVideoPlay.root.visibility = View.GONE
                    binding.includeVideo.root.visibility = View.GONE
                    binding.includeMenu.root.visibility = View.GONE
                    binding.includeNotifications.root.visibility = View.GONE
                    binding.includeBottomBanner.root.visibility = View.GONE
                    binding.includeInsuranceProfile.root.visibility = View.VISIBLE
                    binding.includeRecommended.root.visibility = View.VISIBLE
                    binding.headTextView.visibility = View.VISIBLE
                    binding.frmPoliciesListRecycler.visibility = View.VISIBLE
                    binding.cardRecommendedForYou.visibility = View.VISIBLE
                    binding.includeImpServices.root.visibility = View.VISIBLE
                    binding.dashboardPoliciesListRecycler.visibility = View.VISIBLE
                    // Scrolls the policies strip to its last item so the end of the strip is
                    // visible for the final marks.
                    binding.dashboardPoliciesListRecycler.scrollToPosition((binding.dashboardPoliciesListRecycler.adapter?.itemCount ?: 0) - 1)
                    binding.scrollViewLayout.smoothScrollTo(0, 0)
                    Handler(Looper.getMainLooper()).postDelayed({
                        setRecommendedForYouCoachMarks(true)
                        binding.btnSkip.isCheckable = true
                    }, 500)
                }
                else -> {
                    // Any step past 5 removes the overlay, restores the toolbar and the hidden
                    // sections, scrolls to the top and offers fingerprint setup.
                    binding.groupCoachMarks.visibility = View.GONE
                    (myContext as MainActivity).showHideToolBar(true)
                    (myContext as MainActivity).bottomViewBlur(false)
                    binding.toolBarTemp.visibility = View.GONE
                    binding.headTextView.visibility = View.VISIBLE
                    binding.frmPoliciesListRecycler.visibility = View.VISIBLE
                    binding.cardRecommendedForYou.visibility = View.VISIBLE
                    binding.includeInsuranceProfile.root.visibility = View.VISIBLE
                    binding.dashboardPoliciesListRecycler.visibility = View.VISIBLE
                    binding.cardDownloads.visibility = View.VISIBLE
                    binding.includeServices.root.visibility = View.VISIBLE
                    binding.rvCharts.visibility = View.VISIBLE
                    binding.scrollViewLayout.smoothScrollTo(0, 0)

                    displayFingerPrintAlert()

                }
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }

    }
    /**
     * Yes opens app settings after setting the transition global. No, and any failure while
     * building the dialog, does nothing.
     */
    private fun displayFingerPrintAlert() {

        try {

            val dialogUtility = DialogUtility()

            dialogUtility.showAlertDialogWithTwoControls(myContext, myContext.getString(R.string.confirmation),
                myContext.getString(R.string.enable_fingerprint_alert_message), myContext.getString(R.string.yes),
                myContext.getString(R.string.no), object : OnDialogOptionSelected {
                    override fun onYes() {
                        AppConstants.Constants.setHomePageTransition(resources.getString(R.string.app_settings))
                        NavUtil.navWithBackStack(myContext,
                            AppSettingsFragment.newInstance(), resources.getString(R.string.app_settings)
                        )
                    }

                    override fun onNo() {
                        //Do Nothing
                    }
                })

        } catch (e: Exception) {

        }

    }

    /**
     * On API 30 and above the context's display gives real metrics including system bars; earlier
     * versions use the activity's default display.
     */
    private fun getDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            myContext.display!!.getRealMetrics(displayMetrics)
        } else {
            (myContext as MainActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

    /**
     * Step 1 entry: places the policies mark below and to the right of the strip's top-left
     * corner, then chains to the recommended mark.
     */
    private fun setPoliciesCoachMarks(width: Int) {
        val height = binding.dashboardPoliciesListRecycler.measuredHeight
        val parentPoint = Point()
        val mainParent =
            binding.scrollViewLayout
        val parent = binding.dashboardPoliciesListRecycler.parent
        getDeepChildOffset(
            mainParent,
            parent,
            binding.dashboardPoliciesListRecycler,
            parentPoint
        )
        // A zero y offset retries on a later frame. Only a nonzero offset places this mark and
        // moves on to the recommended mark.
        if (parentPoint.y == 0) {
            binding.dashboardPoliciesListRecycler.post { setPoliciesCoachMarks(width) }
        } else {
            // Example on a 1080 px wide screen: x is the strip offset plus 180, and y is the
            // offset plus half the strip's measured height.
            binding.includePolicies.root.x = parentPoint.x + (width / 6).toFloat()
            binding.includePolicies.root.y = parentPoint.y + (height / 2).toFloat()
            binding.includePolicies.img.setImageResource(R.drawable.arrow_eight)
            binding.includePolicies.tvTitle.text = "Swipe Left for \nMore Policies"
            setRecommendedForYouCoachMarks()
        }
    }

    /**
     * With isLast false (step 1) the chain continues to the important-services mark; step 5 passes
     * true and continues to the top-banner mark.
     */
    private fun setRecommendedForYouCoachMarks(isLast: Boolean = false) {
        val width = binding.tvRecommendedForYou.measuredWidth
        val parentPoint = Point()
        val mainParent =
            binding.scrollViewLayout
        val parent = binding.tvRecommendedForYou.parent
        getDeepChildOffset(
            mainParent,
            parent,
            binding.tvRecommendedForYou,
            parentPoint
        )
        if (parentPoint.y == 0) {
            binding.tvRecommendedForYou.post { setRecommendedForYouCoachMarks(isLast) }
        } else {
            // The mark sits just right of the heading (its measured width added) and 16 px below
            // its top.
            binding.includeRecommended.root.x = parentPoint.x + width.toFloat()
            binding.includeRecommended.root.y = parentPoint.y + 16f
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All \nrecommendations here"
            if (isLast == true) {
                setCoachMarksTopBanners()
            } else {
                setCoachMarksMostImpServices()
            }
        }
    }

    /**
     * Places the banner mark at a quarter of the pager's width and 7/8 down its height. A 400 px
     * pager gives offset y + 350.
     */
    private fun setCoachMarksTopBanners() {
        val parentPoint = Point()
        val mainParent =
            binding.scrollViewLayout
        val parent = binding.frmPoliciesListRecycler.parent
        getDeepChildOffset(
            mainParent,
            parent,
            binding.frmPoliciesListRecycler,
            parentPoint
        )

        if (parentPoint.y == 0) {
            binding.frmPoliciesListRecycler.post { setCoachMarksTopBanners() }
        } else {
            binding.includeTopBanners.root.x =
                (binding.frmPoliciesListRecycler.measuredWidth / 4).toFloat()
            binding.includeTopBanners.root.y = parentPoint.y + (binding.frmPoliciesListRecycler.measuredHeight - binding.frmPoliciesListRecycler.measuredHeight / 8).toFloat()
            binding.includeTopBanners.img.setImageResource(R.drawable.arrow_twelve)
            binding.includeTopBanners.tvTitle.text = "Swipe to see\nMore Banners"
            // The more-policies mark is added only when the list has more than three policies.
            if (policiesList.size > 3) {
                setCoachMarksPoliciesMore()
            }
        }
    }

    /**
     * Example on 1080 px: x is the offset plus 540 + 270 = 810, and y lifts the mark by its own
     * measured height above the strip.
     */
    private fun setCoachMarksPoliciesMore() {
        val metrics = getDisplayMetrics()
        val width = metrics.widthPixels

        val parentPoint = Point()
        val mainParent =
            binding.scrollViewLayout
        val parent = binding.dashboardPoliciesListRecycler.parent
        getDeepChildOffset(
            mainParent,
            parent,
            binding.dashboardPoliciesListRecycler,
            parentPoint
        )
        if (parentPoint.y == 0) {
            binding.dashboardPoliciesListRecycler.post { setCoachMarksPoliciesMore() }
        } else {
            binding.includeMorePolicies.root.x =
                parentPoint.x + (width / 2 + width / 4).toFloat()
            binding.includeMorePolicies.root.y =
                parentPoint.y - binding.includeMorePolicies.root.measuredHeight.toFloat()
            binding.includeMorePolicies.img.setImageResource(R.drawable.arrow_fifteen)
            binding.includeMorePolicies.tvTitle.text = "Tap Here to\nSee All Policies"

        }
    }

    /**
     * Places the mark 16 px right of the insurance profile card's top-left, then chains to the
     * toolbar marks.
     */
    private fun setCoachMarksMostImpServices() {
        val parentPoint = Point()
        val mainParent =
            binding.scrollViewLayout
        val parent = binding.includeInsuranceProfile.root.parent
        getDeepChildOffset(
            mainParent,
            parent,
            binding.includeInsuranceProfile.root,
            parentPoint
        )

        if (parentPoint.y == 0) {
            binding.includeInsuranceProfile.root.post { setCoachMarksMostImpServices() }
        } else {
            binding.includeImpServices.root.x = parentPoint.x + 16f
            binding.includeImpServices.root.y = parentPoint.y.toFloat()
            binding.includeImpServices.img.setImageResource(R.drawable.arrow_five)
            binding.includeImpServices.tvTitle.text = "Most important \nServices"

            setCoachMarksNotifications()
        }
    }

    /**
     * Uses no view offset. On a 1080 px screen x is 540 + 270 - 40 = 770, and y is half the
     * notification bar height.
     */
    private fun setCoachMarksNotifications() {
        val width = getDisplayMetrics().widthPixels.toFloat()
        val horizontalPadding = width / 2 + width / 4 - 40
        binding.includeNotifications.root.x = horizontalPadding
        binding.includeNotifications.root.y =
            (binding.rlNotification.root.measuredHeight / 2)
                .toFloat()
        binding.includeNotifications.img.setImageResource(R.drawable.arrow_one)
        binding.includeNotifications.tvTitle.text = "Click here to see\nyour notifications"
        setCoachMarksMenu()
    }

    /**
     * Places the menu mark at a sixteenth of the screen width, 67.5 px on 1080 px, at the same
     * height as the notification mark.
     */
    private fun setCoachMarksMenu() {
        val width = getDisplayMetrics().widthPixels
        binding.includeMenu.root.x = width.toFloat() / 16
        binding.includeMenu.root.y =
            (binding.rlNotification.root.measuredHeight / 2)
                .toFloat()
        binding.includeMenu.img.setImageResource(R.drawable.arrow_eleven)
        binding.includeMenu.tvTitle.text = "Click here to see\nmore menus"
    }

    /**
     * Step 2: the variable named serviceHeight holds the heading's width, and the mark is placed
     * that far plus 16 px to the right of the heading.
     */
    private fun setCoachMarksServices() {
        var serviceHeight = binding.includeServices.tvServices.measuredWidth
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeServices.tvServices.parent,
            binding.includeServices.tvServices,
            servicePoint
        )
        if (servicePoint.y != 0) {
            binding.includeRecommended.root.x = servicePoint.x.toFloat() + serviceHeight + 16f
            binding.includeRecommended.root.y = servicePoint.y.toFloat()
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All \nthe Services"
            setCoachMarksDownloads()
        } else {
            setCoachMarksServices()
        }
    }

    /**
     * The downloads mark uses the heading width as its absolute x, and its y puts it just above
     * the heading.
     */
    private fun setCoachMarksDownloads() {
        var serviceWidth = binding.tvDownloads.measuredWidth
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.tvDownloads.parent,
            binding.tvDownloads,
            servicePoint
        )
        if (servicePoint.y != 0) {
            binding.includeDownloads.root.x = serviceWidth.toFloat()
            binding.includeDownloads.root.y =
                (servicePoint.y - binding.includeDownloads.root.measuredHeight).toFloat()
            binding.includeDownloads.img.setImageResource(R.drawable.arrow_sixteen)
            binding.includeDownloads.tvTitle.text = "View All \nDownloads Here"
        } else {
            setCoachMarksDownloads()
        }
    }

    /**
     * Step 3: the mark is placed a quarter screen width right of the chart pager and 8 px below
     * its top, then chains to the guide mark.
     */
    private fun setCoachMarksCharts() {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.viewPagerForChartGraphs.parent,
            binding.viewPagerForChartGraphs,
            servicePoint
        )
        if (servicePoint.y != 0) {
            val horizontalPadding = getDisplayMetrics().widthPixels
            binding.includeRecommended.root.x = (servicePoint.x + horizontalPadding / 4).toFloat()
            binding.includeRecommended.root.y = servicePoint.y + 8f
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All Fund \nPortfolio Here"
            setCoachMarksGuide()
        } else {
            setCoachMarksCharts()
        }
    }

    /**
     * The guide mark starts at the middle of the guide tab, then the chain moves on to the videos
     * mark.
     */
    private fun setCoachMarksGuide() {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeGuideVideos.lifeInsuranceGuideTV.parent,
            binding.includeGuideVideos.lifeInsuranceGuideTV,
            servicePoint
        )
        if (servicePoint.y != 0) {
            binding.includeGuide.root.x =
                servicePoint.x.toFloat() + binding.includeGuideVideos.lifeInsuranceGuideTV.width / 2
            binding.includeGuide.root.y = servicePoint.y.toFloat()
            binding.includeGuide.img.setImageResource(R.drawable.arrow_seventeen)
            binding.includeGuide.tvTitle.text = "View all life\ninsurance guide"
            setCoachMarksVideos()
        } else {
            setCoachMarksGuide()
        }
    }

    /**
     * y = offset - (extraVal + h + h/4). With an overlay height of 200 and extraVal 0 the mark
     * sits 250 px above the videos tab.
     */
    private fun setCoachMarksVideos(extraVal: Float = 0f) {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeGuideVideos.videosTV.parent,
            binding.includeGuideVideos.videosTV,
            servicePoint
        )
        if (servicePoint.y != 0) {
            binding.includeVideo.root.x = servicePoint.x.toFloat()
            binding.includeVideo.root.y =
                servicePoint.y - (extraVal + binding.includeVideo.root.measuredHeight + binding.includeVideo.root.measuredHeight / 4).toFloat()
            binding.includeVideo.img.setImageResource(R.drawable.arrow_fifteen)
            binding.includeVideo.tvTitle.text = "Tap here to\nsee all Useful Videos"
        } else {
            setCoachMarksVideos()
        }
    }

    /**
     * Step 4: the mark is placed a fifth of the screen width in and one strip height above the
     * video list, then chains to the bottom-banner mark.
     */
    private fun setCoachMarksVideoClick() {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeGuideVideos.videoListRecycler.parent,
            binding.includeGuideVideos.videoListRecycler,
            servicePoint
        )
        if (servicePoint.y != 0) {
            binding.includeVideoPlay.root.x =
                servicePoint.x.toFloat() + getDisplayMetrics().widthPixels / 5
            binding.includeVideoPlay.root.y =
                servicePoint.y - binding.includeGuideVideos.videoListRecycler.height.toFloat()
            binding.includeVideoPlay.img.setImageResource(R.drawable.arrow_seventeen)
            binding.includeVideoPlay.tvTitle.text = "Tap to Play\nthe Video"
            setCoachMarksBottomBanners()
        } else {
            setCoachMarksVideoClick()
        }
    }
    /**
     * Called by both async completions. Work happens only when both flags are true: the progress
     * indicator is hidden and, unless the COUCH_MARKS flag is stored, the walkthrough overlay is
     * shown with a sample notification count.
     */
    fun dismissProgress() {
        try {
            if (isTopBannersLoaded && isDashboardLoaded) {
                val tinyDB = TinyDB(myContext)
                if (!tinyDB.getBoolean(getString(R.string.COUCH_MARKS))) {
                    binding.groupCoachMarks.visibility = View.VISIBLE
                    (myContext as MainActivity).showHideToolBar(false)
                    binding.toolBarTemp.visibility = View.VISIBLE
                    binding.rlNotification.notificationsCount.text = "3"
                    // After 500 ms the bottom view is blurred, step 1 is placed and the flag is
                    // stored, so the walkthrough starts only on a first completed load.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (myContext as MainActivity).bottomViewBlur(true)
                        setCoachMarks()
                        tinyDB.putBoolean(getString(R.string.COUCH_MARKS), true)
                    }, 500)
                }
                (myContext as MainActivity).showHideProgress(
                    false
                )
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    /**
     * Places the bottom-banner mark at two thirds of the width (720 px on 1080 px), 20 px below
     * one strip height above the video list, then places the videos mark lifted by the tab height.
     */
    private fun setCoachMarksBottomBanners() {
        val point = Point()
        val mainParent = binding.scrollViewLayout
        val parent: ViewParent = binding.includeGuideVideos.videoListRecycler.parent
        val child: View = binding.includeGuideVideos.videoListRecycler
        getDeepChildOffset(mainParent, parent, child, point)
        if (point.y == 0) {
            child.post { setCoachMarksBottomBanners() }
            return
        }

        val width = getDisplayMetrics().widthPixels
        binding.includeBottomBanner.root.x = (2 * width / 3).toFloat()
        binding.includeBottomBanner.root.y =
            point.y.toFloat() - binding.includeGuideVideos.videoListRecycler.height + 20
        binding.includeBottomBanner.img.setImageResource(R.drawable.arrow_nine)
        binding.includeBottomBanner.tvTitle.text = "View NB Poster\nHere"
        setCoachMarksVideos(binding.includeGuideVideos.videosTV.measuredHeight.toFloat())

    }

    /**
     * Adds up the child's offsets through its parents until mainParent is reached.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent,
        child: View,
        accumulatedOffset: Point
    ) {
        // Each level adds the child's layout left/top, ignoring scroll and translation. Example:
        // top 40 inside a parent at top 300 gives y 340. child must sit under mainParent, or the
        // cast fails at a non-ViewGroup parent; before layout the sums stay 0, which callers treat
        // as "retry".
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * When MainActivity has its data (pasaLoding), this builds and shows the recommended strip.
     * Otherwise it shows a spinner and asks MainActivity to fetch details for every policy_ref,
     * each unwrapped with !!.
     */
    fun pasaLoader() {
        if ((myContext as MainActivity).pasaLoding) {
            try {
                if (recommendedList.size > 0) {
                    recommendedForYouListNew()
                }
            } catch (e: Exception) {
                Log.d("HomeFragment", "HomeFragment Exception")
            }
            binding.progressBarRecommendedForYou.visibility = View.GONE
            binding.recommendedListRecycler.visibility = View.VISIBLE
        } else {
            binding.progressBarRecommendedForYou.visibility = View.VISIBLE
            binding.recommendedListRecycler.visibility = View.GONE
            val polCodeArray: ArrayList<String> = ArrayList()
            for (policy in dashboardDataModel.policy_details_list!!) {
                polCodeArray.add(policy.policy_ref!!)
            }
            (myContext as MainActivity).getPASADetails(polCodeArray)
        }

    }

    /**
     * Public entry that opens the service request list with its transition global set.
     */
    fun navToServiceRequest() {
        AppConstants.Constants.homePageTransition = (resources.getString(R.string.service_request))
        swapFragment(resources.getString(R.string.service_request))
    }

    /**
     * Observes with the activity as owner, so this observer outlives the fragment's view. The
     * photo and the completion score are stored in TinyDB; a score of "72.6" is stored as "73",
     * and every failure path stores "" and "0".
     */
    private fun getProfilePhoto() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, myContext.getResources().getString(R.string.label_network_error))
            return
        }
        val profilePhotoAndPercentageReq = ProfilePhotoAndPercentageReq()
        profilePhotoAndPercentageReq.cp_id = AppConstants.Constants.CUSTOMER_ID
        profilePhotoAndPercentageReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profilePhotoAndPercentageReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profilePhotoAndPercentageReq.user_id = AppConstants.Constants.USER_ID
        val tinyDB = TinyDB(myContext)

        val laViewModel = this.laViewModel

        laViewModel.getProfilePhotoAndPercentage(profilePhotoAndPercentageReq, myContext).observe(
            (myContext as MainActivity),
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val response: ProfileDetailPhotoRes = resource.data as ProfileDetailPhotoRes
                        if ("200".equals(response.status_code.toString(), true) &&
                            "Success".equals(response.status.toString(), true)) {
                            if (response.profilePhoto.isNullOrBlank()) {
                                tinyDB.putString(
                                    getString(R.string.profile_photo), ""
                                )
                            } else {
                                tinyDB.putString(
                                    getString(R.string.profile_photo),response.profilePhoto
                                )
                            }

                            if (response.total_score.isNullOrBlank()) {
                                tinyDB.putString(
                                    getString(R.string.profile_completion), "0"
                                )
                            } else {
                                tinyDB.putString(
                                    getString(R.string.profile_completion), response.total_score!!.toDouble().roundToInt().toString()
                                )
                            }

                        } else {
                            tinyDB.putString(
                                getString(R.string.profile_photo), ""
                            )
                            tinyDB.putString(
                                getString(R.string.profile_completion), "0"
                            )
                        }

                    }
                    Status.ERROR -> {
                        tinyDB.putString(
                            getString(R.string.profile_photo), ""
                        )
                        tinyDB.putString(
                            getString(R.string.profile_completion), "0"
                        )

                    }
                    Status.LOADING -> {

                    }
                }
            })
    }

    /**
     * Checks whether any stored policy makes HMS available.
     */
    private fun isHMSAllowed(): Boolean {
        // True when any stored policy qualifies for some HMS code. The loop stops at the first
        // policy that matches.
        val newPolicyDetails: List<PolicyDetails>
        var validateForHMS = false

        if (hmsCodesList.isNotEmpty()) {
            val tinyDB = TinyDB(myContext)
            newPolicyDetails = tinyDB.getPolicyList()
            if (newPolicyDetails.isNotEmpty()) {
                for (policy in newPolicyDetails) {
                    // A code qualifies the policy when it equals product_id or the cover-code
                    // check passes, and the policy is Active, Fully Paid or not yet past due, and
                    // passes the product commencement cut-off. A rider match alone also qualifies.
                    val tempList: List<String> =
                        hmsCodesList.filter {
                            ((it.equals(policy.product_id, ignoreCase = true)
                                    || Utility.isHMSEligibleCoverCode(
                                myContext, policiesList
                            ))
                                    && policy.policy_status.equals("Active", ignoreCase = true)
                                    //here is the validation lapsed -> unpaid_fully
                                    && (policy.next_due_date.equals("Fully Paid")
                                    || nextDueDate(policy.next_due_date!!)!! >= currentDate())
                                    && (policy.product_id != "321"
                                    || dateOfCommencement(policy.dateOfCommencement!!) >= preDefineDate()))
                                    //validate child policy is allowed or not
                                    || validateHMSRiderCode(
                                policy.rider_array_for_ngin!! as ArrayList<String>
                            )
                        }
                    // The rider check does not depend on the code, so with any code listed, a
                    // policy with an HMS rider qualifies.
                    if (tempList.isNotEmpty()) {
                        validateForHMS = true
                        break
                    }
                }
            }
        }
        return validateForHMS
    }

    /**
     * check the CO-E is allowed or not
     */
    private fun isCOEAllowed(): Boolean {
        // Runs through the stored policies and returns true at the first that is COE-eligible and
        // not assigned. Both globals keep the values of the last policy visited.
        val tinyDB = TinyDB(myContext)
        val newPolicyDetails = tinyDB.getPolicyList()
        if (policiesList.isNotEmpty()) {
            for (policy in newPolicyDetails) {
                // Example: with flags [Y/Y, Y/N, N/N], the first two are visited, the method
                // returns true and the globals hold the second policy's values.
                AppConstants.Constants.SUBMIT_COE_FLAG = policy.policyEligibleForCOEFlag!!
                AppConstants.Constants.ASSIGNEE_FLAG = policy.assignee_flag!!
                if (policy.policyEligibleForCOEFlag.equals("Y", ignoreCase = true) &&
                    policy.assignee_flag.equals("N", ignoreCase = true))
                    return true
            }
        }
        return false
    }

    /**
     * True when any rider code is in Utility's HMS rider list. An empty list or any exception
     * gives false.
     */
    private fun validateHMSRiderCode(riderArrayForNgin: ArrayList<String>): Boolean {
        var validatedCode = false
        try {
            val hmsRidersCode = Utility.getHMSRidersCode(myContext)
            if (riderArrayForNgin.isNotEmpty()) {
                validatedCode = riderArrayForNgin.any {
                    hmsRidersCode.contains(it)
                }
            }
        } catch (e: Exception) {
        }
        return validatedCode
    }

    /**
     * Drives private methods by action id with Firebase initialised first. dataIfRequired is cast
     * to DashboardRes for every action, so each call must pass one. The result is an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        Firebase.initialize(myContext)
        val res = dataIfRequired as DashboardRes
        when (actionId) {
            // Calls the coach-mark setters directly, out of their usual chain, then steps back and
            // forward once.
            1 -> {
                setCoachMarks()
                setCoachMarksNotifications()
                setCoachMarksDownloads()
                setCoachMarksCharts()
                setCoachMarksGuide()
                setCoachMarksVideoClick()
                setCoachMarksTopBanners()
                setCoachMarksServices()
                setCoachMarksPoliciesMore()
                displayCoach(false)
                displayCoach(true)
            }
            // Sends a series of labels through itemClicked, each one triggering its navigation or
            // alert in turn.
            2 -> {

                itemClicked(getString(R.string.update_personal_details))
                itemClicked(getString(R.string.manage_policy_finances))
                itemClicked(getString(R.string.contact_details_update))
                itemClicked(getString(R.string.pay_now))
                itemClicked(getString(R.string.get_pre_approved_policy))
                itemClicked(getString(R.string.service_on_whatsapp))
                itemClicked(getString(R.string.share_life_goals))
                itemClicked(getString(R.string.premium_transfer))
                itemClicked(getString(R.string.update_policy_details))
                itemClicked(getString(R.string.update_kyc_details))
                itemClicked(getString(R.string.resident_status_change))
                itemClicked(getString(R.string.update_address_details))
                itemClicked(getString(R.string.service_request))
                itemClicked(getString(R.string.update_bank_details))
                itemClicked(getString(R.string.update_bank))
                itemClicked(getString(R.string.update_PAN))
                itemClicked(getString(R.string.fatca_updation))
                itemClicked(getString(R.string.extend_revival_period))
                itemClicked(getString(R.string.nominee_change))
                itemClicked(getString(R.string.billing_method_frequency_change))
                itemClicked(getString(R.string.auto_payment_registration))
                itemClicked(getString(R.string.revival))
                itemClicked(getString(R.string.fund_switch))
                itemClicked(getString(R.string.premium_redirection))
                itemClicked(getString(R.string.top_up_premium))
                itemClicked(getString(R.string.services))
                itemClicked(getString(R.string.quick_payments))
                itemClicked(getString(R.string.frequently_asked_questions))
                itemClicked(getString(R.string.nri_faq))
                itemClicked(getString(R.string.downloads))
                itemClicked(getString(R.string.it_or_premium_pay_cert))
                itemClicked(getString(R.string.premium_paid_certificate))
                itemClicked(getString(R.string.bonus_statement))
                itemClicked(getString(R.string.account_statement))
                itemClicked(getString(R.string.e_policy_bond))
                itemClicked(getString(R.string.consolidate_it_certificate))
            }
            // Runs the dashboard path on the passed response, then both policy actions on its
            // first policy.
            3 -> {
                loadData(res)
                navToServiceRequest()
                pasaLoader()
                loadVideoORGuidesForDashboard()
                recommendedList = ArrayList()
                recommendedForYouListNew()
                policySelected(res.policy_details_list!![0], "SINGLE")
                policySelected(res.policy_details_list!![0], "MORE")
            }
            // Feeds fixed JSON shaped like the five Remote Config values, with a 10.0 MB size
            // (stored as 10240.0) and a limit of 5000.0.
            4 -> {
                loadFirebaseData(
                    "[{\"img\":\"https://uat.insurer.example/CustomerPortal/logon/logon/assets/images/Login/campaign-login.jpg\",\"url\":\"https://www.insurer-life.example/term-insurance-plans/smart-protect-goal-term-plan.html?utm_source=spgnewcampcustomerportal&utm_medium=banner&utm_campaign=newspgcampaignsept2020#_ga=2.256316043.1612344356.1601279965-875068953.1598867024\"},{\"img\":\"https://uat.insurer.example/CustomerPortal/logon/logon/assets/images/Login/claim.jpg\",\"url\":\"NA\"}]",
                    "[{\"img\":\"https://uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/SPG-banner.jpg\",\"url\":\"NA\"},{\"img\":\"https://uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/Customer-Portal-Goal-Assure.jpg\",\"url\":\"https://www.insurer-life.example/ulip-plans/financial-life-goals-assure.html#_ga=2.167959016.895542307.1615887368-2114110640.1615526975\"},{\"img\":\"https://uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/Future-Gain.jpg\",\"url\":\"https://www.insurer-life.example/ulip-plans/future-gain.html#_ga=2.167959016.895542307.1615887368-2114110640.1615526975\"}]",
                    "[{\"urlKey\":\"redirection.videos5\",\"redirectionUrl\":\"sSc-AwaSoo0\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/video-thumb/presenter.png\",\"desc\":\"Online Premium Payment Options\"},{\"urlKey\":\"redirection.videos4\",\"redirectionUrl\":\"a9ztZFfGBQk\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/video-thumb/covid-19-survivor-story.jpg\",\"desc\":\"Covid-19 Survivor Story | Example Life Smart Protect Goal | Example Life\"},{\"urlKey\":\"redirection.videos3\",\"redirectionUrl\":\"sSc-AwaSoo0\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/video-thumb/presenter.png\",\"desc\":\"Online Premium Payment Options\"},{\"urlKey\":\"redirection.videos2\",\"redirectionUrl\":\"XMPtz1AOqLM\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/video-thumb/Why-Example-Life-thumb.jpg\",\"desc\":\"Why Choose Example Life To Help Get Your #LifeGoalsDone?\"},{\"urlKey\":\"redirection.videos1\",\"redirectionUrl\":\"uS8hs2vwaEc\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/video-thumb/presenter.png\",\"desc\":\"How To Set Up Auto-Pay For Your Life Insurance Premiums\"}]",
                    "[{\"redirectionUrl\":\"https://www.insurer-life.example/life-insurance-guide/ulip/ulip-market-volatility.html\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/blogs/blog-banners/how-to-tide-over-Market-Volatility-with-ULIP%27s.png\",\"desc\":\"How to hide over market volatility with ULIPs\"},{\"redirectionUrl\":\"https://www.insurer-life.example/life-insurance-guide/ulip/investment-planning.html\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/blogs/blog-banners/how-to-plan-your-investment-in-the-new-financial-year.png\",\"desc\":\"How to plan your investments in the new financial year. \"},{\"redirectionUrl\":\"https://www.insurer-life.example/life-insurance-guide/ulip/goal-based-investment-plan.html\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/blogs/blog-banners/relize-your-life-goals-with-a-proper--goal-based-investment-plan.png\",\"desc\":\"Realise your Life Goals with a proper goal-based investment plan.\"},{\"redirectionUrl\":\"https://www.insurer-life.example/life-insurance-guide/term/decreasing-term-insurance-plan.html?utm_source=customerportal&utm_medium=banner\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/blogs/blog-banners/decreasing-term-insurance-policy.png\",\"desc\":\"What Is Decreasing Term Insurance Plan?\"},{\"redirectionUrl\":\"https://www.insurer-life.example/life-insurance-guide/term/is-term-insurance-good.html?utm_source=customerportal&utm_medium=banner\",\"thumbnail\":\"https://www.insurer-life.example/content/dam/site/blogs/blog-banners/is-term-insurance-good.png\",\"desc\":\"Is Term Life Insurance Good?\"}]",
                    "{\"brownColorCodeShade\":[{\"ColorCode\":\"#FFD184\"},{\"ColorCode\":\"#F2C077\"},{\"ColorCode\":\"#E5B36C\"},{\"ColorCode\":\"#DAA661\"},{\"ColorCode\":\"#CF9B58\"},{\"ColorCode\":\"#C5904E\"},{\"ColorCode\":\"#BB8546\"},{\"ColorCode\":\"#B27C3D\"},{\"ColorCode\":\"#AA7335\"},{\"ColorCode\":\"#A16A2E\"},{\"ColorCode\":\"#996228\"},{\"ColorCode\":\"#915B22\"},{\"ColorCode\":\"#8A541D\"},{\"ColorCode\":\"#824D1A\"}],\"blueColorCodeShade\":[{\"ColorCode\":\"#75DCFF\"},{\"ColorCode\":\"#74D7F9\"},{\"ColorCode\":\"#66CFF3\"},{\"ColorCode\":\"#65CBEE\"},{\"ColorCode\":\"#48C9F5\"},{\"ColorCode\":\"#3DBAE5\"},{\"ColorCode\":\"#0EC1ED\"},{\"ColorCode\":\"#0EB8E2\"},{\"ColorCode\":\"#24BEE4\"},{\"ColorCode\":\"#33BDDF\"},{\"ColorCode\":\"#39B4DE\"},{\"ColorCode\":\"#31A3C9\"},{\"ColorCode\":\"#824D1A\"}],\"multilineColorCodeShade\":[{\"ColorCode\":\"#FF0000\"},{\"ColorCode\":\"#0000FF\"},{\"ColorCode\":\"#BEFF5B\"},{\"ColorCode\":\"#FFA45E\"},{\"ColorCode\":\"#A83900\"},{\"ColorCode\":\"#00FFEE\"},{\"ColorCode\":\"#6E0088\"},{\"ColorCode\":\"#FF00BB\"},{\"ColorCode\":\"#18A769\"},{\"ColorCode\":\"#B10303\"},{\"ColorCode\":\"#A5A52E\"},{\"ColorCode\":\"#FF2300\"},{\"ColorCode\":\"#D24DF2\"},{\"ColorCode\":\"#941071\"},{\"ColorCode\":\"#91CF72\"},{\"ColorCode\":\"#000871\"}]}",
                    10.0,
                    5000.0,
                    "[\"ReviveYourPolicy\",\"BonusStatement\",\"RegisterForAutopayment\",\"ExtendRevivalPeriod\",\"UpdatePANAadhaarCard\",\"UpdateBankDetails\",\"UpdateAddressDetails\",\"ContactDetailsUpdate\",\"PremiumPaidCertificate\",\"GetPre-ApprovedPolicy\",\"PreApprovedPolicy\",\"ExploreNewProducts\",\"ShareYourLifeGoals\",\"ServiceOnWhatsApp\",\"RegisterforGoGreen\",\"PASA\",\"SmartProtectGoal\"]"
                )
            }
            5 -> {
                doLifeGuideClick()
                doVideoClick()
            }
            // Views are looked up by id; a missing view reaches onClick as null and is swallowed
            // there.
            6 -> {
                onClick(view!!.findViewById<AppCompatTextView>(R.id.lifeInsuranceGuideTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.videosTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.payYourPremiumButtonTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.serviceRHButtonTV))
                onClick(view!!.findViewById<CardView>(R.id.morePoliciesCard))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.insuranceProfileTV))
            }
            // Runs steps 1 to 7 with a 2000 px width; 6 and 7 reach the final branch that ends the
            // walkthrough.
            7 -> {
                doActionBasedOnPageCount(1, 2000)
                doActionBasedOnPageCount(2, 2000)
                doActionBasedOnPageCount(3, 2000)
                doActionBasedOnPageCount(4, 2000)
                doActionBasedOnPageCount(5, 2000)
                doActionBasedOnPageCount(6, 2000)
                doActionBasedOnPageCount(7, 2000)
            }
            // Runs the web view, banner and fingerprint paths with fixed sample values.
            8 -> {
                videoItemClicked(
                    VideoParams(
                        "www.youtube.comm",
                        "test", "test", "test", "test", "test"
                    ), false
                )
                bBannerItemClicked(
                    Banner(
                        "Test",
                        "www.youtube.comm"
                    )
                )
                tBannerItemClicked(
                    Banner(
                        "Test",
                        "www.youtube.comm"
                    )
                )
                displayFingerPrintAlert()
            }
        }
        return ""
    }

    /**
     * Returns -1, 1 or 0 as the due date is before, after or equal to today in dd/MM/yyyy form. A
     * parse failure also returns -1.
     */
    private fun getNextDueDate(nextDueDate: String): Int {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")

            val date1: Date = sdf.parse(nextDueDate)
            val date2: Date = sdf.parse(Utility.getCurrentDate())

            println("The date 1 is: " + sdf.format(date1))
            println("The date 2 is: " + sdf.format(date2))
            if (date1.before(date2)) {
                println("Date 1 occurs before Date 2")
                -1
            } else if (date1.after(date2)) {
                println("Date 1 occurs after Date 2")
                1
            } else {
                println("Both dates are equal")
                0
            }
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Throws ParseException on text not in dd/MM/yyyy, and isHMSAllowed does not catch it.
     */
    private fun nextDueDate(nextDueDate: String): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(nextDueDate)
        return date1
    }

    /**
     * Parses Utility's current date with the same pattern, so that string must use dd/MM/yyyy.
     */
    private fun currentDate(): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(Utility.getCurrentDate())
        return date1
    }

    /**
     * Parses the commencement text with the same pattern as the due dates, so the two can be
     * compared.
     */
    private fun dateOfCommencement(dateOfCommencement: String): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(dateOfCommencement)
        return date1
    }

    /**
     * The fixed cut-off that the commencement check in isHMSAllowed compares against, parsed on
     * each call.
     */
    private fun preDefineDate(): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse("03/06/2023")
        return date1
    }
}
