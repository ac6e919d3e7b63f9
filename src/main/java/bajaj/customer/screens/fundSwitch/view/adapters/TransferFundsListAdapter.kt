/*
 * Backs a RecyclerView of funds to switch money into, where each row takes either a flat amount or
 * a percentage and keeps the typed and derived values on its NewFundList item.
 * Constants.SWIN_AMT_CAL_FLAG, matched against string resources, picks the mode, and fundType
 * together with isOpusPolicy picks one allocation field or separate regular and top-up fields.
 * Each field's TextWatcher checks the entry against the matching switch-out amount in Constants,
 * or against 100 for percentages, writes the results back to the item and reports the row to
 * clickListener with "EDIT_AMT". Tapping the fund name reports the row with "VIEW". The screen
 * reads the same items back through the total, validation and getUpdatedList methods, so their
 * results reflect whatever the watchers last stored.
 */
package bajaj.customer.screens.fundSwitch.view.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants

import java.math.BigDecimal

import models.NewFundList

/**
 * switchInList is the caller's list and is changed in place: updateDataList replaces its contents
 * and the row watchers overwrite fields of its items. context supplies the string resources the
 * mode checks compare against and the symbol drawables from Utility.getSymbol.
 */
class TransferFundsListAdapter(private val switchInList: ArrayList<NewFundList>, private val context: Context,
                               private val isOpusPolicy: Boolean,
                               private val clickListener: (NewFundList, String) -> Unit) : RecyclerView.Adapter<TransferFundsListAdapter.ViewHolder>() {

    /**
     * Only one test reads this value: a case-insensitive match against R.string.both in bindItems,
     * which with isOpusPolicy switches rows to the regular and top-up fields.
     */
    private var fundType: String = "Regular Fund"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.transfer_funds_data_list_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * bindItems adds new TextWatchers to the row's fields each time it runs and never removes
     * them; the holder is marked non-recyclable right after binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(switchInList[position], context, clickListener)
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return switchInList.size
    }

    /**
     * Sums calculated_amount over all rows, skipping blank ones. With actualTotal true each value
     * is only stripped of commas, so "1,000", "250.5" and "" give 1250.5; with false each value
     * first goes through getFormattedAmountWithTwoDecimal. An empty list gives 0.
     */
    fun getTotalAmount(actualTotal: Boolean): BigDecimal {
        var totalAmount: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                // A row the user has not filled, or has cleared (the watcher then stores ""), adds
                // nothing to the sum.
                if (!list.calculated_amount!!.isNullOrBlank()) {
                    val decimalCals = if (actualTotal) {
                        val cal = Utility.removeCommaFromString(list.calculated_amount!!)
                        BigDecimal(cal)
                    } else {
                        val cal = Utility.getFormattedAmountWithTwoDecimal(Utility
                                .removeCommaFromString(list.calculated_amount!!))
                        BigDecimal(cal)
                    }
                    totalAmount += decimalCals
                }
            }
        }
        return totalAmount
    }

    /**
     * Same summing as getTotalAmount, but over regular_calculated_amount, the values stored by the
     * regular field's watcher in two-field mode.
     */
    fun getTotalRegularAmount(actualTotal: Boolean): BigDecimal {
        var totalAmount: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (!list.regular_calculated_amount!!.isNullOrBlank()) {
                    val decimalCals = if (actualTotal) {
                        val cal = Utility.removeCommaFromString(list.regular_calculated_amount!!)
                        BigDecimal(cal)
                    } else {
                        val cal = Utility.getFormattedAmountWithTwoDecimal(Utility
                                .removeCommaFromString(list.regular_calculated_amount!!))
                        BigDecimal(cal)
                    }
                    totalAmount += decimalCals
                }
            }
        }
        return totalAmount
    }

    /**
     * Same summing as getTotalAmount, but over top_up_calculated_amount, the values stored by the
     * top-up field's watcher in two-field mode.
     */
    fun getTotalTopupAmount(actualTotal: Boolean): BigDecimal {
        var totalAmount: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (!list.top_up_calculated_amount!!.isNullOrBlank()) {
                    val decimalCals = if (actualTotal) {
                        val cal = Utility.removeCommaFromString(list.top_up_calculated_amount!!)
                        BigDecimal(cal)
                    } else {
                        val cal = Utility.getFormattedAmountWithTwoDecimal(Utility
                                .removeCommaFromString(list.top_up_calculated_amount!!))
                        BigDecimal(cal)
                    }
                    totalAmount += decimalCals
                }
            }
        }
        return totalAmount
    }

    /**
     * Returns the adapter's own list, not a copy, so the items carry every value the watchers
     * stored; an empty list comes back as null.
     */
    fun getUpdatedList(): java.util.ArrayList<NewFundList>? {
        return if (switchInList.isNotEmpty()) switchInList else null
    }

    /**
     * True only when every row has a non-blank allocation_amount_percentage, the single-field
     * entry. An empty list also gives true. Two-field mode fills regular_percentage and
     * top_up_percentage instead, which this check does not read.
     */
    fun isAmountCalculatedForEach(): Boolean {
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (list.allocation_amount_percentage.isNullOrBlank()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false when any row's calculated_amount exceeds STP_SWITCH_OUT_AMOUNT, e.g. an entry
     * of 6000 against "5,000". Rows with a blank amount are skipped, and an empty list gives true.
     */
    fun enteredValuesAreCorrect(): Boolean {
        if (switchInList.size > 0) {
            val mismatchedData = java.util.ArrayList<NewFundList>()
            for (list in switchInList) {
                // A switch-out amount of exactly "0" turns the comparison off, so every row
                // passes.
                if (!list.calculated_amount.isNullOrBlank() && Constants.STP_SWITCH_OUT_AMOUNT != "0") {
                    val enteredAmt = BigDecimal(Utility
                            .removeCommaFromString(list.calculated_amount!!))
                    val switchOutAmount = BigDecimal(Utility
                            .removeCommaFromString(Constants.STP_SWITCH_OUT_AMOUNT!!))
                    if (enteredAmt > switchOutAmount) {
                        mismatchedData.add(list)
                    }
                }
            }
            // Only emptiness matters; the collected rows are not returned.
            return mismatchedData.isEmpty()
        }
        return true
    }

    /**
     * Same check as enteredValuesAreCorrect, applied to regular_calculated_amount against
     * REGULAR_SWITCH_OUT_AMOUNT.
     */
    fun enteredRegularValuesAreCorrect(): Boolean {
        if (switchInList.size > 0) {
            val mismatchedData = java.util.ArrayList<NewFundList>()
            for (list in switchInList) {
                if (!list.regular_calculated_amount.isNullOrBlank() && Constants.REGULAR_SWITCH_OUT_AMOUNT != "0") {
                    val enteredAmt = BigDecimal(Utility
                            .removeCommaFromString(list.regular_calculated_amount!!))
                    val switchOutAmount = BigDecimal(Utility
                            .removeCommaFromString(Constants.REGULAR_SWITCH_OUT_AMOUNT!!))
                    if (enteredAmt > switchOutAmount) {
                        mismatchedData.add(list)
                    }
                }
            }
            return mismatchedData.isEmpty()
        }
        return true
    }

    /**
     * Same check as enteredValuesAreCorrect, applied to top_up_calculated_amount against
     * TOPUP_SWITCH_OUT_AMOUNT.
     */
    fun enteredTopUpValuesAreCorrect(): Boolean {
        if (switchInList.size > 0) {
            val mismatchedData = java.util.ArrayList<NewFundList>()
            for (list in switchInList) {
                if (!list.top_up_calculated_amount.isNullOrBlank() && Constants.TOPUP_SWITCH_OUT_AMOUNT != "0") {
                    val enteredAmt = BigDecimal(Utility
                            .removeCommaFromString(list.top_up_calculated_amount!!))
                    val switchOutAmount = BigDecimal(Utility
                            .removeCommaFromString(Constants.TOPUP_SWITCH_OUT_AMOUNT!!))
                    if (enteredAmt > switchOutAmount) {
                        mismatchedData.add(list)
                    }
                }
            }
            return mismatchedData.isEmpty()
        }
        return true
    }

    /**
     * Replaces the rows and the mode together, then rebinds every row so that field layout and
     * watchers match the new fundType.
     */
    fun updateDataList(updatedList: java.util.ArrayList<NewFundList>, updatedFundType: String) {
        switchInList.clear()
        switchInList.addAll(updatedList)
        this.fundType = updatedFundType
        notifyDataSetChanged()
    }

    /**
     * Changes only the mode. The values already stored on the items stay, and rows rebind to show
     * the one-field or two-field layout.
     */
    fun updateFundType(updatedFundType: String) {
        this.fundType = updatedFundType
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bindItems can read the adapter's fundType and isOpusPolicy.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets up one row: fills the labels, picks single-field or two-field layout, applies the
         * filters and input type for the calculation mode, prefills saved entries and attaches
         * watchers that keep the item in step with each keystroke.
         */
        fun bindItems(switchInFundsList: NewFundList, context: Context,
                      clickListener: (NewFundList, String) -> Unit) {

            // Read once per bind and captured by the watchers, so a later change to the flag
            // reaches a row only when it is bound again.
            val swin_AMT_CAL_FLAG = Constants.SWIN_AMT_CAL_FLAG

            val fundName = itemView.findViewById<TextView>(R.id.column1AVal)
            val sfinCode = itemView.findViewById<TextView>(R.id.column1BVal)
            val nav = itemView.findViewById<TextView>(R.id.column2Val)
            val etAllocation = itemView.findViewById<EditText>(R.id.column3Val)
            val calculatedAmount = itemView.findViewById<TextView>(R.id.column4Val)
            val etRegularAllocation = itemView.findViewById<EditText>(R.id.column5Val)
            val etTopUpAllocation = itemView.findViewById<EditText>(R.id.column6Val)
            val regularCalculatedAmount = itemView.findViewById<TextView>(R.id.column5AmtVal)
            val topUpCalculatedAmount = itemView.findViewById<TextView>(R.id.column6AmtVal)

           // Adds underline to the paint flags already set on the view.
           fundName.paintFlags = fundName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            fundName.text = switchInFundsList.fund_name
            sfinCode.text = switchInFundsList.sfin_code
            nav.text = switchInFundsList.nav

            // The saved amount for the single-field row, shown below only when non-blank; a blank
            // value gives "".
            val calCalculatedAmt = if (!switchInFundsList.calculated_amount.isNullOrBlank()) {
                Utility.getFormattedAmount(Utility
                        .getFormattedAmountWithTwoDecimal(switchInFundsList.calculated_amount!!).toString())
            } else {
                ""
            }
            // The saved single-field entry. It prefills etAllocation and, in flat-amount mode,
            // decides whether the allocation fields start with the rupee drawable.
            val percentage = if (!switchInFundsList.allocation_amount_percentage.isNullOrBlank()) {
                Utility.getFormattedAmount(switchInFundsList.allocation_amount_percentage.toString())
            } else {
                ""
            }

            // Two-field mode needs both conditions: fundType equal to R.string.both, ignoring
            // case, and an Opus policy. Any other combination uses the single allocation field.
            if ((fundType.equals(context.getString(R.string.both),true))&& isOpusPolicy) {
                etAllocation.visibility = View.GONE
                calculatedAmount.visibility = View.GONE
                etRegularAllocation.visibility = View.VISIBLE
                etTopUpAllocation.visibility = View.VISIBLE

                when {
                    // Flat-amount mode: the entry is itself the amount, so the separate amount
                    // views stay hidden and the fields accept decimals through
                    // InputFilterDecimalDigits.
                    swin_AMT_CAL_FLAG.equals(context.getString(R.string.flat_amount_),true) -> {
                        if (percentage.isNotBlank()) {
                            etRegularAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_rupee_symbol, 0, 0, 0)
                            etTopUpAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_rupee_symbol, 0, 0, 0)
                        } else {
                            etRegularAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0)
                            etTopUpAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0)
                        }

                        regularCalculatedAmount.visibility = View.GONE
                        etRegularAllocation.filters = arrayOf<InputFilter>(InputFilterDecimalDigits())
                        etRegularAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL

                        topUpCalculatedAmount.visibility = View.GONE
                        etTopUpAllocation.filters = arrayOf<InputFilter>(InputFilterDecimalDigits())
                        etTopUpAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL

                        regularCalculatedAmount.visibility = View.GONE
                        topUpCalculatedAmount.visibility = View.GONE
                    }
                    // Percentage mode: LengthFilter(3) allows at most three characters, so "100"
                    // is the longest entry, and the number keyboard has no decimal flag. The
                    // derived amounts are shown under the fields.
                    swin_AMT_CAL_FLAG.equals(context.getString(R.string.percentage),true) -> {
                        regularCalculatedAmount.visibility = View.VISIBLE
                        etRegularAllocation.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                        etRegularAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER

                        topUpCalculatedAmount.visibility = View.VISIBLE
                        etTopUpAllocation.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                        etTopUpAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER

                        regularCalculatedAmount.visibility = View.VISIBLE
                        topUpCalculatedAmount.visibility = View.VISIBLE
                    }
                    else -> { }
                }

                // Saved values are filled in before the watchers below are attached, as in the
                // single-field mode.
                etRegularAllocation.text = Editable.Factory.getInstance().newEditable(
                        if (!switchInFundsList.regular_percentage.isNullOrBlank())
                            Utility.getFormattedAmount(switchInFundsList.regular_percentage.toString()) else "")
                etTopUpAllocation.text = Editable.Factory.getInstance().newEditable(
                        if (!switchInFundsList.top_up_percentage.isNullOrBlank())
                            Utility.getFormattedAmount(switchInFundsList.top_up_percentage.toString()) else "")
                // Shows a saved derived amount with the symbol drawable. A blank amount returns
                // early and leaves the view as it is.
                fun showSavedAmount(amountView: TextView, amount: String?) {
                    if (amount.isNullOrBlank()) return
                    amountView.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                            amountView.textSize, amountView.currentTextColor),
                            null, null, null)
                    amountView.text = Utility.getFormattedAmount(Utility
                            .getFormattedAmountWithTwoDecimal(amount).toString())
                }
                showSavedAmount(regularCalculatedAmount, switchInFundsList.regular_calculated_amount)
                showSavedAmount(topUpCalculatedAmount, switchInFundsList.top_up_calculated_amount)

                // Runs on every change to the regular field and keeps regular_percentage,
                // regular_calculated_amount and regularCalculatedAmount in step with the text,
                // then tells the screen.
                etRegularAllocation.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Read on each keystroke, so a change to REGULAR_SWITCH_OUT_AMOUNT applies
                        // from the next edit.
                        val decimalEnteredAmt = Constants.REGULAR_SWITCH_OUT_AMOUNT
                        // Cleared first so that text which cannot be parsed leaves the item blank
                        // instead of holding the previous entry.
                        switchInFundsList.regular_percentage = ""
                        var strCals = ""
                        // Text that is not yet a number once commas are removed, such as a lone
                        // decimal point, is handled like an emptied field.
                        val decimal = Utility.removeCommaFromString(s.toString()).toBigDecimalOrNull()
                        if (!s.isNullOrBlank() && decimal != null) {
                            switchInFundsList.regular_percentage = decimal.toString()
                            // The mode check uses the flag captured at bind time, the same one
                            // that chose the filters above.
                            if (swin_AMT_CAL_FLAG.equals(context.getString(R.string.flat_amount_),true)) {
                                etRegularAllocation.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                        etRegularAllocation.textSize, etRegularAllocation.currentTextColor),
                                        null, null, null)

                                // With a null second argument calculateAmount returns the entry
                                // itself, so "2500.5" gives "2500.5" and the shown amount equals
                                // the entry.
                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), null)
                                regularCalculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                                // An entry above the switch-out amount, e.g. 6000 against "5000",
                                // only gets an error and focus. The value is still stored on the
                                // item, so enteredRegularValuesAreCorrect is what catches it
                                // later.
                                if (decimal > BigDecimal(decimalEnteredAmt)) {
                                    etRegularAllocation.error = context.getString(R.string
                                            .gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount)
                                    etRegularAllocation.requestFocus()
                                } else {
                                    // Setting the text here would call onTextChanged again, so the
                                    // watcher is removed first and added back after. Rewriting the
                                    // same text drops its spans and puts the cursor at the end.
                                    etRegularAllocation.removeTextChangedListener(this)
                                    val input = s.toString()
                                    etRegularAllocation.text.clearSpans()
                                    etRegularAllocation.text.clear()
                                    etRegularAllocation.text = Editable.Factory.getInstance().newEditable(input)
                                    etRegularAllocation.setSelection(input.length)
                                    etRegularAllocation.addTextChangedListener(this)
                                }
                            } else {
                                // A percentage above 100 gets an error but is still stored and
                                // used for the amount.
                                val mendatoryAmount = BigDecimal.valueOf(100)
                                if (decimal > mendatoryAmount) {
                                    etRegularAllocation.error = "The percentage should not be greater than 100%"
                                    etRegularAllocation.requestFocus()
                                }

                                // The amount is the percentage of the switch-out amount: 40 with
                                // "10,000" gives 0.40 × 10000 = 4000.0.
                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), decimalEnteredAmt.toString())
                                regularCalculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                            }
                        } else {
                            // Empty or unparseable text resets the shown amount, the drawable and
                            // both item fields.
                            regularCalculatedAmount.text = ""
                            etRegularAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                            switchInFundsList.regular_percentage = ""
                            switchInFundsList.regular_calculated_amount = ""
                        }

                        // The shown text is non-blank only after a calculation ran, so the item's
                        // amount is written only then, as BigDecimal(strCals).toString(), e.g.
                        // "4000.0".
                        if (regularCalculatedAmount.text.toString().isNotBlank()) {
                            switchInFundsList.regular_calculated_amount = BigDecimal(Utility
                                    .removeCommaFromString(strCals)).toString()
                            regularCalculatedAmount.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                    regularCalculatedAmount.textSize, regularCalculatedAmount.currentTextColor),
                                    null, null, null)
                        } else {
                            regularCalculatedAmount.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                        }

                        // Called on every change, including clearing the field, so the screen can
                        // refresh totals from the items.
                        clickListener.invoke(switchInFundsList, "EDIT_AMT")
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(s: Editable?) {}
                })

                // Mirrors the regular watcher but uses TOPUP_SWITCH_OUT_AMOUNT and writes
                // top_up_percentage and top_up_calculated_amount.
                etTopUpAllocation.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Read on each keystroke, like the regular watcher's switch-out amount.
                        val decimalEnteredAmt = Constants.TOPUP_SWITCH_OUT_AMOUNT
                        switchInFundsList.top_up_percentage = ""
                        var strCals = ""
                        val decimal = Utility.removeCommaFromString(s.toString()).toBigDecimalOrNull()
                        if (!s.isNullOrBlank() && decimal != null) {
                            switchInFundsList.top_up_percentage = decimal.toString()
                            if (swin_AMT_CAL_FLAG.equals(context.getString(R.string.flat_amount_),true)) {
                                etTopUpAllocation.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                        etRegularAllocation.textSize, etRegularAllocation.currentTextColor),
                                        null, null, null)

                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), null)
                                topUpCalculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                                // As in the regular watcher, an entry above the switch-out amount
                                // still reaches the item, so enteredTopUpValuesAreCorrect has to
                                // catch it.
                                if (decimal > BigDecimal(decimalEnteredAmt)) {
                                    etTopUpAllocation.error = context.getString(R.string
                                            .gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount)
                                    etTopUpAllocation.requestFocus()
                                } else {
                                    // The watcher is detached while the text is rewritten, so the
                                    // rewrite does not re-enter onTextChanged.
                                    etTopUpAllocation.removeTextChangedListener(this)
                                    val input = s.toString()
                                    etTopUpAllocation.text.clearSpans()
                                    etTopUpAllocation.text.clear()
                                    etTopUpAllocation.text = Editable.Factory.getInstance().newEditable(input)
                                    etTopUpAllocation.setSelection(input.length)
                                    etTopUpAllocation.addTextChangedListener(this)
                                }
                            } else {
                                // Above 100 only marks the field; the amount is still calculated
                                // as in the regular watcher.
                                val mendatoryAmount = BigDecimal.valueOf(100)
                                if (decimal > mendatoryAmount) {
                                    etTopUpAllocation.error = "The percentage should not be greater than 100%"
                                    etTopUpAllocation.requestFocus()
                                }

                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), decimalEnteredAmt.toString())
                                topUpCalculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                            }
                        } else {
                            topUpCalculatedAmount.text = ""
                            etTopUpAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                            switchInFundsList.top_up_percentage = ""
                            switchInFundsList.top_up_calculated_amount = ""
                        }

                        // The top-up amount is stored only when a calculation produced display
                        // text; the cleared branch has already set it to "".
                        if (topUpCalculatedAmount.text.toString().isNotBlank()) {
                            switchInFundsList.top_up_calculated_amount = BigDecimal(Utility
                                    .removeCommaFromString(strCals)).toString()
                            topUpCalculatedAmount.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                    regularCalculatedAmount.textSize, regularCalculatedAmount.currentTextColor),
                                    null, null, null)
                        } else {
                            topUpCalculatedAmount.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                        }

                        // Reports every top-up change to the screen, like the regular watcher.
                        clickListener.invoke(switchInFundsList, "EDIT_AMT")
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(s: Editable?) {}
                })
            } else {
                // Single-field mode hides the regular and top-up views. calculatedAmount starts
                // hidden too and is shown again only in percentage mode below.
                etAllocation.visibility = View.VISIBLE
                calculatedAmount.visibility = View.GONE
                etRegularAllocation.visibility = View.GONE
                etTopUpAllocation.visibility = View.GONE
                regularCalculatedAmount.visibility = View.GONE
                topUpCalculatedAmount.visibility = View.GONE

                // Re-enabled on every bind, so a row disabled by the check below becomes editable
                // again once that condition no longer holds.
                etAllocation.isClickable = true
                etAllocation.isEnabled = true
                etAllocation.isFocusable = true
                // Captured once per bind, unlike the two-field watchers, which read their
                // switch-out amounts on each keystroke; the comparison below uses this captured
                // value.
                val decimalEnteredAmt = Constants.STP_SWITCH_OUT_AMOUNT
                when {
                    // Same flat-amount setup as the two-field branch, for the single field.
                    swin_AMT_CAL_FLAG.equals(context.getString(R.string.flat_amount_),true) -> {
                        if (percentage.isNotBlank()) {
                            etAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_rupee_symbol, 0, 0, 0)
                        } else {
                            etAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 0, 0)
                        }

                        calculatedAmount.visibility = View.GONE
                        etAllocation.filters = arrayOf<InputFilter>(InputFilterDecimalDigits())
                        etAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    // Same percentage setup as the two-field branch: at most three digits and a
                    // visible derived amount.
                    swin_AMT_CAL_FLAG.equals(context.getString(R.string.percentage),true) -> {
                        calculatedAmount.visibility = View.VISIBLE
                        etAllocation.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                        etAllocation.inputType = EditorInfo.TYPE_CLASS_NUMBER
                    }
                }

                // Nothing to switch out and no calculation mode: the field cannot be edited
                if (decimalEnteredAmt == "0" && swin_AMT_CAL_FLAG.isNullOrBlank()) {
                    etAllocation.isClickable = false
                    etAllocation.isEnabled = false
                    etAllocation.isFocusable = false
                }

                // Prefilled before the watcher is attached, so binding neither rewrites the item
                // nor calls clickListener.
                etAllocation.text = Editable.Factory.getInstance().newEditable(percentage)
                // A saved amount gets the symbol drawable and its formatted text only when
                // present; otherwise the view keeps the layout's content.
                if (calCalculatedAmt.isNotBlank()) {
                    calculatedAmount.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                            calculatedAmount.textSize, calculatedAmount.currentTextColor),
                            null, null, null)
                    calculatedAmount.text = calCalculatedAmt
                }

                // Same flow as the regular watcher, but it writes allocation_amount_percentage and
                // calculated_amount, which getTotalPercent, getTotalAmount,
                // isAmountCalculatedForEach and enteredValuesAreCorrect read.
                etAllocation.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Cleared first so text that cannot be parsed leaves the item blank.
                        switchInFundsList.allocation_amount_percentage = ""
                        var strCals = ""
                        val decimal = Utility.removeCommaFromString(s.toString()).toBigDecimalOrNull()
                        if (!s.isNullOrBlank() && decimal != null) {
                            switchInFundsList.allocation_amount_percentage = decimal.toString()
                            if (swin_AMT_CAL_FLAG.equals(context.getString(R.string.flat_amount_),true)) {
                                etAllocation.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                        etAllocation.textSize, etAllocation.currentTextColor),
                                        null, null, null)

                                // Flat-amount mode: calculateAmount returns the entry unchanged,
                                // so the shown amount equals what was typed.
                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), null)
                                calculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                                // Compared against the switch-out amount captured at bind time; a
                                // larger entry is marked but still stored.
                                if (decimal > BigDecimal(decimalEnteredAmt)) {
                                    etAllocation.error = context.getString(R.string
                                            .gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount)
                                    etAllocation.requestFocus()
                                } else {
                                    // The watcher is detached while the same text is rewritten, to
                                    // stop onTextChanged from calling itself.
                                    etAllocation.removeTextChangedListener(this)
                                    val input = s.toString()
                                    etAllocation.text.clearSpans()
                                    etAllocation.text.clear()
                                    etAllocation.text = Editable.Factory.getInstance().newEditable(input)
                                    etAllocation.setSelection(input.length)
                                    etAllocation.addTextChangedListener(this)
                                }
                            } else {
                                // Above 100 only shows an error; the amount is still calculated
                                // from the entry.
                                val mendatoryAmount = BigDecimal.valueOf(100)
                                if (decimal > mendatoryAmount) {
                                    etAllocation.error = "The percentage should not be greater than 100%"
                                    etAllocation.requestFocus()
                                }

                                // The amount is the entry's percentage of the captured switch-out
                                // amount, e.g. 25 with "2000" gives 500.0.
                                strCals = calculateAmount(Utility
                                        .removeCommaFromString(s.toString()), decimalEnteredAmt.toString())
                                calculatedAmount.text = Utility.getFormattedAmount(Utility
                                        .getFormattedAmountWithTwoDecimal(strCals.toString()))

                            }
                        } else {
                            // Empty or unparseable text clears the shown amount, the drawable and
                            // both item fields.
                            calculatedAmount.text = ""
                            etAllocation.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                            switchInFundsList.allocation_amount_percentage = ""
                            switchInFundsList.calculated_amount = ""
                        }

                        // The amount is stored on the item only when a calculation produced
                        // display text.
                        if (calculatedAmount.text.toString().isNotBlank()) {
                            switchInFundsList.calculated_amount = BigDecimal(Utility
                                    .removeCommaFromString(strCals)).toString()
                            calculatedAmount.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ",
                                    calculatedAmount.textSize, calculatedAmount.currentTextColor),
                                    null, null, null)
                        } else {
                            calculatedAmount.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, null, null)
                        }

                        // Reports every change to the single field, including clearing it.
                        clickListener.invoke(switchInFundsList, "EDIT_AMT")
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            // Tapping the fund name reports the row with "VIEW"; edits report "EDIT_AMT".
            fundName.setOnClickListener {
                clickListener.invoke(switchInFundsList, "VIEW")
            }
        }

        /**
         * Turns an entry into an amount. With a blank topupAmount, as flat-amount mode passes, it
         * returns percentToCal unchanged, or "0.0" when that is blank too; otherwise it returns
         * percentToCal% of topupAmount as a Double string.
         */
        private fun calculateAmount(percentToCal: String?, topupAmount: String?): String {
            return if (topupAmount.isNullOrBlank() || percentToCal.isNullOrBlank()) {
                if (percentToCal.isNullOrBlank()) "0.0" else percentToCal
            } else {
                val itemPercentageValue = topupAmount
                // Dividing by 100 always gives an exact decimal, so divide without a rounding mode
                // does not throw. Example: 33 and "1234.56" give 0.33 × 1234.56 = 407.4048,
                // returned as "407.4048".
                val percentToCalculate = BigDecimal(percentToCal.toString())
                        .divide(BigDecimal.valueOf(100)).multiply(BigDecimal(Utility
                        .removeCommaFromString(itemPercentageValue.toString()))).toDouble()
                percentToCalculate.toString()
            }
        }
    }

    /**
     * Sums allocation_amount_percentage over all rows after getFormattedAmountWithTwoDecimal,
     * skipping blank ones, so "40" and "60" give 100. In flat-amount mode the same field holds
     * amounts, so the sum is an amount rather than a percentage.
     */
    fun getTotalPercent(): BigDecimal {
        var totalPercentage: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (!list.allocation_amount_percentage.isNullOrBlank()) {
                    val decimalPercentage = Utility.getFormattedAmountWithTwoDecimal(
                            Utility.removeCommaFromString(list.allocation_amount_percentage!!))
                    totalPercentage += BigDecimal(decimalPercentage)
                }
            }
        }
        return totalPercentage
    }

    /**
     * Same summing as getTotalPercent, over the regular field's stored entries in two-field mode.
     */
    fun getTotalRegularPercent(): BigDecimal {
        var totalPercentage: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (!list.regular_percentage.isNullOrBlank()) {
                    val decimalPercentage = Utility.getFormattedAmountWithTwoDecimal(
                            Utility.removeCommaFromString(list.regular_percentage!!))
                    totalPercentage += BigDecimal(decimalPercentage)
                }
            }
        }
        return totalPercentage
    }

    /**
     * Same summing as getTotalPercent, over the top-up field's stored entries in two-field mode.
     */
    fun getTotalTopupPercent(): BigDecimal {
        var totalPercentage: BigDecimal = BigDecimal.valueOf(0)
        if (switchInList.size > 0) {
            for (list in switchInList) {
                if (!list.top_up_percentage.isNullOrBlank()) {
                    val decimalPercentage = Utility.getFormattedAmountWithTwoDecimal(
                            Utility.removeCommaFromString(list.top_up_percentage!!))
                    totalPercentage += BigDecimal(decimalPercentage)
                }
            }
        }
        return totalPercentage
    }
}
