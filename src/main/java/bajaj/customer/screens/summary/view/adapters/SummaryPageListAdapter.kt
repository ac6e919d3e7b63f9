/*
 * Renders summary rows in a RecyclerView, using a shared screen name from AppConstants to decide
 * how each row's two columns are styled. Under "Fund Switch", a row whose columns are exactly
 * "Fund Name" and "Amount" stays plain text, and every other row has both columns in bold black.
 * On any other screen only the second column is bold black. The styling is applied as spans on a
 * SpannableStringBuilder, so it travels with the text itself. The last row hides its separator
 * line.
 */
package bajaj.customer.screens.summary.view.adapters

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
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.utils.appconstants.AppConstants

import java.util.ArrayList

class SummaryPageListAdapter(
            private val dataList: ArrayList<SummaryListParams>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 1
    private val TYPE_HEADING = 2

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.summary_page_list_item_layout, parent, false)

                // Every position gets this same holder type, so onBindViewHolder can cast without
                // checking.
                return ViewHolder(layout)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item: ViewHolder = holder as ViewHolder
                val data: SummaryListParams = dataList[position]
                item.bindItems(data)
                // Example: with 3 items, position 2 hides line1 while positions 0 and 1 show it.
                if (position == dataList.size - 1) {
                    item.line1.visibility = View.GONE
                } else {
                    item.line1.visibility = View.VISIBLE
                    // Only rows other than the last are marked not recyclable, so the last row's
                    // holder can be reused; that is why both branches set line1's visibility
                    // explicitly.
                    holder.setIsRecyclable(false)
                }

            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            /**
             * ViewHolder for displaying a summary row of recycler view.
             *
             * @see [RecyclerView]
             *
             * @param itemView row view passed to the view holder.
             * */
            inner class ViewHolder(
                itemView: View
            ) : RecyclerView.ViewHolder(itemView) {
                /**
                 * Looked up once when the holder is created, so onBindViewHolder can reach the
                 * separator directly.
                 */
                var line1 : View = itemView.findViewById(R.id.line1)

                /**
                 * Method to bind the data in the views.
                 * */
                fun bindItems(summaryListParams: SummaryListParams) {

                    val columnOneValue = itemView.findViewById<TextView>(R.id.columnOneValue)
                    val columnTwoValue = itemView.findViewById<TextView>(R.id.columnTwoValue)

                    // Read on every bind, so a change to this shared value shows only in rows
                    // bound after the change.
                    if (AppConstants.Constants.fragmentOnTransition == "Fund Switch") {

                        // Both columns must match for the plain style; for example "Fund Name"
                        // with "Units" would be shown bold.
                        if (summaryListParams.columnOne == "Fund Name" && summaryListParams.columnTwo == "Amount") {
                            columnOneValue.text = summaryListParams.columnOne
                            columnTwoValue.text = summaryListParams.columnTwo
                        } else {

                            // Both columns in bold black
                            val boldColumnOneName = SpannableStringBuilder()

                            // The builder is still empty here, so the span start is 0 and both
                            // spans cover the whole appended text.
                            val lStartSpan = boldColumnOneName.length
                            boldColumnOneName.append(summaryListParams.columnOne)
                            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start
                            // would take the color, but text appended at its end would not.
                            boldColumnOneName.setSpan(
                                ForegroundColorSpan(Color.rgb(0, 0, 0)),
                                lStartSpan,
                                boldColumnOneName.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            boldColumnOneName.setSpan(
                                StyleSpan(Typeface.BOLD), lStartSpan, boldColumnOneName
                                    .length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            val boldColumnTwoName = SpannableStringBuilder()

                            val lStartSpan2 = boldColumnTwoName.length
                            boldColumnTwoName.append(summaryListParams.columnTwo)
                            boldColumnTwoName.setSpan(
                                ForegroundColorSpan(Color.rgb(0, 0, 0)),
                                lStartSpan2,
                                boldColumnTwoName.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            boldColumnTwoName.setSpan(
                                StyleSpan(Typeface.BOLD), lStartSpan2, boldColumnTwoName
                                    .length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            // The spanned builders are assigned directly, so the bold black style
                            // comes from the text rather than from the TextView's own typeface.
                            columnOneValue.text = boldColumnOneName
                            columnTwoValue.text = boldColumnTwoName
                        }
                    } else {

                        // Only the second column in bold black
                        val boldColumnTwoName = SpannableStringBuilder()

                        // Builds the same bold black spans as the Fund Switch branch, but only for
                        // columnTwo; columnOne is set as plain text.
                        val lStartSpan2 = boldColumnTwoName.length
                        boldColumnTwoName.append(summaryListParams.columnTwo)
                        boldColumnTwoName.setSpan(
                            ForegroundColorSpan(Color.rgb(0, 0, 0)),
                            lStartSpan2,
                            boldColumnTwoName.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        boldColumnTwoName.setSpan(
                            StyleSpan(Typeface.BOLD), lStartSpan2, boldColumnTwoName
                                .length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        columnOneValue.text = summaryListParams.columnOne
                        columnTwoValue.text = boldColumnTwoName
                    }
                }
            }
        }
