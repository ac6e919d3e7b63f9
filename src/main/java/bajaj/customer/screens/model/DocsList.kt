/*
 * Holds a document's page limits and flags; minPages defaults to 1, and documentList defaults to a
 * new empty ArrayList for each instance.
 */
package bajaj.customer.screens.model

import com.telbetec.instab.upload_document.model.DocumentPageDetails

data class DocsList(
    var name: String,
    var digilocker: Boolean,
    var ocr: Boolean,
    var maxpages: Int,
    var mandatory: Boolean,
    var minPages: Int? = 1,
    var documentList: List<DocumentPageDetails>? = ArrayList()
)
