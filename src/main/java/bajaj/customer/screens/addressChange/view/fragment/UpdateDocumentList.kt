package bajaj.customer.screens.addressChange.view.fragment

import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import pojo.SupportingDocumentList

/**
 * Update docs in imageVal
 */
fun AddressChangeFragment.updateDocumentList() {
    // Entries whose docName matches DOC_NAME, ignoring case, are dropped. imageVal is then
    // refilled in place, so other holders of the same list see the change.
    val newImageVal = arrayListOf<SupportingDocumentList>()
    imageVal.forEach {
        if (!AppConstants.ActionConstants.DOC_NAME.equals(it.docName, true))
            newImageVal.add(it)
    }
    imageVal.clear()
    imageVal.addAll(newImageVal)
    for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
        val supportingDocumentLists = SupportingDocumentList()
        supportingDocumentLists.docContent =
            LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
        supportingDocumentLists.docFormat =
            LADocsList.documentImageDetails.documentList!![i].documentFormat
        supportingDocumentLists.docName =
            docsCheckList!!.documenttypes!![uplodedPosition].name
        // Each page is inserted after the previous one, so pages keep their order: pages A, B, C stay
        // A, B, C from uplodedPosition.
        imageVal.add(uplodedPosition + i, supportingDocumentLists)
    }
}
