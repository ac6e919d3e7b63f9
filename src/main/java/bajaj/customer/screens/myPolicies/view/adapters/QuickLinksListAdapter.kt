/*
 * Displays a list of quick links, one inflated item per ImageIconModel, with each item showing the
 * model's name and drawable icon. An enabled item passes its imageName to the supplied callback
 * when tapped. For a disabled item, both the text and the icon are hidden. Every bound holder is
 * kept out of RecyclerView's recycle pool, so binding always starts from a freshly inflated item.
 */
package bajaj.customer.screens.myPolicies.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.ImageIconModel

class QuickLinksListAdapter(
    private val context: Context,
    private val quickLinks: ArrayList<ImageIconModel>,
    private val clickListener: (String) -> Unit
    ) : RecyclerView.Adapter<QuickLinksListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.quick_link_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quickLink: ImageIconModel = quickLinks[position]
        holder.bindItems(context, quickLink, clickListener)
        // The disabled branch below neither restores visibility nor clears an earlier click
        // listener. A reused holder could therefore keep the views and click action of the item it
        // showed before, and opting out of recycling avoids that.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return quickLinks.size
    }

    // Holds the views of a single quick link item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            context: Context,
            imageIconModel: ImageIconModel,
            clickListener: (String) -> Unit
        ) {
            val linkTV = itemView.findViewById(R.id.moduleNameTV) as TextView
            val iconIMG = itemView.findViewById(R.id.icon_Img) as AppCompatImageView
            // A disabled item still occupies a row. Only its two child views become GONE, and no
            // click listener is attached on this path.
            if (imageIconModel.isDisplayEnabled){
                linkTV.visibility = View.VISIBLE
                iconIMG.visibility = View.VISIBLE
                linkTV.text = imageIconModel.imageName
                iconIMG.setImageResource(imageIconModel.drawableIcon)
                itemView.setOnClickListener {
                    // The callback gets the link's display name rather than its position, so
                    // receivers tell links apart by that text.
                    clickListener.invoke(imageIconModel.imageName)
                }
                }else{
                    linkTV.visibility = View.GONE
                    iconIMG.visibility = View.GONE

            }
        }
    }

}
