/*
 * Holds fixed document-type key strings alongside mutable holders for document images, a
 * checklist, OCR results and passbook data. Because they sit in a companion object, each holder is
 * a single process-wide instance that any screen can read or replace.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.fragment

import bajaj.customer.screens.model.DocsChekList
import com.telbetec.instab.upload_document.model.DocumentImageDetails
import models.OCRResult
import models.PassbookData

class LADocsList {

    companion object {
        const val aadhaar_front_top = "aadhaar_front_top"
        const val aadhaar_front_bottom = "aadhaar_front_bottom"
        const val aadhaar_back = "aadhaar_back"
        const val pan = "pan"
        const val old_pan = "old_pan"
        const val passport_front = "passport_front"
        const val passport_back = "passport_back"
        const val voterid_front = "voterid_front"
        const val voterid_front_new = "voterid_front_new"
        const val voterid_back = "voterid_back"
        /**
         * These vars are shared state, so a value set on one screen stays visible elsewhere until
         * it is reassigned.
         */
        var documentImageDetails = DocumentImageDetails()
        /**
         * Both lists start empty, and entries stay until code clears or replaces them.
         */
        var docsCheckList = ArrayList<DocsChekList>()

        var ocrResultList = ArrayList<OCRResult>()
        var passBookData = PassbookData()
    }
}
