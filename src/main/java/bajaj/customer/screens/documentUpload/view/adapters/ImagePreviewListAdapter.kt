/*
 * Adapter that lists UploadImageORDocsParams entries in a RecyclerView, one inflated
 * image_preview_list_layout row per entry. RecyclerView calls onCreateViewHolder to inflate a row
 * and onBindViewHolder to hand the entry at that position, with the context, to the holder. The
 * row count is the current size of the list passed in, so the list the caller owns is what the
 * rows reflect.
 */
package bajaj.customer.screens.documentUpload.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.documentUpload.model.UploadImageORDocsParams
import java.util.ArrayList

class ImagePreviewListAdapter(private val images: ArrayList<UploadImageORDocsParams>,
                              val context: Context
) : RecyclerView.Adapter<ImagePreviewListAdapter.ViewHolder>() {
    /**
     * Set in init to the same Context passed to the constructor.
     */
    private var applicationContext : Context

    init {
        this.applicationContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.image_preview_list_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        holder.bindItems(image, context)
        // Marks the holder as not recyclable, so RecyclerView does not put this row back into its
        // reuse pool.
        holder.setIsRecyclable(false);
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Row holder; bindItems takes the entry and a Context for filling the row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(image: UploadImageORDocsParams, applicationContext: Context) {
        }
    }
}
