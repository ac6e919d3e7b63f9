/*
 * Renders MultiColumnListParams rows into a ten-column row layout, filling columns one to eight
 * with text and hiding columns according to the global
 * AppConstants.Constants.multiColumnScreenMode. The mode is read on every bind, so it must be set
 * before the list binds, and it applies to all rows alike. Tapping a row gives the listener the
 * row's string form rather than the object.
 */
package bajaj.customer.screens.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.MultiColumnListParams
import bajaj.customer.screens.utils.appconstants.AppConstants

class MultiColumnListAdapter(
    private val rows: ArrayList<MultiColumnListParams>,
    private val clickListener: (String) -> Unit
) :
    RecyclerView.Adapter<MultiColumnListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ll =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.actual_column_data_list_layout, parent, false)
        return ViewHolder(ll)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        holder.bindItems(row, clickListener)
        // Columns hidden in bindItems are never made visible again, so keeping holders out of
        // reuse stops columns hidden in one bind from carrying over to another row.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            multiColumnListParams: MultiColumnListParams,
            clickListener: (String) -> Unit
        ) {

            val column1Val = itemView.findViewById<TextView>(R.id.column1Val)
            val column2Val = itemView.findViewById<TextView>(R.id.column2Val)
            val column3Val = itemView.findViewById<TextView>(R.id.column3Val)
            val column4Val = itemView.findViewById<TextView>(R.id.column4Val)
            val column5Val = itemView.findViewById<TextView>(R.id.column5Val)
            val column6Val = itemView.findViewById<TextView>(R.id.column6Val)
            val column7Val = itemView.findViewById<TextView>(R.id.column7Val)
            val column8Val = itemView.findViewById<TextView>(R.id.column8Val)
            // Column nine is an image view. This code only shows or hides it and never gives it an
            // image.
            val column9Val = itemView.findViewById<AppCompatImageView>(R.id.column9Val)
            val column10Val = itemView.findViewById<TextView>(R.id.column10Val)

            column1Val.text = multiColumnListParams.column1
            column2Val.text = multiColumnListParams.column2
            column3Val.text = multiColumnListParams.column3
            column4Val.text = multiColumnListParams.column4
            column5Val.text = multiColumnListParams.column5
            column6Val.text = multiColumnListParams.column6
            column7Val.text = multiColumnListParams.column7
            column8Val.text = multiColumnListParams.column8


            // The mode picks the visible text columns: "AssignmentReassignmentFragment" keeps one
            // to six, "BillingMethodFreqChangeFragment" keeps one to four and
            // "RiderAdditionDeletionFragment" keeps one to five, with the image column hidden in
            // all three. Any other mode only makes column nine visible and leaves the rest as the
            // layout has them.
            if (AppConstants.Constants.multiColumnScreenMode == "AssignmentReassignmentFragment") {
                column7Val.visibility = View.GONE
                column8Val.visibility = View.GONE
                column9Val.visibility = View.GONE
            } else if (AppConstants.Constants.multiColumnScreenMode == "BillingMethodFreqChangeFragment") {
                column5Val.visibility = View.GONE
                column6Val.visibility = View.GONE
                column7Val.visibility = View.GONE
                column8Val.visibility = View.GONE
                column9Val.visibility = View.GONE
            } else if (AppConstants.Constants.multiColumnScreenMode == "RiderAdditionDeletionFragment") {
                column6Val.visibility = View.GONE
                column7Val.visibility = View.GONE
                column8Val.visibility = View.GONE
                column9Val.visibility = View.GONE
            }  else {
                column9Val.visibility = View.VISIBLE
            }
            // Column ten is hidden in every mode and is never given text.
            column10Val.visibility = View.GONE
            itemView.setOnClickListener {
                // The listener receives toString() of the params, so what it can read depends on
                // that class's string form.
                clickListener(multiColumnListParams.toString())
            }

        }

    }


}
