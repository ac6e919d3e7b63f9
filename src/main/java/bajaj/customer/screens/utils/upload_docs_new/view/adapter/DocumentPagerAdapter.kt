/*
 * Supplies ViewPager pages for a list of document pages, showing each one as a rendered PDF or as
 * a decoded bitmap. instantiateItem inflates a page layout and picks the viewer from the page's
 * documentFormat. When the OCR flag is set, it also prepares a coloured digital QC status text,
 * and it wires the label click to a fullscreen PDF dialog. destroyItem removes the same view
 * object that instantiateItem returned, and isViewFromObject matches that object by identity.
 * Because it returns POSITION_NONE and saves no state, pages are always rebuilt from documentsList
 * rather than restored.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.upload_docs_new.imagePicker.Files
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.FullscreenPDFViewFragment

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.pdfview.PDFView

class DocumentPagerAdapter(
    private val context: Context,
    private val documentsList: List<DocumentPageDetails>
) : PagerAdapter() {
    lateinit var image: Bitmap
    private val inflater: LayoutInflater =
        LayoutInflater.from(context)

    /**
     * obj is the root View that instantiateItem returned, so removing it undoes the addView done
     * there.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return documentsList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val root: View =
            inflater.inflate(R.layout.documents_pager_item_new, view, false)

        val ivDocument = root.findViewById<ImageView>(R.id.iv_document)
        val pdfView = root.findViewById<PDFView>(R.id.pdfView)
        val tvPageLabel = root.findViewById<TextView>(R.id.tv_page_label)
        val tvDigitalQCStatus = root.findViewById<TextView>(R.id.tv_digital_qc_status)
        tvDigitalQCStatus.visibility = View.GONE

        // OCRFlag must be non-null on every page, or this throws before any view is filled.
        if (documentsList[position].OCRFlag!!) {
            val qcStatus = "label_digital_qc_status " + documentsList[position].digitalQCStatus
            val mySpannable: Spannable = SpannableString(qcStatus)
            if (documentsList[position].digitalQCStatus.equals("Pass", true)) {
                // Index 23 is the length of the prefix label_digital_qc_status, so the span covers
                // the space and the status value. For Pass the text is 28 characters long, and
                // characters 23 to 28 turn green. Matching ignores case, and any status other than
                // Pass or Fail stays uncoloured.
                mySpannable.setSpan(
                    ForegroundColorSpan(Color.GREEN),
                    23,
                    qcStatus.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (documentsList[position].digitalQCStatus.equals("Fail", true)) {
                mySpannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    23,
                    qcStatus.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvDigitalQCStatus.setText(mySpannable, TextView.BufferType.SPANNABLE)
            tvDigitalQCStatus.visibility = View.GONE
        }

        // The format is compared ignoring case, so both pdf and PDF take the PDF viewer. Every
        // other format is treated as an image.
        if (documentsList[position].documentFormat.equals("pdf", true)) {
            tvPageLabel.visibility = View.GONE
            ivDocument.visibility = View.GONE
            pdfView.visibility = View.VISIBLE

            // Any exception while resolving or rendering the file is logged with its cause. The
            // page then stays blank and the pager does not crash.
            try {
                val imageUri = Uri.parse(documentsList[position].documentPagePath)
                pdfView.fromFile(
                    Files.pickedExistingPicture(context, imageUri)
                ).show()

            } catch (e: Exception) {
                Log.e("Pager", "Pager Exception", e)
            }
        } else {
            tvPageLabel.visibility = View.GONE
            ivDocument.visibility = View.VISIBLE
            pdfView.visibility = View.GONE

            val path = documentsList[position].documentPagePath
            // When the URI cannot be decoded to a bitmap, the ImageView is left without an image.
            if (Utility.getBitmapFromURI(context, path.toString()) != null) {
                ivDocument.setImageBitmap(Utility.getBitmapFromURI(context, path.toString()))
            }
        }

        // Clicking the label opens FullscreenPDFViewFragment as a dialog tagged pdf, passing the
        // page path under the path key. A null or empty path only logs.
        tvPageLabel.setOnClickListener {
            val docPath = if(!TextUtils.isEmpty(documentsList[position].documentPagePath)){
                documentsList[position].documentPagePath
            }else{
                ""
            }

            if(!TextUtils.isEmpty(docPath)){
                // context must be a FragmentActivity. Any other Context makes this cast throw
                // ClassCastException instead of skipping the dialog.
                if ((context as FragmentActivity?) != null && context.supportFragmentManager != null) {
                    val fullscreenPDFViewFragment = FullscreenPDFViewFragment()
                    val bundle = Bundle()
                    bundle.putString("path", docPath)
                    fullscreenPDFViewFragment.arguments = bundle
                    fullscreenPDFViewFragment.show(
                        (context as FragmentActivity).supportFragmentManager,
                        "pdf"
                    )
                }
            }else{
                Log.v("TAG", "Path not found")
            }
        }
        // The same root view is both added to the container and returned as the key object that
        // isViewFromObject and destroyItem later receive.
        view.addView(root, 0)
        return root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys all pages and
     * re-instantiates them from the current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Nothing is restored, which matches saveState returning null.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null;
    }
}
