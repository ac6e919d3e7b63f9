/*
 * Shows PolicyDetails entries as cards with the product name, the policy reference in brackets,
 * the status, the inception date, the premium with a rupee sign and the payment frequency. Each
 * card has a color bar: colorPrimary when the status is "Active" in any letter case, and orange
 * otherwise. Tapping a card calls the constructor's listener with that policy and the fixed string
 * "SINGLE".
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.PolicyDetails

class MyPoliciesAdapter(
    private val mContext: Context,
    private val userList: ArrayList<PolicyDetails>,
    private val modeOfDisplay:String,
    private val clickListener: (PolicyDetails,String) -> Unit
) : RecyclerView.Adapter<MyPoliciesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.my_policies_card_layout, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position], position, clickListener,modeOfDisplay)
        // Stops RecyclerView from reusing this holder for other rows.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            policySelected: PolicyDetails,
            position: Int,
            clickListener:  (PolicyDetails,String) -> Unit,
            modeOfDisplay: String
        ) {
            // The views are looked up again each time a row is bound, because the holder keeps no
            // references to them.
            val prodNameTv = itemView.findViewById<TextView>(R.id.prodNameTV)
            val policyNumTV = itemView.findViewById<TextView>(R.id.policyNumTV)
            val polStatusTV = itemView.findViewById<TextView>(R.id.polStatusTV)
            val inceptionDateTxtV = itemView.findViewById<TextView>(R.id.inceptionDateTxtV)
            val premiumAmtTVTenure = itemView.findViewById<TextView>(R.id.premiumAmtTVTenure)
            val premiumAmtTV = itemView.findViewById<TextView>(R.id.premiumAmtTV)
            val mainCardLayout = itemView.findViewById<CardView>(R.id.mainCardLayout)

            prodNameTv.text = policySelected.product_name.toString()
            // For example, a policy_ref of P123 is shown as "(P123)".
            policyNumTV.text = "("+policySelected.policy_ref+")"
            // A null or blank status leaves the text view with the text from its layout.
            if(!policySelected.policy_status.isNullOrBlank()){
                polStatusTV.text = Utility.getCapsSentences(policySelected.policy_status.toString())
            }

            inceptionDateTxtV.text = policySelected.inception_date.toString()
            // toString keeps only the plain text of the parsed HTML. The label is therefore the ₹
            // sign, a space, and the amount formatted by Utility.getFormattedAmount.
            premiumAmtTV.text = Html.fromHtml("<font color="+ "#FFA407" +">\u20B9</font>")
                .toString()+ " " +Utility.getFormattedAmount(policySelected.premium.toString())
            var premiumInfo = ""

            // "Anually" frequency is shown as "yearly"
            var tenure =  if (policySelected.frequency.toString().lowercase().equals("Anually",true)) {
                "yearly"
            } else {
                policySelected.frequency.toString().lowercase()
            }
            // For example, a frequency of "ANUALLY" is shown as "yearly" and "Monthly" is shown as
            // "monthly". Every other value is shown lowercased.
            premiumAmtTVTenure.text = tenure

            val viewVertical = itemView.findViewById<View>(R.id.viewVertical)
            // The receiver is the literal "Active", so a null status is handled without an
            // exception and gets the orange bar.
            if("Active".equals(policySelected.policy_status,true)){
                viewVertical.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            }else{
                viewVertical.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
            }

            // Only the card view is given a click listener, and it always passes "SINGLE" whatever
            // modeOfDisplay holds.
            mainCardLayout.setOnClickListener {
                clickListener(policySelected,"SINGLE")
            }
        }
    }
}
