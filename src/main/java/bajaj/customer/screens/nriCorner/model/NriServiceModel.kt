/*
 * Pairs a service name with an integer image value, both of them mutable.
 */
package bajaj.customer.screens.nriCorner.model

data class NriServiceModel(var name:String,var image:Int)
