package bajaj.customer.screens.home.view.fragment

import android.graphics.Point
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding

/**
 * Places coach-mark overlays next to home-screen targets. Each setter that reads a position places
 * its mark only when the target's y is non-zero, and some setters chain to the next.
 */
class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding

    private fun setCoachMarksNotifications() {
        val width = getDisplayMetrics().widthPixels.toFloat()
        // Puts the mark three quarters of the way across, less 40 px. For example, a width of 1080
        // gives 540 + 270 - 40 = 770.
        val horizontalPadding = width / 2 + width / 4 - 40
        binding.includeNotifications.root.x = horizontalPadding
        // Notifications and menu marks share this y, half of rlNotification's measured height, so
        // they sit level.
        binding.includeNotifications.root.y =
            (binding.rlNotification.root.measuredHeight / 2)
                .toFloat()
        binding.includeNotifications.img.setImageResource(R.drawable.arrow_one)
        binding.includeNotifications.tvTitle.text = "Click here to see\nyour notifications"
        setCoachMarksMenu()
    }

    private fun setCoachMarksMenu() {
        val width = getDisplayMetrics().widthPixels
        // Menu mark starts one sixteenth of the width in. For example, 1080 gives 67.5.
        binding.includeMenu.root.x = width.toFloat() / 16
        binding.includeMenu.root.y =
            (binding.rlNotification.root.measuredHeight / 2)
                .toFloat()
        binding.includeMenu.img.setImageResource(R.drawable.arrow_eleven)
        binding.includeMenu.tvTitle.text = "Click here to see\nmore menus"
    }

    private fun setCoachMarksServices() {
        var serviceHeight = binding.includeServices.tvServices.measuredWidth
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeServices.tvServices.parent,
            binding.includeServices.tvServices,
            servicePoint
        )
        // A y of 0 is treated as "not positioned yet", so nothing is placed for it.
        if (servicePoint.y != 0) {
            // Starts 16 px to the right of the label's measured width.
            binding.includeRecommended.root.x = servicePoint.x.toFloat() + serviceHeight + 16f
            // includeRecommended is also set by setCoachMarksCharts, so whichever runs last
            // decides its position and text.
            binding.includeRecommended.root.y = servicePoint.y.toFloat()
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All \nthe Services"
            setCoachMarksDownloads()
        } else {
            setCoachMarksServices()
        }
    }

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
            // Lifts the mark by its own measured height so it sits above the downloads label.
            binding.includeDownloads.root.y =
                (servicePoint.y - binding.includeDownloads.root.measuredHeight).toFloat()
            binding.includeDownloads.img.setImageResource(R.drawable.arrow_sixteen)
            binding.includeDownloads.tvTitle.text = "View All \nDownloads Here"
        } else {
            setCoachMarksDownloads()
        }
    }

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
            // The sum is computed in Int before conversion. For example, x = 10 and width 1080
            // give 10 + 270 = 280.
            binding.includeRecommended.root.x = (servicePoint.x + horizontalPadding / 4).toFloat()
            binding.includeRecommended.root.y = servicePoint.y + 8f
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All Fund \nPortfolio Here"
            setCoachMarksGuide()
        } else {
            setCoachMarksCharts()
        }
    }

    private fun setCoachMarksGuide() {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeGuideVideos.lifeInsuranceGuideTV.parent,
            binding.includeGuideVideos.lifeInsuranceGuideTV,
            servicePoint
        )
        if (servicePoint.y != 0) {
            // The label width is halved in Int, so an odd width drops the half pixel.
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
            // Raises the mark by extraVal plus 1.25 times its height. For example, a height of 200
            // and extraVal 0 give y - 250.
            binding.includeVideo.root.y =
                servicePoint.y - (extraVal + binding.includeVideo.root.measuredHeight + binding.includeVideo.root.measuredHeight / 4).toFloat()
            binding.includeVideo.img.setImageResource(R.drawable.arrow_fifteen)
            binding.includeVideo.tvTitle.text = "Tap here to\nsee all Useful Videos"
        } else {
            setCoachMarksVideos()
        }
    }

    private fun setCoachMarksVideoClick() {
        val servicePoint = Point()
        getDeepChildOffset(
            binding.scrollViewLayout,
            binding.includeGuideVideos.videoListRecycler.parent,
            binding.includeGuideVideos.videoListRecycler,
            servicePoint
        )
        if (servicePoint.y != 0) {
            // Shifts the mark right by a fifth of the width in Int. For example, 1080 gives 216.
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
}
