/*
 * Lists medical document summaries as single-column rows, hiding the second column and its divider
 * from the shared summary item layout. Each row shows columnOne passed through
 * Utility.getCapsSentences, and the row at layout position zero shows the same text in bold.
 * Holders are marked non-recyclable, so a holder is never reused to show another position.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.utils.Utility

class MedicalGridDetailsAdapter(private val context: Context, private val medicalDocsList: ArrayList<SummaryListParams>):
    RecyclerView.Adapter<MedicalGridDetailsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val viewItem = inflater.inflate(R.layout.summary_page_list_item_layout, parent, false)
            return ViewHolder(viewItem)
        }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(context, medicalDocsList[position])
        holder.setIsRecyclable(false)
        }

    override fun getItemCount() = medicalDocsList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(context: Context, gridDetailsModel : SummaryListParams ) {
                val columnOneValue = itemView.findViewById<TextView>(R.id.columnOneValue)
                val columnTwoValue = itemView.findViewById<TextView>(R.id.columnTwoValue)
                val verticalLineView = itemView.findViewById<View>(R.id.verticalLineView)

                verticalLineView.visibility = View.GONE
                // Hiding the second value and the vertical line leaves only columnOne visible in
                // each row.
                columnTwoValue.visibility = View.GONE

                // Only the first row is shown in bold
                val spanStatus = SpannableStringBuilder()
                // columnOne must be non-null or the !! throws; SPAN_EXCLUSIVE_EXCLUSIVE bolds
                // exactly the appended text.
                spanStatus.append(Utility.getCapsSentences(gridDetailsModel.columnOne!!), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The bold span is built for every row but used only when the row is at layout
            // position 0.
            if(layoutPosition == 0){
                // trim() strips surrounding whitespace and, through subSequence, keeps the bold
                // span on the text that remains.
                columnOneValue.text = spanStatus.trim()
            }
            else {
                columnOneValue.text = Utility.getCapsSentences(gridDetailsModel.columnOne!!)
            }
            }
        } }
