package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import pojo.SupportDocument

/**
 * Each pass replaces the whole document object, so only the last page in documentList ends up in
 * docDetails or appDocDetails.
 */
fun NomineeChange1Fragment.setStatusWithDocument() {
    // An empty list leaves both documents unchanged, and a null list throws.
    for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
        // This test does not depend on i, so every page takes the same branch. An Opus appointee
        // document is stored as "doc2", and anything else as "doc1".
        if (isOpusPolicy && docsList!!.name == getString(R.string.appointee_doc)) {
            appDocDetails = SupportDocument()
            appDocDetails.docContent =
                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            appDocDetails.docFormat =
                LADocsList.documentImageDetails.documentList!![i].documentFormat
            appDocDetails.docName = "doc2"
            appDocDetails.user_id = AppConstants.Constants.USER_ID
        } else {
            docDetails = SupportDocument()
            docDetails.docContent =
                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
            docDetails.docFormat =
                LADocsList.documentImageDetails.documentList!![i].documentFormat
            docDetails.docName = "doc1"
            docDetails.user_id = AppConstants.Constants.USER_ID
        }
    }
}
