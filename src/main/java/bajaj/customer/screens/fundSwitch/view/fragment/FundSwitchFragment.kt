package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api_calls.LovService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.CommonGenericRes
import models.FundDetailRes
import models.MulLovObj
import models.PolicyDetails

class FundSwitchFragment(private val policySelectedFromOtherScreen: PolicyDetails? = null) : Fragment(),
    View.OnClickListener, BackDataLossHandler {

    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context
    private val laViewModel by viewModels<LAViewModel>()
    private var currentPolicy: PolicyDetails? = null
    var policyDropdownValues = arrayListOf<String>()
    private var allPolicies = arrayListOf<PolicyDetails>()
    private val gson = Gson()
    private var selectedPolicy: PolicyDetails? = null
    private var amountCalFlagSwOut = ""
    private var amountCalFlagSwIn = ""
    var fundTypeList = arrayListOf<String>()
    var fundTypeAllData = arrayListOf<MulLovObj>()
    var switchInList = arrayListOf<String>()
    var switchInAllData = arrayListOf<MulLovObj>()
    var switchOutList = arrayListOf<String>()
    var switchOutAllData = arrayListOf<MulLovObj>()

    var feesGSTRes = FeesGSTRes()
    private var riderDetailsResponse = RiderDetailsResponse()
    private var riderDetailsList: MutableList<RiderDetails>? = null
    private var commonGenericRes = CommonGenericRes()

    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private var transferFundsListAdapter: TransferFundsListAdapter? = null

    private var grossSwitchOutAmountError: Boolean = false
    private var grossSwitchInAmountError: Boolean = false
    private var displayFundTypeDropdown: Boolean = false
    var fundDetailBackupStr: String? = null
    var fundDetailRes: FundDetailRes? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept for later use, since onActivityCreated and getLovList read this context after
        // onCreateView.
        myContext = requireContext()
        binding = FragmentFundSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.buttonSubmit.setOnClickListener(this)
        binding.tvSwitchOutFundsNote.text = getString(R.string.switch_out_cal_note)
        binding.tvSwitchInFundsNote.text = getString(R.string.switch_in_cal_note)
        binding.swipeMessage.text = getString(R.string.swipe_for_more_details)
        displayConfig(1)


        // Safe to dereference here because onCreateView always returns binding.root.
        view!!.findViewById<AppCompatImageView>(R.id.viewPolicyIcon)
            .setOnClickListener(this)
        try {
            currentPolicy = policySelectedFromOtherScreen
        } catch (e: Exception) {
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }

        riderDetailsList = arrayListOf()
        // Policies are picked by two routes: the status names below, matched ignoring case, and
        // the statuses from Utility.getActivePolicyStatus, matched against the lower-cased status.
        // The results are merged.
        val policyListFromCache = TinyDB(myContext).getPolicyList()
        // This local shadows the field and is copied to it only when non-empty, so with no
        // matching policies the field keeps its previous list.
        var allPolicies = ArrayList<PolicyDetails>()
        if (!policyListFromCache.isNullOrEmpty()) {
            allPolicies = policyListFromCache.filter {
                it.policy_status.equals(myContext.getString(R.string.active), true)
                        || it.policy_status.equals(myContext.getString(R.string.reduced_paid_up), true)
                        || it.policy_status.equals(myContext.getString(R.string.reduced_paid_up_), true)
                        || it.policy_status.equals(myContext.getString(R.string.maturity_settlement), true)
                        || it.policy_status.equals(myContext.getString(R.string.ri), true)
                        || it.policy_status.equals(myContext.getString(R.string.paid_up), true)
                        || it.policy_status.equals(myContext.getString(R.string.issued), true)
            } as ArrayList<PolicyDetails>
        }

        val tempPolicyList: java.util.ArrayList<PolicyDetails> = ArrayList()
        try {
            val activePolicyStatus = Utility.getActivePolicyStatus(myContext)
            for (policyDetails in policyListFromCache) {
                // A policy with a null status throws here; the catch below then ends the loop, so
                // only the policies collected before it are merged.
                if (activePolicyStatus.contains(policyDetails.policy_status!!.toLowerCase())) {
                    // Keeps the first cached policy for each policy_ref. The match is
                    // case-sensitive, so refs that differ only in case are both kept.
                    val tempList: List<PolicyDetails> = tempPolicyList.filter {
                        (it.policy_ref.equals(policyDetails.policy_ref, false))
                    }
                    if (tempList.isEmpty()) {
                        tempPolicyList.add(policyDetails)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (tempPolicyList.isNotEmpty()) {
            for (policyDetails in tempPolicyList) {
                // Both lists come from the same cache, so this check stops a policy picked by both
                // the status filter and the active-status list from being added twice.
                if (!allPolicies.contains(policyDetails)) {
                    allPolicies.add(policyDetails)
                }
            }
        }


        if (allPolicies.isNotEmpty()) {
            this.allPolicies = allPolicies
            if (this.allPolicies.size > 0) {
                // Only unit-linked policies can switch funds
                for (i in this.allPolicies) {
                    if (i.product_type.equals("UL", true) ||
                        i.product_type.equals("ULIP", true)
                    ) {
                        // A unit-linked policy without a policy_ref throws here; this loop has no
                        // catch.
                        policyDropdownValues.add(i.policy_ref!!)
                    }
                }
            }
        }

        // The policy spinner is set only when at least one unit-linked policy was found.
        if (policyDropdownValues.size >= 1) {
            setSpinnerVal()
        }

        getLovList()
    }

    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // fetchLovData runs off the main thread; anything it throws comes back to the Main
                // coroutine, where the progress indicator is hidden.
                withContext(Dispatchers.IO) {
                    fetchLovData(lovService, this@FundSwitchFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

}
