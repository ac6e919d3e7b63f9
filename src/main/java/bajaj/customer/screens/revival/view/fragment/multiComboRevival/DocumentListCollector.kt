/*
 * Copies every page of the shared LADocsList document list into new DocumentPageDetails objects,
 * field by field, and stores the resulting list in the fragment's imageMap under the DOC_CATEGORY
 * key.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails

suspend fun RevivalMultiComboFragment.collectDocumentDetails(): ArrayList<DocumentPageDetails>? {
    val documentImageDetails: ArrayList<DocumentPageDetails> = ArrayList()
    // documentList must be non-null here, or each !! throws NullPointerException; an empty list
    // stores an empty list.
    for (i in LADocsList.documentImageDetails.documentList!!.indices) {
        val imageDetails = DocumentPageDetails()
        imageDetails.digilockerFlag = LADocsList.documentImageDetails.documentList!![i].digilockerFlag
        imageDetails.digitalQCStatus =
            LADocsList.documentImageDetails.documentList!![i].digitalQCStatus
        imageDetails.documentCategory =
            LADocsList.documentImageDetails.documentList!![i].documentCategory
        imageDetails.documentFormat =
            LADocsList.documentImageDetails.documentList!![i].documentFormat
        imageDetails.documentId = LADocsList.documentImageDetails.documentList!![i].documentId
        imageDetails.documentPageBase64Str =
            LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
        imageDetails.documentSource = LADocsList.documentImageDetails.documentList!![i].documentSource
        // fileName is not copied from the source page; every page gets the category constant that
        // is also the map key.
        imageDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
        imageDetails.documentPageNumber =
            LADocsList.documentImageDetails.documentList!![i].documentPageNumber
        imageDetails.documentPageUri = LADocsList.documentImageDetails.documentList!![i].documentPageUri
        imageDetails.OCRFlag = LADocsList.documentImageDetails.documentList!![i].OCRFlag
        imageDetails.fileSize = LADocsList.documentImageDetails.documentList!![i].fileSize
        imageDetails.documentPagePath = LADocsList.documentImageDetails.documentList!![i].documentPagePath
        documentImageDetails.add(imageDetails)
    }
    // This replaces any list already under DOC_CATEGORY; for a standard map, put returns the
    // previous list, or null on the first call.
    return imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, documentImageDetails)
}
