package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.LoginService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.insuranceProfile.view.fragment.InsuranceProfileFragment
import bajaj.customer.screens.listViewHomePage.view.fragment.ListViewHomePageFragment
import bajaj.customer.screens.myPolicies.view.fragment.MyPoliciesFragment
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.serviceRequestHistory.view.fragments.ServiceRequestHistoryHomeFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.DashboardRes
import models.RememberDetails
import pojo.WhatsAppReq

class HomeFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentHomeBinding
    lateinit var myContext: Context
    private lateinit var typeOfListToDisplay: String
    private lateinit var dashboardDataModel: DashboardRes
    private var chartData: ArrayList<RememberDetails>? = null

    private fun doLifeGuideClick() {
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_left_corners, null)
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_right_corner, null)
        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.WHITE)
        binding.includeGuideVideos.videosTV.setTextColor(Color.BLACK)

        // The type is set before loading so the loader reads the tab just selected.
        typeOfListToDisplay = resources.getString(R.string.guide)
        loadVideoORGuidesForDashboard()
    }

    private fun doVideoClick() {
        binding.includeGuideVideos.lifeInsuranceGuideTV.background =
            resources.getDrawable(R.drawable.button_with_border_with_left_corner, null)
        binding.includeGuideVideos.videosTV.background =
            resources.getDrawable(R.drawable.button_without_border_with_right_corners, null)
        binding.includeGuideVideos.lifeInsuranceGuideTV.setTextColor(Color.BLACK)
        binding.includeGuideVideos.videosTV.setTextColor(Color.WHITE)

        // This mirrors doLifeGuideClick with the two tab styles and colours swapped.
        typeOfListToDisplay = resources.getString(R.string.videos)
        loadVideoORGuidesForDashboard()
    }

    /**
     * Any exception here is only logged, including a null view or a dashboardDataModel that
     * loadData has not set yet.
     */
    override fun onClick(v: View?) {
        try {
            /**
             * update the dashboard call flag to n
             */
            var tinyDB = TinyDB(myContext)
            // The dashboard-call flag is set to n on every click, including the guide and video
            // tab toggles.
            tinyDB.putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.n)
            )
            when (v!!.id) {
                R.id.imgIcon1, R.id.cardView1 -> {
                    AppConstants.Constants.multiColumnScreenMode =
                        getString(R.string.pay_your_premium_revival)
                    NavUtil.navWithBackStack(
                        myContext,
                        PayURPremiumOrRevivalFragment(),
                        resources.getString(R.string.pay_your_premium)
                    )
                }
                R.id.imgIcon2, R.id.cardView2 -> {
                    NavUtil.navWithBackStack(
                        myContext,
                        ServiceRequestHistoryHomeFragment(),
                        resources.getString(R.string.service_request_history)
                    )
                }
                R.id.imgIcon3, R.id.cardView3 -> {
                    // With no profile entries the click does nothing.
                    if (!dashboardDataModel.insurance_profile_details.isNullOrEmpty()) {
                        // This fills a blank holder name with USER_NAME and sets
                        // total_life_coverage to "0" on the shared dashboardDataModel itself, so
                        // the change stays for later clicks. Only the first profile entry is used.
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
                R.id.constraintLayoutMyPolicies -> {
                    NavUtil.navWithBackStack(
                        myContext,
                        MyPoliciesFragment(),
                        resources.getString(R.string.my_policies)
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
        NavUtil.navWithBackStack(myContext,ListViewHomePageFragment(),backStackName)
    }

    /**
     * load the name and other details
     */
    private fun loadData(dashBoardServiceResponse: DashboardRes) {
        // This is outside the try, so a null profile or username ends loadData before anything
        // else is stored.
        AppConstants.Constants.USER_NAME = dashBoardServiceResponse.profile_details_list!!.username!!.trim()

        try{
            // POLICY_TYPE is assigned before IP_NAME. If ip_name is null, POLICY_TYPE is updated
            // but IP_NAME keeps its old value. An empty list leaves both unchanged.
            AppConstants.Constants.POLICY_TYPE = dashBoardServiceResponse.policy_details_list!![0].policy_type!!
            AppConstants.Constants.IP_NAME = dashBoardServiceResponse.policy_details_list!![0].ip_name!!
        }
        catch(ex:Exception){
            ex.printStackTrace()
        }
        // A blank or missing status leaves USER_RESIDENT_STATUS at whatever it held before. Any of
        // the three non-resident spellings maps to the same stored value.
        val resideintType = (if(!dashBoardServiceResponse.profile_details_list!!.current_resident_status.isNullOrBlank()) dashBoardServiceResponse.profile_details_list!!.current_resident_status!!.trim() else "")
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
        var stringToCaps = Utility.getCapsSentences(AppConstants.Constants.USER_NAME)
        var sentences =  stringToCaps!!.removePrefix(" ")
        var listIndex = sentences.split(" ")
        // A first word containing "Mr" anywhere, or exactly "Mrs", "Miss" or "Dr", counts as a
        // title. With more than two words the second word is shown, so "Dr A B" gives "A". With
        // two or fewer words the whole capitalised name stays, so "Dr A" is shown in full.
        if(listIndex[0].contains("Mr",ignoreCase = true) ||
            listIndex[0].equals("Mrs", ignoreCase = true) ||
            listIndex[0].equals("Miss", ignoreCase = true) ||
            listIndex[0].equals("Dr", ignoreCase = true)
        ){
                if(listIndex.size>2)
                    stringToCaps = listIndex[1]
        }
        else{
            // Without a title only the first word is shown, so "A B C" gives "A".
            stringToCaps = listIndex[0]
        }
        binding.headTextView.text = resources.getString(R.string.welcome) + " " + stringToCaps

        (myContext as MainActivity).setName()

        // dashboardDataModel is set only here, so card 3 clicks need a completed loadData.
        dashboardDataModel = dashBoardServiceResponse
        Utility.storeDashboardData(myContext,dashBoardServiceResponse)
        this.chartData = dashBoardServiceResponse.fund_risk_details as ArrayList<RememberDetails>
        // A missing value becomes the text "null" through toString().
        AppConstants.Constants.MOBILE_NO = dashBoardServiceResponse.profile_details_list?.mobile_no.toString()
        AppConstants.Constants.EMAIL_ID = dashBoardServiceResponse.profile_details_list?.email.toString()
        AppConstants.Constants.TODAY_SERVER_DATE = dashBoardServiceResponse.todaysDate.toString()

        // This only ever sets the flag to true, and nothing here resets it.
        if(dashBoardServiceResponse.dashboard_configuration?.preApprovalPolicyFlag.toString().equals(getString(R.string.y),ignoreCase = true)){
            AppConstants.Constants.SHOW_PASA_OPTION = true
        }
        loadPoliciesList()
        loadGraphsForDashboard(dashBoardServiceResponse.fund_risk_details, dashBoardServiceResponse.fund_performance)
        loadTopBannersForDashboard()

    }

    /**
     * API call to send the message in WhatsApp
     */
    private fun callWhatsAppService(whatsAppReq: WhatsAppReq) {
        // Returning before the progress indicator is shown means there is nothing to hide on this
        // path.
        if (!Utility.isInternetAvailable(myContext)) {//Internet is not available
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        var loginService = LoginService()
        (activity as MainActivity).showHideProgress(true)
        // This block hides the progress indicator only when the call throws. The fragment is
        // passed to the service along with the request.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loginService.sendWhatsAppRequest(
                        whatsAppReq,
                        this@HomeFragment
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
}
