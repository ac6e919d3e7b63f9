package bajaj.customer.screens.revival.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

/**
 * Builds a new DocumentPageDetails for every page in LADocsList's document list and stores the
 * list in imageMap under DOC_CATEGORY. An empty source list stores an empty list. It returns
 * whatever was stored under that key before, or null if nothing was.
 */
fun copyDocumentList(fragment: RevivalFragment): ArrayList<DocumentPageDetails>? {
    val documentPageDetail = ArrayList<DocumentPageDetails>()
    for (k in 0 until LADocsList.getDocumentImageDetails().getDocumentList().size) {
        val documentPageDetails = DocumentPageDetails()
        documentPageDetails.digilockerFlag = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDigilockerFlag()
        documentPageDetails.digitalQCStatus = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDigitalQCStatus()
        documentPageDetails.documentCategory = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentCategory()
        documentPageDetails.documentFormat = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentFormat()
        documentPageDetails.documentId = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentId()
        documentPageDetails.documentPageBase64Str = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentPageBase64Str()
        documentPageDetails.documentSource = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentSource()
        // Every page gets the category constant as its file name, not the source page's name.
        documentPageDetails.setFileName(AppConstants.ActionConstants.DOC_CATEGORY)
        documentPageDetails.documentPageNumber = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentPageNumber()
        documentPageDetails.documentPageUri = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentPageUri()
        documentPageDetails.setOCRFlag(LADocsList.getDocumentImageDetails().getDocumentList().get(k).getOCRFlag())
        documentPageDetails.fileSize = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getFileSize()
        documentPageDetails.documentPagePath = LADocsList.getDocumentImageDetails().getDocumentList().get(k).getDocumentPagePath()
        documentPageDetail.add(documentPageDetails)
    }
    // This replaces any earlier list for the category. The return value is the old entry, not the
    // list built here.
    return fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, documentPageDetail)
}
