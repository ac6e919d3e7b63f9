/*
 * Shows a payment summary: a header row, the policy rows passed in, a blank spacer row and an
 * invoice-date row, with buttons to continue to the payment result screen or go back. onCreateView
 * must run first, since it sets the binding and the context that onActivityCreated, onClick and
 * the test hook all use. onActivityCreated builds the row list, attaches it to the RecyclerView,
 * wires both buttons and stores a dashboard flag.
 */
package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPayPremiumSummaryBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.summary.view.adapters.PayPremiumSummaryAdapter
import bajaj.customer.screens.summary.viewModel.SummaryViewModel
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

class PayPremiumSummaryFragment ( val summaryListParams: ArrayList<SummaryListParams>, val invoiceDate: String): Fragment(),View.OnClickListener {

    /**
     * Android re-creates fragments through a no-argument constructor, so after re-creation the
     * summary is built from an empty list and an empty invoice date.
     */
    constructor() : this(ArrayList(), "")

    private lateinit var shareViewModel:SummaryViewModel
    private lateinit var binding:FragmentPayPremiumSummaryBinding
    private lateinit var adapterForNew:PayPremiumSummaryAdapter
    lateinit var myContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        shareViewModel = ViewModelProvider(this).get(SummaryViewModel::class.java)
        myContext = requireContext()
        binding = FragmentPayPremiumSummaryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.existingNomineeRecycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<AppCompatButton>(R.id.buttonPayPremiumSummary).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonBack).setOnClickListener(this)
        // Writes "y" under the allow_dashboard_call key every time the summary is shown,
        // overwriting any earlier value.
        TinyDB(myContext).putString(getString(R.string.allow_dashboard_call),getString(R.string.y))
        val summaryList = arrayListOf<SummaryListParams>()
        // The list is filled after the adapter is built but before the adapter is attached to the
        // RecyclerView.
        adapterForNew = PayPremiumSummaryAdapter(summaryList)
        summaryList.add(SummaryListParams(resources.getString(R.string.policy_number), resources.getString(R.string.total_premium_amount)))
        // Row count is policies plus three: two policies give header, two rows, spacer and invoice
        // date, five rows in all; an empty list gives three rows.
        if(summaryListParams.isNotEmpty()){
            summaryList.addAll(summaryListParams)
        }
        summaryList.add(SummaryListParams("",""))
        summaryList.add(SummaryListParams(resources.getString(R.string.invoice_date),invoiceDate))
        requireView().findViewById<RecyclerView>(R.id.existingNomineeRecycler).adapter = adapterForNew
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.buttonPayPremiumSummary -> {
                NavUtil.navWithBackStack(
                    myContext,
                    PaySuccessOrFailureFragment(),
                    resources.getString(R.string.pay_your_premium)
                )
            }


            // Back is left to the host activity; nothing happens if the fragment is detached.
            R.id.buttonBack -> activity?.onBackPressed()
        }
    }

    // For Junit
     fun unitTestInitiation(actionId: Int, dataIfRequired: Any?=null) : Any{
        // Test hook that needs onCreateView to have run first. It sets the customer type globally,
        // and for actionId 1 it clicks back and then pay. Other ids only do the setup, and it
        // always returns an empty string.
        Firebase.initialize(myContext)
        TinyDB(myContext).getPolicyList()
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_CUSTOMER
        when (actionId) {
            1 -> {
                onClick(binding.buttonBack)
                onClick(binding.buttonPayPremiumSummary)
            }
        }
        return ""
    }
}
