/*
 * Shows a list of document types as upload cards in a RecyclerView. Each card shows the name, with
 * a red star when the document is mandatory, plus an uploaded tick and a subtitle. A tap passes
 * the item and its current position to clickListener. After an upload, the caller invokes an
 * update method with that position. The update method hides the progress indicator through the
 * hosting MainActivity and reads the shared LADocsList.documentImageDetails.documentList. It then
 * changes the DocTypes object in place and redraws only that row. isMandatoryDocsUploaded checks
 * the same list before submission.
 */
package bajaj.customer.screens.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import java.util.ArrayList

/**
 * The update methods set fields on the DocTypes objects in docTypeList, so any caller holding the
 * same objects sees those changes.
 */
class SrDocsUploadAdapter(
    private val imgRes: Int = 0,
    private var docTypeList: ArrayList<DocTypes>,
    private val myContext: Context,
    private val clickListener: (docTypes: DocTypes, pos: Int) -> Unit
) :
    RecyclerView.Adapter<SrDocsUploadAdapter.SrDocsUploadViewHolder>() {

    inner class SrDocsUploadViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val cardImage: AppCompatImageView = view.findViewById(R.id.cardImage)
        val tvImgTitle: AppCompatTextView = view.findViewById(R.id.tvImgTitle)
        val tvDocument: AppCompatTextView = view.findViewById(R.id.tvDocument)
        val eyeImage: AppCompatImageView = view.findViewById(R.id.eyeImage)
        val okayImage: AppCompatImageView = view.findViewById(R.id.okayImage)
        val uploadDocsCard: ConstraintLayout = view.findViewById(R.id.upload_docs_card)

        fun bind(docTypes: DocTypes, clickListener: (docTypes: DocTypes, pos: Int) -> Unit) {
            // Only a positive resource id is applied; the default of 0 keeps whatever image the
            // layout already defines.
            if (imgRes > 0)
                cardImage.setImageResource(imgRes)

            if (docTypes.isMandatory) {
                // The star is appended only for display, and lastIndexOf finds where it starts so
                // that just the star is coloured red. For example, with the name "PAN" and a
                // one-character star, the red span covers 3 to 4.
                val s = docTypes.name + myContext.getString(R.string.star)
                tvDocument.text = Utility.getColoredSpannableString(
                    s,
                    s.lastIndexOf(myContext.getString(R.string.star)),
                    s.length,
                    ContextCompat.getColor(myContext, R.color.red)
                )
            } else {
                tvDocument.text = docTypes.name
            }

            if (docTypes.isUploaded) {
                okayImage.visibility = View.VISIBLE
                // The eye icon is hidden in both branches, so no state of this adapter ever shows
                // it.
                eyeImage.visibility = View.INVISIBLE
                tvImgTitle.text = docTypes.subTitle
            } else {
                okayImage.visibility = View.INVISIBLE
                eyeImage.visibility = View.INVISIBLE
                // A document that is not uploaded shows its stored document name only when exactly
                // one entry exists; a null list, an empty list or several entries all give an
                // empty subtitle.
                if (docTypes.documentlist != null) {
                    if (docTypes.documentlist!!.size == 1) {
                        tvImgTitle.text = docTypes.documentlist!![0].name
                    } else {
                        tvImgTitle.text = ""
                    }
                } else {
                    tvImgTitle.text = ""
                }
            }



            // The card and the root view both forward the tap. layoutPosition is read when the
            // click happens, so it reflects the row's current place.
            uploadDocsCard.setOnClickListener {
                clickListener.invoke(docTypes, layoutPosition)
            }

            view.setOnClickListener {
                clickListener.invoke(docTypes, layoutPosition)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SrDocsUploadViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.upload_document_card,
            parent, false
        )
        return SrDocsUploadViewHolder(view)
    }

    override fun onBindViewHolder(holder: SrDocsUploadViewHolder, position: Int) {
        holder.bind(docTypeList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return docTypeList.size
    }

    /**
     * Requires myContext to be a MainActivity and pos to be a valid index. A non-empty
     * documentList marks the row uploaded with DOC_NAME; a null or empty list resets it.
     */
    fun updateUploadStatus(pos: Int) {
        (myContext as MainActivity).showHideProgress(false)

        if (LADocsList.documentImageDetails.documentList != null) {
            if (LADocsList.documentImageDetails.documentList!!
                    .isNotEmpty()
            ) {
                docTypeList[pos].isUploaded = true
                docTypeList[pos].subTitle = AppConstants.ActionConstants.DOC_NAME

            } else {
                docTypeList[pos].isUploaded = false
                docTypeList[pos].subTitle = ""
            }
        } else  {
            docTypeList[pos].isUploaded = false
            docTypeList[pos].subTitle = ""
        }
        // Rebinding the row lets bind show the tick and subtitle that were just set.
        notifyItemChanged(pos)
    }

    /**
     * Uses the same logic as updateUploadStatus, but takes the subtitle from a string resource.
     */
    fun updateUploadStatusResidenceStatus(pos: Int) {
        (myContext as MainActivity).showHideProgress(false)

        if (LADocsList.documentImageDetails.documentList != null) {
            if (LADocsList.documentImageDetails.documentList!!
                    .isNotEmpty()
            ) {
                docTypeList[pos].isUploaded = true
                docTypeList[pos].subTitle = myContext.getString(R.string.upload_residence_proof)
            } else {
                docTypeList[pos].isUploaded = false
                docTypeList[pos].subTitle = ""
            }
        } else  {
            docTypeList[pos].isUploaded = false
            docTypeList[pos].subTitle = ""
        }
        notifyItemChanged(pos)
    }

    fun removeEyeImage(pos: Int){
        // Resets the row to not uploaded regardless of documentList, and leaves the progress
        // indicator alone.
        docTypeList[pos].isUploaded = false
        docTypeList[pos].subTitle = ""
        notifyItemChanged(pos)
    }

    // Returns the name of the first mandatory document not yet uploaded, or "" if all are uploaded
    fun isMandatoryDocsUploaded(): String {
        // Scans in list order, so the earliest missing mandatory entry is the one reported.
        docTypeList.forEach { docType ->
            if (docType.isMandatory && !docType.isUploaded) {
                // removeSuffix strips the star only when the name ends with it; otherwise the name
                // is returned unchanged.
                return docType.name.removeSuffix(myContext.getString(R.string.star))
            }
        }
        return ""
    }

}
