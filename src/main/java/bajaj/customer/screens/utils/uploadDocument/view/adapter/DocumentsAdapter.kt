/*
 * Binds a list of DocumentImageDetails to document cards that show type, description, thumbnail
 * and an upload status label. onBindViewHolder picks the status style, then bind fills in the
 * thumbnail and click handler, and tapping a card passes its item to clickListener. Each
 * ViewHolder records the label's original text, drawables and description colour at inflation so
 * that recycled cards can be reset.
 */
package bajaj.customer.screens.utils.uploadDocument.view.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.uploadDocument.model.DocumentImageDetails

class DocumentsAdapter(var items: ArrayList<DocumentImageDetails>, val context: Context, val clickListener: (DocumentImageDetails) -> Unit) :
    RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    /** returns total number of documents that needs to be displayed*/
    override fun getItemCount() = items.size

    /** inflates document card*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_basic_doc_list_item, parent, false))
    }

    /** binds document specific details such as title,description,thumbnail image to document card layout*/
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_docType.text = items[position].documentType
        // Any non-null value counts as uploaded, so isDocumentsUploaded = false still shows
        // "Saved"; only null restores the default look.
        if (items[position].isDocumentsUploaded != null) {
            holder.tv_docDescription.text = items[position].documentDescription
            // getColor(int, Theme) exists from API 23, and on older versions the description
            // colour is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.tv_docDescription.setTextColor(context.resources.getColor(R.color.colour_document_saved, null))
            }
            holder.iv_upload.text = "Saved"
            holder.iv_upload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_document_saved, 0, 0, 0)
        } else {
            holder.tv_docDescription.text = items[position].documentDescription
            holder.tv_docDescription.setTextColor(holder.defaultDescriptionColors)
            holder.iv_upload.text = holder.defaultUploadText
            // setCompoundDrawables keeps the bounds these drawables got at inflation instead of
            // recomputing them.
            holder.iv_upload.setCompoundDrawables(holder.defaultUploadDrawables[0], holder.defaultUploadDrawables[1], holder.defaultUploadDrawables[2], holder.defaultUploadDrawables[3])
        }
        holder.bind(items[position], clickListener)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_docType = view.findViewById<TextView>(R.id.tv_docType)
        val tv_docDescription = view.findViewById<TextView>(R.id.tv_docDescription)
        val iv_icon = view.findViewById<ImageView>(R.id.iv_icon)
        val iv_upload = view.findViewById<TextView>(R.id.iv_upload)
        /**
         * These are read right after inflation, before any bind changes the views, so they hold
         * the layout's original values.
         */
        val defaultDescriptionColors = tv_docDescription.textColors
        val defaultUploadText = iv_upload.text
        val defaultUploadDrawables = iv_upload.compoundDrawables

        /**
         * Sets type and description again and sets the thumbnail, where a null bitmap clears it.
         * It also replaces the card's click handler so the handler refers to the current item.
         */
        fun bind(DocDetails: DocumentImageDetails, clickListener: (DocumentImageDetails) -> Unit) {
            itemView.findViewById<TextView>(R.id.tv_docType).text = DocDetails.documentType
            itemView.findViewById<TextView>(R.id.tv_docDescription).text = DocDetails.documentDescription
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageBitmap(DocDetails.documentImage)
            itemView.setOnClickListener { clickListener(DocDetails) }
        }
    }
}
