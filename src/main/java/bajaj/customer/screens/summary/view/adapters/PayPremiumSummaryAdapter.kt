/*
 * Renders two-column summary rows in a RecyclerView, styling each row by its position and by its
 * first column's text. onBindViewHolder passes the position to bindItems so the first row can keep
 * the layout's default type style while later rows go bold. A row labelled "Invoice Date" gets a
 * normal label and a bold value. An empty first column hides the vertical line.
 */
package bajaj.customer.screens.summary.view.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.SummaryListParams

import java.util.ArrayList

class PayPremiumSummaryAdapter(
            private val summaryListParams: ArrayList<SummaryListParams>
        ) : RecyclerView.Adapter<PayPremiumSummaryAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.summary_page_list_item_layout, parent, false)
                return ViewHolder(view)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item: SummaryListParams = summaryListParams[position]
                holder.bindItems(item, position)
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
                fun bindItems(summaryListParams: SummaryListParams,position:Int) {

                    val columnOneValue = itemView.findViewById<TextView>(R.id.columnOneValue)
                    val columnTwoValue = itemView.findViewById<TextView>(R.id.columnTwoValue)
                    val verticalLineView = itemView.findViewById<View>(R.id.verticalLineView)

                    // Position 0 skips this, so the first row keeps whatever typeface the layout
                    // defines.
                    if (position != 0) {
                        columnOneValue.setTypeface(null, Typeface.BOLD)
                        columnTwoValue.setTypeface(null, Typeface.BOLD)
                    }

                    // Runs after the position rule so it overrides it for the label column; for
                    // example an "Invoice Date" row at position 3 ends with a normal label and a
                    // bold value.
                    if(summaryListParams.columnOne == "Invoice Date"){
                        columnOneValue.setTypeface(null, Typeface.NORMAL)
                        columnTwoValue.setTypeface(null, Typeface.BOLD)
                    }

                    // INVISIBLE, unlike GONE, keeps the line's space in the layout, so the columns
                    // stay aligned with the other rows.
                    if(summaryListParams.columnOne == ""){
                        verticalLineView.visibility = View.INVISIBLE
                    } else {
                        verticalLineView.visibility = View.VISIBLE
                    }

                    columnOneValue.text = summaryListParams.columnOne
                    columnTwoValue.text = summaryListParams.columnTwo

                }

            }
        }
