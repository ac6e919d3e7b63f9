/*
 * Shows one card per RiderDetails entry with its name, type, code and amount, and gives each card
 * a title. When the amount text is "0", both the amount label and its value are hidden. Card
 * titles carry a 1-based number only when the list has more than one rider.
 */
package bajaj.customer.screens.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import com.jetbrains.handson.mpp.mobile.models.RiderDetails

class RiderDetailsListAdapter(
    private var context: Context, private var riderDetails: List<RiderDetails>
) : RecyclerView.Adapter<RiderDetailsListAdapter.ViewHolder>() {


    var count = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.policy_rider_details_card_layout,
                parent,
                false
            )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val riderList = riderDetails[position]
        // This is an exact string match, so only "0" hides the amount, while "0.00" or an empty
        // string still shows it.
        if (riderList.rider_amount == "0") {
            holder.tvRiderAmount.visibility = View.GONE
            holder.riderAmount.visibility = View.GONE
        } else {
            holder.tvRiderAmount.visibility = View.VISIBLE
            holder.riderAmount.visibility = View.VISIBLE

        }
        // For example, a single rider's card is titled "Rider Details", while with three riders
        // the card at position 2 reads "Rider Details 3". Both branches set the field values the
        // same way.
        if (riderDetails.size == 1) {
            holder.riderName.text = riderList.rider_name
            holder.riderType.text = riderList.rider_type
            holder.riderCode.text = riderList.rider_code
            holder.riderAmount.text = riderList.rider_amount

            holder.riderDetails1.text = "Rider Details"
        } else {
            holder.riderName.text = riderList.rider_name
            holder.riderType.text = riderList.rider_type
            holder.riderCode.text = riderList.rider_code
            holder.riderAmount.text = riderList.rider_amount
            holder.riderDetails1.text = "Rider Details ${position + 1}"


        }
        holder.setIsRecyclable(false)
    }


    override fun getItemCount(): Int {
        return riderDetails.size
    }

    /**
     * The views are found once, when the holder is created, and onBindViewHolder fills them in.
     * Being an inner class gives the holder access to the adapter's members.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var riderDetails1: TextView = itemView.findViewById(R.id.riderDetails1)
        val riderName: TextView = itemView.findViewById(R.id.riderName)
        val riderType: TextView = itemView.findViewById(R.id.riderType)
        val riderCode: TextView = itemView.findViewById(R.id.riderCode)
        val riderAmount: TextView = itemView.findViewById(R.id.riderAmount)
        val tvRiderAmount: TextView = itemView.findViewById(R.id.tvRiderAmount)

    }
}
