/*
 * Lists policies that already have an auto-pay mandate, one row per MandateRegList, each inflated
 * from a single layout. The ViewHolder fills the row's text fields and wires three controls to the
 * caller's listener. The listener tells the controls apart by the tags "Info", "Modify" and
 * "NewMandate". Holders are made non-recyclable in onBindViewHolder, so each bound row keeps its
 * own views.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import com.jetbrains.handson.mpp.mobile.models.MandateRegList

import java.util.ArrayList

class AutoPayPoliciesListAdapter(private val userList: ArrayList<MandateRegList>, private val clickListener: (MandateRegList, String) -> Unit) :
    RecyclerView.Adapter<AutoPayPoliciesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.registered_policy_list_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position], clickListener)
        holder.setIsRecyclable(false)
    }


    override fun getItemCount(): Int {
        return userList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(myPoliciesListParams: MandateRegList, clickListener: (MandateRegList, String) -> Unit) {
            val policyNoText = itemView.findViewById<View>(R.id.policyNumberTextView) as TextView
            val policyStatusText = itemView.findViewById<View>(R.id.policyStatusTextView) as TextView
            val preferredDateText = itemView.findViewById<View>(R.id.preferredDateTextView) as TextView
            val premiumAmountText = itemView.findViewById<View>(R.id.premiumAmountTextView) as TextView
            val infoImage = itemView.findViewById<View>(R.id.infoImageIcon) as ImageView
            val modifyButton = itemView.findViewById<View>(R.id.buttonModify) as Button
            val newMandateButton = itemView.findViewById<View>(R.id.buttonNewMandate) as Button

            policyNoText.text = myPoliciesListParams.policy_no
            // Status text becomes "Active" only when mandate_type is non-empty; otherwise the text
            // from the layout is left in place.
            if (!myPoliciesListParams.mandate_type.isNullOrEmpty()) { policyStatusText.text = "Active"}
            // A null, empty or whitespace-only preferred date shows "Not Selected".
            if (!myPoliciesListParams.preferred_date.isNullOrBlank()) { preferredDateText.text = myPoliciesListParams.preferred_date } else { preferredDateText.text = "Not Selected"}
            premiumAmountText.text = myPoliciesListParams.premium_due_date


            // INVISIBLE hides the icon but, unlike GONE, keeps its space in the row layout.
            infoImage.visibility = View.INVISIBLE

            // Each listener captures this row's item, so a tap reports the policy the row was
            // bound to along with the control's tag.
            infoImage.setOnClickListener {clickListener(myPoliciesListParams, "Info")}
            modifyButton.setOnClickListener {clickListener(myPoliciesListParams, "Modify")}
            newMandateButton.setOnClickListener {clickListener(myPoliciesListParams, "NewMandate")}
        }

    }
}
