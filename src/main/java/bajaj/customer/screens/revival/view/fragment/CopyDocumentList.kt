/*
 * Builds a fresh list of document pages from the shared LADocsList document list and files it in
 * the fragment's imageMap under the DOC_CATEGORY key. Each source page gets a new
 * DocumentPageDetails with most fields copied one by one, so later edits to the copies leave the
 * source entries alone. An empty source list still stores an empty list under the key.
 */
package bajaj.customer.screens.revival.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

fun copyDocumentList(fragment: RevivalFragment): ArrayList<DocumentPageDetails>? {
    val documentPageDetail = ArrayList<DocumentPageDetails>()
    for (k in 0 until LADocsList.documentImageDetails.documentList.size) {
        val documentPageDetails = DocumentPageDetails()
        documentPageDetails.digilockerFlag = LADocsList.documentImageDetails.documentList[k].digilockerFlag
        documentPageDetails.digitalQCStatus = LADocsList.documentImageDetails.documentList[k].digitalQCStatus
        documentPageDetails.documentCategory = LADocsList.documentImageDetails.documentList[k].documentCategory
        documentPageDetails.documentFormat = LADocsList.documentImageDetails.documentList[k].documentFormat
        documentPageDetails.documentId = LADocsList.documentImageDetails.documentList[k].documentId
        documentPageDetails.documentPageBase64Str = LADocsList.documentImageDetails.documentList[k].documentPageBase64Str
        documentPageDetails.documentSource = LADocsList.documentImageDetails.documentList[k].documentSource
        // The file name is not copied. Every page gets the DOC_CATEGORY constant instead.
        documentPageDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
        documentPageDetails.documentPageNumber = LADocsList.documentImageDetails.documentList[k].documentPageNumber
        documentPageDetails.documentPageUri = LADocsList.documentImageDetails.documentList[k].documentPageUri
        documentPageDetails.OCRFlag = LADocsList.documentImageDetails.documentList[k].OCRFlag
        documentPageDetails.fileSize = LADocsList.documentImageDetails.documentList[k].fileSize
        documentPageDetails.documentPagePath = LADocsList.documentImageDetails.documentList[k].documentPagePath
        documentPageDetail.add(documentPageDetails)
    }
    // The result is what put returns, not the new list. For a map, that is the list previously
    // stored under the key, or null on the first call.
    return fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, documentPageDetail)
}
