/*
 * Mutable fund row holding its name, checked flag, optional color Int and sfin_code.
 */
package bajaj.customer.screens.fundPerformance.model

data class FilterDataModel(
    var fundName: String,
    var isCheckedValue: Boolean,
    var colorCodeSelected:Int? = 0,
    var sfin_code:String? = ""
)
