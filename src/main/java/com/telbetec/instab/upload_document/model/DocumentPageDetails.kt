package com.telbetec.instab.upload_document.model

import android.net.Uri
import java.io.Serializable

class DocumentPageDetails : Serializable {

    var documentPagePath: String? = null
    var documentPageUri: Uri? = null
    var documentPageBase64Str : String?= null
    var documentFormat: String?= null
    var fileName:String? = null
    /**
     * An unset size reads as 0.0 rather than null.
     */
    var fileSize:Double = 0.0
    var documentPageNumber : String?=null
    /**
     * Java callers see getDocumentId/setDocumentId, and the setter only stores the value, so null
     * is kept as given.
     */
    @get:JvmName("getDocumentId")
    @set:JvmName("setDocumentId")
    var documentId: Int? = null
        set(documentId) {
            field = documentId
        }
    var digitalQCStatus: String? = null
    @get:JvmName("getDocumentCategory")
    @set:JvmName("setDocumentCategory")
    var documentCategory: String? = null
    var documentSource : String?= null
    @get:JvmName("getDigilockerFlag")
    @set:JvmName("setDigilockerFlag")
    var digilockerFlag: Boolean? = true
    @get:JvmName("getOCRFlag")
    @set:JvmName("setOCRFlag")
    var OCRFlag: Boolean? = false

}
