package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails

class DocumentImageListBuilder(private val fragment: ResidentChangeStatusFragment) {

    /**
     * Builds a fresh DocumentPageDetails per page, so later edits to the result do not change the
     * source list.
     */
    fun buildDocumentList(): ArrayList<DocumentPageDetails>? {
        val documentPageDetailsArrayList: ArrayList<DocumentPageDetails> = ArrayList()
        for (i in 0 until LADocsList.getDocumentImageDetails().documentList!!.size) {
            val documentPageDetails = DocumentPageDetails()
            documentPageDetails.digilockerFlag = LADocsList.getDocumentImageDetails().documentList!![i].digilockerFlag
            documentPageDetails.digitalQCStatus = LADocsList.getDocumentImageDetails().documentList!![i].digitalQCStatus
            documentPageDetails.documentCategory = LADocsList.getDocumentImageDetails().documentList!![i].documentCategory
            documentPageDetails.documentFormat = LADocsList.getDocumentImageDetails().documentList!![i].documentFormat
            documentPageDetails.documentId = LADocsList.getDocumentImageDetails().documentList!![i].documentId
            documentPageDetails.documentPageBase64Str = LADocsList.getDocumentImageDetails().documentList!![i].documentPageBase64Str
            documentPageDetails.documentSource = LADocsList.getDocumentImageDetails().documentList!![i].documentSource
            // Every page gets DOC_CATEGORY as its file name, not the source page's name.
            documentPageDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
            documentPageDetails.documentPageNumber = LADocsList.getDocumentImageDetails().documentList!![i].documentPageNumber
            documentPageDetails.documentPageUri = LADocsList.getDocumentImageDetails().documentList!![i].documentPageUri
            documentPageDetails.ocrFlag = LADocsList.getDocumentImageDetails().documentList!![i].ocrFlag
            documentPageDetails.fileSize = LADocsList.getDocumentImageDetails().documentList!![i].fileSize
            documentPageDetails.documentPagePath = LADocsList.getDocumentImageDetails().documentList!![i].documentPagePath
            documentPageDetailsArrayList.add(documentPageDetails)
        }
        // Map.put returns the list stored before under DOC_CATEGORY, or null if none, not the list
        // just built.
        return fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, documentPageDetailsArrayList)
    }

}
