/*
 * Shows one editable row per fund for a partial withdrawal, where the user enters either a flat
 * amount or a percentage and the row fills in the other value. The screen picks the mode through
 * methodForCalc and the base amount through amountForCalc, and each of these rebinds every row. As
 * the user types, the row writes calculated_amount and percentage back into the FundDetails
 * objects in fundList, sets the shared ERROR_AMOUNT flag, and reports the row through
 * clickListener. The caller then reads totalAmount, totalPercentage or getUpdatedItems to see the
 * combined edits.
 */
package bajaj.customer.screens.partialWithdrawal.view.adapter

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.ERROR_AMOUNT
import java.math.BigDecimal
import models.FundDetails
import models.PolicyDetails

/**
 * clickListener gets the fund and an action tag: "VIEW" when the fund name is tapped, "ERROR" when
 * an input is tapped before a mode is chosen, and "EDIT_CURRENT_AMT" after each edit that is
 * handled.
 */
class IndianWithdrawalOptionListAdapter(
    private val fundList: ArrayList<FundDetails>,
    private val context: Context,
    private val policySelected: PolicyDetails? = null,
    private val clickListener: (FundDetails, String) -> Unit
) :
    RecyclerView.Adapter<IndianWithdrawalOptionListAdapter.ViewHolder>() {
    /**
     * Holds the mode string that is passed to every bind; it stays blank until methodForCalc is
     * called.
     */
    private var methodOfCal: String = ""
    private var maxWithdrawalSelected: Boolean = false
    /**
     * Holds the base amount that percentages are taken from and compared against. In flat-amount
     * mode, each bind overwrites it, and the text watchers read it only when text changes, so they
     * use the latest value written.
     */
    var finalCalAmount = BigDecimal(0.0.toString())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.indian_withdrawal_options_data_list_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = fundList[position]
        holder.bindItems(itemsViewModel, context, methodOfCal, clickListener)
        // A non-recyclable holder is never reused for another position, so the listeners and
        // enabled state set in bindItems stay tied to this fund's views.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return fundList.size
    }

    /**
     * Returns the same list the rows write into, not a copy, so it already holds every edit.
     */
    fun getUpdatedItems() = fundList

    /**
     * Sums the non-blank calculated_amount values after removing commas. For example, "1,000.50"
     * and "250" give 1250.50. An empty list gives 0.0, and text that is not a number throws.
     */
    val totalAmount: BigDecimal
        get() {
            var totalAmount = BigDecimal(0.0.toString())
            if (fundList.size > 0) {
                for (singleItem in fundList) {
                    if (!singleItem.calculated_amount.isNullOrBlank()) {
                        totalAmount = totalAmount.add(BigDecimal(Utility.removeCommaFromString(singleItem.calculated_amount.toString())))
                    }
                }
            }
            return totalAmount
        }
    /**
     * Works like totalAmount, but sums the percentage strings, so "12.5" and "7.5" give 20.0.
     */
    val totalPercentage: BigDecimal
        get() {
            var totalPercentage = BigDecimal(0.0.toString())
            if (fundList.size > 0) {
                for (singleItem in fundList) {
                    if (!singleItem.percentage.isNullOrBlank()) {
                        totalPercentage = totalPercentage.add(BigDecimal(Utility.removeCommaFromString(singleItem.percentage.toString())))
                    }
                }
            }
            return totalPercentage
        }

    /**
     * The value is compared, ignoring case, against the flat_amount_ and percentage strings. A
     * blank value locks both inputs, and the rebind applies the new mode to every row.
     */
    fun methodForCalc(methodVal: String) {
        methodOfCal = methodVal
        notifyDataSetChanged()
    }

    /**
     * In flat-amount mode, this value is replaced again by each row's regular_premium_fund_value
     * during the rebind.
     */
    fun amountForCalc(finalAmount: BigDecimal) {
        finalCalAmount = finalAmount
        notifyDataSetChanged()
    }

    /**
     * Stores the checkbox state and rebinds every row.
     */
    fun withdrawalCheckBoxSelected(isChecked: Boolean) {
        maxWithdrawalSelected = isChecked
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills the row from fundParams, then makes one field editable, based on calType, and
         * attaches a new watcher to that field. The watcher writes the computed counterpart into
         * the other field and into fundParams.
         */
        fun bindItems(fundParams: FundDetails, context: Context, calType: String, clickListener: (FundDetails, String) -> Unit) {
            val fundNameTV = itemView.findViewById<TextView>(R.id.column1AVal)
            val fundCodeTV = itemView.findViewById<TextView>(R.id.column1BVal)
            val eligibleAmtTV = itemView.findViewById<TextView>(R.id.column2Val)
            val availableFundTV = itemView.findViewById<TextView>(R.id.column3Val)
            val currUnitPriceTV = itemView.findViewById<TextView>(R.id.column4Val)
            val availAmtTV = itemView.findViewById<TextView>(R.id.column6Val)
            val numberUnitTV = itemView.findViewById<TextView>(R.id.column7Val)
            val percentageEDT = itemView.findViewById<EditText>(R.id.column8Val)
            val amountEDT = itemView.findViewById<EditText>(R.id.column9Val)
            val capitalFundVal = itemView.findViewById<TextView>(R.id.column15Val)

            // With no selected policy, the comparison is false, so the capital fund column is
            // hidden.
            if (policySelected?.product_type.equals("75", true)) {
                capitalFundVal.visibility = View.VISIBLE
            } else {
                capitalFundVal.visibility = View.GONE
            }

            // Assigning the flag replaces any other paint flags on the view, instead of adding to
            // them.
            fundNameTV.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            fundNameTV.text = fundParams.fund_name


            fundCodeTV.text = fundParams.sfin_code
            // The three fund values are trimmed, formatted by Utility, and shown after the
            // currency symbol from resources.
            eligibleAmtTV.text = context.resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(fundParams.regular_premium_fund_value.toString().trim())
            availableFundTV.text = context.resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(fundParams.topup_premium_fund_value.toString().trim())
            currUnitPriceTV.text = fundParams.premium_redirection
            availAmtTV.text = context.resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(fundParams.topup_premium_eligible_fund_value.toString().trim())
            numberUnitTV.text = fundParams.unit_value
            // Both inputs start with the values stored on the fund, so a rebind restores what the
            // user last entered.
            percentageEDT.text = Editable.Factory.getInstance().newEditable(fundParams.percentage)
            percentageEDT.filters = arrayOf<InputFilter>(InputFilterDecimalDigits())
            amountEDT.text = Editable.Factory.getInstance().newEditable(fundParams.calculated_amount)
            amountEDT.filters = arrayOf<InputFilter>(InputFilterDecimalDigits())
            capitalFundVal.text = fundParams.capital_fund_value


            fundNameTV?.setOnClickListener {
                clickListener(fundParams, "")
            }
            // Replaces the listener set just above
            fundNameTV.setOnClickListener {
                clickListener(fundParams, "VIEW")
            }
            // Tapping an input before any mode is chosen only reports "ERROR"; in any other mode,
            // the tap does nothing here.
            percentageEDT?.setOnClickListener {
                if (calType.isBlank()) {
                    clickListener(fundParams, "ERROR")
                }
            }
            // In flat-amount mode, the base becomes this fund's regular_premium_fund_value, which
            // replaces the value from amountForCalc.
            if (calType.equals(context.getString(R.string.flat_amount_), true)) {
                finalCalAmount = BigDecimal(fundParams.regular_premium_fund_value.toString())
            }
            amountEDT?.setOnClickListener {
                if (calType.isBlank()) {
                    clickListener(fundParams, "ERROR")
                }
            }
            // Keeps amount and percentage fields in sync for the selected calculation type
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Text that is not yet a number, such as a lone decimal point, is handled like
                    // an emptied field.
                    if (s.isNotBlank() && Utility.removeCommaFromString(s.toString().trim()).toBigDecimalOrNull() == null) return onTextChanged("", start, before, count)
                    // Flat-amount mode: the typed amount is stored as is, including commas, and
                    // the percentage is derived from it.
                    if (calType.equals(context.getString(R.string.flat_amount_), true)) {
                        fundParams.calculated_amount = s.toString()
                        if (fundParams.regular_premium_fund_value.toString().trim().isNotBlank()) {
                            // Clearing the amount also clears the stored percentage and the shown
                            // percentage, and removes the currency symbol.
                            if (s.toString().isBlank()) {
                                fundParams.percentage = ""
                                percentageEDT.text.clear()
                                amountEDT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            } else {
                                val topAmt = finalCalAmount
                                val amtEntered =
                                    Utility.removeCommaFromString(s.toString().trim()).toBigDecimal()
                                // A zero or negative amount, or an amount above the base, sets
                                // ERROR_AMOUNT. For example, 60000 against a base of 50000 sets it
                                // to true, while 10000 clears both the flag and the field error.
                                if (amtEntered > BigDecimal.valueOf(0)) {
                                    if (amtEntered > BigDecimal.valueOf(0) && topAmt < amtEntered) {
                                        ERROR_AMOUNT = true
                                    } else {
                                        amountEDT?.error = null
                                        ERROR_AMOUNT = false
                                    }
                                } else {
                                    ERROR_AMOUNT = true
                                }
                                amountEDT.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", amountEDT.textSize, amountEDT.currentTextColor), null, null, null)
                                // The percentage is the amount divided by the base, times 100. For
                                // example, 10000 against 50000 gives "20.0", which is shown as
                                // "20.00".
                                val calculatedPercentage = calculatePercentage(Utility.removeCommaFromString(s.toString()), topAmt.toString())
                                fundParams.percentage = calculatedPercentage
                                percentageEDT.text.clear()
                                // The watcher is attached only to amountEDT in this mode, so
                                // writing the percentage field does not call it again.
                                percentageEDT.text = Editable.Factory.getInstance().newEditable(String.format("%.2f", BigDecimal(calculatedPercentage)))
                            }
                            // This is reported after every edit when the fund has a regular
                            // premium value, even when ERROR_AMOUNT was just set.
                            clickListener(fundParams, "EDIT_CURRENT_AMT")
                        }
                    } else if (calType.equals(context.getString(R.string.percentage), true)) {
                        // Percentage mode: the typed percentage is stored, and an amount is
                        // computed from finalCalAmount straight away. This amount is kept only
                        // when regular_premium_fund_value is blank; otherwise, the lines below
                        // replace it.
                        fundParams.percentage = s.toString()
                        fundParams.calculated_amount = calculateAmount(s.toString(), finalCalAmount.toString())
                        if (fundParams.regular_premium_fund_value.toString().trim().isNotBlank()) {
                            // A percentage is checked against 100, and the resulting amount is
                            // checked against this fund's regular premium value.
                            val totalAmt = BigDecimal.valueOf(100)
                            val calAmt = BigDecimal(fundParams.regular_premium_fund_value.toString())
                            if (s.toString().isBlank()) {
                                fundParams.calculated_amount = ""
                                amountEDT.text.clear()
                                amountEDT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            } else {
                                // A percentage of zero or less, or above 100, sets ERROR_AMOUNT.
                                // The amount check below then decides the final value of the flag.
                                val amtEntered = Utility.removeCommaFromString(s.toString().trim()).toBigDecimal()
                                if (amtEntered > BigDecimal.valueOf(0)) {
                                    if (amtEntered > BigDecimal.valueOf(0) && totalAmt < amtEntered) {
                                        ERROR_AMOUNT = true
                                    } else {
                                        percentageEDT?.error = null
                                        ERROR_AMOUNT = false
                                    }
                                } else {
                                    ERROR_AMOUNT = true
                                }
                                // For example, 12.5 of a base of 80000 gives "10000.0". It is
                                // shown with two decimals and formatted by Utility, and the amount
                                // field takes no watcher in this mode, so setting it does not
                                // loop.
                                val unformatPercentage = calculateAmount(s.toString(), finalCalAmount.toString())
                                fundParams.calculated_amount = Utility.removeCommaFromString(unformatPercentage)
                                amountEDT.text.clear()
                                amountEDT.text = Editable.Factory.getInstance().newEditable(Utility.getFormattedAmount(String.format("%.2f", BigDecimal(unformatPercentage)).toString()))
                                amountEDT.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", amountEDT.textSize, amountEDT.currentTextColor), null, null, null)

                                // The amount check runs last, so it overrides the percentage
                                // check. For example, 10000 against a regular premium value of
                                // 50000 clears ERROR_AMOUNT, even after a percentage above 100.
                                if (BigDecimal(unformatPercentage) > BigDecimal.valueOf(0)) {
                                    if (BigDecimal(unformatPercentage) > BigDecimal.valueOf(0) && calAmt < BigDecimal(unformatPercentage)) {
                                        ERROR_AMOUNT = true
                                    } else {
                                        percentageEDT?.error = null
                                        ERROR_AMOUNT = false
                                    }
                                } else {
                                    ERROR_AMOUNT = true
                                }

                            }
                            clickListener(fundParams, "EDIT_CURRENT_AMT")
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            // In flat-amount mode, the percentage field is read-only and grey, and only the amount
            // field takes the watcher.
            if (calType.equals(context.getString(R.string.flat_amount_), true)) {
                percentageEDT?.isClickable = false
                amountEDT?.isClickable = true
                percentageEDT?.isEnabled = false
                percentageEDT.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                percentageEDT.setTextColor(ContextCompat.getColor(context, R.color.black))
                percentageEDT.removeTextChangedListener(textWatcher)
                amountEDT.addTextChangedListener(textWatcher)
            } else if (calType.equals(context.getString(R.string.percentage), true)) {
                percentageEDT?.isClickable = true
                amountEDT?.isClickable = false
                amountEDT?.isEnabled = false
                amountEDT.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                amountEDT.setTextColor(ContextCompat.getColor(context, R.color.black))
                amountEDT.removeTextChangedListener(textWatcher)
                percentageEDT.addTextChangedListener(textWatcher)

            } else if (calType.isBlank()) {
                percentageEDT?.isClickable = false
                percentageEDT?.isEnabled = false
                amountEDT?.isClickable = false
                amountEDT?.isEnabled = false

                percentageEDT.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                percentageEDT.setTextColor(ContextCompat.getColor(context, R.color.black))
                amountEDT.setBackgroundColor(ContextCompat.getColor(context, R.color.read_only))
                amountEDT.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        /**
         * If either string is blank, this returns "0.0" for a blank percentage, or else the
         * percentage unchanged. Otherwise, it returns the percentage divided by 100, times the
         * comma-free base, as a Double string: "25" of "4,000" gives "1000.0".
         */
        private fun calculateAmount(percentToCal: String, topupAmount: String): String {
            return if (topupAmount.isNullOrBlank() || percentToCal.isNullOrBlank()) {

                if (percentToCal.isNullOrBlank()) "0.0" else {
                    percentToCal
                }

            } else {
                val cals = percentToCal.toDouble() / 100
                val formatAssured = Utility.removeCommaFromString(topupAmount.toString())
                cals.times(formatAssured.toDouble()).toString()
            }
        }

        /**
         * This mirrors calculateAmount. A blank amount gives "0.0", and a blank total returns the
         * amount unchanged. Otherwise, it returns the amount divided by the comma-free total,
         * times 100, as a Double string.
         */
        private fun calculatePercentage(enteredAmount: String, totalAmount: String): String {
            return if (enteredAmount.isNullOrBlank() || totalAmount.isNullOrBlank()) {

                if (enteredAmount.isNullOrBlank()) "0.0" else {
                    enteredAmount
                }

            } else {
                val formatAssured = Utility.removeCommaFromString(totalAmount.toString())
                (enteredAmount.toDouble() / formatAssured.toDouble()).times(100).toString()
            }

        }
    }

    /**
     * fundList is cleared before it is copied into, so passing the list from getUpdatedItems would
     * leave the adapter empty.
     */
    fun updateDataList(updatedList: ArrayList<FundDetails>) {
        fundList.clear()
        fundList.addAll(updatedList)
        notifyDataSetChanged()
    }
}
