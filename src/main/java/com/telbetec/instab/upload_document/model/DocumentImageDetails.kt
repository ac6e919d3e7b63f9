/*
 * Describes one document slot in the upload flow: its type, category, role and whether it is
 * mandatory. It also holds the pages collected so far and the subtype rules from DocumentConfig.
 * Serializable, so the pages and configs nested in it must be Serializable too.
 */
package com.telbetec.instab.upload_document.model

import android.graphics.Bitmap
import java.io.Serializable

class DocumentImageDetails : Serializable {

    var documentId: Int? = 0
    var documentType: String? = null
    var documentTypeId: String? = null
    var documentDescription: String? = null
    var documentSubType: String? = null
    @get:JvmName("getDocCategory")
    @set:JvmName("setDocCategory")
    var documentCategory: String? = null
    var shortDescription: String? = null
    var category:String?=null
    var role:String?=null
    /**
     * The JvmName overrides pin the Java accessor names, so Java callers use
     * getIsDocumentsUploaded rather than isDocumentsUploaded.
     */
    @get:JvmName("getIsDocumentsUploaded")
    @set:JvmName("setIsDocumentsUploaded")
    var isDocumentsUploaded: Boolean=false
    @get:JvmName("getIsDocumentsSaved")
    @set:JvmName("setIsDocumentsSaved")
    var isDocumentsSaved : Boolean = false
    var onlyImage: Boolean=false
    var documentPagesCount  : Int? = null
    @get:JvmName("getIsMandatory")
    @set:JvmName("setIsMandatory")
    var isMandatory : String?= null
    var documentList: MutableList<DocumentPageDetails> = mutableListOf()
    /**
     * Bitmap is not Serializable, so the icon is skipped and is null after deserialization.
     */
    @Transient
    var documentIcon: Bitmap? = null
    var documentConfigList: MutableList<DocumentConfig> = mutableListOf()
    @get:JvmName("getIsOTP")
    @set:JvmName("setIsOTP")
    var isOTP: Boolean? = null
    var minPages: Int? = 0
    var maxPages: Int? = 0
    @get:JvmName("getDigilockerFlag")
    @set:JvmName("setDigilockerFlag")
    var digilockerFlag: Boolean? = true
    @get:JvmName("getOCRFlag")
    @set:JvmName("setOCRFlag")
    var OCRFlag: Boolean? = false
}
