/*
 * Binds a RecyclerView list of documents, with each row showing a type, a description, an
 * upload-state button and a mandatory marker. onBindViewHolder styles the row from the item's
 * uploaded and saved flags. Then bind sets the texts again, attaches the click callback and
 * toggles the mandatory label. Tapping a row hands that row's DocumentImageDetails to
 * clickListener.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import com.telbetec.instab.upload_document.model.DocumentImageDetails

import java.util.ArrayList

/**
 * items is a mutable reference. After it is replaced or changed, the adapter must be notified
 * before rows update.
 */
class DocumentsAdapter(var items: ArrayList<DocumentImageDetails>,
                       val context: Context,
                       val clickListener: (DocumentImageDetails) -> Unit) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder{
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_basic_doc_list_item_new, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTvDocType.text= items[position].documentType
        // documentDescription must be non-null or this throws. bind later sets this view again
        // from the untrimmed description, so that is the text the row shows.
        holder.mTvDocDescription.text =  items[position].documentDescription!!.trim()

        // Uploaded is checked before saved. An item with both flags set therefore shows Upload
        // text with the saved icon and the saved colour. Only items with neither flag get the
        // upload icon.
        if(items[position].isDocumentsUploaded){
            holder.mTvDocDescription.setTextColor(ContextCompat.getColor(context, R.color.colour_document_saved))
            holder.mIvUpload.text="Upload"
            holder.mIvUpload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_document_saved, 0, 0, 0)
        }else if(items[position].isDocumentsSaved){
            holder.mIvUpload.text=context.getString(R.string.save)
            holder.mTvDocDescription.setTextColor(ContextCompat.getColor(context, R.color.gray))
            holder.mIvUpload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_document_saved, 0, 0, 0)
        }else{
            holder.mIvUpload.text="Upload"
            holder.mTvDocDescription.setTextColor(ContextCompat.getColor(context, R.color.gray))
            holder.mIvUpload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload_file, 0, 0, 0)
        }

        holder.bind(items[position], clickListener)
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val mTvDocType = view.findViewById<TextView>(R.id.tv_doc_type)
        val mTvDocDescription = view.findViewById<TextView>(R.id.tv_doc_description)
        val mIvIcon = view.findViewById<ImageView>(R.id.iv_icon)
        val mIvUpload = view.findViewById<TextView>(R.id.iv_upload)
        private val mTvMandatory = view.findViewById<TextView>(R.id.tv_mandatory)

        /**
         * Every field is reassigned on each bind because ViewHolders are recycled across rows. The
         * lambda captures this item, so a recycled row reports its current item rather than an
         * earlier one.
         */
        fun bind(item: DocumentImageDetails, clickListener: (DocumentImageDetails) -> Unit) {
            itemView.findViewById<TextView>(R.id.tv_doc_type).text= item.documentType
            itemView.findViewById<TextView>(R.id.tv_doc_description).text=  item.documentDescription
            itemView.setOnClickListener { clickListener(item) }
            // Only Y, in either case, shows the mandatory marker, and any other value hides it.
            if (item.isMandatory.equals("Y", true)) {
                mTvMandatory.visibility =  View.VISIBLE
            } else {
                mTvMandatory.visibility =  View.GONE
            }
        }
    }
}
