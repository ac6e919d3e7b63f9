/*
 * Shows bank accounts as list rows with a masked account number, bank name, holder name and a
 * checkbox. Selection state lives in each item's setSelected flag rather than in the views, so row
 * binding, selectAllItem and getSelectedItems all read and write the same policyList objects.
 * disableCheckBoxSelection changes the shared checkBoxStatus flag and rebinds every row, which
 * greys out and locks every checkbox.
 */
package bajaj.customer.screens.partialWithdrawal.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.utils.Utility

class DirectCreditListAdapter(
    private val policyList: ArrayList<BankDetailsParams>,
    private val disableCheckBox: Boolean? = false,
    private val clickListener: (BankDetailsParams, type: String, isCheckBoxChecked: Boolean) -> Unit,
) : RecyclerView.Adapter<DirectCreditListAdapter.ViewHolder>() {
    /**
     * True lets rows' checkboxes be clicked. It is passed to every row on each bind.
     */
    var checkBoxStatus = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bank_partial, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(policyList[position], checkBoxStatus, clickListener)
        // Non-recyclable holders keep a checkbox tied to one position, since binding only turns a
        // box on and never clears it.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return policyList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            bankDetailsParams: BankDetailsParams,
            checkBoxClickAction: Boolean,
            clickListener: (BankDetailsParams, type: String, isCheckBoxChecked: Boolean) -> Unit,
        ) {
            val cbPolicy = itemView.findViewById<CheckBox>(R.id.cbPolicy)
            val accno = itemView.findViewById<TextView>(R.id.tvAccNo)
            val bankname = itemView.findViewById<TextView>(R.id.tvBankName)
            val accHolderName = itemView.findViewById<TextView>(R.id.tvAccHolderName)

            // A null or blank account number leaves the field empty instead of going to the
            // masking helper.
            var maskedAccountNo = ""
            if (!bankDetailsParams.accountNumber.isNullOrBlank()) {
                maskedAccountNo =
                    Utility.getMaskedAccountNum(
                        bankDetailsParams.accountNumber!!
                    )
            }
            accno.text = maskedAccountNo
            bankname.text = bankDetailsParams.bankName
            accHolderName.text = bankDetailsParams.accountHolderName
            // A box that is already checked stays checked. Otherwise it takes the item's stored
            // flag.
            if (!cbPolicy.isChecked)
                cbPolicy.isChecked = bankDetailsParams.setSelected!!

            // This hides the box completely, unlike checkBoxClickAction, which only dims it to 0.3
            // alpha and disables it.
            if (disableCheckBox!!)
                cbPolicy.visibility = View.GONE
            else
                cbPolicy.visibility = View.VISIBLE

            if (checkBoxClickAction) {
                cbPolicy.isEnabled = true
                cbPolicy.alpha = 1f
                cbPolicy.setOnClickListener {
                    // The new state is stored on the item before the callback runs, so
                    // getSelectedItems already sees it when the caller reacts.
                    bankDetailsParams.setSelected = cbPolicy.isChecked
                    clickListener(
                        bankDetailsParams, "CheckBox",
                        cbPolicy.isChecked
                    )
                }
            } else {
                cbPolicy.isEnabled = false
                cbPolicy.alpha = 0.3f
            }
        }
    }

    /**
     * Sets every item to the same flag and rebinds all rows. Any exception is logged and
     * swallowed.
     */
    fun selectAllItem(isSelectedAll: Boolean) {
        try {
            for (holdingValuerequest in policyList) {
                holdingValuerequest.setSelected = isSelectedAll
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("PW adapter", "PaW Adapter Exception")
        }
    }

    /**
     * Returns a new list of the flagged items in list order, or an empty list when none are
     * selected.
     */
    fun getSelectedItems(): ArrayList<BankDetailsParams> {
        val items: ArrayList<BankDetailsParams> = ArrayList()
        for (holdingValuerequest in policyList) {
            if (holdingValuerequest.setSelected!!) {
                items.add(holdingValuerequest)
            }
        }
        return items
    }

    fun disableCheckBoxSelection(setStatus: Boolean) {
        checkBoxStatus = setStatus
        notifyDataSetChanged()
    }
}
