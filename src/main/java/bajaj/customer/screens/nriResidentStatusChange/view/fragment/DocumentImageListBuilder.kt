/*
 * Copies every page entry of the shared LADocsList.documentImageDetails.documentList into new
 * DocumentPageDetails objects, one per entry in the same order. It then stores that list in the
 * fragment's imageMap and returns it. Later readers of imageMap therefore see copies, not the
 * shared entries.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails

class DocumentImageListBuilder(private val fragment: ResidentChangeStatusFragment) {

    fun buildDocumentList(): ArrayList<DocumentPageDetails>? {
        val documentPageDetailsArrayList: ArrayList<DocumentPageDetails> = ArrayList()
        // The list is force-unwrapped, so a null documentList throws NullPointerException. An
        // empty list produces an empty result, which is still stored in imageMap.
        for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
            val documentPageDetails = DocumentPageDetails()
            documentPageDetails.digilockerFlag = LADocsList.documentImageDetails.documentList!![i].digilockerFlag
            documentPageDetails.digitalQCStatus = LADocsList.documentImageDetails.documentList!![i].digitalQCStatus
            documentPageDetails.documentCategory = LADocsList.documentImageDetails.documentList!![i].documentCategory
            documentPageDetails.documentFormat = LADocsList.documentImageDetails.documentList!![i].documentFormat
            documentPageDetails.documentId = LADocsList.documentImageDetails.documentList!![i].documentId
            documentPageDetails.documentPageBase64Str = LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            documentPageDetails.documentSource = LADocsList.documentImageDetails.documentList!![i].documentSource
            // The source entry's fileName is not carried over. Every copied page gets the
            // DOC_CATEGORY constant as its name instead.
            documentPageDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
            documentPageDetails.documentPageNumber = LADocsList.documentImageDetails.documentList!![i].documentPageNumber
            documentPageDetails.documentPageUri = LADocsList.documentImageDetails.documentList!![i].documentPageUri
            documentPageDetails.OCRFlag = LADocsList.documentImageDetails.documentList!![i].OCRFlag
            documentPageDetails.fileSize = LADocsList.documentImageDetails.documentList!![i].fileSize
            documentPageDetails.documentPagePath = LADocsList.documentImageDetails.documentList!![i].documentPagePath
            documentPageDetailsArrayList.add(documentPageDetails)
        }
        // put replaces any earlier list under this key, so a repeated call keeps only the newest
        // copies. The method never actually returns null.
        fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, documentPageDetailsArrayList)
        return documentPageDetailsArrayList
    }

}
