/*
 * Pairs an image string with a url string in a mutable data class.
 */
package bajaj.customer.screens.model

data class Banner(
    var img: String,
    var url: String
)
