/*
 * Shows one row per policy fund, where the user types a percentage of the top-up amount and the
 * row shows the resulting amount. Each edit writes the percentage and computed amount back into
 * the list's own item objects. The caller can then read them through getUpdatedItem, total them
 * with getTotalPercentAmount and check them with isAmountCalculatedForEach. Every edit is reported
 * to the click listener tagged "EDIT", and every tap on the fund name is tagged "VIEW".
 */
package bajaj.customer.screens.topUpPremium.view.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.Utility

import java.util.Locale

import models.PolicyDetailsList

class TopUpPremiumListAdapter (
    private val itemsList: ArrayList<PolicyDetailsList>,
    private val context : Context,
    private val topUpAmount : String,
    private val is_opus_policy:String,
    private val clickListener: (PolicyDetailsList ,String) -> Unit
) : RecyclerView.Adapter<TopUpPremiumListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val simpleListItem = LayoutInflater.from(parent.context).inflate(R.layout.top_up_premium_layout, parent, false)
        return ViewHolder(simpleListItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(itemsList[position],context, topUpAmount, clickListener)
        // Stops this holder from being reused for another position. bindItems attaches a new
        // TextWatcher on every bind, and that watcher captures the item, so a reused holder would
        // keep writing edits into the old item.
        holder.setIsRecyclable(false)
    }

    fun getUpdatedItem(): ArrayList<PolicyDetailsList> {
        return itemsList
    }
    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Adds up every non-blank percentage, so "40", "" and "60" give 100. A value that is not a
     * whole number, such as "12.5", makes toLongOrNull return null, and the !! then throws.
     */
    fun getTotalPercentAmount():Long {
        var mPercentAmt = 0L
        if(itemsList.size > 0){
            for (multiColumnListPojo in itemsList){
                if(!multiColumnListPojo.percentage.isNullOrBlank())
                    mPercentAmt += multiColumnListPojo.percentage!!.toLongOrNull()!!
            }
        }
        return mPercentAmt
    }

    // TO VALIDATE THE AMOUNT FOR EACH ITEM IS CALCULATED..(INTERNALLY THIS CHECKS IF THE % AMT OF EACH ITEM IS FILLED)
    fun isAmountCalculatedForEach(): Boolean {
        // An empty list passes, because the loop never runs.
        if(itemsList.size > 0) {
            for (multiColumnListPojo in itemsList){
                if(multiColumnListPojo.percentage.isNullOrBlank())
                        return false
            }
        }
        return true
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            multiColumnListParams: PolicyDetailsList,
            context: Context,
            topUpAmount: String,
            clickListener: (PolicyDetailsList,String) -> Unit
        ){
            val fundName=itemView.findViewById<TextView>(R.id.column1AVal)
            val sfinCode=itemView.findViewById<TextView>(R.id.column1BVal)
            val percentage=itemView.findViewById<EditText>(R.id.column2Val)
            val allocationRate=itemView.findViewById<EditText>(R.id.column3Val)
            val amount=itemView.findViewById<TextView>(R.id.column4Val)

            fundName.paintFlags= Paint.UNDERLINE_TEXT_FLAG
            fundName.text = multiColumnListParams.fund_name
            sfinCode.text = multiColumnListParams.sfin_code

            percentage.filters = arrayOf<InputFilter>(InputFilterMinMax("0",""+100))
            percentage.text = Editable.Factory.getInstance().newEditable(
                if(multiColumnListParams.percentage.isNullOrBlank()) "" else multiColumnListParams.percentage
            )
            // When the flag matches the "y" string resource, ignoring case, the allocation column
            // is hidden. Any other value shows it.
            if (!is_opus_policy.isNullOrBlank() && is_opus_policy.equals(
                    context.getString(R.string.y),
                    ignoreCase = true
                )
            ){
                allocationRate.visibility=View.GONE
            }else{
                allocationRate.visibility=View.VISIBLE
                if (!multiColumnListParams.allocation_rate.isNullOrBlank()){
                    var allocation_rate = multiColumnListParams.allocation_rate
                    // Shows 100 minus the stored rate, so "2" is shown as "98 %". A rate that is
                    // not an integer throws here.
                    allocation_rate = (100 - allocation_rate!!.toInt()).toString()
                    allocationRate?.text   = Editable.Factory.getInstance().newEditable("$allocation_rate %")
                }else{
                    allocationRate?.text   = Editable.Factory.getInstance().newEditable("98 %")
                }

            }

            // Clears the amount on every bind. The watcher is attached only after the percentage
            // text is set, so a pre-filled percentage shows no amount until the user edits it.
            amount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            amount.text = ""
            percentage.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(textValue: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Stores the raw text, blank included, so isAmountCalculatedForEach sees a
                    // cleared field as unfilled.
                    multiColumnListParams.percentage = textValue.toString()

                    if(!textValue.isNullOrBlank()) {
                        amount.text = calculateAmount(textValue.toString(), topUpAmount)
                        amount.setCompoundDrawablesWithIntrinsicBounds(
                            Utility.getSymbol(
                                context, "₹ ", amount.textSize, amount.currentTextColor
                            ), null, null, null)
                    }else {
                        // An emptied field computes as 0, so the item's amount becomes "0.0" and
                        // the rupee symbol is removed.
                        amount.text = calculateAmount("0", topUpAmount)
                        amount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    multiColumnListParams.amount = amount.text.toString()

                    // Fires on every keystroke, after the item's percentage and amount have both
                    // been updated.
                    clickListener(multiColumnListParams,"EDIT")
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

            fundName.setOnClickListener { clickListener(multiColumnListParams,"VIEW") }


        }

        private fun calculateAmount(percentToCal : String? , topupAmount :String?): String {
            // Takes the percentage as a fraction of the top-up amount after its commas are
            // stripped. For example, "25" of "1,000" gives 0.25 × 1000 = 250.0. Text that is not
            // numeric throws.
            val calcVal : Double = (percentToCal!!.toDouble()/100 * Utility.removeCommaFromString(topupAmount.toString()).toDouble())
            // Rounds to two decimals with the US locale, then parses the result back to a Double,
            // so trailing zeros are dropped: 250.00 is returned as "250.0".
            return String.format(Locale.US, "%.2f",calcVal).toDouble().toString()
        }



    }
}
