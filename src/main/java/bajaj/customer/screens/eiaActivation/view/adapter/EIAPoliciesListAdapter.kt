/*
 * Adapter that lists EIA policies with checkboxes and tracks which ones are selected through each
 * item's setSelected flag. Binding shows the policy number, a relation label and the status, and
 * sets the checkbox from the flag. Checkbox taps are reported to the caller's lambda. Nothing in
 * the adapter writes setSelected on a tap. selectAllItem sets every flag and redraws, and
 * getSelectedItems reads the flags back. So a selection only counts in getSelectedItems once the
 * flag has been updated, either by the caller or by selectAllItem.
 */
package bajaj.customer.screens.eiaActivation.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.ListOfEIAPolicies
import java.util.ArrayList

class EIAPoliciesListAdapter(private val policyList: ArrayList<ListOfEIAPolicies>,
                             private val clickListener: (ListOfEIAPolicies, String, Boolean) -> Unit
): RecyclerView.Adapter<EIAPoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dc_policies, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dcPoliciesListParams = policyList[position]
        holder.bindItems(dcPoliciesListParams,clickListener)
        // Not recyclable, so RecyclerView does not put this row into its reuse pool.
        holder.setIsRecyclable(false);
    }

    override fun getItemCount(): Int {
        return policyList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(myPoliciesListParams: ListOfEIAPolicies, clickListener: (ListOfEIAPolicies, String, Boolean) -> Unit) {
            val tvPolicyNo : TextView = itemView.findViewById(R.id.tvPolicyNo)
            val cbPolicy : CheckBox = itemView.findViewById(R.id.cbPolicy)
            val tvAccountNo : TextView = itemView.findViewById(R.id.tvNum)
            val tvExpiryDate : TextView = itemView.findViewById(R.id.tvExpiryDate)
            val tvBranchName : TextView = itemView.findViewById(R.id.tvBranchName)
            val tvDcStatus : TextView = itemView.findViewById(R.id.tvDcStatus)
            val tvRelation : TextView = itemView.findViewById(R.id.tvRelation)
            val tvAccNo : TextView = itemView.findViewById(R.id.tvAccNo)

            // The shared item_dc_policies layout has more fields than this list uses, so those
            // four are hidden.
            tvAccountNo.visibility = View.GONE
            tvExpiryDate.visibility = View.GONE
            tvBranchName.visibility = View.GONE
            tvDcStatus.visibility = View.GONE

            tvPolicyNo.text = myPoliciesListParams.policy_no

            // A role_type of "N" or "n" is labelled Policy Holder; any other value gets Insured
            // Person.
            if (myPoliciesListParams.role_type.equals("N", ignoreCase = true)) {
                tvRelation.text = "Policy Holder"
            } else {
                tvRelation.text = "Insured Person"
            }

            // Status goes through Utility.getCapsSentences into tvAccNo; a null or blank status
            // leaves that view's layout text as it is.
            if (!myPoliciesListParams.policy_status.isNullOrBlank()) {
                val caps = Utility.getCapsSentences(myPoliciesListParams.policy_status!!)
                tvAccNo.text = caps
            }

            // A box that is already checked is left alone; only an unchecked box takes the flag.
            // This bind never unchecks a box, and a null flag throws here.
            if (!cbPolicy.isChecked){
                cbPolicy.isChecked = myPoliciesListParams.setSelected!!
            }


            cbPolicy.setOnClickListener {
                // The state is read after the tap has toggled the box, so the lambda gets the new
                // checked value.
                clickListener(myPoliciesListParams, "CheckBox", cbPolicy.isChecked)
            }
        }
    }



    /**
     * Sets setSelected on every item, then redraws all rows. Any exception is logged and
     * swallowed, so the caller gets no sign of failure.
     */
    fun selectAllItem(isSelectedAll : Boolean) {
        try{
            for (dcPoliciesListParams in policyList) {
                dcPoliciesListParams.setSelected = isSelectedAll
            }
            notifyDataSetChanged()
        }catch (e:Exception){
            Log.d("EIA Policies Adapter","EIA PoliciesList Adapter Exception")
        }

    }

    /**
     * Returns the items whose setSelected is true, in list order. For example, flags true, false,
     * true give the first and third items. An item with a null flag throws, and the exception is
     * not caught.
     */
    fun getSelectedItems(): ArrayList<ListOfEIAPolicies> {
        val list = ArrayList<ListOfEIAPolicies>()
        for (dcPoliciesListParams in policyList) {
            if (dcPoliciesListParams.setSelected!!) {
                list.add(dcPoliciesListParams)
            }
        }
        return list
    }
}
