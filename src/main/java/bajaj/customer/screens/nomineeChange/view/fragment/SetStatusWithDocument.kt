package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import pojo.SupportDocument

/**
 * Keeps every page in documentList, in order, as the pages of docDetails or appDocDetails; an
 * upload replaces the pages of the same document uploaded before. uploadedDoc names the card the
 * upload was for.
 */
fun NomineeChange1Fragment.setStatusWithDocument(uploadedDoc: String) {
    // An empty list leaves the document with no pages, and a null list throws.
    val appointeeDoc = isOpusPolicy && uploadedDoc == getString(R.string.appointee_doc)
    if (appointeeDoc) appDocDetails.clear() else docDetails.clear()
    for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
        // An Opus appointee document is stored as "doc2", and anything else as "doc1".
        if (appointeeDoc) {
            val page = SupportDocument()
            page.docContent =
                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            page.docFormat =
                LADocsList.documentImageDetails.documentList!![i].documentFormat
            page.docName = "doc2"
            page.user_id = AppConstants.Constants.USER_ID
            appDocDetails.add(page)
        } else {
            val page = SupportDocument()
            page.docContent =
                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            page.docFormat =
                LADocsList.documentImageDetails.documentList!![i].documentFormat
            page.docName = "doc1"
            page.user_id = AppConstants.Constants.USER_ID
            docDetails.add(page)
        }
    }
}
