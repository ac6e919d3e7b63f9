/*
 * Pairs a country with a phone number, both required strings.
 */
package bajaj.customer.screens.model

data class NRIContacts(var country: String, var phoneNumber: String)
