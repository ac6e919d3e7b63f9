/*
 * Copies the uploaded document pages from LADocsList into the fragment's image list as base64
 * strings, in page order.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

internal class DCActivationDocumentImages(private val fragment: DCActivationFragment) {
    /*  =================================Documents=============================================  */
    fun run() {
        // Clearing first keeps pages from an earlier run out of the list.
        fragment.imageVal.clear()
        val pages = LADocsList.documentImageDetails.documentList!!

        for (i in pages.indices) {
            fragment.imageVal.add(LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str!!)
            // Overwritten on each page, so the last page's format wins.
            fragment.dcActivationReq.supporting_document_format = LADocsList.documentImageDetails.documentList!![i].documentFormat!!
        }
    }
}
