/*
 * Shows receipt records in a RecyclerView, one row per record, and passes taps on a row's download
 * icon back to the caller. onCreateViewHolder inflates the row layout, and onBindViewHolder takes
 * the record at the given position and hands it, with the callback, to ViewHolder.bindItems, which
 * fills two text views and wires the icon. The list is read only by index and size, so any change
 * to it must be reported to the adapter.
 */
package bajaj.customer.screens.paySuccessFailure.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import models.ReceiptDtls

class PolicyReceiptsListAdapter(
    private val receiptDtls: ArrayList<ReceiptDtls>,
    private val clickListener: (ReceiptDtls) -> Unit
) : RecyclerView.Adapter<PolicyReceiptsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.policy_receipts_list_layout, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val receiptDtlsItem = receiptDtls[position]
        holder.bindItems(receiptDtlsItem, clickListener)
        // Marks each bound holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount() = receiptDtls.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(receiptDtlsItem: ReceiptDtls, clickListener: (ReceiptDtls) -> Unit) {
            val policyNumber = itemView.findViewById<View>(R.id.policyNumber) as TextView
            val relationship = itemView.findViewById<View>(R.id.relationship) as TextView
            val downloadIcon = itemView.findViewById<View>(R.id.downloadReceiptIcon) as ImageView

            policyNumber.text = receiptDtlsItem.policy_no
            relationship.text = receiptDtlsItem.rcpt_date
            // The lambda captures this row's record, so a tap passes exactly that item to the
            // caller.
            downloadIcon.setOnClickListener {
                clickListener(receiptDtlsItem)
            }
        }

    }
}
