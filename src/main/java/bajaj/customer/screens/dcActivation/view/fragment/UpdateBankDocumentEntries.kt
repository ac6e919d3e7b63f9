package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import pojo.SupportingDocumentList

class UpdateBankDocumentEntries(private val fragment: UpdateBankDetailsFragment) {
    fun run(){
        val pages = LADocsList.documentImageDetails.documentList!!

        for (i in pages.indices) {
            val supportingDocumentList = SupportingDocumentList()
            supportingDocumentList.docContent=LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            supportingDocumentList.docFormat=LADocsList.documentImageDetails.documentList!![i].documentFormat
            // Every page gets the same name, that of the selected document type.
            supportingDocumentList.docName=fragment.docsCheckList!!.documenttypes!![fragment.uplodedPosition].name
            // Each insert lands after the page before it, so pages keep their order. For pages A and B at
            // position 2, A sits at 2 and B at 3.
            fragment.imageVal.add(fragment.uplodedPosition + i,supportingDocumentList)
        }
    }
}
