/*
 * Mutable data holder for mobileNumber, emailID, std and ext, all non-null strings.
 */
package bajaj.customer.screens.emailMobileUpdate.model

data class ContactUpdateModel(var mobileNumber: String,var emailID: String,var std: String,var ext: String) {
}
