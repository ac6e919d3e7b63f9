/*
 * Shows a list of NRIContacts as two-column rows, with the country on the left and the phone
 * number on the right, both in bold black. Every row uses the same layout, and onBindViewHolder
 * hides the line1 view only on the last row. Each bind looks up the two column TextViews again and
 * builds new spannable text from the contact.
 */
package bajaj.customer.screens.helpsupport.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.model.NRIContacts

class NRIContactsListAdapter(private val dataList: ArrayList<NRIContacts>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 1
    private val TYPE_HEADING = 2

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(
            layoutInflater.inflate(
                R.layout.summary_page_list_item_layout,
                viewGroup,
                false
            )
        )
    }

    /**
     * Binds the contact at position, then sets line1's visibility: with 3 contacts, positions 0
     * and 1 show it and position 2 hides it. Rows other than the last are also marked
     * non-recyclable, so RecyclerView does not reuse those holders for other positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nriContacts: NRIContacts = dataList[position]

        (holder as ViewHolder).bindItems(nriContacts)

        if (position == dataList.size - 1) {
            holder.line1.visibility = View.GONE
        } else {
            holder.line1.visibility = View.VISIBLE
            holder.setIsRecyclable(false)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var line1: View = itemView.findViewById(R.id.line1)
        fun bindItems(contact: NRIContacts) {
            val columnOneView = itemView.findViewById(R.id.columnOneValue) as TextView
            val columnTwoView = itemView.findViewById(R.id.columnTwoValue) as TextView

            val columnOne = SpannableStringBuilder()
            val columnOneBold = StyleSpan(Typeface.BOLD)
            val columnOneColor = ForegroundColorSpan(Color.rgb(0, 0, 0))
            // start is 0 here because the builder is still empty, so each span covers the whole
            // country text.
            var start = columnOne.length
            columnOne.append(contact.country)
            columnOne.setSpan(columnOneColor, start, columnOne.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            columnOne.setSpan(columnOneBold, start, columnOne.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val columnTwo = SpannableStringBuilder()
            val columnTwoBold = StyleSpan(Typeface.BOLD)
            val columnTwoColor = ForegroundColorSpan(Color.rgb(0, 0, 0))
            // The second builder is also empty, so start is reset to 0 and the spans cover the
            // whole phone number.
            start = columnTwo.length
            columnTwo.append(contact.phoneNumber)
            columnTwo.setSpan(columnTwoColor, start, columnTwo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            columnTwo.setSpan(columnTwoBold, start, columnTwo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            columnOneView.text = columnOne
            columnTwoView.text = columnTwo
        }
    }
}
