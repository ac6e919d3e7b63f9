package bajaj.customer.screens.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.PolicyListParams

/**
 * Shows policy number, relationship and address type for each PolicyListParams item. Rows take no
 * clicks.
 */
class PoliciesListAdapter(private val userList: ArrayList<PolicyListParams>) :
    RecyclerView.Adapter<PoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ll =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.actual_policy_list_layout, parent, false)
        return ViewHolder(ll)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.bindItems(user)
        // Rows are never reused, so every row keeps the views it was first given.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(user: PolicyListParams) {

            val policyNumber = itemView.findViewById<TextView>(R.id.policyNumber)
            val relationship = itemView.findViewById<TextView>(R.id.relationship)
            val addressType = itemView.findViewById<TextView>(R.id.addressType)

            policyNumber.text = user.policyNumber
            relationship.text = user.relationship
            addressType.text = user.addressType

        }

    }


}
