/*
 * Pairs a nullable file path with a boolean status, initially false.
 */
package bajaj.customer.screens.utils

class GetFilePathAndStatus {
    var filePath : String? = null
    var filStatus : Boolean = false
}
