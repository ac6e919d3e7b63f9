/*
 * Shows label and value pairs as recycler rows, each inflated from item_name_value and filled by
 * its holder's bind; RevivalPagerAdapter supplies one such list per revival card.
 */
package bajaj.customer.screens.revival.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.revival.models.NameValueModel

/**
 * The list is read by index on each bind, so after a change it only shows up once this adapter is
 * notified.
 */
class RevivalPagerContentAdapter(var nameValueModelList: ArrayList<NameValueModel>) :
    RecyclerView.Adapter<RevivalPagerContentAdapter.PremiumRedirectionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): PremiumRedirectionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_name_value, parent, false)
        return PremiumRedirectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nameValueModelList.size
    }

    override fun onBindViewHolder(holder: PremiumRedirectionViewHolder, position: Int) {
        holder.bind(nameValueModelList[position])
        // Marks the holder as not recyclable, so it is not returned to the pool for reuse after
        // leaving the screen.
        holder.setIsRecyclable(false)
    }


    class PremiumRedirectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both text views are found once per holder and reused on each bind.
         */
        private val itemValueTV: AppCompatTextView = view.findViewById(R.id.itemValueTV)
        private val itemNameTV: AppCompatTextView = view.findViewById(R.id.itemNameTV)

        fun bind(nameValueModel: NameValueModel) {
            itemNameTV.text = nameValueModel.fieldName
            itemValueTV.text = nameValueModel.fieldValue
        }
    }

}
