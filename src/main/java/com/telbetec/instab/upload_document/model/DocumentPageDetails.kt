/*
 * Describes one page of an uploaded document: its path, Uri, optional Base64 content, format,
 * name, size, page number, QC status and source. Uri is not Java-Serializable, so it is marked
 * transient. The custom hooks write it as a string after the default fields and parse it back on
 * read.
 */
package com.telbetec.instab.upload_document.model

import android.net.Uri
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class DocumentPageDetails : Serializable {

    var documentPagePath: String? = null
    @Transient
    var documentPageUri: Uri? = null
    var documentPageBase64Str : String?= null
    var documentFormat: String?= null
    var fileName:String? = null
    var fileSize:Double = 0.0
    var documentPageNumber : String?=null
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

    /**
     * Appends the Uri as a nullable string after the default fields; readObject must read in
     * exactly this order.
     */
    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(documentPageUri?.toString())
    }

    /**
     * Reads the default fields first, then the trailing string. A null string leaves
     * documentPageUri null; otherwise Uri.parse rebuilds it.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        documentPageUri = (input.readObject() as String?)?.let { Uri.parse(it) }
    }

}
