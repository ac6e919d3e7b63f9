package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailPhotoRes
import com.jetbrains.handson.mpp.mobile.models.ProfilePhotoAndPercentageReq
import kotlin.math.roundToInt
import models.DashboardRes
import models.PolicyDetails

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private var isDashboardLoaded: Boolean = false
    private var isTopBannersLoaded: Boolean = false
    internal lateinit var myContext: Context
    private var recommendedList = ArrayList<String>()
    private var policiesList = ArrayList<PolicyDetails>()
    private lateinit var dashboardDataModel: DashboardRes
    private val hmsCodesList = ArrayList<String>()
    fun dismissProgress() {
        try {
            // Runs its body only once both the dashboard and the top banners have loaded; an
            // earlier call leaves the progress indicator showing.
            if (isTopBannersLoaded && isDashboardLoaded) {
                val tinyDB = TinyDB(myContext)
                // Coach marks appear only while the stored flag is unset, so they are shown once
                // per install.
                if (!tinyDB.getBoolean(getString(R.string.COUCH_MARKS))) {
                    binding.groupCoachMarks.visibility = View.VISIBLE
                    (myContext as MainActivity).showHideToolBar(false)
                    binding.toolBarTemp.visibility = View.VISIBLE
                    binding.rlNotification.notificationsCount.text = "3"
                    // The flag is stored only after the 500 ms delay, once the coach marks have
                    // been set up.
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
            // Any failure here is only logged, so the progress indicator may stay visible.
            Log.d("HomeFragment", "HomeFragment Exception")
        }
    }

    private fun setCoachMarksBottomBanners() {
        val point = Point()
        val mainParent = binding.scrollViewLayout as ViewGroup
        val parent: ViewParent = binding.includeGuideVideos.videoListRecycler.parent
        val child: View = binding.includeGuideVideos.videoListRecycler
        getDeepChildOffset(mainParent, parent, child, point)
        if (point.y == 0) {
            setCoachMarksBottomBanners()
            return
        }

        val width = getDisplayMetrics().widthPixels
        // Places the banner two thirds across the screen, e.g. a width of 1080 puts it at x = 720.
        binding.includeBottomBanner.root.x = (2 * width / 3).toFloat()
        // Lifts the banner by the recycler's height and then drops it 20 px, e.g. 1500 - 400 + 20
        // = 1120.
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
        // Every ancestor up to mainParent must be a ViewGroup; mainParent has to be an ancestor of
        // child, or the walk climbs past the root.
        val parentGroup = parent as ViewGroup
        // Offsets add onto the Point passed in, so callers start from a fresh Point at (0, 0).
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        // Stops after adding the offset of the view that sits directly inside mainParent;
        // mainParent's own left and top are never added.
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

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
            // Requests PASA details for every policy reference on the dashboard; a null list or
            // reference throws here.
            val polCodeArray: ArrayList<String> = ArrayList()
            for (i in dashboardDataModel.policy_details_list!!) {
                polCodeArray.add(i.policy_ref!!)
            }
            (myContext as MainActivity).getPASADetails(polCodeArray)
        }

    }

    fun navToServiceRequest() {
        // The transition is recorded before the swap happens.
        AppConstants.Constants.homePageTransition = (resources.getString(R.string.service_request))
        swapFragment(resources.getString(R.string.service_request))
    }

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

        val laViewModel = getLaViewModel()

        laViewModel.getProfilePhotoAndPercentage(profilePhotoAndPercentageReq, myContext).observe(
            (myContext as MainActivity),
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val response: ProfileDetailPhotoRes = resource.data as ProfileDetailPhotoRes
                        // Both the status code and the status text must match, ignoring case;
                        // anything else clears the stored photo and score.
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
                                // Stores the score rounded to a whole number, e.g. "87.6" becomes
                                // "88".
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
                    // A failed request resets the photo to empty and completion to "0", just like
                    // an unsuccessful response.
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
        val newPolicyDetails: List<PolicyDetails>
        var validateForHMS = false

        // With no HMS codes, stored policies are never read and the result is false.
        if (hmsCodesList.isNotEmpty()) {
            val tinyDB = TinyDB(myContext)
            newPolicyDetails = tinyDB.policyList
            if (newPolicyDetails.isNotEmpty()) {
                for (j in newPolicyDetails) {
                    // A code passes when it matches the product id or the cover-code check, the
                    // policy is Active, it is fully paid or its next due date has not passed, and
                    // a product "321" policy began on or after the predefined date. Apart from all
                    // that, a matching HMS rider on the policy alone is enough.
                    val tempList: List<String> =
                        hmsCodesList.filter {
                            ((it.equals(j.product_id, ignoreCase = true)
                                    || Utility.isHMSEligibleCoverCode(
                                myContext, policiesList
                            ))
                                    && j.policy_status.equals("Active", ignoreCase = true)
                                    //here is the validation lapsed -> unpaid_fully
                                    && (j.next_due_date.equals("Fully Paid")
                                    || nextDueDate(j.next_due_date!!)!! >= currentDate())
                                    && (j.product_id != "321"
                                    || dateOfCommencement(j.dateOfCommencement)!! >= preDefineDate()))
                                    //validate child policy is allowed or not
                                    || validateHMSRiderCode(
                                j.rider_array_for_ngin!! as ArrayList<String>
                            )
                        }
                    // The first policy with any passing code decides; later policies are not
                    // checked.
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
        val tinyDB = TinyDB(myContext)
        val newPolicyDetails = tinyDB.policyList
        // Checks policiesList for emptiness but loops over the stored list.
        if (policiesList.isNotEmpty()) {
            for (j in newPolicyDetails) {
                // These shared flags are overwritten for each policy visited, so afterwards they
                // hold the first eligible policy's values, or the last policy's when none
                // qualifies.
                AppConstants.Constants.SUBMIT_COE_FLAG = j.policyEligibleForCOEFlag!!
                AppConstants.Constants.ASSIGNEE_FLAG = j.assignee_flag!!
                if (j.policyEligibleForCOEFlag.equals("Y", ignoreCase = true) &&
                    j.assignee_flag.equals("N", ignoreCase = true))
                    return true
            }
        }
        return false
    }

    private fun validateHMSRiderCode(riderArrayForNgin: ArrayList<String>): Boolean {
        var validatedCode = false
        try {
            val hmsRidersCode = Utility.getHMSRidersCode(myContext)
            if (riderArrayForNgin.isNotEmpty()) {
                // True when any rider code on the policy is one of the HMS rider codes; an empty
                // list or any exception gives false.
                validatedCode = riderArrayForNgin.any {
                    hmsRidersCode.contains(it)
                }
            }
        } catch (e: Exception) {
        }
        return validatedCode
    }


}
