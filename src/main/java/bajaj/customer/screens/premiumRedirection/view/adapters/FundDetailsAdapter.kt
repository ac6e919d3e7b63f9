/*
 * Shows one row per existing fund, with its name underlined and tappable, its code, its current
 * allocation and an editable new allocation. The rows edit the ExistingFundsRes objects in the
 * passed list directly: each keystroke stores the text in new_allocation and calls clickListener
 * with "EDIT", while a tap on the name sends "VIEW". The total and check methods later read that
 * same list, so they see whatever the user last typed. mContext is only set once a view holder is
 * created, and the watcher needs it for its error messages.
 */
package bajaj.customer.screens.premiumRedirection.view.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.InputFilterMinMax

import com.jetbrains.handson.mpp.mobile.models.ExistingFundsRes

import java.math.BigDecimal

class FundDetailsAdapter(
    private val existingFundsList: ArrayList<ExistingFundsRes>,
    private val clickListener: (ExistingFundsRes, String) -> Unit
) :
    RecyclerView.Adapter<FundDetailsAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fund_details_data_list_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return existingFundsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(existingFundsList[position], clickListener)
        // Each holder is marked non-recyclable, so the watcher added in bindItems stays with the
        // fund it was bound to.
        holder.setIsRecyclable(false)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            fundsParams: ExistingFundsRes,
            clickListener: (ExistingFundsRes, String) -> Unit
        ) {
            val column1AVal = itemView.findViewById<TextView>(R.id.column1AVal)
            val column1BVal = itemView.findViewById<TextView>(R.id.column1BVal)
            val column2Val = itemView.findViewById<AppCompatEditText>(R.id.column2Val)
            val column3Val = itemView.findViewById<AppCompatEditText>(R.id.column3Val)

            column1AVal.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            column1AVal.text = fundsParams.fund_name
            column1BVal.text = fundsParams.sfin_code
            // A null or blank current allocation is shown as 0.
            if(!fundsParams.apportionment_value.isNullOrBlank()) {
                column2Val.text = Editable.Factory.getInstance().newEditable(fundsParams.apportionment_value)
            }else{
                column2Val.text = Editable.Factory.getInstance().newEditable("0")
            }
            column3Val.text =
                Editable.Factory.getInstance().newEditable(fundsParams.new_allocation)
            column3Val.filters = arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
            column3Val.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Values are truncated to Int before checking: "4.9" gives 4 and shows the
                // 5-to-100 error, while "30" against a current "30.0" shows the same-as-current
                // error. After any branch the text is stored in new_allocation and "EDIT" is sent,
                // so a flagged value still reaches the model and the listener.
                override fun onTextChanged(details: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (!details.isNullOrBlank()) {
                        if (details.toString().toDouble().toInt() < 5) {
                            column3Val.error =
                                mContext.getString(R.string.please_enter_the_value_ranging_between_5_to_100)
                            column3Val.requestFocus()
                        } else if (details.toString().toDouble().toInt() == (fundsParams.apportionment_value?.toDoubleOrNull() ?: 0.0).toInt()) {
                            column3Val.error =
                                mContext.getString(R.string.new_allocation_percentage_and_current_allocation_percentage_cannot_be_same)
                            column3Val.requestFocus()
                        } else {
                            column3Val.error = null
                            fundsParams.new_allocation = details.toString()
                        }
                    }else{
                        fundsParams.new_allocation = details.toString()
                    }
                    fundsParams.new_allocation = details.toString()
                    clickListener(fundsParams, "EDIT")
                }

                override fun afterTextChanged(details: Editable?) {
                }

            })
            // Tapping the fund name sends the same item with "VIEW".
            column1AVal.setOnClickListener { clickListener(fundsParams, "VIEW") }
        }
    }


    /**
     * Sums new_allocation as Int across all funds. Normally blank entries are skipped, so [40,
     * blank, 60] gives 100. With isFromSubmit, any blank entry or any value under 5 returns 0 at
     * once, so [3, 97] gives 0 rather than 100, letting a caller treat 0 as failure.
     */
    fun getTotalPercentage(isFromSubmit: Boolean = false): Int {
        var total = 0
        if (existingFundsList.size > 0) {
            existingFundsList.forEach { it ->
                if (!it.new_allocation!!.isNullOrBlank()) {
                    total += it.new_allocation!!.toString().toInt()
                }else{
                    if(isFromSubmit){
                        return 0
                    }
                }
              if(isFromSubmit){
                    if(it.new_allocation!!.toString().toInt() < 5){
                        return 0
                    }
                }
            }
        }
        return total
    }

    /**
     * Only the first fund decides the result, since return inside forEach leaves the method. If
     * its new allocation is non-blank, the result is true when it is above zero as a BigDecimal;
     * if blank, the result is false. An empty list gives true.
     */
    fun getNewPercentage() : Boolean{
        var isNewPercentEmpty = true
        if (existingFundsList.size > 0) {
            existingFundsList.forEach { it ->
                if(!it.new_allocation.isNullOrBlank()){
                    isNewPercentEmpty  = BigDecimal(it.new_allocation.toString()).compareTo(BigDecimal(0.0.toString())) > 0
                    return isNewPercentEmpty
                }else{
                    return false
                }
            }
        }
        return isNewPercentEmpty
    }

    /**
     * True unless a non-blank new allocation, truncated to Long, is under 5; "4.99" becomes 4 and
     * returns false. Blank entries are skipped and an empty list gives true.
     */
    fun isAmountSatisfiedCondition() : Boolean{
        var isSatisfied = true
        if (existingFundsList.size > 0) {
            existingFundsList.forEach { it ->
                if(!it.new_allocation.isNullOrBlank()){
                    if (it.new_allocation.toString().toDouble().toLong() >= 5){
                        isSatisfied = true
                    }else{
                        return  false
                    }
                }
            }
        }
        return isSatisfied
    }

    /**
     * False when any fund's new allocation equals its current one as doubles, so "50" matches
     * "50.0". The new value must parse as a number; a missing current value counts as 0.
     */
    fun isAmountMatched() : Boolean{
        var isMatched = true
        if (existingFundsList.size > 0) {
            existingFundsList.forEach { it ->
                if(!it.new_allocation.isNullOrBlank()){
                    if (it.new_allocation.toString().toDouble() == (it.apportionment_value?.toDoubleOrNull() ?: 0.0)){
                        isMatched = false
                        // The first matching fund ends the scan.
                        return isMatched
                    }
                }
            }
        }
        return isMatched
    }

    /**
     * False as soon as any fund has a null or blank new allocation; an empty list gives true.
     */
    fun isAmountCalculatedForEach() : Boolean{
        var isCalculated = true
        if (existingFundsList.size > 0) {
            existingFundsList.forEach { it ->
                if(it.new_allocation.isNullOrBlank()){
                    isCalculated = false
                    return isCalculated
                }
            }
        }
        return isCalculated
    }



    /**
     * Returns the adapter's own list, not a copy, so changes through it affect the adapter's item
     * count and its checks.
     */
    fun getList(): MutableList<ExistingFundsRes> {
        return existingFundsList
    }
}
