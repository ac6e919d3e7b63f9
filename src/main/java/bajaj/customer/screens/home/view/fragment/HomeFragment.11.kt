package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.MyPoliciesDashboardAdapter
import bajaj.customer.screens.utils.OnSwipeTouchListener

/**
 * Home dashboard with a step-by-step coach-mark walkthrough driven by a swipe overlay and a skip
 * button.
 */
class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    lateinit var myContext: Context
    private lateinit var myPoliciesDashboardAdapter: MyPoliciesDashboardAdapter
    /**
     * Current coach-mark step: 1 to 5 are steps, and any other value reaching
     * doActionBasedOnPageCount ends the walkthrough.
     */
    private var pageCount = 0

    private fun setCoachMarks() {
        // Only a left swipe is handled here, and it advances one step.
        binding.viewOverlay.setOnTouchListener(object : OnSwipeTouchListener(myContext) {
            override fun onSwipeLeft() {
                displayCoach(true)
            }
        })
        val displayMetrics = getDisplayMetrics()
        val screenWidth = displayMetrics.widthPixels
        binding.btnSkip.setOnClickListener{
            // Skip is made uncheckable while a step changes; the delayed callbacks in steps 2 to 5
            // set it back to checkable once the next marks are shown.
            binding.btnSkip.isCheckable = false
            // Jumping to 10 means the increment in displayCoach makes it 11, which falls into the
            // else branch and ends the walkthrough at once.
            pageCount=10
            displayCoach(true)
        }
        setPoliciesCoachMarks(screenWidth)
    }

    private fun displayCoach(isNext: Boolean) {
        val screenWidth = getDisplayMetrics().widthPixels
        if (isNext) {
            pageCount++
        } else {
            // Going back stops at page 1, so pageCount never drops below 1 this way.
            if (pageCount <= 1) return
            pageCount--
        }
        doActionBasedOnPageCount(pageCount, screenWidth)
    }

    // Shows the coach-mark step for the given page; any page past the last step ends the walkthrough.
    private fun doActionBasedOnPageCount(pageCount: Int, screenWidth: Int) {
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
                    // Clears the Recommended card's image and title so they do not show behind the
                    // next step.
                    binding.includeRecommended.img.setImageResource(0)
                    binding.includeRecommended.tvTitle.text = ""
                    // Coach marks are placed after 500 ms, once the views hidden above have been
                    // applied.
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
                    doVideoClick()
                    // Posting lets the visibility changes above lay out before the scroll; the
                    // coach marks are then shown 500 ms later at the scrolled position.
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
                    // Step 5 restores the sections hidden in steps 2 to 4 before marking
                    // Recommended For You.
                    binding.includeInsuranceProfile.root.visibility = View.VISIBLE
                    binding.includeRecommended.root.visibility = View.VISIBLE
                    binding.headTextView.visibility = View.VISIBLE
                    binding.frmPoliciesListRecycler.visibility = View.VISIBLE
                    binding.cardRecommendedForYou.visibility = View.VISIBLE
                    binding.includeImpServices.root.visibility = View.VISIBLE
                    binding.dashboardPoliciesListRecycler.visibility = View.VISIBLE
                    // itemCount-1 scrolls the policies list to its last card.
                    binding.dashboardPoliciesListRecycler.scrollToPosition(myPoliciesDashboardAdapter.itemCount-1)
                    binding.scrollViewLayout.smoothScrollTo(0, 0)
                    Handler(Looper.getMainLooper()).postDelayed({
                        setRecommendedForYouCoachMarks(true)
                        binding.btnSkip.isCheckable = true
                    }, 500)
                }
                else -> {
                    // Ending the walkthrough restores the toolbar, removes the bottom blur and
                    // shows every dashboard section again.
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

}
