/*
 * Shows a list of policies, one row each, with four columns: payment mode, frequency, formatted
 * premium and next due date. onCreateViewHolder inflates the row layout and stores the parent's
 * context, which bindItems later uses to read string resources, so a holder must be created before
 * it is bound. Tapping a row passes that row's policy to the click listener given to the
 * constructor.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.PolicyDetails

class PayFreqListAdapter(
        private val policies: ArrayList<PolicyDetails>,
        private val clickListener: (PolicyDetails) -> Unit)
    : RecyclerView.Adapter<PayFreqListAdapter.ViewHolder>() {

    /**
     * This is lateinit and set only in onCreateViewHolder, so reading it before any holder exists
     * throws.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.pay_freq_data_list_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val policy: PolicyDetails = policies[position]
        holder.bindItems(policy, clickListener)
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return policies.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(policyDetails: PolicyDetails, clickListener: (PolicyDetails) -> Unit) {
            val column1 = itemView.findViewById(R.id.column1Val) as TextView
            val column2 = itemView.findViewById(R.id.column2Val) as TextView
            val column3 = itemView.findViewById(R.id.column3Val) as TextView
            val column4 = itemView.findViewById(R.id.column4Val) as TextView

            // A null or blank auto_status counts as direct payment, and any other value shows auto
            // pay.
            if (policyDetails.auto_status.isNullOrBlank()) {
                column1.text = mContext.getString(R.string.direct_payment)
            } else {
                column1.text = mContext.getString(R.string.auto_pay)
            }

            column2.text = policyDetails.frequency

            // Strip the rupee sign and thousands separators before formatting
            var amount = policyDetails.premium.toString()
                .removePrefix("\u20b9").trim().replace(",", "").trim()
            // For example, "₹ 1,234" loses its prefix, becomes "1,234" after trim and "1234"
            // without commas, then is formatted by Utility after the rupee symbol and a space.
            column3.text = mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(amount)

            column4.text = policyDetails.next_due_date

            // The listener is set again on each bind, so a tap always reports the policy bound
            // last to this row.
            itemView.setOnClickListener {
                clickListener(policyDetails)
            }
        }
    }
}
