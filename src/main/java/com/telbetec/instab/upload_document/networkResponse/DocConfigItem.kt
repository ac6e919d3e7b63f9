/*
 * Plain data holder for one document setting: page and file-size limits, extensions, type and
 * subtype, and flag strings.
 */
package com.telbetec.instab.upload_document.networkResponse

/**
 * Every property is nullable and defaults to null, and no check ties minPages to maxPages.
 */
data class DocConfigItem (
    val fileExtensions: String? = null,
    val docTypeId: Int? = null,
    val maxPages: Int? = null,
    val docSubTypeId: Int? = null,
    val minPages: Int? = null,
    val docSubType: String? = null,
    val maxFileSize: Int? = null,
    val fileType: String? = null,
    val digiLockerFlag: String? = null,
    val ocrFlag: String? = null
)
