/*
 * Shows premium receipts in a RecyclerView, one row each with a checkbox, receipt number and pay
 * date. Each row's checked state lives in the item's own isSelectedFrontEnd field. A click writes
 * the new state into the shared list item, then hands that item to the caller's callback.
 * getSelectedItems later reads the same field across the whole list to collect the checked items.
 */
package bajaj.customer.screens.myStatements.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import models.PremiumReceiptBeanList

class StatementsPolicyListAdapter(private val premiumReceiptBeanList: ArrayList<PremiumReceiptBeanList>, private val context:Context,private val clickListener: (PremiumReceiptBeanList) -> Unit):
    RecyclerView.Adapter<StatementsPolicyListAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.statements_policy_data_list_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val privilegeBean: PremiumReceiptBeanList = premiumReceiptBeanList[position]
        holder.bindItems(privilegeBean,context,clickListener)
        // bindItems restores the checkbox from isSelectedFrontEnd; rows are also kept out of
        // the recycle pool.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return premiumReceiptBeanList.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bindItems(statementsPolicyBean: PremiumReceiptBeanList,context: Context, clickListener: (PremiumReceiptBeanList) -> Unit) {
            val checkBox = itemView.findViewById(R.id.checkboxPolicyListData) as CheckBox
            val tvPolicyData = itemView.findViewById(R.id.column1Val) as TextView
            val tvPolicyNo = itemView.findViewById(R.id.column2Val) as TextView
            tvPolicyData.text= statementsPolicyBean.receiptNo
            tvPolicyNo.text= statementsPolicyBean.payDate
            // A null flag shows as unchecked, because only true passes the comparison.
            checkBox.isChecked = statementsPolicyBean.isSelectedFrontEnd == true

            checkBox.setOnClickListener(View.OnClickListener {
                // The checkbox has already toggled when the click arrives, so its new state is
                // stored before the callback sees the item.
                statementsPolicyBean.isSelectedFrontEnd=checkBox.isChecked
                clickListener(statementsPolicyBean)
            })
        }
    }

    /**
     * Returns a new list of flagged items in adapter order; for flags true, false, true it returns
     * the first and third items.
     */
    fun getSelectedItems():ArrayList<PremiumReceiptBeanList>{
        val selectedItemsList=ArrayList<PremiumReceiptBeanList>()
        for (singlePolicy: PremiumReceiptBeanList in premiumReceiptBeanList) {
            // Every item's isSelectedFrontEnd must be non-null here, or the !! throws.
            if(singlePolicy.isSelectedFrontEnd!!){
                selectedItemsList.add(singlePolicy)
            }
        }
        return selectedItemsList
    }



}
