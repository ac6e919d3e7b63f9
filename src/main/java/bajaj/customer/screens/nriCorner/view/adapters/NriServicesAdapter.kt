/*
 * Lists NRI service entries, each with a name and an icon, and hands the model of the tapped entry
 * to the caller's callback. The adapter reads nriServicesListModel on every count and bind, so a
 * caller can swap the list, but rows change only when RecyclerView rebinds them.
 */
package bajaj.customer.screens.nriCorner.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.nriCorner.model.NriServiceModel

import java.util.ArrayList

class NriServicesAdapter(
    var nriServicesListModel: ArrayList<NriServiceModel>,
    private val clickListener : (nriServiceModel: NriServiceModel) -> Unit
) :
    RecyclerView.Adapter<NriServicesAdapter.PremiumRedirectionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PremiumRedirectionViewHolder =
        PremiumRedirectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_nri_service, parent, false)
        )

    override fun getItemCount(): Int = nriServicesListModel.size

    override fun onBindViewHolder(holder: PremiumRedirectionViewHolder, position: Int) {
        val member = nriServicesListModel[position]
        holder.bind(member, clickListener)
        // Marks each bound holder as non-recyclable, so RecyclerView does not return it to the
        // pool for reuse at another position.
        holder.setIsRecyclable(false)
    }

    class PremiumRedirectionViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val tvFundNameVal: AppCompatTextView = view.findViewById(R.id.tvName)
        private val imgIcon: AppCompatImageView = view.findViewById(R.id.imgIcon)

        fun bind(nriServiceModel : NriServiceModel, clickListener: (nriServiceModel: NriServiceModel) -> Unit) {
            tvFundNameVal.text = nriServiceModel.name
            // image is used as a drawable resource id.
            imgIcon.setImageResource(nriServiceModel.image)
            // The listener is set on the whole row and captures this model, so a tap reports the
            // entry bound at that moment.
            itemView.setOnClickListener() { clickListener(nriServiceModel) }
        }
    }
}
