/*
 * Binds TransferToList records to read-only RecyclerView rows showing fund name, code, NAV and the
 * transfer amount or percentage. The app-wide SWIN_AMT_CAL_FLAG, compared with string resources,
 * decides whether the percentage field appears next to the amount. Tapping a fund name sends the
 * fund and the action "VIEW" to the listener. The host reads totals and the list back from the
 * same backing list the rows are drawn from.
 */
package bajaj.customer.screens.systematicTransferPlan.view.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.TransferToList

class STPTransferFundsListAdapter(
    private val fundDetailsList: ArrayList<TransferToList>,
    private val context: Context,
    private val isFromModify: Boolean = false,
    private val clickListener: (TransferToList, String) -> Unit
) : RecyclerView.Adapter<STPTransferFundsListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.modify_transfer_funds_layout, parent, false)
        )
    }

    /**
     * Rows are non-recyclable, so each holder is bound for one position only and keeps the
     * visibility and drawables set for that fund.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(fundDetailsList[position], context, clickListener)
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return fundDetailsList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            fundDetailsObj: TransferToList,
            context: Context,
            clickListener: (TransferToList, String) -> Unit
        ) {
            val swInAmountCalFlag =
                AppConstants.Constants.SWIN_AMT_CAL_FLAG

            val column1A: TextView =
                itemView.findViewById(R.id.column1AVal)
            val column1B: TextView =
                itemView.findViewById(R.id.column1BVal)
            val column2: TextView =
                itemView.findViewById(R.id.column2Val)
            // column3 holds the percentage and column4 the amount. column3 is disabled below so
            // nothing can be typed into it.
            val column3: EditText =
                itemView.findViewById(R.id.column3Val)
            val column4: TextView =
                itemView.findViewById(R.id.column4Val)
            column1A.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            column1A.text = fundDetailsObj.fund_name
            column1B.text = fundDetailsObj.sfin_code
            column2.text = fundDetailsObj.nav
            column3.isFocusable = false
            column3.isEnabled = false
            column3.isClickable = false

            // Null or blank values show as "0". Any other value is formatted with
            // Utility.getFormattedAmount.
            val totalAmount: String =
                if (fundDetailsObj.transfer_amount.isNullOrBlank()) "0"
                else Utility.getFormattedAmount(fundDetailsObj.transfer_amount.toString())

            val totalPercent: String =
                if (fundDetailsObj.transfer_percentage.isNullOrBlank()) "0"
                else Utility.getFormattedAmount(fundDetailsObj.transfer_percentage.toString())

            // Flat amount hides the percentage field and shows the amount with the ic_rupee_symbol
            // resource as its left drawable. Percentage shows both fields and builds the symbol
            // with Utility.getSymbol from column4's text size and colour. Any other flag value
            // sets neither field's text.
            if (swInAmountCalFlag.equals(
                    context.getString(R.string.flat_amount_),
                    ignoreCase = true
                )
            ) {
                column3.visibility = View.GONE
                column4.visibility = View.VISIBLE
                column4.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                column4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_rupee_symbol, 0, 0, 0
                )
                column4.text = totalAmount
            } else if (swInAmountCalFlag.equals(
                    context.getString(R.string.percentage),
                    ignoreCase = true
                )
            ) {
                column3.visibility = View.VISIBLE
                column3.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                column3.text = Editable.Factory.getInstance().newEditable(totalPercent)
                column4.visibility = View.VISIBLE
                column4.setCompoundDrawablesWithIntrinsicBounds(
                    Utility.getSymbol(context, "\u20B9 ", column4.textSize, column4.currentTextColor),
                    null,
                    null,
                    null
                )

                column4.text = totalAmount
            }

            // Only the underlined fund name triggers the listener. Unlike the rows in
            // STPCurrentFundsListAdapter, this listener does not receive the list.
            column1A.setOnClickListener { clickListener(fundDetailsObj, "VIEW") }
        }
    }

    fun getTotalAmount(): Double {
        var totalAmount = 0.0
        if (fundDetailsList.size > 0) {
            fundDetailsList.forEach { list ->
                if (list.transfer_amount!!.isNotBlank())
                    totalAmount += Utility.removeCommaFromString(list.transfer_amount!!).toDouble()
            }
        }

        return totalAmount
    }

    /**
     * Applies the same rule to transfer_percentage, so "25" and "75" give 100.0.
     */
    fun getTotalPercent(): Double {
        var totalPercent = 0.0
        if (fundDetailsList.size > 0) {
            fundDetailsList.forEach { list ->
                if (list.transfer_percentage!!.isNotBlank())
                    totalPercent += Utility.removeCommaFromString(list.transfer_percentage!!).toDouble()
            }
        }
        return totalPercent
    }

    /**
     * Returns null for an empty list. Otherwise it returns the backing list itself rather than a
     * copy.
     */
    fun getAllUpdatedFunds(): ArrayList<TransferToList>? {
        return if (fundDetailsList.isEmpty()) null else fundDetailsList
    }

}
