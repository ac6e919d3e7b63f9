/*
 * Displays a read-only list of policies, filling each row's policy number, relationship and
 * address type from a PolicyListParams entry. The rows have no click handling.
 */
package bajaj.customer.screens.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.PolicyListParams

class PoliciesListAdapter(private val policies: ArrayList<PolicyListParams>) :
    RecyclerView.Adapter<PoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ll =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.actual_policy_list_layout, parent, false)
        return ViewHolder(ll)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val policy = policies[position]
        holder.bindItems(policy)
        // Marks each bound holder as not recyclable, so RecyclerView does not hand its view to
        // another position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return policies.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up on every bind. The three texts are copied straight from the
         * policy, with no formatting or empty check.
         */
        fun bindItems(policy: PolicyListParams) {

            val policyNumber = itemView.findViewById<TextView>(R.id.policyNumber)
            val relationship = itemView.findViewById<TextView>(R.id.relationship)
            val addressType = itemView.findViewById<TextView>(R.id.addressType)

            policyNumber.text = policy.policyNumber
            relationship.text = policy.relationship
            addressType.text = policy.addressType

        }

    }


}
