/*
 * Shows a list of policies that can be paid, each row with a checkbox, a fee breakdown and a
 * total. Selection is held in each item's set_selected flag, not in the views. selectAllItem
 * rewrites those flags and rebinds the rows, while selectedItems and totalAmount read them back. A
 * checkbox tap does not write the flag here; it only passes the item, the source "CheckBox" and
 * the new checked state to clickListener.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.Utility

class PayURPremiumOrRevivalPoliciesListAdapter(
    private val policyList: ArrayList<PayPremiumPolicyList>,
    private val clickListener: (policy: PayPremiumPolicyList, source: String, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<PayURPremiumOrRevivalPoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.revival_policy_list_layout, parent, false)
        return ViewHolder(listItem)
    }

    /**
     * The holder is marked non-recyclable after binding, so RecyclerView does not reuse its views
     * for another position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(policyList[position], clickListener)
        holder.setIsRecyclable(false)
    }

    override fun getItemCount() = policyList.size


    /**
     * Finds its views on every bind rather than caching them in fields. A bind wires that row's
     * listeners to the item it was given.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(
            payPremiumPolicyList: PayPremiumPolicyList,
            clickListener: (policy: PayPremiumPolicyList, source: String, isChecked: Boolean) -> Unit
        ) {
            var policyNumber = itemView.findViewById(R.id.policyNumberTextView) as TextView
            var status = itemView.findViewById(R.id.statusTextView) as TextView
            var premiumDueDate = itemView.findViewById(R.id.premiumDueDateTextView) as TextView
            var premiumFrequency = itemView.findViewById(R.id.premiumFrequencyTextView) as TextView
            var checkBoxPolicyList = itemView.findViewById(R.id.checkBoxPolicyList) as CheckBox
            var viewLessOrMoreTV = itemView.findViewById(R.id.viewLessOrMoreTV) as TextView
            var totalPremiumHeadTV = itemView.findViewById(R.id.totalPremiumHeadTV) as TextView
            var totalPremiumAmtTV = itemView.findViewById(R.id.totalPremiumAmtTV) as TextView
            var premiumAmtTotal = itemView.findViewById(R.id.premiumAmtTotal) as TextView
            var gstTV = itemView.findViewById(R.id.tvGST) as TextView
            var lateFeesTV = itemView.findViewById(R.id.tvLateFees) as TextView
            var premAmtTV = itemView.findViewById(R.id.tvPremAmt) as TextView
            var horizontalView = itemView.findViewById(R.id.horizontalView) as View
            var layoutOne = itemView.findViewById(R.id.layoutOne) as LinearLayoutCompat
            var layoutTwo = itemView.findViewById(R.id.layoutTwo) as LinearLayoutCompat
            var layoutThree = itemView.findViewById(R.id.layoutThree) as LinearLayoutCompat
            var bottomLayout = itemView.findViewById(R.id.bottomLayout) as LinearLayoutCompat
            var totalPremiumLayout = itemView.findViewById(R.id.totalPremiumLayout) as LinearLayoutCompat

            policyNumber.text = payPremiumPolicyList.policy_number
            status.text = payPremiumPolicyList.status
            // The comparison ignores case, so "ACTIVE" or "active" keeps the default colour and
            // any other status turns red.
            if(!payPremiumPolicyList.status.equals("Active",true)){
                status.setTextColor(Color.RED)
            }
            premiumDueDate.text = payPremiumPolicyList.premium_due_date
            premiumFrequency.text = payPremiumPolicyList.premium_frequency

            // Adds premium, GST and late fees after stripping commas; for example "1,200", "216"
            // and "0" give 1416.0. A null field throws at its !!, a blank one is skipped, and text
            // that is not a number throws NumberFormatException.
            var premAmt = 0.0
            if (!payPremiumPolicyList.premium_amount!!.isBlank()) {
                premAmt += payPremiumPolicyList.premium_amount?.let { Utility.removeCommaFromString(it).toDouble() }!!
            }
            if (!payPremiumPolicyList.gst!!.isBlank()) {
                premAmt += payPremiumPolicyList.gst?.let { Utility.removeCommaFromString(it).toDouble() }!!
            }
            if (!payPremiumPolicyList.late_fees!!.isBlank()) {
                premAmt += payPremiumPolicyList.late_fees?.let { Utility.removeCommaFromString(it).toDouble() }!!
            }

            // The three parts are shown as given, formatted with a rupee prefix.
            premAmtTV.text = "₹ "+Utility.getFormattedAmount(payPremiumPolicyList.premium_amount!!)
            gstTV.text = "₹ "+Utility.getFormattedAmount(payPremiumPolicyList.gst!!)
            lateFeesTV.text = "₹ "+Utility.getFormattedAmount(payPremiumPolicyList.late_fees!!)

            // The supplied total_amount is preferred, and the locally summed premAmt is shown only
            // when it is null or blank.
            if(!payPremiumPolicyList.total_amount.isNullOrBlank()){
                premiumAmtTotal.text = "₹ "+ Utility.getFormattedAmount(payPremiumPolicyList.total_amount.toString())
            }else{
                premiumAmtTotal.text = "₹ "+ Utility.getFormattedAmount(premAmt.toString())
            }

            // The state is read from the label's own text. The first tap expands the breakdown
            // unless the label already reads "View Less", and each later tap switches between the
            // two layouts.
            viewLessOrMoreTV.setOnClickListener {
                if(viewLessOrMoreTV.text == "View Less"){
                    viewLessOrMoreTV.text = "View More"
                    totalPremiumHeadTV.text = "Total Premium"
                    totalPremiumAmtTV.visibility = View.GONE
                    horizontalView.visibility = View.GONE
                    layoutOne.visibility = View.GONE
                    layoutTwo.visibility = View.GONE
                    layoutThree.visibility = View.GONE
                }else{
                    viewLessOrMoreTV.text = "View Less"
                    totalPremiumHeadTV.text = ""
                    totalPremiumAmtTV.visibility = View.VISIBLE
                    horizontalView.visibility = View.VISIBLE
                    layoutOne.visibility = View.VISIBLE
                    layoutTwo.visibility = View.VISIBLE
                    layoutThree.visibility = View.VISIBLE
                }
            }

            // The flag is applied only to an unchecked box, so a checked box stays checked even
            // when set_selected is false.
            if (!checkBoxPolicyList.isChecked) {
                checkBoxPolicyList.isChecked = payPremiumPolicyList.set_selected!!
            }

            // The checked state is read after the click has already toggled the box, so the
            // callback gets the new value.
            checkBoxPolicyList.setOnClickListener {
                clickListener(payPremiumPolicyList, "CheckBox", checkBoxPolicyList.isChecked)
            }
        }
    }

    /**
     * Sets every item to the same selection and rebinds all rows. Any exception is logged and
     * dropped, leaving some flags possibly changed.
     */
    fun selectAllItem(isSelectedAll: Boolean) {
        try {
            for (policy in policyList) {
                policy.set_selected = isSelectedAll
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("Pay Ur Premium Adapter", "Pay Ur Premium Adapter Exception")
        }

    }

    /**
     * Builds a new list on each read, in adapter order. An item whose set_selected is null throws.
     */
    val selectedItems: ArrayList<PayPremiumPolicyList> get() {
        var list =  ArrayList<PayPremiumPolicyList>()
        for(payPremiumPolicyList in policyList){
            if(payPremiumPolicyList.set_selected!!){
                list.add(payPremiumPolicyList)
            }
        }

        return list
    }

    /**
     * Sums only total_amount of selected items and, unlike the row display, does not fall back to
     * the fee sum; for example selected totals "1,500" and "" give 1500.0. A null total_amount on
     * a selected item throws, and an empty list returns 0.0.
     */
    val totalAmount : Double get() {
        var totalAmount = 0.0
        if(policyList.size > 0){
            for (payPremiumPolicy in policyList){
                if(payPremiumPolicy.set_selected!!){
                    if(!payPremiumPolicy.total_amount!!.isBlank()){
                        totalAmount+= Utility.removeCommaFromString(payPremiumPolicy.total_amount!!).toDouble()
                    }
                }
            }
        }

        return totalAmount
    }


}
