/*
 * Shows a premium payment summary: a fixed set of rows (a header, two policy and amount rows, and
 * an invoice date) in a vertical RecyclerView, plus Back and Proceed-to-pay buttons. onCreateView
 * gets the ViewModel, inflates the binding and captures the context. onActivityCreated then builds
 * the rows and wires both buttons to this fragment's onClick. Proceed pushes
 * PaySuccessOrFailureFragment through NavUtil, and Back hands control to the activity's back
 * handling.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPayYourPremiumBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.payYourPremium.viewModel.PayYourPremiumViewModel
import bajaj.customer.screens.summary.view.adapters.SummaryPageListAdapter
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

class PayYourPremiumFragment : Fragment(),View.OnClickListener  {

    private lateinit var payYourPremiumViewModel: PayYourPremiumViewModel
    private lateinit var adapter : SummaryPageListAdapter
    private lateinit var binding: FragmentPayYourPremiumBinding
    private lateinit var myContext: Context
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
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance is
        // returned across configuration changes.
        payYourPremiumViewModel =
                ViewModelProvider(this).get(PayYourPremiumViewModel::class.java)
        binding = FragmentPayYourPremiumBinding.inflate(inflater, container, false)
        myContext= requireContext()


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppConstants.Constants.setFragmentOnTransition("PayYourPremiumFragment")
        val summaryList1 = ArrayList<SummaryListParams>()
        requireView().findViewById<RecyclerView>(R.id.premiumPaymentRecycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Rows are appended to summaryList1 after the adapter is built around it but before the
        // adapter is attached to the RecyclerView.
        adapter = SummaryPageListAdapter(summaryList1)
        // The first row is a header built from the policy-number and total-premium string
        // resources.
        summaryList1.add(SummaryListParams(resources.getString(R.string.policy_number), resources.getString(R.string.total_premium_amount)))
        summaryList1.add(SummaryListParams("ABC13131123", "₹ 11,500"))
        summaryList1.add(SummaryListParams("XYZ43534535", "₹ 12,000"))
        // The invoice-date row pairs a resource label with a literal date string.
        summaryList1.add(SummaryListParams(resources.getString(R.string.invoice_date), "25/05/2020"))

        requireView().findViewById<RecyclerView>(R.id.premiumPaymentRecycler).adapter = adapter
        // The observation is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        payYourPremiumViewModel.text.observe(viewLifecycleOwner, Observer {
        })
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        requireView().findViewById<AppCompatButton>(R.id.buttonProceedToPay).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonBack).setOnClickListener(this)
    }

    /**
     * A null view or an unmatched id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonBack -> {
                // If the fragment is detached, activity is null and the back press is skipped.
                activity?.onBackPressed()
            }
            R.id.buttonProceedToPay -> {
                //sending in the backStack
                val bottomSheetFrag = PaySuccessOrFailureFragment()
                NavUtil.navWithBackStack(myContext, bottomSheetFrag,  resources.getString(R.string.pay_your_premium))
            }
        }
    }

    private fun applyCheckboxClick() {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // while the view exists.
        val buttonProceedToPay= requireView().findViewById<AppCompatButton>(R.id.buttonProceedToPay)
        Utility.makeButtonEnable(buttonProceedToPay)
    }
//Do not delete - for unit test cases
    fun unitTestInitiation(actionId:Int): Any {
        // Only actionId 1 does anything. Here buttonBack does match in onClick, so the call
        // triggers the activity's back press before the checkbox handling runs. Every call returns
        // an empty string.
        if (actionId == 1) {

            onClick(binding.buttonBack)
            applyCheckboxClick()
            // accessed only to make sure these members are initialised
            myContext
            binding.buttonProceedToPay
            itemClicked("CheckBox","CheckBox")

        }
        return ""

    }

}
