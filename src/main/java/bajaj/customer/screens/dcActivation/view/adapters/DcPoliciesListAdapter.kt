/*
 * Shows a list of policies as checkable rows and tracks which ones are selected. Each row's
 * `setSelected` flag is the selection state: `selectAllItem` writes it, `getSelectedItems` reads
 * it, and binding copies it into the checkbox. A checkbox tap only reports the item, the tag
 * "CheckBox" and the new checked state to `clickListener`, so the caller has to update
 * `setSelected` itself. `setCheckedVisibility` changes the checkbox mode and then redraws every
 * row.
 */
package bajaj.customer.screens.dcActivation.view.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.utils.Utility

class DcPoliciesListAdapter(
    private val policyList: ArrayList<DCTableListParams>,
    private val clickListener: (DCTableListParams, String, Boolean) -> Unit
) : RecyclerView.Adapter<DcPoliciesListAdapter.ViewHolder>() {

    /**
     * Taken from the parent in `onCreateViewHolder`, which runs before any bind, and used to look
     * up the relation labels.
     */
    private lateinit var context: Context
    /**
     * Only matters while checkboxes are hidden: in that case the box is forced to match
     * `setSelected`, even if it is already checked.
     */
    private var isOpusScenario = false
    private var checkBoxVisibility = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false lets RecyclerView attach the row itself; the parent only supplies the
        // layout params.
        val itemView = inflater.inflate(R.layout.item_dc_policies, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val policies = policyList[position]
        holder.bindItems(policies, clickListener)
        // Holders are never reused for other positions, so a row's view always belongs to the same
        // policy.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount() = policyList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            dcTableListParams: DCTableListParams,
            clickListener: (DCTableListParams, String, Boolean) -> Unit
        ) {

            with(itemView) {

                val tvPolicyNo = findViewById<View>(R.id.tvPolicyNo) as TextView
                val tvRelation = findViewById<View>(R.id.tvRelation) as TextView
                val tvAccNo = findViewById<View>(R.id.tvAccNo) as TextView
                val tvBankName = findViewById<View>(R.id.tvBankName) as TextView
                val tvHolderName = findViewById<View>(R.id.tvHolderName) as TextView
                val tvBranchName = findViewById<View>(R.id.tvBranchName) as TextView
                val tvDcStatus = findViewById<View>(R.id.tvDcStatus) as TextView
                val cbPolicy = findViewById<View>(R.id.cbPolicy) as CheckBox

                tvPolicyNo.text = dcTableListParams.policyNumber
                // Only "N", in any case, shows the policy-holder label; null, blank or any other
                // value shows insured person.
                if (!dcTableListParams.relasionship.isNullOrBlank() &&
                    dcTableListParams.relasionship.equals("N", true)
                ) {
                    tvRelation.text =
                        this@DcPoliciesListAdapter.context.getString(R.string.policy_holder)
                } else {
                    tvRelation.text =
                        this@DcPoliciesListAdapter.context.getString(R.string.insured_person)
                }
                // A null or blank account number shows as empty text, so the `!!` below is only
                // reached with a non-blank value.
                tvAccNo.text =
                    if (!dcTableListParams.accountNumber.isNullOrBlank()) Utility.getMaskedAccountNum(
                        dcTableListParams.accountNumber!!
                    ) else ""
                tvBankName.text = dcTableListParams.bankName
                // These `!!` calls throw if the holder name, branch or status is null.
                tvHolderName.text =
                    Utility.getCapsSentences(dcTableListParams.accountHolderName!!)
                tvBranchName.text = Utility.getCapsSentences(dcTableListParams.branchName!!)
                tvDcStatus.text = Utility.getCapsSentences(dcTableListParams.dcStatus!!)

                if (checkBoxVisibility) {
                    cbPolicy.visibility = View.VISIBLE
                } else {
                    cbPolicy.visibility = View.GONE
                    if (isOpusScenario) {
                        cbPolicy.isChecked = dcTableListParams.setSelected!!
                    }
                }
                // An already checked box is left as it is
                if (!cbPolicy.isChecked) {
                    cbPolicy.isChecked = dcTableListParams.setSelected!!
                }
                cbPolicy.setOnClickListener {
                    clickListener(dcTableListParams, "CheckBox", cbPolicy.isChecked)
                }
            }
        }
    }

    fun selectAllItem(isSelectedAll: Boolean) {
        // Any exception, such as a failed refresh, is logged and then dropped, and the caller is
        // not told.
        try {
            policyList.forEach {
                it.setSelected = isSelectedAll
            }
            this.notifyDataSetChanged()

        } catch (e: Exception) {
            Log.d("DC Policies Adapter", "DC PoliciesList Adapter Exception")
        }
    }

    fun getSelectedItems(): ArrayList<DCTableListParams> {
        val arrSelectedPolicies = ArrayList<DCTableListParams>()

        // The result keeps the list's order. A null `setSelected` throws here instead of being
        // treated as unselected.
        policyList.forEach {
            if (it.setSelected!!) {
                arrSelectedPolicies.add(it)
            }
        }
        return arrSelectedPolicies
    }

    fun setCheckedVisibility(visibility: Boolean, isOpusScenario: Boolean) {
        checkBoxVisibility = visibility
        this.isOpusScenario = isOpusScenario
        // Redraws all rows so the new mode takes effect.
        notifyDataSetChanged()
    }
}
