/*
 * Holds one upload entry as a name and an address.
 */
package bajaj.customer.screens.documentUpload.model

data class UploadImageORDocsParams (
   var name: String,
    val address: String
)
