package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.model.Banner
import bajaj.customer.screens.model.VideoParams
import bajaj.customer.screens.utils.Utility
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import java.text.SimpleDateFormat
import java.util.Date
import models.DashboardRes

class HomeFragment : Fragment(), View.OnClickListener {

    private val coachMarksArrayList: ArrayList<CoachMarksData> = ArrayList()
    /**
     * Stays null until action 3 assigns it.
     */
    private var recommendedList: ArrayList<String>? = null
    private var sheetItemArrayList: ArrayList<String> = ArrayList()

    lateinit var myContext: Context

    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // Firebase is initialised on each call, before any action runs, and myContext must already
        // be assigned or the lateinit access throws.
        Firebase.initialize(myContext)
        // Every action casts the argument to DashboardRes before branching, so a null or a value
        // of another type throws here even for actions that never read it.
        val res = dataIfRequired as DashboardRes
        when (actionId) {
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
                // Coach marks are shown once with false and then with true, so both branches of
                // displayCoach run after all the marks above are set.
                displayCoach(false)
                displayCoach(true)
            }
            2 -> {

                // Each label is resolved from resources, so itemClicked receives the text for the
                // current locale.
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
            3 -> {
                loadData(res)
                navToServiceRequest()
                pasaLoader()
                loadVideoORGuidesForDashboard()
                // A fresh list is assigned before recommendedForYouListNew runs, so earlier
                // entries do not carry over into it.
                recommendedList = ArrayList()
                recommendedForYouListNew()
                // Requires policy_details_list to be non-null and non-empty. The same first policy
                // is passed in both the "SINGLE" and the "MORE" mode.
                policySelected(res.policy_details_list!![0], "SINGLE")
                policySelected(res.policy_details_list!![0], "MORE")
            }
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
            6 -> {
                // Needs the fragment's view to exist; before onCreateView or after onDestroyView,
                // view!! throws.
                onClick(view!!.findViewById<AppCompatTextView>(R.id.lifeInsuranceGuideTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.videosTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.payYourPremiumButtonTV))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.serviceRHButtonTV))
                onClick(view!!.findViewById<CardView>(R.id.morePoliciesCard))
                onClick(view!!.findViewById<AppCompatTextView>(R.id.insuranceProfileTV))
            }
            7 -> {
                // Calls pages 1 to 7 in ascending order, each with the same 2000 argument.
                doActionBasedOnPageCount(1, 2000)
                doActionBasedOnPageCount(2, 2000)
                doActionBasedOnPageCount(3, 2000)
                doActionBasedOnPageCount(4, 2000)
                doActionBasedOnPageCount(5, 2000)
                doActionBasedOnPageCount(6, 2000)
                doActionBasedOnPageCount(7, 2000)
            }
            8 -> {
                // The second argument is false for this video click.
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
        // Always returns an empty string, whatever the action. An actionId outside 1 to 8 matches
        // no branch and does nothing else after the cast and initialisation.
        return ""
    }

    /**
     * Returns -1 if the due date is before today, 1 if after, and 0 on the same day. Both sides
     * are parsed with the same day-level pattern, so the time of day never affects the result.
     */
    private fun getNextDueDate(nextDueDate: String): Int {
        return try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing.
            val sdf = SimpleDateFormat("dd/MM/yyyy")

            val date1: Date = sdf.parse(nextDueDate)
            // The string from Utility.getCurrentDate() must follow dd/MM/yyyy too, or this parse
            // fails and the method returns -1.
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
     * Unlike getNextDueDate, this and the parsers below do not catch ParseException, so malformed
     * input reaches the caller.
     */
    private fun nextDueDate(nextDueDate: String): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(nextDueDate)
        return date1
    }

    private fun currentDate(): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(Utility.getCurrentDate())
        return date1
    }

    private fun dateOfCommencement(dateOfCommencement: String): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse(dateOfCommencement)
        return date1
    }

    /**
     * Parses a fixed literal, so the result never depends on today's date.
     */
    private fun preDefineDate(): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date1: Date = sdf.parse("03/06/2023")
        return date1
    }

}
