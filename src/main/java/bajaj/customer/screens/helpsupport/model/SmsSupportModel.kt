/*
 * Holds one row's title and four text lines, all mutable and non-null.
 */
package bajaj.customer.screens.helpsupport.model

data class SmsSupportModel(
    var title: String,
    var line1: String,
    var line2: String,
    var line3: String,
    var line4: String,
    )
