/*
 * Shows policies not yet on auto-pay as checkable rows and tracks which ones are chosen through
 * each item's set_selected flag. Rows are inflated from one layout and filled by the ViewHolder,
 * which reports checkbox taps to the caller's listener with the tag "CheckBox" and the new checked
 * state. selectAllItem writes the flag on every item and redraws the list, while selectedItems
 * reads the flag back. The adapter never writes the flag on a single tap, so the listener must
 * update set_selected for that tap to show up in selectedItems.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.autoPaymentRegistration.model.AutoMandateListParams
import bajaj.customer.screens.utils.Utility

class AutoPayNonRegPoliciesListAdapter(
        private val policyList: ArrayList<AutoMandateListParams>,
        private val clickListener: (AutoMandateListParams, String, Boolean) -> Unit) : RecyclerView.Adapter<AutoPayNonRegPoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.non_registered_policy_list_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(policyList[position], clickListener)
        // Holders are marked non-recyclable, so each row keeps its own views and checkbox state
        // instead of being handed to another position.
        holder.setIsRecyclable(false)
    }


    override fun getItemCount(): Int {
        return policyList.size
    }

    fun selectAllItem(isSelectedAll: Boolean) {
        try {
            for (myPoliciesListParam in policyList) {
                myPoliciesListParam.set_selected = isSelectedAll
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("AutoPayNonReg Adapter", "AutoPayNonReg Adapter Exception")
        }
    }

    val selectedItems: ArrayList<AutoMandateListParams> get() {
        val select_list: ArrayList<AutoMandateListParams> = ArrayList()
        for (myPoliciesListParams in policyList) {
            // A null set_selected throws here, so every item must carry a non-null flag.
            if (myPoliciesListParams.set_selected!!) {
                select_list.add(myPoliciesListParams)
            }
        }
        return select_list
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(myPoliciesListParams: AutoMandateListParams, clickListener: (AutoMandateListParams, String, Boolean) -> Unit) {
            val policyNoText = itemView.findViewById<View>(R.id.tvPolicyNoVal) as TextView
            val payModeText = itemView.findViewById<View>(R.id.tvModeVal) as TextView
            val dueDateText = itemView.findViewById<View>(R.id.tvDueDateVal) as TextView
            val amountText = itemView.findViewById<View>(R.id.tvAmountVal) as TextView
            val checkBox = itemView.findViewById<View>(R.id.checkBoxPolicyList) as CheckBox

            policyNoText.text = myPoliciesListParams.policy_number
            payModeText.text = myPoliciesListParams.premium_frequency
            dueDateText.text = myPoliciesListParams.premium_due_date
            amountText.text = "\u20b9 " + Utility.getFormattedAmount(myPoliciesListParams.premium_amount.toString())

            // The box is only set from the flag while it is unchecked, so a box that is already
            // checked stays checked even if set_selected is false.
            if (!checkBox.isChecked) {
                checkBox.isChecked = myPoliciesListParams.set_selected!!
            }

            // isChecked is read after the click has toggled the box, so the listener receives the
            // new state.
            checkBox.setOnClickListener {clickListener(myPoliciesListParams, "CheckBox", checkBox.isChecked)}
        }

    }
}
