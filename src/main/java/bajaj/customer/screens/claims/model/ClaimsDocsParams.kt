/*
 * Immutable record that pairs a document's type with its details text.
 */
package bajaj.customer.screens.claims.model

data class ClaimsDocsParams(
    val documentDetails: String,
    val documentType: String,
)
