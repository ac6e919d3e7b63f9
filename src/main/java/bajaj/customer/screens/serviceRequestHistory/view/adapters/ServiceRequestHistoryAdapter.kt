/*
 * Shows service request records as cards in a RecyclerView and reports taps back through one
 * callback, tagged "SINGLE" for the card or "ViewMore" for its link. The adapter owns the backing
 * list, and updatePageData grows it by appending a page. A shared flag and a request-number string
 * then decide which single card shows the view-more link. Each bind looks up and fills the views
 * and colors a side view by status. The context comes from onCreateViewHolder, so binding relies
 * on a holder having been created first.
 */
package bajaj.customer.screens.serviceRequestHistory.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import java.util.ArrayList

import models.SRDetailsList

class ServiceRequestHistoryAdapter(
    private val itemsList: ArrayList<SRDetailsList>,
    private val showMoreOptionPosStr: String,
    private val clickListener: (SRDetailsList, String) -> Unit
) : RecyclerView.Adapter<ServiceRequestHistoryAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; bindItems reads it for color lookups, so it
     * cannot be read before any holder has been created.
     */
    private lateinit var mContext: Context
    /**
     * While false, no card shows the view-more link, whatever the position string holds.
     */
    private var showViewMore: Boolean = false
    /**
     * Service request number of the card that gets the view-more link; bindItems compares it
     * ignoring case.
     */
    private var showMoreOptionPosition: String = showMoreOptionPosStr

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.service_request_history_card_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: SRDetailsList = itemsList[position]
        holder.bindItems(item, position, clickListener)
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)
    }

    fun getLatestItemCount(): Int {
        return itemsList.size
    }

    /**
     * The flag affects every bound card, so the whole list is redrawn rather than one item.
     */
    fun showViewMore(showMoreOption: Boolean = false) {
        showViewMore = showMoreOption
        notifyDataSetChanged()
    }

    fun updatePageData(
        updatedItemsList: ArrayList<SRDetailsList>,
        showMoreOption: Boolean = false,
        showMoreOptionPosItem: String
    ) {
        // Appends rather than replaces, and mutates the same list passed to the constructor, so
        // anyone holding that list sees the growth too.
        itemsList.addAll(updatedItemsList)
        showViewMore = showMoreOption
        showMoreOptionPosition = showMoreOptionPosItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * ViewHolder for displaying a service request card of recycler view.
     *
     * @see [RecyclerView]
     *
     * @param itemView card view passed to the view holder.
     * */
    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Method to bind the data in the views.
         * */
        fun bindItems(
            policySelected: SRDetailsList,
            position: Int,
            clickListener: (SRDetailsList, String) -> Unit
        ) {
            val tvServiceReqNo = itemView.findViewById<AppCompatTextView>(R.id.tvServiceReqNo)
            val tvPolicyNo = itemView.findViewById<AppCompatTextView>(R.id.tvPolicyNo)
            val tvRequestName = itemView.findViewById<AppCompatTextView>(R.id.tvRequestName)
            val tvRequestDate = itemView.findViewById<AppCompatTextView>(R.id.tvRequestDate)
            val tvReqStatus = itemView.findViewById<AppCompatTextView>(R.id.tvReqStatus)
            val viewVertical = itemView.findViewById<View>(R.id.viewVertical)
            val cvSerReqHis = itemView.findViewById<CardView>(R.id.cvSerReqHis)
            val tvViewMore = itemView.findViewById<AppCompatTextView>(R.id.tvViewMore)

            tvServiceReqNo.text = policySelected.serviceRequestNumber
            tvPolicyNo.text = policySelected.policyNo
            tvRequestName.text = "${policySelected.requestName}"
            tvRequestDate.text = "${policySelected.lastModifiedDate}"

            tvReqStatus.text =
                Utility.getCapsSentences("${policySelected.status}")

            // Matching ignores case; for example "done", "Processed" or "REQUEST REJECTED" get
            // colorPrimary, while any other status, including null, gets orange.
            if ("DONE".equals(policySelected.status, ignoreCase = true)
                || "processed".equals(policySelected.status, ignoreCase = true)
                || "Request Rejected".equals(policySelected.status, ignoreCase = true)
            ) {
                viewVertical.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                viewVertical.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
            }

            // Example: with showViewMore true and showMoreOptionPosition "SR10", only the card
            // numbered "sr10" or "SR10" shows the link; all others hide it.
            if (showViewMore) {
                if (showMoreOptionPosition.equals(
                        policySelected.serviceRequestNumber,
                        ignoreCase = true
                    )
                ) {
                    tvViewMore.visibility = View.VISIBLE
                } else {
                    tvViewMore.visibility = View.GONE
                }
            } else {
                tvViewMore.visibility = View.GONE
            }

            // Both listeners are set again on each bind so they capture the current item.
            tvViewMore.setOnClickListener() {
                clickListener.invoke(policySelected, "ViewMore")
            }

            cvSerReqHis.setOnClickListener {
                clickListener.invoke(policySelected, "SINGLE")
            }
        }
    }

}
