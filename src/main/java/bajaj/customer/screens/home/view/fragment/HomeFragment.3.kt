package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.CustomAdapter
import bajaj.customer.screens.home.view.adapter.DashboardBannersPagerAdapter
import bajaj.customer.screens.model.Banner
import bajaj.customer.screens.model.VideoParams
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import models.ColorCodesRes
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var topBannerList: ArrayList<Banner>
    private lateinit var bottomBannerList: ArrayList<Banner>
    private var videosList: ArrayList<VideoParams>? = null
    private var guideList: ArrayList<VideoParams>? = null
    private lateinit var adapter: CustomAdapter
    lateinit var myContext: Context
    private var recommendedList = ArrayList<String>()

    private val redColorCodes = arrayListOf<Int>()
    private val blueColorCodes = arrayListOf<Int>()
    private val gson = Gson()

    /**
     * Any missing key, malformed JSON array or unparsable colour throws inside the try below. The
     * rest of the load is then skipped, including adapter and timer setup, and only a debug log is
     * written.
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

        try {
            // All five inputs are parsed before any list is replaced. If one is malformed, the
            // lists from an earlier load are kept.
            val topArray = JSONArray(topBannersResponse)
            val bottomArray = JSONArray(bottomBannersResponse)
            val videoArray = JSONArray(videosResponse)
            val lifeInsuranceArray = JSONArray(lifeInsuranceGuideResponse)
            val recommendedArray = JSONArray(recommendedResponse)

            // Fresh lists on every call keep a repeated load from duplicating entries.
            topBannerList = ArrayList()
            bottomBannerList = ArrayList()
            videosList = ArrayList()
            guideList = ArrayList()

            for (i in 0 until topArray.length()) {
                val itemX = topArray.getJSONObject(i)
                topBannerList.add(
                    Banner(
                        itemX.getString("img"),
                        itemX.getString("url")
                    )
                )
            }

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

            for (i in 0 until bottomArray.length()) {
                val itemX = bottomArray.getJSONObject(i)
                bottomBannerList.add(
                    Banner(
                        itemX.getString("img"),
                        itemX.getString("url")
                    )
                )
            }

            // Cleared so the stored JSON holds only the latest recommendations.
            recommendedList.clear()
            for (i in 0 until recommendedArray.length()) {
                val itemX = recommendedArray.getString(i)
                recommendedList.add(itemX)
            }

            // Stored as a Gson JSON array of strings, for example ["a","b"].
            tDBNGIN.putString(
                myContext.getString(R.string.recommended),
                gson.toJson(recommendedList)
            )

            for (i in 0 until videoArray.length()) {
                val itemX = videoArray.getJSONObject(i)
                videosList!!.add(
                    VideoParams(
                        itemX.getString("redirectionUrl"), "", itemX.getString("desc"), "",
                        itemX.getString("thumbnail"), ""
                    )
                )
            }
            for (i in 0 until lifeInsuranceArray.length()) {
                val itemX = lifeInsuranceArray.getJSONObject(i)
                // The guide fields sit in different constructor slots from the videos. Here desc
                // is second, the URL fourth and the thumbnail sixth, while videos use first, third
                // and fifth.
                guideList!!.add(
                    VideoParams(
                        "", itemX.getString("desc"), "", itemX.getString("redirectionUrl"),
                        "", itemX.getString("thumbnail")
                    )
                )
            }

            val colorCodes: JSONObject = JSONObject(colors)

            //RED Codes
            val redArray = colorCodes.getJSONArray("brownColorCodeShade")
            for (i in 0 until redArray.length()) {
                val colorCode =
                    redArray.getJSONObject(i).getString("ColorCode")

                val modelRedCodes = ColorCodesRes(colorCode)
                // Color.parseColor throws IllegalArgumentException on an unknown code, which ends
                // the whole load.
                redColorCodes.add(Color.parseColor(modelRedCodes.colorCode))
            }
            Log.d("redColorCodes", "$redColorCodes")

            //BLUE Codes
            val blueArray = colorCodes.getJSONArray("blueColorCodeShade")
            for (i in 0 until blueArray.length()) {
                val colorCode =
                    blueArray.getJSONObject(i).getString("ColorCode")

                val modelBlueCodes = ColorCodesRes(colorCode)
                blueColorCodes.add(Color.parseColor(modelBlueCodes.colorCode))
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
            binding.viewPagerForTopBanner.adapter = adapter

            var currentPage = 0
            // The count is one more than the banner count, so the index wraps when it reaches the
            // banner count. With 3 banners, pages run 0, 1, 2, 0, and so on.
            val numberOfPages = topBannerList.size + 1
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                if (currentPage == numberOfPages - 1) {
                    currentPage = 0
                }
                binding.viewPagerForTopBanner.setCurrentItem(currentPage++, true)
            }
            val timer = Timer()
            // The TimerTask runs on a background thread. It posts to the main-looper handler
            // because the ViewPager may only be changed on the main thread. The first move comes
            // after 800 ms, then every 5000 ms.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }, 800, 5000)

            val tabLayout: TabLayout = binding.tabBannersLayout
            // Passing true lets the tab dots refresh when the adapter's data changes.
            tabLayout.setupWithViewPager(binding.viewPagerForTopBanner, true)

            // This relies on bottomBannerList having been filled above.
            loadBottomBannersForDashboard()
            loadVideoORGuidesForDashboard()

        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    //Bottom Banners
    private fun loadBottomBannersForDashboard() {

        val bottomAdapter = DashboardBannersPagerAdapter(
            myContext,
            bottomBannerList
        ) { itemPositionUrlData: Banner ->
            bBannerItemClicked(
                itemPositionUrlData
            )
        }
        binding.viewPagerForBottomBanner.adapter = bottomAdapter

        var currentPage = 0
        // Same wrap rule as the top carousel: the index cycles through 0 to size - 1.
        val numberOfPages = bottomBannerList.size + 1
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            if (currentPage == numberOfPages - 1) {
                currentPage = 0
            }
            binding.viewPagerForBottomBanner.setCurrentItem(currentPage++, true)
        }
        val timer1 = Timer()
        timer1.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 800, 5000)

        val tabLayoutBottomBanners: TabLayout = binding.tabBottomBannersLayout
        tabLayoutBottomBanners.setupWithViewPager(binding.viewPagerForBottomBanner, true)

    }

    //Banner Item Click Listener
    private fun bBannerItemClicked(itemPositionUrlData: Banner) {
        Log.d("itemPositionUrl", "$itemPositionUrlData")
        // A blank URL or the marker "NA" means the banner is not clickable, so no web view is
        // opened.
        if (itemPositionUrlData.url.isNotBlank() && itemPositionUrlData.url != "NA") {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(AppConstants.URLConstants.KEY_URL, itemPositionUrlData.url)
            startActivity(intent)
        }
    }

}
