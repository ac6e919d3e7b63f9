/*
 * Describes one document request, giving its name, format and content plus settings that are
 * mostly preset and flags that default to "No", ready for kotlinx.serialization to encode.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Fields still holding their defaults are left out of kotlinx JSON output unless the Json instance
 * enables encodeDefaults.
 */
@Serializable
data class OCRKYCReq(
    
    var nbId: String? = "1",
    var appName: String? = "INSTAB",
    var documentName: String? = null,
    var documentFormat: String? = "jpg",
    var documentContent: String? = null,
    var enableDashboard: String? = "No",
    var y: String? = "No",
    var maskAadhaarComplete: String? = "No",
    var maskAadhar: String? = "No",
    var consumerId: String? = "CONSUMER_ID_PLACEHOLDER",
    var endpoint: String? = "readKYC",
    var module: String? = "INSTAB",
    var outputImageUrl: String? = "No",
)
