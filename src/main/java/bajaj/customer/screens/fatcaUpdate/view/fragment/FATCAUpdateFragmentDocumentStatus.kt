/*
 * Extension on FATCAUpdateFragment that turns LADocsList's shared document list into a new list of
 * page records and stores that list in the fragment's imageMap under DOC_CATEGORY. Each record is
 * a new DocumentPageDetails filled field by field, so the stored list holds objects separate from
 * LADocsList's entries. The caller gets back whatever the map put returns.
 */
package bajaj.customer.screens.fatcaUpdate.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

// Copies every uploaded page, named after the document category, into the image map
fun FATCAUpdateFragment.setStatusWithDocument(): ArrayList<DocumentPageDetails>?
{
    val imageList: ArrayList<DocumentPageDetails> = ArrayList()

    // documentList must be non-null, or the !! throws; an empty list still stores an empty
    // ArrayList under the key.
    for (i in 0 until LADocsList.documentImageDetails.documentList!!.size)
    {
        val page=DocumentPageDetails()
        page.digilockerFlag=LADocsList.documentImageDetails.documentList!![i].digilockerFlag
        page.digitalQCStatus=LADocsList.documentImageDetails.documentList!![i].digitalQCStatus
        page.documentCategory=LADocsList.documentImageDetails.documentList!![i].documentCategory
        page.documentFormat=LADocsList.documentImageDetails.documentList!![i].documentFormat
        page.documentId=LADocsList.documentImageDetails.documentList!![i].documentId
        page.documentPageBase64Str=LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
        page.documentSource=LADocsList.documentImageDetails.documentList!![i].documentSource
        page.fileName=AppConstants.ActionConstants.DOC_CATEGORY
        page.documentPageNumber=LADocsList.documentImageDetails.documentList!![i].documentPageNumber
        page.documentPageUri=LADocsList.documentImageDetails.documentList!![i].documentPageUri
        page.OCRFlag=LADocsList.documentImageDetails.documentList!![i].OCRFlag
        page.fileSize=LADocsList.documentImageDetails.documentList!![i].fileSize
        page.documentPagePath=LADocsList.documentImageDetails.documentList!![i].documentPagePath
        imageList.add(page)
    }
    // Any list already stored under DOC_CATEGORY is replaced, so calling this again keeps only the
    // latest pages.
    return imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY,imageList)
}
