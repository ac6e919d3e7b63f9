/*
 * Copies every page in the shared LADocsList document list and files the copies in the fragment's
 * image map, as a suspend function taking a coroutine scope. Each copy takes its fields from the
 * source page, except the file name. What the function returns is whatever the map's put returns
 * for the category key.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

import kotlinx.coroutines.CoroutineScope

class SetStatusWithDocumentLambda(private val fragment: PolicyLoanFragment) : suspend (CoroutineScope) -> ArrayList<DocumentPageDetails>? {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<DocumentPageDetails>? {
            val docList = ArrayList<DocumentPageDetails>()
            // copies every document page, naming each copy after the document category,
            // and stores the copies in the fragment's image map under that category
            for (index in 0 until LADocsList.documentImageDetails.documentList!!.size) {
                // A new DocumentPageDetails for each page, so reassigning fields on a copy leaves
                // the LADocsList entry unchanged.
                val documentDetails = DocumentPageDetails()
                documentDetails.digilockerFlag =  LADocsList.documentImageDetails.documentList!![index].digilockerFlag
                documentDetails.digitalQCStatus = LADocsList.documentImageDetails.documentList!![index].digitalQCStatus
                documentDetails.documentCategory =  LADocsList.documentImageDetails.documentList!![index].documentCategory
                documentDetails.documentFormat = LADocsList.documentImageDetails.documentList!![index].documentFormat
                documentDetails.documentId =  LADocsList.documentImageDetails.documentList!![index].documentId
                documentDetails.documentPageBase64Str = LADocsList.documentImageDetails.documentList!![index].documentPageBase64Str
                documentDetails.documentSource = LADocsList.documentImageDetails.documentList!![index].documentSource
                documentDetails.fileName = AppConstants.ActionConstants.DOC_CATEGORY
                documentDetails.documentPageNumber = LADocsList.documentImageDetails.documentList!![index].documentPageNumber
                documentDetails.documentPageUri = LADocsList.documentImageDetails.documentList!![index].documentPageUri
                documentDetails.OCRFlag = LADocsList.documentImageDetails.documentList!![index].OCRFlag
                documentDetails.fileSize = LADocsList.documentImageDetails.documentList!![index].fileSize
                documentDetails.documentPagePath = LADocsList.documentImageDetails.documentList!![index].documentPagePath
                docList.add(documentDetails)
            }
            // put replaces any list already stored under this key; for a standard map the caller
            // gets that earlier list, or null, not docList.
            return fragment.imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, docList)
    }
}
