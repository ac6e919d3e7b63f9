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

class HomeFragment : Fragment(), View.OnClickListener {
    lateinit var myContext: Context

    private lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: CustomAdapter
    private var mainServicesListAdapter: RecommendedListAdapter? = null
    private var expressServicesListAdapter: RecommendedListAdapter? = null
    private var downloadsListAdapter: RecommendedListAdapter? = null

    private var recommendedListAdapter: RecommendedListAdapter? = null
    private var myPoliciesDashboardAdapter: MyPoliciesDashboardAdapter? = null

    private var videosList: ArrayList<VideoParams>? = null
    private var guideList: ArrayList<VideoParams>? = null
    private var typeOfListToDisplay = "Guide"

    private var recommendedList = ArrayList<String>()

    private var policiesList: ArrayList<PolicyDetails> = ArrayList()
    private var dashboardDataModel = DashboardRes()
    private var topBannerList: ArrayList<Banner>? = null
    private var bottomBannerList: ArrayList<Banner>? = null
    private var isTopBannersLoaded = false
    private var isDashboardLoaded = false
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    private var dashBoardServiceResponseCache = DashboardRes()

    private val redColorCodes = ArrayList<Int>()
    private val blueColorCodes = ArrayList<Int>()
    private val hmsCodesList = ArrayList<String>()

    private val gson = Gson()

    private var allowDashboardAPICall = ""

    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    private var eligibleForFundPer = true
    private var chartData: ArrayList<RememberDetails> = ArrayList()
    private var pageCount = 1
    private val laViewModel: LAViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)

        // The casts to MainActivity below assume this fragment is hosted by MainActivity; any
        // other host throws ClassCastException.
        myContext = requireContext()

        // Fields outlive the view, so onCreateView can run again on the same instance; clearing
        // stops recommendations from piling up.
        recommendedList.clear()

        loadTopBannersForDashboard()

        val db: TinyDB = TinyDB(myContext)

        (myContext as MainActivity).pointToHome()


        if (!(AppConstants.Constants.CUSTOMER_ID.isNullOrBlank())) {
        }

        //fetching hms codes from tiny DB
        try {
            // Codes are stored as a JSON array string. If the key is missing or not valid JSON,
            // the exception is only logged and hmsCodesList stays empty.
            val jsonarr =
                JSONArray(db.getString(myContext.getString(R.string.hms_codes)))
            // Clearing only after parsing succeeds means a parse failure keeps whatever the list
            // held before.
            hmsCodesList.clear()
            for (i in 0 until jsonarr.length()) {
                val hmsCode: String = jsonarr.getString(i)
                hmsCodesList.add(hmsCode)
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }

        try {
            allowDashboardAPICall = db.getString(getString(R.string.allow_dashboard_call)).toString()
            val jsonS = db.getString(getString(R.string.dashBoard_service_response))
            // Either fetch fresh dashboard data or reuse the cached response
            if (allowDashboardAPICall.equals(myContext.getString(R.string.y), true)) {
                // The recommended list is read before either data path runs, so it is filled by
                // the time dashboard data is shown.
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
                getDashboardDetails()
            } else {
                // If no cached response is stored, jsonS!! throws; the outer catch swallows it, so
                // neither loadData nor pasaLoader runs and nothing is pushed to MainActivity.
                dashBoardServiceResponseCache = gson.fromJson(jsonS!!, DashboardRes::class.java)
                (myContext as MainActivity).setDashboardData(dashBoardServiceResponseCache)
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

                loadData(dashBoardServiceResponseCache)
                pasaLoader()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.includeInsuranceProfile.insuranceProfileTV.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon2.setOnClickListener(this)
        binding.includeInsuranceProfile.imgIcon3.setOnClickListener(this)
        binding.includeInsuranceProfile.payYourPremiumButtonTV.setOnClickListener(this)
        binding.includeInsuranceProfile.serviceRHButtonTV.setOnClickListener(this)

        //VIDEO/GUIDES code
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_left_corners, null)
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_right_corner, null)

        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.WHITE)
        binding.includeGuideVideos.videosTV.setTextColor(Color.BLACK)

        binding.includeGuideVideos.lifeInsuranceGuideTV.setOnClickListener(this)
        binding.includeGuideVideos.videosTV.setOnClickListener(this)

        // The welcome header is shown until the stored "welcomeName" flag equals the "y" string,
        // which is set on the first scroll.
        if (db.getString("welcomeName") == getString(R.string.y)) {
            binding.headTextView.visibility = View.GONE
        } else {
            binding.headTextView.visibility = View.VISIBLE
        }
        // This runs on every scroll change; the flag is written only the first time, and once set
        // the header stays hidden on later visits.
        binding.scrollViewLayout.viewTreeObserver.addOnScrollChangedListener {
            // 100 is in pixels, so the distance before the header hides depends on screen density.
            if (binding.scrollViewLayout.scrollY > 100) {
                if (db.getString("welcomeName") == getString(R.string.y)) {
                    binding.headTextView.visibility = View.GONE
                } else {
                    db.putString("welcomeName", getString(R.string.y))
                    binding.headTextView.visibility = View.GONE
                }
            }
        }


        return binding.root
    }

    private fun loadVideoORGuidesForDashboard() {
        //VIDEO/GUIDES code
        binding.includeGuideVideos.videoListRecycler.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )

        /* Fallback entries used when no videos or guides are available */
        var guideVideoListFinal = ArrayList<VideoParams>()
        // The fallback entries are used when the chosen list is null or empty, or when
        // typeOfListToDisplay matches neither string resource.
        if (typeOfListToDisplay == resources.getString(R.string.videos) && videosList != null && videosList!!.isNotEmpty()) {
            // This assigns the same list object, not a copy, so the adapter receives videosList
            // itself.
            guideVideoListFinal = videosList!!
        } else if (typeOfListToDisplay == resources.getString(R.string.guide) && guideList != null && guideList!!.isNotEmpty()) {
            guideVideoListFinal = guideList!!
        } else {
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
        // A new adapter is built on every call, so toggling tabs replaces the whole list; clicks
        // are passed on to videoItemClicked with the tapped item.
        adapter = CustomAdapter(myContext, guideVideoListFinal, typeOfListToDisplay) { vParams, displayVideo ->
            videoItemClicked(vParams, displayVideo)
        }
        binding.includeGuideVideos.videoListRecycler.adapter = adapter
    }
}
