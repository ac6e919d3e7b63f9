package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.appsettings.view.fragment.AppSettingsFragment
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import java.util.ArrayList
import models.PolicyDetails

/**
 * Home screen fragment. The coach-mark steps place each overlay relative to its target view and
 * then chain to the next overlay in a fixed order.
 */
class HomeFragment : Fragment(), View.OnClickListener {
    private lateinit var myContext: Context
    private lateinit var binding: FragmentHomeBinding

    private lateinit var policiesList: ArrayList<PolicyDetails>
    private fun displayFingerPrintAlert() {

        // Any exception thrown while building or showing the dialog is caught and ignored, so
        // nothing is shown in that case.
        try {

            val dialogUtility = DialogUtility()

            dialogUtility.showAlertDialogWithTwoControls(myContext, myContext.getString(R.string.confirmation),
                myContext.getString(R.string.enable_fingerprint_alert_message), myContext.getString(R.string.yes),
                myContext.getString(R.string.no), object : OnDialogOptionSelected {
                    override fun onYes() {
                        // The app-settings transition is recorded before navigating, and the
                        // settings fragment is added to the back stack.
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

    private fun getDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // On API 30 and later, the display comes from the context, and the !! throws if it is
        // null. Earlier versions cast the context to MainActivity. getRealMetrics includes system
        // bars, while getMetrics reports the app area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            myContext.display!!.getRealMetrics(displayMetrics)
        } else {
            (myContext as MainActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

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
        // A zero y offset hands off to setCoachMarks. Only a nonzero offset places this mark and
        // moves on to the recommended mark.
        if (parentPoint.y == 0) {
            setCoachMarks()
        } else {
            // For example, width 1080 and height 600 give x = parentPoint.x + 180 and y =
            // parentPoint.y + 300.
            binding.includePolicies.root.x = parentPoint.x + (width / 6).toFloat()
            binding.includePolicies.root.y = parentPoint.y + (height / 2).toFloat()
            binding.includePolicies.img.setImageResource(R.drawable.arrow_eight)
            binding.includePolicies.tvTitle.text = "Swipe Left for \nMore Policies"
            setRecommendedForYouCoachMarks()
        }
    }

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
            setRecommendedForYouCoachMarks()
        } else {
            binding.includeRecommended.root.x = parentPoint.x + width.toFloat()
            binding.includeRecommended.root.y = parentPoint.y + 16f
            binding.includeRecommended.img.setImageResource(R.drawable.arrow_four)
            binding.includeRecommended.tvTitle.text = "View All \nrecommendations here"
            // When isLast is true this step leads to the top-banner mark. With the default of
            // false it leads to the most-important-services mark.
            if (isLast == true) {
                setCoachMarksTopBanners()
            } else {
                setCoachMarksMostImpServices()
            }
        }
    }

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
            setCoachMarksTopBanners()
        } else {
            binding.includeTopBanners.root.x =
                (binding.frmPoliciesListRecycler.measuredWidth / 4).toFloat()
            // For example, a height of 400 gives parentPoint.y + 350, which is one eighth of the
            // height above the bottom edge.
            binding.includeTopBanners.root.y = parentPoint.y + (binding.frmPoliciesListRecycler.measuredHeight - binding.frmPoliciesListRecycler.measuredHeight / 8).toFloat()
            binding.includeTopBanners.img.setImageResource(R.drawable.arrow_twelve)
            binding.includeTopBanners.tvTitle.text = "Swipe to see\nMore Banners"
            // The more-policies mark appears only for four or more policies. policiesList must be
            // assigned before this point, or the lateinit access throws.
            if (policiesList.size > 3) {
                setCoachMarksPoliciesMore()
            }
        }
    }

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
            setCoachMarksPoliciesMore()
        } else {
            // width/2 + width/4 is three quarters of the screen width; 1080 gives 810.
            binding.includeMorePolicies.root.x =
                parentPoint.x + (width / 2 + width / 4).toFloat()
            // The mark's own measured height is subtracted so it sits above the list. Before
            // measurement that height is 0.
            binding.includeMorePolicies.root.y =
                parentPoint.y - binding.includeMorePolicies.root.measuredHeight.toFloat()
            binding.includeMorePolicies.img.setImageResource(R.drawable.arrow_fifteen)
            binding.includeMorePolicies.tvTitle.text = "Tap Here to\nSee All Policies"


        }
    }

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
            setCoachMarksMostImpServices()
        } else {
            binding.includeImpServices.root.x = parentPoint.x + 16f
            binding.includeImpServices.root.y = parentPoint.y.toFloat()
            binding.includeImpServices.img.setImageResource(R.drawable.arrow_five)
            binding.includeImpServices.tvTitle.text = "Most important \nServices"

            // The services mark is followed by the notifications mark.
            setCoachMarksNotifications()
        }
    }

}
