/*
 * Shows a list of loan documents in a RecyclerView, one row per LoanDocumentDetails, reusing the
 * policy receipts row layout. The adapter inflates rows, and each ViewHolder writes the document
 * name and passes that row's item to the caller's click callback when the download icon is tapped.
 */
package bajaj.customer.screens.policyLoan.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import com.jetbrains.handson.mpp.mobile.models.LoanDocumentDetails

class LoanDocsListAdapter(private val loanDocumentDetails: ArrayList<LoanDocumentDetails>,
						   private val clickListener: (LoanDocumentDetails) -> Unit) :
	RecyclerView.Adapter<LoanDocsListAdapter.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.policy_receipts_list_layout, parent, false)
		return ViewHolder(view)
	}

	override fun getItemCount(): Int {
		return loanDocumentDetails.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// Each bound holder is marked non-recyclable, so RecyclerView will not hand it to another
		// position while this flag stays false.
		holder.bindItems(loanDocumentDetails[position], clickListener)
		holder.setIsRecyclable(false)
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		fun bindItems(loanDocumentDetailsItem: LoanDocumentDetails, clickListener: (LoanDocumentDetails) -> Unit) {
			// Views are looked up again on every bind instead of being cached in the holder.
			val policyNumber = itemView.findViewById<View>(R.id.policyNumber) as TextView
			val relationship = itemView.findViewById<View>(R.id.relationship) as TextView
			val downloadReceiptIcon = itemView.findViewById<View>(R.id.downloadReceiptIcon) as ImageView

			policyNumber.text = loanDocumentDetailsItem.docName
			// The receipts layout is reused here; the relationship field has no meaning for documents
			relationship.visibility = View.INVISIBLE
			// The lambda captures this bind's item, so a tap reports the document shown in that
			// row.
			downloadReceiptIcon.setOnClickListener{ clickListener(loanDocumentDetailsItem)}
		}
	}
}
