/*
 * Adapter that shows UploadImageORDocsParams entries as image tiles, either an add tile or a view
 * tile, and reports taps to a caller-supplied lambda. onBindViewHolder hands the holder the entry,
 * the whole list, the context and the lambda. The holder picks the drawable and click action from
 * the entry's name. The list passed in is shared by reference with every callback, so the caller
 * sees the same list the adapter reads its count and items from.
 */
package bajaj.customer.screens.documentUpload.view.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.documentUpload.model.UploadImageORDocsParams
import java.util.ArrayList

class ImageUploadedListAdapter(private val imageList: ArrayList<UploadImageORDocsParams>,
                               val context: Context,
                               private val clickListener: (UploadImageORDocsParams, String, ArrayList<UploadImageORDocsParams>) -> Unit)
    : RecyclerView.Adapter<ImageUploadedListAdapter.ViewHolder>() {

    /**
     * Set in init to the same Context passed to the constructor.
     */
    private var applicationContext : Context

    init {
        this.applicationContext = context
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.uploaded_image_list_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageItem = imageList[position]
        // Passes the whole list along so each tap can give the caller the current list together
        // with the tapped entry.
        holder.bindItems(imageItem,imageList,context,clickListener)
        // Not recyclable, so RecyclerView does not hand this holder back out for other positions.
        holder.setIsRecyclable(false);
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(uploadImageORDocsParams: UploadImageORDocsParams,
                      imageList: ArrayList<UploadImageORDocsParams>,
                      applicationContext: Context,
                      clickListener: (UploadImageORDocsParams, String, ArrayList<UploadImageORDocsParams>) -> Unit) {
            val mainImage : ImageView = itemView.findViewById(R.id.mainImage)
            // An entry whose name is exactly "ADD" is drawn as the add tile; any other name,
            // including "add", is drawn as a view tile.
            if (uploadImageORDocsParams.name == "ADD") {
                // Below Lollipop this branch sets neither a drawable nor a click listener, so the
                // tile keeps the layout's defaults and taps do nothing.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    mainImage.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_add_black))
                    mainImage.setOnClickListener {
                        // The lambda gets the entry, the action string "ADD", and the same list
                        // the adapter holds.
                        clickListener(uploadImageORDocsParams, "ADD", imageList)
                    }
                }
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // Every entry that is not the add tile shows this one drawable; the entry's
                    // address is not used here.
                    mainImage.setImageDrawable(applicationContext.getDrawable(R.drawable.family))
                    mainImage.setOnClickListener {
                        // Same as the add case, but the action string is "VIEW".
                        clickListener(uploadImageORDocsParams, "VIEW",imageList)
                    }

                }
            }

        }
    }
}
