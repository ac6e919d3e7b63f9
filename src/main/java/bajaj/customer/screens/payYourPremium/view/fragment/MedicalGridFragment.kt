/*
 * Shows a medical-grid screen built from the MedicalGridDetails passed to the constructor: a list
 * of policies and a list of tests, each in its own vertical RecyclerView. onCreateView inflates
 * the binding and captures the context, and onActivityCreated runs afterwards to fill the lists
 * and wire the book-appointment button, so both load methods depend on those two lateinit fields
 * already being set. Pressing the button pushes a PaySuccessOrFailureFragment through NavUtil.
 * When the framework recreates the fragment it uses the no-argument constructor, so the details
 * fall back to an empty MedicalGridDetails.
 */
package bajaj.customer.screens.payYourPremium.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMedicalGridBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.payYourPremium.models.MedicalGridDetails
import bajaj.customer.screens.payYourPremium.view.adapters.MedicalGridDetailsAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.MedicalGridPoliciesAdapter
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import models.PolicyDetails

class MedicalGridFragment(medicalGridDetails: MedicalGridDetails) : Fragment(),View.OnClickListener {
    /**
     * Required for framework re-instantiation; both lists in the default details are expected to
     * be empty, so nothing gets loaded.
     */
    constructor() : this(MedicalGridDetails())

    private val medicalGridDetails:MedicalGridDetails = medicalGridDetails
    private lateinit var binding: FragmentMedicalGridBinding
    private lateinit var myContext: Context
    private lateinit var medicalGridDetailsAdapter : MedicalGridDetailsAdapter
    private lateinit var medicalGridPoliciesAdapter : MedicalGridPoliciesAdapter
    /**
     * getSummaryListParams returns this same instance, so changes a caller makes to it are visible
     * here.
     */
    private val summaryListParams =  ArrayList<SummaryListParams>()
    /**
     * Only an info value of exactly "CheckBox" enables the proceed button; any other value is only
     * logged.
     */
    private fun itemClicked(item:String,info:String){
        Log.d("item:",item)
        if(info == "CheckBox"){
            applyCheckboxClick()

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
         binding = FragmentMedicalGridBinding.inflate(inflater, container, false)
         myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppConstants.Constants.setFragmentOnTransition("MedicalGridFragment")

        val policiesDetails = medicalGridDetails.policyDetails

        // A null or empty list skips loading, so the recycler gets no adapter and
        // medicalGridPoliciesAdapter stays uninitialised.
        if (!policiesDetails.isNullOrEmpty()) {
            loadPolicyDetails(policiesDetails)
        }
        val myTestListDetails = medicalGridDetails.medicalGridDocs

        if (!myTestListDetails.isNullOrEmpty()) {
            loadMedicalGridDetails(myTestListDetails)
        }

        binding.btnBookAppointment.setOnClickListener(this)

        // These sections are shown whether or not either list was loaded, and the note is always
        // hidden.
        binding.gridMainLL.visibility = View.VISIBLE
        binding.headLabelTV.visibility = View.VISIBLE
        binding.policyListLL.visibility = View.VISIBLE
        binding.tvMedicalGridNote.visibility = View.GONE
        binding.btnBookAppointment.visibility = View.VISIBLE

    }

    private fun loadPolicyDetails(policyDetails: ArrayList<PolicyDetails>) {
        // Any exception while building the list is logged, and the screen stays up with an empty
        // policy list.
        try {
            binding.policyDetailsRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Row selections from the adapter are routed to policyItemClicked through this lambda.
            medicalGridPoliciesAdapter = MedicalGridPoliciesAdapter(myContext,policyDetails){
                    selectedItem -> policyItemClicked(selectedItem)
            }
            binding.policyDetailsRecycler.adapter = medicalGridPoliciesAdapter
        } catch (e: Exception) {
            Log.e("MedicalGridFragment", "Failed to load policy details", e)
        }
    }

    private fun loadMedicalGridDetails(medicalGridDocs: ArrayList<SummaryListParams>) {

        try {
            // A new list is built, so the caller's medicalGridDocs is not modified by the header
            // insertion.
            val myTestListDetails = ArrayList<SummaryListParams>()
            // The header goes first, so two tests give three rows, with row 0 reading "Test Name"
            // / "Test Type".
            myTestListDetails.add(SummaryListParams("Test Name","Test Type"))
            myTestListDetails.addAll(medicalGridDocs)

            binding.gridDetailsRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            medicalGridDetailsAdapter = MedicalGridDetailsAdapter(myContext, myTestListDetails)
            binding.gridDetailsRecycler.adapter = medicalGridDetailsAdapter
        } catch (e: Exception) {
            Log.e("MedicalGridFragment", "Failed to load medical grid details", e)
        }
    }

    private fun policyItemClicked(item: PolicyDetails){
    }

    fun getSummaryListParams(): ArrayList<SummaryListParams> {
        return summaryListParams
    }

    override fun onClick(v: View?) {
        // A null view or any id other than the book button matches no branch and does nothing.
        when (v?.id) {
            R.id.btnBookAppointment -> {
                //sending in the backStack
                val payYourPremiumFragment= PaySuccessOrFailureFragment()
                NavUtil.navWithBackStack(myContext, payYourPremiumFragment,  resources.getString(R.string.pay_your_premium))
            }
        }
    }

    private fun applyCheckboxClick() {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // between onCreateView and view destruction.
        val buttonProceedToPay= requireView().findViewById<AppCompatButton>(R.id.buttonProceedToPay)
        Utility.makeButtonEnable(buttonProceedToPay)
    }
//Do not delete - for unit test cases
    fun unitTestInitiation(actionId:Int): Any {
        // Only actionId 1 does anything, and it needs the view to exist. The buttonBack click
        // matches no branch in this fragment's onClick, so it navigates nowhere. Every call
        // returns an empty string.
        if (actionId == 1) {

            onClick(binding.buttonBack)
            applyCheckboxClick()
            // accessed only to make sure these members are initialised
            myContext
            binding.btnBookAppointment
            itemClicked("CheckBox","CheckBox")

        }
        return ""

    }
}
