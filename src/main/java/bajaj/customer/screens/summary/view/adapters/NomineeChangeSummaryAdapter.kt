/*
 * Shows two-column summary rows in a RecyclerView, copying each item's columnOne and columnTwo
 * straight into the two text views with no styling. The list given to the constructor is the
 * adapter's only data. Its size is the item count, and each bind reads it by position. Holders are
 * marked not recyclable after binding, so each row keeps its own view.
 */
package bajaj.customer.screens.summary.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.SummaryListParams

import java.util.ArrayList

class NomineeChangeSummaryAdapter(
            private val summaryListParams: ArrayList<SummaryListParams>
        ) : RecyclerView.Adapter<NomineeChangeSummaryAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.summary_page_list_item_layout, parent, false)
                return ViewHolder(view)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item: SummaryListParams = summaryListParams[position]
                holder.bindItems(item)
                holder.setIsRecyclable(false)
            }

            override fun getItemCount(): Int {
                return summaryListParams.size
            }

            /**
             * ViewHolder for displaying a summary row of recycler view.
             *
             * @see [RecyclerView]
             *
             * @param itemView row view passed to the view holder.
             * */
            class ViewHolder(
                itemView: View
            ) : RecyclerView.ViewHolder(itemView) {

                /**
                 * Method to bind the data in the views.
                 * */
                fun bindItems(summaryListParams: SummaryListParams) {

                    // The views are looked up again on every bind rather than being cached in the
                    // holder.
                    val columnOneValue = itemView.findViewById<TextView>(R.id.columnOneValue)
                    val columnTwoValue = itemView.findViewById<TextView>(R.id.columnTwoValue)

                    columnOneValue.text = summaryListParams.columnOne
                    columnTwoValue.text = summaryListParams.columnTwo

                }

            }
        }
