/*
 * Upload rules for one document subtype: page limits, allowed file size, file type and extensions,
 * with the OCR and DigiLocker flags kept as strings.
 */
package com.telbetec.instab.upload_document.model

import java.io.Serializable

class DocumentConfig : Serializable {

    var docSubTypeId: Int? = 0
    /**
     * JvmName keeps the Java accessors named getDocumentTypeId/setDocumentTypeId, although the
     * Kotlin property is docTypeId.
     */
    @get:JvmName("getDocumentTypeId")
    @set:JvmName("setDocumentTypeId")
    var docTypeId: Int? = 0
    var docSubType: String? = null
    var fileType: String? = null
    var fileExtensions: String? = null
    var minPages: Int? = 0
    var maxPages: Int? = 0
    var allowedFileSize: Double? = 0.0
    @get:JvmName("getOCRFlag")
    @set:JvmName("setOCRFlag")
    var ocrFlag: String? = null
    @get:JvmName("getDigilockerFlag")
    @set:JvmName("setDigilockerFlag")
    var digiLockerFlag: String? = null

}
