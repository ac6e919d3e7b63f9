package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import pojo.SupportingDocumentList

/**
 * Turns each uploaded page into a supporting document. Each page goes into the bank list, the PAN
 * list, or both.
 */
internal suspend fun PartialWithdrawalIndianFragment.setStatusWithDocumentImages() {
    for (i in LADocsList.documentImageDetails.documentList!!.indices) {
        val supportingDocumentList = SupportingDocumentList()
        supportingDocumentList.docContent =
            LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
        supportingDocumentList.docFormat =
            LADocsList.documentImageDetails.documentList!![i].documentFormat
        // If both flags are set, the same object goes into both lists.
        if (isBankDocs) {
            supportingDocumentList.docName =
                docsCheckList!!.documenttypes!![uplodedPosition].name
            // add(index, …) inserts and shifts entries already at or after that index; each page
            // goes after the one before it, so pages keep their order.
            imageVal.add(uplodedPosition + i, supportingDocumentList)
        }
        if (isPANDocs) {
            supportingDocumentList.docName =
                docsCheckList!!.documenttypes!!.filter { it.name!!.contains("PAN", true) }[uplodedPANPosition].name
            imageValPAN.add(uplodedPANPosition + i, supportingDocumentList)
        }
    }
}
