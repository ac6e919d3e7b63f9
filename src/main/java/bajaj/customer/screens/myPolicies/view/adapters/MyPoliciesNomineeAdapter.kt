/*
 * Lists nominee rows in a RecyclerView and sends edit taps back to the caller. Each row is bound
 * by the holder's bindItems. When there is more than one nominee, bindItems numbers the row labels
 * by position. Only the first row keeps the section header and the edit button. That button calls
 * the supplied listener with the row's nominee and the action string "EDIT".
 */
package bajaj.customer.screens.myPolicies.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import pojo.NewBenDetailsList

/**
 * Nominee details RecyclerView Adapter
  */
class MyPoliciesNomineeAdapter(
    private val nomineeList: List<NewBenDetailsList>,
    private val clickListener: (NewBenDetailsList, String) -> Unit
) : RecyclerView.Adapter<MyPoliciesNomineeAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    // below method is used for creating the view, inflating the item layout file.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.policies_nominee_details_layout, parent, false)
        return ViewHolder(view)
    }

    // below method is use for setting data to our text views.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val nomineeDtls: NewBenDetailsList = nomineeList[position]
        holder.bindItems(nomineeDtls, position, clickListener)
        // Disabling recycling means each holder is bound once. The row labels are numbered and the
        // first-row-only views are hidden, and neither change is ever undone. That state therefore
        // cannot carry over to a row at another position.
        holder.setIsRecyclable(false)
    }

    // in below method we are returning size of our list.
    override fun getItemCount(): Int {
        return nomineeList.size
    }

    // on below line we are creating a class for our view holder.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            nomineeDtls: NewBenDetailsList, position: Int,
            clickListener: (NewBenDetailsList, String) -> Unit
        ) {
            val nomineeName: TextView = itemView.findViewById(R.id.nomineeNameVal)
            val nomineeRelationVal: TextView = itemView.findViewById(R.id.nomineeRelationVal)
            val editNomineeBtn: TextView = itemView.findViewById(R.id.editNomineeDetailsTV)
            val nomineeHeader: TextView = itemView.findViewById(R.id.nomineeDetailsHeadTV)
            val tvNomineeName: TextView = itemView.findViewById(R.id.nomineeNameTV)
            val tvNomineeRelation: TextView = itemView.findViewById(R.id.nomineeRelationTV)
            val tvPercentage: TextView = itemView.findViewById(R.id.tvPercentageVal)
            val tvPercentageHdr: TextView = itemView.findViewById(R.id.tvPercentage)

            // itemCount is the adapter's item count. With three nominees, position 1 gets "Nominee
            // 2 Name", "Nominee 2 Relation" and "Nominee 2 Percentage". With a single nominee, the
            // layout's own labels stay.
            if (itemCount != 1) {
                tvNomineeName.text = "Nominee ${position + 1} Name"
                tvNomineeRelation.text = "Nominee ${position + 1} Relation"
                tvPercentageHdr.text = "Nominee ${position + 1} Percentage"
            }
            // Only the first row shows the header and the edit control, so the edit action appears
            // once for the whole list.
            if (position != 0) {
                nomineeHeader.visibility = View.GONE
                editNomineeBtn.visibility = View.GONE
            }
            nomineeName.text = Utility.getCapsSentences(nomineeDtls.nominee_name.toString())
            nomineeRelationVal.text = nomineeDtls.relation.toString()
            tvPercentage.text = nomineeDtls.nominee_share.toString()
            // The listener gets the nominee of the row where the button is visible, which is
            // always position 0.
            editNomineeBtn.setOnClickListener {
                clickListener(nomineeDtls, "EDIT")
            }
        }
    }
}
