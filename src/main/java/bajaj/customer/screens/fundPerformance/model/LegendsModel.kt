/*
 * Legend entry pairing a fixed name with a color Int that can be reassigned.
 */
package bajaj.customer.screens.fundPerformance.model

data class LegendsModel(
    val name: String,
    var colorCode: Int
)
