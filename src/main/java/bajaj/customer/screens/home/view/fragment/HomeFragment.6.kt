package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.MyPoliciesDashboardAdapter
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes
import com.jetbrains.handson.mpp.mobile.models.MatchingPolicyDetails
import models.PolicyDetails

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    lateinit var myContext: Context
    private lateinit var myPoliciesDashboardAdapter: MyPoliciesDashboardAdapter
    private lateinit var policiesList: ArrayList<PolicyDetails>

    // Shows the CP ID policies that are not already in policiesList
    private fun loadCPIdMergerPoliciesList(res: MatchingCPIDPoliciesRes) {
        binding.cpIdMergerPoliciesListRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Hidden up front so the heading shows only when at least one policy gets listed, and
        // stays hidden if anything below throws.
        binding.tvCPIDMerger.visibility = View.GONE
        try {
            var cpidPoliciesList = ArrayList<MatchingPolicyDetails>()
            var CPIDMatchedPolicies = ArrayList<MatchingPolicyDetails>()
            val exactCPIDPoliciesList = ArrayList<PolicyDetails>()
            // A null policy_details, or a list that is not an ArrayList, throws and is caught
            // below.
            cpidPoliciesList = res.policy_details!! as ArrayList<MatchingPolicyDetails>
            if (cpidPoliciesList.isNotEmpty()) {
                for (mP in cpidPoliciesList) {
                    var policyFound = false
                    if (policiesList.isNotEmpty()) {
                        val policiesListMatched = policiesList.filter {
                            // A null policy_ref throws here, and the catch then skips the whole
                            // list. Matching ignores case, so "ab1" matches "AB1".
                            it.policy_ref!!.equals(
                                mP.policy_no,
                                ignoreCase = true
                            )
                        }
                        // A CP ID policy is kept only when no own policy shares its number.
                        if (policiesListMatched.isEmpty()) {
                            policyFound = true
                        }

                    } else {
                        // No own policies yet: every CP ID policy is shown
                        CPIDMatchedPolicies = cpidPoliciesList
                    }
                    // When policiesList is empty, policyFound stays false, so nothing is added.
                    // CPIDMatchedPolicies is then the same list object as cpidPoliciesList.
                    if (policyFound) {
                        CPIDMatchedPolicies.add(mP)
                    }
                }
                if (CPIDMatchedPolicies.isNotEmpty()) {
                    for (cp in CPIDMatchedPolicies) {
                        exactCPIDPoliciesList.add(
                            PolicyDetails(
                                policy_no = cp.policy_no,
                                status = cp.status,
                                frequency = cp.frequency,
                                inception_date = cp.inception_date,
                                premium_amount = cp.premium_amount,
                                product_id = cp.product_id,
                                product_name = cp.product_name,
                                sum_assured = cp.sum_assured,
                                cp_id = cp.cp_id,
                                notify_msg = cp.notify_msg
                            )
                        )
                    }
                }
            }
            // With nothing to show, the recycler keeps whatever adapter it had before.
            if (exactCPIDPoliciesList.isNotEmpty()) {
                binding.tvCPIDMerger.visibility = View.VISIBLE
                myPoliciesDashboardAdapter =
                    MyPoliciesDashboardAdapter(myContext, exactCPIDPoliciesList, "CP_ID") { pod, myAction ->
                        policySelected(pod, myAction)
                    }
                binding.cpIdMergerPoliciesListRecycler.adapter = myPoliciesDashboardAdapter
                myPoliciesDashboardAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("HomeFragment", "HomeFragment Exception")
        }


    }

}
