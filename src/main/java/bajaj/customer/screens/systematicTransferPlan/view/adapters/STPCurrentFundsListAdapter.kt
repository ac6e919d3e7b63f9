/*
 * Binds a list of TransferFromList records to read-only RecyclerView rows, one per fund, showing
 * name, code, value, units, NAV and the transfer amount or percentage. The app-wide
 * SWOUT_AMT_CAL_FLAG, compared with string resources, decides which of amount or percentage is
 * shown. Tapping a fund name calls the supplied listener with the fund, the whole list and the
 * action "VIEW". The host reads transfer totals and the list itself back from the same backing
 * list the rows are drawn from.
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
import com.jetbrains.handson.mpp.mobile.models.TransferFromList

/**
 * fundType is matched case-insensitively against the regular_fund, top_up_fund and both string
 * resources to decide which unit counts each row adds up.
 */
class STPCurrentFundsListAdapter(
    private val fundDetailsList: ArrayList<TransferFromList>,
    private val context: Context,
    private val isFromModify: Boolean = false,
    private val fundType: String,
    private val clickListener: (TransferFromList, ArrayList<TransferFromList>, String) -> Unit
) : RecyclerView.Adapter<STPCurrentFundsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.modify_current_funds_layout,
                parent,
                false
            )
        )
    }

    /**
     * Holders are marked non-recyclable, so RecyclerView does not reuse a bound row for another
     * position and bindItems never has to undo settings left by an earlier fund.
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
            fundDetailsObj: TransferFromList,
            context: Context,
            clickListener: (TransferFromList, ArrayList<TransferFromList>, String) -> Unit
        ) {
            val swOutAmountCalFlag =
                AppConstants.Constants.SWOUT_AMT_CAL_FLAG

            val column1A: TextView =
                itemView.findViewById(R.id.column1AVal)
            val column1B: TextView =
                itemView.findViewById(R.id.column1BVal)
            val column2: TextView =
                itemView.findViewById(R.id.column2Val)
            val column3: TextView =
                itemView.findViewById(R.id.column3Val)
            val column4: TextView =
                itemView.findViewById(R.id.column4Val)
            val column5: EditText =
                itemView.findViewById(R.id.column5Val)
            val column6: TextView =
                itemView.findViewById(R.id.column6Val)

            column1A.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            column1A.text = fundDetailsObj.fund_name
            column1B.text = fundDetailsObj.sfin_code
            var fundValue: Double? = 0.0
            if (!fundDetailsObj.fund_value.isNullOrBlank()) {
                fundValue = fundValue?.plus(fundDetailsObj.fund_value!!.toDouble())
            }
            column2.text = context.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                fundValue.toString()
            )

            // Units are summed by fundType. With regular units "10.5", top-up units "2" and
            // fundType matching both, the column shows 12.5. Matching only the regular fund
            // string, it shows 10.5. Matching neither, it shows 0.0.
            var fundUnit: Double? = 0.0
            if (!fundDetailsObj.regular_premium_units.isNullOrBlank() && (fundType.equals(
                    context.getString(R.string.regular_fund),
                    ignoreCase = true
                ) || fundType.equals(
                    context.getString(R.string.both),
                    ignoreCase = true
                ))
            ) {
                fundUnit = fundUnit?.plus(fundDetailsObj.regular_premium_units!!.toDouble())
            }
            if (!fundDetailsObj.topup_premium_units.isNullOrBlank() && (fundType.equals(
                    context.getString(R.string.top_up_fund),
                    ignoreCase = true
                ) || fundType.equals(
                    context.getString(R.string.both),
                    ignoreCase = true
                ))
            ) {
                fundUnit = fundUnit?.plus(fundDetailsObj.topup_premium_units!!.toDouble())
            }
            column3.text = fundUnit.toString()
            column4.text = fundDetailsObj.nav
            // The percentage field is an EditText, but it is made non-focusable, disabled and
            // non-clickable so the row stays display-only.
            column5.isFocusable = false
            column5.isEnabled = false
            column5.isClickable = false

            // Null or blank transfer values fall back to "0". Any other value goes through
            // Utility.getFormattedAmount before display.
            val totalAmount: String =
                if (fundDetailsObj.transfer_amount.isNullOrBlank()) "0"
                else Utility.getFormattedAmount(fundDetailsObj.transfer_amount.toString())

            val totalPercent: String =
                if (fundDetailsObj.transfer_percentage.isNullOrBlank()) "0"
                else Utility.getFormattedAmount(fundDetailsObj.transfer_percentage.toString())


            column6.visibility = View.VISIBLE
            // Flat amount hides the percentage field and shows only the amount. Percentage shows
            // both. Any other flag value leaves column5 and column6's text as the layout defines
            // them.
            if (swOutAmountCalFlag.equals(
                    context.getString(R.string.flat_amount_),
                    ignoreCase = true
                )
            ) {
                column5.visibility = View.GONE
                // The currency symbol is a left compound drawable built by Utility.getSymbol from
                // the view's own text size and colour, so it matches the amount text.
                column6.setCompoundDrawablesWithIntrinsicBounds(
                    Utility.getSymbol(context, "\u20B9 ", column6.textSize, column6.currentTextColor),
                    null,
                    null,
                    null
                )

                column6.text = Utility.getFormattedAmount(totalAmount)
                column6.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
            } else if (swOutAmountCalFlag.equals(
                    context.getString(R.string.percentage),
                    ignoreCase = true
                )
            ) {
                column5.visibility = View.VISIBLE
                column5.text = Editable.Factory.getInstance().newEditable(totalPercent)
                column5.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                column6.setCompoundDrawablesWithIntrinsicBounds(
                    Utility.getSymbol(context, "\u20B9 ", column6.textSize, column6.currentTextColor),
                    null,
                    null,
                    null
                )

                column6.text = Utility.getFormattedAmount(totalAmount)
            }

            // Only the underlined fund name is clickable.
            column1A.setOnClickListener { clickListener(fundDetailsObj, fundDetailsList, "VIEW") }
        }
    }

    fun getTotalAmount(): Double {
        var totalAmount = 0.0
        if (fundDetailsList.size > 0) {
            fundDetailsList.forEach { list ->
                if (list.transfer_amount!!.isNotBlank())
                    totalAmount += list.transfer_amount!!.toDouble()
            }
        }

        return totalAmount
    }

    /**
     * Applies the same rule to transfer_percentage, so "40" and "60" give 100.0. An empty list
     * gives 0.0.
     */
    fun getTotalPercent(): Double {
        var totalPercent = 0.0
        if (fundDetailsList.size > 0) {
            fundDetailsList.forEach { list ->
                if (list.transfer_percentage!!.isNotBlank())
                    totalPercent += list.transfer_percentage!!.toDouble()
            }
        }
        return totalPercent
    }

    /**
     * Returns null rather than an empty list when there are no funds. Otherwise it returns the
     * adapter's own backing list, not a copy.
     */
    fun getAllUpdatedFunds(): ArrayList<TransferFromList>? {
        return if (fundDetailsList.isEmpty()) null else fundDetailsList
    }

}
