/*
 * Shows a policy's current nominees, both persons and non-person entities, as rows in a
 * RecyclerView, and lets the user edit each nominee's benefit percentage in place. The adapter
 * works on the caller's own mutable list, so typed percentages, additions, removals and
 * cancellations change that list directly. Each change is reported to the caller through
 * clickListener with an action string ("EDIT" or "VIEW") and a position. getTotalAmount, getList
 * and getNonPersonList read the same list back, so the caller can check the shares before saving.
 */
package bajaj.customer.screens.nomineeChange.view.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import java.util.Locale

import pojo.NewBenDetailsList
import pojo.NonPersonNomineeDetails

/**
 * nominationsList may mix NewBenDetailsList and NonPersonNomineeDetails items, and binding
 * branches on each item's runtime type. isOpusPolicy picks how a person's name is built.
 */
class CurrentNominationAdapter(
    private val context: Context,
    private val nominationsList: ArrayList<Any>,
    private val isOpusPolicy: Boolean,
    private val clickListener: (Any, String, Int) -> Unit
) :
    RecyclerView.Adapter<CurrentNominationAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //inflate your layout and pass it to view holder
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.current_nomination_data_list_layout,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //setting data to our views of recycler view items from a list
        val newNomItem = nominationsList[position]
        holder.bindItems(newNomItem, clickListener, context)
        // Holders are not recycled, so each bind gets a fresh EditText. A reused one would keep
        // the TextWatcher from an earlier item and write typed text into that item.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return nominationsList.size
    }

    /**
     * Adds up the benefit percentages of both item types, skipping null or blank ones. For example
     * "40", blank and "60" give 100. Cancelled rows were set to "0" by deleteNotify, so they add
     * nothing. A non-numeric value makes toInt throw.
     */
    fun getTotalAmount(): Int {
        var nomineeTotalLiability = 0
        if (nominationsList.isNotEmpty()) {
            nominationsList.forEach { data ->
                if (data is NewBenDetailsList && !data.nom_benefit_percentage.isNullOrBlank()) {
                    nomineeTotalLiability += data.nom_benefit_percentage!!.toInt()
                } else if (data is NonPersonNomineeDetails && !data.benefit_percentage.isNullOrBlank()) {
                    nomineeTotalLiability += data.benefit_percentage!!.toInt()
                }
            }
        }
        return nomineeTotalLiability
    }

    /**
     * Returns a new list of only the person nominees, in list order. Changing it does not change
     * the adapter's list.
     */
    fun getList(): List<Any> {
        val list : MutableList<Any> = mutableListOf()
        nominationsList.forEach { data ->
            if (data is NewBenDetailsList) {
                list.add(data)
            }
        }
        return list
    }

    /**
     * Same as getList, but keeps only the NonPersonNomineeDetails items.
     */
    fun getNonPersonList(): List<Any> {
        val list : MutableList<Any> = mutableListOf()
        nominationsList.forEach { data ->
            if (data is NonPersonNomineeDetails) {
                list.add(data)
            }
        }
        return list
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fills the seven columns from one item, wires the percentage field and the action icon to
         * clickListener, then enables or greys out the row from the global flags and the item's
         * action.
         */
        fun bindItems(
            multiColumnListParams: Any,
            clickListener: (Any, String, Int) -> Unit,
            context: Context
        ) {

            val column1 = itemView.findViewById<TextView>(R.id.column1Val)
            val column2 = itemView.findViewById<TextView>(R.id.column2Val)
            val column3 = itemView.findViewById<TextView>(R.id.column3Val)
            val column4 = itemView.findViewById<TextView>(R.id.column4Val)
            val column5 = itemView.findViewById<EditText>(R.id.column5Val)
            val column6 = itemView.findViewById<TextView>(R.id.column6Val)
            val column7 = itemView.findViewById<AppCompatImageView>(R.id.column7Val)

            if (multiColumnListParams is NewBenDetailsList) {

                if (isOpusPolicy) {
                    column1.text = (multiColumnListParams as NewBenDetailsList).nominee_name ?: ""
                } else {
                    // Null name parts become empty strings but keep their separating spaces.
                    // Salutation "Mr", first "A", null middle and last "B" give "Mr A  B".
                    val nomName: String = ((multiColumnListParams as NewBenDetailsList).nom_salutation ?: "") + " " +
                            ((multiColumnListParams as NewBenDetailsList).nom_first_name ?: "") + " " +
                            ((multiColumnListParams as NewBenDetailsList).nom_middle_name ?: "") + " " +
                            ((multiColumnListParams as NewBenDetailsList).nom_last_name ?: "")

                    column1.text = nomName
                }

                // The date of birth must be non-null here, or the !! throws. A null result from
                // the formatter shows as blank.
                column2.text = DatePickerDialogUtility.isoToddMMyyyyFormat((multiColumnListParams as NewBenDetailsList).nominee_dob!!) ?: ""
                // A person row with no type shows the "person" string resource.
                column3.text = (multiColumnListParams as NewBenDetailsList).type ?: context.getString(R.string.person)
                column4.text = (multiColumnListParams as NewBenDetailsList).relation ?: ""
                // The text is set before the watcher is added below, so filling the field during
                // bind does not send an "EDIT" callback.
                column5.setText(
                    Editable.Factory.getInstance().newEditable(
                        (multiColumnListParams as NewBenDetailsList).nom_benefit_percentage ?: "0"
                    ))
                // Assigning filters replaces any filters the field already had with this single
                // one.
                column5.filters = arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
                column5.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                            (multiColumnListParams as NewBenDetailsList).nom_benefit_percentage =
                                s.toString()
                            // Every keystroke writes the raw text back into the item and reports
                            // "EDIT" with the row's current layout position. The caller can then
                            // recheck totals such as getTotalAmount.
                            clickListener.invoke(multiColumnListParams, "EDIT", layoutPosition)
                        }

                        override fun afterTextChanged(s: Editable) {
                        }
                    }
                )
                // A missing effective date shows today's date from Utility. It is only displayed
                // and not stored in the item.
                column6.text = (multiColumnListParams as NewBenDetailsList).nom_effective_date ?: Utility.getCurrentDate()
            } else if (multiColumnListParams is NonPersonNomineeDetails) {

                column1.text = (multiColumnListParams as NonPersonNomineeDetails).company_name ?: ""
                column2.text = (multiColumnListParams as NonPersonNomineeDetails).date_of_incorporation ?: ""
                column3.text = (multiColumnListParams as NonPersonNomineeDetails).type_of_company ?: ""
                // Non-person nominees have no relation, so the fourth column is cleared.
                column4.text = ""
                column5.setText(
                    Editable.Factory.getInstance().newEditable(
                        (multiColumnListParams as NonPersonNomineeDetails).benefit_percentage ?: "0"
                    ))
                column5.filters = arrayOf<InputFilter>(InputFilterMinMax("0", "100"))
                column5.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                            (multiColumnListParams as NonPersonNomineeDetails).benefit_percentage = s.toString()
                            // Same write-back as for persons, but into benefit_percentage.
                            clickListener.invoke(multiColumnListParams, "EDIT", layoutPosition)
                        }

                        override fun afterTextChanged(s: Editable) {
                        }
                    }
                )
                column6.text = (multiColumnListParams as NonPersonNomineeDetails).nom_effective_date ?: Utility.getCurrentDate()
            }

            // The flag only chooses the icon, edit pad or dustbin. Both branches enable the icon
            // and send "VIEW" on click, so the caller must tell the two modes apart itself.
            if (AppConstants.Constants.nominationChangeEditFunction) {
                column7.isEnabled = true
                column7.setImageResource(R.drawable.ic_edit_pad)
                column7.setColorFilter(
                    ContextCompat.getColor(context, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                column7.setOnClickListener {
                    clickListener.invoke(multiColumnListParams, "VIEW", layoutPosition)
                }
            } else {
                column7.isEnabled = true
                column7.setImageResource(R.drawable.ic_dustbin_black)
                column7.setColorFilter(
                    ContextCompat.getColor(context, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                column7.setOnClickListener {
                    clickListener.invoke(multiColumnListParams, "VIEW", layoutPosition)
                }
            }

            // With the cancellation flag set, every row's percentage field is locked with the full
            // grey border, whatever the item's action. The icon keeps the state set above.
            if (AppConstants.Constants.nominationChangeCancellationFunction) {
                column5.isEnabled = false
                column5.background = ContextCompat.getDrawable(
                    context, R.drawable.circular_border_gary_full
                )
            } else {
                // Rows whose action equals the upper-cased "cancel" string were cancelled through
                // deleteNotify. Their field and icon are disabled and the icon is dimmed to half
                // opacity. All other rows are explicitly re-enabled.
                if (multiColumnListParams is NewBenDetailsList) {
                    // The comparison is case-sensitive. The reference string is upper-cased with
                    // the default locale here, but with Locale.ROOT in deleteNotify.
                    if ((multiColumnListParams as NewBenDetailsList).action
                            .equals(context.getString(R.string.cancel).toUpperCase(),false)
                    ) {
                        column5.isEnabled = false
                        column7.isEnabled = false
                        column7.alpha = 0.5f
                        column5.background = ContextCompat.getDrawable(
                            context, R.drawable.circular_border_gary_full
                        )
                    } else {
                        column5.isEnabled = true
                        column7.isEnabled = true
                        column7.alpha = 1.0f
                        column5.background = ContextCompat.getDrawable(
                            context, R.drawable.circular_border_gray
                        )
                    }
                } else if (multiColumnListParams is NonPersonNomineeDetails) {
                    if ((multiColumnListParams as NonPersonNomineeDetails).action
                            .equals((context.getString(R.string.cancel).toUpperCase(Locale.ROOT)),false)
                    ) {
                        column5.isEnabled = false
                        column7.isEnabled = false
                        column7.alpha = 0.5f
                        column5.background = ContextCompat.getDrawable(
                            context, R.drawable.circular_border_gary_full
                        )
                    } else {
                        column5.isEnabled = true
                        column7.isEnabled = true
                        column7.alpha = 1.0f
                        column5.background = ContextCompat.getDrawable(
                            context, R.drawable.circular_border_gray
                        )
                    }
                }
            }
        }
    }

    /**
     * The item is appended at the end, but "EDIT" is reported with position 0 and not with the new
     * index.
     */
    fun addOneMoreItem(newItem: NewBenDetailsList) {
        nominationsList.add(newItem)
        // The whole list is redrawn rather than one inserted row.
        notifyDataSetChanged()
        clickListener.invoke(
            newItem, "EDIT", 0
        )
    }

    /**
     * A person nominee whose newNominee equals the "yes" string was added in this session, so it
     * is removed outright. Any other person is kept, marked with the upper-cased cancel action,
     * and has its percentage and share zeroed. It then stays visible but locked, and adds nothing
     * to getTotalAmount.
     */
    fun deleteNotify(delPos: Int) {
        if (nominationsList[delPos] is NewBenDetailsList) {
            if ((nominationsList[delPos] as NewBenDetailsList).newNominee.equals(
                    context.getString(R.string.yes),
                    false
                )
            ) {
                nominationsList.removeAt(delPos)
            } else {
                (nominationsList[delPos] as NewBenDetailsList).action =
                    context.getString(R.string.cancel).uppercase(
                        Locale.ROOT
                    )
                (nominationsList[delPos] as NewBenDetailsList).nom_benefit_percentage = "0"
                (nominationsList[delPos] as NewBenDetailsList).nominee_share = "0"
            }
        } else {
            // Non-person nominees are never removed, only marked cancelled with a zero percentage.
            // Items of other types are left unchanged.
            if (nominationsList[delPos] is NonPersonNomineeDetails) {
                (nominationsList[delPos] as NonPersonNomineeDetails).action =
                    context.getString(R.string.cancel).uppercase(
                        Locale.ROOT
                    )
                (nominationsList[delPos] as NonPersonNomineeDetails).benefit_percentage = "0"
            }
        }
        // A full refresh is needed because removeAt shifts the positions of every later row.
        notifyDataSetChanged()
    }
}
