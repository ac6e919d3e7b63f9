/*
 * Shows one card per PolicyDetails in a RecyclerView, with the policy reference, a holder name,
 * the product name and the sum assured. Tapping a card passes that row's PolicyDetails to the
 * clickListener given to the constructor. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it through ViewHolder.bindItems. It also marks each holder as not
 * recyclable.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.PolicyDetails

class MedicalGridPoliciesAdapter(
    private val context: Context,
    private val policyDetailsList: ArrayList<PolicyDetails>,
    private val clickListener: (PolicyDetails) -> Unit
) :
    RecyclerView.Adapter<MedicalGridPoliciesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.medical_grid_policy_details, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //this method is to bind data with the view of list item
        fun bindItems(
            context: Context,
            policyDetailsModel: PolicyDetails,
            clickListener: (PolicyDetails) -> Unit,
        ) {
            // The views are looked up again on every bind, because the holder keeps no references
            // to them.
            val policyNoVal = itemView.findViewById<View>(R.id.policyNoVal) as TextView
            val tvSumAssuredVal = itemView.findViewById<View>(R.id.tvSumAssuredVal) as TextView
            val policyCardView = itemView.findViewById<View>(R.id.policyCardView) as LinearLayoutCompat
            val policyHolderNameVal = itemView.findViewById<View>(R.id.policyHolderNameVal) as TextView
            val tvProdNameVal = itemView.findViewById<View>(R.id.tvProdNameVal) as TextView
            // The !! throws a NullPointerException when policy_ref is null, and the same holds for
            // product_name below.
            policyNoVal.text = Utility.getCapsSentences(policyDetailsModel.policy_ref!!)
            // The holder name comes from AppConstants.Constants.USER_NAME, not from the policy, so
            // every row shows the same name.
            policyHolderNameVal.text = Utility.getCapsSentences(AppConstants.Constants.USER_NAME)
            tvProdNameVal.text = Utility.getCapsSentences(policyDetailsModel.product_name!!)
            // The rupee symbol string and the raw sum_assured are joined with one space, so a sum
            // of 500000 shows as the symbol, a space, then 500000.
            tvSumAssuredVal.text = context.getString(R.string.rupees_symbol) + " " + policyDetailsModel.sum_assured
            // Only the card view takes the tap, not the whole item view.
            policyCardView.setOnClickListener { clickListener(policyDetailsModel) }
        }
    }

    override fun onBindViewHolder(holder: MedicalGridPoliciesAdapter.ViewHolder, position: Int) {
        holder.bindItems(context, policyDetailsList[position], clickListener)
        // Each holder is excluded from recycling and stays with the row it was bound to.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return policyDetailsList.size
    }
}
