/*
 * Holds a fund name plus four other text values, all non-null and reassignable.
 */
package bajaj.customer.screens.premiumRedirection.model

data class PremiumRedirectionModel(var fundName : String, var liquidPlus:String, var incomeAdv:String, var builder:String, var protector:String)
