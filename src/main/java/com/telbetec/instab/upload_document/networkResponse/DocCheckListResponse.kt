package com.telbetec.instab.upload_document.networkResponse

/**
 * One checklist entry: a document type with its description, category, role, string mandatory flag
 * and nested DocConfigItem settings; every field is nullable and defaults to null.
 */
data class DocCheckListResponse(
    val docConfig: List<DocConfigItem>? = null,
    val docDesc: String? = null,
    val docTypeId: Int? = null,
    val docType: String? = null,
    val docCategory: String? = null,
    val mandatoryFlag: String? = null,
    val id: Int? = null,
    val docTypeEntityId: Int? = null,
    val role: String? = null,
    val category: String? = null,
    val shortDescription: String? = null,
    val message: String? = null
)
