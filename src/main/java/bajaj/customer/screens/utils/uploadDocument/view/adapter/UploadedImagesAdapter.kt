/*
 * Shows a list of bitmaps, one image per row inflated from layout_uploaded_item. The adapter reads
 * the caller's list directly, so rows change only after the caller edits that list and notifies
 * the adapter.
 */
package bajaj.customer.screens.utils.uploadDocument.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

class UploadedImagesAdapter(val items: ArrayList<Bitmap>, val context: Context) : RecyclerView.Adapter<UploadedImagesAdapter.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_uploaded_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind replaces whatever image a recycled row showed before.
        holder.iv_image.setImageBitmap(items[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_image = view.findViewById<ImageView>(R.id.iv_image)
    }
}
