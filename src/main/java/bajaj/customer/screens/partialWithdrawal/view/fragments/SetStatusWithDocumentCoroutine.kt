/*
 * Copies every page in LADocsList.documentImageDetails.documentList into new DocumentPageDetails
 * objects and stores the copied list in fragment.imageMap under DOC_CATEGORY. It returns whatever
 * imageMap.put returns. It reads shared static state and writes fragment state, but it never
 * suspends.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

internal class SetStatusWithDocumentCoroutine(
    private val fragment: RItoNRIAndNRItoRIFragment
) {

    suspend operator fun invoke(): ArrayList<DocumentPageDetails>? {

        // The new list and new page objects let the imageMap entry be changed without touching the
        // source list.
        val copiedPages = java.util.ArrayList<DocumentPageDetails>()

        // Copies every uploaded page under the document category key
        for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
            val documentPageDetails =  DocumentPageDetails()


            val sourcePage = LADocsList.documentImageDetails.documentList!![i]

            documentPageDetails.digilockerFlag = sourcePage.digilockerFlag
            documentPageDetails.digitalQCStatus = sourcePage.digitalQCStatus
            documentPageDetails.documentCategory = sourcePage.documentCategory
            documentPageDetails.documentFormat = sourcePage.documentFormat
            documentPageDetails.documentId = sourcePage.documentId
            documentPageDetails.documentPageBase64Str = (sourcePage.documentPageBase64Str)
            documentPageDetails.documentSource = sourcePage.documentSource
            // fileName is not copied from the source; every copied page gets DOC_CATEGORY instead.
            documentPageDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
            documentPageDetails.documentPageNumber = sourcePage.documentPageNumber
            documentPageDetails.documentPageUri = sourcePage.documentPageUri
            documentPageDetails.OCRFlag = sourcePage.OCRFlag
            documentPageDetails.fileSize = sourcePage.fileSize
            documentPageDetails.documentPagePath = sourcePage.documentPagePath

            copiedPages.add(documentPageDetails)
        }

        // Any earlier entry under DOC_CATEGORY is replaced.
        return fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, copiedPages)
    }
}
