package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.view.adapters.DcListDetailsPagerAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.BankDetailsDashboard

class DCActivationFragment : Fragment(), View.OnClickListener, BackDataLossHandler,
    DocCommunicatorDummy {

    private lateinit var binding: FragmentDcActivationBinding

    var bankDetailsList: ArrayList<BankDetailsDashboard> = ArrayList()
    private var dcListDetails: ArrayList<BankDetailsDashboard> = ArrayList()

    private var isOpusFlow: Boolean = false
    private var isProfileDone: Boolean = false
    private lateinit var myFragInstance: DCActivationFragment

    lateinit var myContext:Context

    private fun loadBankDetailsForPage(bankDetails: ArrayList<BankDetailsDashboard>) {
        binding.tvCurrentDirectCreditDetails.visibility = View.VISIBLE
        binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
            activity!!,
            bankDetails,
            "Select",
            this,
            isOpusFlow
        ) { dashboard, actionToDo ->
            bankItemClicked(dashboard, actionToDo)

        }

        // Passing true makes the tabs follow later changes to the pager adapter.
        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        // endFakeDrag throws when no fake drag is in progress, so it is guarded by isFakeDragging.
        if (binding.viewPagerForChartGraphs.isFakeDragging) binding.viewPagerForChartGraphs.endFakeDrag()
        dcListDetails.addAll(bankDetails)

        loadHorizontalTable("Add", false)
        // The policy label and horizontal table stay hidden on the page that lists direct credit
        // details.
        binding.tvPoliciesLabel.visibility = View.GONE
        binding.hzTable.visibility = View.GONE

    }

    private fun loadBankDetailsForPolicy(bankDetails: ArrayList<BankDetailsDashboard>) {
        binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
            activity!!,
            bankDetails,
            "activate-DeActivate",
            myFragInstance,
            isOpusFlow
        ) { dashboard, actionToDo ->
            bankItemClicked(dashboard, actionToDo)

        }

        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        if (binding.viewPagerForChartGraphs.isFakeDragging) binding.viewPagerForChartGraphs.endFakeDrag()

    }

    private fun getProfileDetails() {

        // The network check runs only while the fragment is attached; a detached fragment skips it
        // and goes straight on to the request.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }

        (myContext as MainActivity).showHideProgress(true)
        val profileDetailsReq = ProfileDetailsReq()
        profileDetailsReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = AppConstants.Constants.USER_ID
        profileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        // Starts on the main thread and moves only the fetch to IO, so a thrown fetch error is
        // caught back on the main thread, where hideProgress can touch the views.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfileDetails(this@DCActivationFragment, profileDetailsReq)
                }

            } catch (e: Exception) {
                // On failure, finish the profile step here since no response will arrive
                isProfileDone = true

                hideProgress()
            }
        }

    }

    fun profileAPISuccess(profileDetailsRes: ProfileDetailsRes?) {

        try {
            // A null response, or a null status_msg in either failure branch, throws here and ends
            // in the catch below, so getFirebaseDetails, isProfileDone and hideProgress are
            // skipped.
            if ("200".equals(
                    profileDetailsRes!!.status_code.toString(),
                    ignoreCase = true
                )
            ) {
                if ("Success".equals(
                        profileDetailsRes.status.toString(),
                        ignoreCase = true
                    )
                ) {
                    val bankDetails = profileDetailsRes.current_direct_credit_details_list
                    // An empty or missing list shows the spinner state (true) and leaves the pager
                    // alone; a non-empty list hides it and rebuilds the pager.
                    if (!bankDetails.isNullOrEmpty()) {
                        // Clearing first keeps a repeated successful response from adding the same
                        // accounts twice.
                        bankDetailsList.clear()
                        for (bankDetail in bankDetails as ArrayList<BankDetails>) {
                            val dashboard = BankDetailsDashboard()
                            dashboard.branch_name = bankDetail.branch_name
                            dashboard.bank_name = bankDetail.bank_name
                            dashboard.bank_micr = bankDetail.micr_code
                            dashboard.bank_ifsc = bankDetail.ifsc_code
                            dashboard.bank_city = bankDetail.bank_city
                            dashboard.account_type = bankDetail.account_type
                            dashboard.account_status = bankDetail.dc_status
                            dashboard.account_no = bankDetail.account_number
                            dashboard.account_holder_name = bankDetail.account_holder_name
                            bankDetailsList.add(dashboard)
                        }
                        setSpinner(false)
                        loadBankDetailsForPage(bankDetailsList)
                    } else {
                        setSpinner(true)
                    }
                } else {
                    Utility.validateServiceFailure(
                        myContext,
                        profileDetailsRes.status_code.toString(),
                        profileDetailsRes.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    myContext,
                    profileDetailsRes.status_code.toString(),
                    profileDetailsRes.status_msg!!
                )
            }
            // Runs after success, service failure and service error alike, so the progress
            // indicator is hidden in every non-throwing case.
            getFirebaseDetails()
            isProfileDone = true
            hideProgress()
        } catch (e: java.lang.Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }

    }


}
