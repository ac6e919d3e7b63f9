package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.MyPoliciesDashboardAdapter
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import java.util.Date
import models.DashboardRes
import models.PolicyDetails

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    lateinit var myContext: Context
    private lateinit var myPoliciesDashboardAdapter: MyPoliciesDashboardAdapter
    private lateinit var recommendedList: ArrayList<String>
    private lateinit var policiesList: ArrayList<PolicyDetails>

    private lateinit var dashboardDataModel: DashboardRes

    private fun loadPoliciesList() {
        binding.dashboardPoliciesListRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        try {
            var items = ArrayList<PolicyDetails>()
            // The cast does not copy, so the sort below reorders the dashboard model's own list.
            // If it is not an ArrayList, the cast throws, the outer catch skips everything up to
            // the adapter, and the recycler gets no adapter.
            policiesList = dashboardDataModel.policy_details_list as ArrayList<PolicyDetails>
            // newest inception date first
            policiesList.sortWith { details, details1 ->
                val dateObj = Utility.getDateObj("${details.inception_date}")
                val dateObj1 = Utility.getDateObj("${details1.inception_date}")
                // Arguments are swapped to sort in descending order. An inception date that does
                // not parse fails the `!!` and sends control to the outer catch.
                dateObj1!!.compareTo(dateObj!!)
            }

            Log.d("policiesList size:", policiesList.size.toString())

            // 0..3 is inclusive, so a list of five gives the four newest. At four or fewer, items
            // is the same list object as policiesList.
            if (policiesList.size > 3) {
                for (i in 0..3) {
                    items.add(policiesList[i])
                }
            } else {
                items = policiesList
            }

            val tinyDB = TinyDB(myContext)

            var dateOfCommencement: Date? = null
            val activePoliciesList: ArrayList<PolicyDetails> = arrayListOf()

            // With no policies, none of the globals below change and nothing is written to TinyDB.
            if (policiesList.isNotEmpty()) {
                dateOfCommencement =
                    Utility.getDateObj(policiesList[0].dateOfCommencement!!)

                try {
                    val policyStatusList =
                        Utility.getActivePolicyStatus(myContext)
                    // A null policy_status fails the `!!` and ends the loop early. The inner catch
                    // keeps the policies already collected.
                    for (policyDetails in policiesList) {
                        if (policyStatusList.contains(
                                policyDetails.policy_status!!.lowercase()
                            )
                        ) {
                            // Keeps only the first policy per policy_ref, so a repeated ref
                            // appears once.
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

                // Initial pick. The loop below can replace it with the policy with the latest
                // commencement date, but only when activePoliciesList is empty.
                AppConstants.Constants.POLICY_FOR_APPLICATION =
                    if (activePoliciesList.isNotEmpty()) {
                        "${activePoliciesList[0].policy_ref}"
                    } else {
                        "${policiesList[0].policy_ref}"
                    }
                // An "N" flag in any case means the policy holder. A null or other flag means the
                // insured person.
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

                // For example, 5 policies with 0 opus give NGIN_ONLY, 5 give OPUS_ONLY, and 2 give
                // OPUS_CUSTOMER.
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
                val eiaActivatedPolicies =
                    policiesList.filter { it.ei_account_number.isNullOrBlank().not() }
                val allActivePolicies =
                    policiesList.filter { it.policy_status.equals("Active", true) }
                val eiaAllocatedNotActivatedPolicies = policiesList.filter {
                    it.ei_account_number.isNullOrBlank().not() && it.policy_status.equals(
                        "Active",
                        true
                    )
                }

                // Policies are sorted newest inception first, so this takes the newest one with an
                // account number. A null ir_name fails the `!!`.
                if (eiaActivatedPolicies.isNotEmpty()) {
                    AppConstants.Constants.EIA_ACCOUNT_NO =
                        eiaActivatedPolicies[0].ei_account_number!!
                    AppConstants.Constants.EIA_IR_NUM = eiaActivatedPolicies[0].ir_name!!
                } else {
                    AppConstants.Constants.EIA_ACCOUNT_NO = ""
                    AppConstants.Constants.EIA_IR_NUM = ""
                }

                // This is every Active policy that has an EI account number. It is a subset of
                // allActivePolicies, so equal sizes mean every Active policy has one. For example,
                // 3 Active with 3 accounts gives true, and 3 Active with 2 gives false.
                AppConstants.Constants.ALL_EIA_ACTIVATED_POLICIES =
                    if (eiaAllocatedNotActivatedPolicies.isNotEmpty() && allActivePolicies.isNotEmpty()) {
                        allActivePolicies.size == eiaAllocatedNotActivatedPolicies.size
                    } else {
                        false
                    }

                for (policyDetails in policiesList) {
                    policyDetails.frequency = policyDetails.frequency?.lowercase()

                    if (policyDetails.policy_status.equals("Active", true)) {
                        activatedPolicies.add(policyDetails)
                    }

                    val commencementDate =
                        Utility.getDateObj(policyDetails.dateOfCommencement!!)

                    // dateOfCommencement only moves forward, so it ends as the latest commencement
                    // date. A tie keeps the earlier policy in sorted order.
                    if (commencementDate != null && dateOfCommencement != null) {
                        if (commencementDate.after(dateOfCommencement)) {
                            dateOfCommencement = commencementDate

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

                tinyDB.setListOfObject(
                    resources.getString(R.string.active_policy_list),
                    activatedPolicies
                )
                tinyDB.setListOfObject(
                    resources.getString(R.string.extra_accounts_list),
                    dashboardDataModel.extraAccounts
                )
            }

            // Built only when the steps above did not throw. It shows items, which holds at most
            // four policies.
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
        downloadsList()

        try {
            // If recommendedList was never assigned, the access throws and is only logged.
            if (recommendedList.size > 0) {
                if ((myContext as MainActivity).pasaLoding) {
                    recommendedForYouListNew()
                }
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }
        // Must follow loadPoliciesList's global updates, because the request reads
        // POLICY_FOR_APPLICATION.
        getProfileDetailsResponse()
    }

    private fun getProfileDetailsResponse() {
        val profileDetailsReq =
            ProfileDetailsReq()
        profileDetailsReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = AppConstants.Constants.USER_ID
        profileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        // The activity is the lifecycle owner, so each call adds an observer that lives as long as
        // the activity.
        getLaViewModel().getProfileDetails(profileDetailsReq, myContext).observe(
            myContext as MainActivity
        ) {
            // Only a SUCCESS whose body has status_code "200" and status "Success", ignoring case,
            // goes on. A null body interpolates to "null" and stops here.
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
     * Combines dashboard profile fields with the PAN from the profile details response.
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

            getLaViewModel().getNewPoliciesListForMatchingCPID(
                matchingCPIDPoliciesReq,
                myContext
            )
                    .observe(
                        myContext as MainActivity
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

}
