package bajaj.customer.screens.policyLoan.view.fragment

import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import pojo.SupportingDocumentList

// Copies the uploaded document pages into the bank and/or PAN document lists
internal fun PolicyLoanDCFragment.addDocumentsToLists() {
    // Throws if documentList is null.
    for (i in LADocsList.documentImageDetails.documentList!!.indices) {
        val supportingDocumentList = SupportingDocumentList()
        supportingDocumentList.docContent = LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
        supportingDocumentList.docFormat = LADocsList.documentImageDetails.documentList!![i].documentFormat
        if (isBankDocs) {
            supportingDocumentList.docName = docsCheckList!!.documenttypes!![uplodedPosition].name
            // Each page is inserted after the page before it, so pages keep their order. For
            // example, pages A, B at position 2 stay A, B.
            imageVal.add(uplodedPosition + i,supportingDocumentList)
        }
        if (isPANDocs) {
            supportingDocumentList.docName = docsCheckList!!.documenttypes!![uplodedPANPosition].name
            imageValPAN.add(uplodedPANPosition + i,supportingDocumentList)
        }
    }
}
