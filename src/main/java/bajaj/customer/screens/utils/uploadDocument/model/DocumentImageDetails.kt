/*
 * Carries one document's type, description, image forms and upload state, and DocumentsAdapter
 * treats any non-null upload state as saved.
 */
package bajaj.customer.screens.utils.uploadDocument.model

import android.graphics.Bitmap

import java.io.Serializable

class DocumentImageDetails : Serializable {
    var documentId: Int? = null
    var documentType: String? = null
    var documentDescription: String? = null
    var imageSource: String? = null
    var documentImage: Bitmap? = null
    var documentBase64Str: String? = null
    var imagePath: String? = null
    /**
     * Java callers see getIsDocumentsUploaded and setIsDocumentsUploaded instead of the default
     * accessor names.
     */
    @get:JvmName("getIsDocumentsUploaded")
    @set:JvmName("setIsDocumentsUploaded")
    var isDocumentsUploaded: Boolean? = null

}
