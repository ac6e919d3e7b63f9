/*
 * Shows the customer's policies in a vertical list, with the newest inception date first. The list
 * comes from the constructor or, if that is null or empty, from the policies stored in TinyDB.
 * onCreateView must run before onActivityCreated, because it sets binding and myContext, which the
 * later methods read. Tapping a policy opens MyPolicyDetailsFragment for that single policy on the
 * back stack, titled with the my_policies string. unitTestInitiation drives the same tap path with
 * stored data.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyPoliciesBinding
import bajaj.customer.screens.home.view.adapter.MyPoliciesAdapter
import bajaj.customer.screens.myPolicies.viewModel.MyPoliciesViewModel
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import models.PolicyDetails

/**
 * allPolicies is mutable because onActivityCreated may replace it with the stored list.
 */
class MyPoliciesFragment(var allPolicies :ArrayList<PolicyDetails>? = null) : Fragment() {

    private lateinit var binding: FragmentMyPoliciesBinding
    private lateinit var myContext: Context
    private lateinit var myPoliciesDashboardAdapter :MyPoliciesAdapter
    private lateinit var myPoliciesViewModel : MyPoliciesViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myPoliciesViewModel =
            ViewModelProvider(this).get(MyPoliciesViewModel::class.java)

        binding = FragmentMyPoliciesBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val allPoliciesListRecycler :RecyclerView =  view!!.findViewById(R.id.allPoliciesListRecycler)
        allPoliciesListRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)



        // This starts empty, so when neither source holds policies the adapter still gets an empty
        // list rather than null.
        var policyList = arrayListOf<PolicyDetails>()
        try{
            // The stored list is read only when no usable list was passed in. It replaces
            // allPolicies only if it has at least one entry.
            if(allPolicies.isNullOrEmpty() ){
                val tinyDB = TinyDB(myContext)
                val policiesFromTDB = tinyDB.getPolicyList()
                if(policiesFromTDB.isNotEmpty()){
                    allPolicies =  policiesFromTDB as ArrayList<models.PolicyDetails>
                }
            }
        }catch (e:Exception){
            // Any failure while reading TinyDB is only logged, and the screen carries on with
            // whatever allPolicies already held.
            Log.d("MyPolicies Fragment", "MyPolicies Fragment Exception")
        }

        val currentPolicies = allPolicies
        if(currentPolicies != null && currentPolicies.size>0){
            // This is the same list object as allPolicies, so the sort below also reorders the
            // fragment's own list in place.
            policyList = currentPolicies
        }
        // Newest inception date first
        policyList.sortWith{ p1Obj, p2Obj ->
            val policy1Date = "${p1Obj.inception_date}"
            val inceptionDate1 = Utility.getDateObj(policy1Date)
            val policy2Date = "${p2Obj.inception_date}"
            val inceptionDate2 = Utility.getDateObj(policy2Date)
            // The comparison is reversed (second against first), so a policy with a later
            // inception date comes before one with an earlier date.
            inceptionDate2!!.compareTo(inceptionDate1!!)
        }
        myPoliciesDashboardAdapter = MyPoliciesAdapter(myContext, policyList,""){ item, actionToDo ->
            policyItemClicked(item, actionToDo)
        }
        // The recycler is looked up again by id. It is the same view configured above.
        view!!.findViewById<RecyclerView>(R.id.allPoliciesListRecycler).adapter = myPoliciesDashboardAdapter


    }

    private fun policyItemClicked(policyDetails: PolicyDetails, actionToDo:String) {
        // MyPolicyDetailsFragment takes a list, so the tapped policy is wrapped in a one-element
        // list.
        val policyCliked = arrayListOf<PolicyDetails>()
        policyCliked.add(policyDetails)
        NavUtil.navWithBackStack(
            myContext,
            MyPolicyDetailsFragment(policyCliked),
            myContext.resources.getString(R.string.my_policies)
        )
    }

    /**
     * Firebase is initialized first, then stored policies are read from TinyDB. actionId 1
     * simulates tapping the first stored policy, which requires at least one to exist. Any other
     * id does nothing. The same empty string is returned in every case.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired :Any? = null): Any {
        Firebase.initialize(myContext)
        val tinyDB = TinyDB(myContext)
        val policyList = tinyDB.getPolicyList()
        when(actionId) {
            1 -> {
                policyItemClicked(policyList.get(0),"Test")
            }
        }
        return ""
    }
}
