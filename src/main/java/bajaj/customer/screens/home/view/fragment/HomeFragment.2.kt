package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.model.VideoParams
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.YouTubeCustomVideoPlayerFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import models.DashboardRes
import pojo.DashboardReq

class HomeFragment : Fragment(), View.OnClickListener {
    private var isDashboardLoaded = false
    private var isTopBannersLoaded = false
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var myContext: Context
    private var dashBoardServiceResponseCache: DashboardRes? = null
    private val gson = Gson()

    /////////////////////////////////////---DASHBOARD SERVICE IN FRAGMENT-----------------///////////////////////////////////

    private fun getDashboardDetails() {
        // When offline this returns before showing progress, so isDashboardLoaded stays unchanged.
        val isOnline: Boolean = Utility.isInternetAvailable(myContext)
        if (!isOnline) {
            val strNetworkError: String = myContext.resources.getString(R.string.label_network_error)
            Utility.toast(myContext, strNetworkError)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val viewModel: LAViewModel = laViewModel
        val req = DashboardReq(
            AppConstants.Constants.USER_ID,
            AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
            AppConstants.Constants.CUSTOMER_ID
        )

        // Observed with MainActivity as lifecycle owner, so the observer follows the activity's
        // lifecycle, not the fragment's.
        viewModel.getDashboardDetails(req, myContext).observe(
            myContext as MainActivity,
            { resource: Resource<Any?>? ->
                when (resource!!.status) {
                    Status.SUCCESS -> {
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
                                // Stored before the policy list is checked, so it is updated even
                                // when the user has no policies.
                                AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS =
                                    dashBoardServiceResponse.profile_details_list!!
                                        .current_resident_status!!
                                Log.d(
                                    "TAG",
                                    "getDashboardDetails: user current resident status " + AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS
                                )
                                val policyDetailsData =
                                    dashBoardServiceResponse.policy_details_list
                                // Null or empty policies only show the alert. The field cache,
                                // TinyDB and MainActivity.dashboardData keep whatever they held
                                // before.
                                if (policyDetailsData == null || policyDetailsData.isEmpty()) {
                                    DialogUtility().showFailureAlertDialog(
                                        myContext,
                                        myContext.getString(R.string.alert),
                                        myContext.getString(R.string.no_policy_records_found),
                                        myContext.getString(R.string.ok),
                                        NoPolicyOptionSelected(this)
                                    )
                                } else {
                                    // The response is kept in three places before loadData: this
                                    // field, TinyDB as Gson JSON under a string-resource key, and
                                    // MainActivity.dashboardData.
                                    dashBoardServiceResponseCache = dashBoardServiceResponse
                                    TinyDB(myContext).putString(
                                        getString(R.string.dashBoard_service_response), gson.toJson(
                                            dashBoardServiceResponse
                                        )
                                    )
                                    (myContext as MainActivity).dashboardData =
                                        dashBoardServiceResponse
                                    loadData(dashBoardServiceResponse)
                                    pasaLoader()
                                }
                            } else {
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
                        // Set on both SUCCESS and ERROR, and before dismissProgress, so the
                        // dashboard request counts as finished whether it worked or failed.
                        isDashboardLoaded = true
                        dismissProgress()
                    }

                    // LOADING shows the progress again, which may already be showing from the call
                    // above.
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        isDashboardLoaded = true
                        dismissProgress()
                    }

                }
            })
    }

    private fun videoItemClicked(vParams: VideoParams?, displayVideo: Boolean) {
        if (displayVideo) {
            // Assigned before show(), so the shared constant holds this video's link when the
            // player fragment is created.
            AppConstants.YoutubeLinks.YT_URL_PLAY = vParams!!.youTubeLink
            YouTubeCustomVideoPlayerFragment().show(
                childFragmentManager,
                "YouTubeCustomVideoPlayerFragment"
            )
        } else {
            // When displayVideo is false, the guide link opens in WebViewActivity under KEY_URL.
            val intent = Intent(activity as Context?, WebViewActivity::class.java)
            intent.putExtra(
                AppConstants.URLConstants.KEY_URL,
                vParams!!.lifeInsuranceGuideLink
            )
            startActivity(intent)
        }
    }

    private fun loadTopBannersForDashboard() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val defaultMap = HashMap<String, Any>()
            // With an empty defaults map, a key the server lacks reads as the library's static
            // default: "" from getString and 0.0 from getDouble.
            mFirebaseRemoteConfig.setDefaultsAsync(defaultMap)
            val task =
                mFirebaseRemoteConfig.fetchAndActivate()
            // Activity-scoped listener; Firebase removes it when MainActivity stops.
            task.addOnCompleteListener(myContext as MainActivity) { task ->
                if (task.isSuccessful) {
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
                    // Only a successful fetch sets this flag, and it is set before dismissProgress
                    // is called.
                    isTopBannersLoaded = true
                    dismissProgress()
                }
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }


}
