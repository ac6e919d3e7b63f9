/*
 * Mutable holder of eleven required strings, one per column; data-class equality compares all
 * eleven in order.
 */
package bajaj.customer.screens.model

data class MultiColumnListParams(
    var column1: String,
    var column2: String,
    var column3: String,
    var column4: String,
    var column5: String,
    var column6: String,
    var column7: String,
    var column8: String,
    var column9: String,
    var column10: String,
    var column11: String
)
