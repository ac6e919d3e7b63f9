/*
 * Shows a list of uploaded document pages in a RecyclerView, rendering each page either as a PDF
 * preview or as a bitmap depending on its format. onCreateViewHolder inflates a row that holds an
 * image view, a label and a PDF view, and onBindViewHolder decides which of these is visible and
 * loads the page from its stored path. Each row's PDF view also gets a click handler that opens
 * the same path in a full-screen PDF dialog fragment. That handler casts the context to
 * FragmentActivity, so the adapter must be created with an activity context.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.upload_docs_new.imagePicker.Files
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.FullscreenPDFViewFragment
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.pdfview.PDFView
import java.io.File

class UploadedImagesAdapter(private val items: List<DocumentPageDetails>, val context: Context) :
    RecyclerView.Adapter<UploadedImagesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_uploaded_item_new, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIv: ImageView = itemView.findViewById(R.id.iv_image)
        val mTv: TextView = itemView.findViewById(R.id.tv_doc_type)
        val rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
        val pdf_view: PDFView = itemView.findViewById(R.id.pdf_view)
    }

    lateinit var image: Bitmap
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The format is compared ignoring case, so "PDF" and "pdf" both take this branch, and any
        // other format is shown as an image.
        if (items[position].documentFormat.equals("pdf", true)) {
            // Visibility is set in both branches because recycled rows may last have shown the
            // other kind of page.
            holder.mTv.visibility = View.GONE
            holder.mIv.visibility = View.GONE
            holder.pdf_view.visibility = View.VISIBLE

            var FILE: File? = null
            try {
                var providerFile: String? = items[position].documentPagePath

                // Any Throwable from parsing, resolving or rendering is caught and only logged, so
                // a bad path leaves the PDF view without new content.
                FILE = Files.pickedExistingPicture(context, Uri.parse(providerFile)!!)

                holder.pdf_view.fromFile(FILE).show()
            } catch (e: Throwable) {
                Log.d("Adapter", "Adapter Exception")
            }

        } else {
            holder.mTv.visibility = View.GONE
            holder.mIv.visibility = View.VISIBLE
            holder.pdf_view.visibility = View.GONE
            // If no bitmap can be read, the ImageView is cleared.
            if(Utility.getBitmapFromURI(context, items[position].documentPagePath.toString()) != null) {
                holder.mIv.setImageBitmap(
                    Utility.getBitmapFromURI(
                        context,
                        items[position].documentPagePath.toString()
                    )
                )
            } else {
                holder.mIv.setImageDrawable(null)
            }
        }

        // Tapping the PDF preview opens it full screen
        holder.pdf_view.setOnClickListener {

            // Starting from an empty string means a null or empty path reaches the log branch
            // below rather than being dereferenced.
            var pathPdf = ""
            if (!TextUtils.isEmpty(items[position].documentPagePath)) {
                pathPdf = items[position].documentPagePath!!
            }

            if (!TextUtils.isEmpty(pathPdf)) {
                val activity = context as FragmentActivity?
                if (activity != null && activity.supportFragmentManager != null) {
                    val fragment = FullscreenPDFViewFragment()
                    val bundle = Bundle()
                    // The fragment receives the page path as an argument under the key "path".
                    bundle.putString("path", pathPdf)
                    fragment.setArguments(bundle)
                    fragment.show((context as FragmentActivity).supportFragmentManager, "pdf")
                }
            } else {
                Log.v("TAG", "Path not found")
            }
        }

    }


}
