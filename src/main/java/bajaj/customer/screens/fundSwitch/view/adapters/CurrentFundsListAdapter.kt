/*
 * Shows each FundDetails in switchOutList as a RecyclerView row with its fund value, units and an
 * entry field. The entry mode comes from AppConstants.Constants.SWOUT_AMT_CAL_FLAG: a flat amount,
 * a percentage whose amount is computed against the fund value, or no editing at all. Text
 * watchers on each row write the entry and the derived amount straight back into the shared
 * FundDetails objects and report the item to clickListener with "EDIT_CURRENT_AMT", while tapping
 * the fund name reports "VIEW". The host reads the same list back through the total, count and
 * validation methods, which parse the stored strings with BigDecimal. fundType, changed only
 * through updateFundType or updateDataList, decides which premium parts are summed and, with
 * isOpusPolicy, whether a row shows one combined entry or separate regular and top-up entries;
 * both calls rebind every row.
 */
package bajaj.customer.screens.fundSwitch.view.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.InputFilterDecimalDigits
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import java.math.BigDecimal
import models.FundDetails
import models.PolicyDetails

/**
 * switchOutList is held by reference, not copied. bindItems and the text watchers write fields
 * into its FundDetails objects, and updateDataList empties and refills it, so the caller's list
 * object changes too. clickListener receives the row's FundDetails together with an action string;
 * in this class that string is "VIEW" or "EDIT_CURRENT_AMT".
 */
class CurrentFundsListAdapter(
    private val switchOutList: ArrayList<FundDetails>, private val context: Context,
    private val isOpusPolicy: Boolean, private val isFromSTP: Boolean?, val frag: Fragment,
    private val selectedPolicy: PolicyDetails? = null, private val clickListener: (FundDetails, String) -> Unit
) : RecyclerView.Adapter<CurrentFundsListAdapter.ViewHolder>() {

    /**
     * Only bindItems reads this value. It matches it case-insensitively against the regular_fund,
     * top_up_fund and both string resources to choose which premium parts go into a row. Change it
     * through updateFundType or updateDataList, since both rebind the rows afterwards.
     */
    private var fundType: String = "Regular Fund"
    /**
     * Holds the layout position of the row whose combined amount field last changed, or -1 when
     * none has. The main text watcher sets it, and bindItems re-enables column5 for that position
     * on its next bind. The field is public, so the host can also reset it.
     */
    var focussedPos = -1

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.current_funds_data_list_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = switchOutList[position]
        // Binding changes itemData: calculated_fund_value is rewritten on every bind, and the
        // watchers added here write the entry fields later.
        holder.bindItems(itemData, context, isOpusPolicy, clickListener)
        // Each bind adds new TextWatchers to the entry fields and never removes them. Keeping the
        // holder out of the recycled view pool stops views that carry this row's watchers from
        // being reused for another row's FundDetails.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return switchOutList.size
    }

    /**
     * Sums calculated_amount over all rows and skips blank entries; an empty list gives 0. When
     * actualTotal is true, each value is parsed after Utility.removeCommaFromString. When it is
     * false, each value first passes through Utility.getFormattedAmountWithTwoDecimal, so the
     * total adds up the values as that helper renders them. Example on the true path: "1200.50"
     * and "300" give 1500.50. Every item's calculated_amount must be non-null, because the !!
     * throws a NullPointerException on null. Values written by the watchers always parse, since
     * non-numeric text is stored as blank.
     */
    fun getTotalAmount(actualTotal: Boolean): BigDecimal {
        var total = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.calculated_amount!!.isBlank().not()) {
                    if (actualTotal) {
                        total = total.add(
                            BigDecimal(
                                Utility.removeCommaFromString(
                                    item.calculated_amount.toString()
                                )
                            )
                        )
                    } else {
                        total = total.add(
                            BigDecimal(
                                Utility.getFormattedAmountWithTwoDecimal(
                                    Utility.removeCommaFromString(
                                        item.calculated_amount.toString()
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
        return total
    }

    /**
     * Uses the same summing rule as getTotalAmount, applied to regular_calculated_amount, which
     * the regular-premium watcher fills in the split layout. A null field throws at the !!.
     */
    fun getTotalRegularAmount(actualTotal: Boolean): BigDecimal {
        var totalRegular = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.regular_calculated_amount!!.isBlank().not()) {
                    if (actualTotal) {
                        totalRegular = totalRegular.add(
                            BigDecimal(
                                Utility.removeCommaFromString(
                                    item.regular_calculated_amount.toString()
                                )
                            )
                        )
                    } else {
                        totalRegular = totalRegular.add(
                            BigDecimal(
                                Utility.getFormattedAmountWithTwoDecimal(
                                    Utility.removeCommaFromString(
                                        item.regular_calculated_amount.toString()
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
        return totalRegular
    }

    /**
     * Uses the same summing rule as getTotalAmount, applied to top_up_calculated_amount, which the
     * top-up watcher fills in the split layout. A null field throws at the !!.
     */
    fun getTotalTopupAmount(actualTotal: Boolean): BigDecimal {
        var totalTop = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.top_up_calculated_amount!!.isBlank().not()) {
                    if (actualTotal) {
                        totalTop = totalTop.add(
                            BigDecimal(
                                Utility.removeCommaFromString(
                                    item.top_up_calculated_amount.toString()
                                )
                            )
                        )
                    } else {
                        totalTop = totalTop.add(
                            BigDecimal(
                                Utility.getFormattedAmountWithTwoDecimal(
                                    Utility.removeCommaFromString(
                                        item.top_up_calculated_amount.toString()
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
        return totalTop
    }

    /**
     * Adds up the raw percentage strings of all rows and skips blank ones; for example, "40" and
     * "60" give 100. In flat-amount mode the watcher also stores the entered amount in percentage,
     * so the sum is then an amount rather than a percent. A null percentage makes isBlank() yield
     * null, and the !! then throws.
     */
    fun getTotalPercent(): BigDecimal {
        var total = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.percentage?.isBlank()!!.not()) {
                    total = total.add(
                        BigDecimal(
                            Utility.removeCommaFromString(
                                item.percentage.toString()
                            )
                        )
                    )
                }
            }
        }
        return total
    }

    /**
     * Sums regular_percentage in the same way as getTotalPercent. In flat-amount mode these fields
     * hold amounts, and a null field throws at the !!.
     */
    fun getTotalRegularPercent(): BigDecimal {
        var total = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.regular_percentage?.isBlank()!!.not()) {
                    total = total.add(
                        BigDecimal(
                            Utility.removeCommaFromString(
                                item.regular_percentage.toString()
                            )
                        )
                    )
                }
            }
        }
        return total
    }

    /**
     * Sums top_up_percentage in the same way as getTotalPercent. In flat-amount mode these fields
     * hold amounts, and a null field throws at the !!.
     */
    fun getTotalTopupPercent(): BigDecimal {
        var total = BigDecimal.valueOf(0)
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.top_up_percentage?.isBlank()!!.not()) {
                    total = total.add(
                        BigDecimal(
                            Utility.removeCommaFromString(
                                item.top_up_percentage.toString()
                            )
                        )
                    )
                }
            }
        }
        return total
    }

    /**
     * Returns true only when at least two rows have a non-blank percentage; one filled row, or
     * none, gives false. Unlike getTotalPercent, a null value here simply counts as blank.
     */
    fun isAmountCalculatedForFund(): Boolean {
        var count = 0
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.percentage.isNullOrBlank().not()) {
                    count = count + 1
                }
            }
        }
        return count > 1
    }

    /**
     * Applies the at-least-two-rows rule of isAmountCalculatedForFund to regular_percentage, with
     * null counting as blank.
     */
    fun isRegularAmountCalculatedForFund(): Boolean {
        var count = 0
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.regular_percentage.isNullOrBlank().not()) {
                    count = count + 1
                }
            }
        }
        return count > 1
    }

    /**
     * Applies the at-least-two-rows rule of isAmountCalculatedForFund to top_up_percentage, with
     * null counting as blank.
     */
    fun isTopupAmountCalculatedForFund(): Boolean {
        var count = 0
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                if (item.top_up_percentage.isNullOrBlank().not()) {
                    count = count + 1
                }
            }
        }
        return count > 1
    }

    fun isTopupAndRegularAmountCalculatedForFund(): Boolean {
        var count = 0
        if (switchOutList.size > 0) {
            for (item in switchOutList) {
                // The three OR-ed cases reduce to "regular_percentage or top_up_percentage is
                // non-blank", so a row counts when either of its entries is filled. The method
                // returns true when two or more rows count. For example, row A with only a top-up
                // entry and row B with only a regular entry give true.
                if ((item.top_up_percentage.isNullOrBlank().not()
                            && item.regular_percentage.isNullOrBlank().not())
                    || (item.top_up_percentage.isNullOrBlank()
                            && item.regular_percentage.isNullOrBlank().not())
                    || (item.top_up_percentage.isNullOrBlank().not()
                            && item.regular_percentage.isNullOrBlank())
                ) {
                    count += 1
                }
            }
        }
        return count > 1
    }

    /**
     * Returns false if any row with both calculated_amount and calculated_fund_value filled breaks
     * a rule. The amount may not exceed the fund value. An amount below
     * AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT is accepted only when it equals the whole
     * fund value, and compareTo ignores scale, so 500 and 500.00 match. Example: with a fund value
     * of 800, an amount of 900 is invalid, while 800 passes whatever the limit is. Rows with
     * either field blank are skipped. bindItems writes calculated_fund_value for each row it
     * binds.
     */
    fun enteredValuesAreCorrect(): Boolean {
        if (switchOutList.size > 0) {
            val invalidList =
                switchOutList.filter { item ->
                    (item.calculated_amount.isNullOrBlank()
                        .not() && item.calculated_fund_value.isNullOrBlank().not()) && (
                            (BigDecimal(
                                Utility.removeCommaFromString(
                                    item.calculated_amount.toString()
                                )
                            ) > BigDecimal(
                                Utility.removeCommaFromString(
                                    item.calculated_fund_value.toString()
                                )
                            ))
                                    || ((BigDecimal(
                                Utility.removeCommaFromString(item.calculated_amount.toString())
                            ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) && BigDecimal(
                                Utility.removeCommaFromString(item.calculated_amount.toString())
                            ).compareTo(BigDecimal(
                                Utility.removeCommaFromString(
                                    item.calculated_fund_value.toString()
                                )
                            )) != 0) || ((BigDecimal(
                                Utility.removeCommaFromString(item.calculated_amount.toString())
                            ) < BigDecimal(
                                Utility.removeCommaFromString(item.calculated_fund_value.toString())
                            ) && BigDecimal(
                                Utility.removeCommaFromString(item.calculated_amount.toString())
                            ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT)))
                }
            return invalidList.isEmpty()
        }
        // An empty list has nothing to check, so it counts as correct.
        return true
    }

    /**
     * Checks regular_calculated_amount against regular_premium_fund_value, the separate regular
     * entry of the split layout, using the exceed and below-limit conditions of
     * enteredValuesAreCorrect. Rows where either value is blank are skipped, and an empty list
     * gives true.
     */
    fun enteredRegularValuesAreCorrect(): Boolean {
        if (switchOutList.size > 0) {
            val invalidList = switchOutList.filter { item ->
                (item.regular_calculated_amount.isNullOrBlank()
                    .not() && item.regular_premium_fund_value.isNullOrBlank().not()) &&
                        ((BigDecimal(
                            Utility.removeCommaFromString(
                                item.regular_calculated_amount.toString()
                            )
                        ) > BigDecimal(
                            Utility.removeCommaFromString(
                                item.regular_premium_fund_value.toString()
                            )
                        )) ||
                                ((BigDecimal(
                                    Utility.removeCommaFromString(item.regular_calculated_amount.toString())
                                ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) && BigDecimal(
                                    Utility.removeCommaFromString(item.regular_calculated_amount.toString())
                                ) != BigDecimal(
                                    Utility.removeCommaFromString(
                                        item.regular_premium_fund_value.toString()
                                    )
                                )) || ((BigDecimal(
                                    Utility.removeCommaFromString(item.regular_calculated_amount.toString())
                                ) < BigDecimal(
                                    Utility.removeCommaFromString(
                                        item.regular_premium_fund_value.toString()
                                    )
                                ) && BigDecimal(
                                    Utility.removeCommaFromString(
                                        item.regular_calculated_amount.toString()
                                    )
                                ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT)))
            }
            return invalidList.isEmpty()
        }
        return true
    }

    /**
     * Checks top_up_calculated_amount against topup_premium_fund_value, the separate top-up entry
     * of the split layout, using the exceed and below-limit conditions of enteredValuesAreCorrect.
     * Rows where either value is blank are skipped, and an empty list gives true.
     */
    fun enteredTopUpValuesAreCorrect(): Boolean {
        if (switchOutList.size > 0) {
            val invalidList =
                switchOutList.filter { item ->
                    (item.top_up_calculated_amount.isNullOrBlank()
                        .not() && item.topup_premium_fund_value.isNullOrBlank().not()) &&
                            ((BigDecimal(
                                Utility.removeCommaFromString(
                                    item.top_up_calculated_amount.toString()
                                )
                            ) > BigDecimal(
                                Utility.removeCommaFromString(
                                    item.topup_premium_fund_value.toString()
                                )
                            )) ||
                                ((BigDecimal(
                                    Utility.removeCommaFromString(item.top_up_calculated_amount.toString())
                                ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) && BigDecimal(
                                    Utility.removeCommaFromString(item.top_up_calculated_amount.toString())
                                ) != BigDecimal(
                                    Utility.removeCommaFromString(
                                        item.topup_premium_fund_value.toString()
                                    )
                                )) || ((BigDecimal(
                                    Utility.removeCommaFromString(item.top_up_calculated_amount.toString())
                                ) < BigDecimal(
                                    Utility.removeCommaFromString(
                                        item.topup_premium_fund_value.toString()
                                    )
                                ) && BigDecimal(
                                    Utility.removeCommaFromString(item.top_up_calculated_amount.toString())
                                ) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT)))
                }
            return invalidList.isEmpty()
        }
        return true
    }

    /**
     * The holder is an inner class, so bindItems reads the adapter's fundType, focussedPos,
     * isFromSTP and selectedPolicy directly. Changes to these take effect on the next bind.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Binds one fund in this order: it fills the name and SFIN code, then derives the fund
         * value and units from the premium parts that fundType allows. It then lays the row out as
         * either separate regular and top-up entries or one combined entry, sets input rules by
         * SWOUT_AMT_CAL_FLAG, and finally attaches watchers that write entries back into
         * switchOutFundsList.
         */
        fun bindItems(
            switchOutFundsList: FundDetails,
            context: Context,
            isOpusPolicy: Boolean,
            clickListener: (FundDetails, String) -> Unit
        ) {
            // This single constant decides the entry mode for every row. A value matching the
            // flat_amount_ resource takes decimal amounts. A value matching percentage takes a
            // whole-number percent and shows the computed amount beside the field. Any other value
            // disables the entry fields.
            val swoutAmtCalFlag = AppConstants.Constants.SWOUT_AMT_CAL_FLAG
            val fundName: TextView = itemView.findViewById(R.id.column1AVal)
            val sfinCode: TextView = itemView.findViewById(R.id.column1BVal)
            val column2: TextView = itemView.findViewById(R.id.column2Val)
            val column3: TextView = itemView.findViewById(R.id.column3Val)
            val column4: TextView = itemView.findViewById(R.id.column4Val)
            val column5: EditText = itemView.findViewById(R.id.column5Val)
            val column6: TextView = itemView.findViewById(R.id.column6Val)
            val column7: TextView = itemView.findViewById(R.id.column7Val)
            val column8: TextView = itemView.findViewById(R.id.column8Val)
            val column9: TextView = itemView.findViewById(R.id.column9Val)
            val column10: TextView = itemView.findViewById(R.id.column10Val)
            val column11: EditText = itemView.findViewById(R.id.column11Val)
            val column11RO: TextView = itemView.findViewById(R.id.column11ROVal)
            val column12: EditText = itemView.findViewById(R.id.column12Val)
            val column12RO: TextView = itemView.findViewById(R.id.column12ROVal)
            val column15: TextView = itemView.findViewById(R.id.column15Val)
            val column16: TextView = itemView.findViewById(R.id.column16Val)
            fundName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            fundName.text = switchOutFundsList.fund_name
            fundName.setOnClickListener {
                clickListener.invoke(switchOutFundsList, "")
            }
            sfinCode.text = switchOutFundsList.sfin_code
            // The regular part is added when fundType is regular_fund or both, and the top-up part
            // when it is top_up_fund or both. For example, with both, "1000.50" and "200" give
            // 1200.50, while with regular_fund only 1000.50 is used. Blank or null parts are
            // skipped, and a fundType that matches none of the resources leaves 0.
            var finalFundVal = BigDecimal.valueOf(0)
            if (switchOutFundsList.regular_premium_fund_value.isNullOrBlank()
                    .not() && (fundType.equals(
                    context.getString(R.string.regular_fund), ignoreCase = true
                ) || (fundType.equals(
                    context.getString(R.string.both), ignoreCase = true
                )))
            ) {
                finalFundVal += BigDecimal(switchOutFundsList.regular_premium_fund_value.toString())
            }
            if (switchOutFundsList.topup_premium_fund_value.isNullOrBlank().not() && (fundType.equals(
                    context.getString(R.string.top_up_fund), ignoreCase = true
                ) || (fundType.equals(context.getString(R.string.both), ignoreCase = true)))
            ) {
                finalFundVal += BigDecimal(switchOutFundsList.topup_premium_fund_value.toString())
            }
            // The value is stored back on the item because enteredValuesAreCorrect compares
            // calculated_amount against calculated_fund_value. It is recomputed on every bind, so
            // after updateFundType it follows the new fund type.
            switchOutFundsList.calculated_fund_value =
                Utility.removeCommaFromString(finalFundVal.toString())
            // Units follow the same fundType rule as the fund value and are shown as BigDecimal
            // text; for example, "10.5" and "2.25" give 12.75.
            var createdUnits = BigDecimal.valueOf(0)
            if (switchOutFundsList.regular_premium_units.isNullOrBlank().not() && (fundType.equals(
                    context.getString(R.string.regular_fund), ignoreCase = true
                ) || (fundType.equals(context.getString(R.string.both), ignoreCase = true)))
            ) {
                createdUnits += BigDecimal(switchOutFundsList.regular_premium_units.toString())
            }
            if (switchOutFundsList.topup_premium_units.isNullOrBlank().not() && (fundType.equals(
                    context.getString(R.string.top_up_fund), ignoreCase = true
                ) || (fundType.equals(context.getString(R.string.both), ignoreCase = true)))
            ) {
                createdUnits += BigDecimal(switchOutFundsList.topup_premium_units.toString())
            }
            // This is display text for an existing calculated_amount, passed through
            // getFormattedAmountWithTwoDecimal and then getFormattedAmount. It stays empty when
            // there is no amount, and then column6 gets no symbol or text in the single layout.
            var amount = ""
            if (switchOutFundsList.calculated_amount.isNullOrBlank().not()) {
                amount =
                    Utility.getFormattedAmountWithTwoDecimal(switchOutFundsList.calculated_amount.toString())
                amount = Utility.getFormattedAmount(amount)
            }

            // Both layouts read this value to decide whether a flat-amount field starts with the
            // rupee drawable. In the single layout it also fills column5.
            var percentageVal = ""
            if (switchOutFundsList.percentage.isNullOrBlank().not()) {
                percentageVal = Utility.getFormattedAmount(switchOutFundsList.percentage.toString())
            }
            // Only when fundType is both and isOpusPolicy is true does the row hide the combined
            // columns 2 to 6. It then shows separate regular (columns 7 and 11) and top-up
            // (columns 8 and 12) values and entries. Every other combination uses the single
            // layout in the else branch.
            if ((fundType.equals(
                    context.getString(R.string.both),
                    ignoreCase = true
                )) && isOpusPolicy
            ) {
                column2.visibility = View.GONE
                column3.visibility = View.GONE
                column4.visibility = View.GONE
                column5.visibility = View.GONE
                column6.visibility = View.GONE
                column7.visibility = View.VISIBLE
                column8.visibility = View.VISIBLE
                column9.visibility = View.VISIBLE
                column10.visibility = View.VISIBLE
                column11.visibility = View.VISIBLE
                column11RO.visibility = View.VISIBLE
                column12.visibility = View.VISIBLE
                column12RO.visibility = View.VISIBLE
                column15.visibility = View.GONE
                column16.visibility = View.GONE
                // column15 and column16 appear only when isFromSTP is exactly false and the
                // selected policy's product_id equals "75". A null isFromSTP falls to the else
                // branch. A null selectedPolicy or product_id makes equals on the null receiver
                // return false, so both columns stay hidden.
                if (isFromSTP == false) {
                    when {
                        selectedPolicy?.product_id.equals("75", ignoreCase = true) -> {
                            column15.visibility = View.VISIBLE
                            column16.visibility = View.VISIBLE
                        }

                    }
                } else {
                    column15.visibility = View.GONE
                    column16.visibility = View.GONE
                }
                column7.text = context.resources.getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(
                            switchOutFundsList.regular_premium_fund_value.toString()
                        )
                column8.text = context.resources.getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(
                            switchOutFundsList.topup_premium_fund_value.toString()
                        )
                // Because fundType is both in this branch, createdUnits already holds the regular
                // and top-up units added together.
                column9.text = createdUnits.toString()
                column10.text = switchOutFundsList.unit_value
                // These texts are set before the watchers below are added, so they do not fire
                // this bind's watchers or report EDIT_CURRENT_AMT.
                column11.text = Editable.Factory.getInstance().newEditable(switchOutFundsList.regular_percentage.orEmpty())
                column12.text = Editable.Factory.getInstance().newEditable(switchOutFundsList.top_up_percentage.orEmpty())
                column15.text = switchOutFundsList.capital_fund_value
                column16.text = switchOutFundsList.capital_unit
                if (swoutAmtCalFlag.equals(
                        context.getString(R.string.flat_amount_),
                        ignoreCase = true
                    )
                ) {
                    // In flat-amount mode, both fields start with the rupee drawable when the
                    // item's percentage is non-blank, and with none otherwise. The watchers then
                    // switch each field's drawable as it is edited.
                    if (percentageVal.isNullOrBlank().not()) {
                        column11.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                        column12.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                    } else {
                        column11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        column12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    column11RO.visibility = View.GONE
                    // setFilters replaces any earlier filters, so each mode installs only its own.
                    // Flat mode uses InputFilterDecimalDigits with a decimal keyboard and hides
                    // the read-only amount views, since the entered value already is the amount.
                    column11.setFilters(arrayOf<InputFilter>(InputFilterDecimalDigits()))
                    column11.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    column12RO.visibility = View.GONE
                    column12.setFilters(arrayOf<InputFilter>(InputFilterDecimalDigits()))
                    column12.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else if (swoutAmtCalFlag.equals(
                        context.getString(R.string.percentage),
                        ignoreCase = true
                    )
                ) {
                    // Percentage mode shows the read-only computed amounts beside the fields and
                    // limits each entry to three characters of a number keyboard, so 100 fits but
                    // 1000 does not.
                    column11RO.visibility = View.VISIBLE
                    column11.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
                    column11.inputType = InputType.TYPE_CLASS_NUMBER
                    column12RO.visibility = View.VISIBLE
                    column12.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
                    column12.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    //No calculation
                    column11.isClickable = false
                    // With an unrecognised flag the fields stay visible but cannot be edited, so
                    // typing never reaches their watchers.
                    column11.isEnabled = false
                    column11.isFocusable = false
                    column12.isClickable = false
                    column12.isEnabled = false
                    column12.isFocusable = false
                }
                // Keeps the regular premium share of the fund in sync with the entered value
                val textWatcherRegular = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Text that is not yet a number, such as a lone decimal point, counts as empty.
                        val enteredValue = s?.toString().orEmpty()
                            .takeIf { Utility.removeCommaFromString(it).toBigDecimalOrNull() != null }.orEmpty()
                        // Percentage mode stores the percent in regular_percentage and the
                        // computed amount in regular_calculated_amount. Flat mode stores the
                        // entered amount in both fields. With any other flag, only the callback
                        // below runs.
                        if (swoutAmtCalFlag.equals(
                                context.getString(R.string.percentage),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.regular_percentage = enteredValue
                            // Example: entering 25 against a regular fund value of "10000" gives
                            // "2500.0". An empty entry, or a missing fund value, gives "0.0".
                            val regularAmount = calculateAmount(
                                enteredValue,
                                switchOutFundsList.regular_premium_fund_value.orEmpty()
                            )
                            switchOutFundsList.regular_calculated_amount = regularAmount
                            column11RO.text = Utility.getFormattedAmount(
                                Utility.getFormattedAmountWithTwoDecimal(regularAmount.toString())
                            )
                        } else if (swoutAmtCalFlag.equals(
                                context.getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.regular_percentage = enteredValue
                            // The value is stored after removeCommaFromString so the total and
                            // validation methods can parse it. The drawable is shown only while
                            // the field holds a number.
                            switchOutFundsList.regular_calculated_amount =
                                Utility.removeCommaFromString(enteredValue)
                            column11.setCompoundDrawablesWithIntrinsicBounds(
                                if (enteredValue.isBlank()) 0 else R.drawable.ic_rupee_symbol,
                                0,
                                0,
                                0
                            )
                        }
                        // Every keystroke reports the updated item as "EDIT_CURRENT_AMT", so the
                        // listener can refresh totals while the user types.
                        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
                    }
                }
                // The watcher is attached after the field's initial text is set; each bind
                // attaches a new watcher to this field.
                column11.addTextChangedListener(
                    textWatcherRegular
                )

                // Keeps the top-up premium share of the fund in sync with the entered value
                val textWatcherTopup = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // This mirrors the regular watcher for the top-up field. It writes
                    // top_up_percentage and top_up_calculated_amount and uses
                    // topup_premium_fund_value as the base in percentage mode.
                    override fun afterTextChanged(s: Editable?) {
                        // Text that is not yet a number, such as a lone decimal point, counts as empty.
                        val enteredValue = s?.toString().orEmpty()
                            .takeIf { Utility.removeCommaFromString(it).toBigDecimalOrNull() != null }.orEmpty()
                        if (swoutAmtCalFlag.equals(
                                context.getString(R.string.percentage),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.top_up_percentage = enteredValue
                            // Example: entering 10 against a top-up fund value of "5000" gives
                            // "500.0". A blank or null fund value gives "0.0".
                            val topupAmount = calculateAmount(
                                enteredValue,
                                switchOutFundsList.topup_premium_fund_value.orEmpty()
                            )
                            switchOutFundsList.top_up_calculated_amount = topupAmount
                            column12RO.text = Utility.getFormattedAmount(
                                Utility.getFormattedAmountWithTwoDecimal(topupAmount.toString())
                            )
                        } else if (swoutAmtCalFlag.equals(
                                context.getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.top_up_percentage = enteredValue
                            switchOutFundsList.top_up_calculated_amount =
                                Utility.removeCommaFromString(enteredValue)
                            column12.setCompoundDrawablesWithIntrinsicBounds(
                                if (enteredValue.isBlank()) 0 else R.drawable.ic_rupee_symbol,
                                0,
                                0,
                                0
                            )
                        }
                        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
                    }
                }
                column12.addTextChangedListener(
                    textWatcherTopup
                )

            } else {
                // The single layout shows one combined entry (column5) and one computed amount
                // (column6) per fund, both based on finalFundVal, so they follow fundType.
                column2.visibility = View.VISIBLE
                column3.visibility = View.VISIBLE
                column4.visibility = View.VISIBLE
                column5.visibility = View.VISIBLE
                column6.visibility = View.VISIBLE
                column15.visibility = View.GONE
                column16.visibility = View.GONE
                if (isFromSTP == false) {
                    when {
                        selectedPolicy?.product_id.equals("75", ignoreCase = true) -> {
                            column15.visibility = View.VISIBLE
                            column16.visibility = View.VISIBLE
                        }

                    }
                } else {
                    column15.visibility = View.GONE
                    column16.visibility = View.GONE
                }

                column7.visibility = View.GONE
                column8.visibility = View.GONE
                column9.visibility = View.GONE
                column10.visibility = View.GONE
                column11.visibility = View.GONE
                column11RO.visibility = View.GONE
                column12.visibility = View.GONE
                column12RO.visibility = View.GONE

                // column2 shows finalFundVal rather than either raw premium part, so switching
                // fundType changes the value shown here.
                column2.text = context.resources.getString(R.string.rupees_symbol) + " " +
                        Utility.getFormattedAmount(finalFundVal.toString())
                column3.text = createdUnits.toString()
                column4.text = switchOutFundsList.unit_value
                column5.text = Editable.Factory.getInstance().newEditable(percentageVal)
                // column6 starts hidden here; only the percentage branch below makes it visible
                // again.
                column6.visibility = View.GONE
                column15.text = switchOutFundsList.capital_fund_value
                column16.text = switchOutFundsList.capital_unit
                if (amount.isNullOrBlank().not()) {
                    column6.setCompoundDrawablesWithIntrinsicBounds(
                        Utility.getSymbol(
                            context,
                            "\u20B9 ",
                            column6.textSize,
                            column6.currentTextColor
                        ), null, null, null
                    )
                    column6.text = amount
                }

                // This re-enables the entry for the row last edited. The no-calculation branch
                // below runs after this step and disables the field again, so with an unrecognised
                // flag the field stays locked.
                if (focussedPos == layoutPosition) {
                    column5.isClickable = true
                    column5.isEnabled = true
                    column5.isFocusable = true
                }
                if (swoutAmtCalFlag.equals(
                        context.getString(R.string.flat_amount_),
                        ignoreCase = true
                    )
                ) {
                    if (percentageVal.isNullOrBlank().not()) {
                        column5.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                    } else {
                        column5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    // Flat mode hides column6 because the typed value is the amount, and it allows
                    // decimal input through InputFilterDecimalDigits.
                    column6.visibility = View.GONE
                    column5.setFilters(arrayOf<InputFilter>(InputFilterDecimalDigits()))
                    column5.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else if (swoutAmtCalFlag.equals(
                        context.getString(R.string.percentage),
                        ignoreCase = true
                    )
                ) {
                    // Percentage mode shows column6 for the computed amount and limits column5 to
                    // three digits, for example 100.
                    column6.visibility = View.VISIBLE
                    column5.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
                    column5.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    //No calculation
                    column5.isClickable = false
                    column5.isEnabled = false
                    column5.isFocusable = false
                }
                // Keeps the fund's switch-out amount in sync with the entered value
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The position is recorded on each change, so the next bind of this
                        // position, such as after updateFundType, re-enables its field.
                        focussedPos = layoutPosition
                        // Text that is not yet a number, such as a lone decimal point, counts as empty.
                        val enteredValue = s?.toString().orEmpty()
                            .takeIf { Utility.removeCommaFromString(it).toBigDecimalOrNull() != null }.orEmpty()
                        if (swoutAmtCalFlag.equals(
                                context.getString(R.string.percentage),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.percentage = enteredValue
                            // finalFundVal is the combined value fixed at bind time, so the
                            // percent applies only to the parts fundType selected. For example, 50
                            // on 1200.50 gives "600.25".
                            val calculatedAmount = calculateAmount(enteredValue, finalFundVal.toString())
                            switchOutFundsList.calculated_amount = calculatedAmount
                            column6.text = Utility.getFormattedAmount(
                                Utility.getFormattedAmountWithTwoDecimal(calculatedAmount.toString())
                            )
                        } else if (swoutAmtCalFlag.equals(
                                context.getString(R.string.flat_amount_),
                                ignoreCase = true
                            )
                        ) {
                            switchOutFundsList.percentage = enteredValue
                            // The value is stored after removeCommaFromString so getTotalAmount
                            // and enteredValuesAreCorrect can parse it with BigDecimal.
                            switchOutFundsList.calculated_amount =
                                Utility.removeCommaFromString(enteredValue)
                            column5.setCompoundDrawablesWithIntrinsicBounds(
                                if (enteredValue.isBlank()) 0 else R.drawable.ic_rupee_symbol,
                                0,
                                0,
                                0
                            )
                        }
                        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
                    }
                }
                column5.addTextChangedListener(
                    textWatcher
                )
            }
            // setOnClickListener replaces the listener set above, so tapping the fund name always
            // reports "VIEW" to clickListener; the text watchers report "EDIT_CURRENT_AMT".
            fundName.setOnClickListener {
                // This listener is set last, so it decides what a name tap reports.
                clickListener.invoke(switchOutFundsList, "VIEW")
            }
        }

        // Flat-amount callers pass a null fund value and get the entered amount back; a blank fund
        // value gives no amount.
        fun calculateAmount(percentToCal: String?, topupAmount: String?): String {
            // If neither branch below applies, the method returns percentToCal unchanged. That
            // happens only when the percent is non-blank and topupAmount is null.
            var calculatedAmount = percentToCal
            if (!topupAmount.isNullOrBlank() && !percentToCal.isNullOrBlank()) {
                calculatedAmount = (percentToCal.toDouble() / 100 * (Utility.removeCommaFromString(
                    topupAmount.toString()
                )).toDouble()).toString()
            } else if (percentToCal.isNullOrBlank() || topupAmount?.isBlank() == true) {
                // This branch is reached when the percent is null or blank, or when the fund value
                // is blank but not null.
                calculatedAmount = "0.0"
            }
            // The value is never null here, because a null percentToCal always takes the "0.0"
            // branch.
            return calculatedAmount!!
        }
    }

    /**
     * Returns the adapter's own list, not a copy, including every entry the watchers wrote. It
     * returns null when there are no rows.
     */
    fun getUpdatedList(): ArrayList<FundDetails>? {
        return if (switchOutList.isNotEmpty()) {
            switchOutList
        } else {
            null
        }
    }

    /**
     * notifyDataSetChanged rebinds every row. That recomputes each item's calculated_fund_value
     * and units and can move rows between the split and single layouts.
     */
    fun updateFundType(updatedFundType: String) {
        fundType = updatedFundType
        notifyDataSetChanged()
    }

    fun updateDataList(updatedList: ArrayList<FundDetails>, updatedFundType: String) {
        // clear() runs before addAll, so updatedList must be a different list from the adapter's
        // own, or the result is empty. The list passed to the constructor is emptied and refilled
        // in place.
        switchOutList.clear()
        switchOutList.addAll(updatedList)
        fundType = updatedFundType
        notifyDataSetChanged()
    }
}
