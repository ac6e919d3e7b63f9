/*
 * Shows policy entries as rows of three text columns, giving policy number, relationship and
 * address type for each PolicyListParams in the list.
 */
package bajaj.customer.screens.revival.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.model.PolicyListParams

class ThreeColumnsListAdapter(private val userList: ArrayList<PolicyListParams>) :
    RecyclerView.Adapter<ThreeColumnsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.three_colums_data_list_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position])
        // Holders are marked non-recyclable, so each is not handed back for reuse by another
        // position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The three column views are looked up on every call instead of being kept in the holder.
         */
        fun bindItems(user: PolicyListParams) {
            val col1 = itemView.findViewById(R.id.col1Val) as TextView
            val col2 = itemView.findViewById(R.id.col2Val) as TextView
            val col3 = itemView.findViewById(R.id.col3Val) as TextView
            col1.text = user.policyNumber
            col2.text = user.relationship
            col3.text = user.addressType
        }
    }
}
